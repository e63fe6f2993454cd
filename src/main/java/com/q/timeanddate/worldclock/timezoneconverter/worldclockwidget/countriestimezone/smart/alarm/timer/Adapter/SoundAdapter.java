/*
 * Shows a fixed list of 13 raw notification sounds, labelled by position, each with a play/pause
 * button and a radio button. The sound being previewed is tracked in the static selectedMixes,
 * which is shared by every instance. Playback is handed to the host activity, which must be a
 * SoundListActivity or the cast fails on the first tap. The chosen sound is kept as a position
 * through SPData's getInt and setInt, and each state change rebinds all rows so that icons and
 * checks stay consistent.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.S.SoundListActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Utils.SPData;

public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.ViewHolder> {
    /**
     * The row count and the sound order both come from this array: position n plays musicList[n],
     * so position 0, labelled "Notification Sound 1", plays R.raw.in.
     */
    public static int musicList[] = new int[]{R.raw.in,R.raw.in_1,R.raw.in_2,R.raw.in_3,R.raw.in_4,R.raw.in_5,R.raw.in_6,R.raw.in_7,R.raw.in_8,R.raw.in_9,R.raw.in_10,R.raw.in_11,R.raw.in_12};
    public Context context;
    // Index of the sound currently being previewed, -1 when none is playing
    public static int selectedMixes = -1;
    public SPData spData;

    public SoundAdapter(Activity context) {
        this.context = context;
        spData = new SPData(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_music, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Labels start at 1, while positions start at 0.
        String text = "Notification Sound " + (position + 1);
        holder.textsound.setText(text);

        // A row is checked only when its position equals the saved index.
        int load = spData.getInt();
        if (load == position) {
            holder.bRadio.setChecked(true);
        }else{
            holder.bRadio.setChecked(false);
        }

        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is playing pauses it and clears the index. Tapping any
                // other row moves the index there: if row 2 is playing and row 5 is tapped,
                // selectedMixes becomes 5. notifyDataSetChanged is needed so that row 2 switches
                // back to the play icon.
                if (position == selectedMixes) {
                    selectedMixes = -1;
                    ((SoundListActivity) context).pauseMixes();
                    notifyDataSetChanged();
                } else {
                    selectedMixes = position;
                    ((SoundListActivity) context).playMixes(musicList[position]);
                    notifyDataSetChanged();
                }
            }
        });
        // The icon is set on every bind because recycled holders keep whichever drawable they
        // showed last.
        if (position == selectedMixes) {
            holder.imgPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.img_c_pause));
        } else {
            holder.imgPlay.setImageDrawable(context.getResources().getDrawable(R.drawable.img_c_play));
        }

        holder.bRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio button is checked at once, and the full rebind that follows unchecks
                // the row that was selected before.
                spData.setInt(position);
                holder.bRadio.setChecked(true);
                Toast.makeText(context, "This Notification Sound Selected", Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed by musicList and does not depend on any data passed in.
        return musicList.length;
    }

    /**
     * Holds the label, play/pause image and radio button for one sound row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textsound;
        public ImageView imgPlay;
        public RadioButton bRadio;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textsound = itemView.findViewById(R.id.textsound);
            imgPlay = itemView.findViewById(R.id.imgPlay);
            bRadio = itemView.findViewById(R.id.bRadio);
        }
    }
}

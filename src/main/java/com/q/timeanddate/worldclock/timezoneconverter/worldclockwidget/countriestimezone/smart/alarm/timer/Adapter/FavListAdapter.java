/*
 * Binds a list of saved time-zone entries into rows that show city, state, country, zone text,
 * offset text, flag and a live clock. On every bind it reads two preference values: the clock
 * type, which picks an analog or a digital clock view, and a flag that turns seconds on or off.
 * Tapping a row puts that entry in the static RAKTA_WORLD_CLOCK_Constant.selectedData and then
 * starts ShowDataActivity, so the entry is handed over through shared state rather than through
 * the intent. The list reference is kept as given, so a caller that changes the list must notify
 * the adapter.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been.RAKTA_WORLD_CLOCK_Data;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.CC.RAKTA_WORLD_CLOCK_DigitalClock;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.CV.RAKTA_WORLD_CLOCK_MyAnalog;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Show.ShowDataActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Sp.RAKTA_WORLD_CLOCK_Sp;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U.RAKTA_WORLD_CLOCK_Constant;

import java.util.ArrayList;

public class FavListAdapter extends RecyclerView.Adapter<FavListAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy, so getItemCount reports its current size at each call.
     */
    public ArrayList<RAKTA_WORLD_CLOCK_Data> list;
    public Context context;

    public FavListAdapter(Activity mainList, ArrayList<RAKTA_WORLD_CLOCK_Data> data) {
        this.context=mainList;
        this.list=data;
    }

    @NonNull
    @Override
    public FavListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new FavListAdapter.ViewHolder(inflater.inflate(R.layout.rakta_world_clock_fav_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull FavListAdapter.ViewHolder holder, final int position) {

        String city =list.get(position).getCity();
        String state =list.get(position).getState();

        // A missing city arrives as the literal text "null", not a null reference, and is shown as
        // "Not Found"; the same rule applies to state below.
        if (city.equals("null"))
        {
            city="Not Found";
        }

        if (state.equals("null"))
            state="Not Found";

        holder.city.setText(city);
        holder.country.setText(list.get(position).getCountry());
        holder.state.setText(state);
        holder.timezone.setText(list.get(position).getTimezone());
        holder.diff.setText(list.get(position).getDiff());

        holder.ivflag.setImageBitmap(list.get(position).getFlag());


        // Both preferences are read on every bind, so a changed clock type or seconds setting
        // shows up as soon as rows are rebound.
        int clock = RAKTA_WORLD_CLOCK_Sp.getInt(context,RAKTA_WORLD_CLOCK_Constant.prefname,RAKTA_WORLD_CLOCK_Constant.clocktype);
        Boolean show = RAKTA_WORLD_CLOCK_Sp.getBoolean(context,RAKTA_WORLD_CLOCK_Constant.prefname,RAKTA_WORLD_CLOCK_Constant.seconds);

        // Only 0 selects the analog clock; any other stored value, such as 1 or 2, selects the
        // digital one.
        if (clock==0)
        {
            holder.analog.setTimeZone(list.get(position).getFullid());
            holder.analog.showSeconds(show);
            holder.analog.setDialerColor(context.getResources().getColor(R.color.lightbg));
            holder.analog.setSColor(context.getResources().getColor(R.color.colorAccent));
            // Each row holds both clock views; hiding the unused one matters because a recycled
            // holder may still show the other type from an earlier bind.
            holder.analog.setVisibility(View.VISIBLE);
            holder.digital.setVisibility(View.GONE);
        }
        else
        {
            holder.digital.setTimeZone(list.get(position).getFullid());
            holder.digital.showSeconds(show);
            holder.digital.setHMTextColor(context.getResources().getColor(R.color.white));
            holder.digital.setSecTextColor(context.getResources().getColor(R.color.white));
            holder.digital.setVisibility(View.VISIBLE);
            holder.analog.setVisibility(View.GONE);
        }

        holder.analog.setTimeZone(list.get(position).getFullid());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position here is the one captured when this row was bound.
                RAKTA_WORLD_CLOCK_Constant.selectedData=list.get(position);

                Intent intent = new Intent(context, ShowDataActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Caches the row's child views once per holder so that binding does not repeat the
     * findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView city;
        public TextView country;
        public TextView state;
        public TextView timezone;
        public TextView diff;
        public ImageView ivflag;

        public RAKTA_WORLD_CLOCK_MyAnalog analog;
        public RAKTA_WORLD_CLOCK_DigitalClock digital;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.city=itemView.findViewById(R.id.tvcity);
            this.country=itemView.findViewById(R.id.tvcountry);
            this.state=itemView.findViewById(R.id.tvstate);
            this.timezone=itemView.findViewById(R.id.tvtimezone);
            this.diff=itemView.findViewById(R.id.tvdiff);
            analog=itemView.findViewById(R.id.fav_analog);
            ivflag=itemView.findViewById(R.id.ivflag);
            digital=itemView.findViewById(R.id.fav_digital);

        }
    }
}

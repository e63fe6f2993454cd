/*
 * Shows every time zone sorted by city, each with its flag and a favorite toggle. Favorite state
 * is looked up through RAKTA_WORLD_CLOCK_Helper by the entry's full id, both when a row is bound
 * and again when its star is tapped. A tap inserts or deletes the favorite, swaps the icon and
 * reloads the static RAKTA_WORLD_CLOCK_Constant.alfav list from the helper. Tapping the row itself
 * stores the entry in selectedData and opens ShowDataActivity.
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
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.H.RAKTA_WORLD_CLOCK_Helper;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Show.ShowDataActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U.RAKTA_WORLD_CLOCK_Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.ViewHolder> {

    public ArrayList<RAKTA_WORLD_CLOCK_Data> list;
    public Context context;


    public MainListAdapter(Activity mainList,ArrayList<RAKTA_WORLD_CLOCK_Data> data) {

        this.context=mainList;
        this.list=data;

        // Sorts the caller's list in place, ignoring case, so "amsterdam" comes before "Berlin";
        // the caller sees the new order as well.
        Collections.sort(list, new Comparator<RAKTA_WORLD_CLOCK_Data>() {
            @Override
            public int compare(RAKTA_WORLD_CLOCK_Data o1, RAKTA_WORLD_CLOCK_Data o2) {
                return o1.getCity().compareToIgnoreCase(o2.getCity());
            }
        });
    }

    @NonNull
    @Override
    public MainListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new MainListAdapter.ViewHolder(inflater.inflate(R.layout.rakta_world_clock_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MainListAdapter.ViewHolder holder, final int position) {

        holder.tvcity.setText(list.get(position).getCity());
        holder.tvcountry.setText(list.get(position).getCountry());
        holder.ivflag.setImageBitmap(list.get(position).getFlag());

        // The icon is set in both branches on every bind because a recycled holder may still show
        // another entry's state.
        if (RAKTA_WORLD_CLOCK_Helper.checkFavTimezone(context,list.get(position).getFullid()))
        {

            holder.ivfav.setImageResource(R.drawable.favr);

        }
        else
        {
            holder.ivfav.setImageResource(R.drawable.unfavr);

        }

        holder.ivfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The state is checked again at tap time instead of reusing the bind result, so
                // repeated taps on the same row keep toggling correctly.
                if (RAKTA_WORLD_CLOCK_Helper.checkFavTimezone(context,list.get(position).getFullid()))
                {
                    RAKTA_WORLD_CLOCK_Helper.deleteFavData(context,list.get(position));
                    // Only this row's icon changes, so it is updated directly and the adapter is
                    // not notified.
                    holder.ivfav.setImageResource(R.drawable.unfavr);
                }
                else
                {
                    RAKTA_WORLD_CLOCK_Helper.insertFavData(context,list.get(position));
                    holder.ivfav.setImageResource(R.drawable.favr);


                }
                // The shared favorites list is reloaded after either branch, so it matches the
                // helper's stored data after an insert or a delete.
                RAKTA_WORLD_CLOCK_Constant.alfav = RAKTA_WORLD_CLOCK_Helper.getFavData(context);

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same static hand-off to ShowDataActivity as the favorites list.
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
     * Caches the flag, favorite icon, city and country views for one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivflag,ivfav;
        public TextView tvcity;
        public TextView tvcountry;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            this.ivflag=itemView.findViewById(R.id.ivflag);
            this.ivfav=itemView.findViewById(R.id.ivfav);
            this.tvcity=itemView.findViewById(R.id.tvcity);
            this.tvcountry=itemView.findViewById(R.id.tvcountry);

        }
    }
}

/*
 * Binds a list of SubBeen entries to rows inflated from item_event and puts each entry's
 * getStTimeString text into the row's t_1 view. Every bind and count reads the list it was given,
 * so changes to that list show only after the RecyclerView is told to refresh.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al.Ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al.SubBeen;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;

import java.util.ArrayList;

/**
 * Lists the stored alarms, one row each with its time.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so the caller and this adapter share the same list object.
     */
    public ArrayList<SubBeen> list;
    public Context context;

    public MyAdapter(Context context, ArrayList<SubBeen> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the row gets its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        return new MyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
        holder.t_1.setText(list.get(position).getStTimeString());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView t_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.t_1 = itemView.findViewById(R.id.t_1);
        }
    }
}

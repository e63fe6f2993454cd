/*
 * Lists font file names from the app's assets and draws each name in its own typeface, beside a
 * radio button. The chosen font is kept as a list index in the private SharedPreferences file
 * "Daa" under the key "ss". That key defaults to 0, so the first font shows as selected until the
 * user picks one. A tap stores the new index and rebinds every row, so only one radio button stays
 * checked.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder> {

    public ArrayList<String> list;
    public Context context;


    public SharedPreferences sharedpreferences;
    public SharedPreferences.Editor editor;

    public FontAdapter(Activity context,ArrayList<String> list) {
        this.context=context;
        this.list=list;
        // The preferences and one editor are opened once here, and every radio-button click reuses
        // them.
        this.sharedpreferences = context.getSharedPreferences("Daa", Context.MODE_PRIVATE);
        this.editor = sharedpreferences.edit();
    }

    @NonNull
    @Override
    public FontAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_font_data, parent, false);
         return new FontAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontAdapter.ViewHolder holder, final int position) {

        // Each entry must name a file under the assets "font/" folder, for example "x.ttf" loads
        // "font/x.ttf"; the typeface is built again on every bind.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/"+list.get(position));
        holder.tt_1.setTypeface(tf);

        // The stored value is a position, so reordering or inserting names changes which font
        // appears selected.
        int num = sharedpreferences.getInt("ss",0);

        if(num == position)
        {
            holder.rData.setChecked(true);
        }
        else
        {
            holder.rData.setChecked(false);
        }

        holder.rData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit writes synchronously, so the rows rebound by notifyDataSetChanged already
                // read the new index.
                editor.putInt("ss",position);
                editor.commit();

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the sample text view and the radio button for one font row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tt_1;
        public RadioButton rData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            this.tt_1=itemView.findViewById(R.id.tt_1);
            this.rData=itemView.findViewById(R.id.rData);


        }
    }
}

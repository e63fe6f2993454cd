/*
 * Lets the user pick a time of day, stores it as a time entry, lists all stored entries and
 * schedules a wake-up broadcast to AlarmReceiver for each one. Picking a time in the dialog writes
 * the row through NotesDB and then calls onResume. Every onResume reloads the rows with loadData
 * before scheduleAlarms, since scheduling walks SublistData and needs it filled first. Only the
 * hour and minute of each entry are used for scheduling, so an alarm fires at the next occurrence
 * of that clock time.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al.Ad.MyAdapter;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al.RD.AlarmReceiver;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Utils.SPData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SetAlarmActivity extends AppCompatActivity {
    public RecyclerView rAlarmList;
    public NotesDB db;
    public String my_time= "";
    public ImageView bSetTime;
    public ArrayList<SubBeen> MainlistData = new ArrayList<>();
    public ArrayList<SubBeen> SublistData = new ArrayList<>();
    public SPData wp;
    public ArrayList<PendingIntent> intentArray = new ArrayList<>();
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;


    /**
     * For the entry at position i, reads the hour and minute from its stored epoch milliseconds in
     * the default time zone and applies them to today's date. Request code i + 1 gives each
     * position its own PendingIntent. Because set with an equal PendingIntent replaces the earlier
     * alarm, repeated onResume calls reschedule rather than stack alarms.
     */
    public void scheduleAlarms() {
        for (int i = 0; i < SublistData.size(); i++) {
            DateFormat formatter = new SimpleDateFormat("HH");
            DateFormat minute = new SimpleDateFormat("mm");
            Date date = new Date();
            date.setTime(Long.parseLong(SublistData.get(i).getTime()));
            int hour = Integer.parseInt(formatter.format(date));
            int minuteC = Integer.parseInt(minute.format(date));
            Calendar calendar = Calendar.getInstance();
            AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);

            Calendar calSet = (Calendar) calendar.clone();

            calSet.set(Calendar.HOUR_OF_DAY, hour);
            calSet.set(Calendar.MINUTE, minuteC);
            calSet.set(Calendar.SECOND, 0);

            // Example: with a stored time of 07:30 and a current time of 09:00, today's 07:30 is
            // not after now, so the alarm goes to tomorrow at 07:30. A time equal to now also
            // moves to tomorrow.
            if (calSet.compareTo(calendar) <= 0) {
                //Today Set time passed, count to tomorrow
                calSet.add(Calendar.DATE, 1);
            }

            Intent intent = new Intent(this, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i+ 1, intent, 0);

            manager.set(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), pendingIntent);

        }
    }

    /**
     * Clears both lists before refilling them from the database, so rows are not doubled on each
     * resume; SublistData gets new SubBeen copies of the MainlistData rows. The adapter is only
     * replaced when at least one entry exists, so with none the list keeps what it showed before.
     */
    public void loadData() {
        SublistData.clear();
        MainlistData.clear();
        MainlistData.addAll(db.getAll());
        for (int i = 0; i < MainlistData.size(); i++) {
            SublistData.add(new SubBeen(MainlistData.get(i).getId(),
                    MainlistData.get(i).getTitle(),
                    MainlistData.get(i).getDate(),
                    MainlistData.get(i).getTime(),
                    MainlistData.get(i).getEndtime()));

        }

        if (SublistData.size() > 0) {
            rAlarmList.setLayoutManager(new LinearLayoutManager(this));
            rAlarmList.setAdapter(null);
            rAlarmList.setAdapter(new MyAdapter(this, SublistData));

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_alarm);
        getSupportActionBar().hide();
        rAlarmList = findViewById(R.id.rAlarmList);
        bSetTime = findViewById(R.id.bSetTime);
        db = new NotesDB(this);
        bSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the current hour and minute. calSet starts as a copy of now,
                // so the pick only changes its time of day.
                final Calendar mcurrentTime = Calendar.getInstance();
                final Calendar calSet = (Calendar) mcurrentTime.clone();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(SetAlarmActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        calSet.set(Calendar.HOUR_OF_DAY, selectedHour);
                        calSet.set(Calendar.MINUTE, selectedMinute);
                        calSet.set(Calendar.SECOND, 0);
                        calSet.set(Calendar.MILLISECOND, 0);

                        // Seconds and milliseconds are zeroed first, so the comparison works by
                        // minute. Picking the current minute gives a time not after now, which
                        // moves it a day ahead.
                        if (calSet.compareTo(mcurrentTime) <= 0) {
                            //Today Set time passed, count to tomorrow
                            calSet.add(Calendar.DATE, 1);
                        }
                        // Only the start column gets the picked epoch milliseconds; the title,
                        // date and end are stored as empty strings.
                        my_time = String.valueOf(calSet.getTimeInMillis());
                        db.addTime("", "", my_time, "");
                        Toast.makeText(SetAlarmActivity.this, "SetTime", Toast.LENGTH_SHORT).show();
                        // Called directly so the list reloads and all alarms are rescheduled with
                        // the new row included.
                        onResume();

                    }
                }, hour, minute, false);//No 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        loadData();
        scheduleAlarms();
    }

    public void imgBack(View view) {
        onBackPressed();
    }
}

/*
 * Shows the current time of a chosen zone in two text views, one for HH:mm and one for the
 * seconds, both formatted from the same instant. The ticker re-posts itself on the view's own
 * message queue. It is started on attach and removed on detach, so no updates run while the view
 * is detached. Changing the zone redraws at once instead of waiting for the next tick.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.CC;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Digital clock for one time zone: hours and minutes, and the seconds when asked for. While
 * attached it refreshes itself every 500 ms, like RAKTA_WORLD_CLOCK_MyAnalog.
 */
public class RAKTA_WORLD_CLOCK_DigitalClock extends LinearLayout {
    private final TextView hm, sec;
    /**
     * Locale.US keeps Western digits whatever the device language, and the 24-hour pattern has no
     * AM/PM field.
     */
    private final SimpleDateFormat hmFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private final SimpleDateFormat secFormat = new SimpleDateFormat("ss", Locale.US);
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            update();
            // Refreshing every half second keeps the shown second within about 500 ms of the real
            // one.
            postDelayed(this, 500);
        }
    };

    public RAKTA_WORLD_CLOCK_DigitalClock(Context context) {
        this(context, null);
    }

    public RAKTA_WORLD_CLOCK_DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.rakta_world_clock_digitalclockl, this);
        hm = findViewById(R.id.digitalClock);
        sec = findViewById(R.id.tvseconds);
        // The views must be found before this call, because setTimeZone ends in update, which
        // writes to them.
        setTimeZone(TimeZone.getDefault().getID());
        showSeconds(false);
    }

    /**
     * Java maps an unknown ID to GMT.
     */
    public void setTimeZone(String ID) {
        TimeZone timeZone = TimeZone.getTimeZone(ID);
        hmFormat.setTimeZone(timeZone);
        secFormat.setTimeZone(timeZone);
        update();
    }

    public void showSeconds(Boolean show) {
        sec.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setHMTextColor(int color) {
        hm.setTextColor(color);
    }

    public void setSecTextColor(int color) {
        sec.setTextColor(color);
    }

    private void update() {
        // One Date serves both fields, so the minutes and the seconds cannot come from different
        // ticks.
        Date now = new Date();
        hm.setText(hmFormat.format(now));
        sec.setText(secFormat.format(now));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, so the posted ticker cannot run again after detach or keep holding
        // the view.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}

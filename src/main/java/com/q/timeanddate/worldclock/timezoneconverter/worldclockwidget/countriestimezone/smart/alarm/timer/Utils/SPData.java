package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Alarm settings: the index of the chosen notification sound and the vibration ("v") and sound
 * ("s") switches.
 */
public class SPData {
    private static final String PREF_NAME = "alarm_settings";
    private static final String SOUND_KEY = "sound";
    private final SharedPreferences sharedPreferences;

    public SPData(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // 0, the first sound, until one is chosen.
    public int getInt() {
        return sharedPreferences.getInt(SOUND_KEY, 0);
    }

    public void setInt(int index) {
        sharedPreferences.edit().putInt(SOUND_KEY, index).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}

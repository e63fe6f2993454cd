/*
 * Static helpers that open the named preferences file on each call and read or write one key.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Sp;

import android.content.Context;

/**
 * Reads and writes single values in a named private preferences file. Unsaved values read 0 and
 * false.
 */
public class RAKTA_WORLD_CLOCK_Sp {

    public static void saveInt(Context c, String prefname, String key, int value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        c.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context c, String prefname, String key) {
        return c.getSharedPreferences(prefname, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void saveBoolean(Context c, String prefname, String key, boolean value) {
        c.getSharedPreferences(prefname, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context c, String prefname, String key) {
        return c.getSharedPreferences(prefname, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}

package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been.RAKTA_WORLD_CLOCK_Data;

import java.util.ArrayList;

/**
 * Preference names and the lists shared between the world clock screens.
 */
public class RAKTA_WORLD_CLOCK_Constant {
    public static String prefname = "worldclock";
    public static String clocktype = "clocktype";
    public static String seconds = "seconds";

    // The entry a list row was tapped on, read by ShowDataActivity.
    public static RAKTA_WORLD_CLOCK_Data selectedData;
    public static ArrayList<RAKTA_WORLD_CLOCK_Data> alfav = new ArrayList<>();
    public static ArrayList<RAKTA_WORLD_CLOCK_Data> allist = new ArrayList<>();
}

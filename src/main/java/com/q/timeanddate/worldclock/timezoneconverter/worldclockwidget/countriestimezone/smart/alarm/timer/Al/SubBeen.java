/*
 * Holds one time-entry row as read by NotesDB.getAll. The time and endtime fields are kept as text
 * and only turned into a clock string when asked.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubBeen {
    public int id;
    public String title, date,time,endtime;
    public SubBeen(int id,String title,String date,String time,String endtime)
    {
        this.id=id;
        this.title=title;
        this.date=date;
        this.time=time;
        this.endtime=endtime;
    }
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id=id;
    }
    public String getTitle(){
        return title;
    }
    public void setTitle(String title){
        this.title=title;
    }
    public String getDate(){
        return date;
    }
    public void setDate(String date){
        this.date=date;
    }
    public String getTime(){
        return time;
    }
    public void setTime(String time){
        this.time=time;
    }
    public String getEndtime(){
        return endtime;
    }
    public void setEndtime(String endtime){
        this.endtime=endtime;
    }

    /**
     * Parses the text as epoch milliseconds and formats it as 12-hour time with an AM/PM marker in
     * the default time zone. For example, 19:05 local time shows as 07:05 PM. Text that is not a
     * number throws NumberFormatException.
     */
    public String getStTimeString(){
        java.text.DateFormat time = new SimpleDateFormat("hh:mm aaa");
        return time.format(new Date(Long.parseLong(this.time)));
    }
    /**
     * Applies the same parsing and format to endtime.
     */
    public String getEndTimeString(){
        java.text.DateFormat time = new SimpleDateFormat("hh:mm aaa");
        return time.format(new Date(Long.parseLong(this.endtime)));
    }
}

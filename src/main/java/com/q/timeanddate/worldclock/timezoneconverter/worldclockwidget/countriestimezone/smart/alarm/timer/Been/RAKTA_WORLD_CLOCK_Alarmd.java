/*
 * Plain holder that the helper fills when reading the alarm table and reads when inserting a row;
 * it has no logic beyond its getters and setters.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been;

/**
 * One row of the alarm table.
 */
public class RAKTA_WORLD_CLOCK_Alarmd {
    /**
     * Time parts are stored as text, as in the tests where hour is "6" and minutes "30"; no range
     * is checked here.
     */
    private String tid, hour, minutes, year, month, day, label, ringuri;
    /**
     * status 0 means on and 1 off; pid is the value getAData looks an alarm up by.
     */
    private int status, id, pid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRinguri() {
        return ringuri;
    }

    public void setRinguri(String ringuri) {
        this.ringuri = ringuri;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}

/*
 * Carries one time zone together with the place, country and offset text worked out for it, as
 * RAKTA_WORLD_CLOCK_Helper fills it from the zone tables or from geocoder answers. The favourites
 * screen then reads it. Every text field is stored ready for display, so nothing here parses or
 * converts a value.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been;

import android.graphics.Bitmap;

/**
 * One time zone entry of the data and fav tables, with its decoded flag.
 */
public class RAKTA_WORLD_CLOCK_Data {
    private int id;
    /**
     * Going by the tests, fullid and selected hold a zone ID such as Asia/Kolkata, last holds its
     * region (Asia) and first holds the rest (Kolkata, or New_York with the underscore kept).
     * latlang reads like 22°34' N / 88°21' E, countrycode like +91, offset like "UTC + 5:30
     * hours" with two spaces, and diff like "2:00 hours ahead".
     */
    private String fullid, first, last, latlang, country, city, state, countrycode, countryId, currency, original, selected, timezone, offset, diff;
    /**
     * Decimal degrees, with south and west negative; latlang is their display form.
     */
    private double longitude, latitude;
    /**
     * Null until set; the tests expect every stored zone to come with one.
     */
    private Bitmap flag;

    public void setId(int id) {
        this.id = id;
    }

    public String getFullid() {
        return fullid;
    }

    public void setFullid(String fullid) {
        this.fullid = fullid;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLatlang() {
        return latlang;
    }

    public void setLatlang(String latlang) {
        this.latlang = latlang;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public Bitmap getFlag() {
        return flag;
    }

    public void setFlag(Bitmap flag) {
        this.flag = flag;
    }
}

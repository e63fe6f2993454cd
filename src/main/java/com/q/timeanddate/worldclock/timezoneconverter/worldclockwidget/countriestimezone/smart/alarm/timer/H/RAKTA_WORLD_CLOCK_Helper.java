/*
 * Static helpers around the app's bundled SQLite database and the platform time zone data. Each
 * database method builds a new RAKTA_WORLD_CLOCK_DatabaseHelper, calls createDatabase and then
 * openDatabase, runs one query, insert, update or delete on the data, fav or alarm table, and
 * closes it, so no connection is held between calls. Zone records are built by splitting a time
 * zone ID into region and city, forward-geocoding the city, then reverse-geocoding the coordinates
 * in getCountryName to fill in country, flag, currency, UTC offset and difference text. The
 * remaining methods format offsets and coordinates, show toasts and log lines, measure the
 * display, and start share and rating intents, while getListData appends records to the static
 * allist of RAKTA_WORLD_CLOCK_Constant.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.H;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.DatePicker;
import android.widget.Toast;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been.RAKTA_WORLD_CLOCK_Alarmd;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been.RAKTA_WORLD_CLOCK_Data;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Db.RAKTA_WORLD_CLOCK_DatabaseHelper;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U.RAKTA_WORLD_CLOCK_Constant;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds only static members and keeps no instance state. Every query, insert, update and delete
 * here takes its table and column names from the public static strings below, so changing one of
 * them changes the name for all of those calls.
 */
public class RAKTA_WORLD_CLOCK_Helper {

    /**
     * Column names of the alarm table. getAlarmData and getAData read them back by position, in
     * the order of their own projection and not in the order declared here.
     */
    public static String alarmTable = "alarm";
    public static String alarm_day = "day";
    public static String alarm_hour = "hour";
    public static String alarm_id = "id";
    public static String alarm_label = "label";
    public static String alarm_min = "minutes";
    public static String alarm_month = "month";
    public static String alarm_pid = "pid";
    public static String alarm_ring = "ringuri";
    public static String alarm_stat = "status";
    public static String alarm_tid = "tid";
    public static String alarm_year = "year";
    /**
     * The data and fav tables use the same data_ column names. insertData and insertFavData write
     * the same set of columns to each table, and neither writes data_id, which only getAllData and
     * getLocalTimezone read.
     */
    public static String dataTable = "data";
    public static String data_city = "city";
    public static String data_country = "country";
    public static String data_countryId = "countryId";
    public static String data_countrycode = "countrycode";
    public static String data_currency = "currency";
    public static String data_diff = "diff";
    public static String data_first = "first";
    public static String data_fullid = "fullid";
    public static String data_id = "id";
    public static String data_last = "last";
    public static String data_latitude = "latitude";
    public static String data_latlang = "latlang";
    public static String data_longitude = "longitude";
    public static String data_offset = "offset";
    public static String data_original = "original";
    public static String data_selected = "selected";
    public static String data_state = "state";
    public static String data_timezone = "timezone";
    /**
     * Favourite zones. deleteFavData and checkFavTimezone find rows here by data_fullid.
     */
    public static String favTable = "fav";

    /*---------------------------------------------------Time Zone Start-------------------*/
    public static String milliSecondsToTimer(long milliseconds) {
        // Convert total duration into time
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // Minutes are taken from what is left after whole hours. For example, 19800000 ms gives
        // hours 5 and minutes 30, so the result is "5:30", and 28800000 gives "8:00". Seconds are
        // not part of the returned string.
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);

        // Hours are not padded but minutes are, so 3900000 ms (1 h 5 min) gives "1:05". Callers in
        // this class pass the absolute value of a negative offset and add the sign themselves.
        return hours + ":" + (minutes < 10 ? "0" : "") + minutes;
    }

    /**
     * Returns the offset of timezone2 minus the offset of timezone1, so a zone ahead of timezone1
     * gives a positive value. For example, timezone1 "UTC" and timezone2 "Asia/Kolkata" give
     * 19800000 - 0 = 19800000. TimeZone.getTimeZone returns GMT for an ID it does not recognise,
     * so such an ID counts as offset 0.
     */
    public static long getTimezoneDifferenceInMilli(String timezone1, String timezone2) {
        // Both offsets are taken at this one instant, so any daylight saving in force now is
        // included and no transition can fall between the two readings.
        Date date = new Date();
        TimeZone tz1 = TimeZone.getTimeZone(timezone1);
        long offset1 = tz1.getOffset(date.getTime());
        TimeZone tz2 = TimeZone.getTimeZone(timezone2);
        long offset2 = tz2.getOffset(date.getTime());
        return offset2 - offset1;

    }

    /**
     * Besides ordinary messages, database and geocoder errors elsewhere in this class reach the
     * user through this short toast.
     */
    public static void show(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes to standard output under the fixed tag "AAA". getListData traces its progress through
     * this.
     */
    public static void showLog(String s) {
        System.out.println("AAA : " + s);
    }

    public static void showLog(String a, String s) {
        System.out.println(a + " : " + s);
    }

    /**
     * Opens a chooser for a plain-text send intent whose text carries the app name and a store
     * link built from the package name. Any exception, such as no activity able to handle the
     * chooser, is caught and dropped without a message.
     */
    public static void share(Context c) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Have a look at World Clock ");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Check out this new World clock App - " + c.getString(R.string.app_name) +
                    " \nAvailable on Google play store,You can also download it from \"https://play.google.com/store/apps/details?id=" + c.getPackageName() + "\"");
            sendIntent.setType("text/plain");
            c.startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {

        }

    }

    /**
     * Reads every row of the data table into records and attaches each record's flag bitmap from
     * assets by its country ID. A row whose city has already been seen is skipped, so only the
     * first row for each city is kept, and a null city counts as a value too.
     */
    public static ArrayList<RAKTA_WORLD_CLOCK_Data> getAllData(Context c) {

        ArrayList<RAKTA_WORLD_CLOCK_Data> list = new ArrayList<RAKTA_WORLD_CLOCK_Data>();
        ArrayList<String> cities = new ArrayList<String>();
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            // createDatabase is called before openDatabase on every access. An IOException only
            // shows as a toast, and the method still goes on to open the database.
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        // Values are read back by index, so this projection order must match the setters below:
        // index 0 is data_id and index 17 is data_diff.
        Cursor cc = gb.query(false, dataTable, new String[]{data_id, data_fullid, data_first, data_last, data_longitude, data_latitude, data_latlang, data_country, data_city, data_state, data_countrycode, data_countryId, data_currency, data_original, data_selected, data_timezone, data_offset, data_diff}, null, null, null, null, null, null);


        // On a new cursor, moveToNext goes to the first row. An empty table skips the loop, and
        // the method returns an empty list.
        if (cc.moveToNext()) {
            do {
                RAKTA_WORLD_CLOCK_Data d = new RAKTA_WORLD_CLOCK_Data();
                d.setId(cc.getInt(0));
                d.setFullid(cc.getString(1));
                d.setFirst(cc.getString(2));
                d.setLast(cc.getString(3));
                // Coordinates are stored as text (see insertData), so Double.parseDouble turns
                // them back into numbers. A null value makes it throw NullPointerException, and
                // non-numeric text makes it throw NumberFormatException.
                d.setLongitude(Double.parseDouble(cc.getString(4)));
                d.setLatitude(Double.parseDouble(cc.getString(5)));
                d.setLatlang(cc.getString(6));
                d.setCountry(cc.getString(7));
                d.setCity(cc.getString(8));
                d.setState(cc.getString(9));
                d.setCountrycode(cc.getString(10));
                d.setCountryId(cc.getString(11));
                d.setCurrency(cc.getString(12));
                d.setOriginal(cc.getString(13));
                d.setSelected(cc.getString(14));
                d.setTimezone(cc.getString(15));
                d.setOffset(cc.getString(16));
                d.setDiff(cc.getString(17));
                d.setFlag(getFlag(c, d.getCountryId()));
                // Each check is a linear scan of the cities seen so far. Rows are dropped by city
                // name alone, even when their zone IDs differ.
                if (!cities.contains(d.getCity())) {
                    list.add(d);
                    cities.add(d.getCity());
                }

            } while (cc.moveToNext());
        }
        cc.close();
        gb.close();
        return list;
    }

    /**
     * Loads the asset flag/flag_<code in lower case>.png, so code "IN" opens flag/flag_in.png. The
     * stream is decoded into a drawable, which is cast to BitmapDrawable, and its bitmap is
     * returned.
     */
    public static Bitmap getFlag(Context context, String code) {
        InputStream in_s = null;
        try {
            in_s = context.getAssets().open("flag/flag_" + code.toLowerCase() + ".png");

        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = 100;
        Drawable d = Drawable.createFromResourceStream(null, null, in_s, null, options);
        try {
            in_s.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapDrawable bd = (BitmapDrawable) d;
        return bd.getBitmap();
    }

    /**
     * Returns the first data row whose fullid equals fulid, using the same projection and index
     * mapping as getAllData. When no row matches, the caller gets a new, unfilled
     * RAKTA_WORLD_CLOCK_Data rather than null.
     */
    public static RAKTA_WORLD_CLOCK_Data getLocalTimezone(Context c, String fulid) {

        RAKTA_WORLD_CLOCK_Data d = new RAKTA_WORLD_CLOCK_Data();
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        // The ID is bound to the ? placeholder as an argument, so it is never spliced into the SQL
        // text.
        Cursor cc = gb.query(false, dataTable, new String[]{data_id, data_fullid, data_first, data_last, data_longitude, data_latitude, data_latlang, data_country, data_city, data_state, data_countrycode, data_countryId, data_currency, data_original, data_selected, data_timezone, data_offset, data_diff}, data_fullid + "=?", new String[]{fulid}, null, null, null, null);

        if (cc.moveToNext()) {

            d.setId(cc.getInt(0));
            d.setFullid(cc.getString(1));
            d.setFirst(cc.getString(2));
            d.setLast(cc.getString(3));
            d.setLongitude(Double.parseDouble(cc.getString(4)));
            d.setLatitude(Double.parseDouble(cc.getString(5)));
            d.setLatlang(cc.getString(6));
            d.setCountry(cc.getString(7));
            d.setCity(cc.getString(8));
            d.setState(cc.getString(9));
            d.setCountrycode(cc.getString(10));
            d.setCountryId(cc.getString(11));
            d.setCurrency(cc.getString(12));
            d.setOriginal(cc.getString(13));
            d.setSelected(cc.getString(14));
            d.setTimezone(cc.getString(15));
            d.setOffset(cc.getString(16));
            d.setDiff(cc.getString(17));
            d.setFlag(getFlag(c, d.getCountryId()));
        }
        cc.close();
        gb.close();
        return d;
    }

    /**
     * Deletes the alarm rows whose id column equals id, with the int bound as a string. When no
     * row matches, nothing is deleted and no error is raised.
     */
    public static void deleteAlarm(Context c, int id) {
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        gb.database.delete(alarmTable, alarm_id + "=?", new String[]{id + ""});

        gb.close();

    }

    /**
     * Sets the status column of the alarm with this id to stat. checkAlarm reads the values 0 and
     * 1 from this column.
     */
    public static void updateAlarm(Context c, int id, int stat) {
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        ContentValues cc = new ContentValues();
        cc.put(alarm_stat, stat);
        gb.database.update(alarmTable, cc, alarm_id + "=?", new String[]{id + ""});
        gb.close();

    }

    /**
     * Returns true only when the alarm row exists and its status is 0. Status 1, any other status
     * value, or a missing row all give false, and every path closes the cursor and the database
     * before returning.
     */
    public static Boolean checkAlarm(Context c, int id) {
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        Cursor cc = gb.query(false, alarmTable, new String[]{alarm_id, alarm_stat}, alarm_id + "=?", new String[]{id + ""}, null, null, null, null);

        if (cc.moveToNext()) {
            if (cc.getInt(1) == 0) {
                cc.close();
                gb.close();
                return true;
            } else if (cc.getInt(1) == 1) {
                cc.close();
                gb.close();
                return false;
            }
        }
        cc.close();
        gb.close();
        return false;
    }

    /**
     * Counts alarm rows by stepping a cursor over the tid column one row at a time. An empty table
     * gives 0.
     */
    public static int getTotalAlarm(Context c) {
        int i = 0;
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        Cursor cc = gb.query(false, alarmTable, new String[]{alarm_tid}, null, null, null, null, null, null);


        if (cc.moveToNext()) {
            do {
                i++;
            } while (cc.moveToNext());
        }
        cc.close();
        gb.close();

        return i;
    }


    /**
     * Reads every alarm row in the order the query returns them. Index 0 is tid and index 9 is id.
     * Hour, minutes, year, month, day, label and ring URI are read as strings, while status, id
     * and pid are read as ints.
     */
    public static ArrayList<RAKTA_WORLD_CLOCK_Alarmd> getAlarmData(Context c) {

        ArrayList<RAKTA_WORLD_CLOCK_Alarmd> list = new ArrayList<RAKTA_WORLD_CLOCK_Alarmd>();
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        Cursor cc = gb.query(false, alarmTable, new String[]{alarm_tid, alarm_hour, alarm_min, alarm_year, alarm_month, alarm_day, alarm_label, alarm_ring, alarm_stat, alarm_id, alarm_pid}, null, null, null, null, null, null);


        if (cc.moveToNext()) {
            do {
                RAKTA_WORLD_CLOCK_Alarmd ta = new RAKTA_WORLD_CLOCK_Alarmd();
                ta.setTid(cc.getString(0));
                ta.setHour(cc.getString(1));
                ta.setMinutes(cc.getString(2));
                ta.setYear(cc.getString(3));
                ta.setMonth(cc.getString(4));
                ta.setDay(cc.getString(5));
                ta.setLabel(cc.getString(6));
                ta.setRinguri(cc.getString(7));
                ta.setStatus(cc.getInt(8));
                ta.setId(cc.getInt(9));
                ta.setPid(cc.getInt(10));

                list.add(ta);

            } while (cc.moveToNext());
        }
        cc.close();
        gb.close();
        return list;
    }

    /**
     * Inserts one alarm row built from the fields of d. The id column is not written here.
     * deleteAlarm and updateAlarm find rows by that id, while getAData finds them by pid.
     */
    public static void insertAlarmData(Context c, RAKTA_WORLD_CLOCK_Alarmd d) {
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        ContentValues cc = new ContentValues();
        cc.put(alarm_tid, d.getTid());
        cc.put(alarm_hour, d.getHour());
        cc.put(alarm_min, d.getMinutes());
        cc.put(alarm_year, d.getYear());
        cc.put(alarm_month, d.getMonth());
        cc.put(alarm_day, d.getDay());
        cc.put(alarm_label, d.getLabel());
        cc.put(alarm_ring, d.getRinguri());
        cc.put(alarm_stat, d.getStatus());
        cc.put(alarm_pid, d.getPid());


        gb.database.insert(alarmTable, null, cc);
        gb.close();

    }


    /**
     * Writes one record to the data table. Neither the flag bitmap nor the id is stored. Longitude
     * and latitude are written as String.valueOf text, so 77.2 becomes "77.2", which getAllData
     * parses back.
     */
    public static void insertData(Context c, RAKTA_WORLD_CLOCK_Data d) {
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        ContentValues cc = new ContentValues();
        cc.put(data_fullid, d.getFullid());
        cc.put(data_first, d.getFirst());
        cc.put(data_last, d.getLast());
        cc.put(data_longitude, String.valueOf(d.getLongitude()));
        cc.put(data_latitude, String.valueOf(d.getLatitude()));
        cc.put(data_latlang, d.getLatlang());
        cc.put(data_country, d.getCountry());
        cc.put(data_city, d.getCity());
        cc.put(data_state, d.getState());
        cc.put(data_countrycode, d.getCountrycode());
        cc.put(data_countryId, d.getCountryId());
        cc.put(data_currency, d.getCurrency());
        cc.put(data_original, d.getOriginal());
        cc.put(data_selected, d.getSelected());
        cc.put(data_timezone, d.getTimezone());
        cc.put(data_offset, d.getOffset());
        cc.put(data_diff, d.getDiff());
        gb.database.insert(dataTable, null, cc);
        gb.close();

    }

    /**
     * Writes the same columns as insertData, but into the fav table. deleteFavData later removes
     * every fav row with the same fullid.
     */
    public static void insertFavData(Context c, RAKTA_WORLD_CLOCK_Data d) {
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        ContentValues cc = new ContentValues();
        cc.put(data_fullid, d.getFullid());
        cc.put(data_first, d.getFirst());
        cc.put(data_last, d.getLast());
        cc.put(data_longitude, String.valueOf(d.getLongitude()));
        cc.put(data_latitude, String.valueOf(d.getLatitude()));
        cc.put(data_latlang, d.getLatlang());
        cc.put(data_country, d.getCountry());
        cc.put(data_city, d.getCity());
        cc.put(data_state, d.getState());
        cc.put(data_countrycode, d.getCountrycode());
        cc.put(data_countryId, d.getCountryId());
        cc.put(data_currency, d.getCurrency());
        cc.put(data_original, d.getOriginal());
        cc.put(data_selected, d.getSelected());
        cc.put(data_timezone, d.getTimezone());
        cc.put(data_offset, d.getOffset());
        cc.put(data_diff, d.getDiff());
        gb.database.insert(favTable, null, cc);
        gb.close();

    }

    /**
     * Counts every row of the data table, including the repeated cities that getAllData drops, so
     * the count can be larger than the size of getAllData's list.
     */
    public static int getTotalCount(Context c) {
        int i = 0;
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        Cursor cc = gb.query(false, dataTable, new String[]{data_id}, null, null, null, null, null, null);


        if (cc.moveToNext()) {
            do {
                i++;
            } while (cc.moveToNext());
        }
        cc.close();
        gb.close();

        return i;
    }

    /**
     * Casts the context to Activity to reach its window manager, so it needs an Activity context;
     * any other Context makes the cast throw ClassCastException. Returns the height of the default
     * display in pixels.
     */
    public static int getDisplayHeight(Context mContext) {
        final DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) mContext;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;

    }

    /**
     * Finds alarms by pid. The loop overwrites the same object for each matching row, so the last
     * match wins. With no match, a blank record is returned rather than null.
     */
    public static RAKTA_WORLD_CLOCK_Alarmd getAData(Context c, int pid) {

        RAKTA_WORLD_CLOCK_Alarmd ta = new RAKTA_WORLD_CLOCK_Alarmd();
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        Cursor cc = gb.query(false, alarmTable, new String[]{alarm_tid, alarm_hour, alarm_min, alarm_year, alarm_month, alarm_day, alarm_label, alarm_ring, alarm_stat, alarm_id, alarm_pid}, alarm_pid + "=?", new String[]{pid + ""}, null, null, null, null);


        if (cc.moveToNext()) {
            do {
                ta.setTid(cc.getString(0));
                ta.setHour(cc.getString(1));
                ta.setMinutes(cc.getString(2));
                ta.setYear(cc.getString(3));
                ta.setMonth(cc.getString(4));
                ta.setDay(cc.getString(5));
                ta.setLabel(cc.getString(6));
                ta.setRinguri(cc.getString(7));
                ta.setStatus(cc.getInt(8));
                ta.setId(cc.getInt(9));
                ta.setPid(cc.getInt(10));
            } while (cc.moveToNext());
        }
        cc.close();
        gb.close();
        return ta;
    }

    /**
     * Splits each entry of the CountryCodes array on commas. Part 1, trimmed, is compared with
     * coun, and part 0 is returned, so an entry "x,IN" with coun "IN" returns "x". When no entry
     * matches, the result is "Default", which getCountryName turns into "+Default".
     */
    public static String getCountryCode(Context mContext, String coun) {
        String[] country_code = mContext.getResources().getStringArray(R.array.CountryCodes);
        for (String s : country_code) {
            String cd = s.split(",")[1];
            if (cd.trim().equals(coun)) {
                return s.split(",")[0];
            }
        }
        return "Default";
    }

    /**
     * Formats a coordinate pair as degrees and whole minutes with hemisphere letters.
     * Location.convert with FORMAT_SECONDS gives "D:M:S.sss", and only the first two fields are
     * kept, so seconds are dropped rather than rounded. For example, (28.6139, 77.209) gives
     * "28°36' N / 77°12' E".
     */
    public static String convert(final double lat, final double lon) {
        StringBuilder builder = new StringBuilder();


        String p = Location.convert(Math.abs(lat), Location.FORMAT_SECONDS);
        String pp[] = p.split(":");

        builder.append(pp[0]);
        builder.append("°"); // degrees
        builder.append(pp[1]);
        builder.append("'"); // minutes


        // The sign appears only as the letter, because the absolute value was formatted. A
        // latitude of exactly 0 counts as N.
        if (lat < 0) {
            builder.append(" S");
        } else {
            builder.append(" N");
        }

        builder.append(" / ");


        String l = Location.convert(Math.abs(lon), Location.FORMAT_SECONDS);
        String ll[] = l.split(":");

        builder.append(ll[0]);
        builder.append("°"); // degrees
        builder.append(ll[1]);
        builder.append("'"); // minutes


        // A longitude of exactly 0 counts as E.
        if (lon < 0) {
            builder.append(" W");
        } else {
            builder.append(" E");
        }


        return builder.toString();


    }

    /**
     * Takes an ISO country code, not a currency code. It builds a locale with no language and that
     * country, and Currency.getInstance returns that country's currency. Currency.getInstance
     * throws IllegalArgumentException for an unsupported country code and returns null for regions
     * that have no currency.
     */
    public static String getCurrencySymbol(String code) {
        Currency currency = Currency.getInstance(new Locale("", code));
        return currency.getSymbol();
    }

    /**
     * Uses the same lookup as getCurrencySymbol. A null currency becomes "not available", and the
     * display name is given in the default locale.
     */
    public static String getCurrencyName(String code) {
        Currency currency = Currency.getInstance(new Locale("", code));
        if (currency != null) {

            return currency.getDisplayName();
        } else {
            return "not available";
        }


    }

    /**
     * Sets year, month and day on a Calendar for the current moment. Hour, minute, second and
     * millisecond stay those of the moment of the call. DatePicker months are 0-based like
     * Calendar's, so the month passes through unchanged.
     */
    public static Date getDateFromDatePicker(DatePicker datePicker) {
        int day = datePicker.getDayOfMonth();
        int month = datePicker.getMonth();
        int year = datePicker.getYear();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return calendar.getTime();
    }

    /**
     * Goes through every ID from TimeZone.getAvailableIDs. For each ID it builds a record,
     * geocodes the city forward, then geocodes the coordinates in reverse, and appends the record
     * to RAKTA_WORLD_CLOCK_Constant.allist only when the reverse lookup returns an address. The
     * Geocoder calls are synchronous, so the calling thread blocks for the whole run.
     */
    public static void getListData(Context c) {
        String[] ids = TimeZone.getAvailableIDs();

        showLog("Extraction Started");
        for (String id : ids) {

            // The network is checked for each ID, so if the connection drops during the run, a
            // toast appears for every remaining ID and those IDs are skipped.
            if (isNetworkAvailable(c)) {
                String city = "", country = "";
                RAKTA_WORLD_CLOCK_Data d = new RAKTA_WORLD_CLOCK_Data();
                // Splits on the last slash, so "America/Argentina/Salta" gives region
                // "America/Argentina" and city "Salta". An ID with no slash, such as "UTC",
                // becomes the city, and the region stays empty.
                if (id.contains("/")) {
                    int l = id.lastIndexOf("/");
                    country = id.substring(0, l);
                    city = id.substring(l + 1, id.length());
                } else {
                    city = id;
                }
                d.setFullid(id);
                d.setLast(country);
                d.setFirst(city);
                // fallback coordinates when no geocoding result is found; they are not looked up
                Double lat = 22.22, lon = 22.22;
                boolean found = false;
                showLog("latlang for : " + id);
                if (Geocoder.isPresent()) {
                    try {
                        Geocoder gc = new Geocoder(c);
                        // Fetches up to 5 candidates. Each one that has coordinates overwrites the
                        // previous, so the last one with coordinates is used.
                        List<Address> addresses = gc.getFromLocationName(city, 5);

                        for (Address a : addresses) {
                            if (a.hasLatitude() && a.hasLongitude()) {
                                lon = a.getLongitude();
                                lat = a.getLatitude();
                                d.setLongitude(lon);
                                d.setLatitude(lat);
                                found = true;
                                showLog("Found latlang for : " + id);
                            }
                        }

                    } catch (Exception e) {
                        // Any geocoder error is shown as a toast, and the zone goes on with found
                        // still false.
                        show(c, e.toString());
                    }

                } else {
                    show(c, "Geocoder not present");
                }

                // The reverse lookup runs only on coordinates found above, so a zone without them
                // is not added with the country of the fallback point.
                List<Address> addresses = null;
                try {
                    Geocoder geocoder = new Geocoder(c, Locale.getDefault());
                    if (found) addresses = geocoder.getFromLocation(lat, lon, 1);

                } catch (IOException e) {

                }

                showLog("city and country");
                // From the reverse lookup, only the country and city are set. Unlike
                // getCountryName, this leaves state, flag, currency, offset and difference text
                // unset.
                if (addresses != null && !addresses.isEmpty()) {
                    String c_name = addresses.get(0).getCountryName();
                    String subLocality = addresses.get(0).getLocality();

                    d.setCountry(c_name);
                    d.setCity(subLocality);
                    // This method never clears allist, so calling it a second time appends the
                    // zones again.
                    RAKTA_WORLD_CLOCK_Constant.allist.add(d);

                    showLog("added to list");
                }
            } else {
                show(c,"No internet Found");
            }


        }

    }

    /**
     * Tries the market: URI first. If starting it throws, for example when no app handles that
     * scheme, it opens the web store page for the package instead.
     */
    public static void rate(Context c) {
        try {
            c.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + c.getPackageName())));
        } catch (Exception e) {
            c.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + c.getPackageName())));

        }

    }

    /**
     * Builds a data entry for the time zone loc_id. The city part of the ID is geocoded forward,
     * and getCountryName then fills in the rest. If no coordinates are found, only the zone's own
     * parts are set and the fallback point 23.54 is not looked up.
     */
    public static RAKTA_WORLD_CLOCK_Data getLocationData(Context c, String loc_id, String original) {

        TimeZone tz = TimeZone.getTimeZone(loc_id);

        // The calendar is in the zone itself. getCountryName reads its zone ID and display name
        // from it, and its offset at the current time.
        Calendar cal = Calendar.getInstance(tz);
        Double lat = 23.54, lon = 23.54;


        RAKTA_WORLD_CLOCK_Data d = new RAKTA_WORLD_CLOCK_Data();
        String city = "", country = "";

        // Uses the same last-slash split as getListData, so "Asia/Kolkata" gives first "Kolkata"
        // and last "Asia".
        if (loc_id.contains("/")) {
            int l = loc_id.lastIndexOf("/");
            country = loc_id.substring(0, l);
            city = loc_id.substring(l + 1, loc_id.length());
        } else {
            city = loc_id;
        }
        d.setFullid(loc_id);
        d.setLast(country);
        d.setFirst(city);

        if (Geocoder.isPresent()) {
            try {
                Geocoder gc = new Geocoder(c);
                List<Address> addresses = gc.getFromLocationName(city, 5);

                // Each candidate that has coordinates overwrites the previous one, so the last one
                // wins. latlang is set only in this branch, and the check before returning tells
                // whether any coordinates were found. A geocoder exception is caught silently and
                // counts as nothing found.
                for (Address a : addresses) {
                    if (a.hasLatitude() && a.hasLongitude()) {
                        lon = a.getLongitude();
                        lat = a.getLatitude();

                        String latlan = convert(lat, lon);

                        d.setLongitude(lon);
                        d.setLatitude(lat);
                        d.setLatlang(latlan);


                    }
                }

            } catch (Exception e) {

            }

        }


        if (d.getLatlang() == null) return d;
        return getCountryName(c, cal, d, lat, lon, original);
    }

    /**
     * Reverse-geocodes lat and lon to one address and fills d from it, adding zone data from the
     * calendar and the difference from original. d is changed in place and also returned. When the
     * lookup throws IOException or returns no address, d comes back unchanged.
     */
    public static RAKTA_WORLD_CLOCK_Data getCountryName(Context c, Calendar calendar, RAKTA_WORLD_CLOCK_Data d, double lat, double lon, String original) {
        List<Address> addresses = null;
        try {
            Geocoder geocoder = new Geocoder(c, Locale.getDefault());
            addresses = geocoder.getFromLocation(lat, lon, 1);

        } catch (IOException e) {

        }
        if (addresses != null && !addresses.isEmpty()) {
            String c_name = addresses.get(0).getCountryName();
            String subLocality = addresses.get(0).getLocality();
            String dName = addresses.get(0).getAdminArea();

            String countryisoCode = addresses.get(0).getCountryCode();
            // The ISO code goes through the CountryCodes resource, and the result gets a "+"
            // prefix. A code that does not match any entry becomes "+Default".
            String code = getCountryCode(c, countryisoCode);
            String cod = "+" + code;
            // The same ISO code selects the flag asset and the currency name, so a null or
            // unsupported code reaches both lookups.
            Bitmap bt = getFlag(c, countryisoCode);
            String currencyName = getCurrencyName(countryisoCode);
            String sel = calendar.getTimeZone().getID();
            // getDisplayName with no arguments gives the long standard-time name in the default
            // locale, such as "India Standard Time", even while daylight time is in force.
            String time_zone = calendar.getTimeZone().getDisplayName();
            // The offset in force at the calendar's time. For example, 19800000 gives
            // "UTC + 5:30  hours".
            long nn = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
            String gmt_diff;
            // A negative offset is negated before formatting, so -18000000 gives "UTC - 5:00
            // hours". An offset of zero takes the plus branch.
            if (nn < 0) {
                gmt_diff = "UTC - " + milliSecondsToTimer(-nn) + "  hours";
            } else {
                gmt_diff = "UTC + " + milliSecondsToTimer(nn) + "  hours";
            }
            // A positive value means the selected zone is ahead of original, for example 19800000
            // gives "5:30 hours ahead".
            long diff1 = getTimezoneDifferenceInMilli(original, sel);
            String diffText;

            // -3600000 gives "1:00 hours behind". Zero counts as ahead and gives "0:00 hours
            // ahead".
            if (diff1 < 0) {
                diffText = milliSecondsToTimer(-diff1) + " hours behind";
            } else {
                diffText = milliSecondsToTimer(diff1) + " hours ahead";
            }
            d.setCountry(c_name);
            d.setCity(subLocality);
            d.setState(dName);
            d.setCountrycode(cod);
            d.setCountryId(countryisoCode);
            d.setFlag(bt);
            d.setCurrency(currencyName);
            d.setOriginal(original);
            d.setSelected(sel);
            d.setTimezone(time_zone);
            d.setOffset(gmt_diff);
            d.setDiff(diffText);


        }


        return d;
    }

    /**
     * Shifts each of the first two letters of the locale's country from 'A' (0x41) to the regional
     * indicator range starting at U+1F1E6. "IN" gives 0x1F1EE and 0x1F1F3, and the pair renders as
     * that country's flag. This needs an upper-case two-letter country; an empty country makes
     * codePointAt throw.
     */
    public static String localeToEmoji(Locale locale) {
        String countryCode = locale.getCountry();
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    /**
     * Works like getDisplayHeight: the context must be an Activity, and the result is the width of
     * the default display in pixels.
     */
    public static int getDisplayWidth(Context mContext) {
        final DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) mContext;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;

    }

    /**
     * Returns false when there is no active network, and otherwise reports whether that network is
     * connected.
     */
    public static boolean isNetworkAvailable(Context con) {
        ConnectivityManager cm = (ConnectivityManager)
                con.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Works like getAllData, but over the fav table and without the id column, so every index is
     * one lower and the returned records have no id set. Repeated cities are dropped in the same
     * way.
     */
    public static ArrayList<RAKTA_WORLD_CLOCK_Data> getFavData(Context c) {

        ArrayList<RAKTA_WORLD_CLOCK_Data> list = new ArrayList<RAKTA_WORLD_CLOCK_Data>();
        ArrayList<String> cities = new ArrayList<String>();
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        Cursor cc = gb.query(false, favTable, new String[]{data_fullid, data_first, data_last, data_longitude, data_latitude, data_latlang, data_country, data_city, data_state, data_countrycode, data_countryId, data_currency, data_original, data_selected, data_timezone, data_offset, data_diff}, null, null, null, null, null, null);


        if (cc.moveToNext()) {
            do {
                RAKTA_WORLD_CLOCK_Data d = new RAKTA_WORLD_CLOCK_Data();
                d.setFullid(cc.getString(0));
                d.setFirst(cc.getString(1));
                d.setLast(cc.getString(2));
                d.setLongitude(Double.parseDouble(cc.getString(3)));
                d.setLatitude(Double.parseDouble(cc.getString(4)));
                d.setLatlang(cc.getString(5));
                d.setCountry(cc.getString(6));
                d.setCity(cc.getString(7));
                d.setState(cc.getString(8));
                d.setCountrycode(cc.getString(9));
                d.setCountryId(cc.getString(10));
                d.setCurrency(cc.getString(11));
                d.setOriginal(cc.getString(12));
                d.setSelected(cc.getString(13));
                d.setTimezone(cc.getString(14));
                d.setOffset(cc.getString(15));
                d.setDiff(cc.getString(16));
                d.setFlag(getFlag(c, d.getCountryId()));
                if (!cities.contains(d.getCity())) {
                    list.add(d);
                    cities.add(d.getCity());
                }

            } while (cc.moveToNext());
        }
        cc.close();
        gb.close();
        return list;
    }

    /**
     * Removes every fav row whose fullid equals the fullid of d. No other field of d is used.
     */
    public static void deleteFavData(Context c, RAKTA_WORLD_CLOCK_Data d) {
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        gb.database.delete(favTable, data_fullid + "=?", new String[]{d.getFullid()});

        gb.close();

    }

    /**
     * Returns true when at least one fav row has this fullid. Both branches close the cursor and
     * the database before returning.
     */
    public static Boolean checkFavTimezone(Context c, String zone) {
        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        try {
            gb.createDatabase();

        } catch (IOException e) {
            show(c, e.toString());
        }
        gb.openDatabase();
        Cursor cc = gb.query(false, favTable, new String[]{data_fullid}, data_fullid + "=?", new String[]{zone}, null, null, null, null);


        if (cc.moveToNext()) {
            cc.close();
            gb.close();

            return true;
        } else {
            cc.close();
            gb.close();
            return false;
        }


    }

    /**
     * Returns the ISO 4217 code of the country's currency, so "IN" gives "INR". It uses the same
     * Currency.getInstance lookup as getCurrencySymbol, with the same exceptions and null cases.
     */
    public static String getCurrencyCode(String country) {

        Currency currency = Currency.getInstance(new Locale("", country));
        return currency.getCurrencyCode();
    }
}

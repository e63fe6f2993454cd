/*
 * Robolectric tests for the static RAKTA_WORLD_CLOCK_Helper. They cover the bundled zone table,
 * the favourite and alarm tables, geocoder lookups, time and coordinate formatting, and a few
 * intents and display sizes. The AnsweringGeocoder shadow answers geocoder calls from data each
 * test puts in its static fields, and setUp empties those fields so tests cannot see each other's
 * answers. Several checks hard-code values from the bundled zone data, such as the zone count and
 * the Kolkata row, so changing that data means changing these numbers too.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.H;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.widget.DatePicker;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been.RAKTA_WORLD_CLOCK_Alarmd;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been.RAKTA_WORLD_CLOCK_Data;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Db.RAKTA_WORLD_CLOCK_DatabaseHelper;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U.RAKTA_WORLD_CLOCK_Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Installs the shadow for every test in the class, so each Geocoder the Helper constructs answers
 * from byCity and elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HelperTest.AnsweringGeocoder.class)
public class HelperTest {

    /** A Geocoder that answers by city name and by point, for the Geocoders that the Helper makes itself. */
    @Implements(Geocoder.class)
    public static class AnsweringGeocoder {
        /**
         * Keyed by the exact name passed to getFromLocationName, for example Kolkata for the zone
         * Asia/Kolkata; being static, it outlives a single test unless cleared.
         */
        static final Map<String, Address> byCity = new HashMap<>();
        /** The answer for a point where no city of byCity lies. */
        static Address elsewhere;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks isPresent goes on to ask it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // An unknown name gives an empty list, which is how a failed lookup is simulated.
            return answer(byCity.get(name));
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Matches a point only when both coordinates are exactly equal, so a reverse lookup
            // finds a city only at the very point stored in its Address.
            for (Address a : byCity.values()) {
                if (a.getLatitude() == lat && a.getLongitude() == lon) {
                    return answer(a);
                }
            }
            // A point that matches no city gets elsewhere, or an empty list while elsewhere is
            // null.
            return answer(elsewhere);
        }

        private static List<Address> answer(Address a) {
            // An empty list for null and a one-item list otherwise, as a real geocoder answers
            // with zero or more addresses.
            return a == null ? new ArrayList<Address>() : Collections.singletonList(a);
        }
    }

    private Application c;

    @Before
    public void setUp() {
        c = RuntimeEnvironment.getApplication();
        // Statics survive between tests in the same process, so both answers are reset.
        AnsweringGeocoder.byCity.clear();
        AnsweringGeocoder.elsewhere = null;
    }

    /**
     * Every address gets the admin area Delhi, which is why the state check in
     * getLocationDataFillsTheBeanFromTheGeocoder expects Delhi.
     */
    private static Address address(String city, String country, String iso, double lat, double lon) {
        Address a = new Address(Locale.ENGLISH);
        a.setLocality(city);
        a.setCountryName(country);
        a.setCountryCode(iso);
        a.setAdminArea("Delhi");
        a.setLatitude(lat);
        a.setLongitude(lon);
        return a;
    }

    @Test
    public void getAllDataListsEveryZoneOnceWithItsFlag() {
        ArrayList<RAKTA_WORLD_CLOCK_Data> all = RAKTA_WORLD_CLOCK_Helper.getAllData(c);
        HashSet<String> zones = new HashSet<>();
        for (RAKTA_WORLD_CLOCK_Data d : all) {
            // add returns false on a repeat, so this fails at the first duplicate zone ID.
            assertTrue(zones.add(d.getFullid()));
            // The zone ID is the failure message, so a failure names the zone that lacks a flag.
            assertNotNull(d.getFullid(), d.getFlag());
        }
        // 417 is the number of rows in the bundled data table, so adding or removing zones changes
        // it.
        assertEquals(417, all.size());
        assertEquals(all.size(), RAKTA_WORLD_CLOCK_Helper.getTotalCount(c));

        RAKTA_WORLD_CLOCK_Data kolkata = RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Asia/Kolkata");
        assertEquals("Kolkata", kolkata.getCity());
        assertEquals("India", kolkata.getCountry());
        assertEquals("+91", kolkata.getCountrycode());
        assertEquals("Indian Rupee", kolkata.getCurrency());
        // The offset text has two spaces before "hours".
        assertEquals("UTC + 5:30  hours", kolkata.getOffset());
        // The latitude comes from the table (22.5333), not from any geocoder answer.
        assertEquals(22.5333, kolkata.getLatitude(), 1e-9);
        assertNotNull(kolkata.getFlag());
        // rows hold the offsets of the day they were made, not those of 1970
        RAKTA_WORLD_CLOCK_Data windhoek = RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Africa/Windhoek");
        assertEquals("2:00 hours ahead", windhoek.getDiff());
        assertEquals("UTC + 8:00  hours", RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Asia/Singapore").getOffset());
        // an unknown zone gives an empty bean
        assertNull(RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Nowhere/City").getFullid());
    }

    @Test
    public void readersCloseTheDatabaseAndQueryKeepsItsArguments() {
        // Snapshot of the open databases, taken through Robolectric reflection on SQLiteDatabase,
        // so databases opened before these calls are not counted against them.
        ArrayList<SQLiteDatabase> before = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        RAKTA_WORLD_CLOCK_Helper.getAllData(c);
        RAKTA_WORLD_CLOCK_Helper.getFavData(c);
        RAKTA_WORLD_CLOCK_Helper.getAlarmData(c);
        RAKTA_WORLD_CLOCK_Helper.getAData(c, 1);
        RAKTA_WORLD_CLOCK_Helper.getTotalAlarm(c);
        RAKTA_WORLD_CLOCK_Helper.getTotalCount(c);
        RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Nowhere/City");
        ArrayList<SQLiteDatabase> after = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        for (SQLiteDatabase db : after) {
            // Fails, naming the file, for any database that appeared during the calls and is still
            // open.
            assertFalse(db.getPath(), !before.contains(db) && db.isOpen());
        }

        RAKTA_WORLD_CLOCK_DatabaseHelper gb = new RAKTA_WORLD_CLOCK_DatabaseHelper(c);
        gb.openDatabase();
        // Non-distinct query ordered by id descending with limit "1"; getting exactly one row
        // shows the limit argument reaches SQLite.
        Cursor last = gb.query(false, RAKTA_WORLD_CLOCK_Helper.dataTable, new String[]{RAKTA_WORLD_CLOCK_Helper.data_fullid},
                null, null, null, null, RAKTA_WORLD_CLOCK_Helper.data_id + " DESC", "1");
        assertEquals(1, last.getCount());
        last.close();
        gb.close();
    }

    @Test
    public void favouritesRoundTripForTwoZones() {
        RAKTA_WORLD_CLOCK_Data tokyo = RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Asia/Tokyo");
        RAKTA_WORLD_CLOCK_Data paris = RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Europe/Paris");
        // Starts from an empty fav table.
        assertTrue(RAKTA_WORLD_CLOCK_Helper.getFavData(c).isEmpty());
        RAKTA_WORLD_CLOCK_Helper.insertFavData(c, tokyo);
        RAKTA_WORLD_CLOCK_Helper.insertFavData(c, paris);
        assertTrue(RAKTA_WORLD_CLOCK_Helper.checkFavTimezone(c, "Asia/Tokyo"));
        ArrayList<RAKTA_WORLD_CLOCK_Data> fav = RAKTA_WORLD_CLOCK_Helper.getFavData(c);
        assertEquals(2, fav.size());
        // Paris sits at index 1, so favourites come back in the order they were inserted.
        assertEquals("Paris", fav.get(1).getCity());
        assertEquals(paris.getLatitude(), fav.get(1).getLatitude(), 1e-9);

        // Deleting by bean removes only that zone's row.
        RAKTA_WORLD_CLOCK_Helper.deleteFavData(c, tokyo);
        assertFalse(RAKTA_WORLD_CLOCK_Helper.checkFavTimezone(c, "Asia/Tokyo"));
        assertTrue(RAKTA_WORLD_CLOCK_Helper.checkFavTimezone(c, "Europe/Paris"));
        assertEquals(1, RAKTA_WORLD_CLOCK_Helper.getFavData(c).size());
    }

    @Test
    public void insertDataAddsOneRow() {
        int before = RAKTA_WORLD_CLOCK_Helper.getTotalCount(c);
        RAKTA_WORLD_CLOCK_Data d = RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Asia/Tokyo");
        // A new ID, so the later lookup can only find the inserted row and not the stock
        // Asia/Tokyo one.
        d.setFullid("Asia/Tokyo2");
        RAKTA_WORLD_CLOCK_Helper.insertData(c, d);
        assertEquals(before + 1, RAKTA_WORLD_CLOCK_Helper.getTotalCount(c));
        assertEquals(d.getLongitude(), RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Asia/Tokyo2").getLongitude(), 1e-9);
    }

    @Test
    public void alarmTableInsertReadUpdateDelete() {
        // Inserts two alarms with pid 7 and 8; the checks below show that id 1 refers to the pid 7
        // row.
        for (int pid = 7; pid <= 8; pid++) {
            RAKTA_WORLD_CLOCK_Alarmd a = new RAKTA_WORLD_CLOCK_Alarmd();
            a.setTid("t" + pid);
            a.setHour("6");
            a.setMinutes("30");
            a.setLabel("Wake " + pid);
            a.setStatus(0);
            a.setPid(pid);
            RAKTA_WORLD_CLOCK_Helper.insertAlarmData(c, a);
        }
        assertEquals(2, RAKTA_WORLD_CLOCK_Helper.getTotalAlarm(c));
        ArrayList<RAKTA_WORLD_CLOCK_Alarmd> alarms = RAKTA_WORLD_CLOCK_Helper.getAlarmData(c);
        assertEquals("t7", alarms.get(0).getTid());
        assertEquals("30", alarms.get(0).getMinutes());
        // getAData finds an alarm by its pid.
        assertEquals("Wake 8", RAKTA_WORLD_CLOCK_Helper.getAData(c, 8).getLabel());
        // An unknown pid gives a bean with a null tid, not a null result.
        assertNull(RAKTA_WORLD_CLOCK_Helper.getAData(c, 99).getTid());

        // status 0 is on, 1 is off; an unknown id is off
        assertTrue(RAKTA_WORLD_CLOCK_Helper.checkAlarm(c, 1));
        RAKTA_WORLD_CLOCK_Helper.updateAlarm(c, 1, 1);
        assertFalse(RAKTA_WORLD_CLOCK_Helper.checkAlarm(c, 1));
        assertEquals(1, RAKTA_WORLD_CLOCK_Helper.getAData(c, 7).getStatus());
        assertFalse(RAKTA_WORLD_CLOCK_Helper.checkAlarm(c, 99));

        RAKTA_WORLD_CLOCK_Helper.deleteAlarm(c, 1);
        assertEquals(1, RAKTA_WORLD_CLOCK_Helper.getTotalAlarm(c));
        // Only the pid 8 alarm is left once row 1 is deleted.
        assertEquals(8, RAKTA_WORLD_CLOCK_Helper.getAlarmData(c).get(0).getPid());
    }

    @Test
    public void getLocationDataFillsTheBeanFromTheGeocoder() {
        // Keyed Kolkata because that is the city part of the zone ID that the Helper asks the
        // geocoder for.
        AnsweringGeocoder.byCity.put("Kolkata", address("Kolkata", "India", "IN", 22.5726, 88.3639));
        RAKTA_WORLD_CLOCK_Data d = RAKTA_WORLD_CLOCK_Helper.getLocationData(c, "Asia/Kolkata", "Europe/London");
        assertEquals("Asia", d.getLast());
        assertEquals("Kolkata", d.getFirst());
        assertEquals(88.3639, d.getLongitude(), 1e-9);
        // Degrees and whole minutes, truncated: 0.5726 × 60 = 34.36 gives 34', and 0.3639 × 60 =
        // 21.83 gives 21'.
        assertEquals("22°34' N / 88°21' E", d.getLatlang());
        assertEquals("India", d.getCountry());
        // The state comes from the address's admin area.
        assertEquals("Delhi", d.getState());
        // Stored with a leading plus, unlike the bare digits that getCountryCode returns.
        assertEquals("+91", d.getCountrycode());
        assertEquals("Indian Rupee", d.getCurrency());
        assertEquals("Asia/Kolkata", d.getSelected());
        // The zone's long display name.
        assertEquals("India Standard Time", d.getTimezone());
        assertEquals("UTC + 5:30  hours", d.getOffset());
        // The first argument is the home zone the difference is measured from; Kolkata is later
        // than London, so the text says ahead.
        long diff = RAKTA_WORLD_CLOCK_Helper.getTimezoneDifferenceInMilli("Europe/London", "Asia/Kolkata");
        assertEquals(RAKTA_WORLD_CLOCK_Helper.milliSecondsToTimer(diff) + " hours ahead", d.getDiff());
        assertNotNull(d.getFlag());
        // today's offset, not the one of 1970 (+7:30)
        AnsweringGeocoder.byCity.put("Singapore", address("Singapore", "Singapore", "SG", 1.2833, 103.85));
        assertEquals("UTC + 8:00  hours", RAKTA_WORLD_CLOCK_Helper.getLocationData(c, "Asia/Singapore", "UTC").getOffset());

        // no answer: only the zone's own parts are set, not those of the fallback point
        AnsweringGeocoder.elsewhere = address("Kufra", "Libya", "LY", 23.54, 23.54);
        RAKTA_WORLD_CLOCK_Data none = RAKTA_WORLD_CLOCK_Helper.getLocationData(c, "America/New_York", "UTC");
        assertEquals("New_York", none.getFirst());
        assertNull(none.getCountry());
        assertNull(none.getLatlang());
    }

    @Test
    public void getListDataAddsOnlyZonesThatGetAnAnswer() {
        RAKTA_WORLD_CLOCK_Constant.allist.clear();
        AnsweringGeocoder.byCity.put("Tokyo", address("Tokyo", "Japan", "JP", 35.65, 139.73));
        // elsewhere gives reverse lookups an answer too, yet only Tokyo, the one name in byCity,
        // ends up in the list.
        AnsweringGeocoder.elsewhere = address("Kufra", "Libya", "LY", 22.22, 22.22);
        RAKTA_WORLD_CLOCK_Helper.getListData(c);
        assertEquals(1, RAKTA_WORLD_CLOCK_Constant.allist.size());
        RAKTA_WORLD_CLOCK_Data d = RAKTA_WORLD_CLOCK_Constant.allist.get(0);
        assertEquals("Asia/Tokyo", d.getFullid());
        assertEquals("Japan", d.getCountry());
        assertEquals(139.73, d.getLongitude(), 1e-9);

        // offline: nothing is looked up or added, and the user is told
        RAKTA_WORLD_CLOCK_Constant.allist.clear();
        // A null active network makes isNetworkAvailable false, the branch that shows a toast
        // instead of looking anything up.
        shadowOf(c.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RAKTA_WORLD_CLOCK_Helper.getListData(c);
        assertTrue(RAKTA_WORLD_CLOCK_Constant.allist.isEmpty());
        assertEquals("No internet Found", ShadowToast.getTextOfLatestToast());
        assertFalse(RAKTA_WORLD_CLOCK_Helper.isNetworkAvailable(c));
    }

    @Test
    public void timeAndPlaceFunctions() {
        // 19800000 ms is 5 h 30 min: the second zone's offset minus the first one's.
        assertEquals(19800000L, RAKTA_WORLD_CLOCK_Helper.getTimezoneDifferenceInMilli("UTC", "Asia/Kolkata"));
        // An unknown zone ID falls back to GMT, so going from Kolkata to it gives −5:30.
        assertEquals(-19800000L, RAKTA_WORLD_CLOCK_Helper.getTimezoneDifferenceInMilli("Asia/Kolkata", "Unknown/Zone"));
        // in daylight time all year with no daylight savings in the zone data
        assertEquals(7200000L, RAKTA_WORLD_CLOCK_Helper.getTimezoneDifferenceInMilli("UTC", "Africa/Windhoek"));
        // The same 19800000 ms formats as hours and two-digit minutes.
        assertEquals("5:30", RAKTA_WORLD_CLOCK_Helper.milliSecondsToTimer(19800000L));
        // Negative latitude becomes S and negative longitude W, with minutes truncated: 0.1278 ×
        // 60 = 7.67 gives 7'.
        assertEquals("28°36' N / 0°7' W", RAKTA_WORLD_CLOCK_Helper.convert(28.6139, -0.1278));
        // 0.8688 × 60 = 52.13 gives 52', and 0.2093 × 60 = 12.56 gives 12'.
        assertEquals("33°52' S / 151°12' E", RAKTA_WORLD_CLOCK_Helper.convert(-33.8688, 151.2093));
        // Dialling code without a plus; an unknown ISO code gives Default.
        assertEquals("81", RAKTA_WORLD_CLOCK_Helper.getCountryCode(c, "JP"));
        assertEquals("Default", RAKTA_WORLD_CLOCK_Helper.getCountryCode(c, "XX"));
        assertEquals("Japanese Yen", RAKTA_WORLD_CLOCK_Helper.getCurrencyName("JP"));
        // A region with no currency gives "not available" here, while getCurrencySymbol throws for
        // the same code.
        assertEquals("not available", RAKTA_WORLD_CLOCK_Helper.getCurrencyName("AQ"));
        assertEquals("$", RAKTA_WORLD_CLOCK_Helper.getCurrencySymbol("US"));
        assertEquals("JPY", RAKTA_WORLD_CLOCK_Helper.getCurrencyCode("JP"));
        assertEquals("\uD83C\uDDEE\uD83C\uDDF3", RAKTA_WORLD_CLOCK_Helper.localeToEmoji(new Locale("", "IN")));

        DatePicker picker = new DatePicker(c);
        // A leap day checks that the year, month and day all survive the conversion to a Date.
        picker.updateDate(2024, Calendar.FEBRUARY, 29);
        Calendar date = Calendar.getInstance();
        date.setTime(RAKTA_WORLD_CLOCK_Helper.getDateFromDatePicker(picker));
        assertEquals(2024, date.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, date.get(Calendar.MONTH));
        assertEquals(29, date.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void shareRateAndDisplaySize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RAKTA_WORLD_CLOCK_Helper.share(activity);
        // share starts a chooser that wraps the actual send intent, which is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));

        RAKTA_WORLD_CLOCK_Helper.rate(activity);
        // rate opens the store page through a market URI for this package.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getData().toString());

        // Width and height match the activity's display metrics.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, RAKTA_WORLD_CLOCK_Helper.getDisplayWidth(activity));
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, RAKTA_WORLD_CLOCK_Helper.getDisplayHeight(activity));
    }

    @Test
    public void errorPathsThrowAsDocumented() {
        // No flag exists for the code zz, and getFlag throws instead of returning null.
        assertThrows(NullPointerException.class, () -> RAKTA_WORLD_CLOCK_Helper.getFlag(c, "zz"));
        assertThrows(NullPointerException.class, () -> RAKTA_WORLD_CLOCK_Helper.getCurrencySymbol("AQ"));
        // Locale.ENGLISH has no country, so there are no letters to turn into an emoji.
        assertThrows(StringIndexOutOfBoundsException.class, () -> RAKTA_WORLD_CLOCK_Helper.localeToEmoji(Locale.ENGLISH));
        // Passing an Application fails with a cast error, so getDisplayWidth needs an Activity.
        assertThrows(ClassCastException.class, () -> RAKTA_WORLD_CLOCK_Helper.getDisplayWidth(c));
    }
}

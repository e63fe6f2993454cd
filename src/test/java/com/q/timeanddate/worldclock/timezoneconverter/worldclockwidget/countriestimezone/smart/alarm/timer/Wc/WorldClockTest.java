/*
 * Walks the world clock screens under Robolectric: marking zones as favourites in the full zone
 * list, seeing them on the world clock screen with their clock, and opening a zone's detail. A
 * second test stores the clock style settings, inserts a favourite straight through the helper and
 * checks the digital style and the date under a shifted device zone. A third drives the digital
 * clock view on its own. Screens are chained by taking each started intent and building its
 * activity from it, and rows come from the shared layout helper.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Wc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.CC.RAKTA_WORLD_CLOCK_DigitalClock;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.ClockSetting.ClockSettingActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.H.RAKTA_WORLD_CLOCK_Helper;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.MList.MainListDataActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.MainActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Show.ShowDataActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.UiTestSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {

    /**
     * Takes the next started intent, checks that it targets the expected class and builds that
     * activity from it, so any extras the caller put in reach the new screen.
     */
    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static View row(Activity activity, int list, int position) {
        return UiTestSupport.row(activity.findViewById(list), position);
    }

    /**
     * Number of items in the adapter, bound or not.
     */
    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int imageRes(View parent, int id) {
        // The resource id the image was made from, comparable with R.drawable ids.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouritesFromTheZoneListShowWithTheirClockAndDetail() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.bMain).performClick();
        ActivityController<WcDataActivity> wcController = Robolectric.buildActivity(WcDataActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        WcDataActivity wc = wcController.get();
        // No favourites exist when the test starts.
        assertEquals(0, count(wc, R.id.rClockListData));

        wc.findViewById(R.id.bAdd).performClick();
        MainListDataActivity all = open(wc, MainListDataActivity.class);
        // The full zone list has 417 entries, with Abidjan first and Accra second.
        assertEquals(417, count(all, R.id.rMainListData));
        View first = row(all, R.id.rMainListData, 0);
        View second = row(all, R.id.rMainListData, 1);
        assertEquals("Abidjan", text(first, R.id.tvcity));
        assertEquals("Accra", text(second, R.id.tvcity));
        assertEquals("Ghana", text(second, R.id.tvcountry));
        // The flag is a decoded bitmap, not an empty drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) second.findViewById(R.id.ivflag)).getDrawable()).getBitmap());
        assertEquals(R.drawable.unfavr, imageRes(first, R.id.ivfav));

        // First is marked and then unmarked, second is marked, so only Accra stays a favourite;
        // the icon follows each tap.
        first.findViewById(R.id.ivfav).performClick();
        second.findViewById(R.id.ivfav).performClick();
        assertEquals(R.drawable.favr, imageRes(second, R.id.ivfav));
        first.findViewById(R.id.ivfav).performClick();
        assertEquals(R.drawable.unfavr, imageRes(first, R.id.ivfav));

        // back on World Clock: only the zone still marked
        wcController.pause().resume();
        // Resuming reloads the favourites, so the zone marked in the list now shows here.
        assertEquals(1, count(wc, R.id.rClockListData));
        View fav = row(wc, R.id.rClockListData, 0);
        assertEquals("Accra", text(fav, R.id.tvcity));
        assertEquals("Ghana", text(fav, R.id.tvcountry));
        assertEquals("Greenwich Mean Time", text(fav, R.id.tvtimezone));
        assertEquals("0:00 hours ahead", text(fav, R.id.tvdiff));
        // With the default clock settings the row shows the analog clock, not the digital one.
        assertEquals(View.VISIBLE, fav.findViewById(R.id.fav_analog).getVisibility());
        assertEquals(View.GONE, fav.findViewById(R.id.fav_digital).getVisibility());

        fav.performClick();
        ShowDataActivity detail = open(wc, ShowDataActivity.class);
        // The expected date uses the default locale and Accra's zone, since the detail shows the
        // place's own date.
        SimpleDateFormat day = new SimpleDateFormat("EEEE, d MMMM");
        day.setTimeZone(TimeZone.getTimeZone("Africa/Accra"));
        assertEquals(day.format(new Date()), text(detail.getWindow().getDecorView(), R.id.tvdate));
        assertEquals("Ghana", detail.tvcountry.getText().toString());
        assertEquals("+233", detail.tvccode.getText().toString());
        assertEquals("Ghanaian Cedi", detail.tvcurrency.getText().toString());
        assertEquals("UTC + 0:00  hours", detail.tvoffset.getText().toString());
        assertEquals("5°32' N / 0°13' W", detail.tvlatlang.getText().toString());
        assertNotNull(((BitmapDrawable) detail.ivflag.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, detail.analog.getVisibility());
    }

    @Test
    public void clockSettingsAreKeptAndChangeTheClocksShown() {
        ClockSettingActivity settings = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
        // rAn is the checked choice when nothing has been saved.
        assertTrue(((RadioButton) settings.findViewById(R.id.rAn)).isChecked());
        settings.findViewById(R.id.rRa).performClick();
        settings.findViewById(R.id.sVSS).performClick();

        // A new instance must read both choices back from storage.
        settings = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
        assertTrue(((RadioButton) settings.findViewById(R.id.rRa)).isChecked());
        assertTrue(((Switch) settings.findViewById(R.id.sVSS)).isChecked());

        Context c = RuntimeEnvironment.getApplication();
        // Stores the favourite directly, without going through the zone list screen.
        RAKTA_WORLD_CLOCK_Helper.insertFavData(c, RAKTA_WORLD_CLOCK_Helper.getLocalTimezone(c, "Pacific/Kiritimati"));
        TimeZone deviceZone = TimeZone.getDefault();
        // a device 25 hours behind: the detail must show the place's own date
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"));
        // The default zone is JVM-wide, so the finally block restores it for every later test.
        try {
            WcDataActivity wc = Robolectric.buildActivity(WcDataActivity.class).setup().get();
            // Row 0 is the favourite inserted above.
            View fav = row(wc, R.id.rClockListData, 0);
            // With rRa chosen the digital clock replaces the analog one, and with sVSS on the
            // seconds show.
            assertEquals(View.GONE, fav.findViewById(R.id.fav_analog).getVisibility());
            assertEquals(View.VISIBLE, fav.findViewById(R.id.fav_digital).getVisibility());
            assertEquals(View.VISIBLE, fav.findViewById(R.id.tvseconds).getVisibility());

            fav.performClick();
            ShowDataActivity detail = open(wc, ShowDataActivity.class);
            assertEquals(View.GONE, detail.analog.getVisibility());
            assertEquals(View.VISIBLE, detail.digital.getVisibility());
            SimpleDateFormat day = new SimpleDateFormat("EEEE, d MMMM");
            day.setTimeZone(TimeZone.getTimeZone("Pacific/Kiritimati"));
            // Kiritimati is UTC+14 and Pago Pago UTC-11, so the device's date never matches the
            // place's; the detail must use the place's.
            assertEquals(day.format(new Date()), detail.tvdate.getText().toString());
            // today's offset, not the one of 1970 (-10:40)
            assertEquals("UTC + 14:00  hours", detail.tvoffset.getText().toString());
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void digitalClockShowsTheZonesOwnTime() {
        RAKTA_WORLD_CLOCK_DigitalClock clock = new RAKTA_WORLD_CLOCK_DigitalClock(RuntimeEnvironment.getApplication());
        // Seconds stay hidden until showSeconds is called.
        assertEquals(View.GONE, clock.findViewById(R.id.tvseconds).getVisibility());
        // Kolkata and St. John's have half-hour offsets, so the minutes are checked as well as the
        // hours; an unknown id is expected to read as GMT, which TimeZone.getTimeZone returns for
        // ids it does not know.
        for (String zone : new String[]{"Asia/Kolkata", "America/St_Johns", "No/Such_Zone"}) {
            clock.setTimeZone(zone);
            SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.US);
            hm.setTimeZone(TimeZone.getTimeZone(zone.startsWith("No") ? "GMT" : zone));
            // The zone id is the failure message, naming the zone that did not match.
            assertEquals(zone, hm.format(new Date()), ((TextView) clock.findViewById(R.id.digitalClock)).getText().toString());
        }
        clock.showSeconds(true);
        assertEquals(View.VISIBLE, clock.findViewById(R.id.tvseconds).getVisibility());
    }
}

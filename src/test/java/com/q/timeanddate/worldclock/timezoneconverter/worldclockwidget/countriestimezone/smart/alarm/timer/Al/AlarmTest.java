/*
 * Robolectric tests for setting alarms through SetAlarmActivity, firing them through the shadow
 * AlarmManager, and the notes and times database. Each alarm test picks two times in the time
 * dialog. It checks that a new activity still lists both and that both are scheduled for their
 * next occurrence. It then sends one scheduled intent and idles the main looper so the receiver
 * runs. A shadow create listener collects the MediaPlayers made meanwhile, which lets the tests
 * check which sound played, or that none did.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.AlSettingActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.UiTestSupport;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Utils.SPData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private Application c;
    /**
     * Filled by setUp's create listener with every player made while a test runs.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        c = RuntimeEnvironment.getApplication();
        UiTestSupport.knowSounds(c);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Presses bSetTime, takes the TimePickerDialog it opened and confirms the given time with the
     * positive button, as a user would.
     */
    private static void pick(SetAlarmActivity activity, int hour, int minute) {
        activity.findViewById(R.id.bSetTime).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Seconds since the epoch of the next hour:minute at second 0, today if it is still ahead and
     * tomorrow otherwise; an exact match counts as past. At 22:00, both next(21, 15) and next(7,
     * 30) fall tomorrow.
     */
    private static long next(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        if (at.compareTo(now) <= 0) {
            at.add(Calendar.DATE, 1);
        }
        // Dividing by 1000 drops the milliseconds that the clone kept from now, matching the
        // truncation applied to the scheduled times.
        return at.getTimeInMillis() / 1000;
    }

    private ShadowAlarmManager.ScheduledAlarm setTwoAlarms() {
        SetAlarmActivity activity = Robolectric.buildActivity(SetAlarmActivity.class).setup().get();
        pick(activity, 7, 30);
        pick(activity, 21, 15);

        // leaving and coming back keeps both
        activity = Robolectric.buildActivity(SetAlarmActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rAlarmList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows show 12-hour time with AM or PM, in the order the alarms were set.
        assertEquals("07:30 AM", ((TextView) UiTestSupport.row(list, 0).findViewById(R.id.t_1)).getText().toString());
        assertEquals("09:15 PM", ((TextView) UiTestSupport.row(list, 1).findViewById(R.id.t_1)).getText().toString());

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(c.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Exactly two, so setting a second time must add an alarm rather than replace the first.
        assertEquals(2, alarms.size());
        ArrayList<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // to the second: scheduleAlarms keeps the current milliseconds
            times.add(alarm.triggerAtTime / 1000);
        }
        assertTrue(times.contains(next(7, 30)));
        assertTrue(times.contains(next(21, 15)));
        // Returns whichever alarm the shadow lists first; the checks after firing do not depend on
        // which one it is.
        return alarms.get(0);
    }

    @Test
    public void setAlarmsAreListedScheduledAndRingWithTheChosenSound() throws Exception {
        // Chooses sound index 3, which the receiver must turn into R.raw.in_3.
        new SPData(c).setInt(3);
        setTwoAlarms().operation.send();
        // Runs the broadcast queued on the main looper, so the receiver has played and vibrated
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // One player, since only one of the two alarms was fired.
        assertEquals(1, players.size());
        assertEquals(R.raw.in_3, shadowOf(players.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue(shadowOf(c.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void soundAndVibrationSwitchedOffStayOff() throws Exception {
        AlSettingActivity settings = Robolectric.buildActivity(AlSettingActivity.class).setup().get();
        // Each click flips a switch that the receiver reads with a default of on, so both are off
        // before any alarm is set.
        settings.setSound.performClick();
        settings.setVibration.performClick();

        setTwoAlarms().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // No player at all shows the sound branch was skipped, not just that a player was left
        // stopped.
        assertTrue(players.isEmpty());
        assertFalse(shadowOf(c.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void notesDbCalls() {
        NotesDB db = new NotesDB(c);
        // addNewNote returns the new row's id, which the update, query and delete below address.
        int note = db.addNewNote("Buy milk", 1, 2, 3);
        db.updateNote(note, "Buy bread", 4, 5, 6);
        // Reads the table with raw SQL rather than through NotesDB, so the check does not rely on
        // its own readers.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT NotesText, NotesTheme FROM NoteTBL WHERE NotesID = ?", new String[]{"" + note});
        assertTrue(cursor.moveToFirst());
        assertEquals("Buy bread", cursor.getString(0));
        assertEquals(4, cursor.getInt(1));
        cursor.close();
        db.noteDelete(note);
        cursor = db.getReadableDatabase().rawQuery("SELECT * FROM NoteTBL", null);
        assertEquals(0, cursor.getCount());
        cursor.close();

        int first = db.addTime("a", "d", "1000", "2000");
        int second = db.addTime("b", "d", "3000", "4000");
        db.updateTime(first, "a2", "d2", "5000", "6000");
        // Deletes the second time entry, which leaves only the updated first one for getAll to
        // return.
        db.TimeDelete(second);
        List<SubBeen> all = db.getAll();
        assertEquals(1, all.size());
        assertEquals("a2", all.get(0).getTitle());
        assertEquals("5000", all.get(0).getTime());

        // a new schema version starts both tables afresh
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.getAll().isEmpty());
        // After the upgrade, the first note gets id 1 again.
        assertEquals(1, db.addNewNote("Again", 1, 2, 3));
    }
}

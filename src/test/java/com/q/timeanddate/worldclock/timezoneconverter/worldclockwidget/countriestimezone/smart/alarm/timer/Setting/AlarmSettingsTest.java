/*
 * Drives the alarm settings screen and its font and sound pickers under Robolectric, and checks
 * that every choice survives into a fresh activity. Each test changes a setting through the
 * widgets, then builds a new instance and reads the widgets back, which passes only if the choice
 * was stored and not just held in the old object. List rows come from the shared helper, which
 * lays the RecyclerView out so its rows are bound. Checked radios are read as a bitmask, and media
 * players are collected through Robolectric's create listener so their playing and released states
 * can be checked.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.S.SoundListActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.T.TextStyleListActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.UiTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {

    private static View row(RecyclerView list, int position) {
        return UiTestSupport.row(list, position);
    }

    /**
     * Bit i is set when row i's radio is checked: rows 0 and 2 checked give 0b101, which is 5. An
     * int can hold rows 0 to 30 this way; the lists here have 3 and 13 rows.
     */
    private static int checkedRows(RecyclerView list, int radio) {
        int checked = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            checked += ((RadioButton) row(list, i).findViewById(radio)).isChecked() ? 1 << i : 0;
        }
        return checked;
    }

    /**
     * A down and an up at the same point and time, so views that react to touch events rather than
     * clicks see a tap.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are in the view's own space; meta state 0 means no modifier keys are held.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void colourSizeAndSwitchesAreKept() {
        AlSettingActivity settings = Robolectric.buildActivity(AlSettingActivity.class).setup().get();
        // Values on a first start: black, size 20, sound and vibration on.
        assertEquals(Color.BLACK, ((ColorDrawable) settings.img_color.getBackground()).getColor());
        assertEquals(20, settings.SeekTextSize.getProgress());
        assertTrue(settings.setSound.isChecked());
        assertTrue(settings.setVibration.isChecked());

        settings.llColor.performClick();
        // Runs pending main-thread work so the colour dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The saturation and brightness square of the ambilwarna colour picker.
        View square = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Taps near the top-right corner, 90% across and 10% down, which picks a colour other than
        // black.
        touch(square, square.getWidth() * 0.9f, square.getHeight() * 0.1f);
        // Confirming hands the colour back to the screen; idling afterwards lets any update it
        // posted run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int chosen = ((ColorDrawable) settings.img_color.getBackground()).getColor();
        assertNotEquals(Color.BLACK, chosen);

        // setProgress does not end a drag, so the stop-tracking callback is called by hand, as at
        // the end of a real drag.
        settings.SeekTextSize.setProgress(42);
        shadowOf(settings.SeekTextSize).getOnSeekBarChangeListener().onStopTrackingTouch(settings.SeekTextSize);
        settings.setSound.performClick();
        settings.setVibration.performClick();

        // A new instance must read every change back from storage.
        settings = Robolectric.buildActivity(AlSettingActivity.class).setup().get();
        assertEquals(chosen, ((ColorDrawable) settings.img_color.getBackground()).getColor());
        assertEquals(42, settings.SeekTextSize.getProgress());
        assertFalse(settings.setSound.isChecked());
        assertFalse(settings.setVibration.isChecked());
    }

    @Test
    public void chosenFontIsCheckedAloneAndSetsThePreview() {
        ActivityController<AlSettingActivity> settings = Robolectric.buildActivity(AlSettingActivity.class).setup();
        settings.get().llTextStyle.performClick();
        TextStyleListActivity fonts = Robolectric.buildActivity(TextStyleListActivity.class,
                shadowOf(settings.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = fonts.findViewById(R.id.rFontList);
        // Three fonts, and on a first start only the first is checked.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(0b001, checkedRows(list, R.id.rData));

        // Picking the third must clear the first: 0b100 means row 2 alone.
        row(list, 2).findViewById(R.id.rData).performClick();
        assertEquals(0b100, checkedRows(list, R.id.rData));

        // The preview changes only once the settings screen resumes, as it does when the font list
        // closes.
        settings.pause().resume();
        assertEquals("font/" + fonts.arrayList.get(2),
                shadowOf(settings.get().ttS.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void soundsPreviewAndTheChoiceIsKept() {
        // Without these entries Robolectric's MediaPlayer.create cannot find the raw sounds.
        UiTestSupport.knowSounds(RuntimeEnvironment.getApplication());
        List<MediaPlayer> players = new ArrayList<>();
        // Every player the screen creates is added here, so the newest is always last.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        ActivityController<SoundListActivity> screen = Robolectric.buildActivity(SoundListActivity.class).setup();
        SoundListActivity sounds = screen.get();
        RecyclerView list = sounds.findViewById(R.id.rSoundList);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("Notification Sound 1", ((TextView) row(list, 0).findViewById(R.id.textsound)).getText().toString());
        assertEquals("Notification Sound 13", ((TextView) row(list, 12).findViewById(R.id.textsound)).getText().toString());

        // Play on row 0 starts a new player on that row's sound and turns the row's icon to pause.
        row(list, 0).findViewById(R.id.imgPlay).performClick();
        MediaPlayer first = players.get(players.size() - 1);
        assertEquals(R.raw.in, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());
        assertEquals(R.drawable.img_c_pause, icon(list, 0));

        // Playing another row stops the first player and resets its icon, so only one sound plays
        // at a time.
        row(list, 1).findViewById(R.id.imgPlay).performClick();
        assertFalse(first.isPlaying());
        assertEquals(R.raw.in_1, shadowOf(players.get(players.size() - 1)).getSourceResId());
        assertEquals(R.drawable.img_c_play, icon(list, 0));
        assertEquals(R.drawable.img_c_pause, icon(list, 1));

        // Tapping the playing row again stops it and shows play.
        row(list, 1).findViewById(R.id.imgPlay).performClick();
        assertFalse(players.get(players.size() - 1).isPlaying());
        assertEquals(R.drawable.img_c_play, icon(list, 1));

        // 1 << 4 is 16: row 4 alone is checked.
        row(list, 4).findViewById(R.id.bRadio).performClick();
        assertEquals(1 << 4, checkedRows(list, R.id.bRadio));
        // A fresh instance must show the same row checked.
        sounds = Robolectric.buildActivity(SoundListActivity.class).setup().get();
        assertEquals(1 << 4, checkedRows(sounds.findViewById(R.id.rSoundList), R.id.bRadio));

        // a sound after a stopped one, then leaving: no player is left unreleased
        row(list, 2).findViewById(R.id.imgPlay).performClick();
        // Leaving must release every player, the last one started included; END is a player's
        // state after release.
        screen.pause().stop().destroy();
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    /**
     * Reads which drawable resource the play button's image was made from, so play and pause icons
     * can be told apart.
     */
    private static int icon(RecyclerView list, int position) {
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId();
    }
}

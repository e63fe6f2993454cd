/*
 * Runs the stopwatch screen on Robolectric's paused main looper and advances fake time, so the
 * display can be checked at exact moments. Preferences written before the activity is built give
 * it its colour, size and font. The timer then goes through start, pause, resume and stop, and a
 * last pass checks the pause and resume icon after a stop made while paused.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Stop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StopwatchTest {

    private static void letTimePass(long millis) {
        // Moves the looper clock forward and runs every task due in that span, the timer's delayed
        // ticks included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int icon(StopWatchActivity activity) {
        // The resource the pause/resume button's image was made from.
        return shadowOf(activity.bTPR.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startPauseResumeStopInTheChosenStyle() {
        // commit writes synchronously, so the values are in place when the activity reads them;
        // "ss" set to 1 picks the second entry of the font list.
        RuntimeEnvironment.getApplication().getSharedPreferences("Daa", Context.MODE_PRIVATE).edit()
                .putInt("color", Color.RED).putInt("tSize", 42).putInt("ss", 1).commit();
        StopWatchActivity activity = Robolectric.buildActivity(StopWatchActivity.class).setup().get();
        assertEquals(Color.RED, activity.ttData.getCurrentTextColor());
        // getTextSize is in pixels; dividing by scaledDensity gives back the 42 sp.
        assertEquals(42f, activity.ttData.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals("font/" + activity.arrayList.get(1), shadowOf(activity.ttData.getTypeface()).getFontDescription().getFamilyName());

        activity.bsTime.performClick();
        assertEquals(View.GONE, activity.bsTime.getVisibility());
        assertEquals(View.VISIBLE, activity.l1.getVisibility());
        letTimePass(2500);
        // The display is minutes.seconds in whole seconds: 2.5 s shows "00.02".
        assertEquals("00.02", activity.ttData.getText().toString());

        activity.bTPR.performClick();
        assertEquals(R.drawable.resume, icon(activity));
        letTimePass(5000);
        // Five paused seconds add nothing.
        assertEquals("00.02", activity.ttData.getText().toString());

        // resume goes on from the 2.5 s it was paused at
        activity.bTPR.performClick();
        assertEquals(R.drawable.pause, icon(activity));
        letTimePass(1000);
        // 2.5 + 1 = 3.5 s shows "00.03".
        assertEquals("00.03", activity.ttData.getText().toString());
        letTimePass(62000);
        // 62 s more gives 65.5 s, one minute and five seconds, shown as "01.05".
        assertEquals("01.05", activity.ttData.getText().toString());

        activity.bStopT.performClick();
        assertEquals("00.00", activity.ttData.getText().toString());
        assertEquals(View.VISIBLE, activity.bsTime.getVisibility());
        assertEquals(View.GONE, activity.l1.getVisibility());
        letTimePass(2000);
        // After stop, time passing no longer moves the display.
        assertEquals("00.00", activity.ttData.getText().toString());

        // stopped while paused: the next run shows pause, not resume
        activity.bsTime.performClick();
        activity.bTPR.performClick();
        activity.bStopT.performClick();
        activity.bsTime.performClick();
        // After pause, stop and a new start, the button shows pause again.
        assertEquals(R.drawable.pause, icon(activity));
    }
}

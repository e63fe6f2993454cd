/*
 * Checks under Robolectric that the home screen manages its interstitial ads, and that the
 * launcher entry and every home button lead to the right screens. A shadow on InterstitialAd puts
 * each instance in a static set when it is constructed and removes it on destroy, so a test can
 * count the ads alive at any moment. That set outlives single tests, so the ad test clears it
 * first. The second test resolves the launcher activity through the package manager, then walks
 * parallel arrays of button ids and expected activity classes, opening each screen and closing it
 * through its "Back" control.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al.SetAlarmActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.ClockSetting.ClockSettingActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.AlSettingActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Stop.StopWatchActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Wc.WcDataActivity;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Keeps the interstitials that are made and not yet destroyed. */
    @Implements(InterstitialAd.class)
    public static class TrackedInterstitial {
        /**
         * Static, so it is shared by every test in the JVM; it holds the real ad objects, one
         * entry per constructed ad still alive.
         */
        static final Set<InterstitialAd> live = new HashSet<>();
        @RealObject InterstitialAd real;

        @Implementation
        protected void __constructor__(Context context, String placement) {
            // Recorded before the library constructor runs, so an ad counts as live even if that
            // constructor throws.
            live.add(real);
            // Runs the library's own constructor with the same two arguments, so the ad behaves as
            // it would unshadowed, apart from being tracked.
            Shadow.invokeConstructor(InterstitialAd.class, real, ClassParameter.from(Context.class, context), ClassParameter.from(String.class, placement));
        }

        @Implementation
        protected void destroy() {
            live.remove(real);
            // Removes the ad from the set first, then runs the library's real destroy.
            Shadow.directlyOn(real, InterstitialAd.class, "destroy");
        }
    }

    /**
     * instrumentedPackages sends the ad class through Robolectric's instrumentation; without it a
     * class outside Android and the app would not pick up the shadow.
     */
    @Test
    @Config(shadows = TrackedInterstitial.class, instrumentedPackages = "com.facebook.ads.InterstitialAd")
    public void homeKeepsOneInterstitialPerButtonAndDestroysThemOnLeaving() {
        TrackedInterstitial.live.clear();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().resume();
        // A pause and resume adds no ads: the count stays at three, one per button, rather than
        // growing on each resume.
        assertEquals(3, TrackedInterstitial.live.size());
        home.get().findViewById(R.id.bMain).performClick();
        // A click on a button still leaves exactly three live.
        assertEquals(3, TrackedInterstitial.live.size());
        home.pause().stop().destroy();
        // Destroying the activity must destroy every ad it made.
        assertTrue(TrackedInterstitial.live.isEmpty());
    }

    @Test
    public void launcherStartsHomeAndEachButtonOpensItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(home instanceof MainActivity);

        int[] buttons = {R.id.bMain, R.id.bStopWatch, R.id.bSetAlarm, R.id.bSetting, R.id.bMainSetting};
        Class<?>[] screens = {WcDataActivity.class, StopWatchActivity.class, SetAlarmActivity.class,
                AlSettingActivity.class, ClockSettingActivity.class};
        // buttons[i] must open screens[i], so both arrays keep the same order and length.
        for (int i = 0; i < buttons.length; i++) {
            // performClick returns true only when a click listener is set, so a button with no
            // handler fails here.
            assertTrue(home.findViewById(buttons[i]).performClick());
            // Takes the oldest started intent off the queue, so each pass sees only the intent its
            // own click produced.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // the screen itself opens too, and its back control closes it
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            ArrayList<View> back = new ArrayList<>();
            // Matches views whose content description contains "Back"; get(0) throws when the
            // screen has none, which fails the test.
            screen.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            back.get(0).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}

/*
 * Measures elapsed time against SystemClock.elapsedRealtime, which keeps counting while the device
 * sleeps, and repaints through a runnable that re-posts itself on the main looper. Pausing stores
 * the elapsed time, and resuming moves base back by that amount, so the paused span is left out.
 * The text view and the tick listener are both optional and are served on the main thread.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Stop;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts elapsed time on the main thread and shows it as minutes.seconds ("00.00") in its text
 * view, ticking every 100 ms. Pause keeps the elapsed time and resume goes on from it.
 */
public class Stopwatch {

    public interface OnTickListener {
        void onTick(Stopwatch stopwatch);
    }

    private static final String TAG = "Stopwatch";
    private static final long TICK_MILLIS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView textView;
    private OnTickListener onTickListener;
    private boolean debugMode, started, paused;
    // While running: the clock reading at which the elapsed time was 0. While paused: the elapsed
    // time itself.
    private long base, pausedElapsed;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.onTickListener = onTickListener;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        started = true;
        paused = false;
        base = SystemClock.elapsedRealtime();
        log("started");
        handler.post(ticker);
    }

    public void pause() {
        if (!started || paused) {
            return;
        }
        handler.removeCallbacks(ticker);
        // Example: a stopwatch started at clock 1000 and paused at 5500 stores pausedElapsed 4500.
        pausedElapsed = SystemClock.elapsedRealtime() - base;
        paused = true;
        // Runs after paused is set, so the text shows the frozen value.
        tick();
        log("paused at " + pausedElapsed + " ms");
    }

    public void resume() {
        if (!paused) {
            return;
        }
        // Continuing the example: resumed at clock 10000, base becomes 5500, so the next tick
        // reads 4500 again and counts on from there.
        base = SystemClock.elapsedRealtime() - pausedElapsed;
        paused = false;
        log("resumed");
        handler.post(ticker);
    }

    public void stop() {
        // Stop leaves the last text shown and does not reset pausedElapsed; the next start sets
        // base anew.
        handler.removeCallbacks(ticker);
        started = false;
        paused = false;
        log("stopped");
    }

    private void tick() {
        long elapsed = paused ? pausedElapsed : SystemClock.elapsedRealtime() - base;
        // Whole seconds only, truncated: 125300 ms gives 125 s, shown as 02.05. Minutes past 99
        // widen the field rather than wrap.
        long totalSeconds = elapsed / 1000;
        if (textView != null) {
            textView.setText(String.format(Locale.US, "%02d.%02d", totalSeconds / 60, totalSeconds % 60));
        }
        if (onTickListener != null) {
            onTickListener.onTick(this);
        }
    }

    private void log(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }
}

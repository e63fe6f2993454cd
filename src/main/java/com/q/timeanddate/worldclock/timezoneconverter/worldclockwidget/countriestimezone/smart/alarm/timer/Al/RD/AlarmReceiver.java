/*
 * Reads the alarm settings again on each broadcast, so a switch changed after an alarm was
 * scheduled still applies when it fires.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al.RD;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter.SoundAdapter;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Utils.SPData;

/**
 * Goes off when a scheduled alarm fires: plays the chosen notification sound and vibrates, each
 * unless switched off in the alarm settings.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final long VIBRATE_MILLIS = 2000;

    @Override
    public void onReceive(Context context, Intent intent) {
        SPData spData = new SPData(context);
        // Both switches default to true, so before anything is saved an alarm both rings and
        // vibrates.
        if (spData.getBoolean(context, "s", true)) {
            // The stored index picks a resource from SoundAdapter.musicList; MediaPlayer.create
            // returns null when no player can be made, hence the check that follows.
            MediaPlayer mediaPlayer = MediaPlayer.create(context, SoundAdapter.musicList[spData.getInt()]);
            if (mediaPlayer != null) {
                // The receiver keeps no reference to the player, so the player releases itself
                // once the sound has played to its end.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        }
        if (spData.getBoolean(context, "v", true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_MILLIS);
        }
    }
}

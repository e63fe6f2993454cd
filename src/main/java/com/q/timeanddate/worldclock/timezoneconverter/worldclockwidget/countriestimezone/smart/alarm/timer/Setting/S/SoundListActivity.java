/*
 * Lists sounds through SoundAdapter, which receives this activity, and previews them with a single
 * MediaPlayer owned by the activity. playMixes and pauseMixes are the public entry points for
 * starting and stopping a preview. onPause stops playback, sets SoundAdapter.selectedMixes to -1
 * and redraws the rows. onDestroy releases the player and the banner.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.S;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter.SoundAdapter;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;

public class SoundListActivity extends AppCompatActivity {
    public RecyclerView rSoundList;
    public SoundAdapter adapter;
    /**
     * At most one player exists, because playMixes releases the old one before creating another
     * and onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;
    private AdView adViewBanner;

    public void loadFbBanner(Activity activity, LinearLayout llBannerad) {
        adViewBanner = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adViewBanner.loadAd();
        adViewBanner.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }
        });

        llBannerad.addView(adViewBanner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_list);
        getSupportActionBar().hide();

        rSoundList = findViewById(R.id.rSoundList);


        adapter = new SoundAdapter(this);


        rSoundList.setHasFixedSize(true);
        rSoundList.setLayoutManager(new LinearLayoutManager(this));
        rSoundList.setAdapter(adapter);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        loadFbBanner(this, adContainer);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any sound that is still playing when the screen is destroyed, and frees the
        // player and the banner.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        adViewBanner.destroy();
    }
    @Override
    public void onPause(){
        super.onPause();
        // Sets the static selection shared with SoundAdapter to -1 on every pause, whether or not
        // a sound was playing. The rows are redrawn only when a player exists.
        SoundAdapter.selectedMixes = -1;
        if (mediaPlayer != null) {
            // stop without release keeps the player object, so playMixes or onDestroy can release
            // it later.
            mediaPlayer.stop();
            adapter.notifyDataSetChanged();
        }
    }

    public void pauseMixes() {
        // The isPlaying check leaves an already stopped player alone. Unlike playMixes, this keeps
        // the player and does not redraw the list.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * path is a raw resource id. Only one sound plays at a time: the previous player, playing or
     * not, is stopped and released before a new one is created.
     */
    public void playMixes(int path) {

        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            // create returns null when the resource cannot be opened, and the next call then
            // throws and is caught and printed below.
            mediaPlayer = MediaPlayer.create(this, path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            mediaPlayer.start();
            // Redraws the rows after playback starts so they can show the new state.
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void imgBack(View view) {
        onBackPressed();
    }
}

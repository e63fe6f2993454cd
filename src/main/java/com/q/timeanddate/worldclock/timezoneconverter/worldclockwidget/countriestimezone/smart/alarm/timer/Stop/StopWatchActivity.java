/*
 * Runs a stopwatch with start, pause/resume and stop controls; its time text is styled from saved
 * preferences and shown above a banner ad. onCreate creates the Stopwatch, hands it the time
 * TextView and applies the stored size, colour and font. It then wires the three buttons: start
 * shows the l1 control row, stop hides it again and resets the text, and the middle button toggles
 * pause and resume. The font is chosen by an index into the same font asset listing that
 * TextStyleListActivity shows.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Stop;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class StopWatchActivity extends AppCompatActivity implements Stopwatch.OnTickListener {
    public ImageView bsTime, bStopT, bTPR;
    public TextView ttData;

    /**
     * Created in onCreate and driven only by the button listeners; its started and paused flags
     * decide what the middle button does.
     */
    public Stopwatch stopwatch;

    public LinearLayout l1;
    public SharedPreferences sharedpreferences;
    public String[] font_list;
    public ArrayList<String> arrayList = new ArrayList<>();
    public Typeface tf = null;

    public Button bTLap;
    private AdView adview;

    public void loadFbBanner(final Activity activity, LinearLayout llcontainer) {
        adview = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adview.loadAd();
        adview.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        llcontainer.addView(adview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_watch);
        getSupportActionBar().hide();


        // The private preferences file "Daa" holds the text size, colour and font index read
        // below; each has a default when unset.
        sharedpreferences = getSharedPreferences("Daa", Context.MODE_PRIVATE);

        ttData = findViewById(R.id.ttData);
        bsTime = findViewById(R.id.bsTime);
        bStopT = findViewById(R.id.bStopT);
        bTPR = findViewById(R.id.bTPR);
        bTLap = findViewById(R.id.bTLap);
        l1 = findViewById(R.id.l1);

        stopwatch = new Stopwatch();
        stopwatch.setDebugMode(true);
        stopwatch.setTextView(ttData);
        stopwatch.setOnTickListener(this);

        int setTSize = sharedpreferences.getInt("tSize", 20);
        int setColor = sharedpreferences.getInt("color", Color.BLACK);
        ttData.setTextColor(setColor);
        // The int is taken as a size in sp, so the default 20 means 20sp and scales with the
        // user's font size setting.
        ttData.setTextSize(setTSize);

        try {
            font_list = getAssets().list("font");
        } catch (IOException e) {
        }
        arrayList.addAll(Arrays.asList(font_list));

        // ss is a position in the asset listing: the default 0 picks the first listed font and a
        // stored 2 picks the third. The list must be built first, and the index must be below its
        // size or get throws.
        int setss = sharedpreferences.getInt("ss", 0);
        tf = Typeface.createFromAsset(getAssets(), "font/" + arrayList.get(setss));
        ttData.setTypeface(tf);

        bsTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bsTime.setVisibility(View.GONE);
                l1.setVisibility(View.VISIBLE);
                // Starts only from the stopped state; a watch already started is left as it is.
                if (!stopwatch.isStarted()) {
                    stopwatch.start();

                }
            }
        });

        bStopT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bsTime.setVisibility(View.VISIBLE);
                l1.setVisibility(View.GONE);
                stopwatch.stop();
                // Resets the visible text at once instead of waiting for a tick, and the icon
                // for the next start, which runs.
                ttData.setText("00.00");
                bTPR.setImageResource(R.drawable.pause);
            }
        });

        bTPR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Running and not paused means pause, and paused means resume; if the watch is
                // stopped, neither branch runs and the tap does nothing.
                if (stopwatch.isStarted() && !stopwatch.isPaused()) {
                    stopwatch.pause();
                    bTPR.setImageResource(R.drawable.resume);
                } else if (stopwatch.isPaused()) {
                    stopwatch.resume();
                    bTPR.setImageResource(R.drawable.pause);
                }
            }
        });

        LinearLayout banner_container = findViewById(R.id.banner_container);
        loadFbBanner(StopWatchActivity.this, banner_container);

    }

    @Override
    public void onDestroy() {
        // The banner holds this activity, so it goes with it.
        adview.destroy();
        super.onDestroy();
    }

    public void imgBack(View view) {
        onBackPressed();
    }

    /**
     * Left empty: the activity registers for ticks but adds nothing of its own to each one.
     */
    @Override
    public void onTick(Stopwatch stopwatch) {

    }
}

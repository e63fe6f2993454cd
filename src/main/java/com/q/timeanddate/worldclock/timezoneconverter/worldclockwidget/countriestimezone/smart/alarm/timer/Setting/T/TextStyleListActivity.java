/*
 * Shows every file name in the font asset folder as a vertical list, with a banner ad below it.
 * onCreate reads the folder listing into arrayList and hands that list to FontAdapter for the
 * RecyclerView, then builds the banner, which onDestroy releases.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.T;

import android.app.Activity;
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
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter.FontAdapter;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class TextStyleListActivity extends AppCompatActivity {
    /**
     * Names of the font assets, in the order the asset listing returns them; FontAdapter receives
     * this same list object.
     */
    public ArrayList<String> arrayList = new ArrayList<>();
    public String[] font_list;
    public RecyclerView rFontList;
    private AdView adview;


    /**
     * Creates a 50dp-high banner whose placement id comes from the fb_banner string resource,
     * starts its load and appends it to the given container, keeping it in adview so onDestroy can
     * release it.
     */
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
        setContentView(R.layout.activity_text_style_list);
        getSupportActionBar().hide();

        rFontList = findViewById(R.id.rFontList);

        try {
            // Returns bare file names without the folder prefix; StopWatchActivity adds "font/"
            // itself when it opens one.
            font_list = getAssets().list("font");
        } catch (IOException e) {
        }
        arrayList.addAll(Arrays.asList(font_list));

        FontAdapter fontAdapter = new FontAdapter(TextStyleListActivity.this, arrayList);
        // Fixed size tells the RecyclerView that adapter changes never alter its own bounds, so it
        // can skip re-measuring itself for them.
        rFontList.setHasFixedSize(true);
        rFontList.setLayoutManager(new LinearLayoutManager(TextStyleListActivity.this));
        rFontList.setAdapter(fontAdapter);

        LinearLayout banner_container = findViewById(R.id.banner_container);
        loadFbBanner(TextStyleListActivity.this, banner_container);
    }


    @Override
    public void onDestroy() {
        // The banner holds this activity, so it goes with it.
        adview.destroy();
        super.onDestroy();
    }

    /**
     * Public with a single View parameter so a layout's onClick attribute can bind to it; it
     * behaves like the system back key.
     */
    public void imgBack(View view) {
        onBackPressed();
    }
}

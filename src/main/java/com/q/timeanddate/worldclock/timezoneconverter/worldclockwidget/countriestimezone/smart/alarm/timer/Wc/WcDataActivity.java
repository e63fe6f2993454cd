/*
 * Shows the saved favourite zones in a list, and the add button opens MainListDataActivity. On
 * creation it refills the shared list of all zones from RAKTA_WORLD_CLOCK_Helper and adds a banner
 * ad. On every resume it rereads the favourites into RAKTA_WORLD_CLOCK_Constant.alfav and puts a
 * fresh FavListAdapter on them. The banner view is kept in a field so that onDestroy can reach it.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Wc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter.FavListAdapter;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.H.RAKTA_WORLD_CLOCK_Helper;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.MList.MainListDataActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U.RAKTA_WORLD_CLOCK_Constant;

/**
 * World clock screen: the saved favourites with their clocks, and the way to the list of all zones.
 */
public class WcDataActivity extends AppCompatActivity {
    public RecyclerView rClockListData;
    public ImageView bAdd;
    private AdView adViewBanner;

    public void loadFbBanner(Activity activity, LinearLayout llBannerad) {
        // The placement ID comes from the fb_banner string resource, and the banner is 50 dp high.
        adViewBanner = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adViewBanner.loadAd();
        adViewBanner.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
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
        setContentView(R.layout.activity_wc_data);
        getSupportActionBar().hide();
        rClockListData = findViewById(R.id.rClockListData);
        bAdd = findViewById(R.id.bAdd);

        // MainListDataActivity shows this shared list of all zones.
        RAKTA_WORLD_CLOCK_Constant.allist.clear();
        // Cleared first, so creating the activity again, as after a configuration change, does not
        // add every zone a second time.
        RAKTA_WORLD_CLOCK_Constant.allist.addAll(RAKTA_WORLD_CLOCK_Helper.getAllData(this));

        // The layout manager is set once here, while the adapter is replaced in onResume.
        rClockListData.setLayoutManager(new LinearLayoutManager(this));
        bAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WcDataActivity.this, MainListDataActivity.class));
            }
        });

        loadFbBanner(this, (LinearLayout) findViewById(R.id.banner_container));
    }

    /**
     * Reloads the favourites each time, so changes made in the list of all zones show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Assigns a new list object to alfav rather than refilling the old one, so code still
        // holding the earlier list sees the earlier contents.
        RAKTA_WORLD_CLOCK_Constant.alfav = RAKTA_WORLD_CLOCK_Helper.getFavData(this);
        // A new adapter each time, so no change notifications are needed.
        rClockListData.setAdapter(new FavListAdapter(this, RAKTA_WORLD_CLOCK_Constant.alfav));
    }

    @Override
    public void onDestroy() {
        // The banner holds this activity, so it goes with it.
        adViewBanner.destroy();
        super.onDestroy();
    }

    public void imgBack(View view) {
        // Takes a View so it can serve as a click handler, and behaves as the back key.
        onBackPressed();
    }
}

/*
 * Shows the static list RAKTA_WORLD_CLOCK_Constant.allist in a vertical RecyclerView through
 * MainListAdapter, with a 50 dp high banner ad appended to the banner container below it. onCreate
 * builds the list first and then the banner, and onDestroy frees the banner, so loadFbBanner must
 * have run before the activity is destroyed.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.MList;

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
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter.MainListAdapter;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U.RAKTA_WORLD_CLOCK_Constant;

public class MainListDataActivity extends AppCompatActivity {
    public RecyclerView rMainListData;
    /**
     * Set only by loadFbBanner during onCreate, and read by onDestroy, which expects it to be
     * non-null.
     */
    private AdView adViewBanner;

    /**
     * Builds the banner from the placement id in the fb_banner string resource, starts its load
     * and appends the view to llBannerad, keeping the reference in adViewBanner so onDestroy can
     * free it.
     */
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
        setContentView(R.layout.activity_main_list_data);
        // Assumes the theme provides an action bar, because getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().hide();
        rMainListData = findViewById(R.id.rMainListData);
        // The rows come from the static allist, so that list must be filled before this screen
        // opens.
        MainListAdapter adapter = new MainListAdapter(this, RAKTA_WORLD_CLOCK_Constant.allist);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // relayout of itself.
        rMainListData.setHasFixedSize(true);
        rMainListData.setLayoutManager(new LinearLayoutManager(this));
        rMainListData.setAdapter(adapter);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        loadFbBanner(this, adContainer);
    }

    @Override
    public void onDestroy() {
        // The banner holds this activity, so it goes with it.
        adViewBanner.destroy();
        super.onDestroy();
    }

    /**
     * The View parameter matches the signature android:onClick requires, and the method acts as
     * the system back action.
     */
    public void imgBack(View view) {
        onBackPressed();
    }
}

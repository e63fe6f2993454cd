/*
 * Serves as the home screen, where five image buttons each open another screen, and shows ads
 * along the way. The world-clock, set-alarm and clock-setting buttons each start their screen and
 * then try to show their own interstitial slot; the stopwatch and alarm-setting buttons only
 * navigate. A banner is created and attached in onCreate. The three interstitials are rebuilt on
 * every onResume and destroyed with the banner in onDestroy. Those four ad fields are the only
 * state the callbacks share.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Al.SetAlarmActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.ClockSetting.ClockSettingActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.AlSettingActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Stop.StopWatchActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Wc.WcDataActivity;

public class MainActivity extends AppCompatActivity  {

    /**
     * These are public and assigned only in onCreate, so they are null before setContentView and
     * the lookups have run.
     */
    public ImageView bMain,bStopWatch,bSetAlarm,bSetting,bMainSetting;
    /**
     * There is one slot per ad-showing button. Each stays null until the first onResume calls its
     * LOADINT method, and every later load swaps in a fresh instance.
     */
    private InterstitialAd interstitialAd1,interstitialAd2,interstitialAd3;
    /**
     * loadFbBanner sets this field, and onDestroy destroys it.
     */
    private com.facebook.ads.AdView adView;
    /**
     * When no loaded ad is ready, the stale instance is destroyed and a new load starts, so nothing
     * shows on this click; a later click can show it once loading finishes.
     */
    private void showInterstitial1() {
        if (interstitialAd1 == null || !interstitialAd1.isAdLoaded()) {
            LOADINT1();
            return;
        }
        if (interstitialAd1.isAdInvalidated()) {
            return;
        }
        interstitialAd1.show();
    }

    /**
     * This repeats showInterstitial1's checks for slot 2, which the set-alarm button uses.
     */
    private void showInterstitial2() {
        if (interstitialAd2 == null || !interstitialAd2.isAdLoaded()) {
            LOADINT2();
            return;
        }
        if (interstitialAd2.isAdInvalidated()) {
            return;
        }
        interstitialAd2.show();
    }

    /**
     * This repeats showInterstitial1's checks for slot 3, which the clock-setting button uses.
     */
    private void showInterstitial3() {
        if (interstitialAd3 == null || !interstitialAd3.isAdLoaded()) {
            LOADINT3();
            return;
        }
        if (interstitialAd3.isAdInvalidated()) {
            return;
        }
        interstitialAd3.show();
    }
    /**
     * The listener callbacks are empty on purpose; readiness is polled through isAdLoaded() in
     * showInterstitial1 instead. All three slots load the same fb_interstitial placement.
     */
    public void LOADINT1() {
        // The old instance is destroyed before the field is overwritten, because once replaced it
        // has no reference left for onDestroy to reach.
        if (interstitialAd1 != null) interstitialAd1.destroy();
        // Each load builds a new ad bound to this activity as its context, using the placement id
        // read from the fb_interstitial string resource.
        interstitialAd1 = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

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

        };
        // Loading runs asynchronously, so isAdLoaded() stays false right after this call and only
        // becomes true once a fill arrives.
        interstitialAd1.loadAd(
                interstitialAd1
                        .buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }
    /**
     * This does the same as LOADINT1, for slot 2.
     */
    public void LOADINT2() {
        if (interstitialAd2 != null) interstitialAd2.destroy();
        interstitialAd2 = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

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

        };
        interstitialAd2.loadAd(
                interstitialAd2
                        .buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }
    /**
     * This does the same as LOADINT1, for slot 3.
     */
    public void LOADINT3() {
        if (interstitialAd3 != null) interstitialAd3.destroy();
        interstitialAd3 = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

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

        };
        interstitialAd3.loadAd(
                interstitialAd3
                        .buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }
    /**
     * The method builds a 50-high banner for the fb_banner placement, starts its load and adds the
     * view to adContainer at once. The view therefore sits in the layout before any ad content
     * arrives. A second call would overwrite adView without destroying the earlier banner.
     */
    public void loadFbBanner(Activity mActivity, LinearLayout adContainer) {

        // Instantiate an AdView object.
        adView = new com.facebook.ads.AdView(mActivity, mActivity.getString(R.string.fb_banner),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Request an ad
        adView.loadAd();

        AdListener adListener = new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        };

        adView.buildLoadAdConfig().withAdListener(adListener);

        // Add the ad view to your activity layout
        adContainer.addView(adView);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        // Each id must exist in activity_main; otherwise findViewById returns null and the
        // setOnClickListener call below throws.
        bMain=findViewById(R.id.bMain);
        bStopWatch=findViewById(R.id.bStopWatch);
        bSetAlarm=findViewById(R.id.bSetAlarm);
        bSetting=findViewById(R.id.bSetting);
        bMainSetting=findViewById(R.id.bMainSetting);


        bMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The target screen is started first, so navigation always happens whether or not
                // an interstitial is ready. The ad call cannot block it or cancel it.
                Intent i = new Intent(MainActivity.this, WcDataActivity.class);
                startActivity(i);
                showInterstitial1();
            }
        });
        // The stopwatch button only navigates and has no ad slot.
        bStopWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, StopWatchActivity.class);
                startActivity(i);
            }
        });
        // The set-alarm button uses interstitial slot 2.
        bSetAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                Intent i = new Intent(MainActivity.this, SetAlarmActivity.class);
                startActivity(i);
                showInterstitial2();
            }
        });
        // The alarm-setting button only navigates and has no ad slot.
        bSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, AlSettingActivity.class);
                startActivity(i);
            }
        });
        // The clock-setting button uses interstitial slot 3.
        bMainSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, ClockSettingActivity.class);
                startActivity(i);
                showInterstitial3();
            }
        });
        // The cast requires banner_container in activity_main to be a LinearLayout; any other view
        // type throws ClassCastException. Running this in onCreate is what guarantees adView is
        // set before onDestroy.
        loadFbBanner(this, (LinearLayout) findViewById(R.id.banner_container));
        
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen rebuilds all three interstitials, destroying any that had
        // already loaded, so a click right after resuming usually finds nothing loaded.
        LOADINT1();
        LOADINT2();
        LOADINT3();
    }

    @Override
    public void onDestroy() {
        // The ads hold this activity, so they go with it. The interstitials exist once it has
        // resumed.
        if (interstitialAd1 != null) interstitialAd1.destroy();
        if (interstitialAd2 != null) interstitialAd2.destroy();
        if (interstitialAd3 != null) interstitialAd3.destroy();
        // No null check is needed, because onCreate always reaches loadFbBanner unless it throws
        // earlier.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * The single View parameter is the signature Android needs for a method named in a layout's
     * android:onClick. The method only delegates to the back action, which by default finishes
     * this screen.
     */
    public void imgBack(View view) {
        onBackPressed();
    }

}

/*
 * Settings screen for the clock: two radio buttons select the clock type and a switch selects
 * whether seconds are shown. Each choice is written through RAKTA_WORLD_CLOCK_Sp under
 * RAKTA_WORLD_CLOCK_Constant.prefname and read back when the screen opens. A banner ad is placed
 * in the banner_container layout, and it is destroyed together with the activity.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.ClockSetting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Sp.RAKTA_WORLD_CLOCK_Sp;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U.RAKTA_WORLD_CLOCK_Constant;

public class ClockSettingActivity extends AppCompatActivity {

    /**
     * rAn stores clock type 0 and rRa stores clock type 1; sVSS holds the seconds setting.
     */
    public RadioButton rAn, rRa;
    public Switch sVSS;
    private AdView adView;

    public void loadFbBanner(final Activity context, LinearLayout ll) {
        // The banner's placement ID comes from the fb_banner string resource, and the banner is 50
        // dp high.
        adView = new AdView(context, context.getString(R.string.fb_banner),
                AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        adView.buildLoadAdConfig().withAdListener(adListener);
        // Adding the banner to the given container is what makes it show on screen.
        ll.addView(adView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_setting);

        getSupportActionBar().hide();

        rAn = findViewById(R.id.rAn);
        rRa = findViewById(R.id.rRa);
        sVSS = findViewById(R.id.sVSS);

        // The radio listeners are attached before the initial check below, so restoring the choice
        // writes the same type back. A stored value other than 0 checks rRa, which then saves 1.
        rAn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    RAKTA_WORLD_CLOCK_Sp.saveInt(ClockSettingActivity.this, RAKTA_WORLD_CLOCK_Constant.prefname, RAKTA_WORLD_CLOCK_Constant.clocktype, 0);
            }
        });
        rRa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    RAKTA_WORLD_CLOCK_Sp.saveInt(ClockSettingActivity.this, RAKTA_WORLD_CLOCK_Constant.prefname, RAKTA_WORLD_CLOCK_Constant.clocktype, 1);
            }
        });

        if (RAKTA_WORLD_CLOCK_Sp.getInt(ClockSettingActivity.this, RAKTA_WORLD_CLOCK_Constant.prefname, RAKTA_WORLD_CLOCK_Constant.clocktype) == 0)
            rAn.setChecked(true);
        else
            rRa.setChecked(true);

        boolean seconds = RAKTA_WORLD_CLOCK_Sp.getBoolean(ClockSettingActivity.this, RAKTA_WORLD_CLOCK_Constant.prefname, RAKTA_WORLD_CLOCK_Constant.seconds);
        // The switch is restored before its listener is attached, so loading the saved value does
        // not write it again.
        sVSS.setChecked(seconds);
        sVSS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RAKTA_WORLD_CLOCK_Sp.saveBoolean(ClockSettingActivity.this, RAKTA_WORLD_CLOCK_Constant.prefname, RAKTA_WORLD_CLOCK_Constant.seconds, isChecked);
            }
        });

        LinearLayout ll = findViewById(R.id.banner_container);
        // Must run after setContentView, because findViewById needs the inflated layout to return
        // the container.
        loadFbBanner(ClockSettingActivity.this, ll);
    }

    @Override
    public void onDestroy() {
        // The banner holds this activity, so it goes with it.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Takes a View, so it fits the signature of a click handler, and it acts like the back key.
     */
    public void imgBack(View view) {
        onBackPressed();
    }
}

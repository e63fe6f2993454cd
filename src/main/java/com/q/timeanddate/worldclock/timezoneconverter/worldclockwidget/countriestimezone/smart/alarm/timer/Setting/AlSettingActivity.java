/*
 * Settings screen that keeps a colour ("color"), a text size ("tSize") and a font index ("ss") in
 * the private "Daa" preferences, and vibration ("v") and sound ("s") flags through SPData. It
 * previews the chosen font on a label. Tapping the text-style or sound row opens
 * TextStyleListActivity or SoundListActivity and then tries to show one of two interstitials.
 * onCreate wires the views and the banner. onResume reloads both interstitials and the font each
 * time the screen returns, and onDestroy frees all three ads.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.S.SoundListActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Setting.T.TextStyleListActivity;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Utils.SPData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import yuku.ambilwarna.AmbilWarnaDialog;

public class AlSettingActivity extends AppCompatActivity {
    public LinearLayout llTextStyle;
    public TextView ttS;
    public SharedPreferences sharedpreferences;
    public Switch setVibration, setSound;
    /**
     * Holds font file names from the assets font folder, and the position stored under "ss"
     * selects one of them, counting from the first name listed.
     */
    public ArrayList<String> arrayList = new ArrayList<>();
    public SeekBar SeekTextSize;
    public Typeface tf = null;
    public String[] font_list;
    public LinearLayout llColor;
    private InterstitialAd interstitialAd1;
    private InterstitialAd interstitialAd2;
    private AdView adViewBanner;
    public ImageView img_color;
    public SPData wp;
    public LinearLayout llSound;

    /**
     * Shows the first interstitial only if it has finished loading. Otherwise it destroys the
     * instance and starts a new load, so nothing appears on this tap. A loaded but invalidated ad
     * is neither shown nor reloaded.
     */
    private void showInterstitial1() {
        if (this.interstitialAd1 == null || !this.interstitialAd1.isAdLoaded()) {
            LOADINT1();
        } else if (this.interstitialAd1.isAdInvalidated()) {
        } else {
            this.interstitialAd1.show();
        }
    }

    /**
     * Same rules as showInterstitial1, for the second interstitial.
     */
    private void showInterstitial2() {
        if (this.interstitialAd2 == null || !this.interstitialAd2.isAdLoaded()) {
            LOADINT2();
        } else if (this.interstitialAd2.isAdInvalidated()) {
        } else {
            this.interstitialAd2.show();
        }
    }

    /**
     * Each call destroys interstitialAd1, replaces it with a new instance and starts loading it;
     * none of the listener callbacks do anything.
     */
    public void LOADINT1() {
        if (this.interstitialAd1 != null) this.interstitialAd1.destroy();
        // The ad is created with this activity as its context, which is why onDestroy destroys it.
        this.interstitialAd1 = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        this.interstitialAd1.loadAd(this.interstitialAd1.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(final Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Works like LOADINT1 for interstitialAd2. Both use the same fb_interstitial placement, so the
     * two slots are independent loads of one placement.
     */
    public void LOADINT2() {
        if (this.interstitialAd2 != null) this.interstitialAd2.destroy();
        this.interstitialAd2 = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        this.interstitialAd2.loadAd(this.interstitialAd2.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(final Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Builds a 50 dp banner from the fb_banner placement, starts its load and appends it to
     * llBannerad. adViewBanner keeps the reference that onDestroy needs to free it.
     */
    public void loadFbBanner(Activity activity, LinearLayout llBannerad) {
        this.adViewBanner = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adViewBanner.loadAd();
        adViewBanner.buildLoadAdConfig().withAdListener(new AdListener() {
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
                // Ad impression logged callback
            }
        });
        llBannerad.addView(adViewBanner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_setting);
        getSupportActionBar().hide();
        // Colour, text size and font index are read from the private "Daa" file, while vibration
        // and sound go through SPData instead.
        this.sharedpreferences = getSharedPreferences("Daa", Context.MODE_PRIVATE);
        this.ttS = findViewById(R.id.ttS);
        this.llTextStyle = findViewById(R.id.llTextStyle);
        this.llColor = findViewById(R.id.llColor);
        this.img_color = findViewById(R.id.img_color);
        this.SeekTextSize = findViewById(R.id.SeekTextSize);
        this.setVibration = findViewById(R.id.setVibration);
        this.setSound = findViewById(R.id.setSound);
        this.llSound = findViewById(R.id.llSound);
        this.wp = new SPData(this);

        // With no stored colour the swatch starts black, the same default the picker opens with.
        int myColor = this.sharedpreferences.getInt("color", Color.BLACK);
        this.img_color.setBackgroundColor(myColor);
        this.llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The colour is read again on each tap instead of reusing myColor, so the picker
                // opens on the last colour saved by an earlier onOk.
                int mColor = AlSettingActivity.this.sharedpreferences.getInt("color", Color.BLACK);
                new AmbilWarnaDialog(AlSettingActivity.this, mColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        //cancel bottun click
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {

                        // commit writes before it returns, so the new colour is stored before the
                        // swatch changes, and a cancelled dialog leaves both untouched.
                        SharedPreferences.Editor editor = AlSettingActivity.this.sharedpreferences.edit();
                        editor.putInt("color", color);
                        editor.commit();
                        AlSettingActivity.this.img_color.setBackgroundColor(color);


                    }
                }).show();
            }
        });
        // Text size defaults to 20 and is stored as the bar's raw progress value with no scaling,
        // and setProgress clamps a stored value that lies outside the bar's range.
        int textSize = this.sharedpreferences.getInt("tSize", 20);
        this.SeekTextSize.setProgress(textSize);
        this.SeekTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is saved only when the finger lifts, so a drag from 20 to 35 stores 35
                // once instead of on every step.
                SharedPreferences.Editor editor = AlSettingActivity.this.sharedpreferences.edit();
                editor.putInt("tSize", seekBar.getProgress());
                editor.commit();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }
        });
        this.llTextStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial call comes after startActivity, and when no ad is loaded the
                // tap only starts a fresh load for a later tap.
                Intent intent = new Intent(AlSettingActivity.this, TextStyleListActivity.class);
                AlSettingActivity.this.startActivity(intent);
                AlSettingActivity.this.showInterstitial1();
            }
        });
        // Both flags default to true when nothing has been stored yet, so vibration and sound
        // start switched on.
        this.setVibration.setChecked(this.wp.getBoolean(this, "v", true));
        this.setSound.setChecked(this.wp.getBoolean(this, "s", true));
        // The listeners are attached after the initial setChecked calls, so restoring the stored
        // state does not write it straight back, and each later toggle is saved at once under "v"
        // or "s".
        this.setVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlSettingActivity.this.wp.putBoolean(AlSettingActivity.this, "v", isChecked);
            }
        });
        this.setSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlSettingActivity.this.wp.putBoolean(AlSettingActivity.this, "s", isChecked);
            }
        });
        this.llSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AlSettingActivity.this, SoundListActivity.class);
                AlSettingActivity.this.startActivity(intent);
                // Follows the same pattern as the text-style row but uses the second interstitial,
                // so each row has its own preloaded ad.
                AlSettingActivity.this.showInterstitial2();
            }
        });
        LinearLayout adContainer = findViewById(R.id.banner_container);
        loadFbBanner(this, adContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both interstitials are rebuilt on every resume, including the return from
        // TextStyleListActivity or SoundListActivity, so an ad shown on one tap is replaced by a
        // fresh load for the next.
        LOADINT1();
        LOADINT2();
        try {
            // AssetManager.list returns the names directly under assets/font without the folder
            // prefix, which is added back when the typeface is created.
            this.font_list = getAssets().list("font");
        } catch (IOException e) {
        }
        this.arrayList.addAll(Arrays.asList(this.font_list));
        // The index stored under "ss" must be below the number of listed fonts. For example, an
        // index of 2 loads "font/" followed by the third listed name.
        this.tf = Typeface.createFromAsset(getAssets(), "font/" + this.arrayList.get(this.sharedpreferences.getInt("ss", 0)));
        this.ttS.setTypeface(this.tf);
    }

    @Override
    public void onDestroy() {
        // The ads hold this activity, so they go with it. The interstitials exist once it has
        // resumed.
        if (this.interstitialAd1 != null) this.interstitialAd1.destroy();
        if (this.interstitialAd2 != null) this.interstitialAd2.destroy();
        this.adViewBanner.destroy();
        super.onDestroy();
    }

    /**
     * The View parameter fits android:onClick, and the method behaves as the back button.
     */
    public void imgBack(View view) {
        onBackPressed();
    }

}

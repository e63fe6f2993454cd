/*
 * Shows the details of one place chosen elsewhere in the app: a locked map with a marker at its
 * coordinates, a live analog or digital clock in its time zone, its date there, and its text
 * fields and flag. onCreate reads the place from the static
 * RAKTA_WORLD_CLOCK_Constant.selectedData, so that field must be set before this activity starts.
 * The map is filled later, inside the getMapAsync callback, while the clock style and the seconds
 * option come from stored preferences. onDestroy releases the map view and the banner ad.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Show;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Been.RAKTA_WORLD_CLOCK_Data;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.CC.RAKTA_WORLD_CLOCK_DigitalClock;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.CV.RAKTA_WORLD_CLOCK_MyAnalog;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.R;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Sp.RAKTA_WORLD_CLOCK_Sp;
import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.U.RAKTA_WORLD_CLOCK_Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class ShowDataActivity extends AppCompatActivity {
    /**
     * Holds the current instant in the place's time zone; it is used only to format the date line.
     */
    public Calendar calendar;
    public MapView mapView;
    public GoogleMap gMap;
    public RAKTA_WORLD_CLOCK_Data data;
    public TextView tvdate,tvcountry,tvdiff,tvstate,tvlatlang,tvtimezone,tvoffset,tvcurrency,tvccode;
    public ImageView ivflag;
    public RAKTA_WORLD_CLOCK_MyAnalog analog;
    public RAKTA_WORLD_CLOCK_DigitalClock digital;
    private AdView adview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data);
        getSupportActionBar().hide();
        // Read once here; every later use, including the map callback that can run after onCreate
        // returns, goes through this field, so it must not be null.
        data = RAKTA_WORLD_CLOCK_Constant.selectedData;

        mapView = findViewById(R.id.map);
        // MapView needs each lifecycle step forwarded from its host; this one comes first, with
        // the saved state, before the map can be used.
        mapView.onCreate(savedInstanceState);
        tvdiff=findViewById(R.id.tvdiff);
        tvdate=findViewById(R.id.tvdate);
        tvcountry=findViewById(R.id.tvcountry);
        tvstate=findViewById(R.id.tvstate);
        tvlatlang=findViewById(R.id.tvlatlang);
        tvtimezone=findViewById(R.id.tvtimezone);
        tvoffset=findViewById(R.id.tvoffset);
        tvcurrency=findViewById(R.id.tvcurrency);
        tvccode=findViewById(R.id.tvcountrycode);
        analog=findViewById(R.id.particular_analog);
        digital=findViewById(R.id.particular_digital);
        ivflag =findViewById(R.id.particular_flag);

        // Resumed here because this class has no onResume override to forward that lifecycle step
        // later; onDestroy hands on the end.
        mapView.onResume();
        try {
            MapsInitializer.initialize(this);
        } catch (Exception e) {
        }
        // The callback runs on the main thread once the map is ready, which can be after onCreate
        // has finished, so the marker and camera may be set after the text fields below.
        mapView.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap googleMap) {

                gMap = googleMap;
                // Clearing first drops any marker already on the map, so only this place's marker
                // is shown.
                gMap.clear();

                LatLng currentLatLng = new LatLng(data.getLatitude(),data.getLongitude());

                gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                gMap.setMyLocationEnabled(false);
                gMap.getUiSettings().setMyLocationButtonEnabled(false);
                gMap.getUiSettings().setZoomControlsEnabled(false);
                gMap.getUiSettings().setZoomGesturesEnabled(false);
                // With all gestures off the map is a fixed picture: users cannot pan, zoom, tilt
                // or rotate it.
                gMap.getUiSettings().setAllGesturesEnabled(false);

                gMap.addMarker(new MarkerOptions().position(currentLatLng));

                // The zoom of 1 requested below is under this 2.7 floor, so the camera settles at
                // 2.7, centred on the marker.
                gMap.setMinZoomPreference(2.7f);

                gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 1));


            }
        });


        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so an unknown id shows
        // GMT time rather than failing.
        calendar = Calendar.getInstance(TimeZone.getTimeZone(data.getFullid()));

        // Stored clock style: 0 picks the analog clock and any other value the digital one;
        // showSec sets whether either shows seconds.
        int ct =RAKTA_WORLD_CLOCK_Sp.getInt(ShowDataActivity.this,RAKTA_WORLD_CLOCK_Constant.prefname,RAKTA_WORLD_CLOCK_Constant.clocktype);
        Boolean showSec =RAKTA_WORLD_CLOCK_Sp.getBoolean(ShowDataActivity.this,RAKTA_WORLD_CLOCK_Constant.prefname,RAKTA_WORLD_CLOCK_Constant.seconds);
        // Only one clock is visible at a time; the other is set to GONE so it takes no space in
        // the layout.
        if(ct == 0){
            analog.setTimeZone(data.getFullid());
            analog.setDialerColor(getResources().getColor(R.color.darkbg));
            analog.setHourColor(getResources().getColor(R.color.colorAccent));
            analog.setHMColor(getResources().getColor(R.color.colorAccent));
            analog.setSColor(getResources().getColor(R.color.white));
            analog.showSeconds(showSec);

            analog.setVisibility(View.VISIBLE);
            digital.setVisibility(View.GONE);
        }else{
            digital.setTimeZone(data.getFullid());
            digital.showSeconds(showSec);
            digital.setVisibility(View.VISIBLE);
            analog.setVisibility(View.GONE);
            digital.setHMTextColor(getResources().getColor(R.color.black));
            digital.setSecTextColor(getResources().getColor(R.color.black));
        }

        // The pattern gives full weekday and month names in the device locale, for example
        // "Monday, 5 June", for the date in the place's own time zone.
        SimpleDateFormat df = new SimpleDateFormat("EEEE, d MMMM");
        // Without this the formatter would use the device zone, and near midnight the date could
        // differ from the place's own day; for example, 23:30 in one zone is already the next day
        // in a zone two hours ahead.
        df.setTimeZone(calendar.getTimeZone());
        tvdate.setText(df.format(calendar.getTime()));
        // The remaining fields are shown exactly as the data object supplies them, with no
        // formatting here.
        tvdiff.setText(data.getDiff());
        tvcountry.setText(data.getCountry());
        tvstate.setText(data.getState());
        tvlatlang.setText(data.getLatlang());
        tvtimezone.setText(data.getTimezone());
        tvoffset.setText(data.getOffset());
        tvcurrency.setText(data.getCurrency());
        tvccode.setText(data.getCountrycode());
        ivflag.setImageBitmap(data.getFlag());

        LinearLayout banner_container = findViewById(R.id.banner_container);
        loadFbBanner(ShowDataActivity.this,banner_container);
    }


    /**
     * Same banner setup as in TextStyleListActivity: a 50dp banner with the fb_banner placement
     * id, loaded, appended to the container and kept in adview for onDestroy.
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
    public void onDestroy() {
        // The map and the banner hold this activity, so they go with it.
        mapView.onDestroy();
        adview.destroy();
        super.onDestroy();
    }

    /**
     * Takes a View so a layout onClick attribute can bind to it; it behaves like the back key.
     */
    public void imgBack(View view) {
        onBackPressed();
    }
}

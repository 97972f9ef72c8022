/*
 * Turns the phone's magnetic-field sensor into an on-screen meter: each reading's magnitude is
 * shown as a whole number and as a two-decimal scaled value, drives the rotation of a needle
 * image, starts or stops a beep, and picks a warning label. Readings only arrive between onResume,
 * which registers this activity as the listener, and onPause, which unregisters it. onCreate must
 * run first because it looks up the views, builds the shared DECIMAL_FORMATTER and creates the
 * first MediaPlayer that onSensorChanged relies on. A banner ad and an interstitial ad are loaded
 * in onCreate, and the interstitial is shown on up navigation if it has finished loading.
 */
package com.tallatra.emfdetector.emfmeter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Emf_Main_Activity extends AppCompatActivity implements SensorEventListener {

    private TextView value, valuesmall, bannertxt;
    /**
     * Start angle for the next needle animation; it holds the previous reading's magnitude so each
     * rotation continues from where the last one stopped instead of jumping back to 0.
     */
    private float currentDegree = 0f;

    AdView adView;
    InterstitialAd mInterstitialAd;

    ImageView iv;
    private SensorManager sensorManager;
    //Sound
    MediaPlayer media_Player;
    /**
     * Single raw sound resource; index 0 is used both for the first player in onCreate and for
     * re-creating the player after it has been released.
     */
    int [] beep = {R.raw.beep};




    /**
     * Up arrow handler: shows the interstitial only if its load has finished, then always closes
     * this screen; mInterstitialAd is assigned in onCreate, so it is set by the time the arrow can
     * be tapped.
     */
    @Override
    public boolean onSupportNavigateUp() {

        if (mInterstitialAd.isAdLoaded()) {
             mInterstitialAd.show();
        }
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Enables the up arrow whose taps reach onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        iv = findViewById(R.id.imageView);
        value = findViewById(R.id.value);
        // The custom font from assets is applied only to the large whole-number reading.
        value.setTypeface(Typeface.createFromAsset(getAssets(), "dottext.ttf"));
        valuesmall = findViewById(R.id.value_small) ;
        bannertxt = findViewById(R.id.banner_txt) ;
   media_Player = MediaPlayer.create(this,beep[0]);

   // US symbols with '.' as the separator keep the decimal point the same on every device locale;
   // "#.00" always prints two decimals and drops a leading zero, e.g. 15.7 becomes "15.70" and 0.5
   // becomes ".50".
   DecimalFormatSymbols decim=new DecimalFormatSymbols(Locale.US);
   decim.setDecimalSeparator('.');
        DECIMAL_FORMATTER = new DecimalFormat("#.00", decim);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        //Banner Adds
        adView = new AdView(this, getResources().getString(R.string.FAN_Banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        // The banner listener only logs load results; a failed banner leaves the container empty
        // and does not affect the meter.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.d("BannerAbout", "onError: " + error.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("BannerAbout", "onAdLoaded: Ad Loaded");

            }
        });
        adView.loadAd();


        //Facebook interstitial ads

        mInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.FAN_Interstitial));
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("Facebook Inter", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("FacebookInter", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FacebookInter", "Interstitial ad failed to load: " + adError.getErrorMessage());


            }
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("FacebookInter", "Interstitial ad is loaded and ready to be displayed!");



            }
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("FacebookInter", "Interstitial ad clicked!");
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("FacebookInter", "Interstitial ad impression logged!");
            }
        });
        mInterstitialAd.loadAd();
        }


    @Override
    protected void onResume() {
        super.onResume();
        // Registers at normal delay for the default magnetometer; paired with the unregister in
        // onPause so the sensor is not polled while the screen is hidden.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);}

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

        // Guards against events from any other sensor type reaching the meter logic.
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Euclidean magnitude of the three axis values (microtesla on Android), e.g. x=30,
            // y=40, z=0 gives 50.0.
            double intensity = Math.sqrt(x * x + y * y + z * z);
             // Truncated toward zero for the large display, so 50.9 shows as 50.
             int degree = (int) intensity;

            valuesmall.setText(DECIMAL_FORMATTER.format(intensity / 2.0));

            // A magnitude below 1 truncates to 0 and is treated as a missing sensor, replacing the
            // small reading with a message.
            if(degree==0){
              valuesmall.setText("Sensor Not Found!");
                valuesmall.setTextColor(Color.WHITE);
                valuesmall.setTextSize(15);
            }else {
                // The small reading is the magnitude divided by 3, e.g. 50.0 shows as "16.67".
                valuesmall.setText(DECIMAL_FORMATTER.format(intensity / 3.0));
                valuesmall.setTextSize(25);

            }

            String text = String.valueOf(degree);

            if (text != null) {
                value.setTextColor(Color.WHITE);
                value.setTextSize(40);
                value.setText(text);
            }

            // create a rotation animation from the last angle to the new one
            float newDegree =  (float) intensity;

            // Pivot points at 0.5 relative to the view itself rotate the image around its own
            // center.
            RotateAnimation ra = new RotateAnimation(
                    currentDegree,
                    newDegree,

                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

            // how long the animation will take place
            ra.setDuration(210);

            // keep the end state after the animation finishes
            ra.setFillAfter(true);

            // Start the animation
            iv.startAnimation(ra);
            // Saved so the next event animates from this angle.
            currentDegree = newDegree;
//Sound



            if(intensity > 70.0 && intensity < 140.0){
                // The beep plays only for magnitudes strictly between 70 and 140; the player is
                // re-created here because the stop branch below releases it and leaves the field
                // null.
                if(media_Player == null){
                    media_Player = MediaPlayer.create(this,beep[0]);
                }
                media_Player.start();
            }

            // At or below 60, or at or above 140, the player is stopped and released; nulling the
            // field is what lets the play branch above build a fresh player, since a released
            // MediaPlayer cannot be restarted.
            if(intensity <= 60.0 || intensity >= 140.0){
                if(media_Player != null){
                    media_Player.stop();
                    media_Player.release();
                    media_Player = null;
                }


            }


            //Labels
            if(intensity <45 ) {
               // Labels go by band: below 45, 45 to 60, above 70 up to 120, above 120 up to 140,
               // and above 140; e.g. a magnitude of 100 gives "POTENTIAL RADIATION DETECTED".
               bannertxt.setText("NO NEED TO WORRY");
           }

            else
                if(intensity >=45 && intensity <= 60 ) {
                bannertxt.setText("WEAK RADIATION DETECTED");

            }else if(intensity > 70 && intensity <=120  ) {
                bannertxt.setText("POTENTIAL RADIATION DETECTED");
           }
            else if(intensity > 120 && intensity <=140  ) {
                bannertxt.setText("HIGH POTENTIAL RADIATION DETECTED");
            }
            else if(intensity > 140  ) {
                bannertxt.setText("EXTREMELY HIGH RADIATIONS DETECTED");
            }
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player if one is still held; after the out-of-band branch it is already
        // null and nothing happens.
        if(media_Player != null){
            media_Player.release();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Static formatter shared by onSensorChanged; it is built in onCreate, which runs before
     * onResume registers the listener, so it is set before the first reading arrives.
     */
    public static DecimalFormat DECIMAL_FORMATTER;
}

/*
 * Shows a live magnetic-field reading from the device's magnetometer and turns it into text, two
 * progress bars, a warning banner and a beep. onCreate binds the views, builds the shared
 * two-decimal formatter and the beep player, and starts loading a banner ad and an interstitial
 * ad. onResume and onPause add and remove this activity as the magnetic sensor listener, so
 * onSensorChanged runs only while the screen is in the foreground. Each sensor event computes one
 * field magnitude and updates every widget from that number. The MediaPlayer field is shared by
 * onCreate, onSensorChanged and onDestroy, and each of them may create or release it.
 */
package com.tallatra.emfdetector.emfmeter;

import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The activity is also its own SensorEventListener, which is why `this` is passed to
 * registerListener and unregisterListener.
 */
@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class emf_Digital_Reading extends AppCompatActivity implements SensorEventListener {

    com.facebook.ads.AdView adView ;
    private TextView value;
    private TextView value_small_circle;
    private TextView value_small_horizontal;
    private TextView bannertxt;
    private SensorManager sensorManager;
    private float currentDegree = 0f;
    MediaPlayer media_Player;
    ProgressBar horizontal_progressbar,circle_progressbar ;
    /**
     * Public and static, so the formatter is rebuilt on every onCreate and shared with any other
     * code that reads it; the pattern always gives two decimals.
     */
    public static DecimalFormat DECIMAL_FORMATTER;
    InterstitialAd mInterstitialAd ;

    /**
     * Sound resources for the beep; only index 0 is used, both in onCreate and when the player is
     * created again in onSensorChanged.
     */
    int[] beep ={R.raw.beep
            };


    @Override
    public boolean onSupportNavigateUp() {

        // The interstitial is shown only if it has finished loading; either way the activity
        // finishes, so going up never waits for an ad.
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        }
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital__reading_);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        horizontal_progressbar = findViewById(R.id.progressBar) ;
        circle_progressbar = findViewById(R.id.circularProgressbar);
        value = findViewById(R.id.value);
        value.setTypeface(Typeface.createFromAsset(getAssets(),"dottext.ttf"));
        value_small_horizontal =findViewById(R.id.value_small);
        value_small_circle = findViewById(R.id.value_small_circle);
        bannertxt = findViewById(R.id.banner_txt);
        // Created up front so the first reading in the beep band can start it at once;
        // onSensorChanged may later release it and set it to null.
        media_Player = MediaPlayer.create(this,beep[0]);
        // Locale.US symbols with an explicit '.' separator keep the decimal point fixed, so 12.5
        // becomes "12.50" and not "12,50" on a comma locale.
        final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        otherSymbols.setDecimalSeparator('.');
        // With '#' as the integer part, values below one lose the leading zero: 0.4 formats as
        // ".40".
        DECIMAL_FORMATTER = new DecimalFormat("#.00", otherSymbols);


        // Only fetched here; the listener is attached in onResume, so no readings arrive before
        // the activity is visible.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);


        // Instantiate an AdView view
        adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.FAN_Banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("BannerAbout", "onError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("BannerAbout", "onAdLoaded: Ad Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Loading is asynchronous; its result only reaches the log through the listener above.
        adView.loadAd();


        mInterstitialAd = new InterstitialAd(emf_Digital_Reading.this, getResources().getString(R.string.FAN_Interstitial));
        // Set listeners for the Interstitial Ad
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
                // Ad error callback
                Log.e("FacebookInter", "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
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
        // This load may not have finished when the user navigates up, which is why
        // onSupportNavigateUp checks isAdLoaded first.
        mInterstitialAd.loadAd();



    }




    @Override
    protected void onResume() {
        super.onResume();


        // The same listener instance registered here is removed in onPause.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering stops sensor callbacks, and with them the beep and view updates, while the
        // activity is not in the foreground.
        sensorManager.unregisterListener(this);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

        // Only magnetic-field events are handled; events from any other sensor type are ignored.
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {


            float x = event.values[0]; // value of magnetic field in X axis
            float y = event.values[1]; // value of magnetic field in Y axis
            float z = event.values[2]; // value of magnetic field in Z axis




            // Magnitude of the field vector: x=30, y=40, z=0 gives sqrt(900+1600+0) = 50.0.
            double intensity=Math.sqrt (x * x
                    + y * y + z * z);











            // The small labels show half the magnitude with two decimals, so 50.0 displays as
            // "25.00".
            value_small_horizontal.setText(DECIMAL_FORMATTER.format(intensity / 2));
            value_small_circle.setText(DECIMAL_FORMATTER.format(intensity / 2));

            value_small_circle.setTextSize(18);
        // The cast truncates toward zero, so 50.9 shows as "50 μT".
        String text= String.valueOf((int)intensity);





                value.setTextSize(40);
                 value.setText(text+" μT") ;












           currentDegree = (float) intensity;





        // Band from 70 to 140, both ends excluded; start is called again on every event inside the
        // band, not only on entering it.
        if(intensity > 70.0 &&  intensity < 140.0) {
            //start sound
            if (media_Player == null) {
                // create the MediaPlayer
                media_Player = MediaPlayer.create(this, beep[0]);

            }
            media_Player.start();
        }
        // Outside that band the player is stopped and released; it is created again on return.
        if(intensity <= 70.0 || intensity >= 140.0) {
            //stop sound
            if (media_Player != null) {
                media_Player.stop();
                media_Player.release();
                media_Player = null;
            }
        }
        // The banner branches are checked independently; a value above 60 and at most 70 matches
        // none of them, so the previous reading's text stays, and exactly 140 falls in the HIGH
        // branch.
        if(intensity < 45){


            bannertxt.setText("NO NEED TO WORRY");


            //no sound
        }
        if(intensity >= 45.0 && intensity <= 60.0){


            bannertxt.setText("WEAK RADIATION DETECTED");

            //no sound
        }
        if(intensity > 70.0 && intensity <= 120.0){


            bannertxt.setText("POTENTIAL RADIATION DETECTED");
            //sound start
        }
        if(intensity > 120 && intensity <= 140){

            bannertxt.setText("HIGH POTENTIAL RADIATION DETECTED");

            //sound start
        }
            if(intensity > 140 ){

            bannertxt.setText("EXTREMELY HIGH RADIATIONS DETECTED");

        }


        // The cast binds before the division, so this is integer division: 50.0 gives 50/3 = 16.
        horizontal_progressbar.setProgress((int)intensity/3);
        circle_progressbar.setProgress((int)intensity/3);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player may already be null after a reading outside the beep band released it, so it
        // is released only if still held.
        if (media_Player != null) {
            media_Player.release();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

}

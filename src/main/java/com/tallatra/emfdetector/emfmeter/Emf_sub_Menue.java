/*
 * Sub-menu with two buttons: one opens Emf_Main_Activity and the other opens emf_Digital_Reading.
 * After each start call it shows the interstitial loaded in onCreate if that load has finished,
 * otherwise it only logs. Up navigation here just closes the screen without showing an ad, and the
 * banner only logs its load result.
 */
package com.tallatra.emfdetector.emfmeter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Emf_sub_Menue extends AppCompatActivity  {
    Button btn_radiation, btn_digital_reading;
    AdView adView;
    //*****Ads
    InterstitialAd interstitialAd;

    //Sub_Menu Back Button
    @Override
    public boolean onSupportNavigateUp() {
        // Unlike the other menus, the up arrow closes this screen without checking or showing the
        // interstitial.
        finish();
        return super.onSupportNavigateUp();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub__menu);


        // Enables the up arrow handled by onSupportNavigateUp above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

         btn_radiation = findViewById(R.id.radiation_btn);
         btn_digital_reading = findViewById(R.id.infrared_btn);


        adView = new AdView(this, getResources().getString(R.string.FAN_Banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);adContainer.addView(adView);

        // Banner callbacks only log; a failed load leaves the container empty and both buttons
        // still work.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("BannerAbout", "onAdLoaded: Ad Loaded");

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.d("BannerAbout", "onError: " + error.getErrorMessage());

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        adView.loadAd();


        // One interstitial is created and requested here and then shared by both button handlers.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FAN_Interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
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
        interstitialAd.loadAd();

        btn_radiation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The target screen is started first; the interstitial is shown afterwards only if
               // its load has completed, otherwise only a log entry is written.
               Intent intent = new Intent(Emf_sub_Menue.this, Emf_Main_Activity.class);
                startActivity(intent);
                //Show the Facebook interstitial if it is ready
                    if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_digital_reading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the other button: start the reading screen, then show the
                // interstitial only if it is ready.
                Intent intent = new Intent(Emf_sub_Menue.this, emf_Digital_Reading.class);
                startActivity(intent);
                //Show the Facebook interstitial if it is ready
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        });
    }
}

/*
 * Info menu whose three buttons each open Emf_Scrolling_Actvity with a fixed header and body
 * passed as Intent extras. All three buttons are wired to this activity's single onClick, which
 * tells them apart by view id. A banner and one interstitial ad are loaded in onCreate; the
 * interstitial is shown after the first and third buttons and on up navigation, but only if it has
 * finished loading by then. The second button opens its page without any interstitial.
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

public class Emf_Scrolling_class extends AppCompatActivity implements View.OnClickListener {
    Button ins_btn1, ins_btn2, ins_btn3;
    InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView mAdView;
    AdView adView;

    /**
     * Shows the interstitial if loaded, then always closes this screen; mInterstitialAd is set in
     * onCreate, so it exists when the arrow is tapped.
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
        setContentView(R.layout.activity_scrolling);

        ins_btn1 =  findViewById(R.id.ins_btn1);
        ins_btn2 =  findViewById(R.id.ins_btn2);
        ins_btn3 =  findViewById(R.id.ins_btn3);
        // Every button reports to the same onClick below, which branches on the clicked view's id.
        ins_btn1.setOnClickListener(this);
        ins_btn2.setOnClickListener(this);
        ins_btn3.setOnClickListener(this);

        // Enables the up arrow handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        adView = new AdView(this, getResources().getString(R.string.FAN_Banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        // Banner callbacks only log; a failed banner does not block the menu.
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



        // The single interstitial used by the first button, the third button and the up arrow is
        // created and requested once here.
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
    public void onClick(View view) {
        Intent i;
        // Each case builds a fresh Intent for the same detail screen, differing only in the
        // "header" and "texts" extras that Emf_Scrolling_Actvity reads.
        switch (view.getId()){

            case R.id.ins_btn1:
                i = new Intent(this,Emf_Scrolling_Actvity.class);
                // The "header" value becomes the detail screen's title and "texts" its body; the
                // "\n\n" breaks separate paragraphs there.
                i.putExtra("header","Radiation Detector: ");
                i.putExtra("texts","The Radiation measuring app is used for detection/measuring the amount of radiation emitted by your cell phone, laptop or computer.\n\n" +
                        "This app is designed to avoid the adverse effects of radiation which may cause a number of following disorders.\n\n" +
                        "Short-Term Health Effects\n\n" +
                        "1. Loss of memory,\n" +
                        "2. Cognitive disorder.\n" +
                        "3. Sleeping disorders.\n" +
                        "4. Sight disorder etc.\n" +
                        "5. Headaches\n" +
                        "6. Tingling or burning sensations\n"+
                        "7. Aches and pains\n" +
                        "8. Hands hurt\n" +
                        "9. Long-Term Health Effects\n" +
                        "10.Brain tumors\n" +
                        "11.Cancer`s blood, breast and more\n" +
                        "12.Mutated Cells\n" +
                        "13.Fragmented DNA\n" +
                        "14.Toasted Skin Syndrome\n" +
                        "15.Electrical Sensitivity\n" +
                        "16.Headaches\n" +
                        "17.Concentration or memory loss\n" +
                        "18.Tingling or burning sensations\n" +
                        "19.Aches and pains\n" +
                        "20.Hand pain\n\n" +
                        "By using this radiation detecting app, one may easily measure the amount of radiation and to avoid its bad effects.\n\n");
                // The detail screen is started first; the interstitial is then shown only if
                // already loaded, otherwise just a log line is written and the detail screen opens
                // with no ad.
                startActivity(i);
                //Facebook Ad Calling
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                break;

            case R.id.ins_btn2:
                i = new Intent(this,Emf_Scrolling_Actvity.class);
                // This case starts the detail screen without any interstitial check.
                i.putExtra("header","PROTECTION: ");
                i.putExtra("texts","Multiple-layer, aluminized suits with face masks and leaded-glass goggles provide skin protection against alpha and beta particles. The addition of breathing filters provide protection against ingesting airborne, gamma-ray-emitting radionuclides; inhaling alpha and beta particles emitted by radionuclides and the associated gamma rays may cause cancer. Contaminated air filters need to be frequently replaced.\n\n" +
                "There is no such portable protection against the gamma rays emitted from radio nuclides-contaminated surfaces and spilt liquids. \n\n" +
                "Advising people to stay indoors is of marginal value, because houses have air leakage of about 1 to 4 air changes per hour (ACH), depending on outdoor wind and temperature conditions; a minimum of 0.5 ACH is needed for health requirements.\n\n");
                startActivity(i);
                break;

            case R.id.ins_btn3:
                i = new Intent(this,Emf_Scrolling_Actvity.class);
                // Same pattern as the first button: fixed header and body, then the interstitial
                // if its load has finished.
                i.putExtra("header","radiation bad for us?");
               i.putExtra("texts","Radiation damages the cells that make up the human body. Low levels of radiation are not dangerous, but medium levels can lead to sickness, headaches, vomiting and a fever. High levels can kill you by causing damage to your internal organs. It's difficult to treat high radiation exposure\n\n");
                startActivity(i);
                //Facebook Ad Calling
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                break;
        }

    }
}

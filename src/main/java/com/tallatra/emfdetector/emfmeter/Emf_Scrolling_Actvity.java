/*
 * Displays a title and a body of text taken from the launching Intent's "header" and "texts"
 * extras, above a banner ad that only logs its load result. The text views are filled once in
 * onCreate, so the screen shows whatever the caller passed at launch.
 */
package com.tallatra.emfdetector.emfmeter;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Emf_Scrolling_Actvity extends AppCompatActivity {
    TextView txt_header, txt_detail;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_next);

        adView = new AdView(this, getResources().getString(R.string.FAN_Banner), AdSize.BANNER_HEIGHT_50);
        // The banner is added to the layout's container before loading so it can appear once the
        // ad arrives.
        LinearLayout adContainer = findViewById(R.id.banner_container);adContainer.addView(adView);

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

        txt_header = findViewById(R.id.txt_header);
        txt_detail = findViewById(R.id.txt_detail);
        // Only filled when the Intent carries extras; without them the views keep their layout
        // text.
        if (getIntent().getExtras() != null) {
            txt_header.setText(getIntent().getStringExtra("header"));
            txt_detail.setText(getIntent().getStringExtra("texts"));

        }

    }
}

/*
 * Main menu screen that opens the other screens, shares and rates the app, and asks before
 * exiting. onCreate sets the theme, binds five buttons, starts loading one interstitial ad and
 * wires each button's click handler. The start and tips buttons open their screens and then show
 * the interstitial only if it has finished loading. Rating opens the store app, and rateApp falls
 * back to the store web page when no app can handle the market link. The back key is replaced by a
 * dialog whose two buttons both end the activity.
 */
package com.tallatra.emfdetector.emfmeter;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class emf_Main_menue extends AppCompatActivity {

    private com.google.android.gms.ads.AdView mAdView;
    Button btn_start, btn_tips_tricks, btn_share, btn_moreapp, btn_rateus;
    com.facebook.ads.InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so the inflated
        // layout uses it.
        setTheme(R.style.NoActionBarTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__menu_);

        btn_start = findViewById(R.id.start_btn);
        btn_tips_tricks = findViewById(R.id.btn_instruction);
        btn_share = findViewById(R.id.share_btn);
        btn_moreapp = findViewById(R.id.btn_more);
         btn_rateus = findViewById(R.id.btn_rateus);

 // Loaded once per onCreate; both navigation handlers check isAdLoaded on this same instance.
 interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FAN_Interstitial));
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
        Log.d("FacebookInter", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FacebookInter", "Interstitial ad impression logged!");
    }
});
interstitialAd.loadAd();

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next screen is started first and the ad is shown only if loaded, so
                // navigation happens whether or not an ad is ready.
                Intent myIntent = new Intent(emf_Main_menue.this, Emf_sub_Menue.class);
                startActivity(myIntent);
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_tips_tricks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(emf_Main_menue.this, Emf_Scrolling_class.class);
                startActivity(myIntent);

                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view)
            {
                String packageName = getPackageName();

                // The shared text is the store page link built from this app's package name, so it
                // always points at the app's own listing.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="+packageName);

                String shareBody = String.valueOf(uri);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "subject here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick any installed app that accepts plain text.
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }
        });

        btn_rateus.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view)
            {
                rateApp();

            }
        });
        btn_moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // This button only shows a toast; it does not open any page.
                Toast.makeText(emf_Main_menue.this, "Feature not available yet",Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void MoreApps() {
        String URL="https://play.google.com/store/apps/developer?id=ExampleDeveloper";
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(URL)));
    }

    /**
     * Back never finishes the activity directly; it ends only through a dialog button.
     */
    @Override
    public void onBackPressed() {
        showAlert("Do you want to exit?", "");

    }

    private void showAlert(String msg, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);

        // Exit only calls finish; the dialog has no cancel button, so dismissing it by back or by
        // tapping outside keeps the menu open.
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setNeutralButton("Rate it", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // If no store app is installed a toast is shown instead, and finish runs in both
                // cases, so choosing Rate it always leaves the menu.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(emf_Main_menue.this, " unable to find market app", Toast.LENGTH_SHORT).show();
                }
                finish();

            }
        });
        builder.show();
    }

    public void rateApp() {
        String packageName = getPackageName();

        // The market scheme targets an installed store app; when none resolves, startActivity
        // throws ActivityNotFoundException and the same listing opens as a web page instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

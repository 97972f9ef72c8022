// Stand-in for the Facebook Audience Network ad SDK, which is not rebuilt here: it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            // Fails at once, unlike the SDK's network load.
            adListener.onError(this, new AdError("No ad available: this build has no ad service"));
        }
    }
}

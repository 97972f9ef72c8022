// Stand-in for the Google Mobile Ads banner view, which is not rebuilt here; the app only declares a field of it.
package com.google.android.gms.ads;

/**
 * A plain class here; the real banner is a View.
 */
public class AdView {
}

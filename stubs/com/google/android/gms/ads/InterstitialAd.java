/** Stand-in for the Google Mobile Ads InterstitialAd (stubs/: plain stand-in, never an ad). */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that never loads: isLoaded is always false and show does nothing. */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

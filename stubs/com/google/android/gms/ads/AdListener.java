/** Stand-in for the Google Mobile Ads AdListener (stubs/: plain stand-in, never an ad). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

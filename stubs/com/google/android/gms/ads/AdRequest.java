/** Stand-in for the Google Mobile Ads AdRequest (stubs/: plain stand-in, never an ad). */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

/** Stand-in for the AdColony video ad (stubs/: plain stand-in, never an ad). */
package com.jirbo.adcolony;

/** A video ad that is never ready; show does nothing. */
public class AdColonyVideoAd {
    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}

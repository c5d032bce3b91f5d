/** Stand-in for the Chartboost SDK (stubs/: plain stand-in, never an ad). */
package com.chartboost.sdk;

/** Never has a rewarded video. */
public final class Chartboost {
    private Chartboost() {
    }

    public static boolean hasRewardedVideo(String location) {
        return false;
    }

    public static void showRewardedVideo(String location) {
    }
}

/** Stand-in for Google Play Games services' status codes (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games;

public final class GamesStatusCodes {
    public static final int STATUS_OK = 0;

    private GamesStatusCodes() {
    }
}

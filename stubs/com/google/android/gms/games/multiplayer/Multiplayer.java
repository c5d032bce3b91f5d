/** Stand-in for Google Play Games services' Multiplayer constants (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.multiplayer;

public final class Multiplayer {
    public static final String EXTRA_TURN_BASED_MATCH = "turn_based_match";

    private Multiplayer() {
    }
}

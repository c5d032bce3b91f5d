/** Stand-in for Google Play Games services' LeaderboardVariant constants (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {
    public static final int COLLECTION_PUBLIC = 0;
    public static final int TIME_SPAN_ALL_TIME = 2;

    private LeaderboardVariant() {
    }
}

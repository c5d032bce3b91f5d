/** Stand-in for Google Play Games services' RoomConfig auto-match criteria (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public final class RoomConfig {
    private RoomConfig() {
    }

    /** A Bundle with "max_automatch_players". */
    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
        return criteria;
    }
}

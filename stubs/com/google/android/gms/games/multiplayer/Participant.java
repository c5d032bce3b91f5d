/** Stand-in for Google Play Games services' Participant (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.Player;

/** A player's seat in a match; no icon. */
public class Participant {
    private final String participantId;
    private final Player player;

    public Participant(String participantId, Player player) {
        this.participantId = participantId;
        this.player = player;
    }

    public String getDisplayName() {
        return player.getDisplayName();
    }

    public String getIconImageUrl() {
        return null;
    }
}

/** Stand-in for Google Play Games services' Player (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games;

/** A player of the stand-in: the account's id is the player id; no icon. */
public class Player {
    private final String playerId;

    public Player(String playerId) {
        this.playerId = playerId;
    }

    public String getDisplayName() {
        if ("player1".equals(playerId)) {
            return "Player One";
        }
        if ("player2".equals(playerId)) {
            return "Player Two";
        }
        return playerId;
    }

    public String getIconImageUrl() {
        return null;
    }
}

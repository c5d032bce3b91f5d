/** Stand-in for Google Play Games services' players API (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public class Players {
    public Player getCurrentPlayer(GoogleApiClient client) {
        return new Player(client.getAccount());
    }

    public String getCurrentPlayerId(GoogleApiClient client) {
        return client.getAccount();
    }
}

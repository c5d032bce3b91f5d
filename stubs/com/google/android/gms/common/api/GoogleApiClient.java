/** Stand-in for Google Play services' GoogleApiClient (stubs/: plain stand-in, in memory). */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Connecting signs in as the stand-in's account, read then from the system property
 * "playgames.account" ("player1" when unset).
 */
public class GoogleApiClient {
    private final Context context;
    private String account;
    private final List<Runnable> waiting = new ArrayList<Runnable>();

    public GoogleApiClient(Context context) {
        this.context = context;
    }

    public void connect() {
        account = System.getProperty("playgames.account", "player1");
        List<Runnable> ready = new ArrayList<Runnable>(waiting);
        waiting.clear();
        for (Runnable r : ready) {
            r.run();
        }
    }

    public void disconnect() {
        account = null;
    }

    public boolean isConnected() {
        return account != null;
    }

    public Context getContext() {
        return context;
    }

    /** The signed-in account; throws IllegalStateException while not connected. */
    public String getAccount() {
        if (account == null) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return account;
    }

    /** Runs the task now when connected, otherwise when the client next connects. */
    void whenConnected(Runnable task) {
        if (isConnected()) {
            task.run();
        } else {
            waiting.add(task);
        }
    }
}

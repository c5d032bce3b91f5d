/** Stand-in for the GameHelper sign-in helper (stubs/: small working replacement over the Play Games stand-in). */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs in and out through the stand-in's GoogleApiClient. The app starts signed out; once the
 * user has signed in, onStart signs in again (for the rest of the process) until he signs out.
 */
public class GameHelper {
    public static final int CLIENT_GAMES = 1;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    /** Whether the user signed in (and did not sign out since) in this process. */
    private static boolean userSignedIn;

    private final GoogleApiClient client;
    private GameHelperListener listener;

    public GameHelper(Activity activity, int clientsToUse) {
        this.client = new GoogleApiClient(activity);
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public void onStart(Activity activity) {
        if (userSignedIn) {
            client.connect();
            listener.onSignInSucceeded();
        } else {
            listener.onSignInFailed();
        }
    }

    public void onStop() {
        client.disconnect();
    }

    /** The stand-in's sign-in shows no screens, so no result belongs to it. */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        userSignedIn = true;
        client.connect();
        listener.onSignInSucceeded();
    }

    public void signOut() {
        userSignedIn = false;
        client.disconnect();
    }
}

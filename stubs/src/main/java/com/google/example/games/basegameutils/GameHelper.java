/*
 * Stand-in for the BaseGameUtils sign-in helper (not served here). No account service is
 * reached: a user-initiated sign-in signs the local player in at once and tells the listener.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

    public static final int CLIENT_GAMES = 0x01;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient apiClient = new GoogleApiClient();
    private GameHelperListener listener;
    private boolean signedIn;

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        listener.onSignInSucceeded();
    }

    public void signOut() {
        signedIn = false;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }
}

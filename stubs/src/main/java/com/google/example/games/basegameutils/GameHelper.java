/*
 * Stand-in for the BaseGameUtils sign-in helper (not served here). No account service is
 * reached: a user-initiated sign-in signs the local player in at once and tells the listener.
 * The connection lasts while the activity is started; a player who signed in and did not sign
 * out is connected again when it starts. No sign-in here needs a resolution activity.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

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
    private boolean connectOnStart;

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void onStart(Activity activity) {
        if (connectOnStart) {
            beginUserInitiatedSignIn();
        }
    }

    public void onStop() {
        signedIn = false;
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        connectOnStart = true;
        listener.onSignInSucceeded();
    }

    public void signOut() {
        signedIn = false;
        connectOnStart = false;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }
}

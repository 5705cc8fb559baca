/*
 * Drives the activity's game-services calls through the device that GameTest launches.
 * Achievements and leaderboards should open intents carrying what was unlocked or submitted, but
 * only while a player is signed in. Sign-in should follow the activity's stop and start unless the
 * player signed out, and resetting the levels should lock them again. Each test reads the next
 * started activity with started() and the saved flags with prefs(), so the order of calls matters:
 * an intent is seen only after the show call that starts it.
 */
package com.SydaNix.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.SydaNix.game.states.GameTest;
import com.SydaNix.game.states.MenuState;
import com.google.android.gms.games.Games;

import org.junit.Test;

public class LauncherTest extends GameTest {

    @Test
    public void gameServicesTheGameDoesNotCallReachThePlayerSignedIn() {
        // These calls go straight to the activity, with no screen involved. The unlock made before
        // showAchievement is expected in the extras of the intent that call starts.
        device.activity.unlockAchievement("first_win");
        device.activity.showAchievement();
        assertArrayEquals(new String[]{"first_win"}, started().getStringArrayExtra(Games.EXTRA_ACHIEVEMENTS));
        // The score 3 is submitted as a long, so the board intent is expected to hold the array
        // {3}.
        device.activity.submitLevel("levels", 3);
        device.activity.showLevel("levels");
        Intent board = started();
        assertEquals("levels", board.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        assertArrayEquals(new long[]{3}, board.getLongArrayExtra(Games.EXTRA_SCORES));
        device.activity.signOut();
        assertFalse(device.activity.isSignedIn());
    }

    @Test
    public void signedOutGameServicesDoNothing() {
        device.activity.signOut();
        device.activity.unlockAchievement("first_win");
        device.activity.submitLevel("levels", 3);
        device.activity.showLevel("levels");
        device.activity.showAchievement();
        // While signed out, none of the four calls above starts an activity, so started() returns
        // null.
        assertNull(started());
        device.activity.signIn();
        device.activity.showAchievement();
        // After signing in again the achievement list is empty, so the unlock made while signed
        // out was not kept.
        assertEquals(0, started().getStringArrayExtra(Games.EXTRA_ACHIEVEMENTS).length);
    }

    @Test
    public void theSignInFollowsTheActivityStoppingAndStartingAgain() {
        // Stopping the activity is expected to sign the player out, and starting it again to sign
        // them back in.
        device.controller.pause().stop();
        assertFalse(device.activity.isSignedIn());
        device.controller.start().resume();
        assertTrue(device.activity.isSignedIn());
        device.activity.signOut();
        // After an explicit signOut, a full stop and start cycle must leave the player signed out.
        device.controller.pause().stop().start().resume();
        assertFalse(device.activity.isSignedIn());
    }

    @Test
    public void resetAllLevelsLocksAllButFiftyKids() {
        // The purchase callback runs first, so the reset is checked against the state a purchase
        // leaves behind.
        MenuState.OnGamePurchased();
        ((SydaNix) device.activity.getApplicationListener()).resetAllLevels();
        // Only 50 kids stays open after the reset. Every other level flag must read true.
        assertFalse(prefs().getBoolean("is50kidlocked"));
        String[] levels = {"is50adultlocked", "is50legendlocked", "is100kidlocked", "is100adultlocked", "is100legendlocked"};
        for (String level : levels) {
            assertTrue(prefs().getBoolean(level));
        }
    }
}

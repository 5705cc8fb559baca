package com.SydaNix.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.SydaNix.game.states.MenuState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private Device device;
    private AndroidLauncher launcher;

    @Before
    public void launch() {
        device = new Device();
        launcher = device.activity;
    }

    private Intent started() {
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void gameServicesTheGameDoesNotCallReachThePlayerSignedIn() {
        launcher.unlockAchievement("first_win");
        launcher.showAchievement();
        assertArrayEquals(new String[]{"first_win"}, started().getStringArrayExtra(Games.EXTRA_ACHIEVEMENTS));
        launcher.submitLevel("levels", 3);
        launcher.showLevel("levels");
        Intent board = started();
        assertEquals("levels", board.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        assertArrayEquals(new long[]{3}, board.getLongArrayExtra(Games.EXTRA_SCORES));
        launcher.signOut();
        assertFalse(launcher.isSignedIn());
    }

    @Test
    public void signedOutGameServicesDoNothing() {
        launcher.signOut();
        launcher.unlockAchievement("first_win");
        launcher.submitLevel("levels", 3);
        launcher.showLevel("levels");
        launcher.showAchievement();
        assertNull(started());
        launcher.signIn();
        launcher.showAchievement();
        assertEquals(0, started().getStringArrayExtra(Games.EXTRA_ACHIEVEMENTS).length);
    }

    @Test
    public void theSignInFollowsTheActivityStoppingAndStartingAgain() {
        device.controller.pause().stop();
        assertFalse(launcher.isSignedIn());
        device.controller.start().resume();
        assertTrue(launcher.isSignedIn());
        launcher.signOut();
        device.controller.pause().stop().start().resume();
        assertFalse(launcher.isSignedIn());
    }

    @Test
    public void resetAllLevelsLocksAllButFiftyKids() {
        MenuState.OnGamePurchased();
        ((SydaNix) launcher.getApplicationListener()).resetAllLevels();
        Preferences prefs = Gdx.app.getPreferences("SydaNix_settings");
        assertFalse(prefs.getBoolean("is50kidlocked"));
        String[] levels = {"is50adultlocked", "is50legendlocked", "is100kidlocked", "is100adultlocked", "is100legendlocked"};
        for (String level : levels) {
            assertTrue(prefs.getBoolean(level));
        }
    }
}

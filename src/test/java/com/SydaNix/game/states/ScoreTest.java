/*
 * Tests the score screen, opened by the menu button at (240, 250). While signed out, opening it
 * and tapping a board should each toast a sign-in request and start no activity. BACK and MENU
 * should return to the menu.
 */
package com.SydaNix.game.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ScoreTest extends GameTest {

    @Test
    public void signedOutTheScreenAsksForSignIn() {
        device.activity.signOut();
        device.tap(240, 250);
        assertEquals("Please Sign-in to beat Global Best Times", toast());
        device.tap(360, 273);
        assertEquals("Please Sign-in to view Global Best Times", toast());
        assertNull(started());
    }

    @Test
    public void backAndMenuKeysGoToTheMenu() {
        assertKeysLeadToTheMenu(240, 250);
    }
}

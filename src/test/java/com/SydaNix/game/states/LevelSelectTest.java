/*
 * Drives the level-select screen, reached from the menu's PLAY button at (120, 450). The first
 * level should open a 50 tile round in KID mode. A locked level should keep the screen and toast
 * the name of the level that unlocks it. An unlocked level should open its own round.
 */
package com.SydaNix.game.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.SydaNix.game.SydaNix;

import org.junit.Test;

public class LevelSelectTest extends GameTest {

    @Test
    public void fiftyKidsAlwaysOpensARound() {
        device.tap(120, 450);
        device.tap(120, 466);
        assertTrue(screen() instanceof PlayStateFifty);
        assertEquals(50, PlayStateFifty.MAX_TILES);
        assertEquals(SydaNix.GameMode.KID, PlayStateFifty.gamemode);
    }

    @Test
    public void aLockedLevelNamesTheLevelThatUnlocksIt() {
        device.tap(120, 450);
        // Each row holds a tap point and the name of the level whose time-limited win unlocks that
        // button. For example, 50 adults at (240, 466) needs 50 IN 1 KIDS.
        String[][] levels = {
                {"240", "466", "50 IN 1 KIDS"}, {"360", "466", "50 IN 1 ADULTS"}, {"120", "200", "50 IN 1 LEGENDS"},
                {"240", "200", "100 IN 2 KIDS"}, {"360", "200", "100 IN 2 ADULTS"}};
        for (String[] level : levels) {
            device.tap(Float.parseFloat(level[0]), Float.parseFloat(level[1]));
            // A locked tap leaves LevelSelect on screen, and only the toast changes.
            assertTrue(screen() instanceof LevelSelect);
            assertEquals("Complete \"" + level[2] + "\" level with time limit ON", toast());
        }
    }

    @Test
    public void anUnlockedLevelOpensItsRound() {
        // The flag is written straight to preferences. BACK and a second PLAY reopen the screen
        // before the tap at (360, 200), which should then open 100 tiles in LEGEND mode.
        prefs().putBoolean("is100legendlocked", false).flush();
        device.tap(120, 450);
        device.press(KeyEvent.KEYCODE_BACK);
        device.tap(120, 450);
        device.tap(360, 200);
        assertTrue(screen() instanceof PlayStateFifty);
        assertEquals(100, PlayStateFifty.MAX_TILES);
        assertEquals(SydaNix.GameMode.LEGEND, PlayStateFifty.gamemode);
    }

    @Test
    public void backAndMenuKeysGoToTheMenu() {
        assertKeysLeadToTheMenu(120, 450);
    }
}

/*
 * Tests the result screen. It covers saving a best time for each mode, the rating and subcomment,
 * unlocking the next level, the leaderboard the time reaches, and the screen's buttons. Most tests
 * skip play by setting PlayStateFifty's static tile count and mode and putting a ResultState
 * straight onto the manager. The screen then reads the same statics a real round would leave.
 */
package com.SydaNix.game.states;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.SydaNix.GameMode;
import com.google.android.gms.games.Games;

import org.junit.Test;

public class ResultTest extends GameTest {

    /**
     * Sets the statics the result screen reads and replaces the current screen with a result for
     * won and time, passing 0 as the last argument. It then runs one frame so the screen's work is
     * done before its fields are read.
     */
    private void result(int tiles, GameMode mode, boolean won, int time) {
        PlayStateFifty.MAX_TILES = tiles;
        PlayStateFifty.gamemode = mode;
        gsm().set(new ResultState(gsm(), won, time, 0));
        device.frame();
    }

    /**
     * Reads the next started intent and expects the leaderboard show action for board, carrying
     * exactly these scores.
     */
    private void assertLeaderboard(String board, long... scores) {
        Intent intent = started();
        assertEquals(Games.ACTION_SHOW_LEADERBOARD, intent.getAction());
        assertEquals(board, intent.getStringExtra(Games.EXTRA_LEADERBOARD_ID));
        assertArrayEquals(scores, intent.getLongArrayExtra(Games.EXTRA_SCORES));
    }

    @Test
    public void aWonRoundIsSavedRatedUnlocksTheNextAndReachesItsBoard() {
        // A real 50 kids round is cleared in 5 seconds. The time should be saved under kid_50in1
        // and rated SUPERB, and with the limit on it should unlock 50 adults. MENU, the score
        // screen and its 50 kids button at (120, 506) should then show that board with 5.
        startRound(120, 466);
        clearBoard();
        assertEquals("Time : 5", field("Time"));
        assertEquals("Best Time : 5", field("BestTime"));
        assertEquals(5, prefs().getInteger("kid_50in1"));
        assertEquals("SUPERB", field("Comment"));
        assertEquals("NEW BEST TIME", field("Subcomment"));
        assertEquals("Level \"50 IN 1 ADULTS\" is unlocked", toast());
        assertFalse(MenuState.is50adultlocked);
        assertFalse(prefs().getBoolean("is50adultlocked", true));
        device.press(KeyEvent.KEYCODE_MENU);
        device.tap(240, 250);
        device.tap(120, 506);
        assertLeaderboard(SydaNix.ldbrd_50_in_1_kids, 5);
    }

    @Test
    public void eachModesTimeGoesToTheBoardItsScoreButtonShows() {
        // Each row holds a tile count, a mode, that level's score-screen button, its board id and
        // its name. Times 10 to 15 keep each submission distinct, and the score screen is set
        // directly after each result.
        Object[][] modes = {
                {50, GameMode.KID, 120, 506, SydaNix.ldbrd_50_in_1_kids, "50 IN 1 KIDS"},
                {50, GameMode.ADULT, 240, 506, SydaNix.ldbrd_50_in_1_adults, "50 IN 1 ADULTS"},
                {50, GameMode.LEGEND, 360, 506, SydaNix.ldbrd_50_in_1_legends, "50 IN 1 LEGENDS"},
                {100, GameMode.KID, 120, 273, SydaNix.ldbrd_100_in_2_kids, "100 IN 2 KIDS"},
                {100, GameMode.ADULT, 240, 273, SydaNix.ldbrd_100_in_2_adults, "100 IN 2 ADULTS"},
                {100, GameMode.LEGEND, 360, 273, SydaNix.ldbrd_100_in_2_legends, "100 IN 2 LEGENDS"}};
        for (int i = 0; i < modes.length; i++) {
            Object[] mode = modes[i];
            result((Integer) mode[0], (GameMode) mode[1], true, 10 + i);
            gsm().set(new ScoreState(gsm()));
            device.tap((Integer) mode[2], (Integer) mode[3]);
            assertLeaderboard((String) mode[4], 10 + i);
            assertEquals("Play " + mode[5] + " to set new best time", toast());
        }
    }

    @Test
    public void onlyALowerNonZeroTimeReplacesTheBest() {
        // A best of 40 is seeded. 45 is slower and a loss reports 0, so neither may replace it,
        // but 39 must.
        prefs().putInteger("kid_100in2", 40).flush();
        result(100, GameMode.KID, true, 45);
        assertEquals(40, prefs().getInteger("kid_100in2"));
        assertEquals("TRY TO BEAT BEST TIME", field("Subcomment"));
        result(100, GameMode.KID, false, 0);
        assertEquals(40, prefs().getInteger("kid_100in2"));
        assertEquals("YOU LOST", field("Comment"));
        result(100, GameMode.KID, true, 39);
        assertEquals(39, prefs().getInteger("kid_100in2"));
        assertEquals("Best Time : 39", field("BestTime"));
        assertEquals("NEW BEST TIME", field("Subcomment"));
    }

    @Test
    public void aWinIsRatedByThirdsOfTheLimit() {
        // 20 and 21 straddle the first rating boundary for 50 adults, and 40 and 41 straddle the
        // second.
        int[] times = {20, 21, 40, 41};
        String[] ratings = {"SUPERB", "AVERAGE", "AVERAGE", "NOT BAD"};
        for (int i = 0; i < times.length; i++) {
            result(50, GameMode.ADULT, true, times[i]);
            assertEquals(ratings[i], field("Comment"));
        }
    }

    @Test
    public void withTheTimeLimitOffAWinUnlocksNothing() {
        // With the limit off, a 100 adults win leaves 100 legends locked and writes no flag. The
        // same win with the limit on unlocks it and toasts.
        MenuState.IsTimeOn = false;
        result(100, GameMode.ADULT, true, 50);
        assertTrue(MenuState.is100legendlocked);
        assertFalse(prefs().contains("is100legendlocked"));
        MenuState.IsTimeOn = true;
        result(100, GameMode.ADULT, true, 50);
        assertFalse(MenuState.is100legendlocked);
        assertEquals("Level \"100 IN 2 LEGENDS\" is unlocked", toast());
    }

    @Test
    public void buttonsShareRateReplayAndKeysLeave() {
        // Share at (240, 200) should open a chooser around an intent with subject 50 IN 1 and text
        // ending in the store link. Rate at (360, 200) should view that link, and replay at (120,
        // 200) should open LevelSelect. A fresh result is set before each key, since the step
        // before it left the screen.
        result(50, GameMode.KID, true, 30);
        device.tap(240, 200);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("50 IN 1", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(SydaNix.PLAYSTORE_LINK));
        device.tap(360, 200);
        assertEquals(SydaNix.PLAYSTORE_LINK, started().getDataString());
        device.tap(120, 200);
        assertTrue(screen() instanceof LevelSelect);
        result(50, GameMode.KID, true, 30);
        device.press(KeyEvent.KEYCODE_BACK);
        assertTrue(screen() instanceof LevelSelect);
        result(50, GameMode.KID, true, 30);
        device.press(KeyEvent.KEYCODE_MENU);
        assertTrue(screen() instanceof MenuState);
    }
}

/*
 * Plays rounds on the tile board. Tapping tiles in number order removes them until the result
 * shows, and nothing can be tapped before the countdown ends. The tests also cover wrong taps, the
 * time limit with its interstitial, LEGEND renumbering, the layout of the 100 tile board, and the
 * replay and plus-five buttons. Tiles are found by number and tapped at the centres of their
 * rectangles through GameTest.
 */
package com.SydaNix.game.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.scenes.Hud;
import com.SydaNix.game.sprites.Tile;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import device.Device;

public class RoundTest extends GameTest {

    /**
     * Reads the HUD label that shows the number to tap next.
     */
    private String next() {
        return ((Label) Device.field(field("hud"), "nextNumberLabel")).getText().toString();
    }

    @Test
    public void rightTilesGoInOrderUntilTheResultShowsTheTime() {
        startRound(120, 466);
        assertEquals(50, tiles().size);
        tap(tile(1));
        assertNull(tile(1));
        assertEquals("2", next());
        clearBoard();
        assertTrue(screen() instanceof ResultState);
        assertEquals("Time : 5", field("Time"));
    }

    @Test
    public void nothingIsTappableBeforeTheCountdownEnds() {
        device.tap(120, 450);
        device.tap(120, 466);
        // startRound runs 6.5 seconds. At 4 seconds tile 1 does not respond yet, and 2.5 more
        // seconds reach the same 6.5, after which the tap removes it.
        device.run(4);
        tap(tile(1));
        assertNotNull(tile(1));
        device.run(2.5f);
        tap(tile(1));
        assertNull(tile(1));
    }

    @Test
    public void aWrongTileTurnsRedAndChangesNothing() {
        startRound(120, 466);
        // 7 is not the next number (1 is), so only its texture changes to the wrong one. Tile 8
        // keeps the normal texture, and neither the tile count nor the label changes.
        Tile wrong = tile(7);
        tap(wrong);
        assertEquals(50, tiles().size);
        assertEquals("1", next());
        assertSame(Device.field(wrong, "wrongsqtile"), wrong.getTile());
        assertSame(Device.field(tile(8), "sqtile"), tile(8).getTile());
    }

    @Test
    public void passingTheLimitLosesAndShowsAnInterstitial() {
        startRound(120, 466);
        // Runs two seconds past the timer value, so the round is surely over. The interstitial
        // should appear as a started ad activity.
        device.run(Hud.timer + 2);
        assertTrue(screen() instanceof ResultState);
        assertEquals("YOU LOST", field("Comment"));
        assertEquals(InterstitialAd.AD_ACTIVITY, started().getComponent().getClassName());
    }

    @Test
    public void legendRenumbersTheRemainingTilesNextToN() {
        MenuState.is50legendlocked = false;
        startRound(360, 466);
        // After tapping 1, 2 and 3 in turn, the remaining numbers, sorted, must run without gaps
        // from next+1. For example, after tapping 2 there are 48 tiles numbered 3 to 50.
        for (int next = 1; next <= 3; next++) {
            tap(tile(next));
            List<Integer> numbers = new ArrayList<>();
            for (Tile tile : tiles()) {
                numbers.add(tile.getTileNumber());
            }
            numbers.sort(null);
            assertEquals(50 - next, numbers.size());
            for (int i = 0; i < numbers.size(); i++) {
                assertEquals(next + 1 + i, (int) numbers.get(i));
            }
        }
    }

    @Test
    public void theHundredTileBoardFitsElevenToARow() {
        MenuState.is100kidlocked = false;
        // (120, 200) is the 100 kids button, whose limit is 200. Tiles 0 and 10 share a row and
        // tile 11 sits lower, so a row holds eleven. Every rectangle must stay within the 480
        // width and between y 170 and 700, and no two may overlap, which checks all 4950 pairs.
        startRound(120, 200);
        assertEquals(100, tiles().size);
        assertEquals(200, Hud.timer);
        Rectangle first = tiles().get(0).getTileRect();
        assertEquals(first.y, tiles().get(10).getTileRect().y, 0.01);
        assertTrue(tiles().get(11).getTileRect().y < first.y);
        for (int a = 0; a < 100; a++) {
            Rectangle r = tiles().get(a).getTileRect();
            assertTrue(r.x >= 0 && r.x + r.width <= 480 && r.y > 170 && r.y + r.height < 700);
            for (int b = a + 1; b < 100; b++) {
                assertFalse(r.overlaps(tiles().get(b).getTileRect()));
            }
        }
    }

    @Test
    public void replayGoesToLevelSelect() {
        startRound(120, 466);
        device.tap(160, 135);
        assertTrue(screen() instanceof LevelSelect);
    }

    @Test
    public void plusFiveWithAdsOffAddsFiveSecondsAtOnce() {
        // With ads off, tapping plus-five at (320, 135) adds five seconds after one frame and
        // toasts. It starts no activity.
        MenuState.ENABLE_ADS = false;
        startRound(120, 466);
        device.tap(320, 135);
        device.frame();
        assertEquals(105, Hud.timer);
        assertEquals("YOU GOT 5 SECONDS MORE", toast());
        assertNull(started());
    }

    @Test
    public void plusFiveWithAdsOnGoesThroughTheRewardedAd() {
        // The time limit is turned off first, so the timer starts at 1000000. With ads on the tap
        // goes through the rewarded ad, the round stays in play, five seconds are added and the
        // reward flag is cleared again.
        device.tap(320, 350);
        startRound(120, 466);
        device.tap(320, 135);
        assertEquals(PlayStateFifty.GameState.GAME_PLAY, field("gamestate"));
        assertEquals(1000005, Hud.timer);
        assertEquals("THANKS FOR WATCHING AD", toast());
        assertFalse(SydaNix.GET_REWARD);
    }
}

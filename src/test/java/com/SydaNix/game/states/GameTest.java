package com.SydaNix.game.states;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.sprites.Tile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/** Launches the real AndroidLauncher on the device stand-in before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Device device;

    @Before
    public void launch() {
        SydaNix.TOAST_MESSAGE = false;
        SydaNix.GET_REWARD = false;
        SydaNix.REWARD_AD_CLOSED = false;
        device = new Device();
    }

    protected Object screen() {
        return device.screen();
    }

    protected Object field(String name) {
        return Device.field(screen(), name);
    }

    protected String toast() {
        Object toast = field("toast");
        return toast == null ? null : (String) Device.field(toast, "text");
    }

    protected Preferences prefs() {
        return Gdx.app.getPreferences("SydaNix_settings");
    }

    protected Intent started() {
        return shadowOf(device.activity).getNextStartedActivity();
    }

    protected GameStateManager gsm() {
        return (GameStateManager) Device.field(device.activity.getApplicationListener(), "gsm");
    }

    /** From the menu: PLAY, then the level at (x, y), then the intro and countdown. */
    protected PlayStateFifty startRound(float x, float y) {
        device.tap(120, 450);
        device.tap(x, y);
        device.run(6.5f);
        return (PlayStateFifty) screen();
    }

    /** From the screen that the menu button at (x, y) opens, BACK and then MENU lead to the menu. */
    protected void assertKeysLeadToTheMenu(float x, float y) {
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU}) {
            device.tap(x, y);
            assertFalse(screen() instanceof MenuState);
            device.press(key);
            assertTrue(screen() instanceof MenuState);
        }
    }

    @SuppressWarnings("unchecked")
    protected Array<Tile> tiles() {
        return (Array<Tile>) field("tiles");
    }

    protected Tile tile(int number) {
        for (Tile tile : tiles()) {
            if (tile.getTileNumber() == number) {
                return tile;
            }
        }
        return null;
    }

    protected void tap(Tile tile) {
        Rectangle r = tile.getTileRect();
        device.tap(r.x + r.width / 2, r.y + r.height / 2);
    }

    /** Taps every tile in order, then runs to the next full second, where the win is seen. */
    protected void clearBoard() {
        while (tiles().size > 0) {
            tap(tile((Integer) field("numberToTouch")));
        }
        device.run(1.1f);
    }
}

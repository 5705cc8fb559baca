/*
 * Exercises the menu screen. At launch the player should be signed in, billing installed and a
 * banner shown. The tests then cover the PLAY, score and purchase buttons, the store banner, the
 * quit dialog, and the sound and time toggles. The last test checks how saved settings come back
 * on a second launch. The quit tests find the dialog's buttons by their text in the scene2d stage
 * and tap their centres.
 */
package com.SydaNix.game.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.SydaNix.game.SydaNix;
import com.SydaNix.game.scenes.Hud;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import device.Device;

public class MenuTest extends GameTest {

    @Test
    public void startShowsTheMenuSignedInWithBillingAndAds() {
        assertTrue(screen() instanceof MenuState);
        assertTrue(device.activity.isSignedIn());
        assertTrue(device.activity.purchaseManager.installed());
        // The game view's parent holds the views, and its child at index 1 is expected to be the
        // banner AdView.
        ViewGroup layout = (ViewGroup) ((AndroidGraphics) device.activity.getGraphics()).getView().getParent();
        assertTrue(layout.getChildAt(1) instanceof AdView);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        device.tap(120, 450);
        assertTrue(screen() instanceof LevelSelect);
        // BACK returns to the menu between taps, so each button is tapped from MenuState.
        device.press(KeyEvent.KEYCODE_BACK);
        device.tap(240, 250);
        assertTrue(screen() instanceof ScoreState);
        device.press(KeyEvent.KEYCODE_BACK);
        device.tap(240, 150);
        assertTrue(screen() instanceof PurchaseState);
    }

    @Test
    public void bannerOpensTheStorePage() {
        // Tapping the banner at (240, 575) should start a VIEW intent whose data is the store
        // link.
        device.tap(240, 575);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(SydaNix.PLAYSTORE_LINK, intent.getDataString());
    }

    /**
     * Taps the quit button and runs one second so the dialog is up. It then taps the stage button
     * labelled answer at its centre, converted to stage coordinates for device.tap. It throws if
     * no button has that text.
     */
    private void answerQuit(String answer) {
        device.tap(360, 450);
        device.run(1);
        Stage stage = (Stage) field("stage");
        for (TextButton button : find(stage.getRoot())) {
            if (button.getText().toString().equals(answer)) {
                Vector2 at = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
                device.tap(at.x, at.y);
                return;
            }
        }
        throw new AssertionError("no button " + answer);
    }

    /**
     * Walks the actor tree depth first and collects TextButtons. A TextButton's own children are
     * not searched, because the first branch stops there.
     */
    private static List<TextButton> find(Actor actor) {
        List<TextButton> found = new ArrayList<>();
        if (actor instanceof TextButton) {
            found.add((TextButton) actor);
        } else if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                found.addAll(find(child));
            }
        }
        return found;
    }

    @Test
    public void quitNoClosesTheDialogAndPlayWorksAgain() {
        answerQuit("No");
        assertFalse((Boolean) field("isDialog"));
        // A second passes after No before PLAY is tapped. PLAY must still open LevelSelect, and
        // the activity must not be finishing.
        device.run(1);
        device.tap(120, 450);
        assertTrue(screen() instanceof LevelSelect);
        assertFalse(device.activity.isFinishing());
    }

    @Test
    public void quitYesDisposesBillingAndEndsTheActivity() {
        answerQuit("Yes");
        // One frame lets the Yes action take effect. After it the activity is finishing and
        // billing is disposed, so installed() reads false.
        device.frame();
        assertTrue(device.activity.isFinishing());
        assertFalse(device.activity.purchaseManager.installed());
    }

    @Test
    public void soundButtonTogglesSavesAndToasts() {
        // Each tap should flip the static flag, save it under Sound and toast the new state. The
        // default passed to getBoolean is always the opposite of the expected value, so an assert
        // fails if the key was never written.
        device.tap(160, 350);
        assertFalse(MenuState.IsSoundOn);
        assertFalse(prefs().getBoolean("Sound", true));
        assertEquals("SOUND OFF", toast());
        device.tap(160, 350);
        assertTrue(MenuState.IsSoundOn);
        assertTrue(prefs().getBoolean("Sound", false));
        assertEquals("SOUND ON", toast());
    }

    @Test
    public void timeButtonTogglesSavesToastsAndLiftsTheLimit() {
        device.tap(320, 350);
        assertFalse(MenuState.IsTimeOn);
        assertFalse(prefs().getBoolean("Time", true));
        assertEquals("TIME LIMIT OFF", toast());
        // With the limit off, a 50 kids round starts with Hud.timer at 1000000. With it back on,
        // the round starts at 100.
        startRound(120, 466);
        assertEquals(1000000, Hud.timer);
        // (160, 135) is the in-round replay button, which leads to LevelSelect, and MENU then
        // returns to the menu.
        device.tap(160, 135);
        device.press(KeyEvent.KEYCODE_MENU);
        device.tap(320, 350);
        assertTrue(MenuState.IsTimeOn);
        assertEquals("TIME LIMIT ON", toast());
        startRound(120, 466);
        assertEquals(100, Hud.timer);
    }

    @Test
    public void aSecondLaunchReadsTheSavedSettings() {
        // Sound and time are turned off and three flags are saved before the activity is
        // destroyed. The statics are then set to the opposite of what was saved, so the new launch
        // can pass only by reading preferences.
        device.tap(160, 350);
        device.tap(320, 350);
        prefs().putBoolean("is50adultlocked", false).putBoolean("is100legendlocked", false).putBoolean("Purchase", true).flush();
        device.controller.pause().stop().destroy();
        MenuState.IsSoundOn = MenuState.IsTimeOn = true;
        MenuState.is50adultlocked = MenuState.is100legendlocked = true;
        MenuState.IsPurchased = false;
        device = new Device();
        assertFalse(MenuState.IsSoundOn);
        assertFalse(MenuState.IsTimeOn);
        assertFalse(MenuState.is50adultlocked);
        assertFalse(MenuState.is100legendlocked);
        // is50legendlocked was never saved, so it keeps its locked default. The saved purchase is
        // expected to turn ads off.
        assertTrue(MenuState.is50legendlocked);
        assertTrue(MenuState.IsPurchased);
        assertFalse(MenuState.ENABLE_ADS);
    }
}

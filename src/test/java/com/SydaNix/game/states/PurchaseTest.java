/*
 * Tests the purchase screen, opened by the menu button at (240, 150), whose buy button is at (240,
 * 300). By default the billing manager answers every purchase as canceled, so nothing should
 * unlock and nothing should be saved. After setStoreAnswersPaid(true) it delivers a transaction,
 * which should unlock every level, save Purchase and turn ads off.
 */
package com.SydaNix.game.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import org.junit.Test;

public class PurchaseTest extends GameTest {

    @Test
    public void whileTheStoreAnswersUnpaidNothingUnlocks() {
        device.tap(240, 150);
        device.tap(240, 300);
        // One frame lets the purchase answer be handled before the asserts.
        device.frame();
        assertFalse(MenuState.IsPurchased);
        assertTrue(MenuState.ENABLE_ADS);
        assertTrue(MenuState.is50adultlocked);
        assertFalse(prefs().contains("Purchase"));
    }

    @Test
    public void aPaidPurchaseUnlocksEverythingAndTurnsAdsOff() {
        ((PurchaseManagerGoogleBilling) device.activity.purchaseManager).setStoreAnswersPaid(true);
        device.tap(240, 150);
        device.tap(240, 300);
        device.frame();
        assertTrue(MenuState.IsPurchased);
        assertFalse(MenuState.ENABLE_ADS);
        assertTrue(prefs().getBoolean("Purchase"));
        String[] levels = {"is50adultlocked", "is50legendlocked", "is100kidlocked", "is100adultlocked", "is100legendlocked"};
        for (String level : levels) {
            assertFalse(prefs().getBoolean(level, true));
        }
        assertFalse(MenuState.is100legendlocked);
        // A second buy tap after a paid purchase only toasts.
        device.tap(240, 300);
        assertEquals("Already purchased. Enjoy !!!", toast());
    }

    @Test
    public void backAndMenuKeysGoToTheMenu() {
        assertKeysLeadToTheMenu(240, 150);
    }
}

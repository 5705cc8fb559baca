/*
 * Stand-in for gdx-pay's Google Play billing manager, whose store client is not served here.
 * It talks to no store: every purchase is answered unpaid (the observer hears
 * handlePurchaseCanceled) unless a test's own call to setStoreAnswersPaid(true) says otherwise.
 */
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.Date;

public class PurchaseManagerGoogleBilling implements PurchaseManager {

    private final Activity activity;
    private PurchaseObserver observer;
    private PurchaseManagerConfig config;
    private boolean storeAnswersPaid = false;

    public PurchaseManagerGoogleBilling(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: makes the store answer the next purchases as paid. */
    public void setStoreAnswersPaid(boolean paid) {
        storeAnswersPaid = paid;
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
        config = null;
    }

    @Override
    public void purchase(String identifier) {
        if (!installed()) {
            return;
        }
        if (!storeAnswersPaid || config.getOffer(identifier) == null) {
            observer.handlePurchaseCanceled();
            return;
        }
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName());
        transaction.setOrderId(activity.getPackageName() + "." + System.currentTimeMillis());
        transaction.setPurchaseTime(new Date());
        observer.handlePurchase(transaction);
    }

    @Override
    public void purchaseRestore() {
        if (installed()) {
            observer.handleRestore(new Transaction[0]);
        }
    }

    @Override
    public Information getInformation(String identifier) {
        return Information.UNAVAILABLE;
    }
}

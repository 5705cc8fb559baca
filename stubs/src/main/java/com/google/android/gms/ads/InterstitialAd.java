/*
 * Stand-in for the ads SDK's full-screen interstitial. A load reports onAdLoaded() later on the
 * main thread; show() opens the ad's activity, as the real SDK does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {

    public static final String AD_ACTIVITY = "com.google.android.gms.ads.AdActivity";

    private final Context context;
    private AdListener adListener;
    private String adUnitId;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Never fails, unlike the real SDK, which can call onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Never calls onAdOpened or onAdClosed, unlike the real SDK.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        context.startActivity(new Intent().setClassName(context, AD_ACTIVITY).putExtra("adUnitId", adUnitId));
    }
}

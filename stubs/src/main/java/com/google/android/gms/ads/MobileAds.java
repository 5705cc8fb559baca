/*
 * Stand-in for the mobile ads SDK's entry point (the ad service is not served here).
 * No ad network is reached: ads load from nothing and report back on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }

    /** Delivers an ad event later on the main thread, as the real SDK does. */
    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}

/*
 * Stand-in for the ads SDK's reward of a rewarded video.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}

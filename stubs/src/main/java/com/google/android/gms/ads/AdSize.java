/*
 * Stand-in for the ads SDK's banner sizes.
 */
package com.google.android.gms.ads;

public class AdSize {

    /** Full screen width, height chosen by the screen's height. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}

/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members this app calls. No ads
 * are fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: a banner size in dp; the adaptive banner takes the given width and a fixed height. */
public class AdSize {

    private static final int BANNER_HEIGHT = 50;
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }
}

/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members this app calls. No ads
 * are fetched or shown.
 */
package com.google.android.gms.ads;

/** Stand-in: told when a full-screen ad is shown, dismissed or fails to show. */
public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

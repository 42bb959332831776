/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members this app calls. No ads
 * are fetched or shown.
 */
package com.google.android.gms.ads;

/** Stand-in: an ad that failed to show; the stand-in never fails. */
public class AdError {
}

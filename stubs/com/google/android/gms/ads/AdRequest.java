/*
 * Stand-in for Google Mobile Ads, which is not served here: only the members this app calls. No ads
 * are fetched or shown.
 */
package com.google.android.gms.ads;

/** Stand-in: a request for an ad; it carries nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

/*
 * Static helpers that open a URL in an external viewer, check the active network and attach an
 * adaptive anchored banner ad. loadBannerAd is the entry for ads: it checks connectivity, creates
 * an AdView with the unit id from resources and adds it to the given container. It then calls
 * loadBanner, which sizes the view from the screen width in dp through getAdSize and requests an
 * ad. When offline or given a null argument, no view is created.
 */
package com.solrivik.shapesandcolorsfortoddlers.utilty;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solrivik.shapesandcolorsfortoddlers.R;

public class Utilty {

    /**
     * Does nothing for a null or empty url, and silently ignores the case where no app can handle
     * the intent.
     */
    public static void openBrowser(Context context, String url) {
        if (url == null || url.equals("")) { return; }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (NullPointerException npe) {
            //Do Nothing
        } catch (ActivityNotFoundException anf) {
            //Do Nothing
        }
    }

    private static AdSize getAdSize(Activity activity) {

        if (activity == null) { return null; }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, the unit the adaptive banner size expects; for example, 1080 px
        // at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private static void loadBanner(AdView adView, Activity activity) {

        if (adView == null || activity == null) { return; }
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize(activity);

        // The size has to be set on the AdView before loadAd is called.
        if (adSize != null) {
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        }
    }

    /**
     * Decides by transport type alone: true only when the active network has Wi-Fi, cellular,
     * Ethernet or Bluetooth transport, and false when there is no manager, no active network or no
     * capabilities.
     */
    public static boolean isConnectingToInternet(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network networkInfo = cm.getActiveNetwork();
            if (networkInfo == null) { return false; }
            NetworkCapabilities activeNetwork = cm.getNetworkCapabilities(networkInfo);
            if(activeNetwork != null) {
                return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the AdView that was added, or null when either argument is null or the device is
     * offline, and in that case the container is left unchanged.
     */
    public static AdView loadBannerAd(RelativeLayout adMob, Activity activity) {

        if (adMob != null && activity != null) {
            if (isConnectingToInternet(activity)) {
                AdView adView = new AdView(activity);
                adView.setAdUnitId(activity.getString(R.string.banner_admob_id));
                // The view joins the container before the ad request, so it stays there even if
                // loading the ad fails.
                adMob.addView(adView);
                loadBanner(adView, activity);
                return adView;
            }
        }
        return null;
    }
}

/*
 * Checks that Utilty's browser helper opens only a URL, and that the setup, memory game and result
 * screens each put one AdView into their ad container with a network and none without one.
 */
package com.solrivik.shapesandcolorsfortoddlers.utilty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.solrivik.shapesandcolorsfortoddlers.R;
import com.solrivik.shapesandcolorsfortoddlers.fragment.games.GameScreenTest;
import com.solrivik.shapesandcolorsfortoddlers.fragment.games.MemoryMatchGameFragment;
import com.solrivik.shapesandcolorsfortoddlers.model.GameType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UtiltyTest extends GameScreenTest {

    @Test
    public void openBrowserStartsAViewIntentOnlyForAUrl() {
        start();

        // An empty string starts no activity.
        Utilty.openBrowser(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());

        Utilty.openBrowser(activity, "https://example.org/");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/", intent.getDataString());
    }

    @Test
    public void eachScreenShowsTheBannerOnlyWithANetwork() {
        assertBanners(1);
        // The first activity is destroyed before the network is turned off and a second one is
        // started.
        stop();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setDefaultNetworkActive(false);
        assertBanners(0);
    }

    private void assertBanners(int count) {
        start();
        assertBanner(count);
        tap(R.id.start_game_btn);
        assertBanner(count);
        // Reaches the result screen directly; it replaces the running game just as a real finish
        // would.
        activity.showGameResultFragment(MemoryMatchGameFragment.GAMELEVEL.EASY, 60,
                GameType.GAME_OPTION_SHAPES, "0", "0");
        idle();
        assertBanner(count);
    }

    private void assertBanner(int count) {
        ViewGroup ads = activity.findViewById(R.id.admob_ads);
        assertEquals(count, ads.getChildCount());
        // With a network, the container's only child is the AdView.
        assertTrue(count == 0 || ads.getChildAt(0) instanceof AdView);
    }
}

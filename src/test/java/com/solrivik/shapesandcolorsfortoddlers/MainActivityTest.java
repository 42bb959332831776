/*
 * Starts MainActivity under Robolectric with no saved state and checks that the setup fragment
 * fills the container with its start button and game-mode row visible.
 */
package com.solrivik.shapesandcolorsfortoddlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solrivik.shapesandcolorsfortoddlers.fragment.games.MemoryMatchGameSetupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheSetupScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // With no saved state, onCreate adds the setup fragment, so it is the first screen.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof MemoryMatchGameSetupFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_game_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_mode_rlayout).getVisibility());
    }
}

/*
 * Wins a default game from the real setup screen, then checks the result counts and that the
 * toolbar arrow goes back to setup.
 */
package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solrivik.shapesandcolorsfortoddlers.R;

import org.junit.Test;

public class MemoryMatchGameResultFragmentTest extends GameScreenTest {

    @Test
    public void showsTheWonPairsAndItsArrowReturnsToSetup() throws InterruptedException {
        start();
        tap(R.id.start_game_btn);
        MemoryMatchGameFragment game = (MemoryMatchGameFragment) screen();
        waitForPlay(game);
        win(game);

        // Four pairs found with no mismatch on the default board.
        assertEquals("4", ((TextView) activity.findViewById(R.id.right_txt)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.wrong_txt)).getText().toString());
        tapToolbarArrow();
        assertTrue(screen() instanceof MemoryMatchGameSetupFragment);
        // The result replaced the game on the back stack, so one pop leaves the stack empty.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}

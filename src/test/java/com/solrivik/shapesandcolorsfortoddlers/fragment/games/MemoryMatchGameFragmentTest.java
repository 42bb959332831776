/*
 * Drives the memory match game on its real timer, with the main looper advanced by idle and
 * waitUntil. The tests cover the memorize phase and face-down play, the merged saving of counts
 * with the interstitial, a repeated tap on one card, a pause and resume of the countdown, and a
 * clock that runs out followed by play again. Pairs and misses are found by reading card names
 * straight from the fragment's fields.
 */
package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.solrivik.shapesandcolorsfortoddlers.R;
import com.solrivik.shapesandcolorsfortoddlers.bean.TestItem;
import com.solrivik.shapesandcolorsfortoddlers.model.Game;
import com.solrivik.shapesandcolorsfortoddlers.model.GameItem;
import com.solrivik.shapesandcolorsfortoddlers.model.GameType;
import com.solrivik.shapesandcolorsfortoddlers.utilty.AppContent;
import com.solrivik.shapesandcolorsfortoddlers.utilty.SharedPreference;
import com.solrivik.shapesandcolorsfortoddlers.utilty.TagName;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class MemoryMatchGameFragmentTest extends GameScreenTest {

    /**
     * Leaves level and time at their defaults, which the assertions below show to be the easy
     * board and one minute.
     */
    private MemoryMatchGameFragment startEasyShapesGame() {
        start();
        tap(R.id.shapes_rlay);
        tap(R.id.start_game_btn);
        return (MemoryMatchGameFragment) screen();
    }

    private String timerText() {
        return ((TextView) activity.findViewById(R.id.time_txt)).getText().toString();
    }

    @Test
    public void dealsPairsFaceUpThenPlaysFaceDownOnTheCountdown() throws InterruptedException {
        MemoryMatchGameFragment game = startEasyShapesGame();
        // Cards are dealt face up first, under a three-second memorize countdown.
        assertEquals("Memorize - 00:03", timerText());
        // Eight cards hold four pairs of shape names, and each card shows its own item's drawable
        // while face up.
        assertEquals(8, game.randomResultList.size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout7).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout8).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout19).getVisibility());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 8; i++) {
            GameItem item = game.randomResultList.get(i);
            assertTrue(AppContent.SHAPES_TITLE.contains(item.getName()));
            assertEquals(item.getImage(), card(game, i));
            names.add(item.getName());
        }
        assertEquals(4, names.size());

        waitForPlay(game);
        // Once play starts, the clock reads the full minute and the cards show the qst_mask back.
        assertEquals("01:00", timerText());
        assertEquals(R.drawable.qst_mask, card(game, 0));

        // A mismatch shows both cards, then turns them back.
        int other = partner(game, 0) == 1 ? 2 : 1;
        tapCard(game, 0);
        tapCard(game, other);
        // The second pick's name is the last spoken text, and its face shows until both cards turn
        // back.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(game.randomResultList.get(other).getName(), speech.getLastSpokenText());
        assertEquals(game.randomResultList.get(other).getImage(), card(game, other));
        waitUntil(() -> card(game, 0) == R.drawable.qst_mask && card(game, other) == R.drawable.qst_mask);

        // A pair stays open.
        int pair = partner(game, 0);
        tapCard(game, 0);
        tapCard(game, pair);
        Thread.sleep(1000);
        idle();
        assertEquals(game.randomResultList.get(0).getImage(), card(game, 0));
        assertEquals(game.randomResultList.get(0).getImage(), card(game, pair));
    }

    @Test
    public void aFinishedGameSavesMergedCountsAndShowsTheInterstitialEverySecondGame() throws Exception {
        start();
        SharedPreference preference = new SharedPreference(activity);
        // Seeds a shapes record of 2 right and 1 wrong per name over 5 tests, with an overall
        // count of 1.
        TestItem earlier = new TestItem();
        for (String name : AppContent.SHAPES_TITLE) {
            earlier.addrightAnswer(name, 2);
            earlier.addwrongAnswer(name, 1);
        }
        earlier.setTotalTest(5);
        preference.setTestObject(earlier, TagName.SHAPES_ID);
        preference.setOverAllTestCount(1);

        tap(R.id.shapes_rlay);
        tap(R.id.start_game_btn);
        MemoryMatchGameFragment game = (MemoryMatchGameFragment) screen();
        Field interstitial = MemoryMatchGameFragment.class.getDeclaredField("mInterstitialAd");
        interstitial.setAccessible(true);
        // With an overall count of 1, the game loads an interstitial at start; it is null again
        // after the game, by which time the count has reached 2.
        assertNotNull(interstitial.get(game));

        waitForPlay(game);
        // Position 1 or 2, whichever is not card 0's partner, so this pick is a sure mismatch.
        int other = partner(game, 0) == 1 ? 2 : 1;
        tapCard(game, 0);
        tapCard(game, other);
        // Waits until the mismatched cards turn back and taps are accepted again before winning.
        waitUntil(() -> game.clickAccess);
        win(game);

        assertNull(interstitial.get(game));
        assertEquals(2, preference.getOverAllTestCount());
        TestItem saved = preference.getTestObject(TagName.SHAPES_ID);
        // The 5 earlier tests plus this one.
        assertEquals(6, saved.getTotalTest());
        String missed = game.randomResultList.get(0).getName();
        for (GameItem item : game.gameItemResultList) {
            boolean wrong = item.getName().equals(missed);
            // Only the first pick of the mismatch counts as wrong: its name goes to 1+1=2 wrong
            // and keeps 2 right. Every other name, the second pick included, goes to 2+1=3 right
            // and keeps 1 wrong.
            assertEquals(wrong ? 2 : 1, (int) saved.getWrongAnswer().get(item.getName()));
            assertEquals(wrong ? 2 : 3, (int) saved.getRightAnswer().get(item.getName()));
        }
        // Counts are kept per category, so the colours record gets no count from a shapes game.
        assertNull(preference.getTestObject(TagName.COLORS_ID).getRightAnswer().get(missed));
    }

    @Test
    public void aRepeatedTapOnTheOpenCardKeepsItOpenAsTheFirstPick() throws InterruptedException {
        MemoryMatchGameFragment game = startEasyShapesGame();
        waitForPlay(game);
        tapCard(game, 0);
        // A second tap on the same open card neither closes it nor counts as a mismatch.
        tapCard(game, 0);
        assertEquals(game.randomResultList.get(0).getImage(), card(game, 0));
        assertTrue(game.clickAccess);

        tapCard(game, partner(game, 0));
        // The partner still completes the pair, and no item is marked wrong.
        assertTrue(game.finishedPosition.get(0));
        assertTrue(game.gameItemResultList.stream().noneMatch(GameItem::isWrong));
    }

    @Test
    public void aQuickPauseAndResumeKeepsOneSecondPerTick() throws InterruptedException {
        MemoryMatchGameFragment game = startEasyShapesGame();
        // A pause and resume right after the start must not leave two countdowns running.
        controller.pause().resume();
        int before = game.count;
        long end = System.currentTimeMillis() + 4500;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        // count drops by one per tick; about 4.5 s allows at most 5 ticks, where two timers would
        // give about 9.
        assertTrue("ticks: " + (before - game.count), before - game.count <= 5);
    }

    @Test
    public void timeRunningOutEndsTheGameAndPlayAgainKeepsItsSettings() throws InterruptedException {
        start();
        // Opens a one-second easy colours game directly, without the setup screen.
        activity.showGameFragment(Game.GAME_REMEMBER_MATCH, MemoryMatchGameFragment.GAMELEVEL.EASY, 1,
                GameType.GAME_OPTION_COLORS, false);
        idle();
        waitUntil(() -> screen() instanceof MemoryMatchGameResultFragment);
        // No pair was found before time ran out, so both counts are 0.
        assertEquals("0", ((TextView) activity.findViewById(R.id.right_txt)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.wrong_txt)).getText().toString());

        tap(R.id.play_again_btn);
        MemoryMatchGameFragment game = (MemoryMatchGameFragment) screen();
        // Play again rebuilds the game from the result's level, seconds and category.
        assertEquals(MemoryMatchGameFragment.GAMELEVEL.EASY, game.level);
        assertEquals(1, game.gameActualCount);
        assertEquals(GameType.GAME_OPTION_COLORS, game.gameType);
        // Back returns to setup because the replay popped the result screen before adding the new
        // game.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(screen() instanceof MemoryMatchGameSetupFragment);
    }
}

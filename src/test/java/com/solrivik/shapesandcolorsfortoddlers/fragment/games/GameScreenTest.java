package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solrivik.shapesandcolorsfortoddlers.MainActivity;
import com.solrivik.shapesandcolorsfortoddlers.R;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs MainActivity's screens for the tests and plays the memory game on its real timer. The
 * activity is paused and destroyed after each test, which stops the game's timer thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameScreenTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected void tap(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    protected void tapToolbarArrow() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        idle();
    }

    /** Runs what is due on the main thread and lets card flips (100 ms each way) finish. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    protected static int shown(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    protected static int card(MemoryMatchGameFragment game, int position) {
        return shown(game.resultImageViews.get(position));
    }

    /** Waits out the memorize phase, until the cards lie face down and take taps. */
    protected static void waitForPlay(MemoryMatchGameFragment game) throws InterruptedException {
        waitUntil(() -> game.finishedPosition.size() == game.randomResultList.size());
        idle();
    }

    protected static void tapCard(MemoryMatchGameFragment game, int position) {
        game.resultImageViews.get(position).performClick();
        idle();
    }

    protected static int partner(MemoryMatchGameFragment game, int position) {
        for (int i = 0; i < game.randomResultList.size(); i++) {
            if (i != position && game.randomResultList.get(i).getName()
                    .equals(game.randomResultList.get(position).getName())) {
                return i;
            }
        }
        throw new AssertionError("no pair for card " + position);
    }

    /** Opens every pair still face down, then waits for the result screen. */
    protected void win(MemoryMatchGameFragment game) throws InterruptedException {
        for (int i = 0; i < game.randomResultList.size(); i++) {
            if (!game.finishedPosition.get(i)) {
                tapCard(game, i);
                tapCard(game, partner(game, i));
            }
        }
        waitUntil(() -> screen() instanceof MemoryMatchGameResultFragment);
    }
}

/*
 * Taps the setup rows and checks that each group has exactly one checked image and that the chosen
 * settings reach the started game.
 */
package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.solrivik.shapesandcolorsfortoddlers.R;
import com.solrivik.shapesandcolorsfortoddlers.model.GameType;

import org.junit.Test;

public class MemoryMatchGameSetupFragmentTest extends GameScreenTest {

    @Test
    public void rowsCheckOnePerGroupAndStartOpensTheChosenGame() {
        start();
        tap(R.id.normal_rlay);
        tap(R.id.three_minute_rlay);
        tap(R.id.colors_rlay);
        assertChecks(R.id.normal_img, R.id.easy_img, R.id.hard_img);
        assertChecks(R.id.three_minute_img, R.id.one_min_img, R.id.one_five_minute_img);
        assertChecks(R.id.colors_img, R.id.all_alpha_img, R.id.shapes_img);

        tap(R.id.choose_correct_ans_outer_rlay);
        // Choosing the correct-choice game resets the category check to shapes and hides the
        // all-alpha, mode and time rows, which that game does not read.
        assertChecks(R.id.choose_correct_ans_check_img, R.id.rem_match_game_ans_check_img);
        assertChecks(R.id.shapes_img, R.id.colors_img);
        assertVisibility(View.GONE, R.id.all_alpha_rlay, R.id.game_mode_rlayout, R.id.game_time_rlayout);

        tap(R.id.remember_match_rlay);
        assertChecks(R.id.rem_match_game_ans_check_img, R.id.choose_correct_ans_check_img);
        // Switching back to the memory game shows those rows again.
        assertVisibility(View.VISIBLE, R.id.all_alpha_rlay, R.id.game_mode_rlayout, R.id.game_time_rlayout);

        // Colours is tapped again because the switch reset the category to shapes.
        tap(R.id.colors_rlay);
        tap(R.id.start_game_btn);
        MemoryMatchGameFragment game = (MemoryMatchGameFragment) screen();
        assertEquals(MemoryMatchGameFragment.GAMELEVEL.NORMAL, game.level);
        // The normal level and three minutes, 180 seconds, survive the game switch; only the
        // category had to be chosen again.
        assertEquals(180, game.gameActualCount);
        assertEquals(GameType.GAME_OPTION_COLORS, game.gameType);
    }

    private void assertChecks(int checkedId, int... uncheckedIds) {
        assertEquals(R.drawable.ic_checked, shown(activity.findViewById(checkedId)));
        for (int id : uncheckedIds) {
            assertEquals(R.drawable.ic_unchecked, shown(activity.findViewById(id)));
        }
    }

    private void assertVisibility(int visibility, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }
}

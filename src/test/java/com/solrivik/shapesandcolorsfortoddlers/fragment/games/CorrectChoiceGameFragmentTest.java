/*
 * Plays the correct-choice game from the real setup screen: it chooses that game and colours,
 * starts it, taps one wrong and one right image, and leaves by the toolbar arrow.
 */
package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.solrivik.shapesandcolorsfortoddlers.R;
import com.solrivik.shapesandcolorsfortoddlers.utilty.AppContent;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CorrectChoiceGameFragmentTest extends GameScreenTest {

    private static final int[] CHOICES = {R.id.choice_image0, R.id.choice_image1, R.id.choice_image2,
            R.id.choice_image3};

    @Test
    public void asksForAColourAndCountsARightAndAWrongTap() {
        start();
        tap(R.id.choose_correct_ans_outer_rlay);
        tap(R.id.colors_rlay);
        tap(R.id.start_game_btn);
        assertTrue(screen() instanceof CorrectChoiceGameFragment);

        String asked = text(R.id.question_txt);
        // Passes only when test sound is on in fresh preferences, since the fragment speaks the
        // question only then.
        assertEquals(asked, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // The asked name is mapped to its drawable through the shared index of the two colour
        // lists.
        int askedImage = AppContent.COLORS_IMAGES.get(AppContent.COLORS_TITLE.indexOf(asked));
        List<Integer> shown = new ArrayList<>();
        for (int id : CHOICES) {
            shown.add(shown(activity.findViewById(id)));
        }
        assertTrue(AppContent.COLORS_IMAGES.containsAll(shown));
        assertEquals(4, new HashSet<>(shown).size());
        int right = shown.indexOf(askedImage);

        // Taps the picture after the right one; when right is 3, for example, this taps
        // CHOICES[0], so the tap is always wrong.
        tap(CHOICES[(right + 1) % 4]);
        assertEquals("0", text(R.id.right_txt));
        assertEquals("1", text(R.id.wrong_txt));
        // A wrong tap leaves the question unchanged.
        assertEquals(asked, text(R.id.question_txt));

        tap(CHOICES[right]);
        assertEquals("1", text(R.id.right_txt));
        assertEquals("1", text(R.id.wrong_txt));

        tapToolbarArrow();
        assertTrue(screen() instanceof MemoryMatchGameSetupFragment);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

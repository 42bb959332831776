/*
 * Runs the game where the child picks the named item. onCreate chooses the shapes or colours lists
 * from the category ordinal in the arguments. onCreateView wires the four image views and deals
 * the first question, and onClick checks each tap against askedItem. The counts live only in this
 * fragment's fields. The title and image lists are read by the same index, so they must line up
 * item for item.
 */
package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.shapesandcolorsfortoddlers.MainActivity;
import com.solrivik.shapesandcolorsfortoddlers.R;
import com.solrivik.shapesandcolorsfortoddlers.model.GameType;
import com.solrivik.shapesandcolorsfortoddlers.utilty.AppContent;
import com.solrivik.shapesandcolorsfortoddlers.utilty.SharedPreference;
import com.solrivik.shapesandcolorsfortoddlers.utilty.Utilty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Asks for one shape or colour by name and shows four images of the category, the asked one among
 * them. The right image counts one right and asks the next item; a wrong one counts one wrong and
 * the question stays.
 */
public class CorrectChoiceGameFragment extends Fragment implements View.OnClickListener {

    TextView questionTxt, rightTxt, wrongTxt;
    RelativeLayout adsLayout;
    private AdView adView;
    List<ImageView> choiceImageViews = new ArrayList<>();
    /**
     * Item index shown by each image view, in the order of choiceImageViews.
     */
    List<Integer> choices = new ArrayList<>();
    /**
     * Parallel lists: the title at index i names the drawable at index i, and askNextItem reads
     * both by one item index.
     */
    List<String> titles;
    List<Integer> images;
    /**
     * An item index into titles, not a position among the image views; onClick compares entries of
     * choices against it.
     */
    int askedItem;
    int rightCount;
    int wrongCount;
    /**
     * Read in onCreateView before the first question is dealt, so when the setting is on, the
     * first name is spoken too.
     */
    boolean testVoice;
    Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Only the colours category picks the colour lists; missing arguments or any other
        // category fall back to shapes. The int is the ordinal that MainActivity's getGameBundle
        // stored.
        if (bundle != null && GameType.values()[bundle.getInt(MemoryMatchGameFragment.GAME_CATEGORY)]
                == GameType.GAME_OPTION_COLORS) {
            titles = AppContent.COLORS_TITLE;
            images = AppContent.COLORS_IMAGES;
        } else {
            titles = AppContent.SHAPES_TITLE;
            images = AppContent.SHAPES_IMAGES;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_correct_choice_game, container, false);
        // Must run before askNextItem, which writes into questionTxt and the image views.
        findViewById(view);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Goes back through MainActivity, which pops this game and shows the setup screen beneath
        // it.
        toolbar.setNavigationOnClickListener(v -> {
            if(getActivity() != null)
            ((MainActivity)getActivity()).callResultFragment();
        });

        adView = Utilty.loadBannerAd(adsLayout, getActivity());
        if (getActivity() != null) {
            testVoice = new SharedPreference(getActivity()).getTestSoundEnable();
        }
        askNextItem();
        updateCounts();
        return view;
    }

    private void findViewById(View view) {
        questionTxt = view.findViewById(R.id.question_txt);
        rightTxt = view.findViewById(R.id.right_txt);
        wrongTxt = view.findViewById(R.id.wrong_txt);
        adsLayout = view.findViewById(R.id.admob_ads);

        choiceImageViews.add(view.findViewById(R.id.choice_image0));
        choiceImageViews.add(view.findViewById(R.id.choice_image1));
        choiceImageViews.add(view.findViewById(R.id.choice_image2));
        choiceImageViews.add(view.findViewById(R.id.choice_image3));
        for (ImageView imageView : choiceImageViews) {
            imageView.setOnClickListener(this);
        }
    }

    /**
     * Deals four different items at random places and asks for one of them.
     */
    private void askNextItem() {
        // Needs at least four titles, one per image view, or subList throws. With ten colours,
        // say, indices 0 to 9 are shuffled and the first four are kept, so the four images always
        // differ.
        List<Integer> items = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            items.add(i);
        }
        Collections.shuffle(items, random);
        choices = new ArrayList<>(items.subList(0, choiceImageViews.size()));
        // Picked from the four dealt items, so the asked item is always on screen.
        askedItem = choices.get(random.nextInt(choices.size()));

        for (int i = 0; i < choiceImageViews.size(); i++) {
            choiceImageViews.get(i).setImageResource(images.get(choices.get(i)));
        }
        questionTxt.setText(titles.get(askedItem));
        if (testVoice && getActivity() != null) {
            ((MainActivity) getActivity()).speak(titles.get(askedItem));
        }
    }

    private void updateCounts() {
        rightTxt.setText(String.valueOf(rightCount));
        wrongTxt.setText(String.valueOf(wrongCount));
    }

    @Override
    public void onClick(View view) {
        // indexOf maps the tapped view to its position; a tap on the third image, for example,
        // gives 2, and choices.get(2) is the item index compared with askedItem.
        if (choices.get(choiceImageViews.indexOf(view)) == askedItem) {
            rightCount++;
            // Only a right tap deals anew; after a wrong tap the same images and question stay, so
            // the child can try again.
            askNextItem();
        } else {
            wrongCount++;
        }
        updateCounts();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

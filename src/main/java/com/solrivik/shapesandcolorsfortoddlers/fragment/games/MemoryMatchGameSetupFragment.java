/*
 * Collects the settings for a game before it starts: which game (remember-and-match or
 * correct-choice), the difficulty level, the time limit in seconds and the item category. Each tap
 * on an option row clears the check icons of its group, checks the tapped row's icon and stores
 * the choice in a field. onResume redraws every group's icons from those fields, so the selection
 * shown matches the stored state when the view returns. Choosing correct-choice hides the
 * all-category row and the time and level sections, and forces the category to shapes. The start
 * button hands game, level, time and category to MainActivity.showGameFragment.
 */
package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.shapesandcolorsfortoddlers.MainActivity;
import com.solrivik.shapesandcolorsfortoddlers.R;
import com.solrivik.shapesandcolorsfortoddlers.model.Game;
import com.solrivik.shapesandcolorsfortoddlers.model.GameType;
import com.solrivik.shapesandcolorsfortoddlers.utilty.Utilty;

import java.util.List;

public class MemoryMatchGameSetupFragment extends Fragment implements View.OnClickListener{

    /**
     * The row layouts are the tap targets, and the matching ImageViews below show each option's
     * checked or unchecked icon.
     */
    RelativeLayout adsLayout, all_alpha_rlay, shapes_rlay, colors_rlay,
        one_min_rlay, one_five_minute_rlay, three_minute_rlay, game_mode_rlayout, game_time_rlayout,
        easy_rlay, normal_rlay, hard_rlay, remember_match_rlay, choose_correct_ans_outer_rlay;

    ImageView all_alpha_img, shapes_img, colors_img,
        one_min_img, one_five_minute_img, three_minute_img,
        easy_img, normal_img, hard_img, rem_match_game_ans_check_img, choose_correct_ans_check_img;

    Button start_game_btn;

    int defaultSec = 60;
    /**
     * The time limit is in seconds; taps set only 60, 90 or 180, and it starts at 60.
     */
    int time = defaultSec;//seconds
    GameType categoryType = GameType.GAME_OPTION_ALL_CATEGORY;
    private AdView adView;
    List<GameType> list ;
    /**
     * These defaults give easy level, all categories, remember-and-match and 60 seconds until the
     * player taps an option; they are fields of the fragment, so onResume can redraw them after
     * the view is rebuilt.
     */
    MemoryMatchGameFragment.GAMELEVEL gameLevel = MemoryMatchGameFragment.GAMELEVEL.EASY;
    Game game = Game.GAME_REMEMBER_MATCH;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_memory_match_game_setup, container, false);
        findViewById(view);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null)
                ((MainActivity)getActivity()).callResultFragment();
            }
        });

        list = GameType.getMemoryGameGameType();
        // onCreateView can run again on the same fragment instance, so any ad left from an earlier
        // view is destroyed before a new one replaces it.
        if (adView != null) {
            adView.destroy();
        }
        adView = Utilty.loadBannerAd(adsLayout, getActivity());

        return view;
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

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();


        // Each group is cleared and then one icon is checked from the stored field; if a field
        // held a value with no branch, such as a time other than 60, 90 or 180, that group's icons
        // would stay unchanged.
        if(gameLevel == MemoryMatchGameFragment.GAMELEVEL.EASY){
            unSelectedCheckAllGameMode();
            easy_img.setImageResource(R.drawable.ic_checked);
        } else if(gameLevel == MemoryMatchGameFragment.GAMELEVEL.NORMAL){
            unSelectedCheckAllGameMode();
            normal_img.setImageResource(R.drawable.ic_checked);
        } else if(gameLevel == MemoryMatchGameFragment.GAMELEVEL.HARD){
            unSelectedCheckAllGameMode();
            hard_img.setImageResource(R.drawable.ic_checked);
        }

        if(time == 60){
            unSelectedCheckAllGameTime();
            one_min_img.setImageResource(R.drawable.ic_checked);
        } else if(time == 90){
            unSelectedCheckAllGameTime();
            one_five_minute_img.setImageResource(R.drawable.ic_checked);
        } else if(time == 180){
            unSelectedCheckAllGameTime();
            three_minute_img.setImageResource(R.drawable.ic_checked);
        }

        if(categoryType == GameType.GAME_OPTION_ALL_CATEGORY){
            unSelectedCheckAllGameCategory();
            all_alpha_img.setImageResource(R.drawable.ic_checked);
        } else if(categoryType == GameType.GAME_OPTION_SHAPES){
            unSelectedCheckAllGameCategory();
            shapes_img.setImageResource(R.drawable.ic_checked);
        } else if(categoryType == GameType.GAME_OPTION_COLORS){
            unSelectedCheckAllGameCategory();
            colors_img.setImageResource(R.drawable.ic_checked);
        }

        // The game block runs after the category block because setCorrectChoiceGameUI clears the
        // category icons again and rechecks only shapes or colors, while also hiding the rows that
        // do not apply.
        if(game == Game.GAME_REMEMBER_MATCH){
            unSelectedCheckAllGame();
            rem_match_game_ans_check_img.setImageResource(R.drawable.ic_checked);
            setRememberAndMatchGameUI();
        } else if(game == Game.GAME_CORRECT_CHOICE){
            unSelectedCheckAllGame();
            choose_correct_ans_check_img.setImageResource(R.drawable.ic_checked);
            setCorrectChoiceGameUI();
        }
    }

    /**
     * Binds every view the fragment uses and registers this fragment as the click listener on
     * twelve views: nine option rows, the two game rows and the start button. onClick handles each
     * of them.
     */
    private void findViewById(View view) {
        adsLayout = view.findViewById(R.id.admob_ads);
        all_alpha_rlay = view.findViewById(R.id.all_alpha_rlay);
        shapes_rlay = view.findViewById(R.id.shapes_rlay);
        colors_rlay = view.findViewById(R.id.colors_rlay);
        one_min_rlay = view.findViewById(R.id.one_min_rlay);
        one_five_minute_rlay = view.findViewById(R.id.one_five_minute_rlay);
        three_minute_rlay = view.findViewById(R.id.three_minute_rlay);
        game_time_rlayout = view.findViewById(R.id.game_time_rlayout);
        game_mode_rlayout = view.findViewById(R.id.game_mode_rlayout);

        easy_rlay = view.findViewById(R.id.easy_rlay);
        normal_rlay = view.findViewById(R.id.normal_rlay);
        hard_rlay = view.findViewById(R.id.hard_rlay);

        all_alpha_img = view.findViewById(R.id.all_alpha_img);
        shapes_img = view.findViewById(R.id.shapes_img);
        colors_img = view.findViewById(R.id.colors_img);
        one_min_img = view.findViewById(R.id.one_min_img);
        one_five_minute_img = view.findViewById(R.id.one_five_minute_img);
        three_minute_img = view.findViewById(R.id.three_minute_img);

        easy_img = view.findViewById(R.id.easy_img);
        normal_img = view.findViewById(R.id.normal_img);
        hard_img = view.findViewById(R.id.hard_img);

        start_game_btn = view.findViewById(R.id.start_game_btn);
        rem_match_game_ans_check_img = view.findViewById(R.id.rem_match_game_ans_check_img);
        choose_correct_ans_check_img = view.findViewById(R.id.choose_correct_ans_check_img);
        remember_match_rlay = view.findViewById(R.id.remember_match_rlay);
        choose_correct_ans_outer_rlay = view.findViewById(R.id.choose_correct_ans_outer_rlay);

        easy_rlay.setOnClickListener(this);
        normal_rlay.setOnClickListener(this);
        hard_rlay.setOnClickListener(this);

        all_alpha_rlay.setOnClickListener(this);
        shapes_rlay.setOnClickListener(this);
        colors_rlay.setOnClickListener(this);

        one_min_rlay.setOnClickListener(this);
        one_five_minute_rlay.setOnClickListener(this);
        three_minute_rlay.setOnClickListener(this);

        remember_match_rlay.setOnClickListener(this);
        choose_correct_ans_outer_rlay.setOnClickListener(this);
        start_game_btn.setOnClickListener(this);
    }

    /**
     * Matches the tapped view by identity. Each option branch clears its group, checks one icon
     * and stores the value; for example, tapping the one-and-a-half-minute row sets time to 90,
     * which is later sent as seconds.
     */
    @Override
    public void onClick(View view) {
        if(view == easy_rlay){
            unSelectedCheckAllGameMode();
            easy_img.setImageResource(R.drawable.ic_checked);
            gameLevel = MemoryMatchGameFragment.GAMELEVEL.EASY;
        } else  if(view == normal_rlay){
            unSelectedCheckAllGameMode();
            normal_img.setImageResource(R.drawable.ic_checked);
            gameLevel = MemoryMatchGameFragment.GAMELEVEL.NORMAL;
        } else if(view == hard_rlay){
            unSelectedCheckAllGameMode();
            hard_img.setImageResource(R.drawable.ic_checked);
            gameLevel = MemoryMatchGameFragment.GAMELEVEL.HARD;
        } else if(view == one_min_rlay){
            unSelectedCheckAllGameTime();
            one_min_img.setImageResource(R.drawable.ic_checked);
            time = 60;
        } else if(view == one_five_minute_rlay){
            unSelectedCheckAllGameTime();
            one_five_minute_img.setImageResource(R.drawable.ic_checked);
            time = 90;
        } else if(view == three_minute_rlay){
            unSelectedCheckAllGameTime();
            three_minute_img.setImageResource(R.drawable.ic_checked);
            time = 180;
        } else if(view == all_alpha_rlay){
            unSelectedCheckAllGameCategory();
            all_alpha_img.setImageResource(R.drawable.ic_checked);
            categoryType = GameType.GAME_OPTION_ALL_CATEGORY;
        } else if(view == shapes_rlay){
            unSelectedCheckAllGameCategory();
            shapes_img.setImageResource(R.drawable.ic_checked);
            categoryType = GameType.GAME_OPTION_SHAPES;
        } else if(view == colors_rlay){
            unSelectedCheckAllGameCategory();
            colors_img.setImageResource(R.drawable.ic_checked);
            categoryType = GameType.GAME_OPTION_COLORS;
        } else if(view == remember_match_rlay){
            unSelectedCheckAllGame();
            rem_match_game_ans_check_img.setImageResource(R.drawable.ic_checked);
            game = Game.GAME_REMEMBER_MATCH;
            setRememberAndMatchGameUI();
        } else if(view == choose_correct_ans_outer_rlay){
            unSelectedCheckAllGame();
            choose_correct_ans_check_img.setImageResource(R.drawable.ic_checked);
            game = Game.GAME_CORRECT_CHOICE;
            // The all-category row is hidden for this game, so the category is forced to shapes
            // here; switching back to remember-and-match leaves it at shapes until another
            // category is tapped.
            categoryType = GameType.GAME_OPTION_SHAPES;
            setCorrectChoiceGameUI();
        } else if(view == start_game_btn){
            // Level and time are sent even for correct-choice, whose sections are hidden, so they
            // carry the last choices made.
            if(getActivity() != null)
            ((MainActivity)getActivity()).showGameFragment(game, gameLevel, time, categoryType, false);
        }
    }

    /**
     * Each of the four unSelected helpers resets one group to unchecked so that only the icon set
     * right after stays checked.
     */
    private void unSelectedCheckAllGameMode() {
        easy_img.setImageResource(R.drawable.ic_unchecked);
        normal_img.setImageResource(R.drawable.ic_unchecked);
        hard_img.setImageResource(R.drawable.ic_unchecked);
    }

    private void unSelectedCheckAllGameTime() {
        one_min_img.setImageResource(R.drawable.ic_unchecked);
        one_five_minute_img.setImageResource(R.drawable.ic_unchecked);
        three_minute_img.setImageResource(R.drawable.ic_unchecked);
    }

    private void unSelectedCheckAllGameCategory() {
        all_alpha_img.setImageResource(R.drawable.ic_unchecked);
        shapes_img.setImageResource(R.drawable.ic_unchecked);
        colors_img.setImageResource(R.drawable.ic_unchecked);
    }

    private void unSelectedCheckAllGame() {
        rem_match_game_ans_check_img.setImageResource(R.drawable.ic_unchecked);
        choose_correct_ans_check_img.setImageResource(R.drawable.ic_unchecked);
    }


    /**
     * Restores the rows that correct-choice hides; the category field and its icons are left as
     * they are.
     */
    private void setRememberAndMatchGameUI() {
        all_alpha_rlay.setVisibility(View.VISIBLE);
        game_time_rlayout.setVisibility(View.VISIBLE);
        game_mode_rlayout.setVisibility(View.VISIBLE);
    }

    /**
     * Because the all-category row disappears, the category icons are redrawn from the field; only
     * shapes or colors can be checked here, and onClick has already forced shapes when this game
     * is picked.
     */
    private void setCorrectChoiceGameUI() {
        all_alpha_rlay.setVisibility(View.GONE);
        unSelectedCheckAllGameCategory();
        if(categoryType == GameType.GAME_OPTION_SHAPES){
            shapes_img.setImageResource(R.drawable.ic_checked);
        } else if(categoryType == GameType.GAME_OPTION_COLORS){
            colors_img.setImageResource(R.drawable.ic_checked);
        }

        game_time_rlayout.setVisibility(View.GONE);
        game_mode_rlayout.setVisibility(View.GONE);
    }
}

/*
 * Runs a timed memory-matching game: a random set of shape and/or colour items is doubled into
 * pairs, shuffled onto a grid of 8, 12 or 20 cards, shown face up for a memorize phase, then
 * flipped face down for the player to match. A background timer thread ticks once a second and
 * posts every UI change to the main-thread handler. That tick ends the memorize phase, counts down
 * and, on a win or timeout, saves per-item right and wrong statistics and hands off to the result
 * screen. Card taps go through onClick and makeDecision, which share the pair-tracking state and
 * the face-up, face-down and finished lists with the delayed flip-back runnable. An interstitial
 * ad is loaded on creation and shown at game end only on every second game, counted across
 * sessions.
 */
package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.solrivik.shapesandcolorsfortoddlers.MainActivity;
import com.solrivik.shapesandcolorsfortoddlers.R;
import com.solrivik.shapesandcolorsfortoddlers.bean.TestItem;
import com.solrivik.shapesandcolorsfortoddlers.model.GameItem;
import com.solrivik.shapesandcolorsfortoddlers.model.GameType;
import com.solrivik.shapesandcolorsfortoddlers.utilty.AppContent;
import com.solrivik.shapesandcolorsfortoddlers.utilty.SharedPreference;
import com.solrivik.shapesandcolorsfortoddlers.utilty.TagName;
import com.solrivik.shapesandcolorsfortoddlers.utilty.Utilty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Acts as the click listener for every card image, but only after showFirstView registers it, so
 * the state lists exist before any tap arrives.
 */
public class MemoryMatchGameFragment extends Fragment implements View.OnClickListener{

    /**
     * Argument keys read in onCreate: the category is a GameType ordinal, the level a GAMELEVEL
     * value and the timing a number of seconds.
     */
    public static final String GAME_CATEGORY = "game_category_key";
    public static final String GAME_LEVEL_KEY = "game_level_key";
    public static final String GAME_TIMING = "game_time_key";

    /**
     * Milliseconds a mismatched pair stays face up before waitStateThread flips both back.
     */
    private static final int DELAY_TIME = 900;
    public static final int INTERSTITIAL_ADS_DELAY = 2;
    /**
     * Items in grid order; index i is the card shown by resultImageViews index i, and after
     * onResume it holds every picked item twice.
     */
    List<GameItem> randomResultList;
    Handler handler;
    /**
     * Seconds left, counting both the memorize phase and play time; only the posted timer tick
     * decrements it.
     */
    int count ;
    TextView timerCount;
    RelativeLayout adsLayout;
    /**
     * One entry per distinct picked item; makeDecision sets its right or wrong flag once, and the
     * totals at game end come from these flags.
     */
    List<GameItem> gameItemResultList;
    /**
     * Starting value of count, so totalCount - count is the number of seconds elapsed.
     */
    int totalCount ;
    GAMELEVEL level;
    int rightCount;
    int wrongCount;
    private InterstitialAd mInterstitialAd;
    /**
     * Difficulty, stored in the arguments by its int value; it sets the card count (8, 12 or 20)
     * and the memorize time (4, 6 or 8 seconds).
     */
    public enum GAMELEVEL
    {
        EASY(0),NORMAL(1),HARD(2);

        private final int value;
        GAMELEVEL(final int newValue) { value = newValue; }
        public int getLevelValue() { return value; }
    };
    /**
     * Play time from the arguments without the memorize seconds, passed on to the result screen.
     */
    int gameActualCount;
    GameType gameType;
    boolean testVoice;
    private ImageView tstImg;
    /**
     * Gate for taps: false while a mismatched pair waits to flip back and after a win.
     */
    boolean clickAccess;
    List<RelativeLayout> layouts = new ArrayList<>();
    List<ImageView> resultImageViews = new ArrayList<>();
    /**
     * Parallel to resultImageViews; these lists are filled in showFirstView, so no index may be
     * read before then.
     */
    List<Boolean> visibleResultImages = new ArrayList<>();
    List<Boolean> visibleHideImages = new ArrayList<>();
    /**
     * True for each card already matched; such cards ignore taps and checkForWin needs all of them
     * true.
     */
    List<Boolean> finishedPosition = new ArrayList<>();
    /**
     * True between the first and second card of a pair; toggleFirstClick flips it on each counted
     * tap.
     */
    boolean firstClick = false;
    int itemClickedFirstPosition = -1;
    int itemClickedSecondPosition = -1;
    boolean checkWin = false;
    /**
     * Cleared in onPause; the timer loop checks it to stop, and the end-of-game block checks it to
     * avoid navigating while paused.
     */
    boolean isThreadRun = false;
    /**
     * The most recent timer thread; older threads compare themselves to it after each sleep and
     * exit when replaced.
     */
    volatile Thread timer;

    int EASY_LEVEL_MEMORY_TIME = 4;
    int MEDIUM_LEVEL_MEMORY_TIME = 6;
    int HARD_LEVEL_MEMORY_TIME = 8;
    /**
     * Memorize seconds for the chosen level; the EASY value stays in place when there are no
     * arguments.
     */
    int memoryDuration = EASY_LEVEL_MEMORY_TIME;
    /**
     * Games played so far, read from preferences plus one for this game; its parity decides
     * whether an interstitial is loaded and shown.
     */
    int overAllTestcount=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, level, gameType and the counters keep their defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getEnumByValue maps an unknown int to EASY.
            level = getEnumByValue(bundle.getInt(GAME_LEVEL_KEY));
            count = bundle.getInt(GAME_TIMING);
            gameActualCount = count;
            if (level == GAMELEVEL.EASY){
                memoryDuration = EASY_LEVEL_MEMORY_TIME;
            }else if (level == GAMELEVEL.NORMAL){
                memoryDuration = MEDIUM_LEVEL_MEMORY_TIME;
            }else if (level == GAMELEVEL.HARD){
                memoryDuration = HARD_LEVEL_MEMORY_TIME;
            }
            // Memorize seconds are added on top of play time, e.g. NORMAL with 60 seconds gives
            // count = totalCount = 66.
            count = count+memoryDuration;
            totalCount = count;
            // The category is stored as an ordinal, so an int outside the GameType range throws
            // here.
            gameType = GameType.values()[bundle.getInt(GAME_CATEGORY)];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_memory_match_game, container, false);
        // Created on the main thread, so runnables posted from the timer and wait threads run on
        // the UI thread.
        handler = new Handler();
        timerCount = view.findViewById(R.id.time_txt);
        clickAccess = true;

        // Must run before the banner load below, since it assigns adsLayout.
        findViewById(view);

        adView = Utilty.loadBannerAd(adsLayout, getActivity());
        if (getActivity()!=null){
            SharedPreference preference = new SharedPreference(getActivity());
            testVoice = preference.getTestSoundEnable();
            overAllTestcount = preference.getOverAllTestCount();
            // Only this fragment's copy is incremented; it is written back to preferences when the
            // game ends.
            overAllTestcount = overAllTestcount+1;
            // On even counts the ad is loaded now so it can be ready for checkCountAndLoadAds at
            // game end.
            if (overAllTestcount%2==0){
                loadInterAds();
            }
        }
        return view;
    }

    /**
     * Linear lookup over the enum values, falling back to EASY for any int with no match.
     */
    private GAMELEVEL getEnumByValue(int value) {
        for (GAMELEVEL l : GAMELEVEL.values()) {
            if (l.getLevelValue() == value) {
                return l;
            }
        }
        return GAMELEVEL.EASY;
    }

    private void findViewById(View view) {
        // Screen width from the default display sets the card size below.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        Log.e("WH","W="+width+", H="+height);
        tstImg = view.findViewById(R.id.test_img);
        adsLayout = view.findViewById(R.id.admob_ads);

        // Collects the card containers that are used; unused ones are hidden so the grid shows
        // exactly 8, 12 or 20 cells.
        layouts.add(view.findViewById(R.id.layout0));
        layouts.add(view.findViewById(R.id.layout1));
        layouts.add(view.findViewById(R.id.layout2));
        layouts.add(view.findViewById(R.id.layout3));
        layouts.add(view.findViewById(R.id.layout4));
        layouts.add(view.findViewById(R.id.layout5));
        layouts.add(view.findViewById(R.id.layout6));
        layouts.add(view.findViewById(R.id.layout7));

        if (level == GAMELEVEL.NORMAL || level == GAMELEVEL.HARD){
            layouts.add(view.findViewById(R.id.layout8));
            layouts.add(view.findViewById(R.id.layout9));
            layouts.add(view.findViewById(R.id.layout10));
            layouts.add(view.findViewById(R.id.layout11));
        }else{
            view.findViewById(R.id.layout8).setVisibility(View.GONE);
            view.findViewById(R.id.layout9).setVisibility(View.GONE);
            view.findViewById(R.id.layout10).setVisibility(View.GONE);
            view.findViewById(R.id.layout11).setVisibility(View.GONE);
        }

        if (level == GAMELEVEL.HARD){
            layouts.add(view.findViewById(R.id.layout12));
            layouts.add(view.findViewById(R.id.layout13));
            layouts.add(view.findViewById(R.id.layout14));
            layouts.add(view.findViewById(R.id.layout15));
            layouts.add(view.findViewById(R.id.layout16));
            layouts.add(view.findViewById(R.id.layout17));
            layouts.add(view.findViewById(R.id.layout18));
            layouts.add(view.findViewById(R.id.layout19));
        }else{
            view.findViewById(R.id.layout12).setVisibility(View.GONE);
            view.findViewById(R.id.layout13).setVisibility(View.GONE);
            view.findViewById(R.id.layout14).setVisibility(View.GONE);
            view.findViewById(R.id.layout15).setVisibility(View.GONE);
            view.findViewById(R.id.layout16).setVisibility(View.GONE);
            view.findViewById(R.id.layout17).setVisibility(View.GONE);
            view.findViewById(R.id.layout18).setVisibility(View.GONE);
            view.findViewById(R.id.layout19).setVisibility(View.GONE);
        }


        //Below Result Images
        resultImageViews.add(view.findViewById(R.id.result_image0));
        resultImageViews.add(view.findViewById(R.id.result_image1));
        resultImageViews.add(view.findViewById(R.id.result_image2));
        resultImageViews.add(view.findViewById(R.id.result_image3));
        resultImageViews.add(view.findViewById(R.id.result_image4));
        resultImageViews.add(view.findViewById(R.id.result_image5));
        resultImageViews.add(view.findViewById(R.id.result_image6));
        resultImageViews.add(view.findViewById(R.id.result_image7));

        if (level == GAMELEVEL.NORMAL || level == GAMELEVEL.HARD){
            resultImageViews.add(view.findViewById(R.id.result_image8));
            resultImageViews.add(view.findViewById(R.id.result_image9));
            resultImageViews.add(view.findViewById(R.id.result_image10));
            resultImageViews.add(view.findViewById(R.id.result_image11));
        }

        if (level == GAMELEVEL.HARD){
            resultImageViews.add(view.findViewById(R.id.result_image12));
            resultImageViews.add(view.findViewById(R.id.result_image13));
            resultImageViews.add(view.findViewById(R.id.result_image14));
            resultImageViews.add(view.findViewById(R.id.result_image15));
            resultImageViews.add(view.findViewById(R.id.result_image16));
            resultImageViews.add(view.findViewById(R.id.result_image17));
            resultImageViews.add(view.findViewById(R.id.result_image18));
            resultImageViews.add(view.findViewById(R.id.result_image19));
        }

        // Four cards per row with spacing, e.g. a 1080-pixel-wide screen gives 1080/4 - 15 =
        // 255-pixel squares with a 10-pixel left margin.
        int V_WIDTH = width/4-15;
        for(RelativeLayout rootLayout : layouts){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(V_WIDTH, V_WIDTH);
            layoutParams.leftMargin = 10;
            rootLayout.setLayoutParams(layoutParams);
        }
    }

    private AdView adView;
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

        // Only the first resume builds the board; later resumes keep the same cards and only
        // restart the timer.
        if (randomResultList == null){
            List<GameItem> preList = new ArrayList<>();

            if (gameType == GameType.GAME_OPTION_ALL_CATEGORY){
                for (int i = 0; i < AppContent.SHAPES_TITLE.size(); i++) {
                    preList.add(new GameItem(AppContent.SHAPES_IMAGES.get(i), AppContent.SHAPES_TITLE.get(i),
                            AppContent.SHAPES_TITLE.get(i)));
                }

                for (int i = 0; i < AppContent.COLORS_TITLE.size(); i++) {
                    preList.add(new GameItem(AppContent.COLORS_IMAGES.get(i), AppContent.COLORS_TITLE.get(i),
                            AppContent.COLORS_TITLE.get(i)));
                }
            }else if (gameType == GameType.GAME_OPTION_SHAPES){
                for (int i = 0; i < AppContent.SHAPES_TITLE.size(); i++) {
                    preList.add(new GameItem(AppContent.SHAPES_IMAGES.get(i), AppContent.SHAPES_TITLE.get(i),
                            AppContent.SHAPES_TITLE.get(i)));
                }
            }else if (gameType == GameType.GAME_OPTION_COLORS){
                for (int i = 0; i < AppContent.COLORS_TITLE.size(); i++) {
                    preList.add(new GameItem(AppContent.COLORS_IMAGES.get(i), AppContent.COLORS_TITLE.get(i),
                            AppContent.COLORS_TITLE.get(i)));
                }
            }

            // Chooses between the memorize and play labels, e.g. at the start on EASY totalCount -
            // count = 0, so it shows Memorize - 00:03.
            if (totalCount-count<=memoryDuration-1){
                timerCount.setText("Memorize - "+getTime(memoryDuration-1-(totalCount-count)));
            }else{
                timerCount.setText(getTime(count));
            }

            // Distinct items to pick (4, 6 or 10); doubled, they fill the 8, 12 or 20 cards found
            // for the level.
            int RESULT_COUNT = 4;
            if (level==GAMELEVEL.HARD){
                RESULT_COUNT = 10;
            }else if (level==GAMELEVEL.NORMAL){
                RESULT_COUNT = 6;
            }else {
                RESULT_COUNT = 4;
            }

            //Do Random
            randomResultList = getRandomValue(preList, RESULT_COUNT);
            // Null when the pool has fewer items than RESULT_COUNT; the board setup below is then
            // skipped.
            if (randomResultList != null){
                gameItemResultList = new ArrayList<>();
                // Each picked item is added twice to form matching pairs
                for (int i = 0; i < RESULT_COUNT; i++) {
                    gameItemResultList.add(randomResultList.get(i));
                    // The loop is bounded by RESULT_COUNT rather than the growing size, so only
                    // the original picks are copied.
                    randomResultList.add(randomResultList.get(i));
                }

                Log.d("Total List", "=" + randomResultList);
                // Shuffling after doubling scatters the two copies of each item across the grid.
                Collections.shuffle(randomResultList);
                Log.d("Shuffle List", "=" + randomResultList);

                // Masks go on first so that showMemorizeView flips each card from the mask to its
                // picture.
                for (int j = 0; j < randomResultList.size(); j++){
                    resultImageViews.get(j).setImageResource(R.drawable.qst_mask);
                }

                showMemorizeView();
            }
        }

        // onPause clears isThreadRun to stop the running timer. Each resume starts a new timer
        // thread that continues from the current count; an older one still asleep then stops.
        isThreadRun = true;
        // Replacing timer makes any earlier thread exit after its next sleep, so only one thread
        // keeps posting ticks.
        timer = new Thread(timerThread);
        timer.start();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
        // Stops the timer loop after its current tick and blocks the end-of-game hand-off until
        // the next resume.
        isThreadRun = false;
    }

    private void updateGameUI() {

        setAllHiddenImages();

        setAllResultImages();
    }

    private void setAllHiddenImages() {
    }

    /**
     * Formats seconds as zero-padded minutes and seconds, e.g. 75 becomes 01:15.
     */
    private String getTime(int totalSeconds) {
        int minutes = totalSeconds / 60 ;
        int seconds = totalSeconds % 60 ;
        return String.format("%02d",minutes)+":"+String.format("%02d", seconds);
    }

    /**
     * Picks RESULT_COUNT distinct items without replacement and returns a new ArrayList, which
     * onResume then extends with the duplicates.
     */
    private List<GameItem>  getRandomValue(List<GameItem> preList, int RESULT_COUNT){
        // With too few items in the pool, no list is built and null is returned.
        if (preList.size() >= RESULT_COUNT){
            List<GameItem> temp = new ArrayList<>(preList);
            List<GameItem> simpleList = new ArrayList<>();
            int count = RESULT_COUNT;

            Random random = new Random();
            while (count-- > 0){
                int randomValue;
                if (temp.size() == 1){
                    randomValue = 0;
                }else {
                    randomValue = random.nextInt(temp.size());
                }

                Log.d("Random Value","="+randomValue);
                simpleList.add(temp.get(randomValue));
                // Removing the chosen item keeps each pick unique, e.g. a 5-item pool for 4 picks
                // draws from 5, 4, 3 and then 2 items.
                temp.remove(randomValue);

                Log.e("Temp Size","="+temp.size());
            }
            return simpleList;
        }

        return null;
    }

    /**
     * Runs on its own thread after a mismatch so the sleep does not block the UI, then posts the
     * flip-back to the main thread.
     */
    final Runnable waitStateThread = new Runnable() {
        public void run() {
            try {
                Thread.sleep(DELAY_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            handler.post(new Runnable() {

                @Override
                public void run() {
                    // Reads the current first and second positions when it runs; clicks stay
                    // blocked until then, so they cannot change.
                    visibleHideImages.set(itemClickedFirstPosition, true);
                    visibleResultImages.set(itemClickedFirstPosition, false);

                    visibleHideImages.set(itemClickedSecondPosition, true);
                    visibleResultImages.set(itemClickedSecondPosition, false);

                    setImageAnimation(resultImageViews.get(itemClickedFirstPosition)
                            , R.drawable.qst_mask);

                    setImageAnimation(resultImageViews.get(itemClickedSecondPosition)
                            , R.drawable.qst_mask);

                    updateGameUI();

                    // Re-enables taps only once both cards are turned back.
                    clickAccess = true;

                    Log.e("count","="+count);
                }
            });
        }
    };

    /**
     * Posts one tick per second to the main thread; all reads and writes of count happen inside
     * the posted runnable.
     */
    final Runnable timerThread = new Runnable() {
        public void run() {
            // The loop bound caps the total ticks at the starting number of seconds; checkWin or a
            // cleared isThreadRun ends it earlier.
            for (int ii = 0; ii < totalCount; ii++) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
                // An earlier thread replaced by a newer resume exits here, so no two threads post
                // ticks.
                if (timer != Thread.currentThread()) {
                    break;
                }

                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        // Ends the memorize phase on the tick when memoryDuration - 1 seconds have
                        // passed, e.g. EASY with 30 seconds (totalCount 34): ticks show Memorize
                        // 00:02, 00:01 and 00:00, then the fourth tick flips the cards and shows
                        // 00:30.
                        if (totalCount-count == memoryDuration-1){
                            showFirstView();
                        }

                        count--;

                        if (totalCount-count<=memoryDuration-1){
                            timerCount.setText("Memorize - "
                                    +getTime(memoryDuration-1-(totalCount-count)));
                        }else{
                            timerCount.setText(getTime(count));
                        }

                        Log.e("count","="+count);

                        // A win or the countdown reaching zero ends the game; either can happen in
                        // any tick after play starts.
                        if (checkWin || (count <= 0)) {
                            // Skips the hand-off while paused or detached, since getActivity is
                            // needed for preferences and navigation.
                            if (isThreadRun && getActivity() != null) {

                                // Items never flagged (never the first card of a tried pair) count
                                // as neither right nor wrong.
                                rightCount = 0;
                                wrongCount = 0;
                                for (int r = 0; r < gameItemResultList.size(); r++) {
                                    if (gameItemResultList.get(r).isWrong()) {
                                        wrongCount++;
                                    } else if (gameItemResultList.get(r).isRight()) {
                                        rightCount++;
                                    }
                                }

                                // Shapes and colors keep separate statistics under their own
                                // TagName ids.
                                setTestItem(TagName.SHAPES_ID, AppContent.SHAPES_TITLE);
                                setTestItem(TagName.COLORS_ID, AppContent.COLORS_TITLE);
                                // Persists the incremented game count so the ad parity carries
                                // over to the next game.
                                new SharedPreference(getActivity()).setOverAllTestCount(overAllTestcount);

                                // Shows the interstitial, if loaded, before the result screen is
                                // opened.
                                checkCountAndLoadAds();

                                ((MainActivity) getActivity()).showGameResultFragment(level, gameActualCount, gameType, String.valueOf(rightCount), String.valueOf(wrongCount));
                            }
                        }
                    }
                });
                // Read on the timer thread right after posting, so it can stop one tick after the
                // posted runnable sets checkWin.
                if (checkWin || !isThreadRun) {
                    break;
                }
            }
        }
    };

    /**
     * Flip effect: scaleX shrinks to zero in 100 ms, the image is swapped at the midpoint, then it
     * grows back with the animator's default duration.
     */
    private void setImageAnimation(final ImageView imageView, final int iconId) {
        final ObjectAnimator oa1 = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);
        final ObjectAnimator oa2 = ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f);
        oa1.setInterpolator(new DecelerateInterpolator());
        oa2.setInterpolator(new AccelerateDecelerateInterpolator());
        oa1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imageView.setImageResource(iconId);
                oa2.start();
            }
        });
        // Only the shrinking half has an explicit duration.
        oa1.setDuration(100);
        oa1.start();
    }

    @Override
    public void onClick(View v) {

        //Check click access is true. Avoid multiple click happen in quick succession
        if (clickAccess) {

            int position = -1;
            // Finds the card index by identity against the image list; a view not in the list
            // matches nothing, so nothing happens.
            for (int i = 0; i < resultImageViews.size(); i++) {
                if (v == resultImageViews.get(i)) {
                    position = i;
                    makeDecision(position);
                    break;
                }
            }

            Log.d("Position", "=" + position);
        }
    }

    private void makeDecision(int position) {
        //Check This position is finished.
        if (!finishedPosition.get(position)) {

            // Toggling first makes firstClick true for the first card of a pair and false for the
            // second.
            toggleFirstClick();

            // First card: its picture is shown and its position remembered until the second tap.
            if (firstClick) {
                itemClickedFirstPosition = position;
                itemClickedSecondPosition = -1;
                visibleHideImages.set(position, false);
                visibleResultImages.set(itemClickedFirstPosition, true);

                setImageAnimation(resultImageViews.get(position),
                        randomResultList.get(position).getImage());


                if (testVoice && getActivity() != null) {
                    ((MainActivity) getActivity()).speak(randomResultList.get(position).getAudio());
                }

            } else {
                itemClickedSecondPosition = position;

                setImageAnimation(resultImageViews.get(position),
                        randomResultList.get(position).getImage());

                if (testVoice && getActivity() != null) {
                    ((MainActivity) getActivity()).speak(randomResultList.get(position).getAudio());
                }

                // Tapping the same card twice does not count as a pair.
                if (itemClickedSecondPosition != itemClickedFirstPosition) {

                    String firstName = randomResultList.get(itemClickedFirstPosition).toString();
                    String secondName = randomResultList.get(itemClickedSecondPosition).toString();

                    Log.d("F,S Text", firstName + ", " + secondName);

                    // Items are compared by their toString text; equal text means a match.
                    if (!firstName.equals(secondName)) {
                        // Taps are blocked until waitStateThread flips the mismatched pair back
                        // after DELAY_TIME.
                        clickAccess = false;

                        new Thread(waitStateThread).start();

                        visibleHideImages.set(itemClickedSecondPosition, false);
                        visibleResultImages.set(itemClickedSecondPosition, true);
                    } else {
                        finishedPosition.set(itemClickedFirstPosition, true);
                        finishedPosition.set(itemClickedSecondPosition, true);

                        visibleHideImages.set(itemClickedSecondPosition, false);
                        visibleResultImages.set(itemClickedSecondPosition, true);

                        //Check For WIN
                        checkWin = checkForWin();
                        // When the last pair is matched, taps stop and the next timer tick handles
                        // the end of game.
                        if (checkWin) {
                            clickAccess = false;
                            Log.e("Won", "Game Won");
                        }
                    }

                    // Only the first card's item is scored for this attempt, e.g. picking a circle
                    // then a square marks the circle wrong and leaves the square unflagged.
                    GameItem item = randomResultList.get(itemClickedFirstPosition);

                    for (int gr = 0; gr < gameItemResultList.size(); gr++) {
                        // Matches by image resource id and skips flagged entries, so each item
                        // keeps the result of its first attempt; a later correct match of a wrong
                        // item does not change it.
                        if ((item.getImage() == gameItemResultList.get(gr).getImage()) && !gameItemResultList.get(gr).isWrong() && !gameItemResultList.get(gr).isRight()) {
                            if (!firstName.equals(secondName)) {
                                gameItemResultList.get(gr).setWrong(true);
                                break;
                            } else {
                                gameItemResultList.get(gr).setRight(true);
                                break;
                            }
                        }
                    }
                } else {
                    // Toggling back resets the pair, so the next tap counts as a second card
                    // against the same first position.
                    itemClickedSecondPosition = -1;
                    toggleFirstClick();
                }
            }
            updateGameUI();
        } else {
            Log.d("Finished", "Finished");
        }
    }

    /**
     * True only when every card is marked finished; the list is filled in showFirstView before any
     * tap can reach here.
     */
    private boolean checkForWin() {
        for (Boolean b : finishedPosition) {
            if (!b) {
                return false;
            }
        }
        return true;
    }

    /**
     * Flips firstClick; makeDecision calls it once per counted tap and again to undo a same-card
     * tap.
     */
    private void toggleFirstClick() {
        if (firstClick) {
            firstClick = false;
        } else {
            firstClick = true;
        }
    }

    /**
     * Makes each card image visible after any board change.
     */
    private void setAllResultImages() {
        for (int n = 0; n < resultImageViews.size(); n++) {
            resultImageViews.get(n).setVisibility(View.VISIBLE);
            visibleResultImages.get(n).booleanValue();
        }
    }

    /**
     * Updates the stored right and wrong counts for one category by item name, creating a zeroed
     * record on first use, and always writes it back.
     */
    private void setTestItem(int testId, List<String> TEST_TITLE) {

        if (gameItemResultList == null) {
            return;
        }

        SharedPreference preference = new SharedPreference(getActivity());
        TestItem testItem = preference.getTestObject(testId);

        // A missing record starts with zero counts for every title and zero total tests.
        if (testItem == null) {
            testItem = new TestItem();

            for (String value : TEST_TITLE) {
                testItem.addrightAnswer(value, 0);
                testItem.addwrongAnswer(value, 0);
            }
            testItem.setTotalTest(0);
        }
        boolean isComplete = false;

        // Only items whose name appears in this category's titles are counted, so in an
        // all-category game each call updates only its own items.
        for (GameItem item : gameItemResultList) {
            for (String name : TEST_TITLE) {
                if (name.equals(item.getName())) {

                    if (item.isRight()) {
                        Integer i = testItem.getRightAnswer().get(item.getName());
                        if (i == null) {
                            testItem.addrightAnswer(item.getName(), 0);
                            i = 0;
                        }
                        i++;
                        testItem.addrightAnswer(item.getName(), i);
                        isComplete = true;
                    }

                    if (item.isWrong()) {
                        Integer i = testItem.getWrongAnswer().get(item.getName());
                        if (i == null) {
                            testItem.addwrongAnswer(item.getName(), 0);
                            i = 0;
                        }
                        i++;
                        testItem.addwrongAnswer(item.getName(), i);
                        isComplete = true;
                    }

                    // Stops at the first matching title, so each item is counted once even if a
                    // title repeats.
                    break;
                }
            }
        }

        // The test total grows only when at least one item of this category was flagged, e.g. a
        // colours-only game leaves the shapes total as it was.
        if (isComplete) {
            int testCount = testItem.getTotalTest();
            testCount++;
            testItem.setTotalTest(testCount);
        }

        new SharedPreference(getActivity()).setTestObject(testItem, testId);
    }

    /**
     * Flips every card face up at the start of the memorize phase.
     */
    void showMemorizeView(){
        for (int j = 0; j < randomResultList.size(); j++){
            setImageAnimation(resultImageViews.get(j)
                    , randomResultList.get(j).getImage());
        }
    }

    /**
     * Ends the memorize phase: it flips every card face down, creates one state entry per card and
     * only then enables taps.
     */
    void showFirstView(){

        for (int j = 0; j < randomResultList.size(); j++){
            setImageAnimation(resultImageViews.get(j)
                    , R.drawable.qst_mask);

            // These lists grow here rather than being reset, which works because the tick calls
            // this once per game.
            visibleHideImages.add(true);
            visibleResultImages.add(false);

            finishedPosition.add(false);
        }

        updateGameUI();

        // Listeners are attached last, so no tap arrives before the state lists exist.
        for (ImageView iv : resultImageViews){
            iv.setOnClickListener(this);
        }
    }

    /**
     * Requests an interstitial only while online; the loaded ad is kept for checkCountAndLoadAds.
     */
    public void loadInterAds(){

        if (getActivity() != null){
            boolean isOnline = Utilty.isConnectingToInternet(getActivity());
            if (isOnline) {
                AdRequest adRequest = new AdRequest.Builder().build();

                InterstitialAd.load(getActivity(),getString(R.string.interstitial_admob_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load leaves no ad, so checkCountAndLoadAds shows nothing.
                        mInterstitialAd = null;
                    }
                });
            }
        }
    }

    /**
     * Shows the stored interstitial on even game counts, the same parity that loaded it in
     * onCreateView.
     */
    public void checkCountAndLoadAds(){
        if (overAllTestcount%2==0){
            if (mInterstitialAd != null) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // The reference is cleared on show, dismiss or failure, so one loaded ad
                        // is shown at most once.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        mInterstitialAd = null;
                    }
                });
                if (getActivity() != null)
                    mInterstitialAd.show(getActivity());
            }
        }
    }
}

/*
 * Shows the right and wrong counts of a finished memory-match round and lets the player start the
 * same game again. onCreate reads the counts, level, time and category from the fragment arguments
 * into fields, and onCreateView writes the counts into the layout once the views are bound. The
 * play-again button sends the saved level, time and category back to
 * MainActivity.showGameFragment, and the toolbar's navigation icon calls
 * MainActivity.callResultFragment. A banner ad is loaded into the layout, and its resume, pause
 * and destroy calls follow the fragment's lifecycle.
 */
package com.solrivik.shapesandcolorsfortoddlers.fragment.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.solrivik.shapesandcolorsfortoddlers.MainActivity;
import com.solrivik.shapesandcolorsfortoddlers.R;
import com.solrivik.shapesandcolorsfortoddlers.model.Game;
import com.solrivik.shapesandcolorsfortoddlers.model.GameType;
import com.solrivik.shapesandcolorsfortoddlers.utilty.Utilty;

public class MemoryMatchGameResultFragment extends Fragment implements View.OnClickListener {

    TextView rightTxt, wrongTxt;
    Button playAgainBtn;
    String rightCount, wrongCount;
    public static final String BUNDLE_RIGHT_COUNT = "bundle_right_count";
    public static final String BUNDLE_WRONG_COUNT = "bundle_wrong_count";
    RelativeLayout adsLayout;
    private AdView adView;
    MemoryMatchGameFragment.GAMELEVEL level;
    int time;
    GameType gameType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read in onCreate so the fields are set before onCreateView copies the
        // counts into the text views.
        Bundle bundle = getArguments();
        if(bundle != null) {
            rightCount = bundle.getString(BUNDLE_RIGHT_COUNT, "");
            wrongCount = bundle.getString(BUNDLE_WRONG_COUNT, "");
            level = getEnumByValue(bundle.getInt(MemoryMatchGameFragment.GAME_LEVEL_KEY));
            time = bundle.getInt(MemoryMatchGameFragment.GAME_TIMING);
            // The category arrives as an ordinal into GameType.values(), so an index outside that
            // array throws ArrayIndexOutOfBoundsException.
            gameType = GameType.values()[bundle.getInt(MemoryMatchGameFragment.GAME_CATEGORY)];
        }

    }

    /**
     * Scans GAMELEVEL in declaration order and returns the first constant whose getLevelValue
     * equals the stored int.
     */
    private MemoryMatchGameFragment.GAMELEVEL getEnumByValue(int value) {
        for (MemoryMatchGameFragment.GAMELEVEL type : MemoryMatchGameFragment.GAMELEVEL.values()) {
            if (type.getLevelValue() == value) {
                return type;
            }
        }
        return MemoryMatchGameFragment.GAMELEVEL.EASY; // Default to EASY if value is not found
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        findViewById(view);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            if(getActivity() != null)
            ((MainActivity)getActivity()).callResultFragment();
        });
        rightTxt.setText(rightCount);
        wrongTxt.setText(wrongCount);

        // The returned AdView is kept so the lifecycle methods below can forward resume, pause and
        // destroy to it.
        adView = Utilty.loadBannerAd(adsLayout, getActivity());

        return view;
    }

    private void findViewById(View view) {
        rightTxt = view.findViewById(R.id.right_txt);
        wrongTxt = view.findViewById(R.id.wrong_txt);
        playAgainBtn = view.findViewById(R.id.play_again_btn);
        adsLayout = view.findViewById(R.id.admob_ads);

        playAgainBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the play-again button registers this listener, so the identity check selects that
        // one source.
        if(view == playAgainBtn){
            if(getActivity() != null)
            ((MainActivity)getActivity()).showGameFragment(Game.GAME_REMEMBER_MATCH, level, time, gameType, true);
        }
    }


    @Override
    public void onResume() {
        // The ad is resumed before super.onResume, and in onPause and onDestroy it is paused or
        // destroyed before the super call.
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

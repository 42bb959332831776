package com.solrivik.shapesandcolorsfortoddlers;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrivik.shapesandcolorsfortoddlers.fragment.games.CorrectChoiceGameFragment;
import com.solrivik.shapesandcolorsfortoddlers.fragment.games.MemoryMatchGameFragment;
import com.solrivik.shapesandcolorsfortoddlers.fragment.games.MemoryMatchGameResultFragment;
import com.solrivik.shapesandcolorsfortoddlers.fragment.games.MemoryMatchGameSetupFragment;
import com.solrivik.shapesandcolorsfortoddlers.model.Game;
import com.solrivik.shapesandcolorsfortoddlers.model.GameType;

/**
 * Hosts the screens in one container: the game setup screen first, then the games and their
 * results, each on the back stack above the setup screen.
 */
public class MainActivity extends AppCompatActivity {

    private TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        textToSpeech = new TextToSpeech(this, status -> { });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new MemoryMatchGameSetupFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Opens a game above the setup screen. A replay from the result screen takes the result
     * screen off the back stack first. The correct-choice game reads only the category.
     */
    public void showGameFragment(Game game, MemoryMatchGameFragment.GAMELEVEL level, int seconds,
                                 GameType gameType, boolean playAgain) {
        Fragment fragment = game == Game.GAME_CORRECT_CHOICE
                ? new CorrectChoiceGameFragment() : new MemoryMatchGameFragment();
        fragment.setArguments(getGameBundle(level, seconds, gameType));
        if (playAgain) {
            getSupportFragmentManager().popBackStack();
        }
        showFragment(fragment);
    }

    /**
     * Replaces the finished game with its result, so Back from the result returns to the setup
     * screen.
     */
    public void showGameResultFragment(MemoryMatchGameFragment.GAMELEVEL level, int seconds,
                                       GameType gameType, String rightCount, String wrongCount) {
        Bundle bundle = getGameBundle(level, seconds, gameType);
        bundle.putString(MemoryMatchGameResultFragment.BUNDLE_RIGHT_COUNT, rightCount);
        bundle.putString(MemoryMatchGameResultFragment.BUNDLE_WRONG_COUNT, wrongCount);
        Fragment fragment = new MemoryMatchGameResultFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().popBackStack();
        showFragment(fragment);
    }

    /**
     * Goes back one screen; on the setup screen, with nothing behind it, closes the app.
     */
    public void callResultFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    public void speak(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
    }

    private Bundle getGameBundle(MemoryMatchGameFragment.GAMELEVEL level, int seconds, GameType gameType) {
        Bundle bundle = new Bundle();
        bundle.putInt(MemoryMatchGameFragment.GAME_LEVEL_KEY, level.getLevelValue());
        bundle.putInt(MemoryMatchGameFragment.GAME_TIMING, seconds);
        bundle.putInt(MemoryMatchGameFragment.GAME_CATEGORY, gameType.ordinal());
        return bundle;
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}

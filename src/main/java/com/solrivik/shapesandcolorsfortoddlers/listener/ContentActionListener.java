/*
 * Declares the callbacks for previous, next, play and dialog actions, each given the selected
 * index, plus a sound toggle.
 */
package com.solrivik.shapesandcolorsfortoddlers.listener;

public interface ContentActionListener {

    void onPreviousClick(int selectedPosition);
    void onNextClick(int selectedPosition);
    void onSoundButtonClick(boolean enable);
    void onPlayClick(int selectedPosition);
    void onNavigateDialogClick(int selectedPosition);
}

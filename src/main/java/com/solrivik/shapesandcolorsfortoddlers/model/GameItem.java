package com.solrivik.shapesandcolorsfortoddlers.model;

/**
 * One card of a game: its drawable, the name it shows and the text spoken for it. Two cards match
 * when their toString texts, the names, are equal.
 */
public class GameItem {

    private final int image;
    private final String name;
    private final String audio;
    private boolean right;
    private boolean wrong;

    public GameItem(int image, String name, String audio) {
        this.image = image;
        this.name = name;
        this.audio = audio;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getAudio() {
        return audio;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public boolean isWrong() {
        return wrong;
    }

    public void setWrong(boolean wrong) {
        this.wrong = wrong;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Lists two game modes, each with a display label, and builds new lists of either the labels or
 * the constants.
 */
package com.solrivik.shapesandcolorsfortoddlers.model;

import java.util.ArrayList;
import java.util.List;

public enum Game {

    GAME_REMEMBER_MATCH("Remember & Match Game"),
    GAME_CORRECT_CHOICE("Correct Choice Game");

    private final String name;

    Game(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Follows the declaration order of values(), so a new constant joins this list by itself.
     */
    public static List<String> getGameTypeNames() {
        List<String> typeList = new ArrayList<>();
        Game[] types = Game.values();
        for (Game type : types) {
            typeList.add(type.getName());
        }
        return typeList;
    }

    /**
     * The list is fixed by hand, so a new constant is left out unless it is added here; the order
     * matches getMemoryGameGameType, so one index picks matching entries in both.
     */
    public static List<String> getMemoryGameGameTypeNames() {
        List<String> typeList = new ArrayList<>();
        typeList.add(GAME_REMEMBER_MATCH.getName());
        typeList.add(GAME_CORRECT_CHOICE.getName());
        return typeList;
    }

    public static List<Game> getMemoryGameGameType() {
        List<Game> typeList = new ArrayList<>();
        typeList.add(GAME_REMEMBER_MATCH);
        typeList.add(GAME_CORRECT_CHOICE);
        return typeList;
    }
}

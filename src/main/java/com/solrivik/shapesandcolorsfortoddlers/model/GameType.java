/*
 * Lists three game categories, each with a display label, and builds new lists of either the
 * labels or the constants.
 */
package com.solrivik.shapesandcolorsfortoddlers.model;

import java.util.ArrayList;
import java.util.List;

public enum GameType {

    GAME_OPTION_ALL_CATEGORY("All Category"),
    GAME_OPTION_SHAPES("Shapes"),
    GAME_OPTION_COLORS("Colors");

    private final String name;

    GameType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Follows the declaration order of values(), so a new constant appears here by itself.
     */
    public static List<String> getGameTypeNames() {
        List<String> typeList = new ArrayList<>();
        GameType[] types = GameType.values();
        for (GameType type : types) {
            typeList.add(type.getName());
        }
        return typeList;
    }

    /**
     * The list is fixed by hand, so a new constant is left out unless it is added here; the order
     * matches getMemoryGameGameType, so index 1 is "Shapes" in one list and GAME_OPTION_SHAPES in
     * the other.
     */
    public static List<String> getMemoryGameGameTypeNames() {
        List<String> typeList = new ArrayList<>();
        typeList.add(GAME_OPTION_ALL_CATEGORY.getName());
        typeList.add(GAME_OPTION_SHAPES.getName());
        typeList.add(GAME_OPTION_COLORS.getName());
        return typeList;
    }

    public static List<GameType> getMemoryGameGameType() {
        List<GameType> typeList = new ArrayList<>();
        typeList.add(GAME_OPTION_ALL_CATEGORY);
        typeList.add(GAME_OPTION_SHAPES);
        typeList.add(GAME_OPTION_COLORS);
        return typeList;
    }
}

/*
 * Holds two pairs of parallel static lists, titles and drawable resource ids for shapes and for
 * colors, filled once when the class is loaded. Entries are linked only by position: the title at
 * index i names the image at index i of the matching list. Every caller shares these same list
 * instances.
 */
package com.solrivik.shapesandcolorsfortoddlers.utilty;

import com.solrivik.shapesandcolorsfortoddlers.R;

import java.util.ArrayList;
import java.util.List;

public class AppContent {

    /**
     * Holds boxed R.drawable ids that match SHAPES_TITLE one for one.
     */
    public static final List<Integer> SHAPES_IMAGES = new ArrayList<>();
    public static final List<String> SHAPES_TITLE = new ArrayList<>();
    /**
     * Holds boxed R.drawable ids that match COLORS_TITLE one for one.
     */
    public static final List<Integer> COLORS_IMAGES = new ArrayList<>();
    public static final List<String> COLORS_TITLE = new ArrayList<>();

    static {
        // The order here is the contract: adding, removing or reordering a title must be mirrored
        // in SHAPES_IMAGES, or labels and pictures will not match.
        SHAPES_TITLE.add("Circle");
        SHAPES_TITLE.add("Cube");
        SHAPES_TITLE.add("Cylinder");
        SHAPES_TITLE.add("Decagon");
        SHAPES_TITLE.add("Heart");
        SHAPES_TITLE.add("Heptagon");
        SHAPES_TITLE.add("Hexagon");
        SHAPES_TITLE.add("Nonagon");
        SHAPES_TITLE.add("Octagon");
        SHAPES_TITLE.add("Oval");
        SHAPES_TITLE.add("Parallelogram");
        SHAPES_TITLE.add("Pentagon");
        SHAPES_TITLE.add("Rectangle");
        SHAPES_TITLE.add("Square");
        SHAPES_TITLE.add("Star");
        SHAPES_TITLE.add("Trapezium");
        SHAPES_TITLE.add("Triangle");

        // These are seventeen ids, the same count and order as the titles; for example, index 4 is
        // "Heart" and s_heart2.
        SHAPES_IMAGES.add(R.drawable.s_circle2);
        SHAPES_IMAGES.add(R.drawable.s_cube2);
        SHAPES_IMAGES.add(R.drawable.s_cylinder2);
        SHAPES_IMAGES.add(R.drawable.s_decagon2);
        SHAPES_IMAGES.add(R.drawable.s_heart2);
        SHAPES_IMAGES.add(R.drawable.s_heptagon2);
        SHAPES_IMAGES.add(R.drawable.s_hexagon2);
        SHAPES_IMAGES.add(R.drawable.s_nonagon2);
        SHAPES_IMAGES.add(R.drawable.s_octagon2);
        SHAPES_IMAGES.add(R.drawable.s_oval2);
        SHAPES_IMAGES.add(R.drawable.s_parallelogram2);
        SHAPES_IMAGES.add(R.drawable.s_pentagon2);
        SHAPES_IMAGES.add(R.drawable.s_rectangle2);
        SHAPES_IMAGES.add(R.drawable.s_square2);
        SHAPES_IMAGES.add(R.drawable.s_star2);
        SHAPES_IMAGES.add(R.drawable.s_trapezium2);
        SHAPES_IMAGES.add(R.drawable.s_triangle2);

        // These are twelve titles; any change must be mirrored in COLORS_IMAGES.
        COLORS_TITLE.add("Black");
        COLORS_TITLE.add("Blue");
        COLORS_TITLE.add("Brown");
        COLORS_TITLE.add("Gray");
        COLORS_TITLE.add("Green");
        COLORS_TITLE.add("Orange");
        COLORS_TITLE.add("Pink");
        COLORS_TITLE.add("Purple");
        COLORS_TITLE.add("Red");
        COLORS_TITLE.add("Violet");
        COLORS_TITLE.add("White");
        COLORS_TITLE.add("Yellow");

        // These are twelve ids in title order; for example, index 8 is "Red" and c_red2.
        COLORS_IMAGES.add(R.drawable.c_black2);
        COLORS_IMAGES.add(R.drawable.c_blue2);
        COLORS_IMAGES.add(R.drawable.c_brown2);
        COLORS_IMAGES.add(R.drawable.c_gray2);
        COLORS_IMAGES.add(R.drawable.c_green2);
        COLORS_IMAGES.add(R.drawable.c_orange2);
        COLORS_IMAGES.add(R.drawable.c_pink2);
        COLORS_IMAGES.add(R.drawable.c_purple2);
        COLORS_IMAGES.add(R.drawable.c_red2);
        COLORS_IMAGES.add(R.drawable.c_violet2);
        COLORS_IMAGES.add(R.drawable.c_white2);
        COLORS_IMAGES.add(R.drawable.c_yellow2);
    }
}

/*
 * Category tag ids for shapes and colors, plus a font file name.
 */
package com.solrivik.shapesandcolorsfortoddlers.utilty;

public class TagName {
    public final static int SHAPES_ID = 1000;
    public final static int COLORS_ID = 1001;
    public static final String FONT_NAME_ENGLISH = "DroidSerif.ttf";
}

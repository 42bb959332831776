/*
 * Reads and writes one private SharedPreferences file named by preference_key. The file is fetched
 * from the held Activity on every call. Boolean flags default to true and the overall test count
 * defaults to 0. TestItem results are stored as Gson JSON under one key per category, and the key
 * is chosen from a TagName id. Every write uses apply(), so later reads see the new value at once
 * while the disk write finishes in the background.
 */
package com.solrivik.shapesandcolorsfortoddlers.utilty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrivik.shapesandcolorsfortoddlers.bean.TestItem;

public class SharedPreference  {

    /**
     * These two keys hold the serialized TestItem for each category and are picked by tag in
     * setTestObject and getTestObject.
     */
    String preference_shapes_key = "engshapes";
    String preference_colors_key = "engcolors";
    /**
     * Names the preferences file that every method opens; renaming it leaves earlier saved values
     * unread.
     */
    String preference_key = "kidsShapesForToddlersApp";
    String preference_content_sound = "contentSound";
    String preference_test_random = "testRandom";
    String preference_content_stats = "contentStats";
    String preference_test_sound = "testSound";
    private final String preference_over_all_test_count = "overall_test_count";
    /**
     * Must be non-null, since every method calls getSharedPreferences on it.
     */
    Activity activity;



    public SharedPreference(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true until a value has been written.
     */
    public boolean getTestSoundEnable() {
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getBoolean(preference_test_sound, true);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk later, so the getter right
     * after sees the new status.
     */
    public void setTestSoundEnable(boolean status) {
        SharedPreferences.Editor editor;
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean(preference_test_sound, status);
        editor.apply();
    }

    public boolean getContentStatsVisiblity() {
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getBoolean(preference_content_stats, true);
    }

    public void setContentStatsVisiblity(boolean status) {
        SharedPreferences.Editor editor;
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean(preference_content_stats, status);
        editor.apply();
    }

    /**
     * Stored under the testRandom key and defaults to true.
     */
    public boolean getTestQuestionType() {
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getBoolean(preference_test_random, true);
    }

    public void setTestQuestionType(boolean enable) {
        SharedPreferences.Editor editor;
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean(preference_test_random, enable);
        editor.apply();
    }

    public boolean getContentSound() {
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getBoolean(preference_content_sound, true);
    }

    public void setContentSound(boolean enable) {
        SharedPreferences.Editor editor;
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putBoolean(preference_content_sound, enable);
        editor.apply();
    }

    /**
     * When the key is missing, the empty default string makes Gson return null, so callers get
     * null until something is saved; malformed stored JSON makes Gson throw.
     */
    public TestItem getLettersObject(String key) {
        SharedPreferences prefs = activity.getSharedPreferences(
                preference_key, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(key, "");
        return gson.fromJson(json, TestItem.class);
    }

    /**
     * Overwrites any earlier JSON under the same key, and Gson serializes the fields of TestItem.
     */
    public void setLettersObject(TestItem lettersItem, String key) {
        SharedPreferences.Editor editor;
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(lettersItem);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Any tag other than SHAPES_ID or COLORS_ID is dropped without storing anything.
     */
    public void setTestObject(TestItem lettersItem, int tag) {
        switch(tag) {
            case TagName.SHAPES_ID:
                setLettersObject(lettersItem,preference_shapes_key);
                break;
            case TagName.COLORS_ID:
                setLettersObject(lettersItem,preference_colors_key);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null for an unknown tag and for a category never saved, so callers must handle null
     * in both cases.
     */
    public TestItem getTestObject(int tag) {
        switch(tag) {
            case TagName.SHAPES_ID:
                return getLettersObject(preference_shapes_key);
            case TagName.COLORS_ID:
                return getLettersObject(preference_colors_key);
            default:
                break;
        }
        return null;
    }

    /**
     * Returns 0 when nothing has been stored.
     */
    public int getOverAllTestCount() {
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        return prefs.getInt(preference_over_all_test_count, 0);
    }

    /**
     * Stores the given value as is; to count up, a caller reads getOverAllTestCount, adds to it
     * and passes the result here.
     */
    public void setOverAllTestCount(int testCount) {
        SharedPreferences.Editor editor;
        SharedPreferences prefs;
        prefs = activity.getSharedPreferences(preference_key, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putInt(preference_over_all_test_count, testCount);
        editor.apply();
    }
}

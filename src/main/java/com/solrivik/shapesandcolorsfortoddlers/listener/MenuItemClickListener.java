/*
 * Declares three click callbacks for menu, test and stats, each given an int tag id.
 */
package com.solrivik.shapesandcolorsfortoddlers.listener;

public interface MenuItemClickListener {
    void onMenuItemClick(int tagId);
    void onTestClick(int tagId);
    void onStatsClick(int tagId);
}

/*
 * Changes the action bar title and subtitle of an EditorActivity that is passed in as a
 * FragmentActivity. Each method does nothing when the activity has no support action bar.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.utils;

import androidx.fragment.app.FragmentActivity;

import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

public class ToolbarUtil {
    public static void showTitle(boolean displayTitle, FragmentActivity activity) {
        // Casting means any activity other than EditorActivity throws ClassCastException.
        EditorActivity mActivity=((EditorActivity) activity);
        if (mActivity.getSupportActionBar() != null)
            mActivity.getSupportActionBar().setDisplayShowTitleEnabled(displayTitle);
    }

    /**
     * The int is passed to ActionBar.setTitle(int), so it must be a string resource id, not text.
     */
    public static void updateTitle(int title, FragmentActivity activity) {
        EditorActivity mActivity=((EditorActivity) activity);
        if (mActivity.getSupportActionBar() != null)
            mActivity.getSupportActionBar().setTitle(title);
    }

    /**
     * Takes a string resource id, while the String overload below sets the text directly.
     */
    public static void updateSubtitle(int subtitle, FragmentActivity activity) {
        EditorActivity mActivity=((EditorActivity) activity);
        if (mActivity.getSupportActionBar() != null)
            mActivity.getSupportActionBar().setSubtitle(subtitle);
    }

    public static void updateSubtitle(String subtitle, FragmentActivity activity) {
        EditorActivity mActivity=((EditorActivity) activity);
        if (mActivity.getSupportActionBar() != null)
            mActivity.getSupportActionBar().setSubtitle(subtitle);
    }

}

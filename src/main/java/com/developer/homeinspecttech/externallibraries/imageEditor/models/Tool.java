/*
 * Describes an editor tool by title and icon int values plus one target, either a Fragment or an
 * Activity, chosen by which constructor is used.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.models;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class Tool {

    private final int mTitle;

    private final int mIcon;

    /**
     * Stays null when the Activity constructor is used, and activity stays null with the Fragment
     * constructor, so callers must check which target is set.
     */
    private Fragment mFragment;

    private Activity activity;

    public Tool(int title, int icon, Fragment fragment) {
        mTitle = title;
        mIcon = icon;
        mFragment = fragment;
    }

    public Tool(int title, int icon, Activity activity) {
        mTitle = title;
        mIcon = icon;
        this.activity = activity;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getTitle() {
        return mTitle;
    }

    public Fragment getFragment() {
        return mFragment;
    }
    public Activity getActivity(){
        return activity;
    }

}

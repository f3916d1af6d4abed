/*
 * Feeds a ViewPager the fragments and tab titles of a list of SectionTabsFragmentManager entries,
 * one page per entry in insertion order. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page is resumed, and other created pages stop at STARTED.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<SectionTabsFragmentManager> mFragment = new ArrayList<>();

    SectionsPagerAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    /**
     * Appends without clearing, so a second call places the new entries after the old ones and
     * getCount grows by the number added.
     */
    public void addFragment(ArrayList<SectionTabsFragmentManager> mFragment) {
        this.mFragment.addAll(mFragment);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the tag of the entry at that position.
        return mFragment.get(position).getTag();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Always treat pages as changed so they are recreated on notifyDataSetChanged
        return POSITION_NONE;
    }
}

/*
 * Supplies the media picker's tab pages from SectionMediaPickerFragmentManager entries, each of
 * which gives a fragment and its tab title. addFragment appends without notifying the pager, so
 * entries are added before the adapter is attached. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * only the visible tab is resumed.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Tabs of SectionMediaPickerActivity (current section media, all sections media).
 */
public class SectionMediaPickerPagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<SectionMediaPickerFragmentManager> mFragment = new ArrayList<>();

    SectionMediaPickerPagerAdapter(FragmentManager fm) {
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

    public void addFragment(ArrayList<SectionMediaPickerFragmentManager> mFragment) {
        this.mFragment.addAll(mFragment);
    }

    /**
     * The tab fragment at this page once it is attached, else null.
     */
    @Nullable
    public Fragment getFragmentForPosition(Context context, int position, ViewPager viewPager) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= mFragment.size()) return null;
        Fragment fragment = mFragment.get(position).getFragment();
        // A fragment not yet added to its FragmentManager counts as absent, so callers only get an
        // attached tab.
        return fragment != null && fragment.isAdded() ? fragment : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragment.get(position).getTag();
    }
}

package com.developer.homeinspecttech.modules.inspector.dashboard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pager of the dashboard tabs (today, schedule); each page's fragment and title come from one
 * DashboardTabFragments entry, in insertion order.
 */
public class DashboardPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<DashboardTabFragments> mFragment = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public DashboardPagerAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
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
     * Appends the tabs; the caller builds a new adapter to replace them.
     */
    public void addFragment(ArrayList<DashboardTabFragments> mFragment) {
        this.mFragment.addAll(mFragment);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragment.get(position).getTag();
    }

    /**
     * The fragment the pager has attached for the page, found by the tag FragmentPagerAdapter
     * gives it; falls back to the page's own fragment if it is added, else null (no view yet).
     */
    public Fragment getFragmentForPosition(Context context, int position, ViewPager viewPager) {
        if (position < 0 || position >= mFragment.size()) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + getItemId(position));
        if (fragment == null && mFragment.get(position).getFragment().isAdded()) {
            fragment = mFragment.get(position).getFragment();
        }
        return fragment;
    }
}

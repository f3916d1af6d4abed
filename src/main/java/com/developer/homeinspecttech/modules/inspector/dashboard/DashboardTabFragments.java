/*
 * Wraps each dashboard tab as a fragment plus a localized title, and builds the two tabs from a
 * pair of inspection lists. The factory creates one InspectionsFragment per tab type and pairs it
 * with its string resource. Callers then read the fragment and the title through the two getters.
 */
package com.developer.homeinspecttech.modules.inspector.dashboard;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionsFragment;

import java.util.ArrayList;

public class DashboardTabFragments {
    /**
     * Holds the tab's display title, read from string resources, not a fragment-manager tag.
     */
    private final Fragment fragment;
    private final String tag;

    private DashboardTabFragments(EnumConstant.DashboardTabType dashboardTabType, Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    /**
     * Returns a new list holding the today entry and then the schedule entry. The pair's first
     * list feeds the today fragment and its second list feeds the schedule fragment, so swapping
     * the pair swaps the tab contents.
     */
    public static ArrayList<DashboardTabFragments> initDashboardFragments(Context context, Pair<ArrayList<InspectionAdapterModel>, ArrayList<InspectionAdapterModel>>
            dashboardInspectionLists) {
        ArrayList<DashboardTabFragments> dashboardTabFragments = new ArrayList<>();

        dashboardTabFragments.add(new DashboardTabFragments(
                        EnumConstant.DashboardTabType.today,
                        InspectionsFragment.newInstance(EnumConstant.DashboardTabType.today, dashboardInspectionLists.first),
                        context.getString(R.string.tab_today)
                )
        );

        dashboardTabFragments.add(new DashboardTabFragments(
                        EnumConstant.DashboardTabType.schedule,
                        InspectionsFragment.newInstance(EnumConstant.DashboardTabType.schedule, dashboardInspectionLists.second),
                        context.getString(R.string.tab_schedule)
                )
        );

        return dashboardTabFragments;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }
}

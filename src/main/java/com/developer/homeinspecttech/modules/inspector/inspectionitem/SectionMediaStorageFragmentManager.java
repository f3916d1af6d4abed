/*
 * Builds the two tabs of the section media storage screen, where each entry pairs a tab fragment
 * with its title. The static factory first posts a sticky event carrying the inspection template,
 * the selected section and the pair of media lists. It then creates a current-section tab and an
 * all-sections tab, in that order. Because the event is sticky, a subscriber that registers after
 * this call still receives it.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.model.eventbus.SectionMediaStorageEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SectionMediaStorageFragmentManager {

    /**
     * Tab title, already formatted with the template's current wording for a section.
     */
    private final String tag;
    private final Fragment fragment;

    /**
     * Only the fragment and its title are kept, and the tab type is only passed in here.
     */
    public SectionMediaStorageFragmentManager(EnumConstant.SectionMediaStorageTabType tabType, Fragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    /**
     * The returned list is new on each call, and each call also posts a fresh sticky event for the
     * tabs to read.
     */
    public static ArrayList<SectionMediaStorageFragmentManager> initSectionMediaStorageTabsFragments(Context ctx,
                                                                                   Pair<List<SectionMediaStorageViewModel>,
                                                                                               List<SectionMediaStorageViewModel>>
                                                                                           pair,
                                                                                   Template_Section selectedTemplateSection,
                                                                                   Inspection_Templates inspection_template) {
        ArrayList<SectionMediaStorageFragmentManager> fragmentList = new ArrayList<>();
        SectionMediaStorageEvent sectionMediaStorageEvent = new SectionMediaStorageEvent(inspection_template,
                selectedTemplateSection, pair);
        // Posted before the fragments are created, so the data is waiting when they subscribe.
        // EventBus keeps only the latest sticky event of a type, so a later call replaces this
        // one.
        EventBus.getDefault().postSticky(sectionMediaStorageEvent);


        // The string resource's placeholder is filled with the template's dynamic heading text for
        // a section, so the label follows whatever wording the template uses.
        fragmentList.add(new SectionMediaStorageFragmentManager(EnumConstant.SectionMediaStorageTabType
                .currentSectionMediaStorage,
                SectionMediaStorageTabFragment.newInstance(EnumConstant.SectionMediaStorageTabType
                        .currentSectionMediaStorage),
                ctx.getString(R.string.tab_current_section_media, DataTypeUtil.getInstance().getDynamicTemplateText
                        (EnumConstant.TemplateHeadingEnum.Section))));

        // Same construction as the first tab, differing only in the tab type and title resource.
        fragmentList.add(new SectionMediaStorageFragmentManager(EnumConstant.SectionMediaStorageTabType
                .allSectionMediaStorage,
                SectionMediaStorageTabFragment.newInstance(EnumConstant.SectionMediaStorageTabType
                        .allSectionMediaStorage),

                ctx.getString(R.string.tab_all_section_media, DataTypeUtil.getInstance().getDynamicTemplateText
                        (EnumConstant.TemplateHeadingEnum.Section))));

        // List order is tab order: index 0 is the current section and index 1 is all sections.
        return fragmentList;

    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }
}

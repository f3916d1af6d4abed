/*
 * Builds the two tabs of the section media picker, pairing each tab fragment with its title: the
 * first tab is for the current section, the second for all sections. Before creating them it posts
 * the pair of media lists as a sticky event on the default bus. Each tab fragment picks the event
 * up when it registers, even though the fragments are created after the post.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.model.eventbus.SectionMediaStorageEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SectionMediaPickerFragmentManager {

    private final Fragment fragment;
    // Tab title, built from a string resource with the template's dynamic section heading
    // inserted.
    private final String tag;

    public SectionMediaPickerFragmentManager(@NonNull EnumConstant.SectionMediaStorageTabType sectionMediaStorageTabType, @NonNull Fragment fragment, @NonNull String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public static ArrayList<SectionMediaPickerFragmentManager> initSectionMediaPickerTabFragments(@NonNull Context context, @NonNull Pair<List<SectionMediaStorageViewModel>, List<SectionMediaStorageViewModel>> sectionMediaStoragePair, Template_Section templateSection) {

        final ArrayList<SectionMediaPickerFragmentManager> fragments = new ArrayList<>();

        // Posting sticky before the fragments exist matters: a plain post would reach no
        // subscriber, while the sticky copy is replayed to each tab when it registers in
        // onCreateView.
        EventBus.getDefault().postSticky(new SectionMediaStorageEvent(null, templateSection, sectionMediaStoragePair));

        // List order sets tab order, current section first and all sections second; both titles
        // insert the same dynamic section heading.
        fragments.add(new SectionMediaPickerFragmentManager(EnumConstant.SectionMediaStorageTabType.currentSectionMediaStorage, SectionMediaPickerTabFragment.newInstance(EnumConstant.SectionMediaStorageTabType.currentSectionMediaStorage), context.getString(R.string.tab_current_section_media, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section))));
        fragments.add(new SectionMediaPickerFragmentManager(EnumConstant.SectionMediaStorageTabType.allSectionMediaStorage, SectionMediaPickerTabFragment.newInstance(EnumConstant.SectionMediaStorageTabType.allSectionMediaStorage), context.getString(R.string.tab_all_section_media, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section))));

        return fragments;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTag() {
        return tag;
    }

}

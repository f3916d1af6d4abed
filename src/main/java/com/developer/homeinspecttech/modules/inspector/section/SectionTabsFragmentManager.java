/*
 * Builds the ordered list of section tab pages, pairing each page's Fragment with the title shown
 * on its tab. initSectionTabsFragments walks the pager models in order and picks the fragment
 * class from the model's option id. A model with no options becomes a charts page. A model whose
 * option id matches none of the handled values produces no page, so the result can be shorter than
 * tabList, and list indices can then differ from the tabPosition given to later pages. Each page
 * also receives an isExpand flag, worked out from the incomplete section item passed in.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.appliance.ApplianceFragment;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.OtherSectionItemFragment;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemFragment;
import com.developer.homeinspecttech.modules.inspector.itemformcontrol.ItemFormControlsFragment;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances come only from the static factory, because the constructor is private. tag holds the
 * tab title.
 */
public class SectionTabsFragmentManager {
    private Fragment fragment;
    private String tag;

    private SectionTabsFragmentManager(Fragment fragment, String tag) {
        super();
        this.fragment = fragment;
        this.tag = tag;
    }

    /**
     * Returns an empty list, not null, when tabList is null or empty.
     */
    public static ArrayList<SectionTabsFragmentManager> initSectionTabsFragments(Context context, InspectionAdapterModel inspectionDetails, List<SectionItemPagerModel> tabList, boolean isFindUnanswered, Template_Section_Item incompleteSectionItemOptionId) {
        ArrayList<SectionTabsFragmentManager> lstSectionTabFragments = new ArrayList<>();
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        if (tabList != null && !tabList.isEmpty()) {
            // Starts at -1 and is raised before use, so the first model gets 0. Every model
            // advances it, including ones that produce no page.
            int tabPosition = -1;
            for (SectionItemPagerModel model : tabList) {
                tabPosition++;
                SectionTabsFragmentManager tabsFragmentManager = null;
                Template_Section_Item sectionItem = model.getSectionItem();
                if (model.getOptions() != null) {

                    String title;
                    // A model without a section item falls back to the template's dynamic
                    // InspectionItem heading as its title.
                    if (sectionItem != null) {
                        title = sectionItem.getTitle();
                    } else {
                        title = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
                    }

                    if (model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()) {
                        // The comparison is by reference, so only the very same
                        // Template_Section_Item instance counts as a match, not an equal item
                        // loaded separately.
                        boolean isExpand = incompleteSectionItemOptionId != null && model.getSectionItem() == incompleteSectionItemOptionId;
                        tabsFragmentManager = new SectionTabsFragmentManager(OtherSectionItemFragment.newInstance(EnumConstant.SectionItemOptionIdEnum.SectionStandard, model, tabPosition, isExpand), title);
                    } else if (model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                        boolean isExpand = incompleteSectionItemOptionId != null && model.getSectionItem() == incompleteSectionItemOptionId;
                        tabsFragmentManager = new SectionTabsFragmentManager(OtherSectionItemFragment.newInstance(EnumConstant.SectionItemOptionIdEnum.Limitation, model, tabPosition, isExpand), title);
                    } else if (model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                        boolean isExpand = incompleteSectionItemOptionId != null && model.getSectionItem() == incompleteSectionItemOptionId;
                        tabsFragmentManager = new SectionTabsFragmentManager(OtherSectionItemFragment.newInstance(EnumConstant.SectionItemOptionIdEnum.ImportantInformation, model, tabPosition, isExpand), title);
                    } else if (model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                        // Simplified, isExpand is true when the incomplete item is non-null and
                        // its item_type_id equals this option id, or when this tab has only
                        // material and isFindUnanswered is set. For example, a null incomplete
                        // item, an only-material tab and isFindUnanswered true gives true. This
                        // branch passes the whole tabList to the fragment instead of tabPosition.
                        boolean isExpand = !((incompleteSectionItemOptionId == null || model.getOptions().getOption_id() != incompleteSectionItemOptionId.getItem_type_id().longValue())
                                && !(model.isInspectionItemTabWithOnlyMaterial() && isFindUnanswered));
                        tabsFragmentManager = new SectionTabsFragmentManager(SectionItemInspectionItemFragment.newInstance(EnumConstant.SectionItemOptionIdEnum.InspectionItem, model, tabList, isExpand), title);
                    } else if (model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.HomeEnergy.getId()) {
                        boolean isExpand = incompleteSectionItemOptionId != null && model.getSectionItem() == incompleteSectionItemOptionId;
                        tabsFragmentManager = new SectionTabsFragmentManager(OtherSectionItemFragment.newInstance(EnumConstant.SectionItemOptionIdEnum.HomeEnergy, model, tabPosition, isExpand), title);
                    } else if (model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) {
                        boolean isExpand = incompleteSectionItemOptionId != null && model.getSectionItem() == incompleteSectionItemOptionId;
                        tabsFragmentManager = new SectionTabsFragmentManager(ApplianceFragment.newInstance(EnumConstant.SectionItemOptionIdEnum.Appliance, model, tabPosition, isExpand), title);
                    } else if (model.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()) {
                        boolean isExpand = incompleteSectionItemOptionId != null && model.getSectionItem() == incompleteSectionItemOptionId;
                        tabsFragmentManager = new SectionTabsFragmentManager(ItemFormControlsFragment.newInstance(EnumConstant.SectionItemOptionIdEnum.ItemFormControl, inspectionDetails, model, tabPosition, isExpand), title);
                    }
                } else {
                    // Models without options become chart pages titled with the template's dynamic
                    // Charts heading.
                    tabsFragmentManager = new SectionTabsFragmentManager(SectionChartFragment.newInstance(model), dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Charts));
                }

                // tabsFragmentManager is still null when the option id matched no branch, and that
                // model is left out.
                if (tabsFragmentManager != null) {
                    lstSectionTabFragments.add(tabsFragmentManager);
                }
            }
        }

        return lstSectionTabFragments;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

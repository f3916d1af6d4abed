package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.db.Template_Heading;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentGlobalTextSelectedOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateHeadingDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Builds section completion, bookmark and display flags from the template tables. Every DbManager
 * is created fresh on each call and handed the shared static mInstance.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance = null;

    @Override
    public ArrayList<Template_Heading> getTemplateHeadings(long inspectionTemplateId) {
        // The cast holds only when the manager returns an ArrayList; any other List type throws
        // ClassCastException.
        return (ArrayList<Template_Heading>) new TemplateHeadingDbManager(mInstance).getTemplateHeadingByInspectionTemplateId(Collections.singletonList(inspectionTemplateId));
    }

    @Override
    public ArrayList<Template_Section> getTemplateSections(Inspection_Templates inspectionTemplate) {
        List<Template_Section> templateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplate(inspectionTemplate);
        for (Template_Section section : templateSection) {
            // Completion needs all three: no unanswered material categories without a set option,
            // no missing section media, and every section item step done. The item checks run only
            // when the first two pass.
            if (checkSectionStatusFromMaterials(section.getTemplate_section_id())) {
                if (!isSectionMediaUnanswered(section)) {
                    section.setCompleted(checkSectionStatusFromSectionItem(section, inspectionTemplate));
                } else {
                    section.setCompleted(false);
                }
            } else {
                section.setCompleted(false);
            }
            // The comment bookmark lookup is skipped once the material lookup returns true.
            section.setBookmark(checkIsBookmarkMaterialAvailable(section.getTemplate_section_id()) || checkIsBookmarkCommentAvailable(section.getTemplate_section_id()));

            // Only automatically added items decide the inspected column and the limitation, info,
            // recall and standard flags.
            List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(section.getTemplate_section_id(), true);
            Section_Item_Status sectionItemStatus = checkIsInspectedColumnAvailable(templateSectionItemList, section);

            if (sectionItemStatus != null) {
                section.setColumn_name(sectionItemStatus.getColumn_name());
                section.setColumn_abbreviation(sectionItemStatus.getColumn_abbreviation());
                section.setIsShowInspected(true);
            } else {
                section.setIsShowInspected(false);
            }

            section.setIsShowLimitation(checkSectionItemAvailable(templateSectionItemList, EnumConstant.SectionItemOptionIdEnum.Limitation));
            section.setIsShowInfo(checkSectionItemAvailable(templateSectionItemList, EnumConstant.SectionItemOptionIdEnum.ImportantInformation));
            section.setIsShowRecall(checkSectionItemAvailable(templateSectionItemList, EnumConstant.SectionItemOptionIdEnum.Appliance));
            section.setIsShowStandard(checkSectionItemAvailable(templateSectionItemList, EnumConstant.SectionItemOptionIdEnum.SectionStandard));
        }
        // Same cast rule: the section manager's list must be an ArrayList.
        return (ArrayList<Template_Section>) templateSection;
    }

    /**
     * False for a null or empty list; true when any item's type id equals the option's id.
     */
    private boolean checkSectionItemAvailable(List<Template_Section_Item> templateSectionItemList, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            return StreamSupport.stream(templateSectionItemList)
                    .filter(s -> s.getItem_type_id() == sectionItemOptionIdEnum.getId())
                    .findFirst()
                    .isPresent();
        }
        return false;
    }

    /**
     * Returns the first status with is_inspected_type 1 for the first InspectionItem in the list.
     * Returns null when there is no such item or status, which hides the inspected column.
     */
    private Section_Item_Status checkIsInspectedColumnAvailable(List<Template_Section_Item> templateSectionItemList, Template_Section templateSection) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            Optional<Template_Section_Item> findInspectionColumnSectionItem = StreamSupport.stream(templateSectionItemList)
                    .filter(item -> item.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())
                    .findFirst();

            if (findInspectionColumnSectionItem.isPresent()) {
                List<Section_Item_Status> sectionItemStatus = new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(findInspectionColumnSectionItem.get().getTemplate_section_item_id()), templateSection);
                if (sectionItemStatus != null && !sectionItemStatus.isEmpty()) {
                    Optional<Section_Item_Status> checkIsInspectedColumnAvailable = StreamSupport.stream(sectionItemStatus)
                            .filter(f -> f.getIs_inspected_type() == 1)
                            .findFirst();
                    if (checkIsInspectedColumnAvailable.isPresent()) {
                        return checkIsInspectedColumnAvailable.get();
                    }
                }
            }
        }
        return null;
    }

    private boolean checkSectionStatusFromMaterials(long templateSectionId) {
        //if there are no unanswered material categories in the section, then section marked as complete
        boolean isCompleted = true;
        List<Material_Categories> materialCategories = new MaterialCategoriesDbManager(mInstance).getUnansweredMaterialCategoriesByTemplateSectionId(templateSectionId);

        // No unanswered categories means complete. Otherwise every unanswered category needs at
        // least one set option. With categories holding 2 and 0 set options the result is false,
        // and the loop stops at the first zero.
        if (materialCategories != null && !materialCategories.isEmpty()) {
            isCompleted = false;
            for (Material_Categories material : materialCategories) {
                long materialOptionsCount = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMaterialCategoryIdIsSet(material.getMaterial_category_id());
                if (materialOptionsCount != 0) {
                    isCompleted = true;
                } else {
                    isCompleted = false;
                    break;
                }
            }
        }

        return isCompleted;
    }

    private boolean checkSectionStatusFromSectionItem(Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        boolean isCompleted = true;
        List<Template_Section_Item> allItemType = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdOrderAscByItemTypeId(templateSection.getTemplate_section_id());

        // A section with no items at all counts as complete here.
        if (allItemType != null && !allItemType.isEmpty()) {
            isCompleted = false;

            // The checks run in this order and stop at the first one that fails, leaving the
            // result false and skipping the later lookups.
            if (isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId(), false, inspectionTemplate)) {
                if (isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId(), false, inspectionTemplate)) {
                    if (isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId(), false, inspectionTemplate)) {
                        if (isItemFormControlCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId(), inspectionTemplate)) {
                            if (isSectionItemApplianceCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId(), inspectionTemplate)) {
                                //if not present than it's not available but it's still completed, no need check any further conditions
                                Optional<Template_Section_Item> checkIsInspectedColumnAvailable = StreamSupport.stream(allItemType)
                                        .filter(item -> item.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())
                                        .findFirst();
                                // All item types are searched here, while getTemplateSections
                                // looks only at automatically added items for the inspected
                                // column.
                                if (checkIsInspectedColumnAvailable.isPresent()) {
                                    isCompleted = isInspectionItemCompleted(templateSection, inspectionTemplate);
                                } else {
                                    isCompleted = true;
                                }
                            }
                        }
                    }

                }
            }
        }

        return isCompleted;
    }

    private boolean isInspectionItemCompleted(Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSection.getTemplate_section_id(), (long) EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
        // Defaults to 1 when unset. Only the value 1 makes existing comments on non-required
        // statuses count toward completion.
        int alwaysAddCommentForDefect = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        // Starts false, so an empty or null inspection-item list makes the section incomplete,
        // even though checkSectionStatusFromSectionItem found an inspection item. The flag turns
        // true only after at least one item is skipped or one status passes.
        boolean isCompleted = false;

        //if is comment skipped/ item's comment is not required/item comment is always on, based on alwaysSetCommentInItem property/or all items related comment are skipped
        // then mark section as complete

        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            // Every non-skipped item must pass; the first failure returns false at once.
            for (Template_Section_Item tsitem : templateSectionItemList) {
                if (tsitem.getIs_skipped() == 0) {

                    List<Section_Item_Status> getSectionItemStatusList = new SectionItemStatusDbManager(mInstance).getSectionItemStatus(Collections.singletonList(tsitem.getTemplate_section_item_id()), templateSection);
                    if (getSectionItemStatusList != null && !getSectionItemStatusList.isEmpty()) {
                        for (Section_Item_Status sectionItemStatus : getSectionItemStatusList) {

                            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdsAndNotDeleted((long) EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(sectionItemStatus.getTemplate_section_item_id()));

                            // A status counts as done without looking at its comments in two
                            // cases. Either the item's comment step is skipped, or no comment is
                            // required and the preference is not 1 or no comments exist. With the
                            // preference at 1 and comments present, those comments are still
                            // checked field by field below.
                            if (tsitem.getIs_comment_skipped() == 1 || (!dataTypeUtil.intToBoolean(sectionItemStatus.getIs_required_comment()) && (alwaysAddCommentForDefect != 1 || itemCommentList == null || itemCommentList.isEmpty()))) {
                                isCompleted = true;
                                continue;
                            }

                            // Reaching here with no comments means this status requires a comment,
                            // so the whole section is unanswered.
                            if (itemCommentList == null || itemCommentList.isEmpty()) {
                                return false;
                            } else {
                                isCompleted = true;
                            }

                            // Each check applies only while its skip flag on the comment is 0, and
                            // most also need the matching template flag. The first unanswered
                            // field returns false for the whole section.
                            for (Item_Comment itemComment : itemCommentList) {
                                // a comment is unanswered when its description, global text, priority, media, defect status, summary or recommendation is missing

                                //description
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered()) && itemComment.getIs_description_skipped() == 0) {
                                    if (itemComment.getComment_text() == null || itemComment.getComment_text().isEmpty()) {
                                        if (isCommentDescriptionUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }
                                }

                                //global replacement text
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered()) && itemComment.getIs_comment_global_replacement_text_skipped() == 0) {
                                    if (isCommentGlobalReplacementTextUnanswered(itemComment)) {
                                        if (isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }
                                }

                                //priority
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered()) && itemComment.getIs_priority_skipped() == 0) {
                                    // Both priority ids at zero means no priority was picked.
                                    if (itemComment.getTemplate_priority_id() == 0 && itemComment.getTemplate_priority_app_id() == 0) {
                                        if (!isPriorityCompletedInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }
                                }

                                //media
                                if (itemComment.getIs_media_skipped() == 0) {
                                    // Fetched whenever media is not skipped, because the label
                                    // check below reuses this list even when the missing-media
                                    // check is switched off.
                                    List<Item_Comment_Media> itemCommentMedia = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment);
                                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered()) && isIncludedMediaForDefectInUnanswered(tsitem, templateSection, inspectionTemplate) && (itemCommentMedia == null || itemCommentMedia.isEmpty())) {
                                        if (isCommentMediaUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }

                                    //media label
                                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered()) && itemComment.getIs_media_label_skipped() == 0) {
                                        // Any media without a label marks the section unanswered
                                        // directly, with no room-by-room fallback to sibling
                                        // comments.
                                        if (itemCommentMedia != null && StreamSupport.stream(itemCommentMedia)
                                                .filter(icm -> icm.getLabel() == null || icm.getLabel().isEmpty()).findFirst()
                                                .isPresent()) {
                                            return false;
                                        }
                                    }
                                }


                                //defect status
                                if (itemComment.getIs_defect_status_skipped() == 0) {
                                    // Only reinspection comments, those with a non-zero main
                                    // comment id, are checked. A status of 0 there counts as
                                    // unanswered.
                                    if (itemComment.getReinspect_main_comment_id() != 0 && itemComment.getReinspect_comment_status() == 0) {
                                        return false;
                                    }
                                }

                                //summary
                                if (itemComment.getIs_summary_skipped() == 0) {
                                    List<Item_Comment_Summary> summaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentExcludeDeleted(itemComment);
                                    if (summaryList == null || summaryList.isEmpty()) {
                                        // With no summaries, the comment is unanswered only when
                                        // isSummaryUnanswered says so and no sibling comment
                                        // clears it.
                                        if (isSummaryUnanswered(inspectionTemplate, itemComment)) {

                                            if (isCommentSummaryUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                                return false;
                                            }

                                        }

                                    } else if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                                        if (checkWithoutLinkedSummarySelectedOrNot(itemComment, summaryList)) {
                                            return false;
                                        }

                                    }
                                }

                                //recommendation
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation()) && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered()) && itemComment.getIs_recommendation_skipped() == 0) {
                                    List<Item_Comment_Recommendation> getItemCommentRecommendationList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationByItemComment(itemComment);
                                    if (ValidationUtil.isNullOrEmpty(getItemCommentRecommendationList)) {
                                        if (isCommentRecommendationUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                                            return false;
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        // A non-skipped item with no status rows makes the section incomplete.
                        return false;
                    }

                } else {
                    isCompleted = true;
                }
            }
        }
        return isCompleted;
    }


    @Override
    public boolean isCommentGlobalReplacementTextUnanswered(Item_Comment itemComment) {
        List<Template_Global_Texts> notAvailableGlobalTextList = new ArrayList<>();
        //mark comment as not completed, if comment is selected from global text
        if (itemComment.getComment_text() != null && !itemComment.getComment_text().isEmpty()) {
            List<Long> commentIdList = new ArrayList<>();
            commentIdList.add(itemComment.getOriginal_id());

            List<Comment_Global_Texts> commentGlobalText = getAllCommentGlobalTextsByCommentId(commentIdList);
            List<Long> templateGlobalTextIds = StreamSupport.stream(commentGlobalText)
                    .map(Comment_Global_Texts::getTemplate_global_text_id)
                    .collect(Collectors.toList());

            List<Template_Global_Texts> globalTextCollection = getAllTemplateGlobalTextByTemplateGlobalTextId(templateGlobalTextIds);
            List<Item_Comment_Global_Text_Selected_Options> globalTextSelectedOptions = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance).getItemCommentGlobalTextSelectedOptionsByItemCommentAndIsDeleted(itemComment);
            for (Template_Global_Texts globalText : globalTextCollection) {

                if (globalText.getGlobal_text() != null && !globalText.getGlobal_text().isEmpty()) {
                    if (itemComment.getComment_text().contains(globalText.getGlobal_text())) {
                        // Selected options are checked for the comment as a whole, not per global
                        // text, so one selected option clears every matching text. For example,
                        // two global texts both found in the comment text plus one saved option
                        // gives false.
                        if (globalTextSelectedOptions == null || globalTextSelectedOptions.isEmpty()) {
                            notAvailableGlobalTextList.add(globalText);
                        }
                    }
                }
            }
        }
        return !notAvailableGlobalTextList.isEmpty();
    }

    @Override
    public boolean isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {
        //in RxW, comment settings are type of room, checking if other room's comment have also same setting or not, if
        // there is no other comment with same setting, return true

        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> commentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (commentList != null && !commentList.isEmpty()) {
                boolean isAnyOtherGlobalTextAnsweredFound = false;

                for (Item_Comment otherItemComment : commentList) {
                    // A sibling with empty comment text counts as answered, since the check above
                    // returns false for it.
                    if (!isCommentGlobalReplacementTextUnanswered(otherItemComment)) {
                        isAnyOtherGlobalTextAnsweredFound = true;
                        break;
                    }
                }

                return !isAnyOtherGlobalTextAnsweredFound;
            }
        }
        return true;
    }

    @Override
    public boolean isCommentDescriptionUnansweredInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {
        //in RxW, comment settings are type of room, checking if other room's comment have also same setting or not, if
        // there is no other comment with same setting, return true

        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> commentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (commentList != null && !commentList.isEmpty()) {
                Optional<Item_Comment> validItemCommentForDesc = StreamSupport.stream(commentList)
                        .filter(icom -> icom.getComment_text() != null && !icom.getComment_text().isEmpty())
                        .findFirst();

                return !validItemCommentForDesc.isPresent();
            }

        }

        return true;
    }

    @Override
    public boolean isPriorityCompletedInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {
        //in RxW, comment settings are type of room, so if priority is not selected by user for other comments.
        //then it should be highlighted as unanswered

        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> commentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (commentList != null && !commentList.isEmpty()) {
                Optional<Item_Comment> validItemComment = StreamSupport.stream(commentList)
                        .filter(icom -> icom.getTemplate_priority_id() != 0 || icom.getTemplate_priority_app_id() != 0)
                        .findFirst();
                return validItemComment.isPresent();
            }

        }

        return false;
    }

}

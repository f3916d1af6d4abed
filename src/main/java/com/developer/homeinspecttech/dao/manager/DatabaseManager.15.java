package com.developer.homeinspecttech.dao.manager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Section_Item_Status;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Computes unanswered state for template sections and their item comments. Every db manager here
 * is built on the shared static mInstance.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance;

    /**
     * True when the item has no status rows, or when it is under review and some comment fails a
     * check. Returns at the first failing comment, so later comments are not examined.
     */
    private boolean isSectionItemCommentUnanswered(Template_Section templateSection, Template_Section_Item item, Inspection_Templates inspectionTemplate) {
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        SectionItemStatusDbManager sectionItemStatusManager = new SectionItemStatusDbManager(mInstance);
        List<Template_Section_Item_Status> sectionItemStatusList = sectionItemStatusManager.getSectionItemStatus(Collections.singletonList(item.getTemplate_section_item_id()), templateSection);
        // An item with no status rows counts as unanswered.
        if (sectionItemStatusList == null || sectionItemStatusList.isEmpty())
            return true;
        Optional<Template_Section_Item_Status> status = StreamSupport.stream(sectionItemStatusList).filter(template -> template.getIs_required_comment().equals(1)).findFirst();
        // Defaults to 1 when the preference is unset, so comments are checked unless the user
        // turned this off.
        int showDefect = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
        List<Item_Comment> itemCommentList = itemCommentDbManager.getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(item.getTemplate_section_item_id()));
        // Checks run when a selected status requires a comment, or when the preference is on and
        // comments exist. Otherwise the item counts as answered.
        if (status.isPresent() || (showDefect == 1 && (itemCommentList != null && !itemCommentList.isEmpty()))) {
            // Only reachable through a required-comment status, so a missing comment means
            // unanswered.
            if (itemCommentList == null || itemCommentList.isEmpty()) {
                return true;
            } else {
                for (Item_Comment comment : itemCommentList) {
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered())) {
                        if ((comment.getComment_text() == null || comment.getComment_text().isEmpty()) && isCommentDescriptionUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                            return true;
                        }
                    }
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
                        if (isCommentGlobalReplacementTextUnanswered(comment) && isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                            return true;
                        }
                    }
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered())) {
                        // Priority counts as missing only when both the server id and the app id
                        // are 0.
                        if (comment.getTemplate_priority_id() == 0 && comment.getTemplate_priority_app_id() == 0 && !isPriorityCompletedInRoomByRoomFlow(comment, inspectionTemplate)) {
                            return true;
                        }
                    }
                    ItemCommentMediaDbManager commentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
                    List<Item_Comment_Media> itemCommentMediaList = commentMediaDbManager.getItemCommentsMediaByItemComment(comment);
                    // Missing media needs the template flag, the item-level media check and the
                    // room-by-room check to all agree.
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered()) && isIncludedMediaForDefectInUnanswered(item, templateSection, inspectionTemplate) && (itemCommentMediaList == null || itemCommentMediaList.isEmpty()) && isCommentMediaUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                        return true;
                    }
                    // A null media list skips the label check. An empty list has no unlabeled
                    // entry to find.
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered()) && itemCommentMediaList != null) {
                        Optional<Item_Comment_Media> mediaLabel = StreamSupport.stream(itemCommentMediaList).filter(itemCommentMedia -> itemCommentMedia.getLabel() == null || itemCommentMedia.getLabel().isEmpty()).findFirst();
                        if (mediaLabel.isPresent()) {
                            return true;
                        }
                    }
                    // A nonzero main id marks a reinspection copy. A status of 0 means it has not
                    // been reviewed yet.
                    if (comment.getReinspect_main_comment_id() != 0) {
                        if (comment.getReinspect_comment_status() == 0) {
                            return true;
                        }
                    }
                    ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(mInstance);
                    List<Item_Comment_Summary> itemCommentSummaryList = itemCommentSummaryDbManager.getItemCommentSummaryByItemCommentExcludeDeleted(comment);
                    // An empty summary list is unanswered only if isSummaryUnanswered and the
                    // room-by-room check both agree.
                    if ((itemCommentSummaryList == null || itemCommentSummaryList.isEmpty()) && isSummaryUnanswered(inspectionTemplate, comment) && isCommentSummaryUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                        return true;
                    } else {
                        if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
                                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                                    // Only applies when the priority-summary link is on and
                                    // summaries are excluded while linked.
                                    if (checkWithoutLinkedSummarySelectedOrNot(comment, itemCommentSummaryList)) {
                                        return true;
                                    }
                                }
                            }
                        }
                        // Sits in the else branch, so recommendations are checked only when the
                        // summary step did not return.
                        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered())) {
                                ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(mInstance);
                                if (ValidationUtil.isNullOrEmpty(itemCommentRecommendationDbManager.getItemCommentRecommendationByItemComment(comment)) && isCommentRecommendationUnansweredInRoomByRoomFlow(comment, inspectionTemplate)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                // Every comment passed every check.
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Treats a null template as unanswered. The result depends on linked summaries only when the
     * priority-summary link and the exclude flag are both on.
     */
    private boolean isSummaryUnanswered(Inspection_Templates inspectionTemplate, Item_Comment itemComment) {
        boolean isSummaryUnanswered = false;

        if (inspectionTemplate != null && DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
            if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                isSummaryUnanswered = checkPriorityLinkedSummaryAvailable(itemComment);
            } else {
                isSummaryUnanswered = true;
            }
        } else {
            isSummaryUnanswered = true;
        }

        return isSummaryUnanswered;
    }

    @Override
    public List<Template_Section> getUnansweredTemplateSectionByTemplateIds(Inspection_Templates inspectionTemplate) {
        TemplateSectionDbManager templateSectionDbMgr = new TemplateSectionDbManager(mInstance);
        List<Template_Section> pageList = templateSectionDbMgr.getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplate);

        if (pageList != null && !pageList.isEmpty()) {
            // An explicit iterator lets sections be removed while looping without
            // ConcurrentModificationException.
            Iterator<Template_Section> templateSectionIterator = pageList.iterator();
            while (templateSectionIterator.hasNext()) {
                Template_Section templateSection = templateSectionIterator.next();
                // Sections with unanswered materials are kept, and the item checks are skipped for
                // them.
                if (isSectionMaterialsUnanswered(templateSection.getTemplate_section_id())) {
                    continue;
                }

                // A section is removed only when standards, limitations and important information
                // are complete and no item is unanswered. Evaluation stops at the first failure.
                if ((isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId(), true, inspectionTemplate))
                        && isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId(), true, inspectionTemplate)
                        && isOtherSectionItemCompleted(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId(), true, inspectionTemplate)
                        && !isSectionItemUnanswered(templateSection.getTemplate_section_id(), templateSection, inspectionTemplate)) {
                    templateSectionIterator.remove();
                }
            }
        }

        return pageList;
    }
}

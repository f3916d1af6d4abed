package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import butterknife.OnClick;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Decides whether inspection items, comments, media, priorities, summaries and materials
 * are still unanswered, and moves the screen on once a section is complete.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity
        implements SectionItemInspectionItemAdapter.InspectionItemListener {

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private List<SectionItemViewModel> filteredSectionItemsList;
    private Inspection_Templates inspectionTemplate;
    /**
     * Flat list of every cell on the screen. Positions matter, because cells are found by
     * getCurrentIndex and by fixed offsets from it.
     */
    private List<SectionItemViewModel> mainSectionItemsList;
    private Template_Section templateSection;
    private List<Template_Section> templateSectionList;
    /**
     * Index into templateSectionList of the shown section; it can reach -1 after the first section
     * is removed.
     */
    private int visibleTemplateSectionPosition;

    /**
     * Hides the cells of a comment that has become answered. When the item has no visible comment
     * left, it also hides the item's add-comment row and its label, and hides the item itself once
     * one of its statuses is set. The section advances when everything is complete.
     */
    private void removeAnsweredItemComment(Item_Comment itemComment) {
        Optional<SectionItemViewModel> optionalSectionItemViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> (sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment))
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                .findFirst();
        // If the comment has no cell in the list, nothing is hidden and only the section
        // completion chain runs.
        if (optionalSectionItemViewModel.isPresent()) {
            int position = 0;
            SectionItemCommentViewModel inSpectionItemCommentViewModel = (SectionItemCommentViewModel) optionalSectionItemViewModel.get();
            //Set Visibility of +media
            int additionalRows = inSpectionItemCommentViewModel.getAdditionalRows();
            // getCurrentIndex must equal the cell's index in mainSectionItemsList, because the
            // media rows and the add row are reached by fixed offsets from it.
            position = inSpectionItemCommentViewModel.getCurrentIndex();
            for (int i = 1; i <= additionalRows; i++) {
                SectionItemViewModel sectionItemCommentMediaViewModel = mainSectionItemsList.get(position + i);
                //change visibility
                sectionItemCommentMediaViewModel.setVisible(false);
            }
            //Set Visibility of comment
            inSpectionItemCommentViewModel.setVisible(false);
            // The add-new-comment row must sit directly after the comment's media rows. With the
            // comment at index 10 and additionalRows = 2, rows 11 and 12 are hidden above and row
            // 13 is the add row. Any other layout hides the wrong cell or throws
            // IndexOutOfBoundsException.
            SectionItemViewModel addNewCommentViewModel = mainSectionItemsList.get(position + additionalRows + 1);
            addNewCommentViewModel.setVisible(false);

            //Is any item comment of this item option still visible?
            Optional<SectionItemViewModel> optionalFoundItemComments = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().equals(inSpectionItemCommentViewModel.getSectionItem()))
                    .filter(SectionItemViewModel::isVisible).findFirst();
            // The completion chain runs only once the last visible comment of this item is hidden;
            // while other comments remain visible nothing else changes.
            if (!optionalFoundItemComments.isPresent()) {
                Optional<SectionItemViewModel> optionalAddComment = StreamSupport.stream(mainSectionItemsList)
                        .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addComment)
                        .filter(sectionItemViewModel -> ((SectionItemAddViewModel) sectionItemViewModel).getSectionItem().equals(inSpectionItemCommentViewModel.getSectionItem()))
                        .filter(SectionItemViewModel::isVisible).findFirst();
                if (optionalAddComment.isPresent()) {
                    final SectionItemViewModel sectionItemAddViewModel = mainSectionItemsList.get(optionalAddComment.get().getCurrentIndex());
                    sectionItemAddViewModel.setVisible(false);
                    //Set Visibility of Label
                    SectionItemViewModel sectionItemLabelViewModel = mainSectionItemsList.get(optionalAddComment.get().getCurrentIndex() - 1);
                    // The label cell is expected directly before the add-comment cell.
                    sectionItemLabelViewModel.setVisible(false);
                }
                List<SectionItemViewModel> uncheckItemOptionsList = getSectionItemList();
                Optional<SectionItemViewModel> optionalOptionViewModel = StreamSupport.stream(uncheckItemOptionsList)
                        .filter(sectionItemViewModel -> ((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem().equals(inSpectionItemCommentViewModel.getSectionItem()))
                        .findFirst();
                if (optionalOptionViewModel.isPresent()) {
                    //Is this an item options are checked or not?
                    boolean isThisSectionItemsChecked = StreamSupport.stream(((SectionItemInspectionItemViewModel) optionalOptionViewModel.get()).getSection_item_statuses())
                            .anyMatch(sectionItemStatus -> sectionItemStatus.getIs_set() == 1);
                    // The item is hidden only if at least one of its statuses is set; an item with
                    // no set status stays visible even when it has no comments left.
                    if (isThisSectionItemsChecked) {
                        ((SectionItemInspectionItemViewModel) optionalOptionViewModel.get()).setVisible(false);
                        //A section have single item only
                        if (uncheckItemOptionsList.size() == 1) {
                            // The list was gathered while this item was still visible, so a size
                            // of 1 means it was the only visible item. The first addInspectionItem
                            // cell in the whole list is then hidden.
                            Optional<SectionItemViewModel> optionalSectionItem = StreamSupport.stream(mainSectionItemsList)
                                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addInspectionItem)
                                    .findFirst();
                            if (optionalSectionItem.isPresent()) {
                                optionalSectionItem.get().setVisible(false);
                            }
                        }
                    }
                }

                //Is section photos answered or not?
                if (isSectionPhotoCompleted()) {

                    //Important Information Section
                    if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.ImportantInformation)) {

                        //Limitation Section
                        if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.Limitation)) {

                            //Section Standard
                            if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.SectionStandard)) {

                                //Materials Section
                                if (isMaterialsAnswered()) {

                                    //Is all item options are checked? if answered then move to next section dynamically or auto click on next button
                                    boolean isItemOptionsAnswered = !StreamSupport.stream(uncheckItemOptionsList).filter(SectionItemViewModel::isVisible).findFirst().isPresent();
                                    // uncheckItemOptionsList was collected before the item above
                                    // was hidden, so visibility was filtered again; the item just
                                    // hidden no longer counts as unchecked.
                                    if (isItemOptionsAnswered) {
                                        changeSectionDynamically();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            //Is section photos answered or not?
            checkSectionCompleted();
        }
    }

    /**
     * A material category counts only when is_include is 1, and then at least one of its options
     * must be set. With no included categories, the materials are answered.
     */
    public boolean isMaterialsAnswered(){
        List<SectionItemViewModel> materialsLists = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> (sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.materialsList))
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getIs_include() == 1)
                .collect(Collectors.toList());
        if (materialsLists != null && !materialsLists.isEmpty()) {
            for (SectionItemViewModel sectionItemViewModel : materialsLists) {
                SectionItemMaterialsViewModel materialsViewModel = (SectionItemMaterialsViewModel) sectionItemViewModel;
                boolean isOptionChecked = StreamSupport.stream(materialsViewModel.getMaterialOptionsViewModelList()).filter(sectionItemMaterialOptionsViewModel -> sectionItemMaterialOptionsViewModel.getMaterialOptions().getIs_set() == 1).findFirst().isPresent();
                if (!isOptionChecked) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * This function is to get all inspection item
     * @return SectionItemViewModel object list
     */
    private List<SectionItemViewModel> getSectionItemList() {
        // Only visible inspection item cells are returned, so hidden items count as answered.
        return StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
    }

    /**
     * The checks run in a fixed order and each is reached only if the previous one passed: photos,
     * Important Information, Limitation, Section Standard, materials, and finally no visible
     * inspection items. When all pass, the section advances.
     */
    private void checkSectionCompleted() {

        //Is section photos answered or not?
        if (isSectionPhotoCompleted()) {

            //Important Information Section
            if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.ImportantInformation)) {

                //Limitation Section
                if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.Limitation)) {

                    //Section Standard
                    if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.SectionStandard)) {

                        //Materials Section
                        if (isMaterialsAnswered()) {

                            //Is all item options are checked? if answered then move to next section dynamically or auto click on next button
                            List<SectionItemViewModel> uncheckItemOptionsList = getSectionItemList();
                            if (uncheckItemOptionsList == null || uncheckItemOptionsList.isEmpty()) {
                                changeSectionDynamically();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This function is to check the comments of the given item option type are answered or not
     * @param inspectionItemOptionIdEnum item option id from {@link EnumConstant.SectionItemOptionIdEnum}
     * @return true/false
     */
    private boolean isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum inspectionItemOptionIdEnum) {

        //visible items only
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList)
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());

        // Every comment cell of the given item type is checked, visible or not, using the reduced
        // check of isImportantInformationItemCommentUnanswered.
        List<SectionItemViewModel> itemComments = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().getItem_type_id().longValue() == inspectionItemOptionIdEnum.getId())
                .collect(Collectors.toList());
        if (itemComments != null && !itemComments.isEmpty()) {
            for (SectionItemViewModel sectionItemViewModel : itemComments) {
                SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) sectionItemViewModel;
                if (isImportantInformationItemCommentUnanswered(sectionItemCommentViewModel.getItem_comment())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Photos are complete only when no unusedSectionPhotoStorageList cell exists at all; its
     * visibility is not considered.
     */
    private boolean isSectionPhotoCompleted() {
        return !StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.unusedSectionPhotoStorageList)
                .findFirst()
                .isPresent();
    }

    /**
     * Only the global replacement text and the media labels are checked here. A missing
     * description, missing media, priority or summary never makes such a comment unanswered.
     */
    private boolean isImportantInformationItemCommentUnanswered(Item_Comment itemComment) {

        //Comment Description
        Optional<SectionItemViewModel> optionalCommentDescriptionViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalCommentDescriptionViewModel.isPresent()) {
            SectionItemCommentViewModel commentViewModel = (SectionItemCommentViewModel) optionalCommentDescriptionViewModel.get();
            //Global replacement text feature
            if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
                // Both database checks must report unanswered; if either finds the text answered,
                // this check passes.
                boolean isUnanswered =
                        databaseManager.isCommentGlobalReplacementTextUnanswered(commentViewModel.getItem_comment()) && databaseManager.isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(commentViewModel.getItem_comment(), inspectionTemplate);
                if (isUnanswered) {
                    return true;
                }

            }
        }

        //Check for comment media
        Optional<SectionItemViewModel> optionalMediaViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentAddMedia)
                .filter(sectionItemViewModel -> ((SectionItemAddViewModel) sectionItemViewModel).getItemComment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalMediaViewModel.isPresent()) {
            //the media label is checked only when media is present
            SectionItemCommentMediaViewModel commentMediaViewModel = ((SectionItemAddViewModel) optionalMediaViewModel.get()).getItemCommentMedia();
            // Labels are only checked when media exists, so a comment without media passes this
            // part.
            if (commentMediaViewModel.getItemCommentMediaArrayList() != null && !commentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                //Media Label
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
                    // checking is any media label missing
                    boolean isLabelMissing = StreamSupport.stream(commentMediaViewModel.getItemCommentMediaArrayList())
                            .filter(media -> media.getLabel() == null || media.getLabel().isEmpty())
                            .findFirst()
                            .isPresent();
                    if (isLabelMissing) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * function to change the section dynamically
     */
    private void changeSectionDynamically() {
        //auto click on next button
        if (visibleTemplateSectionPosition >= (templateSectionList.size() - 1)) {
            // Reached when the current section is the last one. The result then reports the finish
            // path, not a back press.
            onFinish();
        } else {
            // Removing the section shifts every later section down by one, so the position is
            // stepped back before nextComment runs. With five sections and position 2, index 2 is
            // removed, the old index 3 becomes index 2 and the position becomes 1. From position 0
            // it becomes -1.
            templateSectionList.remove(visibleTemplateSectionPosition);
            visibleTemplateSectionPosition--;
            nextComment();
        }

    }

    /**
     * The checks run in order and the first failing one returns true: description, global
     * replacement text, missing media, media labels, and then, for items not of the Section
     * Standard type, re-inspection status, priority, summary and recommendation. Each is gated by
     * its template flag.
     */
    private boolean isItemCommentUnanswered(Item_Comment itemComment) {

        //Comment Description
        Optional<SectionItemViewModel> optionalCommentDescriptionViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalCommentDescriptionViewModel.isPresent()) {
            SectionItemCommentViewModel commentViewModel = (SectionItemCommentViewModel) optionalCommentDescriptionViewModel.get();
            //Comment Description text feature
            if (commentViewModel.getItem_comment().getComment_text() == null || commentViewModel.getItem_comment().getComment_text().isEmpty()) {
                // The description is consulted only when the comment text is empty; any text
                // counts as answered without a database call.
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered())) {
                    boolean isUnanswered = databaseManager.isCommentDescriptionUnansweredInRoomByRoomFlow(commentViewModel.getItem_comment(), inspectionTemplate);
                    if (isUnanswered) {
                        return true;
                    }

                }
            }
        }

        //Global replacement text
        Optional<SectionItemViewModel> optionalGRTViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalGRTViewModel.isPresent()) {
            SectionItemCommentViewModel commentViewModel = (SectionItemCommentViewModel) optionalGRTViewModel.get();
            //Global replacement text feature
            if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
                boolean isUnanswered =
                        databaseManager.isCommentGlobalReplacementTextUnanswered(commentViewModel.getItem_comment()) && databaseManager.isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(commentViewModel.getItem_comment(), inspectionTemplate);
                if (isUnanswered) {
                    return true;
                }

            }
        }

        //Check for comment media
        Optional<SectionItemViewModel> optionalMediaViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentAddMedia)
                .filter(sectionItemViewModel -> ((SectionItemAddViewModel) sectionItemViewModel).getItemComment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalMediaViewModel.isPresent()) {
            //criteria
            /*
             * Media should be answered
             * if media is answered then applicable for the label else no need to check
             * */
            SectionItemAddViewModel addMediaViewModel = (SectionItemAddViewModel) optionalMediaViewModel.get();
            SectionItemCommentMediaViewModel commentMediaViewModel = addMediaViewModel.getItemCommentMedia();
            // Missing media counts only when the template includes media in unanswered, the defect
            // rule allows it and the database check agrees.
            if (commentMediaViewModel == null || commentMediaViewModel.getItemCommentMediaArrayList() == null || commentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered())) {
                    boolean isValid = isIncludedMediaForDefectInUnanswered(addMediaViewModel.getSectionItem(), inspectionTemplate);
                    if (isValid) {
                        boolean isUnanswered = databaseManager.isCommentMediaUnansweredInRoomByRoomFlow(addMediaViewModel.getItemComment(), inspectionTemplate);
                        if (isUnanswered) {
                            return true;
                        }
                    }
                }
            }
            if (commentMediaViewModel != null && commentMediaViewModel.getItemCommentMediaArrayList() != null && commentMediaViewModel.getItemCommentMediaArrayList() != null && !commentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                //Media Label
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
                    // checking is any media label missing
                    boolean isLabelMissing = StreamSupport.stream(commentMediaViewModel.getItemCommentMediaArrayList())
                            .filter(media -> media.getLabel() == null || media.getLabel().isEmpty())
                            .findFirst()
                            .isPresent();
                    if (isLabelMissing) {
                        return true;
                    }
                }
            }

            //If Section is not a standard type section then collect the below cell value from that item comments

            if (!commentMediaViewModel.getSectionItem().getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId())) {

                //checking for re inspection comments
                if (addMediaViewModel.getItemComment().getReinspect_main_comment_id() != 0) {
                    Optional<SectionItemViewModel> optionalIsDefectResolvedViewModel = StreamSupport.stream(mainSectionItemsList)
                            .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.isDefectResolved)
                            .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(addMediaViewModel.getItemComment().getId()))
                            .findFirst();

                    if (optionalIsDefectResolvedViewModel.isPresent()) {
                        SectionItemCommentViewModel commentViewModel = (SectionItemCommentViewModel) optionalIsDefectResolvedViewModel.get();
                        if (commentViewModel.getItem_comment().getReinspect_main_comment_id() != 0) {
                            // A re-inspection comment whose status is still 0 is unanswered.
                            if (commentViewModel.getItem_comment().getReinspect_comment_status() == 0) {
                                return true;
                            }
                        }
                    }
                }

                //Comment Priority
                Optional<SectionItemViewModel> optionalCommentPriorityViewModel = StreamSupport.stream(mainSectionItemsList)
                        .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentPriority)
                        .filter(sectionItemViewModel -> ((SectionItemCommentPriorityViewModel) sectionItemViewModel).getItem_comment().getId().equals(addMediaViewModel.getItemComment().getId()))
                        .findFirst();
                if (optionalCommentPriorityViewModel.isPresent()) {
                    SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) optionalCommentPriorityViewModel.get();
                    // A priority is missing only when both the server id and the app id are 0;
                    // either one being nonzero counts as chosen.
                    if (itemCommentPriorityViewModel.getItem_comment().getTemplate_priority_id() == 0
                            && itemCommentPriorityViewModel.getItem_comment().getTemplate_priority_app_id() == 0) {
                        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered())) {
                            boolean isPriorityCompleted = databaseManager.isPriorityCompletedInRoomByRoomFlow(addMediaViewModel.getItemComment(), inspectionTemplate);
                            if (!isPriorityCompleted) {
                                return true;
                            }

                        }
                    }

                    //Comment Summary
                    SectionItemCommentSummaryViewModel summaryViewModel = (SectionItemCommentSummaryViewModel) mainSectionItemsList.get(itemCommentPriorityViewModel.getCurrentIndex() + 1);
                    // The summary cell is expected immediately after the priority cell; another
                    // cell type there makes the cast above throw ClassCastException. When
                    // summaries are checked, the comment is unanswered only if both priority
                    // summary link flags are set and a checked summary is not linked to the
                    // priority.
                    if (summaryViewModel.getCheckedSummaryList() != null && !summaryViewModel.getCheckedSummaryList().isEmpty()) {
                        //If inspection template priority summary link features enable, means if summary list is available but not selected/linked with priority.
                        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                            //user has choosen summary but it doesnt linked with priority
                            boolean isSummarySelected = databaseManager.checkWithoutLinkedSummarySelectedOrNot(summaryViewModel.getItem_comment(), summaryViewModel.getCheckedSummaryList());
                            //Summary is answered with selection but summary not linked to priority return as unanswered.
                            if (isSummarySelected) {
                                return true;
                            }
                        }
                    } else {
                        // With no summary checked, both isSummaryUnanswered and the database check
                        // must report unanswered.
                        boolean isUnanswered = isSummaryUnanswered(summaryViewModel) && databaseManager.isCommentSummaryUnansweredInRoomByRoomFlow(summaryViewModel.getItem_comment(), inspectionTemplate);
                        if (isUnanswered) {
                            return true;
                        }
                    }

                    //Comment Recommendation feature
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                        // Recommendation is checked only when the template includes
                        // recommendations and includes them in unanswered, and then its result
                        // alone decides the comment.
                        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered())) {
                            // The recommendation cell is expected immediately after the summary
                            // cell, by the same positional rule as the summary.
                            SectionItemCommentRecommendationViewModel commentRecommendationViewModel = (SectionItemCommentRecommendationViewModel) mainSectionItemsList.get(summaryViewModel.getCurrentIndex() + 1);
                            if (!ValidationUtil.isNullOrEmpty(commentRecommendationViewModel.getCheckedRecommendationList())) {
                                // A selected recommendation makes the comment answered, with or
                                // without text.
                                return false; //recommendation selected with/without text
                            } else {
                                boolean isUnanswered = databaseManager.isCommentRecommendationUnansweredInRoomByRoomFlow(commentRecommendationViewModel.getItem_comment(), inspectionTemplate);
                                // With no recommendation selected, the comment is unanswered only
                                // when the database check reports it so.
                                return !isUnanswered;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    //Priority Summary Feature
    //When the priority summary link is enabled and summaries are excluded from unanswered while it is,
    //a comment with a priority counts as unanswered only if a summary linked to that priority is available
    private boolean isSummaryUnanswered(SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {

            // If a priority is chosen, the answer depends on whether a summary linked to that
            // priority exists.
            if (sectionItemCommentSummaryViewModel.getItem_comment().getTemplate_priority_id() != 0
                    || sectionItemCommentSummaryViewModel.getItem_comment().getTemplate_priority_app_id() != 0) { // priority selected
                return databaseManager.checkPriorityLinkedSummaryAvailable(sectionItemCommentSummaryViewModel.getItem_comment());
            } else {
                return true; //not a priority
            }
        }
        // Without both flags set, or with a null template, a summary is always required.
        return true;
    }

    /**
     * Returns true, meaning missing media counts, when the defect flag is off, the item is null or
     * no inspection item cell matches. Otherwise the first matching cell with statuses decides,
     * returning true only if one of its defect-type statuses is set.
     */
    private boolean isIncludedMediaForDefectInUnanswered(Template_Section_Item sectionItemTemp, Inspection_Templates inspectionTemplate) {
        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_for_defect_in_unanswered())) {
            if (sectionItemTemp != null) {
                // Hidden inspection item cells match as well.
                List<SectionItemViewModel> sectionItemList = StreamSupport.stream(mainSectionItemsList)
                        .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                        .filter(sectionItemViewModel -> ((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id().equals(sectionItemTemp.getTemplate_section_item_id()))
                        .collect(Collectors.toList());
                if (sectionItemList != null && !sectionItemList.isEmpty()) {
                    for (SectionItemViewModel sectionItemViewModel : sectionItemList) {
                        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                        if (sectionItemInspectionItemViewModel != null && sectionItemInspectionItemViewModel.getSection_item_statuses() != null) {
                            //a checked defect item option means media should be checked for answered or not
                            return StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                    .filter(sectionItemStatuses -> sectionItemStatuses.getIs_defect_type_status() == 1)
                                    .filter(sectionItemStatuses -> sectionItemStatuses.getIs_set() == 1)
                                    .findFirst()
                                    .isPresent();
                        }
                    }
                }
            }
        }
        return true;
    }

    @OnClick(R.id.btnFinish)
    public void onFinish() {
        setIntentForResult(false);
    }

    @Override
    public void onBackPressed() {
        setIntentForResult(true);
    }

    /**
     * The finish path and a back press both return RESULT_OK, so the caller can tell them apart
     * only by the IsBackPressed extra. templateSection is sent back each time.
     */
    public void setIntentForResult(boolean isBackPressed) {
        Intent intent = new Intent();
        intent.putExtra("IsBackPressed", isBackPressed);
        intent.putExtra("templateSection", templateSection);
        setResult(RESULT_OK, intent);
        finish();
    }


}

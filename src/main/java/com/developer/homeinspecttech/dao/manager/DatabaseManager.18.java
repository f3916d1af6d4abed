package com.developer.homeinspecttech.dao.manager;
import android.util.Pair;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionitem.OtherSectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.UseSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.Optional;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Hosts the completeness checks for section items and builds the edit-report row list; every
 * DbManager is created per call around the shared mInstance.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance;

    /**
     * Result meanings: (false, item) names the first incomplete item found; (true, first item)
     * means the section has no inspection item but its media is unanswered; (false, null) means
     * nothing is pending or the section has no items; null means a query threw, so callers must
     * test for null before reading the pair.
     */
    @Override
    public Pair<Boolean, Template_Section_Item> getInCompleteSectionItem(Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        try {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
            List<Template_Section_Item> templateSectionItems = templateSectionItemDbManager.getSectionItemBySectionIdOrderAscByItemTypeId(templateSection.getTemplate_section_id());
            if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
                // Only used after the loop, to decide whether a section without any inspection
                // item still needs its section-level media check.
                Optional<Template_Section_Item> optionalSectionItem = StreamSupport.stream(templateSectionItems).filter(it -> it.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()).findFirst();
                boolean isExistInspectionItemInSection = optionalSectionItem.isPresent();
                // Items come ordered by ascending item type id, so when several are incomplete the
                // one reported is the first in that order.
                for (Template_Section_Item templateSectionItem : templateSectionItems) {
                    if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                        // The three checks below are section-wide, so every inspection item in the
                        // section gets the same result; the first inspection item reached is
                        // always the one returned. Their order only decides which check runs
                        // first, since each failure returns the same item.
                        boolean status = checkSectionStatusFromMaterials(templateSection.getTemplate_section_id());
                        if (!status) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                        // Checked only after the material status passes; a section with both
                        // problems fails here on materials first.
                        boolean isMediaUnanswered = isSectionMediaUnanswered(templateSection);
                        if (isMediaUnanswered) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                        boolean isInspectionItemCancel = isInspectionItemCompleted(templateSection, inspectionTemplate);
                        if (!isInspectionItemCancel) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                    } else if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()
                            || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()
                            || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                        boolean sectionItemStatus = isLimitationOrImportantInfoSectionItemCompleted(templateSectionItem, templateSectionItem.getItem_type_id(), inspectionTemplate);
                        if (!sectionItemStatus) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                    } else if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()) {
                        boolean sectionItemStatus = isItemFormControlsCompleted(templateSectionItem, templateSectionItem.getItem_type_id(), inspectionTemplate);
                        if (!sectionItemStatus) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                    } else if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) {
                        boolean sectionItemStatus = isSectionItemApplianceCompleted(templateSectionItem, inspectionTemplate);
                        if (!sectionItemStatus) {
                            return new Pair<Boolean, Template_Section_Item>(false, templateSectionItem);
                        }
                    }
                }
                // Runs after the per-item loop, so any incomplete item takes priority over this
                // section-media result. get(0) is in range because the list was checked for
                // non-empty above.
                if (!isExistInspectionItemInSection && isSectionMediaUnanswered(templateSection)) {
                    return new Pair<Boolean, Template_Section_Item>(true, templateSectionItems.get(0));
                }
            }
            return new Pair<Boolean, Template_Section_Item>(false, null);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here yields null rather than a pair, unlike the (false, null) returned for
            // a complete or empty section.
            return null;
        }
    }

    /**
     * Complete unless a comment has unanswered global replacement text, or has unskipped media
     * where a media label is required and one is missing. No comments, or comments with no media,
     * count as complete.
     */
    private boolean isLimitationOrImportantInfoSectionItemCompleted(Template_Section_Item templateSectionItem, Long templateSectionItemTypeId, Inspection_Templates inspectionTemplates) {
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
        // Hidden comments are left out only for Limitation and Important Information items, and
        // only while the preference is 0 (also its default when unset); Section Standard items
        // always include them.
        boolean isExcludeHiddenComments = (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() || templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
        List<Long> sectionItemIds = Collections.singletonList((templateSectionItem.getTemplate_section_item_id()));
        List<Item_Comment> itemComments = itemCommentDbManager.getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), isExcludeHiddenComments, sectionItemIds);
        if (itemComments != null && !itemComments.isEmpty()) {
            for (Item_Comment itemComment : itemComments) {
                // All four conditions must hold: the template flag is on, the comment is not
                // marked skipped, and both the general and the room-by-room checks report the text
                // unanswered.
                boolean isGlobalReplacementTextUnanswered = DataTypeUtil.getInstance().intToBoolean(inspectionTemplates.getIs_included_comment_global_replacement_text_in_unanswered()) && itemComment.getIs_comment_global_replacement_text_skipped() == 0 && isCommentGlobalReplacementTextUnanswered(itemComment) && isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemComment, inspectionTemplates);
                if (isGlobalReplacementTextUnanswered) {
                    return false;
                }

                // A missing media list never fails this check; only a label missing on media that
                // exists does.
                if (itemComment.getIs_media_skipped() == 0) {
                    ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
                    List<Item_Comment_Media> itemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(itemComment);
                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        boolean isMediaLabelIncludeInUnansweredList = DataTypeUtil.getInstance().intToBoolean(inspectionTemplates.getIs_included_media_label_in_unanswered());
                        if (isMediaLabelIncludeInUnansweredList && itemComment.getIs_media_label_skipped() == 0) {
                            // A null label and an empty label both count as missing.
                            Optional<Item_Comment_Media> optionalItemCommentMedia = StreamSupport.stream(itemCommentMediaList).filter(it -> it.getLabel() == null || it.getLabel().isEmpty()).findFirst();
                            if (optionalItemCommentMedia.isPresent()) {
                                return false;
                            }
                        }
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Skipped controls are ignored. Media pickers need media when the template counts media as
     * unanswered, and a label on every media item when it counts labels; other controls need a
     * non-empty answer. No controls at all counts as complete.
     */
    private boolean isItemFormControlsCompleted(Template_Section_Item templateSectionItem, Long templateSectionItemTypeId, Inspection_Templates inspectionTemplate) {
        ItemFormControlsDbManager itemFormControlsDbManager = new ItemFormControlsDbManager(mInstance);
        List<Item_Form_Controls> itemFormControlsList = itemFormControlsDbManager.getItemFormControlsByTemplateSectionItemId(templateSectionItem.getTemplate_section_item_id());
        if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
            for (Item_Form_Controls formControls : itemFormControlsList) {
                if (formControls.getIs_skipped() == 0) {
                    if (formControls.getSelection_format_type_id() == EnumConstant.QuestionFormattedIdEnum.MediaPicker.getId()) {
                        ItemFormControlsMediaDbManager itemFormControlsMediaDbManager = new ItemFormControlsMediaDbManager(mInstance);
                        List<Item_Form_Controls_Media> itemFormControlsMediaList = itemFormControlsMediaDbManager.getItemFormControlsMediaByItemFormControlId(formControls.getItem_form_control_id());

                        boolean isMediaIncludeInUnansweredList = DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered());
                        // An empty or missing media list fails here only when this flag is on;
                        // with the flag off and no media, the label check below has nothing to
                        // inspect and passes.
                        if (isMediaIncludeInUnansweredList) {
                            if (itemFormControlsMediaList == null || itemFormControlsMediaList.isEmpty()) {
                                return false;
                            }
                        }
                        boolean isMediaLabelIncludeInUnansweredList = DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered());
                        // A null media list passes this check even with the flag on; only existing
                        // media without a label fails it.
                        if (isMediaLabelIncludeInUnansweredList && formControls.getIs_media_label_skipped() == 0) {
                            if (itemFormControlsMediaList != null) {
                                Optional<Item_Form_Controls_Media> optionalFormControlsMedia = StreamSupport.stream(itemFormControlsMediaList).filter(it -> it.getLabel() == null || it.getLabel().isEmpty()).findFirst();
                                if (optionalFormControlsMedia.isPresent()) {
                                    return false;
                                }
                            }
                        }
                    } else {
                        // A null answer and an empty answer are both treated as unanswered.
                        if (!(formControls.getItem_ans() != null && !formControls.getItem_ans().isEmpty())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Always true while the template does not count model and serial numbers as unanswered. When
     * it does, every listed appliance needs a non-empty model unless the model is skipped, and a
     * non-empty serial number unless that is skipped.
     */
    private boolean isSectionItemApplianceCompleted(Template_Section_Item templateSectionItem, Inspection_Templates inspectionTemplate) {
        boolean isModelAndSerialNumberIncludeInUnansweredList = DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_model_number_and_serial_number_in_unanswered());
        if (isModelAndSerialNumberIncludeInUnansweredList) {
            SectionItemAppliancesDbManager sectionItemAppliancesDbManager = new SectionItemAppliancesDbManager(mInstance);
            List<Section_Item_Appliances> sectionItemAppliancesList = sectionItemAppliancesDbManager.getSectionItemAppliancesBySectionItemIdNotDeleted(templateSectionItem);
            if (sectionItemAppliancesList != null && !sectionItemAppliancesList.isEmpty()) {
                for (Section_Item_Appliances application : sectionItemAppliancesList) {
                    // The model and serial checks are independent: skipping one does not excuse
                    // the other.
                    if (application.getIs_model_skipped() == 0) {
                        if (application.getModel() == null || application.getModel().isEmpty()) {
                            return false;
                        }
                    }
                    if (application.getIs_serial_number_skipped() == 0) {
                        if (application.getSerial_number() == null || application.getSerial_number().isEmpty()) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    
    /**
     * Appends rows to the given list and returns that same list. Each row's index is the list size
     * when it is added, so it equals its position. Every item gets a header and an add-comment
     * row, hidden when the item has no comments.
     */
    private List<SectionItemViewModel> prepareOtherSectionItemList(Template_Section templateSection, List<SectionItemViewModel> sectionItemViewModelList, List<Template_Section_Item> templateSectionItems, Inspection_Templates inspectionTemplates, SectionItemViewModel.cellType cellTypeOtherSectionItem) {
        SectionItemCommentViewModel itemCommentViewModel;
        SectionItemAddViewModel addCommentViewModel;
        boolean isUnanswered = false;
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        String addCommentTitle = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String addImageVideoTitleText = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
            for (Template_Section_Item otherSectionItem : templateSectionItems) {
                Long sectionItemId = otherSectionItem.getTemplate_section_item_id();
                // Built with the current size as its index before being added, so the index
                // matches its slot.
                OtherSectionItemCommentHeaderViewModel otherSectionItemCommentHeaderViewModel = new OtherSectionItemCommentHeaderViewModel(sectionItemViewModelList.size(), true, cellTypeOtherSectionItem, otherSectionItem);
                sectionItemViewModelList.add(otherSectionItemCommentHeaderViewModel);

                ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                boolean isExcludeHiddenComments = (otherSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() || otherSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
                List<Item_Comment> itemCommentList = itemCommentDbManager.getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), isExcludeHiddenComments, Collections.singletonList(sectionItemId));
                // The last argument is the comment count, 0 for a null or empty list.
                addCommentViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addComment, addCommentTitle, otherSectionItem, itemCommentList == null || itemCommentList.isEmpty() ? 0 : itemCommentList.size());
                sectionItemViewModelList.add(addCommentViewModel);
                if (itemCommentList != null && !itemCommentList.isEmpty()) {
                    // Fetched once per item that has comments and shared by all of that item's
                    // comments.
                    List<Template_Priority> priorityList=getTemplatePriorities(templateSection.getInspection_template_id());
                    List<Template_Summary> summaryOptionList=getTemplateSummaries(templateSection.getInspection_template_id());

                    // Stays empty when recommendations are off, and the recommendation row is then
                    // never built.
                    List<Template_Recommendation> recommendationOptionList = new ArrayList<>();
                    if (dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_recommendation())) {
                        recommendationOptionList=getTemplateRecommendations(templateSection.getInspection_template_id());
                    }
                    for (Item_Comment otherSectionItemComment : itemCommentList) {
                        // The per-comment rows are all built with the same pre-add size; each row
                        // after this one gets its index corrected with setCurrentIndex just before
                        // it is added.
                        itemCommentViewModel = new SectionItemCommentViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.itemComment, otherSectionItem, otherSectionItemComment, false, isExistCommentGlobalText(otherSectionItemComment), 0);
                        SectionItemCommentViewModel itemCommentDescriptionViewModel = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentDesc, otherSectionItem, otherSectionItemComment);
                        boolean isGlobalReplacementTextUnanswered = dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_comment_global_replacement_text_in_unanswered()) && isCommentGlobalReplacementTextUnanswered(otherSectionItemComment) && isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(otherSectionItemComment, inspectionTemplates);
                        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
                        List<Item_Comment_Media> itemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(otherSectionItemComment);
                        SectionItemAddViewModel addCommentMediaViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentAddMedia, addImageVideoTitleText, otherSectionItemComment, null, otherSectionItem);
                        SectionItemCommentMediaViewModel itemCommentMediaViewModel = new SectionItemCommentMediaViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentMediaList, otherSectionItem, otherSectionItemComment, itemCommentMediaList);
                        // Reset for every comment, so an earlier comment's state does not carry
                        // over.
                        isUnanswered = isGlobalReplacementTextUnanswered;
                        // A media label counts here only when media exists and the template flag
                        // is on.
                        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty() && dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_media_label_in_unanswered())) {
                            Optional<Item_Comment_Media> optionalItemCommentMedia = StreamSupport.stream(itemCommentMediaList).filter(it -> it.getLabel() == null || it.getLabel().isEmpty()).findFirst();
                            if (optionalItemCommentMedia.isPresent()) {
                                isUnanswered = true;
                            }
                        }

                        addCommentMediaViewModel.setItemCommentMedia(itemCommentMediaViewModel);
                        SectionItemCommentViewModel itemCommentLocationViewModel = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentLocation, otherSectionItem, otherSectionItemComment);
                        SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(sectionItemViewModelList.size(), false, otherSectionItem, otherSectionItemComment, priorityList, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                        SectionItemCommentSummaryViewModel itemCommentSummaryViewModel = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(sectionItemViewModelList.size(), false, otherSectionItem, otherSectionItemComment, summaryOptionList, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                        SectionItemCommentRecommendationViewModel itemCommentRecommendationViewModel = null;
                        if (dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_recommendation())) {
                            itemCommentRecommendationViewModel = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(sectionItemViewModelList.size(), false, otherSectionItem, otherSectionItemComment, recommendationOptionList, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                        }

                        SectionItemCommentOperationViewModel itemCommentOperationViewModel = new SectionItemCommentOperationViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.commentOperation, otherSectionItem, otherSectionItemComment, itemCommentMediaViewModel);
                        // Collapse the comment rows unless the item is important information or the comment is unanswered
                        if (cellTypeOtherSectionItem != SectionItemViewModel.cellType.ImportantInformationSectionItem && !isUnanswered) {
                            itemCommentViewModel.setVisible(false);
                            itemCommentDescriptionViewModel.setVisible(false);
                            addCommentMediaViewModel.setVisible(false);
                            itemCommentMediaViewModel.setVisible(false);
                            itemCommentLocationViewModel.setVisible(false);
                            itemCommentPriorityViewModel.setVisible(false);
                            itemCommentSummaryViewModel.setVisible(false);
                            if (dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_recommendation()) && itemCommentRecommendationViewModel != null) {
                                itemCommentRecommendationViewModel.setVisible(false);
                            }
                            itemCommentOperationViewModel.setVisible(false);
                        }
                        // Added first, so the index given at construction already matches its
                        // position.
                        sectionItemViewModelList.add(itemCommentViewModel);

                        itemCommentDescriptionViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(itemCommentDescriptionViewModel);

                        addCommentMediaViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(addCommentMediaViewModel);

                        itemCommentMediaViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(itemCommentMediaViewModel);

                        itemCommentLocationViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(itemCommentLocationViewModel);

                        // Counts the rows between the comment row and its operation row. Section
                        // Standard: description, add media, media list and location make 4. Adding
                        // priority and summary makes 6, and a recommendation makes 7.
                        int additionalRow = 4;
                        // Section Standard items get no priority, summary or recommendation rows.
                        // Those view models are still built and may be hidden, but they are never
                        // added.
                        if (cellTypeOtherSectionItem != SectionItemViewModel.cellType.SectionStandard) {
                            itemCommentPriorityViewModel.setCurrentIndex(sectionItemViewModelList.size());
                            sectionItemViewModelList.add(itemCommentPriorityViewModel);
                            additionalRow = 6;
                            itemCommentSummaryViewModel.setCurrentIndex(sectionItemViewModelList.size());
                            sectionItemViewModelList.add(itemCommentSummaryViewModel);
                            if (dataTypeUtil.intToBoolean(inspectionTemplates.getIs_included_recommendation()) && itemCommentRecommendationViewModel != null) {
                                additionalRow = 7;
                                itemCommentRecommendationViewModel.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(itemCommentRecommendationViewModel);
                            }
                        }

                        itemCommentOperationViewModel.setCurrentIndex(sectionItemViewModelList.size());
                        sectionItemViewModelList.add(itemCommentOperationViewModel);
                        itemCommentViewModel.setAdditionalRows(additionalRow);
                    }
                } else {
                    // Keeps the item's header and add-comment rows in the list, hidden, so the
                    // indices of later rows stay the same.
                    otherSectionItemCommentHeaderViewModel.setVisible(false);
                    addCommentViewModel.setVisible(false);
                }
            }
        }
        return sectionItemViewModelList;
    }

    /**
     * A null section yields an empty list, never null. Appliance and Item Form Control items are
     * left out, and each remaining item comes with its comments.
     */
    @Override
    public List<UseSectionPhotoStorageViewModel> getUsePhotoSectionStorageDetails(Template_Section templateSection) {
        List<UseSectionPhotoStorageViewModel> usePhotoSectionStorageViewModelList = new ArrayList<>();
        if (templateSection != null) {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
            // Asks only for items whose automatically-added flag matches true.
            List<Template_Section_Item> sectionItemList = templateSectionItemDbManager.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Collections.singletonList(templateSection.getTemplate_section_id()), true);
            if (sectionItemList != null && !sectionItemList.isEmpty()) {
                for (Template_Section_Item sectionItem : sectionItemList) {
                    UseSectionPhotoStorageViewModel sectionPhotoStorageViewModel = new UseSectionPhotoStorageViewModel();
                    // Compared with equals, so the Long ids match by value.
                    if (!(sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Appliance.getId()) || sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()))) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        List<Item_Comment> itemCommentList = itemCommentDbManager.getItemCommentsByOptionAndParentId(Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), Collections.singletonList(sectionItem.getTemplate_section_item_id()));
                        sectionPhotoStorageViewModel.setTemplate_section_item(sectionItem);
                        sectionPhotoStorageViewModel.setItemCommentList(itemCommentList);
                        usePhotoSectionStorageViewModelList.add(sectionPhotoStorageViewModel);
                    }
                }
            }
        }
        return usePhotoSectionStorageViewModelList;
    }

}

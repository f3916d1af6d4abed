package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddCopiedCommentTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.section.CodesAndTipsDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Lists the unanswered section items of one section together with their comment cells. Adapter
 * callbacks pass positions into mainSectionItemsList, and the code relies on each cell's current
 * index matching its list position.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements
        SectionItemInspectionItemAdapter.InspectionItemListener {
   
    private IDatabaseManager databaseManager;
    private long templateId;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    private List<SectionItemViewModel> mainSectionItemsList;
    private DataTypeUtil dataTypeUtil;
    private MediaOptions.Builder builder;
    private MediaOptions options;
    /**
     * The limitation and important information items gate the quick comment screens. When a list
     * is null or empty, the matching click does nothing.
     */
    private List<Template_Section_Item> limitationSectionItems;
    private List<Template_Section_Item> importantInformationSectionItems;
    private SharedPreference sharedPreference;

    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    private SectionItemAddViewModel sectionItemAddViewModel;
    /**
     * Holds the item picked on a capture or choose click until the media picker returns.
     */
    private Template_Section_Item templateSectionItemAddComment;

    private void manageGlobalSectionItemStatusVisibility() {
        //if atleast one section item visible section item status will be visible otherwise will be hidden
        Optional<SectionItemViewModel> optionalSectionItemViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst();
        Optional<SectionItemViewModel> optionGlobalSectionItemStatus = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.globalSectionItemStatusCheckbox)
                .findFirst();
        // Without a global status checkbox cell the index stays 0, and the cell at position 0
        // receives the visibility flag. The index is used directly as a list position.
        int currentIndex = 0;
        if (optionGlobalSectionItemStatus.isPresent()) {
            currentIndex = optionGlobalSectionItemStatus.get().getCurrentIndex();
        }
        mainSectionItemsList.get(currentIndex).setVisible(optionalSectionItemViewModel.isPresent());
    }

    private void manageCommentVisibility(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel, boolean isVisible) {
        /*
        - Shows or hides the comment cells that lie between the header cell of the given section item and the next header cell
        - Comment cells are collapsed while their visibility changes
         */
        int selectedSectionItemPos = 0;
        int nextSectionItemPos = mainSectionItemsList.size();
        List<SectionItemViewModel> headerCellList = StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel ->
                (sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)).collect(Collectors.toList());
        int commentHeaderIndex = 0;
        //Flow 1 - To find header cell position of changed section item
        for (SectionItemViewModel sectionItemViewModel : headerCellList) {
            SectionItemCommentHeaderViewModel sectionItemCommentHeaderViewModel = (SectionItemCommentHeaderViewModel) sectionItemViewModel;
            if (sectionItemCommentHeaderViewModel.getSectionItem().getTemplate_section_item_id().equals(sectionItemInspectionItemViewModel.getSectionItem().getTemplate_section_item_id())) {
                selectedSectionItemPos = sectionItemCommentHeaderViewModel.getCurrentIndex();
            } else if (selectedSectionItemPos != 0) {
                nextSectionItemPos = sectionItemCommentHeaderViewModel.getCurrentIndex();
                break;
            } else {
                nextSectionItemPos = mainSectionItemsList.size();
            }
        }
        //Flow 2 - To change visibility cell which lies betwee selected section item pos and next item position
        for (int i = selectedSectionItemPos; i < nextSectionItemPos; i++) {
            SectionItemViewModel.cellType cellType = mainSectionItemsList.get(i).getCellIdentifier();
            switch (cellType) {
                case itemCommentHeader:
                case commentOperation:
                case addComment:
                case noData:
                    mainSectionItemsList.get(i).setVisible(isVisible);
                    break;
                // Comments are collapsed as they change visibility, so they never come back
                // already expanded.
                case itemComment:
                    mainSectionItemsList.get(i).setVisible(isVisible);
                    ((SectionItemCommentViewModel) mainSectionItemsList.get(i)).setCellExpanded(false);
                    break;
                // Photo storage cells are always shown, even while the surrounding comments are
                // being hidden.
                case unusedSectionPhotoStorageHeader:
                case unusedSectionPhotoStorageList:
                    mainSectionItemsList.get(i).setVisible(true);
                    break;
                // Other cell types are only ever hidden here, never shown.
                default:
                    if (!isVisible)
                        mainSectionItemsList.get(i).setVisible(false);
                    break;
            }
        }
    }

    @Override
    public void onCodesTipsCLick(int parentPosition, int position) {
        List<Report_Item_Codebooks> reportItemCodeBooksList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(parentPosition)).getReportItemCodeBooksList();
        List<ReportItemTipsMediaViewModel> reportItemTips = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(parentPosition)).getReportItemTipsMediaViewModelList();
        // The dialog opens if either the codebooks or the tips list has entries. The whole header
        // view model travels as the extra.
        if ((reportItemCodeBooksList != null && !reportItemCodeBooksList.isEmpty()) || (reportItemTips != null && !reportItemTips.isEmpty())) {
            Intent i = new Intent(this, CodesAndTipsDialogActivity.class);
            i.putExtra("inspectionItems", mainSectionItemsList.get(parentPosition));
            startActivity(i);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_codes_and_tips_available));
        }
    }

    @Override
    public void onAddNewCommentClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        sectionItemAddViewModel = null;
        // Before redirecting, a defect-type status is preselected for the item unless one is
        // already set. This also persists the statuses and refreshes the list.
        selectDefectTypeStatus(parentPosition);
        UnansweredSectionItemActivity.this.addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, false);
    }

    @Override
    public void onChooseCommentClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(parentPosition);
        UnansweredSectionItemActivity.this.addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, false);
    }

    @Override
    public void onLimitationClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        // Nothing happens when the section has no limitation items.
        if (!ValidationUtil.isNullOrEmpty(limitationSectionItems)) {
            Intent intent = new Intent(this, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) limitationSectionItems);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("CurrentSectionItem", sectionItemInspectionItemViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            intent.putExtra("currentIndex", parentPosition);
            intent.putExtra("isFromInspectionItemAssociation", true);
            startActivityForResult(intent, 1051);
        }
    }

    @Override
    public void onImportantInfoClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        if (!ValidationUtil.isNullOrEmpty(importantInformationSectionItems)) {
            Intent intent = new Intent(this, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) importantInformationSectionItems);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.ImportantInformation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("CurrentSectionItem", sectionItemInspectionItemViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            intent.putExtra("isFromInspectionItemAssociation", true);
            // Unlike the limitation path, this one sends no currentIndex extra.
            startActivityForResult(intent, 1098);
        }
    }

    @Override
    public void onFavouriteCommentClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(parentPosition);
        UnansweredSectionItemActivity.this.addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, true);
    }

    private void selectDefectTypeStatus(int parentPosition) {
   //if any status is already set then doing nothing
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(parentPosition);
        Optional<Section_Item_Status> selectedDefectTypeStatus = StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                .filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1)
                .findFirst();
        if (!selectedDefectTypeStatus.isPresent()) {
            List<Section_Item_Status> defectTypeStatuses = StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                    .filter(sectionItemStatus ->
                            sectionItemStatus.getIs_defect_type_status() == 1
                                    && sectionItemStatus.getIs_main_column() == 1
                    )
                    .collect(Collectors.toList());
            if (defectTypeStatuses != null && !defectTypeStatuses.isEmpty()) {
                // Each defect-type main-column status is applied in turn across every status of
                // the item. A single-select pass clears everything that is neither itself nor
                // associated with it, so with several such statuses a later pass can clear what an
                // earlier one set.
                for (Section_Item_Status sectionItemStatusNeedTobeDone : defectTypeStatuses) {
                    for (Section_Item_Status sectionItemStatus : sectionItemInspectionItemViewModel.getSection_item_statuses()) {
                        if (sectionItemStatus.equals(sectionItemStatusNeedTobeDone)) {
                            sectionItemStatus.setIs_set(1);//Set the value only-- For multi select as well
                            sectionItemStatus.setIs_modified(1);
                        } else if (sectionItemStatusNeedTobeDone.getAssociate_column() != null && !sectionItemStatusNeedTobeDone.getAssociate_column().isEmpty()) {
                            // The associate column holds a comma list, and the pattern also drops
                            // the spaces around each comma. For example, "A , B" yields ["A",
                            // "B"], and each entry is matched against a status's column
                            // abbreviation.
                            List<String> associatedColumn = new ArrayList<>(Arrays.asList(sectionItemStatusNeedTobeDone.getAssociate_column().split("\\s*,\\s*")));
                            if (associatedColumn.contains(sectionItemStatus.getColumn_abbreviation())) {
                                sectionItemStatus.setIs_set(1);//Set the value only-- For multi select as well
                                sectionItemStatus.setIs_modified(1);
                            } else if (!DataTypeUtil.getInstance().intToBoolean(sectionItemStatusNeedTobeDone.getIs_multi_select())) {
                                sectionItemStatus.setIs_set(0);
                                sectionItemStatus.setIs_modified(1);
                            }
                        } else if (!DataTypeUtil.getInstance().intToBoolean(sectionItemStatusNeedTobeDone.getIs_multi_select())) {
                            sectionItemStatus.setIs_set(0);
                            sectionItemStatus.setIs_modified(1);
                        }
                    }
                }
            }
            // This save runs whenever no status was set, even if no defect-type status was found
            // and nothing changed.
            databaseManager.updateSectionItemStatusOffline(sectionItemInspectionItemViewModel.getSection_item_statuses());
            boolean isAlreadyExists = isCommentVisible(sectionItemInspectionItemViewModel);
            /*For Already added comment visible as gone according to section item status and selection*/
            manageCommentVisibility(sectionItemInspectionItemViewModel, isAlreadyExists);
            filterListAndRefreshAdapter();
        }
    }

    @Override
    public void onAddComment(View view, final int parentPosition, int position) {
        // parentPosition must point at an add-comment cell, or the cast fails. This local shadows
        // the field, which is reset to null.
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.sectionItemAddViewModel = null;
        UnansweredSectionItemActivity.this.addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemAddViewModel.getSectionItem(), null, null, false);
    }

    @Override
    public void onChooseCommentClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.sectionItemAddViewModel = null;
        // This list is read fresh from the database for this section. The local shadows the field
        // that onLimitationClick uses.
        List<Template_Section_Item> limitationSectionItems = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        Pair<Integer, Boolean> pair = checkSectionItemStatusForChooseCommentListing(sectionItemAddViewModel);
        // The limitation list opens only when the section has limitation items and the item has a
        // set not-inspect/present-type status. Otherwise the regular chooser opens.
        if (limitationSectionItems != null && !limitationSectionItems.isEmpty() && pair.first != null && pair.second != null && pair.second) {
            Intent intent = new Intent(this, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) limitationSectionItems);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("currentIndex", pair.first);
            intent.putExtra("CurrentSectionItem", sectionItemAddViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            // This shares request code 1051 with onLimitationClick, so results from both paths
            // arrive under the same code.
            startActivityForResult(intent, 1051);
        } else {
            UnansweredSectionItemActivity.this.addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemAddViewModel.getSectionItem(), null, null, false);
        }
    }

    private Pair<Integer, Boolean> checkSectionItemStatusForChooseCommentListing(SectionItemAddViewModel sectionItemAddViewModel) {
        // The check runs only when the stored preference is 0. A missing key reads as 1, so the
        // check is skipped and (0, false) is returned.
        if (sharedPreference.getIntInPref("IsNotInspectedOrNotPresentOfUser", 1) == 0) {
            List<SectionItemViewModel> sectionItemViewModels = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> (sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList && sectionItemViewModel.isVisible()))
                    .filter(sectionItemViewModel -> {
                        SectionItemInspectionItemViewModel sectionItem = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                        return sectionItem.getSectionItem().getTemplate_section_item_id().equals(sectionItemAddViewModel.getSectionItem().getTemplate_section_item_id());
                    }).collect(Collectors.toList());
            if (sectionItemViewModels != null && !sectionItemViewModels.isEmpty()) {
                for (SectionItemViewModel sectionItemViewModel : sectionItemViewModels) {
                    SectionItemInspectionItemViewModel sectionItem = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                    if (sectionItem != null && sectionItem.getSection_item_statuses() != null) {
                        // This returns for the first matching visible cell that has a status list:
                        // its current index, and whether any status flagged
                        // is_not_inspect_present_type_status is set on it.
                        return new Pair<>(sectionItem.getCurrentIndex(), StreamSupport.stream(sectionItem.getSection_item_statuses())
                                .filter(sectionItemStatus -> sectionItemStatus.getIs_not_inspect_present_type_status() == 1)
                                .filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1)
                                .findFirst().isPresent());
                    }
                }
            }
        }
        // A false second value steers onChooseCommentClick to the regular comment chooser.
        return new Pair<>(0, false);
    }

    @Override
    public void onPasteCommentClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.sectionItemAddViewModel = null;
        // The copied comment is looked up per inspection template; when none is stored, nothing
        // happens.
        Copied_Template_Comment copiedTemplateComment = databaseManager.getCopiedCommentByInspectionTemplateID(templateId);
        if (copiedTemplateComment != null) {
            pasteCopiedItemComment(sectionItemAddViewModel, copiedTemplateComment);
        }
    }

    private void pasteCopiedItemComment(SectionItemAddViewModel sectionItemAddViewModel, Copied_Template_Comment copiedTemplateComment) {
        // The comment is pasted under the section-level option, against the add cell's own section
        // item.
        AddCopiedCommentTask addCopiedCommentTask = new AddCopiedCommentTask(this, databaseManager, sectionItemAddViewModel.getSectionItem(), Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), sectionItemAddViewModel.getSectionItem().getTemplate_section_item_id(), copiedTemplateComment, inspectionTemplate, new AddCopiedCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Pair<Item_Comment, String> result) {
                if (result != null) {
                    Bundle bundle;
                    if (result.first != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("itemComment", result.first);
                        // A created comment triggers a full reload of the unanswered item data
                        // rather than a local insert.
                        getUnansweredSectionsItemData(null, 0);
                    }
                    // The task's message is shown whether or not a comment was created.
                    if (result.second != null && !result.second.isEmpty()) {
                        dataTypeUtil.showToast(UnansweredSectionItemActivity.this, result.second);
                    }
                }

            }

            @Override
            public void onFailed() {

            }
        });
        addCopiedCommentTask.execute();

    }

    @Override
    public void onAddCommentByCaptureImageClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        // The target item is kept in a field because the picker result arrives in a later
        // callback. All four capture and choose paths share request code 1046.
        this.templateSectionItemAddComment = sectionItemAddViewModel.getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, 1046);

    }

    @Override
    public void onAddCommentByCaptureVideoClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.templateSectionItemAddComment = sectionItemAddViewModel.getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, 1046);

    }

    @Override
    public void onAddCommentByChooseImageClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.templateSectionItemAddComment = sectionItemAddViewModel.getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, 1046);
    }

    @Override
    public void onAddCommentByChooseVideoClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.templateSectionItemAddComment = sectionItemAddViewModel.getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, 1046);
    }

    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption, int requestCode) {
        MediaOptions mediaOptions = null;
        MediaOptions.Builder builder = new MediaOptions.Builder();
        // Without enough internal memory, nothing is launched and only a toast is shown.
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                //Camera
                case takePhoto:
                    mediaOptions = builder.capturePhoto()
                            .setImageCaptureLimit(10)
                            .build();
                    break;
                case recordVideo:
                    mediaOptions = builder.captureVideo()
                            .setMaxVideoDuration(2 * 60 * 1000)
                            .build();
                    break;
                //Gallery
                case openGallery:
                    mediaOptions = builder.selectPhoto()
                            .canSelectMultiPhoto(true)
                            .setSelectionLimit(10)
                            .build();
                    break;
                case chooseVideo:
                    mediaOptions = builder.selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(2 * 60 * 1000)//2 min
                            .build();
                    break;
                // This branch launches its own activity under request code 1052, ignoring
                // requestCode. It leaves mediaOptions null, so the generic picker does not open as
                // well.
                case sectionPhotoStorage:
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, 1052);
                    break;
            }

            if (mediaOptions != null) {
                MediaPickerActivity.open(this, requestCode, mediaOptions);
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }

    }

    private void setMediaPickerForGallery(int requestCode, String[] mediaOptionList) {
        // builder and options are kept in fields because the lambda assigns them. options is reset
        // on each call, so a section storage choice does not reopen the picker with an earlier
        // call's selection.
        builder = new MediaOptions.Builder();
        options = null;
        PopupUtil.OnMediaOptionClickListener mediaOptionClickListener = option -> {
            switch (option) {
                case 0://Photo Gallery
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(10).build();
                    break;
                case 1://Video Gallery
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(2 * 60 * 1000).build();
                    break;
                case 2://SectionStorage
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList());
                    // This branch uses request code 1053 whatever requestCode is, and options
                    // stays null, so no picker opens.
                    startActivityForResult(intent, 1053);
                    break;
            }
            if (options != null) {
                MediaPickerActivity.open(UnansweredSectionItemActivity.this, requestCode, options);
            }
        };

        PopupUtil mediaOption = new PopupUtil(this, mediaOptionClickListener);
        mediaOption.mediaOption(mediaOptionList);
    }
}

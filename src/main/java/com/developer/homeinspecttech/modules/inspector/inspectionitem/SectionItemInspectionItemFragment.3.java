package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddCopiedCommentTask;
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
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.section.CodesAndTipsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * This tab shows a section's inspection items, statuses and comments as one flat cell list, and
 * handles the adapter's item and comment actions.
 */
public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {

    private Context mContext;
    private MediaOptions options;
    private IDatabaseManager databaseManager;

    private DataTypeUtil dataTypeUtil;
    /**
     * This is set when a database step changed an item shown in this tab.
     * checkIsRefreshInspectionItem reloads the list only then.
     */
    private boolean isRefreshData;

    /**
     * This is the flat list of adapter cells. The commentIndex passed by adapter callbacks indexes
     * into it, and the cell type at that index decides which cast is valid.
     */
    private List<SectionItemViewModel> mainSectionItemsList;

    private long templateId;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    /**
     * This is kept between opening the media picker and receiving its result under request code
     * 1046, because the picker reports back in a separate callback.
     */
    private Template_Section_Item templateSectionItemAddComment;
    /**
     * Every comment entry point shown here clears this field. Only the sectionPhotoStorage branch
     * of setMediaPicker reads it.
     */
    private SectionItemAddViewModel sectionItemAddViewModel;

    private SharedPreference sharedPreference;

    // show hide and manage sub comment header of comment on visibility changed
    private void manageCommentVisibility(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel, boolean isVisible) {

        // The range runs from the given item's header up to, but not including, the next header in
        // list order. It relies on each header's current index being its position in
        // mainSectionItemsList. For example, with headers at 3, 9 and 15 and a match at 9, cells 9
        // to 14 are updated.
        List<SectionItemViewModel> itemLists = StreamSupport.stream(mainSectionItemsList).filter(item -> item.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader).collect(Collectors.toList());
        int fromIndex = 0;
        int toIndex = mainSectionItemsList.size();

        for (SectionItemViewModel item : itemLists) {
            SectionItemCommentHeaderViewModel commentSectionHeaderViewModel = (SectionItemCommentHeaderViewModel) item;

            int currentIndex = commentSectionHeaderViewModel.getCurrentIndex();
            if (commentSectionHeaderViewModel.getSectionItem().getTemplate_section_item_id()
                    .equals(sectionItemInspectionItemViewModel.getSectionItem().getTemplate_section_item_id())) {
                // header of the given section item
                fromIndex = currentIndex;
            } else {
                if (fromIndex == 0) {
                    // matching header not found yet, range stays open to the end of the list
                    toIndex = mainSectionItemsList.size();
                } else {
                    // when fromIndex != 0 the next header ends the range
                    toIndex = currentIndex;
                    break;
                }
            }
        }

        for (int i = fromIndex; i < toIndex; i++) {
            switch (mainSectionItemsList.get(i).getCellIdentifier()) {
                case addComment:
                case itemCommentHeader:
                case commentOperation:
                case noData:
                    mainSectionItemsList.get(i).setVisible(isVisible);
                    break;
                case itemComment:
                    mainSectionItemsList.get(i).setVisible(isVisible);
                    ((SectionItemCommentViewModel) mainSectionItemsList.get(i)).setCellExpanded(false);
                    break;
                default:
                    // other cell types are only hidden here, they are not made visible
                    if (!isVisible) {
                        mainSectionItemsList.get(i).setVisible(false);
                    }
                    break;
            }
        }
    }


    private void deleteAssociatedComment(Template_Section_Item lastSelectedSectionItem,
                                         List<Section_Item_Status> sectionItemStatusList) {
        // Comments are removed only when the template enables deleting associated comments on
        // status unselect.
        if (inspectionTemplate != null &&
                inspectionTemplate.getIs_delete_associated_comment_on_item_status_unselect() == 1) {
            List<Template_Section_Item> templateSectionItems = databaseManager.deleteCommentUsingStatusConfiguration(inspectionTemplate,
                    templateSection, lastSelectedSectionItem, sectionItemStatusList);

            // isRefreshData is set only when the changed items include this item itself. All
            // changed items are passed to the host so that other tabs can refresh.
            if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
                for (Template_Section_Item item : templateSectionItems) {
                    if (item.getTemplate_section_item_id().equals(lastSelectedSectionItem.getTemplate_section_item_id())) {
                        isRefreshData = true;
                        break;
                    }
                }
                // Other tabs are refreshed only when the host is SectionDetailActivity.
                Activity activity = (Activity) mContext;
                if (activity instanceof SectionDetailActivity) {
                    ((SectionDetailActivity) activity).getOtherSectionFragmentTabAndRefreshData(templateSectionItems);
                }
            }
        }
    }

    /**
     * Unlike deleting, adding associated comments runs regardless of any template flag.
     */
    private void addAssociatedComment(Template_Section_Item sectionItem, Section_Item_Status sectionItemStatus) {
        List<Template_Section_Item> templateSectionItems = databaseManager.addCommentUsingStatusConfiguration(inspectionTemplate,
                templateSection, sectionItem, sectionItemStatus);

        if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
            for (Template_Section_Item item : templateSectionItems) {
                if (item.getTemplate_section_item_id().equals(sectionItem.getTemplate_section_item_id())) {
                    isRefreshData = true;
                    break;
                }
            }
            Activity activity = (Activity) mContext;
            if (activity instanceof SectionDetailActivity) {
                ((SectionDetailActivity) activity).getOtherSectionFragmentTabAndRefreshData(templateSectionItems);
            }
        }
    }


    private void manageAssociatedMaterialCategory(SectionItemInspectionItemViewModel sectionItemViewModel) {
        // A true result marks this tab's list for reload.
        if (databaseManager.manageAssociatedMaterialCategory(Collections.singletonList(sectionItemViewModel.getSectionItem().getId()),
                templateSection, inspectionTemplate, true)) {
            isRefreshData = true;
        }
    }

    private void addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(Inspection_Templates inspectionTemplate,
                                                                         Template_Section_Item templateSectionItem, Section_Item_Status sectionItemStatus) {
        if (databaseManager.addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, templateSectionItem, sectionItemStatus)) {
            isRefreshData = true;
        }
    }

    /**
     * The reload happens only after an associated comment, material category or room by room step
     * has flagged a change to this tab's own item.
     */
    private void checkIsRefreshInspectionItem(Bundle bundle, int status) {
        if (isRefreshData) {
            getInspectionItemData(bundle, status, false, 0L);
        }
    }

    // show code and tip information view on icon click
    @Override
    public void onCodesTipsCLick(int commentIndex, int itemIndex) {

        List<Report_Item_Codebooks> reportItemCodeBooksList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(commentIndex)).getReportItemCodeBooksList();
        List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(commentIndex)).getReportItemTipsMediaViewModelList();

        // The dialog opens when either codebooks or tips are present. commentIndex must point at a
        // comment header cell.
        if ((reportItemCodeBooksList != null && !reportItemCodeBooksList.isEmpty()) || (reportItemTipsMediaViewModelList != null && !reportItemTipsMediaViewModelList.isEmpty())) {
            Intent intent = new Intent(mContext, CodesAndTipsDialogActivity.class);
            intent.putExtra("inspectionItems", mainSectionItemsList.get(commentIndex));
            startActivity(intent);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_codes_and_tips_available));
        }
    }

    // Show Comment Listing
    @Override
    public void onLimitationClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {

        List<Template_Section_Item> templateSectionItemList = getLimitationTab();
        if (!templateSectionItemList.isEmpty()) {
            Intent intent = new Intent(mContext, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("CurrentSectionItem", sectionItemViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            intent.putExtra("isFromInspectionItemAssociation", true); // from inspection item tab
            startActivityForResult(intent, 1051);
        }
    }

    // Show Comment Listing
    @Override
    public void onImportantInfoClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {

        List<Template_Section_Item> templateSectionItemList = getImportantInformationTab();
        if (!templateSectionItemList.isEmpty()) {
            Intent intent = new Intent(mContext, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.ImportantInformation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("CurrentSectionItem", sectionItemViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            intent.putExtra("isFromInspectionItemAssociation", true); // from inspection item tab
            startActivityForResult(intent, 1098);
        }
    }

    @Override
    public void onDuplicateInspectionItemClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {
        Intent intent = new Intent(mContext, DuplicateInspectionItemDialogActivity.class);
        intent.putExtra("inspectionItems", sectionItemViewModel);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, 1134);
    }

    // Redirect in comment activities for comment creation
    @Override
    public void onAddNewCommentClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {
        sectionItemAddViewModel = null;
        // A default defect status is chosen before the comment screen opens, so the new comment
        // lands on an item that has a status.
        selectDefectTypeStatus(commentIndex);
        addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemViewModel.getSectionItem(), null, null, false);
    }

    // Redirect in comment activities for comment creation
    @Override
    public void onChooseCommentClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(commentIndex);
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemViewModel.getSectionItem(), null, null, false);
    }

    // Redirect in comment activities for comment creation
    @Override
    public void onFavouriteCommentClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(commentIndex);
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemViewModel.getSectionItem(), null, null, true);
    }

    // when no status is set, select the main defect type status and its associated columns
    private void selectDefectTypeStatus(int commentIndex) {
        // commentIndex must point at the item's own cell, not an add comment cell, or this cast
        // fails.
        SectionItemInspectionItemViewModel sectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(commentIndex);
        Optional<Section_Item_Status> isAnyValueSelected = StreamSupport.stream(sectionItemViewModel.getSection_item_statuses())
                .filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).findFirst();
        // This runs only when no status is set yet. An item that already has a selection is left
        // as it is, and nothing is saved or redrawn.
        if (!isAnyValueSelected.isPresent()) {

            List<Section_Item_Status> sectionItemStatusList = StreamSupport.stream(sectionItemViewModel.getSection_item_statuses())
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_defect_type_status() == 1 && sectionItemStatus.getIs_main_column() == 1).collect(Collectors.toList());
            if (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) {

                // Each defect main status is applied in turn over all statuses. When it is not
                // multi select, every status outside its associate list is cleared, including a
                // defect status set in an earlier pass. So with several single select matches,
                // only the last one stays set.
                for (Section_Item_Status sectionItemStatus : sectionItemStatusList) {
                    for (Section_Item_Status status : sectionItemViewModel.getSection_item_statuses()) {
                        if (status.equals(sectionItemStatus)) {
                            status.setIs_set(1);
                            // is_modified is raised with every change to is_set, including clears.
                            status.setIs_modified(1);
                        } else {
                            String associate_column = sectionItemStatus.getAssociate_column();
                            if (associate_column != null && !associate_column.isEmpty()) {
                                // associate_column is a comma separated list of column
                                // abbreviations, and spaces around the commas are dropped, so "A ,
                                // B,C" gives [A, B, C].
                                List<String> letterList = new ArrayList<>(Arrays.asList(associate_column.split("\\s*,\\s*")));
                                if (letterList.contains(status.getColumn_abbreviation())) {
                                    status.setIs_set(1);
                                    status.setIs_modified(1);
                                } else if (!dataTypeUtil.intToBoolean(sectionItemStatus.getIs_multi_select())) {
                                    status.setIs_set(0);
                                    status.setIs_modified(1);
                                }

                            } else {
                                // when status not have associate column
                                if (!dataTypeUtil.intToBoolean(sectionItemStatus.getIs_multi_select())) {
                                    status.setIs_set(0);
                                    status.setIs_modified(1);
                                }
                            }
                        }
                    }
                }
            }
            // The statuses are saved and visibility is recomputed even when no defect main status
            // was found, as long as nothing was set before.
            databaseManager.updateSectionItemStatusOffline(sectionItemViewModel.getSection_item_statuses());
            manageSelectedItemAssociatedComment(sectionItemViewModel);
            manageCommentVisibility(sectionItemViewModel, isCommentVisible(sectionItemViewModel));
            filterListAndRefreshAdapter();
        }
    }

    @Override
    public void onAddComment(View view, int commentIndex, int itemIndex) {
        SectionItemAddViewModel sectionItemAddCommentViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(commentIndex);
        sectionItemAddViewModel = null;
        addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemAddCommentViewModel.getSectionItem(), null, null,
                false);
    }

    @Override
    public void onChooseCommentClick(int commentIndex, int itemIndex) {
        SectionItemAddViewModel sectionItemAddCommentViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(commentIndex);
        sectionItemAddViewModel = null;

        List<Template_Section_Item> templateSectionItemList = getLimitationTab();
        // The limitation listing replaces the choose comment screen only when the section has
        // limitation items and the item has a not inspected or not present status set. Otherwise
        // the choose comment screen opens.
        if (!templateSectionItemList.isEmpty() && checkSectionItemStatusForChooseCommentListing(sectionItemAddCommentViewModel)) {
            Intent intent = new Intent(mContext, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("CurrentSectionItem", sectionItemAddCommentViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            // This uses the same request code 1051 as onLimitationClick, so both results arrive
            // under one code. Unlike that path, isFromInspectionItemAssociation is not passed
            // here.
            startActivityForResult(intent, 1051);
        } else {
            addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemAddCommentViewModel.getSectionItem(), null, null,
                    false);
        }
    }

    private boolean checkSectionItemStatusForChooseCommentListing(SectionItemAddViewModel sectionItemAddCommentViewModel) {

        // When the preference is missing the default is 1, so this check returns false unless the
        // user's setting is stored as 0.
        if (sharedPreference.getIntInPref("IsNotInspectedOrNotPresentOfUser", 1) == 0) {
            List<SectionItemViewModel> filterList = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList && sectionItemViewModel.isVisible())
                    .filter(sectionItemViewModel -> ((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id().equals(sectionItemAddCommentViewModel.getSectionItem().getTemplate_section_item_id()))
                    .collect(Collectors.toList());
            if (filterList != null && !filterList.isEmpty()) {
                // Only the first visible matching item cell with a status list decides the result;
                // any later cell for the same item is not looked at.
                for (SectionItemViewModel sectionItemViewModel : filterList) {
                    SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                    if (sectionItemInspectionItemViewModel != null && sectionItemInspectionItemViewModel.getSection_item_statuses() != null) {
                        // true when a not inspected / not present status is set
                        return StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                .filter(sectionItemStatus -> sectionItemStatus.getIs_not_inspect_present_type_status() == 1)
                                .filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).findFirst().isPresent();
                    }
                }
            }
        }
        return false;
    }

    // manage copied comment
    @Override
    public void onPasteCommentClick(int commentIndex, int itemIndex) {
        SectionItemAddViewModel sectionItemAddCommentViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(commentIndex);
        sectionItemAddViewModel = null;
        // Nothing happens when no comment has been copied for this template.
        Copied_Template_Comment copiedTemplateComment = databaseManager.getCopiedCommentByInspectionTemplateID(templateId);
        if (copiedTemplateComment != null) {
            pasteCopiedItemComment(sectionItemAddCommentViewModel, copiedTemplateComment);
        }
    }

    private void pasteCopiedItemComment(SectionItemAddViewModel sectionItemAddCommentViewModel,
                                        Copied_Template_Comment copiedTemplateComment) {

        // The host must be a SectionDetailActivity, because the task takes it directly.
        new AddCopiedCommentTask((SectionDetailActivity) mContext, databaseManager, sectionItemAddCommentViewModel.getSectionItem(),
                Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()),
                sectionItemAddCommentViewModel.getSectionItem().getTemplate_section_item_id(), copiedTemplateComment, inspectionTemplate,
                new AddCopiedCommentTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(Pair<Item_Comment, String> result) {
                        if (result != null) {
                            if (result.first != null) {
                                // Once the paste succeeds, the list is reloaded with the new
                                // comment's id.
                                getInspectionItemData(null, 0, true, result.first.getId());
                                // A cut also affects the item the comment came from (parent_id),
                                // so that item is refreshed in the other section tabs.
                                if (copiedTemplateComment.getOperation_type().intValue() == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                                    Template_Section_Item templateSectionItem = databaseManager.getTemplateSectionItemByTemplateSectionItemId(copiedTemplateComment.getParent_id());
                                    if (templateSectionItem != null) {
                                        Activity activity = (Activity) mContext;
                                        if (activity instanceof SectionDetailActivity) {
                                            ((SectionDetailActivity) activity).getOtherSectionFragmentTabAndRefreshData(Collections.singletonList(templateSectionItem));
                                        }
                                    }
                                }
                            }
                            // A message from the task is shown even when no comment was created.
                            if (result.second != null && !result.second.isEmpty()) {
                                dataTypeUtil.showToast(mContext, result.second);
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                }).execute();
    }


    @Override
    public void onAddCommentByCaptureImageClick(int commentIndex, int itemIndex) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(commentIndex))
                .getSectionItem();
        sectionItemAddViewModel = null;
        // All four media options share request code 1046.
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, 1046);
    }

    @Override
    public void onAddCommentByCaptureVideoClick(int commentIndex, int itemIndex) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(commentIndex))
                .getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, 1046);
    }

    @Override
    public void onAddCommentByChooseImageClick(int commentIndex, int itemIndex) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(commentIndex))
                .getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, 1046);
    }

    @Override
    public void onAddCommentByChooseVideoClick(int commentIndex, int itemIndex) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(commentIndex))
                .getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, 1046);
    }

    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption, int requestCode) {
        MediaOptions options = null;
        MediaOptions.Builder builder = new MediaOptions.Builder();
        // No picker opens when internal storage is short; a toast is shown instead.
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                case takePhoto:
                    // At most 10 photos per capture, the same limit as gallery selection.
                    options = builder.capturePhoto().setImageCaptureLimit(10).build();
                    break;
                case recordVideo:
                    // 120000 ms is a two minute video limit, the same as for a chosen video.
                    options = builder.captureVideo().setMaxVideoDuration(120000).build();
                    break;
                case openGallery:
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(10).build();
                    break;
                case chooseVideo:
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(120000).build();
                    break;

                // This option ignores requestCode and starts its own picker with request code
                // 1052. options stays null, so the generic picker is not opened afterwards.
                // sectionItemAddViewModel must be set before this branch runs.
                case sectionPhotoStorage:
                    Intent intent = new Intent(mContext, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia()
                            .getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, 1052);
                    break;
                default:
                    break;
            }
            if (options != null) {
                MediaPickerActivity.open(this, requestCode, options);
            }
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_insufficient_storage));
        }
    }

}

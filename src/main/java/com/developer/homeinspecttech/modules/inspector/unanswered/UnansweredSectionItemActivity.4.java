package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.ItemCommentRecommendationEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentSummaryEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentContractorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentDIYInformationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentRecommendationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentSummaryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextSelectedOptionsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for the unanswered items of a template section. It handles the row callbacks from
 * SectionItemInspectionItemAdapter and opens the comment and media screens. Each screen gets its
 * own request code (1016, 1019, 1023, 1031, 1034, 1053, 1117, 1135), so results can be told apart
 * when they come back.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

    private List<SectionItemViewModel> mainSectionItemsList;
    private long templateId;
    private Template_Section templateSection;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private Inspection_Templates inspectionTemplate;
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    private SectionItemAddViewModel sectionItemAddViewModel;

    /**
     * Opens the section photo picker for the comment in sectionItemCommentOperationViewModel,
     * which must be set before this is called. The comment's current media list goes along with
     * it. Results come back under request code 1053.
     */
    private void chooseMediaFromSectionPhotoForItemCommentOperation() {
        Intent intent = new Intent(this, SectionMediaPickerActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
        // The cast works only if the returned list really is Serializable, such as an ArrayList.
        // Any other list type throws ClassCastException here.
        intent.putExtra("item_comment_media", (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList());
        startActivityForResult(intent, 1053);
    }

    @Override
    public void onExpandComment(int pos, int collapsePos) {
        ExpandCollapseComment(pos);
    }

    /**
     * Toggles a comment row. The index guard only checks the list size. The row at currentIndex
     * must be a SectionItemCommentViewModel, or the cast throws.
     */
    private void ExpandCollapseComment(final int currentIndex) {
        if (currentIndex < mainSectionItemsList.size()) {
            SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) mainSectionItemsList.get(currentIndex);
            if (sectionItemCommentViewModel.isCellExpanded()) {
                // Tapping a comment that is already expanded only collapses it, so this acts as a
                // toggle.
                collapseAllExpandedColumn();
            } else {
                // Every other comment is collapsed first, so at most one comment is expanded at a
                // time.
                collapseAllExpandedColumn();
                sectionItemCommentViewModel.setCellExpanded(true);
                // The child rows are the additionalRows entries right after the comment's own
                // index. Example: currentIndex 4 with 3 additional rows shows rows 5, 6 and 7. The
                // range comes from getCurrentIndex(), not from the parameter, so the two must
                // agree.
                for (int i = sectionItemCommentViewModel.getCurrentIndex() + 1; i <= (sectionItemCommentViewModel.getCurrentIndex() + sectionItemCommentViewModel.getAdditionalRows()); i++) {
                    mainSectionItemsList.get(i).setVisible(true);
                }
            }
            // Visibility flags are only set on the full list; this step turns them into what the
            // adapter shows.
            filterListAndRefreshAdapter();
        }
    }

    /**
     * Hides the child rows of every expanded comment and clears its expanded flag. Rows are
     * hidden, never removed, so indexes in mainSectionItemsList stay stable.
     */
    private void collapseAllExpandedColumn() {
        // The expanded comments are collected into a separate list first, so the loop below never
        // changes the list it is filtering.
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier().equals(SectionItemViewModel.cellType.itemComment))
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).isCellExpanded()).collect(Collectors.toList());

        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            SectionItemCommentViewModel sectionItemCommentViewModel = ((SectionItemCommentViewModel) sectionItemViewModel);
            for (int i = sectionItemCommentViewModel.getCurrentIndex() + 1; i <= (sectionItemCommentViewModel.getCurrentIndex() + sectionItemCommentViewModel.getAdditionalRows()); i++) {
                mainSectionItemsList.get(i).setVisible(false);
            }
            sectionItemCommentViewModel.setCellExpanded(false);
        }
    }

    /**
     * Only the manual-add and choose-comment options start a screen. Any other option does
     * nothing.
     */
    public void commentMenuRedirection(ArrayList<MediaModel> mMediaSelectedList, EnumConstant.createCommentOptionEnum commentOptionEnum, Template_Section_Item extTemplateSectionItem) {

        switch (commentOptionEnum) {
            case AddCommentManually:
                addCommentMenuRedirection(AddCommentDialogActivity.class, extTemplateSectionItem, null, mMediaSelectedList, false);
                break;
            case ChooseComment:
                addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, extTemplateSectionItem, null, mMediaSelectedList, false);
                break;
            default:
                break;
        }
    }

    /**
     * Starts a screen to create a new comment for extTemplateSectionItem. isEdit is always false
     * and mItemComment is null on both shown paths. Results come back under request code 1016.
     */
    private void addCommentMenuRedirection(Class<?> activityName, Template_Section_Item extTemplateSectionItem, Item_Comment mItemComment, ArrayList<MediaModel> mMediaSelectedList, boolean isFavorite) {
        Intent intent = new Intent(this, activityName);
        intent.putExtra("templateIdOrSectionItemId", extTemplateSectionItem.getTemplate_section_item_id());
        intent.putExtra("sectionItem", extTemplateSectionItem);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template_id", templateId);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        intent.putExtra("itemComment", mItemComment);
        intent.putExtra("parent_id", extTemplateSectionItem.getParent_template_section_item_id());
        intent.putExtra("MediaDetails", mMediaSelectedList);
        intent.putExtra("isMediaIconsAllowed", true);
        intent.putExtra("is_favorite", isFavorite);
        startActivityForResult(intent, 1016);
    }

    @Override
    public void onCommentTitleClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // The clicked row is stored before the async lookup starts, because the edit result
        // arrives later in a separate callback.
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        manageEditCommentClick(pos, collapsePos, sectionItemCommentViewModel);
    }

    @Override
    public void onCopyCommentClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Copy and move differ only in the operation type (Copy or Cut). Only copy shows a toast.
        // Both reload the adapter so the copied state is reflected.
        databaseManager.insertUpdateCopiedTemplateComment(
                templateId, sectionItemCommentViewModel.getItem_comment().getId(),
                EnumConstant.CommentOperationTypeEnum.Copy.getId(),
                sectionItemCommentViewModel.getItem_comment().getParent_id(), 0L,
                EnumConstant.CommentFromTypeEnum.ItemComment.getId());

        dataTypeUtil.showToast(this, getString(R.string.text_comment_has_been_copied_successfully,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));

        setInspectionItemCommentAdapter();
    }

    @Override
    public void onMoveCommentClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        databaseManager.insertUpdateCopiedTemplateComment(
                templateId, sectionItemCommentViewModel.getItem_comment().getId(),
                EnumConstant.CommentOperationTypeEnum.Cut.getId(),
                sectionItemCommentViewModel.getItem_comment().getParent_id(), 0L,
                EnumConstant.CommentFromTypeEnum.ItemComment.getId());

        setInspectionItemCommentAdapter();
    }

    @Override
    public void onReplaceCommentGlobalTextClick(int pos, int collapsePos,
                                                SectionItemCommentViewModel sectionItemCommentViewModel) {
        manageReplaceCommentGlobalTextClick(pos, collapsePos, sectionItemCommentViewModel);
    }

    /**
     * Looks up replacement global text for the comment in the background. On success it opens the
     * selected-options editor under 1135. On failure nothing opens and the user gets no feedback.
     */
    private void manageReplaceCommentGlobalTextClick(
            final int currentIndex,
            final int collapsePos,
            final SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Rows without a model or an Item_Comment are ignored.
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            new GetReplacementCommentGlobalTextTask(this, sectionItemCommentViewModel.getItem_comment(), databaseManager, new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel itemCommentMasterViewModel) {
                    Intent intent = new Intent(UnansweredSectionItemActivity.this, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", itemCommentMasterViewModel);
                    intent.putExtra("currentIndex", currentIndex);
                    startActivityForResult(intent, 1135);
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    @Override
    public void onDeleteCommentClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        deleteItemCommentConfirmationDialog(sectionItemCommentViewModel);
    }

    @Override
    public void onEditCommentClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        manageEditCommentClick(pos, collapsePos, sectionItemCommentViewModel);
    }

    /**
     * Tries the global-text editor first (request 1034). If the lookup fails, it falls back to the
     * plain comment dialog in edit mode (request 1019). Both paths send the row position as
     * currentIndex.
     */
    private void manageEditCommentClick(
            final int pos,
            final int collapsePos,
            final SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            new GetUnReplacedGlobalTextTask(this, sectionItemCommentViewModel.getItem_comment(), databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<ItemCommentMasterViewModel> mItemCommentMasterList) {
                    Intent intent = new Intent(UnansweredSectionItemActivity.this, EditCommentReplaceGlobalTextActivity.class);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    // As above, this cast needs the returned list to be Serializable.
                    intent.putExtra("ItemCommentMasterViewModel", (Serializable) mItemCommentMasterList);
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("currentIndex", pos);
                    startActivityForResult(intent, 1034);
                }

                @Override
                public void onFailed() {
                    Intent dialogActivity = new Intent(UnansweredSectionItemActivity.this, AddCommentDialogActivity.class);
                    dialogActivity.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    dialogActivity.putExtra("sectionItem", sectionItemCommentViewModel.getSectionItem());
                    dialogActivity.putExtra("templateSection", templateSection);
                    dialogActivity.putExtra("inspection_template", inspectionTemplate);
                    dialogActivity.putExtra("currentIndex", pos);
                    // getSectionItem() must be non-null on this path. Only the comment itself was
                    // null-checked.
                    dialogActivity.putExtra("parent_id", sectionItemCommentViewModel.getSectionItem().getParent_template_section_item_id());
                    dialogActivity.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    dialogActivity.putExtra("templateIdOrSectionItemId", sectionItemCommentViewModel.getSectionItem().getTemplate_section_item_id());
                    dialogActivity.putExtra("isEdit", true);
                    startActivityForResult(dialogActivity, 1019);
                }
            }).execute();
        }
    }

    /**
     * The comment is deleted only after the user confirms. Afterwards the unanswered item data is
     * fetched again, so the list matches the database.
     */
    private void deleteItemCommentConfirmationDialog(
            final SectionItemCommentViewModel sectionItemCommentViewModel) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                databaseManager.deleteItemCommentData(
                        sectionItemCommentViewModel.getItem_comment(),
                        templateId);

                getUnansweredSectionsItemData(null, 0);
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_remove_confirmation,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onContractorsClick(int pos, int collapsePos, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
        // A null or empty contractor list shows a toast instead of an empty dialog. The whole info
        // object is sent under the key "itemComment", and no result is expected.
        if (sectionItemCommentContractorsAndDiyInfo != null
                && sectionItemCommentContractorsAndDiyInfo.getItemCommentContractorList() != null
                && !sectionItemCommentContractorsAndDiyInfo.getItemCommentContractorList().isEmpty()) {
            Intent intent = new Intent(this, CommentContractorsDialogActivity.class);
            intent.putExtra("itemComment", sectionItemCommentContractorsAndDiyInfo);
            startActivity(intent);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_contractors_available));
        }
    }

    @Override
    public void onDIYInfoClick(int pos, int collapsePos, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
        // Same rule as contractors: null or empty DIY data gives a toast and no dialog.
        if (sectionItemCommentContractorsAndDiyInfo != null
                && sectionItemCommentContractorsAndDiyInfo.getItemCommentDiyInformationList() != null
                && !sectionItemCommentContractorsAndDiyInfo.getItemCommentDiyInformationList().isEmpty()) {
            Intent intent = new Intent(this, CommentDIYInformationDialogActivity.class);
            intent.putExtra("itemComment", sectionItemCommentContractorsAndDiyInfo);
            startActivity(intent);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.DIY_Information).toLowerCase()));
        }
    }

    @Override
    public void onSummaryClick(int pos, int collapsePos, SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        if (sectionItemCommentSummaryViewModel != null
                && sectionItemCommentSummaryViewModel.getTemplateSummaryList() != null
                && !sectionItemCommentSummaryViewModel.getTemplateSummaryList().isEmpty()) {
            Intent intent = new Intent(this, CommentSummaryDialogActivity.class);
            // The summary data goes through a sticky EventBus event, not intent extras. It is
            // posted before the activity starts, and because it is sticky the new screen still
            // gets it when it registers later.
            EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(sectionItemCommentSummaryViewModel, templateId, false));
            startActivityForResult(intent, 1023);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
        }
    }

    @Override
    public void onRecommendationClick(int pos, int collapsePos, SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel) {
        if (sectionItemCommentRecommendationViewModel != null
                && sectionItemCommentRecommendationViewModel.getTemplateRecommendationList() != null
                && !sectionItemCommentRecommendationViewModel.getTemplateRecommendationList().isEmpty()) {
            Intent intent = new Intent(this, CommentRecommendationDialogActivity.class);
            // Same sticky-event hand-off as summaries, posted before the dialog starts.
            EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(sectionItemCommentRecommendationViewModel, templateId, false));
            startActivityForResult(intent, 1117);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_recommendation_found));
        }
    }

    @Override
    public void onAddMediaClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        // The clicked row is kept in a field because the media result arrives later in a separate
        // callback. All direct picker options share request code 1031.
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPickerDialog(getResources().getStringArray(R.array.inspection_item_media_picker));
    }

    @Override
    public void onCaptureImageClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, 1031);
    }

    @Override
    public void onCaptureVideoClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, 1031);
    }

    @Override
    public void onAddImageClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, 1031);
    }

    @Override
    public void onAddVideoClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, 1031);
    }

    @Override
    public void onAddMediaFromSectionPhotoStorageClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage, 1031);
    }

    @Override
    public void onDeleteMediaClick(int pos, int collapsePos, int mediaPos, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        deleteItemCommentMediaConfirmationDialog(sectionItemCommentMediaViewModel, collapsePos, mediaPos);
    }

    /**
     * Renumbers media from startPos to endPos, both inclusive, with 1-based sort orders, marks
     * them modified, and saves the whole list. Example: startPos 2 and endPos 3 give sort orders 3
     * and 4. endPos must be less than the list size, or get() throws.
     */
    private void deleteMediaChangeMediaSortOrder(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel,
                                                 int adapterPos, int startPos, int endPos) {

        List<Item_Comment_Media> itemCommentMediaList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            while (startPos <= endPos) {
                itemCommentMediaList.get(startPos).setSort_order(startPos + 1);
                itemCommentMediaList.get(startPos).setIs_modified(1);
                startPos++;
            }
            databaseManager.updateItemCommentMedia(itemCommentMediaList);
        }
    }

    private void deleteItemCommentMediaConfirmationDialog(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel,
                                                          int adapterPos,
                                                          final int mediaPos) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // A null or empty media list makes confirmation do nothing. mediaPos must be a
                // valid index into that list.
                if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                        && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                    Item_Comment_Media itemCommentMedia = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPos);
                    // The media counts as server-linked only when section_media_id is non-null and
                    // either it or section_media_app_id is non-zero. Example: id 0 with app id 5
                    // gives true. A null id always gives false, whatever the app id is.
                    boolean isUploadMediaToServer = itemCommentMedia.getSection_media_id() != null
                            && (itemCommentMedia.getSection_media_id() != 0 || itemCommentMedia.getSection_media_app_id() != 0);
                    deleteItemCommentMedia(sectionItemCommentMediaViewModel, adapterPos, mediaPos, isUploadMediaToServer);
                }
            }

            @Override
            public void OnNegativeClick() {
            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_media_remove_confirmation,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

}

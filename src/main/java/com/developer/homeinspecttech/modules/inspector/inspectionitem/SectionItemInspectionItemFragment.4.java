package com.developer.homeinspecttech.modules.inspector.inspectionitem;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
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
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the inspection items of one template section as flat rows in mainSectionItemsList. It
 * handles the adapter's comment and media actions by launching screens, background tasks and
 * database updates.
 */
public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {
    private Context mContext;
    private DataTypeUtil dataTypeUtil;

    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    private SectionItemAddViewModel sectionItemAddViewModel;
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;

    private long templateId;
    private IDatabaseManager databaseManager;
    /**
     * This holds every row, hidden ones included. A comment's currentIndex is its index here, and
     * its detail rows follow it.
     */
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * The adapter position of the add row last used to open a media picker or paste, kept because
     * the picker result arrives in a later callback.
     */
    private int itemCommentAdapterPosition;

    //  Choose media from the section photos for the comment under operation
    private void chooseMediaFromSectionPhotoForItemCommentOperation() {
        Intent intent = new Intent(mContext, SectionMediaPickerActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
        // Intent has no putExtra overload for List, so the list goes in as a Serializable.
        intent.putExtra("item_comment_media",
                (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel()
                        .getItemCommentMediaArrayList());
        // The picker result returns under request code 1053.
        startActivityForResult(intent, 1053);
    }

    @Override
    public void onExpandComment(int position, int adapterPosition) {
        //  Method for Expand/Collapse Comment
        ExpandCollapseComment(position);
    }

    //  Method for Expand/Collapse Comment
    private void ExpandCollapseComment(int position) {
        if (mainSectionItemsList.get(position).getCellIdentifier() == SectionItemViewModel.cellType.itemComment) {
            SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) mainSectionItemsList.get(position);
            // Every expanded comment is collapsed before any expansion, so at most one comment is
            // open at a time. Tapping the open one just closes it.
            if (sectionItemCommentViewModel.isCellExpanded()) {
                //  Collapse Comment
                collapseAllExpandedColumn();
            } else {
                //  Expand Comment
                // Collapse all previously expanded cells
                collapseAllExpandedColumn();
                sectionItemCommentViewModel.setCellExpanded(true);
                //  Logic to expand the cell
                int start = sectionItemCommentViewModel.getCurrentIndex() + 1;
                int end = sectionItemCommentViewModel.getCurrentIndex() + sectionItemCommentViewModel.getAdditionalRows();
                for (int i = start; i <= end; i++) {
                    mainSectionItemsList.get(i).setVisible(true);
                }
            }
        }

        //  Filter list and refresh adapter
        filterListAndRefreshAdapter();
    }

    //  To collapse all expanded column
    private void collapseAllExpandedColumn() {
        // The cellType filter runs before the cast filter, so only comment rows are cast. The
        // matches are collected first, and the loop then changes only row state, never the list.
        for (SectionItemViewModel sectionItemViewModel : StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier().equals(SectionItemViewModel.cellType.itemComment))
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).isCellExpanded())
                .collect(Collectors.toList())) {

            SectionItemCommentViewModel expandedSectionItemCommentViewModel = (SectionItemCommentViewModel) sectionItemViewModel;
            //  Collapse the cell
            int start = expandedSectionItemCommentViewModel.getCurrentIndex() + 1;
            // The same index range as expansion, so a comment must keep its currentIndex and
            // additionalRows while expanded, or the wrong rows are hidden.
            int end = expandedSectionItemCommentViewModel.getCurrentIndex() + expandedSectionItemCommentViewModel.getAdditionalRows();
            for (int i = start; i <= end; i++) {
                mainSectionItemsList.get(i).setVisible(false);
            }
            // The flag is cleared only after its rows are hidden.
            expandedSectionItemCommentViewModel.setCellExpanded(false);
        }
    }

    //  Redirect to the screen of the chosen add comment option
    public void commentMenuRedirection(ArrayList<MediaModel> mediaModelList,
                                       EnumConstant.createCommentOptionEnum commentOptionEnum,
                                       Template_Section_Item templateSectionItem) {
        // Only manual add and choose comment are handled. Any other option does nothing.
        switch (commentOptionEnum) {
            case AddCommentManually:
                addCommentMenuRedirection(AddCommentDialogActivity.class, templateSectionItem, null, mediaModelList, false);
                break;
            case ChooseComment:
                addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, templateSectionItem, null, mediaModelList, false);
                break;
            default:
                break;
        }
    }

    private void addCommentMenuRedirection(Class<?> cls, Template_Section_Item templateSectionItem,
                                           Item_Comment itemComment,
                                           ArrayList<MediaModel> mMediaSelectedList, boolean isFavorite) {
        Intent intent = new Intent(mContext, cls);
        // The "templateIdOrSectionItemId" key carries the section item id on this path.
        intent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        intent.putExtra("sectionItem", templateSectionItem);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template_id", templateId);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        // Both callers pass a null comment with isEdit false, so this always starts a new comment.
        intent.putExtra("itemComment", itemComment);
        intent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        intent.putExtra("MediaDetails", mMediaSelectedList);
        intent.putExtra("isMediaIconsAllowed", true);
        intent.putExtra("is_favorite", isFavorite);
        // Both add options share request code 1016, so their results cannot be told apart by code.
        startActivityForResult(intent, 1016);
    }

    //  On comment title click
    @Override
    public void onCommentTitleClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // The tapped comment is kept in a field before the asynchronous global-text check opens an
        // edit screen.
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        manageEditCommentClick(position, adapterPosition, sectionItemCommentViewModel);
    }

    //  On Copy Comment click
    @Override
    public void onCopyCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Copy and move store the same record and differ only in the operation id. Both key it by
        // the comment id and its parent id under this template.
        databaseManager.insertUpdateCopiedTemplateComment(templateId,
                sectionItemCommentViewModel.getItem_comment().getId(),
                EnumConstant.CommentOperationTypeEnum.Copy.getId(),
                sectionItemCommentViewModel.getItem_comment().getParent_id(),
                0L,
                EnumConstant.CommentFromTypeEnum.ItemComment.getId()
        );
        dataTypeUtil.showToast(mContext, getString(R.string.text_comment_has_been_copied_successfully, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
        //  Update the comment data adapter
        setInspectionItemCommentAdapter();
    }

    //  On Move/Cut Comment click
    @Override
    public void onMoveCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Unlike copy, a move shows no toast.
        databaseManager.insertUpdateCopiedTemplateComment(templateId,
                sectionItemCommentViewModel.getItem_comment().getId(),
                EnumConstant.CommentOperationTypeEnum.Cut.getId(),
                sectionItemCommentViewModel.getItem_comment().getParent_id(),
                0L,
                EnumConstant.CommentFromTypeEnum.ItemComment.getId()
        );
        setInspectionItemCommentAdapter();
    }

    // On Replace Comment global text click
    @Override
    public void onReplaceCommentGlobalTextClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        /*  Method for Global Replacement */
        manageReplaceCommentGlobalTextClick(position, adapterPosition, sectionItemCommentViewModel);
    }

    // Get the list of comments that contains global text
    private void manageReplaceCommentGlobalTextClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // With no comment or no item comment, nothing happens and no message is shown.
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            GetReplacementCommentGlobalTextTask getReplacementCommentGlobalTextTask = new GetReplacementCommentGlobalTextTask(mContext, sectionItemCommentViewModel.getItem_comment(), databaseManager, new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel model) {
                    // Open the activity to see the options
                    Intent intent = new Intent(mContext, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", model);
                    // "currentIndex" carries position, the index in mainSectionItemsList, not
                    // adapterPosition.
                    intent.putExtra("currentIndex", position);
                    startActivityForResult(intent, 1135);
                }

                // A failed lookup is ignored and no screen opens.
                @Override
                public void onFailed() {

                }
            });
            getReplacementCommentGlobalTextTask.execute();
        }
    }

    //  On Delete Comment click
    @Override
    public void onDeleteCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        deleteItemCommentConfirmationDialog(sectionItemCommentViewModel);
    }

    //  On Edit Comment click
    @Override
    public void onEditCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        manageEditCommentClick(position, adapterPosition, sectionItemCommentViewModel);
    }

    // for getting un replaced GlobalMaster Text
    private void manageEditCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {

            //  Check for global text
            GetUnReplacedGlobalTextTask getUnReplacedGlobalTextTask = new GetUnReplacedGlobalTextTask(mContext, sectionItemCommentViewModel.getItem_comment(), databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
                // Comments with unreplaced global text go to the replacement screen. Otherwise
                // onFailed opens the plain edit dialog.
                @Override
                public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewList) {

                    // Open the activity to see the options
                    Intent intent = new Intent(mContext, EditCommentReplaceGlobalTextActivity.class);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    // Cast to Serializable because Intent takes no List extra directly.
                    intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewList);
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("currentIndex", position);
                    startActivityForResult(intent, 1034);
                }

                @Override
                public void onFailed() {
                    // Manage comment can be edited normally
                    Intent intent = new Intent(mContext, AddCommentDialogActivity.class);
                    // The plain edit dialog gets isEdit true and the same "currentIndex" meaning
                    // as the replacement path.
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("sectionItem", sectionItemCommentViewModel.getSectionItem());
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("currentIndex", position);
                    // Only getItem_comment() is null-checked above. getSectionItem() must also be
                    // non-null here.
                    intent.putExtra("parent_id", sectionItemCommentViewModel.getSectionItem().getParent_template_section_item_id());
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("templateIdOrSectionItemId", sectionItemCommentViewModel.getSectionItem().getTemplate_section_item_id());
                    intent.putExtra("isEdit", true);
                    startActivityForResult(intent, 1019);
                }
            });
            getUnReplacedGlobalTextTask.execute();
        }
    }

    //  Delete Comment Confirmation dialog
    private void deleteItemCommentConfirmationDialog(SectionItemCommentViewModel sectionItemCommentViewModel) {

        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {

                // After deleting, the whole item list is reloaded from the database rather than
                // patched in place. A negative click does nothing.
                databaseManager.deleteItemCommentData(sectionItemCommentViewModel.getItem_comment(),
                        templateId);
                //  Getting the list of all section items from database and updating the lists
                getInspectionItemData(null, 0, false, (long) 0);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(
                getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_remove_confirmation,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    @Override
    public void onContractorsClick(int position, int adapterPosition, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
        // A null or empty contractor list shows a toast and opens nothing.
        if (sectionItemCommentContractorsAndDiyInfo != null &&
                sectionItemCommentContractorsAndDiyInfo.getItemCommentContractorList() != null &&
                !sectionItemCommentContractorsAndDiyInfo.getItemCommentContractorList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentContractorsDialogActivity.class);
            // The "itemComment" key holds the contractors and DIY object here, not an
            // Item_Comment.
            intent.putExtra("itemComment", sectionItemCommentContractorsAndDiyInfo);
            startActivity(intent);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_contractors_available));
        }
    }

    @Override
    public void onDIYInfoClick(int position, int adapterPosition, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
        if (sectionItemCommentContractorsAndDiyInfo != null &&
                sectionItemCommentContractorsAndDiyInfo.getItemCommentDiyInformationList() != null &&
                !sectionItemCommentContractorsAndDiyInfo.getItemCommentDiyInformationList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentDIYInformationDialogActivity.class);
            intent.putExtra("itemComment", sectionItemCommentContractorsAndDiyInfo);
            startActivity(intent);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.DIY_Information).toLowerCase()));
        }
    }

    @Override
    public void onSummaryClick(int position, int adapterPosition, SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        if (sectionItemCommentSummaryViewModel != null &&
                sectionItemCommentSummaryViewModel.getTemplateSummaryList() != null &&
                !sectionItemCommentSummaryViewModel.getTemplateSummaryList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentSummaryDialogActivity.class);
            // The sticky post comes before the activity starts, so the new screen gets the event
            // when it registers, even though it was posted first.
            EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(sectionItemCommentSummaryViewModel, templateId, false));
            startActivityForResult(intent, 1023);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
        }
    }

    @Override
    public void onRecommendationClick(int position, int adapterPosition, SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel) {
        if (sectionItemCommentRecommendationViewModel != null &&
                sectionItemCommentRecommendationViewModel.getTemplateRecommendationList() != null &&
                !sectionItemCommentRecommendationViewModel.getTemplateRecommendationList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentRecommendationDialogActivity.class);
            // Sticky for the same reason as the summary event, so the recommendation screen can
            // read it after starting.
            EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(sectionItemCommentRecommendationViewModel, templateId, false));
            startActivityForResult(intent, 1117);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_recommendation_found));
        }
    }

    @Override
    public void onAddMediaClick(int position, int adapterPosition, SectionItemAddViewModel sectionItemAddViewModel) {
        // The add row and its adapter position are stored before the picker opens, since the
        // picked media come back in a later callback.
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPickerDialog();
    }

    //  On click of capture image.
    @Override
    public void onCaptureImageClick(int position, int adapterPosition,
                                    SectionItemAddViewModel sectionItemAddViewModel) {
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        // All picker sources share request code 1031, so the result cannot tell capture, gallery
        // and section storage apart by code.
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, 1031);
    }

    //  On click of capture video.
    @Override
    public void onCaptureVideoClick(int position, int adapterPosition,
                                    SectionItemAddViewModel sectionItemAddViewModel) {
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, 1031);
    }

    //  On click of Add Image..
    @Override
    public void onAddImageClick(int position, int adapterPosition,
                                SectionItemAddViewModel sectionItemAddViewModel) {
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, 1031);
    }

    //  On click of Add Video..
    @Override
    public void onAddVideoClick(int position, int adapterPosition,
                                SectionItemAddViewModel sectionItemAddViewModel) {
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, 1031);
    }

    //  Choose Media From Section Photo Storage
    @Override
    public void onAddMediaFromSectionPhotoStorageClick(int position, int adapterPosition,
                                                       SectionItemAddViewModel sectionItemAddViewModel) {
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage, 1031);
    }

    //  When click on "Paste Media" press
    @Override
    public void onPasteMediaClick(int position, int adapterPosition, SectionItemAddViewModel sectionItemAddViewModel) {
        itemCommentAdapterPosition = adapterPosition;
        if (sectionItemAddViewModel != null)
            this.sectionItemAddViewModel = sectionItemAddViewModel;
        // The comment's media row is assumed to sit right after its add row. With currentIndex 7
        // the cast reads index 8, and any other row type there throws ClassCastException. A null
        // argument reuses the add row from the previous add-media click, so a null with no earlier
        // click fails on the null field.
        SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(this.sectionItemAddViewModel.getCurrentIndex() + 1);

        // mContext is cast to SectionDetailActivity, so this fragment must be hosted by that
        // activity or a ClassCastException follows.
        PasteCopiedMediaToItemCommentTask pasteCopiedMediaToItemCommentTask = new PasteCopiedMediaToItemCommentTask(
                (SectionDetailActivity) mContext, databaseManager, inspectionTemplate, templateSection, sectionItemCommentMediaViewModel,
                EnumConstant.TemplateDetailOptionIdEnum.section, new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {

                // The media list is reloaded from the database for the pasted comment instead of
                // being trusted from the task. The row is then put back at its own currentIndex.
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(
                        databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment())
                );
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                //  Update comment location from its media
                setCommentLocationUsingMediaLocation(SectionItemInspectionItemFragment.this.sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(mContext, getString(R.string.text_no_copied_media_available));
            }
        });

        pasteCopiedMediaToItemCommentTask.execute();
    }

    //  On icon delete in Thumbnail click
    @Override
    public void onDeleteMediaClick(int position, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        deleteItemCommentMediaConfirmationDialog(sectionItemCommentMediaViewModel, adapterPosition, mediaPosition);
    }

    //  On Copy media click
    @Override
    public void onCopyMediaClick(int position, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
            // Only non-emptiness is checked, so mediaPosition must be a valid index into the media
            // list.
            databaseManager.insertOrUpdateCopiedMedia(templateId,
                    sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPosition).getId(),
                    EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(),
                    EnumConstant.CommentOperationTypeEnum.Copy.getId()
            );
            dataTypeUtil.showToast(mContext, getString(R.string.msg_media_copied_successfully));
        }
        //  Update the comment data adapter
        setInspectionItemCommentAdapter();
    }
}

package com.developer.homeinspecttech.modules.inspector.inspectionitem;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.ItemCommentPriorityEvent;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment that handles the actions of the section item list. The row a user acts on is kept in a
 * field before a dialog activity is started, because the result of startActivityForResult arrives
 * later in a separate callback.
 */
public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;

    private Context mContext;

    private List<SectionItemViewModel> mainSectionItemsList;

    private SectionItemInspectionItemAdapter mAdapter;

    private Template_Section templateSection;

    private Inspection_Templates inspectionTemplate;
    private IDatabaseManager databaseManager;
    private SharedPreference sharedPreference;

    private UserLoginDetail loginDetail;

    private DataTypeUtil dataTypeUtil;

    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;

    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;

    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    private long templateId;

    /**
     * Opens the location dialog for a comment row. Nothing happens when the row has no comment.
     */
    @Override
    public void onCommentLocationClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        sectionItemCommentLocationViewModel = itemCommentViewModel;
        Item_Comment itemComment = itemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            // Helper text comes from only one source: the section if any of its three collections
            // is non-empty, else the template, else none. A section with helper text hides the
            // template's helper text.
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                    || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                    || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                // Request code 1077 marks a location edit from a comment row. Operation rows open
                // the same dialog with 1139, so the two codes must stay distinct.
                startActivityForResult(intent, 1077);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1077);
            } else {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1077);
            }
        }
    }

    /**
     * Copies the last stored media location onto the comment and saves it.
     */
    @Override
    public void onPreviousCommentLocationClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        if (itemCommentViewModel != null) {
            // When no location has been stored yet, this yields "", which clears the comment's
            // current location.
            String value = sharedPreference.getStringFromPref("PreviousMediaLocation", "");
            Item_Comment itemComment = itemCommentViewModel.getItem_comment();
            if (itemComment != null) {
                itemComment.setLocation(value);
                databaseManager.updateItemComment(itemComment);
            }
        }
        // The whole list is redrawn even when no comment was changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentOperationLocationClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemCommentViewModel) {
        sectionItemCommentOperationViewModel = itemCommentViewModel;
        Item_Comment itemComment = itemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                    || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                    || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1139);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1139);
            } else {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1139);
            }
        }
    }

    /**
     * Asks for confirmation before deleting one media item. The message uses the template's own
     * name for a comment, in lower case.
     */
    private void deleteItemCommentMediaConfirmationDialog(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int adapterPosition, int mediaPosition) {
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // Checked again on confirm, since the media list can change while the dialog is
                // open.
                if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                        && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                    deleteItemCommentMedia(sectionItemCommentMediaViewModel, adapterPosition, mediaPosition);
                }
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_item_comment_media_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase())
                , getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Opens the media viewer for an operation row, starting at the first item.
     */
    @Override
    public void onCommentOperationMediaCountClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        if (itemComment != null && itemComment.getSectionItemCommentMediaViewModel() != null) {

            sectionItemCommentMediaClick = itemComment.getSectionItemCommentMediaViewModel();

            prepareMediaList(itemComment.getSectionItemCommentMediaViewModel());

            if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
                Intent intent = new Intent(mContext, EditInspectionReportMediaActivity.class);
                // The event is sticky and posted before the activity starts, so the viewer can
                // still read it after it registers. Nothing opens when the comment has no media.
                EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, 0));
                startActivityForResult(intent, 1041);
            }
        }
    }

    /**
     * Opens the priority dialog only when the template has priorities. Otherwise a toast names the
     * missing data with the template's own heading.
     */
    @Override
    public void onPriorityClick(int currentIndex, int adapterPosition, SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel) {
        if (sectionItemCommentPriorityViewModel != null && sectionItemCommentPriorityViewModel.getTemplatePriorityList() != null
                && !sectionItemCommentPriorityViewModel.getTemplatePriorityList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentPriorityDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(sectionItemCommentPriorityViewModel, inspectionTemplate, false));
            startActivityForResult(intent, 1078);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
        }
    }

    @Override
    public void onAddImage(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        // All four media pickers share request code 1037, so the picker option is what tells them
        // apart.
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, 1037);
    }

    @Override
    public void onAddVideo(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, 1037);
    }

    @Override
    public void onChoosePhotoClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, 1037);
    }

    @Override
    public void onChooseVideoClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, 1037);
    }

    @Override
    public void onChooseMediaFromSectionPhotoStorageClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        chooseMediaFromSectionPhotoForItemCommentOperation();
    }

    @Override
    public void onAddAnotherComment(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        // Passes no media and false to the comment chooser.
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getSectionItem(), itemComment.getItem_comment(), null, false);
    }

    /**
     * Starts a new comment (isEdit false) linked to the existing one through OldItemComment and
     * the item's parent id.
     */
    @Override
    public void onAddReinspectComment(int currentIndex, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        Intent intent = new Intent(mContext, AddCommentDialogActivity.class);
        intent.putExtra("templateIdOrSectionItemId", sectionItemCommentViewModel.getSectionItem().getTemplate_section_item_id());
        intent.putExtra("sectionItem", sectionItemCommentViewModel.getSectionItem());
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template_id", templateId);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        intent.putExtra("OldItemComment", sectionItemCommentViewModel.getItem_comment());
        intent.putExtra("parent_id", sectionItemCommentViewModel.getSectionItem().getParent_template_section_item_id());
        startActivityForResult(intent, 1016);
    }

    /**
     * Saves the reinspect comment's status and mirrors it onto its main comment's row.
     */
    @Override
    public void onChangeDefectResolvedStatus(int currentIndex, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            databaseManager.updateItemComment(itemComment);

            // The main comment is the first comment row whose id equals this comment's
            // reinspect_main_comment_id. The cellIdentifier filter must come first, because the
            // cast in the next filter depends on it.
            Optional<SectionItemViewModel> optionalSectionItemCommentViewModel =
                    StreamSupport.stream(mainSectionItemsList)
                            .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getItem_comment_id()
                                    .equals(itemComment.getReinspect_main_comment_id()))
                            .findFirst();

            // If no main comment is listed, only the reinspect comment is updated.
            if (optionalSectionItemCommentViewModel.isPresent()) {
                SectionItemCommentViewModel mainSectionItemCommentViewModel = (SectionItemCommentViewModel) optionalSectionItemCommentViewModel.get();
                if (mainSectionItemCommentViewModel != null && mainSectionItemCommentViewModel.getItem_comment() != null) {
                    mainSectionItemCommentViewModel.getItem_comment().setReinspectDefectStatus(itemComment.getReinspect_comment_status());
                }
            }
        }
        // Runs even when the row has no comment.
        filterListAndRefreshAdapter();
    }

    @Override
    public void onAddAnotherCommentClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getSectionItem(), itemComment.getItemComment(), null, false);
    }

    @Override
    public void onChangeMediaPosition(int currentIndex, int adapterPosition, int fromPosition, int toPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        setMediaSortOrder(sectionItemCommentMediaViewModel, adapterPosition, fromPosition, toPosition);
    }

    /**
     * Moves one media item from fromPosition to toPosition. Adjacent swaps shift every item in
     * between by one place. For example, moving index 3 to index 1 in [A,B,C,D] gives [A,D,B,C].
     */
    private void setMediaSortOrder(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int itemPosition, int fromPosition, int toPosition) {
        List<Item_Comment_Media> itemCommentMediaList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();

        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(itemCommentMediaList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(itemCommentMediaList, i, i - 1);
                }
            }

            // Only indices between the two positions change, so only they are renumbered. In the
            // example above, indices 1 to 3 get sort orders 2, 3 and 4.
            int finalPosition = fromPosition > toPosition ? fromPosition : toPosition;
            int initialPosition = fromPosition < toPosition ? fromPosition : toPosition;

            // Renumber only the moved range; sort order is 1-based
            for (int i = initialPosition; i <= finalPosition; i++) {
                itemCommentMediaList.get(i).setSort_order(i + 1);
                // Flags each renumbered media item as modified.
                itemCommentMediaList.get(i).setIs_modified(1);
            }

            // Only the row holding this media strip is redrawn, not the whole list.
            mAdapter.notifyItemChanged(itemPosition);

            // The whole list is written, including items whose order did not change.
            databaseManager.updateItemCommentMedia(itemCommentMediaList);
        }
    }

    /**
     * Opens the viewer at the tapped media item. The row is kept for the viewer's result.
     */
    @Override
    public void onMediaClick(int currentIndex, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        sectionItemCommentMediaClick = sectionItemCommentMediaViewModel;
        prepareMediaList(sectionItemCommentMediaViewModel);

        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(mContext, EditInspectionReportMediaActivity.class);
            EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, mediaPosition));
            startActivityForResult(intent, 1041);
        }
    }

    /**
     * Builds a new list on every call, so a list already posted to the viewer is left as it was.
     * Every entry shares one InspectionTemplateViewModel that holds the template, section, item
     * and comment.
     */
    private void prepareMediaList(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        itemCommentMediaViewModelList = new ArrayList<>();

        if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
            InspectionTemplateViewModel inspectionTemplateViewModel = new InspectionTemplateViewModel();
            inspectionTemplateViewModel.setInspectionTemplates(inspectionTemplate);
            inspectionTemplateViewModel.setTemplateSection(templateSection);
            inspectionTemplateViewModel.setTemplateSectionItem(sectionItemCommentMediaViewModel.getSectionItem());
            inspectionTemplateViewModel.setItem_comment(sectionItemCommentMediaViewModel.getItem_comment());
            for (Item_Comment_Media itemCommentMedia : sectionItemCommentMediaViewModel.getItemCommentMediaArrayList()) {

                ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                itemCommentMediaViewModel.setItemCommentMedia(itemCommentMedia);
                itemCommentMediaViewModel.setInspectionTemplateViewModel(inspectionTemplateViewModel);

                itemCommentMediaViewModelList.add(itemCommentMediaViewModel);
            }
        }
    }

    /**
     * Opens the color picker when the company has bookmark colors configured. Otherwise the
     * comment is saved as it is.
     */
    @Override
    public void onItemCommentBookmarkClick(int currentIndex, int mediaPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
            Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
            if (itemComment != null) {
                // loginDetail and its company data must not be null here.
                List<BookmarkColorsModel> bookmarkColorsModelList = loginDetail.data.company.bookmark_colors;
                if (dataTypeUtil.intToBoolean(loginDetail.data.company.is_bookmark_color_config) &&
                        bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                    Intent intent = new Intent(mContext, BookmarkColorsDialogActivity.class);
                    // The dialog takes a list of selected ids, so the current bookmark is sent as
                    // a single-element list together with IsSingleSelection.
                    intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(itemComment.getIs_bookmark()));
                    intent.putExtra("IsSingleSelection", true);
                    startActivityForResult(intent, 1143);
                } else {
                    // Saves whatever bookmark value the comment already holds.
                    databaseManager.updateItemComment(itemComment);
                }
            }
        }
    }

    private void deleteItemCommentMedia(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int adapterPosition, int mediaPosition) {
        // The deleted item's location is read before the task runs, since the task works on this
        // same list. It is "" when the list is empty.
        String finalDeletedMediaLocation = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty() ?
                sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPosition).getLocation() : "";
        new DeleteItemCommentMediaTask(mContext, databaseManager, sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), mediaPosition, new DeleteItemCommentMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                // On success, the row is put back at its own index, the comment's location is
                // reconciled with the deleted location, and the list is refreshed.
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaViewModel.getItem_comment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), finalDeletedMediaLocation);
                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }
}

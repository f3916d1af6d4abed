package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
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
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Screen listing the section items that still have unanswered comments. It receives the inspection
 * item adapter's callbacks and sends each one to a dialog, a picker or a direct database update.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;
    private UserLoginDetail userLoginDetail;
    private List<SectionItemViewModel> mainSectionItemsList;
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    private SharedPreference sharedPreference;
    private DataTypeUtil dataTypeUtil;
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    private IDatabaseManager databaseManager;
    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    private SectionItemInspectionItemAdapter mAdapter;

    @Override
    public void onChangeDefectResolvedStatus(int position, int inspectionItemPosition,
            SectionItemCommentViewModel sectionItemViewModel) {
        // The comment is saved only when present, but the unanswered check below runs either way,
        // so it can receive null.
        Item_Comment itemComment =  sectionItemViewModel.getItem_comment();
        if(itemComment != null)
            databaseManager.updateItemComment(itemComment);

        findUnansweredItemCommentMedia(itemComment);
    }

    @Override
    public void onPriorityClick(int position, int inspectionItemPosition, SectionItemCommentPriorityViewModel sectionItemPriorityViewModel) {
        if (sectionItemPriorityViewModel != null && sectionItemPriorityViewModel.getTemplatePriorityList() != null && !sectionItemPriorityViewModel.getTemplatePriorityList().isEmpty()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, CommentPriorityDialogActivity.class);
            // The event is posted sticky before the dialog starts, so the dialog can still read it
            // once it subscribes. Request code 1078 routes the chosen priority back.
            EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(sectionItemPriorityViewModel, inspectionTemplate, false));
            startActivityForResult(intent, 1078);
        } else {
            // The heading text comes from the template's own wording for Priority, shown in lower
            // case inside the message.
            DataTypeUtil.getInstance().showToast(UnansweredSectionItemActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
        }
    }

    @Override
    public void onAddImage(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        // Keeps the row that asked for media, because the picker result (request 1037) is applied
        // to this field later. All four pickers share 1037, so only the last row asking is
        // remembered.
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, 1037);
    }

    @Override
    public void onAddVideo(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, 1037);
    }

    @Override
    public void onChoosePhotoClick(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, 1037);
    }

    @Override
    public void onChooseVideoClick(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, 1037);
    }

    @Override
    public void onChooseMediaFromSectionPhotoStorageClick(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        // Keeps the same row as the pickers above, so section photo storage results attach to the
        // row that asked.
        chooseMediaFromSectionPhotoForItemCommentOperation();
    }

    @Override
    public void onAddAnotherComment(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemCommentOperationViewModel.getSectionItem(), sectionItemCommentOperationViewModel.getItem_comment(), null, false);
    }

    @Override
    public void onAddAnotherCommentClick(int sectionPosition, int inspectionItemPosition, SectionItemAddViewModel sectionItemCommentAddViewModel) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemCommentAddViewModel.getSectionItem(), sectionItemCommentAddViewModel.getItemComment(), null, false);
    }

    @Override
    public void onChangeMediaPosition(int commentPosition, int adapterPosition, int previousSortOrder, int changedSortOrder,
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        // The adapter position is passed on as the row to refresh once the media order has
        // changed.
        setMediaSortOrder(sectionItemCommentMediaViewModel, adapterPosition, previousSortOrder, changedSortOrder);
    }

    /**
     * Moves one media from previousSortOrder to changedSortOrder, shifting the items in between by
     * one. Both values are list indexes and must be inside the list. Example: [A,B,C,D], from 1 to
     * 3, gives [A,C,D,B], and indexes 1..3 get sort_order 2,3,4.
     */
    private void setMediaSortOrder(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int commentPosition,
            int previousSortOrder, int changedSortOrder) {
        List<Item_Comment_Media> itemCommentMediaList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();
        if (itemCommentMediaList == null || itemCommentMediaList.isEmpty())
            return;

        // Adjacent swaps act like remove-then-insert, so items outside the range keep their
        // positions.
        if (previousSortOrder < changedSortOrder) {
            for (int i = previousSortOrder; i < changedSortOrder; i++) {
                Collections.swap(itemCommentMediaList, i, i + 1);
            }
        } else {
            for (int i = previousSortOrder; i > changedSortOrder; i--) {
                Collections.swap(itemCommentMediaList, i, i - 1);
            }
        }

        // Only the indexes between the two positions changed, so only those are renumbered and
        // flagged as modified. When both values are equal, one item is rewritten with its own
        // order.
        int startIndex;
        int endIndex;
        if (previousSortOrder > changedSortOrder) {
            startIndex = changedSortOrder;
            endIndex = previousSortOrder;
        } else {
            startIndex = previousSortOrder;
            endIndex = changedSortOrder;
        }

        for (int i = startIndex; i <= endIndex; i++) {
            // sort_order is 1-based: index i stores i + 1.
            itemCommentMediaList.get(i).setSort_order(i + 1);
            itemCommentMediaList.get(i).setIs_modified(1);
        }

        mAdapter.notifyItemChanged(commentPosition);
        // The whole list is passed to the update, but only the range above carries the modified
        // flag.
        databaseManager.updateItemCommentMedia(itemCommentMediaList);
    }

    @Override
    public void onMediaClick(int sectionPosition, int inspectionItemPosition, int mediaPosition,
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        // Remembered so the editor result (request 1041) can be applied to this media set.
        this.sectionItemCommentMediaClick = sectionItemCommentMediaViewModel;
        prepareMediaList(sectionItemCommentMediaViewModel);
        // The editor opens only when the prepared list holds something. A click on an empty set
        // does nothing.
        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, EditInspectionReportMediaActivity.class);
            EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, mediaPosition));
            startActivityForResult(intent, 1041);
        }
    }

    @Override
    public void onItemCommentBookmarkClick(int sectionPosition, int inspectionItemPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel == null || sectionItemCommentViewModel.getItem_comment() == null)
            return;

        // Remembered so the bookmark colour result (request 1143) can find the comment.
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            List<BookmarkColorsModel> bookmarkColorsModelList = userLoginDetail.data.company.bookmark_colors;
            // The colour picker is offered only when the company enables bookmark colours and
            // defines at least one. Otherwise the comment is saved with its current bookmark.
            if (dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config) && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, BookmarkColorsDialogActivity.class);
                // The current bookmark goes as a one-element list, and IsSingleSelection limits
                // the dialog to one choice.
                intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(itemComment.getIs_bookmark()));
                intent.putExtra("IsSingleSelection", true);
                startActivityForResult(intent, 1143);
            } else {
                databaseManager.updateItemComment(itemComment);
            }
        }
    }

    @Override
    public void onUseItSectionMedia(int position, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionMediaViewModel) {
        if (sectionMediaViewModel != null && sectionMediaViewModel.getSectionMediaList() != null && !sectionMediaViewModel.getSectionMediaList().isEmpty()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, AddSectionItemActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            // Only emptiness is checked, so mediaPosition must be a valid index into the section
            // media list.
            intent.putExtra("SectionMediaDetails", (Serializable) sectionMediaViewModel.getSectionMediaList().get(mediaPosition));
            startActivityForResult(intent, 1056);
        }
    }

    @Override
    public void onUnusedSectionMediaClick(int position, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionPhotoStorageViewModel) {
        if (sectionPhotoStorageViewModel != null && sectionPhotoStorageViewModel.getSectionMediaList() != null && !sectionPhotoStorageViewModel.getSectionMediaList().isEmpty()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, ViewReceiptActivity.class);
            // The viewer is opened for display only. No result comes back.
            ArrayList<MediaModel> mMediaList = prepareMediaList(sectionPhotoStorageViewModel.getSectionMediaList());
            intent.putExtra("MediaDetails", mMediaList);
            intent.putExtra("position", mediaPosition);
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteSectionMedia(int position, int adapterPosition, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionPhotoStorageViewModel) {
        if (sectionPhotoStorageViewModel != null && sectionPhotoStorageViewModel.getSectionMediaList() != null && !sectionPhotoStorageViewModel.getSectionMediaList().isEmpty()) {
            new PopupUtil(UnansweredSectionItemActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
                @Override
                public void OnPositiveClick() {
                    // The database row is deleted before the in-memory removal, because the entity
                    // is read from the list at that index.
                    databaseManager.deleteSectionMedia(sectionPhotoStorageViewModel.getSectionMediaList().get(mediaPosition));
                    sectionPhotoStorageViewModel.getSectionMediaList().remove(mediaPosition);
                    // While section media remains, rebuilding the adapter is enough. Once the list
                    // is empty, the whole screen data is reloaded with no bundle and request code
                    // 0.
                    if (sectionPhotoStorageViewModel.getSectionMediaList() != null && !sectionPhotoStorageViewModel.getSectionMediaList().isEmpty()) {
                        setInspectionItemCommentAdapter();
                    } else {
                            getUnansweredSectionsItemData(null, 0);
                    }
                }

                @Override
                public void OnNegativeClick() {
                    // Do nothing for no click event
                }
            }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_section_media_remove_confirmation,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()), getString(R.string.text_yes), getString(R.string.text_no));
        }
    }

    /**
     * Converts section media into viewer models. Null or empty input gives an empty list, never
     * null.
     */
    private ArrayList<MediaModel> prepareMediaList(List<Section_Media> sectionMediaList) {
        ArrayList<MediaModel> mMediaList = new ArrayList<>();
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
            for (Section_Media sectionMedia : sectionMediaList) {
                MediaModel media = new MediaModel();
                media.setMediaType(sectionMedia.getMedia_type());
                media.setMedia_url(sectionMedia.getMedia_url());
                media.setMedia_thumbnail_url(sectionMedia.getMedia_thumbnail_url());
                media.setLabel(sectionMedia.getLabel());
                media.setLocation(sectionMedia.getLocation());
                // A server id above zero marks the media as uploaded. An id of zero or below
                // counts as local only.
                media.setIsUploaded(sectionMedia.getSection_media_id() > 0L);
                mMediaList.add(media);
            }
        }

        return mMediaList;
    }

    /*InspectionItemListener*/
    @Override
    public void onPreviousCommentLocationClick(int position, int inspectionItemPosition,
            SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null) {
            // Reuses the last saved media location. If none was saved, the comment location
            // becomes the empty string.
            String previousCommentLocation =
                    sharedPreference.getStringFromPref("PreviousMediaLocation", "");
            if (sectionItemCommentViewModel.getItem_comment() != null) {
                sectionItemCommentViewModel.getItem_comment().setLocation(previousCommentLocation);
                databaseManager.updateItemComment(sectionItemCommentViewModel.getItem_comment());
            }
        }
        // The refresh runs even when no comment was updated.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentLocationClick(int position, int inspectionItemPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            // The caption dialog gets the section's helper texts when the section has any of its
            // three collections. Otherwise it gets the template's, and failing both, no helper
            // text. Request 1077 returns the location for the comment kept above.
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) ||
                    (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) ||
                    (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1077);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1077);
            } else {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1077);
            }
        }
    }

    @Override
    public void onCommentOperationLocationClick(int position,
            int inspectionItemPosition,
            SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        Item_Comment itemComment = sectionItemCommentOperationViewModel.getItem_comment();
        if (itemComment != null) {
            // Same choice of helper text as the comment location click, but request 1139 applies
            // the result to the operation row kept above.
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) ||
                    (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) ||
                    (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1139);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1139);
            } else {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, 1139);
            }

        }
    }

    @Override
    public void onCommentOperationMediaCountClick(int position, int inspectionItemPosition,
            SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        if(sectionItemCommentOperationViewModel != null &&
                sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel()!= null) {
            // Unlike onMediaClick, the editor always opens at the first media (index 0).
            this.sectionItemCommentMediaClick = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel();
            prepareMediaList(sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel());
            if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, EditInspectionReportMediaActivity.class);
                EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, 0));
                startActivityForResult(intent, 1041);
            }
        }
    }

    private void deleteItemCommentMedia(final SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, final int
                InspectionItemPosition, final int mediaPosition, final boolean isRefreshAllData) {
        // The location is read before the task runs, because the deleted entry is gone from the
        // list once the task has run.
        final String deletedMediaLocation;
        // An empty list gives an empty location. Otherwise mediaPosition must be a valid index.
        if (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty())
            deletedMediaLocation = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPosition).getLocation();
        else
            deletedMediaLocation = "";

        new DeleteItemCommentMediaTask(UnansweredSectionItemActivity.this, databaseManager, sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), mediaPosition, new DeleteItemCommentMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                // Lets the comment's location be reworked from the remaining media, now that the
                // deleted media's location is gone.
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaViewModel.getItem_comment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), deletedMediaLocation);
                // A full reload carries the comment in the bundle under request 1052. The lighter
                // path writes the view model back at its stored index and rechecks only that
                // comment.
                if (isRefreshAllData) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemComment", sectionItemCommentMediaViewModel.getItem_comment());
                    getUnansweredSectionsItemData(bundle, 1052);
                } else {
                    mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                    findUnansweredItemCommentMedia(sectionItemCommentMediaViewModel.getItem_comment());
                }
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

}

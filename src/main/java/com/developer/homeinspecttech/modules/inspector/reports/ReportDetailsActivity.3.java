package com.developer.homeinspecttech.modules.inspector.reports;
import android.content.Intent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import java.util.ArrayList;

/**
 * Screen showing a report's summary, introduction comments and back-page comments. The
 * introduction and back-page lists share one adapter class and one set of handlers, told apart by
 * an isFromBackPage flag.
 */
public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener,
        SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener,
        RecommendationAdapter.RecommendationItemClickListener {


    private InspectionAdapterModel mInspectionDetails;
    private ArrayList<ItemCommentViewModel> reportIntroductionList;
    private ArrayList<ItemCommentViewModel> backPageList;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    private long templateId;
    private IDatabaseManager databaseManager;
    private SummaryAdapter summaryAdapter;
    private ArrayList<Template_Summary> templateSummaryList;
    private SummaryAdapter.SummaryItemClickListener summaryItemClickListener;
    /**
     * isFromBackPage, mediaItemPosition, itemComment and item_position record which comment a
     * picker, dialog or paste task is working on. Because they are single fields, only one such
     * pending action is tracked at a time, and a later click overwrites it.
     */
    private boolean isFromBackPage;
    private MediaOptions.Builder builder;
    private MediaOptions options;
    private DataTypeUtil dataTypeUtil;
    private int mediaItemPosition;
    private ReportDetailsCommentAdapter introAdapter;
    private ReportDetailsCommentAdapter backPageAdapter;
    private Item_Comment itemComment;
    private ItemCommentViewModel itemCommentViewModel;
    private int item_position;
    private SharedPreference sharedPreference;
    @BindView(R.id.img_inspection_home)
    AppCompatImageView imgInspectionHome;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.rv_back_page_comment)
    RecyclerView rvBackPageComment;

    private void setInspectionPropertyImage() {
        // Glide.with(this) ties the request to this activity, so no load is started once it is
        // finishing.
        if (mInspectionDetails != null && mInspectionDetails.getInspection_property() != null && !isFinishing()) {
            // DiskCacheStrategy.NONE keeps Glide's disk cache out of this load, so every call
            // decodes the current property image.
            GlideApp.with(this).load(mInspectionDetails.getInspection_property().getProperty_image()).placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgInspectionHome);
        }
    }

    /**
     * Safe to call repeatedly. The adapter and its listener are created only on the first call,
     * and the RecyclerView is set up only while it has no adapter. Later calls just refresh the
     * rows with the current list and template.
     */
    public void setIntroAdapter() {
        handleEmptyListForReportIntro();
        if (introAdapter == null) {
            introAdapter = new ReportDetailsCommentAdapter(this, rvComment, databaseManager);
            initIntroListener();
        }

        // Setting the layout manager and adapter only once keeps the scroll state across
        // refreshes.
        if (rvComment.getAdapter() == null) {
            rvComment.setHasFixedSize(false);
            rvComment.setLayoutManager(new LinearLayoutManager(this));
            rvComment.setAdapter(introAdapter);
            rvComment.setFocusable(false);
            rvComment.setNestedScrollingEnabled(false);
        }
        introAdapter.doRefresh(reportIntroductionList, inspectionTemplate);
    }

    private void initIntroListener() {
        introAdapter.setListener(new ReportDetailsCommentAdapter.CommentsActionListener() {
            @Override
            public void onCommentTitleClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                // Request code 1027 marks an edit result as belonging to the introduction list.
                // The back-page list uses 1029.
                manageEditCommentClick(itemCommentViewModel, itemPosition, 1027, false);
            }

            @Override
            public void onReplaceCommentGlobalTextClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                manageReplaceCommentGlobalTextClick(itemCommentViewModel, itemPosition);
            }

            @Override
            public void onDeleteCommentClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                deleteItemCommentConfirmationDialog(itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onEditCommentClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                manageEditCommentClick(itemCommentViewModel, itemPosition, 1027, false);
            }

            @Override
            public void onAddMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                addMedia(itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onDeleteMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                deleteItemCommentMediaConfirmationDialog(itemCommentViewModel, itemPosition, mediaPosition, false);
            }

            @Override
            public void onAddImageClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPickerCamera(EnumConstant.MediaPickerOption.takePhoto, itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onAddVideoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPickerCamera(EnumConstant.MediaPickerOption.recordVideo, itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onChoosePhotoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery, itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onChooseVideoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onChangeMediaPosition(ItemCommentViewModel itemCommentViewModel, int itemPosition, int fromPosition, int toPosition) {
                setMediaSortOrder(itemCommentViewModel, itemPosition, fromPosition, toPosition, false);
            }

            @Override
            public void onMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                setMediaView(itemCommentViewModel, itemPosition, mediaPosition, false);
            }

            @Override
            public void onCopyMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                if (itemCommentViewModel != null) {
                    storeCopiedMediaToDb(itemCommentViewModel, itemPosition, mediaPosition, false);
                }
            }

            @Override
            public void onPasteMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                if (itemCommentViewModel != null) {
                    pasteCopiedMedia(itemCommentViewModel, itemPosition, false);
                }
            }

            @Override
            public void onPreviousCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setPreviousCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, false);
            }

            @Override
            public void onCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, false, 1077);
            }

            @Override
            public void onCommentOperationLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, false, 1139);
            }

            @Override
            public void onCommentOperationMediaCountClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                // Opens the media view at the first media item, index 0.
                setMediaView(itemCommentViewModel, itemPosition, 0, false);
            }
        });
    }

    /**
     * When no "PreviousMediaLocation" has been stored, the location becomes an empty string. The
     * change is saved before only that row is redrawn.
     */
    private void setPreviousCommentLocation(Item_Comment item_comment, int itemPosition, boolean isFromBackPage) {
        if (item_comment != null) {
            item_comment.setLocation(sharedPreference.getStringFromPref("PreviousMediaLocation", ""));
            databaseManager.updateItemComment(item_comment);

            if (isFromBackPage) {
                backPageAdapter.notifyItemChanged(itemPosition);
            } else {
                introAdapter.notifyItemChanged(itemPosition);
            }
        }
    }

    /**
     * The target comment, row and list are saved in fields before the dialog starts.
     * startActivityForResult returns at once, and the answer arrives later carrying only the
     * request code. The same dialog is opened with 1077 or 1139, so the result can tell which
     * click started it.
     */
    private void setCommentLocation(Item_Comment item_comment, int itemPosition, boolean isFromBackPage, int requestCode) {
        this.itemComment = item_comment;
        this.item_position = itemPosition;
        this.isFromBackPage = isFromBackPage;

        if (item_comment != null) {
            // The template is only handed to the dialog when it has helper texts to offer
            if ((inspectionTemplate != null) &&
                    ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent cameraActivityIntent = new Intent(ReportDetailsActivity.this, CaptionDialogActivity.class);
                cameraActivityIntent.putExtra("inspection_template", inspectionTemplate);
                // itemComment was just set to item_comment, so this is the location of the clicked
                // comment. Both branches prefill the dialog with it.
                cameraActivityIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                cameraActivityIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(cameraActivityIntent, requestCode);
            } else {
                Intent cameraActivityIntent = new Intent(ReportDetailsActivity.this, CaptionDialogActivity.class);
                cameraActivityIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                cameraActivityIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(cameraActivityIntent, requestCode);
            }
        }
    }

    /**
     * isFromBackPage inside the callback is this method's parameter, captured when the task
     * starts. mediaItemPosition and itemComment, however, are fields read when the task finishes.
     * They must still point at this row then, or the media will be reloaded into whichever row
     * they name.
     */
    private void pasteCopiedMedia(ItemCommentViewModel itemCommentViewModel, int itemPosition, boolean isFromBackPage) {
        this.itemComment = itemCommentViewModel.getItem_comment();
        this.mediaItemPosition = itemPosition;

        this.isFromBackPage = isFromBackPage;

        // The task is told which list the comment belongs to, backPage or report, so the pasted
        // media is attributed to the right area.
        PasteCopiedMediaToItemCommentTask pasteCopiedMediaToItemCommentTask = new PasteCopiedMediaToItemCommentTask(ReportDetailsActivity.this, databaseManager, inspectionTemplate,
                templateSection, itemCommentViewModel, isFromBackPage ? EnumConstant.TemplateDetailOptionIdEnum.backPage : EnumConstant.TemplateDetailOptionIdEnum.report, new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(ItemCommentViewModel itemCommentViewModel) {
                if (isFromBackPage) {
                    // The media list is re-read from the database rather than taken from the
                    // callback argument. The row then matches what was stored.
                    backPageList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));
                    setCommentLocationUsingMediaLocation(itemComment, backPageList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                    refreshBackPageList();
                } else {
                    reportIntroductionList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));
                    setCommentLocationUsingMediaLocation(itemComment, reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                    refreshReportIntroList();
                }
            }

            @Override
            public void onFailed() {
            }
        });
        pasteCopiedMediaToItemCommentTask.execute();
    }

    /**
     * mediaPosition must be a valid index into the comment's media list, or get throws
     * IndexOutOfBoundsException before anything is stored.
     */
    private void storeCopiedMediaToDb(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition, boolean isFromBackPage) {
        databaseManager.insertOrUpdateCopiedMedia(templateId, itemCommentViewModel.getItemCommentMediaArrayList().get(mediaPosition).getId(),
                EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());

        dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.msg_media_copied_successfully));

        // The list setup is rerun only to refresh its rows. The existing adapter and listener are
        // reused.
        if (isFromBackPage) {
            setBackPageAdapter();
        } else {
            setIntroAdapter();
        }
    }

    /**
     * Same rules as setIntroAdapter, applied to the back-page list.
     */
    public void setBackPageAdapter() {
        handleEmptyListForBackPage();
        if (backPageAdapter == null) {
            backPageAdapter = new ReportDetailsCommentAdapter(this, rvBackPageComment, databaseManager);
            initBackPageListener();
        }

        if (rvBackPageComment.getAdapter() == null) {
            rvBackPageComment.setHasFixedSize(false);
            rvBackPageComment.setLayoutManager(new LinearLayoutManager(this));
            rvBackPageComment.setAdapter(backPageAdapter);
            rvBackPageComment.setFocusable(false);
            rvBackPageComment.setNestedScrollingEnabled(false);
        }
        backPageAdapter.doRefresh(backPageList, inspectionTemplate);
    }

    private void initBackPageListener() {
        backPageAdapter.setListener(new ReportDetailsCommentAdapter.CommentsActionListener() {
            @Override
            public void onCommentTitleClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                // Request code 1029 marks an edit result as belonging to the back-page list.
                manageEditCommentClick(itemCommentViewModel, itemPosition, 1029, true);
            }

            @Override
            public void onDeleteCommentClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                deleteItemCommentConfirmationDialog(itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onEditCommentClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                manageEditCommentClick(itemCommentViewModel, itemPosition, 1029, true);
            }

            @Override
            public void onAddMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                addMedia(itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onDeleteMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                deleteItemCommentMediaConfirmationDialog(itemCommentViewModel, itemPosition, mediaPosition, true);
            }

            @Override
            public void onAddImageClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPickerCamera(EnumConstant.MediaPickerOption.takePhoto, itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onAddVideoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPickerCamera(EnumConstant.MediaPickerOption.recordVideo, itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onChoosePhotoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery, itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onChooseVideoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onChangeMediaPosition(ItemCommentViewModel itemCommentViewModel, int itemPosition, int fromPosition, int toPosition) {
                setMediaSortOrder(itemCommentViewModel, itemPosition, fromPosition, toPosition, true);
            }

            @Override
            public void onMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                setMediaView(itemCommentViewModel, itemPosition, mediaPosition, true);
            }

            @Override
            public void onCopyMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                if (itemCommentViewModel != null) {
                    storeCopiedMediaToDb(itemCommentViewModel, itemPosition, mediaPosition, true);
                }
            }

            @Override
            public void onPasteMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                if (itemCommentViewModel != null) {
                    pasteCopiedMedia(itemCommentViewModel, itemPosition, true);
                }
            }

            @Override
            public void onPreviousCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setPreviousCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, true);
            }

            @Override
            public void onCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, true, 1077);
            }

            @Override
            public void onCommentOperationLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, true, 1139);
            }

            @Override
            public void onCommentOperationMediaCountClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaView(itemCommentViewModel, itemPosition, 0, true);
            }
        });
    }

    /**
     * Only openGallery and chooseVideo build options here. Any other option leaves options null,
     * so no picker is opened. The target comment, row and list are stored first because the
     * picker's result returns later under request code 1037.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption pickerOption, ItemCommentViewModel itemCommentViewModel, int itemPosition, boolean fromBackPage) {
        itemComment = itemCommentViewModel.getItem_comment();
        mediaItemPosition = itemPosition;
        isFromBackPage = fromBackPage;
        // A new builder each call keeps settings from an earlier photo or video pick out of this
        // one.
        builder = new MediaOptions.Builder();
        options = null;

        // Storage is checked before any picker opens. When internal memory is short, only a toast
        // is shown and the stored target fields are left set.
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (pickerOption) {
                case openGallery:
                    // Allows several photos to be picked at once, up to 10.
                    options = builder.selectPhoto().
                            canSelectMultiPhoto(true).
                            setSelectionLimit(10).
                            build();
                    break;
                case chooseVideo:
                    options = builder.selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(2 * 60 * 1000)
                            .build();
                    break;
                default:
                    break;
            }

            if (options != null) {
                MediaPickerActivity.open(ReportDetailsActivity.this, 1037, options);
            }
        } else {
            dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * Same create-once and configure-once pattern as the comment lists. Each call refreshes the
     * summary rows from templateSummaryList.
     */
    public void setSummaryApter() {
        handleEmptyListForSummary();
        if (summaryAdapter == null) {
            summaryAdapter = new SummaryAdapter(this, summaryItemClickListener);
        }
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(summaryAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }
        summaryAdapter.doRefresh(templateSummaryList);
    }
}

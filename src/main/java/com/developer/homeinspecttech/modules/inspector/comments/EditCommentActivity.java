/*
 * Loads the comment and its priority, summary and recommendation view models from the launching
 * intent. It copies the media and checked lists so edits here stay local, then fills every field
 * from them. Each picker dialog gets its view model as a sticky EventBus event and returns an
 * updated one through onActivityResult. That result replaces the local state and redraws the
 * matching text field. Media are added or removed only in the local list and redrawn by
 * setMediaAdapter. onSave copies the fields into the comment and hands the comment and all lists
 * to EditItemCommentTask.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.EditItemCommentTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.ItemCommentPriorityEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentRecommendationEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentSummaryEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.woxthebox.draglistview.DragListView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits one item comment from the summary and review screens: title, description, location,
 * priority, summary, recommendation, the re-inspection defect status and its media. Opened with
 * "itemComment" (a SummaryDetailViewModel) and "inspection_template"; Save writes the comment with
 * EditItemCommentTask and returns RESULT_OK (request 1019 of the callers).
 */
public class EditCommentActivity extends BaseAppCompatActivity implements DraggableMediaItemAdapter.MediaActionListener, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_comment_title)
    AppCompatEditText etCommentTitle;
    @BindView(R.id.et_comment_desc)
    AppCompatEditText etCommentDesc;
    @BindView(R.id.tv_no_media)
    AppCompatTextView tvNoMedia;
    @BindView(R.id.rv_media_swipe)
    DragListView rv_media_swipe;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;
    @BindView(R.id.et_priority)
    AppCompatEditText etPriority;
    @BindView(R.id.et_summary)
    AppCompatEditText etSummary;
    @BindView(R.id.ll_recommendation)
    LinearLayout llRecommendation;
    @BindView(R.id.et_recommendation)
    AppCompatEditText etRecommendation;
    @BindView(R.id.iv_add_photo)
    AppCompatImageView ivAddPhoto;
    @BindView(R.id.iv_add_video)
    AppCompatImageView ivAddVideo;
    @BindView(R.id.iv_choose_photo)
    AppCompatImageView ivChoosePhoto;
    @BindView(R.id.iv_choose_video)
    AppCompatImageView ivChooseVideo;
    @BindView(R.id.iv_choose_media_from_photo_storage)
    AppCompatImageView ivChooseMediaFromPhotoStorage;
    @BindView(R.id.til_comment_title)
    TextInputLayout tilCommentTitle;
    @BindView(R.id.til_comment_desc)
    TextInputLayout tilCommentDesc;
    @BindView(R.id.tv_images_videos)
    AppCompatTextView tvMediaLabel;
    @BindView(R.id.tv_header_location)
    AppCompatTextView tvHeaderLocation;
    @BindView(R.id.tv_header_priority)
    AppCompatTextView tvHeaderPriority;
    @BindView(R.id.til_priority)
    TextInputLayout tilPriority;
    @BindView(R.id.tv_header_summary)
    AppCompatTextView tvHeaderSummary;
    @BindView(R.id.til_summary)
    TextInputLayout tilSummary;
    @BindView(R.id.ll_defect_status)
    LinearLayout llDefectStatus;
    @BindView(R.id.rg_defect_status)
    RadioGroup rgDefectStatus;
    @BindView(R.id.rb_yes)
    AppCompatRadioButton rbYes;
    @BindView(R.id.rb_no)
    AppCompatRadioButton rbNo;
    @BindView(R.id.cb_add_to_library)
    AppCompatCheckBox cbAddToLibrary;
    @BindView(R.id.btn_add_another_comment)
    AppCompatButton btnAddAnotherComment;
    @BindView(R.id.tv_paste)
    AppCompatTextView tvPaste;
    // Not bound; the committed binding only clears them on unbind.
    LinearLayout ll_priority;
    LinearLayout ll_summary;

    /**
     * Request codes that let onActivityResult tell the five result sources apart; they must stay
     * distinct.
     */
    private static final int REQUEST_PRIORITY = 1078;
    private static final int REQUEST_SUMMARY = 1079;
    private static final int REQUEST_RECOMMENDATION = 1081;
    private static final int REQUEST_PHOTO_STORAGE = 1052;
    private static final int REQUEST_MEDIA_PICKER = 1031;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private Inspection_Templates inspectionTemplate;
    private SummaryDetailViewModel summaryDetailViewModel;
    private ItemCommentViewModel itemCommentViewModel;
    /**
     * The comment object taken from the view model; onRadioButtonClicked and onSave write into it
     * directly.
     */
    private Item_Comment itemComment;
    /**
     * These three lists are replaced by fresh copies in init, so additions and removals here leave
     * the view model's own lists unchanged.
     */
    private List<Item_Comment_Media> itemCommentMediaList = new ArrayList<>();
    private List<Item_Comment_Summary> checkedSummaryList = new ArrayList<>();
    private List<Item_Comment_Recommendation> checkedRecommendationList = new ArrayList<>();
    private SectionItemCommentPriorityViewModel priorityViewModel;
    private SectionItemCommentSummaryViewModel summaryViewModel;
    private SectionItemCommentRecommendationViewModel recommendationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        String commentName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        toolbar.setTitle(getString(R.string.text_edit_dynamic_name, commentName));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvMediaLabel.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo));
        tvHeaderLocation.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location));
        tvHeaderPriority.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority));
        tvHeaderSummary.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary));
        // Hidden because this screen only edits the single comment it was given.
        btnAddAnotherComment.setVisibility(View.GONE);
        tvPaste.setVisibility(View.GONE);
        cbAddToLibrary.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template"))
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            // The instanceof test rejects a missing or differently typed extra; the view model
            // then stays null and the form stays empty.
            if (bundle.getSerializable("itemComment") instanceof SummaryDetailViewModel)
                summaryDetailViewModel = (SummaryDetailViewModel) bundle.getSerializable("itemComment");
        }
        if (summaryDetailViewModel != null) {
            itemCommentViewModel = summaryDetailViewModel.getItemCommentViewModel();
        }
        if (itemCommentViewModel != null) {
            itemComment = itemCommentViewModel.getItem_comment();
            if (itemCommentViewModel.getItemCommentMediaArrayList() != null)
                itemCommentMediaList = new ArrayList<>(itemCommentViewModel.getItemCommentMediaArrayList());
            priorityViewModel = itemCommentViewModel.getSectionItemCommentPriorityViewModel();
            summaryViewModel = itemCommentViewModel.getSectionItemCommentSummaryViewModel();
            recommendationViewModel = itemCommentViewModel.getSectionItemCommentRecommendationViewModel();
            if (itemCommentViewModel.getCheckedSummaryList() != null)
                checkedSummaryList = new ArrayList<>(itemCommentViewModel.getCheckedSummaryList());
            if (itemCommentViewModel.getCheckedRecommendationList() != null)
                checkedRecommendationList = new ArrayList<>(itemCommentViewModel.getCheckedRecommendationList());
        }
        setDataToView();
    }

    private void setDataToView() {
        // Without a comment nothing is filled in; onSave then just finishes.
        if (itemComment == null) return;
        etCommentTitle.setText(itemComment.getTitle());
        etCommentDesc.setText(itemComment.getComment_text());
        tvLocation.setText(itemComment.getLocation());
        // Status 0 hides the re-inspection block, 1 checks Yes and 2 checks No. Any other non-zero
        // value shows the block with neither button checked.
        boolean isReinspect = itemComment.getReinspectDefectStatus() != 0;
        llDefectStatus.setVisibility(isReinspect ? View.VISIBLE : View.GONE);
        rbYes.setChecked(itemComment.getReinspectDefectStatus() == 1);
        rbNo.setChecked(itemComment.getReinspectDefectStatus() == 2);
        setPriorityText();
        setSummaryText();
        setRecommendationText();
        setMediaAdapter();
    }

    /**
     * Joins the titles of the checked priorities with ", ", for example "High, Low". The field is
     * empty when the view model or its list is null or empty.
     */
    private void setPriorityText() {
        StringBuilder text = new StringBuilder();
        if (priorityViewModel != null && priorityViewModel.getCheckedPriorityList() != null) {
            for (Template_Priority priority : priorityViewModel.getCheckedPriorityList()) {
                if (text.length() > 0) text.append(", ");
                text.append(priority.getTitle());
            }
        }
        etPriority.setText(text.toString());
    }

    /**
     * Walks the template list, not the checked rows, so titles appear in template order. The break
     * names each template once even when several rows match it. Example: templates [Roof, Wall]
     * with one checked row for Wall give "Wall".
     */
    private void setSummaryText() {
        StringBuilder text = new StringBuilder();
        List<Template_Summary> templates = summaryViewModel != null ? summaryViewModel.getTemplateSummaryList() : null;
        if (templates != null) {
            for (Template_Summary t : templates) {
                for (Item_Comment_Summary s : checkedSummaryList) {
                    boolean match = (s.getTemplate_summary_id() != null && s.getTemplate_summary_id() != 0 && s.getTemplate_summary_id().equals(t.getTemplate_summary_id()))
                            || (s.getTemplate_summary_app_id() != null && s.getTemplate_summary_app_id().equals(t.getId()));
                    if (match) {
                        if (text.length() > 0) text.append(", ");
                        text.append(t.getTitle());
                        break;
                    }
                }
            }
        }
        etSummary.setText(text.toString());
    }

    private void setRecommendationText() {
        // The whole recommendation block is hidden when the comment has no recommendation view
        // model.
        llRecommendation.setVisibility(recommendationViewModel != null ? View.VISIBLE : View.GONE);
        StringBuilder text = new StringBuilder();
        List<Template_Recommendation> templates = recommendationViewModel != null ? recommendationViewModel.getTemplateRecommendationList() : null;
        if (templates != null) {
            for (Template_Recommendation t : templates) {
                for (Item_Comment_Recommendation r : checkedRecommendationList) {
                    // A zero server id is skipped so rows that were never synced do not all match
                    // one template; such rows are matched by app id instead.
                    boolean match = (r.getTemplate_recommendation_id() != null && r.getTemplate_recommendation_id() != 0 && r.getTemplate_recommendation_id().equals(t.getTemplate_recommendation_id()))
                            || (r.getTemplate_recommendation_app_id() != null && r.getTemplate_recommendation_app_id().equals(t.getId()));
                    if (match) {
                        if (text.length() > 0) text.append(", ");
                        text.append(t.getTitle());
                        break;
                    }
                }
            }
        }
        etRecommendation.setText(text.toString());
    }

    /**
     * Rebuilds the media strip from itemCommentMediaList on every change. Each item's key is its
     * list position, so keys are renumbered after a delete.
     */
    private void setMediaAdapter() {
        List<Pair<Long, MediaModel>> items = new ArrayList<>();
        for (int i = 0; i < itemCommentMediaList.size(); i++) {
            Item_Comment_Media media = itemCommentMediaList.get(i);
            MediaModel mediaModel = new MediaModel();
            // A null media type is shown as an image.
            mediaModel.setMediaType(media.getMedia_type() == null ? EnumConstant.MediaTypeEnum.image.getId() : media.getMedia_type());
            mediaModel.setMedia_url(media.getMedia_url());
            mediaModel.setMedia_thumbnail_url(media.getMedia_thumbnail_url());
            mediaModel.setLabel(media.getLabel());
            mediaModel.setLocation(media.getLocation());
            // An item counts as uploaded unless its upload_required value is exactly 1.
            mediaModel.setIsUploaded(media.getUpload_required() == null || media.getUpload_required() != 1);
            items.add(new Pair<>((long) i, mediaModel));
        }
        tvNoMedia.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // Layout manager and drag settings are set only the first time, but a new adapter is
        // created on every call.
        if (rv_media_swipe.getAdapter() == null) {
            rv_media_swipe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_media_swipe.setCanDragHorizontally(true);
            rv_media_swipe.setDragEnabled(false);
        }
        DraggableMediaItemAdapter adapter = new DraggableMediaItemAdapter(this, this, true, false, false, R.id.rl_header, true, false);
        adapter.setOnItemClickListener(this);
        rv_media_swipe.setAdapter(adapter, false);
        adapter.doRefresh(items);
    }

    @Override
    public void onDeleteItemClick(int position) {
        // Positions outside the list are ignored, so a tap on an item already removed changes
        // nothing.
        if (position >= 0 && position < itemCommentMediaList.size()) {
            itemCommentMediaList.remove(position);
            setMediaAdapter();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * The description field scrolls inside the page: its touches are kept from the parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(View view, MotionEvent event) {
        // Keeps the parent from taking the gesture while the description scrolls, and releases it
        // on ACTION_UP. Returning false lets the view handle the event itself.
        if (view.getParent() != null) view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    public void onPreviousCommentLocationClicked() {
        // Restores the location held by the comment object: the loaded value, or the one written
        // by a save that failed and kept the screen open.
        if (itemComment != null && itemComment.getLocation() != null) tvLocation.setText(itemComment.getLocation());
    }

    public void onCommentLocationClick() {
        tvLocation.setText("");
    }

    public void onPriorityClick() {
        if (priorityViewModel == null) return;
        // Posted sticky so the dialog activity, started just after, still receives the event when
        // it registers.
        EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(priorityViewModel, inspectionTemplate, true));
        startActivityForResult(new Intent(this, CommentPriorityDialogActivity.class), REQUEST_PRIORITY);
    }

    public void onSummaryClick() {
        // Needs the inspection template because its id goes into the event; the priority picker
        // does not.
        if (summaryViewModel == null || inspectionTemplate == null) return;
        // Pushes the current local selection into the view model first, so the dialog opens with
        // the edits made here.
        summaryViewModel.setCheckedSummaryList(checkedSummaryList);
        EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(summaryViewModel, inspectionTemplate.getInspection_template_id(), true));
        startActivityForResult(new Intent(this, CommentSummaryDialogActivity.class), REQUEST_SUMMARY);
    }

    public void onRecommendationClick() {
        if (recommendationViewModel == null || inspectionTemplate == null) return;
        // Same hand-off as for summaries: the dialog starts from the locally edited recommendation
        // rows.
        recommendationViewModel.setCheckedRecommendationList(checkedRecommendationList);
        EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(recommendationViewModel, inspectionTemplate.getInspection_template_id(), true));
        startActivityForResult(new Intent(this, CommentRecommendationDialogActivity.class), REQUEST_RECOMMENDATION);
    }

    public void onViewClick(View view) {
        int id = view.getId();
        // Choosing from photo storage passes the current media list and skips the storage check
        // below.
        if (id == R.id.iv_choose_media_from_photo_storage) {
            Intent intent = new Intent(this, SectionMediaPickerActivity.class);
            intent.putExtra("templateSection", summaryDetailViewModel != null ? summaryDetailViewModel.getTemplateSection() : null);
            intent.putExtra("itemComment", itemComment);
            intent.putExtra("item_comment_media", (Serializable) itemCommentMediaList);
            startActivityForResult(intent, REQUEST_PHOTO_STORAGE);
            return;
        }
        // Capture and gallery picks are refused with a toast when internal storage is low.
        if (!MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            dataTypeUtil.showToast(this, getString(R.string.text_insufficient_storage));
            return;
        }
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = null;
        // A view id not listed below leaves options null, so no picker opens.
        if (id == R.id.iv_add_photo) {
            options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
        } else if (id == R.id.iv_add_video) {
            options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
        } else if (id == R.id.iv_choose_photo) {
            options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
        } else if (id == R.id.iv_choose_video) {
            options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
        }
        if (options != null) MediaPickerActivity.open(this, REQUEST_MEDIA_PICKER, options);
    }

    public void onRadioButtonClicked(View view) {
        if (itemComment == null) return;
        // rb_yes stores 1 and any other view stores 2. The value lives only on the comment object
        // until onSave writes it.
        itemComment.setReinspectDefectStatus(view.getId() == R.id.rb_yes ? 1 : 2);
    }

    public void onPasteClick(View view) {
    }

    public void onSave() {
        if (itemComment == null) {
            finish();
            return;
        }
        // The title is trimmed, and a blank title stops the save with a toast before anything is
        // written.
        String title = etCommentTitle.getText() != null ? etCommentTitle.getText().toString().trim() : "";
        if (title.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_dynamic_name_title, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
            return;
        }
        itemComment.setTitle(title);
        // The description and location are stored as typed, untrimmed; a null text becomes "".
        itemComment.setComment_text(etCommentDesc.getText() != null ? etCommentDesc.getText().toString() : "");
        itemComment.setLocation(tvLocation.getText() != null ? tvLocation.getText().toString() : "");
        // Only the first checked priority is stored. An empty checked list resets both ids to 0,
        // while a null view model or null list leaves the stored ids unchanged. Example: a checked
        // priority with a null server id and local id 5 stores 0 and 5.
        if (priorityViewModel != null && priorityViewModel.getCheckedPriorityList() != null && !priorityViewModel.getCheckedPriorityList().isEmpty()) {
            Template_Priority priority = priorityViewModel.getCheckedPriorityList().get(0);
            itemComment.setTemplate_priority_id(priority.getTemplate_priority_id() == null ? 0L : priority.getTemplate_priority_id());
            itemComment.setTemplate_priority_app_id(priority.getId());
        } else if (priorityViewModel != null && priorityViewModel.getCheckedPriorityList() != null) {
            itemComment.setTemplate_priority_id(0L);
            itemComment.setTemplate_priority_app_id(0L);
        }
        // Sends the comment with the local media, summary and recommendation lists. Success
        // returns the comment as the result; failure shows a toast and keeps the screen open so
        // the user can retry.
        new EditItemCommentTask(this, databaseManager, itemComment, inspectionTemplate, itemCommentMediaList, checkedSummaryList, checkedRecommendationList, false, new EditItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent();
                intent.putExtra("itemComment", itemComment);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(EditCommentActivity.this, getString(R.string.err_msg_something_went_wrong));
            }
        }).execute();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, keep the current state unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        Bundle bundle = data.getExtras();
        // Each dialog returns its updated view model under the key "itemComment"; the instanceof
        // test guards the cast.
        if (requestCode == REQUEST_PRIORITY && bundle != null && bundle.getSerializable("itemComment") instanceof SectionItemCommentPriorityViewModel) {
            priorityViewModel = (SectionItemCommentPriorityViewModel) bundle.getSerializable("itemComment");
            setPriorityText();
        } else if (requestCode == REQUEST_SUMMARY && bundle != null && bundle.getSerializable("itemComment") instanceof SectionItemCommentSummaryViewModel) {
            summaryViewModel = (SectionItemCommentSummaryViewModel) bundle.getSerializable("itemComment");
            // The returned checked rows become the local list that onSave later passes to the
            // task.
            checkedSummaryList = new ArrayList<>(summaryViewModel.getCheckedSummaryList());
            setSummaryText();
        } else if (requestCode == REQUEST_RECOMMENDATION && bundle != null && bundle.getSerializable("itemComment") instanceof SectionItemCommentRecommendationViewModel) {
            recommendationViewModel = (SectionItemCommentRecommendationViewModel) bundle.getSerializable("itemComment");
            checkedRecommendationList = new ArrayList<>(recommendationViewModel.getCheckedRecommendationList());
            setRecommendationText();
        } else if (requestCode == REQUEST_PHOTO_STORAGE && bundle != null && bundle.containsKey("item_comment_media")) {
            List<Item_Comment_Media> list = (List<Item_Comment_Media>) bundle.getSerializable("item_comment_media");
            // A null list keeps the old media, though the strip is still redrawn.
            if (list != null) itemCommentMediaList = new ArrayList<>(list);
            setMediaAdapter();
        } else if (requestCode == REQUEST_MEDIA_PICKER) {
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            // New media need the comment, because each row copies its server and local ids.
            if (mediaItems != null && !mediaItems.isEmpty() && itemComment != null) {
                ArrayList<MediaModel> mediaModels = new ArrayList<>();
                for (MediaItem mediaItem : mediaItems) {
                    MediaModel mediaModel = new MediaModel();
                    String path = mediaItem.getPathOrigin(this);
                    mediaModel.setMediaType(mediaItem.getType());
                    mediaModel.setMedia_url(path);
                    // The local file path serves as both media and thumbnail, and the item is
                    // marked as not uploaded so its row is flagged for upload.
                    mediaModel.setMedia_thumbnail_url(path);
                    mediaModel.setIsUploaded(false);
                    mediaModels.add(mediaModel);
                }
                // The size + 1 argument is evaluated before each add, so with 2 existing items two
                // new ones get 3 and 4.
                for (MediaModel model : mediaModels)
                    itemCommentMediaList.add(new Item_Comment_Media(null, 0L, model.getMediaType(), model.getMedia_thumbnail_url(), model.getMedia_url(), model.getLabel(), null, itemComment.getItem_comment_id(), itemComment.getId(), 0L, 0L, itemCommentMediaList.size() + 1, 0, "", null, "", null, model.getLocation(), 1, dataTypeUtil.convertIsUploadedToUploadRequired(model.isUploaded()), null));
                setMediaAdapter();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed to onBackPressed, so it does not pass through onSave and sets no result
            // here.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

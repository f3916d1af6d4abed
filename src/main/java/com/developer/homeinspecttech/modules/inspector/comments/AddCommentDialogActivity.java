/*
 * Presents a dialog-styled form for creating or editing a comment on an inspection template item.
 * The form holds a title, description, location, attached media, priority, summary, recommendation
 * and an optional save to the comment library under a category. onCreate binds the views and reads
 * the intent extras, then an async task loads the template lists and the stored comment; its
 * callback builds the three selection view models, fills the layout and renders the media strip.
 * Two lists share index positions: itemCommentMediaList holds database rows and mMediaArrayList
 * holds display models, so every add, move and delete applies to both. The priority, summary and
 * recommendation view models go to child dialogs through sticky EventBus events, and on return the
 * field text is rebuilt from those same objects. The create button validates the form and runs an
 * add or an edit task, and on success the activity finishes with RESULT_OK and the comment.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddItemCommentTask;
import com.developer.homeinspecttech.asynctask.EditItemCommentTask;
import com.developer.homeinspecttech.asynctask.GetAssociatedSectionColumnSummaryTask;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.ItemCommentPriorityEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentRecommendationEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentSummaryEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.CommentCategoriesViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CommentMediaEditActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;
import com.woxthebox.draglistview.DragListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives delete events from the media adapter, taps on a media tile (onItemClick opens the media
 * editor) and drag events from the horizontal media list, so these interfaces route all media
 * changes back into this activity's two media lists.
 */
public class AddCommentDialogActivity extends AppCompatActivity implements MediaAdapter.MediaActionListener, AdapterView.OnItemClickListener, DraggableMediaItemAdapter.MediaActionListener {

    @BindView(R.id.et_comment_title)
    AppCompatEditText etCommentTitle;
    @BindView(R.id.til_comment_title)
    TextInputLayout tilCommentTitle;
    @BindView(R.id.et_comment_desc)
    AppCompatEditText etCommentDesc;
    @BindView(R.id.til_comment_desc)
    TextInputLayout tilCommentDesc;
    /**
     * The horizontal drag list for media. It is configured once and then reset with a new adapter
     * on every setAdapter call.
     */
    @BindView(R.id.rv_media_swipe)
    DragListView rv_media_swipe;
    @BindView(R.id.cb_add_to_library)
    AppCompatCheckBox cbAddToLibrary;
    @BindView(R.id.et_comment_categories)
    AppCompatEditText etCommentCategories;
    @BindView(R.id.ll_category_dropdown)
    LinearLayout llCategoryDropdown;
    @BindView(R.id.cb_add_new_category)
    AppCompatCheckBox cbAddNewCategory;
    @BindView(R.id.et_add_new_category)
    AppCompatEditText etAddNewCategory;
    @BindView(R.id.ll_add_other_category)
    LinearLayout llAddOtherCategory;
    @BindView(R.id.btn_create)
    AppCompatButton btnCreate;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    /**
     * The comment being edited. The load callback replaces this field with the task's result, so
     * the intent's copy is only the starting point passed to that task.
     */
    private Item_Comment itemComment;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    /**
     * The template item the comment belongs to. Its item type decides whether section-storage
     * media, priority and summary are offered.
     */
    private Template_Section_Item sectionItem = null;
    /**
     * Forwarded as-is to AddItemCommentTask when a new comment is created. It is read only when
     * the intent carries this key, and that key also gates the reading of every other comment
     * extra.
     */
    private Long templateIdOrSectionItemId;
    /**
     * Database rows for the attached media. Index i must describe the same media as
     * mMediaArrayList index i, because reorder, delete and save all work by index on both lists.
     */
    private List<Item_Comment_Media> itemCommentMediaList;
    /**
     * Display models for the media strip. Edit results can replace this list wholesale, and
     * prepareItemCommentMedia copies changed entries back into the matching rows by index.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    private DraggableMediaItemAdapter mediaAdapter;
    /**
     * Taken from the "OptionId" extra. It is compared with backPage to hide the library option and
     * is used as the key for category lookups and for the new comment's option id.
     */
    private EnumConstant.TemplateDetailOptionIdEnum optionIdEnum;
    /**
     * The id of the comment from a previous inspection when an "OldItemComment" extra is given.
     * Otherwise it stays 0, and it is always passed to AddItemCommentTask.
     */
    private long reinspectMainCommentId;
    /**
     * The category the new comment is filed under. It is set from the dropdown or built in
     * getCommentCategory from a typed name, and it is cleared whenever the "add new category" box
     * is checked.
     */
    private CommentCategoriesViewModel selectedCategoryComment;
    /**
     * The parent id from the intent. It must be non-zero for the library checkbox to show, and it
     * scopes the category queries.
     */
    private Long parentId;
    @BindView(R.id.et_priority)
    AppCompatEditText etPriority;
    @BindView(R.id.ll_priority)
    LinearLayout llPriority;
    private SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.ll_recommendation)
    LinearLayout llRecommendation;
    @BindView(R.id.et_summary)
    AppCompatEditText etSummary;
    @BindView(R.id.et_recommendation)
    AppCompatEditText etRecommendation;
    @BindView(R.id.iv_choose_media_from_photo_storage)
    AppCompatImageView ivChooseMediaFromPhotoStorage;
    @BindView(R.id.tv_no_media)
    AppCompatTextView tvNoMedia;
    @BindView(R.id.tv_media_label)
    AppCompatTextView tvMediaLabel;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;
    /**
     * Kept as fields rather than locals because the popup's lambda in setMediaPickerDialog assigns
     * them.
     */
    private MediaOptions.Builder builder;
    private MediaOptions options;
    private SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel;
    private SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel;
    private IDatabaseManager databaseManager;
    private List<Template_Recommendation> templateRecommendationList;
    private List<Template_Priority> templatePriorityList;
    private List<Template_Summary> templateSummaryList;
    /**
     * Server id and local id of the chosen priority. Both start at 0 and are overwritten by
     * getSelectedPriority only when a priority is checked, so with no selection they keep their
     * previous values.
     */
    private long templatePriorityId = 0, templatePriorityAppId = 0;
    private DataTypeUtil dataTypeUtil;
    private boolean isEdit;
    private List<CommentCategoriesViewModel> commentCategoriesViewModelList;
    /**
     * Becomes true after the first library-checkbox click, so the category lists are read from the
     * database at most once per activity.
     */
    private boolean isCategoryListPopulated;
    private String commentDynamicName;
    /**
     * The comment's stored priority value, loaded in the task callback, or 0 for a new comment. It
     * is handed unchanged to AddItemCommentTask.
     */
    private Integer priority = 0;
    /**
     * Row positions supplied by the caller. They are echoed back in the result so the caller can
     * locate the list row to refresh.
     */
    private int parentPosition;
    private int itemPosition;
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment_dialog);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Locks portrait only when the app's targetSdkVersion is 26 (O) or lower. For example, a
     * target of 26 locks the orientation and a target of 28 leaves it free. The window is then
     * widened to full width with height wrapping its content so the dialog spans the screen.
     */
    private void init() {
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (getWindow() != null)
            getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dataTypeUtil = DataTypeUtil.getInstance();
        commentDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        tvDialogTitle.setText(getString(R.string.text_add_dynamic_name, commentDynamicName));
        databaseManager = DatabaseManager.getInstance(this);
        // Must be created before getDataFromIntent runs, because setMedia appends intent media to
        // this list.
        mMediaArrayList = new ArrayList<>();
        etCommentDesc.setFocusableInTouchMode(true);

        setLayoutColor();
        // Runs after databaseManager and the media list exist, and it ends by starting the async
        // load that fills the rest of the screen.
        getDataFromIntent();
    }

    private void setLayoutColor(){
        tvNoMedia.setTextColor(ContextCompat.getColor(this, R.color.color_button));
    }

    /**
     * Reads the caller's extras; every comment-related key is read only when
     * "templateIdOrSectionItemId" is present, while isEdit is read in any case. The template extra
     * is read before "MediaDetails" on purpose, because setMedia recomputes the location from the
     * template's flags. Missing position extras default to 0.
     */
    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("templateIdOrSectionItemId")) {
                if (extras.containsKey("itemComment"))
                    itemComment = (Item_Comment) extras.getSerializable("itemComment");
                if (extras.containsKey("inspection_template"))
                    inspectionTemplate = (Inspection_Templates) extras.getSerializable("inspection_template");
                if (extras.containsKey("templateSection"))
                    templateSection = (Template_Section) extras.getSerializable("templateSection");
                if (extras.containsKey("MediaDetails")) {
                    // The extra is cast unchecked to a list of MediaModel. setMedia is called
                    // without an adapter refresh because the adapter is created later in the load
                    // callback.
                    List<MediaModel> mMediaSelectedList = (List<MediaModel>) extras.getSerializable("MediaDetails");
                    if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty())
                        setMedia((ArrayList<MediaModel>) mMediaSelectedList, false);
                }
                if (extras.containsKey("sectionItem"))
                    sectionItem = (Template_Section_Item) extras.getSerializable("sectionItem");
                if (extras.containsKey("parent_id"))
                    parentId = extras.getLong("parent_id");
                if (extras.containsKey("OldItemComment")) {
                    Item_Comment oldItemComment = (Item_Comment) extras.getSerializable("OldItemComment");
                    if (oldItemComment != null) {
                        // Only the old comment's id is kept, and it links the new comment to the
                        // earlier inspection's comment when it is saved.
                        reinspectMainCommentId = oldItemComment.getItem_comment_id();
                    }
                }
                parentPosition = extras.getInt("parentPosition", 0);
                itemPosition = extras.getInt("itemPosition", 0);
                currentIndex = extras.getInt("currentIndex", 0);

                templateIdOrSectionItemId = extras.getLong("templateIdOrSectionItemId");
                optionIdEnum = (EnumConstant.TemplateDetailOptionIdEnum) extras.getSerializable("OptionId");
            }
            isEdit = extras.getBoolean("isEdit", false);
        }
        // These visibilities depend only on the section item and the stored preference, so they
        // are set before the async load finishes.
        manageMediaVisibility();
        managePreviousLocationVisibility();
        getDataFromDB();
    }

    /**
     * The callback stores the template lists and the loaded comment, merges the media, then builds
     * the selection view models before setupLayout and setAdapter render them. That order matters
     * because setupLayout reads the view models and, in edit mode, rebuilds the display list that
     * setAdapter shows.
     */
    private void getDataFromDB() {
        new GetAssociatedSectionColumnSummaryTask(this, databaseManager, inspectionTemplate, sectionItem, itemComment,
                isEdit, (itemCommentResult, itemCommentMediaList, templatePriorityList, templateSummaryList, commonSelectedSummaryList, templateRecommendationList, commonSelectedRecommendationList) -> {
            this.templatePriorityList = templatePriorityList;
            this.templateSummaryList = templateSummaryList;
            this.templateRecommendationList = templateRecommendationList;
            this.itemComment = itemCommentResult;

            // Loaded media come first and media from the intent are appended with sort orders that
            // continue the sequence. For example, 3 loaded rows followed by 2 intent rows give the
            // intent rows sort orders 4 and 5, because each one takes the list size plus one just
            // before being added.
            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                // The task's list is copied into a new ArrayList so appending the intent media
                // does not change the list the task passed in.
                List<Item_Comment_Media> makeModifiableMutableList = new ArrayList<>(itemCommentMediaList);
                if (this.itemCommentMediaList != null && !this.itemCommentMediaList.isEmpty()) {
                    for (Item_Comment_Media intentMedia : this.itemCommentMediaList) {
                        intentMedia.setSort_order(makeModifiableMutableList.size() + 1);
                        makeModifiableMutableList.add(intentMedia);
                    }
                }

                // When the load returns no media, this branch is skipped and the intent rows from
                // setMedia stay as they are with their own orders starting at 1.
                this.itemCommentMediaList = new ArrayList<>();
                if (!makeModifiableMutableList.isEmpty())
                    this.itemCommentMediaList.addAll(makeModifiableMutableList);
            }

            // In add mode with no comment the priority stays 0.
            if (this.itemComment != null)
                priority = this.itemComment.getPriority();
            setSelectedPriority();
            setSelectedSummary(commonSelectedSummaryList);
            setSelectedRecommendation(commonSelectedRecommendationList);
            setupLayout();
            setAdapter();
        }).execute();
    }

    /**
     * Sets the labels and then splits into edit and add modes. Both paths end by refreshing the
     * library checkbox, the three selection fields and their row visibility.
     */
    private void setupLayout() {
        tilCommentTitle.setHint(getString(R.string.text_title_dynamic_name, commentDynamicName));
        tilCommentDesc.setHint(getString(R.string.text_description_dynamic_name, commentDynamicName));
        tvMediaLabel.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo));
        etCommentCategories.setHint(getString(R.string.text_select_category));

        if (isEdit) {
            // This hides the library checkbox, but isLibraryOptionCheckBoxVisible runs after the
            // branch and sets the final visibility in both modes.
            cbAddToLibrary.setVisibility(View.GONE);
            tvDialogTitle.setText(getString(R.string.text_edit_dynamic_name, commentDynamicName));
            btnCreate.setText(getString(R.string.text_update));
            if (itemComment != null) {
                etCommentTitle.setText(itemComment.getTitle().trim());
                etCommentDesc.setText(itemComment.getComment_text().trim());
                cbAddToLibrary.setChecked(dataTypeUtil.intToBoolean(itemComment.getIs_include_in_library()));
                // A blank stored location is shown as "-", which every reader of tvLocation treats
                // as empty.
                if (itemComment.getLocation() != null && !itemComment.getLocation().trim().isEmpty()) {
                    tvLocation.setText(itemComment.getLocation().trim());
                } else {
                    tvLocation.setText("-");
                }
            }
            // Rebuilds the display list from the merged database rows so the two media lists line
            // up by index in edit mode.
            prepareMediaList();
            cbAddToLibrary.setText(getString(R.string.text_update_comment_in_main_library, commentDynamicName));
        } else {
            btnCreate.setText(getString(R.string.text_create));
            cbAddToLibrary.setText(getString(R.string.text_add_comment_in_main_library, commentDynamicName));

            // At this point the location may already hold text derived from intent media by
            // setMedia; "-" counts as empty.
            String commentLocation = "";
            if (!tvLocation.getText().toString().trim().equals("-")) {
                commentLocation = tvLocation.getText().toString().trim();
            }

            // For room-by-room templates that include the section name in the comment location,
            // inspection and limitation items get the section title as a prefix. For example,
            // section "Kitchen" with an existing location "North wall" shows "Kitchen North wall",
            // and with no existing location it shows just "Kitchen".
            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                    && inspectionTemplate.getIs_include_section_name_as_comment_location() == 1 && templateSection != null && sectionItem != null
                    && (sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) || sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()))) {
                if (commentLocation != null && !commentLocation.isEmpty()) {
                    tvLocation.setText(templateSection.getTitle() + " " + commentLocation);
                } else {
                    tvLocation.setText(templateSection.getTitle());
                }
            } else {
                // Outside that case, an existing location from media is kept and only an empty one
                // becomes "-".
                if (commentLocation == null || commentLocation.isEmpty()) {
                    tvLocation.setText("-");
                }
            }
        }
        if (isLibraryOptionCheckBoxVisible()) {
            cbAddToLibrary.setVisibility(View.VISIBLE);
        } else {
            cbAddToLibrary.setVisibility(View.GONE);
        }
        setPriority();
        setSummary();
        setRecommendation();
        managePrioritySummaryAndRecommendationVisibility();
    }

    /**
     * The section photo storage icon is shown only for section-standard, limitation,
     * important-information and inspection items; any other type, or no section item, hides it.
     */
    void manageMediaVisibility() {
        if (sectionItem != null && (sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()) ||
                sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) ||
                sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) ||
                sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()))) {
            ivChooseMediaFromPhotoStorage.setVisibility(View.VISIBLE);
        } else {
            ivChooseMediaFromPhotoStorage.setVisibility(View.GONE);
        }
    }

    /**
     * Priority and summary rows appear for limitation, important-information and inspection items.
     * The recommendation row also needs the template's recommendation flag to be set, and every
     * other case hides all three rows.
     */
    private void managePrioritySummaryAndRecommendationVisibility() {
        if (sectionItem != null && (sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) ||
                sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) ||
                sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()))) {
            llPriority.setVisibility(View.VISIBLE);
            llSummary.setVisibility(View.VISIBLE);
            if (inspectionTemplate != null &&
                    dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                llRecommendation.setVisibility(View.VISIBLE);
            } else {
                llRecommendation.setVisibility(View.GONE);
            }
        } else{
            llPriority.setVisibility(View.GONE);
            llSummary.setVisibility(View.GONE);
            llRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the comment's saved priority in the template list, matching the server id when it
     * is non-zero or the local row id when the app id is non-zero. Only the first match is kept,
     * so at most one priority starts checked. The view model holds the full template list plus
     * this checked list and is what the priority dialog edits.
     */
    private void setSelectedPriority() {
        List<Template_Priority> checkedPriorityList = new ArrayList<>();
        if (itemComment != null && (itemComment.getTemplate_priority_id() != 0 || itemComment.getTemplate_priority_app_id() != 0) && templatePriorityList != null) {
            java8.util.Optional<Template_Priority> sectionItemCommentPriorityViewModel =
                    StreamSupport.stream(templatePriorityList)
                            .filter(selectedItem -> ((itemComment.getTemplate_priority_id() != 0 && selectedItem.getTemplate_priority_id().equals(itemComment.getTemplate_priority_id())) ||
                                    (itemComment.getTemplate_priority_app_id() != 0 && selectedItem.getId().equals(itemComment.getTemplate_priority_app_id())))).findFirst();
            if (sectionItemCommentPriorityViewModel.isPresent())
                checkedPriorityList.add(sectionItemCommentPriorityViewModel.get());
        }
        sectionItemCommentPriorityViewModel = new SectionItemCommentPriorityViewModel(0, false, SectionItemViewModel.cellType.commentPriority,
                sectionItem, itemComment, templatePriorityList, checkedPriorityList,
                null);
        setPriority();
    }

    /**
     * Joins the titles of the checked priorities with ", " into the read-only field. For example,
     * checked "High" and "Safety" give "High, Safety", and no selection or no view model gives an
     * empty field.
     */
    private void setPriority() {
        StringBuilder priority = new StringBuilder();
        if (sectionItemCommentPriorityViewModel != null) {
            List<Template_Priority> checkedPriorityList = sectionItemCommentPriorityViewModel.getCheckedPriorityList();
            if (checkedPriorityList != null && !checkedPriorityList.isEmpty()) {
                for (Template_Priority selectedItem : checkedPriorityList) {
                    if (priority.length() > 0) {
                        priority.append(", ");
                        priority.append(selectedItem.getTitle());
                    } else {
                        priority.append(selectedItem.getTitle());
                    }
                }
            }
        }
        etPriority.setText(priority.toString());
    }

    /**
     * Wraps the template summaries and the comment's selected summaries in the view model shared
     * with the summary dialog. No text is set here; setSummary does that when setupLayout runs.
     */
    private void setSelectedSummary(List<Item_Comment_Summary> selectedSummary) {
        sectionItemCommentSummaryViewModel = new SectionItemCommentSummaryViewModel
                (0, false, null, sectionItem,
                        itemComment, selectedSummary,
                        templateSummaryList, selectedSummary, null);
    }

    /**
     * Same as the summary case, for recommendations and the recommendation dialog.
     */
    private void setSelectedRecommendation(List<Item_Comment_Recommendation> selectedRecommendation) {
        sectionItemCommentRecommendationViewModel = new SectionItemCommentRecommendationViewModel
                (0, false, null, sectionItem,
                        itemComment, selectedRecommendation,
                        templateRecommendationList, selectedRecommendation, null);
    }

    /**
     * The outer loop runs over the template list and the inner loop over the selections, so titles
     * appear in template order, not in the order they were picked. Each selection matches by
     * server id when that is non-zero, otherwise by local app id. For example, a template list [A,
     * B, C] with selections for C and A yields "A, C", and a selection that matches no template
     * adds nothing.
     */
    private void setSummary() {
        StringBuilder summary = new StringBuilder();
        if (sectionItemCommentSummaryViewModel != null) {
            for (Template_Summary selectedItem : sectionItemCommentSummaryViewModel.getTemplateSummaryList()) {
                for (Item_Comment_Summary selectedValue : sectionItemCommentSummaryViewModel.getCheckedSummaryList()) {
                    if (selectedValue.getTemplate_summary_id() != 0) {
                        if (selectedValue.getTemplate_summary_id().equals(selectedItem.getTemplate_summary_id())) {
                            if (summary.length() > 0) {
                                summary.append(", ");
                                summary.append(selectedItem.getTitle());
                            } else {
                                summary.append(selectedItem.getTitle());
                            }
                        }
                    } else {
                        if (selectedValue.getTemplate_summary_app_id().equals(selectedItem.getId())) {
                            if (summary.length() > 0) {
                                summary.append(", ");
                                summary.append(selectedItem.getTitle());
                            } else {
                                summary.append(selectedItem.getTitle());
                            }
                        }
                    }

                }
            }
        }
        etSummary.setText(summary.toString());
    }

    /**
     * Works like setSummary, except that for a view model of type OldItemComment a non-zero server
     * id is compared with each template recommendation's reinspect main id instead of its own id.
     * This lets selections stored against the previous inspection's recommendations still resolve
     * to titles here.
     */
    private void setRecommendation() {
        StringBuilder recommendation = new StringBuilder();
        if (sectionItemCommentRecommendationViewModel != null) {
            for (Template_Recommendation selectedItem : sectionItemCommentRecommendationViewModel.getTemplateRecommendationList()) {
                for (Item_Comment_Recommendation selectedValue : sectionItemCommentRecommendationViewModel.getCheckedRecommendationList()) {
                    if (selectedValue.getTemplate_recommendation_id() != 0) {
                        if (sectionItemCommentRecommendationViewModel.getItemCommentTypeEnum() == EnumConstant.ItemCommentTypeEnum.OldItemComment) {
                            if (selectedValue.getTemplate_recommendation_id().equals(selectedItem.getReinspect_main_template_recommendation_id())) {
                                if (recommendation.length() > 0) {
                                    recommendation.append(", ");
                                    recommendation.append(selectedItem.getTitle());
                                } else {
                                    recommendation.append(selectedItem.getTitle());
                                }
                            }
                        } else {
                            if (selectedValue.getTemplate_recommendation_id().equals(selectedItem.getTemplate_recommendation_id())) {
                                if (recommendation.length() > 0) {
                                    recommendation.append(", ");
                                    recommendation.append(selectedItem.getTitle());
                                } else {
                                    recommendation.append(selectedItem.getTitle());
                                }
                            }
                        }
                    } else {
                        if (selectedValue.getTemplate_recommendation_app_id().equals(selectedItem.getId())) {
                            if (recommendation.length() > 0) {
                                recommendation.append(", ");
                                recommendation.append(selectedItem.getTitle());
                            } else {
                                recommendation.append(selectedItem.getTitle());
                            }
                        }
                    }

                }
            }
        }
        etRecommendation.setText(recommendation.toString());
    }

    /**
     * Visible only with edit permission for the inspection protocol, an option other than the back
     * page, and a non-zero parent. When editing an existing comment, the comment must also have a
     * multiple-comment counter of at most 1 and no matching global text in the database. A new
     * comment passes once the first three conditions hold.
     */
    private boolean isLibraryOptionCheckBoxVisible() {
        if (dataTypeUtil.isEditPermissionAllowed(EnumConstant.UserPermissionEnum.InspectionProtocol) &&
                optionIdEnum.getId() != EnumConstant.TemplateDetailOptionIdEnum.backPage.getId() && parentId != 0) {
            if (isEdit && itemComment != null) {
                return itemComment.getMultiple_comment_counter() <= 1 && !databaseManager.isExistCommentGlobalText(itemComment);
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Rebuilds the display list from the database rows, one model per row in the same order, so
     * indexes match. A row counts as not uploaded only when it has no saved id (id 0 or less) and
     * its upload-required flag is 1. For example, id 0 with flag 1 is not uploaded, while id 15 is
     * treated as uploaded whatever its flag.
     */
    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty())
            for (Item_Comment_Media mItemCommentMedia : itemCommentMediaList) {
                MediaModel selectedVideoModel = new MediaModel();
                selectedVideoModel.setMediaType(mItemCommentMedia.getMedia_type());
                selectedVideoModel.setMedia_url(mItemCommentMedia.getMedia_url());
                selectedVideoModel.setMedia_thumbnail_url(mItemCommentMedia.getMedia_thumbnail_url());
                selectedVideoModel.setLabel(mItemCommentMedia.getLabel());
                selectedVideoModel.setLocation(mItemCommentMedia.getLocation());
                boolean isUploaded = true;
                if (mItemCommentMedia.getItem_comment_media_id() <= 0 && mItemCommentMedia.getUpload_required().equals(1))
                    isUploaded = false;

                selectedVideoModel.setIsUploaded(isUploaded);
                // Reattaches the section-media record the row came from, if any, so later edits
                // keep that link.
                Section_Media mSectionMedia = databaseManager.getSectionMediaByItemCommentMedia(mItemCommentMedia);
                if (mSectionMedia != null)
                    selectedVideoModel.setSectionMedia(mSectionMedia);
                mMediaArrayList.add(selectedVideoModel);
            }
    }

    /**
     * Each model is paired with its current index as its item id, and a fresh adapter is built on
     * every call. The layout manager and drag settings are applied only the first time, when no
     * adapter is attached yet. The drag listener is registered again with each rebuild.
     */
    public void setAdapter() {
        handleEmptyList();
        ArrayList<Pair<Long, MediaModel>> mediaList = new ArrayList<>();
        for (int i = 0; i < mMediaArrayList.size(); i++) {
            mediaList.add(new Pair<>((long) i, mMediaArrayList.get(i)));
        }
        if (rv_media_swipe.getAdapter() == null) {
            rv_media_swipe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rv_media_swipe.setCanDragHorizontally(true);
            rv_media_swipe.setDragEnabled(true);
        }
        mediaAdapter = new DraggableMediaItemAdapter(this, this,
                true, true, false, R.id.rl_header, true, false);
        mediaAdapter.setOnItemClickListener(this);
        rv_media_swipe.setAdapter(mediaAdapter, false);
        mediaAdapter.doRefresh(mediaList);
        setDragListListener();
    }

    private void setDragListListener() {
        rv_media_swipe.setDragListListener(new DragListView.DragListListener() {
            @Override
            public void onItemDragStarted(int position) {
            }

            @Override
            public void onItemDragging(int itemPosition, float x, float y) {
            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // Dropping an item where it started changes nothing, so both lists and the sort
                // orders stay untouched.
                if (fromPosition != toPosition) {
                    setMediaSortOrder(fromPosition, toPosition);
                }
            }
        });
    }

    public void handleEmptyList() {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            tvNoMedia.setVisibility(View.GONE);
        } else {
            tvNoMedia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renumbers the rows from the deleted index to the last index with 1-based sort orders and
     * marks them modified so the edit task saves the new order. For example, after deleting index
     * 1 of 4 rows, rows 1 and 2 get orders 2 and 3. After deleting the last row the start is past
     * the end and nothing changes.
     */
    private void changeMediaSortOrderAfterDeletingMedia(int fromPosition, int toPosition) {
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                for (int i = fromPosition; i <= toPosition; i++) {
                    itemCommentMediaList.get(i).setSort_order(i+1);
                    itemCommentMediaList.get(i).setIs_modified(1);
                }
        }
    }

    /**
     * Moves the dragged entry by a chain of adjacent swaps, which shifts the entries in between by
     * one place. For example, moving from 0 to 2 in [A, B, C, D] gives [B, A, C, D] and then [B,
     * C, A, D]. The same swaps are applied to the display list so the two lists stay
     * index-aligned, and the display list is moved only when the row list is non-empty.
     */
    private void setMediaSortOrder(int fromPosition, int toPosition) {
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
            if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mMediaArrayList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mMediaArrayList, i, i - 1);
                    }
                }
            }
            // The range is put in ascending order so one loop can renumber it either way. For
            // example, a drag from 3 to 1 renumbers indexes 1 to 3 as 2, 3 and 4 and flags them
            // modified.
            int temp;
            if (fromPosition > toPosition) {
                temp = toPosition;
                toPosition = fromPosition;
                fromPosition = temp;
            }
            for (int i = fromPosition; i <= toPosition; i++) {
                itemCommentMediaList.get(i).setSort_order(i+1);
                itemCommentMediaList.get(i).setIs_modified(1);
            }
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * While a finger is on the media strip the parent may not intercept touches, so a vertical
     * scroll container does not steal a horizontal drag. The block is lifted on ACTION_UP, and
     * returning false lets the list still handle the event itself.
     */
    @OnTouch(R.id.rv_media_swipe)
    public boolean onTouchEvent(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * The sticky event carries the priority view model to the dialog and is posted before the
     * dialog starts, so it is already waiting when the dialog subscribes. With no template
     * priorities a toast is shown instead of the dialog.
     */
    @OnClick(R.id.ll_priority)
    public void onPriorityClick() {
        if (sectionItemCommentPriorityViewModel != null && sectionItemCommentPriorityViewModel.getTemplatePriorityList() != null && !sectionItemCommentPriorityViewModel.getTemplatePriorityList().isEmpty()) {
            Intent intent = new Intent(this, CommentPriorityDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(sectionItemCommentPriorityViewModel, inspectionTemplate, true));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
        }

    }

    /**
     * Same handoff as for priority, but the event carries only the template id alongside the
     * summary view model.
     */
    @OnClick(R.id.ll_summary)
    public void onSummaryClick() {
        if (sectionItemCommentSummaryViewModel != null && sectionItemCommentSummaryViewModel.getTemplateSummaryList() != null && !sectionItemCommentSummaryViewModel.getTemplateSummaryList().isEmpty()) {
            Intent intent = new Intent(this, CommentSummaryDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(sectionItemCommentSummaryViewModel, inspectionTemplate.getInspection_template_id(), true));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
        }

    }

    @OnClick(R.id.ll_recommendation)
    public void onRecommendationClick() {
        // Opens the dialog only when the template has recommendations; otherwise a toast explains
        // that none were found.
        if (sectionItemCommentRecommendationViewModel != null && sectionItemCommentRecommendationViewModel.getTemplateRecommendationList() != null && !sectionItemCommentRecommendationViewModel.getTemplateRecommendationList().isEmpty()) {
            Intent intent = new Intent(this, CommentRecommendationDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(sectionItemCommentRecommendationViewModel, inspectionTemplate.getInspection_template_id(), true));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_recommendation_found));
        }

    }

    /**
     * Dispatches on the request code, and most branches act only on RESULT_OK. Any unmatched code
     * falls through to handleMediaPickerResult, which in turn acts only on the media picker code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Media that come back from the image editor or the video and 360 editor are appended to
        // both lists, and the strip is refreshed.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mMediaSelectedList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mMediaSelectedList != null) {
                    setMedia(mMediaSelectedList, true);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mediaList != null) {
                    setMedia(mediaList, true);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_EDIT_MEDIA) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaDetails")) {
                ArrayList<MediaModel> mediaDetails = (ArrayList<MediaModel>) bundle.getSerializable("MediaDetails");
                String location = bundle.getString("location");
                tvLocation.setText(location);
                if (mediaDetails != null) {
                    mMediaArrayList = mediaDetails;
                    // An empty argument means nothing was deleted, so the location is rebuilt from
                    // the text just returned plus the media locations.
                    setCommentLocationUsingMediaLocation("");
                }
            }
            setAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY && resultCode == RESULT_OK) {
            setPriority();
            if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) && sectionItemCommentPriorityViewModel != null &&
                    sectionItemCommentPriorityViewModel.getCheckedPriorityList() != null && !sectionItemCommentPriorityViewModel.getCheckedPriorityList().isEmpty()) {
                List<Long> priorityIdsList = StreamSupport.stream(sectionItemCommentPriorityViewModel.getCheckedPriorityList()).map(Template_Priority::getTemplate_priority_id).collect(Collectors.toList());
                List<Template_Summary> templateSummaryList = databaseManager.getTemplateSummaryByTemplatePriorityIds(priorityIdsList);
                List<Item_Comment_Summary> selectedSummaryList = new ArrayList<>();
                if (templateSummaryList != null && !templateSummaryList.isEmpty()) {
                    for (Template_Summary templateSummary : templateSummaryList) {
                        Item_Comment_Summary mItemCommentSummary = new Item_Comment_Summary();
                        mItemCommentSummary.setTemplate_summary_app_id(templateSummary.getId());
                        mItemCommentSummary.setTemplate_summary_id(templateSummary.getTemplate_summary_id());
                        selectedSummaryList.add(mItemCommentSummary);
                    }
                }
                sectionItemCommentSummaryViewModel.setCheckedSummaryList(selectedSummaryList);
                setSummary();
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY && resultCode == RESULT_OK) {
            setSummary();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION && resultCode == RESULT_OK) {
            setRecommendation();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                String location = bundle.getString("MediaCaptionOrLocation").trim();
                if (!location.trim().isEmpty()) {
                    tvLocation.setText(location);
                } else {
                    tvLocation.setText("-");
                }
                setPreviousCommentLocationToPreference(location);
            }
            managePreviousLocationVisibility();
        } else {
            handleMediaPickerResult(requestCode, resultCode, data);
        }

    }

    /**
     * Saves under the same preference key that onPreviousLocationClick and
     * managePreviousLocationVisibility read; an empty value is not saved, so the last non-empty
     * location is kept.
     */
    private void setPreviousCommentLocationToPreference(String location) {
        if (location != null && !location.isEmpty())
            SharedPreference.getInstance().setStringInPref("PreviousMediaLocation", location);
    }

    /**
     * Opens the media editor with the full display list and the tapped index, plus the location
     * with "-" removed and the first checked priority. The edited list comes back under the
     * edit-media request code.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String commentLocation = "";
        if (!tvLocation.getText().toString().trim().equals("-")) {
            commentLocation = tvLocation.getText().toString().trim();
        }

        Intent intent = new Intent(this, CommentMediaEditActivity.class);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", itemComment);
        intent.putExtra("MediaDetails", mMediaArrayList);
        intent.putExtra("position", position);
        intent.putExtra("location", commentLocation);
        intent.putExtra("isFromAddOrEditComment", true);
        intent.putExtra("Template_Priority", getSelectedCommentPriority());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_MEDIA);
    }

    /**
     * Removes the same index from both lists and keeps the removed media's location so it can be
     * pruned from the comment location. Rows after the removed one are renumbered; for example,
     * deleting index 1 of 4 leaves 3 rows, and indexes 1 and 2 get orders 2 and 3.
     */
    @Override
    public void onDeleteItemClick(int position) {
        String commentLocation = "";
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            commentLocation = mMediaArrayList.get(position).getLocation();
            this.mMediaArrayList.remove(position);
        }
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            this.itemCommentMediaList.remove(position);
            changeMediaSortOrderAfterDeletingMedia(position,itemCommentMediaList.size() - 1);
        }
        setCommentLocationUsingMediaLocation(commentLocation);
        setAdapter();
    }

    @OnClick(R.id.ll_add_media)
    public void onAddMediaClicked() {
        setMediaPickerDialog();
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        onBackPressed();
    }

    /**
     * Edit mode copies the form into the existing comment before the update task reads it. Add
     * mode resolves the priority ids and the category first, because addItemCommentInDB passes
     * those fields to the insert task.
     */
    @OnClick(R.id.btn_create)
    public void onViewClicked() {
        if (isValid()) {
            if (isEdit) {
                setItemCommentDetails();
                updateItemCommentInDB();
            } else {
                getSelectedPriority();
                getCommentCategory();
                addItemCommentInDB();
            }
        }
    }

    /**
     * The form is rejected only when validateEmptyEditText returns true for both the title and the
     * description. In that case a toast asks for a description and focus moves to that field.
     */
    public boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etCommentTitle)
                && ValidationUtil.validateEmptyEditText(etCommentDesc)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_comment_description, commentDynamicName.toLowerCase()));
            ValidationUtil.requestFocus(this, etCommentDesc);
            return false;
        }
        return true;
    }

    /**
     * Passes the trimmed form text, the location with "-" removed, both media lists' display side,
     * the checked summaries and recommendations, the library choice and the category to the insert
     * task. On success the new comment and the section item are returned to the caller; on failure
     * the activity stays open.
     */
    private void addItemCommentInDB() {
        String commentLocation = "";
        if (!tvLocation.getText().toString().trim().equals("-")) {
            commentLocation = tvLocation.getText().toString().trim();
        }


        new AddItemCommentTask(this, databaseManager, sectionItem, etCommentTitle.getText().toString().trim(),
                etCommentDesc.getText().toString().trim(), Long.valueOf(optionIdEnum.getId()), priority, reinspectMainCommentId, templateIdOrSectionItemId,
                templatePriorityId, templatePriorityAppId, mMediaArrayList, sectionItemCommentSummaryViewModel != null ? sectionItemCommentSummaryViewModel.getCheckedSummaryList() : null, sectionItemCommentRecommendationViewModel != null ? sectionItemCommentRecommendationViewModel.getCheckedRecommendationList() : null, cbAddToLibrary.isChecked(),
                selectedCategoryComment, parentId, inspectionTemplate, commentLocation, false, true, new AddItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Item_Comment mItemComment) {
                Intent intent = new Intent();
                intent.putExtra("sectionItem", sectionItem);
                intent.putExtra("itemComment", mItemComment);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * Sends the comment already updated by setItemCommentDetails together with the media rows. On
     * success the comment and the caller's positions are returned so the matching row can be
     * refreshed.
     */
    private void updateItemCommentInDB() {
        EditItemCommentTask updateItemCommentTask = new EditItemCommentTask(this, databaseManager, itemComment, inspectionTemplate,
                itemCommentMediaList, sectionItemCommentSummaryViewModel != null ? sectionItemCommentSummaryViewModel.getCheckedSummaryList() : null, sectionItemCommentRecommendationViewModel != null ? sectionItemCommentRecommendationViewModel.getCheckedRecommendationList() : null,
                cbAddToLibrary.isChecked(), new EditItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent();
                intent.putExtra("itemComment", itemComment);
                intent.putExtra("itemPosition", itemPosition);
                intent.putExtra("currentIndex", currentIndex);
                intent.putExtra("sectionItem", sectionItem);

                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed() {
            }
        });
        updateItemCommentTask.execute();
    }

    /**
     * The formatted text is set to the same plain description, and "-" is saved as an empty
     * location. The priority ids and media edits are copied only when a comment is loaded.
     */
    private void setItemCommentDetails() {
        if (itemComment != null) {
            itemComment.setTitle(etCommentTitle.getText().toString().trim());
            itemComment.setComment_text(etCommentDesc.getText().toString().trim());
            itemComment.setFormating_comment_text(etCommentDesc.getText().toString().trim());
            itemComment.setIs_include_in_library(cbAddToLibrary.isChecked() ? 1 : 0);

            String commentLocation = "";
            if (!tvLocation.getText().toString().trim().equals("-")) {
                commentLocation = tvLocation.getText().toString().trim();
            }
            itemComment.setLocation(commentLocation);

            getSelectedPriority();
            prepareItemCommentMedia();
        }
    }

    /**
     * Only the first checked priority is used, storing both its server id and its local id. In
     * edit mode the comment receives these ids even when nothing is checked, in which case they
     * are whatever the fields already hold, 0 at first.
     */
    private void getSelectedPriority() {
        if (sectionItemCommentPriorityViewModel != null) {
            List<Template_Priority> selectedPriorityList = sectionItemCommentPriorityViewModel.getCheckedPriorityList();
            if (selectedPriorityList != null && !selectedPriorityList.isEmpty()) {
                Template_Priority selectedPriority = selectedPriorityList.get(0);
                if (selectedPriority != null) {
                    templatePriorityId = selectedPriority.getTemplate_priority_id();
                    templatePriorityAppId = selectedPriority.getId();
                }
            }

            if (itemComment != null) {
                itemComment.setTemplate_priority_id(templatePriorityId);
                itemComment.setTemplate_priority_app_id(templatePriorityAppId);
            }
        }
    }

    /**
     * Walks the display list by index and updates the row at the same index, so both lists must be
     * aligned and the row list at least as long. Only models flagged as modified are copied. URLs
     * and the upload flag are replaced only for media that were edited and not yet uploaded, so
     * uploaded files keep their stored URLs.
     */
    private void prepareItemCommentMedia() {
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty() && mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            for (int index = 0; index < mMediaArrayList.size(); index++) {
                MediaModel mediaModel = mMediaArrayList.get(index);
                Item_Comment_Media mItemCommentMedia=itemCommentMediaList.get(index);
                if (mediaModel != null && mItemCommentMedia != null && mediaModel.isModified() == 1) {
                    mItemCommentMedia.setLabel(mediaModel.getLabel());
                    mItemCommentMedia.setLocation(mediaModel.getLocation());
                    if (mediaModel.isEdited() && !mediaModel.isUploaded()) {
                        mItemCommentMedia.setMedia_url(mediaModel.getMedia_url());
                        mItemCommentMedia.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
                        mItemCommentMedia.setUpload_required(DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(mediaModel.isUploaded()));
                    }
                    mItemCommentMedia.setIs_modified(mediaModel.isModified());
                }
            }
        }
    }

    /**
     * Acts only when the "add new category" box is checked and a name is typed. A name that
     * matches an existing category ignoring case reuses that category; for example, typing "roof"
     * when "Roof" exists selects "Roof". Otherwise a new model with ids 0 marks a category that
     * does not exist yet.
     */
    private void getCommentCategory() {
        if (cbAddNewCategory.isChecked() && !ValidationUtil.validateEmptyEditText(etAddNewCategory)) {
            java8.util.Optional<CommentCategoriesViewModel> isCategoryExist =
                    StreamSupport.stream(commentCategoriesViewModelList)
                            .filter(selectedCategory -> selectedCategory.getCategory_name().equalsIgnoreCase(etAddNewCategory.getText().toString().trim())).findFirst();

            if (isCategoryExist.isPresent()) {
                selectedCategoryComment = isCategoryExist.get();
            } else {
                selectedCategoryComment = new CommentCategoriesViewModel();
                selectedCategoryComment.setCategory_app_id(0L);
                selectedCategoryComment.setCategory_id(0L);
                selectedCategoryComment.setCategory_name(etAddNewCategory.getText().toString().trim());
            }
        }
    }

    /**
     * Returns the caller's three positions with RESULT_OK and no comment, then closes the
     * activity.
     */
    public void setIntentForResult() {
        Intent intent = new Intent();
        intent.putExtra("parentPosition", parentPosition);
        intent.putExtra("itemPosition", itemPosition);
        intent.putExtra("currentIndex", currentIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The popup labels come from one of two string arrays chosen by item type, and the selected
     * index maps to the actions: 0 take photo, 1 pick photos, 2 record video, 3 pick video, 4
     * section photo storage. Index 4 starts its own activity and leaves options null, so the media
     * picker opens only for indexes 0 to 3.
     */
    public void setMediaPickerDialog() {
        String[] mediaOption;
        if (sectionItem != null && (sectionItem.getItem_type_id().equals(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId())) ||
                sectionItem.getItem_type_id().equals(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.Limitation.getId())) ||
                sectionItem.getItem_type_id().equals(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) ||
                sectionItem.getItem_type_id().equals(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())))) {
            mediaOption = getResources().getStringArray(R.array.inspection_item_media_picker);
        } else {
            mediaOption = getResources().getStringArray(R.array.media_picker);
        }

        builder = new MediaOptions.Builder();
        options = null;
        new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position -> {
            switch (position) {
                case 0:
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                case 1:
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case 2:
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case 3:
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case 4:
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("item_comment_media", (Serializable) itemCommentMediaList);
                    intent.putExtra("isFromAddComment", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
                default:
                    break;
            }
            if (options != null)
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
        }).mediaOption(mediaOption);
    }


    @OnClick({R.id.iv_add_photo, R.id.iv_choose_photo, R.id.iv_choose_video, R.id.iv_add_video, R.id.iv_choose_media_from_photo_storage})
    void onViewClick(View view) {
        // Each media icon maps to one picker option, and the photo storage icon is visible only
        // for the item types set in manageMediaVisibility.
        switch (view.getId()) {
            case R.id.iv_add_photo:
                setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
                break;
            case R.id.iv_choose_photo:
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
                break;
            case R.id.iv_add_video:
                setMediaPicker(EnumConstant.MediaPickerOption.recordVideo);
                break;
            case R.id.iv_choose_video:
                setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo);
                break;
            case R.id.iv_choose_media_from_photo_storage:
                setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage);
                break;
        }

    }

    /**
     * Checks internal storage before any capture or selection and shows an insufficient-storage
     * toast instead when the check fails. The choices mirror the popup, with local builder and
     * options. Section storage opens its own picker and returns under a separate request code.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption) {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = null;
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                case takePhoto:
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                case openGallery:
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case recordVideo:
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case chooseVideo:
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case sectionPhotoStorage:
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("item_comment_media", (Serializable) itemCommentMediaList);
                    intent.putExtra("isFromAddComment", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
            }
            if (options != null)
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * The type of the first picked item decides the path for the whole batch. Images are prepared
     * by PrepareMediaModelAndManageRawMedia and then opened in the image editor; if that step
     * fails, models built directly from the picked items are sent instead, so the editor still
     * opens. Both paths return under the media-preview code, which appends the result through
     * setMedia.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            final List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    new PrepareMediaModelAndManageRawMedia(this,mMediaSelectedList,templateSection,inspectionTemplate,true, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                        @Override
                        public void onSuccess(List<MediaModel> mediaModelList) {
                            Intent intent = new Intent(AddCommentDialogActivity.this, EditorActivity.class);
                            intent.putExtra("selectedMediaList", (Serializable) mediaModelList);
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("itemComment", itemComment);
                            intent.putExtra("isCompressImageAllowed", true);
                            intent.putExtra("isFromAddOrEditComment", true);
                            intent.putExtra("Template_Priority", getSelectedCommentPriority());
                            intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                        }

                        @Override
                        public void onFailed() {
                            Intent intent = new Intent(AddCommentDialogActivity.this, EditorActivity.class);
                            intent.putExtra("selectedMediaList", (Serializable) dataTypeUtil.prepareMediaModelList(AddCommentDialogActivity.this,mMediaSelectedList));
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("itemComment", itemComment);
                            intent.putExtra("isCompressImageAllowed", true);
                            intent.putExtra("isFromAddOrEditComment", true);
                            intent.putExtra("Template_Priority", getSelectedCommentPriority());
                            intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                        }
                    }).execute();
                } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    // Videos and 360 images skip the image editor and go as parcelables to the
                    // comment media editor, so the picked list must be an ArrayList of Parcelable
                    // items for this cast.
                    Intent intent = new Intent(this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mMediaSelectedList);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("templateSection", templateSection);

                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    /**
     * Returns the first checked priority, or null when none is checked. It reads the priority view
     * model that the load callback creates.
     */
    private Template_Priority getSelectedCommentPriority(){
        Template_Priority templatePriority = null;
        List<Template_Priority> templatePriorityList = sectionItemCommentPriorityViewModel.getCheckedPriorityList();
        if (templatePriorityList != null && ! templatePriorityList.isEmpty()){
            templatePriority = templatePriorityList.get(0);
        }
        return templatePriority;
    }

    /**
     * Creates a database row for each new model, with id 0 to mark it as not saved yet and sort
     * orders that continue after the existing rows. For example, 2 existing rows plus 3 new ones
     * give orders 3, 4 and 5. Section-media ids are 0 for media that do not come from section
     * storage. The models are appended to the display list in the same order, which keeps the two
     * lists aligned.
     */
    private void setMedia(ArrayList<MediaModel> mMediaSelectedList, boolean isAdapterRefresh) {
        int sortNumber = 0;
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            sortNumber = itemCommentMediaList.size();
        } else {
            itemCommentMediaList = new ArrayList<>();
        }

        for (MediaModel mediaModel : mMediaSelectedList) {
            Item_Comment_Media mItemCommentMedia = new Item_Comment_Media();
            mItemCommentMedia.setItem_comment_media_id(0L);
            mItemCommentMedia.setMedia_type(mediaModel.getMediaType());
            mItemCommentMedia.setMedia_url(mediaModel.getMedia_url());
            mItemCommentMedia.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
            mItemCommentMedia.setLabel(mediaModel.getLabel());
            mItemCommentMedia.setLocation(mediaModel.getLocation());
            mItemCommentMedia.setSort_order(++sortNumber);
            mItemCommentMedia.setSection_media_id(mediaModel.getSectionMedia() != null ? mediaModel.getSectionMedia().getSection_media_id().longValue() : 0L);
            mItemCommentMedia.setSection_media_app_id(mediaModel.getSectionMedia() != null ? mediaModel.getSectionMedia().getId() : 0L);
            mItemCommentMedia.setUpload_required(DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(mediaModel.isUploaded()));
            itemCommentMediaList.add(mItemCommentMedia);
        }

        mMediaArrayList.addAll(mMediaSelectedList);
        if (isAdapterRefresh) {
            setAdapter();
        }
        setCommentLocationUsingMediaLocation("");
    }

    /**
     * Applies only to normal templates that use media locations as the comment location. The
     * current text, minus a deleted media's location, is kept first, and then each media location
     * not already present ignoring case is appended. For example, "Kitchen" with media at "Attic"
     * and "kitchen" becomes "Kitchen, Attic". A deleted location that another remaining media
     * still uses is removed and then added back.
     */
    private void setCommentLocationUsingMediaLocation(String deletedMediaLocation) {
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId()
                && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
            StringBuilder commentLocation = new StringBuilder();
            String currentCommentLocation = tvLocation.getText().toString().trim();
            // "-" is only the placeholder for an empty location
            if (currentCommentLocation.equals("-")) {
                currentCommentLocation = "";
            }

            if (currentCommentLocation != null && !currentCommentLocation.isEmpty()) {
                if (deletedMediaLocation == null || deletedMediaLocation.isEmpty()) {
                    commentLocation.append(currentCommentLocation);
                } else {
                    commentLocation.append(manageCommentLocationWhenDeleteMedia(currentCommentLocation, deletedMediaLocation));
                }
            }

            if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
                for (MediaModel mediaModel : mMediaArrayList) {
                    if (mediaModel.getLocation() != null && !mediaModel.getLocation().isEmpty()) {
                        if (!commentLocation.toString().isEmpty()) {
                            if (!isSameCommentLocationAvailable(commentLocation.toString(), mediaModel.getLocation())) {
                                commentLocation.append(", ");
                                commentLocation.append(mediaModel.getLocation());
                            }
                        } else {
                            commentLocation.append(mediaModel.getLocation());
                        }
                    }
                }
            }

            if (commentLocation.toString() != null && !commentLocation.toString().trim().isEmpty()) {
                tvLocation.setText(commentLocation.toString());
            } else {
                tvLocation.setText("-");
            }
        }
    }

    /**
     * Splits on commas with any surrounding spaces, so "Kitchen , Attic" gives "Kitchen" and
     * "Attic", and matches ignoring case. A location that contains a comma itself is split too, so
     * it is never found as a whole.
     */
    private boolean isSameCommentLocationAvailable(String commentLocationString, String currentLocation) {
        boolean isFound = false;
        List<String> commentLocationList = new ArrayList<String>(Arrays.asList(commentLocationString.split("\\s*,\\s*")));
        for (int index = 0; index < commentLocationList.size(); index++) {
            if (commentLocationList.get(index).equalsIgnoreCase(currentLocation)) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * Removes every entry equal to the deleted location ignoring case and rejoins the rest with ",
     * ". For example, "Kitchen, attic, Attic" without "ATTIC" becomes "Kitchen". If either input
     * is empty, or nothing remains, the result is "".
     */
    private String manageCommentLocationWhenDeleteMedia(String currentCommentLocation, String deletedMediaLocation) {
        StringBuilder commentLocation = new StringBuilder();
        if (currentCommentLocation != null && !currentCommentLocation.isEmpty() && deletedMediaLocation != null && !deletedMediaLocation.isEmpty()) {

            List<String> commentLocationList = new ArrayList<String>(Arrays.asList(currentCommentLocation.split("\\s*,\\s*")));
            Iterator<String> iterator = commentLocationList.iterator();
            while (iterator.hasNext()) {
                String location = iterator.next();
                if (location.equalsIgnoreCase(deletedMediaLocation)) {
                    iterator.remove(); // Use Iterator's remove method
                }
            }

            if (!commentLocationList.isEmpty()) {
                for (int index = 0; index < commentLocationList.size(); index++) {
                    if (!commentLocation.toString().isEmpty()) {
                        commentLocation.append(", ");
                        commentLocation.append(commentLocationList.get(index));
                    } else {
                        commentLocation.append(commentLocationList.get(index));
                    }
                }
            }
        }
        return commentLocation.toString();
    }

    /**
     * Applies only in add mode. The first click that finds the box checked loads the categories,
     * and "add new category" starts checked when there are none, so the user goes straight to
     * typing a name. Unchecking hides all category controls. The flag is set after every click,
     * checked or not, so the lists load only if the box is checked on the first click.
     */
    @OnClick(R.id.cb_add_to_library)
    public void onClickCheckBox() {
        if (!isEdit) {
            if (cbAddToLibrary.isChecked()) {
                if (!isCategoryListPopulated) {
                    prepareCategoryViewModel();
                }
                cbAddNewCategory.setChecked(commentCategoriesViewModelList == null || commentCategoriesViewModelList.isEmpty());
                cbAddNewCategory.setVisibility(View.VISIBLE);
                manageCategoryVisibility();
            } else {
                llCategoryDropdown.setVisibility(View.GONE);
                llAddOtherCategory.setVisibility(View.GONE);
                cbAddNewCategory.setVisibility(View.GONE);
            }
        }
        isCategoryListPopulated = true;
    }

    @OnClick(R.id.cb_add_new_category)
    public void onClickAddOtherCategory() {
        manageCategoryVisibility();
    }

    /**
     * Combines categories used by master library comments, which have server ids only, with those
     * from the category table, which also carry local ids. Duplicate names from the two sources
     * are not merged. The combined list is sorted by name ignoring case and then bound to the
     * dropdown.
     */
    private void prepareCategoryViewModel() {
        commentCategoriesViewModelList = new ArrayList<>();
        List<Item_Comment_Master> commentCategoriesListInMaster = databaseManager.getCategoryListOfMasterItemCommentByOptionIdAndParentId(optionIdEnum.getId(), parentId);
        List<Comment_Categories> commentCategoriesList = databaseManager.getCommentCategoriesByParentId(optionIdEnum.getId(), parentId);

        if (commentCategoriesListInMaster != null && !commentCategoriesListInMaster.isEmpty()) {
            for (Item_Comment_Master itemCommentMaster : commentCategoriesListInMaster) {
                CommentCategoriesViewModel commentCategoriesViewModel = new CommentCategoriesViewModel();
                commentCategoriesViewModel.setCategory_id(itemCommentMaster.getCategory_id());
                commentCategoriesViewModel.setCategory_name(itemCommentMaster.getCategory_name());
                commentCategoriesViewModelList.add(commentCategoriesViewModel);
            }
        }

        if (commentCategoriesList != null && !commentCategoriesList.isEmpty()) {
            for (Comment_Categories commentCategories : commentCategoriesList) {
                CommentCategoriesViewModel commentCategoriesViewModel = new CommentCategoriesViewModel();
                commentCategoriesViewModel.setCategory_app_id(commentCategories.getId());
                commentCategoriesViewModel.setCategory_id(commentCategories.getCategory_id());
                commentCategoriesViewModel.setCategory_name(commentCategories.getCategory_name());
                commentCategoriesViewModelList.add(commentCategoriesViewModel);
            }
        }

        sortListAlphabetically();
        setCategoryDropDown();
    }

    private void sortListAlphabetically() {
        Collections.sort(commentCategoriesViewModelList, (o1, o2) -> o1.getCategory_name().compareToIgnoreCase(o2.getCategory_name()));
    }

    private void setCategoryDropDown() {
        // Picking an entry stores that model as the category for the new comment and shows its
        // name in the field.
        DropdownListUtil dropdownListUtil = new DropdownListUtil(this, etCommentCategories, commentCategoriesViewModelList, position -> {
            selectedCategoryComment = commentCategoriesViewModelList.get(position);
            etCommentCategories.setText(selectedCategoryComment.getCategory_name());
        });
        dropdownListUtil.showDropDown(false);
    }

    /**
     * Exactly one of the dropdown and the new-name input is visible at a time. Switching clears
     * the hidden control's value: the dropdown choice is dropped when typing a new name, and the
     * typed name is cleared when returning to the dropdown, so a stale choice is not saved.
     */
    private void manageCategoryVisibility() {
        if (cbAddNewCategory.isChecked()) {
            llCategoryDropdown.setVisibility(View.GONE);
            llAddOtherCategory.setVisibility(View.VISIBLE);
            selectedCategoryComment = null;
            etCommentCategories.setText("");
        } else {
            llCategoryDropdown.setVisibility(View.VISIBLE);
            llAddOtherCategory.setVisibility(View.GONE);
            etAddNewCategory.setText("");
        }
    }

    /**
     * Builds display models straight from picked items, using the original file path as both the
     * media and the thumbnail URL and marking every model as not uploaded.
     */
    private List<MediaModel> prepareMediaList(List<MediaItem> mSelectedMediaList) {
        List<MediaModel> mediaList = new ArrayList<>();
        if (mSelectedMediaList != null && !mSelectedMediaList.isEmpty()) {
            for (MediaItem mediaItem : mSelectedMediaList) {
                MediaModel selectedVideoModel = new MediaModel();
                String mImage = mediaItem.getPathOrigin(this);
                selectedVideoModel.setMediaType(mediaItem.getType());
                selectedVideoModel.setMedia_url(mImage);
                selectedVideoModel.setMedia_thumbnail_url(mImage);

                selectedVideoModel.setIsUploaded(false);
                mediaList.add(selectedVideoModel);
            }
        }
        return mediaList;
    }

    /**
     * Replaces the location with the stored previous one unless that value is blank or already
     * matches the current text ignoring case.
     */
    @OnClick(R.id.iv_previous_location)
    void onPreviousLocationClick() {
        String previousLocation = SharedPreference.getInstance().getStringFromPref("PreviousMediaLocation", "");
        if (previousLocation != null && !previousLocation.trim().isEmpty() && !previousLocation.trim().equalsIgnoreCase(tvLocation.getText().toString().trim())) {
            tvLocation.setText(previousLocation);
        }
    }

    /**
     * The recall icon is visible only while a non-blank previous location is stored.
     */
    private void managePreviousLocationVisibility() {
        String previousLocation = SharedPreference.getInstance().getStringFromPref("PreviousMediaLocation", "");
        if (previousLocation != null && !previousLocation.trim().isEmpty()) {
            ivPreviousLocation.setVisibility(View.VISIBLE);
        } else {
            ivPreviousLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the location dialog with the current location, with "-" removed. The helper-text
     * source is the section when any of its three collections has text, otherwise the template
     * when any of its collections has text, otherwise neither. The chosen text comes back under
     * the comment-location request code.
     */
    @OnClick(R.id.iv_location_list)
    void onLocationListClick() {
        String location = "";
        if (!tvLocation.getText().toString().trim().equals("-")) {
            location = tvLocation.getText().toString().trim();
        }

        if (templateSection != null && (templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()
                || templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()
                || templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty())) {
            Intent intent = new Intent(this, CaptionDialogActivity.class);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("MediaCaptionOrLocation", location);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
        } else if (inspectionTemplate != null && (inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()
                || inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()
                || inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty())) {
            Intent intent = new Intent(this, CaptionDialogActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("MediaCaptionOrLocation", location);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
        } else {
            Intent intent = new Intent(this, CaptionDialogActivity.class);
            intent.putExtra("MediaCaptionOrLocation", location);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
        }
    }
}

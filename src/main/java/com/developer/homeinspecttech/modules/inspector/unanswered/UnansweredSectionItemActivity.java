/*
 * Guides an inspector through the template sections that still have open answers, one section at a
 * time. GetUnansweredSectionTask loads the section list, GetUnansweredSectionItemTask loads the
 * current section as one flat row list, and filterListAndRefreshAdapter hands its visible rows to
 * SectionItemInspectionItemAdapter. Adapter callbacks carry row indexes and either write to the
 * database at once or start another screen. That screen's result comes back through
 * onActivityResult, which patches rows in place or reloads with a bundle and request code that the
 * load callback applies afterwards. After each change the completeness checks hide answered rows,
 * and a finished section is dropped so the next one loads or the screen closes.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetUnansweredSectionItemTask;
import com.developer.homeinspecttech.asynctask.GetUnansweredSectionTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.DuplicateMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.MaterialOptionsDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import com.developer.homeinspecttech.asynctask.DuplicateAllMaterialCategoryTask;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialCategoryMediaDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.EditMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.utility.PopupUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import android.util.Pair;
import android.view.View;
import com.developer.homeinspecttech.asynctask.AddCopiedCommentTask;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.section.CodesAndTipsDialogActivity;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.model.eventbus.ItemCommentRecommendationEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentSummaryEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.CommentContractorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentDIYInformationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentRecommendationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentSummaryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextSelectedOptionsActivity;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.model.eventbus.ItemCommentPriorityEvent;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.CommentPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import android.os.Parcelable;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToSectionMediaTask;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.orhanobut.logger.Logger;
import java.util.Iterator;

/**
 * Shows the unanswered sections of one inspection template one section at a time, with prev/next
 * buttons to move between them. It also handles the row actions raised by the section item
 * adapter.
 *
 * Screen handling one template section's item list and the adapter's callbacks.
 * mainSectionItemsList holds every row, and filteredSectionItemsList holds the rows the
 * RecyclerView positions refer to.
 *
 * Lists the unanswered section items of one section together with their comment cells. Adapter
 * callbacks pass positions into mainSectionItemsList, and the code relies on each cell's current
 * index matching its list position.
 *
 * Screen for the unanswered items of a template section. It handles the row callbacks from
 * SectionItemInspectionItemAdapter and opens the comment and media screens. Each screen gets its
 * own request code (1016, 1019, 1023, 1031, 1034, 1053, 1117, 1135), so results can be told apart
 * when they come back.
 *
 * Screen listing the section items that still have unanswered comments. It receives the inspection
 * item adapter's callbacks and sends each one to a dialog, a picker or a direct database update.
 *
 * Screen over one template section's items. mainSectionItemsList holds the rows, and each row's
 * getCurrentIndex is used as its position when it is read back or replaced. Results from screens
 * started here update that list, the adapter and the database.
 *
 * Decides whether inspection items, comments, media, priorities, summaries and materials
 * are still unanswered, and moves the screen on once a section is complete.
 *
 * Lists unanswered section items and handles copying and pasting of media, editor routing, and
 * merging media locations into comment locations.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {
    /**
     * Bound by ButterKnife.bind in onCreate; init reads it for the title and the action bar, so it
     * can only be used once binding has run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the heading of the current section; updateSectionTitle rewrites it after every
     * successful row load, so it follows the arrows and the automatic section changes.
     */
    @BindView(R.id.tv_section)
    AppCompatTextView tvSection;
    /**
     * Next-section arrow. enableDisable dims it to half opacity and makes it unclickable rather
     * than hiding it, which is what stops extra clicks at the end of templateSectionList.
     */
    @BindView(R.id.iv_next_comment)
    AppCompatImageView ivNextComment;
    /**
     * Previous-section arrow, with the same enable rules as the next arrow but driven by
     * visibleTemplateSectionPosition reaching zero.
     */
    @BindView(R.id.iv_prev_comment)
    AppCompatImageView ivPrevComment;
    /**
     * Configured once by setInspectionItemCommentAdapter the first time rows arrive;
     * scrollToInspectionItem moves it with smoothScroller.
     */
    @BindView(R.id.rv_section_item)
    RecyclerView rvSectionItem;

    /**
     * Set by the media option popup listener; reset to null every time a popup is built, so a
     * choice that opens the section storage screen instead leaves it null and no media picker is
     * launched.
     */
    private MediaOptions options;
    /**
     * Builder paired with options; a fresh one is created for each popup so settings from an
     * earlier choice do not carry into the next.
     */
    private MediaOptions.Builder builder;
    /**
     * Material category whose bookmark was tapped; kept until the bookmark colour result comes
     * back, which writes the chosen colour id into its Material_Categories and saves it.
     */
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;
    private SharedPreference sharedPreference;
    /**
     * Template read from the launching intent. While it is null no section or row load is started,
     * and most unanswered rules read their feature flags from it.
     */
    private Inspection_Templates inspectionTemplate;
    private DataTypeUtil dataTypeUtil;
    /**
     * Set by manageAssociatedMaterialCategory when the database reports a material change;
     * checkIsRefreshInspectionItem then reloads the section, and each successful load clears it
     * again.
     */
    private boolean isRefreshData;
    private IDatabaseManager databaseManager;
    /**
     * Sections that still need answers, in the order the task returned them.
     * changeSectionDynamically removes a finished section, so the size shrinks while the screen is
     * open and positions shift down by one.
     */
    private List<Template_Section> templateSectionList;
    /**
     * Copied from the template on launch and left at 0 without one; it keys copied comments,
     * copied media and comment deletion in the database.
     */
    private long templateId;
    /**
     * Section on screen. The intent value is used only to find the starting position; after the
     * section load it is replaced by the matching entry of templateSectionList.
     */
    private Template_Section templateSection;
    /**
     * Login data read once in init; only the company bookmark colour settings are read from it
     * here.
     */
    private UserLoginDetail userLoginDetail;
	/**
	 * Every row is looked up and replaced by its own getCurrentIndex, so a model's index must
	 * still match its position when a result comes back.
	 *
	 * Flat list of every cell on the screen. Positions matter, because cells are found by
	 * getCurrentIndex and by fixed offsets from it.
	 */
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * Visible subset of mainSectionItemsList in the same order. Rebuilt by
     * filterInspectionItemList and also by isImportantInformationOrLimitationCompleted, and used
     * to turn a row into a scroll target position.
     */
    private List<SectionItemViewModel> filteredSectionItemsList;
    /**
     * Limitation items of the section from the last load; when null or empty, onLimitationClick
     * does nothing.
     */
    private List<Template_Section_Item> limitationSectionItems;
    /**
     * Important Information items from the last load; when null or empty, onImportantInfoClick
     * does nothing.
     */
    private List<Template_Section_Item> importantInformationSectionItems;
    /**
     * Created once per screen, so the limitation and important-information flags given to its
     * constructor come from the first section that loaded.
     */
    private SectionItemInspectionItemAdapter mAdapter;
    /**
     * Add or media row last tapped for media. Picker, paste and section storage results find its
     * media row at its index plus one. Comment-creation callbacks set it to null, so their media
     * results carry no existing comment.
     */
    private SectionItemAddViewModel sectionItemAddViewModel;
    /**
     * Built by prepareMediaList just before the media viewer opens; the viewer result reads the
     * comment of its first element to re-evaluate that comment.
     */
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    /**
     * Media row behind the open media viewer; on return its media locations are merged into its
     * comment location.
     */
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;
    /**
     * Comment row last tapped for location, title, edit or bookmark; the matching results write
     * back into its Item_Comment and save it.
     */
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    /**
     * Comment operation row last used for media or location; image, video, section-storage and
     * location results read its comment and its media view model.
     */
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    /**
     * Section item captured when a comment is started from the camera or gallery; handed to
     * commentMenuRedirection once the media preview returns.
     */
    private Template_Section_Item templateSectionItemAddComment;
    /**
     * Read once in init with default 1; while it is 1, isCommentVisible also keeps an item's
     * comments shown when one of them is already visible.
     */
    private int isShowAlwaysItemComment;
    /**
     * One scroller reused for every scroll; scrollToInspectionItem sets a fresh target position
     * before each start.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Index into templateSectionList of the section on screen; starts at 0 and is moved by the
     * arrows and by changeSectionDynamically.
     */
    private int visibleTemplateSectionPosition;

    /**
     * The layout has to be set before ButterKnife looks the bound views up, and init needs the
     * bound toolbar and starts the data load, so the three calls below must stay in this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unanswered_section_item);

        ButterKnife.bind(this);

        init();
    }

    /**
     * Sets up the toolbar, gets the preference, login and database singletons, then reads the
     * intent, which starts the asynchronous section load.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_unanswered));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        sharedPreference = SharedPreference.getInstance();
        userLoginDetail = sharedPreference.getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);

        getDataFromIntent();

        dataTypeUtil = DataTypeUtil.getInstance();
        // The default 1 applies when the key was never saved; see isCommentVisible for how the
        // value changes comment visibility.
        isShowAlwaysItemComment = sharedPreference.getIntInPref("IsShowAlwaysItemComment", 1);

        // SNAP_TO_START puts the target row at the top of the list, so the comment header of a
        // tapped item lands at the top of the screen.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    /**
     * Without extras nothing loads and the list stays empty. The template comes under
     * ReportTemplate and the optional starting section under templateSection.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            inspectionTemplate = (Inspection_Templates) bundle.getSerializable("ReportTemplate");

            // templateId keeps its default 0 when the template extra is absent.
            if (null != inspectionTemplate)
                templateId = inspectionTemplate.getInspection_template_id();

            if (bundle.containsKey("templateSection"))
                templateSection = (Template_Section) bundle.getSerializable("templateSection");

            // Called even when the template is missing; getUnansweredSections then returns without
            // starting a task.
            getUnansweredSections();
        }
    }

    /**
     * Loads the unanswered sections, finds the starting position, sets the arrows, then loads the
     * rows of that section. A null or empty list leaves the screen empty.
     */
    private void getUnansweredSections() {
        if (null != inspectionTemplate) {
            new GetUnansweredSectionTask(UnansweredSectionItemActivity.this, inspectionTemplate, databaseManager, new GetUnansweredSectionTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<Template_Section> templateSectionList) {
                    UnansweredSectionItemActivity.this.templateSectionList = templateSectionList;

                    if (null != UnansweredSectionItemActivity.this.templateSectionList && !UnansweredSectionItemActivity.this.templateSectionList.isEmpty()) {
                        //Get position of current section
                        if (null != templateSection) {
                            // There is no break, so if two entries shared the id the last one
                            // would win; with no match the position keeps its earlier value, 0 on
                            // the first load. Example: ids 5, 9, 12 with 9 passed in give position
                            // 1.
                            for (int i = 0; i < UnansweredSectionItemActivity.this.templateSectionList.size(); i++) {
                                Template_Section _templateSection = UnansweredSectionItemActivity.this.templateSectionList.get(i);
                                if (_templateSection.getTemplate_section_id().equals(templateSection.getTemplate_section_id())) {
                                    visibleTemplateSectionPosition = i;
                                }
                            }
                        }

                        // One section disables both arrows, position 0 disables only previous, and
                        // the last position disables only next. A middle position matches none of
                        // these branches and leaves the arrows as they are.
                        if (UnansweredSectionItemActivity.this.templateSectionList.size() == 1) {
                            // If template section list count is 1 then both prev and next button will be disable.
                            enableDisable(ivPrevComment, true);

                            enableDisable(ivNextComment, true);
                        } else if (visibleTemplateSectionPosition == 0) {
                            // If index is at 0, that is first section then previous button will be disable.
                            enableDisable(ivPrevComment, true);

                            enableDisable(ivNextComment, false);
                        } else if (visibleTemplateSectionPosition == (UnansweredSectionItemActivity.this.templateSectionList.size() - 1)) {
                            // If current index is at last position, then next button will be disable
                            enableDisable(ivPrevComment, false);

                            enableDisable(ivNextComment, true);
                        }

                        // From here on the section object taken from the loaded list is used, not
                        // the one from the intent.
                        templateSection = UnansweredSectionItemActivity.this.templateSectionList.get(visibleTemplateSectionPosition);

                        // A null bundle with request code 0 asks for a plain reload with no
                        // pending result to apply.
                        getUnansweredSectionsItemData(null, 0);
                    }
                }

                // A failed load leaves the screen as it was.
                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    /**
     * No bounds check here; clicks at position 0 are blocked by enableDisable making the arrow
     * unclickable. Example with four sections at position 2: position becomes 1 and both arrows
     * are enabled.
     */
    @OnClick(R.id.iv_prev_comment)
    void prevComment() {
        visibleTemplateSectionPosition--;

        // Prev comment button will disable if current position is first section.
        enableDisable(ivPrevComment, visibleTemplateSectionPosition <= 0);

        enableDisable(ivNextComment, visibleTemplateSectionPosition >= (templateSectionList.size() - 1));

        templateSection = templateSectionList.get(visibleTemplateSectionPosition);

        //Get section item
        getUnansweredSectionsItemData(null, 0);
    }

    /**
     * Also called by changeSectionDynamically after it removes the finished section and steps the
     * position back, so this increment lands on the section that followed it. Example with four
     * sections at 2: position 3, next disabled, previous enabled.
     */
    @OnClick(R.id.iv_next_comment)
    void nextComment() {
        visibleTemplateSectionPosition++;

        // Next comment button will disable if current position is last section.
        enableDisable(ivNextComment, visibleTemplateSectionPosition >= (templateSectionList.size() - 1));

        enableDisable(ivPrevComment, visibleTemplateSectionPosition <= 0);

        templateSection = templateSectionList.get(visibleTemplateSectionPosition);

        //Get section item
        getUnansweredSectionsItemData(null, 0);
    }

    /**
     * Disabling only changes opacity and clickability; the view stays on screen.
     */
    private void enableDisable(AppCompatImageView appCompatImageView, boolean isDisable) {
        if (isDisable) {
            appCompatImageView.setClickable(false);
            appCompatImageView.setAlpha(0.5f);
        } else {
            appCompatImageView.setClickable(true);
            appCompatImageView.setAlpha(1f);
        }
    }

    /**
     * Room-by-room templates number sections with their room-by-room index and others with the
     * plain index, giving text such as "3. Roof". Called only after a load, when templateSection
     * is already set.
     */
    private void updateSectionTitle() {
        String sectionTitle;

        // Update the section title
        if (null != inspectionTemplate && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId())
            sectionTitle = templateSection.getRbr_index_number() + ". " + templateSection.getTitle();
        else
            sectionTitle = templateSection.getIndex_number() + ". " + templateSection.getTitle();

        tvSection.setText(sectionTitle);
    }

    /**
     * Loads the rows of templateSection. The bundle and request code travel through the task and
     * come back in onSuccess, so an activity result can be applied to the rebuilt rows. Nothing
     * happens while templateSectionList is null or empty, or while there is no template.
     */
    private void getUnansweredSectionsItemData(final Bundle bundle, final int requestCode) {
        if (null != templateSectionList && !templateSectionList.isEmpty()) {
            if (null != inspectionTemplate)
                new GetUnansweredSectionItemTask(UnansweredSectionItemActivity.this, templateSection, bundle, requestCode, databaseManager, inspectionTemplate, new GetUnansweredSectionItemTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<SectionItemViewModel> mainInspectionItemsList, List<Template_Section_Item> limitationTemplateSectionItemList, List<Template_Section_Item> importantInformationTemplateSectionItemList, Bundle extras, int requestCode) {
                        // The whole row list is replaced, so an index returned in a result bundle,
                        // such as currentIndex, is read against this new list.
                        mainSectionItemsList = mainInspectionItemsList;
                        importantInformationSectionItems = importantInformationTemplateSectionItemList;
                        limitationSectionItems = limitationTemplateSectionItemList;
                        // Cleared so checkIsRefreshInspectionItem does not start a second reload
                        // after this one.
                        isRefreshData = false;
                        updateSectionTitle();

                        // Result handling runs only with a bundle and a non-zero request code;
                        // otherwise the else branch checks completeness and redraws.
                        if (extras != null && !bundle.isEmpty() && requestCode != 0) {
                            // Add or choose results carry the Item_Comment itself; edit and
                            // replace-global-text results carry only the row index under
                            // currentIndex.
                            if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT && extras.containsKey("itemComment")) {
                                manageAddOrChooseCommentResult(extras);
                            } else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT && extras.containsKey("currentIndex")) {
                                manageEditCommentResult(extras);
                            } else if (requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION && extras.containsKey("currentIndex")) {
                                manageEditCommentResult(extras);
                            } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER || requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
                                // The gallery-picker variant hands the bundle on without checking
                                // the key; a missing comment then reads as null and only redraws.
                                if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER || extras.containsKey("itemComment"))
                                    manageAddOrChooseCommentResult(extras);
                            } else if (requestCode == AppConstant.HI_REQUEST_CODE_PASTE_UNUSED_SECTION_MEDIA) {
                                if (extras.containsKey("itemComment"))
                                    manageAddOrChooseCommentResult(extras);
                            } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY) {
                                if (extras.containsKey("itemComment")) {
                                    // Priority and summary results carry a wrapper view model, so
                                    // the Item_Comment inside it is unwrapped before the same
                                    // check.
                                    SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) extras.getSerializable("itemComment");
                                    if (null != sectionItemCommentPriorityViewModel)
                                        manageAddOrChooseCommentResult(sectionItemCommentPriorityViewModel.getItem_comment());
                                }
                            } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY) {
                                if (extras.containsKey("itemComment")) {
                                    SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel = (SectionItemCommentSummaryViewModel) extras.getSerializable("itemComment");
                                    if (null != sectionItemCommentSummaryViewModel)
                                        manageAddOrChooseCommentResult(sectionItemCommentSummaryViewModel.getItem_comment());
                                }
                            }
                        } else {
                            // Completeness is checked before redrawing, so a section with nothing
                            // left moves on instead of showing an empty list.
                            checkSectionCompleted();
                            filterListAndRefreshAdapter();
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                }).execute();
        }
    }

    /**
     * Reads the comment under itemComment; a missing key gives null, which the overload treats as
     * a redraw only.
     */
    private void manageAddOrChooseCommentResult(Bundle bundle) {
        Item_Comment itemComment = (Item_Comment) bundle.getSerializable("itemComment");
        manageAddOrChooseCommentResult(itemComment);
    }

    /**
     * Decides what a changed comment means for the list. Important Information comments are
     * toggled open, other comments are toggled open while still unanswered, and answered or
     * unmatched comments go through removeAnsweredItemComment.
     */
    private void manageAddOrChooseCommentResult(Item_Comment itemComment) {
        //Validate comment unanswered if it is not unanswered then removed that item comment
        if (null != itemComment) {
            // Matches by Item_Comment id among itemComment rows only; the first match is used.
            Optional<SectionItemViewModel> sectionItemCommentViewModel = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.itemComment).filter(f -> ((SectionItemCommentViewModel) f).getItem_comment().getId().equals(itemComment.getId())).findFirst();

            if (sectionItemCommentViewModel.isPresent() && ((SectionItemCommentViewModel) sectionItemCommentViewModel.get()).getSectionItem().getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                // ExpandCollapseComment toggles, so a row that is already expanded collapses here;
                // the call also redraws the adapter.
                ExpandCollapseComment(sectionItemCommentViewModel.get().getCurrentIndex());
            } else if (sectionItemCommentViewModel.isPresent() && isItemCommentUnanswered(itemComment)) {
                ExpandCollapseComment(sectionItemCommentViewModel.get().getCurrentIndex());
            } else {
                // Also reached when no row matches the id; removeAnsweredItemComment then finds
                // nothing and only runs the section completeness check.
                removeAnsweredItemComment(itemComment);

                //Update the inspection item data
                filterListAndRefreshAdapter();
            }
        } else {
            //Update the inspection item data
            filterListAndRefreshAdapter();
        }
    }

    /**
     * Applies an edit result through the row index the edit screen returned. The index is read
     * against the reloaded list, so it must still point at the comment row for the comment
     * branches to run.
     */
    private void manageEditCommentResult(Bundle bundle) {
        int currentIndex = bundle.getInt("currentIndex");

        // An index past the end, for example 40 in a list of 35 rows, falls to the plain
        // check-and-redraw branch.
        if (currentIndex < mainSectionItemsList.size()) {
            SectionItemViewModel sectionItemViewModel = mainSectionItemsList.get(currentIndex);

            //Validate comment unanswered if it is not unanswered then removed that item comment
            if (null != sectionItemViewModel && sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment) {

                // Important Information comments stay listed: the row is toggled and the
                // completeness check still runs.
                if (((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                    ExpandCollapseComment(currentIndex);

                    //Update the section complete status
                    checkSectionCompleted();
                } else if (isItemCommentUnanswered(((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment())) {
                    ExpandCollapseComment(currentIndex);
                } else {
                    // An answered comment is hidden before the redraw; that may also hide its
                    // inspection item and move to the next section.
                    removeAnsweredItemComment(((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment());
                    filterListAndRefreshAdapter();
                }
            } else {
                //Update the section complete status
                checkSectionCompleted();

                //Update the inspection item data
                filterListAndRefreshAdapter();
            }
        } else {
            //Update the section complete status
            checkSectionCompleted();

            //Update the inspection item data
            filterListAndRefreshAdapter();
        }
    }

    /**
     * Keeps list order, so filtered positions follow the main list with hidden rows skipped.
     */
    private void filterInspectionItemList() {
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList).filter(SectionItemViewModel::isVisible).collect(Collectors.toList());
    }

    /**
     * Visibility changes only reach the screen through this call; until then the RecyclerView
     * keeps showing the previous filtered list.
     */
    private void filterListAndRefreshAdapter() {
        filterInspectionItemList();
        setInspectionItemCommentAdapter();
    }

    //===========================Inspection item adapter===============================//
    //Set inspection item adapter
    public void setInspectionItemCommentAdapter() {
        // Created once per screen; the two flags come from the section loaded first and are not
        // recomputed when the section changes.
        if (mAdapter == null)
            mAdapter = new SectionItemInspectionItemAdapter(this, this, rvSectionItem, databaseManager, !ValidationUtil.isNullOrEmpty(limitationSectionItems), !ValidationUtil.isNullOrEmpty(importantInformationSectionItems));

        // Layout setup runs only while no adapter is attached; later calls only pass new data.
        if (rvSectionItem.getAdapter() == null) {
            rvSectionItem.setHasFixedSize(false);
            rvSectionItem.setLayoutManager(new LinearLayoutManager(this));
            rvSectionItem.setAdapter(mAdapter);
            rvSectionItem.setFocusable(false);
            rvSectionItem.setNestedScrollingEnabled(false);
        }

        // Passes the filtered list, so adapter positions differ from mainSectionItemsList indexes
        // whenever an earlier row is hidden.
        mAdapter.doRefresh(filteredSectionItemsList, inspectionTemplate, templateSection);
    }

    //From here all of interface implementation of inspection list
    @Override
    public void onExpandMaterial(int itemPosition, int itemType) {
        // itemType is ignored, and expansion from here is not treated as coming from the
        // add-material dialog.
        expandCollapseMaterial(itemPosition, false);
    }

    /*
     * If there are no materials list found then expand will not work.
     * When expanding, only included material categories without a selected option are shown.
     * */
    private void expandCollapseMaterial(int itemPosition, boolean isFromAddMaterial) {

        // Toggles the material rows for the add-material row at itemPosition, which must hold a
        // SectionItemAddViewModel. All materialsList rows of the section are collected, visible or
        // not.
        List<SectionItemViewModel> mMaterialsList = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).collect(Collectors.toList());

        if (null != mMaterialsList && !mMaterialsList.isEmpty()) {
            SectionItemAddViewModel sectionItemAddViewModel = ((SectionItemAddViewModel) mainSectionItemsList.get(itemPosition));

            // Collapsing hides every category row and the row right after the add-material row.
            if (sectionItemAddViewModel.isCellExpanded()) {
                for (SectionItemViewModel sectionItemViewModel : mMaterialsList)
                    sectionItemViewModel.setVisible(false);

                mainSectionItemsList.get(itemPosition + 1).setVisible(false);

                sectionItemAddViewModel.setCellExpanded(false);
            } else {
                // Counts included categories whether or not they end up visible.
                int sectionCount = 0;
                for (SectionItemViewModel sectionItemViewModel : mMaterialsList) {
                    SectionItemMaterialsViewModel sectionItemMaterialsViewModel = ((SectionItemMaterialsViewModel) sectionItemViewModel);

                    // Example: a category whose options have is_set 0 and 1 is hidden, one whose
                    // options are all 0 is shown.
                    if (DataTypeUtil.getInstance().intToBoolean(sectionItemMaterialsViewModel.getMaterialCategories().getIs_include())) {
                        //Hide the category if any of its options is selected
                        sectionItemViewModel.setVisible(!StreamSupport.stream(sectionItemMaterialsViewModel.getMaterialOptionsViewModelList()).filter(f -> f.getMaterialOptions().getIs_set() == 1).findFirst().isPresent());

                        sectionCount++;
                    } else {
                        // Categories not included in the report stay hidden whatever their options
                        // are.
                        sectionItemViewModel.setVisible(false);
                    }
                }

                // The row after the add-material row is shown only when no category is included:
                // zero included categories shows it, two hides it.
                mainSectionItemsList.get(itemPosition + 1).setVisible(sectionCount == 0);

                sectionItemAddViewModel.setCellExpanded(true);
            }
        }

        // After the add-material dialog, if no category row is visible, the add-material row and
        // the row after it are hidden and the section is checked for completion.
        if (isFromAddMaterial) {
            boolean isAnySectionVisible = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).filter(SectionItemViewModel::isVisible).findFirst().isPresent();

            if (!isAnySectionVisible) {
                Optional<SectionItemViewModel> sectionItemViewModelOptional = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial).findFirst();
                if (sectionItemViewModelOptional.isPresent()) {
                    sectionItemViewModelOptional.get().setVisible(false);

                    mainSectionItemsList.get(sectionItemViewModelOptional.get().getCurrentIndex() + 1).setVisible(false);

                    //Update the section complete status
                    checkSectionCompleted();
                }
            }
        }

        // Redraws in every case, including when the section has no material rows and nothing was
        // toggled.
        filterListAndRefreshAdapter();
    }

    /**
     * Opens the add-material dialog only when the section has material category rows. The rows
     * reach the dialog through a sticky SectionItemEvent rather than intent extras, and its result
     * expands the materials with the add-material flag set.
     */
    @Override
    public void onAddMaterial(int itemPosition, int itemType) {
        if (null != mainSectionItemsList && !this.mainSectionItemsList.isEmpty()) {
            List<SectionItemViewModel> mMaterialsList = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).collect(Collectors.toList());

            if (null != mMaterialsList && !mMaterialsList.isEmpty()) {
                Intent intent = new Intent(this, AddMaterialDialogActivity.class);
                // Posted sticky, so the dialog still receives the event after it starts and
                // registers with EventBus.
                EventBus.getDefault().postSticky(new SectionItemEvent(inspectionTemplate, templateSection, mainSectionItemsList, false));
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MATERIAL);
            } else {
                DataTypeUtil.getInstance().showToast(this, this.getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, this.getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
        }
    }

    /**
     * Hands the dialog only included, visible category rows together with the tapped position and
     * type; its result hides the add-material row when no included category remains, then reloads.
     */
    @Override
    public void onMaterialItemClick(int itemPosition, int itemType) {
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).filter(f -> ((SectionItemMaterialsViewModel) f).getMaterialCategories().getIs_include().equals(1)).filter(SectionItemViewModel::isVisible).collect(Collectors.toList());

        Intent i = new Intent(this, MaterialOptionsDialogActivity.class);
        EventBus.getDefault().postSticky(new SectionItemEvent(sectionItemViewModelList, Collections.singletonList(templateSection), inspectionTemplate, itemPosition, itemType));
        startActivityForResult(i, AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION);
    }

    /**
     * Duplicates one category through its own dialog; a successful result reloads the section.
     */
    @Override
    public void onDuplicateMaterialItemClick(int itemPosition, int itemType, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        Intent intent = new Intent(this, DuplicateMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", sectionItemMaterialsViewModel.getMaterialCategories());
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_DUPLICATE_SINGLE_MATERIAL);
    }

    // method to handle duplicate all material categories media(icon) click
    @Override
    public void onDuplicateAllMaterialClick(int currentIndex, int adapterPosition) {
        // Only included categories that are originals, with both duplicate reference ids 0, count;
        // when none exist a toast is shown and no dialog opens.
        List<SectionItemViewModel> filteredMaterialList = StreamSupport
                .stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() ==
                        SectionItemViewModel.cellType.materialsList)
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel)
                        .getMaterialCategories().getIs_include().equals(1))
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel)
                        .getMaterialCategories().getDuplicate_reference_id() == 0)
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel)
                        .getMaterialCategories().getDuplicate_reference_app_id() == 0)
                .collect(Collectors.toList());

        if (filteredMaterialList == null || filteredMaterialList.isEmpty()) {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_material_found,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
            return;
        }
        duplicateAllMaterialCategoriesConfirmationDialog();
    }

    // method to show confirmation dialog before duplicate materialcategory media
    private void duplicateAllMaterialCategoriesConfirmationDialog() {
        // OnPositiveClick duplicates with media, OnNegativeClick duplicates without media, and
        // OnNeutralClick does nothing.
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                duplicateMaterialCategoriesMedia(true);
            }

            @Override
            public void OnNegativeClick() {
                duplicateMaterialCategoriesMedia(false);
            }

            @Override
            public void OnNeutralClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_duplicate_material_category_dynamic_name,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()),
                getString(R.string.text_yes_with_media), getString(R.string.text_yes_without_media),
                getString(R.string.text_no));
    }

    // method to duplicate all materialcategories media
    private void duplicateMaterialCategoriesMedia(boolean isDuplicateMedia) {
        // Runs the duplication task for the whole section and reloads the rows on success; a
        // failure changes nothing on screen.
        new DuplicateAllMaterialCategoryTask(this, inspectionTemplate,
                templateSection, databaseManager, isDuplicateMedia, new DuplicateAllMaterialCategoryTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                getUnansweredSectionsItemData(null, 0);
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    // method to handle material edit click
    @Override
    public void onEditMaterialItemClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel materialsViewModel) {
        // Passes the whole view model; the result only triggers a reload.
        Intent intent = new Intent(this, EditMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", materialsViewModel);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_MATERIAL);
    }

    // method to handle attachment icon(media icon) click in material
    @Override
    public void onMaterialItemAttachmentClick(int currentIndex, int adapterPosition,
                                              SectionItemMaterialsViewModel itemMaterialsViewModel) {
        // The dialog receives the category with the template and section; its result replaces only
        // that category's media list, found by the returned row index.
        Intent intent = new Intent(this, AddMaterialCategoryMediaDialogActivity.class);
        intent.putExtra("material_categories", itemMaterialsViewModel);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MATERIAL_CATEGORY_MEDIA);
    }

    /**
     * With bookmark colours configured for the company and at least one colour present, opens a
     * single-choice colour picker seeded with the current bookmark id; otherwise saves the
     * category directly.
     */
    @Override
    public void onMaterialItemBookmarkClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel materialsViewModel) {
        if (materialsViewModel == null || materialsViewModel.getMaterialCategories() == null) {
            return;
        }
        // Remembered so the colour result knows which category to update.
        this.sectionItemMaterialsViewModel = materialsViewModel;
        Material_Categories materialCategory = materialsViewModel.getMaterialCategories();
        if (materialCategory == null) {
            return;
        }
        List<BookmarkColorsModel> bookmarkColorsList = userLoginDetail.data.company.bookmark_colors;
        if (dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config)
                && bookmarkColorsList != null && !bookmarkColorsList.isEmpty()
        ) {
            Intent intent = new Intent(this, BookmarkColorsDialogActivity.class);
            // The picker takes a list, so the single current bookmark id is wrapped in a
            // one-element list.
            List<?> bookmarkId = Collections.singletonList(materialCategory.getIs_bookmark());
            intent.putExtra("bookmark_color_id", (Serializable) bookmarkId);
            intent.putExtra("IsSingleSelection", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR);
        } else {
            databaseManager.updateMaterialCategoryOffline(materialCategory);
        }
    }

    // method to handle add inspection item click
    @Override
    public void onAddInspectionItem(int currentIndex, int adapterPosition) {
        // Requires at least one inspection item row in the section, visible or hidden; the dialog
        // gets the rows through a sticky event and its result reloads.
        if (checkForInspectionItemAvailability()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, AddInspectionItemDialogActivity.class);
            EventBus.getDefault().postSticky(new SectionItemEvent(null, mainSectionItemsList, templateSection, inspectionTemplate));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
        }
    }

    // method to check for any inspection item available
    private boolean checkForInspectionItemAvailability() {
        // True as soon as any sectionItemList row exists, regardless of visibility.
        return StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst().isPresent();
    }

    // method to handle inspection item click
    @Override
    public void onInspectionItemClick(int currentIndex, int adapterPosition) {
        // Scrolls only; no data changes.
        scrollToInspectionItem(currentIndex);
    }

    // method to scroll to the item comment header of the clicked inspection item
    private void scrollToInspectionItem(int currentIndex) {
        //Scroll to item comment if it's available
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);
        // currentIndex must point at an inspection item row. The first visible comment header with
        // the same template_section_item_id is taken, and its index in the filtered list becomes
        // the scroll target; with no visible header nothing scrolls.
        List<SectionItemViewModel> sectionItemCommentHeaderList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                .collect(Collectors.toList());
        if (sectionItemCommentHeaderList != null && !sectionItemCommentHeaderList.isEmpty()) {
            for (SectionItemViewModel sectionItemCommentHeader : sectionItemCommentHeaderList) {
                SectionItemCommentHeaderViewModel sectionCommentHeader = (SectionItemCommentHeaderViewModel) sectionItemCommentHeader;
                if (sectionCommentHeader.getSectionItem().getTemplate_section_item_id().equals
                        (sectionItemInspectionItemViewModel.getSectionItem().getTemplate_section_item_id())
                        && sectionCommentHeader.isVisible()) {
                    int targetPosition = filteredSectionItemsList.indexOf(sectionCommentHeader);
                    smoothScroller.setTargetPosition(targetPosition);
                    rvSectionItem.getLayoutManager().startSmoothScroll(smoothScroller);
                    break;
                }
            }
        }

    }

    /*
     * Method to apply a selected column status to all visible inspection items.
     * @param isUnselected
     * @param isChecked
     * @param currentIndex
     * @param sectionColumnPosition - Section Column Position/Selected column position
     * */
    @Override
    public void onGlobalSelectionSectionItemStatusChange(boolean isUnselected, boolean isChecked,
                                                         int currentIndex, int sectionColumnPosition) {
        // Applies one column choice to every visible inspection item. Only automatically added
        // items are changed, and when isUnselected is true, items that already have a set status
        // are skipped. Each changed item is saved and its comment visibility recomputed.
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport
                .stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() ==
                        SectionItemViewModel.cellType.sectionItemList && sectionItemViewModel.isVisible())
                .collect(Collectors.toList());
        // No visible inspection items means nothing to change and no redraw.
        if (sectionItemViewModelList == null || sectionItemViewModelList.isEmpty()) {
            return;
        }

        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            if (sectionItemViewModel == null) {
                continue;
            }
            SectionItemInspectionItemViewModel sectionItemVM = (SectionItemInspectionItemViewModel) sectionItemViewModel;
            // Example: isUnselected true and an item with one status set gives true, so that item
            // keeps its manual choice; with isUnselected false this is false for every item.
            boolean isPreviouslyChecked = isUnselected && StreamSupport
                    .stream(sectionItemVM.getSection_item_statuses())
                    .filter(section_item_status -> section_item_status.getIs_set() == 1)
                    .findFirst().isPresent();
            // add  condition to check for automatically added item and it is manually unselected or not.
            if (sectionItemVM.getSectionItem().getIs_automatically_added() == 1 && !isPreviouslyChecked) {
                // The column is picked by position, so each item's status list must share the same
                // column order.
                Section_Item_Status selectedSectionColumnStatus = sectionItemVM.getSection_item_statuses().get(sectionColumnPosition);
                // A main column sets itself to isChecked; other columns follow its associate list
                // if it has one, otherwise they are cleared under single selection and left alone
                // under multi-select.
                if (dataTypeUtil.intToBoolean(selectedSectionColumnStatus.getIs_main_column())) { // for main column condition
                    for (Section_Item_Status sectionItemStatus : sectionItemVM.getSection_item_statuses()) {
                        if (sectionItemStatus.equals(selectedSectionColumnStatus)) { // if column is same
                            //apply different change
                            sectionItemStatus.setIs_set(dataTypeUtil.booleanToInt(isChecked));
                            sectionItemStatus.setIs_modified(1);
                        } else {
                            // get associate column for particular section item item if available
                            String associateColumn = selectedSectionColumnStatus.getAssociate_column();
                            if (associateColumn != null && !associateColumn.isEmpty()) {
                                // The regex also trims spaces around commas: "NI , NP,X" gives NI,
                                // NP and X.
                                List<String> associateColumnList = new ArrayList<>(Arrays.asList(associateColumn.split("\\s*,\\s*")));
                                boolean isInclude = associateColumnList.contains(sectionItemStatus.getColumn_abbreviation());
                                // Example: associate list NI, NP with isChecked true sets NI and
                                // NP to 1 and every other column to 0.
                                sectionItemStatus.setIs_set(isInclude ? dataTypeUtil.booleanToInt(isChecked) : 0);
                                sectionItemStatus.setIs_modified(1);
                            } else {
                                // for other column check multi select and it's status
                                if (!dataTypeUtil.intToBoolean(selectedSectionColumnStatus.getIs_multi_select())) { // if multi select false i.e. single select
                                    // then false other main column status
                                    sectionItemStatus.setIs_set(0);
                                    // Single selection: any other column is cleared even if it is
                                    // not a main column.
                                    sectionItemStatus.setIs_modified(1);
                                }
                            }
                        }
                    }
                } else { // other column case
                    // Save section column status
                    selectedSectionColumnStatus.setIs_set(dataTypeUtil.booleanToInt(isChecked));
                    // A non-main column changes only itself.
                    selectedSectionColumnStatus.setIs_modified(1);
                }
                // database section item status update
                databaseManager.updateSectionItemStatusOffline(sectionItemVM.getSection_item_statuses());
                // Reuses the per-item rules without the dialogs that a single tap opens.
                manageSectionItemStatusClick(isChecked, sectionItemVM, sectionColumnPosition);
            }
        }
        // method to filter section item list and update adapter
        filterListAndRefreshAdapter();
        // The reload rebuilds the rows from the database after the redraw just above.
        getUnansweredSectionsItemData(null, 0);
    }

    /*
     * Method to handle the section item data status change.
     * @param isChecked
     * @param currentIndex
     * @param sectionColumnPosition - Section Column Position/Selected column position
     * */
    @Override
    public void onSectionItemStatusChange(boolean isChecked, int currentIndex, int sectionColumnPosition) {
        // The adapter has already changed the tapped status; the whole status list is saved first,
        // before any branch below. For checked, automatically added items the branches run in
        // order: exclude, not inspected or not present, required comment, then association;
        // unchecked items only recompute comment visibility.
        boolean isScroll = true;
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);
        // Update section item status based on column position change
        databaseManager.updateSectionItemStatusOffline(sectionItemInspectionItemViewModel.getSection_item_statuses());
        Section_Item_Status selectedSectionColumnStatus = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        // get associate column for particular section item item if available
        String associateColumn = selectedSectionColumnStatus.getAssociate_column();
        // A checked status on an item that was not automatically added changes nothing in this
        // block.
        if (isChecked) {
            // add  condition to check for automatically added item and it is manually unselected or not.
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                // Exclude hides the item, clears its automatically added flag, saves it, updates
                // the other rows and lets the database adjust linked material categories.
                if (selectedSectionColumnStatus.getIs_exclude_type_status() == 1) { // Exclude type status
                    sectionItemInspectionItemViewModel.setVisible(false);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    // database section item update
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(
                            sectionItemInspectionItemViewModel.getSectionItem(),
                            EnumConstant.dbOperation.update);
                    excludeInspectionItem(sectionItemInspectionItemViewModel);
                    manageAssociatedMaterialCategory(sectionItemInspectionItemViewModel);
                } else if (selectedSectionColumnStatus.getIs_not_inspect_present_type_status() == 1) { // Not Inspect/Not Present
                    // Limitation items come straight from the database here, not from
                    // limitationSectionItems.
                    List<Template_Section_Item> sectionItemList = databaseManager
                            .getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(),
                                    EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
                    // Preference defaults to 1; only then, and with limitation items present, is
                    // the quick comment list opened.
                    int isNotInspectNotPrasent = sharedPreference.getIntInPref("IsNotInspectedOrNotPresentOfUser", 1); // fetching value based on user preference
                    if (sectionItemList != null && !sectionItemList.isEmpty() && isNotInspectNotPrasent ==1) {
                        Intent quickCommentIntent = new Intent(this, QuickCommentsActivity.class);
                        quickCommentIntent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
                        quickCommentIntent.putExtra("inspection_template", inspectionTemplate);
                        quickCommentIntent.putExtra("templateSection", templateSection);
                        quickCommentIntent.putExtra("TemplateSectionItemList", (Serializable) sectionItemList);
                        quickCommentIntent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
                        quickCommentIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                        quickCommentIntent.putExtra("currentIndex", currentIndex);
                        quickCommentIntent.putExtra("CurrentSectionItem", sectionItemInspectionItemViewModel.getSectionItem());
                        quickCommentIntent.putExtra("isMediaIconsAllowed", true);
                        startActivityForResult(quickCommentIntent, AppConstant.HI_REQUEST_CODE_NOT_INSPECTED);
                        // The item is not removed now; the HI_REQUEST_CODE_NOT_INSPECTED result
                        // decides through its isSkip flag.
                        isScroll = false;
                    } else {
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                    }

                } else if (selectedSectionColumnStatus.getIs_required_comment() == 1) { // comment required or not
                    // A required comment shows the comment rows; a defect column also opens
                    // comment selection straight away.
                    manageCommentVisibility(sectionItemInspectionItemViewModel, true);
                    if (selectedSectionColumnStatus.getIs_defect_type_status() == 1) { // Defect Type
                        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(),
                                null, null, false);
                    }
                } else {
                    // Apply checking nd visibility on curr column config/ associated column
                    // check is visible is true or false for particular section item
                    // If column config having any association to column
                    if (associateColumn != null && !associateColumn.isEmpty()) {
                        // The association branch runs only if one of this item's own column
                        // abbreviations appears in the associate list; otherwise visibility is
                        // left unchanged.
                        List<String> associateColumnList = new ArrayList<>(Arrays.asList(associateColumn.split("\\s*,\\s*")));
                        Optional<String> associatedColumn = StreamSupport
                                .stream(StreamSupport
                                        .stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                        .map(Section_Item_Status::getColumn_abbreviation)
                                        .collect(Collectors.toList()))
                                .filter(associateColumnList::contains)
                                .findAny();
                        if (associatedColumn.isPresent()) {
                            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                        }
                    } else {
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                    }
                }
            }
        } else {
            // Unchecking recomputes visibility from what is still set, so comments stay while
            // another set status needs them.
            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
        }
        if (isScroll) {
            // Removal may hide the item and can move to the next section when nothing else
            // remains.
            removeAnsweredInspectionItem(currentIndex);
        } else {
            // method to filter section item list and update adapter
            filterListAndRefreshAdapter();
        }
        // Runs last, so a material change from the exclude branch reloads the rows after the other
        // updates.
        checkIsRefreshInspectionItem();
    }

    /**
     * Same decisions as onSectionItemStatusChange without saving, the not-inspected dialog or the
     * defect comment redirection; used by the column-wide change.
     */
    private void manageSectionItemStatusClick(boolean isChecked, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel, int sectionColumnPosition) {
        Section_Item_Status selectedSectionColumnStatus = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        // get associate column for particular section item item if available
        String associateColumn = selectedSectionColumnStatus.getAssociate_column();
        if (isChecked) {
            // add  condition to check for automatically added item and it is manually unselected or not.
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                if (selectedSectionColumnStatus.getIs_exclude_type_status() == 1) { // Exclude type status
                    sectionItemInspectionItemViewModel.setVisible(false);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    // database section item update
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(
                            sectionItemInspectionItemViewModel.getSectionItem(),
                            EnumConstant.dbOperation.update);
                    excludeInspectionItem(sectionItemInspectionItemViewModel);
                    manageAssociatedMaterialCategory(sectionItemInspectionItemViewModel);
                } else if (selectedSectionColumnStatus.getIs_required_comment() == 1) { // comment required or not
                    // Required comment shows the rows but opens no comment screen here.
                    manageCommentVisibility(sectionItemInspectionItemViewModel, true);
                } else {
                    // Apply checking nd visibility on curr column config/ associated column
                    // check is visible is true or false for particular section item
                    // If column config having any association to column
                    if (associateColumn != null && !associateColumn.isEmpty()) {
                        List<String> associateColumnList = new ArrayList<>(Arrays.asList(associateColumn.split("\\s*,\\s*")));
                        Optional<String> associatedColumn = StreamSupport
                                .stream(StreamSupport
                                        .stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                        .map(Section_Item_Status::getColumn_abbreviation)
                                        .collect(Collectors.toList()))
                                .filter(associateColumnList::contains)
                                .findAny();
                        if (associatedColumn.isPresent()) {
                            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                        }
                    } else {
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                    }
                }
            }
        } else {
            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
        }
    }

    // method to check for any comment visibility required in selected column status
    private boolean isCommentVisible(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        // True when a set status requires a comment or, while isShowAlwaysItemComment is 1, a
        // visible comment row with a comment already exists for the same template_section_item_id.
        // A null row gives false.
        boolean isCommentVisible = false;
        if (sectionItemInspectionItemViewModel == null) {
            return isCommentVisible;
        }
        Template_Section_Item sectionItemModel = sectionItemInspectionItemViewModel.getSectionItem();
        List<Section_Item_Status> sectionItemStatusList = sectionItemInspectionItemViewModel.getSection_item_statuses();
        // Null or empty status lists count as no requirement.
        boolean isCommentRequired = sectionItemStatusList != null && !sectionItemStatusList.isEmpty() && StreamSupport
                .stream(sectionItemStatusList)
                .filter(section_item_status -> section_item_status.getIs_set() == 1 && section_item_status.getIs_required_comment() == 1)
                .findFirst().isPresent();
        boolean isAlreadyCommentVisible = false;
        if (isShowAlwaysItemComment == 1 && sectionItemModel != null)
            isAlreadyCommentVisible = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id()
                            .equals(sectionItemModel.getTemplate_section_item_id()))
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment() != null
                            && ((SectionItemCommentViewModel) sectionItemViewModel).isVisible())
                    .findFirst().isPresent();
        if (isCommentRequired || isAlreadyCommentVisible) {
            isCommentVisible = true;
        }
        return isCommentVisible;
    }

    // method to add or delete material as per section item status change
    private void manageAssociatedMaterialCategory(SectionItemInspectionItemViewModel
                                                          sectionItemInspectionItemViewModel) {
        // The database call returns true when it changed categories; the flag defers the reload to
        // checkIsRefreshInspectionItem.
        if (databaseManager.manageAssociatedMaterialCategory(
                Collections.singletonList(sectionItemInspectionItemViewModel.getSectionItem().getId()),
                templateSection, inspectionTemplate, true)) {
            isRefreshData = true;
        }
    }

    // method to check for inspection item refresh is required or not
    private void checkIsRefreshInspectionItem() {
        // Reloads only when a material change was flagged since the last load.
        if (isRefreshData) {
            getUnansweredSectionsItemData(null, 0);
        }
    }

    // method to exclude inspection item based on status
    private void excludeInspectionItem(SectionItemInspectionItemViewModel
                                               sectionItemInspectionItemViewModel) {
        // Saves every inspection item of the section, visible or not, and swaps in the saved items
        // returned by the database, matched by template_section_item_id; rows without a match keep
        // their old item.
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport
                .stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() ==
                        SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());
        List<Template_Section_Item> sectionItemList = new ArrayList<>();
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            sectionItemList.add(((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem());
        }
        sectionItemList = databaseManager.updateTemplateSectionItemOffline(sectionItemList);
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            Optional<Template_Section_Item> sectionItemOptional = StreamSupport.stream(sectionItemList)
                    .filter(templateSectionItem -> templateSectionItem.getTemplate_section_item_id()
                            .equals(((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id()))
                    .findFirst();
            if (sectionItemOptional.isPresent()) {
                ((SectionItemInspectionItemViewModel) sectionItemViewModel).setSectionItem(sectionItemOptional.get());
            }
        }
        // hide the row preceding the first inspection item when any item is still visible
        Optional<SectionItemViewModel> sectionItemViewModelOptional =
                StreamSupport.stream(sectionItemViewModelList).filter(SectionItemViewModel::isVisible).findFirst();
        // Example: first inspection item at index 4 with at least one item still visible hides the
        // row at index 3.
        if (sectionItemViewModelOptional.isPresent()) {
            mainSectionItemsList.get(sectionItemViewModelList.get(0).getCurrentIndex() - 1).setVisible(false);
        }
        manageGlobalSectionItemStatusVisibility();
        // The excluded item's comment rows are hidden and collapsed.
        manageCommentVisibility(sectionItemInspectionItemViewModel, false);
    }

    /**
     * Shows the column-wide checkbox row while at least one inspection item is visible and hides
     * it otherwise.
     */
    private void manageGlobalSectionItemStatusVisibility() {
        //if atleast one section item visible section item status will be visible otherwise will be hidden
        Optional<SectionItemViewModel> optionalSectionItemViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst();
        Optional<SectionItemViewModel> optionGlobalSectionItemStatus = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.globalSectionItemStatusCheckbox)
                .findFirst();
        int currentIndex = 0;
        if (optionGlobalSectionItemStatus.isPresent()) {
            currentIndex = optionGlobalSectionItemStatus.get().getCurrentIndex();
        }
        mainSectionItemsList.get(currentIndex).setVisible(optionalSectionItemViewModel.isPresent());
    }

    /**
     * Hides or shows one item's comment block, from its comment header up to the next header or
     * the end of the list. Example: headers at 5, 12 and 20 with the item matching 12 affects rows
     * 12 to 19; a match on 20 runs to the list end.
     */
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
                // The first header after the match ends the range, so later headers are not
                // examined.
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
                case itemComment:
                    mainSectionItemsList.get(i).setVisible(isVisible);
                    ((SectionItemCommentViewModel) mainSectionItemsList.get(i)).setCellExpanded(false);
                    break;
                case unusedSectionPhotoStorageHeader:
                case unusedSectionPhotoStorageList:
                    // Unused section photo rows are shown in both cases, so hiding a comment block
                    // never hides them.
                    mainSectionItemsList.get(i).setVisible(true);
                    break;
                default:
                    // Rows of other types are hidden with the block but not shown again here.
                    if (!isVisible)
                        mainSectionItemsList.get(i).setVisible(false);
                    break;
            }
        }
    }

    /**
     * parentPosition must be a comment header row. The dialog opens without a result when either
     * the code books or the tips list is non-empty; otherwise a toast is shown.
     */
    @Override
    public void onCodesTipsCLick(int parentPosition, int position) {
        List<Report_Item_Codebooks> reportItemCodeBooksList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(parentPosition)).getReportItemCodeBooksList();
        List<ReportItemTipsMediaViewModel> reportItemTips = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(parentPosition)).getReportItemTipsMediaViewModelList();
        if ((reportItemCodeBooksList != null && !reportItemCodeBooksList.isEmpty()) || (reportItemTips != null && !reportItemTips.isEmpty())) {
            Intent i = new Intent(this, CodesAndTipsDialogActivity.class);
            i.putExtra("inspectionItems", mainSectionItemsList.get(parentPosition));
            startActivity(i);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_codes_and_tips_available));
        }
    }

    /**
     * Clears sectionItemAddViewModel, selects the default defect status if none is set, then opens
     * the manual comment dialog for the item.
     */
    @Override
    public void onAddNewCommentClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(parentPosition);
        UnansweredSectionItemActivity.this.addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, false);
    }

    /**
     * Same as adding a comment but opens the comment chooser.
     */
    @Override
    public void onChooseCommentClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(parentPosition);
        UnansweredSectionItemActivity.this.addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, false);
    }

    /**
     * Lets the inspector pick limitation comments for the tapped item; the result arrives as
     * HI_REQUEST_CODE_NOT_INSPECTED with the row index so the item can be re-evaluated.
     */
    @Override
    public void onLimitationClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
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
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_NOT_INSPECTED);
        }
    }

    /**
     * Opens important-information comments; no row index is passed and the result only reloads.
     */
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
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_IMPORTANT_INFO_COMMENT);
        }
    }

    /**
     * Opens the chooser with is_favorite true.
     */
    @Override
    public void onFavouriteCommentClick(int parentPosition, int position, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(parentPosition);
        UnansweredSectionItemActivity.this.addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, true);
    }

    /**
     * Runs only when no status of the item is set. Sets every main defect column, applies its
     * associate list and single-select rule, then saves and recomputes comment visibility. With no
     * main defect columns the unchanged statuses are still saved and the list redrawn.
     */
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
                // Each defect column is applied over the whole list in turn. Example:
                // single-select main defect columns D1 then D2: the first pass sets D1 and clears
                // the rest, the second sets D2 and clears D1.
                for (Section_Item_Status sectionItemStatusNeedTobeDone : defectTypeStatuses) {
                    for (Section_Item_Status sectionItemStatus : sectionItemInspectionItemViewModel.getSection_item_statuses()) {
                        if (sectionItemStatus.equals(sectionItemStatusNeedTobeDone)) {
                            sectionItemStatus.setIs_set(1);//Set the value only-- For multi select as well
                            sectionItemStatus.setIs_modified(1);
                        } else if (sectionItemStatusNeedTobeDone.getAssociate_column() != null && !sectionItemStatusNeedTobeDone.getAssociate_column().isEmpty()) {
                            // Same comma split as elsewhere: spaces around commas are dropped.
                            List<String> associatedColumn = new ArrayList<>(Arrays.asList(sectionItemStatusNeedTobeDone.getAssociate_column().split("\\s*,\\s*")));
                            if (associatedColumn.contains(sectionItemStatus.getColumn_abbreviation())) {
                                sectionItemStatus.setIs_set(1);//Set the value only-- For multi select as well
                                sectionItemStatus.setIs_modified(1);
                            } else if (!DataTypeUtil.getInstance().intToBoolean(sectionItemStatusNeedTobeDone.getIs_multi_select())) {
                                // A column outside the associate list is cleared only under single
                                // selection.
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
            // Saved even when nothing changed above.
            databaseManager.updateSectionItemStatusOffline(sectionItemInspectionItemViewModel.getSection_item_statuses());
            boolean isAlreadyExists = isCommentVisible(sectionItemInspectionItemViewModel);
            /*For Already added comment visible as gone according to section item status and selection*/
            manageCommentVisibility(sectionItemInspectionItemViewModel, isAlreadyExists);
            filterListAndRefreshAdapter();
        }
    }

    /**
     * parentPosition must be an add-comment row; the view argument is not used.
     */
    @Override
    public void onAddComment(View view, final int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.sectionItemAddViewModel = null;
        UnansweredSectionItemActivity.this.addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemAddViewModel.getSectionItem(), null, null, false);
    }

    /**
     * When the item has a not-inspected or not-present status set and the user preference is 0,
     * limitation quick comments open instead of the general comment chooser.
     */
    @Override
    public void onChooseCommentClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.sectionItemAddViewModel = null;
        // Read from the database rather than limitationSectionItems, so the current section is
        // always queried.
        List<Template_Section_Item> limitationSectionItems = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        Pair<Integer, Boolean> pair = checkSectionItemStatusForChooseCommentListing(sectionItemAddViewModel);
        // Both pair fields are always set by the helper; the real test is the boolean.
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
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_NOT_INSPECTED);
        } else {
            UnansweredSectionItemActivity.this.addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemAddViewModel.getSectionItem(), null, null, false);
        }
    }

    /**
     * Returns the index of the first visible inspection row with the same template_section_item_id
     * and whether a not-inspected or not-present status is set on it. The preference defaults to
     * 1, which gives (0, false). Example: preference 0, item at index 7 with that status set gives
     * (7, true).
     */
    private Pair<Integer, Boolean> checkSectionItemStatusForChooseCommentListing(SectionItemAddViewModel sectionItemAddViewModel) {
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
                        // Returns on the first matching row that has a status list.
                        return new Pair<>(sectionItem.getCurrentIndex(), StreamSupport.stream(sectionItem.getSection_item_statuses())
                                .filter(sectionItemStatus -> sectionItemStatus.getIs_not_inspect_present_type_status() == 1)
                                .filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1)
                                .findFirst().isPresent());
                    }
                }
            }
        }
        // Fallback for a preference other than 0 and for no matching row.
        return new Pair<>(0, false);
    }

    /**
     * Looks up the comment copied for this template; with none stored nothing happens.
     */
    @Override
    public void onPasteCommentClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.sectionItemAddViewModel = null;
        Copied_Template_Comment copiedTemplateComment = databaseManager.getCopiedCommentByInspectionTemplateID(templateId);
        if (copiedTemplateComment != null) {
            pasteCopiedItemComment(sectionItemAddViewModel, copiedTemplateComment);
        }
    }

    /**
     * Copies the stored comment into the tapped item through AddCopiedCommentTask using the
     * section option id.
     */
    private void pasteCopiedItemComment(SectionItemAddViewModel sectionItemAddViewModel, Copied_Template_Comment copiedTemplateComment) {
        AddCopiedCommentTask addCopiedCommentTask = new AddCopiedCommentTask(this, databaseManager, sectionItemAddViewModel.getSectionItem(), Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), sectionItemAddViewModel.getSectionItem().getTemplate_section_item_id(), copiedTemplateComment, inspectionTemplate, new AddCopiedCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Pair<Item_Comment, String> result) {
                // A created comment triggers a plain reload, and a non-empty message is shown as a
                // toast; both can happen for one paste.
                if (result != null) {
                    Bundle bundle;
                    if (result.first != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("itemComment", result.first);
                        getUnansweredSectionsItemData(null, 0);
                    }
                    if (result.second != null && !result.second.isEmpty()) {
                        dataTypeUtil.showToast(UnansweredSectionItemActivity.this, result.second);
                    }
                }

            }

            @Override
            public void onFailed() {

            }
        });
        // The failure callback is empty, so a failed paste changes nothing on screen.
        addCopiedCommentTask.execute();

    }

    /**
     * Remembers the section item for the later comment screen, clears sectionItemAddViewModel, and
     * opens the camera with the add-comment picker code, whose preview result reaches
     * commentMenuRedirection.
     */
    @Override
    public void onAddCommentByCaptureImageClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.templateSectionItemAddComment = sectionItemAddViewModel.getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);

    }

    /**
     * Video variant of the add-comment capture; same flow and request code.
     */
    @Override
    public void onAddCommentByCaptureVideoClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.templateSectionItemAddComment = sectionItemAddViewModel.getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);

    }

    /**
     * Gallery photo variant of the add-comment media flow.
     */
    @Override
    public void onAddCommentByChooseImageClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.templateSectionItemAddComment = sectionItemAddViewModel.getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    /**
     * Gallery video variant of the add-comment media flow.
     */
    @Override
    public void onAddCommentByChooseVideoClick(int parentPosition, int position) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(parentPosition);
        this.templateSectionItemAddComment = sectionItemAddViewModel.getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    /**
     * Builds picker options for the chosen source and opens MediaPickerActivity with the request
     * code, or opens the section media picker. With no internal storage left only a toast is
     * shown.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption, int requestCode) {
        MediaOptions mediaOptions = null;
        MediaOptions.Builder builder = new MediaOptions.Builder();
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                //Camera
                case takePhoto:
                    mediaOptions = builder.capturePhoto()
                            .setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit)
                            .build();
                    break;
                case recordVideo:
                    // Recording and selection are limited to 2 * 60 * 1000 = 120000 ms.
                    mediaOptions = builder.captureVideo()
                            .setMaxVideoDuration(2 * 60 * 1000)
                            .build();
                    break;
                //Gallery
                case openGallery:
                    mediaOptions = builder.selectPhoto()
                            .canSelectMultiPhoto(true)
                            .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                            .build();
                    break;
                case chooseVideo:
                    mediaOptions = builder.selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(2 * 60 * 1000)//2 min
                            .build();
                    break;
                // Only onAddMediaFromSectionPhotoStorageClick passes this option, and it sets
                // sectionItemAddViewModel first, which this branch reads.
                case sectionPhotoStorage:
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
            }

            // Stays null for section storage, so the media picker is not opened as well.
            if (mediaOptions != null) {
                MediaPickerActivity.open(this, requestCode, mediaOptions);
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }

    }

    private void setMediaPickerForGallery(int requestCode, String[] mediaOptionList) {
        builder = new MediaOptions.Builder();
        options = null;
        PopupUtil.OnMediaOptionClickListener mediaOptionClickListener = option -> {
            switch (option) {
                case 0://Photo Gallery
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case 1://Video Gallery
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(2 * 60 * 1000).build();
                    break;
                case 2://SectionStorage
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList());
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER);
                    break;
            }
            if (options != null) {
                MediaPickerActivity.open(UnansweredSectionItemActivity.this, requestCode, options);
            }
        };

        PopupUtil mediaOption = new PopupUtil(this, mediaOptionClickListener);
        mediaOption.mediaOption(mediaOptionList);
    }

    /**
     * Opens section storage for the operation row; its comment and current media go along so they
     * can be shown as already chosen.
     */
    private void chooseMediaFromSectionPhotoForItemCommentOperation() {
        Intent intent = new Intent(this, SectionMediaPickerActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
        intent.putExtra("item_comment_media", (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER);
    }

    /**
     * The collapse position is not used.
     */
    @Override
    public void onExpandComment(int pos, int collapsePos) {
        ExpandCollapseComment(pos);
    }

    /**
     * Toggles the comment row at currentIndex, which must be an itemComment row. Every expanded
     * comment is collapsed first, so at most one is open. Example: index 10 with 3 additional rows
     * shows rows 11, 12 and 13.
     */
    private void ExpandCollapseComment(final int currentIndex) {
        if (currentIndex < mainSectionItemsList.size()) {
            SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) mainSectionItemsList.get(currentIndex);
            if (sectionItemCommentViewModel.isCellExpanded()) {
                collapseAllExpandedColumn();
            } else {
                collapseAllExpandedColumn();
                sectionItemCommentViewModel.setCellExpanded(true);
                for (int i = sectionItemCommentViewModel.getCurrentIndex() + 1; i <= (sectionItemCommentViewModel.getCurrentIndex() + sectionItemCommentViewModel.getAdditionalRows()); i++) {
                    mainSectionItemsList.get(i).setVisible(true);
                }
            }
            filterListAndRefreshAdapter();
        }
    }

    /**
     * Hides the rows under each expanded comment, counted by its additional rows, and clears its
     * expanded flag. Rows are not redrawn here; callers refresh afterwards.
     */
    private void collapseAllExpandedColumn() {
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
     * Sends the media picked for a new comment to the manual add or choose screen; other options
     * do nothing.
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
     * Starts a comment screen for the item with the current template and section. mItemComment is
     * non-null only for the add-another callbacks; the result comes back as
     * HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT and is applied after a reload.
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
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
    }

    /**
     * Remembered because the replace-global-text result builds its edit screen from this row's
     * section item.
     */
    @Override
    public void onCommentTitleClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        manageEditCommentClick(pos, collapsePos, sectionItemCommentViewModel);
    }

    /**
     * Records the comment as copied for this template; paste reads it back through
     * getCopiedCommentByInspectionTemplateID. The rows are redrawn without a reload.
     */
    @Override
    public void onCopyCommentClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        databaseManager.insertUpdateCopiedTemplateComment(
                templateId, sectionItemCommentViewModel.getItem_comment().getId(),
                EnumConstant.CommentOperationTypeEnum.Copy.getId(),
                sectionItemCommentViewModel.getItem_comment().getParent_id(), 0L,
                EnumConstant.CommentFromTypeEnum.ItemComment.getId());

        dataTypeUtil.showToast(this, getString(R.string.text_comment_has_been_copied_successfully,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));

        setInspectionItemCommentAdapter();
    }

    /**
     * Same record as copy but with the cut operation, and no toast.
     */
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
     * Loads the global text options of the comment and opens the selected-options screen with the
     * row index; its result reloads and goes through manageEditCommentResult. A failed load does
     * nothing.
     */
    private void manageReplaceCommentGlobalTextClick(
            final int currentIndex,
            final int collapsePos,
            final SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            new GetReplacementCommentGlobalTextTask(this, sectionItemCommentViewModel.getItem_comment(), databaseManager, new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel itemCommentMasterViewModel) {
                    Intent intent = new Intent(UnansweredSectionItemActivity.this, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", itemCommentMasterViewModel);
                    intent.putExtra("currentIndex", currentIndex);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION);
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    /**
     * Deletion waits for confirmation.
     */
    @Override
    public void onDeleteCommentClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        deleteItemCommentConfirmationDialog(sectionItemCommentViewModel);
    }

    /**
     * Same path as tapping the title.
     */
    @Override
    public void onEditCommentClick(int pos, int collapsePos, SectionItemCommentViewModel sectionItemCommentViewModel) {
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        manageEditCommentClick(pos, collapsePos, sectionItemCommentViewModel);
    }

    /**
     * With unreplaced global text, the replace screen opens and its result later opens the edit
     * dialog; when the task fails, the edit dialog opens directly with the row index.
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
                    intent.putExtra("ItemCommentMasterViewModel", (Serializable) mItemCommentMasterList);
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("currentIndex", pos);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT);
                }

                @Override
                public void onFailed() {
                    Intent dialogActivity = new Intent(UnansweredSectionItemActivity.this, AddCommentDialogActivity.class);
                    dialogActivity.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    dialogActivity.putExtra("sectionItem", sectionItemCommentViewModel.getSectionItem());
                    dialogActivity.putExtra("templateSection", templateSection);
                    dialogActivity.putExtra("inspection_template", inspectionTemplate);
                    dialogActivity.putExtra("currentIndex", pos);
                    dialogActivity.putExtra("parent_id", sectionItemCommentViewModel.getSectionItem().getParent_template_section_item_id());
                    dialogActivity.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    dialogActivity.putExtra("templateIdOrSectionItemId", sectionItemCommentViewModel.getSectionItem().getTemplate_section_item_id());
                    dialogActivity.putExtra("isEdit", true);
                    startActivityForResult(dialogActivity, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
                }
            }).execute();
        }
    }

    /**
     * On confirmation the comment is deleted with the template id and the section reloaded; No
     * does nothing.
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

    /**
     * View-only dialog; a null or empty contractor list shows a toast instead.
     */
    @Override
    public void onContractorsClick(int pos, int collapsePos, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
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

    /**
     * View-only dialog; a null or empty DIY list shows a toast instead.
     */
    @Override
    public void onDIYInfoClick(int pos, int collapsePos, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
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

    /**
     * With summaries available, the dialog gets them through a sticky event; the result is applied
     * by onActivityResult.
     */
    @Override
    public void onSummaryClick(int pos, int collapsePos, SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        if (sectionItemCommentSummaryViewModel != null
                && sectionItemCommentSummaryViewModel.getTemplateSummaryList() != null
                && !sectionItemCommentSummaryViewModel.getTemplateSummaryList().isEmpty()) {
            Intent intent = new Intent(this, CommentSummaryDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(sectionItemCommentSummaryViewModel, templateId, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
        }
    }

    /**
     * With recommendations available, opens the dialog through a sticky event; the result replaces
     * the row in place.
     */
    @Override
    public void onRecommendationClick(int pos, int collapsePos, SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel) {
        if (sectionItemCommentRecommendationViewModel != null
                && sectionItemCommentRecommendationViewModel.getTemplateRecommendationList() != null
                && !sectionItemCommentRecommendationViewModel.getTemplateRecommendationList().isEmpty()) {
            Intent intent = new Intent(this, CommentRecommendationDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(sectionItemCommentRecommendationViewModel, templateId, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_recommendation_found));
        }
    }

    /**
     * Remembers the row, then shows the media source popup built from the resource array;
     * positions 0 to 4 map to the choices in setMediaPickerDialog.
     */
    @Override
    public void onAddMediaClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPickerDialog(getResources().getStringArray(R.array.inspection_item_media_picker));
    }

    /**
     * Camera photo for an existing comment; the result goes through the editor back as
     * HI_REQUEST_CODE_MEDIA_PREVIEW.
     */
    @Override
    public void onCaptureImageClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    /**
     * Video recording for an existing comment; same result flow as photo capture.
     */
    @Override
    public void onCaptureVideoClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    /**
     * Gallery photos for an existing comment.
     */
    @Override
    public void onAddImageClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    /**
     * Gallery video for an existing comment.
     */
    @Override
    public void onAddVideoClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    /**
     * Section storage for an existing comment; setMediaPicker reads the row remembered here.
     */
    @Override
    public void onAddMediaFromSectionPhotoStorageClick(int pos, int collapsePos, SectionItemAddViewModel sectionItemAddModel) {
        sectionItemAddViewModel = sectionItemAddModel;
        setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    /**
     * The media is removed only after confirmation.
     */
    @Override
    public void onDeleteMediaClick(int pos, int collapsePos, int mediaPos, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        deleteItemCommentMediaConfirmationDialog(sectionItemCommentMediaViewModel, collapsePos, mediaPos);
    }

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

    /**
     * On confirmation, media linked to section media, meaning a non-null section_media_id with it
     * or section_media_app_id non-zero, triggers a full reload after deletion; other media is
     * replaced in place. Example: both ids 0 gives the in-place path.
     */
    private void deleteItemCommentMediaConfirmationDialog(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel,
                                                          int adapterPos,
                                                          final int mediaPos) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                        && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                    Item_Comment_Media itemCommentMedia = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPos);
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

    /**
     * Saves the changed resolved state, then re-evaluates the comment, which can hide it and
     * complete the section.
     */
    @Override
    public void onChangeDefectResolvedStatus(int position, int inspectionItemPosition,
            SectionItemCommentViewModel sectionItemViewModel) {
        Item_Comment itemComment =  sectionItemViewModel.getItem_comment();
        if(itemComment != null)
            databaseManager.updateItemComment(itemComment);

        findUnansweredItemCommentMedia(itemComment);
    }

    /**
     * With priorities available, the dialog gets them through a sticky event; otherwise a toast
     * names the missing data.
     */
    @Override
    public void onPriorityClick(int position, int inspectionItemPosition, SectionItemCommentPriorityViewModel sectionItemPriorityViewModel) {
        if (sectionItemPriorityViewModel != null && sectionItemPriorityViewModel.getTemplatePriorityList() != null && !sectionItemPriorityViewModel.getTemplatePriorityList().isEmpty()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, CommentPriorityDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(sectionItemPriorityViewModel, inspectionTemplate, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY);
        } else {
            DataTypeUtil.getInstance().showToast(UnansweredSectionItemActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
        }
    }

    /**
     * Camera photo for a comment operation row; the result goes through the editor back as
     * HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW.
     */
    @Override
    public void onAddImage(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    /**
     * Video recording for a comment operation row.
     */
    @Override
    public void onAddVideo(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    /**
     * Gallery photos for a comment operation row.
     */
    @Override
    public void onChoosePhotoClick(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    /**
     * Gallery video for a comment operation row.
     */
    @Override
    public void onChooseVideoClick(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    /**
     * Section storage for a comment operation row; the result merges locations and reloads.
     */
    @Override
    public void onChooseMediaFromSectionPhotoStorageClick(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        chooseMediaFromSectionPhotoForItemCommentOperation();
    }

    /**
     * Passes the existing comment so the chooser adds a further comment to the same item.
     */
    @Override
    public void onAddAnotherComment(int sectionPosition, int inspectionItemPosition, SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemCommentOperationViewModel.getSectionItem(), sectionItemCommentOperationViewModel.getItem_comment(), null, false);
    }

    /**
     * Same as above but from an add row.
     */
    @Override
    public void onAddAnotherCommentClick(int sectionPosition, int inspectionItemPosition, SectionItemAddViewModel sectionItemCommentAddViewModel) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemCommentAddViewModel.getSectionItem(), sectionItemCommentAddViewModel.getItemComment(), null, false);
    }

    /**
     * The adapter position is passed on as the row to redraw.
     */
    @Override
    public void onChangeMediaPosition(int commentPosition, int adapterPosition, int previousSortOrder, int changedSortOrder,
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        setMediaSortOrder(sectionItemCommentMediaViewModel, adapterPosition, previousSortOrder, changedSortOrder);
    }

    /**
     * Moves one media item by adjacent swaps and renumbers the affected span with 1-based sort
     * orders. Example: moving from 1 to 3 swaps 1 with 2 and 2 with 3, then indexes 1 to 3 get
     * sort orders 2 to 4 and are marked modified.
     */
    private void setMediaSortOrder(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int commentPosition,
            int previousSortOrder, int changedSortOrder) {
        List<Item_Comment_Media> itemCommentMediaList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();
        if (itemCommentMediaList == null || itemCommentMediaList.isEmpty())
            return;

        if (previousSortOrder < changedSortOrder) {
            for (int i = previousSortOrder; i < changedSortOrder; i++) {
                Collections.swap(itemCommentMediaList, i, i + 1);
            }
        } else {
            for (int i = previousSortOrder; i > changedSortOrder; i--) {
                Collections.swap(itemCommentMediaList, i, i - 1);
            }
        }

        int startIndex;
        int endIndex;
        if (previousSortOrder > changedSortOrder) {
            startIndex = changedSortOrder;
            endIndex = previousSortOrder;
        } else {
            startIndex = previousSortOrder;
            endIndex = changedSortOrder;
        }

        // Only the moved span is renumbered; items outside it keep their sort orders.
        for (int i = startIndex; i <= endIndex; i++) {
            itemCommentMediaList.get(i).setSort_order(i + 1);
            itemCommentMediaList.get(i).setIs_modified(1);
        }

        mAdapter.notifyItemChanged(commentPosition);
        // The whole list is written, including unchanged items.
        databaseManager.updateItemCommentMedia(itemCommentMediaList);
    }

    /**
     * Builds the viewer list from the row's media, then opens the viewer at the tapped media; with
     * no media nothing opens.
     */
    @Override
    public void onMediaClick(int sectionPosition, int inspectionItemPosition, int mediaPosition,
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        this.sectionItemCommentMediaClick = sectionItemCommentMediaViewModel;
        prepareMediaList(sectionItemCommentMediaViewModel);
        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, EditInspectionReportMediaActivity.class);
            EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, mediaPosition));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
        }
    }

    /**
     * Same colour-picker rule as the material bookmark, applied to the comment; without configured
     * colours the comment is saved directly.
     */
    @Override
    public void onItemCommentBookmarkClick(int sectionPosition, int inspectionItemPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel == null || sectionItemCommentViewModel.getItem_comment() == null)
            return;

        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            List<BookmarkColorsModel> bookmarkColorsModelList = userLoginDetail.data.company.bookmark_colors;
            if (dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config) && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, BookmarkColorsDialogActivity.class);
                intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(itemComment.getIs_bookmark()));
                intent.putExtra("IsSingleSelection", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR);
            } else {
                databaseManager.updateItemComment(itemComment);
            }
        }
    }

    /**
     * Opens the add-item screen with the chosen unused section media; the result reloads the
     * section.
     */
    @Override
    public void onUseItSectionMedia(int position, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionMediaViewModel) {
        if (sectionMediaViewModel != null && sectionMediaViewModel.getSectionMediaList() != null && !sectionMediaViewModel.getSectionMediaList().isEmpty()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, AddSectionItemActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("SectionMediaDetails", (Serializable) sectionMediaViewModel.getSectionMediaList().get(mediaPosition));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_USE_SECTION_PHOTO);
        }
    }

    /**
     * View-only gallery of the unused section media starting at the tapped one.
     */
    @Override
    public void onUnusedSectionMediaClick(int position, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionPhotoStorageViewModel) {
        if (sectionPhotoStorageViewModel != null && sectionPhotoStorageViewModel.getSectionMediaList() != null && !sectionPhotoStorageViewModel.getSectionMediaList().isEmpty()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, ViewReceiptActivity.class);
            ArrayList<MediaModel> mMediaList = prepareMediaList(sectionPhotoStorageViewModel.getSectionMediaList());
            intent.putExtra("MediaDetails", mMediaList);
            intent.putExtra("position", mediaPosition);
            startActivity(intent);
        }
    }

    /**
     * On confirmation deletes the media, removes it from the row, then redraws while media remains
     * or reloads once the list is empty, so the storage rows can drop out.
     */
    @Override
    public void onDeleteSectionMedia(int position, int adapterPosition, int mediaPosition, UnusedSectionPhotoStorageViewModel sectionPhotoStorageViewModel) {
        if (sectionPhotoStorageViewModel != null && sectionPhotoStorageViewModel.getSectionMediaList() != null && !sectionPhotoStorageViewModel.getSectionMediaList().isEmpty()) {
            new PopupUtil(UnansweredSectionItemActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
                @Override
                public void OnPositiveClick() {
                    databaseManager.deleteSectionMedia(sectionPhotoStorageViewModel.getSectionMediaList().get(mediaPosition));
                    sectionPhotoStorageViewModel.getSectionMediaList().remove(mediaPosition);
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
     * Converts section media into viewer models; a media counts as uploaded when its
     * section_media_id is above 0.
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
        // Writes the last saved comment location into the tapped comment and saves it.
        if (sectionItemCommentViewModel != null) {
            String previousCommentLocation =
                    sharedPreference.getStringFromPref("PreviousMediaLocation", "");
            if (sectionItemCommentViewModel.getItem_comment() != null) {
                sectionItemCommentViewModel.getItem_comment().setLocation(previousCommentLocation);
                databaseManager.updateItemComment(sectionItemCommentViewModel.getItem_comment());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the helper texts for the location dialog: the section's collections if any is
     * non-empty, otherwise the template's, otherwise none. The result arrives as
     * HI_REQUEST_CODE_COMMENT_LOCATION.
     */
    @Override
    public void onCommentLocationClick(int position, int inspectionItemPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) ||
                    (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) ||
                    (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            } else {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            }
        }
    }

    /**
     * Same dialog choice as the comment location, but the result updates the operation row's
     * comment.
     */
    @Override
    public void onCommentOperationLocationClick(int position,
            int inspectionItemPosition,
            SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        Item_Comment itemComment = sectionItemCommentOperationViewModel.getItem_comment();
        if (itemComment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) ||
                    (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) ||
                    (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            } else {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            }

        }
    }

    /**
     * Opens the media viewer at the first media of the operation row; with no media nothing opens.
     */
    @Override
    public void onCommentOperationMediaCountClick(int position, int inspectionItemPosition,
            SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        if(sectionItemCommentOperationViewModel != null &&
                sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel()!= null) {
            this.sectionItemCommentMediaClick = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel();
            prepareMediaList(sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel());
            if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
                Intent intent = new Intent(UnansweredSectionItemActivity.this, EditInspectionReportMediaActivity.class);
                EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, 0));
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
            }
        }
    }

    /**
     * The deleted media's location is captured before the task runs so it can be removed from the
     * comment location afterwards. Media linked to section media reloads the section; other media
     * replaces its row and re-evaluates the comment.
     */
    private void deleteItemCommentMedia(final SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, final int
                InspectionItemPosition, final int mediaPosition, final boolean isRefreshAllData) {
        final String deletedMediaLocation;
        // An empty media list gives an empty location, which leaves the comment location as it is.
        if (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty())
            deletedMediaLocation = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPosition).getLocation();
        else
            deletedMediaLocation = "";

        new DeleteItemCommentMediaTask(UnansweredSectionItemActivity.this, databaseManager, sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), mediaPosition, new DeleteItemCommentMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaViewModel.getItem_comment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), deletedMediaLocation);
                if (isRefreshAllData) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemComment", sectionItemCommentMediaViewModel.getItem_comment());
                    getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                } else {
                    // Replaces the row by its own index.
                    mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                    findUnansweredItemCommentMedia(sectionItemCommentMediaViewModel.getItem_comment());
                }
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

	/**
	 * One InspectionTemplateViewModel is shared by every media item; with no media the list is
	 * left empty.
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
			for (Item_Comment_Media item_comment_media : sectionItemCommentMediaViewModel.getItemCommentMediaArrayList()) {
				ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
				itemCommentMediaViewModel.setItemCommentMedia(item_comment_media);
				itemCommentMediaViewModel.setInspectionTemplateViewModel(inspectionTemplateViewModel);
				itemCommentMediaViewModelList.add(itemCommentMediaViewModel);
			}
		}
	}

	// Dispatches the results of the screens started from this activity by request code.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches results by request code. RESULT_CANCELED returns first, so no branch below
		// runs for a cancelled screen.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_CANCELED) {
			return;
		}

		// Expands the materials as if from the add dialog, which may hide the add-material row and
		// complete the section.
		if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_MATERIAL && resultCode == RESULT_OK) {
			StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial).findFirst().ifPresent(sectionItemViewModel -> UnansweredSectionItemActivity.this.expandCollapseMaterial(sectionItemViewModel.getCurrentIndex(), true));

		} else if (requestCode == AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION && resultCode == RESULT_OK) {
			// With no included category left the add-material row is hidden before the reload.
			if (!StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getIs_include().equals(1)).findFirst().isPresent()) {
				StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial).findFirst().ifPresent(sectionItemViewModel -> sectionItemViewModel.setVisible(false));
			}
			getUnansweredSectionsItemData(null, 0);
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_MATERIAL && resultCode == RESULT_OK) {
			getUnansweredSectionsItemData(null, 0);
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_MATERIAL_CATEGORY_MEDIA && resultCode == RESULT_OK) {
			// Only the returned category's media list is refreshed; its row is found by the
			// returned index.
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("material_categories")) {
				SectionItemMaterialsViewModel sectionItemMaterialsViewModel = (SectionItemMaterialsViewModel) bundle.getSerializable("material_categories");
				if (sectionItemMaterialsViewModel != null) {
					SectionItemMaterialsViewModel mSectionItemMaterialsViewModel = (SectionItemMaterialsViewModel) mainSectionItemsList.get(sectionItemMaterialsViewModel.getCurrentIndex());
					mSectionItemMaterialsViewModel.setMaterialCategoriesMediaList(databaseManager.getMaterialCategoryMediaByMaterialCategory(sectionItemMaterialsViewModel.getMaterialCategories()));
					mainSectionItemsList.set(mSectionItemMaterialsViewModel.getCurrentIndex(), mSectionItemMaterialsViewModel);
					mAdapter.notifyDataSetChanged();
				}
			}
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_DUPLICATE_SINGLE_MATERIAL && resultCode == RESULT_OK) {
			getUnansweredSectionsItemData(null, AppConstant.HI_REQUEST_CODE_DUPLICATE_SINGLE_MATERIAL);

		} else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM && resultCode == RESULT_OK) {
			getUnansweredSectionsItemData(null, 0);

		} else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			// Trimmed before saving; a non-empty value also becomes the stored previous location.
			if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
				String mediaLocation = bundle.getString("MediaCaptionOrLocation");
				mediaLocation = mediaLocation.trim();
				if (sectionItemCommentLocationViewModel != null && sectionItemCommentLocationViewModel.getItem_comment() != null) {
					sectionItemCommentLocationViewModel.getItem_comment().setLocation(mediaLocation);
					databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
					this.setPreviousCommentLocationToPreference(mediaLocation);
				}
			}
			this.filterListAndRefreshAdapter();
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
				String mediaLocation = bundle.getString("MediaCaptionOrLocation");
				mediaLocation = mediaLocation.trim();
				if (sectionItemCommentOperationViewModel != null && sectionItemCommentOperationViewModel.getItem_comment() != null) {
					sectionItemCommentOperationViewModel.getItem_comment().setLocation(mediaLocation);
					databaseManager.updateItemComment(sectionItemCommentOperationViewModel.getItem_comment());
					this.setPreviousCommentLocationToPreference(mediaLocation);
				}
			}
			this.filterListAndRefreshAdapter();
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY && resultCode == RESULT_OK) {

			// Texas-standard templates reload with the bundle so the summary change is
			// re-evaluated on fresh rows; others replace the summary row in place.
			if (inspectionTemplate.getStandard_type().intValue() == EnumConstant.ReportStandardTypeEnum.Texas.getId()) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY);
				}
			} else {
				SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel = (SectionItemCommentSummaryViewModel) data.getSerializableExtra("itemComment");
				mainSectionItemsList.set(sectionItemCommentSummaryViewModel.getCurrentIndex(), sectionItemCommentSummaryViewModel);
				findUnansweredItemCommentMedia(sectionItemCommentSummaryViewModel.getItem_comment());
			}

		} else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION && resultCode == RESULT_OK) {
			// Replaces the recommendation row by its returned index and re-evaluates the comment.
			SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel = (SectionItemCommentRecommendationViewModel) data.getSerializableExtra("itemComment");
			mainSectionItemsList.set(sectionItemCommentRecommendationViewModel.getCurrentIndex(), sectionItemCommentRecommendationViewModel);
			findUnansweredItemCommentMedia(sectionItemCommentRecommendationViewModel.getItem_comment());

		} else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY && resultCode == RESULT_OK) {
			// With the priority summary link on, the rows are reloaded; otherwise the priority row
			// is replaced in place.
			if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY);
				}
			} else {
				SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) data.getSerializableExtra("itemComment");
				mainSectionItemsList.set(sectionItemCommentPriorityViewModel.getCurrentIndex(), sectionItemCommentPriorityViewModel);
				findUnansweredItemCommentMedia(sectionItemCommentPriorityViewModel.getItem_comment());
			}
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW && resultCode == RESULT_OK) {
			// Sends the previewed media to the comment screen chosen in the preview, for the item
			// remembered when capture started.
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("selectedMediaList")) {
					ArrayList mediaModelArrayList = (ArrayList) bundle.getSerializable("selectedMediaList");
					EnumConstant.createCommentOptionEnum createCommentOptionEnum = (EnumConstant.createCommentOptionEnum) bundle.getSerializable("createCommentOption");
					if (createCommentOptionEnum != null) {
						commentMenuRedirection(mediaModelArrayList, createCommentOptionEnum, templateSectionItemAddComment);
					}
				}
			}
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("selectedMediaList")) {
					ArrayList mediaModelArrayList = (ArrayList) bundle.getSerializable("selectedMediaList");

					if (mediaModelArrayList != null && !mediaModelArrayList.isEmpty()) {
						// The comment's media row sits right after the remembered add row.
						SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
						// New media get sort orders after the existing ones: 3 existing media
						// gives a start of 3.
						int sortOrder = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty() ? sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().size() : 0;
						databaseManager.addItemCommentMedia(sectionItemAddViewModel.getItemComment(), mediaModelArrayList, sortOrder);

						// Media is read back from the database so the row holds the saved records.
						sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
						mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
						setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
						findUnansweredItemCommentMedia(sectionItemAddViewModel.getItemComment());
					}
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
			// The media row is read before the reload to merge its locations into the comment.
			SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
			setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
			Bundle bundle = new Bundle();
			bundle.putSerializable("itemComment", sectionItemAddViewModel.getItemComment());
			getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("itemComment")) {
				getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
			}
		} else if ((requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT) && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("currentIndex")) {
				getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
			}
		} else if ((requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER) && resultCode == RESULT_OK) {
			// Picked media goes through the editor; the operation row's comment, or null, rides
			// along.
			List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
			manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW, sectionItemCommentOperationViewModel != null ? sectionItemCommentOperationViewModel.getItem_comment() : null, false);
		} else if ((requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW) && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("selectedMediaList")) {
				ArrayList mediaArrayList = (ArrayList) bundle.getSerializable("selectedMediaList");

				if (mediaArrayList != null && !mediaArrayList.isEmpty() && sectionItemCommentOperationViewModel != null) {
					// New media start after the existing count, 0 when the list is null or empty.
					int sortOrder = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList() != null && !sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().isEmpty() ? sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().size() : 0;
					databaseManager.addItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment(), mediaArrayList, sortOrder);
					sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(this.sectionItemCommentOperationViewModel.getItem_comment()));
					mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
					setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
					findUnansweredItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment());
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER) {
			// The operation row must still be remembered; otherwise the result is ignored.
			if (sectionItemCommentOperationViewModel != null) {
				setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
				Bundle bundle = new Bundle();
				bundle.putSerializable("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
				getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER);
			}
		} else if ((requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA) && resultCode == RESULT_OK) {
			// Media edits can change locations, so they are merged into the comment before it is
			// re-evaluated.
			if (sectionItemCommentMediaClick != null) {
				setCommentLocationUsingMediaLocation(sectionItemCommentMediaClick.getItem_comment(), sectionItemCommentMediaClick.getItemCommentMediaArrayList(), "");
			}
			findUnansweredItemCommentMedia(itemCommentMediaViewModelList.get(0).getInspectionTemplateViewModel().getItem_comment());
		} else if ((requestCode == AppConstant.HI_REQUEST_CODE_NOT_INSPECTED) && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				// isSkip means no comment was added: the item's comment visibility is recomputed
				// and removeAnsweredInspectionItem runs at the returned index. Otherwise the
				// section reloads.
				if (bundle.getBoolean("isSkip", false)) {
					int currentIndex = bundle.getInt("currentIndex");
					SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);

					boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
					manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
					this.removeAnsweredInspectionItem(currentIndex);
				} else {
					getUnansweredSectionsItemData(null, 0);
				}
			}
		} else if ((requestCode == AppConstant.HI_REQUEST_CODE_IMPORTANT_INFO_COMMENT) && resultCode == RESULT_OK) {
			getUnansweredSectionsItemData(null, 0);
		} else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_USE_SECTION_PHOTO) {
			getUnansweredSectionsItemData(null, 0);
		} else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION) {
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("currentIndex")) {
				getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION);
			}
		} else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT) {
			// Opens the edit dialog with the first returned comment and the remembered row's
			// section item; the result comes back as an edit.
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null && bundle.containsKey("ItemCommentMasterViewModel")) {
					List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = (List<ItemCommentMasterViewModel>) bundle.get("ItemCommentMasterViewModel");
					int currentPosition = bundle.getInt("currentIndex");
					if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty() && sectionItemCommentLocationViewModel != null) {
						Intent addIntent = new Intent(UnansweredSectionItemActivity.this, AddCommentDialogActivity.class);
						addIntent.putExtra("itemComment", itemCommentMasterViewModelList.get(0).getItemComment());
						addIntent.putExtra("sectionItem", sectionItemCommentLocationViewModel.getSectionItem());
						addIntent.putExtra("templateSection", templateSection);
						addIntent.putExtra("inspection_template", inspectionTemplate);
						addIntent.putExtra("currentIndex", currentPosition);
						addIntent.putExtra("parent_id", sectionItemCommentLocationViewModel.getSectionItem().getParent_template_section_item_id());
						addIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
						addIntent.putExtra("templateIdOrSectionItemId", sectionItemCommentLocationViewModel.getSectionItem().getTemplate_section_item_id());
						addIntent.putExtra("isEdit", true);
						UnansweredSectionItemActivity.this.startActivityForResult(addIntent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
					}
				}
			}
		} else if (requestCode == AppConstant.HI_REQUEST_CODE_BOOKMARKED_COMMENTS || requestCode == AppConstant.HI_REQUEST_CODE_BOOKMARKED_MATERIAL) {
			// These requests refresh the list whatever result they return.
			getUnansweredSectionsItemData(null, 0);

		} else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR) {
			// The first selected colour id becomes the bookmark; an empty selection clears it to
			// 0.
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
				List<BookmarkColorsModel> bookmarkColorsModels = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
				if (sectionItemCommentLocationViewModel != null) {
					if (bookmarkColorsModels != null && !bookmarkColorsModels.isEmpty()) {
						sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(bookmarkColorsModels.get(0).bookmark_color_id);
					} else {
						sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(0);
					}
					databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
					filterListAndRefreshAdapter();
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR) {
			// Same rule as the comment bookmark, applied to the remembered material category.
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
				List<BookmarkColorsModel> bookmarkColorsModels = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
				if (sectionItemMaterialsViewModel != null) {
					if (bookmarkColorsModels != null && !bookmarkColorsModels.isEmpty()) {
						sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(bookmarkColorsModels.get(0).bookmark_color_id);
					} else {
						sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(0);
					}
					databaseManager.updateMaterialCategoryOffline(sectionItemMaterialsViewModel.getMaterialCategories());
					filterListAndRefreshAdapter();
				}
			}
		} else {
			// Remaining codes, the picker results, are handled here.
			handleMediaPickerResult(requestCode, resultCode, data);
		}
	}

	private void refreshItemComment() {
		List<SectionItemViewModel> sectionItemList = StreamSupport.stream(mainSectionItemsList).filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList).collect(Collectors.toList());
		collapseAllExpandedColumn();
		if (sectionItemList != null && !sectionItemList.isEmpty()) {
			for (SectionItemViewModel sectionItemViewModel : sectionItemList) {
				SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
				if (StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses()).filter(section_item_statuses -> section_item_statuses.getIs_set() == 1).filter(section_item_statuses -> section_item_statuses.getIs_required_comment() == 1).findFirst().isPresent()) {
					manageCommentVisibility(sectionItemInspectionItemViewModel, sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1);
				}
			}
		}
		filterListAndRefreshAdapter();
	}

    /**
     * Empty values are not stored, so the last non-empty location stays available.
     */
    private void setPreviousCommentLocationToPreference(String previousCommentLocation) {
        if (previousCommentLocation != null && !previousCommentLocation.isEmpty()) {
            //NOTE: store it in shared preference
            sharedPreference.setStringInPref("PreviousMediaLocation", previousCommentLocation);
        }
    }

    /*show photo select dialog*/
    public void setMediaPickerDialog(String[] optionArr) {
        // Positions 0 to 3 build picker options; 4 opens section storage for the remembered row.
        // Picker results come back as HI_REQUEST_CODE_MEDIA_PICKER.
        builder = new MediaOptions.Builder();
        options = null;
        new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position -> {
            switch (position) {
                case 0: // Capture photo
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                case 1: // Select Photo
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case 2: // Capture Video
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case 3: // Select Video
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case 4: // Select Library
                    final Intent propertyIntent = new Intent(UnansweredSectionItemActivity.this, SectionMediaPickerActivity.class);
                    propertyIntent.putExtra("templateSection", templateSection);
                    propertyIntent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    propertyIntent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    propertyIntent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(propertyIntent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
            }
            if (options != null) {
                MediaPickerActivity.open(UnansweredSectionItemActivity.this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
            }
        }).mediaOption(optionArr);
    }

    /**
     * Existing-comment picks go to HI_REQUEST_CODE_MEDIA_PREVIEW; add-comment picks go to
     * HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW with isFromAddComment true, and since those
     * callbacks cleared sectionItemAddViewModel the comment passed is null.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            final ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, false);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            final ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, true);
        }
    }

    private void redirectOnEditMedia(List<MediaItem> mMediaSelectedList, boolean isAdditionalMedia, int requestCode) {
        final Intent intent = new Intent(UnansweredSectionItemActivity.this, EditCommentMediaActivity.class);
        intent.putParcelableArrayListExtra("mData", (ArrayList) mMediaSelectedList);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null);
        intent.putExtra("IsAddedCommentMedia", isAdditionalMedia);
        intent.putExtra("isFromAddComment", isAdditionalMedia);
        startActivityForResult(intent, requestCode);
    }

    /*set option menu*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when the reportStatus preference is false. The add, search and
        // chat entries are hidden, and the bookmark entries show only for normal and Texas
        // standard templates.
        MenuInflater menuInflater = getMenuInflater();
        if (!sharedPreference.getBooleanInPref("reportStatus")) {
            menuInflater.inflate(R.menu.section_detail_menu, menu);
            menu.findItem(R.id.menu_add_section_item).setVisible(false);
            menu.findItem(R.id.menu_search_unanswered).setVisible(false);
            menu.findItem(R.id.menu_chat).setVisible(false);
            if(inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId()){
                menu.findItem(R.id.menu_bookmark_comments).setVisible(true);
                menu.findItem(R.id.menu_bookmark_comments).setTitle(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
                menu.findItem(R.id.menu_bookmark_materials).setVisible(true);
                menu.findItem(R.id.menu_bookmark_materials).setTitle(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material)));
            }else{
                menu.findItem(R.id.menu_bookmark_comments).setVisible(false);
                menu.findItem(R.id.menu_bookmark_materials).setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Bookmark screens return through onActivityResult, where their codes reload the section.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_bookmark_comments:
                Intent intent = new Intent(UnansweredSectionItemActivity.this, ReviewSectionCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("IsFromBookmarkComment", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_BOOKMARKED_COMMENTS);
                return true;

            case R.id.menu_bookmark_materials:
                Intent intentMaterial = new Intent(UnansweredSectionItemActivity.this, ReviewMaterialsActivity.class);
                intentMaterial.putExtra("inspection_template", inspectionTemplate);
                intentMaterial.putExtra("IsFromBookmarkMaterial", true);
                startActivityForResult(intentMaterial, AppConstant.HI_REQUEST_CODE_BOOKMARKED_MATERIAL);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*material answered*/
    public void removeAnsweredMaterial() {
        // Hides included categories that have a set option. When none stays visible the add row is
        // hidden, and when every category is answered with no inspection item visible and the
        // other checks passing, the section changes.
        final List<SectionItemViewModel> materialsList = StreamSupport.stream(mainSectionItemsList).filter(p -> p.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).filter(m -> ((SectionItemMaterialsViewModel) m).getMaterialCategories().getIs_include() == 1).collect(Collectors.toList());
        if (materialsList != null && !materialsList.isEmpty()) {
            boolean isShowAddCell = false;
            for (SectionItemViewModel material : materialsList) {
                if (StreamSupport.stream(((SectionItemMaterialsViewModel) material).getMaterialOptionsViewModelList()).filter(materialOptions -> materialOptions.getMaterialOptions().getIs_set() == 1).findFirst().isPresent()) { // Hide the answered material row
                    material.setVisible(false);
                } else { // Material still unanswered
                    // One unanswered category keeps the section open even if its row was hidden
                    // earlier.
                    isShowAddCell = true;
                }
            }

            // Hide the add row if all the entries are filled
            if (!StreamSupport.stream(materialsList).filter(SectionItemViewModel::isVisible).findFirst().isPresent()) {
                StreamSupport.stream(mainSectionItemsList).filter(p -> p.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial).findFirst().ifPresent(c -> c.setVisible(false));
            }

            if (!isShowAddCell) {
                final List<SectionItemViewModel> itemsList = getSectionItemList();
                if (itemsList != null && !itemsList.isEmpty()) {
                    filterListAndRefreshAdapter();
                } else { // Change the section
                    if (isSectionPhotoCompleted() &&
                            isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.ImportantInformation) &&
                            isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.Limitation) &&
                            isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.SectionStandard)) {
                        changeSectionDynamically();
                    } else {
                        filterListAndRefreshAdapter();
                    }
                }
            } else {
                filterListAndRefreshAdapter();
            }
        } else {
            // No included categories: only the general completeness check runs.
            checkSectionCompleted();
            filterListAndRefreshAdapter();
        }
    }

    /*inspection item answered*/
    private void removeAnsweredInspectionItem(final int currentIndex) {
        // Items with no set status, or with comments needed or shown, go to the comment check and
        // stay listed; otherwise the item is hidden. When no item is visible, the add row is
        // hidden and the section may change.
        final SectionItemViewModel sectionItem = mainSectionItemsList.get(currentIndex);
        if (sectionItem.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList) { // Inspection item
            final SectionItemInspectionItemViewModel sectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItem;
            if (!StreamSupport.stream(sectionItemViewModel.getSection_item_statuses()).filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).findFirst().isPresent()) { // Check section item status
                findUnansweredAddComment(sectionItemViewModel);
                return;
            }
            // Add comment
            if (StreamSupport.stream(sectionItemViewModel.getSection_item_statuses()).filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).filter(s -> s.getIs_required_comment() == 1).findFirst().isPresent() || isCommentVisible(sectionItemViewModel)) { // Find Add Comment
                // Example: a set status with is_required_comment 1 keeps the item and checks its
                // comments instead.
                findUnansweredAddComment(sectionItemViewModel);
                return;
            }
            // Hide the section item as its questions are attended
            sectionItemViewModel.setVisible(false);
            final List<SectionItemViewModel> visibleSectionItemList = getSectionItemList();
            if (visibleSectionItemList == null || visibleSectionItemList.isEmpty()) { // Remove the Add Row after removing all other cells
                final Optional<SectionItemViewModel> optionalViewModel = StreamSupport.stream(mainSectionItemsList).filter(m -> m.getCellIdentifier() == SectionItemViewModel.cellType.addInspectionItem).findFirst();
                if (optionalViewModel.isPresent()) {
                    optionalViewModel.get().setVisible(false);
                }
                // Check the material
                final boolean isMaterialAnswered = isMaterialsAnswered();
                // Every check must pass; one open material keeps the section on screen.
                if (isMaterialAnswered && isSectionPhotoCompleted() &&
                        isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.ImportantInformation) &&
                        isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.Limitation) &&
                        isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.SectionStandard)) {
                    changeSectionDynamically();
                    return;
                }
            }
        }
        // Runs for non-item rows too, keeping the column-wide checkbox in step.
        manageGlobalSectionItemStatusVisibility();
        filterListAndRefreshAdapter();
    }

    /**
     * Only a visible add-comment row for the same item id with a count above 0 starts the comment
     * check; the list is redrawn in every case.
     */
    private void findUnansweredAddComment(final SectionItemInspectionItemViewModel sectionItemViewModel) {
        final Optional<SectionItemViewModel> addComment = StreamSupport.stream(mainSectionItemsList).filter(m -> m.getCellIdentifier() == SectionItemViewModel.cellType.addComment).filter(a -> ((SectionItemAddViewModel) a).getSectionItem().getId().equals(sectionItemViewModel.getSectionItem().getId())).filter(SectionItemViewModel::isVisible).findFirst();
        if (addComment.isPresent() && ((SectionItemAddViewModel) addComment.get()).getCount() > 0) {
            findUnansweredMainItemComment(((SectionItemAddViewModel) addComment.get()).getSectionItem());
        }
        filterListAndRefreshAdapter();
    }

    /**
     * Comment rows are matched by equals on the section item object, then each comment is
     * re-evaluated.
     */
    private void findUnansweredMainItemComment(final Template_Section_Item sectionItem) {
        final List<SectionItemViewModel> commentViewModelList = StreamSupport.stream(mainSectionItemsList).filter(m -> m.getCellIdentifier() == SectionItemViewModel.cellType.itemComment).filter(c -> ((SectionItemCommentViewModel) c).getSectionItem().equals(sectionItem)).collect(Collectors.toList());
        if (commentViewModelList != null && !commentViewModelList.isEmpty()) {
            for (SectionItemViewModel itemComment : commentViewModelList) {
                findUnansweredItemCommentMedia(((SectionItemCommentViewModel) itemComment).getItem_comment());
            }
        }
    }

    /**
     * Important Information comments are never hidden here; only completeness is checked.
     * Limitation and section standard comments use the lighter check, other comments the full one.
     */
    private void findUnansweredItemCommentMedia(final Item_Comment itemComment) {
        final SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) StreamSupport.stream(mainSectionItemsList).filter(m -> m.getCellIdentifier() == SectionItemViewModel.cellType.itemComment).filter(c -> ((SectionItemCommentViewModel) c).getItem_comment().getId().equals(itemComment.getId())).findFirst().get();

        if (sectionItemCommentViewModel.getSectionItem().getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
            if (!isImportantInformationItemCommentUnanswered(sectionItemCommentViewModel.getItem_comment())) {
                checkSectionCompleted();
            }
        } else if (sectionItemCommentViewModel.getSectionItem().getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() ||
                sectionItemCommentViewModel.getSectionItem().getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()) {
            if (!isImportantInformationItemCommentUnanswered(sectionItemCommentViewModel.getItem_comment())) {
                removeAnsweredItemComment(itemComment);
            }
        } else {
            if (!isItemCommentUnanswered(itemComment)) {
                removeAnsweredItemComment(itemComment);
            }
        }
        filterListAndRefreshAdapter();
    }

    /**
     * Hides the comment, its additional rows and the row right after them. Example: comment at 20
     * with 4 additional rows hides rows 20 to 25.
     */
    private void removeAnsweredItemComment(Item_Comment itemComment) {
        Optional<SectionItemViewModel> optionalSectionItemViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> (sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment))
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                .findFirst();
        if (optionalSectionItemViewModel.isPresent()) {
            int position = 0;
            SectionItemCommentViewModel inSpectionItemCommentViewModel = (SectionItemCommentViewModel) optionalSectionItemViewModel.get();
            //Set Visibility of +media
            int additionalRows = inSpectionItemCommentViewModel.getAdditionalRows();
            position = inSpectionItemCommentViewModel.getCurrentIndex();
            for (int i = 1; i <= additionalRows; i++) {
                SectionItemViewModel sectionItemCommentMediaViewModel = mainSectionItemsList.get(position + i);
                //change visibility
                sectionItemCommentMediaViewModel.setVisible(false);
            }
            //Set Visibility of comment
            inSpectionItemCommentViewModel.setVisible(false);
            SectionItemViewModel addNewCommentViewModel = mainSectionItemsList.get(position + additionalRows + 1);
            addNewCommentViewModel.setVisible(false);

            //Is any item comment of this item option still visible?
            Optional<SectionItemViewModel> optionalFoundItemComments = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().equals(inSpectionItemCommentViewModel.getSectionItem()))
                    .filter(SectionItemViewModel::isVisible).findFirst();
            if (!optionalFoundItemComments.isPresent()) {
                Optional<SectionItemViewModel> optionalAddComment = StreamSupport.stream(mainSectionItemsList)
                        .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addComment)
                        .filter(sectionItemViewModel -> ((SectionItemAddViewModel) sectionItemViewModel).getSectionItem().equals(inSpectionItemCommentViewModel.getSectionItem()))
                        .filter(SectionItemViewModel::isVisible).findFirst();
                // Once no comment of the item is visible, its add-comment row and the row before
                // it are hidden too.
                if (optionalAddComment.isPresent()) {
                    final SectionItemViewModel sectionItemAddViewModel = mainSectionItemsList.get(optionalAddComment.get().getCurrentIndex());
                    sectionItemAddViewModel.setVisible(false);
                    //Set Visibility of Label
                    SectionItemViewModel sectionItemLabelViewModel = mainSectionItemsList.get(optionalAddComment.get().getCurrentIndex() - 1);
                    sectionItemLabelViewModel.setVisible(false);
                }
                List<SectionItemViewModel> uncheckItemOptionsList = getSectionItemList();
                Optional<SectionItemViewModel> optionalOptionViewModel = StreamSupport.stream(uncheckItemOptionsList)
                        .filter(sectionItemViewModel -> ((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem().equals(inSpectionItemCommentViewModel.getSectionItem()))
                        .findFirst();
                if (optionalOptionViewModel.isPresent()) {
                    //Is this an item options are checked or not?
                    boolean isThisSectionItemsChecked = StreamSupport.stream(((SectionItemInspectionItemViewModel) optionalOptionViewModel.get()).getSection_item_statuses())
                            .anyMatch(sectionItemStatus -> sectionItemStatus.getIs_set() == 1);
                    // The inspection item itself is hidden only when it has a set status.
                    if (isThisSectionItemsChecked) {
                        ((SectionItemInspectionItemViewModel) optionalOptionViewModel.get()).setVisible(false);
                        //A section have single item only
                        if (uncheckItemOptionsList.size() == 1) {
                            // Only one visible item was left, so the add-inspection-item row is
                            // hidden as well.
                            Optional<SectionItemViewModel> optionalSectionItem = StreamSupport.stream(mainSectionItemsList)
                                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addInspectionItem)
                                    .findFirst();
                            if (optionalSectionItem.isPresent()) {
                                optionalSectionItem.get().setVisible(false);
                            }
                        }
                    }
                }

                //Is section photos answered or not?
                if (isSectionPhotoCompleted()) {

                    //Important Information Section
                    if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.ImportantInformation)) {

                        //Limitation Section
                        if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.Limitation)) {

                            //Section Standard
                            if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.SectionStandard)) {

                                //Materials Section
                                if (isMaterialsAnswered()) {

                                    //Is all item options are checked? if answered then move to next section dynamically or auto click on next button
                                    boolean isItemOptionsAnswered = !StreamSupport.stream(uncheckItemOptionsList).filter(SectionItemViewModel::isVisible).findFirst().isPresent();
                                    // Only reached when photos, important information,
                                    // limitations, standards and materials are all complete.
                                    if (isItemOptionsAnswered) {
                                        changeSectionDynamically();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            //Is section photos answered or not?
            checkSectionCompleted();
        }
    }

    /**
     * True when every included category has a set option; no included categories counts as
     * answered.
     */
    public boolean isMaterialsAnswered(){
        List<SectionItemViewModel> materialsLists = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> (sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.materialsList))
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getIs_include() == 1)
                .collect(Collectors.toList());
        if (materialsLists != null && !materialsLists.isEmpty()) {
            for (SectionItemViewModel sectionItemViewModel : materialsLists) {
                SectionItemMaterialsViewModel materialsViewModel = (SectionItemMaterialsViewModel) sectionItemViewModel;
                boolean isOptionChecked = StreamSupport.stream(materialsViewModel.getMaterialOptionsViewModelList()).filter(sectionItemMaterialOptionsViewModel -> sectionItemMaterialOptionsViewModel.getMaterialOptions().getIs_set() == 1).findFirst().isPresent();
                if (!isOptionChecked) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * This function is to get all inspection item
     * @return SectionItemViewModel object list
     */
    private List<SectionItemViewModel> getSectionItemList() {
        // Visible inspection item rows only; hidden ones count as answered.
        return StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
    }

    /**
     * Checks unused photos, Important Information, Limitation and Section Standard comments,
     * materials and then visible inspection items; the section changes only if all pass.
     */
    private void checkSectionCompleted() {

        //Is section photos answered or not?
        if (isSectionPhotoCompleted()) {

            //Important Information Section
            if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.ImportantInformation)) {

                //Limitation Section
                if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.Limitation)) {

                    //Section Standard
                    if (isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum.SectionStandard)) {

                        //Materials Section
                        if (isMaterialsAnswered()) {

                            //Is all item options are checked? if answered then move to next section dynamically or auto click on next button
                            List<SectionItemViewModel> uncheckItemOptionsList = getSectionItemList();
                            // An empty visible list means every item was answered.
                            if (uncheckItemOptionsList == null || uncheckItemOptionsList.isEmpty()) {
                                changeSectionDynamically();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This function is to check the comments of the given item option type are answered or not
     * @param inspectionItemOptionIdEnum item option id from {@link EnumConstant.SectionItemOptionIdEnum}
     * @return true/false
     */
    private boolean isImportantInformationOrLimitationCompleted(EnumConstant.SectionItemOptionIdEnum inspectionItemOptionIdEnum) {

        //visible items only
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList)
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());

        // Comments of the given item type; any unanswered one makes the type incomplete.
        List<SectionItemViewModel> itemComments = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().getItem_type_id().longValue() == inspectionItemOptionIdEnum.getId())
                .collect(Collectors.toList());
        if (itemComments != null && !itemComments.isEmpty()) {
            for (SectionItemViewModel sectionItemViewModel : itemComments) {
                SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) sectionItemViewModel;
                if (isImportantInformationItemCommentUnanswered(sectionItemCommentViewModel.getItem_comment())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Any unused section photo row, visible or hidden, keeps the section incomplete.
     */
    private boolean isSectionPhotoCompleted() {
        return !StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.unusedSectionPhotoStorageList)
                .findFirst()
                .isPresent();
    }

    /**
     * Lighter check: unanswered global replacement text, when the template includes it, or, with
     * media present and labels included, a media item without a label. The description row and the
     * media row are each looked up by comment id.
     */
    private boolean isImportantInformationItemCommentUnanswered(Item_Comment itemComment) {

        //Comment Description
        Optional<SectionItemViewModel> optionalCommentDescriptionViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalCommentDescriptionViewModel.isPresent()) {
            SectionItemCommentViewModel commentViewModel = (SectionItemCommentViewModel) optionalCommentDescriptionViewModel.get();
            //Global replacement text feature
            if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
                // Both database checks must agree before the comment counts as unanswered.
                boolean isUnanswered =
                        databaseManager.isCommentGlobalReplacementTextUnanswered(commentViewModel.getItem_comment()) && databaseManager.isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(commentViewModel.getItem_comment(), inspectionTemplate);
                if (isUnanswered) {
                    return true;
                }

            }
        }

        //Check for comment media
        Optional<SectionItemViewModel> optionalMediaViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentAddMedia)
                .filter(sectionItemViewModel -> ((SectionItemAddViewModel) sectionItemViewModel).getItemComment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalMediaViewModel.isPresent()) {
            //the media label is checked only when media is present
            SectionItemCommentMediaViewModel commentMediaViewModel = ((SectionItemAddViewModel) optionalMediaViewModel.get()).getItemCommentMedia();
            // Labels are checked only when media exists, so missing media alone does not count
            // here.
            if (commentMediaViewModel.getItemCommentMediaArrayList() != null && !commentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                //Media Label
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
                    // checking is any media label missing
                    boolean isLabelMissing = StreamSupport.stream(commentMediaViewModel.getItemCommentMediaArrayList())
                            .filter(media -> media.getLabel() == null || media.getLabel().isEmpty())
                            .findFirst()
                            .isPresent();
                    if (isLabelMissing) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * function to change the section dynamically
     */
    private void changeSectionDynamically() {
        //auto click on next button
        if (visibleTemplateSectionPosition >= (templateSectionList.size() - 1)) {
            // At the last position the screen finishes, even if earlier sections remain.
            onFinish();
        } else {
            // Example: sections A, B, C at position 1: B is removed, position becomes 0, and
            // nextComment moves to 1, which is now C.
            templateSectionList.remove(visibleTemplateSectionPosition);
            visibleTemplateSectionPosition--;
            nextComment();
        }

    }

    /**
     * Full check, in order: description, global replacement text, missing media, media labels,
     * then for non-standard items reinspection, priority, summary and recommendation. The first
     * unanswered finding returns true.
     */
    private boolean isItemCommentUnanswered(Item_Comment itemComment) {

        //Comment Description
        Optional<SectionItemViewModel> optionalCommentDescriptionViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalCommentDescriptionViewModel.isPresent()) {
            SectionItemCommentViewModel commentViewModel = (SectionItemCommentViewModel) optionalCommentDescriptionViewModel.get();
            //Comment Description text feature
            if (commentViewModel.getItem_comment().getComment_text() == null || commentViewModel.getItem_comment().getComment_text().isEmpty()) {
                // An empty description counts only when the template includes descriptions and the
                // room-by-room check agrees.
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered())) {
                    boolean isUnanswered = databaseManager.isCommentDescriptionUnansweredInRoomByRoomFlow(commentViewModel.getItem_comment(), inspectionTemplate);
                    if (isUnanswered) {
                        return true;
                    }

                }
            }
        }

        //Global replacement text
        Optional<SectionItemViewModel> optionalGRTViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                .findFirst();

        // Same description row looked up again for the global text check.
        if (optionalGRTViewModel.isPresent()) {
            SectionItemCommentViewModel commentViewModel = (SectionItemCommentViewModel) optionalGRTViewModel.get();
            //Global replacement text feature
            if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
                boolean isUnanswered =
                        databaseManager.isCommentGlobalReplacementTextUnanswered(commentViewModel.getItem_comment()) && databaseManager.isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(commentViewModel.getItem_comment(), inspectionTemplate);
                if (isUnanswered) {
                    return true;
                }

            }
        }

        //Check for comment media
        Optional<SectionItemViewModel> optionalMediaViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentAddMedia)
                .filter(sectionItemViewModel -> ((SectionItemAddViewModel) sectionItemViewModel).getItemComment().getId().equals(itemComment.getId()))
                .findFirst();

        if (optionalMediaViewModel.isPresent()) {
            //criteria
            /*
             * Media should be answered
             * if media is answered then applicable for the label else no need to check
             * */
            SectionItemAddViewModel addMediaViewModel = (SectionItemAddViewModel) optionalMediaViewModel.get();
            SectionItemCommentMediaViewModel commentMediaViewModel = addMediaViewModel.getItemCommentMedia();
            if (commentMediaViewModel == null || commentMediaViewModel.getItemCommentMediaArrayList() == null || commentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                // Missing media counts only with the template flag, the defect rule and the
                // room-by-room check all agreeing.
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered())) {
                    boolean isValid = isIncludedMediaForDefectInUnanswered(addMediaViewModel.getSectionItem(), inspectionTemplate);
                    if (isValid) {
                        boolean isUnanswered = databaseManager.isCommentMediaUnansweredInRoomByRoomFlow(addMediaViewModel.getItemComment(), inspectionTemplate);
                        if (isUnanswered) {
                            return true;
                        }
                    }
                }
            }
            if (commentMediaViewModel != null && commentMediaViewModel.getItemCommentMediaArrayList() != null && commentMediaViewModel.getItemCommentMediaArrayList() != null && !commentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                //Media Label
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
                    // checking is any media label missing
                    boolean isLabelMissing = StreamSupport.stream(commentMediaViewModel.getItemCommentMediaArrayList())
                            .filter(media -> media.getLabel() == null || media.getLabel().isEmpty())
                            .findFirst()
                            .isPresent();
                    if (isLabelMissing) {
                        return true;
                    }
                }
            }

            //If Section is not a standard type section then collect the below cell value from that item comments

            if (!commentMediaViewModel.getSectionItem().getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId())) {

                //checking for re inspection comments
                if (addMediaViewModel.getItemComment().getReinspect_main_comment_id() != 0) {
                    // Reinspection comments stay unanswered while their reinspection status is 0.
                    Optional<SectionItemViewModel> optionalIsDefectResolvedViewModel = StreamSupport.stream(mainSectionItemsList)
                            .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.isDefectResolved)
                            .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(addMediaViewModel.getItemComment().getId()))
                            .findFirst();

                    if (optionalIsDefectResolvedViewModel.isPresent()) {
                        SectionItemCommentViewModel commentViewModel = (SectionItemCommentViewModel) optionalIsDefectResolvedViewModel.get();
                        if (commentViewModel.getItem_comment().getReinspect_main_comment_id() != 0) {
                            if (commentViewModel.getItem_comment().getReinspect_comment_status() == 0) {
                                return true;
                            }
                        }
                    }
                }

                //Comment Priority
                Optional<SectionItemViewModel> optionalCommentPriorityViewModel = StreamSupport.stream(mainSectionItemsList)
                        .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentPriority)
                        .filter(sectionItemViewModel -> ((SectionItemCommentPriorityViewModel) sectionItemViewModel).getItem_comment().getId().equals(addMediaViewModel.getItemComment().getId()))
                        .findFirst();
                if (optionalCommentPriorityViewModel.isPresent()) {
                    SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) optionalCommentPriorityViewModel.get();
                    // No priority id and no app id means no priority chosen.
                    if (itemCommentPriorityViewModel.getItem_comment().getTemplate_priority_id() == 0
                            && itemCommentPriorityViewModel.getItem_comment().getTemplate_priority_app_id() == 0) {
                        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered())) {
                            boolean isPriorityCompleted = databaseManager.isPriorityCompletedInRoomByRoomFlow(addMediaViewModel.getItemComment(), inspectionTemplate);
                            if (!isPriorityCompleted) {
                                return true;
                            }

                        }
                    }

                    //Comment Summary
                    SectionItemCommentSummaryViewModel summaryViewModel = (SectionItemCommentSummaryViewModel) mainSectionItemsList.get(itemCommentPriorityViewModel.getCurrentIndex() + 1);
                    // Summary and recommendation rows are read by offset from the priority row, so
                    // the row layout must keep them directly after it.
                    if (summaryViewModel.getCheckedSummaryList() != null && !summaryViewModel.getCheckedSummaryList().isEmpty()) {
                        //If inspection template priority summary link features enable, means if summary list is available but not selected/linked with priority.
                        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                            //user has choosen summary but it doesnt linked with priority
                            boolean isSummarySelected = databaseManager.checkWithoutLinkedSummarySelectedOrNot(summaryViewModel.getItem_comment(), summaryViewModel.getCheckedSummaryList());
                            //Summary is answered with selection but summary not linked to priority return as unanswered.
                            if (isSummarySelected) {
                                return true;
                            }
                        }
                    } else {
                        // With no summary checked, both isSummaryUnanswered and the room-by-room
                        // check must agree.
                        boolean isUnanswered = isSummaryUnanswered(summaryViewModel) && databaseManager.isCommentSummaryUnansweredInRoomByRoomFlow(summaryViewModel.getItem_comment(), inspectionTemplate);
                        if (isUnanswered) {
                            return true;
                        }
                    }

                    //Comment Recommendation feature
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered())) {
                            SectionItemCommentRecommendationViewModel commentRecommendationViewModel = (SectionItemCommentRecommendationViewModel) mainSectionItemsList.get(summaryViewModel.getCurrentIndex() + 1);
                            // When this block runs, it decides the result: a checked
                            // recommendation answers the comment, otherwise the room-by-room check
                            // decides.
                            if (!ValidationUtil.isNullOrEmpty(commentRecommendationViewModel.getCheckedRecommendationList())) {
                                return false; //recommendation selected with/without text
                            } else {
                                boolean isUnanswered = databaseManager.isCommentRecommendationUnansweredInRoomByRoomFlow(commentRecommendationViewModel.getItem_comment(), inspectionTemplate);
                                return isUnanswered;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    //Priority Summary Feature
    //When the priority summary link is enabled and summaries are excluded from unanswered while it is,
    //a comment with a priority counts as unanswered only if a summary linked to that priority is available
    private boolean isSummaryUnanswered(SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        // With the priority summary link and its exclusion enabled, a comment with a priority
        // needs a linked summary to exist; otherwise any empty summary counts.
        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {

            if (sectionItemCommentSummaryViewModel.getItem_comment().getTemplate_priority_id() != 0
                    || sectionItemCommentSummaryViewModel.getItem_comment().getTemplate_priority_app_id() != 0) { // priority selected
                return databaseManager.checkPriorityLinkedSummaryAvailable(sectionItemCommentSummaryViewModel.getItem_comment());
            } else {
                return true; //not a priority
            }
        }
        return true;
    }

    /**
     * With the defect media flag off, media counts for every item. With it on, the first matching
     * item row with statuses decides: a set defect status means media counts. No matching row also
     * returns true.
     */
    private boolean isIncludedMediaForDefectInUnanswered(Template_Section_Item sectionItemTemp, Inspection_Templates inspectionTemplate) {
        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_for_defect_in_unanswered())) {
            if (sectionItemTemp != null) {
                List<SectionItemViewModel> sectionItemList = StreamSupport.stream(mainSectionItemsList)
                        .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                        .filter(sectionItemViewModel -> ((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id().equals(sectionItemTemp.getTemplate_section_item_id()))
                        .collect(Collectors.toList());
                if (sectionItemList != null && !sectionItemList.isEmpty()) {
                    for (SectionItemViewModel sectionItemViewModel : sectionItemList) {
                        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                        if (sectionItemInspectionItemViewModel != null && sectionItemInspectionItemViewModel.getSection_item_statuses() != null) {
                            //a checked defect item option means media should be checked for answered or not
                            return StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                    .filter(sectionItemStatuses -> sectionItemStatuses.getIs_defect_type_status() == 1)
                                    .filter(sectionItemStatuses -> sectionItemStatuses.getIs_set() == 1)
                                    .findFirst()
                                    .isPresent();
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The finish button reports IsBackPressed false.
     */
    @OnClick(R.id.btnFinish)
    public void onFinish() {
        setIntentForResult(false);
    }

    /**
     * Back reports IsBackPressed true; both paths return RESULT_OK with the current section.
     */
    @Override
    public void onBackPressed() {
        setIntentForResult(true);
    }

    /**
     * The caller receives the section on screen, which may differ from the one it passed in.
     */
    public void setIntentForResult(boolean isBackPressed) {
        Intent intent = new Intent();
        intent.putExtra("IsBackPressed", isBackPressed);
        intent.putExtra("templateSection", templateSection);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Records the unused section media as copied for this template, then redraws.
     */
    @Override
    public void onUnUsedSectionMediaCopyClick(int currentIndex, int adapterPosition, int mediaPosition, UnusedSectionPhotoStorageViewModel unusedSectionPhotoStorageViewModel) {
        databaseManager.insertOrUpdateCopiedMedia(templateId, unusedSectionPhotoStorageViewModel.getSectionMediaList().get(mediaPosition).getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromSection.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());
        dataTypeUtil.showToast(this, getString(R.string.msg_media_copied_successfully));
        setInspectionItemCommentAdapter();
    }

    /**
     * A failed paste shows a toast and still reloads.
     */
    @Override
    public void onUnUsedSectionPasteMediaClick() {
        new PasteCopiedMediaToSectionMediaTask(this, databaseManager, inspectionTemplate, templateSection, new PasteCopiedMediaToSectionMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                getUnansweredSectionsItemData(null, 0);
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(UnansweredSectionItemActivity.this, getString(R.string.text_no_copied_media_available));
                getUnansweredSectionsItemData(null, 0);
            }
        }).execute();
    }

    /**
     * Records the comment media as copied for this template, then redraws.
     */
    @Override
    public void onCopyMediaClick(int currentIndex, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel itemComment) {
        databaseManager.insertOrUpdateCopiedMedia(templateId, itemComment.getItemCommentMediaArrayList().get(mediaPosition).getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());
        dataTypeUtil.showToast(this, getString(R.string.msg_media_copied_successfully));
        setInspectionItemCommentAdapter();
    }

    /**
     * Uses the passed row, or the remembered one when null; the media row is at its index plus
     * one. After a paste the rows are updated, locations merged, the comment checked, and the
     * section reloaded.
     */
    @Override
    public void onPasteMediaClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        if (itemComment != null) {
            sectionItemAddViewModel = itemComment;
        }
        SectionItemCommentMediaViewModel itemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
        new PasteCopiedMediaToItemCommentTask(this, databaseManager, inspectionTemplate, templateSection, itemCommentMediaViewModel, EnumConstant.TemplateDetailOptionIdEnum.section, new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {

                // set item comment media list into model
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));

                //Replace older object with new added MediaList in object
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);

                // set media location in comment
                setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");

                filterInspectionItemList();

                findUnansweredItemCommentMedia(sectionItemAddViewModel.getItemComment());
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemComment", sectionItemAddViewModel.getItemComment());
                getUnansweredSectionsItemData(bundle, AppConstant.HI_REQUEST_CODE_PASTE_UNUSED_SECTION_MEDIA);
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(UnansweredSectionItemActivity.this, getString(R.string.text_no_copied_media_available));
            }
        }).execute();
    }

    /**
     * The first picked item's type decides the editor: images are prepared and sent to
     * EditorActivity, video and 360 images go to EditCommentMediaActivity, and other types open
     * nothing. An empty or null list is only logged.
     */
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList, final int requestCode, final Item_Comment itemComment, final boolean isFromAddComment) {

        Intent intent;
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                PrepareMediaModelAndManageRawMedia editMediaTask = new PrepareMediaModelAndManageRawMedia(this, mMediaSelectedList, templateSection, inspectionTemplate, true, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {

                    @Override
                    public void onSuccess(List<MediaModel> mediaModelList) {
                        Intent intent = new Intent(UnansweredSectionItemActivity.this, EditorActivity.class);
                        intent.putExtra("selectedMediaList", (Serializable) mediaModelList);
                        intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isFromAddComment", isFromAddComment);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", itemComment);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onFailed() {
                        // Fallback when preparation fails: the editor gets models built directly
                        // from the picked items.
                        Intent intent = new Intent(UnansweredSectionItemActivity.this, EditorActivity.class);
                        intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(UnansweredSectionItemActivity.this, mMediaSelectedList));
                        intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isFromAddComment", isFromAddComment);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", itemComment);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, requestCode);
                    }
                });
                editMediaTask.execute();

            } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                intent = new Intent(this, EditCommentMediaActivity.class);
                intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mMediaSelectedList);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("itemComment", sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null);
                intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                intent.putExtra("isFromAddComment", isFromAddComment);
                startActivityForResult(intent, requestCode);
            }
        } else {
            Logger.e("Error to get media, NULL");
        }
    }

    /**
     * this method is used to combine the comment location with the locations of its media
     * and save it in the comment object
     *
     * @param itemComment    object
     * @param mediaList      media list
     * @param oldMediaNumber location of a deleted media, removed from the comment location when not empty
     */
    private void setCommentLocationUsingMediaLocation(Item_Comment itemComment, List<Item_Comment_Media> mediaList, String oldMediaNumber) {
        // Only normal-structure templates with media location used as comment location are
        // changed. Example: comment "Kitchen" with media locations "kitchen", "Bath" and ""
        // becomes "Kitchen, Bath".
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId() && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
            StringBuilder combinedCommentLocation = new StringBuilder();
            if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
                if (oldMediaNumber == null || oldMediaNumber.isEmpty()) {
                    combinedCommentLocation.append(itemComment.getLocation());
                } else {
                    // Example: comment "Kitchen, Bath" with deleted location "Bath" starts from
                    // "Kitchen".
                    combinedCommentLocation.append(manageCommentLocationWhenDeleteMedia(itemComment, oldMediaNumber));
                }
            }
            if (mediaList != null && !mediaList.isEmpty()) {
                for (Item_Comment_Media media : mediaList) {
                    if (media.getLocation() != null && !media.getLocation().isEmpty()) {
                        if (!combinedCommentLocation.toString().isEmpty()) {
                            if (!isSameCommentLocationAvailable(combinedCommentLocation.toString(), media.getLocation())) {
                                combinedCommentLocation.append(", ");
                                combinedCommentLocation.append(media.getLocation());
                            }
                        } else {
                            combinedCommentLocation.append(media.getLocation());
                        }
                    }
                }
            }
            // The result is saved even when empty.
            if (itemComment != null) {
                itemComment.setLocation(combinedCommentLocation.toString());
                databaseManager.updateItemComment(itemComment);
            }
        }

    }

    /**
     * this method is used to check same location available in comment
     *
     * @param commentLocation comma-separated comment location
     * @param currentLocation current location
     * @return true/false boolean on the basis of operation
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String currentLocation) {
        // Splits on commas with spaces trimmed and compares ignoring case: "Hall, Attic" contains
        // "attic".
        boolean isSameCommentLocationAvailable = false;
        List<String> commentLocationList = new ArrayList<String>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < commentLocationList.size(); i++) {
            if (commentLocationList.get(i).equalsIgnoreCase(currentLocation)) {
                isSameCommentLocationAvailable = true;
                break;
            }
        }

        return isSameCommentLocationAvailable;
    }

    /**
     * this method is used to remove a label from the comma-separated comment location
     *
     * @param commentObj   object
     * @param removedLabel label to remove
     * @return string updated location
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment commentObj, String removedLabel) {
        // Removes every entry equal ignoring case and rejoins with ", ". Example: "Hall, Attic,
        // hall" minus "HALL" gives "Attic".
        StringBuilder newMediaNumber = new StringBuilder();
        if (commentObj != null && commentObj.getLocation() != null && !commentObj.getLocation().isEmpty() && removedLabel != null && !removedLabel.isEmpty()) {
            List<String> oldMediaNumberList = new ArrayList<String>(Arrays.asList(commentObj.getLocation().split("\\s*,\\s*")));
            for (Iterator<String> iterator = oldMediaNumberList.iterator(); iterator.hasNext(); ) {
                String mediaNumber = iterator.next();
                if (mediaNumber.equalsIgnoreCase(removedLabel)) {
                    iterator.remove();
                }
            }
            if (!oldMediaNumberList.isEmpty()) {
                for (int i = 0; i < oldMediaNumberList.size(); i++) {
                    if (!newMediaNumber.toString().isEmpty()) {
                        newMediaNumber.append(", ");
                        newMediaNumber.append(oldMediaNumberList.get(i));
                    } else {
                        newMediaNumber.append(oldMediaNumberList.get(i));
                    }
                }
            }
        }
        return newMediaNumber.toString();
    }
}

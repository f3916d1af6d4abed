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

/**
 * Shows the unanswered sections of one inspection template one section at a time, with prev/next
 * buttons to move between them. It also handles the row actions raised by the section item
 * adapter.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_section)
    AppCompatTextView tvSection;
    @BindView(R.id.iv_next_comment)
    AppCompatImageView ivNextComment;
    @BindView(R.id.iv_prev_comment)
    AppCompatImageView ivPrevComment;
    @BindView(R.id.rv_section_item)
    RecyclerView rvSectionItem;

    private MediaOptions options;
    private MediaOptions.Builder builder;
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;
    private SharedPreference sharedPreference;
    private Inspection_Templates inspectionTemplate;
    private DataTypeUtil dataTypeUtil;
    private boolean isRefreshData;
    private IDatabaseManager databaseManager;
    private List<Template_Section> templateSectionList;
    private long templateId;
    private Template_Section templateSection;
    private UserLoginDetail userLoginDetail;
    private List<SectionItemViewModel> mainSectionItemsList;
    private List<SectionItemViewModel> filteredSectionItemsList;
    private List<Template_Section_Item> limitationSectionItems;
    private List<Template_Section_Item> importantInformationSectionItems;
    private SectionItemInspectionItemAdapter mAdapter;
    private SectionItemAddViewModel sectionItemAddViewModel;
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    private Template_Section_Item templateSectionItemAddComment;
    private int isShowAlwaysItemComment;
    private RecyclerView.SmoothScroller smoothScroller;
    private int visibleTemplateSectionPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unanswered_section_item);

        ButterKnife.bind(this);

        init();
    }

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
        // Defaults to 1 when the preference has never been stored.
        isShowAlwaysItemComment = sharedPreference.getIntInPref("IsShowAlwaysItemComment", 1);

        // Scrolls with this scroller put the target row at the top of the list instead of just
        // bringing it into view.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            inspectionTemplate = (Inspection_Templates) bundle.getSerializable("ReportTemplate");

            if (null != inspectionTemplate)
                templateId = inspectionTemplate.getInspection_template_id();

            if (bundle.containsKey("templateSection"))
                templateSection = (Template_Section) bundle.getSerializable("templateSection");

            // Sections load only when the intent carries extras. Without them the screen stays
            // empty.
            getUnansweredSections();
        }
    }

    private void getUnansweredSections() {
        if (null != inspectionTemplate) {
            new GetUnansweredSectionTask(UnansweredSectionItemActivity.this, inspectionTemplate, databaseManager, new GetUnansweredSectionTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<Template_Section> templateSectionList) {
                    UnansweredSectionItemActivity.this.templateSectionList = templateSectionList;

                    if (null != UnansweredSectionItemActivity.this.templateSectionList && !UnansweredSectionItemActivity.this.templateSectionList.isEmpty()) {
                        //Get position of current section
                        if (null != templateSection) {
                            // The loop does not stop at the first match, so the last section with
                            // the same id wins. When no section matches, the position keeps its
                            // old value, which is 0 on first load, and the first unanswered
                            // section is shown.
                            for (int i = 0; i < UnansweredSectionItemActivity.this.templateSectionList.size(); i++) {
                                Template_Section _templateSection = UnansweredSectionItemActivity.this.templateSectionList.get(i);
                                if (_templateSection.getTemplate_section_id().equals(templateSection.getTemplate_section_id())) {
                                    visibleTemplateSectionPosition = i;
                                }
                            }
                        }

                        // A position strictly between the first and last matches no branch, so
                        // both buttons keep whatever state they already have.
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

                        // From here on templateSection is the list's instance, not the one from
                        // the intent.
                        templateSection = UnansweredSectionItemActivity.this.templateSectionList.get(visibleTemplateSectionPosition);

                        getUnansweredSectionsItemData(null, 0);
                    }
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    @OnClick(R.id.iv_prev_comment)
    void prevComment() {
        // Decrementing before any bounds check relies on the button already being non-clickable at
        // the first section. At index 0 a click would drive the index to -1 and get would throw.
        visibleTemplateSectionPosition--;

        // Prev comment button will disable if current position is first section.
        enableDisable(ivPrevComment, visibleTemplateSectionPosition <= 0);

        enableDisable(ivNextComment, visibleTemplateSectionPosition >= (templateSectionList.size() - 1));

        templateSection = templateSectionList.get(visibleTemplateSectionPosition);

        //Get section item
        getUnansweredSectionsItemData(null, 0);
    }

    @OnClick(R.id.iv_next_comment)
    void nextComment() {
        // Same rule as prevComment: the next button must already be non-clickable on the last
        // section, or get runs past the end of the list.
        visibleTemplateSectionPosition++;

        // Next comment button will disable if current position is last section.
        enableDisable(ivNextComment, visibleTemplateSectionPosition >= (templateSectionList.size() - 1));

        enableDisable(ivPrevComment, visibleTemplateSectionPosition <= 0);

        templateSection = templateSectionList.get(visibleTemplateSectionPosition);

        //Get section item
        getUnansweredSectionsItemData(null, 0);
    }

    /**
     * Disabled buttons stay visible at half opacity and stop taking clicks.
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
     * Room-by-room templates number sections with rbr_index_number, others with index_number, e.g.
     * "3. Roof". templateSection must be set before this runs.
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
     * bundle and requestCode go through the task and come back as extras and requestCode in
     * onSuccess.
     */
    private void getUnansweredSectionsItemData(final Bundle bundle, final int requestCode) {
        if (null != templateSectionList && !templateSectionList.isEmpty()) {
            if (null != inspectionTemplate)
                new GetUnansweredSectionItemTask(UnansweredSectionItemActivity.this, templateSection, bundle, requestCode, databaseManager, inspectionTemplate, new GetUnansweredSectionItemTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<SectionItemViewModel> mainInspectionItemsList, List<Template_Section_Item> limitationTemplateSectionItemList, List<Template_Section_Item> importantInformationTemplateSectionItemList, Bundle extras, int requestCode) {
                        mainSectionItemsList = mainInspectionItemsList;
                        importantInformationSectionItems = importantInformationTemplateSectionItemList;
                        limitationSectionItems = limitationTemplateSectionItemList;
                        isRefreshData = false;
                        updateSectionTitle();

                        // A result is applied only when extras came back and the request code is
                        // non-zero. A call with a null bundle and code 0 takes the else branch and
                        // just rechecks and redraws the section.
                        if (extras != null && !bundle.isEmpty() && requestCode != 0) {
                            // Each code expects its own key. If the matching key is absent the
                            // branch does nothing, and the list is neither rechecked nor redrawn.
                            if (requestCode == 1016 && extras.containsKey("itemComment")) {
                                manageAddOrChooseCommentResult(extras);
                            } else if (requestCode == 1019 && extras.containsKey("currentIndex")) {
                                manageEditCommentResult(extras);
                            } else if (requestCode == 1135 && extras.containsKey("currentIndex")) {
                                manageEditCommentResult(extras);
                            } else if (requestCode == 1053 || requestCode == 1052) {
                                // Code 1053 applies even without the key. The missing comment then
                                // reads as null, and only the list is redrawn.
                                if (requestCode == 1053 || extras.containsKey("itemComment"))
                                    manageAddOrChooseCommentResult(extras);
                            } else if (requestCode == 1069) {
                                if (extras.containsKey("itemComment"))
                                    manageAddOrChooseCommentResult(extras);
                            } else if (requestCode == 1078) {
                                if (extras.containsKey("itemComment")) {
                                    // Codes 1078 and 1023 return the comment wrapped in a priority
                                    // or summary view model, so it is unwrapped before the shared
                                    // handling.
                                    SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) extras.getSerializable("itemComment");
                                    if (null != sectionItemCommentPriorityViewModel)
                                        manageAddOrChooseCommentResult(sectionItemCommentPriorityViewModel.getItem_comment());
                                }
                            } else if (requestCode == 1023) {
                                if (extras.containsKey("itemComment")) {
                                    SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel1 = (SectionItemCommentSummaryViewModel) extras.getSerializable("itemComment");
                                    if (null != sectionItemCommentSummaryViewModel1)
                                        manageAddOrChooseCommentResult(sectionItemCommentSummaryViewModel1.getItem_comment());
                                }
                            }
                        } else {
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

    private void manageAddOrChooseCommentResult(Bundle bundle) {
        Item_Comment itemComment = (Item_Comment) bundle.getSerializable("itemComment");
        manageAddOrChooseCommentResult(itemComment);
    }

    private void manageAddOrChooseCommentResult(Item_Comment itemComment) {
        //Validate comment unanswered if it is not unanswered then removed that item comment
        if (null != itemComment) {
            // Matching is by comment id over itemComment rows only. Every such row must be a
            // SectionItemCommentViewModel with a non-null comment, or the cast or equals fails.
            Optional<SectionItemViewModel> sectionItemCommentViewModel = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.itemComment).filter(f -> ((SectionItemCommentViewModel) f).getItem_comment().getId().equals(itemComment.getId())).findFirst();

            // Important-information comments are kept and toggled in place whether or not they are
            // answered. Other comments stay only while unanswered. An answered one, or one not
            // found in the list, goes to removeAnsweredItemComment and the visible list is
            // rebuilt.
            if (sectionItemCommentViewModel.isPresent() && ((SectionItemCommentViewModel) sectionItemCommentViewModel.get()).getSectionItem().getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                ExpandCollapseComment(sectionItemCommentViewModel.get().getCurrentIndex());
            } else if (sectionItemCommentViewModel.isPresent() && isItemCommentUnanswered(itemComment)) {
                ExpandCollapseComment(sectionItemCommentViewModel.get().getCurrentIndex());
            } else {
                removeAnsweredItemComment(itemComment);

                //Update the inspection item data
                filterListAndRefreshAdapter();
            }
        } else {
            //Update the inspection item data
            filterListAndRefreshAdapter();
        }
    }

    private void manageEditCommentResult(Bundle bundle) {
        // currentIndex is a position in mainSectionItemsList. Bundle.getInt returns 0 when the key
        // is absent.
        int currentIndex = bundle.getInt("currentIndex");

        // Only the upper bound is checked. An index past the end, e.g. 12 in a list of 10 after
        // the reload, skips the row logic and just rechecks and redraws.
        if (currentIndex < mainSectionItemsList.size()) {
            SectionItemViewModel sectionItemViewModel = mainSectionItemsList.get(currentIndex);

            //Validate comment unanswered if it is not unanswered then removed that item comment
            if (null != sectionItemViewModel && sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment) {

                // Unlike the add/choose path, this branch also rechecks completion. The unanswered
                // branch below toggles the row without any refresh.
                if (((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                    ExpandCollapseComment(currentIndex);

                    //Update the section complete status
                    checkSectionCompleted();
                } else if (isItemCommentUnanswered(((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment())) {
                    ExpandCollapseComment(currentIndex);
                } else {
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

    private void filterInspectionItemList() {
        // The adapter only ever sees this new list of visible rows. Visibility changes made on the
        // main list show up only after it is rebuilt.
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList).filter(SectionItemViewModel::isVisible).collect(Collectors.toList());
    }

    private void filterListAndRefreshAdapter() {
        filterInspectionItemList();
        setInspectionItemCommentAdapter();
    }

    //===========================Inspection item adapter===============================//
    //Set inspection item adapter
    public void setInspectionItemCommentAdapter() {
        // The adapter is built once, so its limitation and important-information flags come from
        // the first loaded section and stay fixed while moving between sections.
        if (mAdapter == null)
            mAdapter = new SectionItemInspectionItemAdapter(this, this, rvSectionItem, databaseManager, !ValidationUtil.isNullOrEmpty(limitationSectionItems), !ValidationUtil.isNullOrEmpty(importantInformationSectionItems));

        // RecyclerView setup runs only on the first refresh. Later calls only hand the new visible
        // rows to the adapter.
        if (rvSectionItem.getAdapter() == null) {
            rvSectionItem.setHasFixedSize(false);
            rvSectionItem.setLayoutManager(new LinearLayoutManager(this));
            rvSectionItem.setAdapter(mAdapter);
            rvSectionItem.setFocusable(false);
            rvSectionItem.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(filteredSectionItemsList, inspectionTemplate, templateSection);
    }

    //From here all of interface implementation of inspection list
    @Override
    public void onExpandMaterial(int itemPosition, int itemType) {
        // itemType is not used, and expanding from here never triggers the add-material handling.
        expandCollapseMaterial(itemPosition, false);
    }

    /*
     * If there are no materials list found then expand will not work.
     * When expanding, only included material categories without a selected option are shown.
     * */
    private void expandCollapseMaterial(int itemPosition, boolean isFromAddMaterial) {

        List<SectionItemViewModel> mMaterialsList = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).collect(Collectors.toList());

        if (null != mMaterialsList && !mMaterialsList.isEmpty()) {
            // itemPosition indexes mainSectionItemsList and must point to the add-material row.
            // The row right after it must exist too, since its visibility is toggled along with
            // the header.
            SectionItemAddViewModel sectionItemAddViewModel = ((SectionItemAddViewModel) mainSectionItemsList.get(itemPosition));

            if (sectionItemAddViewModel.isCellExpanded()) {
                for (SectionItemViewModel sectionItemViewModel : mMaterialsList)
                    sectionItemViewModel.setVisible(false);

                mainSectionItemsList.get(itemPosition + 1).setVisible(false);

                sectionItemAddViewModel.setCellExpanded(false);
            } else {
                int sectionCount = 0;
                for (SectionItemViewModel sectionItemViewModel : mMaterialsList) {
                    SectionItemMaterialsViewModel sectionItemMaterialsViewModel = ((SectionItemMaterialsViewModel) sectionItemViewModel);

                    // An included category stays visible only while none of its options has is_set
                    // equal to 1. Excluded categories are always hidden and are not counted.
                    if (DataTypeUtil.getInstance().intToBoolean(sectionItemMaterialsViewModel.getMaterialCategories().getIs_include())) {
                        //Hide the category if any of its options is selected
                        sectionItemViewModel.setVisible(!StreamSupport.stream(sectionItemMaterialsViewModel.getMaterialOptionsViewModelList()).filter(f -> f.getMaterialOptions().getIs_set() == 1).findFirst().isPresent());

                        sectionCount++;
                    } else {
                        sectionItemViewModel.setVisible(false);
                    }
                }

                // The row after the header is shown only when no category is included, e.g. three
                // categories all with is_include 0 give sectionCount 0. Categories hidden because
                // an option is set still count, so that row stays hidden for them.
                mainSectionItemsList.get(itemPosition + 1).setVisible(sectionCount == 0);

                // The header is marked expanded even if every category ended up hidden.
                sectionItemAddViewModel.setCellExpanded(true);
            }
        }

        // After adding a material, once no material row is visible, the add-material header and
        // the row after it are hidden and completion is rechecked.
        if (isFromAddMaterial) {
            boolean isAnySectionVisible = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).filter(SectionItemViewModel::isVisible).findFirst().isPresent();

            if (!isAnySectionVisible) {
                Optional<SectionItemViewModel> sectionItemViewModelOptional = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial).findFirst();
                if (sectionItemViewModelOptional.isPresent()) {
                    sectionItemViewModelOptional.get().setVisible(false);

                    // getCurrentIndex is used as a position in mainSectionItemsList, so the stored
                    // index must match the row's place in that list.
                    mainSectionItemsList.get(sectionItemViewModelOptional.get().getCurrentIndex() + 1).setVisible(false);

                    //Update the section complete status
                    checkSectionCompleted();
                }
            }
        }

        // Runs even when there are no material rows, so the list is redrawn in every case.
        filterListAndRefreshAdapter();
    }

    @Override
    public void onAddMaterial(int itemPosition, int itemType) {
        // An empty section and one with no material rows get the same toast, using the template's
        // own material heading in lower case.
        if (null != mainSectionItemsList && !this.mainSectionItemsList.isEmpty()) {
            List<SectionItemViewModel> mMaterialsList = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).collect(Collectors.toList());

            if (null != mMaterialsList && !mMaterialsList.isEmpty()) {
                Intent intent = new Intent(this, AddMaterialDialogActivity.class);
                // The event is posted sticky before the dialog starts, so the dialog can read it
                // when it registers. A sticky event stays with EventBus until removed.
                EventBus.getDefault().postSticky(new SectionItemEvent(inspectionTemplate, templateSection, mainSectionItemsList, false));
                startActivityForResult(intent, 1024);
            } else {
                DataTypeUtil.getInstance().showToast(this, this.getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, this.getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
        }
    }

    @Override
    public void onMaterialItemClick(int itemPosition, int itemType) {
        // Only included and currently visible categories are handed to the options dialog.
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList).filter(f -> f.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).filter(f -> ((SectionItemMaterialsViewModel) f).getMaterialCategories().getIs_include().equals(1)).filter(SectionItemViewModel::isVisible).collect(Collectors.toList());

        Intent i = new Intent(this, MaterialOptionsDialogActivity.class);
        // The section goes in an immutable single-element list.
        EventBus.getDefault().postSticky(new SectionItemEvent(sectionItemViewModelList, Collections.singletonList(templateSection), inspectionTemplate, itemPosition, itemType));
        startActivityForResult(i, 1032);
    }

    @Override
    public void onDuplicateMaterialItemClick(int itemPosition, int itemType, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        Intent intent = new Intent(this, DuplicateMaterialCategoryDialogActivity.class);
        // These values travel as intent extras, unlike the other dialogs, which receive a sticky
        // event.
        intent.putExtra("material_categories", sectionItemMaterialsViewModel.getMaterialCategories());
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, 1133);
    }
}

package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetSectionItemInspectionItemDataTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialCategoryMediaDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddNewMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.MaterialOptionsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the inspection items of one template section and handles the adapter's clicks on comments
 * and materials. The host activity must be a SectionDetailActivity, because data loading casts the
 * context to it.
 */
public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {

    private SharedPreference sharedPreference;
    private Context mContext;
    private DataTypeUtil dataTypeUtil;

    private ProgressUtil progressUtil;
    private KProgressHUD dialog = null;
    private SectionItemAddViewModel sectionItemAddViewModel;

    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;

    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;

    private List<SectionItemViewModel> mainSectionItemsList;
    private int itemCommentAdapterPosition;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    private Template_Section_Item templateSectionItemAddComment;
    private boolean isRefreshData;
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;

    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;

    private EnumConstant.MediaPickerOption mediaPickerOption;
    private String mediaLocation = "";
    private String mediaLabel = "";
    private MediaOptions.Builder builder;
    private MediaOptions options;
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    private boolean isCheckUnansweredForSectionPhotoStorage;
    private int unansweredItemPosition;

    private List<SectionItemPagerModel> tabList;
    private long templateId;
    private RecyclerView.SmoothScroller smoothScroller;

    private List<SectionItemViewModel> filteredSectionItemsList;

    private int isShowAlwaysItemComment;
    private int overlayHeight;
    private SectionItemPagerModel mData;
    private boolean isFindUnanswered;

    private SectionItemInspectionItemAdapter mAdapter;

    private UserLoginDetail loginDetail;

    private IDatabaseManager databaseManager;

    @BindView(R.id.rv_inspection_item)
    RecyclerView rvInspectionItem;

    @BindView(R.id.ll_photo_storage)
    LinearLayout llPhotoStorage;

    @BindView(R.id.fl_find_skip)
    RelativeLayout flFindSkip;

    @BindView(R.id.fl_main)
    FrameLayout flMain;

    @BindView(R.id.ll_next)
    LinearLayout llNext;

    @BindView(R.id.ll_previous)
    LinearLayout llPrevious;

    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * The argument keys must match the ones read in onCreate. tabList is cast to Serializable, so
     * the list passed in must be a serializable implementation, such as an ArrayList, or the cast
     * throws.
     */
    public static SectionItemInspectionItemFragment newInstance(EnumConstant.SectionItemOptionIdEnum tabType, SectionItemPagerModel sectionItemPagerModel, List<SectionItemPagerModel> tabList, boolean isFindUnanswered) {
        SectionItemInspectionItemFragment fragment = new SectionItemInspectionItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("DashboardTabType", tabType);
        args.putSerializable("data", sectionItemPagerModel);
        args.putSerializable("TabListDetails", (Serializable) tabList);
        args.putBoolean("isFindUnanswered", isFindUnanswered);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context mContext) {
        // mContext is only set between onAttach and onDetach. Code that runs after detach sees
        // null.
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // These read the same keys that newInstance writes. Without arguments, mData stays
            // null and init cannot read the template from it.
            mData = (SectionItemPagerModel) getArguments().getSerializable("data");
            tabList = (List<SectionItemPagerModel>) getArguments().getSerializable("TabListDetails");
            isFindUnanswered = getArguments().getBoolean("isFindUnanswered");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_item_inspection_item, container, false);
        ButterKnife.bind(this, view);
        init();
        getOverlayLayoutHeight();
        return view;
    }

    private void getOverlayLayoutHeight() {
        // The 155 dp overlay height is converted to pixels for the current screen density.
        overlayHeight = dataTypeUtil.dpToPx(155);
    }

    private void init() {

        // The database manager must be set before the load below, which hands it to the task.
        databaseManager = DatabaseManager.getInstance(mContext);
        // Request code 0 and isFromPasteComment false make manageOnActivityResult match no branch,
        // so the first load expands nothing.
        getInspectionItemData(null, 0, false, 0L);
        inspectionTemplate = mData.getInspectionTemplate();
        templateId = inspectionTemplate.getInspection_template_id();
        templateSection = mData.getTemplateSection();
        
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        loginDetail = sharedPreference.getUserDetails();
        
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
        // When the preference was never stored, the default of 1 is used.
        isShowAlwaysItemComment = sharedPreference.getIntInPref("IsShowAlwaysItemComment", 1);
        llSearch.setVisibility(View.VISIBLE);

        etCommentSearch.setHint(getString(R.string.text_search_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));

        manageNextAndPreviousBtn();

        // SNAP_TO_START puts the target row at the top of the list instead of just scrolling it
        // into view.
        smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

    }

    private void manageNextAndPreviousBtn() {
        // The next and previous buttons are only updated when the host is a SectionDetailActivity.
        // Otherwise they keep their layout visibility.
        Activity hostActivity = (Activity) mContext;
        if (hostActivity instanceof SectionDetailActivity) {
            SectionDetailActivity activity = (SectionDetailActivity) hostActivity;
            if (activity.isNextSectionIconAllowed()) {
                llNext.setVisibility(View.VISIBLE);
            } else {
                llNext.setVisibility(View.GONE);
            }
            if (activity.isPreviousSectionIconAllowed()) {
                llPrevious.setVisibility(View.VISIBLE);
            } else {
                llPrevious.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads every row for the section and then replays the result of the screen that returned.
     * extras and requestCode are passed through the task to onSuccess for this. itemCommentId is
     * only used when isFromPasteComment is true.
     */
    public void getInspectionItemData(Bundle extras, int requestCode, boolean isFromPasteComment, Long itemCommentId) {

        new GetSectionItemInspectionItemDataTask((SectionDetailActivity) mContext, databaseManager, mData, extras, requestCode, new GetSectionItemInspectionItemDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SectionItemViewModel> list, Bundle extras, int requestCode) {
                // The whole row list is replaced on every load, so any visibility set earlier is
                // lost unless the loaded models carry it.
                mainSectionItemsList = list;
                // A failed load leaves the previous list and adapter unchanged.
                isRefreshData = false;
                filterListAndRefreshAdapter();
                manageOnActivityResult(extras, requestCode, isFromPasteComment, itemCommentId);
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * Each request code identifies the screen that returned. The matching comment or materials row
     * is opened again after the reload. Codes not listed here only refresh the list.
     */
    private void manageOnActivityResult(Bundle extras, int requestCode, boolean isFromPasteComment, Long itemCommentId) {

        // Results coming back from the material screens re-expand the materials list
        if (requestCode == 1100
                || requestCode == 1032
                || requestCode == 1133
                || requestCode == 1137
                || requestCode == 1136) {

            expandMaterials();
        } else if (requestCode == 1016) {

            // The comment is only looked up when a visible header row exists for the returned
            // section item. Matching is by template_section_item_id and comment id, not by object
            // identity.
            if (extras != null && extras.containsKey("sectionItem")) {
                Template_Section_Item section_item = (Template_Section_Item) extras.getSerializable("sectionItem");
                if (section_item != null) {
                    Optional<SectionItemViewModel> optional = StreamSupport.stream(mainSectionItemsList)
                            .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                            .filter(model -> ((SectionItemCommentHeaderViewModel) model).getSectionItem().getTemplate_section_item_id().equals(section_item.getTemplate_section_item_id())).filter(model -> model.isVisible()).findFirst();
                    if (optional.isPresent() && extras.containsKey("itemComment")) {

                        Item_Comment comment = (Item_Comment) extras.getSerializable("itemComment");
                        if (comment != null) {
                            Optional<SectionItemViewModel> optional2 = StreamSupport.stream(mainSectionItemsList)
                                    .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                                    .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getId().equals(comment.getId())).findFirst();

                            if (optional2.isPresent()) {
                                ExpandCollapseComment(optional2.get().getCurrentIndex());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 1019) {

            // This screen returns the row index itself, so no lookup by id is needed.
            if (extras != null && extras.containsKey("currentIndex")) {
                ExpandCollapseComment(extras.getInt("currentIndex"));
            }
        } else if (requestCode == 1078) {

            if (extras != null && extras.containsKey("itemComment")) {
                // Under the key "itemComment", this screen returns a priority view model, not an
                // Item_Comment.
                SectionItemCommentPriorityViewModel secAddComPriorityVM = (SectionItemCommentPriorityViewModel) extras.getSerializable("itemComment");
                if (secAddComPriorityVM != null && secAddComPriorityVM.getItem_comment() != null) {
                    Optional<SectionItemViewModel> optional = StreamSupport.stream(mainSectionItemsList)
                            .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getId().equals(secAddComPriorityVM.getItem_comment().getId())).findFirst();

                    if (optional.isPresent()) {
                        ExpandCollapseComment(optional.get().getCurrentIndex());
                    }
                }
            }
        } else if (requestCode == 1023) {

            if (extras != null && extras.containsKey("itemComment")) {
                // Under the key "itemComment", this screen returns a summary view model. The
                // comment row is found by its id.
                SectionItemCommentSummaryViewModel secAddComSummaryVM = (SectionItemCommentSummaryViewModel) extras.getSerializable("itemComment");
                if (secAddComSummaryVM != null && secAddComSummaryVM.getItem_comment() != null) {
                    Optional<SectionItemViewModel> optional = StreamSupport.stream(mainSectionItemsList)
                            .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getId().equals(secAddComSummaryVM.getItem_comment().getId())).findFirst();

                    if (optional.isPresent()) {
                        ExpandCollapseComment(optional.get().getCurrentIndex());
                    }
                }
            }
        } else if (requestCode == 1135) {

            if (extras != null && extras.containsKey("currentIndex")) {
                ExpandCollapseComment(extras.getInt("currentIndex"));
            }
        }

        // This runs regardless of which branch matched above, so a pasted comment is opened in
        // addition to any row opened there.
        if (isFromPasteComment) {
            Optional<SectionItemViewModel> optional = StreamSupport.stream(mainSectionItemsList)
                    .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getId().equals(itemCommentId)).findFirst();
            if (optional.isPresent()) {
                ExpandCollapseComment(optional.get().getCurrentIndex());
            }
        }
    }


    private void filterInspectionItemList() {
        // The adapter only receives visible rows, so adapter positions differ from indexes in
        // mainSectionItemsList. Callbacks pass both values, and currentIndex is the one used with
        // the main list.
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList).filter(model -> model.isVisible()).collect(Collectors.toList());
    }

    private void filterListAndRefreshAdapter() {

        filterInspectionItemList();
        setInspectionItemCommentAdapter();
    }


    /**
     * Returns true if any tab carries the Limitation option id. A null or empty tab list gives
     * false.
     */
    private boolean isLimitationTabAvailable() {

        boolean isLimitationAvailable = false;
        if (tabList != null && !tabList.isEmpty()) {

            for (SectionItemPagerModel temp : tabList) {
                if (temp.getOptions() != null && temp.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                    isLimitationAvailable = true;
                    break;
                }
            }
        }
        return isLimitationAvailable;
    }

    private boolean isImportantInformationTabAvailable() {

        boolean isImportantInformationAvailable = false;
        if (tabList != null && !tabList.isEmpty()) {

            for (SectionItemPagerModel temp : tabList) {
                if (temp.getOptions() != null && temp.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                    isImportantInformationAvailable = true;
                    break;
                }
            }
        }
        return isImportantInformationAvailable;
    }

    public void setInspectionItemCommentAdapter() {

        // The views are only bound once onCreateView has run, so a load that finishes earlier
        // updates no view.
        if (rvInspectionItem != null) {

            // The adapter is created once. The limitation and important-information flags are read
            // only at that moment and are not re-evaluated on later refreshes.
            if (mAdapter == null) {
                mAdapter = new SectionItemInspectionItemAdapter(mContext, this, rvInspectionItem, false, isLimitationTabAvailable(), isImportantInformationTabAvailable(), true, databaseManager);
            }

            if (filteredSectionItemsList == null) {
                filteredSectionItemsList = new ArrayList();

            }

            if (isFindUnanswered) {
                // findUnanswered needs the rows laid out, so it waits for the next layout pass,
                // and the listener removes itself after one call. A refresh made while the flag is
                // still true adds another listener. The flag is checked again inside so that only
                // the first of them runs findUnanswered.
                rvInspectionItem.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        rvInspectionItem.removeOnLayoutChangeListener(this);
                        if (isFindUnanswered) {
                            findUnanswered();
                        }
                        isFindUnanswered = false;
                    }
                });
            }
            // The RecyclerView is configured only once. Later refreshes only hand new data to the
            // existing adapter.
            if (rvInspectionItem.getAdapter() == null) {
                rvInspectionItem.setHasFixedSize(false);
                rvInspectionItem.setLayoutManager(new LinearLayoutManager(mContext));
                rvInspectionItem.setAdapter(mAdapter);
                rvInspectionItem.setFocusable(false);
                rvInspectionItem.setNestedScrollingEnabled(false);
            }

            mAdapter.doRefresh(filteredSectionItemsList, inspectionTemplate, templateSection);
        }


    }

    @Override
    public void onExpandMaterial(int currentIndex, int adapterPosition) {

        // currentIndex must point at the SectionItemAddViewModel in the main list. The row right
        // after it is shown or hidden together with the materials.
        List<SectionItemViewModel> materialItemsList = StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).collect(Collectors.toList());
        SectionItemAddViewModel model = (SectionItemAddViewModel) mainSectionItemsList.get(currentIndex);
        if (materialItemsList != null && !materialItemsList.isEmpty()) {
            // Collapsing hides every materials row, whether or not it is included.
            if (model.isCellExpanded()) {
                for (SectionItemViewModel itemComment : materialItemsList) {
                    itemComment.setVisible(false);
                }
                mainSectionItemsList.get((currentIndex + 1)).setVisible(false);
                model.setCellExpanded(!model.isCellExpanded());
            } else {
                // Expanding shows only categories whose is_include is true. For example, with
                // three categories and one included, one row is shown, counter is 1, and the
                // follow-up row stays hidden.
                int counter = 0;
                for (SectionItemViewModel itemComment : materialItemsList) {
                    SectionItemMaterialsViewModel materialsViewModel = (SectionItemMaterialsViewModel) itemComment;
                    if (dataTypeUtil.intToBoolean(materialsViewModel.getMaterialCategories().getIs_include())) {
                        itemComment.setVisible(true);
                        counter = counter + 1;
                    } else {
                        itemComment.setVisible(false);
                    }

                }
                // The row after the add cell is only shown when no material is included
                mainSectionItemsList.get((currentIndex + 1)).setVisible(counter == 0);
                model.setCellExpanded(!model.isCellExpanded());
            }

        } else {
            // Without any materials rows, only the row at index 1 follows the expanded state.
            if (model.isCellExpanded()) {
                model.setCellExpanded(!model.isCellExpanded());
                mainSectionItemsList.get(1).setVisible(false);
            } else {
                model.setCellExpanded(!model.isCellExpanded());
                mainSectionItemsList.get(1).setVisible(true);
            }

        }
        // Visibility changes take effect only after the visible list is rebuilt and handed to the
        // adapter.
        filterListAndRefreshAdapter();
    }

    @Override
    public void onAddMaterial(int currentIndex, int adapterPosition) {

        if (mainSectionItemsList != null && !mainSectionItemsList.isEmpty()) {

            List<SectionItemViewModel> materialsItemList = StreamSupport.stream(mainSectionItemsList)
                    .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                    .collect(Collectors.toList());
            if (materialsItemList != null && !materialsItemList.isEmpty()) {

                Intent intent = new Intent(mContext, AddMaterialDialogActivity.class);
                // The rows are handed over as a sticky EventBus event, not as intent extras.
                // Because it is sticky, the dialog can still receive it after it registers, which
                // happens after this post.
                EventBus.getDefault().postSticky(new SectionItemEvent(inspectionTemplate, templateSection, mainSectionItemsList, false));
                startActivityForResult(intent, 1024);
            } else {
                // The same message is shown whether the whole list is empty or only the materials
                // rows are missing.
                dataTypeUtil.showToast(mContext,
                        getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase())
                );
            }
        } else {
            dataTypeUtil.showToast(mContext,
                    getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase())
            );
        }

    }

    @Override
    public void onAddNewMaterialCategoryClick(int currentIndex, int adapterPosition) {

        Intent intent = new Intent(mContext, AddNewMaterialCategoryDialogActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, 1100);
    }

    @Override
    public void onMaterialItemClick(int currentIndex, int adapterPosition) {

        // Only categories with is_include equal to 1 are passed to the options dialog, the same
        // rows that expanding shows.
        List<SectionItemViewModel> materialsItemList = StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                .filter(model -> ((SectionItemMaterialsViewModel) model).getMaterialCategories().getIs_include().equals(1))
                .collect(Collectors.toList());
        Intent intent = new Intent(mContext, MaterialOptionsDialogActivity.class);
        EventBus.getDefault().postSticky(new SectionItemEvent(materialsItemList, Collections.singletonList(templateSection), inspectionTemplate, currentIndex, adapterPosition));
        startActivityForResult(intent, 1032);
    }

    @Override
    public void onMaterialItemAttachmentClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        Intent intent = new Intent(mContext, AddMaterialCategoryMediaDialogActivity.class);
        // This request code, 1099, is not among those that re-expand the materials on return.
        intent.putExtra("material_categories", sectionItemMaterialsViewModel);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, 1099);
    }

    @Override
    public void onMaterialItemBookmarkClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {


        // The bookmark color picker opens only when the company has bookmark colors configured and
        // at least one color is defined. Otherwise the category is saved offline with its current
        // bookmark value and no dialog.
        if (sectionItemMaterialsViewModel != null && sectionItemMaterialsViewModel.getMaterialCategories() != null) {
            this.sectionItemMaterialsViewModel = sectionItemMaterialsViewModel;
            Material_Categories material_categories = sectionItemMaterialsViewModel.getMaterialCategories();
            if (material_categories != null) {
                // loginDetail.data.company must be present, because it is dereferenced before
                // either check.
                List<BookmarkColorsModel> bookmarkColorsModelList = loginDetail.data.company.bookmark_colors;
                if (dataTypeUtil.intToBoolean(loginDetail.data.company.is_bookmark_color_config) && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                    Intent intent = new Intent(mContext, BookmarkColorsDialogActivity.class);
                    // The current bookmark value is sent as a one-element list, with single
                    // selection enabled so that only one color can come back.
                    intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(material_categories.getIs_bookmark()));
                    intent.putExtra("IsSingleSelection", true);
                    startActivityForResult(intent, 1144);
                } else {
                    databaseManager.updateMaterialCategoryOffline(material_categories);
                }
            }
        }

    }

}

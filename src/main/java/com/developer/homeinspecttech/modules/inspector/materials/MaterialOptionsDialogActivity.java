/*
 * Runs a dialog-styled screen that steps an inspector through a list of material categories one at
 * a time. For each category it lets them pick options, type a text value or choose a date,
 * bookmark it, toggle report display, exclude it, or attach photos and videos. A sticky
 * SectionItemEvent supplies the category list and starting position. prepareDataAndSetupUI then
 * rebuilds every view for currentIndex. Next, Previous and OK save through updateInDb, which moves
 * the index or finishes with a result. Media comes back from picker, editor or section-storage
 * screens into setMedia, is saved by AddMaterialCategoryMediaTask, and is then recounted;
 * isRefresh records whether anything was written so that leaving returns a result.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddMaterialCategoryMediaTask;
import com.developer.homeinspecttech.asynctask.AddMaterialOptionTask;
import com.developer.homeinspecttech.asynctask.UpdateMaterialOptionTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the adapter's listener, so tapping a row's info icon comes back to
 * onInfoClick with that row's position in materialOptionsList.
 */
public class MaterialOptionsDialogActivity extends AppCompatActivity implements MaterialOptionsDialogAdapter.MaterialOptionListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;
    @BindView(R.id.btn_exclude_next)
    AppCompatTextView btnExcludeNext;
    @BindView(R.id.btn_next)
    AppCompatTextView btnNext;
    @BindView(R.id.btn_previous)
    AppCompatTextView btnPrevious;
    @BindView(R.id.iv_bookmark)
    AppCompatImageView ivBookmark;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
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
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.et_title)
    AppCompatEditText etTitle;
    @BindView(R.id.cb_add_to_library)
    AppCompatCheckBox cbAddToLibrary;
    @BindView(R.id.cb_is_display_in_report)
    AppCompatCheckBox cbIsDisplayInReport;
    @BindView(R.id.til_text_field_option)
    TextInputLayout tilTextFieldOption;
    @BindView(R.id.et_text_field_option)
    AppCompatEditText etTextFieldOption;
    @BindView(R.id.fl_date)
    FrameLayout flDate;
    @BindView(R.id.et_date)
    AppCompatEditText etDate;

    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;

    private SharedPreference sharedPreference;
    /**
     * currentIndex is the position in materialSectionList of the category on screen;
     * adapterPosition is copied from the event and handed back unchanged as "itemPosition".
     */
    private int currentIndex, adapterPosition;
    /**
     * Set by Exclude and never cleared, so once any category is excluded the result reports
     * isExclude true even if later categories were saved normally.
     */
    private boolean isExclude;
    /**
     * Holds SectionItemViewModel entries, but every use casts the entry at currentIndex to
     * SectionItemMaterialsViewModel.
     */
    private List<SectionItemViewModel> materialSectionList;
    /**
     * Points at the current view model's own option list rather than a copy, so options added in
     * addMaterialOptionInDB also appear in that view model.
     */
    private List<MaterialOptionsViewModel> materialOptionsList;
    /**
     * isSetMaterialOptionsIdList holds the ids of options currently selected and is rebuilt for
     * each category; newUpdateMaterialOptionIdList is created once in init and shared with the
     * adapter and the update task across all categories.
     */
    private List<Long> isSetMaterialOptionsIdList, newUpdateMaterialOptionIdList;

    /**
     * Becomes true after any database write or step to another category; onBackPressed then
     * returns a result instead of a plain cancel.
     */
    private boolean isRefresh;
    private MaterialOptionsDialogAdapter mAdapter;
    private List<Template_Section> templateSectionList;
    private Inspection_Templates inspectionTemplates;
    /**
     * Media rows of the current category, loaded by manageMediaCount and reset before each
     * navigation; setMedia appends to it and continues the sort order from its size.
     */
    private List<Material_Categories_Media> materialCategoriesMediaList;
    private IDatabaseManager databaseManager;
    private Template_Section templateSection;
    private List<BookmarkColorsModel> bookmarkColorsModelList;
    private boolean isBookmarkColorConfig;
    /**
     * Gathers the items returned by every successful update across categories, kept unique by id,
     * and returned in the result.
     */
    private List<Template_Section_Item> templateSectionItemList;
    private SectionItemMaterialsViewModel sectionMaterialsViewModel;
    /**
     * Points at this activity, so the adapter built in setAdapter reports clicks back here.
     */
    private MaterialOptionsDialogAdapter.MaterialOptionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, because init registers for the sticky event and the
        // handler touches the views straight away.
        setContentView(R.layout.activity_material_option_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is forced only when the app targets API 26 or lower; newer targets keep the
        // orientation given by the manifest or the system.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Makes the dialog window span the full width while its height follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        UserLoginDetail userLoginDetail = sharedPreference.getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);
        this.newUpdateMaterialOptionIdList = new ArrayList<>();
        this.listener = this;

        // The company setting decides how bookmarks behave: with colours configured, is_bookmark
        // stores a colour id chosen in a picker; otherwise it is a plain 0/1 toggle.
        isBookmarkColorConfig = dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config);
        bookmarkColorsModelList = userLoginDetail.data.company.bookmark_colors;

        tvMsgNoData.setText(getString(R.string.text_no_data_found, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialOption)));
        btnNext.setText(getString(R.string.text_next));

        // The "reportStatus" preference puts the screen in read-only mode; here it hides the
        // add-option row, and elsewhere it turns OK into close and hides the navigation buttons.
        if (!sharedPreference.getBooleanInPref("reportStatus")) {
            llAdd.setVisibility(View.VISIBLE);
        } else {
            llAdd.setVisibility(View.GONE);
        }

        btnExcludeNext.setVisibility(View.VISIBLE);

        // Registration comes after the utilities and preference are set up, because a pending
        // sticky SectionItemEvent is delivered during this call on the main thread and runs
        // prepareDataAndSetupUI immediately.
        EventBus.getDefault().register(this);
        this.templateSectionItemList = new ArrayList<>();
    }

    /**
     * Creates the adapter and attaches it to the RecyclerView only once, then on every call pushes
     * the current option list and both id lists into it, so switching categories reuses the same
     * adapter.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new MaterialOptionsDialogAdapter(listener);
        }
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(mAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(materialOptionsList, isSetMaterialOptionsIdList, newUpdateMaterialOptionIdList);
    }

    /**
     * In list mode this is the only place the empty-data message is shown; the text and date
     * layouts hide it directly.
     */
    public void handleEmptyList() {
        if (materialOptionsList == null || materialOptionsList.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_ok, R.id.btn_add, R.id.btn_exclude_next, R.id.btn_previous, R.id.btn_next, R.id.img_close,
            R.id.tv_media_count, R.id.iv_bookmark, R.id.iv_add_photo, R.id.iv_add_video, R.id.iv_choose_photo, R.id.iv_choose_video, R.id.iv_choose_media_from_photo_storage})

    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // In edit mode OK saves with neither direction flag set, so updateInDb's success
                // path finishes the activity with a result; in read-only mode it simply closes.
                if (!sharedPreference.getBooleanInPref("reportStatus")) {
                    updateInDb(false, false);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.btn_add:
                if (isValid()) {
                    addMaterialOptionInDB();
                }
                break;

            // Exclude does not run updateInDb, so option, text or date edits on this category are
            // not passed to the update task; only the exclusion itself is written.
            case R.id.btn_exclude_next:
                etTextFieldOption.clearFocus();
                dataTypeUtil.hideKeyboard(this);
                materialCategoriesMediaList = new ArrayList<>();
                // The bounds check guards the cast and writes, but the index below still advances
                // even when the check fails.
                if (materialSectionList != null && !materialSectionList.isEmpty() && currentIndex < materialSectionList.size()) {
                    sectionMaterialsViewModel = (SectionItemMaterialsViewModel) materialSectionList.get(currentIndex);
                    /** exclude the material category before moving next */
                    sectionMaterialsViewModel.getMaterialCategories().setIs_include(0);
                    // Marks the category as not included and modified, hides it, saves it, and
                    // then passes its id with the current section and template to the room-by-room
                    // handling in the database manager.
                    sectionMaterialsViewModel.getMaterialCategories().setIs_modified(1);
                    sectionMaterialsViewModel.setVisible(false);
                    DatabaseManager.getInstance(this).updateMaterialCategoryOffline(sectionMaterialsViewModel.getMaterialCategories());
                    databaseManager.manageForAllSectionMaterialCategoryForRoomByRoom(Collections.singletonList(sectionMaterialsViewModel.getMaterialCategories().getId()), templateSection, inspectionTemplates);
                }
                currentIndex++;
                isExclude = true;
                if (materialSectionList != null) {
                    // Excluding the last category finishes right away. With 3 categories,
                    // excluding index 2 makes currentIndex 3, and that value is returned as
                    // "currentIndex".
                    if (currentIndex >= materialSectionList.size()) {
                        setIntentForResult();
                    } else {
                        prepareDataAndSetupUI();
                        isRefresh = true;
                    }
                }
                break;
            case R.id.btn_previous:
                etTextFieldOption.clearFocus();
                dataTypeUtil.hideKeyboard(this);
                // The media list is cleared so the next category starts empty;
                // prepareDataAndSetupUI reloads it through manageMediaCount.
                materialCategoriesMediaList = new ArrayList<>();
                updateInDb(false, true);
                break;

            case R.id.btn_next:
                etTextFieldOption.clearFocus();
                dataTypeUtil.hideKeyboard(this);
                materialCategoriesMediaList = new ArrayList<>();
                updateInDb(true, false);
                break;

            case R.id.img_close:
                onBackPressed();
                break;

            // Opens the full media dialog for the current category; a successful result only
            // triggers a recount in onActivityResult.
            case R.id.tv_media_count:
                Intent intentUpload = new Intent(this, AddMaterialCategoryMediaDialogActivity.class);
                intentUpload.putExtra("material_categories", sectionMaterialsViewModel);
                intentUpload.putExtra("inspection_template", inspectionTemplates);
                intentUpload.putExtra("templateSection", templateSection);
                startActivityForResult(intentUpload, AppConstant.HI_REQUEST_CODE_MATERIAL_CATEGORY_MEDIA);
                break;

            case R.id.iv_bookmark:
                onBookmarkClick();
                break;

            case R.id.iv_add_photo:
                setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
                break;
            case R.id.iv_add_video:
                setMediaPicker(EnumConstant.MediaPickerOption.recordVideo);
                break;

            case R.id.iv_choose_photo:
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
                break;

            case R.id.iv_choose_video:
                setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo);
                break;

            case R.id.iv_choose_media_from_photo_storage:
                setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage);
                break;

            default:
                break;
        }
    }

    /**
     * With colours configured, it opens a single-selection colour picker seeded with the current
     * is_bookmark value and applies the choice in onActivityResult. Otherwise it flips between 0
     * and 1, swaps the icon and saves immediately.
     */
    private void onBookmarkClick() {
        if (sectionMaterialsViewModel.getMaterialCategories() != null) {
            if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                Intent intent = new Intent(MaterialOptionsDialogActivity.this, BookmarkColorsDialogActivity.class);
                intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(sectionMaterialsViewModel.getMaterialCategories().getIs_bookmark()));
                intent.putExtra("IsSingleSelection", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR);
            } else {
                if (dataTypeUtil.intToBoolean(sectionMaterialsViewModel.getMaterialCategories().getIs_bookmark())) {
                    ivBookmark.setImageResource(R.drawable.bookmark);
                    sectionMaterialsViewModel.getMaterialCategories().setIs_bookmark(0);
                } else {
                    ivBookmark.setImageResource(R.drawable.bookmark_selected);
                    sectionMaterialsViewModel.getMaterialCategories().setIs_bookmark(1);
                }
                Material_Categories materialCategories = sectionMaterialsViewModel.getMaterialCategories();
                if (materialCategories != null) {
                    isRefresh = true;
                    databaseManager.updateMaterialCategoryOffline(materialCategories);
                }
            }
        }
    }

    /**
     * Text-field and date categories keep their value in the title of the first option. A
     * non-empty field sets that title and marks the option selected (without duplicating its id);
     * an empty field blanks the title and unmarks it. Other formats, an empty option list or a
     * null first option are left untouched.
     */
    private void manageTextFieldOptionValue() {
        if (materialOptionsList != null && !materialOptionsList.isEmpty() && sectionMaterialsViewModel != null && sectionMaterialsViewModel.getMaterialCategories() != null) {
            if (sectionMaterialsViewModel.getMaterialCategories().getMaterial_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.TextField.getId()) {
                Material_Options materialOptions = materialOptionsList.get(0).getMaterialOptions();
                if (materialOptions != null) {
                    if (!ValidationUtil.validateEmptyEditText(etTextFieldOption)) {
                        materialOptions.setTitle(etTextFieldOption.getText().toString().trim());
                        if (!isSetMaterialOptionsIdList.contains(materialOptions.getId())) {
                            isSetMaterialOptionsIdList.add(materialOptions.getId());
                        }
                    }else {
                        materialOptions.setTitle("");
                        isSetMaterialOptionsIdList.remove(materialOptions.getId());
                    }
                }
            } else if (sectionMaterialsViewModel.getMaterialCategories().getMaterial_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId()) {
                Material_Options materialOptions = materialOptionsList.get(0).getMaterialOptions();
                if (materialOptions != null) {
                    if (!ValidationUtil.validateEmptyEditText(etDate)) {
                        // The field shows MM/dd/yyyy while the stored title uses yyyy-MM-dd, so
                        // the value is converted back before saving.
                        materialOptions.setTitle(dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etDate.getText().toString().trim()));
                        if (!isSetMaterialOptionsIdList.contains(materialOptions.getId())) {
                            isSetMaterialOptionsIdList.add(materialOptions.getId());
                        }
                    }else {
                        materialOptions.setTitle("");
                        isSetMaterialOptionsIdList.remove(materialOptions.getId());
                    }
                }
            }
        }
    }

    /**
     * Copies any typed text or date into the first option first, so the task saves it. Nothing
     * happens when no category is loaded, and on failure the screen stays as it is.
     */
    private void updateInDb(boolean nextCommentId, boolean previousCommentId) {
        manageTextFieldOptionValue();
        if (sectionMaterialsViewModel != null) {
            new UpdateMaterialOptionTask(this, sectionMaterialsViewModel.getMaterialCategories(), materialOptionsList,
                    isSetMaterialOptionsIdList, newUpdateMaterialOptionIdList, templateSection, inspectionTemplates,
                    databaseManager, new UpdateMaterialOptionTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<Template_Section_Item> userInputTemplateSectionItemList) {
                    // Merges returned items into templateSectionItemList by comparing ids, so
                    // saving the same category twice adds no duplicates.
                    if (userInputTemplateSectionItemList != null && !userInputTemplateSectionItemList.isEmpty()) {

                        for (Template_Section_Item item : userInputTemplateSectionItemList) {
                            if (!StreamSupport.stream(templateSectionItemList)
                                    .filter(s -> s.getId().equals(item.getId())).findFirst().isPresent()) {
                                templateSectionItemList.add(item);
                            }
                        }
                    }
                    // Next on the last category and Previous on the first save but stay in place;
                    // only OK, with both flags false, finishes.
                    if (nextCommentId) {
                        if (currentIndex < materialSectionList.size() - 1) {
                            currentIndex++;
                            prepareDataAndSetupUI();
                            isRefresh = true;
                        }
                    } else if (previousCommentId) {
                        if (currentIndex != 0) {
                            currentIndex--;
                            prepareDataAndSetupUI();
                            isRefresh = true;
                        }
                    } else {
                        setIntentForResult();
                    }
                }

                @Override
                public void onFailed() {
                }
            }).execute();

        }
    }

    /**
     * Returns the current category view model, its index, the item position from the event, the
     * exclude flag and the gathered section items, then closes.
     */
    public void setIntentForResult() {
        Intent intent = new Intent();
        intent.putExtra("materialOption", sectionMaterialsViewModel);
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("itemPosition", adapterPosition);
        intent.putExtra("isExclude", isExclude);
        intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Without a prior write or step to another category, back cancels with no result data, so
        // the caller sees no change.
        if (isRefresh) {
            setIntentForResult();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onInfoClick(int position) {
        Intent intent = new Intent(this, MaterialInfoLinksDialogActivity.class);
        // The position comes from the adapter row and indexes the same list that was last given to
        // doRefresh.
        intent.putExtra("infoLinksList", (Serializable) materialOptionsList.get(position).getMaterialInfoLinkList());
        startActivity(intent);
    }

    private boolean isValid() {
        // Only checks that the new option title is not blank; duplicates of existing titles are
        // not checked here.
        if (ValidationUtil.validateEmptyEditText(etTitle)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_material_option, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialOption).toLowerCase()));
            ValidationUtil.requestFocus(this, etTitle);
            return false;
        }
        return true;
    }

    private void addMaterialOptionInDB() {
        dataTypeUtil.hideKeyboard(this);

        // Sends the trimmed title, the current category and whether it should also go into the
        // library.
        new AddMaterialOptionTask(this, databaseManager, Objects.requireNonNull(etTitle.getText()).toString().trim(),
                this.sectionMaterialsViewModel, cbAddToLibrary.isChecked(), new AddMaterialOptionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(MaterialOptionsViewModel materialOptionsViewModel) {
                // The new option is appended to the shared list, marked selected, and scrolled
                // into view at the new last position; the input and library checkbox are then
                // reset.
                materialOptionsList.add(materialOptionsViewModel);
                isSetMaterialOptionsIdList.add(materialOptionsViewModel.getMaterialOptions().getId());
                setAdapter();
                etTitle.setText("");
                rvSummary.scrollToPosition(materialOptionsList.size() - 1);
                cbAddToLibrary.setChecked(false);
            }

            @Override
            public void onFailed() {
            }
        }).execute();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky, so an event posted before this activity started is still delivered when it
     * registers. Runs on the main thread because it rebuilds views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SectionItemEvent event) {
        currentIndex = -1;
        materialSectionList = event.getMainSectionItemsList();
        adapterPosition = event.getMaterialSectionItemPosition();
        templateSectionList = event.getTemplateSectionList();
        inspectionTemplates = event.getInspectionTemplates();

        // The index is incremented before each comparison, so it ends on the first matching entry.
        // For 4 entries with the match at position 2 it goes -1, 0, 1, 2 and stops at 2; with no
        // match it stops at 3, the last entry.
        for (SectionItemViewModel sectionItemViewModel : materialSectionList) {
            currentIndex++;
            if (sectionItemViewModel.getCurrentIndex() == event.getCurrentIndex())
                break;
        }
        prepareDataAndSetupUI();
    }

    private void prepareDataAndSetupUI() {
        cbAddToLibrary.setChecked(false);

        // Next appears only in edit mode and when a later category exists. For 3 categories at
        // index 2, (3 - 1) > 2 is false, so it is hidden.
        if ((!sharedPreference.getBooleanInPref("reportStatus")) && ((materialSectionList.size() - 1) > currentIndex)) {
            btnNext.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.INVISIBLE);
        }

        // Previous appears only in edit mode and when not on the first category.
        if ((!sharedPreference.getBooleanInPref("reportStatus")) && (currentIndex != 0)) {
            btnPrevious.setVisibility(View.VISIBLE);
        } else {
            btnPrevious.setVisibility(View.INVISIBLE);
        }

        if (sharedPreference.getBooleanInPref("reportStatus")) {
            btnExcludeNext.setVisibility(View.GONE);
        } else {
            btnExcludeNext.setVisibility(View.VISIBLE);
        }

        // Everything below reads the category at currentIndex, so callers must set the index
        // before calling this.
        sectionMaterialsViewModel = (SectionItemMaterialsViewModel) materialSectionList.get(currentIndex);
        materialOptionsList = sectionMaterialsViewModel.getMaterialOptionsViewModelList();
        tvDialogTitle.setText(sectionMaterialsViewModel.getMaterialCategories().getTitle());
        setBookmark();

        /***
         * Created List to get set id from material option list.
         */
        isSetMaterialOptionsIdList = StreamSupport.stream(materialOptionsList)
                .filter(o -> (o.getMaterialOptions().getIs_set()).equals(1))
                .map(obj -> obj.getMaterialOptions().getId())
                .collect(Collectors.toList());

        manageMaterialOption();

        if (sectionMaterialsViewModel != null) {
            // Add-to-library is offered only for categories with a parent (parent_id not 0) or
            // ones already flagged for the library.
            if ((sectionMaterialsViewModel.getMaterialCategories() != null) &&
                    ((sectionMaterialsViewModel.getMaterialCategories().getParent_id() != 0) ||
                    (sectionMaterialsViewModel.getMaterialCategories().getIs_include_in_library() == 1))) {
                cbAddToLibrary.setVisibility(View.VISIBLE);
            } else {
                cbAddToLibrary.setVisibility(View.INVISIBLE);
            }

            // Looks up the template section matching the category's template_section_id; when none
            // matches, templateSection keeps its value from the previous category.
            Optional optionalSection = StreamSupport.stream(templateSectionList)
                    .filter(s -> s.getTemplate_section_id().equals(sectionMaterialsViewModel.getMaterialCategories().getTemplate_section_id())).findFirst();
            if (optionalSection.isPresent()) {
                templateSection = (Template_Section) optionalSection.get();
            }
        } else {
            cbAddToLibrary.setVisibility(View.INVISIBLE);
        }

        manageIsDisplayInReportCheckbox();
        setupLayout();
    }

    private void setupLayout() {
        ivAddPhoto.setColorFilter(ContextCompat.getColor(this, R.color.color_button));
        ivAddVideo.setColorFilter(ContextCompat.getColor(this, R.color.color_button));
        ivChoosePhoto.setColorFilter(ContextCompat.getColor(this, R.color.color_button));
        ivChooseVideo.setColorFilter(ContextCompat.getColor(this, R.color.color_button));
        ivChooseMediaFromPhotoStorage.setColorFilter(ContextCompat.getColor(this, R.color.color_button));

        // A text-field category gets focus and the soft keyboard; any other format clears focus
        // and hides it. Both keyboard calls are posted 300 ms later on the main looper rather than
        // run at once.
        if (sectionMaterialsViewModel.getMaterialCategories().getMaterial_selection_format_id().intValue() == EnumConstant.MaterialCategoryTypeEnum.TextField.getId()) {
                etTextFieldOption.requestFocus();
            new Handler(Looper.getMainLooper()).postDelayed(() -> dataTypeUtil.showSoftKeyboard(MaterialOptionsDialogActivity.this), 300L);
        }else {
            etTextFieldOption.clearFocus();
            new Handler(Looper.getMainLooper()).postDelayed(() -> dataTypeUtil.hideKeyboard(MaterialOptionsDialogActivity.this), 300L);
        }


        manageMediaVisibility();
    }

    /**
     * All five media buttons are shown whatever the category's format or the read-only setting.
     */
    void manageMediaVisibility() {
        ivAddPhoto.setVisibility(View.VISIBLE);
        ivAddVideo.setVisibility(View.VISIBLE);
        ivChoosePhoto.setVisibility(View.VISIBLE);
        ivChooseVideo.setVisibility(View.VISIBLE);
        ivChooseMediaFromPhotoStorage.setVisibility(View.VISIBLE);
    }

    private void setBookmark() {
        ivBookmark.setVisibility(View.VISIBLE);
        // In colour mode is_bookmark is matched against bookmark_color_id and the icon is tinted
        // with that entry's color_code; an unmatched id, or plain mode, gives the default tint.
        // Color.parseColor throws on a colour string it cannot parse.
        if (dataTypeUtil.intToBoolean(sectionMaterialsViewModel.getMaterialCategories().getIs_bookmark())) {
            ivBookmark.setImageResource(R.drawable.bookmark_selected);

            if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                Optional<BookmarkColorsModel> optionalBookmarkColorsModel = StreamSupport.stream(bookmarkColorsModelList)
                        .filter(bookmarkColorsModel -> (bookmarkColorsModel.bookmark_color_id == sectionMaterialsViewModel.getMaterialCategories().getIs_bookmark()))
                        .findFirst();
                if (optionalBookmarkColorsModel.isPresent()) {
                    ivBookmark.setColorFilter(Color.parseColor(optionalBookmarkColorsModel.get().color_code));
                } else {
                    ivBookmark.setColorFilter(ContextCompat.getColor(this, R.color.color_bg));
                }
            } else {
                ivBookmark.setColorFilter(ContextCompat.getColor(this, R.color.color_bg));
            }
        } else {
            ivBookmark.setImageResource(R.drawable.bookmark);
            ivBookmark.setColorFilter(ContextCompat.getColor(this, R.color.color_bg));
        }
    }

    private void manageIsDisplayInReportCheckbox() {
        if (sectionMaterialsViewModel != null) {
            if (sectionMaterialsViewModel.getMaterialCategories() != null) {
                // Reflects the stored flag only; the click handler below writes changes back.
                cbIsDisplayInReport.setChecked(dataTypeUtil.intToBoolean(sectionMaterialsViewModel.getMaterialCategories().getIs_display_in_report()));
            }
        }
    }

    private void manageMaterialOption() {
        // Picks one of three layouts. The text field and the date field each show one input filled
        // from the first option's title. Any other format shows the option list, with the add row
        // only in edit mode.
        if (sectionMaterialsViewModel.getMaterialCategories().getMaterial_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.TextField.getId()) {
            rvSummary.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.GONE);
            viewOverlay.setVisibility(View.GONE);
            llAdd.setVisibility(View.GONE);
            tilTextFieldOption.setVisibility(View.VISIBLE);
            flDate.setVisibility(View.GONE);

            if (sectionMaterialsViewModel.getMaterialOptionsViewModelList() != null && !sectionMaterialsViewModel.getMaterialOptionsViewModelList().isEmpty()) {
                etTextFieldOption.setText(sectionMaterialsViewModel.getMaterialOptionsViewModelList().get(0).getMaterialOptions().getTitle());
            }
        } else if (sectionMaterialsViewModel.getMaterialCategories().getMaterial_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId()) {
            rvSummary.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.GONE);
            viewOverlay.setVisibility(View.GONE);
            llAdd.setVisibility(View.GONE);
            tilTextFieldOption.setVisibility(View.GONE);
            flDate.setVisibility(View.VISIBLE);

            if (sectionMaterialsViewModel.getMaterialOptionsViewModelList() != null && !sectionMaterialsViewModel.getMaterialOptionsViewModelList().isEmpty()) {
                // The stored yyyy-MM-dd title is shown as MM/dd/yyyy; manageTextFieldOptionValue
                // converts it back on save.
                String date = dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", sectionMaterialsViewModel.getMaterialOptionsViewModelList().get(0).getMaterialOptions().getTitle());
                etDate.setText(date);
            }
        } else {

            rvSummary.setVisibility(View.VISIBLE);
            viewOverlay.setVisibility(View.VISIBLE);
            llAdd.setVisibility(sharedPreference.getBooleanInPref("reportStatus") ? View.GONE : View.VISIBLE);
            tilTextFieldOption.setVisibility(View.GONE);
            flDate.setVisibility(View.GONE);
            setAdapter();
        }
        // Runs for every layout, so the media count and materialCategoriesMediaList always match
        // the database for the category on screen.
        manageMediaCount();
    }

    private void manageMediaCount() {
        if (sectionMaterialsViewModel != null) {
            // materialCategoriesMediaList takes whatever the database returns, even null or empty,
            // and setMedia later uses it to continue numbering.
            List<Material_Categories_Media> materialCategoryMediaList = databaseManager.getMaterialCategoryMediaByMaterialCategory(sectionMaterialsViewModel.getMaterialCategories());
            if (materialCategoryMediaList != null && !materialCategoryMediaList.isEmpty()) {
                materialCategoriesMediaList = materialCategoryMediaList;
                tvMediaCount.setText(String.valueOf(materialCategoryMediaList.size()));
                tvMediaCount.setVisibility(View.VISIBLE);
            } else {
                materialCategoriesMediaList = materialCategoryMediaList;
                tvMediaCount.setVisibility(View.GONE);
            }
        } else {
            tvMediaCount.setVisibility(View.GONE);
        }
    }


    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption) {
        MediaOptions options = null;
        MediaOptions.Builder builder = new MediaOptions.Builder();
        // When internal storage is low only a toast appears and no picker opens.
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                case takePhoto:
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                case recordVideo:
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case openGallery:
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case chooseVideo:
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                // Section photo storage starts its own activity and leaves options null, so the
                // generic picker below is not opened for it.
                case sectionPhotoStorage:
                    Intent photoStorageIntent = new Intent(MaterialOptionsDialogActivity.this, SectionMediaPickerActivity.class);
                    photoStorageIntent.putExtra("templateSection", templateSection);
                    photoStorageIntent.putExtra("isFromAddComment", true);
                    startActivityForResult(photoStorageIntent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
                default:
                    break;
            }

            if (options != null) {
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
            }
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_insufficient_storage));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK, so cancelled child screens change nothing. Results that
        // match no branch fall through to the media picker handler.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MATERIAL_CATEGORY_MEDIA && resultCode == RESULT_OK) {
            isRefresh = true;
            manageMediaCount();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mediaModels = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mediaModels != null) {
                    setMedia(mediaModels);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mediaModels = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mediaModels != null) {
                    setMedia(mediaModels);
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                List<BookmarkColorsModel> bookmarkColorsModelList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                if (sectionMaterialsViewModel != null) {
                    if (bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                        // Single selection, so the first returned colour's id becomes is_bookmark;
                        // an empty selection clears the bookmark to 0. The change is saved and the
                        // icon redrawn.
                        sectionMaterialsViewModel.getMaterialCategories().setIs_bookmark(bookmarkColorsModelList.get(0).bookmark_color_id);
                    } else {
                        sectionMaterialsViewModel.getMaterialCategories().setIs_bookmark(0);
                    }
                    databaseManager.updateMaterialCategoryOffline(sectionMaterialsViewModel.getMaterialCategories());
                    isRefresh = true;
                    setBookmark();
                }
            }
        } else {
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    /**
     * New media numbering continues after the existing rows. With 2 stored items, two new ones get
     * sort orders 3 and 4.
     */
    private void setMedia(ArrayList<MediaModel> mMediaSelectedList) {
        Material_Categories_Media materialCategoryMedia;
        int sort_order = 0;

        if (materialCategoriesMediaList == null || materialCategoriesMediaList.isEmpty()) {
            materialCategoriesMediaList = new ArrayList<>();
        } else {
            sort_order = materialCategoriesMediaList.size();
        }

        for (MediaModel mediaModel : mMediaSelectedList) {
            materialCategoryMedia = new Material_Categories_Media();
            // New rows get media id 0 and take the template id, or 0 when no template is set.
            materialCategoryMedia.setMaterial_category_media_id(0L);
            materialCategoryMedia.setMedia_type(mediaModel.getMediaType());
            materialCategoryMedia.setMedia_url(mediaModel.getMedia_url());
            materialCategoryMedia.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
            materialCategoryMedia.setLabel(mediaModel.getLabel());
            materialCategoryMedia.setLocation(mediaModel.getLocation());
            materialCategoryMedia.setSort_order(sort_order = sort_order + 1);
            materialCategoryMedia.setInspection_template_id((inspectionTemplates != null) ? inspectionTemplates.getInspection_template_id() : 0L);
            materialCategoryMedia.setUpload_required(dataTypeUtil.convertIsUploadedToUploadRequired(mediaModel.isUploaded()));
            materialCategoriesMediaList.add(materialCategoryMedia);
        }
        // The task receives the whole list, including rows that were already stored, not only the
        // new ones.
        addMaterialCategoryMediaInDB();
    }

    /**
     * handle media picker activity result.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        /**
         * media picker activity.
         */
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            // The first item's type decides the route for the whole selection: images go to the
            // image editor, and video or 360 media go to the comment editor. Both return with the
            // media-preview request code; any other type opens nothing.
            List<MediaItem> mediaItemList = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItemList != null) {
                if (mediaItemList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    Intent intentEditor = new Intent(this, EditorActivity.class);
                    intentEditor.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(this, mediaItemList));
                    intentEditor.putExtra("templateSection", templateSection);
                    intentEditor.putExtra("inspection_template", inspectionTemplates);
                    // Asks the editor to compress images and not keep raw copies; the picker
                    // option used is sent along with them.
                    intentEditor.putExtra("isCompressImageAllowed", true);
                    intentEditor.putExtra("isStoreRawMedia", false);
                    intentEditor.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItemList.get(0)));
                    startActivityForResult(intentEditor, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                } else if ((mediaItemList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId()) || (mediaItemList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId())) {
                    /**
                     * video/360 , so allow to edit media comments or details.
                     */
                    Intent intent = new Intent(this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mediaItemList);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("inspection_template", inspectionTemplates);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    /**
     * On success the refresh flag is set and the count is reloaded from the database, which also
     * replaces materialCategoriesMediaList with the stored rows.
     */
    private void addMaterialCategoryMediaInDB() {
        new AddMaterialCategoryMediaTask(this, databaseManager, sectionMaterialsViewModel.getMaterialCategories(), materialCategoriesMediaList, new AddMaterialCategoryMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                isRefresh = true;
                manageMediaCount();
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * Saves the new display-in-report state as 0 or 1 at once, rather than waiting for Next,
     * Previous or OK.
     */
    @OnClick(R.id.cb_is_display_in_report)
    public void onCheckboxClick() {
        if (sectionMaterialsViewModel != null && sectionMaterialsViewModel.getMaterialCategories() != null) {
            Material_Categories materialCategories = sectionMaterialsViewModel.getMaterialCategories();
            if (materialCategories != null) {
                materialCategories.setIs_display_in_report(dataTypeUtil.booleanToInt(cbIsDisplayInReport.isChecked()));
                isRefresh = true;
                databaseManager.updateMaterialCategoryOffline(materialCategories);
            }
        }
    }

    @OnClick(R.id.et_date)
    public void setDate() {
        // The picker opens on the date already in the field, read as MM/dd/yyyy, or on today when
        // the field is empty.
        Calendar calendar = Calendar.getInstance();
        if (!etDate.getText().toString().isEmpty()) {
            calendar.setTime(dateTimeUtil.convertStringToDate("MM/dd/yyyy", etDate.getText().toString()));
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(MaterialOptionsDialogActivity.this, R.style.DialogTheme,
                (view, year1, month1, dayOfMonth2) -> {
                    // DatePickerDialog months start at 0, hence the + 1. The string is built
                    // without zero padding (month1 0 and day 5 give "-1-5" after the year) and
                    // reformatted for display. It is stored only when the option is next saved.
                    String currentdate = year1 + "-" + (month1 + 1) + "-" + dayOfMonth2;
                    calendar.set(year1, month1, dayOfMonth2);
                    etDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", currentdate));
                },
                year, month, day).show();
    }
}

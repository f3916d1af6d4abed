/*
 * Shows a section's material categories as checkboxes in a dialog window and saves which of them
 * are included. Registering with EventBus in init delivers the sticky SectionItemEvent. Its
 * handler stores the section, template, duplicate flag and cells, then filters and sorts the
 * material cells and hands them to AddMaterialDialogAdapter together with isIncludedIdList and
 * newUpdatedMaterialIdList. The adapter edits those two lists in place, so the OK button reads the
 * user's choices straight from them. Saving runs AddMaterialCategoryTask, sometimes after a
 * three-way duplicate prompt, and a successful save closes the dialog with RESULT_OK.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddMaterialCategoryTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog-styled activity that lists a section's material categories so they can be included or
 * left out. Its data comes from a sticky SectionItemEvent, not from the intent. With the event's
 * duplicate flag set, saving first asks whether the section's categories are to be duplicated
 * too.
 */
public class AddMaterialDialogActivity extends AppCompatActivity {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    private AddMaterialDialogAdapter mAdapter;
    /**
     * Every cell of the section from the event, material cells and others alike; the event's list
     * is kept by reference.
     */
    private List<SectionItemViewModel> materialsItemsList = new ArrayList<>();
    /**
     * Only the material cells, in sort order; the adapter and the save task both cast each element
     * to SectionItemMaterialsViewModel.
     */
    private List<SectionItemViewModel> filteredMaterialsList = new ArrayList<>();
    /**
     * Stays null until an event with a non-null list arrives; afterwards the adapter adds and
     * removes ids in this same list object.
     */
    private List<Long> isIncludedIdList;
    /**
     * Ids of categories toggled at least once in this dialog; created in init, before any event,
     * so the adapter never receives null here.
     */
    private List<Long> newUpdatedMaterialIdList;
    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;
    /**
     * Decides in onViewClicked whether saving first asks about duplicating categories.
     */
    private boolean isDuplicate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_summary_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The portrait lock is applied only when the app's target SDK is Android 8.0 (O) or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The window spans the full screen width and takes only the height its content needs.
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newUpdatedMaterialIdList = new ArrayList<>();
        tvDialogTitle.setText(DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material));
        // Registering delivers the pending sticky SectionItemEvent right away.
        EventBus.getDefault().register(this);
    }

    /**
     * Keeps only materialsList cells, sorted by sort_order; the included ids start from the
     * categories whose is_include is 1.
     */
    private void filterMaterials() {
        // With a null cell list, the filtered list keeps its previous value and isIncludedIdList
        // is not rebuilt.
        if (materialsItemsList != null) {
            filteredMaterialsList = StreamSupport.stream(materialsItemsList).filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).collect(Collectors.toList());
            // Missing sort orders count as 0, so sort orders 3, null and 1 come out as null, 1, 3;
            // the sort is stable, so equal orders keep their incoming order.
            Collections.sort(filteredMaterialsList, (model, t1) -> sortOrder(model).compareTo(sortOrder(t1)));
            // Comparing against Integer 1 this way treats a null is_include as not included
            // instead of throwing on unboxing.
            isIncludedIdList = StreamSupport.stream(filteredMaterialsList).filter(model -> Integer.valueOf(1).equals(((SectionItemMaterialsViewModel) model).getMaterialCategories().getIs_include())).map(model -> ((SectionItemMaterialsViewModel) model).getMaterialCategories().getId()).collect(Collectors.toList());
        }
    }

    private Integer sortOrder(SectionItemViewModel model) {
        Integer sortOrder = ((SectionItemMaterialsViewModel) model).getMaterialCategories().getSort_order();
        return sortOrder != null ? sortOrder : 0;
    }

    /**
     * Creates the adapter and configures the RecyclerView only once; every later call just hands
     * the adapter the current lists again.
     */
    public void setAdapter() {
        if (mAdapter == null)
            mAdapter = new AddMaterialDialogAdapter();
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(mAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(filteredMaterialsList, isIncludedIdList, newUpdatedMaterialIdList);
    }

    @OnClick({R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_ok:
                // The prompt appears only when the duplicate flag is set and at least one category
                // is included; with every box unchecked the save runs without duplication.
                if (isDuplicate && isIncludedIdList != null && !isIncludedIdList.isEmpty()) {
                    duplicateConfirmationDialog();
                } else {
                    updateInDb(false, false);
                }
                break;
        }
    }

    /**
     * The three buttons lead to updateInDb with (true, true), (true, false) or (false, false),
     * that is, duplicate with media, duplicate without media, or no duplication.
     */
    private void duplicateConfirmationDialog() {
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                updateInDb(true, true);
            }

            @Override
            public void OnNegativeClick() {
                updateInDb(true, false);
            }

            @Override
            public void OnNeutralClick() {
                updateInDb(false, false);
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_duplicate_material_category_dynamic_name,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()),
                getString(R.string.text_yes_with_media), getString(R.string.text_yes_without_media),
                getString(R.string.text_no));
    }

    /**
     * Saves the include state in the background; on success the dialog finishes with RESULT_OK.
     */
    private void updateInDb(boolean isDuplicateCategories, boolean isDuplicateWithMedia) {
        // Gives the task an empty list when no event ever set one.
        if (isIncludedIdList == null) isIncludedIdList = new ArrayList<>();
        // The task gets the full material list together with the included ids and the ids toggled
        // here.
        new AddMaterialCategoryTask(this, DatabaseManager.getInstance(this), inspectionTemplate, templateSection,
                isDuplicateCategories, isDuplicateWithMedia, true, filteredMaterialsList, isIncludedIdList, newUpdatedMaterialIdList,
                new AddMaterialCategoryTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        setIntentForResult();
                    }

                    // On failure nothing runs and the dialog stays open.
                    @Override
                    public void onFailed() {
                    }
                }).execute();
    }

    public void setIntentForResult() {
        // The result Intent carries no extras; the caller learns only that the save succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Runs on the main thread, once on register for the pending sticky event and again for any
     * later post. Each call rebuilds the included ids from the stored is_include values, while
     * newUpdatedMaterialIdList keeps ids toggled earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SectionItemEvent event) {
        materialsItemsList = event.getMainSectionItemsList();
        templateSection = event.getTemplateSection();
        inspectionTemplate = event.getInspectionTemplates();
        isDuplicate = event.isDuplicate();
        filterMaterials();
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

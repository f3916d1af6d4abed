/*
 * Shows a dialog for choosing which inspection items belong to a template section, then saves the
 * choice and returns RESULT_OK. Its data arrives as a sticky SectionItemEvent, delivered on the
 * main thread once init registers with EventBus. onEvent stores the section, template, pager model
 * and full item list, then calls filterMaterials and setAdapter. filterMaterials keeps and sorts
 * the section item cells and collects the ids of automatically added items. On OK, updateList
 * adjusts the in-memory list and updateInDb runs AddInspectionItemTask with the same lists.
 * Registration in init is matched by unregistration in onDestroy.
 */
package com.developer.homeinspecttech.modules.inspector.section;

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
import com.developer.homeinspecttech.asynctask.AddInspectionItemTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddInspectionItemDialogActivity extends AppCompatActivity {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    private AddInspectionItemDialogAdapter mAdapter;
    private List<SectionItemViewModel> inspectionItemsList = new ArrayList<>();
    private List<SectionItemViewModel> filteredInspectionItemsList = new ArrayList<>();
    private List<Long> isIncludedIdList;
    private List<Long> newUpdatedItemIdList;
    private Template_Section templateSection;
    private SectionItemPagerModel mData;
    private Inspection_Templates inspectionTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_summary_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait orientation is locked only when the app targets API level O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Stretches the dialog window to full width while its height follows the content.
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same list object is later passed to both the adapter and AddInspectionItemTask.
        newUpdatedItemIdList=new ArrayList<>();
        tvDialogTitle.setText(DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem));
        // Registering last means the views are already bound when a pending sticky event is
        // delivered straight away and onEvent calls setAdapter.
        EventBus.getDefault().register(this);
    }

    private void filterMaterials() {
        if (inspectionItemsList != null) {
            // Keeps only sectionItemList cells, because the casts below and in
            // sortingInspectionItemList require every kept cell to be a
            // SectionItemInspectionItemViewModel.
            filteredInspectionItemsList = StreamSupport.stream(inspectionItemsList).filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList).collect(Collectors.toList());
            sortingInspectionItemList();
            // Ids of the items that are already included (automatically added)
            isIncludedIdList= StreamSupport.stream(filteredInspectionItemsList).filter(model -> ((SectionItemInspectionItemViewModel) model).getSectionItem().getIs_automatically_added().equals(1)).map(model -> ((SectionItemInspectionItemViewModel) model).getSectionItem().getId()).collect(Collectors.toList());
        }
    }

    private void sortingInspectionItemList() {
        // Sorts ascending by each item's sort_order, so orders 3, 1, 2 become 1, 2, 3. compareTo
        // is called on these values, so none may be null.
        Collections.sort(filteredInspectionItemsList, (model, t1) -> ((SectionItemInspectionItemViewModel) model).getSectionItem().getSort_order().compareTo(((SectionItemInspectionItemViewModel) t1).getSectionItem().getSort_order()));
    }

    /**
     * The adapter is created once and the RecyclerView is wired only on the first call. Each later
     * event just refreshes the adapter with the current filtered list and id lists.
     */
    public void setAdapter() {
        if (mAdapter == null)
            mAdapter = new AddInspectionItemDialogAdapter();
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(mAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(filteredInspectionItemsList,isIncludedIdList,newUpdatedItemIdList);
    }

    @OnClick({R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Close leaves without saving anything.
                onBackPressed();
                break;
            case R.id.btn_ok:
                // The visibility change is made before the task starts, so it is already in the
                // list when the task runs.
                updateList();
                updateInDb();
                break;
        }
    }

    private void updateList() {
        // Toggles the entry just before the first filtered item. If that item's currentIndex is 5,
        // position 4 is shown exactly when no item is included. This needs a non-empty filtered
        // list (otherwise nothing is toggled) and a currentIndex of at least 1.
        if (filteredInspectionItemsList.isEmpty())
            return;
        inspectionItemsList.get(filteredInspectionItemsList.get(0).getCurrentIndex() - 1).setVisible(isIncludedIdList==null || isIncludedIdList.isEmpty());
    }

    private void updateInDb() {
        // On success, the pager model takes the section items returned by the task, if a model was
        // supplied, and the dialog closes with RESULT_OK. A failure does nothing, so the dialog
        // stays open.
        new AddInspectionItemTask(this, filteredInspectionItemsList,isIncludedIdList,newUpdatedItemIdList, templateSection,inspectionTemplate, new AddInspectionItemTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<Template_Section_Item> templateSectionItemList) {
               if(mData!=null)
               mData.setSectionItemList(templateSectionItemList);
               setIntentForResult();
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    public void setIntentForResult() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Sticky delivery hands over the last posted event even if it was posted before this activity
     * registered. MAIN makes the adapter update run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SectionItemEvent event) {
        inspectionItemsList = event.getMainSectionItemsList();
        mData = event.getSectionItemPagerModel();
        templateSection = event.getTemplateSection();
        inspectionTemplate = event.getInspectionTemplates();
        filterMaterials();
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so that the bus no longer holds this destroyed activity or delivers events
        // to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Reads the template and its deleted-section list from the intent extras and hands that list, with
 * an initially empty id list, to SystemSectionAdapter. The OK handler reads the same id list
 * object. When it is empty, the handler only shows a toast. Otherwise it passes the ids, the
 * database manager and the template to UpdateSectionDataTask. The outcome is handled only in the
 * task's two callbacks.
 */
package com.developer.homeinspecttech.modules.inspector.section;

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
import com.developer.homeinspecttech.asynctask.UpdateSectionDataTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.reports.SystemSectionAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog-styled screen listing the deleted sections of one inspection template ("templateSectionList"
 * extra). OK restores the checked sections through UpdateSectionDataTask and returns RESULT_OK; the
 * close icon backs out without restoring.
 */
public class RestoreSectionDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_restore_section)
    RecyclerView rvRestoreSection;

    private SystemSectionAdapter mAdapter;
    private List<Template_Section> templateSectionList;
    /**
     * Ids (template_section_id) of the checked sections; the adapter edits this list in place.
     */
    private List<Long> selectedIdList;
    private IDatabaseManager databaseManager;
    private Inspection_Templates inspectionTemplate;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_section_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is locked only when the app targets Android O or lower. Higher targets keep
        // whatever orientation is otherwise allowed.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Stretches the dialog-styled window to full width, while its height wraps the list.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        // The noun in the title comes from getDynamicTemplateText for the Section heading, not
        // from the string resource itself.
        tvDialogTitle.setText(getString(R.string.text_restore_dynamic_name,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section)));
        // Created before getDataFromIntent so that setAdapter hands the adapter a non-null list.
        // The adapter and onViewClicked then share this one instance.
        selectedIdList = new ArrayList<>();
        getDataFromIntent();
    }

    @SuppressWarnings("unchecked")
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Either extra may be absent. A missing template leaves inspectionTemplate null, and
            // it is passed to UpdateSectionDataTask as it is.
            if (bundle.containsKey("inspection_template"))
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            if (bundle.containsKey("templateSectionList"))
                templateSectionList = (List<Template_Section>) bundle.getSerializable("templateSectionList");
        }
        // A missing or null list becomes empty, so the adapter gets no rows rather than null.
        if (templateSectionList == null) templateSectionList = new ArrayList<>();
        setAdapter();
    }

    /**
     * Repeated calls reuse the adapter and set up the RecyclerView only while it has no adapter
     * yet. Every call then refreshes the rows from the current fields.
     */
    public void setAdapter() {
        if (mAdapter == null)
            mAdapter = new SystemSectionAdapter();
        if (rvRestoreSection.getAdapter() == null) {
            rvRestoreSection.setHasFixedSize(false);
            rvRestoreSection.setLayoutManager(new LinearLayoutManager(this));
            rvRestoreSection.setAdapter(mAdapter);
            rvRestoreSection.setFocusable(false);
            rvRestoreSection.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(templateSectionList, selectedIdList);
    }

    @OnClick({R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Leaves without touching the database. No result is set here.
                onBackPressed();
                break;
            case R.id.btn_ok:
                // At least one section must be checked; the dialog closes only when the restore
                // succeeds.
                if (selectedIdList.isEmpty()) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_select_one_item));
                } else {
                    restoreInDb();
                }
                break;
        }
    }

    private void restoreInDb() {
        // The ids, manager and template go to the task, and the outcome comes back only through
        // the two callbacks below.
        new UpdateSectionDataTask(selectedIdList, databaseManager, inspectionTemplate, new UpdateSectionDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.setIntentForResult(RestoreSectionDialogActivity.this);
            }

            @Override
            public void onFailed() {
                // Only a toast is shown and the checked ids are kept, so OK can be pressed again.
                dataTypeUtil.showToast(RestoreSectionDialogActivity.this, getString(R.string.err_msg_something_went_wrong));
            }
        }).execute();
    }
}

/*
 * Shows a dialog-sized screen that lists the system sections of one inspection template and saves
 * which of them are included. onCreate binds the views and then runs a fixed chain: init sizes the
 * window and gets the database manager, getDataFromIntent reads the template, getDataFromDB loads
 * its sections, getSelectedList works out the included ids, and setAdapter hands both lists to the
 * adapter. Pressing OK passes the id list to UpdateSystemSectionTask, and the screen closes once
 * the task reports success.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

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
import com.developer.homeinspecttech.asynctask.UpdateSystemSectionTask;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SystemSectionDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_system_section)
    RecyclerView rvSystemSection;

    SystemSectionAdapter mAdapter;

    private List<Template_Section> templateSectionList = new ArrayList<>();
    private List<Long> isIncludedIdList;

    IDatabaseManager databaseManager;
    private Inspection_Templates inspectionTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_section_dialog);
        // Binding must happen before init, because init writes to tvDialogTitle.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Portrait is forced only when the app targets API level 26 or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Full width with content height keeps the window sized to its content instead of
            // filling the screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.title_system_section));

        databaseManager = DatabaseManager.getInstance(this);
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template"))
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
        }

        getDataFromDB();
    }

    private void getDataFromDB() {
        // With no template in the intent, the list stays the empty ArrayList from its initializer,
        // so the adapter shows no rows and the id list comes out empty.
        if (inspectionTemplate != null) {
            templateSectionList = databaseManager.getSystemTemplateSectionByInspectionTemplateId(inspectionTemplate.getInspection_template_id());
        }

        getSelectedList();
        setAdapter();
    }

    private void getSelectedList() {
        // Keeps the ids of sections whose is_automatically_added value equals 1. For sections 5
        // (flag 1) and 6 (flag 0), the result is [5]. The same list object goes to the adapter and
        // later to the update task.
        isIncludedIdList = StreamSupport.stream(templateSectionList)
                .filter(inspection_template_section -> inspection_template_section.getIs_automatically_added().equals(1))
                .map(Template_Section::getTemplate_section_id)
                .collect(Collectors.toList());
    }

    public void setAdapter() {
        if (mAdapter == null)
            mAdapter = new SystemSectionAdapter();

        // The RecyclerView is set up only on the first call. Later calls just refresh the existing
        // adapter with the current lists.
        if (rvSystemSection.getAdapter() == null) {
            rvSystemSection.setHasFixedSize(false);
            rvSystemSection.setLayoutManager(new LinearLayoutManager(this));
            rvSystemSection.setAdapter(mAdapter);
            rvSystemSection.setFocusable(false);
            rvSystemSection.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(templateSectionList, isIncludedIdList);
    }

    @OnClick({R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;

            case R.id.btn_ok:
                updateInDb();
                break;
        }
    }

    private void updateInDb() {
        new UpdateSystemSectionTask(this, isIncludedIdList, databaseManager, inspectionTemplate, new UpdateSystemSectionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

}

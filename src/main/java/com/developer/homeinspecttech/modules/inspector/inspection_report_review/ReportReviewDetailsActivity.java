/*
 * Shows a fixed menu of report-review sections for one inspection and opens the matching screen
 * when a row is tapped. onCreate binds the views, then init sets up the toolbar, reads the
 * serialized Inspection extra and fills the list through setAdapter. Each opened screen receives
 * that inspection plus an IsFromReportReviewDetail flag, and is started through a launcher
 * registered when the activity is constructed. If any of those screens returns RESULT_OK,
 * isRefresh is set, so going back is handed to dataTypeUtil.setIntentForResult instead of the
 * default back handling.
 */
package com.developer.homeinspecttech.modules.inspector.inspection_report_review;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.modules.inspector.contact.ContactInformationActivity;
import com.developer.homeinspecttech.modules.inspector.contact.InspectorInformationActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionDetailMenuAdapter;
import com.developer.homeinspecttech.modules.inspector.services.ServiceActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class ReportReviewDetailsActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contact_information)
    RecyclerView rvCategories;

    private Inspection inspection;
    private InspectionDetailMenuAdapter mAdapter;
    private List<EnumConstant.InspectionDetailsEnum> menuList;
    /**
     * Starts false and becomes true after the first child screen that returns RESULT_OK; nothing
     * resets it, so a later cancelled screen does not undo it.
     */
    private boolean isRefresh;
    private DataTypeUtil dataTypeUtil;

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires; the launcher must also exist before
     * manageMenuRedirection calls launch.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshInspection =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageRefreshInspectionResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because init uses toolbar and rvCategories, which are
        // null until binding.
        init();
    }

    public void init() {
        toolbar.setTitle(getString(R.string.text_report_review_detail));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        getDataFromIntent();
        manageMenuList();
    }

    private void getDataFromIntent() {
        Bundle data = getIntent().getExtras();
        // Without the "Inspection" key, inspection stays null, and that null is still put into
        // every intent built by manageMenuRedirection.
        if (data != null && data.containsKey("Inspection")) {
            inspection = (Inspection) data.getSerializable("Inspection");
        }
    }

    private void manageMenuList() {
        // The order of this list fixes the row positions that onItemClick later maps back to enum
        // values.
        menuList = EnumConstant.InspectionDetailsEnum.getReportReviewDetailsList();

        setAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When nothing came back with RESULT_OK, normal back handling runs.
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    private void manageRefreshInspectionResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            isRefresh = true;
        }
    }

    public void setAdapter() {
        // The adapter and its click listener are created only once; later calls only push the
        // current menuList into it.
        if (mAdapter == null) {
            mAdapter = new InspectionDetailMenuAdapter();
            mAdapter.setOnItemClickListener(this);
        }
        mAdapter.doRefresh(menuList);
        // The layout manager and adapter are attached only on the first call, so a repeat call
        // does not reset the list's scroll or layout.
        if (rvCategories.getAdapter() == null) {
            rvCategories.setHasFixedSize(false);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            rvCategories.setLayoutManager(layoutManager);
            rvCategories.setAdapter(mAdapter);
            rvCategories.setFocusable(false);
            rvCategories.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes straight into menuList, so it depends on the adapter showing that
        // same list in the same order; enum values other than the three cases do nothing.
        switch (menuList.get(position)) {
            case InspectorInformation:
                manageMenuRedirection(InspectorInformationActivity.class);
                break;
            case ContactInformation:
                manageMenuRedirection(ContactInformationActivity.class);
                break;
            case Service:
                manageMenuRedirection(ServiceActivity.class);
                break;
        }
    }

    private void manageMenuRedirection(Class<?> activity) {
        Intent intent = new Intent(ReportReviewDetailsActivity.this, activity);
        intent.putExtra("Inspection", inspection);
        intent.putExtra("IsFromReportReviewDetail", true);
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so this launcher's registration is dropped once the
        // activity is being destroyed.
        activityResultLauncherForRefreshInspection.unregister();
    }
}

package com.developer.homeinspecttech.modules.inspector.inspections;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

/*
 * SearchInspectionActivity.java is used to show search result for given text
 *
 */
public class SearchInspectionActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener,
        SearchInspectionAdapter.OnFilterApplyListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.rv_inspections)
    RecyclerView rvInspection;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Holds the list received from the caller. It is replaced with an empty list when none or an
     * empty one arrives.
     */
    private ArrayList<InspectionAdapterModel> mData;
    private SearchInspectionAdapter mAdapter;

    private SearchInspectionAdapter.OnFilterApplyListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_inspection);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Show the search field and set up the toolbar with a back button
        etSearch.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The activity serves both as the adapter's filter listener and as its item-click
        // listener.
        listener = this;

        getDataFromIntent();
    }

    /**
     * Get Inspection data, passed from parent for getting the search result
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("InspectionArrayList")) {
                // An unchecked cast of the serialized extra. Without this key the adapter is never
                // created, and typing in the search field does nothing.
                mData = (ArrayList<InspectionAdapterModel>) bundle.getSerializable("InspectionArrayList");
                setAdapter();
            }
        }
    }

    /**
     * This method is used to set the inspection list on the adapter
     */
    public void setAdapter() {
        // Null or empty data still gets an attached adapter, so the empty message shows and
        // filtering stays harmless.
        if (mData == null || mData.isEmpty()) {
            mData = new ArrayList<>();
            handleEmptyList(false);
        } else {
            rvInspection.setVisibility(View.VISIBLE);
        }
        // The adapter is created once. Later calls only refresh its data.
        if (mAdapter == null) {
            mAdapter = new SearchInspectionAdapter(this, listener);
            mAdapter.setOnItemClickListener(this);
        }

        // calling show result so that the latest data will be updated in the result list
        mAdapter.doRefresh(mData);

        // The RecyclerView is configured and attached only on the first call.
        if (rvInspection.getAdapter() == null) {
            rvInspection.setHasFixedSize(false);
            rvInspection.setLayoutManager(new LinearLayoutManager(this));
            rvInspection.setAdapter(mAdapter);
            rvInspection.setFocusable(false);
            rvInspection.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Launch inspection details activity corresponding to selected inspection
     *
     * @param i           which position of selected inspection
     * @param l           return the row id of the selected inspection
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        InspectionAdapterModel inspectionDetail = mAdapter.getSelectedInspection(i);

        Intent intentForDetail = new Intent(this, InspectionDetailsActivity.class);
        intentForDetail.putExtra("InspectionDetails", inspectionDetail);
        // Launched for a result so that a change made in the details screen marks this screen for
        // refresh.
        activityResultLauncherForInspection.launch(intentForDetail);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void searchInspection(CharSequence charSequence, int start, int before, int count) {
        if (mAdapter != null) {
            // Filters on the trimmed text. The adapter reports back through onFilter whether
            // anything matched.
            mAdapter.getFilter().filter(charSequence.toString().trim());
        }
    }

    /**
     * This method call after search function is completed, to set visibility of listview or emptyview
     * according to availability of data
     *
     * @param isShow boolean value to set visibility
     */
    @Override
    public void onFilter(boolean isShow) {
        // true means at least one result, so the list is shown; false shows the no-data message.
        handleEmptyList(isShow);
    }

    /**
     * This will handle the visibility of listview and emptyview
     *
     * @param show boolean value to set visibility
     */
    public void handleEmptyList(boolean show) {
        if (show) {
            tvMsgNoData.setVisibility(View.GONE);
            rvInspection.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvInspection.setVisibility(View.GONE);
        }
    }


    // flag to indicate that an opened inspection was changed, so the parent should refresh
    private boolean isRefresh;

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForInspection = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        manageRefreshInspectionResult(result);
    });

    private void manageRefreshInspectionResult(ActivityResult result) {
        // Any RESULT_OK from a details screen sets the flag, and nothing clears it.
        if (result.getResultCode() == Activity.RESULT_OK) {
            isRefresh = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Once a change is recorded, back returns through setIntentForResult instead of a plain
        // back, so the parent can refresh.
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityResultLauncherForInspection.unregister();
    }
}

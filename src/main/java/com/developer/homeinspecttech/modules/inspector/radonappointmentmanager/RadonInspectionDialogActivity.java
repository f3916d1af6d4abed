/*
 * Shows the inspections passed in the launching intent, lets the user narrow them with a search
 * field, and returns the tapped inspection to the caller as an activity result. onCreate binds
 * views, then init sizes the window, reads the "Inspection" extra and hands the list to the
 * adapter. The adapter reports each filter result back through onFilter, which replaces
 * filterInspectionList. Click positions are therefore resolved against the filtered list.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.app.Activity;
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
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentDataModel.Inspection;

import java.util.ArrayList;
import java.util.List;

public class RadonInspectionDialogActivity extends AppCompatActivity implements RadonInspectionAdapter.InspectionClickListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_inspection)
    RecyclerView rvInspection;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    /**
     * inspectionList holds the full list from the intent; filterInspectionList starts as that same
     * list object and is later replaced by each filter result.
     */
    private List<Inspection> inspectionList, filterInspectionList;
    private RadonInspectionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radon_inspection_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is requested only when the app targets API level 26 or lower; on higher targets
        // no orientation is set here.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Full width with content-sized height gives the activity a dialog-style panel.
        if (this.getWindow() != null)
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvDialogTitle.setText(getString(R.string.title_select_inspection));
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = this.getIntent().getExtras();
        // Without the "Inspection" extra both lists stay null and setAdapter shows the no-data
        // message.
        if (bundle != null && bundle.containsKey("Inspection")) {
            inspectionList = filterInspectionList = (List<Inspection>) bundle.getSerializable("Inspection");
        }
        setAdapter();
    }

    private void setAdapter() {
        // A null list is replaced by an empty one so doRefresh never receives null.
        if (inspectionList == null || inspectionList.isEmpty()) {
            inspectionList = new ArrayList<>();
            handleEmptyList(true);
        } else {
            handleEmptyList(false);
        }
        // The guards let repeated calls reuse one adapter and configure the RecyclerView once,
        // only refreshing its data.
        if (mAdapter == null)
            mAdapter = new RadonInspectionAdapter(this);
        if (rvInspection.getAdapter() == null) {
            rvInspection.setHasFixedSize(false);
            rvInspection.setLayoutManager(new LinearLayoutManager(this));
            rvInspection.setAdapter(mAdapter);
            rvInspection.setFocusable(false);
            rvInspection.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(inspectionList);
    }

    private void handleEmptyList(boolean isShow) {
        if (isShow) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvInspection.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvInspection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInspectionItemClick(int position) {
        Intent intent = new Intent();
        // position refers to the adapter's current, possibly filtered rows, so it is looked up in
        // filterInspectionList rather than the full list.
        intent.putExtra("Inspection", filterInspectionList.get(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFilter(boolean isShow, List<Inspection> filterInspectionArrayList) {
        filterInspectionList = filterInspectionArrayList;
        // When isShow is true, the filter matched nothing, so the message replaces the list.
        handleEmptyList(isShow);
    }

    @OnTextChanged(value = R.id.et_inspection_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void searchInspection(CharSequence text, int start, int before, int count) {
        // Trimming means leading or trailing spaces do not change the filter result.
        if (mAdapter != null)
            mAdapter.getFilter().filter(text.toString().trim());
    }

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        onBackPressed();
    }

}

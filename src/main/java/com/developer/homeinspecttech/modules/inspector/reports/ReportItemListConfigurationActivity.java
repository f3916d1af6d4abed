/*
 * Lets the user pick which report items to include, showing one checkable row per
 * ReportItemListTypeEnum value seeded from the selection held in SharedPreference. onCreate binds
 * the views and calls init, which runs getDataFromIntent, prepareReportItemList and setAdapter in
 * that order. The select-all listeners are attached only after the rows exist. Row toggles come
 * back from the adapter through onReportItemSelected, which replaces updatedReportItemList and
 * updates the select-all box, while checking select-all marks every row. Confirming with at least
 * one row checked, or checking select-all, stores updatedReportItemList in SharedPreference and
 * returns it with the ID list as RESULT_OK.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class ReportItemListConfigurationActivity extends AppCompatActivity implements ReportItemListAdapter.OnReportItemListListener {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_report_item_list)
    RecyclerView rvReportItemList;
    @BindView(R.id.cb_select_all)
    AppCompatCheckBox cbSelectAll;

    /**
     * Created on the first setAdapter call and reused, so later calls only push new data into it.
     */
    private ReportItemListAdapter mAdapter;
    private Context mContext;

    /**
     * Rows in enum order as shown by the adapter; the select-all listener edits these entries in
     * place by index.
     */
    private ArrayList<ReportItemListModel> reportItemList;
    /**
     * The selection that is saved and returned; it must keep the same length and order as
     * reportItemList because the select-all loop writes both lists at index i.
     */
    private ArrayList<ReportItemListModel> updatedReportItemList;
    /**
     * IDs handed to the adapter and returned to the caller; only the select-all listener fills or
     * clears it.
     */
    private ArrayList<Integer> selectedReportItemIDList;
    private DataTypeUtil dataTypeUtil;
    // set when the select-all box is changed from the item list, so its listener skips the bulk update
    private boolean isSelectAllCallFromReportItemList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_item_list_configuration);
        ButterKnife.bind(this);
        init();
    }

    /**
     * to initialize object and controls
     */
    private void init() {
        mContext = getApplicationContext();
        // Portrait is forced only for apps targeting Android O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Full width with height wrapping the content gives the screen a dialog shape.
            getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.title_report_items));
        dataTypeUtil = DataTypeUtil.getInstance();
        getDataFromIntent();
    }

    /**
     * to prepare the report item list and set up the select-all listeners
     */
    private void getDataFromIntent() {
        // Must exist before prepareReportItemList, whose setAdapter call passes it to the adapter.
        selectedReportItemIDList = new ArrayList<>();
        // Runs before the listeners below are attached, so its setChecked call on the select-all
        // box triggers no bulk update.
        prepareReportItemList();
        // A real touch clears the flag so the check change it causes is handled as a bulk toggle;
        // returning false leaves the checkbox to handle the touch itself.
        cbSelectAll.setOnTouchListener((view, event) -> {
            isSelectAllCallFromReportItemList = false;
            return false;
        });
        cbSelectAll.setOnCheckedChangeListener((buttonView, isReportItemChecked) -> {
            if (!isSelectAllCallFromReportItemList) {
                // The same model object goes into both lists at index i, so the shown and returned
                // row states stay shared.
                for (int i = 0; i < reportItemList.size(); i++) {
                    ReportItemListModel reportItemListModel = reportItemList.get(i);
                    reportItemListModel.isReportItemChecked = isReportItemChecked;
                    reportItemList.set(i, reportItemListModel);
                    updatedReportItemList.set(i, reportItemListModel);
                }
                if (isReportItemChecked) {
                    // Checking appends every row ID to the list; unchecking empties it.
                    selectedReportItemIDList.addAll(StreamSupport.stream(updatedReportItemList).map(ReportItemListModel::getReportItemID).collect(Collectors.toList()));
                } else {
                    selectedReportItemIDList.clear();
                }
                setAdapter();
                // Only checking closes the screen: after 600 ms the full selection is stored and
                // returned, and the refreshed rows stay on screen until then. Unchecking just
                // refreshes.
                if (isReportItemChecked) {
                    new Handler().postDelayed(() -> {
                        SharedPreference.getInstance().setSelectedReportItemList(updatedReportItemList);
                        setIntentForResult();
                    }, 600);
                }
            }
            // Reset after every change, so the next change counts as a bulk toggle unless
            // onReportItemSelected sets the flag first.
            isSelectAllCallFromReportItemList = false;
        });
    }

    /**
     * to prepare report item list
     */
    private void prepareReportItemList() {
        List<EnumConstant.ReportItemListTypeEnum> reportItemListTypes = new ArrayList<>(Arrays.asList(EnumConstant.ReportItemListTypeEnum.values()));
        reportItemList = new ArrayList<>();
        updatedReportItemList = new ArrayList<>();
        // A non-empty stored selection seeds the row states; the box starts checked only if no
        // stored entry is unchecked, e.g. stored [A on, B off] leaves it unchecked.
        if (SharedPreference.getInstance().getSelectedReportItemList() != null && !SharedPreference.getInstance().getSelectedReportItemList().isEmpty()) {
            updatedReportItemList.addAll(SharedPreference.getInstance().getSelectedReportItemList());
            boolean isReportSelected = !StreamSupport.stream(updatedReportItemList).filter(model -> !model.isReportItemChecked).findFirst().isPresent();
            cbSelectAll.setChecked(isReportSelected);
        }
        for (EnumConstant.ReportItemListTypeEnum reportItemListType : reportItemListTypes) {
            boolean isReportItemChecked = false;
            // Rows are matched to stored entries by ID; stored IDs with no enum value are dropped
            // because rows are built only from the enum.
            Optional<ReportItemListModel> matchingObject = StreamSupport.stream(updatedReportItemList).filter(model -> model.reportItemID == reportItemListType.getId()).findFirst();
            if (matchingObject.isPresent()) {
                isReportItemChecked = matchingObject.get().isReportItemChecked;
            } else {
                // With nothing stored, only the section row starts checked; with a stored
                // selection, an enum value missing from it starts unchecked.
                if (reportItemListType.getId() == EnumConstant.ReportItemListTypeEnum.section.getId() &&
                        (SharedPreference.getInstance().getSelectedReportItemList() == null || SharedPreference.getInstance().getSelectedReportItemList().isEmpty())) {
                    isReportItemChecked = true;
                }
            }
            reportItemList.add(new ReportItemListModel(reportItemListType.getId(), getString(reportItemListType.getValue()), isReportItemChecked));
        }
        // The returned list now holds the same row objects, in the same order, as reportItemList.
        updatedReportItemList.clear();
        updatedReportItemList.addAll(reportItemList);
        setAdapter();
    }

    /**
     * to set the adapter to list view
     */
    public void setAdapter() {
        // Adapter and RecyclerView are configured only once; every call ends by refreshing the
        // adapter with the current rows and ID list.
        if (mAdapter == null) {
            mAdapter = new ReportItemListAdapter(mContext);
            mAdapter.setOnReportItemListListener(this);
        }
        if (rvReportItemList.getAdapter() == null) {
            rvReportItemList.setHasFixedSize(false);
            rvReportItemList.setLayoutManager(new LinearLayoutManager(this));
            rvReportItemList.setAdapter(mAdapter);
            rvReportItemList.setFocusable(false);
            rvReportItemList.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(reportItemList, selectedReportItemIDList);
    }

    @OnClick({R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Leaves without calling setResult, so the caller receives the default canceled
                // result.
                onBackPressed();
                break;
            case R.id.btn_ok:
                // Accepted only when at least one row is checked; otherwise a toast is shown and
                // the screen stays open.
                if (StreamSupport.stream(updatedReportItemList).filter(model -> model.isReportItemChecked).findFirst().isPresent()) {
                    SharedPreference.getInstance().setSelectedReportItemList(updatedReportItemList);
                    setIntentForResult();
                } else {
                    dataTypeUtil.showToast(mContext, getString(R.string.err_msg_select_one_item));
                }
                break;
        }
    }

    @Override
    public void onReportItemSelected(ArrayList<ReportItemListModel> reportItemList, int selectedReportItemID) {
        updatedReportItemList.clear();
        updatedReportItemList.addAll(reportItemList);
        boolean isReportSelected = true;
        // Set before setChecked so the listener skips the bulk loop. If the box state does not
        // change, the listener does not fire and the flag stays set until the next touch clears
        // it.
        isSelectAllCallFromReportItemList = true;
        for (ReportItemListModel reportItemListModel : updatedReportItemList) {
            if (!reportItemListModel.isReportItemChecked) {
                isReportSelected = false;
                break;
            }
        }
        // The box ends checked exactly when every row is checked, e.g. one unchecked row unchecks
        // it.
        cbSelectAll.setChecked(isReportSelected);
    }

    /**
     * to set the result for the intent
     */
    public void setIntentForResult() {
        Intent intent = new Intent();
        // ArrayList extras go through Intent's Serializable overload, and the caller reads them
        // back under these two keys.
        intent.putExtra("selected_report_item_list", updatedReportItemList);
        intent.putExtra("selected_report_item_id_list", selectedReportItemIDList);
        setResult(RESULT_OK, intent);
        finish();
    }
}

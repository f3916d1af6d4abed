/*
 * Shows a searchable list of appliances passed in through the launching Intent and returns the one
 * the user taps as the activity result. onCreate binds the views, then init sizes the window and
 * fills in the labels. getDataFromIntent reads the "appliance" extra, and setAdapter hands that
 * list to ApplianceTypeDialogAdapter. Typing in the search field runs the adapter's filter, which
 * reports back through onFilter; that callback keeps filterApplianceList in step with the rows on
 * screen, so a tapped position indexes the visible list. The chosen item goes back under the same
 * "appliance" key.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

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
import com.developer.homeinspecttech.dao.db.Appliance;

import java.util.ArrayList;
import java.util.List;

public class ApplianceTypeDialogActivity extends AppCompatActivity implements ApplianceTypeDialogAdapter.ApplianceTypeClickListener {

    @BindView(R.id.rv_inspection)
    RecyclerView rvInspection;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;


    /**
     * Full list read from the Intent; it stays null when the extra is absent until handleEmptyList
     * swaps in an empty list.
     */
    private List<Appliance> applianceList;
    /**
     * Rows currently shown. It starts as the same list object as applianceList and is replaced by
     * the filtered result in onFilter.
     */
    private List<Appliance> filterApplianceList;

    private ApplianceTypeDialogAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radon_inspection_dialog);
        // Binding must come before init, which writes to the bound text views and RecyclerView.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is forced only when the app targets Android O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Makes the window full width but only as tall as its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.title_select_appliance));
        tvMsgNoData.setText(getString(R.string.text_no_appliance_found));
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without the "appliance" extra both lists stay null, and setAdapter still runs so that
        // the no-data message is shown.
        if (bundle != null && bundle.containsKey("appliance")) {
            // The extra must be a Serializable List, or this cast throws ClassCastException.
            applianceList = (List<Appliance>) bundle.getSerializable("appliance");
            filterApplianceList = applianceList;
        }
        setAdapter();
    }

    private void setAdapter() {
        // Runs before doRefresh so that a null list becomes an empty one before it reaches the
        // adapter.
        handleEmptyList((applianceList == null || applianceList.isEmpty()));
        // The adapter and RecyclerView setup are guarded, so a repeat call only refreshes the
        // data.
        if (mAdapter == null) mAdapter = new ApplianceTypeDialogAdapter(ApplianceTypeDialogActivity.this);
        if (rvInspection.getAdapter() == null) {
            rvInspection.setHasFixedSize(false);
            rvInspection.setLayoutManager(new LinearLayoutManager(ApplianceTypeDialogActivity.this));
            rvInspection.setAdapter(mAdapter);
            rvInspection.setFocusable(false);
            rvInspection.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(applianceList);
    }

    /**
     * When isShow is true there is nothing to display: the message is shown, the list is hidden
     * and applianceList is reset to an empty list.
     */
    private void handleEmptyList(boolean isShow) {
        if (isShow) {
            applianceList = new ArrayList<>();
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvInspection.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvInspection.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.et_inspection_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void searchInspection(CharSequence s, int start, int before, int count) {
        // The query is trimmed so surrounding spaces don't change the match, and nothing is
        // filtered until the adapter exists.
        if (mAdapter != null) mAdapter.getFilter().filter(s.toString().trim());
    }

    @Override
    public void onApplianceTypeClick(int position) {
        Intent intent = new Intent();
        // position counts the adapter's current rows, so it indexes filterApplianceList, not the
        // full list; after filtering down to two items, position 1 is the second filtered item.
        intent.putExtra("appliance", filterApplianceList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFilter(boolean isShow, List<Appliance> applianceList) {
        filterApplianceList = applianceList;
        handleEmptyList(isShow);
    }

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        // The close icon acts like the back button and finishes without setResult, so the caller
        // gets no appliance.
        onBackPressed();
    }
}

/*
 * Shows a dialog-style screen where the user picks one inspection from a searchable list and gets
 * it back as the activity result. The list arrives as a sticky EventBus event, delivered on the
 * main thread once init registers. Typing in the search field runs the adapter's filter. Its
 * onFilter callback updates the list used for index lookups and toggles the no-data message.
 * Tapping a row returns the chosen entry under "Inspection" with RESULT_OK and finishes. Closing
 * goes back without setting a result.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.eventbus.InspectionPropertyFilterEvent;
import com.developer.homeinspecttech.model.note.NotePropertyModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionPropertyFilterDialogActivity extends AppCompatActivity implements InspectionPropertyFilterAdapter.inspectionClickListener {

    /**
     * The first list is the full list from the event. The second mirrors what the adapter shows,
     * so click positions index into it.
     */
    List<NotePropertyModel.Data> inspectionPropertyList, filterInspectionPropertyList;
    InspectionPropertyFilterAdapter mAdapter;
    InspectionPropertyFilterAdapter.inspectionClickListener mListener;
    @BindView(R.id.rv_inspection)
    RecyclerView rvInspection;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_filter_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is locked only when the app targets API level 26 (O) or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // The dialog window spans the full width, and its height wraps the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.title_select_inspection));
        // This is set before registering, because a sticky event can be delivered during register
        // and setAdapter passes mListener to the adapter.
        mListener = this;
        // Because the subscription is sticky, the most recent event posted earlier is still
        // delivered here, so the list can be posted before this screen starts.
        EventBus.getDefault().register(InspectionPropertyFilterDialogActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(InspectionPropertyFilterEvent inspectionPropertyFilterEvent) {
        this.inspectionPropertyList = inspectionPropertyFilterEvent.getInspectionPropertyList();
        // Both fields start as the same list reference.
        this.filterInspectionPropertyList = inspectionPropertyFilterEvent.getInspectionPropertyList();
        setAdapter();
    }

    private void setAdapter() {
        if (inspectionPropertyList != null && !inspectionPropertyList.isEmpty()) {
            handleEmptyList(false);
        } else {
            // A null list is replaced with an empty one so the adapter can count items. The
            // no-data message is shown instead of the RecyclerView.
            inspectionPropertyList = new ArrayList<>();
            handleEmptyList(true);
        }
        // Later events reuse the same adapter, and it is attached to the RecyclerView only once.
        if (mAdapter == null) {
            mAdapter = new InspectionPropertyFilterAdapter(mListener);
        }
        if (rvInspection.getAdapter() == null) {
            rvInspection.setHasFixedSize(false);
            rvInspection.setLayoutManager(new LinearLayoutManager(InspectionPropertyFilterDialogActivity.this));
            rvInspection.setAdapter(mAdapter);
            rvInspection.setFocusable(false);
            rvInspection.setNestedScrollingEnabled(false);
        }
        // This refresh resets any active filter to the full list, and the current search text is
        // not applied again.
        mAdapter.doRefresh(inspectionPropertyList);
    }

    private void handleEmptyList(boolean isEmpty) {
        if (isEmpty) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvInspection.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvInspection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in init, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(InspectionPropertyFilterDialogActivity.this);
        super.onDestroy();
    }

    @Override
    public void onInspectionItemClick(int position) {
        Intent intent = new Intent();
        // The position comes from the adapter's shown list, which onFilter keeps in step with
        // filterInspectionPropertyList.
        intent.putExtra("Inspection", filterInspectionPropertyList.get(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onFilter(boolean empty, List<NotePropertyModel.Data> mInspectionProperty) {
        // Keeps the list used for click lookups identical to the adapter's shown list.
        filterInspectionPropertyList = mInspectionProperty;
        handleEmptyList(empty);
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void searchInspection(CharSequence query, int start, int before, int count) {
        if (mAdapter != null) {
            Filter filter = mAdapter.getFilter();
            // Filtering is asynchronous, so onFilter arrives later on the main thread. The adapter
            // lowercases this trimmed query.
            filter.filter(query.toString().trim());
        }
    }
}

/*
 * Shows one day's time-clock tasks from a CheckInOutModel.Data passed in the launching intent
 * under the "Time_Clock_Task" key. onCreate binds the views, and init then sets up the toolbar and
 * reads the intent. setUpUI copies the date and task list from the model, and setAdapter hands
 * them to a CheckInOutHistoryTaskAdapter. The timeClockTaskList field carries the tasks between
 * these steps and is replaced by an empty list when it is missing, so the adapter never receives
 * null.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.check_in_out.CheckInOutModel;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckInOutHistoryTaskActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.rv_check_in_out)
    RecyclerView rvCheckInOut;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    private DateTimeUtil dateTimeUtil;
    /**
     * Stays null when the intent has no "Time_Clock_Task" extra; setAdapter then passes a null
     * total time.
     */
    private CheckInOutModel.Data checkInOutModel;
    private CheckInOutHistoryTaskAdapter mAdapter;
    private List<TimeClockTaskModel> timeClockTaskList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_out);
        // Must run before init, because init and every method it calls use the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_check_in_out));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        dateTimeUtil = DateTimeUtil.getInstance();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("Time_Clock_Task")) {
                // The extra is cast directly, so a value of another type under this key throws a
                // ClassCastException.
                checkInOutModel = (CheckInOutModel.Data) mBundle.get("Time_Clock_Task");
                setUpUI();
            }
        }
        // Runs whether or not the extra was found, so an empty screen still gets the no-data
        // message and the total footer.
        setAdapter();
    }

    private void setUpUI() {
        if (checkInOutModel != null) {
            if (checkInOutModel.time_clock_date != null && !checkInOutModel.time_clock_date.isEmpty()) {
                // Turns a yyyy-MM-dd date into MM/dd/yyyy before adding the "Date: " prefix; when
                // time_clock_date is null or empty, the date view keeps its layout text.
                String date = "Date: " + dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", checkInOutModel.time_clock_date);
                tvDate.setText(date);
            }

            if (checkInOutModel.time_clock_tasks != null) {
                timeClockTaskList = checkInOutModel.time_clock_tasks;
            }
        }
    }

    public void setAdapter() {
        // Must come before doRefresh, which reads the list's size at once; this call swaps a null
        // list for an empty one.
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new CheckInOutHistoryTaskAdapter();
        }
        // The RecyclerView is set up only on the first call, so later calls just refresh the data.
        if (rvCheckInOut.getAdapter() == null) {
            rvCheckInOut.setHasFixedSize(false);
            rvCheckInOut.setLayoutManager(new LinearLayoutManager(this));
            rvCheckInOut.setAdapter(mAdapter);
            rvCheckInOut.setFocusable(false);
            rvCheckInOut.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(timeClockTaskList, checkInOutModel != null ? checkInOutModel.total_time : null);
    }

    private void handleEmptyList() {
        // A null list and an empty list are treated the same: the action row is hidden and the
        // no-data message is shown.
        if (timeClockTaskList == null || timeClockTaskList.isEmpty()) {
            timeClockTaskList = new ArrayList<>();
            llAction.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            llAction.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows today's time clock tasks for the logged-in user's company, and lets the user end a task or
 * open a screen that adds one. On start and on refresh it posts a request for today's tasks, page
 * 1 with up to 100 items. A non-empty result is stored in the local database through
 * AsyncInsertTimeClockTaskData, and today's rows are then read back from the database. An empty or
 * unsuccessful response, a JSON error, a failed call or no network skips the store and reads the
 * database directly. The adapter only ever shows timeClockTaskList as read from the database, so
 * ending a task and returning from the add screen with RESULT_OK also go through
 * getTimeClockTaskDataFromDb.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AsyncInsertTimeClockTaskData;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.check_in_out.CheckInOutModel;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc: Time Clock Button - to keep track of employee check-in and out
 */
public class CheckInOutActivity extends BaseAppCompatActivity implements TimeClockTaskAdapter.TimeClockTaskListener {

    /**
     * The binding class for this activity writes these view fields directly from the same package,
     * so they stay non-private and are null until ButterKnife.bind runs in onCreate.
     */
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

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires; the callback only forwards to
     * manageActivityResultForAddNewTimeClockTask.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddNewTimeClockTask = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    manageActivityResultForAddNewTimeClockTask(result);
                }
            });

    private TimeClockTaskAdapter mAdapter;
    private UserLoginDetail userLoginDetail;
    /**
     * Today's rows as last read from the database; onEndTimeClick indexes this list by adapter
     * position, so it must be the same list the adapter was last given.
     */
    private List<Time_Clock_Task> timeClockTaskList;
    private IDatabaseManager databaseManager;
    private DateTimeUtil dateTimeUtil;
    private DataTypeUtil dataTypeUtil;
    private ProgressUtil progressUtil;
    /**
     * One progress HUD, created in init and reused by every request on this screen.
     */
    private KProgressHUD dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_out);
        // Binding must come after setContentView so the views exist, and before init, which uses
        // toolbar and tvDate.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Initialization
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_check_in_out));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        // Supplies the company id for the request URL and the token sent with each request.
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);

        // The header shows today's date in MM/dd/yyyy; the request and the database query call the
        // no-argument getCurrentDate() instead of using this display string.
        String currentDate = "Date: " + dateTimeUtil.getCurrentDate("MM/dd/yyyy");
        tvDate.setText(currentDate);

        // The dialog shown by this request is hidden in getTimeClockTaskDataFromDb, when the list
        // is read from the database.
        doRequestForGetTimeClockTaskList();
    }

    /**
     * This method hit api to get list of all time clock tasks
     * Task get from api store in db and show on UI from db
     */
    private void doRequestForGetTimeClockTaskList() {

        // Opened before the request; getTimeClockTaskDataFromDb is where it is hidden again.
        progressUtil.showDialog(dialog, null, true);

        // The company id fills the placeholder in the URL string resource.
        String uri = getString(R.string.get_time_clock_task_url, userLoginDetail.data.company.company_id);
        // Asks for today's tasks, page 1 with a page size of 100; this screen never asks for a
        // later page.
        JSONObject requestObject = HttpRequestHandler.getInstance().getTimeClockTaskListJSOn(dateTimeUtil.getCurrentDate(), 1, 100, userLoginDetail);
        // The two false values go to PostRequestWithHeader in the positions where the history
        // screen passes its isLoaderRequired flag; this screen uses its own dialog instead.
        PostRequestWithHeader request = new PostRequestWithHeader(this, userLoginDetail.token, requestObject, uri, null,
                false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {

                if (response != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // The res value is turned into a string and judged by isResponseSuccess;
                        // if the res key is missing, get throws JSONException and the catch block
                        // falls back to the database.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {

                            CheckInOutModel checkInOutModel = new Gson().fromJson(response, CheckInOutModel.class);

                            // Only time_clock_tasks of the first data element are stored. Example:
                            // a response whose data holds two elements stores only data.get(0). A
                            // null model, null data or empty data shows the cached rows.
                            if (checkInOutModel != null && checkInOutModel.data != null && !checkInOutModel.data.isEmpty()) {
                                storeDataInDatabase(checkInOutModel.data.get(0).time_clock_tasks);
                            } else {
                                getTimeClockTaskDataFromDb();
                            }

                        } else {
                            getTimeClockTaskDataFromDb();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getTimeClockTaskDataFromDb();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String strErrorCode) {
                // A failed call still shows whatever rows are stored locally for today.
                getTimeClockTaskDataFromDb();
            }

            @Override
            public void onNoInternet(String msg) {
                // With no connection the screen still lists the locally stored rows.
                getTimeClockTaskDataFromDb();
            }
        });
        request.execute();
    }

    /**
     * This method store new time clock task data in db and then get stored data by date for show on UI
     *
     * @param timeClockTaskList - new data to store in db
     */
    private void storeDataInDatabase(List<TimeClockTaskModel> timeClockTaskList) {
        // getTimeClockTaskDataFromDb is passed as the callback, so the list shown comes from the
        // database after the insert and not straight from the response.
        new AsyncInsertTimeClockTaskData(true, databaseManager, timeClockTaskList, this::getTimeClockTaskDataFromDb).execute();
    }

    /**
     * This method get data from db by date
     */
    private void getTimeClockTaskDataFromDb() {
        // Replaces the list with today's rows; the adapter and onEndTimeClick both use this list.
        timeClockTaskList = databaseManager.getTimeLClockTaskDataByDate(dateTimeUtil.getCurrentDate());
        // Closes the dialog that doRequestForGetTimeClockTaskList opened on each path that reaches
        // this read.
        progressUtil.hideDialog(dialog, null);
        setAdapter();
    }

    /**
     * set adapter for time clock task
     */
    public void setAdapter() {
        // Runs first, so a null list becomes an empty one before doRefresh receives it.
        handleEmptyList();
        // Adapter and RecyclerView setup happen once; later calls only hand new data to doRefresh.
        if (mAdapter == null) {
            mAdapter = new TimeClockTaskAdapter(this);
        }

        if (rvCheckInOut.getAdapter() == null) {
            rvCheckInOut.setHasFixedSize(false);
            rvCheckInOut.setLayoutManager(new LinearLayoutManager(this));
            rvCheckInOut.setAdapter(mAdapter);
            rvCheckInOut.setFocusable(false);
            rvCheckInOut.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(timeClockTaskList);
    }

    /**
     * This method manage visibility of Action view
     */
    private void handleEmptyList() {
        if (timeClockTaskList != null && !timeClockTaskList.isEmpty()) {
            llAction.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            // An empty list replaces null so doRefresh gets a list, while the no-data message is
            // shown and the action view hidden.
            timeClockTaskList = new ArrayList<>();
            llAction.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both check-in screens inflate this menu; here the add and refresh items both stay
        // visible.
        getMenuInflater().inflate(R.menu.radon_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // The add screen's result comes back through the launcher field, and only
                // RESULT_OK rereads the list.
                activityResultLauncherForAddNewTimeClockTask.launch(new Intent(CheckInOutActivity.this, AddNewCheckInTaskActivity.class));
                return true;
            case R.id.menu_refresh:

                // If internetCheck returns false, no request is sent and the list on screen stays
                // as it is.
                if (ConnectionDetector.getInstance().internetCheck(this, true)) {
                    doRequestForGetTimeClockTaskList();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This method manage result while add new time clock task
     *
     * @param result - activity launcher result
     */
    private void manageActivityResultForAddNewTimeClockTask(ActivityResult result) {

        // Other result codes, such as RESULT_CANCELED from a dismissed add screen, leave the list
        // untouched.
        if (result.getResultCode() == Activity.RESULT_OK) {
            getTimeClockTaskDataFromDb();
        }
    }

    /**
     * This method handle 'End Time' button of time clock task list
     *
     * @param view     - end time button view
     * @param position - end time positon
     */
    @Override
    public void onEndTimeClick(View view, int position) {

        // The position comes from the adapter and indexes timeClockTaskList, the same list last
        // passed to doRefresh.
        if (timeClockTaskList != null && !timeClockTaskList.isEmpty()) {
            Time_Clock_Task timeClockTask = timeClockTaskList.get(position);
            // Updates the row locally through updateTimeClockTaskOffline; no request is sent from
            // here. The list is then reread so the row shows its new state.
            databaseManager.updateTimeClockTaskOffline(timeClockTask);
            getTimeClockTaskDataFromDb();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher registered in the field initializer when the activity is
        // destroyed.
        activityResultLauncherForAddNewTimeClockTask.unregister();
    }
}

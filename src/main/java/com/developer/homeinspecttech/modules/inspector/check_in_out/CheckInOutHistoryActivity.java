/*
 * Lists the company's time clock records from the server, 50 per request, and opens a detail
 * screen when an entry is tapped. Each successful response sets count to the server total. Page 1
 * replaces the list, and a later page is appended to it, with listSize increased and pageNo moved
 * on. After each response setAdapter refreshes the list and, while listSize is below count,
 * attaches Paginate once. Paginate then calls onLoadMore near the end of the list and checks
 * isLoading and hasLoadedAllItems; refresh resets pageNo and loading and fetches page 1 again.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.check_in_out.CheckInOutModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInOutHistoryActivity extends BaseAppCompatActivity implements Paginate.Callbacks, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_check_in_out)
    RecyclerView rvCheckInOut;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private UserLoginDetail userLoginDetail;
    private DataTypeUtil dataTypeUtil;

    private Paginate paginate;
    /**
     * Paginate reads this through isLoading. onLoadMore sets it to true, and it goes back to false
     * when a response, a failure or a no-internet result arrives.
     */
    boolean loading = false;
    /**
     * The next page to request; it starts at 1, goes up only after a non-empty page, and refresh
     * sets it back to 1.
     */
    int pageNo = 1;
    private CheckInOutHistoryAdapter mAdapter;
    /**
     * count is the server total from the latest successful response, and listSize is the number of
     * items received so far. Example: with count 120 and pages of 50, listSize goes 50, 100, 120,
     * and hasLoadedAllItems is true after the third page.
     */
    int count, listSize;
    /**
     * The combined entries of all pages received; the adapter shows this list and onItemClick
     * indexes it.
     */
    private List<CheckInOutModel.Data> checkInOutModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_out_history);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Initialization
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_check_in_out_history));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();

        // The first load passes true so the request shows its loader.
        doRequestForGetTimeClockTaskList(true);
    }

    /**
     * Request for get time clock task list from server pagination wise
     */
    private void doRequestForGetTimeClockTaskList(boolean isLoaderRequired) {

        String uri = getString(R.string.get_time_clock_task_url, userLoginDetail.data.company.company_id);
        // pageNo picks the page and 50 is the page size.
        JSONObject requestObject = HttpRequestHandler.getInstance().getTimeClockTaskListJSOn("", pageNo, 50, userLoginDetail);
        PostRequestWithHeader request = new PostRequestWithHeader(this, userLoginDetail.token, requestObject, uri, null,
                isLoaderRequired, isLoaderRequired, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // Cleared before parsing, so Paginate can ask again even if this body is unusable.
                loading = false;

                if (response != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {

                            CheckInOutModel checkInOutModel = new Gson().fromJson(response, CheckInOutModel.class);
                            if (checkInOutModel != null) {
                                // count is taken from every successful response, including one
                                // with no data.
                                count = checkInOutModel.count;
                                List<CheckInOutModel.Data> list = checkInOutModel.data;
                                if (list != null && !list.isEmpty()) {
                                    // set req list to all list
                                    if (pageNo == 1) {
                                        // Page 1 replaces the list and resets listSize, so a
                                        // refresh starts over instead of appending.
                                        listSize = list.size();
                                        checkInOutModelList = list;
                                    } else {
                                        // Later pages append, and listSize grows by the same
                                        // amount so hasLoadedAllItems compares it with count
                                        // correctly.
                                        listSize = listSize + list.size();
                                        checkInOutModelList.addAll(list);
                                    }

                                    // Raised only after a non-empty page, so after an empty or
                                    // failed response the next request asks for the same page.
                                    pageNo++;
                                } else if (pageNo == 1) {
                                    // An empty first page leaves an empty list, which shows the
                                    // no-data message.
                                    checkInOutModelList = new ArrayList<>();
                                } else {
                                    // An empty later page means no more items are available;
                                    // setting count to listSize makes hasLoadedAllItems return
                                    // true.
                                    count = listSize;
                                }
                            }

                            // Reached only when res is a success; other res values leave the list
                            // and the paging state unchanged.
                            setAdapter();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailedToPostCall(int errorCode, String strErrorCode) {
                // A failed call redraws the data already held and clears loading, with pageNo
                // unchanged.
                setAdapter();
                loading = false;
            }

            @Override
            public void onNoInternet(String msg) {
                // With no connection the screen keeps what it has and clears loading so Paginate
                // may try again.
                setAdapter();
                loading = false;
            }
        });
        request.execute();
    }

    /**
     * This method set or refresh adapter when new list adds
     */
    private void setAdapter() {
        // Runs first so doRefresh never gets null; an empty list hides llAction and shows the
        // message.
        handleEmptyList();

        if (mAdapter == null) {

            mAdapter = new CheckInOutHistoryAdapter();
            // Taps on an entry go to onItemClick in this activity.
            mAdapter.setOnItemClickListener(this);
        }

        if (rvCheckInOut.getAdapter() == null) {
            rvCheckInOut.setHasFixedSize(false);
            rvCheckInOut.setLayoutManager(new LinearLayoutManager(this));
            rvCheckInOut.setAdapter(mAdapter);
            rvCheckInOut.setFocusable(false);
            rvCheckInOut.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(checkInOutModelList);

        // Called after every response, but Paginate is attached only once, and only if more items
        // remain.
        initPaginate();
    }

    /**
     * This method manage visibility of Action view
     */
    private void handleEmptyList() {
        if (checkInOutModelList != null && !checkInOutModelList.isEmpty()) {
            llAction.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            checkInOutModelList = new ArrayList<>();
            llAction.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Manage loader when items of list ends
     */
    private void initPaginate() {

        // Example: count 30 and a first page of 30 make listSize 30, so no paginator is attached.
        // The threshold of 2 sets how near the end of the list, in items, Paginate starts loading.
        if (paginate == null && listSize < count) {
            paginate = Paginate.with(rvCheckInOut, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shares its menu file with the check-in screen; the add item is hidden here.
        getMenuInflater().inflate(R.menu.radon_menu, menu);

        // Hide add button of menu
        menu.findItem(R.id.menu_add).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:

                if (ConnectionDetector.getInstance().internetCheck(this, true)) {
                    // Resetting pageNo sends the response down the page-1 branch, which replaces
                    // the list.
                    pageNo = 1;
                    loading = false;
                    doRequestForGetTimeClockTaskList(true);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request so Paginate does not call onLoadMore again while this page is
        // pending. The loader is off because Paginate shows its own loading row.
        loading = true;
        doRequestForGetTimeClockTaskList(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // True once the received items reach the server total, or once an empty later page has
        // lowered count to listSize.
        return listSize >= count;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CheckInOutHistoryActivity.this, CheckInOutHistoryTaskActivity.class);
        // The position indexes checkInOutModelList, the list last given to the adapter, and the
        // whole entry is passed under the key Time_Clock_Task.
        intent.putExtra("Time_Clock_Task", checkInOutModelList.get(position));
        startActivity(intent);
    }
}

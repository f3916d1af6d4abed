/*
 * Shows the paged history log for one support ticket. onCreate binds the views and calls init,
 * which sizes the window, reads the ticket id from the intent and requests page 1 with 10 entries
 * per page. Every response (success, failure or no network) ends in setAdapter, which refreshes
 * the list, switches the empty-state text and may attach a Paginate pager. The pager then calls
 * onLoadMore while isLoading and hasLoadedAllItems both return false. The response callback and
 * the paging callbacks share pageNo, count, listSize, loading and the entry list.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketHistoryModel;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements Paginate.Callbacks so the pager can ask isLoading and hasLoadedAllItems before it
 * calls onLoadMore.
 */
public class TicketHistoryLogDialogActivity extends AppCompatActivity implements Paginate.Callbacks {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.rv_track_history_log)
    RecyclerView rvTicketHistoryLog;

    @BindView(R.id.tv_no_tickets_history_available)
    AppCompatTextView tvNoTicketsHistoryAvailable;

    private TicketHistoryLogDialogAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;

    /**
     * Stays 0 if the intent has no "support_ticket_id" extra, and is formatted into the request
     * URL.
     */
    long supportTicketId;
    /**
     * Set true by onLoadMore and cleared by handleEmptyList or the error callbacks, so the pager
     * starts no second request while one is in flight.
     */
    boolean loading = false;
    /**
     * This advances only after a successful, non-empty page. An empty or failed response ends
     * paging instead of asking for the same page again.
     */
    int pageNo = 1;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    /**
     * Null until the first non-empty page. Page 1 replaces it with the parsed list and later pages
     * append to it.
     */
    private List<SupportTicketHistoryModel.Data> supportTicketHistoryModelList;
    private Paginate paginate;
    /**
     * count is the server's total and listSize is the number of entries held so far. Loading stops
     * once listSize reaches count. count is lowered to listSize when a page brings nothing.
     */
    int count, listSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_history_log_dialog);
        ButterKnife.bind(this);
        tvDialogTitle.setText(R.string.title_ticket_history_log);
        init();
    }

    /**
     * getIntentData must run before the request, because the URL is built from supportTicketId.
     * The progress bar stays visible until setAdapter hides it.
     */
    private void init() {
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The width fills the screen and the height wraps the content.
        if (getWindow() != null)
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dataTypeUtil = DataTypeUtil.getInstance();
        progressBar.setVisibility(View.VISIBLE);
        getIntentData();
        doRequestForSupportTicketHistory();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("support_ticket_id"))
            supportTicketId = bundle.getLong("support_ticket_id");
    }

    private void doRequestForSupportTicketHistory() {
        String url = getString(R.string.support_ticket_history_url, supportTicketId);
        // The body carries the current pageNo and a page size of 10.
        JSONObject supportTicketHistoryJSON = HttpRequestHandler.getInstance().getSupportTicketHistoryJSON(pageNo, 10);
        new PostRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, supportTicketHistoryJSON, url, null, false, true,
                new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {
                        // This snapshot shows afterwards whether pageNo advanced. A null response,
                        // a response that is not a success, or empty data leaves it unchanged.
                        int requestedPage = pageNo;
                        if (response != null) {
                            SupportTicketHistoryModel supportTicketHistoryModel = new Gson().fromJson(response, SupportTicketHistoryModel.class);
                            if (supportTicketHistoryModel != null && dataTypeUtil.isResponseSuccess(supportTicketHistoryModel.res)) {
                                // Each successful response overwrites count with the server's
                                // latest total.
                                count = supportTicketHistoryModel.count;
                                if (supportTicketHistoryModel.data != null && !supportTicketHistoryModel.data.isEmpty()) {
                                    List<SupportTicketHistoryModel.Data> tempList = supportTicketHistoryModel.data;
                                    // Page 1 resets listSize and replaces the list. Any later page
                                    // adds to both.
                                    if (pageNo == 1) {
                                        listSize = supportTicketHistoryModel.data.size();
                                        supportTicketHistoryModelList = tempList;
                                    } else {
                                        listSize += tempList.size();
                                        supportTicketHistoryModelList.addAll(tempList);
                                    }
                                    ++pageNo;
                                }
                            }
                        }
                        // If the page did not advance, count is capped to what is held so paging
                        // ends. For example, with listSize 20 and count 45, an empty page 3 sets
                        // count to 20, so hasLoadedAllItems returns true.
                        if (pageNo == requestedPage)
                            count = listSize;
                        setAdapter();
                    }

                    @Override
                    public void onFailedToPostCall(int reqCode, String response) {
                        // A failure clears loading and caps count the same way, so the pager stops
                        // instead of retrying. The toast shows the response text.
                        loading = false;
                        count = listSize;
                        DataTypeUtil.getInstance().showToast(TicketHistoryLogDialogActivity.this, response);
                        setAdapter();
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        loading = false;
                        count = listSize;
                        setAdapter();
                    }
                }).execute();
    }

    /**
     * The adapter is created once, and the RecyclerView is set up only while it has no adapter.
     * Later calls just refresh the data.
     */
    private void setAdapter() {
        if (mAdapter == null)
            mAdapter = new TicketHistoryLogDialogAdapter(this);

        // A null or empty list becomes a new ArrayList, so the adapter is never handed null.
        if (supportTicketHistoryModelList == null || supportTicketHistoryModelList.isEmpty())
            supportTicketHistoryModelList = new ArrayList<>();

        if (rvTicketHistoryLog.getAdapter() == null) {
            rvTicketHistoryLog.setHasFixedSize(false);
            rvTicketHistoryLog.setLayoutManager(new LinearLayoutManager(this));
            rvTicketHistoryLog.setAdapter(mAdapter);
            rvTicketHistoryLog.setFocusable(false);
            rvTicketHistoryLog.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(supportTicketHistoryModelList);
        progressBar.setVisibility(View.GONE);

        // handleEmptyList also clears loading, which lets the next scroll trigger load more.
        handleEmptyList();
        initPaginate();
    }

    private void handleEmptyList() {
        loading = false;
        if (supportTicketHistoryModelList == null || supportTicketHistoryModelList.isEmpty()) {
            tvNoTicketsHistoryAvailable.setVisibility(View.VISIBLE);
            rvTicketHistoryLog.setVisibility(View.GONE);
        } else {
            tvNoTicketsHistoryAvailable.setVisibility(View.GONE);
            rvTicketHistoryLog.setVisibility(View.VISIBLE);
        }
    }

    private void initPaginate() {
        // The pager is built only once, and only if more entries remain. With count 7 and a first
        // page of 7 entries, no pager is created. If the first response fails, paging never
        // starts.
        if (paginate == null && listSize < count) {
            // Threshold 5 asks for the next page when the list scrolls to within 5 items of its
            // end. A loading row from paginationProgressBarAdapter is added while a page loads.
            paginate = Paginate.with(rvTicketHistoryLog, this)
                    .setLoadingTriggerThreshold(5)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    @OnClick({R.id.img_close})
    public void onViewClicked(View view) {
        // The close button is the only view handled here. It closes the screen the same way as
        // back.
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // loading is set before the request so the pager cannot fire a duplicate call.
        loading = true;
        doRequestForSupportTicketHistory();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // The >= check lets the callbacks end paging by lowering count to listSize.
        return listSize >= count;
    }
}

/*
 * Fetches pages from the permit report endpoint through PostRequestWithHeader and collects them in
 * permitReportList, which the adapter shares by reference. setAdapter runs after every answer,
 * success or failure, to toggle the empty message, refresh the rows and clear the loading flag.
 * Paginate asks for more through onLoadMore as long as hasLoadedAllItems, which compares the list
 * size with the server's count, is false. pageNo, count and searchText are the shared paging
 * state: a first-page request resets pageNo, and pageNo advances only on a successful answer.
 */
package com.developer.homeinspecttech.modules.client_agent.permitreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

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
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitReportModel;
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
 * The permit reports of the logged-in client or agent, page by page and filtered by the search
 * text. A generated report opens its PDF. The add action opens AddPropertyAddressActivity to order
 * a report for a new address; when that ends with RESULT_OK the list is loaded again and the
 * caller gets RESULT_OK on close.
 */
public class PermitReportActivity extends BaseAppCompatActivity implements PermitReportAdapter.PermitReportListener,
        Paginate.Callbacks {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.rv_permit_report)
    RecyclerView rvPermitReport;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Read once in init. Its user id, company id and token go into every request, so the screen
     * needs a logged-in user.
     */
    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    /**
     * The single list behind the adapter. It is cleared and filled in place, so the adapter's
     * reference stays valid.
     */
    private final List<PermitReportModel.Data> permitReportList = new ArrayList<>();
    private PermitReportAdapter mAdapter;

    private Paginate paginate;
    /**
     * True from onLoadMore until setAdapter runs, so Paginate does not ask for the same page
     * twice.
     */
    private boolean loading;
    /**
     * Next page to request. It starts at 1 and grows by one after each successful page.
     */
    private int pageNo = 1;
    /**
     * Total number of reports for the current search, as last reported by the server. It is 0
     * until the first answer, which keeps pagination off.
     */
    private int count;
    private String searchText = "";
    /**
     * Set once a report has been ordered, so onBackPressed can tell the caller that the list
     * changed.
     */
    private boolean isReportAdded;

    /**
     * Registered as a field initialiser, so it is in place before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddPropertyAddress =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageAddPropertyAddressResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_report);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        toolbar.setTitle(getString(R.string.text_permit_report));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_permit_report_found));
        setAdapter();
        doRequestForPermitReports(true);
    }

    private void setAdapter() {
        // Every answer path ends here, so clearing the flag here lets Paginate trigger the next
        // page.
        loading = false;
        tvMsgNoData.setVisibility(permitReportList.isEmpty() ? View.VISIBLE : View.GONE);
        rvPermitReport.setVisibility(permitReportList.isEmpty() ? View.GONE : View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new PermitReportAdapter(this, this);
        }
        // The layout manager and adapter are attached only once; later calls only refresh the
        // data.
        if (rvPermitReport.getAdapter() == null) {
            rvPermitReport.setHasFixedSize(false);
            rvPermitReport.setLayoutManager(new LinearLayoutManager(this));
            rvPermitReport.setAdapter(mAdapter);
        }
        mAdapter.doRefresh(permitReportList);
        // Paginate is built at most once, and only after an answer shows more reports than are
        // loaded. For example, count 25 with 10 rows loaded builds it, while count 8 with 8 rows
        // never does.
        if (paginate == null && permitReportList.size() < count) {
            paginate = Paginate.with(rvPermitReport, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    /**
     * firstPage starts over (new screen, new search or a report just added); otherwise the next
     * page is appended.
     */
    private void doRequestForPermitReports(boolean firstPage) {
        // A new search or a newly added report starts again from page 1. The old rows are cleared
        // only when the answer arrives, so the list stays visible while it loads.
        if (firstPage) {
            pageNo = 1;
        }
        String url = getString(R.string.get_permit_report_url);
        JSONObject body = HttpRequestHandler.getInstance().getPermitReportJson(loginDetail.data.user.user_id,
                loginDetail.data.company.company_id, pageNo, searchText);
        // Captured so the callback can compare it with the search text at the time the answer
        // arrives.
        final String requestedSearch = searchText;
        new PostRequestWithHeader(this, loginDetail.token, body, url, null, firstPage, firstPage, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // An answer to an older search is dropped.
                if (!requestedSearch.equals(searchText)) {
                    return;
                }
                try {
                    PermitReportModel permitReportModel = new Gson().fromJson(response, PermitReportModel.class);
                    if (permitReportModel != null && dataTypeUtil.isResponseSuccess(permitReportModel.res)) {
                        // Each answer replaces count, so a new search also changes the point where
                        // paging stops.
                        count = permitReportModel.count;
                        if (firstPage) {
                            permitReportList.clear();
                        }
                        if (permitReportModel.data != null) {
                            permitReportList.addAll(permitReportModel.data);
                        }
                        // Advances only here, so after a failed answer the same page is asked for
                        // again.
                        pageNo++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing throws, so the loading flag is still cleared and the
                // views match the list.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(PermitReportActivity.this, errorMessage);
                setAdapter();
            }

            @Override
            public void onNoInternet(String message) {
                setAdapter();
            }
        }).execute();
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onSearchTextChanged() {
        // Every text change starts a first-page request. Answers to earlier texts are then dropped
        // by the requestedSearch check.
        searchText = etSearch.getText() != null ? etSearch.getText().toString().trim() : "";
        doRequestForPermitReports(true);
    }

    @Override
    public void onPermitReportClick(int position) {
        PermitReportModel.Data data = permitReportList.get(position);
        // A report opens only when intToBoolean(is_success) is true and pdf_url is non-empty.
        // Otherwise a toast says the PDF cannot be viewed.
        if (dataTypeUtil.intToBoolean(data.is_success) && data.pdf_url != null && !data.pdf_url.isEmpty()) {
            dataTypeUtil.openPDF(this, data.pdf_url);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_view_report_pdf));
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request, so isLoading returns true while this page is being fetched.
        loading = true;
        doRequestForPermitReports(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // With count 0, before the first answer or on an empty result, this returns true and no
        // more pages are requested.
        return permitReportList.size() >= count;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_add:
                activityResultLauncherForAddPropertyAddress.launch(new Intent(this, AddPropertyAddressActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void manageAddPropertyAddressResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // The list reloads from page 1 so the newly ordered report appears.
            isReportAdded = true;
            doRequestForPermitReports(true);
        }
    }

    @Override
    public void onBackPressed() {
        if (isReportAdded) {
            // RESULT_OK is returned only in this case; otherwise the caller gets the default
            // result.
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityResultLauncherForAddPropertyAddress.unregister();
    }
}

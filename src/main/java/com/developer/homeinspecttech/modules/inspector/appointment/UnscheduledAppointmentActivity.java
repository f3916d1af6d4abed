/*
 * Lists the company's unscheduled appointments for a chosen date and optional search text, loading
 * them page by page, and lets the inspector delete one or open it for completion. Every fetch goes
 * through doRequestForGetUnscheduledAppointments. Its success callback replaces or extends
 * unScheduledAppointmentsList and calls setAdapter, which redraws the list and builds Paginate
 * once fewer rows are loaded than the server reports. Picking a date, submitting or collapsing the
 * search, and a successful completion screen all reset pageNo to 1 and refetch. Paginate drives
 * later pages through onLoadMore, isLoading and hasLoadedAllItems, which share loading, listSize
 * and count with the request callback.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.eventbus.UnscheduledAppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.UnscheduledAppointmentsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UnscheduledAppointmentActivity extends BaseAppCompatActivity implements Paginate.Callbacks, UnscheduledAppointmentAdapter.UnscheduledAppointmentListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.rv_appointments)
    RecyclerView rvAppointments;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    /**
     * Stays 0 below Lollipop, which DatePickerDialog treats as its default theme.
     */
    private int style = 0;
    private MenuItem menuSearch;
    private SearchView searchView;
    private EditText searchEditText;
    private Paginate paginate;

    private UserLoginDetail userLoginDetail;
    private DateTimeUtil dateTimeUtil;
    private DataTypeUtil dataTypeUtil;
    /**
     * Kept as MM/dd/yyyy for the picker and converted to yyyy-MM-dd for each request.
     */
    private String date = "";
    /**
     * Sent trimmed with every page request, so a new query applies to the next page as well.
     */
    private String query = "";
    private UnscheduledAppointmentAdapter mAdapter;
    List<InspectionsModel> unScheduledAppointmentsList;
    int listSize;
    /**
     * True from onLoadMore until the success or failure callback runs; Paginate reads it through
     * isLoading.
     */
    boolean loading = false;
    /**
     * pageNo is the next page to request. count is the server's total (set to listSize when a
     * later page comes back empty), and listSize is how many rows have been loaded so far.
     */
    int count, pageNo = 1;
    /**
     * Set once a completion screen returns OK, so onBackPressed passes a result on to this
     * screen's caller.
     */
    private boolean isRefresh;

    /**
     * Registered during field initialization because the Activity Result API requires registration
     * before the activity is started.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshDashboard = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> this.manageActivityResultLauncherForRefreshDashboard(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unschedule_appointment);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_un_scheduled_appointment));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            // Lollipop or above
            style = R.style.DialogTheme;

        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dateTimeUtil = DateTimeUtil.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        setUpUI();
        doRequestForGetUnscheduledAppointments(true);
    }

    private void setUpUI() {
        // The initial filter is today: the current date is read as yyyy-MM-dd and stored as
        // MM/dd/yyyy.
        this.date = DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", dateTimeUtil.getCurrentDate());
    }

    private void doRequestForGetUnscheduledAppointments(boolean isLoaderRequired) {
        String url = getString(R.string.incomplete_appointment_list_url, userLoginDetail.data.company.company_id);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getUnscheduledAppointmentsJSON(
                dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", date), query.trim(), pageNo, userLoginDetail);
        // isLoaderRequired is true for fresh loads and false for onLoadMore, where Paginate's own
        // loading row is shown instead.
        new PostRequestWithHeader(this, userLoginDetail.token, jsonObject, url, null, isLoaderRequired, true,
                new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {
                        loading = false;
                        // If parsing yields null, the list is left untouched but setAdapter still
                        // redraws.
                        UnscheduledAppointmentsModel model = new Gson().fromJson(response, UnscheduledAppointmentsModel.class);
                        if (model != null) {
                            // count is taken from every response, so it tracks the server's latest
                            // total.
                            count = model.count;
                            List<InspectionsModel> data = model.data;
                            if (data == null || data.isEmpty()) {
                                // An empty first page empties the list. An empty later page keeps
                                // the loaded rows and ends paging, leaving pageNo unchanged.
                                if (pageNo == 1)
                                    unScheduledAppointmentsList = new ArrayList<>();
                                else
                                    count = listSize;
                            } else {
                                // Page 1 replaces the list and later pages append to it. For
                                // example, with count 45 and 20 rows per page, listSize goes 20,
                                // 40, 45, after which hasLoadedAllItems is true.
                                if (pageNo == 1) {
                                    listSize = data.size();
                                    unScheduledAppointmentsList = data;
                                } else {
                                    listSize += data.size();
                                    unScheduledAppointmentsList.addAll(data);
                                }
                                // pageNo advances only when rows arrive, so the next onLoadMore
                                // asks for the following page.
                                pageNo++;
                            }
                        }
                        // Runs on empty pages too, so an empty first page shows the no-data
                        // message.
                        setAdapter();
                    }

                    @Override
                    public void onFailedToPostCall(int statusCode, String msg) {
                        loading = false;
                        dataTypeUtil.showToast(UnscheduledAppointmentActivity.this, msg);
                        // On failure the loaded rows are kept and redrawn, and pageNo is
                        // unchanged, so the same page is requested next time.
                        setAdapter();
                    }

                    @Override
                    public void onNoInternet(String msg) {

                    }
                }).execute();
    }

    /**
     * This method is used to set or refresh the unscheduled appointment adapter.
     */
    private void setAdapter() {
        // handleEmptyList swaps a null list for an empty one before doRefresh sees it.
        handleEmptyList();
        if (mAdapter == null)
            mAdapter = new UnscheduledAppointmentAdapter(this, this);

        if (rvAppointments.getAdapter() == null) {
            rvAppointments.setHasFixedSize(false);
            rvAppointments.setLayoutManager(new LinearLayoutManager(this));
            rvAppointments.setAdapter(mAdapter);
            rvAppointments.setFocusable(false);
            rvAppointments.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(unScheduledAppointmentsList);
        // Runs after every refresh, but Paginate is built at most once; if the first load already
        // holds every row, it waits for a later load in which listSize is below count.
        initPaginate();
    }

    private void handleEmptyList() {
        if (unScheduledAppointmentsList == null || unScheduledAppointmentsList.isEmpty()) {
            rvAppointments.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
            unScheduledAppointmentsList = new ArrayList<>();
        } else {
            rvAppointments.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    public void setDate() {
        final Calendar c = Calendar.getInstance();
        // The picker opens on the current filter date, or on today if none is set.
        if (!this.date.isEmpty())
            c.setTime(dateTimeUtil.convertStringToDate("MM/dd/yyyy", date));
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                style, (view, year, monthOfYear, dayOfMonth) -> {
            // The picker's month is zero-based, hence the +1, before the value is reformatted into
            // MM/dd/yyyy.
            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            c.set(year, monthOfYear, dayOfMonth);
            this.date = DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", date);
            // Restarting at page 1 makes the response replace the list instead of appending to it.
            pageNo = 1;
            doRequestForGetUnscheduledAppointments(true);
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.support_ticket_menu, menu);
        // The shared menu resource is trimmed so that only search and date are shown.
        menu.findItem(R.id.menu_filter).setVisible(false);
        menuSearch = menu.findItem(R.id.menu_search).setVisible(true);
        menu.findItem(R.id.menu_refresh).setVisible(false);
        menu.findItem(R.id.menu_date).setVisible(true);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

        // Without a SearchManager, the search view gets no searchable info or collapse listener,
        // and searchEditText stays null.
        if (null != searchManager) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));
            menu.findItem(R.id.menu_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search clears the query and reloads page 1.
                    refreshDashboard("");
                    return true;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_date:
                setDate();
                return true;

            case android.R.id.home:
                manageBackPress();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This method is used to manage back press.
     */
    private void manageBackPress() {
        // When the inline search field is open, home closes and clears it instead of leaving the
        // screen.
        if (etSearch.getVisibility() == View.VISIBLE) {
            menuSearch.setVisible(true);
            etSearch.setText("");
            etSearch.setVisibility(View.GONE);
            DataTypeUtil.getInstance().hideKeyboard(this);
        } else {
            onBackPressed();
        }
    }

    private void initPaginate() {
        // Built once, when more rows exist than are loaded; it asks for more when the list nears
        // its end within the threshold of 2 items.
        if (paginate == null && listSize < count) {
            paginate = Paginate.with(rvAppointments, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    @Override
    public void onLoadMore() {
        // Setting loading before the request keeps Paginate from firing again until the response
        // clears it.
        loading = true;
        doRequestForGetUnscheduledAppointments(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // For example, 40 loaded of 45 reports more to load; after an empty later page, count is
        // set to listSize and this returns true.
        return listSize >= count;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Search submissions arrive as ACTION_SEARCH intents carrying the text under
        // SearchManager.QUERY, which starts a filtered reload.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            refreshDashboard(intent.getStringExtra(SearchManager.QUERY));
            searchView.clearFocus();
            searchEditText.clearFocus();
        }
    }

    public void refreshDashboard(String query) {
        pageNo = 1;
        this.query = query;
        // Clears a pending-page flag so that Paginate is not blocked after the list restarts at
        // page 1.
        loading = false;
        doRequestForGetUnscheduledAppointments(true);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        deleteInspectionConfirmationDialog(position);
    }

    @Override
    public void onCompleteClick(View view, int position) {
        Intent intent = new Intent(this, CompleteUnscheduledAppointmentActivity.class);
        // The row travels as a sticky EventBus event rather than as an intent extra, so the
        // completion screen must read it as a sticky event.
        EventBus.getDefault().postSticky(new UnscheduledAppointmentEvent(unScheduledAppointmentsList.get(position)));
        activityResultLauncherForRefreshDashboard.launch(intent);
    }

    private void deleteInspectionConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The row is looked up by position when the user confirms, not when the dialog
                // opens.
                InspectionsModel inspection = unScheduledAppointmentsList.get(position);
                doRequestForDeleteInspection(inspection, position);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_delete_inspection_confirmation),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    private void doRequestForDeleteInspection(InspectionsModel inspection, int position) {
        String url = getString(R.string.delete_inspection_url, inspection.inspection_id,
                userLoginDetail.data.company.company_id, userLoginDetail.data.user.user_id);

        new DeleteRequestWithHeader(this, userLoginDetail.token,
                new JSONObject(), url, null, true, true,
                new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The row is removed locally only when "res" reports success, and
                            // "msg" is shown either way. If either key is missing, JSONException
                            // skips the toast.
                            if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                                unScheduledAppointmentsList.remove(position);
                                setAdapter();
                            }
                            dataTypeUtil.showToast(UnscheduledAppointmentActivity.this,
                                    String.valueOf(jsonObject.get("msg")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int statusCode, String msg) {
                        dataTypeUtil.showToast(UnscheduledAppointmentActivity.this, msg);
                    }

                    @Override
                    public void onNoInternet(String msg) {

                    }
                }).execute();
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity so that the caller receives
        // it.
        if (isRefresh)
            dataTypeUtil.setIntentForResult(this);
        super.onBackPressed();
    }

    /**
     * This method is used to manage refresh dashboard.
     */
    private void manageActivityResultLauncherForRefreshDashboard(ActivityResult result) {
        // Only an OK result reloads page 1 with the query cleared and marks isRefresh.
        if (result.getResultCode() == Activity.RESULT_OK) {
            refreshDashboard("");
            isRefresh = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher registered at construction when the activity is destroyed.
        activityResultLauncherForRefreshDashboard.unregister();
    }
}

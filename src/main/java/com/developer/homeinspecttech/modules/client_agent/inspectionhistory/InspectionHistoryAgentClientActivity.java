/*
 * Shows the logged-in contact's inspection history as a paged list, filtered by a date range or by
 * a text search and fetched from the server with the user's token. A horizontal filter strip picks
 * a range, which goes through getAppointmentHistory into doRequestForAppointmentHistory. The
 * response callback either replaces or appends to inspectionList, and setAdapter then redraws the
 * list and starts pagination. The paging fields pageNo, listSize, count and loading are shared
 * between that callback and the Paginate callbacks. Row actions post the chosen inspection as a
 * sticky bus event and open another screen through a result launcher, and an OK result reloads the
 * current filter.
 */
package com.developer.homeinspecttech.modules.client_agent.inspectionhistory;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.modules.client_agent.agreements.AgreementsAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentAdapter;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDetailActivity;
import com.developer.homeinspecttech.modules.client_agent.dashboard.CancelAppointmentActivity;
import com.developer.homeinspecttech.modules.client_agent.dashboard.PropertyImagesAgentClientAdapter;
import com.developer.homeinspecttech.modules.client_agent.invoice.InvoiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.report.InspectionReportAgentClientActivity;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as its own listener for list rows, row actions, filter taps, property images and paging.
 * Every callback below therefore runs on this activity and works on the same list and paging
 * fields.
 */
public class InspectionHistoryAgentClientActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, AppointmentAdapter.AppointmentActionListener, InspectionFilterAgentClientAdapter.InspectionFilterClickListener, Paginate.Callbacks, PropertyImagesAgentClientAdapter.ClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_inspections)
    RecyclerView rvInspections;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.tv_msg_no_data)
    TextView tvMsgNoData;

    private AppointmentAdapter mAdapter;
    /**
     * These listener fields hold this activity in each of its listener roles; init sets them and
     * the adapters receive them.
     */
    private AppointmentAdapter.AppointmentActionListener actionListener;
    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;
    private InspectionFilterAgentClientAdapter mFilterAdapter;
    private InspectionFilterAgentClientAdapter.InspectionFilterClickListener mFilterClickListener;

    /**
     * Holds the rows currently shown. Row callbacks index into it by adapter position, so it has
     * to match what mAdapter last received.
     */
    private ArrayList<InspectionsModel> inspectionList = new ArrayList<>();
    private PropertyImagesAgentClientAdapter.ClickListener propertyImageClickListener;

    private ArrayList<EnumConstant.FilterTypeEnum> inspectionHistoryFilterTypeList;
    /**
     * The filter the list is showing. CustomByDate and CustomSearch are stored here only when
     * their dialog result or search response arrives, so a cancelled dialog keeps the previous
     * filter.
     */
    private EnumConstant.FilterTypeEnum selectedInspectionHistoryFilterType;

    private UserLoginDetail loginDetail;
    /**
     * startDate and endDate hold the range of the last request, and the refresh item and paging
     * reuse them; an empty pair marks a text search. The custom range dates are sent back into the
     * dialog as extras. query starts empty, so a request made without a search sends an empty
     * term.
     */
    private String startDate, endDate, customRangeStartDate, customRangeEndDate, query = "";

    private MenuItem menuSearch;
    private SearchView searchView;
    private EditText searchEditText;

    /**
     * pageNo is the next page to request, listSize is how many rows are loaded and count is the
     * server's total. loading tells Paginate that a page request is in flight.
     */
    Paginate paginate;
    boolean loading;
    int pageNo = 1;
    int listSize, count;

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the result API requires. The row screens and the permit screen return through this
     * launcher, and an OK result reloads the current filter.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshInspection
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> InspectionHistoryAgentClientActivity.this.manageRefreshInspectionResult(result));

    /**
     * Receives the custom date range dialog's result.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSearchByDateInspection
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> InspectionHistoryAgentClientActivity.this.manageSearchByDateInspectionResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_history);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        toolbar.setTitle(getString(R.string.title_inspection_history));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvMsgNoData.setText(getString(R.string.text_no_inspection_found));

        mFilterClickListener = this;
        actionListener = this;
        propertyImageClickListener = this;

        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();

        loginDetail = SharedPreference
                .getInstance()
                .getUserDetails();

        inspectionHistoryFilterTypeList = EnumConstant
                .FilterTypeEnum
                .getInspectionHistoryFilterTypeList();

        // The first filter is selected. The first load below asks for yesterday, whose filter
        // branch scrolls the strip to position 0.
        selectedInspectionHistoryFilterType = inspectionHistoryFilterTypeList.get(0);

        setFilterAdapter();

        // Yesterday is used for both ends, which gives a one-day range. The call goes through
        // getAppointmentHistory so the dates are stored for refresh and paging.
        getAppointmentHistory(dateTimeUtil.getYesterdayDate(), dateTimeUtil.getYesterdayDate());

    }


    /**
     * Creates and attaches the filter adapter with a horizontal layout only once, guarded by null
     * checks, so later calls only push the list again. Nothing is set up when the filter list is
     * null or empty.
     */
    public void setFilterAdapter() {
        if (inspectionHistoryFilterTypeList != null && !inspectionHistoryFilterTypeList.isEmpty()) {
            if (mFilterAdapter == null) {
                mFilterAdapter = new InspectionFilterAgentClientAdapter(this, mFilterClickListener);
                mFilterAdapter.setOnItemClickListener(this);
            }

            if (rvFilter.getAdapter() == null) {
                rvFilter.setHasFixedSize(false);
                rvFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                rvFilter.setAdapter(mFilterAdapter);
                rvFilter.setFocusable(false);
                rvFilter.setNestedScrollingEnabled(false);
            }

            mFilterAdapter.doRefresh(inspectionHistoryFilterTypeList);
        }
    }

    /**
     * Runs after every response, failure or offline result. It toggles the empty message, builds
     * the list adapter once, hands it the current inspectionList and then tries to start paging.
     */
    public void setAdapter() {
        handleEmptyList();

        if (mAdapter == null) {
            mAdapter = new AppointmentAdapter(this, loginDetail, actionListener, propertyImageClickListener);
            mAdapter.setOnItemClickListener(this);
        }

        if (inspectionList == null)
            inspectionList = new ArrayList<>();

        if (rvInspections.getAdapter() == null) {
            rvInspections.setHasFixedSize(false);
            rvInspections.setLayoutManager(new LinearLayoutManager(this));
            rvInspections.setAdapter(mAdapter);
            rvInspections.setFocusable(false);
            rvInspections.setNestedScrollingEnabled(false);
        }
        // The list is handed over on every call because a first-page response swaps inspectionList
        // for a new instance instead of clearing it.
        mAdapter.doRefresh(inspectionList);

        initPaginate();
    }

    /**
     * Builds the Paginate helper the first time a response leaves fewer rows loaded than the
     * total, e.g. 10 rows loaded of a count of 25. From then on it stays attached and checks
     * isLoading and hasLoadedAllItems to decide when to call onLoadMore. Threshold 2 triggers the
     * next page when scrolling comes within two items of the end, and a progress row is shown
     * while a page loads.
     */
    private void initPaginate() {
        if (paginate == null && listSize < count) {
            paginate = Paginate.with(rvInspections, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    /**
     * Also clears loading, because every redraw follows a finished request; this lets Paginate ask
     * for another page.
     */
    public void handleEmptyList() {
        loading = false;
        if (inspectionList == null || inspectionList.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvInspections.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvInspections.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the next page with isShowLoader false. pageNo is sent instead of 1, no loader is
     * shown, and the rows are appended instead of replacing the list.
     */
    @Override
    public void onLoadMore() {
        loading = true;
        doRequestForAppointmentHistory(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Example: with a count of 25 and pages of 10, listSize is 20 after two pages, so more is
     * wanted; after the third page it is 25 and paging stops. With a count of 0 this is true at
     * once.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return listSize >= count;
    }

    /**
     * Empties the list in place and redraws, which shows the no-data message. It is used when a
     * week range cannot be computed or the dialog returns no dates.
     */
    private void clearData() {
        inspectionList.clear();
        setAdapter();
    }

    private void manageRefreshInspectionResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            if (selectedInspectionHistoryFilterType == EnumConstant.FilterTypeEnum.CustomByDate) {
                getAppointmentHistory(customRangeStartDate, customRangeEndDate);
            } else if (selectedInspectionHistoryFilterType == EnumConstant.FilterTypeEnum.CustomSearch) {
                // CustomSearch would only expand the search view there, so the stored query is
                // re-run instead.
                refreshDashboard(query);
            } else {
                manageFilterTypeClick(selectedInspectionHistoryFilterType);
            }
        }
    }

    /**
     * Only an OK result carrying both dates switches to CustomByDate. An OK result without them
     * empties the list, and a cancelled dialog changes nothing.
     */
    private void manageSearchByDateInspectionResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("startDate") && extras.containsKey("endDate")) {
                    customRangeStartDate = extras.getString("startDate");
                    customRangeEndDate = extras.getString("endDate");

                    selectedInspectionHistoryFilterType = EnumConstant.FilterTypeEnum.CustomByDate;

                    // Position 4 is the slot after LastWeek's position 3. The adapter is told to
                    // highlight it because onItemClick left the stored filter unchanged for this
                    // choice.
                    mFilterAdapter.manageCustomItemSelection(4);
                    // A date range and a text query are not combined, so the search term is
                    // dropped before the request.
                    clearSearchText();
                    rvFilter.scrollToPosition(4);

                    getAppointmentHistory(customRangeStartDate, customRangeEndDate);
                } else {
                    clearData();
                }
            }
        }
    }

    /**
     * Reuses a shared menu resource and hides its filter item. The search view gets this
     * activity's searchable info, so submitted queries come in as ACTION_SEARCH intents, which
     * handleIntent picks up from onNewIntent.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.support_ticket_menu, menu);
        MenuItem menuFilter = menu.findItem(R.id.menu_filter);
        menuFilter.setVisible(false);
        MenuItem menuRefresh = menu.findItem(R.id.menu_refresh);
        menuRefresh.setVisible(true);
        menuSearch = menu.findItem(R.id.menu_search);
        menuSearch.setVisible(true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

        if (searchManager != null) {
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));

            // searchEditText stays null unless the search manager was available here, which is why
            // clearSearchText checks it.
            searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));

            // Both handlers return true so the search item may expand and collapse; neither one
            // changes the list.
            menu.findItem(R.id.menu_search)
                    .setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionExpand(MenuItem menuItem) {
                            return true;
                        }

                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                            return true;
                        }
                    });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // Reruns the stored range and keeps query. A refresh during a search therefore
                // repeats the search with empty dates.
                getAppointmentHistory(startDate, endDate);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Row tap. The row's inspection travels as a sticky bus event rather than an intent extra;
     * sticky events are kept for subscribers that register later, such as the screen started right
     * after.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, AppointmentDetailActivity.class);

        AppointmentEvent appointmentEvent = new AppointmentEvent(inspectionList.get(position));
        EventBus.getDefault().postSticky(appointmentEvent);

        activityResultLauncherForRefreshInspection.launch(intent);
    }

    /**
     * Only the cancel item acts. Any other choice is consumed without effect.
     */
    @Override
    public void onMenuClick(final int position, View view) {
        PopupMenu menu = new PopupMenu(this, view);
        menu.setGravity(Gravity.END);
        menu.getMenuInflater()
                .inflate(R.menu.inspection_item_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_cancel_inspection:
                    manageMenuRedirection(position);
                    return true;
                default:
                    return true;
            }
        });
        menu.show();
    }

    @Override
    public void onSignAgreement(int position) {
        manageItemClickRedirection(AgreementsAgentClientActivity.class, position);
    }

    @Override
    public void onPayNow(int position) {
        manageItemClickRedirection(InvoiceAgentClientActivity.class, position);
    }

    /**
     * Opens a map for the row's property address and coordinates. Nothing happens when the list is
     * empty or the row has no property.
     */
    @Override
    public void onLocation(int position) {
        if (inspectionList != null && !inspectionList.isEmpty()) {
            PropertyModel property = inspectionList.get(position).property;
            if (property != null)
                dataTypeUtil.googleMapIntent(this,
                        dataTypeUtil.getAddressForAppointment(this, property),
                        property.lat, property.lng);
        }
    }

    @Override
    public void onGoToReportClick(int position) {
        manageItemClickRedirection(InspectionReportAgentClientActivity.class, position);
    }

    @Override
    public void onGeneratePermitCheckClick(int position) {
        doRequestForBuildFaxPayment(position);
    }

    /**
     * Starts the permit transaction for one inspection under the user's company. A success
     * response with data opens PermitDetailsActivity with the permit details and the inspection id
     * through the refresh launcher, so an OK return reloads the list. An unsuccessful res shows
     * the server message. Parse exceptions are only printed, and the failure and offline callbacks
     * do nothing.
     */
    private void doRequestForBuildFaxPayment(int position) {
        final InspectionsModel inspectionDetails = inspectionList.get(position);
        String url = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);
        JSONObject body = HttpRequestHandler
                .getInstance()
                .getReportPaymentJson(inspectionDetails.inspection_id, loginDetail,
                        false, null, 1,
                        0);

        PostRequestWithHeader callInitTransaction = new PostRequestWithHeader(this, loginDetail.token,
                body,
                url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        PermitDetailsModel permitDetailsModel = new Gson().fromJson(response, PermitDetailsModel.class);
                        if (permitDetailsModel != null) {
                            if (dataTypeUtil.isResponseSuccess(permitDetailsModel.res)) {
                                if (permitDetailsModel.data != null) {
                                    Intent intent = new Intent(InspectionHistoryAgentClientActivity.this, PermitDetailsActivity.class);
                                    intent.putExtra("permitDetails", permitDetailsModel.data);
                                    intent.putExtra("InspectionId", inspectionDetails.inspection_id);
                                    activityResultLauncherForRefreshInspection.launch(intent);
                                }
                            } else {
                                dataTypeUtil.showToast(InspectionHistoryAgentClientActivity.this, permitDetailsModel.msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
            }

            @Override
            public void onNoInternet(String errorMessage) {
            }
        });
        callInitTransaction.execute();
    }

    /**
     * Shared by the agreement, invoice and report actions. It posts the row as a sticky event and
     * opens the given screen through the refresh launcher.
     */
    private void manageItemClickRedirection(Class<?> className, int position) {
        Intent intent = new Intent(this, className);

        AppointmentEvent appointmentEvent = new AppointmentEvent(inspectionList.get(position));
        EventBus.getDefault().postSticky(appointmentEvent);

        activityResultLauncherForRefreshInspection.launch(intent);
    }

    /**
     * Uses the same hand-off as manageItemClickRedirection but always opens
     * CancelAppointmentActivity, so an OK return from a cancel reloads the current filter.
     */
    private void manageMenuRedirection(int position) {
        Intent intent = new Intent(this, CancelAppointmentActivity.class);

        AppointmentEvent appointmentEvent = new AppointmentEvent(inspectionList.get(position));
        EventBus.getDefault().postSticky(appointmentEvent);

        activityResultLauncherForRefreshInspection.launch(intent);
    }

    /**
     * Filter strip tap. The two custom filters are not stored here: CustomByDate waits for the
     * dialog's dates, and CustomSearch is stored when a search response comes back with empty
     * dates.
     */
    @Override
    public void onItemClick(int position) {
        EnumConstant.FilterTypeEnum filterType = inspectionHistoryFilterTypeList.get(position);

        if (filterType != EnumConstant.FilterTypeEnum.CustomByDate && filterType != EnumConstant.FilterTypeEnum.CustomSearch)
            selectedInspectionHistoryFilterType = filterType;

        manageFilterTypeClick(filterType);
    }

    /**
     * For each fixed range, the search collapses, the query clears, the strip scrolls to that
     * range's position and the range is requested. The refresh result also calls this method to
     * rerun the selected filter.
     */
    private void manageFilterTypeClick(EnumConstant.FilterTypeEnum filterType) {
        Intent intent;

        switch (filterType) {
            case Yesterday:
                menuSearch.collapseActionView();
                clearSearchText();
                rvFilter.scrollToPosition(0);
                getAppointmentHistory(dateTimeUtil.getYesterdayDate(), dateTimeUtil.getYesterdayDate());
                break;
            case Tomorrow:
                menuSearch.collapseActionView();
                clearSearchText();
                rvFilter.scrollToPosition(1);
                getAppointmentHistory(dateTimeUtil.getTomorrowDate(), dateTimeUtil.getTomorrowDate());
                break;
            case ThisWeek:
                menuSearch.collapseActionView();
                clearSearchText();
                rvFilter.scrollToPosition(2);
                ArrayList<String> thisWeekDates = dateTimeUtil.getThisWeekDate();
                // An empty week list gives no range, so the list is emptied instead of sending a
                // request.
                if (thisWeekDates.size() != 0)
                    getAppointmentHistory(thisWeekDates.get(0), thisWeekDates.get(thisWeekDates.size() - 1));
                else clearData();
                break;
            case LastWeek:
                menuSearch.collapseActionView();
                clearSearchText();
                rvFilter.scrollToPosition(3);
                ArrayList<String> lastWeekDates = dateTimeUtil.getLastWeek();
                if (lastWeekDates.size() != 0)
                    getAppointmentHistory(lastWeekDates.get(0), lastWeekDates.get(lastWeekDates.size() - 1));
                else clearData();
                break;
            case CustomByDate:
                menuSearch.collapseActionView();
                // The last custom range goes to the dialog as extras, and its answer arrives in
                // manageSearchByDateInspectionResult.
                intent = new Intent(this, CustomInspectionFilterAgentClientDialogActivity.class);
                intent.putExtra("startDate", customRangeStartDate);
                intent.putExtra("endDate", customRangeEndDate);
                intent.putExtra("IsShowAllDateTime", false);
                activityResultLauncherForSearchByDateInspection.launch(intent);
                break;
            case CustomSearch:
                // Only opens the search field. No request is sent until a query is submitted
                // through handleIntent.
                menuSearch.expandActionView();
                pageNo = 1;
                break;
        }
    }

    /**
     * Single entry point for a fresh first-page load. It stores the range, because onLoadMore and
     * refresh reuse startDate and endDate, then clears loading and requests with the loader shown.
     */
    private void getAppointmentHistory(String startDate, String endDate) {
        loading = false;
        this.startDate = startDate;
        this.endDate = endDate;
        doRequestForAppointmentHistory(true);
    }


    /**
     * isShowLoader also acts as the first-page flag: true sends page 1 and makes the response
     * replace the list, while false sends pageNo and appends. The body carries the range, the
     * contact id, the page and the current query.
     */
    public void doRequestForAppointmentHistory(boolean isShowLoader) {
        JSONObject body = HttpRequestHandler.getInstance().getAppointmentsJson(startDate, endDate,
                loginDetail.data.contact.contact_id, isShowLoader ? 1 : pageNo, query);


        String url = getString(R.string.get_Appointment_history_url,
                loginDetail.data.company.company_id,
                loginDetail.data.contact.contact_id);

        PostRequestWithHeader jsonRequest = new PostRequestWithHeader(this, loginDetail.token, body, url, null, isShowLoader, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                InspectionDetail appointmentList = new Gson().fromJson(response, InspectionDetail.class);

                if (appointmentList != null) {
                    if (dataTypeUtil.isResponseSuccess(appointmentList.res)) {

                        if (appointmentList.data != null) {

                            // On a first page a new list is started and the counters are reset, so
                            // rows from a previous filter never mix with the new ones.
                            if (isShowLoader) {
                                inspectionList = new ArrayList<>();
                                pageNo = 1;
                                listSize = 0;
                            }

                            // Example: a first page resets pageNo to 1 and this raises it to 2, so
                            // the next onLoadMore asks for page 2. count is the server total that
                            // listSize is compared against.
                            pageNo = pageNo + 1;
                            count = appointmentList.data.count;

                            inspectionList.addAll(appointmentList.data.inspections);
                            listSize = inspectionList.size();
                        } else {
                            loading = false;
                        }
                    } else {
                        loading = false;
                    }
                } else {
                    loading = false;
                }

                // Empty dates mean the request came from refreshDashboard, so the last strip item
                // is marked as CustomSearch and scrolled to. This runs whatever the response said,
                // so the strip always matches what was asked.
                if (selectedInspectionHistoryFilterType == EnumConstant.FilterTypeEnum.CustomSearch || startDate == null || startDate.isEmpty()) {
                    selectedInspectionHistoryFilterType = EnumConstant.FilterTypeEnum.CustomSearch;
                    mFilterAdapter.manageCustomItemSelection(inspectionHistoryFilterTypeList.size() - 1);
                    rvFilter.scrollToPosition(inspectionHistoryFilterTypeList.size() - 1);
                }

                // Runs on every outcome so the empty state and loading are updated.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(InspectionHistoryAgentClientActivity.this, msg);

                // Same selection step as in the success path, so a failed search still shows the
                // search filter as selected.
                if (selectedInspectionHistoryFilterType == EnumConstant.FilterTypeEnum.CustomSearch || startDate == null || startDate.isEmpty()) {
                    selectedInspectionHistoryFilterType = EnumConstant.FilterTypeEnum.CustomSearch;
                    mFilterAdapter.manageCustomItemSelection(inspectionHistoryFilterTypeList.size() - 1);
                    rvFilter.scrollToPosition(inspectionHistoryFilterTypeList.size() - 1);
                }

                loading = false;
                setAdapter();
            }

            // This callback shows no message; it only clears loading and redraws the current rows.
            @Override
            public void onNoInternet(String msg) {
                loading = false;
                setAdapter();
            }
        });

        jsonRequest.execute();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Only search intents are handled. The query runs with empty dates, and focus leaves the
     * search view.
     */
    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            refreshDashboard(query);
            searchView.clearFocus();
        }
    }

    /**
     * Clears both the visible text and the stored query, so the next request sends no search term.
     */
    private void clearSearchText() {
        if (searchEditText != null)
            searchEditText.setText("");
        query = "";
    }

    /**
     * Runs a text search. The page and loading are reset and the query is stored, then an empty
     * date range marks the request as a search for the response handler.
     */
    public void refreshDashboard(String query) {
        pageNo = 1;
        this.query = query;
        loading = false;
        getAppointmentHistory("", "");
    }

    /**
     * Same detail hand-off as a row tap, for the adapter's own inspection callback.
     */
    @Override
    public void onInspectionClick(int position) {
        Intent intent = new Intent(this, AppointmentDetailActivity.class);

        AppointmentEvent appointmentEvent = new AppointmentEvent(inspectionList.get(position));
        EventBus.getDefault().postSticky(appointmentEvent);

        activityResultLauncherForRefreshInspection.launch(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both launchers are unregistered when the activity is destroyed.
        activityResultLauncherForRefreshInspection.unregister();
        activityResultLauncherForSearchByDateInspection.unregister();
    }
}

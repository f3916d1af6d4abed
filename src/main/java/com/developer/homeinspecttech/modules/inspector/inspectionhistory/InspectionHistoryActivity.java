/*
 * Shows the inspector's inspections for a date filter or a text search. Every load follows the
 * same path: a chip, dialog or search sets startDate, endDate, query and selectedFilterType,
 * doRequestForInspectionHistory posts them, storeDataInDatabase saves the answer, and
 * getInspectionHistoryFromDB reads the list back into setAdapter. When the server fails or is
 * unreachable, the list is read from the local database. requestNo is captured with each request
 * so that answers to older requests are dropped. pageNo, count and searchInspectionIds drive the
 * paging that Paginate asks for through onLoadMore. Screens opened from a row go through one
 * launcher; when one returns RESULT_OK, the list is reloaded from the database.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.manager.AsyncInsertData;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.modules.inspector.agreements.AgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.modules.inspector.inspections.CancelInspectionActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionsAdapter;
import com.developer.homeinspecttech.modules.inspector.inspections.RescheduleInspectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.location.DirectionActivity;
import com.developer.homeinspecttech.modules.inspector.notes.InspectionNoteActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportActivity;
import com.developer.homeinspecttech.modules.inspector.services.ServiceActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The inspector's inspection history: inspections of a date range (yesterday, tomorrow, this or
 * last week, a custom range) or of a text search, fetched from the server, stored locally and shown
 * from the local database. A search is paged, 10 inspections a page. When a screen opened from a
 * row reports a change, this screen hands RESULT_OK back to the dashboard on leaving.
 */
public class InspectionHistoryActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener,
        InspectionFilterAdapter.InspectionFilterClickListener, InspectionsAdapter.InspectionActionListener, Paginate.Callbacks {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_inspections)
    RecyclerView rvInspections;
    /**
     * A horizontal row of filter chips, driven by InspectionFilterAdapter in its inspection
     * history mode.
     */
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.tv_msg_no_data)
    TextView tvMsgNoData;

    private InspectionsAdapter mAdapter;
    private InspectionFilterAdapter mFilterAdapter;
    /**
     * The rows on screen. Row positions from both adapters and from the row actions index into
     * this list, and each load replaces it.
     */
    private ArrayList<InspectionAdapterModel> mData = new ArrayList<>();
    private ArrayList<EnumConstant.FilterTypeEnum> filterTypeList;
    /**
     * The filter whose results are shown. Custom by date and Custom search take this role only
     * once a range returns or a query is submitted.
     */
    private EnumConstant.FilterTypeEnum selectedFilterType;

    private UserLoginDetail loginDetail;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;

    /**
     * startDate and endDate are the range sent to the server and read from the database; a search
     * clears them. customRange* keep the last dialog range so the dialog opens prefilled. query is
     * the submitted search text, and collapseSearch clears it.
     */
    private String startDate = "", endDate = "", customRangeStartDate = "", customRangeEndDate = "", query = "";
    /**
     * Inspection ids found by the current search, over all pages loaded so far.
     */
    private final List<Long> searchInspectionIds = new ArrayList<>();
    /**
     * Stays null until onCreateOptionsMenu runs, which is after init has already loaded the first
     * filter, so every use checks for null.
     */
    private MenuItem menuSearch;

    private Paginate paginate;
    /**
     * True while a next search page is being fetched, so Paginate does not ask twice. setAdapter
     * clears it when any load ends, whether it succeeded or failed.
     */
    private boolean loading;
    /**
     * The next search page to ask for. A first page resets it to 1, and it moves on only after a
     * search page succeeds.
     */
    private int pageNo = 1;
    /**
     * The total number of matches the server reports for the search. After a next page fails it is
     * set to the number already loaded, so hasLoadedAllItems turns true and paging stops.
     */
    private int count;
    /**
     * Goes up with each first-page request. Every callback compares it with its captured copy, so
     * an answer for a filter the user has already left is ignored.
     */
    private int requestNo;
    /**
     * Set once a screen opened from a row returns RESULT_OK, and never cleared. It makes
     * onBackPressed hand a result back.
     */
    private boolean isRefresh;

    /**
     * Activity result launchers must be registered before the activity starts, so they are created
     * as field initializers.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshInspection =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageRefreshInspectionResult);

    private final ActivityResultLauncher<Intent> activityResultLauncherForSearchByDate =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageSearchByDateResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_history);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_inspection_history));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_inspection_found));

        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);

        filterTypeList = EnumConstant.FilterTypeEnum.getInspectionHistoryFilterTypeList();
        // The first chip is both the starting filter and the one setFilterAdapter highlights, and
        // manageFilterTypeClick loads it at once.
        selectedFilterType = filterTypeList.get(0);
        setFilterAdapter();
        manageFilterTypeClick(selectedFilterType);
    }

    private void setFilterAdapter() {
        if (mFilterAdapter == null) {
            mFilterAdapter = new InspectionFilterAdapter(this, true, this);
        }
        // doRefresh moves the highlight back to position 0 each time this runs.
        mFilterAdapter.doRefresh(filterTypeList, 0);
        // The layout manager and adapter are attached only once, on the first call.
        if (rvFilter.getAdapter() == null) {
            rvFilter.setHasFixedSize(false);
            rvFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvFilter.setAdapter(mFilterAdapter);
            rvFilter.setFocusable(false);
            rvFilter.setNestedScrollingEnabled(false);
        }
    }

    private void setAdapter() {
        // Every load, whether from the server or only from the database, ends here, so the loading
        // flag is always released.
        loading = false;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (mData.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvInspections.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvInspections.setVisibility(View.VISIBLE);
        }
        if (mAdapter == null) {
            mAdapter = new InspectionsAdapter(this, this, null);
            mAdapter.setOnItemClickListener(this);
        }
        if (rvInspections.getAdapter() == null) {
            rvInspections.setHasFixedSize(false);
            rvInspections.setLayoutManager(new LinearLayoutManager(this));
            rvInspections.setAdapter(mAdapter);
            rvInspections.setFocusable(false);
            rvInspections.setNestedScrollingEnabled(false);
        }
        // The adapter is created once and then only handed each new list.
        mAdapter.doRefresh(mData);

        // Only a search is paged; Paginate is built once, the first time a search has more.
        if (paginate == null && isSearch() && searchInspectionIds.size() < count) {
            // The threshold makes onLoadMore fire when the user scrolls within two rows of the
            // end. Once built, Paginate stays attached after a switch to a date filter, but
            // hasLoadedAllItems then reports true, so it asks for nothing more.
            paginate = Paginate.with(rvInspections, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    private boolean isSearch() {
        return selectedFilterType == EnumConstant.FilterTypeEnum.CustomSearch;
    }

    @Override
    public void onLoadMore() {
        // Set before the request so Paginate waits while this page is in flight. No requestNo bump
        // here, so the page keeps the current search.
        loading = true;
        doRequestForInspectionHistory(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // A date filter is always complete after one request. A search is complete once the loaded
        // ids reach count: with count 25, two pages give 20 (more to load) and three pages give 25
        // (done).
        return !isSearch() || searchInspectionIds.size() >= count;
    }

    @Override
    public void onItemClick(int position) {
        // Called by the filter chips. The position indexes filterTypeList, the same list the chip
        // adapter shows.
        EnumConstant.FilterTypeEnum filterType = filterTypeList.get(position);
        // Custom by date becomes the filter only once the dialog returns a range, and custom search
        // once a query is submitted.
        if (filterType != EnumConstant.FilterTypeEnum.CustomByDate && filterType != EnumConstant.FilterTypeEnum.CustomSearch) {
            selectedFilterType = filterType;
        }
        manageFilterTypeClick(filterType);
    }

    private void manageFilterTypeClick(EnumConstant.FilterTypeEnum filterType) {
        switch (filterType) {
            case Yesterday:
                // Yesterday and Tomorrow use the same day as both ends of the range.
                getInspectionHistory(dateTimeUtil.getYesterdayDate(), dateTimeUtil.getYesterdayDate());
                break;
            case Tomorrow:
                getInspectionHistory(dateTimeUtil.getTomorrowDate(), dateTimeUtil.getTomorrowDate());
                break;
            case ThisWeek:
                // The first and last entries of the week list become the range ends.
                getWeekHistory(dateTimeUtil.getThisWeekDate());
                break;
            case LastWeek:
                getWeekHistory(dateTimeUtil.getLastWeek());
                break;
            case CustomByDate:
                // Collapsing the search also clears query, so a search left open does not carry
                // over into the custom range.
                collapseSearch();
                Intent intent = new Intent(this, CustomInspectionFilterDialogActivity.class);
                intent.putExtra("startDate", customRangeStartDate);
                intent.putExtra("endDate", customRangeEndDate);
                // ALL sets no cap, so the dialog also allows future days.
                intent.putExtra("MaxDateTime", EnumConstant.MaxDateTimeEnum.ALL);
                activityResultLauncherForSearchByDate.launch(intent);
                break;
            case CustomSearch:
                if (menuSearch != null) {
                    // Expanding only opens the search box. Nothing loads until a query is
                    // submitted.
                    menuSearch.expandActionView();
                }
                break;
        }
    }

    private void getWeekHistory(ArrayList<String> dates) {
        if (dates != null && !dates.isEmpty()) {
            getInspectionHistory(dates.get(0), dates.get(dates.size() - 1));
        } else {
            mData = new ArrayList<>();
            setAdapter();
        }
    }

    private void collapseSearch() {
        if (menuSearch != null) {
            menuSearch.collapseActionView();
        }
        query = "";
    }

    private void getInspectionHistory(String startDate, String endDate) {
        // The search box stays open only while the search is the shown filter. Any date range
        // closes it and clears the query.
        if (selectedFilterType != EnumConstant.FilterTypeEnum.CustomSearch) {
            collapseSearch();
        }
        this.startDate = startDate;
        this.endDate = endDate;
        doRequestForInspectionHistory(true);
    }

    private void searchInspection(String text) {
        query = text;
        selectedFilterType = EnumConstant.FilterTypeEnum.CustomSearch;
        // Highlights the last chip, Custom search, without calling onItemClick again, and scrolls
        // it into view.
        mFilterAdapter.manageCustomItemSelection(filterTypeList.size() - 1);
        rvFilter.scrollToPosition(filterTypeList.size() - 1);
        // The dates are cleared so the search is not limited to the last date range.
        startDate = "";
        endDate = "";
        doRequestForInspectionHistory(true);
    }

    /**
     * isFirstPage starts a new date range or search; otherwise the next search page is asked for.
     */
    private void doRequestForInspectionHistory(final boolean isFirstPage) {
        // Captured when the request is sent, so the answer is handled as the kind of request it
        // was, whatever the selected filter is by then.
        final boolean isFromSearch = isSearch();
        if (isFirstPage) {
            // A first page resets the paging and bumps requestNo, so any answer still pending for
            // the previous filter is dropped.
            pageNo = 1;
            count = 0;
            searchInspectionIds.clear();
            requestNo++;
        }
        final int thisRequestNo = requestNo;
        JSONObject body = HttpRequestHandler.getInstance().getInspectionsJson(startDate, endDate,
                loginDetail.data.employee.employee_id, loginDetail.data.user.user_id, loginDetail.data.role.role_id,
                isFromSearch, query, pageNo);
        String url = getString(R.string.get_inspection_Dashboard_data_url, loginDetail.data.company.company_id);

        new PostRequestWithHeader(this, loginDetail.token, body, url, null, isFirstPage, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // This answer belongs to an older first-page request, so it is ignored.
                if (thisRequestNo != requestNo) {
                    return;
                }
                InspectionDetail inspectionDetail = null;
                try {
                    // An answer that cannot be parsed leaves inspectionDetail null, and the list
                    // falls back to the database.
                    inspectionDetail = new Gson().fromJson(response, InspectionDetail.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (inspectionDetail != null && dataTypeUtil.isResponseSuccess(inspectionDetail.res) && inspectionDetail.data != null) {
                    if (isFromSearch) {
                        // count is refreshed from every page. Ids add up across pages, and the
                        // page number moves on only here, after a successful search page.
                        count = inspectionDetail.data.count;
                        if (inspectionDetail.data.inspections != null) {
                            for (InspectionsModel inspectionsModel : inspectionDetail.data.inspections) {
                                searchInspectionIds.add(inspectionsModel.inspection_id);
                            }
                        }
                        pageNo++;
                    }
                    // Date results and search results are both stored first, and the list is read
                    // back from the database once storing ends.
                    storeDataInDatabase(inspectionDetail.data, isFromSearch);
                } else {
                    // When the server does not report success, whatever is stored locally is
                    // shown.
                    getInspectionHistoryFromDB();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                if (thisRequestNo != requestNo) {
                    return;
                }
                if (!isFirstPage) {
                    // After a failed next page, count is set to what is already loaded, so
                    // Paginate stops retrying. After a failed first page, count and the id list
                    // both stay empty.
                    count = searchInspectionIds.size();
                }
                dataTypeUtil.showToast(InspectionHistoryActivity.this, errorMessage);
                getInspectionHistoryFromDB();
            }

            @Override
            public void onNoInternet(String message) {
                if (thisRequestNo != requestNo) {
                    return;
                }
                if (!isFirstPage) {
                    count = searchInspectionIds.size();
                }
                // Offline gives no toast; the stored data is shown.
                getInspectionHistoryFromDB();
            }
        }).execute();
    }

    private void storeDataInDatabase(InspectionDetail.Data data, boolean isFromSearch) {
        // Passes the current range, and whether it is a custom range or a search, along with the
        // data to store.
        new AsyncInsertData(databaseManager, data, EnumConstant.StoreInspectionEnum.IsFromInspectionHistory,
                selectedFilterType == EnumConstant.FilterTypeEnum.CustomByDate, isFromSearch, startDate, endDate,
                new AsyncInsertData.AsyncInsertDataInterface() {
                    @Override
                    public void onSuccess() {
                        // Success and failure both reload from the database, so the list shows
                        // whatever was stored.
                        getInspectionHistoryFromDB();
                    }

                    @Override
                    public void onFailed() {
                        getInspectionHistoryFromDB();
                    }
                }).execute();
    }

    /**
     * A search shows the inspections it found; a date filter shows the stored inspections of its
     * range, which also covers working offline.
     */
    private void getInspectionHistoryFromDB() {
        if (isSearch()) {
            // A search with no ids shows an empty list without touching the database. Otherwise
            // the database is read by a copy of the ids, with empty dates.
            mData = searchInspectionIds.isEmpty() ? new ArrayList<>()
                    : databaseManager.getInspectionHistoryByDate("", "", loginDetail.data.company.company_id, new ArrayList<>(searchInspectionIds));
        } else {
            mData = databaseManager.getInspectionHistoryByDate(startDate, endDate, loginDetail.data.company.company_id, null);
        }
        setAdapter();
    }

    private void manageSearchByDateResult(ActivityResult result) {
        // Cancel or close leaves the current filter and highlight as they were.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Bundle extras = result.getData().getExtras();
            if (extras != null && extras.containsKey("startDate") && extras.containsKey("endDate")) {
                customRangeStartDate = extras.getString("startDate");
                customRangeEndDate = extras.getString("endDate");
                selectedFilterType = EnumConstant.FilterTypeEnum.CustomByDate;
                // The highlight moves to Custom by date only now that a range has come back.
                mFilterAdapter.manageCustomItemSelection(filterTypeList.indexOf(EnumConstant.FilterTypeEnum.CustomByDate));
                getInspectionHistory(customRangeStartDate, customRangeEndDate);
            }
        }
    }

    private void manageRefreshInspectionResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            isRefresh = true;
            // Reloads from the database only, with no server call, to show what the opened screen
            // changed.
            getInspectionHistoryFromDB();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.support_ticket_menu, menu);
        // The shared menu is reused: its filter item is hidden, and refresh and search are shown.
        menu.findItem(R.id.menu_filter).setVisible(false);
        menu.findItem(R.id.menu_refresh).setVisible(true);
        menuSearch = menu.findItem(R.id.menu_search);
        menuSearch.setVisible(true);
        SearchView searchView = (SearchView) menuSearch.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String text) {
                    // A blank or empty query is ignored.
                    if (text != null && !text.trim().isEmpty()) {
                        searchInspection(text.trim());
                    }
                    searchView.clearFocus();
                    // Returning true marks the submit as handled here.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Returning false leaves typing to the SearchView, so a search runs only on
                    // submit.
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_refresh:
                // Reloads the first page of the current filter, using the stored startDate,
                // endDate and query.
                doRequestForInspectionHistory(true);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isRefresh) {
            // Finishes with a result instead of a plain back, so the dashboard learns that
            // something changed.
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        manageItemClickRedirection(InspectionDetailsActivity.class, position);
    }

    private void manageItemClickRedirection(Class<?> mClass, int position) {
        Intent intent = new Intent(this, mClass);
        // The whole row model goes under "InspectionDetails", while manageMenuRedirection sends
        // only the inspection under "Inspection". Both use the refresh launcher, so RESULT_OK
        // reloads the list.
        intent.putExtra("InspectionDetails", mData.get(position));
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    private void manageMenuRedirection(Class<?> mClass, int position) {
        Intent intent = new Intent(this, mClass);
        intent.putExtra("Inspection", mData.get(position).getInspections());
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    @Override
    public void onMenuClick(int position, View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.inspection_item_menu, popupMenu.getMenu());
        // Reschedule appears only with the permission for it. Delete is always hidden on this
        // screen.
        MenuItem reschedule = popupMenu.getMenu().findItem(R.id.menu_reschedule);
        if (reschedule != null) {
            reschedule.setVisible(dataTypeUtil.isViewPermissionAllowed(EnumConstant.UserPermissionEnum.RescheduleInspection));
        }
        MenuItem delete = popupMenu.getMenu().findItem(R.id.menu_delete_inspection);
        if (delete != null) {
            delete.setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_reschedule:
                    manageItemClickRedirection(RescheduleInspectionDialogActivity.class, position);
                    break;
                case R.id.menu_cancel_inspection:
                    manageMenuRedirection(CancelInspectionActivity.class, position);
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * The row's first client, or its agent at the stored agent index; null when there is none.
     */
    private Contact getContact(int position, boolean isAgent) {
        InspectionAdapterModel model = mData.get(position);
        ArrayList<ContactListViewModel> list = isAgent ? model.getAgentContactListViewModelList() : model.getCustomerContactListViewModelList();
        if (list == null || list.isEmpty()) {
            return null;
        }
        // The stored agent index is used only when it lies inside the list, otherwise 0. For
        // example, index 2 with two agents falls back to 0. A client is always the first entry.
        int index = isAgent && model.getInspectionAgentPosition() < list.size() ? model.getInspectionAgentPosition() : 0;
        return list.get(index).getContact();
    }

    @Override
    public void onCall(int position, boolean isAgent) {
        // The contact may be null here. A null or empty number shows a toast and nothing is
        // opened.
        String mobile = dataTypeUtil.getMobileNumber(getContact(position, isAgent));
        if (mobile == null || mobile.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_call));
            return;
        }
        dataTypeUtil.callIntent(this, mobile);
    }

    @Override
    public void onEmail(int position, boolean isAgent) {
        Contact contact = getContact(position, isAgent);
        // No contact, or no email address, shows a toast instead of opening mail.
        if (contact == null || contact.getEmail_address() == null) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_mail));
            return;
        }
        dataTypeUtil.emailIntent(this, dataTypeUtil.concatName(contact.getFirst_name(), contact.getLast_name()), contact.getEmail_address());
    }

    @Override
    public void onSms(int position, boolean isAgent) {
        String mobile = dataTypeUtil.getMobileNumber(getContact(position, isAgent));
        if (mobile == null || mobile.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_text));
            return;
        }
        // The text message opens with an empty body.
        dataTypeUtil.msgIntent(this, "", mobile);
    }

    @Override
    public void onSignAgreement(int position) {
        manageItemClickRedirection(AgreementsActivity.class, position);
    }

    @Override
    public void onPayNow(int position) {
        manageItemClickRedirection(InvoiceActivity.class, position);
    }

    @Override
    public void onInspectionNote(int position) {
        manageItemClickRedirection(InspectionNoteActivity.class, position);
    }

    @Override
    public void onLocation(int position) {
        manageItemClickRedirection(DirectionActivity.class, position);
    }

    @Override
    public void onServiceTypeClick(int position) {
        manageMenuRedirection(ServiceActivity.class, position);
    }

    @Override
    public void onGoToReportClick(int position) {
        manageItemClickRedirection(ReportActivity.class, position);
    }

    /**
     * The history list has no dashboard tab, so the adapter never shows the confirm action here.
     */
    @Override
    public void onConfirmDateTimeClick(int position) {
    }

    @Override
    public void onGeneratePermitCheckClick(int position) {
        final InspectionAdapterModel inspectionDetails = mData.get(position);
        String url = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);
        JSONObject body = HttpRequestHandler.getInstance().getReportPaymentJson(inspectionDetails.getInspections().getInspection_id(), loginDetail, false, null, 1, 0);
        // No requestNo check here, so every tap sends and handles its own request.
        new PostRequestWithHeader(this, loginDetail.token, body, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    PermitDetailsModel permitDetailsModel = new Gson().fromJson(response, PermitDetailsModel.class);
                    // A null model is ignored silently. A success with null data opens nothing.
                    if (permitDetailsModel != null) {
                        if (dataTypeUtil.isResponseSuccess(permitDetailsModel.res)) {
                            if (permitDetailsModel.data != null) {
                                Intent intent = new Intent(InspectionHistoryActivity.this, PermitDetailsActivity.class);
                                intent.putExtra("permitDetails", permitDetailsModel.data);
                                intent.putExtra("InspectionId", inspectionDetails.getInspections().getInspection_id());
                                activityResultLauncherForRefreshInspection.launch(intent);
                            }
                        } else {
                            dataTypeUtil.showToast(InspectionHistoryActivity.this, permitDetailsModel.msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(InspectionHistoryActivity.this, errorMessage);
            }

            // Offline, nothing is shown for this action.
            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both launchers are unregistered once the activity is destroyed.
        activityResultLauncherForRefreshInspection.unregister();
        activityResultLauncherForSearchByDate.unregister();
    }
}

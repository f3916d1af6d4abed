/*
 * Shows the signed-in user's support tickets in a paged list and lets the user filter, search,
 * open, delete and create tickets. Every list load goes through
 * doRequestForGetSupportTicketByUserId, which posts the current status filter, search text and
 * page number, then merges the rows into rowModelList and redraws through setAdapter. Paginate
 * asks for later pages through onLoadMore, and stops once listSize reaches count. The search box,
 * the filter dialog, closing the search view, a good delete and a RESULT_OK from the chat or
 * new-ticket screens all reset pageNo to 1 and fetch again. pageNo, listSize, count and loading
 * are state shared by the request callbacks and the Paginate callbacks.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.support_ticket.RowModel;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketByUserIdModel;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three roles meet in this class: the adapter calls back here for delete and history-log taps, row
 * taps come in as AdapterView item clicks, and Paginate polls isLoading and hasLoadedAllItems and
 * calls onLoadMore.
 */
public class SupportTicketsActivity extends BaseAppCompatActivity implements SupportTicketsAdapter.SupportTicketsListener, AdapterView.OnItemClickListener, Paginate.Callbacks {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_support_tickets)
    RecyclerView rvSupportTickets;
    @BindView(R.id.tv_no_tickets_available)
    AppCompatTextView tvNoTicketsAvailable;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;
    private List<RowModel> rowModelList;
    private SupportTicketsAdapter mAdapter;
    private SupportTicketsAdapter.SupportTicketsListener mListener;
    private MenuItem menuFilter;
    private MenuItem searchMenu;
    /**
     * True while a later page is being fetched, so Paginate does not ask for the same page twice;
     * handleEmptyList sets it back to false after each redraw.
     */
    boolean loading = false;
    /**
     * The total number of tickets the server reports for the current filter and search; paging
     * ends once listSize is at least this value.
     */
    int count;
    /**
     * The number of rows loaded so far across all pages; it is reset to the first page's size when
     * pageNo is 1.
     */
    int listSize;
    /**
     * The next page to ask for, starting at 1; it only goes up after a page that brought rows.
     */
    int pageNo = 1;
    String query = "";
    /**
     * The index of the filter option last picked, passed to the filter dialog and read back from
     * its result.
     */
    int position = 0;
    private Paginate paginate;
    /**
     * Null until the filter dialog returns a status; while it is null the request sends status id
     * 0.
     */
    private EnumConstant.SupportTicketsStatusEnum selectedStatus;
    private EditText searchEditText;
    /**
     * Both launchers are registered as field initializers because AndroidX only allows
     * registerForActivityResult before the activity is started.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForFilterTickets = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> manageFilterTicketsResult(result));
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshSupportTickets = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> manageRefreshSupportTicketsResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_tickets);
        // The views are bound before init because setToolbar and setAdapter use toolbar and
        // rvSupportTickets.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A search submitted while this activity already exists comes in here as a new intent
        // instead of through onCreate.
        handleIntent(intent);
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        // The adapter is given this activity as its delete and history-log listener.
        mListener = this;
        setToolbar();
        // The first page loads with the loader shown; setAdapter runs when it answers, whether it
        // worked or not.
        doRequestForGetSupportTicketByUserId(true);
    }

    private void setToolbar() {
        toolbar.setTitle(getString(R.string.title_support_tickets));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * isLoaderRequired is true for user-started reloads and false for page loads from onLoadMore
     * and for the reload after a delete.
     */
    public void doRequestForGetSupportTicketByUserId(boolean isLoaderRequired) {

        String url = getString(R.string.support_ticket_by_user_id_url, userLoginDetail.data.user.user_id);
        // The page size is fixed at 20. For example, with count 45: page 1 gives listSize 20 and
        // pageNo 2, page 2 gives 40 and pageNo 3, and page 3 gives 45, so hasLoadedAllItems turns
        // true.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getSupportTicketByUserIdJson(userLoginDetail, selectedStatus != null ? selectedStatus.getId() : 0, query, pageNo, 20);
        new PostRequestWithHeader(this, userLoginDetail.token, jsonObject, url, null, isLoaderRequired, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    SupportTicketByUserIdModel supportTicketByUserIdModel = new Gson().fromJson(response, SupportTicketByUserIdModel.class);
                    if (supportTicketByUserIdModel != null && dataTypeUtil.isResponseSuccess(String.valueOf(supportTicketByUserIdModel.res))) {
                        if (supportTicketByUserIdModel.data != null) {
                            // count is taken from every good answer, so a new filter or search
                            // updates the total used to end paging.
                            count = supportTicketByUserIdModel.data.count;
                            if (supportTicketByUserIdModel.data.rows != null && !supportTicketByUserIdModel.data.rows.isEmpty()) {
                                List<RowModel> rowModels = supportTicketByUserIdModel.data.rows;

                                // Page 1 replaces the list and the row total, while later pages
                                // append to both, so each refresh must set pageNo back to 1 before
                                // calling here.
                                if (pageNo == 1) {
                                    listSize = supportTicketByUserIdModel.data.rows.size();
                                    rowModelList = rowModels;
                                } else {
                                    listSize = listSize + rowModels.size();
                                    rowModelList.addAll(rowModels);
                                }
                                // pageNo only advances when a page brought rows.
                                pageNo++;
                            } else if (pageNo == 1) {
                                // An empty first page, such as a search with no matches, leaves an
                                // empty list, which shows the no-tickets text.
                                rowModelList = new ArrayList<>();
                            } else {
                                // An empty later page ends paging instead of being asked for again.
                                count = listSize;
                            }
                        }
                    }
                }
                // The list is redrawn even when the body is null or reports failure; in that case
                // the rows already held are shown again.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                // Clears the flag and ends paging, so Paginate does not ask for the failed page
                // again and again.
                loading = false;
                count = listSize;
                dataTypeUtil.showToast(SupportTicketsActivity.this, message);
                setAdapter();
            }

            @Override
            public void onNoInternet(String message) {
                // Without a connection, paging is ended the same way as after a failure;
                // setAdapter then clears loading.
                count = listSize;
                setAdapter();
            }
        }).execute();
    }

    private void setAdapter() {
        // The adapter is made once and reused; later loads only hand it the new list.
        if (mAdapter == null) {
            mAdapter = new SupportTicketsAdapter(this, mListener, userLoginDetail);
            mAdapter.setOnItemClickListener(this);
        }
        // A null list becomes an empty one, so the adapter and handleEmptyList never see null.
        if (rowModelList == null || rowModelList.isEmpty()) {
            rowModelList = new ArrayList<>();
        }
        // The RecyclerView is set up only on the first draw, so its layout manager and adapter are
        // not replaced on each page.
        if (rvSupportTickets.getAdapter() == null) {
            rvSupportTickets.setHasFixedSize(false);
            rvSupportTickets.setLayoutManager(new LinearLayoutManager(this));
            rvSupportTickets.setAdapter(mAdapter);
            rvSupportTickets.setFocusable(false);
            rvSupportTickets.setNestedScrollingEnabled(false);
        }
        // The order matters: the adapter gets the rows first, then handleEmptyList clears loading,
        // and only then may Paginate be set up and start polling.
        mAdapter.doRefresh(rowModelList);
        handleEmptyList();
        initPaginate();
    }

    private void handleEmptyList() {
        loading = false;
        // Switches between the no-tickets text and the list, so one of them is visible at a time.
        if (rowModelList == null || rowModelList.isEmpty()) {
            tvNoTicketsAvailable.setVisibility(View.VISIBLE);
            rvSupportTickets.setVisibility(View.GONE);
        } else {
            tvNoTicketsAvailable.setVisibility(View.GONE);
            rvSupportTickets.setVisibility(View.VISIBLE);
        }
    }

    private void initPaginate() {
        if (paginate == null) {
            // Paginate is built only once, and only when more tickets exist than were loaded, so
            // if page 1 held every ticket it is not built until a later load shows more.
            if (listSize < count) {
                // Paginate asks for the next page when the user scrolls within 5 items of the end,
                // and shows a progress row from paginationProgressBarAdapter while loading.
                paginate = Paginate.with(rvSupportTickets, this).setLoadingTriggerThreshold(5).addLoadingListItem(true).setLoadingListItemCreator(new paginationProgressBarAdapter()).build();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.support_ticket_menu, menu);
        menuFilter = menu.findItem(R.id.menu_filter);
        searchMenu = menu.findItem(R.id.menu_search);
        menuFilter.setVisible(true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search action view comes from the menu item; the searchable setup sends submitted
        // queries back to this activity as ACTION_SEARCH.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            // search_src_text is the text field inside SearchView; keeping it lets the filter
            // result reuse the typed text as the query.
            searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchEditText.setTextColor(ContextCompat.getColor(SupportTicketsActivity.this, R.color.white));
            menu.findItem(R.id.menu_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {  // for back button.
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) { // On press back button of search icon.

                    // Closing the search view clears the query and reloads page 1 with no search
                    // text.
                    refreshDashboard("");

                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow first closes the in-layout search box if it is open, and
            // otherwise acts as back.
            case android.R.id.home:
                manageBackPress();
                break;
            case R.id.menu_filter:
                startTicketFilterActivity();
                break;
        }
        return true;
    }

    /**
     * A new query starts over from page 1 and clears loading, so a stale page-load flag cannot
     * block Paginate after the reload.
     */
    public void refreshDashboard(String query) {
        pageNo = 1;
        this.query = query;
        loading = false;
        doRequestForGetSupportTicketByUserId(true);
    }

    private void startTicketFilterActivity() {
        Intent intent = new Intent(this, SupportTicketFilterDialogActivity.class);
        // The last chosen filter index goes to the dialog and comes back in its result under the
        // same "position" key.
        intent.putExtra("position", position);
        activityResultLauncherForFilterTickets.launch(intent);
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // Here the local query is the text from the search intent; refreshDashboard copies it
            // into the field.
            String query = intent.getStringExtra(SearchManager.QUERY);

            refreshDashboard(query);
        }
    }

    private void manageBackPress() {
        // etSearch is a separate search box in the layout; when it is shown, back hides it, clears
        // it and brings back both menu items instead of leaving the screen.
        if (etSearch.getVisibility() == View.VISIBLE) {
            searchMenu.setVisible(true);
            etSearch.setText("");
            etSearch.setVisibility(View.GONE);
            menuFilter.setVisible(true);
            DataTypeUtil.getInstance().hideKeyboard(this);
        } else {
            onBackPressed();
        }
    }

    @OnClick(R.id.fab_add)
    void onViewClick() {
        Intent intent = new Intent(this, OpenSupportTicketActivity.class);
        activityResultLauncherForRefreshSupportTickets.launch(intent);
    }

    @Override
    public void onHistoryLogClick(View view, int position) {
        Intent intent = new Intent(this, TicketHistoryLogDialogActivity.class);
        // If the list is empty, the history screen opens with no ticket id extra.
        if (rowModelList != null && !rowModelList.isEmpty()) {
            intent.putExtra("support_ticket_id", rowModelList.get(position).supportTicketId);
        }
        startActivity(intent);
    }

    private void manageFilterTicketsResult(ActivityResult result) {
        // A cancelled filter dialog changes nothing; only RESULT_OK with data applies a new
        // filter.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                getDataFromFilterIntent(data);
            }
        }
    }

    private void manageRefreshSupportTicketsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Creating a ticket or returning from a chat with RESULT_OK reloads from page 1, so
            // the change shows at the top of the list.
            pageNo = 1;
            doRequestForGetSupportTicketByUserId(true);
        }
    }

    private void getDataFromFilterIntent(Intent data) {

        Bundle extras = data.getExtras();
        if (extras != null) {
            if (extras.containsKey("position")) {
                position = extras.getInt("position");
            }
            // The status is read back as a Serializable enum, so the dialog must put it under the
            // same "SelectedStatus" key.
            if (extras.containsKey("SelectedStatus")) {
                selectedStatus = (EnumConstant.SupportTicketsStatusEnum) extras.getSerializable("SelectedStatus");
            }
            pageNo = 1;
            // The typed search text is kept with the new filter; searchEditText is only set in
            // onCreateOptionsMenu, so the menu must have been created first.
            query = searchEditText.getText().toString().trim();
            doRequestForGetSupportTicketByUserId(true);
        }
    }

    @Override
    public void onDeleteClick(View view, final int position) {
        // The delete only runs after the user confirms; the negative choice does nothing.
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForDeleteSupportTicket(position);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_are_you_sure_you_want_to_delete_this_support_ticket), getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void doRequestForDeleteSupportTicket(int position) {
        // The ticket id is read from rowModelList at the tapped position when the delete is sent,
        // not when the dialog opened.
        String url = getString(R.string.delete_support_ticket_url, rowModelList.get(position).supportTicketId);
        new DeleteRequestWithHeader(this, userLoginDetail.token, new JSONObject(), url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A good delete reloads page 1 without the loader; the server's message is
                        // shown whether or not the delete succeeded.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            pageNo = 1;
                            loading = false;
                            doRequestForGetSupportTicketByUserId(false);
                        }
                        dataTypeUtil.showToast(SupportTicketsActivity.this, String.valueOf(jsonObject.get("msg")));
                    } catch (JSONException e) {
                        // A body that is not valid JSON or has no res or msg key is only logged,
                        // and no toast is shown.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                dataTypeUtil.showToast(SupportTicketsActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // internetCheck with true is used as a gate, so the chat screen only opens when a
        // connection is reported.
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            Intent intent = new Intent(this, SupportTicketsChatActivity.class);
            // The whole row is passed to the chat screen, which gets the ticket details without
            // another request.
            intent.putExtra("SupportTicket", rowModelList.get(position));
            activityResultLauncherForRefreshSupportTickets.launch(intent);
        }
    }

    @Override
    public void onLoadMore() {
        // Setting loading first makes isLoading return true until the response's setAdapter clears
        // it, so Paginate does not ask again meanwhile.
        loading = true;
        doRequestForGetSupportTicketByUserId(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Also true when count is 0 or when a failure has set count to listSize, which ends
        // paging.
        return listSize >= count;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases both launchers' callbacks when the activity is destroyed.
        activityResultLauncherForFilterTickets.unregister();
        activityResultLauncherForRefreshSupportTickets.unregister();
    }
}

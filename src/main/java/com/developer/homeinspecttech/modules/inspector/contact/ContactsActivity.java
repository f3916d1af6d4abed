/*
 * Shows the company's contacts in a paged, searchable list and lets the user call, text or email a
 * contact. Each page is fetched by doRequestForGetContactsByPage using the shared pageNo and query
 * fields. A successful response replaces the list on page 1 or appends to it otherwise, then
 * advances pageNo, and every response that matches the current request goes through setAdapter,
 * which refreshes the empty-state view, the adapter and the paginator. The paginator asks for more
 * through onLoadMore while isLoading is false and hasLoadedAllItems reports listSize below count.
 * Submitting a search or collapsing the search view calls refreshDashboard, which restarts at page
 * 1 with the new query, and the row buttons in ContactsAdapter report a position back through
 * onCall, onMsg and onEmail, which read the same mData list.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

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
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactsActivity extends BaseAppCompatActivity implements Paginate.Callbacks,
        ContactsAdapter.ContactsActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_chat_history)
    RecyclerView rvChatHistory;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    /**
     * Total number of contacts the server reported in the last response; it is compared against
     * listSize to decide whether more pages remain.
     */
    int count;
    /**
     * Running number of contacts received for the current query: set to the first page's size on
     * page 1 and increased by each later page's size.
     */
    int listSize;
    private MenuItem searchMenu;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    /**
     * Current search text sent with every page request; the empty string means no filter, and only
     * refreshDashboard replaces it.
     */
    String query = "";

    private UserLoginDetail userLoginDetail;
    private DataTypeUtil dataTypeUtil;
    /**
     * Rows shown by the adapter; this same list object is handed to ContactsAdapter.doRefresh, so
     * pages appended here appear on the next refresh.
     */
    private List<ContactModel> mData;
    private ContactsAdapter mAdapter;
    private Paginate paginate;
    /**
     * Set while a load-more request is in flight, so the paginator does not ask again. It is
     * cleared whenever setAdapter runs or a request fails.
     */
    boolean loading = false;
    /**
     * Next page to request, starting at 1; it moves forward only after a successful response and
     * goes back to 1 in refreshDashboard.
     */
    int pageNo = 1;
    private ContactsAdapter.ContactsActionListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.menu_contacts));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        mListener = this;

        tvMsgNoData.setText(getString(R.string.text_no_contacts_found));

        // The first page shows the loader; later pages come from onLoadMore without it.
        doRequestForGetContactsByPage(true);
    }

    /**
     * Posts a request for page pageNo with the current query to the company's contacts URL, using
     * the stored login token; isLoaderRequired is passed to both loader flags of
     * PostRequestWithHeader.
     */
    private void doRequestForGetContactsByPage(boolean isLoaderRequired) {
        String url = getString(R.string.get_contacts_by_page_url, userLoginDetail.data.company.company_id);
        JSONObject jsonObject = new HttpRequestHandler().getContactsByPageJSON(pageNo, query);
        // Page and query are captured at send time so the callback can compare them with the state
        // when the response arrives. For example, if a search resets pageNo to 1 while a page 3
        // request is pending, that response sees requestPage 3 against pageNo 1.
        final int requestPage = pageNo;
        final String requestQuery = query;
        PostRequestWithHeader postRequest = new PostRequestWithHeader(this, this.userLoginDetail.token,
                jsonObject, url, null, isLoaderRequired, isLoaderRequired, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                // A response for a page or query that is no longer current is dropped.
                if (requestPage != pageNo || !TextUtils.equals(requestQuery, query)) {
                    return;
                }
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // count is read before the success check, so it is updated even when res
                        // reports failure.
                        count = (int) jsonObject.get("count");
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            List<ContactModel> mData = new Gson().fromJson(String.valueOf(jsonObject.get("data")),
                                    new TypeToken<List<ContactModel>>() {
                                    }.getType());
                            // Page 1 replaces the list and later pages append to it. With a count
                            // of 45 and pages of 20, listSize goes 20, 40, 45 and pageNo ends at
                            // 4, after which hasLoadedAllItems returns true.
                            if (pageNo == 1) {
                                listSize = mData.size();
                                ContactsActivity.this.mData = mData;
                            } else {
                                listSize += mData.size();
                                ContactsActivity.this.mData.addAll(mData);
                            }
                            // Because pageNo moves only on a success response, an error response
                            // leaves the same page to be asked for on the next load.
                            pageNo += 1;

                        } else {
                            dataTypeUtil.showToast(ContactsActivity.this, String.valueOf(jsonObject.get("msg")));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs even when the result is null, fails to parse or reports an error; through
                // handleEmptyList it also clears the loading flag.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMsg) {
                // Clearing the flag lets the paginator try again; mData and pageNo are left
                // unchanged.
                loading = false;
                dataTypeUtil.showToast(ContactsActivity.this, errorMsg);
            }

            @Override
            public void onNoInternet(String message) {
                loading = false;

            }
        });

        postRequest.execute();

    }

    /**
     * Updates the empty-state view from mData as it stands, creates the adapter and configures the
     * RecyclerView only the first time, then pushes the current list. A null or empty mData is
     * replaced by a new empty list, so the adapter never receives null.
     */
    private void setAdapter() {
        handleEmptyList();
        if (mAdapter == null)
            mAdapter = new ContactsAdapter(this, mListener);

        if (mData == null || mData.isEmpty()) {
            mData = new ArrayList<>();
        }

        if (rvChatHistory.getAdapter() == null) {
            rvChatHistory.setHasFixedSize(false);
            rvChatHistory.setLayoutManager(new LinearLayoutManager(this));
            rvChatHistory.setAdapter(mAdapter);
            rvChatHistory.setFocusable(false);
            rvChatHistory.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(mData);

        // Called after every refresh, but the paginator is built at most once.
        initPaginate();
    }


    /**
     * Builds the Paginate helper the first time fewer contacts have arrived than count, so a first
     * page that already holds them all never attaches one. It triggers onLoadMore when the user
     * scrolls within 5 items of the end and shows a loading row made by
     * paginationProgressBarAdapter.
     */
    private void initPaginate() {
        if (paginate == null && (listSize < count)) {
            paginate = Paginate.with(rvChatHistory, this)
                    .setLoadingTriggerThreshold(5)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter()).build();
        }
    }

    /**
     * Shows the no-data message instead of the list when mData is null or empty. It also clears
     * loading, which is how each completed response ends the in-flight state.
     */
    public void handleEmptyList() {
        loading = false;
        if (mData == null || mData.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvChatHistory.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvChatHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view_menu, menu);
        // The shared menu's refresh item is hidden here, so only search shows.
        menu.findItem(R.id.menu_refresh).setVisible(false);
        searchMenu = menu.findItem(R.id.menu_search).setVisible(true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        if (null != searchManager) {
            // Links the search view to this activity's searchable configuration; a submitted query
            // is sent as an ACTION_SEARCH intent, which handleIntent processes when it reaches
            // onNewIntent.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));

            menu.findItem(R.id.menu_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Closing the search clears the filter and reloads from page 1.
                    refreshDashboard("");
                    return true;
                }
            });

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                manageBackPress();
                return true;
            case R.id.menu_search:
                // Consumed here; typing and submitting are handled by the search action view.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * While the inline search field is visible, the up button clears and hides it and restores the
     * search item instead of leaving the screen.
     */
    private void manageBackPress() {
        if (etSearch.getVisibility() == View.VISIBLE) {
            searchMenu.setVisible(true);
            etSearch.setText("");
            etSearch.setVisibility(View.GONE);
            DataTypeUtil.getInstance().hideKeyboard(ContactsActivity.this);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onLoadMore() {
        // Set before sending, so isLoading reports true until setAdapter or a failure callback
        // clears it.
        loading = true;
        doRequestForGetContactsByPage(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return listSize >= count;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // The query is trimmed, so leading or trailing spaces do not change the request.
            String query = intent.getStringExtra(SearchManager.QUERY).trim();
            refreshDashboard(query);
        }

    }

    /**
     * Restarts from page 1 with the given query. Rows from the previous query stay in mData until
     * the new page 1 response replaces them, and an older response still in flight is dropped by
     * the check in the callback.
     */
    public void refreshDashboard(String query) {
        pageNo = 1;
        this.query = query;
        loading = false;
        doRequestForGetContactsByPage(true);
    }

    @Override
    public void onCall(int position) {
        // position comes from the tapped row and indexes the same mData the adapter shows.
        String contactNo = dataTypeUtil.getMobileNumber(mData.get(position));
        if (contactNo != null && !contactNo.isEmpty()) {
            dataTypeUtil.callIntent(this, contactNo);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_call));
        }
    }

    @Override
    public void onMsg(int position) {
        String contactNo = dataTypeUtil.getMobileNumber(mData.get(position));
        if (contactNo != null && !contactNo.isEmpty()) {
            dataTypeUtil.msgIntent(this, "", contactNo);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_text));
        }
    }

    @Override
    public void onEmail(int position) {
        ContactModel contactModel = mData.get(position);
        // The primary email is preferred; the secondary one is used only when the primary is null
        // or empty, and the contact's full name is sent along with the address.
        if (contactModel != null && contactModel.email_address != null && !contactModel.email_address.isEmpty()) {
            dataTypeUtil.emailIntent(this, dataTypeUtil.concatName(contactModel.first_name,
                    contactModel.last_name), contactModel.email_address);
        } else if (contactModel != null && contactModel.secondary_email_address != null && !contactModel
                .secondary_email_address.isEmpty()) {
            dataTypeUtil.emailIntent(this, dataTypeUtil.concatName(contactModel.first_name, contactModel.last_name),
                    contactModel.secondary_email_address);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_mail));
        }
    }
}

/*
 * Shows a searchable, paged list of users that can be added as chat contacts, fetched through the
 * socket API and drawn by AddChatContactAdapter. Each getAllUser response replaces or extends
 * mData, advances pageNo and calls setAdapter, which refreshes the adapter and attaches Paginate
 * while rows remain, so scrolling calls onLoadMore for the next page. A submitted toolbar search
 * restarts from page 1 with a server query, while typing in etSearch filters only the loaded rows.
 * Online-status broadcasts mark rows online, and an OK result from a picked conversation also
 * closes this screen.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.app.Activity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.model.chat.OnlineUserModel;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.networkcall.socket.SocketAPIResponseListener;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import java8.util.stream.StreamSupport;

/**
 * Plays three callback roles: it receives row clicks from the adapter, empty-filter reports
 * through AddChatContactActionListener, and Paginate's page-loading callbacks.
 */
public class AddChatContactActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener
        , AddChatContactAdapter.AddChatContactActionListener, Paginate.Callbacks {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.rv_chat_history)
    RecyclerView rvChatHistory;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    /**
     * Rows loaded so far across all pages. A page-1 or null-data response replaces it, and later
     * pages append to it. The adapter holds this same list, so appended rows and is_online changes
     * reach it.
     */
    List<ChatModel.Data> mData;
    /**
     * Text field inside the toolbar SearchView. It is set only when the SearchManager service is
     * available.
     */
    EditText searchEditText;
    /**
     * Set while a page requested by onLoadMore is pending, so Paginate (through isLoading) does
     * not trigger another request. Each response to getAllUser clears it.
     */
    boolean loading = false;
    /**
     * Next page to request. It advances only after a page with data arrives, refreshDashboard
     * resets it to 1, and getAllUser compares it to drop stale replies.
     */
    int pageNo = 1;
    /**
     * count is the server's total for the current query, and listSize is how many rows have
     * arrived. If each page brought 20 rows and count were 45, listSize would go 20, 40, 45, and
     * then hasLoadedAllItems stops further loading.
     */
    int count, listSize;
    private SocketAPI socketAPI;
    private Paginate paginate;
    private AddChatContactAdapter mAdapter;
    /**
     * Set to this activity and handed to the adapter, so filter results come back through
     * onFilter.
     */
    private AddChatContactAdapter.AddChatContactActionListener mListener;
    /**
     * Search text sent with every page request. An empty string asks for the unfiltered list.
     */
    private String query = "";
    private MenuItem searchMenu;
    /**
     * Work is posted to the UI thread because setOnlineUserStatus edits mData and redraws views.
     * The receiver is registered in onResume and removed in onPause.
     */
    private final BroadcastReceiver userOnlineStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setOnlineUserStatus(intent);
                }
            });
        }
    };
    /**
     * Declared as a field so the launcher is registered before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> activityResultForAddChatContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        manageActivityResultForAddChatConversation(result);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        // Binding must happen before init, which uses the bound toolbar and no-data text view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_add_contact));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_chat_contact_found));
        mListener = this;
        socketAPI = SocketAPI.getInstance();
        mData = new ArrayList<>();
        // Requests page 1 with an empty query. Nothing is shown until its response calls
        // setAdapter.
        getAllUser();
    }

    public void setAdapter() {
        // A null or empty list shows the no-data message in place of the list.
        handleEmptyList(mData == null || mData.isEmpty());
        // The adapter is created once and reused on every refresh.
        if (mAdapter == null) {
            mAdapter = new AddChatContactAdapter(this, mListener);
            mAdapter.setOnItemClickListener(this);
        }
        // The RecyclerView is configured only on the first call. Later calls only hand over new
        // data.
        if (rvChatHistory.getAdapter() == null) {
            rvChatHistory.setHasFixedSize(false);
            rvChatHistory.setLayoutManager(new LinearLayoutManager(this));
            rvChatHistory.setAdapter(mAdapter);
            rvChatHistory.setFocusable(false);
            rvChatHistory.setNestedScrollingEnabled(false);
        }
        // doRefresh also resets the adapter's filtered view to the full list, so any text typed in
        // etSearch stops applying after a reload.
        mAdapter.doRefresh(mData);
        initPaginate();
    }

    /*Set up pagination while more users remain to be loaded */
    private void initPaginate() {
        // Paginate is built at most once, and only if the first result left rows unloaded. For
        // example, count 3 with listSize 3 never attaches it. It triggers loading within five
        // items of the end.
        if (paginate == null && listSize < count) {
            paginate = Paginate
                    .with(rvChatHistory, this)
                    .setLoadingTriggerThreshold(5)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    /*Handle no data view based on receive data */
    public void handleEmptyList(boolean isShow) {
        if (isShow) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvChatHistory.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvChatHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerUserStatusReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterUserStatusReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityResultForAddChatContact.unregister();
        unregisterUserStatusReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_view_menu, menu);
        menu.findItem(R.id.menu_refresh).setVisible(false);
        searchMenu = menu.findItem(R.id.menu_search).setVisible(true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Setting the searchable info makes submitted queries return as an ACTION_SEARCH intent,
        // which handleIntent handles.
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchEditText = searchView.findViewById(R.id.search_src_text);
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));
            menu.findItem(R.id.menu_search).setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Closing the search view clears the server query and reloads from page 1.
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
                // The click is consumed here, and the SearchView action view handles expansion
                // itself.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void manageBackPress() {
        // While etSearch is shown, up closes it instead of leaving. Clearing its text re-runs the
        // local filter with an empty string, which restores all loaded rows.
        if (etSearch.getVisibility() == View.VISIBLE) {
            searchMenu.setVisible(true);
            etSearch.setText("");
            etSearch.setVisibility(View.GONE);
            DataTypeUtil.getInstance().hideKeyboard(this);
        } else {
            onBackPressed();
        }
    }

    /*Get all user for add new contact*/
    private void getAllUser() {
        // Captures the page and query at request time so the reply can be matched against the
        // current state.
        final int requestedPage = pageNo;
        final String requestedQuery = query;
        socketAPI.getAllUser(pageNo, AppConstant.HI_ChatContactRecordLimit, query, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {
                runOnUiThread(() -> {
                    // A response for an earlier page or query is ignored.
                    if (requestedPage != pageNo || !requestedQuery.equals(query)) {
                        // For example, if refreshDashboard resets pageNo to 1 while page 3 is
                        // pending, the page-3 reply carries requestedPage 3 and stops here.
                        return;
                    }
                    // Clearing loading lets Paginate ask for the next page.
                    loading = false;
                    try {
                        JSONObject list = (JSONObject) args[0];
                        // count is read before data, so hasLoadedAllItems uses this query's total
                        // even when data is null.
                        count = list.getInt("count");
                        // Null data means no results. The list is emptied and pageNo does not
                        // advance.
                        if (!JSONObject.NULL.equals(list.get("data"))) {
                            List<ChatModel.Data> userList = new Gson().fromJson(list.get("data").toString(),
                                    new TypeToken<List<ChatModel.Data>>() {
                                    }.getType());
                            // Page 1 replaces the list and resets listSize, and later pages add to
                            // both.
                            if (pageNo == 1) {
                                listSize = userList.size();
                                mData = userList;
                            } else {
                                listSize += userList.size();
                                mData.addAll(userList);
                            }
                            // pageNo moves only after rows arrive, so a failed or empty page is
                            // requested again next time.
                            pageNo++;
                        } else {
                            mData = new ArrayList<>();
                        }
                        setAdapter();
                    } catch (JSONException e) {
                        // Malformed JSON still redraws the view with whatever mData already holds.
                        e.printStackTrace();
                        setAdapter();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(() -> {
                    // Clearing loading lets Paginate retry, and the view is redrawn with the rows
                    // already held.
                    loading = false;
                    setAdapter();
                });
            }

            @Override
            public void onNoInternet(String msg) {
                // Handled the same way as a failure.
                loading = false;
                setAdapter();
            }
        });
    }

    private void manageActivityResultForAddChatConversation(ActivityResult result) {
        // Only an OK result from the conversation screen closes this screen as well. Any other
        // result leaves the list open.
        if (result.getResultCode() == Activity.RESULT_OK) {
            DataTypeUtil.getInstance().setIntentForResult(this);
            finish();
        }
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void searchInspection(CharSequence charSequence, int i, int i1, int i2) {
        // Filters only the rows already loaded, with no server request. The adapter reports an
        // empty result back through onFilter.
        if (mAdapter != null) {
            mAdapter.getFilter().filter(charSequence.toString().trim());
        }
    }

    @Override
    public void onFilter(boolean isShow) {
        // Toggles the no-data message for the filtered result.
        handleEmptyList(isShow);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Opens the conversation only when ConnectionDetector reports a connection. Position i
        // indexes the adapter's filtered list, the same list the clicked row was drawn from.
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            Intent intent = new Intent(this, ChatConversationActivity.class);
            intent.putExtra("ChatContactDetails", mAdapter.getSelectedAddChatContact(i));
            activityResultForAddChatContact.launch(intent);
        }
    }

    /**
     * Register receiver for online user status
     */
    private void registerUserStatusReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(userOnlineStatusReceiver, new IntentFilter("online_user_status"));
    }

    /**
     * Unregister receiver for online user status
     */
    private void unregisterUserStatusReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userOnlineStatusReceiver);
    }

    /**
     * To set online user status to adapter
     */
    private void setOnlineUserStatus(final Intent intent) {
        // Starts empty, so an intent without the extra leaves every flag unchanged but still
        // redraws the list.
        List<OnlineUserModel.Data> onlineUserList = new ArrayList<>();
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("OnlineUserDetails")) {
            onlineUserList = (List<OnlineUserModel.Data>) extras.getSerializable("OnlineUserDetails");
        }
        if (onlineUserList != null && !onlineUserList.isEmpty()) {
            // A loaded row is marked online exactly when its to_user_id equals the user_id of some
            // entry in the broadcast list. Every other row is marked offline.
            for (ChatModel.Data model : mData) {
                if (StreamSupport.stream(onlineUserList).filter(e -> e.user_id == model.to_user_id).findFirst().isPresent()) {
                    model.is_online = 1;
                } else {
                    model.is_online = 0;
                }
            }
        }
        setAdapter();
    }

    @Override
    public void onLoadMore() {
        // Paginate calls this near the end of the list. Setting loading first keeps isLoading true
        // until the reply arrives.
        loading = true;
        getAllUser();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // With count 0 and listSize 0 this is already true, so no further page is requested.
        return listSize >= count;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Only search submissions are handled, and the query is trimmed before it becomes the
        // server query.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            refreshDashboard(query.trim());
        }
    }

    public void refreshDashboard(String search) {
        // Starts a fresh search from page 1 and clears loading so a pending request does not block
        // it. Older replies are dropped by the match check in getAllUser, and listSize resets when
        // the page-1 reply arrives.
        pageNo = 1;
        query = search;
        loading = false;
        getAllUser();
    }
}

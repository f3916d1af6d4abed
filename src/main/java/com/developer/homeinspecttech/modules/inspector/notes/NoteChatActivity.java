/*
 * Lets the user read and add comments on one note, shown as a paged chat list. The note arrives as
 * a serializable extra: its note_id builds the list and add-comment URLs, and its inspection id is
 * sent with new comments. doRequestForGetNoteComment fetches one page at a time, replacing the
 * list when pageNo is 1 and appending otherwise. Paginate asks for later pages through onLoadMore,
 * isLoading and hasLoadedAllItems. A submitted search, a closed search view or a successful send
 * restarts at page 1, and query, pageNo, listSize, count and loading are shared by all these
 * paths.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.note.NoteChatModel;
import com.developer.homeinspecttech.model.note.NotesModel;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Note chat screen
 */
public class NoteChatActivity extends BaseAppCompatActivity implements Paginate.Callbacks {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_msg)
    AppCompatEditText etMsg;
    @BindView(R.id.rv_conversation)
    RecyclerView rvConversation;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    private NotesModel.Data note;
    private NoteChatAdapter mAdapter;
    private MenuItem searchMenu;
    private EditText searchEditText;
    private List<NoteChatModel.Data.Rows> noteCommentList;
    private UserLoginDetail userLoginDetail;
    private DataTypeUtil dataTypeUtil;
    /**
     * Search text sent with every page request. It starts empty and is replaced only by
     * refreshDashboard.
     */
    private String query = "";
    /**
     * The 1-based page to fetch next. A successful page n leaves it at n+1, and refreshDashboard
     * or a successful send set it back to 1.
     */
    private int pageNo = 1;
    /**
     * True only while onLoadMore's request is in flight. handleEmptyList clears it on success,
     * failure and no network alike.
     */
    private boolean loading = false;
    private int count;
    /**
     * Running total of rows received since page 1. For example, pages of 20 and 20 give 40, and
     * with count 45 one more page is still expected.
     */
    private int listSize;
    private Paginate paginate;
    /**
     * Stays 0 when the note or its inspection is missing, and is sent as is with each new comment.
     */
    private long inspection_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_chat);

        ButterKnife.bind(this);

        init();
    }

    /**
     * Here we are initializing variable
     */
    private void init() {
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();

        // Must run before setToolbar and the first request, because both read note.
        getDataFromIntent();

        setToolbar();

        doRequestForGetNoteComment(true);
    }

    /**
     * Here we are getting data from intent
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("notes")) {
            note = (NotesModel.Data) bundle.getSerializable("notes");
            if (note != null && note.note_inspection != null) {
                inspection_id = note.note_inspection.inspection_id;
            }
        }
    }

    /**
     * Here we are setting up toolbar
     */
    private void setToolbar() {
        toolbar.setTitle(getTicketTitle());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Here we are returning note title from object
     *
     * @return returning note title
     */
    private String getTicketTitle() {
        String title = "";
        if (note != null && note.title != null && !note.title.isEmpty()) {
            title = note.title;
        }
        return title;
    }

    /**
     * Here we are calling API for getting conversation list
     */
    private void doRequestForGetNoteComment(boolean shouldShowLoader) {
        // note.note_id is formatted into the URL, so getDataFromIntent must have set note.
        String url = getString(R.string.get_note_comment, note.note_id);

        // The body carries the current pageNo and query, so callers set both before calling.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getNoteCommentJSON(pageNo, query);

        new PostRequestWithHeader(this, userLoginDetail.token, jsonObject, url, null, shouldShowLoader, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                NoteChatModel noteChatModel = new Gson().fromJson(response, NoteChatModel.class);
                // A response failing this check leaves the list, the counters and pageNo
                // unchanged.
                if (noteChatModel != null && dataTypeUtil.isResponseSuccess(String.valueOf(noteChatModel.res))) {
                    if (noteChatModel.data != null && noteChatModel.data.rows != null) {
                        count = noteChatModel.data.count;
                        // Page 1 replaces the list, dropping rows from an earlier query, and later
                        // pages append. For example, with listSize 20 and pageNo 2, a page of 20
                        // rows makes listSize 40, the list holds 40 rows and pageNo becomes 3.
                        if (pageNo == 1) {
                            listSize = noteChatModel.data.rows.size();
                            noteCommentList = noteChatModel.data.rows;
                        } else {
                            listSize = listSize + noteChatModel.data.rows.size();
                            noteCommentList.addAll(noteChatModel.data.rows);
                        }
                        // pageNo advances only when rows came back, so otherwise the same page is
                        // requested again.
                        pageNo++;
                    }
                }
                // setAdapter runs on success. On failure or with no network while a further page
                // is loading, only the loading state ends, so Paginate does not trigger again at
                // once but can on the next scroll.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int RequestCode, String msg) {
                dataTypeUtil.showToast(NoteChatActivity.this, msg);
                // On the first load or after a search, setAdapter still runs so the list and empty
                // message get set up even without data.
                if (loading)
                    handleEmptyList();
                else
                    setAdapter();
            }

            @Override
            public void onNoInternet(String netErrorText) {
                if (loading)
                    handleEmptyList();
                else
                    setAdapter();
            }
        }).execute();
    }

    /**
     * Here we are setting adapter
     */
    private void setAdapter() {
        // Runs first so loading is false and the empty message or the list is shown before the
        // data refresh.
        handleEmptyList();

        if (mAdapter == null)
            mAdapter = new NoteChatAdapter(this);

        if (noteCommentList == null || noteCommentList.isEmpty())
            noteCommentList = new ArrayList<>();

        // The layout manager and adapter are attached once. Later calls only hand over the new
        // data.
        if (rvConversation.getAdapter() == null) {
            rvConversation.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // stackFromEnd anchors the rows to the bottom of the RecyclerView, as in a chat.
            linearLayoutManager.setStackFromEnd(true);
            rvConversation.setLayoutManager(linearLayoutManager);
            rvConversation.setAdapter(mAdapter);
            rvConversation.setFocusable(false);
            rvConversation.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(noteCommentList);

        // Every refresh jumps to the last row, including one after a further page was appended.
        rvConversation.scrollToPosition(noteCommentList.size() - 1);

        initPaginate();
    }

    /**
     * Here we are handling empty list
     */
    private void handleEmptyList() {
        loading = false;
        if (noteCommentList == null || noteCommentList.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvConversation.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvConversation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Here we are making recyclerview pagination
     */
    private void initPaginate() {
        // Paginate is built at most once, and only when more rows exist than were received. For
        // example, count 45 with listSize 20 builds it, while count 12 with listSize 12 never
        // does, so no load-more row appears.
        if (paginate == null && listSize < count) {
            // onLoadMore is triggered once scrolling comes within 5 items of the list end, and a
            // progress row from paginationProgressBarAdapter is added while hasLoadedAllItems is
            // false.
            paginate = Paginate.with(rvConversation, this)
                    .setLoadingTriggerThreshold(5)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.support_ticket_menu, menu);
        // This menu's filter item is hidden on this screen, leaving only search.
        menu.findItem(R.id.menu_filter).setVisible(false);

        searchMenu = menu.findItem(R.id.menu_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search)
                .getActionView();

        if (searchManager != null) {
            // A submitted query is sent as an ACTION_SEARCH intent to the searchable activity.
            // When that is this one, onNewIntent picks it up.
            searchView.setSearchableInfo(searchManager
                    .getSearchableInfo(getComponentName()));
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
                    // Closing the search view reloads page 1 with an empty query, which drops the
                    // filter.
                    refreshDashboard("");
                    return true;
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                manageBackPress();
            }
            break;
        }
        return true;
    }

    /**
     * Here we are managing back press
     */
    private void manageBackPress() {
        // While the inline search field is showing, Up hides and empties it and restores the
        // search item instead of leaving the screen.
        if (etSearch.getVisibility() == View.VISIBLE) {
            searchMenu.setVisible(true);
            etSearch.setText("");
            etSearch.setVisibility(View.GONE);
            DataTypeUtil.getInstance().hideKeyboard(this);
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Here we are handling Intent
     *
     * @param intent this is intent
     */
    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            refreshDashboard(query);
        }
    }

    /**
     * Here we are reloading the list for the given search
     *
     * @param query this is for searching purpose
     */
    private void refreshDashboard(String query) {
        // Resetting pageNo makes the next response replace the list instead of appending to it.
        pageNo = 1;
        this.query = query;

        loading = false;

        doRequestForGetNoteComment(true);
    }

    /**
     * here we are clearing search text
     */
    private void clearSearchText() {
        if (searchEditText != null)
            searchEditText.setText("");
    }

    @OnClick(R.id.iv_send)
    void onSendClick() {
        etMsg.clearFocus();
        if (isValid()) {
            doRequestForAddComment();
        }
    }

    private void doRequestForAddComment() {
        String url = getString(R.string.add_note_comment, note.note_id);

        String msg = etMsg.getText().toString().trim();
        JSONObject jsonObject = HttpRequestHandler.getInstance().getAddNoteCommentsJSON(msg, userLoginDetail, inspection_id);

        new PostRequestWithHeader(this, userLoginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject res = new JSONObject(response);
                        // After a successful add, the conversation reloads from page 1 without the
                        // loader so the new comment appears, and the field is emptied. The
                        // server's msg is shown as a toast whatever res says.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(res.get("res")))) {
                            pageNo = 1;
                            loading = false;
                            doRequestForGetNoteComment(false);
                            etMsg.setText("");
                        }
                        dataTypeUtil.showToast(NoteChatActivity.this, String.valueOf(res.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int RequestCode, String msg) {
                dataTypeUtil.showToast(NoteChatActivity.this, msg);
            }

            @Override
            public void onNoInternet(String netErrorText) {

            }
        }).execute();
    }

    /**
     * Here we are validating form data
     *
     * @return check form is valid or not
     */
    private boolean isValid() {
        int msgId = R.string.err_msg_please_enter_comment;

        // A true result is treated as an empty field: a toast asks for a comment and focus returns
        // to the field.
        if (ValidationUtil.validateEmptyEditText(etMsg)) {
            dataTypeUtil.showToast(this, getString(msgId));
            ValidationUtil.requestFocus(this, etMsg);
            return false;
        }

        return true;
    }

    @Override
    public void onLoadMore() {
        // Set before the request so Paginate does not call onLoadMore again while this page is in
        // flight.
        loading = true;
        doRequestForGetNoteComment(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // For example, with count 45 and listSize 40 this returns false and Paginate may load
        // again. After 5 more rows, 45 >= 45 returns true and loading stops.
        return (listSize >= count);
    }
}

/*
 * Shows the logged-in user's notes as a paged list, fetched from the server and displayed in a
 * RecyclerView through NotesAdapter. init sends the first request. A response that holds notes
 * either replaces the list (page 1) or extends it, and moves pageNo on; every response then goes
 * to setAdapter, which switches between the list and the empty text, refreshes the adapter and
 * sets up Paginate while more notes remain. Paginate calls onLoadMore as the user scrolls near the
 * end, and the loading, listSize and count fields decide whether another page is fetched. An OK
 * result from AddNoteActivity reloads from page 1, and tapping a row opens NoteChatActivity.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.note.NotesModel;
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

public class NotesActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, Paginate.Callbacks {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_support_tickets)
    RecyclerView rvNotes;
    @BindView(R.id.tv_no_tickets_available)
    AppCompatTextView tvNoNotesAvailable;
    @BindView(R.id.btn_open_support_ticket)
    AppCompatButton btnOpenSupportTicket;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;
    private NotesModel notesModel;
    private List<NotesModel.Data> notesList;
    private NotesAdapter mAdapter;
    /**
     * Set to true in onLoadMore and back to false in handleEmptyList, so Paginate sees isLoading
     * as true while a page request is in flight and does not start another.
     */
    boolean loading = false;
    /**
     * pageNo is the next page to ask for and starts at 1; count is the total reported by the last
     * response; listSize is how many notes are loaded so far. For example, with count 25 and pages
     * of 10, listSize goes 10, 20, 25, and the third page makes hasLoadedAllItems true.
     */
    int pageNo = 1, count, listSize;
    private Paginate paginate;
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddNote;

    public NotesActivity() {
        // registerForActivityResult has to be called before the activity is started, which is why
        // the launcher is created in the constructor and not in onCreate.
        activityResultLauncherForAddNote = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> manageAddNoteResult(result));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_tickets);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        btnOpenSupportTicket.setText(R.string.text_add_new_note);
        tvNoNotesAvailable.setText(R.string.text_no_notes_found);
        setToolbar();
        doRequestForGetNotes(true);
    }

    private void setToolbar() {
        toolbar.setTitle(getString(R.string.menu_notes));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Requests the current page of notes
     *
     * @param isLoaderRequired loader status
     */
    private void doRequestForGetNotes(boolean isLoaderRequired) {
        // The URL is filled from a string resource with the company and user ids, and the body
        // carries the current pageNo, so the page fetched depends on pageNo at the moment of the
        // call.
        final String URL = getString(R.string.get_notes, Long.valueOf(userLoginDetail.data.company.company_id),
                Long.valueOf(userLoginDetail.data.user.user_id));
        JSONObject jsonObject = HttpRequestHandler.getInstance().getNotesJSON(pageNo,
                "", userLoginDetail.data.role.role_id);
        ResponseListener responseListener = new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    notesModel = new Gson().fromJson(response, NotesModel.class);
                    if (notesModel != null) {
                        count = notesModel.count;
                        if (notesModel.data != null && !notesModel.data.isEmpty()) {
                            List<NotesModel.Data> data = notesModel.data;
                            // Page 1 replaces the whole list, which covers both the first load and
                            // the reload after a note is added. Later pages are appended, and
                            // listSize keeps the running total that hasLoadedAllItems compares
                            // against count.
                            if (pageNo == 1) {
                                listSize = data.size();
                                notesList = data;
                            } else {
                                listSize = listSize + data.size();
                                notesList.addAll(data);
                            }
                            // pageNo advances only when the response held notes, so an empty page
                            // is asked for again on the next load.
                            pageNo++;
                        }
                    }
                }
                // Runs even when the response is null or holds no notes, so the empty text is
                // still shown.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(NotesActivity.this, msg);
                // When a load-more request fails, only the flag and the visibility are reset and
                // the loaded list is kept; on a first load the failure goes through setAdapter so
                // the empty state is drawn.
                if (loading) {
                    handleEmptyList();
                } else {
                    setAdapter();
                }
            }

            @Override
            public void onNoInternet(String msg) {
                if (loading) {
                    handleEmptyList();
                } else {
                    setAdapter();
                }
            }
        };
        // isLoaderRequired is true for the first load and for the reload after adding a note, and
        // false for load-more, where Paginate's list item shows the progress.
        new PostRequestWithHeader(this, userLoginDetail.token, jsonObject, URL, null, isLoaderRequired, true, responseListener).execute();
    }

    private void setAdapter() {
        // Runs before the null list is replaced below, so visibility reflects what was actually
        // loaded, and it clears loading.
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new NotesAdapter(this);
            mAdapter.setOnItemClickListener(this);
        }
        // Ensures the adapter never receives null, since its getItemCount reads the list's size.
        if (notesList == null || notesList.isEmpty()) {
            notesList = new ArrayList<>();
        }
        // The RecyclerView is configured only the first time; later calls only refresh the data.
        if (rvNotes.getAdapter() == null) {
            rvNotes.setHasFixedSize(false);
            rvNotes.setLayoutManager(new LinearLayoutManager(this));
            rvNotes.setAdapter(mAdapter);
            rvNotes.setFocusable(false);
            rvNotes.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(notesList);
        initPaginate();
    }

    private void handleEmptyList() {
        loading = false;
        if (notesList != null && !notesList.isEmpty()) {
            tvNoNotesAvailable.setVisibility(View.GONE);
            rvNotes.setVisibility(View.VISIBLE);
        } else {
            tvNoNotesAvailable.setVisibility(View.VISIBLE);
            rvNotes.setVisibility(View.GONE);
        }
    }

    private void initPaginate() {
        // Paginate is built at most once, and only while fewer notes are loaded than count; with a
        // threshold of 5 it asks for more when the user is within 5 items of the end.
        if (paginate == null && listSize < count) {
            paginate = Paginate.with(rvNotes, this)
                    .setLoadingTriggerThreshold(5)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, NoteChatActivity.class);
        // position comes from the adapter row. When the list is empty, the chat screen opens
        // without the "notes" extra.
        if (notesList != null && !notesList.isEmpty()) {
            intent.putExtra("notes", notesList.get(position));
        }
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Set before the request so that isLoading already returns true while it runs.
        loading = true;
        doRequestForGetNotes(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return listSize >= count;
    }

    @OnClick(R.id.btn_open_support_ticket)
    public void onAddNoteClick() {
        activityResultLauncherForAddNote.launch(new Intent(NotesActivity.this, AddNoteActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityResultLauncherForAddNote.unregister();
    }

    private void manageAddNoteResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Resetting pageNo makes the response take the page-1 branch, so the list and listSize
            // are rebuilt from scratch.
            pageNo = 1;
            doRequestForGetNotes(true);
        }
    }
}

/*
 * Lets the user pick bookmark colors from the company's list in the stored login details and
 * returns the picks as the "SelectedBookmarkColors" result. init sizes the window and loads the
 * full list. getDataFromIntent then builds the preselected subset from the passed ids, reads the
 * single-selection flag, shows or hides the OK, reset and overlay views, and fills the adapter.
 * Each color tap replaces the selection and redraws the list. In single-selection mode that tap
 * also returns at once; otherwise OK returns the current picks and reset returns an empty list.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class BookmarkColorsDialogActivity extends AppCompatActivity implements BookmarkColorsDialogAdapter.BookmarkColorsDialogListener {

    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.btn_custom)
    AppCompatButton btnCustom;
    @BindView(R.id.view_overlay)
    View viewOverlay;
    @BindView(R.id.btn_reset)
    AppCompatButton btnReset;
    /**
     * The selection stays null when the intent has no "bookmark_color_id" key, and it is passed to
     * the adapter and the result as it is.
     */
    private List<BookmarkColorsModel> bookmarkColorsList, selectedBookmarkColorsList;
    private BookmarkColorsDialogAdapter mAdapter;
    /**
     * Defaults to false, which means multi-selection, when the flag is absent.
     */
    private boolean isSingleSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priority_color_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (this.getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            //noinspection WrongConstant,deprecation
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Loaded before getDataFromIntent because the preselection filter matches against this
        // list.
        bookmarkColorsList = SharedPreference.getInstance().getUserDetails().data.company.bookmark_colors;
        tvDialogTitle.setText(R.string.title_bookmark_colors);
        tvMsgNoData.setText(R.string.text_no_bookmark_colors_found);
        btnCustom.setText(getString(R.string.text_ok));
        getDataFromIntent();
    }

    @SuppressWarnings("unchecked")
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Visibility of the controls is set only when extras exist, but setAdapter runs either
        // way.
        if (bundle != null) {
            if (bundle.containsKey("bookmark_color_id")) {
                prepareSelectedBookmarkColorsList((List<Integer>) bundle.getSerializable("bookmark_color_id"));
            }
            if (bundle.containsKey("IsSingleSelection")) {
                isSingleSelection = bundle.getBoolean("IsSingleSelection");
            }
            if (isSingleSelection) {
                viewOverlay.setVisibility(View.GONE);
                btnCustom.setVisibility(View.GONE);
                btnReset.setVisibility(View.GONE);
            } else {
                viewOverlay.setVisibility(View.VISIBLE);
                btnCustom.setVisibility(View.VISIBLE);
                btnReset.setVisibility(View.VISIBLE);
            }
        }
        setAdapter();
    }


    private void prepareSelectedBookmarkColorsList(List<Integer> bookmarkColorsId) {
        if (bookmarkColorsList != null && bookmarkColorsId != null && !bookmarkColorsId.isEmpty()) {
            // Keeps each company color whose bookmark_color_id is among the passed ids, in the
            // company list's order; for example, ids [3, 1] over colors 1, 2, 3 give colors 1 and
            // 3. Ids with no matching color are dropped.
            selectedBookmarkColorsList = StreamSupport.stream(bookmarkColorsList).filter(bookmarkColorsModel -> bookmarkColorsId.contains(bookmarkColorsModel.bookmark_color_id)).collect(Collectors.toList());
        } else
            selectedBookmarkColorsList = new ArrayList<>();
    }

    /**
     * This method is used to set adapter for bookmark colors list
     */
    private void setAdapter() {
        // Visibility is decided before a null or empty list is replaced, so the no-data message
        // shows in both cases.
        handleEmptyList();
        if (bookmarkColorsList == null || bookmarkColorsList.isEmpty()) {
            this.bookmarkColorsList = new ArrayList<>();
        }

        // The adapter is created once and the RecyclerView is set up only on the first call, so
        // later calls from onColorClick just push new data.
        if (mAdapter == null) {
            mAdapter = new BookmarkColorsDialogAdapter(this, isSingleSelection, this);
        }
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(mAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(bookmarkColorsList, selectedBookmarkColorsList);
    }

    public void handleEmptyList() {
        if (bookmarkColorsList != null && !bookmarkColorsList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
            rvSummary.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvSummary.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_close, R.id.btn_custom, R.id.btn_reset})
    void onViewClick(View view) {
        // Clicks from the three views are told apart by id; reset clears the selection before
        // returning, so the caller gets an empty list instead of the previous picks.
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_custom:
                setIntentForResult();
                break;
            case R.id.btn_reset:
                selectedBookmarkColorsList = new ArrayList<>();
                setIntentForResult();
                break;
        }
    }

    @Override
    public void onColorClick(View view, int pos, List<BookmarkColorsModel> selectedBookmarkColorsList) {
        // The adapter passes the whole new selection, so it replaces the stored list.
        this.selectedBookmarkColorsList = selectedBookmarkColorsList;
        setAdapter();
        if (isSingleSelection) {
            setIntentForResult();
        }
    }

    public void setIntentForResult() {
        Intent intent = new Intent();
        // The selection is put as a Serializable extra; a null selection is sent as null.
        intent.putExtra("SelectedBookmarkColors", (Serializable) selectedBookmarkColorsList);
        setResult(RESULT_OK, intent);
        finish();
    }

}

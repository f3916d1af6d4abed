/*
 * Shows a dialog-style activity where the user picks which template section items to filter
 * comments by, and returns the picks to the caller. onCreate binds the views and runs init. init
 * sizes the window and then reads three extras: the item list, the ids already selected and a
 * show-all flag. The adapter draws the items and calls onItemClick whenever a row is toggled. That
 * call edits filterTemplateSectionItemIdList, the mutable list of selected ids. OK and Reset both
 * finish with RESULT_OK and send back the id list and the checkbox state under the same keys that
 * were read. Close finishes without setting a result.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterCommentsByLimitationsDialogActivity extends AppCompatActivity implements FilterCommentsByLimitationsDialogAdapter.FilterCommentDialogActionListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    @BindView(R.id.cb_all_comments)
    AppCompatCheckBox cbAllComments;
    /**
     * The items shown, indexed by the adapter position passed to onItemClick.
     */
    private List<Template_Section_Item> templateSectionItemList;
    /**
     * The selected item ids; it is never null after setAdapter, so onItemClick can add to it and
     * remove from it directly.
     */
    private List<Long> filterTemplateSectionItemIdList;
    private boolean isShowAllComments;

    private FilterCommentsByLimitationsDialogAdapter mAdapter;
    /**
     * Set to this in init; the adapter reports row toggles back through it.
     */
    private FilterCommentsByLimitationsDialogAdapter.FilterCommentDialogActionListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_comments_by_limitations_dialog);
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        // Portrait is forced only when the app's target SDK is O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Full width with wrapped height makes the activity look like a dialog.
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvDialogTitle.setText(getString(R.string.text_filter_by_item));

        mListener = this;

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // These casts are unchecked: only the List type is checked here, so wrong element
            // types would fail later when elements are read.
            templateSectionItemList = (List<Template_Section_Item>) bundle.getSerializable("template_section_item");
            filterTemplateSectionItemIdList = (List<Long>) bundle.getSerializable("template_section_item_id");
            isShowAllComments = bundle.getBoolean("IsShowAllComments");
        }
        // When there are no extras, the flag stays false and the checkbox starts unchecked.
        cbAllComments.setChecked(isShowAllComments);
        setAdapter();
    }

    private void setAdapter() {
        if (mAdapter == null)
            mAdapter = new FilterCommentsByLimitationsDialogAdapter(this, mListener);

        // Null or empty lists become fresh ArrayLists, so a missing extra gives an empty list.
        if (templateSectionItemList == null || templateSectionItemList.isEmpty()) {
            templateSectionItemList = new ArrayList<>();
        }
        if (filterTemplateSectionItemIdList == null || filterTemplateSectionItemIdList.isEmpty()) {
            filterTemplateSectionItemIdList = new ArrayList<>();
        }
        // The RecyclerView is set up only once; later calls skip this block and only refresh the
        // data.
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(mAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(templateSectionItemList, filterTemplateSectionItemIdList);

    }

    @Override
    public void onItemClick(int position, boolean isSelected, View ivSelectedIcon) {
        if (isSelected) {
            ivSelectedIcon.setVisibility(View.VISIBLE);
            filterTemplateSectionItemIdList.add(templateSectionItemList.get(position).getTemplate_section_item_id());
        } else {
            ivSelectedIcon.setVisibility(View.GONE);
            // The id is boxed to Long, so this is remove(Object), which drops the first equal id;
            // an id that is not in the list changes nothing.
            filterTemplateSectionItemIdList.remove(templateSectionItemList.get(position).getTemplate_section_item_id());
        }
    }

    @OnClick({R.id.img_close, R.id.iv_favorite, R.id.btn_ok, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset replaces the selection with an empty list, unchecks show-all and returns
                // at once, so the dialog closes after a reset.
                filterTemplateSectionItemIdList = new ArrayList<>();
                cbAllComments.setChecked(false);
                setIntentForResult();
                break;
            case R.id.btn_ok:
                setIntentForResult();
                break;
            case R.id.img_close:
                // onBackPressed finishes without setResult, so the caller receives RESULT_CANCELED
                // and no data.
                onBackPressed();
                break;
        }
    }

    private void setIntentForResult() {

        Intent intent = new Intent();
        // The cast picks the Serializable overload of putExtra; the list is either a new ArrayList
        // or the object read from a Serializable extra.
        intent.putExtra("template_section_item_id", (Serializable) filterTemplateSectionItemIdList);
        // The result keys match the input keys, so the caller can pass the result straight back in
        // next time.
        intent.putExtra("IsShowAllComments", cbAllComments.isChecked());
        setResult(RESULT_OK, intent);
        finish();
    }
}

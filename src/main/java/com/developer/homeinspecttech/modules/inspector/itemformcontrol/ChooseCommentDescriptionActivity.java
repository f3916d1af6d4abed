/*
 * Shows the master comments for one section item, lets the inspector search and tick some, and
 * hands the ticked ones back as the activity result. onCreate binds the views and runs init, which
 * reads the intent extras before getComments starts GetChooseCommentTask, because the task is
 * built from those fields. Both outcomes of the task end in setAdapter. setAdapter toggles the
 * empty-state text, refreshes the single ChooseCommentAdapter with commentList and
 * selectedCommentIdList, and re-evaluates the Done button. onDoneClick then matches
 * selectedCommentIdList against commentList to build the result.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetChooseCommentTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the master comments of one section item so that some can be picked as the text of a form
 * control. Done returns the picked comments, in list order, as "item_comment_master" together
 * with the "sectionItem".
 */
public class ChooseCommentDescriptionActivity extends BaseAppCompatActivity implements ChooseCommentAdapter.filterListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_no_comment)
    AppCompatTextView tvNoComment;
    @BindView(R.id.btn_done)
    AppCompatButton btnDone;

    private IDatabaseManager databaseManager;
    private Template_Section_Item sectionItem;
    private Template_Section templateSection;
    private Inspection_Templates inspectionTemplate;
    /**
     * Sent to GetChooseCommentTask as 0L when the "templateIdOrSectionItemId" extra is absent.
     */
    private Long templateIdOrSectionItemId;
    /**
     * Optional; getComments wraps it in a one-element list, or passes an empty list when it is
     * null.
     */
    private Long parentId;
    /**
     * Stays section when no "OptionId" extra is given; only its id is passed to the task.
     */
    private EnumConstant.TemplateDetailOptionIdEnum optionId = EnumConstant.TemplateDetailOptionIdEnum.section;
    /**
     * Replaced as a whole by each task result; on failure it becomes an empty list so the
     * empty-state text shows.
     */
    private List<ItemCommentMasterViewModel> commentList = new ArrayList<>();
    /**
     * The same instance is handed to the adapter on every refresh, so ticks are kept across
     * reloads; Done is enabled only while it holds at least one id.
     */
    private final List<Long> selectedCommentIdList = new ArrayList<>();
    /**
     * Created lazily on the first task result, so search text typed before then is ignored.
     */
    private ChooseCommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_comment_description);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        databaseManager = DatabaseManager.getInstance(this);
        toolbar.setTitle(DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvNoComment.setText(getString(R.string.text_no_data_available,
                DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
        // Extras must be read first: getComments builds the task from sectionItem, optionId and
        // the two ids.
        getDataFromIntent();
        getComments();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("sectionItem")) {
                sectionItem = (Template_Section_Item) bundle.getSerializable("sectionItem");
            }
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            if (bundle.containsKey("templateIdOrSectionItemId")) {
                templateIdOrSectionItemId = (Long) bundle.getSerializable("templateIdOrSectionItemId");
            }
            if (bundle.containsKey("parent_id")) {
                parentId = (Long) bundle.getSerializable("parent_id");
            }
            if (bundle.containsKey("OptionId")) {
                optionId = (EnumConstant.TemplateDetailOptionIdEnum) bundle.getSerializable("OptionId");
            }
        }
    }

    private void getComments() {
        List<Long> parentIdList = parentId != null ? Collections.singletonList(parentId) : new ArrayList<>();
        new GetChooseCommentTask(this, sectionItem, optionId.getId(), templateIdOrSectionItemId != null ? templateIdOrSectionItemId : 0L,
                parentIdList, inspectionTemplate, databaseManager, new GetChooseCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
                commentList = itemCommentMasterViewModelList;
                setAdapter();
            }

            @Override
            public void onFailed() {
                // A failed load is shown the same way as a load that found no comments.
                commentList = new ArrayList<>();
                setAdapter();
            }
        }).execute();
    }

    private void setAdapter() {
        // Visibility is decided from the full, unfiltered list; filtering by search can report
        // back through onFilter, since the activity is also the adapter's filterListener.
        onFilter(commentList == null || commentList.isEmpty());
        if (mAdapter == null) {
            mAdapter = new ChooseCommentAdapter(this, this, rvComments, databaseManager, false);
        }
        mAdapter.doRefresh(commentList, selectedCommentIdList);
        // The layout manager, adapter and header decoration are attached only once; later results
        // only swap the data through doRefresh.
        if (rvComments.getAdapter() == null) {
            rvComments.setHasFixedSize(false);
            rvComments.setLayoutManager(new LinearLayoutManager(this));
            rvComments.setAdapter(mAdapter);
            mAdapter.setHeaderDecoration();
        }
        // Re-checks Done after new data, so it stays disabled when nothing is ticked.
        onCheckboxClick();
    }

    @OnTextChanged(value = R.id.et_comment_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onSearchTextChanged(CharSequence text, int start, int before, int count) {
        if (mAdapter != null) {
            // Each keystroke re-filters with the whole field text, not just the changed part.
            mAdapter.getFilter().filter(text.toString());
        }
    }

    @Override
    public void onFilter(boolean isEmpty) {
        tvNoComment.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvComments.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCheckboxClick() {
        btnDone.setEnabled(!selectedCommentIdList.isEmpty());
    }

    @OnClick(R.id.btn_done)
    void onDoneClick() {
        List<Item_Comment_Master> selectedComments = new ArrayList<>();
        for (ItemCommentMasterViewModel model : commentList) {
            // The result follows commentList order, not tick order, and ids matching no loaded
            // comment are dropped. Example: comments A(id 1), B(id 2), C(id 3) with selection [3,
            // 1] give [A, C].
            if (model != null && model.getItemCommentMaster() != null && selectedCommentIdList.contains(model.getItemCommentMaster().getId())) {
                selectedComments.add(model.getItemCommentMaster());
            }
        }
        // If no tick matches a loaded comment, the screen stays open and no result is set.
        if (selectedComments.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("sectionItem", sectionItem);
        intent.putExtra("templateSection", templateSection);
        // The cast selects the Serializable putExtra overload; ArrayList is Serializable.
        intent.putExtra("item_comment_master", (Serializable) selectedComments);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

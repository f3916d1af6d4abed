/*
 * Shows a dialog-sized screen for picking a template priority for an item comment. Its input
 * arrives as a sticky ItemCommentPriorityEvent after init registers with EventBus. onEvent stores
 * the view model, the template and the edit flag, then getDataFromDB loads the template's
 * priorities, preselects the comment's current one and hands both lists to
 * CommentPriorityDialogAdapter. OK copies the selection into the view model and, unless the caller
 * is editing a comment, saves it through UpdateItemCommentPriorityTask before returning the view
 * model as the activity result.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.UpdateItemCommentPriorityTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.ItemCommentPriorityEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentPriorityDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;

    /**
     * selectedTemplatePriorityList is created in init and given to the adapter as the selection;
     * btn_ok later stores this same list in the view model.
     */
    private List<Template_Priority> templatePriorityList, selectedTemplatePriorityList;
    private CommentPriorityDialogAdapter mAdapter;
    private SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel;
    private Inspection_Templates inspectionTemplates;
    private IDatabaseManager databaseManager;
    /**
     * When true, the saved selection is not reloaded and OK returns the result without writing to
     * the database.
     */
    private boolean isFromEditComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_summary_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Apps that target API 26 or lower are locked to portrait.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= android.os.Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // MATCH_PARENT width with WRAP_CONTENT height gives a full-width window only as tall as
        // its content.
        if (getWindow() != null)
            getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        this.databaseManager = DatabaseManager.getInstance(this);

        tvDialogTitle.setText(getString(R.string.text_select_dynamic_name,
                DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority)));

        // This list must exist before register below, because a sticky event can be delivered
        // during register and getDataFromDB appends to it.
        selectedTemplatePriorityList = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky delivery lets the caller post the event before starting this activity; MAIN runs the
     * database reads and view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ItemCommentPriorityEvent itemCommentPriorityEvent) {
        if (itemCommentPriorityEvent != null) {
            this.sectionItemCommentPriorityViewModel = itemCommentPriorityEvent.getSectionItemCommentPriorityViewModel();
            this.inspectionTemplates = itemCommentPriorityEvent.getInspectionTemplates();
            this.isFromEditComment = itemCommentPriorityEvent.isFromEditComment();
            getDataFromDB();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops later events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getDataFromDB() {
        if (sectionItemCommentPriorityViewModel != null) {
            if (inspectionTemplates != null) {
                templatePriorityList = databaseManager.getTemplatePriorities(inspectionTemplates.getInspection_template_id());
                // The cast requires getTemplatePriorities to return an ArrayList; any other List
                // type throws ClassCastException here.
                sectionItemCommentPriorityViewModel.setTemplatePriorityList((ArrayList<Template_Priority>) templatePriorityList);
            }
            // Outside edit mode the preselection comes from the saved comment; in edit mode the
            // view model's checked list is used as it stands.
            if (!isFromEditComment && sectionItemCommentPriorityViewModel.getItem_comment() != null) {
                final List<Template_Priority> checkedPriorityList = new ArrayList<>();
                final Item_Comment item_comment = sectionItemCommentPriorityViewModel.getItem_comment();
                // When both ids are zero the comment has no priority, so nothing is preselected.
                if (item_comment != null && (item_comment.getTemplate_priority_id() != 0L || item_comment.getTemplate_priority_app_id() != 0L)) {
                    // Matches by server id or by local id, each only when it is nonzero; for
                    // example, a comment with template_priority_id 0 and template_priority_app_id
                    // 7 selects the priority whose getId() is 7, and findFirst keeps only the
                    // first match.
                    final Optional<Template_Priority> optionalPriority =
                            StreamSupport.stream(templatePriorityList).filter(priority -> (item_comment.getTemplate_priority_id() != 0L && priority.getTemplate_priority_id().equals(item_comment.getTemplate_priority_id())) ||
                                    (item_comment.getTemplate_priority_app_id() != 0L && priority.getId().equals(item_comment.getTemplate_priority_app_id())))
                                    .findFirst();
                    if (optionalPriority.isPresent()) {
                        checkedPriorityList.add(optionalPriority.get());
                    }
                }
                // When nothing matches, the view model's earlier checked list is left unchanged.
                if (!checkedPriorityList.isEmpty()) {
                    sectionItemCommentPriorityViewModel.setCheckedPriorityList(checkedPriorityList);
                }
            }
            // Appends the checked priorities, so the adapter starts from them as the selection.
            selectedTemplatePriorityList.addAll(sectionItemCommentPriorityViewModel.getCheckedPriorityList());
        }
        setAdapter();
    }

    public void setAdapter() {
        if (mAdapter == null)
            mAdapter = new CommentPriorityDialogAdapter(this);

        mAdapter.doRefresh(templatePriorityList, selectedTemplatePriorityList);

        // The adapter is refreshed on every call, but the RecyclerView is configured only while it
        // has no adapter.
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(mAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }
    }

    @OnClick({R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // No setResult call is made on this path, so the caller receives RESULT_CANCELED.
                onBackPressed();
                break;
            case R.id.btn_ok:
                // The selection is written back before either branch, so both the update task and
                // the returned view model see it.
                sectionItemCommentPriorityViewModel.setCheckedPriorityList(selectedTemplatePriorityList);
                if (!isFromEditComment) {
                    updateItemCommentSummary();
                } else {
                    setIntentForResult();
                }
                break;
        }
    }

    private void updateItemCommentSummary() {
        new UpdateItemCommentPriorityTask(this,
                databaseManager,
                inspectionTemplates,
                sectionItemCommentPriorityViewModel.getCheckedPriorityList(),
                sectionItemCommentPriorityViewModel.getItem_comment(),
                new UpdateItemCommentPriorityTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        // The result is set and the screen closed only after the task reports
                        // success.
                        setIntentForResult();
                    }

                    @Override
                    public void onFailed() {

                    }
                }).execute();
    }

    public void setIntentForResult() {
        Intent intent = new Intent();
        // The caller reads the updated view model from the "itemComment" extra.
        intent.putExtra("itemComment", sectionItemCommentPriorityViewModel);
        setResult(RESULT_OK, intent);
        finish();
    }
}

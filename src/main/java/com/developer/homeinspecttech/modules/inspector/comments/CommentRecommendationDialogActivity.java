/*
 * Lets the user choose recommendations for an item comment on a dialog-sized screen. Its input
 * arrives as a sticky ItemCommentRecommendationEvent once init registers with EventBus.
 * getDataFromDB then loads the template's recommendations and, outside edit mode, the comment's
 * saved ones, and passes both to CommentRecommendationDialogAdapter; an empty template list shows
 * a no-data message in place of the list. OK copies the selection into the view model and, unless
 * editing, saves it with UpdateItemCommentRecommendationTask before returning the view model as
 * the result.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.annotation.SuppressLint;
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
import com.developer.homeinspecttech.asynctask.UpdateItemCommentRecommendationTask;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.ItemCommentRecommendationEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentRecommendationDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.rv_summary)
    RecyclerView rvRecommendation;

    private CommentRecommendationDialogAdapter mAdapter;
    private List<Template_Recommendation> templateRecommendationList;
    /**
     * The working selection given to the adapter; btn_ok stores this same list in the view model.
     */
    private List<Item_Comment_Recommendation> itemCommentRecommendationList;
    private SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel;
    private IDatabaseManager databaseManager;
    private boolean isFromEditComment;
    /**
     * Boxed so that null can mark an event without a template id, in which case no recommendations
     * are loaded.
     */
    private Long inspectionTemplateId;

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

        if (getWindow() != null)
            getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        this.databaseManager = DatabaseManager.getInstance(this);

        tvDialogTitle.setText(getString(R.string.text_select_recommendation));
        tvMsgNoData.setText(getString(R.string.text_no_recommendation_found));

        // This list is created before register below, since a sticky event can arrive during
        // register and getDataFromDB appends to it.
        itemCommentRecommendationList = new ArrayList<>();

        EventBus.getDefault().register(this);
    }

    /**
     * Sticky delivery lets the caller post the event before this activity starts; MAIN keeps the
     * database reads and view updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ItemCommentRecommendationEvent itemCommentRecommendationEvent) {
        if (itemCommentRecommendationEvent != null) {
            sectionItemCommentRecommendationViewModel = itemCommentRecommendationEvent.getSectionItemCommentRecommendationViewModel();
            inspectionTemplateId = itemCommentRecommendationEvent.getInspectionTemplateId();
            isFromEditComment = itemCommentRecommendationEvent.isFromEditComment();
            getDataFromDB();
        }
    }

    private void getDataFromDB() {
        if (sectionItemCommentRecommendationViewModel != null) {
            if (inspectionTemplateId != null) {
                templateRecommendationList = databaseManager.getTemplateRecommendations(inspectionTemplateId);
                // The cast requires getTemplateRecommendations to return an ArrayList; any other
                // List type throws ClassCastException here.
                sectionItemCommentRecommendationViewModel.setTemplateRecommendationList((ArrayList<Template_Recommendation>) templateRecommendationList);
            }
            // Outside edit mode, the comment's saved recommendations replace the checked list only
            // when the database returns at least one; in edit mode the view model's list is used
            // unchanged.
            if (!isFromEditComment && sectionItemCommentRecommendationViewModel.getItem_comment() != null) {
                final List<Item_Comment_Recommendation> item_comment_recommendationList = databaseManager.getItemCommentRecommendationList(sectionItemCommentRecommendationViewModel.getItem_comment());
                if (item_comment_recommendationList != null && !item_comment_recommendationList.isEmpty()) {
                    sectionItemCommentRecommendationViewModel.setCheckedRecommendationList(item_comment_recommendationList);
                }
            }
            // Appends the checked recommendations as the adapter's starting selection.
            itemCommentRecommendationList.addAll(sectionItemCommentRecommendationViewModel.getCheckedRecommendationList());
        }
        setAdapter();
    }

    @SuppressLint({"RestrictedApi", "CheckResult"})
    private void setAdapter() {
        // handleEmptyList runs first because it replaces a null template list with an empty one
        // before doRefresh receives it.
        handleEmptyList();

        if (mAdapter == null)
            mAdapter = new CommentRecommendationDialogAdapter(CommentRecommendationDialogActivity.this);

        // The RecyclerView is configured only once; later calls only refresh the data.
        if (rvRecommendation.getAdapter() == null) {
            rvRecommendation.setHasFixedSize(false);
            rvRecommendation.setLayoutManager(new LinearLayoutManager(this));
            rvRecommendation.setAdapter(mAdapter);
            rvRecommendation.setFocusable(false);
            rvRecommendation.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(templateRecommendationList, itemCommentRecommendationList);
    }

    private void handleEmptyList() {
        // For example, a template with no recommendations shows tv_msg_no_data and hides the
        // RecyclerView, and the adapter still receives an empty list.
        if (templateRecommendationList == null || templateRecommendationList.isEmpty()) {
            templateRecommendationList = new ArrayList<>();
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvRecommendation.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvRecommendation.setVisibility(View.VISIBLE);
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
                sectionItemCommentRecommendationViewModel.setCheckedRecommendationList(itemCommentRecommendationList);
                if (!isFromEditComment) {
                    updateItemCommentRecommendation();
                } else {
                    setIntentForResult();
                }
                break;
        }
    }

    private void updateItemCommentRecommendation() {
        UpdateItemCommentRecommendationTask task = new UpdateItemCommentRecommendationTask(this, databaseManager,
                sectionItemCommentRecommendationViewModel.getCheckedRecommendationList(),
                sectionItemCommentRecommendationViewModel.getItem_comment(),
                inspectionTemplateId,
                new UpdateItemCommentRecommendationTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        // The result is set and the screen closed only after the task reports
                        // success.
                        setIntentForResult();
                    }

                    @Override
                    public void onFailed() {

                    }
                });
        task.execute();
    }

    private void setIntentForResult() {
        Intent intent = new Intent();
        // The caller reads the updated view model from the "itemComment" extra.
        intent.putExtra("itemComment", sectionItemCommentRecommendationViewModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops later events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

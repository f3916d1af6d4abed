/*
 * Shows a dialog-styled screen that lists template summaries as a selectable list, and returns the
 * edited selection to its caller. The data arrives through a sticky ItemCommentSummaryEvent.
 * Registering with EventBus in init delivers that event, which stores the view model, template id
 * and edit flag, loads template summaries and saved item summaries from the database, and then
 * fills the adapter. The single itemCommentSummaryList instance is handed to the adapter and
 * written back into the view model when OK is tapped. When not opened from Edit Comment, OK first
 * saves the selection through an async task; in both cases the view model goes back as the
 * activity result.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.UpdateItemCommentSummaryTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.ItemCommentSummaryEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentSummaryDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;

    /**
     * Obtained in init and used both for the reads in getDataFromDB and for the save in
     * updateItemCommentSummary.
     */
    private IDatabaseManager databaseManager;
    private SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel;
    /**
     * Stays null until an event brings a non-null inspectionTemplateId; the adapter is refreshed
     * with it even while it is still null.
     */
    private List<Template_Summary> templateSummaryList;
    /**
     * Shared with the adapter by reference; whatever it holds when OK is tapped becomes the view
     * model's checked list.
     */
    private List<Item_Comment_Summary> itemCommentSummaryList;
    private CommentSummaryDialogAdapter mAdapter;
    private Long inspectionTemplateId;
    /**
     * True when opened from Edit Comment: saved summaries are not reloaded, and OK returns the
     * result without writing to the database.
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

        // Portrait is locked only when the app's targetSdkVersion is 26 (Android O) or lower;
        // higher targets keep the default or manifest orientation.
        if (this.getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // set width to max
        if (this.getWindow() != null) {
            // MATCH_PARENT width with WRAP_CONTENT height stretches the dialog window across the
            // screen while its height follows the content.
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        databaseManager = DatabaseManager.getInstance(this);

        tvDialogTitle.setText(getString(R.string.text_select_dynamic_name
                , DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary)));

        // Must exist before register on the next line. A pending sticky event is delivered during
        // registration, and on the main thread that runs onEvent, and so getDataFromDB, before
        // register returns.
        itemCommentSummaryList = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered; a null event
     * leaves every field unset and loads nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ItemCommentSummaryEvent itemCommentSummaryEvent) {
        if (itemCommentSummaryEvent != null) {
            sectionItemCommentSummaryViewModel = itemCommentSummaryEvent.getSectionItemCommentSummaryViewModel();
            inspectionTemplateId = itemCommentSummaryEvent.getInspectionTemplateId();
            isFromEditComment = itemCommentSummaryEvent.isFromEditComment();

            getDataFromDB();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops later events from reaching a destroyed activity and its
        // released views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getDataFromDB() {

        // Without a view model nothing is loaded, but setAdapter still runs, so the list is
        // attached with null or empty data.
        if (sectionItemCommentSummaryViewModel != null) {
            if (inspectionTemplateId != null) {
                this.templateSummaryList = databaseManager.getTemplateSummaries(inspectionTemplateId);
                // The cast requires getTemplateSummaries to return an ArrayList.
                sectionItemCommentSummaryViewModel.setTemplateSummaryList((ArrayList<Template_Summary>) templateSummaryList);
            }

            // Load the saved summaries unless opened from Edit Comment
            if (!isFromEditComment && sectionItemCommentSummaryViewModel.getItem_comment() != null) {
                // This local list shadows the field. Saved rows replace the view model's checked
                // list only when at least one exists, so an empty query keeps the selection the
                // event carried.
                List<Item_Comment_Summary> itemCommentSummaryList = databaseManager.getItemCommentSummaryList(sectionItemCommentSummaryViewModel.getItem_comment());
                if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty())
                    sectionItemCommentSummaryViewModel.setCheckedSummaryList(itemCommentSummaryList);
            }

            // Appends rather than replaces: the field receives the view model's checked list,
            // which is either the one just loaded or the one carried by the event.
            this.itemCommentSummaryList.addAll(sectionItemCommentSummaryViewModel.getCheckedSummaryList());
        }
        setAdapter();
    }

    public void setAdapter() {
        // Built once and reused; later calls only refresh its data.
        if (mAdapter == null) {
            mAdapter = new CommentSummaryDialogAdapter(this);
        }

        mAdapter.doRefresh(templateSummaryList, itemCommentSummaryList);
        // The layout manager and scroll settings are applied only on first attachment, so repeated
        // calls just push new data into the existing adapter.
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
                onBackPressed();
                break;
            case R.id.btn_ok:
                // Set data to the view model
                sectionItemCommentSummaryViewModel.setCheckedSummaryList(itemCommentSummaryList);
                // Example: opened normally, OK writes the selection and returns only after the
                // write succeeds; opened from Edit Comment, the result returns at once with no
                // write.
                if (!isFromEditComment)
                    updateItemCommentSummary();
                else
                    setIntentForResult();
                break;
        }
    }

    private void updateItemCommentSummary() {
        // Started with execute(). The result is returned only from onSuccess, so on failure a
        // toast appears and the dialog stays open with the selection intact.
        UpdateItemCommentSummaryTask updateItemCommentSummaryTask = new UpdateItemCommentSummaryTask(this, databaseManager, inspectionTemplateId
                , sectionItemCommentSummaryViewModel.getCheckedSummaryList()
                , sectionItemCommentSummaryViewModel.getItem_comment()
                , new UpdateItemCommentSummaryTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                setIntentForResult();
            }

            @Override
            public void onFailed() {
                DataTypeUtil.getInstance().showToast(CommentSummaryDialogActivity.this, getString(R.string.err_msg_something_went_wrong));
            }
        });
        updateItemCommentSummaryTask.execute();
    }

    public void setIntentForResult() {
        // Send the updated view model back to the caller
        Intent intent = new Intent();
        // The caller reads the updated view model under the "itemComment" key; finish() closes the
        // dialog right after the result is set.
        intent.putExtra("itemComment", sectionItemCommentSummaryViewModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

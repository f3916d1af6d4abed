/*
 * Shows every media item of one inspection template in a three-column grid. The template arrives
 * as a serializable extra, GetInspectionReportMediaTask loads its media from the database, and
 * either callback refreshes the grid or the empty-state message. Tapping a tile posts the whole
 * list and the tapped position as a sticky event and opens the media editor for a result. A
 * successful return reloads the list and marks the screen so that going back reports a change to
 * the caller.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetInspectionReportMediaTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InspectionReportMediaActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contact_information)
    RecyclerView rvMedia;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    private DataTypeUtil dataTypeUtil;
    private InspectionReportMediaAdapter mAdapter;
    /**
     * Set once the editor returns RESULT_OK, and never cleared, so back navigation then reports a
     * result to the caller.
     */
    private boolean isRefresh;
    /**
     * Starts as an empty list, so a failed first load shows the no-data message instead of failing
     * on null.
     */
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    private Inspection_Templates inspectionTemplates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        toolbar.setTitle(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.AllMediaView));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_report_media_found));
        itemCommentMediaViewModelList = new ArrayList<>();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without this extra, inspectionTemplates stays null and is still passed to the load
            // task.
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
        }
        getDataFromDB();
    }

    private void getDataFromDB() {
        // The task reads from the database. Its callbacks replace the list on success or keep the
        // previous one on failure, and both redraw.
        GetInspectionReportMediaTask getInspectionReportMediaTask = new GetInspectionReportMediaTask(this, DatabaseManager.getInstance(this), inspectionTemplates, new GetInspectionReportMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<ItemCommentMediaViewModel> list) {
                itemCommentMediaViewModelList = list;
                setAdapter();
            }

            @Override
            public void onFailed() {
                // Redrawing with the old list keeps the screen consistent. On the first load that
                // list is empty, so the no-data message appears.
                setAdapter();
            }
        });
        getInspectionReportMediaTask.execute();
    }

    /**
     * Handles both the first load and later reloads: the adapter and RecyclerView are set up once,
     * and later calls only pass in the new list.
     */
    public void setAdapter() {
        handleEmptyList();
        // The adapter is created once and reused, so it keeps the click listener across reloads.
        if (mAdapter == null) {
            mAdapter = new InspectionReportMediaAdapter(InspectionReportMediaActivity.this);
            mAdapter.setOnItemClickListener(this);
        }
        mAdapter.doRefresh(itemCommentMediaViewModelList);
        // doRefresh runs before the adapter is attached, so getItemCount never sees a null list.
        if (rvMedia.getAdapter() == null) {
            rvMedia.setHasFixedSize(false);
            // Fixed three-column grid; nested scrolling is turned off so an enclosing scroll
            // container handles scrolling.
            rvMedia.setLayoutManager(new GridLayoutManager(this, 3));
            rvMedia.setAdapter(mAdapter);
            rvMedia.setFocusable(false);
            rvMedia.setNestedScrollingEnabled(false);
        }


    }

    /**
     * Exactly one of the grid and the no-data message is visible; a null list counts as empty.
     */
    public void handleEmptyList() {
        if (itemCommentMediaViewModelList == null || itemCommentMediaViewModelList.isEmpty()) {
            rvMedia.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvMedia.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the media editor opened below triggers a reload; cancelled
        // returns leave the grid as it is.
        if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_ALL_MEDIA
                && resultCode == Activity.RESULT_OK) {
            isRefresh = true;
            getDataFromDB();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // After any successful edit, back goes through setIntentForResult instead of the default
        // back behaviour, so the caller can learn that media changed.
        if (isRefresh)
            dataTypeUtil.setIntentForResult(this);
        else
            super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, EditInspectionReportMediaActivity.class);
        // Posted sticky, so EventBus keeps it for the editor to pick up once it registers. It
        // carries the full list and the tapped position.
        EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, position, true));
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_ALL_MEDIA);
    }
}

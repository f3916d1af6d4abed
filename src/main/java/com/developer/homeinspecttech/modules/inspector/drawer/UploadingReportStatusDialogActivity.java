/*
 * Shows report upload status in a dialog-style activity. On creation it binds views, sizes the
 * window and reads the status rows from the local database once. It then either lists the rows or
 * shows a message. Both cancel controls simply go back, which closes the screen.
 */
package com.developer.homeinspecttech.modules.inspector.drawer;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.UploadingReportStatusViewModel;

import java.util.List;

@SuppressWarnings("ALL")
public class UploadingReportStatusDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_msg)
    AppCompatTextView tv_msg;
    @BindView(R.id.rv_status)
    RecyclerView rv_status;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;

    private IDatabaseManager databaseManager;
    private UploadingReportStatusDialogAdapter mAdapter;
    /**
     * Filled only by getUploadingReportData, which runs once from init, so the list is not
     * refreshed while the screen stays open.
     */
    private List<UploadingReportStatusViewModel> uploadingReportStatusList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploading_report_status_dialog);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        // Portrait is locked only for apps targeting API 26 (O) or lower; for higher targets this
        // call is skipped.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Sets full width and a height fitted to the content, so the window wraps the message
            // or the list.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        databaseManager = DatabaseManager.getInstance(this);
        tvDialogTitle.setText(R.string.title_uploading_status);
        getUploadingReportData();
    }

    private void getUploadingReportData() {
        uploadingReportStatusList = databaseManager.getUploadingReportData();
        // A null or empty result shows tv_msg and hides the list, and in that case the adapter is
        // never created.
        if (uploadingReportStatusList != null && !uploadingReportStatusList.isEmpty()) {
            tv_msg.setVisibility(View.GONE);
            rv_status.setVisibility(View.VISIBLE);
            setAdapter();

        } else {
            tv_msg.setVisibility(View.VISIBLE);
            rv_status.setVisibility(View.GONE);
        }
    }

    /**
     * Data is pushed to the adapter on every call, while the RecyclerView setup runs only the
     * first time, when it has no adapter yet.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new UploadingReportStatusDialogAdapter();
        }
        mAdapter.doRefresh(uploadingReportStatusList);

        if (rv_status.getAdapter() == null) {
            rv_status.setHasFixedSize(false);
            rv_status.setLayoutManager(new LinearLayoutManager(this));
            rv_status.setAdapter(mAdapter);
            rv_status.setFocusable(false);
            rv_status.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Both cancel ids lead to onBackPressed, which closes this activity.
     */
    @OnClick({R.id.iv_cancel, R.id.btn_cancel})
    public void onViewClicked(View view) {
        onBackPressed();
    }
}

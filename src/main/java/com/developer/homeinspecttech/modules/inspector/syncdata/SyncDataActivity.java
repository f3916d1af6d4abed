package com.developer.homeinspecttech.modules.inspector.syncdata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.offlinemanager.AppOfflineManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

/**
 * Offline data sync. "Sync data" uploads every modified entity through AppOfflineManager (one
 * entity per apiCallInProgress call, so it is called again until the "SyncingCompletedReceiver"
 * broadcast says nothing is left), then downloads today's inspections and their reports through
 * the DownloadInspectionManager chain ("autoDownloadComplete"). "Sync templates" opens
 * SyncTemplatesActivity.
 */
public class SyncDataActivity extends BaseAppCompatActivity {

    /**
     * Time between two apiCallInProgress calls, and how many calls without progress end the run.
     */
    private static final long SYNC_STEP_DELAY = 500L;
    private static final int MAX_STEPS_WITHOUT_PROGRESS = 60;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_pending_data)
    AppCompatTextView tvPendingData;
    @BindView(R.id.tv_last_sync_date)
    AppCompatTextView tvLastSyncDate;
    @BindView(R.id.tv_sync_status)
    AppCompatTextView tvSyncStatus;
    @BindView(R.id.pb_syncing)
    ProgressBar pbSyncing;
    @BindView(R.id.btn_sync_data)
    AppCompatButton btnSyncData;

    private IDatabaseManager databaseManager;
    private SharedPreference preference;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isSyncing;
    private int lastPendingCount;
    private int stepsWithoutProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_data);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.menu_sync));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        databaseManager = DatabaseManager.getInstance(this);
        preference = SharedPreference.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = preference.getUserDetails();
        setSyncing(false, null);
        setSyncDetails();
    }

    private int getPendingCount() {
        List<Entity_List> list = databaseManager.getModifiedEntityList();
        return list != null ? list.size() : 0;
    }

    private void setSyncDetails() {
        tvPendingData.setText(getString(R.string.text_pending_data_to_sync, getPendingCount()));
        String lastSyncDate = preference.getStringFromPref("LastOfflineSyncDate");
        tvLastSyncDate.setText(getString(R.string.text_last_sync_date, lastSyncDate != null ? lastSyncDate : "-"));
    }

    private void setSyncing(boolean syncing, String message) {
        isSyncing = syncing;
        pbSyncing.setVisibility(syncing ? View.VISIBLE : View.GONE);
        btnSyncData.setEnabled(!syncing);
        if (message != null) {
            tvSyncStatus.setVisibility(View.VISIBLE);
            tvSyncStatus.setText(message);
        } else {
            tvSyncStatus.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_sync_data, R.id.btn_sync_templates})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sync_data:
                startDataSync();
                break;
            case R.id.btn_sync_templates:
                startActivity(new Intent(this, SyncTemplatesActivity.class));
                break;
        }
    }

    private void startDataSync() {
        if (isSyncing || !ConnectionDetector.getInstance().internetCheck(this, true)) {
            return;
        }
        // An upload switched off on the dashboard is switched on again by an explicit sync.
        preference.setIntInPref("IsOfflineSyncOn", 1);
        setSyncing(true, getString(R.string.text_uploading_data_to_server));
        lastPendingCount = getPendingCount();
        stepsWithoutProgress = 0;
        LocalBroadcastManager.getInstance(this).registerReceiver(syncingCompleteReceiver, new IntentFilter("SyncingCompletedReceiver"));
        handler.post(syncStep);
    }

    /**
     * One AppOfflineManager step; it does nothing while a previous step is still running, so it
     * is simply called again until the completion broadcast arrives.
     */
    private final Runnable syncStep = new Runnable() {
        @Override
        public void run() {
            if (!isSyncing) {
                return;
            }
            AppOfflineManager.getInstance().apiCallInProgress();
            int pending = getPendingCount();
            tvPendingData.setText(getString(R.string.text_pending_data_to_sync, pending));
            if (pending < lastPendingCount) {
                lastPendingCount = pending;
                stepsWithoutProgress = 0;
            } else if (++stepsWithoutProgress > MAX_STEPS_WITHOUT_PROGRESS) {
                stopDataSync();
                setSyncing(false, getString(R.string.msg_something_want_wrong));
                setSyncDetails();
                return;
            }
            if (isSyncing) {
                handler.postDelayed(this, SYNC_STEP_DELAY);
            }
        }
    };

    private void stopDataSync() {
        handler.removeCallbacks(syncStep);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncingCompleteReceiver);
    }

    private final BroadcastReceiver syncingCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isSyncing) {
                return;
            }
            stopDataSync();
            preference.setStringInPref("LastOfflineSyncDate", DateTimeUtil.getInstance().getCurrentDate("MM/dd/yyyy hh:mm a"));
            setSyncDetails();
            startInspectionDownload();
        }
    };

    /**
     * Second stage: today's inspections, their templates and reports, through the same chain the
     * dashboard uses.
     */
    private void startInspectionDownload() {
        setSyncing(true, getString(R.string.text_retrieving_inspection_data_from_server));
        LocalBroadcastManager.getInstance(this).registerReceiver(autoDownloadReceiver, new IntentFilter("autoDownloadComplete"));
        databaseManager.reInitiateAutoDownloadMasterTemplateAndInspectionReportSync(loginDetail);
    }

    private final BroadcastReceiver autoDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(SyncDataActivity.this).unregisterReceiver(autoDownloadReceiver);
            setSyncing(false, getString(R.string.text_data_synced_successfully));
            setSyncDetails();
            dataTypeUtil.showToast(SyncDataActivity.this, getString(R.string.text_data_synced_successfully));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSyncing = false;
        handler.removeCallbacks(syncStep);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncingCompleteReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(autoDownloadReceiver);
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

/*
 * Runs the two sync stages and shows their progress through the pending count, the last sync date
 * and a status line. During the upload, syncStep polls the database every half second, and
 * syncingCompleteReceiver moves on to the download once both entity tables have nothing modified.
 * isSyncing guards re-entry and stops the poll. stopDataSync must run before the download stage
 * registers its own receiver.
 */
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
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_List;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.offlinemanager.AppOfflineManager;
import com.developer.homeinspecttech.offlinemanager.HomeEnergyOfflineManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

/**
 * Offline data sync. "Sync data" uploads every modified entity through the runs of
 * AppOfflineManager and HomeEnergyOfflineManager (startSyncing, until their
 * "SyncingCompletedReceiver" and "HomeEnergySyncingCompletedReceiver" broadcasts leave nothing
 * pending), then downloads today's inspections and their reports through
 * the DownloadInspectionManager chain ("autoDownloadComplete"). "Sync templates" opens
 * SyncTemplatesActivity.
 */
public class SyncDataActivity extends BaseAppCompatActivity {

    /**
     * Time between two looks at the pending count, and how many looks without progress end the run.
     */
    private static final long SYNC_STEP_DELAY = 500L;
    /**
     * At 500 ms a look, 60 looks without the count dropping is about 30 seconds of no upload
     * progress before the run ends with an error.
     */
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
    /**
     * True from the start of the upload until the download's broadcast arrives or a stall ends the
     * run; it also disables the sync button.
     */
    private boolean isSyncing;
    /**
     * Lowest pending count seen so far in the current run; any drop below it resets
     * stepsWithoutProgress.
     */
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

    /**
     * Adds the modified rows of both entity tables, counting a null list as zero. For example, 3
     * general rows and 2 home energy rows give 5.
     */
    private int getPendingCount() {
        List<Entity_List> list = databaseManager.getModifiedEntityList();
        List<Home_Energy_Entity_List> homeEnergyList = databaseManager.getModifiedHomeEnergyEntityList();
        return (list != null ? list.size() : 0) + (homeEnergyList != null ? homeEnergyList.size() : 0);
    }

    private void setSyncDetails() {
        tvPendingData.setText(getString(R.string.text_pending_data_to_sync, getPendingCount()));
        // Shows "-" until a first upload stage has finished, since only syncingCompleteReceiver
        // writes this key.
        String lastSyncDate = preference.getStringFromPref("LastOfflineSyncDate");
        tvLastSyncDate.setText(getString(R.string.text_last_sync_date, lastSyncDate != null ? lastSyncDate : "-"));
    }

    private void setSyncing(boolean syncing, String message) {
        isSyncing = syncing;
        pbSyncing.setVisibility(syncing ? View.VISIBLE : View.GONE);
        btnSyncData.setEnabled(!syncing);
        // A null message hides the status line entirely rather than showing empty text.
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
        // Ignored while a run is active or without a connection, so the receiver is never
        // registered twice.
        if (isSyncing || !ConnectionDetector.getInstance().internetCheck(this, true)) {
            return;
        }
        // An upload switched off on the dashboard is switched on again by an explicit sync.
        preference.setIntInPref("IsOfflineSyncOn", 1);
        setSyncing(true, getString(R.string.text_uploading_data_to_server));
        // Taken before the managers start, so the first poll compares against the count at the
        // moment of the click.
        lastPendingCount = getPendingCount();
        stepsWithoutProgress = 0;
        IntentFilter filter = new IntentFilter("SyncingCompletedReceiver");
        filter.addAction("HomeEnergySyncingCompletedReceiver");
        // Registered before either manager starts, so a completion broadcast sent at once is not
        // missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncingCompleteReceiver, filter);
        AppOfflineManager.getInstance().startSyncing();
        HomeEnergyOfflineManager.getInstance().startSyncing();
        // The first look runs right away; later looks follow every SYNC_STEP_DELAY.
        handler.post(syncStep);
    }

    /**
     * Shows the pending count while the managers' runs step; no progress for too long ends them.
     */
    private final Runnable syncStep = new Runnable() {
        @Override
        public void run() {
            if (!isSyncing) {
                return;
            }
            int pending = getPendingCount();
            tvPendingData.setText(getString(R.string.text_pending_data_to_sync, pending));
            // Only a drop counts as progress, so a count that stays the same or rises adds a step.
            if (pending < lastPendingCount) {
                lastPendingCount = pending;
                stepsWithoutProgress = 0;
            } else if (++stepsWithoutProgress > MAX_STEPS_WITHOUT_PROGRESS) {
                // Stops both managers and the receiver first, so a late broadcast cannot start the
                // download after the error is shown.
                stopDataSync();
                setSyncing(false, getString(R.string.msg_something_want_wrong));
                setSyncDetails();
                return;
            }
            // Re-posts only while the run is still active.
            if (isSyncing) {
                handler.postDelayed(this, SYNC_STEP_DELAY);
            }
        }
    };

    private void stopDataSync() {
        // Removes any queued poll so none runs after this stage ends.
        handler.removeCallbacks(syncStep);
        AppOfflineManager.getInstance().stopSyncing();
        HomeEnergyOfflineManager.getInstance().stopSyncing();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncingCompleteReceiver);
    }

    private final BroadcastReceiver syncingCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each manager sends its own broadcast; the download waits for both.
            if (!isSyncing || getPendingCount() > 0) {
                return;
            }
            stopDataSync();
            // The date is stored when the upload stage finishes, before the download starts, using
            // a 12-hour clock with AM/PM.
            preference.setStringInPref("LastOfflineSyncDate", DateTimeUtil.getInstance().getCurrentDate("MM/dd/yyyy hh:mm a"));
            setSyncDetails();
            // Called after stopDataSync, so the upload poll and receiver are already gone when the
            // download begins.
            startInspectionDownload();
        }
    };

    /**
     * Second stage: today's inspections, their templates and reports, through the same chain the
     * dashboard uses.
     */
    private void startInspectionDownload() {
        setSyncing(true, getString(R.string.text_retrieving_inspection_data_from_server));
        // Registered before the chain starts so that its one completion broadcast reaches this
        // screen.
        LocalBroadcastManager.getInstance(this).registerReceiver(autoDownloadReceiver, new IntentFilter("autoDownloadComplete"));
        databaseManager.reInitiateAutoDownloadMasterTemplateAndInspectionReportSync(loginDetail);
    }

    private final BroadcastReceiver autoDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters on the first broadcast, so each run handles a single download result.
            LocalBroadcastManager.getInstance(SyncDataActivity.this).unregisterReceiver(autoDownloadReceiver);
            // A missing "isFailed" extra counts as success.
            String message = getString(intent.getBooleanExtra("isFailed", false) ? R.string.msg_something_want_wrong : R.string.text_data_synced_successfully);
            setSyncing(false, message);
            setSyncDetails();
            dataTypeUtil.showToast(SyncDataActivity.this, message);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a poll that is already queued returns at once; both receivers are
        // unregistered in case a run was still active.
        isSyncing = false;
        handler.removeCallbacks(syncStep);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncingCompleteReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(autoDownloadReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; a sync that is still running gets no extra handling here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

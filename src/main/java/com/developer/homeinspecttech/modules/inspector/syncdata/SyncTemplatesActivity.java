package com.developer.homeinspecttech.modules.inspector.syncdata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.CheckMasterTemplateUpdateAvailable;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Master template sync. It reads the company's master templates from the server, marks the ones
 * with updates (CheckMasterTemplateUpdateAvailable) and downloads them through
 * DownloadMasterTemplateManager, which ends with the "TemplateDownloadReceiver" broadcast.
 * Opened from the template-update notification (extras "title" and "inspection_template_id") the
 * sync starts at once; otherwise from its button.
 */
public class SyncTemplatesActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_msg)
    AppCompatTextView tvMsg;
    @BindView(R.id.rv_templates)
    RecyclerView rvTemplates;
    @BindView(R.id.pb_syncing)
    ProgressBar pbSyncing;
    @BindView(R.id.btn_sync)
    AppCompatButton btnSync;

    private IDatabaseManager databaseManager;
    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    private SyncTemplatesAdapter mAdapter;
    private boolean isSyncing;
    private String inspectionTemplateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_template_list);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            getIntent().removeExtra("inspection_template_id");
        }
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getDataFromIntent();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_sync_templates));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        setSyncing(false);
        setAdapter();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("inspection_template_id")) {
            inspectionTemplateId = bundle.getString("inspection_template_id");
            String title = bundle.getString("title");
            if (title != null && !title.isEmpty()) {
                tvMsg.setText(title);
            }
            // The notification already marked the template as requiring an update.
            startSync();
        }
    }

    private void setAdapter() {
        List<Template> templateList = loginDetail != null ? databaseManager.getAllMasterTemplates(loginDetail.data.company.company_id) : null;
        if (mAdapter == null) {
            mAdapter = new SyncTemplatesAdapter();
        }
        mAdapter.doRefresh(templateList);
        if (rvTemplates.getAdapter() == null) {
            rvTemplates.setHasFixedSize(false);
            rvTemplates.setLayoutManager(new LinearLayoutManager(this));
            rvTemplates.setAdapter(mAdapter);
        }
        if (inspectionTemplateId == null) {
            tvMsg.setText(templateList == null || templateList.isEmpty() ? getString(R.string.text_no_templates_found) : getString(R.string.text_sync_templates_message));
        }
    }

    private void setSyncing(boolean syncing) {
        isSyncing = syncing;
        pbSyncing.setVisibility(syncing ? View.VISIBLE : View.GONE);
        btnSync.setEnabled(!syncing);
    }

    @OnClick(R.id.btn_sync)
    public void onSyncClick() {
        startSync();
    }

    private void startSync() {
        if (isSyncing || loginDetail == null || !ConnectionDetector.getInstance().internetCheck(this, true)) {
            return;
        }
        setSyncing(true);
        LocalBroadcastManager.getInstance(this).registerReceiver(templateDownloadReceiver, new IntentFilter("TemplateDownloadReceiver"));
        doRequestForGetAllMasterTemplate();
    }

    private void doRequestForGetAllMasterTemplate() {
        final String url = getString(R.string.get_all_master_template, loginDetail.data.company.company_id);
        new GetRequest(this, loginDetail.token, url, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res"))) && !jsonObject.isNull("data")) {
                        final List<InspectionTemplatesModel> list = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<InspectionTemplatesModel>>() {
                        }.getType());
                        checkMasterTemplateUpdateAvailable(list);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                downloadMasterTemplates();
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {
                dataTypeUtil.showToast(SyncTemplatesActivity.this, errorMessage);
                finishSync();
            }

            @Override
            public void onNoInternet(String message) {
                finishSync();
            }
        }).execute();
    }

    private void checkMasterTemplateUpdateAvailable(List<InspectionTemplatesModel> list) {
        new CheckMasterTemplateUpdateAvailable(list, databaseManager, new CheckMasterTemplateUpdateAvailable.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                setAdapter();
                downloadMasterTemplates();
            }

            @Override
            public void onFailed() {
                downloadMasterTemplates();
            }
        }).execute();
    }

    /**
     * A download already running (started by the dashboard) is waited for rather than restarted.
     */
    private void downloadMasterTemplates() {
        if (!DownloadMasterTemplateManager.inProgress) {
            DownloadMasterTemplateManager.getInstance().downloadMasterTemplate();
        }
    }

    private final BroadcastReceiver templateDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreference.getInstance().setStringInPref("LastSyncDateMasterTemplates", DateTimeUtil.getInstance().getCurrentDate());
            finishSync();
            dataTypeUtil.showToast(SyncTemplatesActivity.this, getString(R.string.text_templates_synced_successfully));
        }
    };

    private void finishSync() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(templateDownloadReceiver);
        inspectionTemplateId = null;
        setSyncing(false);
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(templateDownloadReceiver);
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

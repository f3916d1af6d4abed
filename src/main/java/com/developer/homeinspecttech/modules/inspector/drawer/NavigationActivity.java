/*
 * Drives the inspector's main dashboard: it loads the signed-in user from preferences, fires
 * several independent server requests (user details, master templates, menu permissions,
 * subscription status) and fills two inspection tabs from the local database. Inspections fetched
 * from the server are first written to the database and then read back, so the tabs always show
 * database contents. Building the tabs starts a report sync. Local broadcasts then chain the work:
 * the "autoDownloadComplete" broadcast refreshes the tabs and starts the master-template sync, and
 * "TemplateDownloadReceiver" records its completion date. Side-menu selections open other screens,
 * and three of them report back through result launchers that reload the dashboard data on
 * RESULT_OK.
 */
package com.developer.homeinspecttech.modules.inspector.drawer;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.CheckMasterTemplateUpdateAvailable;
import com.developer.homeinspecttech.asynctask.RemoveOldDataTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.manager.AsyncInsertData;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.menuspermission.MenuPermissionSpecialModel;
import com.developer.homeinspecttech.modules.inspector.appointment.CreateAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.appointment.UnscheduledAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.chat.ChatsActivity;
import com.developer.homeinspecttech.modules.inspector.check_in_out.CheckInOutActivity;
import com.developer.homeinspecttech.modules.inspector.check_in_out.CheckInOutHistoryActivity;
import com.developer.homeinspecttech.modules.inspector.contact.ContactsActivity;
import com.developer.homeinspecttech.modules.inspector.dashboard.DashboardPagerAdapter;
import com.developer.homeinspecttech.modules.inspector.dashboard.DashboardTabFragments;
import com.developer.homeinspecttech.modules.inspector.employee_time_off.ManageEmployeeTimeOffActivity;
import com.developer.homeinspecttech.modules.inspector.event.ManageEventsActivity;
import com.developer.homeinspecttech.modules.inspector.inspection_report_review.InspectionReportReviewActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.InspectionHistoryActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionsFragment;
import com.developer.homeinspecttech.modules.inspector.inspections.SearchInspectionActivity;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ManageExpensesActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NotesActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitSubscriptionActivity;
import com.developer.homeinspecttech.modules.inspector.profile.ProfileActivity;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.RadonAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.settings.SettingsActivity;
import com.developer.homeinspecttech.modules.inspector.subscription.SubscriptionActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.SupportTicketsActivity;
import com.developer.homeinspecttech.modules.inspector.switchcompany.SwitchCompanyUserActivity;
import com.developer.homeinspecttech.modules.inspector.syncdata.SyncDataActivity;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.ActiveSubscriptionAPI;
import com.developer.homeinspecttech.networkcall.api.LogoutAPI;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.offlinemanager.AppOfflineManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.github.javiersantos.appupdater.AppUpdater;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Side-menu clicks arrive in onDrawerItemSelected through FragmentDrawerListener. The TabLayout
 * callbacks are implemented but left empty.
 */
public class NavigationActivity extends BaseAppCompatActivity implements FragmentDrawer.FragmentDrawerListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tl_inspection)
    TabLayout tlInspection;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.pb_syncing)
    ProgressBar pbSyncing;
    @BindView(R.id.sw_start_offline_syncing)
    SwitchCompat swStartOfflineSyncing;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_master_template_progress)
    LinearLayout ll_master_template_progress;
    @BindView(R.id.iv_header_logo)
    ImageView ivHeaderLogo;
    @BindView(R.id.ll_dashboard_menu)
    LinearLayout llDashboardMenu;
    @BindView(R.id.iv_check_in_out_new)
    AppCompatImageView ivCheckInOutNew;
    @BindView(R.id.tv_syncing_msg)
    AppCompatTextView tvSyncingMsg;
    /**
     * Rotation loaded by initAnimation and played on the refresh icon while a report sync runs.
     * autoDownloadReceiver clears it.
     */
    private Animation anim;

    /**
     * Looked up in setupDrawer and can be null if the layout has no drawer fragment, so every use
     * below checks for null first.
     */
    private FragmentDrawer drawerFragment;
    private DashboardPagerAdapter adapter;
    private ProgressUtil progressUtil;
    private SharedPreference preference;
    /**
     * One progress HUD shared by the whole fetch-and-display flow. doRequestForInspections shows
     * it, and whichever path finishes hides it: setViewPager, refreshData, or the failure and
     * no-internet callbacks.
     */
    private KProgressHUD dialog = null;
    private DataTypeUtil dataTypeUtil;
    /**
     * Interface to interact with the database
     */
    private IDatabaseManager databaseManager;

    /**
     * Read from preferences in init and again after a company switch. The user-details and
     * permission responses change it in place and then write it back to preferences, so the
     * in-memory copy and the stored copy stay aligned.
     */
    private UserLoginDetail loginDetail;


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. An OK result rebuilds the tabs from the database and restarts
     * the report sync.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherGetInspectionDataFromDB = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        manageGetInspectionDataFromDataResult(result);
    });

    /**
     * An OK result only reloads rows into the existing tab fragments through refreshData; it does
     * not rebuild the pager.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherRefreshData = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        manageRefreshDataResult(result);
    });

    /**
     * An OK result means the stored user has changed, so manageSwitchCompany reloads every piece
     * of user-dependent data.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherSwitchCompanyUser = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        manageSwitchCompanyResult(result);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Binding must happen before init, because init touches the bound toolbar, menu and image
        // views.
        ButterKnife.bind(this);
        dataTypeUtil = DataTypeUtil.getInstance();

        init();
        initUpdateChecker();
    }

    private void initUpdateChecker() {
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.setButtonDoNotShowAgain(null);
        appUpdater.start();
    }

    /**
     * Method to set up the toolbar, drawer and dashboard data
     */
    public void init() {
        // The header logo is shown only when the support action bar exists, with the title text
        // hidden and the home/up button enabled.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            ivHeaderLogo.setVisibility(View.VISIBLE);
        }

        llDashboardMenu.setVisibility(View.VISIBLE);
        ivCheckInOutNew.setVisibility(View.VISIBLE);
        // The database, preference and progress helpers are set up before any request below,
        // because the response callbacks use them.
        databaseManager = DatabaseManager.getInstance(this);
        preference = SharedPreference.getInstance();
        loginDetail = preference.getUserDetails();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        SocketAPI.getInstance().initSocket();
        initAnimation();
        setupDrawer();

        // These four requests run asynchronously and do not wait for each other, so their
        // callbacks may arrive in any order and may land before or after the tabs exist.
        doRequestForGetUserDetails();
        doRequestForGetAllMasterTemplate();
        doRequestForGetMobileUserPermission(false);
        doRequestForGetActiveSubscriptionAPI();
        // Chooses the inspection source. If the dashboard sync check on the stored date passes,
        // the tabs are built straight from the database. Otherwise, if the clear check passes, old
        // data is removed first; RemoveOldDataTask fetches from the server whether it succeeds or
        // fails. In the remaining case the server is asked directly.
        if (dataTypeUtil.isDataSynced("LastSyncDateDashboard")) {
            getInspectionDataFromDB();
        } else {
            if (dataTypeUtil.isDataCleared("LastAutoClearDate")) {
                removeOldDataFromDB();
            } else {
                doRequestForInspections(false, false);
            }
        }
    }

    private void initAnimation() {
        anim = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
    }

    /**
     * The completion receiver is registered before the sync starts, so the "autoDownloadComplete"
     * broadcast is not missed. The refresh icon then spins until that receiver stops it.
     */
    private void reInitiateReportSync() {
        registerTodayInspectionDownloadCompleteReceiver();
        startAnimation();
        databaseManager.reInitiateAutoDownloadMasterTemplateAndInspectionReportSync(loginDetail);
    }

    /**
     * Method to setup side menu
     */
    private void setupDrawer() {
        // Returns null if no fragment with this id is in the layout, which setUp and
        // setDrawerListener below are guarded against.
        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);

        if (drawerFragment != null) {
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
            drawerFragment.setDrawerListener(this);
        }
    }

    /**
     * Interface which will give response when user will select any menu from drawer
     *
     * @param position    clicked position
     * @param drawerItems selected item
     */
    @Override
    public void onDrawerItemSelected(int position, DrawerItems drawerItems) {

        // Each drawer item type opens one screen. Create-appointment, unscheduled appointments,
        // inspection history and switch-company use result launchers so the dashboard can reload
        // afterwards; the rest use plain startActivity. Report review and billing review open the
        // same activity and differ only in the ReportReviewTypeEnum extra.
        switch (drawerItems.getDrawerItemType()) {
            case CreateAppointment:
                activityResultLauncherGetInspectionDataFromDB.launch(new Intent(NavigationActivity.this, CreateAppointmentActivity.class));
                break;

            case UnScheduleAppointments:
                activityResultLauncherRefreshData.launch(new Intent(NavigationActivity.this, UnscheduledAppointmentActivity.class));

                break;
            case InspectionReportReview:
                Intent intentReportReview = new Intent(NavigationActivity.this, InspectionReportReviewActivity.class);
                intentReportReview.putExtra("ReportReviewTypeEnum", EnumConstant.ReportReviewTypeEnum.InspectionReportReview);
                startActivity(intentReportReview);
                break;

            case BillingReview:
                Intent intentBillingReview = new Intent(NavigationActivity.this, InspectionReportReviewActivity.class);
                intentBillingReview.putExtra("ReportReviewTypeEnum", EnumConstant.ReportReviewTypeEnum.BillingReview);
                startActivity(intentBillingReview);
                break;

            case CheckInOut:
                startActivity(new Intent(NavigationActivity.this, CheckInOutHistoryActivity.class));
                break;

            case ManageEmployeeTimeOff:
                startActivity(new Intent(NavigationActivity.this, ManageEmployeeTimeOffActivity.class));
                break;
            case ManageEvent:
                startActivity(new Intent(NavigationActivity.this, ManageEventsActivity.class));
                break;

            case MyProfile:
                startActivity(new Intent(NavigationActivity.this, ProfileActivity.class));
                break;

            case Contacts:
                startActivity(new Intent(NavigationActivity.this, ContactsActivity.class));
                break;

            case ManageExpenses:
                startActivity(new Intent(NavigationActivity.this, ManageExpensesActivity.class));
                break;

            case InspectionHistory:
                activityResultLauncherRefreshData.launch(new Intent(NavigationActivity.this, InspectionHistoryActivity.class));
                break;

            case Chat:
                startActivity(new Intent(NavigationActivity.this, ChatsActivity.class));
                break;

            case Settings:

                startActivity(new Intent(NavigationActivity.this, SettingsActivity.class));
                break;

            case Sync:
                startActivity(new Intent(NavigationActivity.this, SyncDataActivity.class));
                break;

            case RadonAppointmentManager:
                startActivity(new Intent(NavigationActivity.this, RadonAppointmentActivity.class));
                break;

            case PermitSubscription:
                startActivity(new Intent(NavigationActivity.this, PermitSubscriptionActivity.class));
                break;

            case Subscription:
                // The subscription screen opens only when the connection check passes; otherwise
                // nothing is started.
                if (ConnectionDetector.getInstance().internetCheck(NavigationActivity.this, true)) {
                    startActivity(new Intent(NavigationActivity.this, SubscriptionActivity.class));
                }
                break;

            case SupportTickets:
                startActivity(new Intent(NavigationActivity.this, SupportTicketsActivity.class));
                break;

            case Notes:
                startActivity(new Intent(NavigationActivity.this, NotesActivity.class));
                break;
            case SwitchCompany:
                activityResultLauncherSwitchCompanyUser.launch(new Intent(NavigationActivity.this, SwitchCompanyUserActivity.class));
                break;

            case PrivacyPolicy:
                // Opens the privacy policy page inside the app's custom web view instead of
                // another activity.
                CustomWebViewUtil.getInstance().init(this,"https://app.example/#/PrivacyPolicy");
                break;
            case Logout:
                logoutConfirmationDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before logging out. Only the positive button calls the logout API; the
     * negative button does nothing.
     */
    private void logoutConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForLogout();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_alert), getString(R.string.alert_logout), getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void doRequestForLogout() {
        new LogoutAPI().doRequestForLogout(this);
    }

    /**
     * Results other than RESULT_OK, such as the user backing out, leave the dashboard as it is.
     */
    private void manageGetInspectionDataFromDataResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            getInspectionDataFromDB();
        }
    }

    private void manageRefreshDataResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            refreshData();
        }
    }

    private void manageSwitchCompanyResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            manageSwitchCompany();
        }
    }

    /**
     * Repeats the data-loading half of init for the newly selected user, but skips toolbar and
     * drawer setup and the cached-data check. It always fetches inspections with isRefresh false,
     * so a successful response rebuilds the tabs.
     */
    private void manageSwitchCompany() {

        // Re-reads the user that the switch-company screen stored, so every request below uses the
        // new company and user ids and the new token.
        this.loginDetail = preference.getUserDetails();
        SocketAPI.getInstance().initSocket();
        initAnimation();
        doRequestForGetUserDetails();
        doRequestForGetAllMasterTemplate();
        doRequestForGetMobileUserPermission(false);
        doRequestForGetActiveSubscriptionAPI();
        doRequestForInspections(false, false);
    }

    /**
     * The chat-count and notification receivers are registered here and unregistered in onPause,
     * so they only react while the dashboard is in the foreground. The offline-sync panel and the
     * support ticket count are re-checked on every return to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerChatConversationCountReceiver();
        SocketAPI.getInstance().conversationCount();
        registerNotificationReceiver();
        checkForDownloadingStatus();
        getSupportTicketCount();
    }

    private void getSupportTicketCount() {
        // The URL template is filled with the company, user and role ids of the current login.
        final String url = getString(R.string.support_ticket_count_url, loginDetail.data.company.company_id, loginDetail.data.user.user_id, loginDetail.data.role.role_id);

        new GetRequest(this, loginDetail.token, url, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {

                if (response != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        // Only a response whose "res" value passes the success check updates the
                        // shared open-ticket count. A missing "total_open_ticket" key throws
                        // JSONException, which is caught, and the previous count is kept.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            AppConstant.totalOpenTicketCount = jsonObject.getInt("total_open_ticket");

                            //This code is used to update the drawer item count of support ticket.
                            if (drawerFragment != null)
                                drawerFragment.notifyAdapter();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * Shows the offline upload panel while modified entities are waiting in the database, and
     * hides it once the list is empty or null. The receiver is unregistered before it is
     * registered again so that repeated onResume calls leave one registration. Each
     * "SyncingCompletedReceiver" broadcast re-enters this method, and the loop ends when the list
     * becomes empty.
     */
    private void checkForDownloadingStatus() {

        final List<Entity_List> list = databaseManager.getModifiedEntityList();
        if (list != null && !list.isEmpty()) {
            llProgress.setVisibility(View.VISIBLE);
            manageOfflineSyncStatus();
            unregisterOfflineDataSyncCompletionReceiver();
            registerOfflineDataSyncCompletionReceiver();
        } else {
            llProgress.setVisibility(View.GONE);
            unregisterOfflineDataSyncCompletionReceiver();
        }
    }

    private void manageOfflineSyncStatus() {
        // The stored flag is read with a default of 1 when nothing has been saved yet. Calling
        // setChecked changes the switch state, and a change also fires onSwitchOnOff, which stores
        // the flag again and writes the sync log.
        boolean isOn = dataTypeUtil.intToBoolean(SharedPreference.getInstance().getIntInPref("IsOfflineSyncOn", 1));
        if (isOn) {
            pbSyncing.setVisibility(View.VISIBLE);
            swStartOfflineSyncing.setChecked(true);
            tvSyncingMsg.setText(getString(R.string.text_uploading_data_to_server));
            swStartOfflineSyncing.setText(getString(R.string.text_stop_offline_report_data_uploading_process));
            AppOfflineManager.getInstance().startSyncing();
        } else {
            pbSyncing.setVisibility(View.GONE);
            swStartOfflineSyncing.setChecked(false);
            tvSyncingMsg.setText(getString(R.string.text_offline_report_data_are_available_to_upload));
            swStartOfflineSyncing.setText(getString(R.string.text_start_offline_report_data_uploading_process));
        }
    }

    /**
     * Runs whenever the switch state changes, whether the user flips it or code calls setChecked.
     * Checked starts uploading and stores 1. Unchecked stores 0 and only updates the labels and
     * progress bar; this method makes no stop call.
     */
    @OnCheckedChanged(R.id.sw_start_offline_syncing)
    public void onSwitchOnOff() {

        int value;

        if (swStartOfflineSyncing.isChecked()) {
            value = 1;
            pbSyncing.setVisibility(View.VISIBLE);
            tvSyncingMsg.setText(getString(R.string.text_uploading_data_to_server));
            swStartOfflineSyncing.setText(getString(R.string.text_stop_offline_report_data_uploading_process));
            AppOfflineManager.getInstance().startSyncing();
        } else {
            value = 0;
            pbSyncing.setVisibility(View.GONE);
            tvSyncingMsg.setText(getString(R.string.text_offline_report_data_are_available_to_upload));
            swStartOfflineSyncing.setText(getString(R.string.text_start_offline_report_data_uploading_process));
        }
        SharedPreference.getInstance().setIntInPref("IsOfflineSyncOn", value);

        // The log receives the switch's final checked state, which matches the value just stored.
        dataTypeUtil.updateOfflineSyncLog(swStartOfflineSyncing.isChecked());
    }

    /**
     * Clears old rows for the current company, telling the task whether write-storage permission
     * is granted. "LastAutoClearDate" is stamped only on success, so a failed clear leaves the
     * stored date unchanged for the next check. The inspection fetch follows in both cases.
     */
    private void removeOldDataFromDB() {
        new RemoveOldDataTask(this, loginDetail.data.company.company_id, hasStoragePermission(), databaseManager,
                new RemoveOldDataTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        preference.setStringInPref("LastAutoClearDate", DateTimeUtil.getInstance().getCurrentDate());
                        doRequestForInspections(false, false);
                    }

                    @Override
                    public void onFailed() {
                        doRequestForInspections(false, false);
                    }
                }).execute();

    }

    /**
     * Check if the Externals storage permissions have already been granted.
     *
     * @return if the permission is granted
     * ({@code true}) or not ({@code false}).
     */
    private boolean hasStoragePermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked here; the read permission is requested separately
        // in getStoragePermission.
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Api call Method to Get All Inspections
     *
     * @param isNoInternetDialog true if you want to show in no internet case
     */
    public void doRequestForInspections(final boolean isRefresh, boolean isNoInternetDialog) {
        // The request body carries today's date formatted as yyyy-MM-dd together with the
        // employee, user and role ids. The URL template is filled with the company id.
        final JSONObject jsonObject = HttpRequestHandler.getInstance().getInspectionsJson(DateTimeUtil.getInstance().getCurrentDate("yyyy-MM-dd"), "", loginDetail.data.employee.employee_id, loginDetail.data.user.user_id, loginDetail.data.role.role_id, false, "", 1);
        String url = getString(R.string.get_inspection_Dashboard_data_url, loginDetail.data.company.company_id);

        // The HUD stays up until the data is shown or a failure path hides it.
        progressUtil.showDialogWithMsg(dialog, null, false, getString(R.string.text_retrieving_inspection_data_from_server));

        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null, false, isNoInternetDialog, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                final InspectionDetail inspectionDetail = new Gson().fromJson(response, InspectionDetail.class);
                // A parsed success response that carries data is written to the database and its
                // billing config to preferences. Any other reply falls back to the database, which
                // rebuilds the tabs even during a manual refresh.
                if (inspectionDetail != null && dataTypeUtil.isResponseSuccess(inspectionDetail.res) && inspectionDetail.data != null) {
                    storeDataInDatabase(inspectionDetail.data, isRefresh);
                    storeDataInPreference(inspectionDetail.data);
                } else {
                    getInspectionDataFromDB();
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {
                // On a manual refresh that fails, the existing tabs are kept. On the initial load,
                // the tabs are built from whatever the database already holds.
                if (!isRefresh) {
                    getInspectionDataFromDB();
                }
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onNoInternet(String message) {
                if (!isRefresh) {
                    getInspectionDataFromDB();
                }
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }

    /**
     * Saves the company's billing-department setting under "IsBillingDepartmentConfig". Nothing is
     * saved when the response has no company configuration.
     */
    private void storeDataInPreference(InspectionDetail.Data data) {
        if (data.company_configuration != null) {
            preference.setIntInPref("IsBillingDepartmentConfig", data.company_configuration.billing_department_config);
        }
    }

    /**
     * Method to Insert Data into DB
     *
     * @param data       Data
     * @param isFromRefresh true if called from onRefresh call
     */
    private void storeDataInDatabase(final InspectionDetail.Data data, final boolean isFromRefresh) {
        // The insert runs asynchronously with the dashboard marker. On success, a refresh reloads
        // the existing fragments and restarts the report sync, while an initial load rebuilds the
        // tabs, which restarts the sync itself. "LastSyncDateDashboard" is stamped only after a
        // successful insert, so the next launch reads from the database only when the write has
        // completed.
        new AsyncInsertData(databaseManager, data, EnumConstant.StoreInspectionEnum.IsFromDashboard, new AsyncInsertData.AsyncInsertDataInterface() {
            @Override
            public void onSuccess() {
                if (isFromRefresh) {
                    refreshData();
                    reInitiateReportSync();
                } else {
                    getInspectionDataFromDB();
                }
                preference.setStringInPref("LastSyncDateDashboard", DateTimeUtil.getInstance().getCurrentDate());
            }

            @Override
            public void onFailed() {
                // A failed insert still shows whatever the database holds, and it does not stamp
                // the sync date.
                progressUtil.hideDialog(dialog, null);
                getInspectionDataFromDB();
            }
        }).execute();

    }

    /**
     * Method to get inspection data from DB
     */
    private void getInspectionDataFromDB() {
        // Builds the tabs from the database and then restarts the report sync, so every call to
        // this method also begins a fresh sync cycle.
        setViewPager();
        reInitiateReportSync();
    }

    /**
     * Method to set viewpager for inspection tabs
     */
    public void setViewPager() {
        // The pair holds two database queries for the same company: first the local inspections
        // (true), second the out-of-town ones (false). This is the same split refreshData uses for
        // positions 0 and 1.
        final Pair pair = new Pair<>(databaseManager.getInspectionsForDashboard(loginDetail.data.company.company_id, true), databaseManager.getInspectionsForDashboard(loginDetail.data.company.company_id, false));
        // A new adapter replaces any earlier one on each call, so refreshData always works with
        // the latest pager.
        adapter = new DashboardPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(DashboardTabFragments.initDashboardFragments(this, pair));
        viewPager.setAdapter(adapter);
        tlInspection.setupWithViewPager(viewPager);
        tlInspection.addOnTabSelectedListener(this);
        // The HUD is hidden once the tabs are attached, before the storage permission prompt
        // appears.
        progressUtil.hideDialog(dialog, null);
        getStoragePermission();
    }

    /**
     * Method to ask storage permissions
     */
    public void getStoragePermission() {
        // Requests write and read storage permission. The outcome is recorded under the
        // "LocationPermissionGranted" preference key: set to true on grant only if it is not
        // already true, and to false on any denial.
        new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (!preference.getBooleanInPref("LocationPermissionGranted")) {
                    preference.setBooleanInPref("LocationPermissionGranted", true);
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                preference.setBooleanInPref("LocationPermissionGranted", false);
            }
        }, NavigationActivity.this, getString(R.string.request_external_storage_permission), getString(R.string.on_denied_permission), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}).doRequestForPermission();

    }

    /**
     * Method to Refresh data
     */
    public void refreshData() {
        // Does nothing until setViewPager has created an adapter, which makes the early broadcast
        // and permission callbacks harmless before the first build. Position 0 is reloaded with
        // local inspections and position 1 with out-of-town ones.
        if (adapter != null) {
            final Fragment LocalFragment = adapter.getFragmentForPosition(NavigationActivity.this, 0, viewPager);
            final Fragment OutOfTownFragment = adapter.getFragmentForPosition(NavigationActivity.this, 1, viewPager);
            notifyInspectionAdapter(LocalFragment, true);
            notifyInspectionAdapter(OutOfTownFragment, false);
            progressUtil.hideDialog(dialog, null);
        }
    }

    /**
     * Fragments the pager has not created yet come back as null and are skipped. Any fragment that
     * is returned is cast to InspectionsFragment, and its list is replaced with a fresh database
     * query before setAdapter redraws it.
     */
    private void notifyInspectionAdapter(Fragment fragment, boolean isLocal) {
        if (fragment != null) {
            final InspectionsFragment inspectionsFragment = (InspectionsFragment) fragment;
            inspectionsFragment.mData = databaseManager.getInspectionsForDashboard(loginDetail.data.company.company_id, isLocal);
            inspectionsFragment.setAdapter();
        }
    }

    /**
     * A single click handler for four views, dispatched by view id.
     */
    @OnClick({R.id.tv_see_more_details, R.id.iv_search, R.id.iv_refresh, R.id.iv_check_in_out_new})
    public void refresh(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Search receives the data list held by the fragment under the currently selected
                // tab.
                final int position = tlInspection.getSelectedTabPosition();
                final Fragment fragment = adapter.getItem(position);
                final Intent intent = new Intent(NavigationActivity.this, SearchInspectionActivity.class);
                intent.putExtra("InspectionArrayList", ((InspectionsFragment) fragment).mData);
                startActivity(intent);
                break;
            case R.id.iv_check_in_out_new:
                startActivity(new Intent(NavigationActivity.this, CheckInOutActivity.class));
                break;

            case R.id.tv_see_more_details:
                startActivity(new Intent(NavigationActivity.this, UploadingReportStatusDialogActivity.class));
                break;
            case R.id.iv_refresh:
                // A manual refresh passes true to both requests. The permission request then skips
                // its own refreshData, and the inspection request shows the no-internet dialog and
                // reloads the existing fragments instead of rebuilding them.
                doRequestForGetMobileUserPermission(true);
                doRequestForInspections(true, true);
                break;
        }
    }

    /**
     * Tab switching is handled entirely by setupWithViewPager, so these callbacks have no work to
     * do.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void startAnimation() {
        iv_refresh.startAnimation(anim);
    }

    public void stopAnimation() {
        iv_refresh.clearAnimation();
    }

    /**
     * Handles the end of the inspection report download. It stops the spinner, reloads both tabs,
     * and unregisters itself so later broadcasts are ignored until reInitiateReportSync registers
     * it again. It then starts the master-template stage. If templates were stamped and the sync
     * check passes, or a template download is already in progress, a company-scoped sync runs
     * without the progress bar. Otherwise the progress bar is shown and a full auto download
     * starts.
     */
    private final BroadcastReceiver autoDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopAnimation();
            refreshData();
            unregisterTodayInspectionDownloadCompleteReceiver();
            registerMasterTemplateDownloadCompleteReceiver();
            // The null check on the stored date runs before isDataSynced because of the
            // short-circuit. The in-progress flag alone is enough to choose the quiet resync.
            if ((preference.getStringFromPref("LastSyncDateMasterTemplates") != null && dataTypeUtil.isDataSynced("LastSyncDateMasterTemplates")) || DownloadMasterTemplateManager.inProgress) {
                databaseManager.reInitiateMasterTemplateSync(loginDetail.data.company.company_id);
            } else {
                ll_master_template_progress.setVisibility(View.VISIBLE);
                databaseManager.reInitiateAutoDownloadMasterTemplateSync();
            }
        }
    };

    /**
     * Stamps "LastSyncDateMasterTemplates", the date autoDownloadReceiver checks on the next
     * cycle. It then hides the template progress bar and unregisters itself.
     */
    private final BroadcastReceiver masterTemplateDownloadCompletedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            preference.setStringInPref("LastSyncDateMasterTemplates", DateTimeUtil.getInstance().getCurrentDate());
            ll_master_template_progress.setVisibility(View.GONE);
            unregisterMasterTemplateDownloadCompleteReceiver();
        }
    };


    /**
     * Each completion broadcast from the offline uploader re-checks the pending entities, which
     * either keeps the panel visible or hides it and unregisters this receiver.
     */
    private final BroadcastReceiver syncingCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkForDownloadingStatus();
        }
    };

    /**
     * Redraws the drawer so its chat conversation count reflects the latest broadcast.
     */
    private final BroadcastReceiver chatConversationCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (drawerFragment != null) {
                drawerFragment.notifyAdapter();
            }
        }
    };

    /**
     * A notification broadcast asks the socket for a fresh conversation count. The reply then
     * reaches chatConversationCountReceiver.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SocketAPI.getInstance().conversationCount();
        }
    };


    /**
     * The action strings in these filters must match the ones used by the senders, or the
     * receivers never fire.
     */
    private void registerTodayInspectionDownloadCompleteReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(autoDownloadReceiver, new IntentFilter("autoDownloadComplete"));
    }

    private void unregisterTodayInspectionDownloadCompleteReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(autoDownloadReceiver);
    }

    private void registerMasterTemplateDownloadCompleteReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(masterTemplateDownloadCompletedReceiver, new IntentFilter("TemplateDownloadReceiver"));
    }

    private void unregisterMasterTemplateDownloadCompleteReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(masterTemplateDownloadCompletedReceiver);
    }

    private void registerOfflineDataSyncCompletionReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(syncingCompleteReceiver, new IntentFilter("SyncingCompletedReceiver"));
    }

    private void unregisterOfflineDataSyncCompletionReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncingCompleteReceiver);
    }

    private void registerChatConversationCountReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(chatConversationCountReceiver, new IntentFilter("ConversationCountReceiver"));
    }

    private void unregisterChatConversationCountReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatConversationCountReceiver);
    }

    private void registerNotificationReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("NotificationReceiver"));
    }

    private void unregisterNotificationReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }


    /**
     * Removes every receiver and result launcher when the activity is destroyed.
     * LocalBroadcastManager ignores receivers that are not currently registered, so unregistering
     * ones already removed by their own handlers or by onPause does not fail.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (syncingCompleteReceiver != null) {
            unregisterOfflineDataSyncCompletionReceiver();
        }
        if (chatConversationCountReceiver != null) {
            unregisterChatConversationCountReceiver();
        }
        unregisterTodayInspectionDownloadCompleteReceiver();
        unregisterMasterTemplateDownloadCompleteReceiver();
        if (notificationReceiver != null) {
            unregisterNotificationReceiver();
        }
        activityResultLauncherRefreshData.unregister();
        activityResultLauncherGetInspectionDataFromDB.unregister();
        activityResultLauncherSwitchCompanyUser.unregister();

    }

    /**
     * Undoes the two registrations made in onResume, so chat and notification broadcasts are not
     * handled while another screen is in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (notificationReceiver != null) {
            unregisterNotificationReceiver();
        }
        unregisterChatConversationCountReceiver();
    }

    /**
     * Method Used to get All master template detail
     */
    private void doRequestForGetAllMasterTemplate() {
        // Fetches the company's master template list. A successful non-empty "data" array is
        // parsed into template models and checked against the database for updates. A failure
        // shows the server's error message as a toast; with no internet the request is silently
        // dropped.
        final String url = getString(R.string.get_all_master_template, loginDetail.data.company.company_id);

        new GetRequest(this, loginDetail.token, url, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res"))) && jsonObject.get("data") != null && !jsonObject.get("data").toString().isEmpty()) {
                            final List<InspectionTemplatesModel> inspectionTemplatesModelList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<InspectionTemplatesModel>>() {
                            }.getType());
                            CheckMasterTemplateUpdateAvailable(inspectionTemplatesModelList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {
                DataTypeUtil.getInstance().showToast(NavigationActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();

    }


    /**
     * Hands the template list to the async update check. Both callbacks are empty, so this screen
     * does not react to the outcome.
     */
    private void CheckMasterTemplateUpdateAvailable(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        new CheckMasterTemplateUpdateAvailable(inspectionTemplatesModelList, databaseManager, new CheckMasterTemplateUpdateAvailable.AsyncResponseInterface() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * Method Used to Get User Permissions of the MobileUser
     */
    private void doRequestForGetMobileUserPermission(boolean isRefresh) {
        // Fetches the user's menu permissions, stores them on loginDetail and persists it.
        // saveFirstUserData then runs and rebuilds the drawer from the new permissions. When
        // isRefresh is false it also reloads the tabs. The manual refresh path skips that reload
        // because its own inspection request updates the tabs.
        final String url = getString(R.string.get_mobile_user_permission, loginDetail.data.user.user_id, loginDetail.data.company.company_id);

        new GetRequest(this, loginDetail.token, url, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res"))) && jsonObject.get("data") != null && !jsonObject.get("data").toString().isEmpty()) {
                            loginDetail.data.menuPermissionSpecialModelList = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<MenuPermissionSpecialModel>>() {
                            }.getType());
                            SharedPreference.getInstance().setUserDetails(loginDetail);
                            saveFirstUserData();
                            if (drawerFragment != null) {
                                drawerFragment.setDrawerAdapter();
                            }
                            if (!isRefresh) {
                                refreshData();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * Records which user first logged in. Example: first_user_id 0 with current user 42 stores 42,
     * its role, and whether the switch-company view permission is allowed. After switching to user
     * 57 the stored data stays on 42 unchanged; back as 42, only the permission flag is
     * recomputed. The result is persisted in both cases.
     */
    private void saveFirstUserData() {
        //If first user data is not stored than currently loggedIn user will be first user
        if (loginDetail.first_user_id == 0L) {
            loginDetail.first_user_role_id = loginDetail.data.role.role_id;
            loginDetail.first_user_id = loginDetail.data.user.user_id;
            // The permission flag is computed after menuPermissionSpecialModelList has been
            // replaced by the caller, so it reflects the freshly fetched permissions.
            loginDetail.first_user_switch_company_view_permission_allowed = dataTypeUtil.booleanToInt(dataTypeUtil.isViewPermissionAllowed(EnumConstant.UserPermissionEnum.SwitchCompany));
        } else {
            //else if first user id and currently login user id both are same than we will update the switch company permission.
            if (loginDetail.first_user_id == loginDetail.data.user.user_id) {
                loginDetail.first_user_switch_company_view_permission_allowed = dataTypeUtil.booleanToInt(dataTypeUtil.isViewPermissionAllowed(EnumConstant.UserPermissionEnum.SwitchCompany));
            }
        }
        SharedPreference.getInstance().setUserDetails(loginDetail);
    }

    /**
     * Acts on the stored authentication status. A company-expired status triggers the
     * active-subscription request, and a license-expired reply redirects with "1". A user-expired
     * status redirects with "0" without any request. Every other status does nothing.
     */
    private void doRequestForGetActiveSubscriptionAPI() {
        int userAuthenticationCode = SharedPreference.getInstance().getIntInPref("UserAuthenticationStatus");

        if (userAuthenticationCode == EnumConstant.UserAuthenticationStatusEnum.CompanySubscriptionExpired.getId()) {
            new ActiveSubscriptionAPI().doRequestForGetActiveSubscriptionAPI(this, loginDetail, new APIResponseListener() {
                @Override
                public void onLicenseExpire(String message) {
                    dataTypeUtil.redirectOnLicenseExpiration(NavigationActivity.this, "1");
                }

                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void OnFailure(String error) {
                }
            });
        } else if (userAuthenticationCode == EnumConstant.UserAuthenticationStatusEnum.UserSubscriptionExpired.getId()) {
            dataTypeUtil.redirectOnLicenseExpiration(this, "0");
        }
    }

    /**
     * Posts the current login to the user-details endpoint and is skipped when no user is stored.
     * Any parse failure is caught and printed, which leaves the stored details unchanged.
     */
    private void doRequestForGetUserDetails() {
        if (loginDetail != null) {
            final JSONObject jsonObject = HttpRequestHandler.getInstance().getUserDetails(loginDetail);
            String url = getString(R.string.get_user_details);
            new PostRequestWithHeader(NavigationActivity.this, loginDetail.token, jsonObject, url, null, false, false, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String response) {
                    if (response != null)
                        try {
                            final UserLoginDetail userLoginDetail = new Gson().fromJson(response, UserLoginDetail.class);
                            if (userLoginDetail != null && dataTypeUtil.isResponseSuccess(userLoginDetail.res) && userLoginDetail.data != null) {
                                saveUserDetailsInPreference(userLoginDetail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

                @Override
                public void onFailedToPostCall(int responseCode, String errorMessage) {

                }

                @Override
                public void onNoInternet(String message) {

                }
            }).execute();
        }
    }

    /**
     * Copies only the employee, company, user and contact parts from the response into the
     * existing login. The token, role and permission list stay as they were. The merged login is
     * then persisted and the drawer rebuilt so it shows the updated profile.
     */
    private void saveUserDetailsInPreference(UserLoginDetail userLoginDetails) {
        if (userLoginDetails != null) {
            this.loginDetail.data.employee = userLoginDetails.data.employee;
            this.loginDetail.data.company = userLoginDetails.data.company;
            this.loginDetail.data.user = userLoginDetails.data.user;
            this.loginDetail.data.contact = userLoginDetails.data.contact;
            SharedPreference.getInstance().setUserDetails(this.loginDetail);
            if (drawerFragment != null) {
                drawerFragment.setDrawerAdapter();
            }
        }
    }

}

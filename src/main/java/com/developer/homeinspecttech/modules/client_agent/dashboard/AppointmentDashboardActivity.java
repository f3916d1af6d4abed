/*
 * Shows the signed-in user's appointments for the current date, loaded page by page from the
 * server, along with a search menu, a navigation drawer and actions on each appointment. The flow
 * starts in init(): it reads the stored login, starts background requests for the user profile,
 * the company configuration and the support ticket count, asks for permissions, and then loads the
 * first page. doRequestForAppointments fills the shared state (inspectionList, pageNo, count,
 * listSize, loading). setAdapter draws that state and attaches Paginate, which calls onLoadMore to
 * fetch further pages. Each screen launched for an appointment gets its item through a sticky
 * AppointmentEvent and goes through one result launcher; a RESULT_OK from any of them clears the
 * search and reloads page one.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.model.appointment.UserConfigurationModel;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.modules.client_agent.agreements.AgreementsAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.drawer.DrawerItems;
import com.developer.homeinspecttech.modules.client_agent.drawer.FragmentDrawer;
import com.developer.homeinspecttech.modules.client_agent.inspectionhistory.InspectionHistoryAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.InvoiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.permitreport.PermitReportActivity;
import com.developer.homeinspecttech.modules.client_agent.profile.ProfileAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.report.InspectionReportAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.CreateAppointmentAgentClientActivity;
import com.developer.homeinspecttech.modules.inspector.chat.ChatsActivity;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.modules.inspector.notes.NotesActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitSubscriptionActivity;
import com.developer.homeinspecttech.modules.inspector.settings.ChangePasswordActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.SupportTicketsActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.LogoutAPI;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Activity is used to show Dashboard data of each day
 */

public class AppointmentDashboardActivity extends BaseAppCompatActivity implements FragmentDrawer.FragmentDrawerListener,
        AppointmentAdapter.AppointmentActionListener, AdapterView.OnItemClickListener,
        Paginate.Callbacks, PropertyImagesAgentClientAdapter.ClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    @BindView(R.id.rv_inspections)
    RecyclerView rvInspections;

    /**
     * Shown or hidden only by managePermitReportVisibility, which runs at startup and again after
     * the user details are refreshed.
     */
    @BindView(R.id.btn_permit_report)
    AppCompatButton btnPermitReport;

    /**
     * Declare Variables
     */
    private SharedPreference preference;
    /**
     * Read from SharedPreference in init() and partly overwritten by saveUserDetailsInPreference.
     * Its token and its company, user, contact and role ids go into the request URLs and bodies,
     * and most of those requests use them without a null check.
     */
    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    FragmentDrawer drawerFragment;
    private AppointmentAdapter mAdapter;
    /**
     * Replaced by a new list when page one loads and appended to when later pages load. The
     * positions passed back by adapter callbacks index straight into this list, so it must stay in
     * step with what the adapter shows.
     */
    private ArrayList<InspectionsModel> inspectionList = new ArrayList<>();
    /**
     * The next page to request on load-more. A successful first load sets it to 1 and then
     * increments it, so the first onLoadMore asks for page 2.
     */
    private int pageNo = 1;
    /**
     * The total number of appointments reported by the server for the current query. Together with
     * listSize it decides whether more pages exist.
     */
    private int count;
    /**
     * The number of items currently held in inspectionList; it is reset to 0 on a page-one reload
     * before the new items are added.
     */
    private int listSize;
    /**
     * Stops Paginate from starting a second load while one is in flight. onLoadMore sets it to
     * true, and it is cleared by handleEmptyList, by the failure callbacks, by a success response
     * that is not usable, and by refreshDashboard.
     */
    private boolean loading;
    /**
     * Built at most once, by initPaginate, and then kept across refreshes and searches.
     */
    private Paginate paginate;
    /**
     * The current search text sent with every appointments request, including load-more pages. An
     * empty string means no filter.
     */
    private String query = "";

    /**
     * Rebuilds the drawer list whenever a "ConversationCountReceiver" local broadcast arrives. It
     * is registered in onResume and unregistered only in onDestroy.
     */
    private final BroadcastReceiver chatConversationCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            drawerFragment.notifyAdapter();
        }
    };

    /**
     * On each "NotificationReceiver" local broadcast it asks SocketAPI for a new conversation
     * count. It is registered in onResume and unregistered in onPause.
     */
    private final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SocketAPI.getInstance().conversationCount();
        }
    };

    /**
     * Every screen launched through the shared launcher ends up here. Only RESULT_OK triggers a
     * reload: the search box is emptied and the dashboard reloads from page one with no query, so
     * the list matches what is shown.
     */
    private void manageActivityResultForRefreshInspection(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            clearSearchText();
            refreshDashboard("");
        }
    }

    /**
     * The launcher is registered in a field initializer, because registerForActivityResult must be
     * called before the activity reaches STARTED. Calling it later from a click handler would
     * throw.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshInspection = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::manageActivityResultForRefreshInspection);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_agent_navigation);

        // Bind the views using butter knife
        ButterKnife.bind(this);

        // Initialize the dataTypeUtil variable
        dataTypeUtil = DataTypeUtil.getInstance();

        // ButterKnife.bind and dataTypeUtil must be set before init(), because init touches the
        // bound views and its callbacks use dataTypeUtil.
        init();
    }


    /**
     * This method is used to initialise the variables
     */
    public void init() {

        // Setup tool bar with home as up navigation
        toolbar.setTitle(getString(R.string.title_appointment));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvMsgNoData.setText(getString(R.string.text_no_appointment_found));

        preference = SharedPreference.getInstance();

        // Get user details from SharedPreference
        loginDetail = preference.getUserDetails();
        // A search intent that launched this activity is handled here, before the unconditional
        // page-one load below.
        handleIntent(getIntent());
        SocketAPI.getInstance().initSocket();

        setupDrawer();

        // Refresh the user details
        doRequestForGetUserDetails();
        // Runs in the background; the preference values it writes are seen by later readers once
        // the response arrives.
        doRequestGetUserConfiguration();
        getLocationPermission();

        // Call doRequestForAppointments method to call api pass param as true
        // to get first page data
        doRequestForAppointments(true);

        // Uses the login details already stored on the device, so the button is correct right
        // away. It is checked again after the refreshed details are saved.
        managePermitReportVisibility();
    }

    /**
     * Fetches the company configuration for the current user and company, and caches its chat,
     * notes and working-hours settings in SharedPreference.
     */
    private void doRequestGetUserConfiguration() {

        // Needs loginDetail, its data, user and company to be non-null; unlike
        // doRequestForGetUserDetails, there is no guard here.
        String getUserConfigurationURL = getString(R.string.get_user_configuration_url, loginDetail.data.user.user_id,
                loginDetail.data.company.company_id);

        GetRequest getRequest = new GetRequest(this, loginDetail.token, getUserConfigurationURL, false, false,
                new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {

                        // A null body, a failed res or a missing configuration object leaves the
                        // cached preferences as they were.
                        if (response != null) {
                            UserConfigurationModel userConfigurationModel = new Gson()
                                    .fromJson(response, UserConfigurationModel.class);

                            if (userConfigurationModel != null && dataTypeUtil.isResponseSuccess(userConfigurationModel.res)) {
                                if (userConfigurationModel.configuration != null) {

                                    // These flags are stored as ints, exactly as the server sends
                                    // them, under fixed keys that other screens can read.
                                    preference.setIntInPref("turnoff_chat",
                                            userConfigurationModel.configuration.turnoff_chat);

                                    preference.setIntInPref("turnoff_note_feature",
                                            userConfigurationModel.configuration.turnoff_note_feature);

                                    // A null or empty time keeps the previously stored value.
                                    // Otherwise a value such as "14:30:00" is stored as "02:30
                                    // PM".
                                    if (userConfigurationModel.configuration.start_time != null &&
                                            !userConfigurationModel.configuration.start_time.isEmpty()) {
                                        // The time is stored after reformatting from the HH:mm:ss
                                        // pattern to hh:mm a.
                                        preference.setStringInPref("CompanyStartTime",
                                                DateTimeUtil.getInstance().getFormattedDateTime
                                                        ("HH:mm:ss", "hh:mm a", userConfigurationModel.configuration.start_time));
                                    }

                                    if (userConfigurationModel.configuration.end_time != null &&
                                            !userConfigurationModel.configuration.end_time.isEmpty()) {
                                        preference.setStringInPref("CompanyEndTime",
                                                DateTimeUtil.getInstance().getFormattedDateTime
                                                        ("HH:mm:ss", "hh:mm a", userConfigurationModel.configuration.end_time));
                                    }

                                    // The drawer is rebuilt only after the new values have been
                                    // stored, so it can reflect them.
                                    if (drawerFragment != null) {
                                        drawerFragment.setDrawerAdapter();
                                    }
                                }
                            }
                        }
                    }

                    // Failures and the no-internet case are ignored, so the previously cached
                    // configuration stays in use.
                    @Override
                    public void onFailedToPostCall(int responseCode, String errorMsg) {

                    }

                    @Override
                    public void onNoInternet(String msg) {

                    }
                });
        getRequest.execute();
    }

    /**
     * This method is used to call API to get user details
     */
    private void doRequestForGetUserDetails() {
        // With no stored login, nothing is requested and the cached details stay as they are.
        if (loginDetail != null) {

            JSONObject parameters = HttpRequestHandler.getInstance().getUserDetails(loginDetail);
            String url = getString(R.string.get_user_details);
            PostRequestWithHeader postRequest = new PostRequestWithHeader(this, loginDetail.token, parameters,
                    url, null, false, false, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String response) {
                    if (response != null) {
                        // A parse error from Gson is caught and printed, so a malformed response
                        // leaves the stored details unchanged instead of crashing the screen.
                        try {
                            UserLoginDetail userLoginDetail = new Gson().fromJson(response, UserLoginDetail.class);
                            if (userLoginDetail != null && dataTypeUtil.isResponseSuccess(userLoginDetail.res)) {
                                if (userLoginDetail.data != null) {
                                    saveUserDetailsInPreference(userLoginDetail);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailedToPostCall(int responseCode, String errorMsg) {

                }

                @Override
                public void onNoInternet(String msg) {

                }
            });
            postRequest.execute();
        }
    }


    /**
     * This method is used to save UserLoginDetail object to preference
     *
     * @param userLoginDetail UserLoginDetail object
     */
    private void saveUserDetailsInPreference(UserLoginDetail userLoginDetail) {
        // Only the employee, company, user and contact sections are copied into the existing
        // loginDetail. The token and every other field of the stored login are kept, then the
        // merged object is saved again.
        if (userLoginDetail != null) {
            loginDetail.data.employee = userLoginDetail.data.employee;
            loginDetail.data.company = userLoginDetail.data.company;
            loginDetail.data.user = userLoginDetail.data.user;
            loginDetail.data.contact = userLoginDetail.data.contact;
            preference.setUserDetails(loginDetail);
            if (drawerFragment != null) {
                drawerFragment.setDrawerAdapter();
            }

            // The company section may have changed, so the permit report button is evaluated
            // again.
            managePermitReportVisibility();
        }
    }

    private void managePermitReportVisibility() {
        // The button is VISIBLE when DataTypeUtil.intToBoolean reports the company's
        // is_build_zoom_enable as true. Otherwise it is GONE and takes no layout space. This
        // assumes loginDetail.data.company is present.
        if (loginDetail != null && DataTypeUtil.getInstance().intToBoolean(loginDetail.data.company.is_build_zoom_enable)) {
            btnPermitReport.setVisibility(View.VISIBLE);
        } else {
            btnPermitReport.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to setup drawer
     */
    private void setupDrawer() {
        // drawerFragment stays null if the layout has no fragment with this id; the configuration
        // and user-details callbacks check for that before using it.
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById
                (R.id.fragment_navigation_drawer);
        if (drawerFragment != null) {
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout),
                    toolbar);
            drawerFragment.setDrawerListener(this);
            drawerFragment.setDrawerAdapter();
        }
    }

    @Override
    public void onDrawerItemSelected(int position, DrawerItems object) {
        // Each drawer item type opens its own screen, except Logout, which asks for confirmation
        // first. Any type not listed here does nothing.
        switch (object.getDrawerItemType()) {
            case MyProfile:
                manageMenuRedirection(ProfileAgentClientActivity.class);
                break;
            case InspectionHistory:
                manageMenuRedirection(InspectionHistoryAgentClientActivity.class);
                break;
            case Chat:
                manageMenuRedirection(ChatsActivity.class);
                break;
            case ChangePassword:
                manageMenuRedirection(ChangePasswordActivity.class);
                break;
            case SupportTickets:
                manageMenuRedirection(SupportTicketsActivity.class);
                break;
            case PermitSubscription:
                manageMenuRedirection(PermitSubscriptionActivity.class);
                break;
            case Notes:
                manageMenuRedirection(NotesActivity.class);
                break;
            case Logout:
                logoutConfirmationDialog();
                break;
        }
    }

    /**
     * Started with plain startActivity, outside the shared launcher, so returning from these
     * screens never triggers a dashboard reload.
     */
    private void manageMenuRedirection(Class<?> aClass) {
        startActivity(new Intent(this, aClass));
    }

    /**
     * Called after every load attempt, whether it succeeded or not. It updates the empty state,
     * creates the adapter on first use, pushes the current list into it and attaches Paginate when
     * needed.
     */
    public void setAdapter() {
        if (rvInspections != null) {
            handleEmptyList();
            // The adapter is created once and then reused; later calls only pass it the new list
            // through doRefresh.
            if (mAdapter == null) {
                mAdapter = new AppointmentAdapter(this, loginDetail,
                        this, this);
                mAdapter.setOnItemClickListener(this);
            }
            // inspectionList is passed on every call, because a page-one reload replaces the list
            // object rather than clearing it.
            mAdapter.doRefresh(inspectionList);

            // Configure the RecyclerView only when no adapter has been set yet
            if (rvInspections.getAdapter() == null) {
                // This configuration runs only when the RecyclerView has no adapter, so the layout
                // manager and adapter are not replaced on every page.
                rvInspections.setHasFixedSize(false);
                rvInspections.setLayoutManager(new LinearLayoutManager(this));
                rvInspections.setAdapter(mAdapter);
                rvInspections.setFocusable(false);
                // Nested scrolling is turned off for this list.
                rvInspections.setNestedScrollingEnabled(false);
            }

            // This is retried on every setAdapter call, so paging can still be attached after a
            // later load reports more items than are held.
            initPaginate();
        }
    }

    /**
     * This method is used to init paginate with custom progress bar
     */
    private void initPaginate() {
        // Builds Paginate only once, and only when more items exist than are held. For example,
        // with count 25 and listSize 10 it is built; with 10 and 10 nothing is attached on that
        // pass.
        if (paginate == null) {
            if (listSize < count) {
                // Paginate calls onLoadMore when the user scrolls to within 2 items of the end. It
                // adds a progress row drawn by paginationProgressBarAdapter while a page loads.
                paginate = Paginate.with(rvInspections, this)
                        .setLoadingTriggerThreshold(2)
                        .addLoadingListItem(true)
                        .setLoadingListItemCreator(new paginationProgressBarAdapter())
                        .build();
            }
        }
    }

    /**
     * This method is used to manage empty status for empty list
     */
    public void handleEmptyList() {

        // assign false to loading variable
        loading = false;
        // Clearing loading here lets Paginate ask again after any load. Then either the
        // no-appointments message or the list is shown, never both.
        if (inspectionList == null || inspectionList.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvInspections.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvInspections.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat receiver is registered before the count request, so a reply broadcast can reach
        // it.
        registerChatConversationCountReceiver();

        SocketAPI.getInstance().conversationCount();
        registerNotificationReceiver();
        // The open ticket count is fetched again on every resume, so the drawer badge stays
        // current after the user returns from other screens.
        getSupportTicketCount();
    }

    private void getSupportTicketCount() {
        // Needs loginDetail with company, user and role ids present, and drawerFragment non-null
        // when the response succeeds; neither is checked here.
        String supportTicketCountURL = getString(R.string.support_ticket_count_url,
                loginDetail.data.company.company_id,
                loginDetail.data.user.user_id, loginDetail.data.role.role_id);

        GetRequest getRequest = new GetRequest(this, loginDetail.token, supportTicketCountURL, false, false,
                new ResponseListener() {
                    @Override
                    public void onSucceedToPostCall(String response) {

                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // res is read with get() and String.valueOf, so a numeric or a
                                // string value is passed the same way. A missing key throws
                                // JSONException, which is caught below.
                                if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                                    // The count is kept in the static
                                    // AppConstant.totalOpenTicketCount, where the drawer adapter
                                    // can read it, and the drawer is then redrawn.
                                    AppConstant.totalOpenTicketCount = jsonObject.getInt("total_open_ticket");
                                    drawerFragment.notifyAdapter();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailedToPostCall(int responseCode, String errorMsg) {

                    }

                    @Override
                    public void onNoInternet(String msg) {

                    }
                });
        getRequest.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only the notification receiver is removed on pause; the chat count receiver stays
        // registered until onDestroy.
        if (notificationReceiver != null) {
            unregisterNotificationReceiver();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (chatConversationCountReceiver != null) {
            unregisterChatConversationCountReceiver();
        }
        if (notificationReceiver != null) {
            unregisterNotificationReceiver();
        }
        // Releases the result callback registered in the field initializer.
        activityResultLauncherForRefreshInspection.unregister();
    }

    @Override
    public void onLoadMore() {
        // Set before the request, so Paginate sees a load in progress and does not fire again
        // until a callback clears the flag.
        loading = true;
        doRequestForAppointments(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // All items are loaded once the number held reaches the server total. For example, 20 held
        // of 25 means not done, and 25 of 25 stops paging.
        return listSize >= count;
    }

    /**
     * This method is used to create the confirmation alert dialog
     */
    private void logoutConfirmationDialog() {

        // Create instance of PopupUtil class and
        // pass Context and OnConfirmationDialogClickListener
        // to it to call ConfirmationPopup method
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // Logout happens only when the user confirms; choosing No does nothing.
                doRequestForLogout();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_alert),
                getString(R.string.alert_logout_agent_client),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * This method is used to call logout API
     */
    private void doRequestForLogout() {

        // Declare object of LogoutAPI class
        LogoutAPI logoutAPI = new LogoutAPI();
        // The logout request and what follows it are handled entirely by LogoutAPI.
        logoutAPI.doRequestForLogout(this);
    }

    /**
     * This method is used to handle onClickCreateAppointment functionality
     */
    @OnClick(R.id.fab_create_appointment)
    public void onClickCreateAppointment() {
        Intent intent = new Intent(this, CreateAppointmentAgentClientActivity.class);
        // Launched through the shared launcher, so a RESULT_OK from the create screen reloads the
        // dashboard.
        activityResultLauncherForRefreshInspection.launch(intent);
    }


    @OnClick(R.id.btn_permit_report)
    public void onPermitReport() {
        Intent intent = new Intent(this, PermitReportActivity.class);
        // Also uses the shared launcher, so a RESULT_OK here also reloads the list from page one.
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    @Override
    public void onMenuClick(final int position, View view) {
        // A popup anchored to the tapped row's view and aligned to its end edge. Only the cancel
        // item has an action.
        PopupMenu popup = new PopupMenu(this, view);
        popup.setGravity(Gravity.END);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.inspection_item_menu, popup.getMenu());

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_cancel_inspection:
                    manageItemClickRedirection(CancelAppointmentActivity.class, position);
                    break;
            }
            // Returning true marks every item click as handled, including menu ids that have no
            // case.
            return true;
        });

        popup.show();
    }

    @Override
    public void onSignAgreement(int position) {
        manageItemClickRedirection(AgreementsAgentClientActivity.class, position);
    }

    @Override
    public void onPayNow(int position) {
        manageItemClickRedirection(InvoiceAgentClientActivity.class, position);
    }

    @Override
    public void onLocation(int position) {
        // Does nothing when the list is empty or the item has no property. Otherwise it opens a
        // map with the formatted address and the property's lat and lng.
        if (inspectionList != null && !inspectionList.isEmpty()) {
            PropertyModel propertyModel = inspectionList.get(position).property;
            if (propertyModel != null) {
                dataTypeUtil.googleMapIntent(this, dataTypeUtil.getAddressForAppointment(this,
                        propertyModel), propertyModel.lat, propertyModel.lng);
            }
        }
    }

    @Override
    public void onGoToReportClick(int position) {
        manageItemClickRedirection(InspectionReportAgentClientActivity.class, position);
    }

    @Override
    public void onGeneratePermitCheckClick(int position) {
        doRequestForBuildFaxPayment(position);
    }

    private void doRequestForBuildFaxPayment(int position) {
        // The item is read once, before the request is sent, so a list reload that happens while
        // the request is in flight cannot change which inspection the response is paired with.
        InspectionsModel inspectionDetails = inspectionList.get(position);

        String buildFaxPaymentURL = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);
        // Builds the payment body for this inspection from the logged-in user's details and fixed
        // flags.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getReportPaymentJson(inspectionDetails.inspection_id, loginDetail, false,
                null, 1, 0);

        // Unlike the background requests, this one passes true for both flags, the same positions
        // where doRequestForAppointments passes isLoaderRequired and true.
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, loginDetail.token, jsonObject,
                buildFaxPaymentURL,
                null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        PermitDetailsModel permitDetailsModel = new Gson().fromJson(response, PermitDetailsModel.class);
                        if (permitDetailsModel != null) {
                            // A successful res with data opens the permit details screen through
                            // the shared launcher. A failed res shows the server's msg, and a
                            // success with no data does nothing.
                            if (dataTypeUtil.isResponseSuccess(permitDetailsModel.res)) {
                                if (permitDetailsModel.data != null) {
                                    Intent intent = new Intent(AppointmentDashboardActivity.this, PermitDetailsActivity.class);
                                    intent.putExtra("permitDetails", permitDetailsModel.data);
                                    intent.putExtra("InspectionId", inspectionDetails.inspection_id);
                                    activityResultLauncherForRefreshInspection.launch(intent);
                                }
                            } else {
                                // Errors reach the user as a toast here and in onFailedToPostCall;
                                // the no-internet callback shows nothing.
                                dataTypeUtil.showToast(AppointmentDashboardActivity.this, permitDetailsModel.msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMsg) {
                dataTypeUtil.showToast(AppointmentDashboardActivity.this, errorMsg);
            }

            @Override
            public void onNoInternet(String msg) {

            }
        });
        postRequestWithHeader.execute();
    }

    /**
     * This method is used to handle item click for go to appointment detail screen
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // create object of intent and pass
        // AppointmentDetailActivity to it
        Intent intent = new Intent(AppointmentDashboardActivity.this, AppointmentDetailActivity.class);

        // The event is posted as sticky before launch, so the detail screen receives the tapped
        // item when it registers with EventBus, even after this call has returned.
        EventBus.getDefault().postSticky(new AppointmentEvent(inspectionList.get(position)));
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    private void manageItemClickRedirection(Class<?> aClass, int position) {
        Intent intent = new Intent(AppointmentDashboardActivity.this, aClass);
        // Shared by the menu, agreement, invoice and report actions. Each passes its screen class
        // and the item position, and the selected item is always delivered as a sticky event.
        EventBus.getDefault().postSticky(new AppointmentEvent(inspectionList.get(position)));
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    /**
     * This method is used to refresh dashboard data and call the api to get updated data
     *
     * @param queryString String
     */
    public void refreshDashboard(String queryString) {
        // Stores the new query for all later page requests and clears loading, then reloads from
        // page one. An empty string removes the filter.
        query = queryString;
        loading = false;
        doRequestForAppointments(true);
    }

    /**
     * This method is used to get Appointment data from API and update the UI
     */
    public void doRequestForAppointments(boolean isLoaderRequired) {

        // A reload always asks for page 1, while load-more uses pageNo. The body carries today's
        // date as yyyy-MM-dd, the contact id and the current query.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getAppointmentsJson
                (DateTimeUtil.getInstance().getCurrentDate("yyyy-MM-dd"),
                        "", loginDetail.data.contact.contact_id, isLoaderRequired ? 1 : pageNo, query);

        // Create object of PostRequest and pass context, url, parameter to it
        String getAppointmentDashboardDataURL = getString(R.string.get_appointment_dashboard_data_url,
                loginDetail.data.company.company_id);
        PostRequestWithHeader postRequest = new PostRequestWithHeader(this, loginDetail.token,
                jsonObject, getAppointmentDashboardDataURL, null, isLoaderRequired, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {

                // Gson returns null for a null body, so a missing, unsuccessful or data-less
                // response falls through to the else branch.
                InspectionDetail inspectionDetail = new Gson().fromJson(response, InspectionDetail.class);
                if (inspectionDetail != null && dataTypeUtil.isResponseSuccess(inspectionDetail.res)
                        && inspectionDetail.data != null) {
                    // On a page-one reload the list and counters are reset before the new items
                    // are added, so results from an old query are not kept.
                    if (isLoaderRequired) {
                        inspectionList = new ArrayList<>();
                        pageNo = 1;
                        listSize = 0;
                    }
                    // After a reload, pageNo goes 1 to 2. With count 25 and 10 items returned,
                    // listSize becomes 10, so paging continues.
                    pageNo = pageNo + 1;
                    count = inspectionDetail.data.count;
                    inspectionList.addAll(inspectionDetail.data.inspections);
                    listSize = inspectionList.size();

                    setAdapter();
                } else {
                    // An unusable success response only clears loading. The list and the view stay
                    // as they were, and setAdapter is not called.
                    loading = false;
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMsg) {
                // Redraws with whatever list is already held. With nothing loaded yet, the
                // no-appointments message appears.
                loading = false;
                setAdapter();
            }

            @Override
            public void onNoInternet(String msg) {
                loading = false;
                setAdapter();
            }
        });
        postRequest.execute();
    }

    /**
     * This method is used to request permissions
     */
    public void getLocationPermission() {
        // Asks for fine location and external storage read and write in one request. The outcome
        // is stored under "LocationPermissionGranted" for other code to check.
        PermissionUtil permissionUtil = new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The flag is written only when it is not already true, so repeated grants do not
                // rewrite the same value.
                if (!preference.getBooleanInPref("LocationPermissionGranted")) {
                    preference.setBooleanInPref("LocationPermissionGranted", true);
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                // Any denied permission stores false, even when location itself was granted.
                preference.setBooleanInPref("LocationPermissionGranted", false);
            }
        }, this, getString(R.string.request_location_permission) + " \n \n" +
                getString(R.string.request_external_storage_permission),
                getString(R.string.on_denied_permission), new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        });
        permissionUtil.doRequestForPermission();
    }

    /**
     * Set only when the search view is configured, and stays null otherwise. clearSearchText
     * checks for null before using it.
     */
    EditText searchEditText;

    /**
     * This method is used to instantiate the menu
     *
     * @param menu menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_view_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search action view comes from search_view_menu; submitted searches come back to this
        // activity as ACTION_SEARCH intents.
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

        if (searchManager != null) {

            // Assumes current activity is the searchable activity and
            // Get the SearchView and set the searchable configuration
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // The SearchView's inner text field is looked up by its AppCompat id, so its IME
            // action and text colour can be set and it can be cleared later.
            searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));

            menu.findItem(R.id.menu_search)
                    .setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem item) {
                            // Collapsing the search view drops the query and reloads page one
                            // unfiltered. Returning true lets the collapse happen.
                            refreshDashboard("");
                            return true;
                        }

                        @Override
                        public boolean onMenuItemActionExpand(MenuItem item) {
                            return true;
                        }
                    });
        }
        // Returns true even when SearchManager is unavailable, so the menu is still shown, just
        // without search configured.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh clears both the search box and the stored query before reloading, so the search
        // box never shows a filter that the list is not using.
        if (item.getItemId() == R.id.menu_refresh) {
            clearSearchText();
            refreshDashboard("");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Only ACTION_SEARCH intents change the list; any other intent delivered here is ignored.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // This local variable shadows the query field. refreshDashboard is what writes the
            // field.
            String query = intent.getStringExtra(SearchManager.QUERY);
            refreshDashboard(query);
        }
    }

    private void clearSearchText() {
        // Emptying the field only changes the text shown; callers reset the stored query
        // separately through refreshDashboard.
        if (searchEditText != null) {
            searchEditText.setText("");
        }
    }

    /**
     * This method is used to register Receiver
     */
    private void registerChatConversationCountReceiver() {
        // The actions are plain strings, so they must match the strings used by whatever sends
        // these local broadcasts exactly.
        LocalBroadcastManager.getInstance(this).registerReceiver(chatConversationCountReceiver,
                new IntentFilter("ConversationCountReceiver"));
    }

    /**
     * This method is used to unregister Receiver
     */
    private void unregisterChatConversationCountReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatConversationCountReceiver);
    }

    /**
     * This method is used to register Receiver
     */
    private void registerNotificationReceiver() {
        // Registered on every onResume and removed on every onPause, so notification broadcasts
        // are handled only while the screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("NotificationReceiver"));
    }

    /**
     * This method is used to unregister Receiver
     */
    private void unregisterNotificationReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }


    @Override
    public void onInspectionClick(int position) {
        Intent intent = new Intent(AppointmentDashboardActivity.this, AppointmentDetailActivity.class);

        // Works the same way as onItemClick: a sticky event carrying the tapped item, then the
        // detail screen opened through the shared launcher.
        EventBus.getDefault().postSticky(new AppointmentEvent
                (inspectionList.get(position)));
        activityResultLauncherForRefreshInspection.launch(intent);
    }
}

/*
 * Lists the logged-in employee's radon appointments and lets the user filter them by yesterday,
 * today, tomorrow, this week or a custom date range. On start it reads today's rows from the local
 * database when the "LastSyncDateRadonAppointment" sync check passes. Otherwise it posts a date
 * window to the server, stores the reply through AsyncInsertData and then re-reads the database
 * for the selected filter. The day and week filters only ever query the database; refresh, adding
 * an appointment and a custom range go to the server first. Row actions index the shared mData
 * list by adapter position, and three result launchers reload the list when a child screen returns
 * OK.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.manager.AsyncInsertData;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ServiceDescriptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.CustomInspectionFilterDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.InspectionFilterAdapter;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.services.ServiceActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.json.JSONObject;

/**
 * The activity is its own listener for filter chip taps, plain row taps through the AdapterView
 * callback, and the per-row contact and appointment action callbacks.
 */
public class RadonAppointmentActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, InspectionFilterAdapter.InspectionFilterClickListener, RadonAppointmentAdapter.InspectionActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;

    @BindView(R.id.rv_radon_inspection)
    RecyclerView rvRadonInspection;

    @BindView(R.id.btn_map_view)
    AppCompatButton btnMapView;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;


    private RadonAppointmentAdapter mAdapter;
    /**
     * Rows currently on screen. Each database read replaces the whole list, and every
     * position-based callback below indexes into it, so positions are only valid for the last list
     * handed to the adapter.
     */
    private ArrayList<InspectionAdapterModel> mData;
    private InspectionFilterAdapter mFilterAdapter;
    /**
     * Both listener fields are set to this in init and are passed to the adapters when they are
     * first created.
     */
    private InspectionFilterAdapter.InspectionFilterClickListener mFilterClickListener;
    private RadonAppointmentAdapter.InspectionActionListener actionListener;

    /**
     * Filter chips in display order. The scroll positions used in manageFilterTypeClick (0 to 3)
     * and the custom-range result (4) assume Yesterday, Today, Tomorrow, ThisWeek and then
     * CustomByDate.
     */
    private ArrayList<EnumConstant.FilterTypeEnum> radonAppointmentFilterTypeList;
    /**
     * Decides which query getRadonAppointmentData reruns after a server call or a child screen,
     * and whether the map button is shown. It starts as Today.
     */
    private EnumConstant.FilterTypeEnum selectedRadonFilterType;

    private SharedPreference preference;

    private ProgressUtil progressUtil;
    private KProgressHUD dialog = null;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;

    private DateTimeUtil dateTimeUtil;
    private IDatabaseManager databaseManager;

    /**
     * Custom range only: empty until the date dialog returns OK, then sent back to the dialog to
     * prefill it and reused on refresh.
     */
    private String startDate="", endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radon_appointment);
        // Views must be bound before init, since init immediately uses the toolbar, text view and
        // recycler views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.menu_radon_appointment_manager));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_radon_appointment_found));
        mFilterClickListener = this;
        actionListener = this;
        preference = SharedPreference.getInstance();
        progressUtil = ProgressUtil.getInstance();
        // One progress dialog is created here and reused by every request; the database read and
        // insert callbacks hide it.
        dialog = progressUtil.initProgressBar(this);
        dataTypeUtil = DataTypeUtil.getInstance();

        dateTimeUtil =  DateTimeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);

        radonAppointmentFilterTypeList = EnumConstant.FilterTypeEnum.getRadonAppointmentFilterTypeList();
        selectedRadonFilterType = EnumConstant.FilterTypeEnum.Today;
        mData = new ArrayList<>();

        setFilterAdapter();
        // When already synced, the default Today filter is served from the database with a range
        // of just the current date, and no network call is made.
        if (dataTypeUtil.isDataSynced("LastSyncDateRadonAppointment")) {
            getRadonAppointmentDataFromDB(dateTimeUtil.getCurrentDate(), dateTimeUtil.getCurrentDate());
        } else {
            getRadonAppointmentDataFromServer();
        }
    }
    /**
     * The filter adapter is created and attached only once; later calls just refresh its items.
     * Nothing happens when the filter list is null or empty.
     */
    public void setFilterAdapter() {
        if (radonAppointmentFilterTypeList != null && !radonAppointmentFilterTypeList.isEmpty()) {
            if (mFilterAdapter == null) {
                mFilterAdapter = new InspectionFilterAdapter(this, false, mFilterClickListener);
                mFilterAdapter.setOnItemClickListener(this);
            }
            mFilterAdapter.doRefresh(radonAppointmentFilterTypeList,1);
            if (rvFilter.getAdapter() == null) {
                rvFilter.setHasFixedSize(false);
                rvFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                rvFilter.setAdapter(mFilterAdapter);
                rvFilter.setFocusable(false);
                rvFilter.setNestedScrollingEnabled(false);
            }
        }
    }
    /**
     * The empty message and map button are updated before binding. The adapter is created lazily,
     * attached to the recycler view on first use, and given the current mData on every call.
     */
    public void setAdapter() {
        handleEmptyList();
        manageMapView();
        if (mAdapter == null) {
            mAdapter = new RadonAppointmentAdapter(this, actionListener);
            mAdapter.setOnItemClickListener(this);
        }
        if (rvRadonInspection.getAdapter() == null) {
            rvRadonInspection.setHasFixedSize(false);
            rvRadonInspection.setLayoutManager(new LinearLayoutManager(this));
            rvRadonInspection.setAdapter(mAdapter);
            rvRadonInspection.setFocusable(false);
            rvRadonInspection.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(mData);
    }
    /**
     * A null list counts as empty, so the "no radon appointment" text replaces the list.
     */
    public void handleEmptyList() {
        if (mData != null && !mData.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
            rvRadonInspection.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvRadonInspection.setVisibility(View.GONE);
        }
    }
    /**
     * The map button appears only for single-day filters that have rows. ThisWeek and CustomByDate
     * always hide it.
     */
    private void manageMapView() {
        if (mData != null && !mData.isEmpty() && (selectedRadonFilterType == EnumConstant.FilterTypeEnum.Yesterday || selectedRadonFilterType == EnumConstant.FilterTypeEnum.Today || selectedRadonFilterType == EnumConstant.FilterTypeEnum.Tomorrow)) {
            btnMapView.setVisibility(View.VISIBLE);
        } else {
            btnMapView.setVisibility(View.GONE);
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSearchByDateInspection = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageSearchByDateInspectionResult(result)
    );
    /**
     * On OK with both date extras, the range is stored, CustomByDate becomes the selection, chip 4
     * is highlighted, and the range is fetched from the server with isCustomRange true. OK without
     * the extras empties the list. A cancel changes nothing, so the previous filter stays
     * selected.
     */
    private void manageSearchByDateInspectionResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("startDate") && bundle.containsKey("endDate")) {
                    startDate = bundle.getString("startDate");
                    endDate = bundle.getString("endDate");
                    selectedRadonFilterType = EnumConstant.FilterTypeEnum.CustomByDate;
                    mFilterAdapter.manageCustomItemSelection(4);
                    rvFilter.scrollToPosition(4);
                    doRequestForRadonAppointment(startDate, endDate, true);
                } else {
                    clearData();
                }
            }
        }
    }
    /**
     * Empties the list in place and rebinds, which shows the no-data text and hides the map
     * button.
     */
    private void clearData() {
        mData.clear();
        setAdapter();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        manageItemClickRedirection(position);
    }

    /**
     * CustomByDate is not stored as the selection here; it is stored only when the date dialog
     * returns OK. A cancelled dialog therefore leaves refresh and reloads on the previous filter.
     */
    @Override
    public void onItemClick(int position) {
        EnumConstant.FilterTypeEnum fte = radonAppointmentFilterTypeList.get(position);
        if (fte != EnumConstant.FilterTypeEnum.CustomByDate) {
            selectedRadonFilterType = fte;
        }
        manageFilterTypeClick(fte);
    }

    /**
     * Each day filter scrolls its chip into view and reads the database with the same date as
     * start and end. ThisWeek uses the first and last entries of the week list, and an empty week
     * list clears the rows. CustomByDate only opens the dialog; data is loaded from its result.
     */
    private void manageFilterTypeClick(EnumConstant.FilterTypeEnum filterTypeEnum) {
        switch (filterTypeEnum) {
            case Yesterday:
                rvFilter.scrollToPosition(0);
                getRadonAppointmentDataFromDB(dateTimeUtil.getYesterdayDate(), dateTimeUtil.getYesterdayDate());
                break;
            case Today:
                rvFilter.scrollToPosition(1);
                getRadonAppointmentDataFromDB(dateTimeUtil.getCurrentDate(), dateTimeUtil.getCurrentDate());
                break;
            case Tomorrow:
                rvFilter.scrollToPosition(2);
                getRadonAppointmentDataFromDB(dateTimeUtil.getTomorrowDate(), dateTimeUtil.getTomorrowDate());
                break;
            case ThisWeek:
                rvFilter.scrollToPosition(3);
                ArrayList<String> thisWeekDateList = dateTimeUtil.getRadonThisWeekDate();
                if (thisWeekDateList.size() != 0) {
                    getRadonAppointmentDataFromDB(thisWeekDateList.get(0), thisWeekDateList.get(thisWeekDateList.size() - 1));
                } else {
                    clearData();
                }
                break;
            case CustomByDate:
                // The dialog is prefilled with the last custom range, which is empty strings the
                // first time.
                Intent intentSearchByDateBox = new Intent(this, CustomInspectionFilterDialogActivity.class);
                intentSearchByDateBox.putExtra("startDate", startDate);
                intentSearchByDateBox.putExtra("endDate", endDate);
                intentSearchByDateBox.putExtra("MaxDateTime", EnumConstant.MaxDateTimeEnum.ALL);
                activityResultLauncherForSearchByDateInspection.launch(intentSearchByDateBox);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menu items are forced visible whatever their default visibility in the menu
        // resource.
        getMenuInflater().inflate(R.menu.radon_menu, menu);
        menu.findItem(R.id.menu_add).setVisible(true);
        menu.findItem(R.id.menu_refresh).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_add:
                activityResultLauncherForAddRadonAppointment.launch(new Intent(this, AddRadonAppointmentActivity.class));
                return true;
            // With a custom range, refresh re-requests exactly that range as a custom range. Any
            // other filter triggers the weekly server sync and then reruns the selected filter
            // against the database.
            case R.id.menu_refresh:
                if (selectedRadonFilterType == EnumConstant.FilterTypeEnum.CustomByDate) {
                    doRequestForRadonAppointment(startDate, endDate, true);
                } else {
                    getRadonAppointmentDataFromServer();
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    private void manageItemClickRedirection(int position) {
        Intent intent = new Intent(this, InspectionDetailsActivity.class);
        // The whole row model is passed to the details screen; an OK result reloads the list from
        // the database.
        intent.putExtra("InspectionDetails", mData.get(position));
        activityResultLauncherForRefreshInspection.launch(intent);
    }
    /**
     * Shared by the cancel, reschedule and complete actions: it opens the given dialog activity
     * with the row's Radon_Appointments under "RadonAppointment" and reloads on OK.
     */
    private void manageMenuRedirection(Class<?> className, int position) {
        Intent intentCancelInspection = new Intent(this, className);
        intentCancelInspection.putExtra("RadonAppointment", mData.get(position).getRadonAppointments());
        activityResultLauncherForRefreshInspection.launch(intentCancelInspection);
    }

    private final ActivityResultLauncher<Intent> activityResultLauncherForRefreshInspection = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageRefreshInspectionResult(result)
    );

    /**
     * Reloads from the database only, with no server call. The stored custom range matters only
     * when CustomByDate is selected.
     */
    private void manageRefreshInspectionResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            getRadonAppointmentData(startDate, endDate);
        }
    }

    private final ActivityResultLauncher<Intent> activityResultLauncherForAddRadonAppointment = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageAddRadonAppointmentResult(result)
    );

    /**
     * A newly added appointment leads to a full weekly server sync followed by a database reload.
     */
    private void manageAddRadonAppointmentResult(@NonNull ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            getRadonAppointmentDataFromServer();
        }
    }

    /**
     * Collects at most one property per property_id, taken from appointments that are neither
     * cancelled nor complete. For example, two open appointments at property 7 and a cancelled one
     * at property 9 yield a single entry for property 7. Rows without a radon appointment are
     * skipped, and an empty list is still passed on.
     */
    @OnClick(R.id.btn_map_view)
    public void onMapViewClick() {
        List<Inspection_Property> propertiesList = new ArrayList<>();
        if (mData != null && !mData.isEmpty()) {
            for (InspectionAdapterModel model : mData
            ) {
                if (model.getRadonAppointments() != null && !dataTypeUtil.intToBoolean(model.getRadonAppointments().getIs_cancel()) && !dataTypeUtil.intToBoolean(model.getRadonAppointments().getIs_complete()) && !StreamSupport.stream(propertiesList).filter(f -> f.getProperty_id() == model.getInspection_property().getProperty_id()).findFirst().isPresent()) {
                    propertiesList.add(model.getInspection_property());
                }
            }
        }
        checkLocationPermission(propertiesList);
    }

    /**
     * On grant, the preference flag is set and the map screen opens with the list. The cast works
     * because every caller passes an ArrayList. On denial the flag is cleared and nothing opens.
     */
    public void checkLocationPermission(final List<Inspection_Property> inspectionPropertyList) {
        PermissionUtil permissionUtil = new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (!preference.getBooleanInPref("LocationPermissionGranted")) {
                    preference.setBooleanInPref("LocationPermissionGranted", true);
                }

                Intent intent = new Intent(RadonAppointmentActivity.this, RadonAppointmentMapActivity.class);
                intent.putExtra("PropertyDetails", (Serializable) inspectionPropertyList);
                startActivity(intent);
            }

            @Override
            public void onPermissionDenied(List<String> listRequestPermission) {
                preference.setBooleanInPref("LocationPermissionGranted", false);
            }
        },this, getString(R.string.request_location_permission) + " \n \n", getString(R.string.on_denied_permission), new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        permissionUtil.doRequestForPermission();
    }

    @Override
    public void onCall(int position, boolean isAgent) {
        Contact contact = getContact(position, isAgent);
        String num = dataTypeUtil.getMobileNumber(contact);
        if (num != null && !num.isEmpty()) {
            dataTypeUtil.callIntent(this, num);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_call));
        }
    }

    @Override
    public void onEmail(int position, boolean isAgent) {
        Contact contact = getContact(position, isAgent);
        if (contact != null && contact.getEmail_address() != null) {
            dataTypeUtil.emailIntent(this, dataTypeUtil.concatName(contact.getFirst_name(), contact.getLast_name()), contact.getEmail_address());
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_mail));
        }
    }

    @Override
    public void onSms(int position, boolean isAgent) {
        Contact contact = getContact(position, isAgent);
        String num = dataTypeUtil.getMobileNumber(contact);
        if (num != null && !num.isEmpty()) {
            // The SMS opens with an empty message body addressed to the contact's mobile number.
            dataTypeUtil.msgIntent(this, "", num);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_text));
        }
    }

    @Override
    public void onLocation(int position) {
        List<Inspection_Property> inspectionPropertyList = new ArrayList<>();
        if (mData != null && !mData.isEmpty()) {
            inspectionPropertyList.add(mData.get(position).getInspection_property());
        }
        checkLocationPermission(inspectionPropertyList);
    }

    @Override
    public void onServiceTypeClick(int position) {
        Intent intent = new Intent(this, ServiceActivity.class);
        intent.putExtra("Inspection", mData.get(position).getInspections());
        activityResultLauncherForRefreshInspection.launch(intent);
    }

    @Override
    public void onCancelRadonAppointment(int position) {
        manageMenuRedirection(CancelRadonAppointmentDialogActivity.class, position);
    }

    @Override
    public void onRescheduleRadonAppointment(int position) {
        manageMenuRedirection(RescheduleRadonAppointmentDialogActivity.class, position);
    }

    @Override
    public void onCompleteRadonAppointment(int position) {
        manageMenuRedirection(CompleteRadonAppointmentDialogActivity.class, position);
    }


    /**
     * The popup is prefilled with the row's current notes, or an empty string when there is no
     * appointment. On input, the same appointment object in mData gets the new notes and
     * is_modified set to 1, then it is written through the database manager, so the list is not
     * re-read. The position is captured when the popup opens.
     */
    @Override
    public void onRadonNotesClick(int position) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnInputListener() {
            @Override
            public void OnInputText(String msg) {
                Radon_Appointments radonAppointments = mData.get(position).getRadonAppointments();
                if (radonAppointments == null) {
                    return;
                }
                radonAppointments.setNotes(msg);
                radonAppointments.setIs_modified(1);
                databaseManager.updateRadonAppointmentNotes(radonAppointments);
            }
        });
        popupUtil.PopupInputDialog(getString(R.string.text_edit_radon_notes), getString(R.string.text_radon_notes), mData.get(position).getRadonAppointments()!=null ?  mData.get(position).getRadonAppointments().getNotes(): "", true);
    }

    /**
     * Started without a result launcher, so the list is not reloaded when the media dialog closes.
     */
    @Override
    public void onRadonAttachmentClick(int position) {
        Intent intent = new Intent(this, AddRadonAppointmentMediaDialogActivity.class);
        intent.putExtra("RadonAppointment", mData.get(position).getRadonAppointments());
        startActivity(intent);
    }


    /**
     * Shows the result note only for completed appointments whose note is not blank; otherwise the
     * tap does nothing. A position of -1 and an empty list are ignored.
     */
    @Override
    public void onCompleteAppointmentClick(int position) {
        if (mData != null && !mData.isEmpty() && position != -1) {
            InspectionAdapterModel model = mData.get(position);
            if (model != null && model.getRadonAppointments() != null && dataTypeUtil.intToBoolean(model.getRadonAppointments().getIs_complete()) && model.getRadonAppointments().getRadon_complete_note() != null && !model.getRadonAppointments().getRadon_complete_note().trim().isEmpty()) {
                Intent toDescriptionDialog = new Intent(this, ServiceDescriptionDialogActivity.class);
                toDescriptionDialog.putExtra("description", model.getRadonAppointments().getRadon_complete_note());
                toDescriptionDialog.putExtra("title", getString(R.string.title_radon_result));
                startActivity(toDescriptionDialog);
            }
        }
    }

    /**
     * For an agent, returns the contact at the row's getInspectionAgentPosition index; for a
     * customer, always the first contact. Returns null when the relevant list is null or empty,
     * and every caller handles that null.
     */
    private Contact getContact(int position, boolean isAgent) {
        if (isAgent) {
            if (mData.get(position).getAgentContactListViewModelList()  != null && !mData.get(position).getAgentContactListViewModelList().isEmpty()) {
                return mData.get(position).getAgentContactListViewModelList().get(mData.get(position).getInspectionAgentPosition()).getContact();
            }
        } else {
            if (mData.get(position).getCustomerContactListViewModelList() != null && !mData.get(position).getCustomerContactListViewModelList().isEmpty()) {
                return mData.get(position).getCustomerContactListViewModelList().get(0).getContact();
            }
        }
        return null;
    }



    /**
     * yesterDayDate and yesterDay actually hold the current date. The window is the first to last
     * entry of the radon week list, or just today when that list is empty. When today is the first
     * day of the window, the start moves back one day; when today is the last day, the end moves
     * forward one day. For a week running from day D to D+6 with today equal to D, the request
     * covers D-1 to D+6. This keeps the neighbouring day inside the synced range that the
     * Yesterday and Tomorrow filters later read from the database.
     */
    private void getRadonAppointmentDataFromServer() {
        String yesterDayDate = dateTimeUtil.getCurrentDate();
        Date yesterDay = dateTimeUtil.convertStringToDate("yyyy-MM-dd", yesterDayDate);

        ArrayList<String> thisWeekDateList = dateTimeUtil.getRadonThisWeekDate();


        String startDate = yesterDayDate;
        String endDate = yesterDayDate;
        if (thisWeekDateList.size() != 0) {
            startDate = thisWeekDateList.get(0);
            endDate = thisWeekDateList.get(thisWeekDateList.size() - 1);

            // When today is the first or last day of the week, extend the range by one day
            if (yesterDay.equals(dateTimeUtil.convertStringToDate("yyyy-MM-dd", startDate))) {
                startDate = dateTimeUtil.getYesterdayDate();
            } else if (yesterDay.equals(dateTimeUtil.convertStringToDate("yyyy-MM-dd", endDate))) {
                endDate = dateTimeUtil.getTomorrowDate();
            }
        }

        doRequestForRadonAppointment(startDate, endDate, false);
    }

    /**
     * The URL is built from the company and employee ids in the login details, and a blocking
     * progress dialog is shown. A successful response with data is stored in the database and then
     * its billing config goes into preferences. An unsuccessful response, an HTTP failure or no
     * internet all fall back to showing cached database rows for the current filter. The
     * parameters shadow the startDate and endDate fields.
     */
    public void doRequestForRadonAppointment(String startDate, String endDate, boolean isCustomRange) {
        String restUrl = getString(R.string.get_radon_appointments_url, loginDetail.data.company.company_id, loginDetail.data.employee.employee_id);

        this.progressUtil.showDialogWithMsg(dialog, null, false, getString(R.string.text_retrieving_inspection_data_from_server));

        JSONObject postData = HttpRequestHandler.getInstance().getInspectionsJson(startDate, endDate, loginDetail.data.employee.employee_id, loginDetail.data.user.user_id, loginDetail.data.role.role_id, false, "", 1);
        PostRequestWithHeader request = new PostRequestWithHeader(this, loginDetail.token, postData, restUrl, null, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                InspectionDetail inspectionDetail = new Gson().fromJson(response, InspectionDetail.class);
                if (inspectionDetail != null && dataTypeUtil.isResponseSuccess(inspectionDetail.res) && inspectionDetail.data != null) {
                    storeDataInDatabase(inspectionDetail.data, isCustomRange, startDate, endDate);
                    storeDataInPreference(inspectionDetail.data);
                } else {
                    getRadonAppointmentData(startDate, endDate);
                }
            }

            @Override
            public void onFailedToPostCall(int code, String message) {
                getRadonAppointmentData(startDate, endDate);
            }

            @Override
            public void onNoInternet(String message) {
                getRadonAppointmentData(startDate, endDate);
            }
        });
        request.execute();
    }

    /**
     * Only the billing department setting is kept from the response, and only when company
     * configuration is present.
     */
    private void storeDataInPreference(InspectionDetail.Data data){
        if(data.company_configuration != null){
            preference.setIntInPref("IsBillingDepartmentConfig", data.company_configuration.billing_department_config);
        }
    }

    /**
     * Inserts the response with the radon-appointment store mode, the custom-range flag and the
     * requested range. Success records today as the last sync date, which init checks on the next
     * launch. Both outcomes reload the list and hide the progress dialog.
     */
    private void storeDataInDatabase(final InspectionDetail.Data data, boolean isCustomRange, String startDate, String endDate) {
        AsyncInsertData asyncInsertData = new AsyncInsertData(databaseManager, data, EnumConstant.StoreInspectionEnum.IsFromRadonAppointment, isCustomRange, false, startDate, endDate, new AsyncInsertData.AsyncInsertDataInterface() {
            @Override
            public void onSuccess() {
                SharedPreference.getInstance().setStringInPref("LastSyncDateRadonAppointment", DateTimeUtil.getInstance().getCurrentDate());
                getRadonAppointmentData(startDate, endDate);
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onFailed() {
                getRadonAppointmentData(startDate, endDate);
                progressUtil.hideDialog(dialog, null);
            }
        });
        asyncInsertData.execute();
    }

    /**
     * The passed range is used only for CustomByDate. Every other filter ignores it and recomputes
     * its own dates through manageFilterTypeClick.
     */
    private void getRadonAppointmentData(String startDate, String endDate) {
        if (selectedRadonFilterType == EnumConstant.FilterTypeEnum.CustomByDate) {
            getRadonAppointmentDataFromDB(startDate, endDate);
        } else {
            manageFilterTypeClick(selectedRadonFilterType);
        }
    }

    /**
     * The read runs on the calling thread and replaces the mData reference, filtered to the
     * logged-in company. setAdapter then hands the new list to the adapter.
     */
    private void getRadonAppointmentDataFromDB(String startDate, String endDate) {
        progressUtil.hideDialog(dialog, null);

        mData = databaseManager.getRadonAppointmentByDate(startDate, endDate, loginDetail.data.company.company_id);
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three launchers registered as fields are released when the activity is destroyed.
        activityResultLauncherForRefreshInspection.unregister();
        activityResultLauncherForAddRadonAppointment.unregister();
        activityResultLauncherForSearchByDateInspection.unregister();
    }
}

/*
 * Lets an inspector record a new check-in task, either as free text or as a name picked from the
 * company's task grid, and optionally link it to an inspection chosen on a separate filter screen.
 * On start it splits the company's task setting into the grid and requests today's inspections for
 * the employee. Whatever that request returns, it then reads the device's last location, first
 * asking for permission unless the user has declined before. Each save passes the description, the
 * picked inspection, the last coordinates and the database manager to an async task. These values
 * live in fields: inspectionPropertyList feeds the filter screen, while inspectionProperty and
 * currentLatLng feed every save.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddNewCheckInTaskAsyncTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.InspectionPropertyFilterEvent;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.modules.inspector.notes.InspectionPropertyFilterDialogActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddNewCheckInTaskActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {
    //************************************ ATTRIBUTES *****************************************//
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_description)
    AppCompatEditText etDescription;
    @BindView(R.id.rv_tasks)
    RecyclerView rvTasks;
    @BindView(R.id.tv_select_task)
    AppCompatTextView tvSelectTask;
    @BindView(R.id.et_inspection)
    AppCompatEditText etInspection;
    private SharedPreference preference;
    private TasksAdapter mAdapter;
    /**
     * Task names in grid order, so a grid position indexes straight into it; handleEmptyList swaps
     * null for an empty list.
     */
    private List<String> taskList;
    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;
    private UserLoginDetail userLoginDetail;
    /**
     * Inspection picked on the filter screen; null until one is picked, and passed as it is to
     * every save.
     */
    private NotePropertyModel.Data inspectionProperty;
    /**
     * Today's inspections from the server; stays null if the request fails, reports non-success or
     * returns no data.
     */
    private List<NotePropertyModel.Data> inspectionPropertyList;
    private IDatabaseManager databaseManager;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Last known device position; while null, saves fall back to 0.0 for both coordinates.
     */
    private LatLng currentLatLng;
    //************************************* ACTIVITY METHODS *****************************************//

    /**
     * When activity is created
     * this method will be executed that initialize bind views, variables and create objects for usages
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_check_in);
        // Binding has to come before init(), which uses the toolbar and recycler view; until then
        // those fields are null.
        ButterKnife.bind(this);
        init();
    } // end of onCreate

    //*************************************** CLASS METHODS ***************************************//

    /**
     * This method initialize all class level variables and put values in
     * UI items and also perform some tasks
     */
    private void init() {
        /*Initialize Toolbar*/
        toolbar.setTitle(getString(R.string.title_add_check_in_out));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }/*End*/
        preference = SharedPreference.getInstance();
        userLoginDetail = preference.getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The company setting holds every task name in one string split by the <&&> marker; e.g.
        // "Drive<&&>Inspect" gives two grid items. Arrays.asList returns a fixed-size list, so it
        // can be read but not grown.
        if (userLoginDetail.data.company.time_clock_task_list != null && !userLoginDetail.data.company.time_clock_task_list.isEmpty()) {
            taskList = Arrays.asList(userLoginDetail.data.company.time_clock_task_list.split("<&&>"));
        }
        doRequestForGetInspection();
        setAdapter();
    }//end of method


    /**
     * This method send request to server to get inspection details
     */
    private void doRequestForGetInspection() {
        // The request body is built from today's date and the logged-in user, and the employee id
        // goes into the endpoint URL.
        JSONObject getInspectionByEmployeeIdDateFilterJSON = HttpRequestHandler.getInstance().getGetInspectionByEmployeeIdDateFilterJSON(DateTimeUtil.getInstance().getCurrentDate(), userLoginDetail);
        String url = getString(R.string.get_inspection_by_employee_id_date_filter, userLoginDetail.data.employee.employee_id);
        new PostRequestWithHeader(AddNewCheckInTaskActivity.this, userLoginDetail.token, getInspectionByEmployeeIdDateFilterJSON, url,
                null, true, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {

                // Only a parsed, successful response with a non-empty data list replaces
                // inspectionPropertyList; in every other case it keeps its earlier value.
                if (response != null) {
                    NotePropertyModel model = new Gson().fromJson(response, NotePropertyModel.class);
                    if (model != null && dataTypeUtil.isResponseSuccess(model.res)) {
                        if (model.data != null && !model.data.isEmpty()) {
                            inspectionPropertyList = model.data;
                        }
                    }
                }
                // The location step runs after the request ends, on success, failure and no
                // connection alike, so a check-in can still get coordinates offline. The
                // permission prompt is skipped once the denied flag is set by a cancel or a system
                // denial.
                if (hasLocationPermission()) {
                    getLocation();
                } else {
                    if (!preference.getBooleanInPref("LocationPermissionDenied")) {
                        locationConfirmationDialog();
                    }
                }
            }// end of method

            @Override
            public void onFailedToPostCall(int responseCode, String error) {

                // Same location step as on success, so a server failure does not stop the position
                // lookup.
                if (hasLocationPermission()) {
                    getLocation();
                } else {
                    if (!preference.getBooleanInPref("LocationPermissionDenied")) {
                        locationConfirmationDialog();
                    }
                }
            }

            @Override
            public void onNoInternet(String message) {

                // Same location step again, so missing connectivity does not stop the position
                // lookup.
                if (hasLocationPermission()) {
                    getLocation();
                } else {
                    if (!preference.getBooleanInPref("LocationPermissionDenied")) {
                        locationConfirmationDialog();
                    }
                }
            }
        }).execute();
    }


    /**
     * This will replace back default back press button with custom behavior
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Makes the toolbar's up arrow behave like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * This method set list in recycler view
     */
    public void setAdapter() {
        // Runs first, so a missing list becomes an empty one and the grid and its heading are
        // hidden before anything is attached.
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new TasksAdapter();
            mAdapter.setOnItemClickListener(this);
        }
        if (taskList == null || taskList.isEmpty()) {
            taskList = new ArrayList<>();
        }

        // Layout manager and adapter are attached only on the first call, so later calls just
        // refresh the data; the grid has three columns and nested scrolling turned off.
        if (rvTasks.getAdapter() == null) {
            rvTasks.setHasFixedSize(false);
            rvTasks.setLayoutManager(new GridLayoutManager(AddNewCheckInTaskActivity.this, 3));
            rvTasks.setAdapter(mAdapter);
            rvTasks.setFocusable(false);
            rvTasks.setNestedScrollingEnabled(false);
        }
        // After this refresh the adapter's positions line up with taskList indexes, which
        // onItemClick relies on.
        mAdapter.doRefresh(taskList);
    }// end of method

    /**
     * This method is responsible to handle the empty list
     */
    private void handleEmptyList() {
        if (taskList == null || taskList.isEmpty()) {
            taskList = new ArrayList<>();
            rvTasks.setVisibility(View.GONE);
            tvSelectTask.setVisibility(View.GONE);
        } else {
            rvTasks.setVisibility(View.VISIBLE);
            tvSelectTask.setVisibility(View.VISIBLE);
        }
    }//end of method


    /**
     * This method will perform action for list item click
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a grid item saves that task name at once and skips the description check in
        // isValid.
        if (taskList != null && !taskList.isEmpty()) {
            addNewCheckInTaskInDB(taskList.get(position));
        }
    }// end of method


    /**
     * This method is used to perform validation
     */
    private boolean isValid() {

        // Only the free-text description is checked; an empty field shows a toast, moves focus to
        // it and saves nothing.
        if (ValidationUtil.validateEmptyEditText(etDescription)) {
            dataTypeUtil.showToast(AddNewCheckInTaskActivity.this, getString(R.string.err_msg_please_enter_task_name));
            ValidationUtil.requestFocus(AddNewCheckInTaskActivity.this, etDescription);
            return false;
        }
        return true;
    }//end of method
    //*************************************** CLICK LISTENERS ***************************************//

    /**
     * This method will be to perform a click action for inspection field
     */
    @OnClick(R.id.et_inspection)
    public void onInspectionClick() {
        // The list is posted as a sticky event before launch, so EventBus keeps it for the new
        // screen to read after it starts; it can be null when the request gave nothing.
        Intent intent = new Intent(AddNewCheckInTaskActivity.this, InspectionPropertyFilterDialogActivity.class);
        EventBus.getDefault().postSticky(new InspectionPropertyFilterEvent(inspectionPropertyList));
        activityResultLauncherForInspection.launch(intent);
    }//end of method


    /**
     * This method will be to perform a click action for add button
     */
    @OnClick(R.id.btn_add_new)
    void onAddClick() {

        if (isValid()) {
            addNewCheckInTaskInDB(etDescription.getText().toString().trim());
        }
    }// end of method


    /**
     * Handling the result of activity
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForInspection = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        manageActivityResultForInspection(result);
    });

    /**
     * Result of  activity for inspection
     */
    private void manageActivityResultForInspection(ActivityResult result) {
        // Only an OK result carrying an "Inspection" extra changes the selection; a cancel or a
        // missing extra keeps the earlier pick.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("Inspection")) {
                    inspectionProperty = (NotePropertyModel.Data) bundle.get("Inspection");
                    setupInspection();
                }
            }
        }
    }// end of method

    /**
     * This method setup the inspection data
     */
    private void setupInspection() {
        // The text shows inspection_no only when the pick has a property attached; otherwise the
        // field keeps its old text even though inspectionProperty already holds the new pick.
        if (inspectionProperty != null && inspectionProperty.property != null) {
            etInspection.setText(inspectionProperty.inspection_no);
        }
    }


    /**
     * This method is used to check location permission status
     *
     * @return true when both fine and coarse location are granted
     */
    private boolean hasLocationPermission() {
        // Both fine and coarse location must be granted; if either is missing, this counts as no
        // permission.
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * This method fetches the last known location of the device
     */
    private void getLocation() {
        // Checked again because the location API needs the permission. The last known location can
        // be null, for example with location turned off, and then currentLatLng keeps its earlier
        // value.
        if (hasLocationPermission()) {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        }
                    });
        }
    }

    /**
     * This method is responsible to add new clock in in database
     *
     * @param description name of the task
     */
    private void addNewCheckInTaskInDB(String description) {

        // With no location yet, for example when saving before the inspection request returns or
        // after permission is declined, both coordinates are sent as 0.0. inspectionProperty is
        // null when no inspection was picked.
        AddNewCheckInTaskAsyncTask asyncTask = new AddNewCheckInTaskAsyncTask(AddNewCheckInTaskActivity.this,
                description,
                inspectionProperty,
                currentLatLng != null ? currentLatLng.latitude : 0.0,
                currentLatLng != null ? currentLatLng.longitude : 0.0,
                databaseManager,
                dateTimeUtil, new AddNewCheckInTaskAsyncTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.setIntentForResult(AddNewCheckInTaskActivity.this);
            }

            @Override
            public void onFailed() {

            }
        });
        asyncTask.execute();
    }// end of method


    /**
     * This method asks the user to confirm the location permission request
     */
    private void locationConfirmationDialog() {

        // Confirm goes on to the system permission request; Cancel sets the denied flag, so later
        // inspection requests no longer show this prompt.
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                getLocationPermission();
            }

            @Override
            public void OnNegativeClick() {
                preference.setBooleanInPref("LocationPermissionDenied", true);
            }
        });
        popupUtil.ConfirmationPopup(
                getString(R.string.title_confirmation),
                getString(R.string.request_location_permission_for_check_in),
                "Confirm",
                getString(R.string.text_cancel));
    }// end of method

    /**
     * Here we'll request the Location permission
     */
    private void getLocationPermission() {
        // Fine and coarse are requested together, the same pair that hasLocationPermission checks.
        String[] requestPermissionString = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
        new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The granted flag is written only when it changes, and the location is fetched at
                // once because the earlier lookup was skipped without permission.
                if (!preference.getBooleanInPref("LocationPermissionGranted")) {
                    preference.setBooleanInPref("LocationPermissionGranted", true);
                }
                getLocation();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermission) {
                // A denial clears the granted flag and sets the denied flag, which stops the
                // confirmation prompt in future.
                if (preference.getBooleanInPref("LocationPermissionGranted")) {
                    preference.setBooleanInPref("LocationPermissionGranted", false);
                }
                preference.setBooleanInPref("LocationPermissionDenied", true);
            }
        }, this, "", getString(R.string.on_denied_permission), requestPermissionString).doRequestForPermission();
    }// end of method


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the result callback so it no longer refers to this destroyed activity.
        activityResultLauncherForInspection.unregister();
    }

}//end of class

/*
 * Lets an inspector add a new calendar event or edit an existing one in a dialog-sized activity,
 * then sends it to the server with a PUT request. onCreate binds the views and calls init, which
 * leads into getDataFromIntent, then prepareData, then the start-time dropdown setup, so the form
 * is filled before any click is handled. The startDate and endDate fields hold the picked days and
 * are shared by both date pickers, the end-time dropdown and validation. Picking a new start day
 * resets the end day to match and clears the end time. Employee choices go to
 * EmployeeFilterDialogActivity and come back from it as a list of ids, and Save runs isValid
 * before building the JSON body.
 */
package com.developer.homeinspecttech.modules.inspector.event;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.event.EventModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.employee_time_off.EmployeeFilterDialogActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEventDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_employee)
    AppCompatEditText etEmployee;
    @BindView(R.id.et_title)
    AppCompatEditText etTitle;
    @BindView(R.id.et_description)
    AppCompatEditText etDescription;
    @BindView(R.id.et_start_date)
    AppCompatEditText etStartDate;
    @BindView(R.id.et_start_time)
    AppCompatEditText etStartTime;
    @BindView(R.id.et_end_time)
    AppCompatEditText etEndTime;
    @BindView(R.id.et_end_date)
    AppCompatEditText etEndDate;
    @BindView(R.id.cb_delete_recurrence_events)
    AppCompatCheckBox cbDeleteRecurrenceEvents;

    /**
     * Theme passed to each DatePickerDialog; below Lollipop it stays 0, which sets no explicit
     * theme.
     */
    int style = 0;
    private ArrayList<EmployeeModel> employeeModelList; // store all employees
    private ArrayList<String> startTimeArrayList; // store all start time
    private ArrayList<String> endTimeArrayList; // store all end time
    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;
    private UserLoginDetail userLoginDetail;
    /**
     * Picked start and end days; onEndTimeDropDownClick compares them to decide whether the end
     * time must come after the start time.
     */
    private Date startDate, endDate;
    private List<Long> selectedEmployeeIdList; // store ids of selected employees
    /**
     * Event being edited, or null when the dialog adds a new event; it is also passed into the
     * request JSON.
     */
    private EventModel.Data event;

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSelectEmployee = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> manageSelectEmployeeResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The portrait lock is requested only for apps that target API 26 or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Stretches the dialog-styled window to full screen width, while its height follows
            // the content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        dateTimeUtil = DateTimeUtil.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }

        // Runs last because prepareData uses dateTimeUtil and dataTypeUtil, which are set above.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("employee")) {
                // setUpInspectors and the employee picker both read this list, so it must be
                // supplied whenever the event has inspectors.
                employeeModelList = (ArrayList<EmployeeModel>) bundle.get("employee");
            }

            if (bundle.containsKey("event")) {
                event = (EventModel.Data) bundle.get("event");
            }
        }

        prepareData();
    }

    private void prepareData() {
        // Edit mode: each field is filled only when the event has a non-empty value for it, so
        // missing data leaves that view blank.
        if (event != null) {
            tvDialogTitle.setText(getString(R.string.title_edit_event));

            // set inspectors
            if (event.event_inspectors != null && !event.event_inspectors.isEmpty()) {
                prepareSelectedEmployeeIdList(event.event_inspectors);
                setUpInspectors();
            }

            // set title
            if (event.title != null && !event.title.isEmpty()) {
                etTitle.setText(event.title);
            }

            // set description
            if (event.description != null && !event.description.isEmpty()) {
                etDescription.setText(event.description);
            }

            // set start date and time
            if (event.start_datetime != null && !event.start_datetime.isEmpty()) {
                // The server timestamp is split into a MM/dd/yyyy day text and an hh:mm a time
                // text for the separate fields.
                etStartDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "MM/dd/yyyy", event.start_datetime));
                etStartTime.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "hh:mm a", event.start_datetime));
                // startDate is parsed back from the day text rather than from the full timestamp,
                // so only the day part feeds it.
                startDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etStartDate.getText().toString());
            }

            // set end date and time
            if (event.end_datetime != null && !event.end_datetime.isEmpty()) {
                etEndDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "MM/dd/yyyy", event.end_datetime));
                etEndTime.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "hh:mm a", event.end_datetime));
                endDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etEndDate.getText().toString());
            }

            // set checkbox visibility when having recurrence events
            if (event.recurrence_appointment != null) {
                cbDeleteRecurrenceEvents.setVisibility(View.VISIBLE);
            } else {
                if (event.recurrence != null) {
                    cbDeleteRecurrenceEvents.setVisibility(View.VISIBLE);
                } else {
                    cbDeleteRecurrenceEvents.setVisibility(View.GONE);
                }
            }

        } else {
            tvDialogTitle.setText(getString(R.string.title_add_event));

            // set current date
            etStartDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy",
                    dateTimeUtil.getCurrentDate()));
            etEndDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy",
                    dateTimeUtil.getCurrentDate()));

            // Both days default to today, so at first the end-time dropdown offers only times
            // after the start time.
            startDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etStartDate.getText().toString());
            endDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etEndDate.getText().toString());

            cbDeleteRecurrenceEvents.setVisibility(View.GONE);
        }

        // Both modes finish by loading the half-hour time list and wiring the start-time dropdown.
        getStartTimeList();
    }

    /**
     * Builds the comma-separated names shown in the employee field by looking up each selected id
     * in employeeModelList; ids with no match are skipped. For example, ids [3, 9] where only 3
     * matches give one name with no separator. A null or empty selection becomes an empty list, so
     * later reads see an empty list instead of null.
     */
    private void setUpInspectors() {
        if (selectedEmployeeIdList != null && !selectedEmployeeIdList.isEmpty()) {
            StringBuilder selectedEmployeeName = new StringBuilder();

            for (long employeeId : selectedEmployeeIdList) {
                Optional<EmployeeModel> employeeModel = StreamSupport.stream(employeeModelList).filter(
                        emp -> emp.employee_id == employeeId
                ).findFirst();

                if (employeeModel.isPresent()) {
                    // A separator is added only after a name is already present, so skipped ids
                    // never leave a leading comma.
                    if (!selectedEmployeeName.toString().trim().isEmpty()) {
                        selectedEmployeeName.append(", ");
                    }

                    selectedEmployeeName.append(dataTypeUtil.concatName(employeeModel.get().first_name,
                            employeeModel.get().last_name));
                }
            }

            etEmployee.setText(selectedEmployeeName.toString());
        } else {
            selectedEmployeeIdList = new ArrayList<>();
            etEmployee.setText("");
        }
    }

    /**
     * Inspectors with no employee record are dropped; the ids keep the inspectors' order.
     */
    private void prepareSelectedEmployeeIdList(List<EventModel.EventInspectorsModel> eventInspectorsModels) {
        selectedEmployeeIdList = StreamSupport.stream(eventInspectorsModels)
                .filter(event -> event.employee != null)
                .map(event -> event.employee.employee_id).collect(Collectors.toList());
    }

    private void getStartTimeList() {
        startTimeArrayList = new ArrayList<>();
        // Half-hour slot labels from resources; the end-time list is taken from this same list, so
        // entries are matched by their text.
        startTimeArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.time_interval_30Min)));
        setStartTimeDropDown();
    }

    private void setStartTimeDropDown() {
        // Choosing a start time clears the end time, because which end slots are valid depends on
        // the start.
        DropdownListUtil dropdownListUtil = new DropdownListUtil(this, etStartTime, startTimeArrayList, position -> {
            etStartTime.setText(startTimeArrayList.get(position));
            etEndTime.setText("");
        }, () -> {
        });

        dropdownListUtil.showDropDown(false);
    }

    /**
     * Appends the slots from startTimeListIndex to the end onto endTimeArrayList, which the caller
     * must have just created. For example, index 5 in a list of 10 adds slots 5 through 9.
     */
    private void getEndTimeList(int startTimeListIndex) {
        for (int i = startTimeListIndex; i < startTimeArrayList.size(); i++) {
            endTimeArrayList.add(startTimeArrayList.get(i));
        }
    }

    private void setEndTimeDropDown() {
        // No dropdown appears when there are no slots to offer.
        if (endTimeArrayList != null && !endTimeArrayList.isEmpty()) {
            DropdownListUtil dropdownListUtil = new DropdownListUtil(this, etEndTime, endTimeArrayList,
                    position -> etEndTime.setText(endTimeArrayList.get(position)), () -> {
            });

            dropdownListUtil.showDropDown(true);
        }
    }

    @OnClick(R.id.et_end_time)
    void onEndTimeDropDownClick() {
        // Recreated on each click so slots left from an earlier start time never carry over.
        endTimeArrayList = new ArrayList<>();

        if (ValidationUtil.validateEmptyEditText(etStartTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_from_time_first));
            ValidationUtil.requestFocus(this, etStartTime);
            return;
        }

        // When the end day is not after the start day, or either day is unknown, only slots after
        // the chosen start are offered: a start at slot i gives slots i+1 to the last. If the
        // start is the last slot, nothing is added and no dropdown appears.
        if ((startDate == null || endDate == null) || !endDate.after(startDate)) {
            for (int i = 0; i < startTimeArrayList.size(); i++) {
                // Matching ignores case and any spaces around the field text.
                if (startTimeArrayList.get(i).toLowerCase().equals(etStartTime.getText().toString().trim().toLowerCase())) {
                    if ((startTimeArrayList.size() - 1) != i) {
                        getEndTimeList(i + 1);
                        break;
                    }
                }
            }
        } else {
            // A later end day allows any end time, so the full start list is offered.
            endTimeArrayList = startTimeArrayList;
        }

        setEndTimeDropDown();
    }

    /**
     * method for show start date picker
     */
    @OnClick(R.id.et_start_date)
    public void setDate() {
        final Calendar calendar = Calendar.getInstance();
        // The picker opens on the day already shown, or on today if the field is empty.
        if (!etStartDate.getText().toString().isEmpty()) {
            calendar.setTime(dateTimeUtil.convertStringToDate("MM/dd/yyyy",
                    etStartDate.getText().toString()));
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                style,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // The picker's month is zero-based, so 1 is added before the yyyy-MM-dd string
                    // is built.
                    String date = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    calendar.set(year1, monthOfYear, dayOfMonth);
                    startDate = calendar.getTime();
                    // Picking a start day also moves the end day to the same day and clears the
                    // end time, so the end cannot fall before the start.
                    endDate = calendar.getTime();
                    etStartDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd",
                            "MM/dd/yyyy", date));
                    etEndDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd",
                            "MM/dd/yyyy", date));
                    etEndTime.setText("");
                }, year, month, day);
        // Days before today cannot be picked as a start day.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * method for show end date picker
     */
    @OnClick(R.id.et_end_date)
    public void setEndDate() {
        // An end day needs a start day first, because the picker's minimum comes from startDate.
        if (ValidationUtil.validateEmptyEditText(etStartDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_first_start_date));
            return;
        }

        final Calendar calendar = Calendar.getInstance();
        if (endDate != null && !endDate.toString().isEmpty()) {
            calendar.setTime(endDate);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                style,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    String date = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    calendar.set(year1, monthOfYear, dayOfMonth);
                    endDate = calendar.getTime();
                    etEndDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd",
                            "MM/dd/yyyy", date));
                    etEndTime.setText("");
                }, year, month, day);
        if (startDate != null) {
            // End days before the start day are blocked in the picker.
            datePickerDialog.getDatePicker().setMinDate(startDate.getTime());
        }

        datePickerDialog.show();
    }

    /**
     * Checks the fields in order and stops at the first failure, showing one toast and moving
     * focus there; the employee selection is not checked.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etTitle)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_title));
            ValidationUtil.requestFocus(this, etTitle);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etDescription)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_description));
            ValidationUtil.requestFocus(this, etDescription);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etStartDate) || startDate == null) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_date));
            ValidationUtil.requestFocus(this, etStartDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etEndDate) || endDate == null) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_date));
            ValidationUtil.requestFocus(this, etEndDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etStartTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_time));
            ValidationUtil.requestFocus(this, etStartDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etEndTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_time));
            ValidationUtil.requestFocus(this, etEndDate);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The employee field, Save and close share this one handler, which chooses its action by view
     * id.
     */
    @OnClick({R.id.et_employee, R.id.btn_save, R.id.img_close})
    void onSelectInspector(View view) {
        switch (view.getId()) {
            case R.id.et_employee:
                Intent intent = new Intent(this, EmployeeFilterDialogActivity.class);
                intent.putExtra("employee", employeeModelList);
                // The current ids are sent so the picker can start from them; the cast selects the
                // Serializable overload of putExtra.
                intent.putExtra("SelectedEmployeeIds", (Serializable) selectedEmployeeIdList);
                activityResultLauncherForSelectEmployee.launch(intent);
                break;
            case R.id.btn_save:
                if (isValid()) {
                    doRequestForCreateUpdateEvent();
                }
                break;
            case R.id.img_close:
                // Closes the dialog without saving.
                onBackPressed();
                break;
        }
    }

    private void manageSelectEmployeeResult(ActivityResult activityResult) {
        // A cancelled picker leaves the current selection unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();

            if (data != null) {
                Bundle bundle = data.getExtras();

                if (bundle != null && bundle.containsKey("SelectedEmployeeIds")) {
                    // Replaces the whole selection, then rebuilds the displayed names from it.
                    selectedEmployeeIdList = (List<Long>) bundle.get("SelectedEmployeeIds");
                    setUpInspectors();
                }
            }
        }
    }

    private void doRequestForCreateUpdateEvent() {
        // The day and time texts are converted back to yyyy-MM-dd and HH:mm:ss and joined with
        // concatName. The event (null when adding), the ids, the login details and the checkbox
        // state go into the same builder for both create and update.
        String url = getString(R.string.create_update_event_url);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getCreateOrUpdateEventJSON(
                etTitle.getText().toString().trim(),
                etDescription.getText().toString().trim(),
                dataTypeUtil.concatName(
                        dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etStartDate.getText().toString().trim()),
                        dateTimeUtil.getFormattedDateTime("hh:mm a", "HH:mm:ss", etStartTime.getText().toString().trim())
                ),
                dataTypeUtil.concatName(
                        dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etEndDate.getText().toString().trim()),
                        dateTimeUtil.getFormattedDateTime("hh:mm a", "HH:mm:ss", etEndTime.getText().toString().trim())
                ),
                event, selectedEmployeeIdList, userLoginDetail, cbDeleteRecurrenceEvents.isChecked()
        );

        new PutRequestWithHeader(this, userLoginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server's msg field becomes the toast text, then setIntentForResult hands
                    // back a result. A reply without msg throws JSONException, which is only
                    // logged, so no result is set.
                    dataTypeUtil.showToast(AddEventDialogActivity.this, String.valueOf(jsonObject.get("msg")));
                    dataTypeUtil.setIntentForResult(AddEventDialogActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int errorStatusCode, String msg) {
                // A failure only shows the message, and the dialog stays open so the user can try
                // again.
                dataTypeUtil.showToast(AddEventDialogActivity.this, msg);
            }

            @Override
            public void onNoInternet(String msg) {

            }
        }).execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops any later picker result from being delivered to this destroyed
        // instance.
        activityResultLauncherForSelectEmployee.unregister();
    }
}

/*
 * Collects one time-off entry for an employee and posts it to the server. onCreate binds the views
 * and runs init, which reads the intent extras; only then do prepareData fill the form in edit
 * mode and setDropDowns build the employee list, which depends on the extras. The date pickers
 * keep startDate and endDate beside their text fields so each picker can open on the chosen day
 * and the end picker can start at the start day. Save runs isValid and then
 * doRequestForAddUpdateLeave, which turns the display formats into server formats.
 */
package com.developer.homeinspecttech.modules.inspector.employee_time_off;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.employee_time_off.EmployeeTimeOffModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog-styled screen that adds an employee's time off, or edits one (extra "EmployeeTimeOff").
 * The employees to choose from come as "employee". On success RESULT_OK is returned so the list
 * reloads.
 */
public class AddEmployeeTimeOffDialogActivity extends AppCompatActivity {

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
    @BindView(R.id.et_end_date)
    AppCompatEditText etEndDate;
    @BindView(R.id.et_end_time)
    AppCompatEditText etEndTime;

    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;
    /**
     * Supplies the token and the company id for the save request.
     */
    private UserLoginDetail userLoginDetail;

    /**
     * Starts empty, so with no "employee" extra the employee dropdown has nothing to offer.
     */
    private List<EmployeeModel> employeeModelList = new ArrayList<>();
    private EmployeeTimeOffModel.Data employeeTimeOff;
    /**
     * 0 means no employee chosen, and isValid rejects it. It is set from the edited record or from
     * the dropdown.
     */
    private long selectedEmployeeId;
    /**
     * Mirror the chosen dates and stay null until a date is set. Each picker opens on its value,
     * and startDate is the end picker's minimum.
     */
    private Date startDate, endDate;
    /**
     * Shared by both time dropdowns, loaded from the time_interval_30Min array.
     */
    private final ArrayList<String> timeList = new ArrayList<>();
    /**
     * Theme passed to both DatePickerDialogs; set in init.
     */
    private int style = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_employee_time_off_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is forced only when the app targets API level O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Full width and wrap-content height, so the dialog-styled window spans the screen but
            // stays only as tall as the form.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        style = R.style.DialogTheme;
        timeList.addAll(Arrays.asList(getResources().getStringArray(R.array.time_interval_30Min)));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing or null extra keeps the empty list.
            if (bundle.containsKey("employee") && bundle.get("employee") != null) {
                employeeModelList = (List<EmployeeModel>) bundle.get("employee");
            }
            // The presence of this extra puts prepareData into edit mode.
            if (bundle.containsKey("EmployeeTimeOff")) {
                employeeTimeOff = (EmployeeTimeOffModel.Data) bundle.get("EmployeeTimeOff");
            }
        }
        // This order matters: prepareData needs employeeTimeOff, and setDropDowns needs
        // employeeModelList, both read just above.
        prepareData();
        setDropDowns();
    }

    private void prepareData() {
        if (employeeTimeOff != null) {
            tvDialogTitle.setText(getString(R.string.title_edit_employee_time_off));
            // Keeps the record's employee selected, so saving without touching the dropdown still
            // passes isValid.
            selectedEmployeeId = employeeTimeOff.employee_id;
            if (employeeTimeOff.employee != null) {
                etEmployee.setText(dataTypeUtil.concatName(employeeTimeOff.employee.first_name, employeeTimeOff.employee.last_name));
            }
            etTitle.setText(employeeTimeOff.title);
            etDescription.setText(employeeTimeOff.description);
            if (employeeTimeOff.start != null && !employeeTimeOff.start.isEmpty()) {
                etStartDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "MM/dd/yyyy", employeeTimeOff.start));
                etStartTime.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "hh:mm a", employeeTimeOff.start));
                // startDate is parsed back from the "MM/dd/yyyy" text just displayed, not from the
                // server string.
                startDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etStartDate.getText().toString());
            }
            if (employeeTimeOff.end != null && !employeeTimeOff.end.isEmpty()) {
                etEndDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "MM/dd/yyyy", employeeTimeOff.end));
                etEndTime.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "hh:mm a", employeeTimeOff.end));
                endDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etEndDate.getText().toString());
            }
        } else {
            tvDialogTitle.setText(getString(R.string.title_add_employee_time_off));
        }
    }

    private void setDropDowns() {
        List<String> employeeNames = new ArrayList<>();
        for (EmployeeModel employee : employeeModelList) {
            employeeNames.add(dataTypeUtil.concatName(employee.first_name, employee.last_name));
        }
        // The callback gets an index into the dropdown list. employeeNames is built in the same
        // order as employeeModelList, so index 2 picks the third name and the third employee's id.
        new DropdownListUtil(this, etEmployee, employeeNames, position -> {
            selectedEmployeeId = employeeModelList.get(position).employee_id;
            etEmployee.setText(employeeNames.get(position));
        }).showDropDown(false);
        // Start and end times offer the same list of choices.
        new DropdownListUtil(this, etStartTime, timeList, position -> etStartTime.setText(timeList.get(position))).showDropDown(false);
        new DropdownListUtil(this, etEndTime, timeList, position -> etEndTime.setText(timeList.get(position))).showDropDown(false);
    }

    @OnClick(R.id.et_start_date)
    void setStartDate() {
        // The picker opens on the stored start date, or on today when none is set.
        Calendar calendar = Calendar.getInstance();
        if (startDate != null) calendar.setTime(startDate);
        new DatePickerDialog(this, style, (view, year, month, day) -> {
            calendar.set(year, month, day);
            startDate = calendar.getTime();
            // DatePickerDialog months are zero-based, so month 2 becomes "3" in the text that is
            // reformatted to MM/dd/yyyy.
            etStartDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", year + "-" + (month + 1) + "-" + day));
            // The end may not come before the start, so an earlier end date is cleared.
            if (endDate != null && endDate.before(startDate)) {
                endDate = null;
                etEndDate.setText("");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    @OnClick(R.id.et_end_date)
    void setEndDate() {
        // While the start field is empty the end picker does not open; a toast asks for the start
        // date first.
        if (ValidationUtil.validateEmptyEditText(etStartDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_first_start_date));
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (endDate != null) calendar.setTime(endDate);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, style, (view, year, month, day) -> {
            calendar.set(year, month, day);
            endDate = calendar.getTime();
            etEndDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", year + "-" + (month + 1) + "-" + day));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The start day's millis become the picker's earliest selectable day.
        if (startDate != null) {
            datePickerDialog.getDatePicker().setMinDate(startDate.getTime());
        }
        datePickerDialog.show();
    }

    @OnClick({R.id.btn_save, R.id.img_close})
    void onViewClick(View view) {
        // Both ids come from the single @OnClick above, so the switch tells save and close apart.
        switch (view.getId()) {
            case R.id.btn_save:
                if (isValid()) {
                    doRequestForAddUpdateLeave();
                }
                break;
            case R.id.img_close:
                // Close leaves the screen the same way as the back key.
                onBackPressed();
                break;
        }
    }

    private boolean isValid() {
        // Checks run in form order and stop at the first failure, showing one toast and focusing
        // that field.
        if (selectedEmployeeId == 0) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_employee));
            ValidationUtil.requestFocus(this, etEmployee);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etTitle)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_title));
            ValidationUtil.requestFocus(this, etTitle);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etDescription)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_description));
            ValidationUtil.requestFocus(this, etDescription);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etStartDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_date));
            ValidationUtil.requestFocus(this, etStartDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etStartTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_time));
            ValidationUtil.requestFocus(this, etStartTime);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etEndDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_date));
            ValidationUtil.requestFocus(this, etEndDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etEndTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_time));
            ValidationUtil.requestFocus(this, etEndTime);
            return false;
        } else if (getServerDateTime(etStartDate, etStartTime).compareTo(getServerDateTime(etEndDate, etEndTime)) >= 0) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_start_or_end_time));
            ValidationUtil.requestFocus(this, etEndTime);
            return false;
        }
        return true;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", which also orders correctly as text.
     */
    private String getServerDateTime(AppCompatEditText date, AppCompatEditText time) {
        // Both parts are converted from the display formats; for example "01:00 PM" becomes
        // "13:00:00".
        return dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", date.getText().toString().trim()) + " "
                + dateTimeUtil.getFormattedDateTime("hh:mm a", "HH:mm:ss", time.getText().toString().trim());
    }

    private void doRequestForAddUpdateLeave() {
        // Leave id 0 marks a new entry, and an existing id marks an update; both go to the same
        // URL.
        JSONObject body = HttpRequestHandler.getInstance().getAddOrUpdateLeavesJSON(selectedEmployeeId,
                employeeTimeOff != null ? employeeTimeOff.employee_leave_id : 0,
                etTitle.getText().toString().trim(), etDescription.getText().toString().trim(),
                dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etStartDate.getText().toString().trim()),
                dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etEndDate.getText().toString().trim()),
                dateTimeUtil.getFormattedDateTime("hh:mm a", "HH:mm:ss", etStartTime.getText().toString().trim()),
                dateTimeUtil.getFormattedDateTime("hh:mm a", "HH:mm:ss", etEndTime.getText().toString().trim()));
        // The company id fills the URL resource's format argument.
        String url = getString(R.string.add_update_leaves_url, userLoginDetail.data.company.company_id);
        // The request carries the saved login token, and the listener below handles the reply.
        new PostRequestWithHeader(this, userLoginDetail.token, body, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's "msg" is shown whatever "res" says. The screen returns a result
                    // only when "res" counts as success; otherwise it stays open for corrections.
                    dataTypeUtil.showToast(AddEmployeeTimeOffDialogActivity.this, String.valueOf(jsonObject.get("msg")));
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        dataTypeUtil.setIntentForResult(AddEmployeeTimeOffDialogActivity.this);
                    }
                } catch (JSONException e) {
                    // An unparsable reply leaves the screen open with no result.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                // The form stays filled in, so the user can try saving again.
                dataTypeUtil.showToast(AddEmployeeTimeOffDialogActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }
}

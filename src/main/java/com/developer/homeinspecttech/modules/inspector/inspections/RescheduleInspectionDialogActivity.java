package com.developer.homeinspecttech.modules.inspector.inspections;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog for reschedule inspection for allotted inspection i.e date and time slot
 *
 */
public class RescheduleInspectionDialogActivity extends AppCompatActivity {

    /**
     * The list is rebuilt from the 15-minute interval resource on each call, so it always holds
     * the full set of slots in resource order.
     */
    private DateTimeUtil dateTimeUtil;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private InspectionAdapterModel mInspectionDetails;

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_date)
    AppCompatEditText etDate;
    @BindView(R.id.et_start_time)
    AppCompatEditText etTime;
    @BindView(R.id.et_end_time)
    AppCompatEditText etEndTime;
    /**
     * The end list is a tail of the start list that begins at the chosen start slot, so every end
     * option sits at or after the start in list order.
     */
    private ArrayList<String> startTimeArrayList, endTimeArrayList;

    /**
     * 0 lets the date picker use its default theme; on API 21 and up it is replaced with
     * DialogTheme.
     */
    private int style = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_inspection_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is locked only for apps targeting API 26 (O) or lower; newer targets keep the
        // manifest or default orientation.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Full width with wrap-content height, applied after setContentView so it affects the
        // inflated dialog window.
        if (getWindow() != null) {
            getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }

        dateTimeUtil = DateTimeUtil.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);

        tvDialogTitle.setText(getString(R.string.text_reschedule_inspection));
        // This must run after the util singletons are assigned, because setUpUI reads dateTimeUtil
        // for the fallback date.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, setUpUI never runs and the dialog stays open with empty fields.
        // Extras without the key reach setUpUI, which finishes.
        if (bundle != null) {
            if (bundle.containsKey("InspectionDetails")) {
                mInspectionDetails = (InspectionAdapterModel) bundle.get("InspectionDetails");
            }
            setUpUI();
        }
    }

    private void setUpUI() {
        // Every later step dereferences the inspection, so there is nothing to reschedule without
        // it.
        if (mInspectionDetails == null) {
            finish();
            return;
        }

        // The start field is still empty here, so this call fills it with the first slot and
        // builds the end list from index 0.
        getStartTimeList();

        // The stored date is year-month-day and the field shows month/day/year. An empty or
        // missing date falls back to today.
        if (mInspectionDetails.getInspections().getInspection_date() != null && !mInspectionDetails.getInspections().getInspection_date().isEmpty()) {
            etDate.setText(DateTimeUtil.getInstance().getFormattedDateTime(
                    "yyyy-MM-dd", "MM/dd/yyyy",
                    mInspectionDetails.getInspections().getInspection_date()));
        } else {
            // Fetch the current system date as the current date string
            etDate.setText(DateTimeUtil.getInstance().getFormattedDateTime(
                    "yyyy-MM-dd", "MM/dd/yyyy",
                    dateTimeUtil.getCurrentDate()));
        }

        // The stored time is reformatted to the "hh:mm a" text used by the interval list, so the
        // lookup in getStartTimeList can match it.
        if (mInspectionDetails.getInspections().getStarttime() != null && !mInspectionDetails.getInspections().getStarttime().isEmpty()) {
            etTime.setText(DateTimeUtil.getInstance().getFormattedDateTime(
                    "HH:mm:ss", "hh:mm a",
                    mInspectionDetails.getInspections().getStarttime()));

            // This rebuilds the lists so the end options begin at the stored start time instead of
            // the first slot.
            getStartTimeList();
        }

        if (mInspectionDetails.getInspections().getEndtime() != null && !mInspectionDetails.getInspections().getEndtime().isEmpty()) {
            etEndTime.setText(DateTimeUtil.getInstance().getFormattedDateTime(
                    "HH:mm:ss", "hh:mm a",
                    mInspectionDetails.getInspections().getEndtime()));
        }
    }

    /**
     * to get the start time list of inspection
     */
    private void getStartTimeList() {
        startTimeArrayList = new ArrayList<>();
        startTimeArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.time_interval_15Min)));

        if(etTime.getText().toString().trim().isEmpty()) { // If start time is empty thn set first available start time, so user can avoid to select start time and directly select end time
            etTime.setText(startTimeArrayList.get(0));
        }

        setStartTimeDropDown();
        for (int i = 0; i < startTimeArrayList.size(); i++) { // Find the position of entered start time in the start time list
            // The match is trimmed and case-insensitive. If no slot matches, the end list is left
            // as it was.
            if (startTimeArrayList.get(i).toLowerCase().equals(etTime.getText().toString().trim().toLowerCase())) {
                // At the position corresponding to entered time,should not be the last position of arraylist and thn only fetch the end time from list to store in end time list
                if (startTimeArrayList.size() - 1 != i) {
                    getEndTimeList(i);
                }
                break; // No more process should be done, so the loop is terminated
            }
        }
    }

    /**
     * Picking a start slot rebuilds the end list from that index and resets the end field to its
     * first entry.
     */
    private void setStartTimeDropDown() {
        DropdownListUtil startTimeDropDown = new DropdownListUtil(this, etTime, startTimeArrayList,
                position -> { // Perform action to set the text in UI
                    etTime.setText(startTimeArrayList.get(position));

                    getEndTimeList(position); // Get the end time list corresponding to selected start time
                    // Entry 0 of the rebuilt end list is the chosen start itself, so isValid
                    // rejects the pair until a later end is picked.
                    etEndTime.setText(endTimeArrayList.get(0));
                },
                () -> {
                    // Perform any action on dismiss of dropdown  if required
                });
        startTimeDropDown.showDropDown(false);
    }

    /**
     * to get the end time list of inspection according to start time
     * @param index since start time is available at this position in list
     */
    private void getEndTimeList(int index) {
        // Index 4 in a 10-slot list gives 6 end options (slots 4 through 9). The start slot is
        // included.
        endTimeArrayList = new ArrayList<>();

        for (int i = index; i < startTimeArrayList.size(); i++) { // add all available end time in list from selected start time index position
            endTimeArrayList.add(startTimeArrayList.get(i));
        }

        setEndTimeDropDown();
    }

    private void setEndTimeDropDown() {
        DropdownListUtil startTimeDropDown = new DropdownListUtil(this, etEndTime, endTimeArrayList,
                position -> { // Perform action to set the text in UI
                    etEndTime.setText(endTimeArrayList.get(position));
                },
                () -> {
                    // Perform any action on dismiss of dropdown if required
                });
        startTimeDropDown.showDropDown(false);
    }

    @OnClick(R.id.et_date)
    public void setDate() {
        // Get the current calendar to fetch the default date to show on picker
        final Calendar c = Calendar.getInstance();
        // An empty field opens the picker on today. Otherwise it opens on the entered
        // month/day/year date.
        if (!etDate.getText().toString().isEmpty()) {
            c.setTime(dateTimeUtil.convertStringToDate("MM/dd/yyyy", etDate.getText().toString()));
        }

        int mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is made here.
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this, style, (view, year, monthOfYear, dayOfMonth) -> {

            // Display Selected date in TextView
            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            c.set(year, monthOfYear, dayOfMonth);
            // The built string is unpadded: the third month, fifth day gives "-3-5". It then goes
            // through the same year-month-day to month/day/year conversion as the stored date.
            etDate.setText(DateTimeUtil.getInstance().getFormattedDateTime(
                    "yyyy-MM-dd", "MM/dd/yyyy", date));
        }, mYear, mMonth, mDay);

        dpd.show();
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }

    @OnClick(R.id.btn_reschedule)
    public void onRescheduleClick() {
        if (isValid()) {
            doRequestForInspectionDateTimeUpdate();
        }
    }

    private boolean isValid() {
        // Fields are checked in the order date, start, end. Only the first empty one gets a toast
        // and focus.
        if (ValidationUtil.validateEmptyEditText(etDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_date));
            ValidationUtil.requestFocus(this, etDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_time));
            ValidationUtil.requestFocus(this, etTime);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etEndTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_time));
            ValidationUtil.requestFocus(this, etEndTime);
            return false;
        } else if (etTime.getText().toString().equals(etEndTime.getText().toString())) { // if both start time and end time is same
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_start_or_end_time));
            return false;
        }

        return true;
    }

    /**
     * This method is used to perform api call to request for update of the
     * inspection date and time slot
     *
     */
    private void doRequestForInspectionDateTimeUpdate() {
        // The display formats are converted back to the stored forms. The same three values go to
        // the server and into the local record.
        String date = dateTimeUtil.getFormattedDateTime("MM/dd/yyyy",
                "yyyy-MM-dd", etDate.getText().toString().trim());
        String startTime = dateTimeUtil.getFormattedTimeWithSecond("hh:mm a", etTime.getText().toString());
        String endTime = dateTimeUtil.getFormattedTimeWithSecond("hh:mm a", etEndTime.getText().toString());

        // The inspection id is formatted into the URL resource as a Long.
        String inspectionsURL = getString(R.string.inspection_date_time_update_url, Long.valueOf(mInspectionDetails.getInspections().getInspection_id()));
        JSONObject jsonObject = HttpRequestHandler.getInstance().getInspectionDateTimeUpdateJSON(date, startTime, endTime,
                SharedPreference.getInstance().getUserDetails());

        PutRequestWithHeader updateInspectionDateAndTime = new PutRequestWithHeader(this,
                SharedPreference.getInstance().getUserDetails().token, jsonObject, inspectionsURL, null,
                true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObjectResponse = new JSONObject(response);

                    // The local record changes only when "res" reports success. Otherwise it keeps
                    // its old schedule.
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObjectResponse.get("res")))) {
                        // save new date and time into db
                        Inspection inspection = mInspectionDetails.getInspections();
                        // Writing the same converted strings that were sent keeps the database row
                        // consistent with the server.
                        if (inspection != null) {
                            inspection.setInspection_date(date);
                            inspection.setStarttime(startTime);
                            inspection.setEndtime(endTime);
                            inspection.setIs_confirm_date_time(0); // Rescheduled date and time is no longer confirmed
                            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspection, EnumConstant.dbOperation.update);
                            // Sets the result so the caller knows to refresh.
                            dataTypeUtil.setIntentForResult(RescheduleInspectionDialogActivity.this);
                        }
                    }

                    // "msg" is shown for both success and non-success replies. If "res" or "msg"
                    // is missing, the JSONException is caught and no toast appears.
                    dataTypeUtil.showToast(RescheduleInspectionDialogActivity.this, String.valueOf(jsonObjectResponse.get("msg")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int code, String response) {
                // The raw failure response text is shown to the user.
                dataTypeUtil.showToast(RescheduleInspectionDialogActivity.this, response);
            }

            @Override
            public void onNoInternet(String response) {
            }
        });
        updateInspectionDateAndTime.execute();
    }
}

/*
 * Dialog-style screen where a client or agent picks a start and end date to filter inspection
 * history, then returns them to the caller. It reads an initial range in yyyy-MM-dd from the
 * launching intent, shows it as MM/dd/yyyy, and keeps parallel Date fields that the pickers use
 * for bounds and that validation compares. Unless the caller sets IsShowAllDateTime, the range is
 * restricted: the start can be no later than yesterday, the end must be on or after the start
 * within a cap, and the span is checked. Search validates the range and returns both dates in
 * yyyy-MM-dd with RESULT_OK.
 */
package com.developer.homeinspecttech.modules.client_agent.inspectionhistory;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.Calendar;
import java.util.Date;

public class CustomInspectionFilterAgentClientDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_start_date)
    AppCompatEditText etStartDate;
    @BindView(R.id.et_end_date)
    AppCompatEditText etEndDate;
    /**
     * Mirror the text of the two edit texts, and each is null while its field is empty.
     */
    private Date startDate, endDate;

    /**
     * false, the default when the extras lack it, selects the restricted mode.
     */
    private boolean isShowAllDateTime;

    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_inspection_filter_dialog);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so dates picked before the activity was recreated replace the ones
        // taken from the extras. isShowAllDateTime is not saved here, but init reads it again from
        // the intent.
        super.onRestoreInstanceState(savedInstanceState);
        // The edit texts come back with their shown text, so the Date fields are parsed again from it.
        String start = etStartDate.getText() == null ? "" : etStartDate.getText().toString().trim();
        String end = etEndDate.getText() == null ? "" : etEndDate.getText().toString().trim();
        startDate = start.isEmpty() ? null : dateTimeUtil.convertStringToDate("MM/dd/yyyy", start);
        endDate = end.isEmpty() ? null : dateTimeUtil.convertStringToDate("MM/dd/yyyy", end);
    }

    public void init() {
        // Portrait is requested only when the app's target SDK is at or below Android O.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Full width with height wrapping the content, so the window sizes like a dialog.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        tvDialogTitle.setText(getString(R.string.title_custom_search));
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both keys are required; without them the fields stay empty and isShowAllDateTime
            // stays false, which keeps the restricted mode on. The text is set first and then
            // parsed, so the Date fields match what is shown.
            if (bundle.containsKey("startDate") && bundle.containsKey("endDate")) {
                etStartDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", bundle.getString("startDate")));
                etEndDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", bundle.getString("endDate")));
                startDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etStartDate.getText().toString());
                endDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etEndDate.getText().toString());
                isShowAllDateTime = bundle.getBoolean("IsShowAllDateTime");
            }
        }
    }

    @OnClick(R.id.et_start_date)
    public void setStartDate() {
        // The picker opens on the current start date, or on today when none is set.
        Calendar calendar = Calendar.getInstance();
        if (startDate != null && !startDate.toString().isEmpty()) {
            calendar.setTime(startDate);
        }
        int sYear = calendar.get(Calendar.YEAR);
        int sMonth = calendar.get(Calendar.MONTH);
        int sDay = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // DatePicker months are zero-based, so month 0 becomes 1 before the string is
            // reformatted for display.
            String currentDate = year + "-" + (month + 1) + "-" + day;
            // calendar.set changes only year, month and day, so the resulting Date keeps whatever
            // time of day the calendar already held.
            calendar.set(year, month, day);
            startDate = calendar.getTime();

            etStartDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", currentDate));
            // In restricted mode the end date's bounds depend on the start, so picking a new start
            // clears any chosen end.
            if (!isShowAllDateTime) {
                etEndDate.setText("");
                endDate = null;
            }
        }, sYear, sMonth, sDay);

        // The restricted mode caps the start at yesterday; otherwise the latest choice is the
        // current moment.
        if (!isShowAllDateTime) {
            datePickerDialog.getDatePicker().setMaxDate(dateTimeUtil.getYesterdayTimestamp());
        } else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    @OnClick(R.id.et_end_date)
    public void setEndDate() {
        // The restricted mode needs a start date first, because the end picker's bounds are
        // computed from it.
        if (!isShowAllDateTime) {
            if (ValidationUtil.validateEmptyEditText(etStartDate)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_select_first_start_date));
                return;
            }
        }

        Calendar calendar = Calendar.getInstance();
        if (endDate != null && !endDate.toString().isEmpty()) {
            calendar.setTime(endDate);
        }
        int sYear = calendar.get(Calendar.YEAR);
        int sMonth = calendar.get(Calendar.MONTH);
        int sDay = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, day) -> {
            String currentDate = year + "-" + (month + 1) + "-" + day;
            calendar.set(year, month, day);
            endDate = calendar.getTime();
            etEndDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", currentDate));
        }, sYear, sMonth, sDay);

        // Restricted end range: no earlier than the start, and no later than the earlier of
        // yesterday and the value from getLastDayOfPreviousMonths(3, startDate).
        if (!isShowAllDateTime && startDate != null) {
            datePickerDialog.getDatePicker().setMinDate(startDate.getTime());
            Date lastDateOfAllowedMonths = new Date(dateTimeUtil.getLastDayOfPreviousMonths(3, startDate));
            Date yesterday = new Date(dateTimeUtil.getYesterdayTimestamp());
            if (lastDateOfAllowedMonths.before(yesterday)) {
                datePickerDialog.getDatePicker().setMaxDate(lastDateOfAllowedMonths.getTime());
            } else {
                datePickerDialog.getDatePicker().setMaxDate(yesterday.getTime());
            }
        } else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }
        datePickerDialog.show();
    }

    @OnClick({R.id.btn_search, R.id.img_close})
    public void onSearch(View view) {
        // The search button and the close icon both route here and are told apart by view id.
        switch (view.getId()) {
            case R.id.img_close:
                // Finishes without setResult, so the caller receives RESULT_CANCELED.
                onBackPressed();
                break;
            case R.id.btn_search:
                if (isValid()) {
                    setIntent();
                }
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows a toast and focuses the
     * field. The empty-text checks come first so that startDate and endDate are set before they
     * are compared.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etStartDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_date));
            ValidationUtil.requestFocus(this, etStartDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etEndDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_date));
            ValidationUtil.requestFocus(this, etEndDate);
            return false;
        } else if (!startDate.equals(endDate) && !startDate.before(endDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_proper_start_date_and_end_date));
            ValidationUtil.requestFocus(this, etEndDate);
            return false;
        } else {
            if (!isShowAllDateTime) {
                if (startDate != null && endDate != null) {
                    // In the restricted mode a difference above 93, three 31-day months, is
                    // rejected, matching the three-month message.
                    if (dateTimeUtil.getDateDifference(startDate, endDate) > 93L) {
                        dataTypeUtil.showToast(this, getString(R.string.err_msg_select_proper_start_date_and_end_date_filter_inspection_up_to_3_months));
                        ValidationUtil.requestFocus(this, etEndDate);
                        return false;
                    }
                }
            }


        }

        return true;
    }


    /**
     * Converts the shown MM/dd/yyyy text back to the yyyy-MM-dd form the caller sent, under the
     * same extra keys.
     */
    public void setIntent() {
        Intent intent = new Intent();
        intent.putExtra("startDate", dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etStartDate.getText().toString().trim()));
        intent.putExtra("endDate", dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etEndDate.getText().toString().trim()));
        setResult(RESULT_OK, intent);
        finish();
    }

}

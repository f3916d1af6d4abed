/*
 * Lets the user pick a start and an end day with two date pickers, shows them as MM/dd/yyyy and
 * returns them as yyyy-MM-dd. onCreate binds the views, then init sizes the window and reads the
 * extras, which can prefill both fields and set the cap that getMaxDate applies to both pickers.
 * The two Date fields are shared between the pickers: each picker opens on its own stored day, and
 * the chosen start day also becomes the earliest day the end picker offers. Search runs isValid
 * before setIntent finishes with the range. Close leaves without setting a result.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionhistory;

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
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog-styled screen for picking a custom date range. The caller may pass the current range as
 * "startDate"/"endDate" (yyyy-MM-dd) and the latest day allowed as "MaxDateTime"
 * (EnumConstant.MaxDateTimeEnum: ALL for no limit, Today or Yesterday). On search it returns
 * startDate and endDate as yyyy-MM-dd extras with RESULT_OK.
 */
public class CustomInspectionFilterDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_start_date)
    AppCompatEditText etStartDate;
    @BindView(R.id.et_end_date)
    AppCompatEditText etEndDate;

    /**
     * The picked days, kept so each picker reopens on the last choice and the end picker gets its
     * minimum; both stay null until they are prefilled or picked.
     */
    private Date startDate, endDate;
    /**
     * With no MaxDateTime extra this stays ALL, so getMaxDate returns null and neither picker gets
     * a cap.
     */
    private EnumConstant.MaxDateTimeEnum maxDateTime = EnumConstant.MaxDateTimeEnum.ALL;

    private DataTypeUtil dataTypeUtil;
    private DateTimeUtil dateTimeUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_inspection_filter_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is locked only for apps that target Android 8.0 (API 26) or lower; newer
        // targets keep the default orientation.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // The window spans the full screen width, and its height follows the content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText(getString(R.string.title_custom_search));
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        // This must run after dateTimeUtil is assigned, because prefilling formats and parses
        // through it.
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("MaxDateTime") && bundle.getSerializable("MaxDateTime") != null) {
                // The cast works only when the caller stored a MaxDateTimeEnum under this key.
                maxDateTime = (EnumConstant.MaxDateTimeEnum) bundle.getSerializable("MaxDateTime");
            }
            String start = bundle.getString("startDate");
            String end = bundle.getString("endDate");
            // The range is prefilled only when both dates are given.
            if (start != null && !start.isEmpty() && end != null && !end.isEmpty()) {
                etStartDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", start));
                etEndDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", end));
                // The Date fields are parsed back from the text just shown, so they always match
                // what the fields display.
                startDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etStartDate.getText().toString());
                endDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etEndDate.getText().toString());
            }
        }
    }

    /**
     * The latest selectable day, or null when any day may be picked.
     */
    private Long getMaxDate() {
        switch (maxDateTime) {
            case Today:
                // Today caps the picker at the current moment, so today is the last day it offers.
                return new Date().getTime();
            case Yesterday:
                return dateTimeUtil.getYesterdayTimestamp();
            default:
                return null;
        }
    }

    @OnClick(R.id.et_start_date)
    public void setStartDate() {
        // The picker opens on the stored start day, or on today when there is none.
        Calendar calendar = Calendar.getInstance();
        if (startDate != null) {
            calendar.setTime(startDate);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // set changes only the year, month and day, so the calendar keeps its time of day.
            calendar.set(year, month, day);
            startDate = calendar.getTime();
            // DatePicker months are zero-based, hence month + 1. The string is not zero-padded
            // (month index 2, day 5 gives "-3-5"), and it is read with the yyyy-MM-dd pattern.
            etStartDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", year + "-" + (month + 1) + "-" + day));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        Long maxDate = getMaxDate();
        if (maxDate != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        }
        datePickerDialog.show();
    }

    @OnClick(R.id.et_end_date)
    public void setEndDate() {
        Calendar calendar = Calendar.getInstance();
        if (endDate != null) {
            calendar.setTime(endDate);
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, day) -> {
            calendar.set(year, month, day);
            endDate = calendar.getTime();
            etEndDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", year + "-" + (month + 1) + "-" + day));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The end picker cannot go before the chosen start day. The start picker has no such
        // limit, so a start later than the end can still be picked, and isValid checks the order.
        if (startDate != null) {
            datePickerDialog.getDatePicker().setMinDate(startDate.getTime());
        }
        Long maxDate = getMaxDate();
        if (maxDate != null) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        }
        datePickerDialog.show();
    }

    @OnClick({R.id.btn_search, R.id.img_close})
    public void onSearch(View view) {
        // Close and search share this handler. Close sets no result, so the caller receives
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_search:
                if (isValid()) {
                    setIntent();
                }
                break;
        }
    }

    private boolean isValid() {
        // The checks run in order: empty start, empty end, then start after end. The first failure
        // shows a toast, focuses the field and stops.
        if (ValidationUtil.validateEmptyEditText(etStartDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_date));
            ValidationUtil.requestFocus(this, etStartDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etEndDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_date));
            ValidationUtil.requestFocus(this, etEndDate);
            return false;
        } else if (getServerDate(etStartDate).compareTo(getServerDate(etEndDate)) > 0) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_proper_start_date_and_end_date));
            ValidationUtil.requestFocus(this, etEndDate);
            return false;
        }
        return true;
    }

    /**
     * The shown MM/dd/yyyy date as yyyy-MM-dd, which also orders correctly as text.
     */
    private String getServerDate(AppCompatEditText editText) {
        return dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", editText.getText().toString().trim());
    }

    private void setIntent() {
        Intent intent = new Intent();
        // The result uses the same keys the caller uses to pass a range in, so the caller can hand
        // the values back on its next launch.
        intent.putExtra("startDate", getServerDate(etStartDate));
        intent.putExtra("endDate", getServerDate(etEndDate));
        setResult(RESULT_OK, intent);
        finish();
    }
}

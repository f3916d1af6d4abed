/*
 * A dialog-styled screen that marks one radon appointment as completed. The appointment arrives as
 * a serialized extra. The date comes from a picker and the time from a 15-minute dropdown, and
 * both are checked before anything is sent. The values are then sent as a PUT request to an
 * address built from the appointment's id. On a successful reply the returned appointment is
 * written to the local database and the activity result is set. The flow relies on init() running
 * after ButterKnife.bind(), so the bound fields it touches already exist.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field values live only in the bound views until the request is built; radonAppointments supplies
 * the id used in the request address.
 */
public class CompleteRadonAppointmentDialogActivity extends AppCompatActivity {

    private DateTimeUtil dateTimeUtil;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_date)
    AppCompatEditText etDate;
    @BindView(R.id.et_time)
    AppCompatEditText etTime;
    @BindView(R.id.et_radon_complete_notes)
    AppCompatEditText etRadonCompleteNotes;

    private IDatabaseManager databaseManager;

    private Radon_Appointments radonAppointments;
    private ArrayList<String> completeTimeArrayList;
    private DataTypeUtil dataTypeUtil;
    /**
     * Theme passed to DatePickerDialog; it stays 0, meaning the default picker theme, unless the
     * device runs Lollipop or newer.
     */
    int style = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_radon_appointment);
        // Binding must come before init(), which writes to tvDialogTitle and attaches the dropdown
        // to etTime.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is forced only when the app targets API 26 or lower; newer targets keep
        // whatever orientation the manifest gives.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Makes the dialog window span the full screen width while its height follows its
            // content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        tvDialogTitle.setText(getString(R.string.text_complete_radon_appointment));
        dateTimeUtil = DateTimeUtil.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(CompleteRadonAppointmentDialogActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }

        // The time list is loaded and its dropdown attached before the intent is read, so the time
        // field works whether or not the appointment extra is present.
        getCompleteTimeList();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle mBun = getIntent().getExtras();
        if (mBun != null) {
            // If the key is absent, radonAppointments stays null.
            if (mBun.containsKey("RadonAppointment")) {
                radonAppointments = (Radon_Appointments) mBun.getSerializable("RadonAppointment");
            }
        }
    }

    @OnClick({R.id.et_date})
    public void setDate() {
        int year, month, day;

        Calendar c = Calendar.getInstance();

        // Opens the picker on the date already shown in the field; with an empty field it opens on
        // today.
        if (!etDate.getText().toString().isEmpty())
            c.setTime(dateTimeUtil.convertStringToDate("MM/dd/yyyy", etDate.getText().toString()));

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(CompleteRadonAppointmentDialogActivity.this, style,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // The picker's month is zero-based, so the third month arrives as 2 and is
                    // written as 3 here. This unpadded yyyy-M-d text is then reformatted into the
                    // MM/dd/yyyy form shown in the field.
                    String post_form_date = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    c.set(year1, monthOfYear, dayOfMonth);
                    post_form_date = DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", post_form_date);
                    etDate.setText(post_form_date);
                }, year, month, day);
        datePickerDialog.show();
    }

    private void getCompleteTimeList() {
        completeTimeArrayList = new ArrayList<>();
        // The time choices come from a string-array resource, in resource order; the list index
        // chosen in the dropdown maps straight back into this list.
        completeTimeArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.time_interval_15Min)));
        setStartTimeDropDown();
    }

    private void setStartTimeDropDown() {
        // A selection copies the entry at that position into etTime, so the field only ever holds
        // text from the array. The second callback is empty.
        DropdownListUtil listPopupWindow = new DropdownListUtil(CompleteRadonAppointmentDialogActivity.this, etTime, completeTimeArrayList, position -> etTime.setText(completeTimeArrayList.get(position)), () -> {

        });
        listPopupWindow.showDropDown(false);
    }

    /**
     * The close icon and the completion button (id btn_reschedule) share this handler and are told
     * apart by the clicked view's id.
     */
    @OnClick({R.id.img_close, R.id.btn_reschedule})
    public void onClose(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;

            case R.id.btn_reschedule:
                if (isValid())
                    doRequestForCompleteRadonAppointment();
                break;
        }
    }

    private boolean isValid() {
        // Checks the date first and the time second, stopping at the first empty field so that
        // only one toast appears and focus lands on that field.
        if (ValidationUtil.validateEmptyEditText(etDate)) {
            dataTypeUtil.showToast(CompleteRadonAppointmentDialogActivity.this, getString(R.string.err_msg_select_date));
            ValidationUtil.requestFocus(CompleteRadonAppointmentDialogActivity.this, etDate);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etTime)) {
            dataTypeUtil.showToast(CompleteRadonAppointmentDialogActivity.this, getString(R.string.err_msg_select_time));
            ValidationUtil.requestFocus(CompleteRadonAppointmentDialogActivity.this, etTime);
            return false;
        }
        return true;
    }

    private void doRequestForCompleteRadonAppointment() {
        // Converts the on-screen formats into the request formats: MM/dd/yyyy becomes yyyy-MM-dd,
        // and hh:mm a becomes HH:mm:ss, so "02:30 PM" is sent as "14:30:00". Notes are trimmed and
        // may be empty, and the user id comes from the stored login details.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getCompleteRadonAppointmentJson(
                dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etDate.getText().toString().trim()),
                dateTimeUtil.getFormattedDateTime("hh:mm a", "HH:mm:ss", etTime.getText().toString().trim()),
                etRadonCompleteNotes.getText().toString().trim(),
                SharedPreference.getInstance().getUserDetails().data.user.user_id
        );

        // The appointment id is substituted into a format string resource to build the request
        // address.
        String url = getString(R.string.complete_radon_appointment_url,
                radonAppointments.getRadon_appointment_id());

        // The stored login token is passed along with the JSON body and the address.
        PutRequestWithHeader completeRadonRequest = new PutRequestWithHeader(CompleteRadonAppointmentDialogActivity.this, SharedPreference.getInstance().getUserDetails().token, jsonObject, url,
                null,
                true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // A null response does nothing at all, and a malformed body only prints a stack
                // trace, so the dialog stays open with no message.
                if (response != null) {
                    try {
                        JSONObject jsonObjectRes = new JSONObject(response);
                        // Only a successful "res" is acted on; the "msg" toast shows for any value.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObjectRes.get("res")))) {
                            // Gson maps the "data" object onto RadonAppointmentModel. Only a
                            // non-null result is saved locally and causes the activity result to
                            // be set.
                            RadonAppointmentModel radonAppointmentModel = new Gson().fromJson(String.valueOf(jsonObjectRes.get("data")), RadonAppointmentModel.class);
                            if (radonAppointmentModel != null) {
                                databaseManager.updateRadonAppointment(radonAppointmentModel);
                                dataTypeUtil.setIntentForResult(CompleteRadonAppointmentDialogActivity.this);
                            }
                        }
                        DataTypeUtil.getInstance().showToast(CompleteRadonAppointmentDialogActivity.this, String.valueOf(jsonObjectRes.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMessage) {
                // A failed call shows the error message exactly as the request layer delivers it.
                dataTypeUtil.showToast(CompleteRadonAppointmentDialogActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {

            }
        });
        completeRadonRequest.execute();

    }
}

/*
 * Dialog-styled screen that reschedules an existing radon appointment passed in through the
 * "RadonAppointment" intent extra. init() fills the time list, shows the appointment's current
 * type, dates, times, equipment and notes, then asks the server for the company's equipment list
 * and marks the appointment's equipment as checked. The user edits fields through dropdowns, date
 * pickers, an equipment chooser activity and an add-equipment popup; all of these share
 * equipmentList, the start and end Date fields and the time lists. On submit the fields are
 * validated, converted back to server formats and sent in a PUT request, and a successful reply is
 * written to the local database.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentDataModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonEquipmentsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class RescheduleRadonAppointmentDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_type_of_schedule)
    AppCompatEditText etTypeOfSchedule;
    @BindView(R.id.et_date)
    AppCompatEditText etDate;
    @BindView(R.id.et_end_date)
    AppCompatEditText etEndDate;
    @BindView(R.id.et_time)
    AppCompatEditText etTime;
    @BindView(R.id.et_radon_end_time)
    AppCompatEditText etRadonEndTime;
    @BindView(R.id.et_equipment)
    AppCompatEditText etEquipment;
    @BindView(R.id.et_radon_notes)
    AppCompatEditText etRadonNotes;

    private DateTimeUtil dateTimeUtil;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private ArrayList<String> startTimeArrayList;
    private ArrayList<String> endTimeArrayList;
    private List<RadonEquipmentsModel> equipmentList;
    private List<EnumConstant.RadonTypeEnum> radonTypeEnumList;
    private EnumConstant.RadonTypeEnum selectedRadonType;
    /**
     * Set from the appointment in setUpLayout and by the two date pickers; they give the end
     * picker its minimum and decide whether the end-time list is filtered.
     */
    private Date radonStartDate, radonEndDate;
    private UserLoginDetail userLoginDetail;
    /**
     * The appointment being edited; its id builds the reschedule URL and some of its fields are
     * overwritten after a successful save.
     */
    private Radon_Appointments radonAppointments;

    /**
     * Passed to both DatePickerDialogs; 0 leaves the platform's default dialog theme, and it
     * becomes DialogTheme only on Lollipop and later.
     */
    int style = 0;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * the result API requires; the result goes to manageSelectEquipmentResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSelectEquipment = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageSelectEquipmentResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_radon_appointment);
        // Views must be bound before init(), which writes to them straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // The portrait lock is applied only when the app's target SDK is at most O.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Stretches the window to full width while its height follows the content, so the
            // dialog layout is not squeezed.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        tvDialogTitle.setText(getString(R.string.text_reschedule_radon_appointment));
        dateTimeUtil = DateTimeUtil.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }

        radonTypeEnumList = EnumConstant.RadonTypeEnum.getRadonTypeEnumList();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();

        setTypeOfScheduleDropDown();
        // Must run before getDataFromIntent, because setUpLayout checks the saved start time
        // against startTimeArrayList and would fail on a null list.
        getStartTimeList();
        getDataFromIntent();
        // The fetch finishes after setUpLayout has already run, so its callback repeats
        // setSelectedEquipment once equipmentList is known.
        doRequestForGetRadonAppointmentData();

    }

    private void getDataFromIntent() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("RadonAppointment")) {
            radonAppointments = (Radon_Appointments) bundle.getSerializable("RadonAppointment");
            setUpLayout();
        }
    }

    private void setUpLayout() {

        if (radonAppointments != null) {
            // Matches the stored type id against each enum id; if none matches, selectedRadonType
            // stays null and the field stays blank, so isValid blocks saving until a type is
            // picked.
            Optional<EnumConstant.RadonTypeEnum> optionalRadonTypeEnum = StreamSupport.stream(radonTypeEnumList).filter(rte -> rte.getId() == radonAppointments.getRadon_type()).findFirst();
            if (optionalRadonTypeEnum.isPresent()) {

                selectedRadonType = optionalRadonTypeEnum.get();
                etTypeOfSchedule.setText(selectedRadonType.getName());
            }

            if (radonAppointments.getRadon_date() != null && !radonAppointments.getRadon_date().isEmpty()) {
                // The server date in yyyy-MM-dd is shown as MM/dd/yyyy.
                etDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", radonAppointments.getRadon_date()));
                // Parsed back from the displayed text so the Date matches what the field shows; it
                // later sets the end picker's minimum and the end-time filter.
                radonStartDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etDate.getText().toString());
            }

            if (radonAppointments.getRadon_end_date() != null && !radonAppointments.getRadon_end_date().isEmpty()) {

                etEndDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", radonAppointments.getRadon_end_date()));
                radonEndDate = dateTimeUtil.convertStringToDate("MM/dd/yyyy", etEndDate.getText().toString());
            }

            if (radonAppointments.getRadon_time() != null && !radonAppointments.getRadon_time().isEmpty()) {

                // The server time "14:30:00" becomes "02:30 PM" here.
                String formattedDateTime = dateTimeUtil.getFormattedDateTime("HH:mm:ss", "hh:mm a", radonAppointments.getRadon_time());
                // The time is shown only when its upper-cased text is an exact entry of the
                // start-time list; otherwise the field stays empty and must be picked again before
                // saving.
                if (!formattedDateTime.isEmpty() && startTimeArrayList.contains(formattedDateTime.toUpperCase())) {
                    etTime.setText(formattedDateTime);
                }
            }

            if (radonAppointments.getRadon_end_time() != null && !radonAppointments.getRadon_end_time().isEmpty()) {
                // The end time is shown as converted, with no check against the time list.
                etRadonEndTime.setText(dateTimeUtil.getFormattedDateTime("HH:mm:ss", "hh:mm a", radonAppointments.getRadon_end_time()));
            }

            if (radonAppointments.getEquipment_name() != null && !radonAppointments.getEquipment_name().isEmpty()) {
                // On first display equipmentList is usually still null here, so nothing gets
                // marked; the field text comes directly from the saved equipment name.
                setSelectedEquipment();
                etEquipment.setText(radonAppointments.getEquipment_name());
            }

            if (radonAppointments.getNotes() != null && !radonAppointments.getNotes().isEmpty()) {
                etRadonNotes.setText(radonAppointments.getNotes());
            }

        }
    }

    private void setSelectedEquipment() {

        if (radonAppointments.getRadon_equipments_id() != null && !radonAppointments.getRadon_equipments_id().isEmpty()) {
            // Splits on commas with any spaces around them, so "3, 7 ,12" gives "3", "7" and "12";
            // ids are compared as strings with each item's id.
            List<String> radonEquipmentIds = new ArrayList<>(Arrays.asList(radonAppointments.getRadon_equipments_id().split("\\s*,\\s*")));

            if (equipmentList != null && !equipmentList.isEmpty()) {
                for (RadonEquipmentsModel radonEquipment : equipmentList) {
                    if (radonEquipmentIds.contains(String.valueOf(radonEquipment.radon_equipments_id))) {
                        // Only sets flags to true; items already checked are never cleared here.
                        radonEquipment.isChecked = true;
                    }
                }
            }
        }
    }

    private void setTypeOfScheduleDropDown() {
        // A pick shows the enum's toString() text, while setUpLayout shows getName(); both paths
        // set selectedRadonType.
        new DropdownListUtil(this, etTypeOfSchedule, radonTypeEnumList, position -> {
            etTypeOfSchedule.setText(radonTypeEnumList.get(position).toString());
            selectedRadonType = radonTypeEnumList.get(position);
        }).showDropDown(false);
    }

    private void doRequestForGetRadonAppointmentData() {

        String url = getString(R.string.get_add_radon_appointments_data_url, userLoginDetail.data.company.company_id, userLoginDetail.data.employee.employee_id);
        // Only the first entry of this list goes into the request body, so the list must not be
        // empty.
        ArrayList<String> thisWeekRadonDatesList = dateTimeUtil.getRadonThisWeekDate();

        JSONObject jsonObject = HttpRequestHandler.getInstance().getRadonAppointmentsDataJSON(userLoginDetail, thisWeekRadonDatesList.get(0));

        new PostRequestWithHeader(RescheduleRadonAppointmentDialogActivity.this, userLoginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {

                    RadonAppointmentDataModel radonAppointmentDataModel = new Gson().fromJson(response, RadonAppointmentDataModel.class);
                    // Only the equipment list is taken from this response; a failed result shows
                    // the server message, and a null response is ignored.
                    if (dataTypeUtil.isResponseSuccess(radonAppointmentDataModel.res) && radonAppointmentDataModel.data != null) {

                        equipmentList = radonAppointmentDataModel.data.radon_equipments;
                        setSelectedEquipment();
                    } else {
                        dataTypeUtil.showToast(RescheduleRadonAppointmentDialogActivity.this, radonAppointmentDataModel.msg);
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int status, String Msg) {
                dataTypeUtil.showToast(RescheduleRadonAppointmentDialogActivity.this, Msg);
            }

            // A missing connection shows nothing, leaving the equipment list unset.
            @Override
            public void onNoInternet(String Msg) {

            }
        }).execute();
    }

    private void manageSelectEquipmentResult(ActivityResult result) {

        if (result.getResultCode() == RESULT_OK) {

            Intent data = result.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();

                if (bundle != null && bundle.containsKey("Equipment")) {

                    // Replaces the whole list with the one the chooser returns, checked flags
                    // included, then rebuilds the field text.
                    equipmentList = (List<RadonEquipmentsModel>) bundle.get("Equipment");
                    setUpEquipments();
                }
            }
        }
    }

    private void setUpEquipments() {

        // Joins the names of checked items with ", ": with A and C checked and B not, the field
        // reads "A, C"; the separator is added only once the text is non-empty.
        StringBuilder radonEquipment = new StringBuilder();

        for (RadonEquipmentsModel equipment : equipmentList) {
            if (equipment.isChecked) {
                if (!radonEquipment.toString().trim().isEmpty()) {
                    radonEquipment.append(", ").append(equipment.equipment_name);
                } else {
                    radonEquipment.append(equipment.equipment_name);
                }
            }
        }

        etEquipment.setText(radonEquipment.toString().trim());
    }

    @OnClick(R.id.et_date)
    public void setDate() {

        Calendar calendar = Calendar.getInstance();

        // The picker opens on the date in the field, or on today when the field is empty.
        if (!etDate.getText().toString().isEmpty()) {
            calendar.setTime(dateTimeUtil.convertStringToDate("MM/dd/yyyy", etDate.getText().toString()));
        }

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, style, (view, year, monthOfYear, dayOfMonth) -> {

            // DatePicker months are zero-based, hence the +1; the parts are not zero-padded, so
            // month index 2 and day 5 give "<year>-3-5", which is then parsed with the yyyy-MM-dd
            // pattern.
            String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            calendar.set(year, monthOfYear, dayOfMonth);
            radonStartDate = calendar.getTime();
            // A new start date resets the end date to the same day and clears the end time,
            // because the choice of end times depends on whether the end date is later than the
            // start.
            radonEndDate = calendar.getTime();
            etDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", selectedDate));
            etEndDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", selectedDate));
            etRadonEndTime.setText("");

        }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    @OnClick(R.id.et_end_date)
    public void setEndDate() {

        // The end date cannot be picked before a start date is set.
        if (ValidationUtil.validateEmptyEditText(etDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_first_start_date));
        } else {

            Calendar calendar = Calendar.getInstance();
            // Opens on the current end date, or on today when none is set.
            if (radonEndDate != null && !radonEndDate.toString().isEmpty()) {
                calendar.setTime(radonEndDate);
            }

            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, style, (view, year, monthOfYear, dayOfMonth) -> {
                String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                calendar.set(year, monthOfYear, dayOfMonth);
                radonEndDate = calendar.getTime();
                etEndDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", selectedDate));
                // Clears the end time because moving the end date can change which end times are
                // allowed.
                etRadonEndTime.setText("");
            }, mYear, mMonth, mDay);

            if (radonStartDate != null) {
                // Keeps the picker from offering an end date earlier than the start date.
                datePickerDialog.getDatePicker().setMinDate(radonStartDate.getTime());
            }

            datePickerDialog.show();
        }
    }

    @OnClick(R.id.et_equipment)
    public void setEquipment() {
        Intent intent = new Intent(this, ChooseEquipmentDialogActivity.class);
        // Sends the current list, which may still be null if the server fetch has not finished.
        intent.putExtra("Equipment", (Serializable) equipmentList);
        activityResultLauncherForSelectEquipment.launch(intent);
    }

    @OnClick(R.id.iv_add_new_equipment)
    public void onAddNewEquipment() {
        addNewEquipment();
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        onBackPressed();
    }

    /**
     * Checks type, start date, end date and start time in that order; the first empty one gets a
     * toast and focus and the method returns false, while end time, equipment and notes may be
     * left empty.
     */
    private boolean isValid() {

        if (ValidationUtil.validateEmptyEditText(etTypeOfSchedule) || selectedRadonType == null) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_type_of_schedule));
            ValidationUtil.requestFocus(this, etTypeOfSchedule);
        } else if (ValidationUtil.validateEmptyEditText(etDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_date));
            ValidationUtil.requestFocus(this, etDate);
        } else if (ValidationUtil.validateEmptyEditText(etEndDate)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_date));
            ValidationUtil.requestFocus(this, etEndDate);
        } else if (ValidationUtil.validateEmptyEditText(etTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_time));
            ValidationUtil.requestFocus(this, etTime);
        } else {
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_action)
    public void onViewClick() {

        if (isValid()) {
            doRequestForRescheduleRadonAppointment();
        }
    }

    private void addNewEquipment() {
        // The popup's entered text is handed to doRequestForAddNewEquipment.
        new PopupUtil(this, (PopupUtil.OnInputListener) value -> doRequestForAddNewEquipment(value)).PopupInputDialog(getString(R.string.title_add_new_equipment), getString(R.string.text_equipment_name), "", false);
    }


    private void doRequestForAddNewEquipment(String equipment_name) {

        String url = getString(R.string.get_radon_equipments_url, userLoginDetail.data.company.company_id);
        // The body holds the typed name and the logged-in user's id; the company id goes into the
        // URL.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getAddNewEquipmentJSON(equipment_name, userLoginDetail.data.user.user_id);

        new PutRequestWithHeader(RescheduleRadonAppointmentDialogActivity.this, userLoginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {

                            RadonEquipmentsModel radonEquipmentsModel = new Gson().fromJson(String.valueOf(jsonObject.get("data")), RadonEquipmentsModel.class);
                            // The new item is marked checked and appended, creating the list if
                            // the fetch had not filled it, so it appears in the equipment text at
                            // once.
                            radonEquipmentsModel.isChecked = true;
                            if (equipmentList == null) {
                                equipmentList = new ArrayList<>();
                            }
                            equipmentList.add(radonEquipmentsModel);
                            setUpEquipments();
                        }
                        // The server message is shown for both success and failure; a reply that
                        // is not valid JSON is only logged.
                        dataTypeUtil.showToast(RescheduleRadonAppointmentDialogActivity.this, String.valueOf(jsonObject.get("msg")));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int status, String Msg) {
                dataTypeUtil.showToast(RescheduleRadonAppointmentDialogActivity.this, Msg);
            }

            @Override
            public void onNoInternet(String Msg) {

            }
        }).execute();
    }

    private void doRequestForRescheduleRadonAppointment() {

        // Converts the displayed values back to server formats, e.g. "02:30 PM" to "14:30:00" and
        // MM/dd/yyyy to yyyy-MM-dd; the full equipmentList is passed along with its checked flags.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getRescheduleRadonAppointmentJson
                (
                        selectedRadonType, etRadonNotes.getText().toString().trim(),
                        dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etDate.getText().toString().trim()),
                        dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", etEndDate.getText().toString().trim()),
                        dateTimeUtil.getFormattedDateTime("hh:mm a", "HH:mm:ss", etTime.getText().toString().trim()),
                        dateTimeUtil.getFormattedDateTime("hh:mm a", "HH:mm:ss", etRadonEndTime.getText().toString().trim()),
                        equipmentList,
                        SharedPreference.getInstance().getUserDetails().data.user.user_id
                );

        // The URL takes the appointment's id, so this relies on the "RadonAppointment" extra
        // having been supplied.
        String url = getString(R.string.reschedule_radon_appointment_url, radonAppointments.getRadon_appointment_id());

        new PutRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                manageDbOperation(response);
            }

            @Override
            public void onFailedToPostCall(int status, String Msg) {
                dataTypeUtil.showToast(RescheduleRadonAppointmentDialogActivity.this, Msg);
            }

            @Override
            public void onNoInternet(String Msg) {

            }
        }).execute();
    }

    /**
     * On a successful result the reply's date, time and update fields are copied onto the
     * in-memory appointment, the parsed model is written through databaseManager, and
     * setIntentForResult is called; the server message is shown in every case where the JSON
     * parses.
     */
    private void manageDbOperation(String response) {

        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                    RadonAppointmentModel radonAppointmentModel = new Gson().fromJson(String.valueOf(jsonObject.get("data")), RadonAppointmentModel.class);

                    if (radonAppointmentModel != null) {
                        radonAppointments.setRadon_date(radonAppointmentModel.radon_date);
                        radonAppointments.setRadon_time(radonAppointmentModel.radon_time);
                        radonAppointments.setLast_update_date(radonAppointmentModel.last_update_date);
                        radonAppointments.setLast_update_by(radonAppointmentModel.last_updated_by);
                        databaseManager.updateRadonAppointment(radonAppointmentModel);
                        dataTypeUtil.setIntentForResult(RescheduleRadonAppointmentDialogActivity.this);
                    }
                }
                DataTypeUtil.getInstance().showToast(this, String.valueOf(jsonObject.get("msg")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getStartTimeList() {
        // Rebuilt from the time_interval_15Min string array; both the start dropdown and every
        // end-time list are drawn from it.
        startTimeArrayList = new ArrayList<>();
        startTimeArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.time_interval_15Min)));
        setStartTimeDropDown();
    }

    private void setStartTimeDropDown() {

        new DropdownListUtil(this, etTime, startTimeArrayList, position -> {
            etTime.setText(startTimeArrayList.get(position));
            // Changing the start time clears the end time, since the allowed end times depend on
            // it.
            etRadonEndTime.setText("");
        }, () -> {
        }).showDropDown(false);
    }

    /**
     * Appends every entry from index to the end; it adds onto endTimeArrayList, so the caller must
     * hand it a fresh list.
     */
    private void getEndTimeList(int index) {

        for (int i = index; i < startTimeArrayList.size(); i++) {
            endTimeArrayList.add(startTimeArrayList.get(i));
        }
    }


    private void setEndTimeDropDown() {

        if (endTimeArrayList != null && !endTimeArrayList.isEmpty()) {
            // When the list is empty, no dropdown is shown.
            new DropdownListUtil(this, etRadonEndTime, endTimeArrayList, position -> etRadonEndTime.setText(endTimeArrayList.get(position)), () -> {
            }).showDropDown(true);
        }
    }

    @OnClick(R.id.et_radon_end_time)
    void onEndTimeDropDownClick() {

        // A new list on every click keeps entries from earlier clicks from piling up.
        endTimeArrayList = new ArrayList<>();
        if (ValidationUtil.validateEmptyEditText(etTime)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_from_time_first));
            ValidationUtil.requestFocus(this, etTime);
        } else {

            // On a later end date every time is allowed; otherwise only times after the start time
            if (radonStartDate != null && radonEndDate != null && radonEndDate.after(radonStartDate)) {
                // Uses the same list object as the start times, not a copy.
                endTimeArrayList = startTimeArrayList;

            } else {

                // With entries "09:00 AM", "09:15 AM", "09:30 AM" and start "09:00 AM", the end
                // list becomes "09:15 AM" and "09:30 AM"; the match ignores case, and a start time
                // that is the last entry or not found leaves the list empty.
                for (int i = 0; i < startTimeArrayList.size(); i++) {
                    if (startTimeArrayList.get(i).toLowerCase().equals(etTime.getText().toString().trim().toLowerCase())
                            && (startTimeArrayList.size() - 1) != i) {
                        getEndTimeList(i + 1);
                        break;
                    }
                }
            }
        }
        // Also runs after the missing-start-time toast, but then the list is empty and no dropdown
        // appears.
        setEndTimeDropDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher's registration along with the activity.
        activityResultLauncherForSelectEquipment.unregister();
    }
}

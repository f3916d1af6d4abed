/*
 * Collects the details of a new radon appointment and submits them to the server. init() first
 * POSTs for the employee's inspections and radon equipment and stores both lists. The user then
 * picks an inspection and equipment in separate dialog activities, whose results return through
 * the two launchers, and picks a schedule type, start and end dates, and times. The save menu item
 * runs isValid() and then PUTs the appointment; a successful reply is stored through the database
 * manager. The chosen start date, the end date and the start time limit what the end date and
 * end-time pickers offer, so changing any of them clears the end time.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreate, so none of the annotated fields can be used before
 * that call.
 */
public class AddRadonAppointmentActivity extends BaseAppCompatActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_inspection)
  AppCompatEditText etInspection;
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

  private IDatabaseManager databaseManager;
  private DataTypeUtil dataTypeUtil;
  private DateTimeUtil dateTimeUtil;
  private UserLoginDetail userLoginDetail;
  /**
   * Set only from the inspection dialog result. isValid() requires it even when etInspection
   * already shows text.
   */
  private RadonAppointmentDataModel.Inspection selectedInspectionModel;
  /**
   * Filled by the initial data request, replaced as a whole by the equipment dialog result, and
   * appended to when new equipment is added. Each item's isChecked flag marks whether it is
   * selected for the appointment.
   */
  private List<RadonEquipmentsModel> equipmentList;
  private List<RadonAppointmentDataModel.Inspection> inspectionList;
  private List<EnumConstant.RadonTypeEnum> radonTypeEnumList;
  private EnumConstant.RadonTypeEnum selectedRadonType;
  /**
   * Holds the values of the time_interval_15Min string array, in resource order. The end-time
   * choices are taken from this list.
   */
  private ArrayList<String> startTimeArrayList;
  /**
   * Either a fresh list holding the start-time entries after the chosen start time, or the start
   * list itself when the end date falls after the start date.
   */
  private ArrayList<String> endTimeArrayList;
  /**
   * Theme passed to both DatePickerDialogs. It stays 0 below Lollipop, so the dialog's default
   * theme applies there.
   */
  int style = 0;
  /**
   * Both dates come from picker calendars that keep the current time of day. The start picker sets
   * them to the same instant, so the end date counts as after the start only when a later day is
   * chosen.
   */
  private Date radonStartDate;
  private Date radonEndDate;

  /**
   * Activity Result launchers have to be registered before the activity starts, so they are
   * created as field initialisers rather than in init().
   */
  private final ActivityResultLauncher<Intent> activityResultLauncherForSelectInspection =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> manageSelectInspectionResult(result));

  private final ActivityResultLauncher<Intent> activityResultLauncherForSelectEquipment =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          result -> manageSelectRadonAppointmentResult(result));

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_radon_appointment);
    // Binding has to follow setContentView so the views exist; init() needs the toolbar and edit
    // texts immediately.
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    setToolbar();
    // Must be assigned before setTypeOfScheduleDropDown(), whose selection callback indexes this
    // list.
    radonTypeEnumList = EnumConstant.RadonTypeEnum.getRadonTypeEnumList();
    databaseManager = DatabaseManager.getInstance(this);
    dataTypeUtil = DataTypeUtil.getInstance();
    dateTimeUtil = DateTimeUtil.getInstance();
    userLoginDetail = SharedPreference.getInstance().getUserDetails();
    endTimeArrayList = new ArrayList<>();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      style = R.style.DialogTheme;
    }
    setTypeOfScheduleDropDown();
    getStartTimeList();
    // The request is asynchronous. Until it answers, inspectionList and equipmentList stay null
    // and are passed as they are to the dialog activities.
    doRequestForGetRadonAppointmentData();
  }

  private void setToolbar() {
    toolbar.setTitle(getString(R.string.text_add_radon_appointment));
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  /**
   * Attaches a dropdown of the radon type enum values to the schedule field. A pick writes the
   * value's toString() into the field and keeps the enum itself for the request.
   */
  private void setTypeOfScheduleDropDown() {
    new DropdownListUtil(
            this,
            etTypeOfSchedule,
            radonTypeEnumList,
            index -> {
              etTypeOfSchedule.setText(radonTypeEnumList.get(index).toString());
              selectedRadonType = radonTypeEnumList.get(index);
            })
        .showDropDown(false);
  }

  /**
   * Builds the URL from the company and employee ids and sends the first entry of
   * getRadonThisWeekDate() in the body. Nothing happens on a null response or when there is no
   * internet connection.
   */
  private void doRequestForGetRadonAppointmentData() {
    String url =
        getString(
            R.string.get_add_radon_appointments_data_url,
            userLoginDetail.data.company.company_id,
            userLoginDetail.data.employee.employee_id);
    ArrayList<String> thisWeekDates = dateTimeUtil.getRadonThisWeekDate();
    JSONObject requestJSON =
        HttpRequestHandler.getInstance()
            .getRadonAppointmentsDataJSON(userLoginDetail, thisWeekDates.get(0));
    new PostRequestWithHeader(
            this,
            userLoginDetail.token,
            requestJSON,
            url,
            null,
            true,
            true,
            new ResponseListener() {
              @Override
              public void onSucceedToPostCall(String response) {
                if (response != null) {
                  RadonAppointmentDataModel radonAppointmentDataModel =
                      new Gson().fromJson(response, RadonAppointmentDataModel.class);
                  // Both lists are replaced only when the response reports success and carries
                  // data. Otherwise the server's msg is shown and the lists keep their previous
                  // values.
                  if (dataTypeUtil.isResponseSuccess(radonAppointmentDataModel.res)
                      && radonAppointmentDataModel.data != null) {
                    equipmentList = radonAppointmentDataModel.data.radon_equipments;
                    inspectionList = radonAppointmentDataModel.data.inspection;
                  } else {
                    dataTypeUtil.showToast(
                        AddRadonAppointmentActivity.this, radonAppointmentDataModel.msg);
                  }
                }
              }

              @Override
              public void onFailedToPostCall(int responseCode, String response) {
                dataTypeUtil.showToast(AddRadonAppointmentActivity.this, response);
              }

              @Override
              public void onNoInternet(String message) {}
            })
        .execute();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.profile_menu, menu);
    // Reuses the profile menu with its edit item hidden, so only save appears.
    menu.findItem(R.id.menu_edit).setVisible(false);
    menu.findItem(R.id.menu_save).setVisible(true);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      case R.id.menu_save:
        // Save submits only after validation passes. Every branch returns true, so any menu item
        // counts as handled.
        if (isValid()) {
          doRequestForCreateRadonAppointments();
        }
        return true;
      default:
        return true;
    }
  }

  /**
   * Checks the inspection, schedule type, start date, end date and start time in that order. Only
   * the first failure is reported, with a toast and focus moved to that field.
   */
  private boolean isValid() {
    if (ValidationUtil.validateEmptyEditText(etInspection) || selectedInspectionModel == null) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_select_inspection));
      ValidationUtil.requestFocus(this, etInspection);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etTypeOfSchedule)
        || selectedRadonType == null) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_select_type_of_schedule));
      ValidationUtil.requestFocus(this, etTypeOfSchedule);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etDate)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_date));
      ValidationUtil.requestFocus(this, etDate);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etEndDate)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_select_end_date));
      ValidationUtil.requestFocus(this, etEndDate);
      return false;
    } else if (ValidationUtil.validateEmptyEditText(etTime)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_select_start_time));
      ValidationUtil.requestFocus(this, etTime);
      return false;
    }
    return true;
  }

  /**
   * The "Inspection" and "Equipment" extra keys are the same keys the result handlers read back.
   * Each current list is cast to Serializable so it can travel in the Intent.
   */
  @OnClick({R.id.et_inspection, R.id.et_equipment, R.id.tv_add_new_equipment})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.et_inspection:
        Intent intentInspection =
            new Intent(AddRadonAppointmentActivity.this, RadonInspectionDialogActivity.class);
        intentInspection.putExtra("Inspection", (Serializable) inspectionList);
        activityResultLauncherForSelectInspection.launch(intentInspection);
        break;
      case R.id.et_equipment:
        Intent intentEquipment =
            new Intent(AddRadonAppointmentActivity.this, ChooseEquipmentDialogActivity.class);
        intentEquipment.putExtra("Equipment", (Serializable) equipmentList);
        activityResultLauncherForSelectEquipment.launch(intentEquipment);
        break;
      case R.id.tv_add_new_equipment:
        addNewEquipment();
        break;
      default:
        break;
    }
  }

  /**
   * Opens a text-input popup with an empty initial value. The entered name goes straight to the
   * add-equipment request.
   */
  private void addNewEquipment() {
    new PopupUtil(
            this, (PopupUtil.OnInputListener) input -> doRequestForAddNewEquipment(input))
        .PopupInputDialog(
            getString(R.string.title_add_new_equipment),
            getString(R.string.text_equipment_name),
            "",
            false);
  }

  /**
   * PUTs the new equipment name with the user id to the company's equipment URL. The server's msg
   * is shown whether or not res reports success. A malformed JSON response is only logged.
   */
  private void doRequestForAddNewEquipment(String equipmentName) {
    String url =
        getString(R.string.get_radon_equipments_url, userLoginDetail.data.company.company_id);
    JSONObject requestJSON =
        HttpRequestHandler.getInstance()
            .getAddNewEquipmentJSON(equipmentName, userLoginDetail.data.user.user_id);
    new PutRequestWithHeader(
            this,
            userLoginDetail.token,
            requestJSON,
            url,
            null,
            true,
            true,
            new ResponseListener() {
              @Override
              public void onSucceedToPostCall(String response) {
                if (response != null) {
                  try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                      RadonEquipmentsModel radonEquipmentsModel =
                          new Gson()
                              .fromJson(
                                  String.valueOf(jsonObject.get("data")), RadonEquipmentsModel.class);
                      // New equipment is preselected, so setUpEquipments() shows it in the field
                      // right away.
                      radonEquipmentsModel.isChecked = true;
                      // The list can still be null if the initial data request has not succeeded
                      // yet.
                      if (equipmentList == null) {
                        equipmentList = new ArrayList<>();
                      }
                      equipmentList.add(radonEquipmentsModel);
                      setUpEquipments();
                    }
                    dataTypeUtil.showToast(
                        AddRadonAppointmentActivity.this, String.valueOf(jsonObject.get("msg")));
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }
              }

              @Override
              public void onFailedToPostCall(int responseCode, String response) {
                dataTypeUtil.showToast(AddRadonAppointmentActivity.this, response);
              }

              @Override
              public void onNoInternet(String message) {}
            })
        .execute();
  }

  /**
   * Acts only on RESULT_OK with an "Inspection" extra. The returned object replaces the current
   * selection, and the field then shows its address.
   */
  private void manageSelectInspectionResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null && intent.getExtras() != null) {
        Bundle bundle = intent.getExtras();
        if (bundle.containsKey("Inspection")) {
          selectedInspectionModel = (RadonAppointmentDataModel.Inspection) bundle.get("Inspection");
          setupInspectionDetails();
        }
      }
    }
  }

  /**
   * The dialog returns the whole equipment list with updated isChecked flags. It replaces the
   * local list instead of being merged into it.
   */
  private void manageSelectRadonAppointmentResult(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null && intent.getExtras() != null) {
        Bundle bundle = intent.getExtras();
        if (bundle.containsKey("Equipment")) {
          equipmentList = (List<RadonEquipmentsModel>) bundle.get("Equipment");
          setUpEquipments();
        }
      }
    }
  }

  /**
   * Joins the names of checked items with ", " in list order. For example, A checked, B unchecked
   * and C checked gives "A, C".
   */
  private void setUpEquipments() {
    StringBuilder selectedEquipment = new StringBuilder();
    for (RadonEquipmentsModel equipmentsModel : equipmentList) {
      if (equipmentsModel.isChecked) {
        if (!selectedEquipment.toString().trim().isEmpty()) {
          selectedEquipment.append(", ");
          selectedEquipment.append(equipmentsModel.equipment_name);
        } else {
          selectedEquipment.append(equipmentsModel.equipment_name);
        }
      }
    }
    etEquipment.setText(selectedEquipment.toString().trim());
  }

  private void setupInspectionDetails() {
    // The field is left unchanged when the inspection has no property. Null address_line2 and
    // zip_code become empty strings, but address_line1 is used as it is.
    if (selectedInspectionModel != null && selectedInspectionModel.property != null) {
      etInspection.setText(
          concatAddress(
              selectedInspectionModel.property.address_line1,
              java.util.Objects.toString(selectedInspectionModel.property.address_line2, ""),
              java.util.Objects.toString(selectedInspectionModel.property.zip_code, "")));
    }
  }

  /**
   * Adds each separator only when the following part is non-empty. For example, "12 Main St ", ""
   * and "10001" give "12 Main St" + "" + "" + ", " + "10001", that is "12 Main St, 10001".
   */
  private String concatAddress(String addressOne, String addressTwo, String zipCode) {
    return addressOne.trim()
        + (!addressTwo.isEmpty() ? ", " : "")
        + addressTwo.trim()
        + (zipCode.isEmpty() ? "" : ", ")
        + zipCode;
  }

  /**
   * The picker opens on the date already in the field, parsed as MM/dd/yyyy, or on today when the
   * field is empty.
   */
  @OnClick(R.id.et_date)
  public void setDate() {
    Calendar newCalendar = Calendar.getInstance();
    if (!etDate.getText().toString().isEmpty()) {
      newCalendar.setTime(
          dateTimeUtil.convertStringToDate("MM/dd/yyyy", etDate.getText().toString()));
    }
    int year = newCalendar.get(Calendar.YEAR);
    int month = newCalendar.get(Calendar.MONTH);
    int dayOfMonth = newCalendar.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(
            this,
            style,
            (view, year1, monthOfYear, dayOfMonth1) -> {
              // DatePicker months are zero-based, so month index 2 becomes 3 here. The string is
              // built without zero padding and then reformatted from the yyyy-MM-dd pattern into
              // MM/dd/yyyy.
              String date = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth1;
              newCalendar.set(year1, monthOfYear, dayOfMonth1);
              // Choosing a start date also resets the end date to the same day. It clears the end
              // time, because the end-time choices depend on whether the end date is later than
              // the start.
              radonStartDate = newCalendar.getTime();
              radonEndDate = newCalendar.getTime();
              etDate.setText(
                  DateTimeUtil.getInstance()
                      .getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", date));
              etEndDate.setText(
                  DateTimeUtil.getInstance()
                      .getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", date));
              etRadonEndTime.setText("");
            },
            year,
            month,
            dayOfMonth);
    datePickerDialog.show();
  }

  @OnClick(R.id.et_end_date)
  public void setEndDate() {
    // An end date can only be picked after a start date, since the start date sets the picker's
    // minimum.
    if (ValidationUtil.validateEmptyEditText(etDate)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_select_first_start_date));
      return;
    }
    // The picker opens on the current end date. This calendar keeps the time of day taken from the
    // start calendar, so equal days give equal Date values.
    Calendar newCalendar = Calendar.getInstance();
    if (radonEndDate != null && !radonEndDate.toString().isEmpty()) {
      newCalendar.setTime(radonEndDate);
    }
    int year = newCalendar.get(Calendar.YEAR);
    int month = newCalendar.get(Calendar.MONTH);
    int dayOfMonth = newCalendar.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(
            this,
            style,
            (view, year1, monthOfYear, dayOfMonth1) -> {
              String date = year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth1;
              newCalendar.set(year1, monthOfYear, dayOfMonth1);
              radonEndDate = newCalendar.getTime();
              etEndDate.setText(
                  DateTimeUtil.getInstance()
                      .getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", date));
              etRadonEndTime.setText("");
            },
            year,
            month,
            dayOfMonth);
    // Stops the user from choosing an end date earlier than the start date.
    if (radonStartDate != null) {
      datePickerDialog.getDatePicker().setMinDate(radonStartDate.getTime());
    }
    datePickerDialog.show();
  }

  /**
   * Loads the fixed time strings and attaches the start-time dropdown. Both the start and end-time
   * pickers rely on this list being filled first.
   */
  private void getStartTimeList() {
    startTimeArrayList = new ArrayList<>();
    startTimeArrayList.addAll(
        Arrays.asList(getResources().getStringArray(R.array.time_interval_15Min)));
    setStartTimeDropDown();
  }

  private void setStartTimeDropDown() {
    new DropdownListUtil(
            this,
            etTime,
            startTimeArrayList,
            index -> {
              etTime.setText(startTimeArrayList.get(index));
              // A new start time invalidates any end time chosen earlier.
              etRadonEndTime.setText("");
            },
            () -> {})
        .showDropDown(false);
  }

  /**
   * Builds the end-time choices from the chosen start time and the two dates, then shows them.
   */
  @OnClick(R.id.et_radon_end_time)
  void onEndTimeDropDownClick() {
    // Reset on every call, so a list aliased to startTimeArrayList by an earlier call never
    // receives getEndTimeList additions and no duplicates pile up.
    endTimeArrayList = new ArrayList<>();
    if (ValidationUtil.validateEmptyEditText(etTime)) {
      dataTypeUtil.showToast(this, getString(R.string.err_msg_select_from_time_first));
      ValidationUtil.requestFocus(this, etTime);
      return;
    }
    // When the end date is a later day than the start date, every time is allowed. The start list
    // is reused directly rather than copied.
    if (radonStartDate != null && radonEndDate != null && radonEndDate.after(radonStartDate)) {
      endTimeArrayList = startTimeArrayList;
    } else {
      // On the same day, only times after the start time are offered. The start time is matched
      // case-insensitively after trimming. If it is the last entry, nothing is added, the list
      // stays empty, and no dropdown opens.
      for (int i = 0; i < startTimeArrayList.size(); i++) {
        if (startTimeArrayList
                .get(i)
                .toLowerCase()
                .equals(etTime.getText().toString().trim().toLowerCase())
            && startTimeArrayList.size() - 1 != i) {
          // Pre-increment starts the copy at the entry after the match. For example, a start time
          // at index 4 copies entries from index 5 to the end.
          getEndTimeList(++i);
          break;
        }
      }
    }
    setEndTimeDropDown();
  }

  /**
   * Appends every start-list entry from index to the end onto endTimeArrayList.
   */
  private void getEndTimeList(int index) {
    for (int i = index; i < startTimeArrayList.size(); i++) {
      endTimeArrayList.add(startTimeArrayList.get(i));
    }
  }

  private void setEndTimeDropDown() {
    // An empty list shows no dropdown and leaves the end-time field unchanged.
    if (endTimeArrayList != null && !endTimeArrayList.isEmpty()) {
      new DropdownListUtil(
              this,
              etRadonEndTime,
              endTimeArrayList,
              index -> etRadonEndTime.setText(endTimeArrayList.get(index)),
              () -> {})
          .showDropDown(true);
    }
  }

  /**
   * Converts the displayed values to the request formats: dates from MM/dd/yyyy to yyyy-MM-dd, and
   * times from hh:mm a to HH:mm:ss. The inspection, schedule type, notes, user and the full
   * equipment list with its isChecked flags go along.
   */
  private void doRequestForCreateRadonAppointments() {
    String url =
        getString(
            R.string.get_add_radon_appointments_url, userLoginDetail.data.company.company_id);
    JSONObject requestJSON =
        HttpRequestHandler.getInstance()
            .getCreateRadonAppointmentsJSON(
                selectedInspectionModel,
                selectedRadonType,
                etRadonNotes.getText().toString().trim(),
                dateTimeUtil.getFormattedDateTime(
                    "MM/dd/yyyy", "yyyy-MM-dd", etDate.getText().toString().trim()),
                dateTimeUtil.getFormattedDateTime(
                    "MM/dd/yyyy", "yyyy-MM-dd", etEndDate.getText().toString().trim()),
                dateTimeUtil.getFormattedDateTime(
                    "hh:mm a", "HH:mm:ss", etTime.getText().toString().trim()),
                dateTimeUtil.getFormattedDateTime(
                    "hh:mm a", "HH:mm:ss", etRadonEndTime.getText().toString().trim()),
                userLoginDetail,
                equipmentList);
    new PutRequestWithHeader(
            this,
            userLoginDetail.token,
            requestJSON,
            url,
            null,
            true,
            true,
            new ResponseListener() {
              @Override
              public void onSucceedToPostCall(String response) {
                if (response != null) {
                  try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                      RadonAppointmentModel radonAppointmentModel =
                          new Gson()
                              .fromJson(
                                  String.valueOf(jsonObject.get("data")), RadonAppointmentModel.class);
                      // On a success res, the returned appointment is saved locally before
                      // dataTypeUtil.setIntentForResult is called with this activity. The server's
                      // msg is toasted whatever the res value.
                      if (radonAppointmentModel != null) {
                        databaseManager.addRadonAppointment(radonAppointmentModel);
                      }
                      dataTypeUtil.setIntentForResult(AddRadonAppointmentActivity.this);
                    }
                    dataTypeUtil.showToast(
                        AddRadonAppointmentActivity.this, String.valueOf(jsonObject.get("msg")));
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }
              }

              @Override
              public void onFailedToPostCall(int responseCode, String message) {
                dataTypeUtil.showToast(AddRadonAppointmentActivity.this, message);
              }

              @Override
              public void onNoInternet(String message) {}
            })
        .execute();
  }

  /**
   * Unregisters both launchers so their callbacks are released when the activity is destroyed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    activityResultLauncherForSelectEquipment.unregister();
    activityResultLauncherForSelectInspection.unregister();
  }
}

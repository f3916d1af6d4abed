/*
 * Shows and edits one inspection's property facts (year built, square footage, bedroom and
 * bathroom counts) and a list of property questions, all loaded from the local database for the
 * inspection passed in the launching intent. The screen starts read-only; the edit menu item makes
 * the four fields and the question rows editable, and save copies typed answers into the question
 * models, validates, and sends a PUT request. On a success reply, the returned customers, agents,
 * questions, fees and invoice are written to the database by a background task, the question list
 * is reloaded and the screen goes back to read-only mode. Answers are picked through a dropdown,
 * single- or multi-select popups, a date picker, or a contact-picking screen whose result is
 * merged into matching dynamic-dropdown questions. Every one of these paths reads and changes the
 * same question list, and isRefresh makes back navigation return a result once a save has
 * succeeded.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.EditInspectionPropertyOrQuestionsTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionQuestionOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.PropertyQuestionOptionViewModel;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ChooseContactFromAppointmentActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for the adapter's answer clicks and text changes and for both popup
 * selection callbacks, so each answer change lands in the one question list held here.
 */
public class PropertyDetailsActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, PropertyQuestionAdapter.QuestionActionListener, PopupUtil.OnSingleSelectListener, PopupUtil.OnMultiSelectListener {

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_year_build)
    AppCompatEditText etYearBuild;
    @BindView(R.id.et_square_feet)
    AppCompatEditText etSquareFeet;
    @BindView(R.id.et_no_of_bedrooms)
    AppCompatEditText etNoOfBedrooms;
    @BindView(R.id.et_no_of_bathrooms)
    AppCompatEditText etNoOfBathrooms;
    @BindView(R.id.rv_question_option)
    RecyclerView rvQuestionOption;

    /**
     * The four property inputs, switched together between editable and read-only by
     * setPropertyLayout.
     */
    private ArrayList<EditText> editTextArrayList;
    /**
     * Read from the "property" intent extra; it supplies the inspection id and the property id
     * used by every database read, the request URL and the database task.
     */
    private InspectionAdapterModel mInspectionDetails;
    /**
     * Starts empty and is replaced by the database result only when that result is non-empty;
     * index i here is the same as adapter position i, which every callback relies on.
     */
    private ArrayList<PropertyQuestionOptionViewModel> mPropertyQuestionOptionViewModelArrayList;
    private DataTypeUtil dataTypeUtil;
    private MenuItem saveItem, editItem;
    /**
     * Stays null when the database has no row for the property; saveData then creates a new object
     * before sending.
     */
    private Inspection_Property mInspectionProperty;
    private IDatabaseManager databaseManager;
    /**
     * Both hold this activity and are handed to PopupUtil, which calls back into
     * OnClickSingleSelect or OnClickMultiSelect.
     */
    private PopupUtil.OnSingleSelectListener mSingleSelectListener;
    private PopupUtil.OnMultiSelectListener mMultiSelectListener;
    /**
     * isEdit mirrors the current mode and is passed to the adapter on each refresh; isRefresh
     * becomes true after a successful save reply and changes what back does.
     */
    private boolean isEdit, isRefresh;
    /**
     * Cached when the intent is read and used in the request body, while the URL uses the property
     * id.
     */
    private long inspectionId;
    private PropertyQuestionAdapter mAdapter;
    /**
     * Zero lets DatePickerDialog use its default theme; init swaps in DialogTheme on Lollipop and
     * later.
     */
    private int style = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_details);
        // Binding has to come before init, because init builds the EditText list from the bound
        // views and the loaders write into them.
        ButterKnife.bind(this);
        init();
    }

    /**
     * The listeners, utility, database manager and empty list are set up before getDataFromIntent,
     * because loading and showing data uses all of them.
     */
    public void init() {
        toolbar.setTitle(getString(R.string.title_property_details));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mSingleSelectListener = this;
        mMultiSelectListener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = new DatabaseManager(this);
        mPropertyQuestionOptionViewModelArrayList = new ArrayList<>();
        editTextArrayList = setEditTextArrayList();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }

        // Loading runs last, once everything it touches exists.
        getDataFromIntent();
    }

    /**
     * Get data from intent
     */
    private void getDataFromIntent() {
        // Without extras or a "property" key nothing is loaded, and the fields and question list
        // stay empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("property")) {
                mInspectionDetails = (InspectionAdapterModel) extras.getSerializable("property");
                if (mInspectionDetails != null) {
                    inspectionId = mInspectionDetails.getInspections().getInspection_id();
                    // The property row and the question options are both loaded before
                    // setPropertyDetails, so the adapter gets the loaded list on its first
                    // refresh.
                    setPropertyFromDB();
                    setPropertyQuestionOptionFromDB();
                }
                // Called even when the model is null; mInspectionProperty is then still null and
                // nothing is shown.
                setPropertyDetails();
            }
        }
    }

    /**
     * set all the property details
     */
    private void setPropertyDetails() {
        // With no property row the fields stay empty and the adapter is not attached here;
        // onCreateOptionsMenu later attaches it through setPropertyLayout.
        if (mInspectionProperty != null) {
            // Year and square footage are stored as text, while bedroom and bathroom counts are
            // nullable numbers, and null is shown as empty text.
            etYearBuild.setText(mInspectionProperty.getYear_build());
            etSquareFeet.setText(mInspectionProperty.getSquare_footage());
            etNoOfBathrooms.setText(mInspectionProperty.getBathrooms() == null ? "" : String.valueOf(mInspectionProperty.getBathrooms()));
            etNoOfBedrooms.setText(mInspectionProperty.getBedrooms() == null ? "" : String.valueOf(mInspectionProperty.getBedrooms()));
            setAdapter();
        }

    }

    /**
     * To set question option
     */
    public void setAdapter() {
        // Can be called any number of times: the adapter and the RecyclerView setup are created
        // only on the first call, and later calls only push the current list and edit flag through
        // doRefresh.
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new PropertyQuestionAdapter(this, this);
            mAdapter.setOnItemClickListener(this);
        }
        mAdapter.doRefresh(mPropertyQuestionOptionViewModelArrayList, isEdit);

        // The layout manager and adapter are attached only when none is set yet, which keeps the
        // view setup from being rebuilt on each refresh.
        if (rvQuestionOption.getAdapter() == null) {
            rvQuestionOption.setHasFixedSize(false);
            rvQuestionOption.setLayoutManager(new LinearLayoutManager(this));
            rvQuestionOption.setAdapter(mAdapter);
            // The list does not take focus and does not scroll on its own, so it is laid out
            // inside its parent.
            rvQuestionOption.setFocusable(false);
            rvQuestionOption.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Handle Empty List
     */
    public void handleEmptyList() {
        // A null or empty list hides the RecyclerView entirely instead of showing an empty area.
        if (mPropertyQuestionOptionViewModelArrayList != null && !mPropertyQuestionOptionViewModelArrayList.isEmpty()) {
            rvQuestionOption.setVisibility(View.VISIBLE);
        } else {
            rvQuestionOption.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.profile_menu, menu);
        saveItem = menu.findItem(R.id.menu_save);
        editItem = menu.findItem(R.id.menu_edit);
        setPropertyLayout(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menu_edit:
                setPropertyLayout(true);
                return true;

            case R.id.menu_save:
                // Text, number and date answers live in each row's EditText, so before validation
                // their text is copied into the first option of that question and marked set; the
                // other formats update their options at the moment of selection. Example: a number
                // question whose row shows "3" gets option text "3" and is_set 1.
                for (int i = 0; i < mPropertyQuestionOptionViewModelArrayList.size(); i++) {
                    if (mPropertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList() != null) {
                        long typeId = mPropertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestions().getQuestion_selection_format_id();
                        if (EnumConstant.QuestionFormattedIdEnum.TextField.getId() == typeId || EnumConstant.QuestionFormattedIdEnum.NumberField.getId() == typeId || EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId() == typeId) {
                            // The view holder is looked up by the same index as the list, because
                            // list positions and adapter positions match.
                            PropertyQuestionAdapter.ViewHolder viewHolder = ((PropertyQuestionAdapter.ViewHolder) rvQuestionOption.findViewHolderForAdapterPosition(i));
                            if (mPropertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList() != null && !mPropertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().isEmpty()) {
                                mPropertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(0).getInspectionQuestionOptions().setOption_text(viewHolder.etAnswer.getText().toString());
                                mPropertyQuestionOptionViewModelArrayList.get(i).getInspectionQuestionOptionsViewModelList().get(0).getInspectionQuestionOptions().setIs_set(1);
                            }
                        }
                    }
                }
                // The answers are copied before validation, so a failed check leaves them in the
                // models but sends nothing.
                if (isValid()) {
                    saveData();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * To change layout according the flag
     */
    private void setPropertyLayout(boolean status) {
        ColorStateList color;
        if (status) {
            isEdit = true;
            saveItem.setVisible(true);
            editItem.setVisible(false);
            color = ColorStateList.valueOf(ContextCompat.getColor(this, android.R.color.white));
        } else {
            isEdit = false;
            saveItem.setVisible(false);
            editItem.setVisible(true);
            color = ColorStateList.valueOf(ContextCompat.getColor(this, android.R.color.transparent));
        }

        dataTypeUtil.manageFocusableState(editTextArrayList, status);
        dataTypeUtil.setEditTextBackgroundTint(editTextArrayList, color);
        setAdapter();
    }

    /**
     * Called from init after binding, so all four entries are live views.
     */
    private ArrayList<EditText> setEditTextArrayList() {
        ArrayList<EditText> editTexts = new ArrayList<>();
        editTexts.add(etYearBuild);
        editTexts.add(etSquareFeet);
        editTexts.add(etNoOfBathrooms);
        editTexts.add(etNoOfBedrooms);
        return editTexts;
    }

    /**
     * validate year build and square feet
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etYearBuild)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_year_build));
            ValidationUtil.requestFocus(this, etYearBuild);
            return false;
        } else if (ValidationUtil.validateLength(etYearBuild, 4) || Integer.parseInt(etYearBuild.getText().toString()) > DateTimeUtil.getInstance().getYear()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_year_build));
            ValidationUtil.requestFocus(this, etYearBuild);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etSquareFeet)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_square_ft));
            ValidationUtil.requestFocus(this, etSquareFeet);
            return false;
        } else if (Integer.parseInt(etSquareFeet.getText().toString().trim()) <= 0) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_square_ft));
            ValidationUtil.requestFocus(this, etSquareFeet);
            return false;
        } else {
            return true;
        }
    }

    /**
     * save data
     */
    private void saveData() {

        if (mInspectionProperty == null) {
            mInspectionProperty = new Inspection_Property();
        }
        mInspectionProperty.setYear_build(etYearBuild.getText().toString());
        mInspectionProperty.setSquare_footage(etSquareFeet.getText().toString());
        // The bedroom and bathroom counts are trimmed, and parsed only when not empty.
        String bathrooms = etNoOfBathrooms.getText().toString().trim();
        String bedrooms = etNoOfBedrooms.getText().toString().trim();
        // An empty count leaves the previous value in place, so clearing the field does not clear
        // a stored count.
        if (!bathrooms.isEmpty()) {
            mInspectionProperty.setBathrooms(Integer.parseInt(bathrooms));
        }
        if (!bedrooms.isEmpty()) {
            mInspectionProperty.setBedrooms(Integer.parseInt(bedrooms));
        }

        // The request carries the question list with the answers copied in onOptionsItemSelected.
        doRequestForUpdateProperty();

    }

    /**
     * Get property details from DB
     */
    private void setPropertyFromDB() {
        // Looked up by the property id of the inspection, not by the inspection id.
        mInspectionProperty = databaseManager.getInspectionPropertyByPropertyId(mInspectionDetails.getInspections().getProperty_id());
    }

    /**
     * Get property question option
     */
    private void setPropertyQuestionOptionFromDB() {
        // Keyed by both inspection and property id; a null or empty result keeps the list already
        // held, so a reload that returns nothing leaves the old rows on screen.
        ArrayList<PropertyQuestionOptionViewModel> propertyQuestionOptionViewModelArrayList = databaseManager.getInspectionPropertyQuestionOption(mInspectionDetails.getInspections().getInspection_id(), mInspectionDetails.getInspections().getProperty_id());

        if (propertyQuestionOptionViewModelArrayList != null && !propertyQuestionOptionViewModelArrayList.isEmpty()) {
            mPropertyQuestionOptionViewModelArrayList = propertyQuestionOptionViewModelArrayList;
        }
    }

    /**
     * set dynamic question option drop down
     */
    public void setQuestionOptionDropDown(View parentView, final int position) {
        // The dropdown lists this question's options, and the chosen index goes to
        // setSelectedValue, which marks that option alone.
        new DropdownListUtil(this, parentView, mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList(),
                selectedPosition -> setSelectedValue(selectedPosition, position)).showDropDown(true);
    }


    /**
     * do request for update property
     */
    private void doRequestForUpdateProperty() {
        // The body is built from the cached inspection id, the property object and the whole
        // question list.
        JSONObject jsonObject = HttpRequestHandler.getInstance().getUpdatePropertyJson(inspectionId, mInspectionProperty, mPropertyQuestionOptionViewModelArrayList);
        // The URL is built from the inspection's property id. The request body uses the cached
        // inspection id.
        String urlWithApiRequest = getString(R.string.update_property_url, Long.valueOf(mInspectionDetails.getInspections().getProperty_id()));

        // The user's stored token is passed along with the body and URL, and the reply comes back
        // through the listener below.
        new PutRequestWithHeader(PropertyDetailsActivity.this, SharedPreference.getInstance().getUserDetails().token, jsonObject, urlWithApiRequest, null, true, true, new ResponseListener() {
            @Override
            public void onNoInternet(String message) {
            }

            @Override
            public void onSucceedToPostCall(String jsonString) {
                // A null reply is dropped with no message.
                if (jsonString != null) {
                    JSONObject object;
                    try {
                        object = new JSONObject(jsonString);
                        // When "res" counts as success, four lists and the invoice object are
                        // parsed with Gson from the JSON text of their keys. The "msg" toast is
                        // shown for success and non-success alike, but a missing key throws
                        // JSONException, which is only printed and skips the toast.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(object.get("res")))) {
                            List<CustomerModel> customerModelList = new Gson().fromJson(String.valueOf(object.get("inspection_customers")), new TypeToken<List<CustomerModel>>() {
                            }.getType());
                            List<AgentModel> agentModelList = new Gson().fromJson(String.valueOf(object.get("inspection_agents")), new TypeToken<List<AgentModel>>() {
                            }.getType());
                            List<InspectionQuestionsModel> inspectionQuestionsModelList = new Gson().fromJson(String.valueOf(object.get("inspection_questions")), new TypeToken<List<InspectionQuestionsModel>>() {
                            }.getType());
                            List<InspectionFeesModel> inspectionFeesModelList = new Gson().fromJson(String.valueOf(object.get("inspection_fees")), new TypeToken<List<InspectionFeesModel>>() {
                            }.getType());
                            InspectionInvoiceModel inspectionInvoiceModel = new Gson().fromJson(String.valueOf(object.get("inspection_invoice")), InspectionInvoiceModel.class);

                            // isRefresh is set as soon as the database task starts, not when it
                            // finishes.
                            insertPropertyDetailsToDB(customerModelList, agentModelList, inspectionQuestionsModelList, inspectionFeesModelList, inspectionInvoiceModel);
                            isRefresh = true;
                        }
                        DataTypeUtil.getInstance().showToast(PropertyDetailsActivity.this, String.valueOf(object.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                // Failures only show the message; the screen stays in edit mode with the typed
                // values.
                dataTypeUtil.showToast(PropertyDetailsActivity.this, msg);
            }
        }).execute();
    }


    /**
     * save inspection details
     */
    private void insertPropertyDetailsToDB(List<CustomerModel> customerModelList, List<AgentModel> agentModelList, List<InspectionQuestionsModel> inspectionQuestionsModelList, List<InspectionFeesModel> inspectionFeesModelList, InspectionInvoiceModel inspectionInvoiceModel) {
        new EditInspectionPropertyOrQuestionsTask(this, databaseManager, mInspectionDetails.getInspections().getInspection_id(), customerModelList, agentModelList, inspectionQuestionsModelList, inspectionFeesModelList, inspectionInvoiceModel, mInspectionProperty, new EditInspectionPropertyOrQuestionsTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                // The reload comes first so that the setAdapter call inside setPropertyLayout
                // shows the fresh list.
                setPropertyQuestionOptionFromDB();
                setPropertyLayout(false);
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * Registered on the adapter in setAdapter but does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onAnswerClick(int position, View view) {
        long typeId = mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestions().getQuestion_selection_format_id();
        if (EnumConstant.QuestionFormattedIdEnum.dropdown.getId() == typeId) {
            setQuestionOptionDropDown(view, position);
        } else if (EnumConstant.QuestionFormattedIdEnum.radioButton.getId() == typeId) {
            setRadioButtonDialog(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.checkbox.getId() == typeId) {
            setCheckboxDialog(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId() == typeId) {
            manageDynamicDropDownRedirection(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId() == typeId) {
            setCalendar(position);
        }
    }

    @Override
    public void onEditTextTextChanged(int position, String text, View view) {
        if (mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList() != null && !mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().isEmpty()) {
            mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().get(0).getInspectionQuestionOptions().setIs_set(1);
        }
    }


    /**
     * Redirect to ChooseContactFromAppointmentActivity to pick a client or agent
     */
    private void manageDynamicDropDownRedirection(int position) {
        int type = mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestions().getType_id();

        Intent intentFolder = new Intent(this, ChooseContactFromAppointmentActivity.class);
        intentFolder.putExtra("customer_agent_type_id", mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestions().getGlobal_type_id());
        intentFolder.putExtra("position", position);
        intentFolder.putExtra("isVisibleAddButton", true);

        if (type == EnumConstant.chooseContactEnum.client.getId()) {
            intentFolder.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
            activityResultLauncherForAddCustomerDynamicDropDown.launch(intentFolder);
        } else {
            intentFolder.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.agent);
            activityResultLauncherForAddAgentDynamicDropDown.launch(intentFolder);
        }
    }

    /**
     * To show the calendar to select date
     */
    private void setCalendar(int position) {

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, style, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1, and the parts are not zero-padded:
                // monthOfYear 2 and dayOfMonth 5 give "-3-5" after the year. DateTimeUtil then
                // reformats the string from yyyy-MM-dd to MM/dd/yyyy for display.
                String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                c.set(year, monthOfYear, dayOfMonth);
                if (mPropertyQuestionOptionViewModelArrayList != null && !mPropertyQuestionOptionViewModelArrayList.isEmpty() && mPropertyQuestionOptionViewModelArrayList.get(position) != null) {
                    PropertyQuestionAdapter.ViewHolder viewHolder = ((PropertyQuestionAdapter.ViewHolder) rvQuestionOption.findViewHolderForAdapterPosition(position));
                    if (viewHolder != null) {
                        viewHolder.etAnswer.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", selectedDate));
                    }
                    // The answer reaches the model only when the row is on screen, since its text
                    // is read back from the view holder.
                    if (mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList() != null && !mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().isEmpty() && viewHolder != null) {
                        mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().get(0).getInspectionQuestionOptions().setOption_text(viewHolder.etAnswer.getText().toString());
                        mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().get(0).getInspectionQuestionOptions().setIs_set(1);
                    }
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * To update all the selected field after user select any option
     */
    private void manageSelectedValue(final int arrayPosition, final int Position, boolean isSet) {
        if (isSet) {
            mPropertyQuestionOptionViewModelArrayList.get(arrayPosition).getInspectionQuestionOptionsViewModelList().get(Position).getInspectionQuestionOptions().setIs_set(1);
            mPropertyQuestionOptionViewModelArrayList.get(arrayPosition).getInspectionQuestionOptionsViewModelList().get(Position).getInspectionQuestionOptions().setSelected(true);
        } else {
            mPropertyQuestionOptionViewModelArrayList.get(arrayPosition).getInspectionQuestionOptionsViewModelList().get(Position).getInspectionQuestionOptions().setIs_set(0);
            mPropertyQuestionOptionViewModelArrayList.get(arrayPosition).getInspectionQuestionOptionsViewModelList().get(Position).getInspectionQuestionOptions().setSelected(false);
        }
    }

    /**
     * Set the value to selected value
     */
    private void setSelectedValue(int selectedPosition, int position) {
        for (int i = 0; i < mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().size(); i++) {
            if (i == selectedPosition) {
                manageSelectedValue(position, i, true);
            } else {
                manageSelectedValue(position, i, false);
            }
        }
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Collect the indexes of the options that are set
     */
    private Integer[] getSelectedOptionIndexes(int position) {
        List<Integer> selectedIndex = new ArrayList<>();

        for (int i = 0; i < mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().size(); i++) {
            if (mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().get(i).getInspectionQuestionOptions().getIs_set() == 1) {
                selectedIndex.add(i);
            }
        }
        Integer[] listArray = selectedIndex.toArray(new Integer[selectedIndex.size()]);

        return listArray;
    }

    /**
     * To set single selection dialog
     */
    private void setRadioButtonDialog(int position) {

        int index = -1;
        Integer[] listArray = getSelectedOptionIndexes(position);

        if (listArray.length > 0) {
            index = listArray[0];
        }
        new PopupUtil(this, mSingleSelectListener).PopupSingleModel(index, getString(R.string.title_select_option), mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList(), position);
    }

    /**
     * To Set multi selection dialog
     */
    private void setCheckboxDialog(int position) {
        Integer[] listArray = getSelectedOptionIndexes(position);

        new PopupUtil(this, mMultiSelectListener).PopupMultiChoiceModel(listArray, getString(R.string.title_select_options), mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList(), position);
    }

    @Override
    public void OnClickSingleSelect(int selectedRow, int position) {
        setSelectedValue(selectedRow, position);
    }

    @Override
    public void OnClickMultiSelect(Integer[] selectedRow, int position) {
        for (int i = 0; i < mPropertyQuestionOptionViewModelArrayList.get(position).getInspectionQuestionOptionsViewModelList().size(); i++) {
            if (selectedRow.length > 0) {
                for (int j = 0; j < selectedRow.length; j++) {
                    if (i == selectedRow[j]) {
                        manageSelectedValue(position, i, true);
                        break;
                    } else {
                        manageSelectedValue(position, i, false);
                    }
                }
            } else {
                manageSelectedValue(position, i, false);
            }
        }
        mAdapter.notifyItemChanged(position);
    }

    /**
     * On RESULT_OK with a "contacts" extra, every dynamic-dropdown client question whose global
     * type id equals the returned id gets one new option per picked contact not already in its
     * options. Questions whose option list is null are skipped by the check on its option list.
     */
    private void manageAddCustomerDynamicDropDown(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("contacts")) {
                    List<ContactModel> contactModelList = (List<ContactModel>) bundle.getSerializable("contacts");
                    long Id = bundle.getLong("customer_agent_type_id");

                    for (int i = 0; i < mPropertyQuestionOptionViewModelArrayList.size(); i++) {
                        PropertyQuestionOptionViewModel propertyQuestionOptionViewModel = mPropertyQuestionOptionViewModelArrayList.get(i);
                        if (propertyQuestionOptionViewModel.getInspectionQuestions().getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId() && propertyQuestionOptionViewModel.getInspectionQuestions().getType_id() == EnumConstant.chooseContactEnum.client.getId() && propertyQuestionOptionViewModel.getInspectionQuestions().getGlobal_type_id() == Id) {
                            if (contactModelList != null && !contactModelList.isEmpty()) {
                                if (propertyQuestionOptionViewModel.getInspectionQuestionOptionsViewModelList() != null) {
                                    for (ContactModel contactModel : contactModelList) {
                                        // Duplicates are found by contact_id; options with no
                                        // contact never match.
                                        Optional<InspectionQuestionOptionsViewModel> matchingObject = StreamSupport.stream(propertyQuestionOptionViewModel.getInspectionQuestionOptionsViewModelList()).filter(p -> ((p.getContactListViewModel().getContact() != null) && p.getContactListViewModel().getContact().getContact_id() == contactModel.contact_id)).findFirst();

                                        if (!matchingObject.isPresent()) {
                                            ContactListViewModel contactListViewModel = new ContactListViewModel();
                                            // Copies every field of the picked contact into a new
                                            // Contact, with null as the first constructor
                                            // argument, converting the model values to the boxed
                                            // types the constructor takes.
                                            contactListViewModel.setContact(new Contact(null, contactModel.contact_id, Long.valueOf(contactModel.contact_type_id), Integer.valueOf(contactModel.is_active), Long.valueOf(contactModel.vendor_type_id), Long.valueOf(contactModel.company_id), Integer.valueOf(contactModel.is_deleted), contactModel.first_name, contactModel.last_name, contactModel.email_address, contactModel.secondary_email_address, contactModel.phone_number, contactModel.mobile_number, contactModel.fax_number, contactModel.address, Long.valueOf(contactModel.state_id), contactModel.zip_code, contactModel.labels, contactModel.profile_logo, contactModel.website_url, Integer.valueOf(contactModel.employees), Long.valueOf(contactModel.user_id), Long.valueOf(contactModel.parent_id), Integer.valueOf(contactModel.birthdate), Integer.valueOf(contactModel.birthmonth), contactModel.vendor_types_title, Integer.valueOf(contactModel.notification_preference)));

                                            // The contact type follows the question's type_id;
                                            // when neither enum id matches, it stays unset.
                                            if (propertyQuestionOptionViewModel.getInspectionQuestions().getType_id() == EnumConstant.ContactTypeEnum.isCustomerContact.getId()) {
                                                contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                                            } else if (propertyQuestionOptionViewModel.getInspectionQuestions().getType_id() == EnumConstant.ContactTypeEnum.isAgentContact.getId()) {
                                                contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                                            }
                                            // The new option has no option record of its own, only
                                            // the contact wrapper, and is not marked set.
                                            InspectionQuestionOptionsViewModel inspectionQuestionOptionsViewModel = new InspectionQuestionOptionsViewModel(null, contactListViewModel);
                                            if (mPropertyQuestionOptionViewModelArrayList.get(i).inspectionQuestionOptionsViewModelList == null) {
                                                mPropertyQuestionOptionViewModelArrayList.get(i).inspectionQuestionOptionsViewModelList = new ArrayList<>();
                                            }
                                            mPropertyQuestionOptionViewModelArrayList.get(i).inspectionQuestionOptionsViewModelList.add(inspectionQuestionOptionsViewModel);
                                        }
                                    }
                                }
                            }
                        }

                    }
                    // Runs even when nothing was added, redrawing the rows with the current list.
                    setAdapter();

                }
            }
        }
    }

    /**
     * Same merge as the customer handler, but it matches questions whose type_id is the agent id.
     */
    private void manageAddAgentDynamicDropDown(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("contacts")) {
                    List<ContactModel> contactModelList = (List<ContactModel>) bundle.getSerializable("contacts");
                    long Id = bundle.getLong("customer_agent_type_id");

                    for (int i = 0; i < mPropertyQuestionOptionViewModelArrayList.size(); i++) {
                        PropertyQuestionOptionViewModel propertyQuestionOptionViewModel = mPropertyQuestionOptionViewModelArrayList.get(i);
                        if (propertyQuestionOptionViewModel.getInspectionQuestions().getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId() && propertyQuestionOptionViewModel.getInspectionQuestions().getType_id() == EnumConstant.chooseContactEnum.agent.getId() && propertyQuestionOptionViewModel.getInspectionQuestions().getGlobal_type_id() == Id) {
                            if (contactModelList != null && !contactModelList.isEmpty()) {
                                if (propertyQuestionOptionViewModel.getInspectionQuestionOptionsViewModelList() != null) {
                                    for (ContactModel contactModel : contactModelList) {
                                        Optional<InspectionQuestionOptionsViewModel> matchingObject = StreamSupport.stream(propertyQuestionOptionViewModel.getInspectionQuestionOptionsViewModelList()).filter(p -> ((p.getContactListViewModel().getContact() != null) && p.getContactListViewModel().getContact().getContact_id() == contactModel.contact_id)).findFirst();

                                        if (!matchingObject.isPresent()) {
                                            ContactListViewModel contactListViewModel = new ContactListViewModel();
                                            contactListViewModel.setContact(new Contact(null, contactModel.contact_id, Long.valueOf(contactModel.contact_type_id), Integer.valueOf(contactModel.is_active), Long.valueOf(contactModel.vendor_type_id), Long.valueOf(contactModel.company_id), Integer.valueOf(contactModel.is_deleted), contactModel.first_name, contactModel.last_name, contactModel.email_address, contactModel.secondary_email_address, contactModel.phone_number, contactModel.mobile_number, contactModel.fax_number, contactModel.address, Long.valueOf(contactModel.state_id), contactModel.zip_code, contactModel.labels, contactModel.profile_logo, contactModel.website_url, Integer.valueOf(contactModel.employees), Long.valueOf(contactModel.user_id), Long.valueOf(contactModel.parent_id), Integer.valueOf(contactModel.birthdate), Integer.valueOf(contactModel.birthmonth), contactModel.vendor_types_title, Integer.valueOf(contactModel.notification_preference)));

                                            if (propertyQuestionOptionViewModel.getInspectionQuestions().getType_id() == EnumConstant.ContactTypeEnum.isCustomerContact.getId()) {
                                                contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                                            } else if (propertyQuestionOptionViewModel.getInspectionQuestions().getType_id() == EnumConstant.ContactTypeEnum.isAgentContact.getId()) {
                                                contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                                            }
                                            InspectionQuestionOptionsViewModel inspectionQuestionOptionsViewModel = new InspectionQuestionOptionsViewModel(null, contactListViewModel);
                                            if (mPropertyQuestionOptionViewModelArrayList.get(i).inspectionQuestionOptionsViewModelList == null) {
                                                mPropertyQuestionOptionViewModelArrayList.get(i).inspectionQuestionOptionsViewModelList = new ArrayList<>();
                                            }
                                            mPropertyQuestionOptionViewModelArrayList.get(i).inspectionQuestionOptionsViewModelList.add(inspectionQuestionOptionsViewModel);
                                        }
                                    }
                                }
                            }
                        }

                    }
                    setAdapter();

                }
            }
        }
    }

    /**
     * Both launchers are registered while the activity is being constructed, since AndroidX
     * requires registration before the activity starts.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddCustomerDynamicDropDown = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                manageAddCustomerDynamicDropDown(result);
            });

    private final ActivityResultLauncher<Intent> activityResultLauncherForAddAgentDynamicDropDown = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                manageAddAgentDynamicDropDown(result);
            });

    /**
     * After a successful save, back goes through setIntentForResult instead of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else
            super.onBackPressed();
    }

    /**
     * Unregisters both launchers, so no result callback reaches this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityResultLauncherForAddAgentDynamicDropDown.unregister();
        activityResultLauncherForAddCustomerDynamicDropDown.unregister();
    }


}

/*
 * Collects a new appointment on one form, namely the date and time window, property address and
 * facts, services, customers, agents, inspectors and answers to company questions, and sends it to
 * the server in one PUT request. Startup runs a chain of callbacks begun in setupUI: user details,
 * then questions, then user configuration, then customer and agent types, all sharing one progress
 * HUD that each branch hides when it ends. Form state lives in the list fields, which the
 * RecyclerView adapters show through doRefresh and which the request reads directly. Child screens
 * return through ActivityResultLaunchers whose handlers merge results into those lists and refresh
 * the adapters.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetAddressTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.manager.AsyncInsertData;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.agent_client.ServiceModel;
import com.developer.homeinspecttech.model.agent_client.ServiceQuestionsModel;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.model.appointment.UserConfigurationModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerAgentTypeModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.ServiceQuestionOptionAgentClientModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.AddContactAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.AddServiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.AdditionalQuestionAgentClientAdapter;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.AgentAdapter;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ChooseContactFromAppointmentActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ChooseInspectorAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.CustomerAgentClientAdapter;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.InspectorAgentClientAdapter;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ServiceAgentClientAdapter;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ServiceDescriptionDialogActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each implemented listener interface is how an adapter row or a PopupUtil dialog reports a tap
 * back to this screen. init stores this activity in the matching listener fields, and the adapters
 * are built from those fields afterwards.
 */
@SuppressLint("NonConstantResourceId")
public class CreateAppointmentActivity extends BaseAppCompatActivity
        implements InspectorAgentClientAdapter.InspectorActionListener, ServiceAgentClientAdapter.ServiceActionListener,
        CustomerAgentClientAdapter.CustomerActionListener, AgentAdapter.AgentActionListener,
        AdapterView.OnItemClickListener, AdditionalQuestionAgentClientAdapter.QuestionActionListener,
        PopupUtil.OnSingleSelectListener, PopupUtil.OnMultiSelectListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_additional_detail_arrow)
    AppCompatImageView ivAdditionalDetailArrow;
    @BindView(R.id.el_additional_detail)
    ExpandableLayout elAdditionalDetail;
    @BindView(R.id.ll_additional_details)
    LinearLayout llAdditionalDetails;
    @BindView(R.id.rv_services)
    RecyclerView rvServices;
    @BindView(R.id.tv_no_service_found)
    AppCompatTextView tvNoServiceFound;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.tv_no_customer_found)
    AppCompatTextView tvNoCustomerFound;
    @BindView(R.id.rv_agent)
    RecyclerView rvAgent;
    @BindView(R.id.tv_no_agent_found)
    AppCompatTextView tvNoAgentFound;
    @BindView(R.id.rv_inspector)
    RecyclerView rvInspector;
    @BindView(R.id.tv_no_inspector_found)
    AppCompatTextView tvNoInspectorFound;
    @BindView(R.id.tv_add_me_inspector)
    AppCompatTextView tvAddMeInspector;
    /**
     * The date and time buttons hold display text, MM/dd/yyyy for the date and the time array's
     * labels for the times. doRequestForCreateAppointment converts that same text for the request,
     * so the shown value is also the value sent.
     */
    @BindView(R.id.btn_date)
    AppCompatButton btnDate;
    @BindView(R.id.btn_start_time)
    AppCompatButton btnStartTime;
    @BindView(R.id.btn_end_time)
    AppCompatButton btnEndTime;
    @BindView(R.id.et_address_line1)
    AppCompatEditText etAddressLine1;
    @BindView(R.id.et_address_line2)
    AppCompatEditText etAddressLine2;
    @BindView(R.id.et_city)
    AppCompatEditText etCity;
    @BindView(R.id.et_state)
    AppCompatEditText etState;
    @BindView(R.id.et_postal_code)
    AppCompatEditText etPostalCode;
    @BindView(R.id.et_year_build)
    AppCompatEditText etYearBuild;
    @BindView(R.id.et_square_feet)
    AppCompatEditText etSquareFeet;
    @BindView(R.id.et_no_of_bathrooms)
    AppCompatEditText etNoOfBathrooms;
    @BindView(R.id.et_no_of_bedrooms)
    AppCompatEditText etNoOfBedrooms;
    @BindView(R.id.rv_question_option)
    RecyclerView rvQuestionOption;

    /**
     * The hint, input type and length limit of the postal code are set per country by manageZip.
     */
    @BindView(R.id.til_postal_code)
    TextInputLayout tilPostalCode;

    @BindView(R.id.ll_inspection_configuration)
    LinearLayout llInspectionConfiguration;

    @BindView(R.id.ll_permit_configuration)
    LinearLayout llPermitConfiguration;

    /**
     * These radio pairs mirror isInsuranceCarrier, isPermitGenerated and isApplianceWidget. A
     * click updates the int in onInsuranceCarrierRadioBtnSelected, and
     * manageInspectionConfiguration checks a radio from the int.
     */
    @BindView(R.id.rb_insurance_configuration_yes)
    RadioButton rbInsuranceConfigurationYes;
    @BindView(R.id.rb_insurance_configuration_no)
    RadioButton rbInsuranceConfigurationNo;

    @BindView(R.id.tv_generate_permit_check)
    AppCompatTextView tvGeneratePermitCheck;

    @BindView(R.id.rb_permit_check_yes)
    RadioButton rbPermitCheckYes;

    @BindView(R.id.rb_permit_check_no)
    RadioButton rbPermitCheckNo;

    @BindView(R.id.rg_permit_check)
    RadioGroup rgPermitCheck;

    /**
     * Hidden until the permit lookup in doRequestForBuildFaxPayment answers; it then shows either
     * the permit count or the no-report text.
     */
    @BindView(R.id.tv_no_of_permit)
    AppCompatTextView tvNoOfPermit;

    @BindView(R.id.rb_appliance_widget_yes)
    RadioButton rbApplianceWidgetYes;

    @BindView(R.id.rb_appliance_widget_no)
    RadioButton rbApplianceWidgetNo;

    @BindView(R.id.ll_btn_action)
    LinearLayout llBtnAction;



    /**
     * Both time lists hold labels from the time_interval_15Min array. startTimeArrayList is the
     * company's working window, and endTimeArrayList is the tail of that window from the chosen
     * start, rebuilt by getEndTimeList.
     */
    private DateTimeUtil dateTimeUtil;
    private ArrayList<String> startTimeArrayList;
    private ArrayList<String> endTimeArrayList;
    /**
     * States of the company's country, read from the local database by getStateList once the
     * user-detail request has answered; used for the state dropdown and for mapping the state text
     * back to a state id.
     */
    private List<State> stateList;
    /**
     * The theme passed to both DatePickerDialogs. It stays 0 below Lollipop.
     */
    private int style = 0;

    /**
     * Company questions from doRequestForGetAdditionalQuestion. Each entry also carries its answer
     * options (option_text and is_set) and, for dynamic dropdowns, a contactList of the contacts
     * chosen for it, so this one list holds both the questions and the answers sent on create.
     */
    private List<ServiceQuestionsModel.Data> serviceQuestionOptionList;
    private List<ServiceModel.Data> serviceList;
    /**
     * Contacts attached as customers and agents. Merging and de-duplication go by contact_id. Each
     * contact's service_question_options records the questions and type ids it was picked for.
     */
    private List<ContactModel> customerList;
    private List<ContactModel> agentList;
    /**
     * Replaced as a whole by the inspector chooser's result; addMeInspector appends the logged-in
     * employee.
     */
    private List<InspectorModel.Data> inspectorModelList;

    private InspectorAgentClientAdapter.InspectorActionListener inspectorActionListener;
    private InspectorAgentClientAdapter inspectorAdapter;
    private ServiceAgentClientAdapter serviceAdapter;
    private ServiceAgentClientAdapter.ServiceActionListener serviceActionListener;
    private CustomerAgentClientAdapter customerAdapter;
    private CustomerAgentClientAdapter.CustomerActionListener customerActionListener;
    private AgentAdapter agentAdapter;
    private AgentAdapter.AgentActionListener agentActionListener;

    private SharedPreference sharedPreference;
    private DataTypeUtil dataTypeUtil;
    /**
     * Set by setAddress or by geocoding the typed address. When both are 0,
     * onScheduleAppointmentClick treats the location as unknown and geocodes before sending.
     */
    private double latitude ;
    private double longitude ;
    private UserLoginDetail loginDetail;
    private IDatabaseManager databaseManager;
    private ProgressUtil progressUtil;
    /**
     * One KProgressHUD shared by the startup request chain and the create request; the branch that
     * ends a chain hides it.
     */
    private KProgressHUD dialog = null;
    /**
     * Sent with the appointment as 0 or 1. The starting values here and for isApplianceWidget stay
     * in effect when the configuration request fails; a successful one overwrites them.
     */
    private int isInsuranceCarrier = 0;

    private int isApplianceWidget = 1;

    private AdditionalQuestionAgentClientAdapter.QuestionActionListener questionActionListener;
    private AdditionalQuestionAgentClientAdapter mAdapter;
    private PopupUtil.OnSingleSelectListener singleSelectListener;
    private PopupUtil.OnMultiSelectListener multiSelectListener;
    /**
     * Stays 0 unless the user picks Yes on the permit question; a non-success permit lookup forces
     * it back to 0.
     */
    private int isPermitGenerated = 0;
    /**
     * Company country from the local database. While it is null, manageZip uses its fallback rules
     * and getAddress searches with "US".
     */
    private Country country;

    /**
     * Length of the postal code text after the previous change; manageZipTextChanged compares
     * against it to tell typing from deleting.
     */
    private int count = 0;
    /**
     * Records which list a contact picked from the device should join. It is set just before the
     * contact permission request and read when the picker returns.
     */
    private EnumConstant.chooseContactEnum chooseContactFromDeviceType;
    /**
     * Customer and agent types, split from one server response by filterCustomerAgentTypeList.
     * They are null until that request succeeds and are handed as they are to the contact adapters
     * and the type dialogs.
     */
    private List<CustomerAgentTypeModel.Data> customerTypeList;
    private List<CustomerAgentTypeModel.Data> agentTypeList;
    /**
     * Kept from the configuration response; only its configuration values are read in this class.
     */
    private UserConfigurationModel userConfigurationModel;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_appointment_agent_client);
        // Binding has to come after setContentView. Every @BindView field is null before this
        // call, and init and setupUI use the views.
        ButterKnife.bind(this);
        init();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void init() {
        toolbar.setTitle(getString(R.string.title_create_appointment));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        questionActionListener = this;
        singleSelectListener = this;
        multiSelectListener = this;
        serviceActionListener = this;
        customerActionListener = this;
        agentActionListener = this;
        inspectorActionListener = this;
        databaseManager = new DatabaseManager(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        // The code below reads role, company, employee, user and token from loginDetail.data and
        // loginDetail.token without checking them for null.
        loginDetail = SharedPreference.getInstance().getUserDetails();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);

        // The lists start empty rather than null, so the first adapter refresh in setupUI and the
        // isEmpty checks in isValid have a list to read.
        serviceQuestionOptionList = new ArrayList<>();
        serviceList = new ArrayList<>();
        customerList = new ArrayList<>();
        agentList = new ArrayList<>();
        inspectorModelList = new ArrayList<>();
        // The custom dialog theme is applied only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }
        setupUI();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupUI() {

        // Shows today's date. getCurrentDate is read with the yyyy-MM-dd pattern and rewritten as
        // MM/dd/yyyy, the form that setDate and doRequestForCreateAppointment parse back.
        btnDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd","MM/dd/yyyy",dateTimeUtil.getCurrentDate()));
        llBtnAction.setVisibility(View.VISIBLE);

        // Only inspectors are offered the add-me link; manageInspectorAddMe later hides it while
        // they are already in the list.
        if (loginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId()) {
            tvAddMeInspector.setVisibility(View.VISIBLE);
        } else {
            tvAddMeInspector.setVisibility(View.GONE);
        }

        // Starts the loading chain. The HUD it shows stays up until a later request in the chain
        // hides it.
        doRequestForGetUserDetails();

        // The adapters are attached now with empty lists, so the no-item labels show until data
        // arrives.
        setServiceAdapter();
        setCustomerAdapter();
        setAgentAdapter();
        setInspectorAdapter();
    }

    /**
     * Prefills the state field with the company's state when stateList and the company details are
     * present. If no state has the company's state_id, the field keeps its text. A later place
     * pick overwrites it through setAddress.
     */
    private void setState() {
        if (stateList != null && !stateList.isEmpty() && loginDetail != null && loginDetail.data != null && loginDetail.data.company != null) {
            Optional<State> optionalState = StreamSupport.stream(stateList).filter(state -> state.getState_id() == loginDetail.data.company.state_id).findFirst();
            if (optionalState.isPresent()) {
                etState.setText(optionalState.get().getState_name());
            }

        }
    }

    /**
     * Creates the adapter once and configures the RecyclerView only while it has no adapter, so
     * later calls just hand over the current list. The question list field is replaced by a new
     * list when the questions load, so each change to it is followed by a call here.
     */
    public void setAdditionalDetailAdapter() {
        handleAdditionalDetailEmptyList();
        if (mAdapter == null) {
            mAdapter = new AdditionalQuestionAgentClientAdapter(questionActionListener);
            mAdapter.setOnItemClickListener(this);
        }
        mAdapter.doRefresh(serviceQuestionOptionList);
        if (rvQuestionOption.getAdapter() == null) {
            // Nested scrolling is turned off and the list is not focusable, so it scrolls with the
            // enclosing layout instead of taking focus or scrolling on its own.
            rvQuestionOption.setHasFixedSize(false);
            rvQuestionOption.setLayoutManager(new LinearLayoutManager(this));
            rvQuestionOption.setAdapter(mAdapter);
            rvQuestionOption.setFocusable(false);
            rvQuestionOption.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Besides showing or hiding the section, this swaps a null list for an empty one. Callers that
     * loop over serviceQuestionOptionList afterwards never see null.
     */
    public void handleAdditionalDetailEmptyList() {
        if (serviceQuestionOptionList == null || serviceQuestionOptionList.isEmpty()) {
            serviceQuestionOptionList = new ArrayList<>();
            llAdditionalDetails.setVisibility(View.GONE);
            rvQuestionOption.setVisibility(View.GONE);
        } else {
            llAdditionalDetails.setVisibility(View.VISIBLE);
            rvQuestionOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same create-once, configure-once pattern as setAdditionalDetailAdapter. The
     * no-service label is decided from serviceList before the refresh.
     */
    public void setServiceAdapter() {
        handleServiceEmptyList();
        if (serviceAdapter == null) {
            serviceAdapter = new ServiceAgentClientAdapter(this, serviceActionListener);
        }
        if (rvServices.getAdapter() == null) {
            rvServices.setHasFixedSize(false);
            rvServices.setLayoutManager(new LinearLayoutManager(this));
            rvServices.setAdapter(serviceAdapter);
            rvServices.setFocusable(false);
            rvServices.setNestedScrollingEnabled(false);
        }
        serviceAdapter.doRefresh(serviceList);
    }

    public void handleServiceEmptyList() {
        if (serviceList == null || serviceList.isEmpty()) {
            tvNoServiceFound.setVisibility(View.VISIBLE);
        } else {
            tvNoServiceFound.setVisibility(View.GONE);
        }
    }

    /**
     * customerTypeList is still null until the type request finishes, and the adapter receives
     * whatever it holds at the time.
     */
    public void setCustomerAdapter() {
        handleCustomerEmptyList();
        if (customerAdapter == null) {
            customerAdapter = new CustomerAgentClientAdapter(this, customerActionListener, true);
        }
        if (rvCustomer.getAdapter() == null) {
            rvCustomer.setHasFixedSize(false);
            rvCustomer.setLayoutManager(new LinearLayoutManager(this));
            rvCustomer.setAdapter(customerAdapter);
            rvCustomer.setFocusable(false);
            rvCustomer.setNestedScrollingEnabled(false);
        }
        customerAdapter.doRefresh(customerList, customerTypeList);
    }

    public void handleCustomerEmptyList() {
        if (customerList == null || customerList.isEmpty()) {
            tvNoCustomerFound.setVisibility(View.VISIBLE);
        } else {
            tvNoCustomerFound.setVisibility(View.GONE);
        }
    }

    /**
     * The agent adapter gets agentTypeList, which is null until the type request finishes.
     */
    public void setAgentAdapter() {
        handleAgentEmptyList();
        if (agentAdapter == null) {
            agentAdapter = new AgentAdapter(this, agentActionListener, true);
        }
        if (rvAgent.getAdapter() == null) {
            rvAgent.setHasFixedSize(false);
            rvAgent.setLayoutManager(new LinearLayoutManager(this));
            rvAgent.setAdapter(agentAdapter);
            rvAgent.setFocusable(false);
            rvAgent.setNestedScrollingEnabled(false);
        }
        agentAdapter.doRefresh(agentList, agentTypeList);
    }

    public void handleAgentEmptyList() {
        if (agentList == null || agentList.isEmpty()) {
            tvNoAgentFound.setVisibility(View.VISIBLE);
        } else {
            tvNoAgentFound.setVisibility(View.GONE);
        }
    }

    /**
     * This also re-evaluates the add-me link, so each change to inspectorModelList passes through
     * here to keep the link in step.
     */
    public void setInspectorAdapter() {
        handleInspectorEmptyList();
        if (inspectorAdapter == null) {
            inspectorAdapter = new InspectorAgentClientAdapter(this, inspectorActionListener);
        }
        if (rvInspector.getAdapter() == null) {
            rvInspector.setHasFixedSize(false);
            rvInspector.setLayoutManager(new LinearLayoutManager(this));
            rvInspector.setAdapter(inspectorAdapter);
            rvInspector.setFocusable(false);
            rvInspector.setNestedScrollingEnabled(false);
        }
        inspectorAdapter.doRefresh(inspectorModelList);
        manageInspectorAddMe();
    }

    public void handleInspectorEmptyList() {
        if (inspectorModelList == null || inspectorModelList.isEmpty()) {
            tvNoInspectorFound.setVisibility(View.VISIBLE);
        } else {
            tvNoInspectorFound.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the postal code hint, keyboard and maximum length by country: 5 digits for USA, 7 text
     * characters for Canada to fit the "x1x 1x1" form, 4 digits for Australia, otherwise 6 digits.
     * setFilters replaces any filter already on the field, so calling this again leaves only the
     * new limit.
     */
    private void manageZip() {
        if (country != null && country.getCountry_id() == EnumConstant.countryEnum.USA.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code));
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        }
        else if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code) + " (x1x 1x1)");
            etPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        }
        else if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Australia.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code));
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }else {
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
    }

    /**
     * Formats Canadian codes as three characters, a space and three more. Going from 2 to 3
     * characters appends a space, giving length 4. Deleting from "A1B " (4) to "A1B" (3) removes
     * one more character, leaving "A1". setText fires this callback again with the new length,
     * which matches neither branch and only updates count.
     */
    @OnTextChanged(value = R.id.et_postal_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void manageZipTextChanged(Editable editable) {
        if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()) {
            if (count <= etPostalCode.getText().toString().length()
                    && etPostalCode.getText().toString().length() == 3) {
                etPostalCode.setText(etPostalCode.getText().toString() + " ");
                int pos = etPostalCode.getText().length();
                // setText moves the cursor to the start, so it is moved back to the end of the
                // text.
                etPostalCode.setSelection(pos);
            } else if (count >= etPostalCode.getText().toString().length()
                    && etPostalCode.getText().toString().length() == 3) {
                etPostalCode.setText(etPostalCode.getText().toString().substring(0, etPostalCode.getText()
                        .toString().length() - 1));
                int pos = etPostalCode.getText().length();
                etPostalCode.setSelection(pos);
            }
            // Updated on every Canadian change, including the re-entered call from setText, so the
            // next change compares against the current length.
            count = etPostalCode.getText().toString().length();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Save sends the form as a draft without validation; Schedule Now validates it first and,
     * after a successful response, also stores the result in the local database.
     */
    @OnClick({R.id.btn_save, R.id.btn_schedule_now})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                onScheduleAppointmentClick(false);
                break;
            case R.id.btn_schedule_now:
                onScheduleAppointmentClick(true);
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onScheduleAppointmentClick(boolean fromSubmit) {

        // Save (fromSubmit false) skips isValid entirely; only scheduling requires a complete
        // form.
        if (!fromSubmit || isValid()) {
            // Text, number and date answers live in the row EditTexts, so each one is copied into
            // the first option of its question before sending. Only rows with a bound ViewHolder
            // are read. A row out of view keeps whatever onEditTextTextChanged or setCalendar last
            // stored.
            for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                if (serviceQuestionOptionList.get(i) != null) {
                    long id = serviceQuestionOptionList.get(i).question_selection_format_id;
                    if (EnumConstant.QuestionFormattedIdEnum.TextField.getId() == id
                            || EnumConstant.QuestionFormattedIdEnum.NumberField.getId() == id
                            || EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId() == id) {
                        AdditionalQuestionAgentClientAdapter.ViewHolder holder = (AdditionalQuestionAgentClientAdapter.ViewHolder) rvQuestionOption.findViewHolderForAdapterPosition(i);
                        if (serviceQuestionOptionList.get(i).service_question_options != null &&
                                !serviceQuestionOptionList.get(i).service_question_options.isEmpty() &&
                                holder != null) {
                            serviceQuestionOptionList.get(i).service_question_options.get(0).option_text = holder.etAnswer.getText().toString();
                            serviceQuestionOptionList.get(i).service_question_options.get(0).is_set = 1;
                        }

                    }
                }
            }

            // A location is known only after setAddress or an earlier geocode has set it; 0,0
            // means none. The typed address is then geocoded first, and the request is sent
            // whether or not that succeeds.
            if (latitude == 0 && longitude == 0) {
                getAddressFromLocation(fromSubmit);
            } else {
                doRequestForCreateAppointment(fromSubmit);
            }

        }

    }

    /**
     * Rebuilds the end-time choices from the current start time before the dropdown is used. When
     * the start is the last slot there is nothing later, so the existing end list is left
     * unchanged.
     */
    @OnClick(R.id.btn_end_time)
    public void endTimeClick() {
        for (int position = 0; position < startTimeArrayList.size(); position++) {
            if (startTimeArrayList.get(position).toLowerCase().equals(btnStartTime.getText().toString().trim().toLowerCase())) {
                // A start at the last slot has no later end time to offer.
                if (startTimeArrayList.size() - 1 == position)
                    break;
                else {
                    getEndTimeList(position);
                    break;
                }
            }
        }
    }

    /**
     * Opens the picker on the date already shown on the button, or on today when the button is
     * empty.
     */
    @OnClick(R.id.btn_date)
    public void setDate() {
        Calendar newCalendar = Calendar.getInstance();
        if (!btnDate.getText().toString().isEmpty())
            newCalendar.setTime(dateTimeUtil.convertStringToDate("MM/dd/yyyy", btnDate.getText().toString()));
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);
        // This local dialog is a DatePickerDialog that hides the progress HUD field of the same
        // name, so this method never touches the HUD.
        DatePickerDialog dialog = new DatePickerDialog(CreateAppointmentActivity.this, style, (view, year1, month1, dayOfMonth) -> {
            // DatePicker months are zero-based, so month1 + 1 gives the calendar month. The parts
            // are not zero-padded: month index 2 and day 5 give "-3-5". The string is then passed
            // to getFormattedDateTime with the yyyy-MM-dd pattern.
            String value = String.valueOf(year1) + "-" + (month1 + 1) + "-" + dayOfMonth;
            newCalendar.set(year1, month1, dayOfMonth);
            btnDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", value));
        }, year, month, day);
        // The minimum is one second before now, which keeps today selectable while blocking
        // earlier days.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    /**
     * Opens the Places autocomplete screen limited to addresses in the company's country by
     * mapping the country id to a two-letter region code. USA, any other country and a missing
     * country all fall back to "US".
     */
    @OnClick(R.id.btn_get_address)
    public void getAddress() {

        String country = "US";
        if (this.country != null) {
            if (this.country.getCountry_id() == EnumConstant.countryEnum.Canada.getId())
                country = "CA";
            else if (this.country.getCountry_id() == EnumConstant.countryEnum.Australia.getId())
                country = "AU";
            else if (this.country.getCountry_id() == EnumConstant.countryEnum.India.getId())
                country = "IN";
        }

        // Places has to be initialized with the API key before an autocomplete intent can be
        // built; the check avoids initializing it twice.
        if (!Places.isInitialized())
            Places.initialize(getApplicationContext(), getString(R.string.google_place_map_api_key));

        // Only id, name, address and coordinates are asked for here. The street, city, state and
        // postal code fields are filled later from the Address that GetAddressTask returns.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
                Place.Field.LAT_LNG);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setTypeFilter(TypeFilter.ADDRESS)
                .setCountry(country)
                .build(this);
        // SINGLE_TOP and REORDER_TO_FRONT bring an existing autocomplete screen forward instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activityResultForPlacePicker.launch(intent);
    }

    /**
     * Handles every add and choose control. The service and inspector screens receive the current
     * list and return a full replacement. The contact screens return contacts that are merged by
     * contact_id. Adding and choosing share one launcher per list, so both paths merge the same
     * way.
     */
    @OnClick({R.id.iv_add_service, R.id.iv_add_customer, R.id.iv_add_agent, R.id.iv_add_inspector,
            R.id.tv_add_me_inspector, R.id.ll_additional_details,
            R.id.tv_choose_customer_from_device, R.id.tv_choose_agent_from_device, R.id.tv_choose_customer, R.id.tv_choose_agent,
            R.id.tv_check_permit})
    public void onAddClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_additional_details:
                manageAdditionalDetailLayout();
                break;
            case R.id.iv_add_service:
                intent = new Intent(this, AddServiceAgentClientActivity.class);
                intent.putExtra("service", (Serializable) serviceList);
                activityResultForAddService.launch(intent);
                break;
            case R.id.iv_add_customer:
                intent = new Intent(this, AddContactAgentClientActivity.class);
                intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
                activityResultForAddCustomer.launch(intent);
                break;
            case R.id.iv_add_agent:
                intent = new Intent(this, AddContactAgentClientActivity.class);
                intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.agent);
                activityResultForAddAgent.launch(intent);
                break;
            case R.id.iv_add_inspector:
                intent = new Intent(this, ChooseInspectorAgentClientActivity.class);
                intent.putExtra("InspectorDetails", (Serializable) inspectorModelList);
                activityResultForAddInspector.launch(intent);
                break;
            case R.id.tv_add_me_inspector:
                addMeInspector();
                break;
            case R.id.tv_choose_customer:
                intent = new Intent(this, ChooseContactFromAppointmentActivity.class);
                intent.putExtra("contacts", (Serializable) customerList);
                intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
                activityResultForAddCustomer.launch(intent);
                break;
            case R.id.tv_choose_agent:
                intent = new Intent(this, ChooseContactFromAppointmentActivity.class);
                intent.putExtra("contacts", (Serializable) agentList);
                intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.agent);
                activityResultForAddAgent.launch(intent);
                break;
            case R.id.tv_choose_customer_from_device:
                chooseContactFromDeviceType = EnumConstant.chooseContactEnum.client;
                getContactPermission();
                break;
            case R.id.tv_choose_agent_from_device:
                chooseContactFromDeviceType = EnumConstant.chooseContactEnum.agent;
                getContactPermission();
                break;
            // The permit lookup needs only a complete and valid address, not the rest of the form.
            case R.id.tv_check_permit:
                if (isValidPermitDetails())
                    doRequestForBuildFaxPayment();
                break;
        }
    }

    /**
     * Asks for READ_CONTACTS through PermissionUtil and, once it is granted, opens the system
     * contact picker. The result is read in manageChooseContactFromDeviceResult using the
     * chooseContactFromDeviceType the caller set. A denial does nothing here.
     */
    public void getContactPermission() {
        new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                activityResultForChooseContactFromDevice.launch(intent);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissionList) {
            }
        }, this, getString(R.string.request_contact_permission), getString(R.string.on_denied_permission),
                new String[]{Manifest.permission.READ_CONTACTS}).doRequestForPermission();
    }


    private void manageAdditionalDetailLayout() {
        if (elAdditionalDetail.isExpanded()) {
            elAdditionalDetail.collapse();
            ivAdditionalDetailArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            elAdditionalDetail.expand();
            ivAdditionalDetailArrow.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    /**
     * Copies the logged-in employee's id, names, address, mobile, email and logo into a new
     * inspector entry and appends it. The link is hidden first. setInspectorAdapter then calls
     * manageInspectorAddMe, which keeps it hidden because the employee_id is now in the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void addMeInspector() {
        tvAddMeInspector.setVisibility(View.GONE);
        EmployeeModel employee = loginDetail.data.employee;
        InspectorModel.Data data = new InspectorModel.Data();
        data.employee_id = employee.employee_id;
        data.first_name = employee.first_name;
        data.last_name = employee.last_name;
        data.home_address = employee.home_address;
        data.mobile = employee.mobile;
        data.office_email = employee.office_email;
        data.logo_url = employee.logo_url;
        inspectorModelList.add(data);
        setInspectorAdapter();
    }

    //Select Customer Type For Agent
    private void manageCustomerAgentTypeListAfterSelectedForAgent(ContactModel mData, List<CustomerAgentTypeModel.Data> customerAgentTypeList) {
        // The returned contact is matched to the agentList entry by contact_id. Every edit below
        // is made on that entry, which the adapters and the create request read.
        Optional<ContactModel> optionalContactModel = StreamSupport.stream(agentList).filter(model -> model.contact_id == mData.contact_id).findFirst();
        // Collects question ids whose link to this contact has to be dropped. They are applied in
        // one pass at the end by manageAllQuestionOptionContactDeleteByQuestionOptionId.
        List<Long> emptyQuestionIdBecauseOfRemoveItem = new ArrayList<>();
        if (customerAgentTypeList != null && !customerAgentTypeList.isEmpty()) {
            // For each type from the dialog, isChecked says whether the contact should now have
            // that type. A question matches when it is a dynamic dropdown for the contact's
            // contact_type_id with this type as its global_type_id. For a matching question, both
            // the contact's options and the question's contactList are brought in step. For any
            // other question, only the contact's options change.
            for (CustomerAgentTypeModel.Data typeModel : customerAgentTypeList) {
                if (serviceQuestionOptionList != null && !serviceQuestionOptionList.isEmpty()) {

                    for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                        ServiceQuestionsModel.Data serviceQuestionModel = serviceQuestionOptionList.get(i);
                        // Example: type T is checked, and question Q is a dynamic dropdown for
                        // this contact type with global type T. The contact gets an option (Q's
                        // id, T) unless it already has one for T, and Q.contactList gains the
                        // contact once.
                        if (serviceQuestionModel.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()
                                && serviceQuestionModel.type_id == optionalContactModel.get().contact_type_id && serviceQuestionModel.global_type_id == typeModel.customer_agent_type_id) {
                            if (optionalContactModel.get().service_question_options != null && !optionalContactModel.get().service_question_options.isEmpty()) {

                                // Presence is tested by global type id only. An option already
                                // held for the type, under any question id including 0, blocks
                                // adding another.
                                Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                        filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                                if (!optionalServiceQuestionOptionModel.isPresent() && typeModel.isChecked) {
                                    optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionModel.service_questions_id, typeModel.customer_agent_type_id));
                                } else if (optionalServiceQuestionOptionModel.isPresent() && !typeModel.isChecked) {
                                    List<ServiceQuestionOptionAgentClientModel> deleteModel = new ArrayList<>();
                                    for (ServiceQuestionOptionAgentClientModel answerModel : optionalContactModel.get().service_question_options) {
                                        if (answerModel.getGlobal_type_id() == optionalServiceQuestionOptionModel.get().getGlobal_type_id()) {
                                            deleteModel.add(answerModel);
                                            if (!emptyQuestionIdBecauseOfRemoveItem.contains(answerModel.getService_questions_id()))
                                                emptyQuestionIdBecauseOfRemoveItem.add(answerModel.getService_questions_id());
                                        }

                                    }
                                    optionalContactModel.get().service_question_options.removeAll(deleteModel);
                                }
                                // contactList is created on first use, and a contact already in it
                                // with the same contact_id is not added twice.
                                if (typeModel.isChecked) {
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        boolean isContactAlreadyAdded = false;
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == optionalContactModel.get().contact_id) {
                                                isContactAlreadyAdded = true;
                                                break;
                                            }
                                        }
                                        if (!isContactAlreadyAdded)
                                            serviceQuestionOptionList.get(i).contactList.add(optionalContactModel.get());

                                    } else {
                                        serviceQuestionOptionList.get(i).contactList = new ArrayList<>();
                                        serviceQuestionOptionList.get(i).contactList.add(optionalContactModel.get());
                                    }
                                } else {
                                    // When the type is unchecked, the contact's entry in this
                                    // question is not removed here. The question id is recorded,
                                    // and the final pass removes the entry.
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == optionalContactModel.get().contact_id) {
                                                if (!emptyQuestionIdBecauseOfRemoveItem.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                                                    emptyQuestionIdBecauseOfRemoveItem.add(serviceQuestionOptionList.get(i).service_questions_id);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The contact had no options yet, so a fresh list is made holding
                                // only this question's option, followed by the same contactList
                                // update as above.
                                if (typeModel.isChecked) {
                                    optionalContactModel.get().service_question_options = new ArrayList<>();
                                    optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionModel.service_questions_id, typeModel.customer_agent_type_id));
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        boolean isContactAlreadyAdded = false;
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == optionalContactModel.get().contact_id) {
                                                isContactAlreadyAdded = true;
                                                break;
                                            }
                                        }
                                        if (!isContactAlreadyAdded)
                                            serviceQuestionOptionList.get(i).contactList.add(optionalContactModel.get());

                                    } else {
                                        serviceQuestionOptionList.get(i).contactList = new ArrayList<>();
                                        serviceQuestionOptionList.get(i).contactList.add(optionalContactModel.get());
                                    }
                                } else {
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == optionalContactModel.get().contact_id) {
                                                if (!emptyQuestionIdBecauseOfRemoveItem.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                                                    emptyQuestionIdBecauseOfRemoveItem.add(serviceQuestionOptionList.get(i).service_questions_id);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {

                            // For a question that does not match, a checked type gets a
                            // placeholder option with question id 0, so the type is still recorded
                            // on the contact. The presence check means it is added once, however
                            // many questions are visited.
                            if (typeModel.isChecked) {
                                if (optionalContactModel.get().service_question_options == null) {
                                    optionalContactModel.get().service_question_options = new ArrayList<>();
                                }
                                Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                        filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                                if (!optionalServiceQuestionOptionModel.isPresent()) {
                                    optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(0, typeModel.customer_agent_type_id));
                                }
                            } else {
                                // An unchecked type on a non-matching question gets the same
                                // removal as above, with each removed option's question id
                                // recorded.
                                if (optionalContactModel.get().service_question_options != null && !optionalContactModel.get().service_question_options.isEmpty()) {
                                    Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                            filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                                    if (optionalServiceQuestionOptionModel.isPresent() && !typeModel.isChecked) {
                                        List<ServiceQuestionOptionAgentClientModel> deleteModel = new ArrayList<>();
                                        for (ServiceQuestionOptionAgentClientModel answerModel : optionalContactModel.get().service_question_options) {
                                            if (answerModel.getGlobal_type_id() == optionalServiceQuestionOptionModel.get().getGlobal_type_id()) {
                                                deleteModel.add(answerModel);
                                                if (!emptyQuestionIdBecauseOfRemoveItem.contains(answerModel.getService_questions_id()))
                                                    emptyQuestionIdBecauseOfRemoveItem.add(answerModel.getService_questions_id());
                                            }

                                        }
                                        optionalContactModel.get().service_question_options.removeAll(deleteModel);
                                    }
                                }

                            }
                        }
                    }
                } else {
                    // With no questions loaded, only the contact's options are kept in step with
                    // the checked types, using question id 0.
                    if (typeModel.isChecked) {
                        if (optionalContactModel.get().service_question_options == null) {
                            optionalContactModel.get().service_question_options = new ArrayList<>();
                        }
                        Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                        if (!optionalServiceQuestionOptionModel.isPresent()) {
                            optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(0, typeModel.customer_agent_type_id));
                        }
                    } else {
                        if (optionalContactModel.get().service_question_options != null && !optionalContactModel.get().service_question_options.isEmpty()) {
                            Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                    filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                            if (optionalServiceQuestionOptionModel.isPresent() && !typeModel.isChecked) {
                                List<ServiceQuestionOptionAgentClientModel> deleteModel = new ArrayList<>();
                                for (ServiceQuestionOptionAgentClientModel answerModel : optionalContactModel.get().service_question_options) {
                                    if (answerModel.getGlobal_type_id() == optionalServiceQuestionOptionModel.get().getGlobal_type_id()) {
                                        deleteModel.add(answerModel);
                                        if (!emptyQuestionIdBecauseOfRemoveItem.contains(answerModel.getService_questions_id()))
                                            emptyQuestionIdBecauseOfRemoveItem.add(answerModel.getService_questions_id());
                                    }

                                }
                                optionalContactModel.get().service_question_options.removeAll(deleteModel);
                            }
                        }

                    }
                }

            }
        }

        // Applies the recorded removals, then redraws the question list and the agent list from
        // the updated data.
        manageAllQuestionOptionContactDeleteByQuestionOptionId(optionalContactModel.get(), emptyQuestionIdBecauseOfRemoveItem);
        setAdditionalDetailAdapter();
        setAgentAdapter();
    }


    //Select Customer Type For Customer
    private void manageCustomerAgentTypeListAfterSelectedForCustomer(ContactModel mData, List<CustomerAgentTypeModel.Data> customerAgentTypeList) {
        // Mirrors manageCustomerAgentTypeListAfterSelectedForAgent step for step, but reads
        // customerList and refreshes the customer adapter at the end.
        Optional<ContactModel> optionalContactModel = StreamSupport.stream(customerList).filter(model -> model.contact_id == mData.contact_id).findFirst();
        List<Long> emptyQuestionIdBecauseOfRemoveItem = new ArrayList<>();
        if (customerAgentTypeList != null && !customerAgentTypeList.isEmpty()) {
            for (CustomerAgentTypeModel.Data typeModel : customerAgentTypeList) {
                if (serviceQuestionOptionList != null && !serviceQuestionOptionList.isEmpty()) {

                    for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                        ServiceQuestionsModel.Data serviceQuestionModel = serviceQuestionOptionList.get(i);
                        if (serviceQuestionModel.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()
                                && serviceQuestionModel.type_id == optionalContactModel.get().contact_type_id && serviceQuestionModel.global_type_id == typeModel.customer_agent_type_id) {
                            if (optionalContactModel.get().service_question_options != null && !optionalContactModel.get().service_question_options.isEmpty()) {

                                Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                        filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                                // As in the agent version, a checked type gains an option for this
                                // question only when no option for the type exists yet, and an
                                // unchecked type loses all its options with their question ids
                                // recorded.
                                if (!optionalServiceQuestionOptionModel.isPresent() && typeModel.isChecked) {
                                    optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionModel.service_questions_id, typeModel.customer_agent_type_id));
                                } else if (optionalServiceQuestionOptionModel.isPresent() && !typeModel.isChecked) {
                                    List<ServiceQuestionOptionAgentClientModel> deleteModel = new ArrayList<>();
                                    for (ServiceQuestionOptionAgentClientModel answerModel : optionalContactModel.get().service_question_options) {
                                        if (answerModel.getGlobal_type_id() == optionalServiceQuestionOptionModel.get().getGlobal_type_id()) {
                                            deleteModel.add(answerModel);
                                            if (!emptyQuestionIdBecauseOfRemoveItem.contains(answerModel.getService_questions_id()))
                                                emptyQuestionIdBecauseOfRemoveItem.add(answerModel.getService_questions_id());
                                        }

                                    }
                                    optionalContactModel.get().service_question_options.removeAll(deleteModel);
                                }
                                if (typeModel.isChecked) {
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        boolean isContactAlreadyAdded = false;
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == optionalContactModel.get().contact_id) {
                                                isContactAlreadyAdded = true;
                                                break;
                                            }
                                        }
                                        if (!isContactAlreadyAdded)
                                            serviceQuestionOptionList.get(i).contactList.add(optionalContactModel.get());

                                    } else {
                                        serviceQuestionOptionList.get(i).contactList = new ArrayList<>();
                                        serviceQuestionOptionList.get(i).contactList.add(optionalContactModel.get());
                                    }
                                } else {
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == optionalContactModel.get().contact_id) {
                                                if (!emptyQuestionIdBecauseOfRemoveItem.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                                                    emptyQuestionIdBecauseOfRemoveItem.add(serviceQuestionOptionList.get(i).service_questions_id);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (typeModel.isChecked) {
                                    optionalContactModel.get().service_question_options = new ArrayList<>();
                                    optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionModel.service_questions_id, typeModel.customer_agent_type_id));
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        boolean isContactAlreadyAdded = false;
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == optionalContactModel.get().contact_id) {
                                                isContactAlreadyAdded = true;
                                                break;
                                            }
                                        }
                                        if (!isContactAlreadyAdded)
                                            serviceQuestionOptionList.get(i).contactList.add(optionalContactModel.get());

                                    } else {
                                        serviceQuestionOptionList.get(i).contactList = new ArrayList<>();
                                        serviceQuestionOptionList.get(i).contactList.add(optionalContactModel.get());
                                    }
                                } else {
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == optionalContactModel.get().contact_id) {
                                                if (!emptyQuestionIdBecauseOfRemoveItem.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                                                    emptyQuestionIdBecauseOfRemoveItem.add(serviceQuestionOptionList.get(i).service_questions_id);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {

                            // For a non-matching question or with no questions, the customer keeps
                            // a placeholder option with question id 0 for each checked type.
                            if (typeModel.isChecked) {
                                if (optionalContactModel.get().service_question_options == null) {
                                    optionalContactModel.get().service_question_options = new ArrayList<>();
                                }
                                Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                        filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                                if (!optionalServiceQuestionOptionModel.isPresent()) {
                                    optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(0, typeModel.customer_agent_type_id));
                                }
                            } else {
                                if (optionalContactModel.get().service_question_options != null && !optionalContactModel.get().service_question_options.isEmpty()) {
                                    Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                            filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                                    if (optionalServiceQuestionOptionModel.isPresent() && !typeModel.isChecked) {
                                        List<ServiceQuestionOptionAgentClientModel> deleteModel = new ArrayList<>();
                                        for (ServiceQuestionOptionAgentClientModel answerModel : optionalContactModel.get().service_question_options) {
                                            if (answerModel.getGlobal_type_id() == optionalServiceQuestionOptionModel.get().getGlobal_type_id()) {
                                                deleteModel.add(answerModel);
                                                if (!emptyQuestionIdBecauseOfRemoveItem.contains(answerModel.getService_questions_id()))
                                                    emptyQuestionIdBecauseOfRemoveItem.add(answerModel.getService_questions_id());
                                            }

                                        }
                                        optionalContactModel.get().service_question_options.removeAll(deleteModel);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (typeModel.isChecked) {
                        if (optionalContactModel.get().service_question_options == null) {
                            optionalContactModel.get().service_question_options = new ArrayList<>();
                        }
                        Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                        if (!optionalServiceQuestionOptionModel.isPresent()) {
                            optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(0, typeModel.customer_agent_type_id));
                        }
                    } else {
                        if (optionalContactModel.get().service_question_options != null && !optionalContactModel.get().service_question_options.isEmpty()) {
                            Optional<ServiceQuestionOptionAgentClientModel> optionalServiceQuestionOptionModel = StreamSupport.stream(optionalContactModel.get().service_question_options).
                                    filter(model -> model.getGlobal_type_id() == typeModel.customer_agent_type_id).findFirst();
                            if (optionalServiceQuestionOptionModel.isPresent() && !typeModel.isChecked) {
                                List<ServiceQuestionOptionAgentClientModel> deleteModel = new ArrayList<>();
                                for (ServiceQuestionOptionAgentClientModel answerModel : optionalContactModel.get().service_question_options) {
                                    if (answerModel.getGlobal_type_id() == optionalServiceQuestionOptionModel.get().getGlobal_type_id()) {
                                        deleteModel.add(answerModel);
                                        if (!emptyQuestionIdBecauseOfRemoveItem.contains(answerModel.getService_questions_id()))
                                            emptyQuestionIdBecauseOfRemoveItem.add(answerModel.getService_questions_id());
                                    }

                                }
                                optionalContactModel.get().service_question_options.removeAll(deleteModel);
                            }
                        }
                    }
                }
            }
        }

        manageAllQuestionOptionContactDeleteByQuestionOptionId(optionalContactModel.get(), emptyQuestionIdBecauseOfRemoveItem);
        setAdditionalDetailAdapter();
        setCustomerAdapter();
    }


    /**
     * Removes the contact, by contact_id, from the contactList of every question whose
     * service_questions_id is in questionIdList. Each question is visited once even if its id is
     * recorded several times. Matches are collected first and removed after the loop, because
     * removing from a list inside a for-each over it throws ConcurrentModificationException.
     */
    private void manageAllQuestionOptionContactDeleteByQuestionOptionId(ContactModel mData, List<Long> questionIdList) {
        if (questionIdList != null && !questionIdList.isEmpty()) {
            for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                if (questionIdList.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                    List<ContactModel> deleteContactList = new ArrayList<>();
                    for (ContactModel deleteModel : serviceQuestionOptionList.get(i).contactList) {
                        if (deleteModel.contact_id == mData.contact_id) {
                            deleteContactList.add(deleteModel);
                        }
                    }
                    if (!deleteContactList.isEmpty())
                        serviceQuestionOptionList.get(i).contactList.removeAll(deleteContactList);
                }

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void getCountry() {
        // Read from the local database by the company's country_id. The code that uses it checks
        // for null first.
        country = databaseManager.getCountryByCountryId(loginDetail.data.company.country_id);
    }

    /**
     * Loads the states for the stored company's country, then prefills the company state and
     * attaches the state dropdown. setStateDropDown indexes stateList by position, so it has to
     * run after the list is loaded.
     */
    private void getStateList() {
        stateList = databaseManager.getStatesByCountryId(SharedPreference.getInstance().getUserDetails().data.company.country_id);
        setState();
        setStateDropDown();
    }

    @SuppressLint("SetTextI18n")
    private void manageStartAndEndTime() {
        // The company's working window comes from preferences, which doRequestGetUserConfiguration
        // writes. The defaults apply until a configuration with times has been saved.
        String startTime = sharedPreference.getStringFromPref("CompanyStartTime", "6:00 AM");
        String endTime = sharedPreference.getStringFromPref("CompanyEndTime", "6:00 PM");
        btnStartTime.setText(startTime);
        btnEndTime.setText(endTime);
        getStartTimeList();
    }

    /**
     * Builds the start choices as the slice of the 15-minute array from the start time's index up
     * to the end time's index, both included. The scan stops at the end time, so a start listed
     * after it is never found and startIndex stays 0. Example: start at index 4 and end at index
     * 10 give seven choices.
     */
    private void getStartTimeList() {
        startTimeArrayList = new ArrayList<>();
        ArrayList<String> timeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.time_interval_15Min)));
        // endIndex stays 47 when the end time is not found in the list
        int startIndex = 0, endIndex = 47;
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).trim().toLowerCase().equals(btnStartTime.getText().toString().trim().toLowerCase())) {
                startIndex = i;
            } else if (timeList.get(i).trim().toLowerCase().equals(btnEndTime.getText().toString().trim().toLowerCase())) {
                endIndex = i;
                break;
            }
        }
        // The loop walks to the end of the array but keeps only indexes up to endIndex.
        for (int i = startIndex; i < timeList.size(); i++) {
            if (i <= endIndex) {
                startTimeArrayList.add(timeList.get(i));
            }
        }
        setStartTimeDropDown();
        // Picks the end-time choices for the current start time, as endTimeClick does.
        for (int position = 0; position < startTimeArrayList.size(); position++) {
            if (startTimeArrayList.get(position).toLowerCase().equals(btnStartTime.getText().toString().trim().toLowerCase())) {
                if (startTimeArrayList.size() - 1 == position)
                    break;
                else {
                    getEndTimeList(position);
                    break;
                }
            }
        }
    }

    /**
     * The end choices are the start choices from position onward, beginning with the start time
     * itself. isValid rejects equal start and end times, so the first entry is never an acceptable
     * end.
     */
    private void getEndTimeList(int position) {
        endTimeArrayList = new ArrayList<>();
        for (int i = position; i < startTimeArrayList.size(); i++) {
            endTimeArrayList.add(startTimeArrayList.get(i));
        }
        setEndTimeDropDown();
    }

    /**
     * The raw cast lets DropdownListUtil take the State list. A pick writes the state's name, and
     * getStateFromStateName later maps it back to a State by name.
     */
    private void setStateDropDown() {
        new DropdownListUtil(this, etState, (ArrayList) stateList,
                position -> etState.setText(stateList.get(position).getState_name())).showDropDown(false);
    }

    /**
     * Picking a start time rebuilds the end list from it and resets the end time to that list's
     * first entry.
     */
    private void setStartTimeDropDown() {
        new DropdownListUtil(this, btnStartTime, startTimeArrayList,
                position -> {
                    btnStartTime.setText(startTimeArrayList.get(position));
                    getEndTimeList(position);
                    // endTimeArrayList.get(0) is the new start time itself, so the user then has
                    // to choose a later end.
                    btnEndTime.setText(endTimeArrayList.get(0));
                }, () -> {

        }).showDropDown(false);
    }

    private void setEndTimeDropDown() {
        new DropdownListUtil(this, btnEndTime, endTimeArrayList,
                position -> btnEndTime.setText(endTimeArrayList.get(position)), () -> {

        }).showDropDown(false);
    }

    /**
     * Resolves the picked place to a full Address in the background. On success the form's address
     * fields and coordinates are filled, then the year-built and square-feet lookup is sent. A
     * failed lookup leaves the form unchanged.
     */
    private void getAddressFromLocation(Place place) {
        GetAddressTask latLongToPlace = new GetAddressTask(CreateAppointmentActivity.this, place, new GetAddressTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Address addressObj) {
                setAddress(addressObj);
                // This has to follow setAddress, because the request reads etAddressLine1 and
                // etPostalCode.
                doRequestForGetYearBuildAndSquareFeet();
            }
            @Override
            public void onFailed() {
            }
        });
        latLongToPlace.execute();
    }

    /**
     * Geocodes the typed address into latitude and longitude before the appointment is created.
     * The query is "line1, city, state short code, country name". A state text that matches no
     * state, or a missing country, leaves an empty part, giving for example "line1, city, ,
     * country".
     */
    @SuppressLint("NotifyDataSetChanged")
    private void getAddressFromLocation(boolean fromSubmit) {
        State state = getStateFromStateName();
        String addressForApi = String.valueOf(etAddressLine1.getText())
                + ", " + etCity.getText() + ", " + (state != null ? state.getShort_code() : "") + ", " +
                (country != null ? country.getCountry_name() : "");
        GetAddressTask latLongToPlace = new GetAddressTask(CreateAppointmentActivity.this, addressForApi, new GetAddressTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Address addressObj) {
                latitude = addressObj.getLatitude();
                longitude = addressObj.getLongitude();
                // The coordinates are kept in the fields, so a later save or schedule does not
                // geocode again.
                doRequestForCreateAppointment(fromSubmit);
            }
            @Override
            public void onFailed() {
                // A failure still sends the request, with the coordinates left at 0.
                doRequestForCreateAppointment(fromSubmit);
            }
        });
        latLongToPlace.execute();
    }

    private void setAddress(Address addressObj) {
        String streetNumberLong = addressObj.getSubThoroughfare() == null ? "" : addressObj.getSubThoroughfare();
        String streetNameLong = addressObj.getThoroughfare() == null ? "" : " " + addressObj.getThoroughfare();
        String isolatedDependentLocality = addressObj.getSubLocality() == null ? "" : ", " + addressObj.getSubLocality();
        etAddressLine1.setText(streetNumberLong + streetNameLong + isolatedDependentLocality);
        etCity.setText(addressObj.getLocality());
        etState.setText(addressObj.getAdminArea());
        etPostalCode.setText(addressObj.getPostalCode());
        latitude = addressObj.getLatitude();
        longitude = addressObj.getLongitude();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast and, for a field,
     * moving focus to it. The ValidationUtil checks return true when a field fails. Year built and
     * square feet are required only when a service has the variable fee type. Otherwise year built
     * is checked only if it has been filled in.
     */
    private boolean isValid() {

        // Compares the displayed labels, so identical text means an empty time window.
        if (btnStartTime.getText().toString().equals(btnEndTime.getText().toString())) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_valid_start_or_end_time));
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etAddressLine1)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_address_line1));
            ValidationUtil.requestFocus(this, etAddressLine1);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etCity)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_city));
            ValidationUtil.requestFocus(this, etCity);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etState)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_select_state_or_state_listing));
            ValidationUtil.requestFocus(this, etState);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etPostalCode)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_postal_code));
            ValidationUtil.requestFocus(this, etPostalCode);
            return false;
        }
        else if (ValidationUtil.validateZip(country, etPostalCode)) {
            // validateZip is given the country, so the postal code rules follow the same country
            // choice as manageZip.
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_valid_postal_code));
            ValidationUtil.requestFocus(this, etPostalCode);
            return false;
        } else if (serviceList.isEmpty()) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_add_service));
            return false;
        } else if (isValidServiceForPostalCodeOrYearBuild()) {
            // Once a variable-fee service is present and these checks pass, the optional
            // year-built branch further down is skipped.
            if (ValidationUtil.validateEmptyEditText(etYearBuild)) {
                dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_year_build));
                ValidationUtil.requestFocus(this, etYearBuild);
                return false;
            } 	else if (ValidationUtil.validateLength(etYearBuild,4) || Integer.parseInt(etYearBuild.getText().toString()) > dateTimeUtil.getYear()) {
                // The length test comes first, so parseInt runs only on text that passes it. A
                // year after the current year is rejected.
                dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_valid_year_build));
                ValidationUtil.requestFocus(this, etYearBuild);
                return false;
            } else if (ValidationUtil.validateEmptyEditText(etSquareFeet)) {
                dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_square_ft));
                ValidationUtil.requestFocus(this, etSquareFeet);
                return false;
            }
        } else if (!ValidationUtil.validateEmptyEditText(etYearBuild) && (ValidationUtil.validateLength(etYearBuild,4) || Integer.parseInt(etYearBuild.getText().toString()) > dateTimeUtil.getYear())) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_valid_year_build));
            ValidationUtil.requestFocus(this, etYearBuild);
            return false;
        }

        // Quantities live in the row EditTexts. Each checked service that needs a quantity is read
        // from its ViewHolder at adapter position i + 1. When that row has no bound holder, its
        // quantity is not checked.
        if (serviceList != null && !serviceList.isEmpty()) {
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).isChecked && serviceList.get(i).is_quantity_required == 1) {
                    ServiceAgentClientAdapter.ViewHolder holder = (ServiceAgentClientAdapter.ViewHolder) rvServices.findViewHolderForAdapterPosition(i + 1);
                    if (holder != null && (ValidationUtil.validateEmptyEditText(holder.etQuantity)
                            || Integer.parseInt(holder.etQuantity.getText().toString()) < 1)) {
                        dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_quantity_1_or_more));
                        ValidationUtil.requestFocus(this, holder.etQuantity);
                        return false;
                    }
                }
            }
        }

        // Customers and inspectors are required; agents are not.
        if (customerList.isEmpty()) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_add_customer));
            return false;
        } else if (inspectorModelList.isEmpty()) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_select_inspector));
            return false;
        }

        return true;
    }

    /**
     * True when any service has the variable fee type, which alone makes year built and square
     * feet mandatory in isValid.
     */
    private boolean isValidServiceForPostalCodeOrYearBuild() {
        if (serviceList != null && !serviceList.isEmpty()) {
            return StreamSupport.stream(serviceList).filter(model -> model.fee_type_id == EnumConstant.FeeTypesEnum.Variable.getId()).findFirst().isPresent();
        } else {
            return false;
        }
    }

    /**
     * Matches the state field text to stateList by name, ignoring case. It returns null when
     * nothing matches, which callers turn into state id 0 or an empty short code.
     */
    private State getStateFromStateName() {
        State state = null;
        Optional<State> stateOptional = StreamSupport.stream(stateList).filter(model -> model.getState_name().equalsIgnoreCase(etState.getText().toString())).findFirst();
        if (stateOptional.isPresent())
            state = stateOptional.get();
        return state;
    }


    /**
     * Looks up the property's year built and square footage from the address line and postal code
     * and fills both fields. A non-success response clears them. A failed or offline request
     * leaves them as they are.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void doRequestForGetYearBuildAndSquareFeet() {
        String url = getString(R.string.zillowAPIdata);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getYearBuildAndSquareFeetJson(etAddressLine1.getText().toString(), etPostalCode.getText().toString());
        PostRequestWithHeader postRequestWithHeader =new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null,
                true, true,new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The data member is parsed again from its string form so both values can
                        // be read as JSON.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(object.get("res")))) {
                            JSONObject jsonObject = new JSONObject(String.valueOf(object.get("data")));
                            etYearBuild.setText(String.valueOf(jsonObject.get("year_build")));
                            etSquareFeet.setText(String.valueOf(jsonObject.get("square_footage")));
                        } else {
                            etYearBuild.setText("");
                            etSquareFeet.setText("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int status, String mMessage) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        });
        postRequestWithHeader.execute();
    }

    /**
     * Second step of the loading chain. On success the question list is replaced and shown. A
     * successful call, a JSONException and a server failure all go on to the configuration
     * request. With no connection the chain ends here: the HUD is hidden and the time lists are
     * built from stored values.
     */
    private void doRequestForGetAdditionalQuestion() {
        String url = getString(R.string.get_question_option_url, loginDetail.data.company.company_id);

        GetRequest getRequest = new GetRequest(this, loginDetail.token, url, false, true,new ResponseListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(object.get("res")))) {
                        // Gson builds a new list, so setAdditionalDetailAdapter is called right
                        // after to hand it to the adapter.
                        serviceQuestionOptionList = new Gson().fromJson(String.valueOf(object.get("data")), new TypeToken<List<ServiceQuestionsModel.Data>>() {
                        }.getType());
                        setAdditionalDetailAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called after the try, so the chain also goes on when the response is not valid
                // JSON.
                doRequestGetUserConfiguration();
            }

            @Override
            public void onFailedToPostCall(int status, String mMessage) {
                DataTypeUtil.getInstance().showToast(CreateAppointmentActivity.this, mMessage);
                doRequestGetUserConfiguration();
            }

            @Override
            public void onNoInternet(String message) {
                // With no connection the configuration and type requests are not made, so the
                // default configuration values stay.
                progressUtil.hideDialog(dialog, null);
                 manageStartAndEndTime();
            }
        });
        getRequest.execute();
    }

    /**
     * Third step of the loading chain. A success response overwrites the insurance and appliance
     * values and stores the company start and end times. Every outcome then applies the
     * configuration to the radios and builds the time lists. Only success and server failure go on
     * to the type-list request; with no connection the HUD is hidden here.
     */
    private void doRequestGetUserConfiguration() {
        String url = getString(R.string.get_user_configuration_url, loginDetail.data.user.user_id,loginDetail.data.company.company_id);

        GetRequest getRequest = new GetRequest(this, loginDetail.token, url, false, true,new ResponseListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    userConfigurationModel = new Gson().fromJson(response, UserConfigurationModel.class);
                    // Values are applied only when res reports success and configuration is
                    // present; otherwise the earlier values stay.
                    if (userConfigurationModel != null && dataTypeUtil.isResponseSuccess(userConfigurationModel.res) && userConfigurationModel.configuration != null) {
                        isInsuranceCarrier = userConfigurationModel.configuration.is_insurance_carrier;
                        isApplianceWidget = userConfigurationModel.configuration.is_appliance_widget;
                        if (userConfigurationModel.configuration.start_time != null && !userConfigurationModel.configuration.start_time.isEmpty()) {
                            // Converted from HH:mm:ss to hh:mm a, so the saved value uses the same
                            // 12-hour form as the entries in the time array that getStartTimeList
                            // compares against.
                            sharedPreference.setStringInPref("CompanyStartTime", dateTimeUtil.getFormattedDateTime("HH:mm:ss","hh:mm a",userConfigurationModel.configuration.start_time));
                        }
                        if (userConfigurationModel.configuration.end_time != null && !userConfigurationModel.configuration.end_time.isEmpty()) {
                            sharedPreference.setStringInPref("CompanyEndTime", dateTimeUtil.getFormattedDateTime("HH:mm:ss","hh:mm a",userConfigurationModel.configuration.end_time));
                        }
                    }
                }
                // Runs after the preferences are written, so manageStartAndEndTime picks up the
                // new times.
                manageInspectionConfiguration();
                manageStartAndEndTime();
                doRequestForGetUserTypeList();
            }

            @Override
            public void onFailedToPostCall(int status, String mMessage) {
                manageInspectionConfiguration();
                manageStartAndEndTime();
                doRequestForGetUserTypeList();
            }

            @Override
            public void onNoInternet(String message) {
                manageInspectionConfiguration();
                manageStartAndEndTime();
                progressUtil.hideDialog(dialog, null);
            }
        });
        getRequest.execute();
    }

    /**
     * Checks the radios from the current ints. setChecked does not fire the click handler, so the
     * ints change only when the user clicks. The permit section is shown only when the company has
     * the permit feature turned on.
     */
    private void manageInspectionConfiguration() {
        llInspectionConfiguration.setVisibility(View.VISIBLE);
        if (DataTypeUtil.getInstance().intToBoolean(isInsuranceCarrier)) {
            rbInsuranceConfigurationYes.setChecked(true);
        } else {
            rbInsuranceConfigurationNo.setChecked(true);
        }

        if (DataTypeUtil.getInstance().intToBoolean(isApplianceWidget)) {
            rbApplianceWidgetYes.setChecked(true);
        } else {
            rbApplianceWidgetNo.setChecked(true);
        }

        if (DataTypeUtil.getInstance().intToBoolean(loginDetail.data.company.is_build_zoom_enable)) {
            // With a price above 0, the question text includes the formatted price; otherwise a
            // plain question is shown.
            if (loginDetail.data.company.permit_price > 0) {
                tvGeneratePermitCheck.setText(getString(R.string.text_do_you_want_to_generate_permit_report_dynamic_name, DataTypeUtil.getInstance().getFormattedPrice(this, loginDetail.data.company.permit_price)));
            } else {
                tvGeneratePermitCheck.setText(getString(R.string.text_do_you_want_to_generate_permit_report));
            }
            llPermitConfiguration.setVisibility(View.VISIBLE);
            if (DataTypeUtil.getInstance().intToBoolean(isPermitGenerated)) {
                rbPermitCheckYes.setChecked(true);
            } else {
                rbPermitCheckNo.setChecked(true);
            }
        } else {
            llPermitConfiguration.setVisibility(View.GONE);
        }
    }



    /**
     * Applies only to inspectors: hides the add-me link while the user's employee_id is in the
     * list, and shows it again after they are removed.
     */
    private void manageInspectorAddMe() {
        if (loginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId()) {
            Optional<InspectorModel.Data> optionalInspectorModel = StreamSupport.stream(inspectorModelList)
                    .filter(model -> model.employee_id == loginDetail.data.employee.employee_id).findFirst();
            if (optionalInspectorModel.isPresent()) {
                tvAddMeInspector.setVisibility(View.GONE);
            } else {
                tvAddMeInspector.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onCustomerCall(int position) {
        manageCallClick(customerList.get(position));
    }

    @Override
    public void onCustomerEmail(int position) {
        manageEmailClick(customerList.get(position));
    }

    @Override
    public void onCustomerDelete(int position) {
        customerDeleteConfirmationDialog(position);
    }

    /**
     * Opens the type dialog with all customer types and this contact. The dialog's result goes to
     * manageSelectCustomerTypeResult, which updates the contact and the questions linked to it.
     */
    @Override
    public void onCustomerTypeClick(int position) {

        Intent intent = new Intent(this, CustomerAgentTypeDialogActivity.class);
        intent.putExtra("customerAgentTypeList", (Serializable) customerTypeList);
        intent.putExtra("contact", customerList.get(position));
        activityResultForSelectCustomerType.launch(intent);
    }

    @Override
    public void onAgentCall(int position) {
        manageCallClick(agentList.get(position));
    }

    @Override
    public void onAgentEmail(int position) {
        manageEmailClick(agentList.get(position));
    }

    @Override
    public void onAgentDelete(int position) {
        agentDeleteConfirmationDialog(position);
    }

    @Override
    public void onAgentTypeClick(int position) {
        Intent intent = new Intent(this, CustomerAgentTypeDialogActivity.class);
        intent.putExtra("customerAgentTypeList", (Serializable) agentTypeList);
        intent.putExtra("contact", agentList.get(position));
        activityResultForSelectAgentType.launch(intent);
    }
    @Override
    public void onInspectorCall(int position) {
        // Inspectors carry their mobile number directly; contacts go through getMobileNumber in
        // manageCallClick.
        InspectorModel.Data inspectorModel = inspectorModelList.get(position);
        if (inspectorModel != null && inspectorModel.mobile != null && !inspectorModel.mobile.isEmpty()) {
            dataTypeUtil.callIntent(CreateAppointmentActivity.this, inspectorModel.mobile);
        } else {
            dataTypeUtil.showToast(CreateAppointmentActivity.this,getString(R.string.err_msg_call));
        }
    }

    @Override
    public void onInspectorEmail(int position) {
        InspectorModel.Data inspectorModel = inspectorModelList.get(position);
        if (inspectorModel != null && inspectorModel.office_email != null && !inspectorModel.office_email.isEmpty()) {
            dataTypeUtil.emailIntent(CreateAppointmentActivity.this, dataTypeUtil.concatName(inspectorModel.first_name, inspectorModel.last_name), inspectorModel.office_email);
        } else {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_send_mail));
        }
    }

    @Override
    public void onInspectorDelete(int position) {
        inspectorDeleteConfirmationDialog(position);
    }

    /**
     * Opens a dialog screen that shows only the service's description text.
     */
    @Override
    public void onViewDescription(int position) {
        if (serviceList != null && !serviceList.isEmpty()) {
            Intent intent = new Intent(this, ServiceDescriptionDialogActivity.class);
            intent.putExtra("description", serviceList.get(position).description);
            startActivity(intent);
        }
    }

    @Override
    public void onServiceDelete(int position) {
        serviceDeleteConfirmationDialog(position);
    }

    /**
     * Removes by index after the user confirms; the index is the one the adapter reported when the
     * dialog opened.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void serviceDeleteConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (serviceList != null && !serviceList.isEmpty()) {
                    serviceList.remove(position);
                }
                setServiceAdapter();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_service_remove_confirmation)
                , getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * The contact is first taken off every question's contactList and only then removed from
     * customerList. Both lists changed, so both adapters are refreshed.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void customerDeleteConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (customerList != null && !customerList.isEmpty()) {
                    ContactModel customerModel = customerList.get(position);
                    manageCustomerQuestionOptionContactDelete(customerModel);
                    customerList.remove(customerModel);
                }
                setCustomerAdapter();
                setAdditionalDetailAdapter();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_customer_remove_confirmation)
                , getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Finds the customerList entry with the same contact_id and takes it off every question; the
     * agent version below does the same for agentList.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void manageCustomerQuestionOptionContactDelete(ContactModel model) {
        if (customerList != null && !customerList.isEmpty()) {
            for (ContactModel contactModel : customerList) {
                if (model.contact_id == contactModel.contact_id) {
                    manageAllQuestionOptionContactDelete(contactModel);
                    break;
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void manageAgentQuestionOptionContactDelete(ContactModel model) {
        if (agentList != null && !agentList.isEmpty()) {
            for (ContactModel contactModel : agentList) {
                if (model.contact_id == contactModel.contact_id) {
                    manageAllQuestionOptionContactDelete(contactModel);
                    break;
                }
            }
        }
    }

    /**
     * Drops every entry with the contact's id from each question's contactList, skipping questions
     * whose contactList is null.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void manageAllQuestionOptionContactDelete(ContactModel mData) {
        for (ServiceQuestionsModel.Data questionModel : serviceQuestionOptionList) {
            if (questionModel.contactList == null)
                continue;
            List<ContactModel> deleteContactList = new ArrayList<>();
            for (ContactModel deleteModel : questionModel.contactList) {
                if (deleteModel.contact_id == mData.contact_id) {
                    deleteContactList.add(deleteModel);
                }
            }
            if (!deleteContactList.isEmpty())
                questionModel.contactList.removeAll(deleteContactList);
        }
    }

    /**
     * Removes by position. The customer version removes by object, which has the same effect for
     * the entry just read.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void agentDeleteConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (agentList != null && !agentList.isEmpty()) {
                    ContactModel agentModel = agentList.get(position);
                    manageAgentQuestionOptionContactDelete(agentModel);
                    agentList.remove(position);
                }
                setAgentAdapter();
                setAdditionalDetailAdapter();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_agent_remove_confirmation)
                , getString(R.string.text_yes), getString(R.string.text_no));

    }

    @SuppressLint("NotifyDataSetChanged")
    private void inspectorDeleteConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (inspectorModelList != null && !inspectorModelList.isEmpty()) {
                    inspectorModelList.remove(position);
                }
                setInspectorAdapter();
            }
            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_inspector_remove_confirmation)
                , getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * getMobileNumber decides which number of the contact is dialed. An empty or null result shows
     * an error toast instead.
     */
    private void manageCallClick(ContactModel contactModel) {
        String phoneNumber = dataTypeUtil.getMobileNumber(contactModel);
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            dataTypeUtil.callIntent(CreateAppointmentActivity.this, phoneNumber);
        } else {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_call));
        }
    }
    private void manageEmailClick(ContactModel contactModel) {
        if (contactModel != null && contactModel.email_address != null && !contactModel.email_address.isEmpty()) {
            dataTypeUtil.emailIntent(CreateAppointmentActivity.this, dataTypeUtil.concatName(contactModel.first_name, contactModel.last_name), contactModel.email_address);
        } else {
            dataTypeUtil.showToast(CreateAppointmentActivity.this,getString(R.string.err_msg_send_mail));
        }
    }

    /**
     * Handles a tap on a question's answer by its format: a dropdown, a radio dialog, a checkbox
     * dialog, the contact chooser for dynamic dropdowns, or a date picker. Any other format has no
     * tap action here; typed text arrives through onEditTextTextChanged.
     */
    @Override
    public void onAnswerClick(int position, View view) {
        long id = serviceQuestionOptionList.get(position).question_selection_format_id;
        if (EnumConstant.QuestionFormattedIdEnum.dropdown.getId() == id) {
            setQuestionOptionDropDown(view, position);
        } else if (EnumConstant.QuestionFormattedIdEnum.radioButton.getId() == id) {
            setRadioButtonDialog(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.checkbox.getId() == id) {
            setCheckboxDialog(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId() == id) {
            manageDynamicDropDownRedirection(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId() == id) {
            setCalendar(position);
        }
    }

    /**
     * Stores the typed text in the question's first option and marks it answered. A question
     * without options ignores the text.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onEditTextTextChanged(int position, String text, View view) {
        if (serviceQuestionOptionList.get(position).service_question_options != null && !serviceQuestionOptionList.get(position).service_question_options.isEmpty()) {
            serviceQuestionOptionList.get(position).service_question_options.get(0).option_text = text;
            serviceQuestionOptionList.get(position).service_question_options.get(0).is_set = 1;
        }
    }

    @Override
    public void OnClickSingleSelect(int selectedPosition, int position) {
        setSelectedValue(selectedPosition, position);
    }

    /**
     * Marks option i as set when i is among the selected indexes. Inside the inner loop, a
     * mismatch clears it and a match sets it and stops, so a match anywhere wins. Example:
     * selectedId {2, 0} and i = 0 give false for 2, then true for 0. An empty selection clears
     * every option.
     */
    @Override
    public void OnClickMultiSelect(Integer[] selectedId, int position) {
        for (int i = 0; i < serviceQuestionOptionList.get(position).service_question_options.size(); i++) {
            if (selectedId.length > 0) {
                for (Integer integer : selectedId) {
                    if (i == integer) {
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
        // Only the changed question row is redrawn.
        mAdapter.notifyItemChanged(position);
    }

    /**
     * The dropdown lists the question's own options; the picked index is applied by
     * setSelectedValue.
     */
    public void setQuestionOptionDropDown(View view, final int arrayPosition) {
        new DropdownListUtil(this, view, serviceQuestionOptionList.get(arrayPosition).service_question_options,
                selectedPosition -> {
                    setSelectedValue(selectedPosition, arrayPosition);
                }).showDropDown(true);
    }

    private void manageSelectedValue(int arrayPosition, int Position, boolean isSet) {
        if (isSet) {
            serviceQuestionOptionList.get(arrayPosition).service_question_options.get(Position).is_set = 1;
        } else {
            serviceQuestionOptionList.get(arrayPosition).service_question_options.get(Position).is_set = 0;
        }
    }

    /**
     * Single choice: sets the picked index and clears every other option. Example: three options
     * and a pick of 1 give is_set values 0, 1, 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setSelectedValue(int selectedPosition, int arrayPosition) {
        for (int i = 0; i < serviceQuestionOptionList.get(arrayPosition).service_question_options.size(); i++) {
            if (i == selectedPosition) {
                manageSelectedValue(arrayPosition, i, true);
            } else {
                manageSelectedValue(arrayPosition, i, false);
            }
        }
        mAdapter.notifyItemChanged(arrayPosition);
    }

    /**
     * Returns the indexes of options whose is_set is 1, in option order; the dialogs use them to
     * preselect choices.
     */
    private Integer[] getSelectedOptionIndexes(int arrayPosition) {
        List<Integer> selectedId = new ArrayList<>();
        for (int j = 0; j < serviceQuestionOptionList.get(arrayPosition).service_question_options.size(); j++) {
            if (serviceQuestionOptionList.get(arrayPosition).service_question_options.get(j).is_set == 1) {
                selectedId.add(j);
            }
        }
        return selectedId.toArray(new Integer[0]);
    }

    /**
     * A radio question preselects at most one choice, the first set index, or -1 when nothing is
     * set.
     */
    private void setRadioButtonDialog(final int arrayPosition) {
        Integer[] selectedId = getSelectedOptionIndexes(arrayPosition);
        Integer id = -1;
        if (selectedId.length > 0)
            id = selectedId[0];

        new PopupUtil(this, singleSelectListener).PopupSingleModel(id, getString(R.string.title_select_option),
                serviceQuestionOptionList.get(arrayPosition).service_question_options, arrayPosition);
    }

    private void setCheckboxDialog(final int arrayPosition) {
        Integer[] selectedId = getSelectedOptionIndexes(arrayPosition);
        new PopupUtil(this, multiSelectListener).PopupMultiChoiceModel(selectedId, getString(R.string.title_select_options),
                serviceQuestionOptionList.get(arrayPosition).service_question_options, arrayPosition);
    }

    /**
     * Opens the contact chooser for the question's contact type, passing the matching contact
     * list, the question's global type and its index. Client questions use the customer launcher,
     * and any other type id uses the agent launcher. The result handler reads the index as the
     * position of the answered question.
     */
    private void manageDynamicDropDownRedirection(int position) {

        int type_id = serviceQuestionOptionList.get(position).type_id;
        Intent intent = new Intent(this, ChooseContactFromAppointmentActivity.class);
        if (type_id == EnumConstant.chooseContactEnum.client.getId()) {
            intent.putExtra("contacts", (Serializable) customerList);
        } else {
            intent.putExtra("contacts", (Serializable) agentList);
        }
        intent.putExtra("customer_agent_type_id", serviceQuestionOptionList.get(position).global_type_id);
        intent.putExtra("isVisibleAddButton", true);
        intent.putExtra("position", position);

        if (type_id == EnumConstant.chooseContactEnum.client.getId()) {
            intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
            activityResultForAddCustomerDynamicDropDown.launch(intent);
        } else {
            intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.agent);
            activityResultForAddAgentDynamicDropDown.launch(intent);
        }
    }



    /**
     * Date answers start from today with no minimum date, unlike the appointment date. The chosen
     * date is written into the row's EditText and copied into the first option. If the row has no
     * bound holder, neither step happens.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setCalendar(final int position) {
        Calendar newCalendar = Calendar.getInstance();
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);
        // As in setDate, the local DatePickerDialog hides the HUD field of the same name.
        DatePickerDialog dialog = new DatePickerDialog(CreateAppointmentActivity.this, style, (view, year1, month1, dayOfMonth) -> {
            String value = String.valueOf(year1) + "-" + (month1 + 1) + "-" + dayOfMonth;
            newCalendar.set(year1, month1, dayOfMonth);
            if (serviceQuestionOptionList != null && !serviceQuestionOptionList.isEmpty()
                    && serviceQuestionOptionList.get(position) != null) {
                // The text is written into the row's EditText first and then read back, so the
                // stored answer matches what the row shows.
                AdditionalQuestionAgentClientAdapter.ViewHolder holder = (AdditionalQuestionAgentClientAdapter.ViewHolder) rvQuestionOption.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.etAnswer.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", value));
                }

                if (serviceQuestionOptionList.get(position).service_question_options != null &&
                        !serviceQuestionOptionList.get(position).service_question_options.isEmpty() &&
                        holder != null) {
                    serviceQuestionOptionList.get(position).service_question_options.get(0).option_text = holder.etAnswer.getText().toString();
                    serviceQuestionOptionList.get(position).service_question_options.get(0).is_set = 1;
                }
            }
        }, year, month, day);
        dialog.show();
    }


    /**
     * Sends the whole form as one JSON body with PUT. Display text is converted for the request:
     * the date from MM/dd/yyyy to yyyy-MM-dd, and each time from the hh:mm a form with seconds
     * added. A state that matches nothing is sent as id 0. The HUD shown here is hidden by the
     * callbacks or, for scheduled appointments, after the local save.
     */
    private void doRequestForCreateAppointment(boolean fromSubmit) {
        progressUtil.showDialog(dialog, null, true);
        String url = getString(R.string.create_appointment_by_mobile_url, loginDetail.data.company.company_id);
        State state = getStateFromStateName();
        JSONObject jsonObject = HttpRequestHandler.getInstance().getCreateAppointmentJson(dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", btnDate.getText().toString().trim())
                , dateTimeUtil.getFormattedTimeWithSecond("hh:mm a", btnStartTime.getText().toString())
                , dateTimeUtil.getFormattedTimeWithSecond("hh:mm a", btnEndTime.getText().toString())
                , etAddressLine1.getText().toString().trim(), etAddressLine2.getText().toString().trim(), etCity.getText().toString().trim(),
                state != null ? state.getState_id() : 0, etPostalCode.getText().toString().trim(), etYearBuild.getText().toString().trim(),
                etSquareFeet.getText().toString().trim(), etNoOfBathrooms.getText().toString().trim(), etNoOfBedrooms.getText().toString().trim(),
                latitude, longitude, serviceQuestionOptionList, serviceList, customerList, agentList, inspectorModelList, isInsuranceCarrier, isApplianceWidget, loginDetail, fromSubmit, 0, 0, isPermitGenerated);

        PutRequestWithHeader getRequest = new PutRequestWithHeader(this, loginDetail.token, jsonObject, url, null,
                true, true,new ResponseListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        InspectionDetail inspectionDetail = new Gson().fromJson(response, InspectionDetail.class);
                        if (inspectionDetail != null) {
                            if (dataTypeUtil.isResponseSuccess(inspectionDetail.res) && inspectionDetail.data != null) {
                                // Scheduled appointments are written to the local database before
                                // the screen hands off; drafts hand off at once.
                                if (fromSubmit)
                                    storeDataInDatabase(inspectionDetail.data);
                                else {
                                    progressUtil.hideDialog(dialog, null);
                                    dataTypeUtil.setIntentForResult(CreateAppointmentActivity.this);
                                }
                                dataTypeUtil.showToast(CreateAppointmentActivity.this, inspectionDetail.msg);
                            } else {
                                // A response without success still hands off after showing the
                                // server's message.
                                progressUtil.hideDialog(dialog, null);
                                dataTypeUtil.showToast(CreateAppointmentActivity.this, inspectionDetail.msg);
                                dataTypeUtil.setIntentForResult(CreateAppointmentActivity.this);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int status, String mMessage) {
                dataTypeUtil.showToast(CreateAppointmentActivity.this, mMessage);
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onNoInternet(String message) {
                progressUtil.hideDialog(dialog, null);
            }
        });
        getRequest.execute();
    }

    /**
     * Inserts the returned inspection in the background, tagged as coming from appointment
     * creation. Only a successful insert hands off through setIntentForResult; a failed one just
     * hides the HUD and stays on this screen.
     */
    private void storeDataInDatabase(InspectionDetail.Data data) {
        AsyncInsertData asyncInsertData = new AsyncInsertData(databaseManager, data, EnumConstant.StoreInspectionEnum.IsFromCreateAppointment, new AsyncInsertData.AsyncInsertDataInterface() {
            @Override
            public void onSuccess() {
                progressUtil.hideDialog(dialog, null);
                dataTypeUtil.setIntentForResult(CreateAppointmentActivity.this);
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
            }
        });
        asyncInsertData.execute();
    }


    /**
     * The only place the user's radio choices reach the three ints that the create request sends.
     */
    @OnClick({R.id.rb_insurance_configuration_yes, R.id.rb_insurance_configuration_no, R.id.rb_permit_check_yes, R.id.rb_permit_check_no
    ,R.id.rb_appliance_widget_yes, R.id.rb_appliance_widget_no})
    void onInsuranceCarrierRadioBtnSelected(View view) {
        switch (view.getId()) {
            case R.id.rb_insurance_configuration_yes:
                isInsuranceCarrier = 1;
                break;
            case R.id.rb_insurance_configuration_no:
                isInsuranceCarrier = 0;
                break;
            case R.id.rb_permit_check_yes:
                isPermitGenerated = 1;
                break;
            case R.id.rb_permit_check_no:
                isPermitGenerated = 0;
                break;
            case R.id.rb_appliance_widget_yes:
                isApplianceWidget = 1;
                break;
            case R.id.rb_appliance_widget_no:
                isApplianceWidget = 0;
                break;
        }
    }


    /**
     * Last step of the loading chain. The types are treated as required: an empty data member, a
     * non-success response or a JSONException ends the screen with finish. A null response, a
     * server failure or no connection keeps it open with the types still null. Each callback hides
     * the HUD.
     */
    private void doRequestForGetUserTypeList() {
        String url = getString(R.string.customer_agent_types, SharedPreference.getInstance().getUserDetails().data.company.company_id);
        GetRequest getRequest = new GetRequest(this, SharedPreference.getInstance().getUserDetails().token, url, true,
                false,new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(object.get("res")))) {
                            if (object.get("data") != null && !object.get("data").toString().isEmpty()) {
                                List<CustomerAgentTypeModel.Data> customerAgentTypeList = new Gson().fromJson(String.valueOf(object.get("data")), new TypeToken<List<CustomerAgentTypeModel.Data>>() {
                                }.getType());
                                filterCustomerAgentTypeList(customerAgentTypeList);
                            } else {
                                dataTypeUtil.showToast(CreateAppointmentActivity.this, String.valueOf(object.get("msg")));
                                finish();
                            }
                        } else {
                            dataTypeUtil.showToast(CreateAppointmentActivity.this, String.valueOf(object.get("msg")));
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                    }
                }
                // Reached by every success branch, including those that have called finish.
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onFailedToPostCall(int status, String mMessage) {
                dataTypeUtil.showToast(CreateAppointmentActivity.this, mMessage);
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onNoInternet(String message) {
                dataTypeUtil.showToast(CreateAppointmentActivity.this, CreateAppointmentActivity.this.getString(R.string.msg_no_internet_connection));
                progressUtil.hideDialog(dialog, null);
            }
        });
        getRequest.execute();
    }

    private void filterCustomerAgentTypeList(List<CustomerAgentTypeModel.Data> customerAgentTypeList) {
        if (customerAgentTypeList != null && !customerAgentTypeList.isEmpty()) {
            // Splits the types by contact_type_id into client types for customers and agent types
            // for agents; types with any other contact_type_id are dropped. A null or empty list
            // leaves both fields as they were.
            customerTypeList = StreamSupport.stream(customerAgentTypeList).filter(model -> model.contact_type_id == EnumConstant.chooseContactEnum.client.getId()).collect(Collectors.toList());
            agentTypeList = StreamSupport.stream(customerAgentTypeList).filter(model -> model.contact_type_id == EnumConstant.chooseContactEnum.agent.getId()).collect(Collectors.toList());
        }
    }


    /**
     * First step of the loading chain. On success the fresh details are merged into the stored
     * login, and country setup runs before the questions request. A non-success response, a caught
     * error or a server failure sets up country data from the cached login and continues the
     * chain. With no connection, the HUD is hidden and the time lists are built from stored
     * values.
     */
    private void doRequestForGetUserDetails() {
        progressUtil.showDialog(dialog, null, true);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getUserDetails(loginDetail);
        String url = getString(R.string.get_user_details);
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null,
                false, true,new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        // This local loginDetail hides the field of the same name. The fresh
                        // details are passed on and merged into the field by
                        // saveUserDetailsInPreference.
                        UserLoginDetail loginDetail = new Gson().fromJson(response, UserLoginDetail.class);
                        if (loginDetail != null && dataTypeUtil.isResponseSuccess(loginDetail.res) && loginDetail.data != null) {
                            saveUserDetailsInPreference(loginDetail);
                            doRequestForGetAdditionalQuestion();
                            // Returns so the code after the try does not start the questions
                            // request and the country setup a second time.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                doRequestForGetAdditionalQuestion();
                setupCountryDetails();
            }

            @Override
            public void onFailedToPostCall(int status, String mMessage) {
                // A server failure continues with the cached login.
                doRequestForGetAdditionalQuestion();
                setupCountryDetails();
            }

            @Override
            public void onNoInternet(String message) {
                // With no connection, the country rules and time lists come from cached data, and
                // the rest of the chain is not started.
                progressUtil.hideDialog(dialog, null);
                setupCountryDetails();
                 manageStartAndEndTime();
            }
        });
        postRequestWithHeader.execute();
    }

    /**
     * Copies only employee, company, user and contact from the fresh response into the existing
     * login, so the token and role stay as they were, then saves it. getStateList reads the
     * company from preferences after this.
     */
    private void saveUserDetailsInPreference(UserLoginDetail userLoginDetail) {
        if (userLoginDetail != null) {
            loginDetail.data.employee = userLoginDetail.data.employee;
            loginDetail.data.company = userLoginDetail.data.company;
            loginDetail.data.user = userLoginDetail.data.user;
            loginDetail.data.contact = userLoginDetail.data.contact;
            SharedPreference.getInstance().setUserDetails(loginDetail);
        }
        setupCountryDetails();
    }

    /**
     * The country has to be loaded before manageZip chooses the postal rules. getStateList reads
     * the country id from preferences.
     */
    private void setupCountryDetails() {
        getCountry();
        getStateList();
        manageZip();
    }



    /**
     * Joins the address parts with ", ", adding a separator only after a part that is not empty;
     * the postal code comes last with nothing after it. Example: line1 "A", empty line2, city "B",
     * state "C", country "D" and postal code "E" give "A, B, C, D, E". The state name comes from
     * stateList, so a state text that matches no entry is left out.
     */
    public String createAddressFromUserInput() {
        String addressLine1 = etAddressLine1.getText().toString().trim();
        String addressLine2 = etAddressLine2.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        State state = getStateFromStateName();
        String stateName = "";
        if (state != null)
            stateName = state.getState_name();
        String countryName = "";
        if (country != null)
            countryName = country.getCountry_name();
        String zipCode = etPostalCode.getText().toString().trim();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(addressLine1)
                .append(addressLine1.isEmpty() ? "" : ", ")
                .append(addressLine2)
                .append(addressLine2.isEmpty() ? "" : ", ")
                .append(city)
                .append(city.isEmpty() ? "" : ", ")
                .append(stateName)
                .append(stateName.isEmpty() ? "" : ", ")
                .append(countryName)
                .append(countryName.isEmpty() ? "" : ", ")
                .append(zipCode);

        return stringBuilder.toString();
    }

    /**
     * The address part of isValid, with the same order and messages, run before the permit lookup.
     */
    private boolean isValidPermitDetails(){
        if (ValidationUtil.validateEmptyEditText(etAddressLine1)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_address_line1));
            ValidationUtil.requestFocus(this, etAddressLine1);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etCity)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_city));
            ValidationUtil.requestFocus(this, etCity);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etState)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_select_state_or_state_listing));
            ValidationUtil.requestFocus(this, etState);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etPostalCode)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_postal_code));
            ValidationUtil.requestFocus(this, etPostalCode);
            return false;
        }
        else if (ValidationUtil.validateZip(country, etPostalCode)) {
            dataTypeUtil.showToast(CreateAppointmentActivity.this, getString(R.string.err_msg_enter_valid_postal_code));
            ValidationUtil.requestFocus(this, etPostalCode);
            return false;
        }
        return true;
    }

    /**
     * Posts the joined address for a permit summary. A success with data shows the permit count
     * and reveals the generate-report question. A non-success response shows the no-report text,
     * forces the answer to No, resets isPermitGenerated to 0 and hides the question. A success
     * without data changes nothing.
     */
    private void doRequestForBuildFaxPayment() {
        String url = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);
        String address = createAddressFromUserInput();
        JSONObject jsonObject = HttpRequestHandler.getInstance().getReportPaymentJson(0L, loginDetail, true, address, 1, 0);
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null,
                true, true,new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        PermitDetailsModel permitDetailsModel = new Gson().fromJson(response, PermitDetailsModel.class);
                        if (permitDetailsModel != null) {
                            if (dataTypeUtil.isResponseSuccess(permitDetailsModel.res)) {
                                if (permitDetailsModel.data != null) {
                                    tvNoOfPermit.setText(getString(R.string.text_number_of_permits, permitDetailsModel.data.property_summary_report.no_of_permits));
                                    tvNoOfPermit.setVisibility(View.VISIBLE);
                                    rgPermitCheck.setVisibility(View.VISIBLE);
                                    tvGeneratePermitCheck.setVisibility(View.VISIBLE);
                                }
                            } else  {
                                tvNoOfPermit.setText(R.string.text_no_permit_report_found);
                                tvNoOfPermit.setVisibility(View.VISIBLE);
                                rbPermitCheckYes.setChecked(false);
                                rbPermitCheckNo.setChecked(true);
                                isPermitGenerated = 0;
                                rgPermitCheck.setVisibility(View.GONE);
                                tvGeneratePermitCheck.setVisibility(View.GONE);
                                dataTypeUtil.showToast(CreateAppointmentActivity.this, permitDetailsModel.msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int status, String mMessage) {
                dataTypeUtil.showToast(CreateAppointmentActivity.this, mMessage);
            }

            @Override
            public void onNoInternet(String message) {

            }
        });
        postRequestWithHeader.execute();
    }

    // For Place Auto Picker result manage
    private final ActivityResultLauncher<Intent> activityResultForPlacePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> managePlaceAutoPickerResult(result)
    );
    /**
     * On OK, the place is resolved to a full address by getAddressFromLocation(Place). On an
     * autocomplete error, only the status message is logged. A cancel, or a result without data,
     * does nothing.
     */
    private void managePlaceAutoPickerResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            if (result.getResultCode() == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                getAddressFromLocation(place);
                Logger.e("Place: " + place.getAddress() + ", " + place.getLatLng());
            } else if (result.getResultCode() == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                if (status.getStatusMessage() != null) {
                    Logger.e(status.getStatusMessage());
                }
            }
        }
    }

    // For Add Service Result manage
    private final ActivityResultLauncher<Intent> activityResultForAddService = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageAddServiceResult(result)
    );
    /**
     * The add-service screen returns the full service list, which replaces serviceList instead of
     * being merged into it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void manageAddServiceResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("service")) {
                serviceList = (List<ServiceModel.Data>) bundle.getSerializable("service");
                setServiceAdapter();
            }
        }
    }

    // For Add Customer Result manage
    private final ActivityResultLauncher<Intent> activityResultForAddCustomer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageAddCustomerResult(result)
    );
    /**
     * Each returned contact is appended unless a customer with the same contact_id already exists;
     * in that case the existing entry is kept unchanged. The add, choose and device-contact flows
     * all end here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void manageAddCustomerResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("contacts")) {
                List<ContactModel> contactsList = (List<ContactModel>) bundle.getSerializable("contacts");
                if (contactsList != null && !contactsList.isEmpty()) {
                    for (ContactModel model : contactsList) {
                        Optional<ContactModel> optionalContactModel = StreamSupport.stream(customerList).filter(contactModel -> contactModel.contact_id == model.contact_id).findFirst();
                        if (!optionalContactModel.isPresent()) {
                            customerList.add(model);
                        }
                    }
                }
                setCustomerAdapter();
            }
        }
    }

    // For Add Agent Result manage
    private final ActivityResultLauncher<Intent> activityResultForAddAgent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageAddAgentResult(result)
    );
    /**
     * Same merge as for customers, applied to agentList: a contact_id already present keeps its
     * existing entry.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void manageAddAgentResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("contacts")) {
                List<ContactModel> contactsList = (List<ContactModel>) bundle.getSerializable("contacts");
                if (contactsList != null && !contactsList.isEmpty()) {
                    for (ContactModel model : contactsList) {
                        Optional<ContactModel> optionalContactModel = StreamSupport.stream(agentList).filter(contactModel -> contactModel.contact_id == model.contact_id).findFirst();
                        if (!optionalContactModel.isPresent()) {
                            agentList.add(model);
                        }
                    }
                }
                setAgentAdapter();
            }
        }
    }
    // For Add Inspector Result manage
    private final ActivityResultLauncher<Intent> activityResultForAddInspector = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageAddInspectorResult(result)
    );

    /**
     * The chooser returns the full inspector list, which replaces inspectorModelList;
     * setInspectorAdapter then updates the add-me link.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void manageAddInspectorResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("InspectorDetails")) {
                inspectorModelList = (List<InspectorModel.Data>) bundle.getSerializable("InspectorDetails");
                setInspectorAdapter();
            }
        }
    }

    /**
     * Like the other launchers, this one is registered in a field initializer, because
     * registerForActivityResult has to be called before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> activityResultForChooseContactFromDevice = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageChooseContactFromDeviceResult(result)
    );
    /**
     * Reads the picked contact's display name, first phone number and first email from the
     * contacts provider by contact id, then opens the add-contact screen prefilled with them. An
     * error while reading the name stops with a toast. Errors for phone and email are ignored and
     * leave those values empty. The result comes back through the customer or agent launcher,
     * chosen by chooseContactFromDeviceType.
     */
    private void manageChooseContactFromDeviceResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // The picker returns a contact URI whose last segment is the contact id used in
                // all three queries.
                String contactId = uri.getLastPathSegment();

                Cursor cursor = null;
                String name = "";
                String phoneNo = "";
                String email = "";
                try {
                    cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                            null,
                            ContactsContract.Data.CONTACT_ID + "=?",
                            new String[]{contactId},
                            null);
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    }
                }catch (Exception e){
                    dataTypeUtil.showToast(this, getString(R.string.msg_something_want_wrong));
                    return;
                } finally {
                    // Each cursor is closed in its own finally block before the variable is reused
                    // for the next query.
                    if (cursor != null) cursor.close();
                }
                try {
                    cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    if (cursor != null) {
                        // If there is no phone row, moveToFirst fails and getString throws; the
                        // catch then leaves phoneNo empty.
                        cursor.moveToFirst();
                        phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                }catch (Exception ignore){

                } finally {
                    if (cursor != null) cursor.close();
                }
                try {
                    cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        email = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    }
                }catch (Exception ignore){

                } finally {
                    if (cursor != null) cursor.close();
                }

                Intent intent = new Intent(CreateAppointmentActivity.this, AddContactAgentClientActivity.class);
                intent.putExtra("ChooseContactType", chooseContactFromDeviceType);
                intent.putExtra("name", name);
                intent.putExtra("phone_number", phoneNo);
                intent.putExtra("email_id", email);
                if (chooseContactFromDeviceType == EnumConstant.chooseContactEnum.agent) {
                    activityResultForAddAgent.launch(intent);
                }
                else if(chooseContactFromDeviceType == EnumConstant.chooseContactEnum.client){
                    activityResultForAddCustomer.launch(intent);
                }

            }
        }
    }

    private final ActivityResultLauncher<Intent> activityResultForAddCustomerDynamicDropDown = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageAddCustomerDynamicDropDownResult(result)
    );

    /**
     * Handles contacts chosen for the dynamic-dropdown question at position, the index set by
     * manageDynamicDropDownRedirection. A contact already among customers gets an option for this
     * question and ends up in that question's list once. A new contact gets the option, joins
     * customerList, and is placed in every dynamic-dropdown question that has its contact type and
     * the returned type id.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void manageAddCustomerDynamicDropDownResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("contacts")) {
                List<ContactModel> contactsList = (List<ContactModel>) bundle.getSerializable("contacts");
                // type_id is the global type sent out as customer_agent_type_id.
                long type_id = bundle.getLong("customer_agent_type_id");
                int position = -1;
                if (bundle.containsKey("position"))
                    position = bundle.getInt("position");
                if (contactsList != null && !contactsList.isEmpty()) {
                    for (ContactModel model : contactsList) {
                        Optional<ContactModel> optionalContactModel = StreamSupport.stream(customerList).filter(contactModel -> contactModel.contact_id == model.contact_id).findFirst();
                        if (optionalContactModel.isPresent()) {
                            if (optionalContactModel.get().service_question_options == null)
                                optionalContactModel.get().service_question_options = new ArrayList<>();
                            optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionOptionList.get(position).service_questions_id, serviceQuestionOptionList.get(position).global_type_id));
                            // Earlier entries for the contact are removed before the customerList
                            // instance is added, so the question holds one entry per contact id,
                            // and it is the same object the customer list uses.
                            List<ContactModel> deleteContactList = new ArrayList<>();
                            for (ContactModel deleteModel : serviceQuestionOptionList.get(position).contactList) {
                                if (deleteModel.contact_id == model.contact_id) {
                                    deleteContactList.add(deleteModel);
                                }
                            }
                            serviceQuestionOptionList.get(position).contactList.removeAll(deleteContactList);
                            serviceQuestionOptionList.get(position).contactList.add(optionalContactModel.get());
                        } else {
                            model.service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionOptionList.get(position).service_questions_id, serviceQuestionOptionList.get(position).global_type_id));
                            customerList.add(model);

                            // Placement is limited to dynamic-dropdown questions for the new
                            // contact's type and for the type the chooser was opened with.
                            for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                                ServiceQuestionsModel.Data serviceQuestionModel = serviceQuestionOptionList.get(i);
                                if (serviceQuestionModel.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()
                                        && serviceQuestionModel.type_id == model.contact_type_id && serviceQuestionModel.global_type_id == type_id) {
                                    for (ContactModel deleteModel : serviceQuestionOptionList.get(i).contactList) {
                                        Optional<ContactModel> optionalDeleteContactModel = StreamSupport.stream(serviceQuestionOptionList.get(i).contactList).filter(contactModel -> contactModel.contact_id == model.contact_id).findFirst();
                                        if (optionalDeleteContactModel.isPresent()) {
                                            serviceQuestionOptionList.get(i).contactList.remove(deleteModel);
                                        }
                                    }
                                    serviceQuestionOptionList.get(i).contactList.add(model);
                                }
                            }
                        }
                    }
                    // Both adapters are refreshed only when some contacts came back.
                    setCustomerAdapter();
                    setAdditionalDetailAdapter();
                }
            }
        }
    }

    private final ActivityResultLauncher<Intent> activityResultForAddAgentDynamicDropDown = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageAddAgentDynamicDropDownResult(result)
    );


    /**
     * The agent version of manageAddCustomerDynamicDropDownResult; it reads and extends agentList
     * and refreshes the agent adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void manageAddAgentDynamicDropDownResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("contacts")) {
                List<ContactModel> contactsList = (List<ContactModel>) bundle.getSerializable("contacts");
                long type_id = bundle.getLong("customer_agent_type_id");
                int position = -1;
                if (bundle.containsKey("position"))
                    position = bundle.getInt("position");

                if (contactsList != null && !contactsList.isEmpty()) {
                    for (ContactModel model : contactsList) {
                        Optional<ContactModel> optionalContactModel = StreamSupport.stream(agentList).filter(contactModel -> contactModel.contact_id == model.contact_id).findFirst();
                        if (optionalContactModel.isPresent()) {
                            if (optionalContactModel.get().service_question_options == null)
                                optionalContactModel.get().service_question_options = new ArrayList<>();
                            optionalContactModel.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionOptionList.get(position).service_questions_id, serviceQuestionOptionList.get(position).global_type_id));
                            List<ContactModel> deleteContactList = new ArrayList<>();
                            for (ContactModel deleteModel : serviceQuestionOptionList.get(position).contactList) {
                                if (deleteModel.contact_id == model.contact_id) {
                                    deleteContactList.add(deleteModel);
                                }
                            }
                            serviceQuestionOptionList.get(position).contactList.removeAll(deleteContactList);
                            serviceQuestionOptionList.get(position).contactList.add(optionalContactModel.get());
                        } else {
                            model.service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionOptionList.get(position).service_questions_id, serviceQuestionOptionList.get(position).global_type_id));
                            agentList.add(model);

                            for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                                ServiceQuestionsModel.Data serviceQuestionModel = serviceQuestionOptionList.get(i);
                                if (serviceQuestionModel.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()
                                        && serviceQuestionModel.type_id == model.contact_type_id && serviceQuestionModel.global_type_id == type_id) {
                                    for (ContactModel deleteModel : serviceQuestionOptionList.get(i).contactList) {
                                        Optional<ContactModel> optionalDeleteContactModel = StreamSupport.stream(serviceQuestionOptionList.get(i).contactList).filter(contactModel -> contactModel.contact_id == model.contact_id).findFirst();
                                        if (optionalDeleteContactModel.isPresent()) {
                                            serviceQuestionOptionList.get(i).contactList.remove(deleteModel);
                                        }
                                    }
                                    serviceQuestionOptionList.get(i).contactList.add(model);
                                }
                            }
                        }
                    }
                    setAgentAdapter();
                    setAdditionalDetailAdapter();
                }
            }
        }
    }

    private final ActivityResultLauncher<Intent> activityResultForSelectCustomerType = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageSelectCustomerTypeResult(result)
    );

    /**
     * The dialog returns the contact and its selected types. They go to the customer type sync,
     * which finds the contact in customerList by id.
     */
    private void manageSelectCustomerTypeResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ContactModel contactModel = (ContactModel) bundle.getSerializable("contact");
                List<CustomerAgentTypeModel.Data> selectedCustomerAgentType = (List<CustomerAgentTypeModel.Data>) bundle.get("selectedCustomerAgentTypeList");
                manageCustomerAgentTypeListAfterSelectedForCustomer(contactModel, selectedCustomerAgentType);
            }
        }
    }


    private final ActivityResultLauncher<Intent> activityResultForSelectAgentType = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> manageSelectAgentTypeResult(result)
    );
    /**
     * The agent version of manageSelectCustomerTypeResult; the contact is looked up in agentList.
     */
    private void manageSelectAgentTypeResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ContactModel contactModel = (ContactModel) bundle.getSerializable("contact");
                List<CustomerAgentTypeModel.Data> selectedCustomerAgentType = (List<CustomerAgentTypeModel.Data>) bundle.get("selectedCustomerAgentTypeList");
                manageCustomerAgentTypeListAfterSelectedForAgent(contactModel, selectedCustomerAgentType);
            }
        }
    }

    /**
     * Unregisters all ten launchers that the field initializers registered, after the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityResultForPlacePicker.unregister();
        activityResultForAddService.unregister();
        activityResultForAddCustomer.unregister();
        activityResultForAddAgent.unregister();
        activityResultForAddInspector.unregister();
        activityResultForChooseContactFromDevice.unregister();
        activityResultForAddCustomerDynamicDropDown.unregister();
        activityResultForAddAgentDynamicDropDown.unregister();
        activityResultForSelectCustomerType.unregister();
        activityResultForSelectAgentType.unregister();
    }
}

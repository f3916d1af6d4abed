/*
 * Turns an existing unscheduled inspection into a full appointment and saves it. The inspection
 * arrives as a sticky EventBus event. The activity first loads the company's customer and agent
 * type lists, then fills the form from the inspection model: date, time slots, property address,
 * services, customers, agents, inspectors and additional questions. Pickers are started through
 * result launchers registered in the constructor, and their callbacks merge results into shared
 * lists and refresh the matching RecyclerView adapters. Dynamic dropdown questions are tied to
 * contacts in two places, each contact's service_question_options and each question's contactList,
 * and the type-selection and delete flows keep both in step. Saving checks the form, geocodes the
 * address when no coordinates are held, sends one PUT with every list, and on final submit stores
 * the returned inspection locally before returning a result.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.developer.homeinspecttech.model.agent_client.ServiceQuestionOptionsModel;
import com.developer.homeinspecttech.model.agent_client.ServiceQuestionsModel;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.model.eventbus.UnscheduledAppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerAgentTypeModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionContactCustomerAgentTypesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionOptionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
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
import java.util.Iterator;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for its own adapters, popups and dropdowns. Each interface method below
 * receives a row position into one of the shared lists (services, customers, agents, inspectors or
 * questions). It then either starts a picker or changes that list and refreshes its adapter.
 */
public class CompleteUnscheduledAppointmentActivity extends BaseAppCompatActivity implements InspectorAgentClientAdapter.InspectorActionListener, ServiceAgentClientAdapter.ServiceActionListener, CustomerAgentClientAdapter.CustomerActionListener, AgentAdapter.AgentActionListener, AdapterView.OnItemClickListener, AdditionalQuestionAgentClientAdapter.QuestionActionListener, PopupUtil.OnSingleSelectListener, PopupUtil.OnMultiSelectListener {

    /**
     * Every launcher is assigned in the constructor. AndroidX requires registerForActivityResult
     * to run before the activity reaches STARTED, and doing it at construction meets that rule.
     * Each launcher passes its result to one manage*Result method further down.
     */
    private final ActivityResultLauncher<Intent> placePickerActivityResultLauncher;
    private final ActivityResultLauncher<Intent> activityResultForAddService;
    private final ActivityResultLauncher<Intent> activityResultForAddCustomer;
    private final ActivityResultLauncher<Intent> activityResultForAddAgent;
    private final ActivityResultLauncher<Intent> activityResultForAddInspector;
    private final ActivityResultLauncher<Intent> activityResultForChooseContactFromDevice;
    private final ActivityResultLauncher<Intent> activityResultForAddCustomerDynamicDropDown;
    private final ActivityResultLauncher<Intent> activityResultForAddAgentDynamicDropDown;
    private final ActivityResultLauncher<Intent> activityResultForSelectCustomerType;
    private final ActivityResultLauncher<Intent> activityResultForSelectAgentType;
    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until then, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.rb_permit_check_yes)
    RadioButton rbPermitCheckYes;
    @BindView(R.id.rb_permit_check_no)
    RadioButton rbPermitCheckNo;
    @BindView(R.id.el_additional_detail)
    ExpandableLayout elAdditionalDetail;
    @BindView(R.id.rb_insurance_configuration_yes)
    RadioButton rbInsuranceConfigurationYes;
    @BindView(R.id.rb_insurance_configuration_no)
    RadioButton rbInsuranceConfigurationNo;
    @BindView(R.id.rb_appliance_widget_yes)
    RadioButton rbApplianceWidgetYes;
    @BindView(R.id.rb_appliance_widget_no)
    RadioButton rbApplianceWidgetNo;
    @BindView(R.id.iv_additional_detail_arrow)
    AppCompatImageView ivAdditionalDetailArrow;
    @BindView(R.id.ll_btn_action)
    LinearLayout llBtnAction;
    @BindView(R.id.ll_permit_configuration)
    LinearLayout llPermitConfiguration;
    @BindView(R.id.ll_inspection_configuration)
    LinearLayout llInspectionConfiguration;
    @BindView(R.id.tv_add_me_inspector)
    AppCompatTextView tvAddMeInspector;
    @BindView(R.id.tv_generate_permit_check)
    AppCompatTextView tvGeneratePermitCheck;
    @BindView(R.id.btn_date)
    AppCompatButton btnDate;
    @BindView(R.id.btn_start_time)
    AppCompatButton btnStartTime;
    @BindView(R.id.btn_end_time)
    AppCompatButton btnEndTime;
    @BindView(R.id.tv_no_of_permit)
    AppCompatTextView tvNoOfPermit;
    @BindView(R.id.rg_permit_check)
    RadioGroup rgPermitCheck;
    @BindView(R.id.til_postal_code)
    TextInputLayout tilPostalCode;
    /**
     * Created once in init, shown at the start of doRequestForCreateAppointment, and hidden again
     * by the response and database callbacks.
     */
    private KProgressHUD dialog = null;
    /**
     * Theme passed to both DatePickerDialogs. It stays 0 below Lollipop, and with 0 the dialog
     * uses its default theme.
     */
    private int style = 0;
    /**
     * Adapter for the additional question list. It is created on the first
     * setAdditionalDetailAdapter call and reused afterwards so that notifyItemChanged can target
     * single rows.
     */
    private AdditionalQuestionAgentClientAdapter mAdapter;
    /**
     * This field and the other listener fields below all hold this activity; init assigns them
     * before any adapter or popup is built.
     */
    private AdditionalQuestionAgentClientAdapter.QuestionActionListener questionActionListener;
    private PopupUtil.OnSingleSelectListener singleSelectListener;
    private PopupUtil.OnMultiSelectListener multiSelectListener;
    /**
     * One entry per additional question, each with its options and, for dynamic dropdowns, the
     * contacts linked to it. Its indexes are the question adapter positions. They also travel as
     * arrayPosition through the popups and as "position" through the dynamic dropdown picker.
     */
    private List<ServiceQuestionsModel.Data> serviceQuestionOptionList;
    /**
     * Services shown in rvServices. It starts from the inspection's services and is replaced as a
     * whole whenever the add-service screen returns.
     */
    private List<ServiceModel.Data> serviceList;
    /**
     * Customers and agents as ContactModel rows. Each contact's service_question_options lists the
     * customer or agent type ids it holds and, where linked, the question each type answers.
     */
    private List<ContactModel> customerList;
    private List<ContactModel> agentList;
    private ServiceAgentClientAdapter.ServiceActionListener serviceActionListener;
    private ServiceAgentClientAdapter serviceAdapter;
    private CustomerAgentClientAdapter.CustomerActionListener customerActionListener;
    private AgentAdapter.AgentActionListener agentActionListener;
    private CustomerAgentClientAdapter customerAdapter;
    private AgentAdapter agentAdapter;
    /**
     * 0 or 1 flag sent with the save request. It is read from the inspection and changed by the
     * insurance radio buttons.
     */
    private int isInsuranceCarrier = 0;
    /**
     * Defaults to 1, but prepareData overwrites it with the inspection's value before the radio
     * buttons are set.
     */
    private int isApplianceWidget = 1;
    private InspectorAgentClientAdapter.InspectorActionListener inspectorActionListener;
    private InspectorAgentClientAdapter inspectorAdapter;
    private List<InspectorModel.Data> inspectorModelList;
    private SharedPreference sharedPreference;
    /**
     * Taken once from shared preferences in init. Its role, employee and company fields decide
     * visibility, request URLs, the country and the permit section.
     */
    private UserLoginDetail loginDetail;
    private ProgressUtil progressUtil;
    private DataTypeUtil dataTypeUtil;
    /**
     * Company country read from the local database. It sets the postal code rules, the Places
     * country filter and the geocoding string.
     */
    private Country country;
    private IDatabaseManager databaseManager;
    /**
     * States of the company's country. They map between state ids and names both when filling the
     * form and when saving.
     */
    private List<State> stateList;
    /**
     * A value of 0 for both means no coordinates are known yet. The save flow then geocodes the
     * typed address before sending.
     */
    private double latitude, longitude;
    /**
     * Start slots are the 15-minute entries between the company's opening and closing times. End
     * slots are the start slots from the chosen start onward.
     */
    private ArrayList<String> startTimeArrayList, endTimeArrayList;
    /**
     * Filled by filterCustomerAgentTypeList. Both type lists stay null when the type request fails
     * or returns no data, and are handed to the adapters and type dialogs as they are.
     */
    private List<CustomerAgentTypeModel.Data> customerTypeList;
    private List<CustomerAgentTypeModel.Data> agentTypeList;
    /**
     * Remembers whether a device contact is being picked for a customer or an agent. The choice
     * has to outlive the permission request and the contacts picker so the result can be routed to
     * the right launcher.
     */
    private EnumConstant.chooseContactEnum chooseContactFromDeviceType;

    private DateTimeUtil dateTimeUtil;
    /**
     * Inspection being completed, delivered by the sticky UnscheduledAppointmentEvent.
     */
    private InspectionsModel inspectionsModel;
    /**
     * Sent back with the save request together with property_id. Both stay 0 when the inspection
     * or its property is absent.
     */
    private long inspection_id;
    /**
     * 0 or 1. It is forced to 0 when the company's permit option is off or the permit lookup finds
     * no report.
     */
    private int isPermitGenerated = 0;
    private long property_id;
    /**
     * Maps each launcher to its result handler; the mapping cannot change after construction.
     */
    public CompleteUnscheduledAppointmentActivity() {
        placePickerActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> managePlaceAutoPickerResult(result));
        activityResultForAddService = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageAddServiceResult(result));
        activityResultForAddCustomer = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageAddCustomerResult(result));
        activityResultForAddAgent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageAddAgentResult(result));
        activityResultForAddInspector = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageAddInspectorResult(result));
        activityResultForChooseContactFromDevice = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageChooseContactFromDeviceResult(result));
        activityResultForAddCustomerDynamicDropDown = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageAddCustomerDynamicDropDownResult(result));
        activityResultForAddAgentDynamicDropDown = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageAddAgentDynamicDropDownResult(result));
        activityResultForSelectCustomerType = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageSelectCustomerTypeResult(result));
        activityResultForSelectAgentType = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> manageSelectAgentTypeResult(result));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before init, because init uses the toolbar and the layout views
        // right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_appointment_agent_client);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Builds the utilities and empty lists, then registers for events. EventBus delivers a waiting
     * sticky event during register when the subscriber and thread are the main thread. Registering
     * last lets onEvent run with every list and helper already set.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_schedule_appointment));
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
        loginDetail = sharedPreference.getUserDetails();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        serviceQuestionOptionList = new ArrayList<>();
        serviceList = new ArrayList<>();
        customerList = new ArrayList<>();
        agentList = new ArrayList<>();
        inspectorModelList = new ArrayList<>();
        // Below Lollipop style stays 0, so the date pickers fall back to the default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            style = R.style.DialogTheme;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * The subscription is sticky, so an event posted before this activity existed is still
     * delivered. Form filling waits for the type request because prepareData is only called from
     * that request's callbacks.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UnscheduledAppointmentEvent event) {
        inspectionsModel = event.getInspectionsModel();
        doRequestForGetUserTypeList();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops sticky or later events from reaching a destroyed activity; the
        // launchers are released after super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        placePickerActivityResultLauncher.unregister();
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

    /**
     * Fetches the customer and agent types for the company. Every path ends in prepareData, so the
     * form is filled even when the types cannot be loaded; the type lists then stay null.
     */
    private void doRequestForGetUserTypeList() {

        String url = getString(R.string.customer_agent_types, sharedPreference.getUserDetails().data.company.company_id);
        GetRequest getRequest = new GetRequest(this, sharedPreference.getUserDetails().token, url, true, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {

                if (result != null) {
                    try {

                        JSONObject jsonObject = new JSONObject(result);
                        // The response envelope holds "res" for the status and "data" for the
                        // payload, and the payload is only read when "res" counts as success.
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            if (jsonObject.get("data") != null && !jsonObject.get("data").toString().isEmpty()) {
                                // Gson needs a TypeToken to build a List of
                                // CustomerAgentTypeModel.Data, since a plain class literal loses
                                // the element type.
                                List<CustomerAgentTypeModel.Data> customerAgentTypeList = new Gson().fromJson(String.valueOf(jsonObject.get("data").toString()), new TypeToken<List<CustomerAgentTypeModel.Data>>() {
                                }.getType());
                                filterCustomerAgentTypeList(customerAgentTypeList);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error calls finish(), yet prepareData below still runs because
                        // it follows the try block.
                        finish();
                    }
                }

                prepareData();

            }

            @Override
            public void onFailedToPostCall(int statusCode, String statusMsg) {
                dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, statusMsg);
                prepareData();

            }

            @Override
            public void onNoInternet(String connectionMsg) {
                dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, getString(R.string.msg_no_internet_connection));
                prepareData();
            }
        });
        getRequest.execute();
    }

    /**
     * Fills the form. Country and states load first because the property state lookup below reads
     * stateList. The time slots are built once with defaults, then rebuilt if a saved start time
     * replaces the default start.
     */
    private void prepareData() {
        setupCountryDetails();
        getStartTimeList();
        llBtnAction.setVisibility(View.VISIBLE);


        // The add-me shortcut is offered only to users in the inspector role. setInspectorAdapter
        // later hides it again once the user is already in the inspector list.
        if (loginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId()) {
            tvAddMeInspector.setVisibility(View.VISIBLE);
        } else {
            tvAddMeInspector.setVisibility(View.GONE);
        }


        // Without an inspection only the defaults set above stay on screen.
        if (inspectionsModel != null) {

            inspection_id = inspectionsModel.inspection_id;

            if (inspectionsModel.inspection_date != null && !inspectionsModel.inspection_date.isEmpty()) {
                // Server dates come as yyyy-MM-dd and are shown as MM/dd/yyyy.
                // doRequestForCreateAppointment converts them back the same way.
                btnDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", inspectionsModel.inspection_date));
            } else {
                // With no saved date the picker button starts on today's date.
                btnDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", dateTimeUtil.getCurrentDate()));
            }

            if (inspectionsModel.starttime != null && !inspectionsModel.starttime.isEmpty()) {
                // Saved times are HH:mm:ss and are shown as hh:mm a; for example 09:15:00 shows as
                // 09:15 AM.
                btnStartTime.setText(DateTimeUtil.getInstance().getFormattedDateTime("HH:mm:ss", "hh:mm a", inspectionsModel.starttime));
                // getStartTimeList keeps a non-empty start text, so this second call only rebuilds
                // the end slots from the saved start. That works when the saved text matches one
                // of the slot strings.
                getStartTimeList();
            }

            if (inspectionsModel.endtime != null && !inspectionsModel.endtime.isEmpty()) {
                btnEndTime.setText(DateTimeUtil.getInstance().getFormattedDateTime("HH:mm:ss", "hh:mm a", inspectionsModel.endtime));
            }

            if (inspectionsModel.property != null) {

                PropertyModel property = inspectionsModel.property;

                // Kept for the save request so the server updates this property rather than
                // creating one.
                property_id = property.property_id;

                if (property.address_line1 != null && !property.address_line1.isEmpty()) {
                    etAddressLine1.setText(property.address_line1);
                }

                if (property.address_line2 != null && !property.address_line2.isEmpty()) {
                    etAddressLine2.setText(property.address_line2);
                }

                // Maps the property's state_id to a name through stateList. With no match, etState
                // keeps the company state that setState put there.
                Optional<State> optionalState = StreamSupport.stream(stateList).filter(state -> state.getState_id() == property.state_id).findFirst();
                if (optionalState.isPresent()) {
                    etState.setText(optionalState.get().getState_name());
                }

                if (property.city != null && !property.city.isEmpty()) {
                    etCity.setText(property.city);
                }

                if (property.zip_code != null && !property.zip_code.isEmpty()) {
                    etPostalCode.setText(property.zip_code);
                }

                if (property.year_build != null && !property.year_build.isEmpty()) {
                    etYearBuild.setText(property.year_build);
                }

                if (property.square_footage != null && !property.square_footage.isEmpty()) {
                    etSquareFeet.setText(property.square_footage);
                }

                // A value of 0 is treated as not set, so the field stays empty; the int cast drops
                // any fractional part.
                if (property.bathrooms != 0) {
                    etNoOfBathrooms.setText(String.valueOf((int) property.bathrooms));
                }

                if (property.bedrooms != 0) {
                    etNoOfBedrooms.setText(String.valueOf((int) property.bedrooms));
                }


            }

            // The flags are copied before manageInspectionConfiguration reads them to check the
            // radio buttons.
            isInsuranceCarrier = inspectionsModel.is_insurance_carrier;
            isApplianceWidget = inspectionsModel.is_appliance_widget;
            isPermitGenerated = inspectionsModel.is_permit_generated;


            // Customers and agents must be built before the questions, because
            // prepareServicesQuestionList looks contacts up in customerList and agentList by
            // contact_id.
            prepareServicesList(inspectionsModel.inspection_services);
            prepareCustomerList(inspectionsModel.customer);
            prepareAgentList(inspectionsModel.agent);
            prepareInspectorList(inspectionsModel.inspection_inspectors);
            prepareServicesQuestionList(inspectionsModel.inspection_questions);
            manageInspectionConfiguration();
        }

    }

    /**
     * Splits the combined type list by contact_type_id into client types and agent types. A null
     * or empty input leaves both fields as they were.
     */
    private void filterCustomerAgentTypeList(List<CustomerAgentTypeModel.Data> customerAgentTypeList) {
        if (customerAgentTypeList != null && !customerAgentTypeList.isEmpty()) {

            customerTypeList = StreamSupport.stream(customerAgentTypeList)
                    .filter(data -> data.contact_type_id == EnumConstant.chooseContactEnum.client.getId())
                    .collect(Collectors.toList());

            agentTypeList = StreamSupport.stream(customerAgentTypeList)
                    .filter(data -> data.contact_type_id == EnumConstant.chooseContactEnum.agent.getId())
                    .collect(Collectors.toList());

        }
    }


    /**
     * Turns each inspection service into a checked ServiceModel.Data row. When the nested service
     * is absent, only the ids, price and quantity are copied. The adapter is refreshed even for an
     * empty input so the no-service label is updated.
     */
    private void prepareServicesList(ArrayList<InspectionServicesModel> inspection_services) {
        if (inspection_services != null && !inspection_services.isEmpty()) {
            for (InspectionServicesModel inspectionServicesModel : inspection_services) {
                ServiceModel.Data data = new ServiceModel.Data();
                data.inspection_service_id = inspectionServicesModel.inspection_service_id;
                // fixed_prices becomes text through String.valueOf, which is how ServiceModel.Data
                // holds fixed_price.
                data.fixed_price = String.valueOf(inspectionServicesModel.fixed_prices);
                data.quantity = inspectionServicesModel.quantity;
                data.service_id = inspectionServicesModel.service_id;
                data.isChecked = true;

                if (inspectionServicesModel.service != null) {
                    data.company_id = inspectionServicesModel.service.company_id;
                    data.description = inspectionServicesModel.service.description;
                    data.duration = inspectionServicesModel.service.duration;
                    data.employee_id = inspectionServicesModel.service.employee_id;
                    data.fee_type_id = inspectionServicesModel.service.fee_type_id;
                    data.is_quantity_required = inspectionServicesModel.service.is_quantity_required;
                    data.service_name = inspectionServicesModel.service.service_name;
                }

                // Rows are appended, not replaced, so the list only reflects the inspection if it
                // started empty.
                if (serviceList == null) {
                    serviceList = new ArrayList<>();
                }
                serviceList.add(data);
            }

        }
        setServiceAdapter();
    }

    /**
     * Turns each inspection customer into a checked ContactModel. Its type links become
     * ServiceQuestionOptionAgentClientModel entries with question id 0, the type id and the
     * inspection link id. For dynamic dropdown questions, prepareServicesQuestionList later sets
     * the question id.
     */
    private void prepareCustomerList(ArrayList<CustomerModel> customer) {
        if (customer != null && !customer.isEmpty()) {

            for (CustomerModel customerModel : customer) {

                ContactModel contactModel = new ContactModel();
                contactModel.inspection_contact_id = customerModel.inspection_contact_id;
                contactModel.contact_id = customerModel.contact_id;
                contactModel.contact_type_id = customerModel.contact_type_id;
                contactModel.isChecked = true;

                if (customerModel.contact != null) {
                    contactModel.address = customerModel.contact.address;
                    contactModel.first_name = customerModel.contact.first_name;
                    contactModel.last_name = customerModel.contact.last_name;
                    contactModel.email_address = customerModel.contact.email_address;
                    contactModel.mobile_number = customerModel.contact.mobile_number;
                }

                if (customerModel.inspection_contact_customer_agent_types != null && !customerModel.inspection_contact_customer_agent_types.isEmpty()) {
                    List<ServiceQuestionOptionAgentClientModel> optionAgentClientModelList = new ArrayList<>();
                    for (InspectionContactCustomerAgentTypesModel inspectionContactCustomerAgentTypesModel : customerModel.inspection_contact_customer_agent_types) {
                        // The first argument is the service question id, left at 0 here; the
                        // second is the type id that getGlobal_type_id returns when matching
                        // questions.
                        ServiceQuestionOptionAgentClientModel mData = new ServiceQuestionOptionAgentClientModel(0, inspectionContactCustomerAgentTypesModel.customer_agent_type_id, inspectionContactCustomerAgentTypesModel.inspection_contact_customer_agent_type_id);
                        optionAgentClientModelList.add(mData);
                    }
                    contactModel.service_question_options.addAll(optionAgentClientModelList);
                }

                if (customerList == null) {
                    customerList = new ArrayList<>();
                }
                customerList.add(contactModel);

            }
        }
        setCustomerAdapter();
    }

    /**
     * Same conversion as prepareCustomerList, for agents; the parameter name customer is kept as
     * written.
     */
    private void prepareAgentList(ArrayList<AgentModel> customer) {
        if (customer != null && !customer.isEmpty()) {

            for (AgentModel agentModel : customer) {

                ContactModel contactModel = new ContactModel();
                contactModel.inspection_contact_id = agentModel.inspection_contact_id;
                contactModel.contact_id = agentModel.contact_id;
                contactModel.contact_type_id = agentModel.contact_type_id;
                contactModel.isChecked = true;

                if (agentModel.contact != null) {
                    contactModel.address = agentModel.contact.address;
                    contactModel.first_name = agentModel.contact.first_name;
                    contactModel.last_name = agentModel.contact.last_name;
                    contactModel.email_address = agentModel.contact.email_address;
                    contactModel.mobile_number = agentModel.contact.mobile_number;
                }

                if (agentModel.inspection_contact_customer_agent_types != null && !agentModel.inspection_contact_customer_agent_types.isEmpty()) {
                    List<ServiceQuestionOptionAgentClientModel> optionAgentClientModelList = new ArrayList<>();
                    for (InspectionContactCustomerAgentTypesModel inspectionContactCustomerAgentTypesModel : agentModel.inspection_contact_customer_agent_types) {
                        ServiceQuestionOptionAgentClientModel mData = new ServiceQuestionOptionAgentClientModel(0, inspectionContactCustomerAgentTypesModel.customer_agent_type_id, inspectionContactCustomerAgentTypesModel.inspection_contact_customer_agent_type_id);
                        optionAgentClientModelList.add(mData);
                    }
                    contactModel.service_question_options.addAll(optionAgentClientModelList);
                }

                if (agentList == null) {
                    agentList = new ArrayList<>();
                }
                agentList.add(contactModel);

            }
        }
        setAgentAdapter();
    }

    /**
     * Turns each inspection inspector into a checked InspectorModel.Data, copying the inspection
     * link id so the server can match existing rows. After refreshing, setInspectorAdapter also
     * updates the add-me shortcut.
     */
    private void prepareInspectorList(ArrayList<InspectionInspectorsModel> inspectionInspectorsModels) {
        if (inspectionInspectorsModels != null && !inspectionInspectorsModels.isEmpty()) {
            for (InspectionInspectorsModel inspectionInspectorsModel : inspectionInspectorsModels) {
                InspectorModel.Data data = new InspectorModel.Data();
                data.inspection_inspector_id = inspectionInspectorsModel.inspection_inspector_id;
                data.employee_id = inspectionInspectorsModel.employee_id;
                data.is_requested = inspectionInspectorsModel.is_requested;
                data.isChecked = true;

                if (inspectionInspectorsModel.employee != null) {
                    data.home_address = inspectionInspectorsModel.employee.home_address;
                    data.first_name = inspectionInspectorsModel.employee.first_name;
                    data.last_name = inspectionInspectorsModel.employee.last_name;
                    data.office_email = inspectionInspectorsModel.employee.office_email;
                }

                if (inspectorModelList == null) {
                    inspectorModelList = new ArrayList<>();
                }
                inspectorModelList.add(data);
            }
        }
        setInspectorAdapter();
    }

    /**
     * Rebuilds each saved question as ServiceQuestionsModel.Data with its options. For dynamic
     * dropdowns it also links the contact behind each option. The contact is found in customerList
     * or agentList by contact_id. Each of its type entries whose type equals the question's
     * global_type_id gets this question's id, and the contact is added to the question's
     * contactList once per such entry.
     */
    private void prepareServicesQuestionList(ArrayList<InspectionQuestionsModel> inspection_questions) {
        if (inspection_questions != null && !inspection_questions.isEmpty()) {
            //prepare model of ServiceQuestionsModel.Data
            /*loop through literal of InspectionQuestionsModel*/
            for (InspectionQuestionsModel inspectionQuestionsModel : inspection_questions) {
                ServiceQuestionsModel.Data mData = new ServiceQuestionsModel.Data();
                mData.service_questions_id = inspectionQuestionsModel.service_questions_id;
                mData.format_type = inspectionQuestionsModel.format_type;
                mData.global_type_id = inspectionQuestionsModel.global_type_id;
                mData.question_selection_format_id = inspectionQuestionsModel.question_selection_format_id;
                mData.question_text = inspectionQuestionsModel.question_text;
                mData.inspection_question_id = inspectionQuestionsModel.inspection_question_id;
                mData.type_id = inspectionQuestionsModel.type_id;

                //prepare models of ServiceQuestionOptionsModel
                ArrayList<ServiceQuestionOptionsModel> questionOptionsModels = new ArrayList<>();
                List<ContactModel> contactModelList = new ArrayList<>();
                if (inspectionQuestionsModel.inspection_question_options != null && !inspectionQuestionsModel.inspection_question_options.isEmpty()) {
                    ServiceQuestionOptionsModel serviceQuestionOptionsModel;
                    /*loop through literal of every question options*/
                    for (InspectionQuestionOptionsModel inspectionQuestionOptionsModel : inspectionQuestionsModel.inspection_question_options) {
                        serviceQuestionOptionsModel = new ServiceQuestionOptionsModel();
                        // Each option repeats its question's ids so it can be matched to its
                        // question when the request body is built.
                        serviceQuestionOptionsModel.service_questions_id = mData.service_questions_id;
                        serviceQuestionOptionsModel.service_question_option_id = inspectionQuestionOptionsModel.service_question_option_id;
                        serviceQuestionOptionsModel.inspection_question_id = mData.inspection_question_id;
                        serviceQuestionOptionsModel.inspection_question_option_id = inspectionQuestionOptionsModel.inspection_question_option_id;
                        serviceQuestionOptionsModel.is_set = inspectionQuestionOptionsModel.is_set;
                        serviceQuestionOptionsModel.sort_order = inspectionQuestionOptionsModel.sort_order;
                        if (inspectionQuestionsModel.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId()) {
                            // Date answers are stored as yyyy-MM-dd and shown as MM/dd/yyyy, the
                            // same format setCalendar writes into the answer field.
                            serviceQuestionOptionsModel.option_text = dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", inspectionQuestionOptionsModel.option_text);
                        } else {
                            serviceQuestionOptionsModel.option_text = inspectionQuestionOptionsModel.option_text;
                        }

                        // Only dynamic dropdown options carry a contact. The question's type_id
                        // decides whether the contact is looked up among customers or agents.
                        if (inspectionQuestionsModel.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()) {
                            if (inspectionQuestionOptionsModel.contact != null) {
                                if (inspectionQuestionsModel.type_id == EnumConstant.chooseContactEnum.client.getId()) {
                                    if (customerList != null && !customerList.isEmpty()) {
                                        Optional<ContactModel> contactModelOptional = StreamSupport.stream(customerList).filter(model -> model.contact_id == inspectionQuestionOptionsModel.contact.contact_id).findFirst();
                                        if (contactModelOptional.isPresent()) {
                                            ContactModel contactModel = contactModelOptional.get();
                                            if (contactModel.service_question_options != null && !contactModel.service_question_options.isEmpty()) {
                                                for (ServiceQuestionOptionAgentClientModel serviceQuestionOptionAgentClientModel : contactModel.service_question_options) {
                                                    if (serviceQuestionOptionAgentClientModel.getGlobal_type_id() == mData.global_type_id) {
                                                        // The contact object is changed in place, so the
                                                        // link appears in customerList as well; the three
                                                        // adapters are refreshed after the loop.
                                                        serviceQuestionOptionAgentClientModel.setService_questions_id(mData.service_questions_id);
                                                        contactModelList.add(contactModel);
                                                    }
                                                }

                                            }

                                        }
                                    }
                                } else if (inspectionQuestionsModel.type_id == EnumConstant.chooseContactEnum.agent.getId()) {
                                    if (agentList != null && !agentList.isEmpty()) {
                                        Optional<ContactModel> contactModelOptional = StreamSupport.stream(agentList).filter(model -> model.contact_id == inspectionQuestionOptionsModel.contact.contact_id).findFirst();
                                        if (contactModelOptional.isPresent()) {

                                            ContactModel contactModel = contactModelOptional.get();

                                            if (contactModel.service_question_options != null && !contactModel.service_question_options.isEmpty()) {
                                                for (ServiceQuestionOptionAgentClientModel serviceQuestionOptionAgentClientModel : contactModel.service_question_options) {
                                                    if (serviceQuestionOptionAgentClientModel.getGlobal_type_id() == mData.global_type_id) {
                                                        serviceQuestionOptionAgentClientModel.setService_questions_id(mData.service_questions_id);
                                                        contactModelList.add(contactModel);
                                                    }
                                                }

                                            }

                                        }
                                    }
                                }
                            }

                        }

                        questionOptionsModels.add(serviceQuestionOptionsModel);
                    }
                }

                // contactList is always non-null after this loop, which
                // manageAllQuestionOptionContactDelete and the iterator code in the dropdown
                // results rely on.
                if (mData.service_question_options == null) {
                    mData.service_question_options = new ArrayList<>();
                }
                mData.service_question_options.addAll(questionOptionsModels);

                if (mData.contactList == null) {
                    mData.contactList = new ArrayList<>();
                }
                mData.contactList.addAll(contactModelList);

                if (serviceQuestionOptionList == null) {
                    serviceQuestionOptionList = new ArrayList<>();
                }
                serviceQuestionOptionList.add(mData);
            }
        }
        // All three adapters refresh because the loop changed contacts' type entries as well as
        // the question list.
        setAdditionalDetailAdapter();
        setCustomerAdapter();
        setAgentAdapter();
    }

    /**
     * Shows the configuration block and checks one radio button of each pair from the 0/1 flags.
     * The permit question appears only when the company has that option enabled. With a permit
     * price above 0 the formatted price is put into the prompt.
     */
    private void manageInspectionConfiguration() {
        llInspectionConfiguration.setVisibility(View.VISIBLE);

        if (dataTypeUtil.intToBoolean(isInsuranceCarrier)) {
            rbInsuranceConfigurationYes.setChecked(true);
        } else {
            rbInsuranceConfigurationNo.setChecked(true);
        }

        if (dataTypeUtil.intToBoolean(isApplianceWidget)) {
            rbApplianceWidgetYes.setChecked(true);
        } else {
            rbApplianceWidgetNo.setChecked(true);
        }

        if (dataTypeUtil.intToBoolean(loginDetail.data.company.is_build_zoom_enable)) {

            if (loginDetail.data.company.permit_price > 0) {
                tvGeneratePermitCheck.setText(getString(R.string.text_do_you_want_to_generate_permit_report_dynamic_name, dataTypeUtil.getFormattedPrice(this, loginDetail.data.company.permit_price)));
            } else {
                tvGeneratePermitCheck.setText(getString(R.string.text_do_you_want_to_generate_permit_report));
            }

            llPermitConfiguration.setVisibility(View.VISIBLE);

            if (dataTypeUtil.intToBoolean(isPermitGenerated)) {
                rbPermitCheckYes.setChecked(true);
            } else {
                rbPermitCheckNo.setChecked(true);
            }

        } else {
            // With the permit option off the flag is reset, so a value loaded from the inspection
            // is not sent back as 1.
            isPermitGenerated = 0;
            llPermitConfiguration.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the start slots from the 15-minute time array, bounded by the company hours stored in
     * preferences; the defaults are 6:00 AM and 6:00 PM. Matching ignores case and surrounding
     * spaces. Example: start found at index 24 and end at index 72 gives 49 start slots, indexes
     * 24 to 72. A start that is never found leaves the list beginning at index 0. An end that is
     * never found caps it at index 47.
     */
    private void getStartTimeList() {
        String companyStartTime = sharedPreference.getStringFromPref("CompanyStartTime", "6:00 AM");
        String companyEndTime = sharedPreference.getStringFromPref("CompanyEndTime", "6:00 PM");
        int startTimePosition = 0;
        int endTimePosition = 47;

        startTimeArrayList = new ArrayList<>();
        ArrayList<String> timeArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.time_interval_15Min)));
        for (int i = 0; i < timeArray.size(); i++) {
            // The else-if means one array entry can set only one of the two positions. The break
            // stops the scan at the first end match.
            if (timeArray.get(i).trim().toLowerCase().equals(companyStartTime.trim().toLowerCase())) {
                startTimePosition = i;
            } else if (timeArray.get(i).trim().toLowerCase().equals(companyEndTime.trim().toLowerCase())) {
                endTimePosition = i;
                break;
            }
        }

        for (int i = startTimePosition; i < timeArray.size(); i++) {
            if (i <= endTimePosition) {
                startTimeArrayList.add(timeArray.get(i));
            }
        }

        // A start that is already shown is kept, so calling this again after loading a saved time
        // does not reset it.
        if (btnStartTime.getText().toString().trim().isEmpty()) {
            btnStartTime.setText(startTimeArrayList.get(0));
        }

        setStartTimeDropDown();

        // Rebuilds the end slots from the current start. When the start is the last slot no end
        // list is built, and endTimeArrayList keeps whatever it held before.
        for (int i = 0; i < startTimeArrayList.size(); i++) {
            if (startTimeArrayList.get(i).toLowerCase().equals(btnStartTime.getText().toString().trim().toLowerCase())) {
                if (startTimeArrayList.size() - 1 != i) {
                    getEndTimeList(i);
                }
                break;
            }
        }
    }

    /**
     * Choosing a start rebuilds the end slots from that position and resets the end to the first
     * one, which is the start itself. isValid refuses equal start and end, so a later end must
     * still be picked.
     */
    private void setStartTimeDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(CompleteUnscheduledAppointmentActivity.this, btnStartTime, startTimeArrayList, position -> {
            btnStartTime.setText(startTimeArrayList.get(position));
            getEndTimeList(position);
            btnEndTime.setText(endTimeArrayList.get(0));
        }, () -> {
        });

        dropdownListUtil.showDropDown(false);
    }

    /**
     * The end slots are the start slots from position to the end, the start included. Example:
     * position 3 in a 49-slot start list gives 46 end slots.
     */
    private void getEndTimeList(int position) {
        endTimeArrayList = new ArrayList<>();
        for (int i = position; i < startTimeArrayList.size(); i++) {
            endTimeArrayList.add(startTimeArrayList.get(i));
        }
        setEndTimeDropDown();
    }

    /**
     * Choosing an end only changes the button text; the start and the slot lists are left alone.
     */
    private void setEndTimeDropDown() {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(CompleteUnscheduledAppointmentActivity.this, btnEndTime, endTimeArrayList, position -> btnEndTime.setText(endTimeArrayList.get(position)), () -> {
        });

        dropdownListUtil.showDropDown(false);
    }

    /**
     * The adapter is built once and refreshed with the current list on every call. The
     * RecyclerView is set up only while it has no adapter, and nested scrolling is turned off so
     * the rows scroll with the page.
     */
    public void setAdditionalDetailAdapter() {
        handleAdditionalDetailEmptyList();

        if (mAdapter == null) {
            mAdapter = new AdditionalQuestionAgentClientAdapter(questionActionListener);
            mAdapter.setOnItemClickListener(this);
        }

        mAdapter.doRefresh(serviceQuestionOptionList);

        if (rvQuestionOption.getAdapter() == null) {
            rvQuestionOption.setHasFixedSize(false);
            rvQuestionOption.setLayoutManager(new LinearLayoutManager(this));
            rvQuestionOption.setAdapter(mAdapter);
            rvQuestionOption.setFocusable(false);
            rvQuestionOption.setNestedScrollingEnabled(false);
        }
    }

    /**
     * A null list becomes an empty list so later loops and get calls never meet null. With no
     * questions the section header is hidden along with the list.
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
     * The adapter is attached once and then always refreshed with serviceList, which may by then
     * be a new list from the add-service screen.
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
     * customerTypeList goes to the adapter as it is and may be null when the type request failed.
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
     * Same setup as setCustomerAdapter, for agents, paired with agentTypeList.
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
     * Each refresh ends with manageInspectorAddMe, so adding or removing the logged-in inspector
     * keeps the add-me shortcut in step.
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

    /**
     * For inspector-role users, hides the add-me shortcut when their employee_id is already in the
     * inspector list and shows it otherwise. Other roles are left as prepareData set them.
     */
    private void manageInspectorAddMe() {

        if (loginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId()) {

            Optional<InspectorModel.Data> inspectorData = StreamSupport.stream(inspectorModelList).filter(data -> data.employee_id == loginDetail.data.employee.employee_id).findFirst();
            if (inspectorData.isPresent()) {
                tvAddMeInspector.setVisibility(View.GONE);
            } else {
                tvAddMeInspector.setVisibility(View.VISIBLE);
            }
        }


    }

    public void handleInspectorEmptyList() {
        if (inspectorModelList == null || inspectorModelList.isEmpty()) {
            tvNoInspectorFound.setVisibility(View.VISIBLE);
        } else {
            tvNoInspectorFound.setVisibility(View.GONE);
        }
    }


    /**
     * Tapping the end button rebuilds the end slots from the start shown now. The end dropdown
     * therefore never offers times before the start, even after a saved start was loaded.
     */
    @OnClick(R.id.btn_end_time)
    public void endTimeClick() {
        for (int i = 0; i < startTimeArrayList.size(); i++) {
            if (startTimeArrayList.get(i).toLowerCase().equals(btnStartTime.getText().toString().trim().toLowerCase())) {
                if (startTimeArrayList.size() - 1 != i) {
                    getEndTimeList(i);
                }
                break;
            }
        }
    }

    /**
     * Opens a date picker on the date shown on the button, or on today when it is empty. The
     * minimum date is the current time minus one second, so today is selectable and earlier days
     * are not.
     */
    @OnClick(R.id.btn_date)
    public void setDate() {
        final Calendar c = Calendar.getInstance();
        if (!btnDate.getText().toString().isEmpty()) {
            c.setTime(dateTimeUtil.convertStringToDate("MM/dd/yyyy", btnDate.getText().toString()));
        }
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, style, (view, year, monthOfYear, dayOfMonth) -> {
            String yyyy = String.valueOf(year);
            // DatePicker months are zero-based, hence the +1. The parts are not zero-padded: month
            // index 2 and day 5 give a date ending in -3-5, which is then reformatted to
            // MM/dd/yyyy.
            String mm = String.valueOf((monthOfYear + 1));
            String dd = String.valueOf(dayOfMonth);

            String finalDate = yyyy + "-" + mm + "-" + dd;
            c.set(year, monthOfYear, dayOfMonth);
            btnDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", finalDate));

        }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Opens the full-screen Places autocomplete, limited to addresses in the company's country:
     * CA, AU or IN by country id, otherwise US. A null country also falls back to US. The chosen
     * place returns through managePlaceAutoPickerResult.
     */
    @OnClick(R.id.et_address_line1)
    public void getAddress() {
        String countryCode = "US";
        if (country != null) {
            if (country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()) {
                countryCode = "CA";
            } else if (country.getCountry_id() == EnumConstant.countryEnum.Australia.getId()) {
                countryCode = "AU";
            } else if (country.getCountry_id() == EnumConstant.countryEnum.India.getId()) {
                countryCode = "IN";
            }
        }
        // Places needs initializing once per process before an autocomplete intent is built, and
        // the check avoids doing it twice.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.google_place_map_api_key));
        }

        // Set the fields to specify which types of place data to return.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.ADDRESS).setCountry(countryCode).build(this);
        // SINGLE_TOP together with REORDER_TO_FRONT brings an existing instance of the
        // autocomplete screen forward instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        placePickerActivityResultLauncher.launch(intent);
    }

    /**
     * Sends each add or choose control to its screen. Choosing from the appointment and adding new
     * contacts share the same customer or agent launcher, so both results merge through
     * manageAddCustomerResult or manageAddAgentResult. The device picker records the contact type
     * first, because the permission and picker callbacks come back later.
     */
    @OnClick({R.id.iv_add_service, R.id.iv_add_customer, R.id.iv_add_agent, R.id.iv_add_inspector, R.id.ll_additional_details, R.id.tv_add_me_inspector, R.id.tv_check_permit, R.id.tv_choose_customer, R.id.tv_choose_agent, R.id.tv_choose_customer_from_device, R.id.tv_choose_agent_from_device})
    public void onAddClick(View v) {
        switch (v.getId()) {
            case R.id.ll_additional_details:
                manageAdditionalDetailLayout();
                break;

            case R.id.iv_add_service:
                Intent addServiceIntent = new Intent(this, AddServiceAgentClientActivity.class);
                // The current list travels under "service"; manageAddServiceResult reads the same
                // key and replaces serviceList with it.
                addServiceIntent.putExtra("service", (Serializable) serviceList);
                activityResultForAddService.launch(addServiceIntent);
                break;

            case R.id.iv_add_customer:
                Intent addCustomerIntent = new Intent(this, AddContactAgentClientActivity.class);
                addCustomerIntent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
                activityResultForAddCustomer.launch(addCustomerIntent);
                break;

            case R.id.iv_add_agent:
                Intent addAgentIntent = new Intent(this, AddContactAgentClientActivity.class);
                addAgentIntent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.agent);
                activityResultForAddAgent.launch(addAgentIntent);
                break;

            case R.id.iv_add_inspector:
                Intent addInspectorIntent = new Intent(this, ChooseInspectorAgentClientActivity.class);
                // The inspector screen gets the current list and returns a full replacement under
                // the same "InspectorDetails" key.
                addInspectorIntent.putExtra("InspectorDetails", (Serializable) inspectorModelList);
                activityResultForAddInspector.launch(addInspectorIntent);
                break;


            case R.id.tv_add_me_inspector:
                addMeInspector();
                break;

            case R.id.tv_choose_customer:

                // Passes the current customers as "contacts"; returned contacts are merged,
                // skipping ids already present.
                Intent chooseCustomerIntent = new Intent(this, ChooseContactFromAppointmentActivity.class);
                chooseCustomerIntent.putExtra("contacts", (Serializable) customerList);
                chooseCustomerIntent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
                activityResultForAddCustomer.launch(chooseCustomerIntent);

                break;
            case R.id.tv_choose_agent:
                Intent chooseAgentIntent = new Intent(this, ChooseContactFromAppointmentActivity.class);
                chooseAgentIntent.putExtra("contacts", (Serializable) agentList);
                chooseAgentIntent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.agent);
                activityResultForAddAgent.launch(chooseAgentIntent);

                break;

            case R.id.tv_choose_customer_from_device:
                chooseContactFromDeviceType = EnumConstant.chooseContactEnum.client;
                getContactPermission();
                break;

            case R.id.tv_choose_agent_from_device:
                chooseContactFromDeviceType = EnumConstant.chooseContactEnum.agent;
                getContactPermission();
                break;

            case R.id.tv_check_permit:
                // The permit lookup needs a full address, so it runs only once the address and
                // postal code pass isValidPermitDetails.
                if (isValidPermitDetails()) {
                    doRequestForBuildFaxPayment();
                }
                break;
        }
    }

    /**
     * Asks for READ_CONTACTS and, once it is granted, opens the system contacts picker. A denial
     * does nothing here beyond what PermissionUtil shows.
     */
    public void getContactPermission() {
        PermissionUtil permissionUtil = new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                activityResultForChooseContactFromDevice.launch(contactIntent);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermission) {

            }
        }, this, getString(R.string.request_contact_permission), getString(R.string.on_denied_permission), new String[]{Manifest.permission.READ_CONTACTS});
        permissionUtil.doRequestForPermission();
    }

    /**
     * Toggles the additional details section, with the arrow icon following the expanded state.
     */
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
     * Adds the logged-in employee as a new inspector row with no inspection link id, so the server
     * treats it as a new assignment. The shortcut is hidden at once, and setInspectorAdapter
     * confirms that through manageInspectorAddMe.
     */
    private void addMeInspector() {
        tvAddMeInspector.setVisibility(View.GONE);
        EmployeeModel employeeModel = loginDetail.data.employee;
        InspectorModel.Data data = new InspectorModel.Data();
        data.employee_id = employeeModel.employee_id;
        data.first_name = employeeModel.first_name;
        data.last_name = employeeModel.last_name;
        data.home_address = employeeModel.home_address;
        data.mobile = employeeModel.mobile;
        data.office_email = employeeModel.office_email;
        data.logo_url = employeeModel.logo_url;
        inspectorModelList.add(data);
        setInspectorAdapter();
    }

    /**
     * Opens the answer editor that fits the question's selection format: dropdown, radio dialog,
     * checkbox dialog, contact picker or date picker. Text and number questions have no branch
     * here; their typing arrives through onEditTextTextChanged.
     */
    @Override
    public void onAnswerClick(int position, View v) {
        long questionSelectionFormatId = serviceQuestionOptionList.get(position).question_selection_format_id;
        if (EnumConstant.QuestionFormattedIdEnum.dropdown.getId() == questionSelectionFormatId) {
            setQuestionOptionDropDown(v, position);
        } else if (EnumConstant.QuestionFormattedIdEnum.radioButton.getId() == questionSelectionFormatId) {
            setRadioButtonDialog(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.checkbox.getId() == questionSelectionFormatId) {
            setCheckboxDialog(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId() == questionSelectionFormatId) {
            manageDynamicDropDownRedirection(position);
        } else if (EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId() == questionSelectionFormatId) {
            setCalendar(position);
        }

    }

    /**
     * The dropdown lists the question's option models. Choosing one goes to setSelectedValue with
     * the question's index.
     */
    public void setQuestionOptionDropDown(View anchorView, final int questionPosition) {
        DropdownListUtil dropdownListUtil = new DropdownListUtil(this, anchorView, serviceQuestionOptionList.get(questionPosition).service_question_options, position -> setSelectedValue(position, questionPosition));

        dropdownListUtil.showDropDown(true);
    }

    /**
     * is_set is the selection marker stored per option: 1 for selected, 0 for not.
     */
    private void manageSelectedValue(int arrayPosition, int Position, boolean isSelected) {
        if (isSelected) {
            serviceQuestionOptionList.get(arrayPosition).service_question_options.get(Position).is_set = 1;
        } else {
            serviceQuestionOptionList.get(arrayPosition).service_question_options.get(Position).is_set = 0;
        }
    }

    /**
     * Single choice: only the chosen option keeps is_set 1. Example: four options with index 2
     * chosen end as 0, 0, 1, 0. Only that question's row is redrawn.
     */
    private void setSelectedValue(int selectedPosition, int arrayPosition) {
        for (int optionsIndex = 0; optionsIndex < serviceQuestionOptionList.get(arrayPosition).service_question_options.size(); optionsIndex++) {
            if (optionsIndex == selectedPosition) {
                manageSelectedValue(arrayPosition, optionsIndex, true);
                continue;
            }
            manageSelectedValue(arrayPosition, optionsIndex, false);
        }
        mAdapter.notifyItemChanged(arrayPosition);
    }

    /**
     * Collects the indexes of options with is_set 1. Example: is_set values 1, 0, 1 give [0, 2],
     * which the popups use as the initial selection.
     */
    private Integer[] getSelectedOptionIndexes(int i) {
        List<Integer> indexes = new ArrayList<>();
        for (int j = 0; j < serviceQuestionOptionList.get(i).service_question_options.size(); j++) {
            if (serviceQuestionOptionList.get(i).service_question_options.get(j).is_set == 1) {
                indexes.add(j);
            }
        }
        return indexes.toArray(new Integer[indexes.size()]);
    }

    /**
     * The radio popup starts on the first selected option, or on -1 when none is set.
     */
    private void setRadioButtonDialog(int i) {
        Integer[] values = getSelectedOptionIndexes(i);
        Integer key = -1;
        //check if any option is selected
        if (values.length > 0) {
            key = values[0];
        }
        PopupUtil popupUtil = new PopupUtil(CompleteUnscheduledAppointmentActivity.this, singleSelectListener);
        popupUtil.PopupSingleModel(key, getString(R.string.title_select_option), serviceQuestionOptionList.get(i).service_question_options, i);
    }

    /**
     * The multi-choice popup starts with every option that is set already checked; the outcome
     * arrives in OnClickMultiSelect.
     */
    private void setCheckboxDialog(int i) {
        Integer[] selectedList = getSelectedOptionIndexes(i);
        PopupUtil popupUtil = new PopupUtil(CompleteUnscheduledAppointmentActivity.this, multiSelectListener);
        popupUtil.PopupMultiChoiceModel(selectedList, getString(R.string.title_select_options), serviceQuestionOptionList.get(i).service_question_options, i);
    }

    /**
     * Opens the contact chooser for a dynamic dropdown question. The question's type_id picks the
     * customer or agent list and launcher, and any type other than client counts as agent. The
     * global type id and the question index travel with the intent; the dropdown result handlers
     * read "customer_agent_type_id" and "position" back.
     */
    private void manageDynamicDropDownRedirection(int position) {
        int customerAgentType = serviceQuestionOptionList.get(position).type_id;

        Intent chooseCustomerIntent = new Intent(this, ChooseContactFromAppointmentActivity.class);

        if (customerAgentType == EnumConstant.chooseContactEnum.client.getId()) {
            chooseCustomerIntent.putExtra("contacts", (Serializable) customerList);
        } else {
            chooseCustomerIntent.putExtra("contacts", (Serializable) agentList);
        }

        chooseCustomerIntent.putExtra("customer_agent_type_id", serviceQuestionOptionList.get(position).global_type_id);
        chooseCustomerIntent.putExtra("isVisibleAddButton", true);
        chooseCustomerIntent.putExtra("position", position);

        if (customerAgentType == EnumConstant.chooseContactEnum.client.getId()) {

            chooseCustomerIntent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
            activityResultForAddCustomerDynamicDropDown.launch(chooseCustomerIntent);

        } else {

            chooseCustomerIntent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.agent);
            activityResultForAddAgentDynamicDropDown.launch(chooseCustomerIntent);
        }
    }

    /**
     * Date answer picker. It opens on today with no minimum date and writes the chosen date into
     * the row's answer field and into option 0. When the row has no view holder, as when it is
     * scrolled away, nothing is stored.
     */
    private void setCalendar(int i) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(CompleteUnscheduledAppointmentActivity.this, style, (view, year, monthOfYear, dayOfMonth) -> {
            String d_yyyy = String.valueOf(year);
            String d_mm = String.valueOf((monthOfYear + 1));
            String d_dd = String.valueOf(dayOfMonth);
            String finalDate = d_yyyy + "-" + d_mm + "-" + d_dd;
            c.set(year, monthOfYear, dayOfMonth);
            if (serviceQuestionOptionList != null && !serviceQuestionOptionList.isEmpty() && serviceQuestionOptionList.get(i) != null) {
                AdditionalQuestionAgentClientAdapter.ViewHolder holder = (AdditionalQuestionAgentClientAdapter.ViewHolder) rvQuestionOption.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.etAnswer.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", finalDate));
                }

                if (serviceQuestionOptionList.get(i).service_question_options != null && !serviceQuestionOptionList.get(i).service_question_options.isEmpty() && holder != null) {
                    // The stored value is read back from the field just written, so it is already
                    // in MM/dd/yyyy form.
                    serviceQuestionOptionList.get(i).service_question_options.get(0).option_text = holder.etAnswer.getText().toString();
                    serviceQuestionOptionList.get(i).service_question_options.get(0).is_set = 1;
                }


            }

        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Each keystroke in a text answer is stored in option 0 and marks it set, even when the text
     * is empty. This keeps answers of rows scrolled off screen, which the save loops cannot read
     * from views.
     */
    @Override
    public void onEditTextTextChanged(int position, String text, View v) {
        if (serviceQuestionOptionList.get(position).service_question_options != null && !serviceQuestionOptionList.get(position).service_question_options.isEmpty()) {
            serviceQuestionOptionList.get(position).service_question_options.get(0).option_text = text;
            serviceQuestionOptionList.get(position).service_question_options.get(0).is_set = 1;
        }
    }

    @Override
    public void onAgentCall(int position) {
        // The position indexes agentList directly, so the adapter's rows must match that list's
        // order.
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

    /**
     * Opens the type dialog with the agent types and the tapped agent. manageSelectAgentTypeResult
     * receives the contact and the checked types back.
     */
    @Override
    public void onAgentTypeClick(int position) {
        Intent intent = new Intent(CompleteUnscheduledAppointmentActivity.this, CustomerAgentTypeDialogActivity.class);
        intent.putExtra("customerAgentTypeList", (Serializable) agentTypeList);
        intent.putExtra("contact", agentList.get(position));
        activityResultForSelectAgentType.launch(intent);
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
     * Same as onAgentTypeClick, for customers; the result goes to manageSelectCustomerTypeResult.
     */
    @Override
    public void onCustomerTypeClick(int position) {
        Intent intent = new Intent(CompleteUnscheduledAppointmentActivity.this, CustomerAgentTypeDialogActivity.class);
        intent.putExtra("customerAgentTypeList", (Serializable) customerTypeList);
        intent.putExtra("contact", customerList.get(position));
        activityResultForSelectCustomerType.launch(intent);
    }

    /**
     * Calls the inspector's mobile number, or shows an error toast when the row has none.
     */
    @Override
    public void onInspectorCall(int position) {
        InspectorModel.Data data = inspectorModelList.get(position);
        if (data != null && data.mobile != null && !data.mobile.isEmpty()) {
            dataTypeUtil.callIntent(this, data.mobile);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_call));
        }
    }

    /**
     * Starts an email to the inspector's office address using the joined first and last name; with
     * no address a toast is shown instead.
     */
    @Override
    public void onInspectorEmail(int position) {
        InspectorModel.Data data = inspectorModelList.get(position);
        if (data != null && data.office_email != null && !data.office_email.isEmpty()) {

            dataTypeUtil.emailIntent(this, dataTypeUtil.concatName(data.first_name, data.last_name), data.office_email);

        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_mail));
        }
    }

    @Override
    public void onInspectorDelete(int position) {
        inspectorDeleteConfirmationDialog(position);
    }

    /**
     * Shows the tapped service's description in a separate dialog activity; an empty list does
     * nothing.
     */
    @Override
    public void onViewDescription(int position) {
        if (serviceList != null && !serviceList.isEmpty()) {
            Intent serviceDescriptionIntent = new Intent(CompleteUnscheduledAppointmentActivity.this, ServiceDescriptionDialogActivity.class);
            serviceDescriptionIntent.putExtra("description", serviceList.get(position).description);
            startActivity(serviceDescriptionIntent);
        }
    }

    @Override
    public void onServiceDelete(int position) {
        serviceDeleteConfirmationDialog(position);
    }

    /**
     * Removes the service at the tapped position only after the user confirms, then refreshes the
     * list and its empty label.
     */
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
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_service_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Radio popup choice; the same single-selection rule as the dropdown applies.
     */
    @Override
    public void OnClickSingleSelect(int selectedPosition, int arrayPosition) {
        setSelectedValue(selectedPosition, arrayPosition);
    }

    /**
     * For each option the inner loop clears the flag until it reaches a matching item, then sets
     * it and stops, so the last write gives the right value. Example: three options with items [0,
     * 2] end as 1, 0, 1. Empty items clear every option.
     */
    @Override
    public void OnClickMultiSelect(Integer[] items, int arrayPosition) {
        for (int i = 0; i < serviceQuestionOptionList.get(arrayPosition).service_question_options.size(); i++) {
            if (items.length > 0) {
                for (Integer item : items) {
                    if (i == item) {
                        manageSelectedValue(arrayPosition, i, true);
                        break;
                    } else {
                        manageSelectedValue(arrayPosition, i, false);
                    }
                }
            } else {
                manageSelectedValue(arrayPosition, i, false);
            }
        }
        mAdapter.notifyItemChanged(arrayPosition);
    }

    /**
     * The country must load before manageZip, which reads it to pick the postal code rules.
     */
    private void setupCountryDetails() {
        getCountry();
        getStateList();
        manageZip();
    }

    private void getCountry() {
        country = databaseManager.getCountryByCountryId(loginDetail.data.company.country_id);
    }

    private void getStateList() {
        // States follow the company's country. setState fills the default state before the
        // dropdown is attached to etState.
        stateList = databaseManager.getStatesByCountryId(sharedPreference.getUserDetails().data.company.country_id);
        setState();
        setStateDropDown();
    }

    /**
     * Postal code rules by country: USA takes up to 5 digits, Canada up to 7 characters of text
     * with a format hint, Australia up to 4 digits. Any other country, or none, takes up to 6
     * digits.
     */
    private void manageZip() {
        if (country != null && country.getCountry_id() == EnumConstant.countryEnum.USA.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code));
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Canada.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code) + " (x1x 1x1)");
            etPostalCode.setInputType(InputType.TYPE_CLASS_TEXT);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        } else if (country != null && country.getCountry_id() == EnumConstant.countryEnum.Australia.getId()) {
            tilPostalCode.setHint(getString(R.string.text_postal_code));
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        } else {
            etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPostalCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        }
    }

    /**
     * Puts the company's own state in the field only when it is empty, so a state already typed or
     * loaded is kept.
     */
    private void setState() {

        if (stateList != null && !stateList.isEmpty() && loginDetail != null && loginDetail.data != null && loginDetail.data.company != null) {
            Optional<State> stateOptional = StreamSupport.stream(stateList).filter((state -> state.getState_id() == loginDetail.data.company.state_id)).findFirst();
            if (stateOptional.isPresent() && etState.getText().toString().isEmpty()) {
                etState.setText(stateOptional.get().getState_name());
            }
        }
    }


    private void setStateDropDown() {
        // Choosing a state writes its name; getStateFromStateName later maps that name back to a
        // State when saving.
        DropdownListUtil dropdownListUtil = new DropdownListUtil(CompleteUnscheduledAppointmentActivity.this, etState, (ArrayList) stateList, position -> etState.setText(stateList.get(position).getState_name()));

        dropdownListUtil.showDropDown(false);
    }

    /**
     * Resolves the place chosen in autocomplete into an Address on a background task. Success
     * fills the address fields and then asks for the year built and square footage. Failure leaves
     * the form as it was.
     */
    private void getAddressFromLocation(Place place) {
        GetAddressTask getAddressTask = new GetAddressTask(this, place, new GetAddressTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Address address) {

                setAddress(address);
                doRequestForGetYearBuildAndSquareFeet();
            }

            @Override
            public void onFailed() {

            }
        });
        getAddressTask.execute();
    }

    private void setAddress(Address address) {
        String addressLine1 = (address.getSubThoroughfare() == null ? "" : address.getSubThoroughfare())
                + (address.getThoroughfare() == null ? "" : " " +  address.getThoroughfare())
                + (address.getSubLocality() == null ? "" : ", " + address.getSubLocality());

        etAddressLine1.setText(addressLine1);
        etCity.setText(address.getLocality());
        etState.setText(address.getAdminArea());
        etPostalCode.setText(address.getPostalCode());
        // Storing coordinates here lets the save flow skip geocoding the typed address.
        latitude = address.getLatitude();
        longitude = address.getLongitude();
    }


    /**
     * After confirmation, the agent is first removed from every question's contactList, and only
     * then from agentList. Both adapters are refreshed, since question rows show linked contacts.
     */
    private void agentDeleteConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (agentList != null && !agentList.isEmpty()) {

                    ContactModel contactModel = agentList.get(position);

                    manageAgentQuestionOptionContactDelete(contactModel);

                    agentList.remove(position);

                }
                setAgentAdapter();
                setAdditionalDetailAdapter();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_agent_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Removes the inspector at the tapped position after confirmation; the refresh also updates
     * the add-me shortcut.
     */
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
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_inspector_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * DataTypeUtil picks the number to dial from the contact; when it gives none, an error toast
     * is shown.
     */
    private void manageCallClick(ContactModel contactModel) {
        String mobileNumber = dataTypeUtil.getMobileNumber(contactModel);
        if (mobileNumber != null && !mobileNumber.isEmpty()) {
            dataTypeUtil.callIntent(this, mobileNumber);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_call));
        }
    }

    /**
     * Starts an email only for a contact with a non-empty address, addressed with the joined first
     * and last name.
     */
    private void manageEmailClick(ContactModel contactModel) {
        if (contactModel != null && contactModel.email_address != null && !contactModel.email_address.isEmpty()) {

            dataTypeUtil.emailIntent(this, dataTypeUtil.concatName(contactModel.first_name, contactModel.last_name), contactModel.email_address);

        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_mail));
        }
    }

    /**
     * Works like the agent delete, except the customer is removed by object rather than by
     * position.
     */
    private void customerDeleteConfirmationDialog(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (customerList != null && !customerList.isEmpty()) {

                    ContactModel contactModel = customerList.get(position);

                    manageCustomerQuestionOptionContactDelete(contactModel);

                    customerList.remove(contactModel);

                }
                setCustomerAdapter();
                setAdditionalDetailAdapter();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_customer_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Finds the customer with the same contact_id in customerList and unlinks that entry from
     * every question.
     */
    private void manageCustomerQuestionOptionContactDelete(ContactModel contactModel) {

        if (customerList != null && !customerList.isEmpty()) {
            for (ContactModel mData : customerList) {

                if (contactModel.contact_id == mData.contact_id) {
                    manageAllQuestionOptionContactDelete(mData);
                    break;
                }
            }
        }
    }

    /**
     * Same lookup for agents, followed by the same unlinking.
     */
    private void manageAgentQuestionOptionContactDelete(ContactModel contactModel) {

        if (agentList != null && !agentList.isEmpty()) {
            for (ContactModel mData : agentList) {

                if (contactModel.contact_id == mData.contact_id) {
                    manageAllQuestionOptionContactDelete(mData);
                    break;
                }
            }
        }
    }

    /**
     * Removes every contact with this contact_id from each question's contactList. Matches are
     * collected first and removed afterwards, because removing during the for-each would throw
     * ConcurrentModificationException. It relies on contactList being non-null, which
     * prepareServicesQuestionList ensures.
     */
    private void manageAllQuestionOptionContactDelete(ContactModel mData) {
        for (ServiceQuestionsModel.Data optionList : serviceQuestionOptionList) {
            List<ContactModel> deletedContactList = new ArrayList<>();
            for (ContactModel contactModel : optionList.contactList) {
                if (contactModel.contact_id == mData.contact_id) {
                    deletedContactList.add(contactModel);
                }
            }
            if (!deletedContactList.isEmpty()) {
                optionList.contactList.removeAll(deletedContactList);
            }
        }
    }

    private void doRequestForGetYearBuildAndSquareFeet() {

        String url = getString(R.string.zillowAPIdata);

        JSONObject mPostParam = HttpRequestHandler.getInstance().getYearBuildAndSquareFeetJson(etAddressLine1.getText().toString(), etPostalCode.getText().toString());

        PostRequestWithHeader request = new PostRequestWithHeader(CompleteUnscheduledAppointmentActivity.this, loginDetail.token, mPostParam, url, null, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String result) {

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            JSONObject jsonData = new JSONObject(String.valueOf(jsonObject.get("data")));

                            etYearBuild.setText(String.valueOf(jsonData.get("year_build")));
                            etSquareFeet.setText(String.valueOf(jsonData.get("square_footage")));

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
            public void onFailedToPostCall(int statusCode, String statusMsg) {

            }

            @Override
            public void onNoInternet(String msg) {

            }

        });
        request.execute();

    }

    /**
     * Applies the type dialog's outcome to one agent. Each returned type is checked against every
     * question. Matching dynamic dropdown questions get the agent's type entry and contactList
     * membership added or removed; other questions only add or drop the plain type entry. Ids of
     * questions the agent must leave are collected and cleared at the end. Example: type T comes
     * back unchecked while the agent holds T for question Q and appears in Q's contactList; the
     * entry is removed, Q is collected, and the final call drops the agent from Q.
     */
    private void manageCustomerAgentTypeListAfterSelectedForAgent(ContactModel contactModel, List<CustomerAgentTypeModel.Data> customerAgentTypeList) {
        // The agent is looked up again in agentList by contact_id, so the changes apply to the
        // listed object rather than to the copy returned by the dialog.
        Optional<ContactModel> contactModelOptional = StreamSupport.stream(agentList).filter(model -> model.contact_id == contactModel.contact_id).findFirst();
        // Ids of questions whose contactList must lose this agent, kept free of duplicates.
        List<Long> serviceQuestionIdList = new ArrayList<>();
        if (customerAgentTypeList != null && !customerAgentTypeList.isEmpty()) {

            for (CustomerAgentTypeModel.Data data : customerAgentTypeList) {
                if (serviceQuestionOptionList != null && !serviceQuestionOptionList.isEmpty()) {
                    for (int i = 0; i < serviceQuestionOptionList.size(); i++) {

                        ServiceQuestionsModel.Data question = serviceQuestionOptionList.get(i);

                        // A question matches when it is a dynamic dropdown for the agent's contact
                        // type and its global type equals the type being applied.
                        if (question.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()
                                && question.type_id == contactModelOptional.get().contact_type_id
                                && question.global_type_id == data.customer_agent_type_id) {

                            if (contactModelOptional.get().service_question_options != null && !contactModelOptional.get().service_question_options.isEmpty()) {
                                Optional<ServiceQuestionOptionAgentClientModel> optionAgentClientModelOptional = StreamSupport.stream(contactModelOptional.get().service_question_options).filter(model -> model.getGlobal_type_id() == data.customer_agent_type_id).findFirst();
                                // A newly checked type gets an entry carrying this question's id.
                                // An unchecked type loses every entry of that type, and their
                                // question ids are collected.
                                if (!optionAgentClientModelOptional.isPresent() && data.isChecked) {

                                    contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(question.service_questions_id, data.customer_agent_type_id));

                                } else if (optionAgentClientModelOptional.isPresent() && !data.isChecked) {

                                    List<ServiceQuestionOptionAgentClientModel> tempList = new ArrayList<>();

                                    for (ServiceQuestionOptionAgentClientModel mData : contactModelOptional.get().service_question_options) {
                                        if (mData.getGlobal_type_id() == optionAgentClientModelOptional.get().getGlobal_type_id()) {
                                            tempList.add(mData);
                                            if (!serviceQuestionIdList.contains(mData.getService_questions_id())) {
                                                serviceQuestionIdList.add(mData.getService_questions_id());
                                            }
                                        }
                                    }

                                    contactModelOptional.get().service_question_options.removeAll(tempList);

                                }

                                // A checked type puts the agent in the question's contactList
                                // unless it is already there. An empty list is replaced by a new
                                // one holding only the agent.
                                if (data.isChecked) {

                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        boolean isPresent = false;
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == contactModelOptional.get().contact_id) {
                                                isPresent = true;
                                                break;
                                            }
                                        }
                                        if (!isPresent) {
                                            serviceQuestionOptionList.get(i).contactList.add(contactModelOptional.get());
                                        }

                                    } else {

                                        serviceQuestionOptionList.get(i).contactList = new ArrayList<>();
                                        serviceQuestionOptionList.get(i).contactList.add(contactModelOptional.get());

                                    }

                                } else {

                                    // An unchecked type marks this question for removal when the
                                    // agent is in its contactList.
                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {

                                            if (model.contact_id == contactModelOptional.get().contact_id) {
                                                if (!serviceQuestionIdList.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                                                    serviceQuestionIdList.add(serviceQuestionOptionList.get(i).service_questions_id);
                                                }
                                            }

                                        }
                                    }
                                }

                            } else {
                                // When the agent holds no entries yet, a checked type starts a
                                // fresh list with one entry linked to this question.
                                if (data.isChecked) {

                                    contactModelOptional.get().service_question_options = new ArrayList<>();
                                    contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(question.service_questions_id, data.customer_agent_type_id));

                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        boolean isPresent = false;
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == contactModelOptional.get().contact_id) {
                                                isPresent = true;
                                                break;
                                            }
                                        }
                                        if (!isPresent) {
                                            serviceQuestionOptionList.get(i).contactList.add(contactModelOptional.get());
                                        }

                                    } else {

                                        serviceQuestionOptionList.get(i).contactList = new ArrayList<>();
                                        serviceQuestionOptionList.get(i).contactList.add(contactModelOptional.get());

                                    }

                                } else {

                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == contactModelOptional.get().contact_id) {
                                                if (!serviceQuestionIdList.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                                                    serviceQuestionIdList.add(serviceQuestionOptionList.get(i).service_questions_id);
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                        } else {

                            // Non-matching question: a checked type still needs a plain entry with
                            // question id 0, added only if the type is absent.
                            if (data.isChecked) {
                                if (contactModelOptional.get().service_question_options == null) {
                                    contactModelOptional.get().service_question_options = new ArrayList<>();
                                }

                                boolean isPresent = false;
                                for (ServiceQuestionOptionAgentClientModel model : contactModelOptional.get().service_question_options) {
                                    if (model.getGlobal_type_id() == data.customer_agent_type_id) {
                                        isPresent = true;
                                        break;
                                    }
                                }

                                if (!isPresent) {
                                    contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(0, data.customer_agent_type_id));
                                }

                            } else {
                                // Non-matching question with an unchecked type: entries of that
                                // type are removed and their question ids collected, as in the
                                // matching case.
                                if (contactModelOptional.get().service_question_options != null && !contactModelOptional.get().service_question_options.isEmpty()) {
                                    Optional<ServiceQuestionOptionAgentClientModel> optionAgentClientModelOptional = StreamSupport.stream(contactModelOptional.get().service_question_options).filter(model -> model.getGlobal_type_id() == data.customer_agent_type_id).findFirst();

                                    if (optionAgentClientModelOptional.isPresent() && !data.isChecked) {

                                        List<ServiceQuestionOptionAgentClientModel> tempList = new ArrayList<>();

                                        for (ServiceQuestionOptionAgentClientModel mData : contactModelOptional.get().service_question_options) {
                                            if (mData.getGlobal_type_id() == optionAgentClientModelOptional.get().getGlobal_type_id()) {
                                                tempList.add(mData);
                                                if (!serviceQuestionIdList.contains(mData.getService_questions_id())) {
                                                    serviceQuestionIdList.add(mData.getService_questions_id());
                                                }
                                            }
                                        }

                                        contactModelOptional.get().service_question_options.removeAll(tempList);

                                    }

                                }
                            }
                        }
                    }
                } else {
                    // With no questions at all, the same add or remove of plain type entries runs
                    // without touching any contactList.
                    if (data.isChecked) {
                        if (contactModelOptional.get().service_question_options == null) {
                            contactModelOptional.get().service_question_options = new ArrayList<>();
                        }

                        boolean isPresent = false;
                        for (ServiceQuestionOptionAgentClientModel model : contactModelOptional.get().service_question_options) {
                            if (model.getGlobal_type_id() == data.customer_agent_type_id) {
                                isPresent = true;
                                break;
                            }
                        }

                        if (!isPresent) {
                            contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(0, data.customer_agent_type_id));
                        }

                    } else {
                        if (contactModelOptional.get().service_question_options != null && !contactModelOptional.get().service_question_options.isEmpty()) {
                            Optional<ServiceQuestionOptionAgentClientModel> optionAgentClientModelOptional = StreamSupport.stream(contactModelOptional.get().service_question_options).filter(model -> model.getGlobal_type_id() == data.customer_agent_type_id).findFirst();

                            if (optionAgentClientModelOptional.isPresent() && !data.isChecked) {

                                List<ServiceQuestionOptionAgentClientModel> tempList = new ArrayList<>();

                                for (ServiceQuestionOptionAgentClientModel mData : contactModelOptional.get().service_question_options) {
                                    if (mData.getGlobal_type_id() == optionAgentClientModelOptional.get().getGlobal_type_id()) {
                                        tempList.add(mData);
                                        if (!serviceQuestionIdList.contains(mData.getService_questions_id())) {
                                            serviceQuestionIdList.add(mData.getService_questions_id());
                                        }
                                    }
                                }

                                contactModelOptional.get().service_question_options.removeAll(tempList);

                            }

                        }
                    }
                }
            }
        }

        // Removal runs after all types are applied, so a question marked by any unchecked type
        // loses the agent once. The question and agent rows are then redrawn.
        manageAllQuestionOptionContactDeleteByQuestionOptionId(contactModelOptional.get(), serviceQuestionIdList);
        setAdditionalDetailAdapter();
        setAgentAdapter();

    }

    /**
     * Customer version of the agent method above, with the same branches and result, working on
     * customerList and refreshing the customer adapter.
     */
    private void manageCustomerAgentTypeListAfterSelectedForCustomer(ContactModel contactModel, List<CustomerAgentTypeModel.Data> customerAgentTypeList) {
        // Looks the customer up again by contact_id so the listed object is the one changed.
        Optional<ContactModel> contactModelOptional = StreamSupport.stream(customerList).filter(model -> model.contact_id == contactModel.contact_id).findFirst();
        List<Long> serviceQuestionIdList = new ArrayList<>();
        if (customerAgentTypeList != null && !customerAgentTypeList.isEmpty()) {

            for (CustomerAgentTypeModel.Data data : customerAgentTypeList) {
                if (serviceQuestionOptionList != null && !serviceQuestionOptionList.isEmpty()) {
                    for (int i = 0; i < serviceQuestionOptionList.size(); i++) {

                        ServiceQuestionsModel.Data question = serviceQuestionOptionList.get(i);

                        // Same match rule: dynamic dropdown, same contact type, same global type.
                        if (question.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()
                                && question.type_id == contactModelOptional.get().contact_type_id
                                && question.global_type_id == data.customer_agent_type_id) {

                            if (contactModelOptional.get().service_question_options != null && !contactModelOptional.get().service_question_options.isEmpty()) {
                                Optional<ServiceQuestionOptionAgentClientModel> optionAgentClientModelOptional = StreamSupport.stream(contactModelOptional.get().service_question_options).filter(model -> model.getGlobal_type_id() == data.customer_agent_type_id).findFirst();
                                // Add the entry for a newly checked type, or remove every entry of
                                // an unchecked type while collecting its question ids.
                                if (!optionAgentClientModelOptional.isPresent() && data.isChecked) {

                                    contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(question.service_questions_id, data.customer_agent_type_id));

                                } else if (optionAgentClientModelOptional.isPresent() && !data.isChecked) {

                                    List<ServiceQuestionOptionAgentClientModel> tempList = new ArrayList<>();

                                    for (ServiceQuestionOptionAgentClientModel mData : contactModelOptional.get().service_question_options) {
                                        if (mData.getGlobal_type_id() == optionAgentClientModelOptional.get().getGlobal_type_id()) {
                                            tempList.add(mData);
                                            if (!serviceQuestionIdList.contains(mData.getService_questions_id())) {
                                                serviceQuestionIdList.add(mData.getService_questions_id());
                                            }
                                        }
                                    }

                                    contactModelOptional.get().service_question_options.removeAll(tempList);

                                }

                                // Ensures the customer is in the question's contactList once,
                                // starting a new list when it is empty.
                                if (data.isChecked) {

                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        boolean isPresent = false;
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == contactModelOptional.get().contact_id) {
                                                isPresent = true;
                                                break;
                                            }
                                        }
                                        if (!isPresent) {
                                            serviceQuestionOptionList.get(i).contactList.add(contactModelOptional.get());
                                        }

                                    } else {

                                        serviceQuestionOptionList.get(i).contactList = new ArrayList<>();
                                        serviceQuestionOptionList.get(i).contactList.add(contactModelOptional.get());

                                    }

                                } else {

                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {

                                            if (model.contact_id == contactModelOptional.get().contact_id) {
                                                if (!serviceQuestionIdList.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                                                    serviceQuestionIdList.add(serviceQuestionOptionList.get(i).service_questions_id);
                                                }
                                            }

                                        }
                                    }
                                }

                            } else {
                                // The customer has no entries: a checked type starts a list with
                                // an entry for this question, and an unchecked type only marks the
                                // question if the customer is listed there.
                                if (data.isChecked) {

                                    contactModelOptional.get().service_question_options = new ArrayList<>();
                                    contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(question.service_questions_id, data.customer_agent_type_id));

                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        boolean isPresent = false;
                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == contactModelOptional.get().contact_id) {
                                                isPresent = true;
                                                break;
                                            }
                                        }
                                        if (!isPresent) {
                                            serviceQuestionOptionList.get(i).contactList.add(contactModelOptional.get());
                                        }

                                    } else {

                                        serviceQuestionOptionList.get(i).contactList = new ArrayList<>();
                                        serviceQuestionOptionList.get(i).contactList.add(contactModelOptional.get());

                                    }

                                } else {

                                    if (serviceQuestionOptionList.get(i).contactList != null && !serviceQuestionOptionList.get(i).contactList.isEmpty()) {

                                        for (ContactModel model : serviceQuestionOptionList.get(i).contactList) {
                                            if (model.contact_id == contactModelOptional.get().contact_id) {
                                                if (!serviceQuestionIdList.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                                                    serviceQuestionIdList.add(serviceQuestionOptionList.get(i).service_questions_id);
                                                }
                                            }

                                        }
                                    }
                                }

                            }
                        } else {

                            // Non-matching question: add a plain type entry with question id 0 if
                            // missing, or remove entries of an unchecked type.
                            if (data.isChecked) {
                                if (contactModelOptional.get().service_question_options == null) {
                                    contactModelOptional.get().service_question_options = new ArrayList<>();
                                }

                                boolean isPresent = false;
                                for (ServiceQuestionOptionAgentClientModel model : contactModelOptional.get().service_question_options) {
                                    if (model.getGlobal_type_id() == data.customer_agent_type_id) {
                                        isPresent = true;
                                        break;
                                    }
                                }

                                if (!isPresent) {
                                    contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(0, data.customer_agent_type_id));
                                }

                            } else {
                                if (contactModelOptional.get().service_question_options != null && !contactModelOptional.get().service_question_options.isEmpty()) {
                                    Optional<ServiceQuestionOptionAgentClientModel> optionAgentClientModelOptional = StreamSupport.stream(contactModelOptional.get().service_question_options).filter(model -> model.getGlobal_type_id() == data.customer_agent_type_id).findFirst();

                                    if (optionAgentClientModelOptional.isPresent() && !data.isChecked) {

                                        List<ServiceQuestionOptionAgentClientModel> tempList = new ArrayList<>();

                                        for (ServiceQuestionOptionAgentClientModel mData : contactModelOptional.get().service_question_options) {
                                            if (mData.getGlobal_type_id() == optionAgentClientModelOptional.get().getGlobal_type_id()) {
                                                tempList.add(mData);
                                                if (!serviceQuestionIdList.contains(mData.getService_questions_id())) {
                                                    serviceQuestionIdList.add(mData.getService_questions_id());
                                                }
                                            }
                                        }

                                        contactModelOptional.get().service_question_options.removeAll(tempList);

                                    }

                                }
                            }
                        }
                    }
                } else {
                    // No questions at all: only plain type entries are added or removed.
                    if (data.isChecked) {
                        if (contactModelOptional.get().service_question_options == null) {
                            contactModelOptional.get().service_question_options = new ArrayList<>();
                        }

                        boolean isPresent = false;
                        for (ServiceQuestionOptionAgentClientModel model : contactModelOptional.get().service_question_options) {
                            if (model.getGlobal_type_id() == data.customer_agent_type_id) {
                                isPresent = true;
                                break;
                            }
                        }

                        if (!isPresent) {
                            contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(0, data.customer_agent_type_id));
                        }

                    } else {
                        if (contactModelOptional.get().service_question_options != null && !contactModelOptional.get().service_question_options.isEmpty()) {
                            Optional<ServiceQuestionOptionAgentClientModel> optionAgentClientModelOptional = StreamSupport.stream(contactModelOptional.get().service_question_options).filter(model -> model.getGlobal_type_id() == data.customer_agent_type_id).findFirst();

                            if (optionAgentClientModelOptional.isPresent() && !data.isChecked) {

                                List<ServiceQuestionOptionAgentClientModel> tempList = new ArrayList<>();

                                for (ServiceQuestionOptionAgentClientModel mData : contactModelOptional.get().service_question_options) {
                                    if (mData.getGlobal_type_id() == optionAgentClientModelOptional.get().getGlobal_type_id()) {
                                        tempList.add(mData);
                                        if (!serviceQuestionIdList.contains(mData.getService_questions_id())) {
                                            serviceQuestionIdList.add(mData.getService_questions_id());
                                        }
                                    }
                                }

                                contactModelOptional.get().service_question_options.removeAll(tempList);

                            }

                        }
                    }
                }
            }
        }

        // Drops the customer from every collected question, then redraws questions and customers.
        manageAllQuestionOptionContactDeleteByQuestionOptionId(contactModelOptional.get(), serviceQuestionIdList);
        setAdditionalDetailAdapter();
        setCustomerAdapter();

    }

    /**
     * For each question whose id was collected, removes every contactList entry with this
     * contact's id. Matches are collected first so the list is not changed while it is iterated.
     * An empty id list does nothing.
     */
    private void manageAllQuestionOptionContactDeleteByQuestionOptionId(ContactModel mData, List<Long> serviceQuestionIdList) {
        if (serviceQuestionIdList != null && !serviceQuestionIdList.isEmpty()) {
            for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                if (serviceQuestionIdList.contains(serviceQuestionOptionList.get(i).service_questions_id)) {
                    List<ContactModel> deletedContactList = new ArrayList<>();
                    for (ContactModel contactModel : serviceQuestionOptionList.get(i).contactList) {
                        if (contactModel.contact_id == mData.contact_id) {
                            deletedContactList.add(contactModel);
                        }
                    }
                    if (!deletedContactList.isEmpty()) {
                        serviceQuestionOptionList.get(i).contactList.removeAll(deletedContactList);
                    }
                }
            }
        }

    }


    /**
     * Checks the form in order and stops at the first failure with a toast, focusing the field
     * involved. Start and end times are compared as shown text. Address, city, state and a valid
     * postal code come next. At least one service is required, then customers and inspectors;
     * agents are not required. validateZip and validateLength return true on a failed check here.
     */
    private boolean isValid() {
        if (btnStartTime.getText().toString().equals(btnEndTime.getText().toString())) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_start_or_end_time));
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etAddressLine1)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_address_line1));
            ValidationUtil.requestFocus(this, etAddressLine1);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etCity)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_city));
            ValidationUtil.requestFocus(this, etCity);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etState)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_state_or_state_listing));
            ValidationUtil.requestFocus(this, etState);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etPostalCode)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_postal_code));
            ValidationUtil.requestFocus(this, etPostalCode);
            return false;
        } else {

            if (ValidationUtil.validateZip(country, etPostalCode)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_postal_code));
                ValidationUtil.requestFocus(this, etPostalCode);
                return false;
            }
        }

        if (serviceList.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_add_service));
            return false;
        } else {

            // When any service has a variable fee, year built and square footage become required.
            // Otherwise the year is checked only when it was entered.
            if (isValidServiceForPostalCodeOrYearBuild()) {
                if (ValidationUtil.validateEmptyEditText(etYearBuild)) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_year_build));
                    ValidationUtil.requestFocus(this, etYearBuild);
                    return false;
                } else {
                    // Year built must pass the 4-character length check and must not be later than
                    // the current year from dateTimeUtil.
                    if (ValidationUtil.validateLength(etYearBuild, 4) || (Integer.parseInt(etYearBuild.getText().toString()) > dateTimeUtil.getYear())) {
                        dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_year_build));
                        ValidationUtil.requestFocus(this, etYearBuild);
                        return false;
                    }
                }
                if (ValidationUtil.validateEmptyEditText(etSquareFeet)) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_square_ft));
                    ValidationUtil.requestFocus(this, etSquareFeet);
                    return false;
                }
            } else {
                if (!ValidationUtil.validateEmptyEditText(etYearBuild)) {
                    if (ValidationUtil.validateLength(etYearBuild, 4) || (Integer.parseInt(etYearBuild.getText().toString()) > dateTimeUtil.getYear())) {
                        dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_year_build));
                        ValidationUtil.requestFocus(this, etYearBuild);
                        return false;
                    }
                }
            }
            if (serviceList != null && !serviceList.isEmpty()) {
                for (int i = 0; i < serviceList.size(); i++) {
                    if (serviceList.get(i).isChecked) {
                        //check if quantity is required for Entered Service
                        if (serviceList.get(i).is_quantity_required == 1) {
                            // Checks quantity only for checked services that require one, using
                            // the view holder at adapter position i + 1. Only rows that are laid
                            // out have a holder, so rows off screen are not checked.
                            ServiceAgentClientAdapter.ViewHolder holder = (ServiceAgentClientAdapter.ViewHolder) rvServices.findViewHolderForAdapterPosition(i + 1);
                            if (holder != null && (ValidationUtil.validateEmptyEditText(holder.etQuantity) || (Integer.parseInt(holder.etQuantity.getText().toString()) < 1))) {
                                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_quantity_1_or_more));
                                ValidationUtil.requestFocus(this, holder.etQuantity);
                                return false;
                            }
                        }
                    }
                }
            }
        }

        if (customerList.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_add_customer));
            return false;
        }

        if (inspectorModelList.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_inspector));
            return false;
        }


        return true;
    }

    /**
     * True as soon as any service in the list has the variable fee type, checked or not; a null or
     * empty list gives false.
     */
    private boolean isValidServiceForPostalCodeOrYearBuild() {

        if (serviceList != null && !serviceList.isEmpty()) {

            Optional<ServiceModel.Data> serviceModelOptional = StreamSupport.stream(serviceList).filter(data -> data.fee_type_id == EnumConstant.FeeTypesEnum.Variable.getId()).findFirst();
            if (serviceModelOptional.isPresent()) {

                return true;
            }

        }
        return false;
    }

    /**
     * Maps the typed state name to a State, ignoring case. No match gives null, and the save
     * request then sends state id 0.
     */
    private State getStateFromStateName() {

        Optional<State> stateOptional = StreamSupport.stream(stateList).filter(state -> state.getState_name().equalsIgnoreCase(etState.getText().toString())).findFirst();
        if (stateOptional.isPresent()) {
            return stateOptional.get();
        }
        return null;
    }

    /**
     * Keeps the three 0/1 flags in step with the radio buttons; they are sent only when the form
     * is saved.
     */
    @OnClick({R.id.rb_insurance_configuration_yes, R.id.rb_insurance_configuration_no, R.id.rb_appliance_widget_yes, R.id.rb_appliance_widget_no, R.id.rb_permit_check_yes, R.id.rb_permit_check_no})
    void onInsuranceCarrierRadioBtnSelected(View view) {
        switch (view.getId()) {
            case R.id.rb_insurance_configuration_yes:
                isInsuranceCarrier = 1;
                break;
            case R.id.rb_insurance_configuration_no:
                isInsuranceCarrier = 0;
                break;
            case R.id.rb_appliance_widget_yes:
                isApplianceWidget = 1;
                break;
            case R.id.rb_appliance_widget_no:
                isApplianceWidget = 0;
                break;

            case R.id.rb_permit_check_yes:
                isPermitGenerated = 1;
                break;
            case R.id.rb_permit_check_no:
                isPermitGenerated = 0;
                break;

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            // The save menu item follows the final-submit path: full validation, text answers
            // copied from visible rows, then geocoding or a direct save with isFromFinalSubmit
            // true.
            case R.id.menu_save:
                if (isValid()) {
                    for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                        if (serviceQuestionOptionList.get(i) != null) {

                            long questionFormattedId = serviceQuestionOptionList.get(i).question_selection_format_id;
                            if (EnumConstant.QuestionFormattedIdEnum.TextField.getId() == questionFormattedId || EnumConstant.QuestionFormattedIdEnum.NumberField.getId() == questionFormattedId
                                    || EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId() == questionFormattedId) {
                                AdditionalQuestionAgentClientAdapter.ViewHolder holder = (AdditionalQuestionAgentClientAdapter.ViewHolder) rvQuestionOption.findViewHolderForAdapterPosition(i);
                                if (serviceQuestionOptionList.get(i).service_question_options != null && !serviceQuestionOptionList.get(i).service_question_options.isEmpty() && holder != null) {
                                    //copy the answer text of the visible row into the main list
                                    serviceQuestionOptionList.get(i).service_question_options.get(0).option_text = holder.etAnswer.getText().toString();
                                    serviceQuestionOptionList.get(i).service_question_options.get(0).is_set = 1;
                                }
                            }
                        }
                    }


                    if (latitude == 0 && longitude == 0) {

                        getAddressFromLocation(true);
                    } else {
                        doRequestForCreateAppointment(true);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @OnClick({R.id.btn_schedule_now, R.id.btn_save})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_schedule_now:
                onScheduleAppointmentClick(true);
                break;
            case R.id.btn_save:

                onScheduleAppointmentClick(false);
                break;
        }
    }

    /**
     * Validation runs only for the final submit. The text, number and date answers of rows on
     * screen are copied from their fields. Rows scrolled off keep what onEditTextTextChanged
     * stored. The save then goes ahead directly when coordinates are known, or after geocoding.
     */
    public void onScheduleAppointmentClick(boolean isFromFinalSubmit) {
        if (!isFromFinalSubmit || isValid()) {
            for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                if (serviceQuestionOptionList.get(i) != null) {

                    long questionFormattedId = serviceQuestionOptionList.get(i).question_selection_format_id;
                    if (EnumConstant.QuestionFormattedIdEnum.TextField.getId() == questionFormattedId || EnumConstant.QuestionFormattedIdEnum.NumberField.getId() == questionFormattedId
                            || EnumConstant.QuestionFormattedIdEnum.DateTimePicker.getId() == questionFormattedId) {
                        AdditionalQuestionAgentClientAdapter.ViewHolder holder = (AdditionalQuestionAgentClientAdapter.ViewHolder) rvQuestionOption.findViewHolderForAdapterPosition(i);
                        if (serviceQuestionOptionList.get(i).service_question_options != null && !serviceQuestionOptionList.get(i).service_question_options.isEmpty() && holder != null) {
                            //copy the answer text of the visible row into the main list
                            serviceQuestionOptionList.get(i).service_question_options.get(0).option_text = holder.etAnswer.getText().toString();
                            serviceQuestionOptionList.get(i).service_question_options.get(0).is_set = 1;
                        }
                    }

                }
            }


            // Coordinates of 0 and 0 mean no place was picked from autocomplete, so the typed
            // address is geocoded first.
            if (latitude == 0 && longitude == 0) {

                // convert address to latitude and longitude
                getAddressFromLocation(isFromFinalSubmit);


            } else {

                doRequestForCreateAppointment(isFromFinalSubmit);

            }
        }
    }

    private void getAddressFromLocation(boolean isFromFinalSubmit) {


        State state = getStateFromStateName();
        String address1 = String.valueOf(etAddressLine1.getText());
        String city1 = String.valueOf(etCity.getText());
        String state1 = (state != null ? state.getShort_code() : "");
        String country1 = (country != null ? country.getCountry_name() : "");

        String address = address1 + ", " + city1 + ", " + state1 + ", " + country1;

        GetAddressTask getAddressTask = new GetAddressTask(this, address, new GetAddressTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Address address) {

                latitude = address.getLatitude();
                longitude = address.getLongitude();
                doRequestForCreateAppointment(isFromFinalSubmit);

            }

            @Override
            public void onFailed() {

                doRequestForCreateAppointment(isFromFinalSubmit);

            }
        });
        getAddressTask.execute();
    }

    /**
     * Sends the whole form as a PUT to the company's appointment URL with the inspection and
     * property ids. Date and times are turned back into server formats: MM/dd/yyyy to yyyy-MM-dd,
     * and hh:mm a to a time with seconds. A successful final submit stores the returned inspection
     * locally before finishing with a result. A draft finishes straight away, and a server refusal
     * also finishes with a result after its message.
     */
    private void doRequestForCreateAppointment(boolean isFromFinalSubmit) {

        // The dialog is shown before the request, and every callback except a null result hides it
        // again.
        progressUtil.showDialog(dialog, null, true);

        String url = getString(R.string.create_appointment_by_mobile_url, loginDetail.data.company.company_id);

        State state = getStateFromStateName();

        JSONObject mPostParam = HttpRequestHandler.getInstance().getCreateAppointmentJson(
                // appointment details
                dateTimeUtil.getFormattedDateTime("MM/dd/yyyy", "yyyy-MM-dd", btnDate.getText().toString().trim()),
                dateTimeUtil.getFormattedTimeWithSecond("hh:mm a", btnStartTime.getText().toString()),
                dateTimeUtil.getFormattedTimeWithSecond("hh:mm a", btnEndTime.getText().toString()),

                // property details
                etAddressLine1.getText().toString().trim(),
                etAddressLine2.getText().toString().trim(),
                etCity.getText().toString().trim(),
                (state != null ? state.getState_id() : 0L),
                etPostalCode.getText().toString().trim(),
                etYearBuild.getText().toString().trim(),
                etSquareFeet.getText().toString().trim(),
                etNoOfBathrooms.getText().toString().trim(),
                etNoOfBedrooms.getText().toString().trim(),
                latitude,
                longitude,
                // list of custom services question answer
                serviceQuestionOptionList,
                // list of selected services
                serviceList,
                // list of customer
                customerList,
                // list of agent
                agentList,
                // list of inspector
                inspectorModelList,
                //isInsuranceCarrier
                isInsuranceCarrier,
                //isApplianceWidget
                isApplianceWidget,

                loginDetail,

                isFromFinalSubmit,
                inspection_id,
                property_id,
                isPermitGenerated);


        PutRequestWithHeader request = new PutRequestWithHeader(CompleteUnscheduledAppointmentActivity.this, loginDetail.token, mPostParam, url, null, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String result) {

                if (result != null) {

                    try {
                        // The reply is parsed into InspectionDetail. A parse error, or a null
                        // object, hides the dialog and shows a generic message without leaving the
                        // screen.
                        InspectionDetail appointmentDetail = new Gson().fromJson(result, InspectionDetail.class);
                        if (appointmentDetail != null) {
                            if (dataTypeUtil.isResponseSuccess(appointmentDetail.res) && appointmentDetail.data != null) {

                                // Only a final submit stores the inspection locally.
                                // storeDataInDatabase hides the dialog and sets the result once
                                // the insert finishes.
                                if (isFromFinalSubmit) {
                                    //insert inspection details appointment details to DB
                                    storeDataInDatabase(appointmentDetail.data);
                                } else {
                                    progressUtil.hideDialog(dialog, null);
                                    dataTypeUtil.setIntentForResult(CompleteUnscheduledAppointmentActivity.this);
                                }
                                dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, appointmentDetail.msg);
                            } else {
                                progressUtil.hideDialog(dialog, null);
                                dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, appointmentDetail.msg);
                                dataTypeUtil.setIntentForResult(CompleteUnscheduledAppointmentActivity.this);
                            }
                        } else {
                            progressUtil.hideDialog(dialog, null);
                            dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, getString(R.string.msg_something_want_wrong));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        progressUtil.hideDialog(dialog, null);
                        dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, getString(R.string.msg_something_want_wrong));
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String statusMsg) {

                dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, statusMsg);
                progressUtil.hideDialog(dialog, null);

            }

            @Override
            public void onNoInternet(String msg) {

                progressUtil.hideDialog(dialog, null);

            }


        });
        request.execute();
    }

    /**
     * Inserts the returned inspection through AsyncInsertData in create-appointment mode. Success
     * hides the dialog and returns a result. Failure only hides the dialog, so the user stays on
     * the form.
     */
    private void storeDataInDatabase(final InspectionDetail.Data appointmentDetail) {

        AsyncInsertData asyncInsertData = new AsyncInsertData(databaseManager, appointmentDetail, EnumConstant.StoreInspectionEnum.IsFromCreateAppointment, new AsyncInsertData.AsyncInsertDataInterface() {

            @Override
            public void onSuccess() {

                progressUtil.hideDialog(dialog, null);
                dataTypeUtil.setIntentForResult(CompleteUnscheduledAppointmentActivity.this);

            }

            @Override
            public void onFailed() {

                progressUtil.hideDialog(dialog, null);

            }

        });
        asyncInsertData.execute();

    }

    public String createAddressFromUserInput() {
        String address_line1 = etAddressLine1.getText().toString().trim();
        String address_line2 = etAddressLine2.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        State state = getStateFromStateName();
        String state_name = "";
        String country_name = "";
        if (state != null) {
            state_name = state.getState_name();
        }
        if (country != null) {
            country_name = country.getCountry_name();
        }
        String postal_code = etPostalCode.getText().toString().trim();

        return address_line1 + (address_line1.isEmpty() ? "" : ", ") + address_line2 + (address_line2.isEmpty() ? "" : ", ") + city + (city.isEmpty() ? "" : ", ") + state_name + (state_name.isEmpty() ? "" : ", ") + country_name + (country_name.isEmpty() ? "" : ", ") + postal_code;
    }

    /**
     * Checks the same address, city, state and postal code fields as isValid, in the same order
     * with the same messages.
     */
    private boolean isValidPermitDetails() {
        if (ValidationUtil.validateEmptyEditText(etAddressLine1)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_address_line1));
            ValidationUtil.requestFocus(this, etAddressLine1);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etCity)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_city));
            ValidationUtil.requestFocus(this, etCity);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etState)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_state_or_state_listing));
            ValidationUtil.requestFocus(this, etState);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etPostalCode)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_postal_code));
            ValidationUtil.requestFocus(this, etPostalCode);
            return false;
        } else {

            if (ValidationUtil.validateZip(country, etPostalCode)) {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_valid_postal_code));
                ValidationUtil.requestFocus(this, etPostalCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Posts a permit report request for the typed address with fixed arguments. Success shows the
     * permit count and reveals the permit question. A non-success reply shows that no report was
     * found, forces the answer to No and hides the question. Other failures only show a toast, or
     * nothing when there is no connection.
     */
    private void doRequestForBuildFaxPayment() {
        String url = getString(R.string.buildFax_transaction, loginDetail.data.company.company_id);

        String userInputAddress = createAddressFromUserInput();

        JSONObject mPostParam = HttpRequestHandler.getInstance().getReportPaymentJson(0L, loginDetail, true, userInputAddress, 1, 0);

        PostRequestWithHeader request = new PostRequestWithHeader(CompleteUnscheduledAppointmentActivity.this, loginDetail.token, mPostParam, url, null, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String result) {

                if (result != null) {

                    try {
                        PermitDetailsModel permitDetailsModel = new Gson().fromJson(result, PermitDetailsModel.class);
                        if (permitDetailsModel != null) {

                            if (dataTypeUtil.isResponseSuccess(permitDetailsModel.res)) {

                                if (permitDetailsModel.data != null) {

                                    // The permit count is read from property_summary_report in the
                                    // reply data.
                                    tvNoOfPermit.setText(getString(R.string.text_number_of_permits, permitDetailsModel.data.property_summary_report.no_of_permits));
                                    tvNoOfPermit.setVisibility(View.VISIBLE);
                                    rgPermitCheck.setVisibility(View.VISIBLE);
                                    tvGeneratePermitCheck.setVisibility(View.VISIBLE);

                                }
                            } else {
                                tvNoOfPermit.setText(R.string.text_no_permit_report_found);
                                tvNoOfPermit.setVisibility(View.VISIBLE);
                                rbPermitCheckYes.setChecked(false);
                                rbPermitCheckNo.setChecked(true);
                                isPermitGenerated = 0;
                                rgPermitCheck.setVisibility(View.GONE);
                                tvGeneratePermitCheck.setVisibility(View.GONE);
                                dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, permitDetailsModel.msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onFailedToPostCall(int statusCode, String statusMsg) {
                dataTypeUtil.showToast(CompleteUnscheduledAppointmentActivity.this, statusMsg);

            }

            @Override
            public void onNoInternet(String msg) {


            }

        });
        request.execute();
    }

    /**
     * A successful pick is resolved into an address; an autocomplete error is logged with its
     * status message. A cancel, or a result with no data, changes nothing.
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

    /**
     * The add-service screen returns the complete list under "service", which replaces serviceList
     * rather than merging into it.
     */
    private void manageAddServiceResult(ActivityResult result) {
        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("service")) {

                serviceList = (List<ServiceModel.Data>) bundle.getSerializable("service");
                setServiceAdapter();
            }
        }

    }

    /**
     * Shared by adding a customer, choosing from the appointment and picking a device contact.
     * Returned contacts are appended unless one with the same contact_id is present, so existing
     * rows keep their type links. The adapter is refreshed even when nothing was added.
     */
    private void manageAddCustomerResult(ActivityResult result) {

        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("contacts")) {
                List<ContactModel> contactModels = (List<ContactModel>) bundle.getSerializable("contacts");
                if (contactModels != null && !contactModels.isEmpty()) {
                    for (ContactModel model : contactModels) {
                        Optional<ContactModel> contactModelOptional = StreamSupport.stream(customerList).filter(model2 -> model2.contact_id == model.contact_id).findFirst();
                        if (!contactModelOptional.isPresent()) {
                            customerList.add(model);
                        }
                    }
                }
                setCustomerAdapter();
            }
        }
    }

    /**
     * Same merge as manageAddCustomerResult, for agentList.
     */
    private void manageAddAgentResult(ActivityResult result) {

        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("contacts")) {
                List<ContactModel> contactModels = (List<ContactModel>) bundle.getSerializable("contacts");
                if (contactModels != null && !contactModels.isEmpty()) {
                    for (ContactModel model : contactModels) {
                        Optional<ContactModel> contactModelOptional = StreamSupport.stream(agentList).filter(model2 -> model2.contact_id == model.contact_id).findFirst();
                        if (!contactModelOptional.isPresent()) {
                            agentList.add(model);
                        }
                    }
                }
                setAgentAdapter();
            }
        }
    }

    /**
     * The inspector screen returns the complete list, which replaces inspectorModelList; the
     * refresh also updates the add-me shortcut.
     */
    private void manageAddInspectorResult(ActivityResult result) {

        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("InspectorDetails")) {

                inspectorModelList = (List<InspectorModel.Data>) bundle.getSerializable("InspectorDetails");
                setInspectorAdapter();
            }
        }
    }

    /**
     * Reads the picked contact's id from the last segment of the returned URI. Three queries fetch
     * the display name, the first phone number and the first email, each closing its cursor, and
     * any part may stay empty. The add-contact form is then opened prefilled, through the launcher
     * that matches chooseContactFromDeviceType.
     */
    private void manageChooseContactFromDeviceResult(ActivityResult result) {
        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Uri contactData = data.getData();
            if (contactData != null) {
                String id = contactData.getLastPathSegment();

                try {
                    String mContactName = "";
                    // Query the display name of the picked contact
                    Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + "=?", new String[]{id}, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            mContactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                        }
                        cursor.close();
                    }

                    String phoneNo = "";
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (phones != null) {
                        if (phones.moveToFirst()) {
                            phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        phones.close();
                    }

                    String emailAddress = "";
                    Cursor emails = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                    if (emails != null) {
                        if (emails.moveToFirst()) {
                            emailAddress = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                        }
                        emails.close();
                    }

                    Intent intent = new Intent(this, AddContactAgentClientActivity.class);
                    intent.putExtra("ChooseContactType", chooseContactFromDeviceType);
                    intent.putExtra("name", mContactName);
                    intent.putExtra("phone_number", phoneNo);
                    intent.putExtra("email_id", emailAddress);

                    if (chooseContactFromDeviceType == EnumConstant.chooseContactEnum.agent) {
                        activityResultForAddAgent.launch(intent);
                    } else if (chooseContactFromDeviceType == EnumConstant.chooseContactEnum.client) {
                        activityResultForAddCustomer.launch(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Handles the contact chooser opened for one customer dynamic dropdown question. A returned
     * contact already in customerList gets a type entry for that question and replaces any copy in
     * that question's contactList. A new contact gets the entry and is appended to customerList.
     * It is also put into every dynamic dropdown question of its contact type whose global type
     * matches the returned customer_agent_type_id.
     */
    private void manageAddCustomerDynamicDropDownResult(ActivityResult result) {

        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("contacts")) {
                List<ContactModel> contactModels = (List<ContactModel>) bundle.getSerializable("contacts");
                long customer_agent_type_id = bundle.getLong("customer_agent_type_id");
                int position = -1;
                if (bundle.containsKey("position")) {
                    position = bundle.getInt("position");
                }

                if (contactModels != null && !contactModels.isEmpty()) {
                    for (ContactModel model : contactModels) {
                        Optional<ContactModel> contactModelOptional = StreamSupport.stream(customerList).filter(model3 -> model3.contact_id == model.contact_id).findFirst();
                        if (contactModelOptional.isPresent()) {

                            contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionOptionList.get(position).service_questions_id, serviceQuestionOptionList.get(position).global_type_id));

                            // Removing by contact_id through the iterator before adding keeps the
                            // contact listed only once in this question.
                            Iterator<ContactModel> iterator = serviceQuestionOptionList.get(position).contactList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().contact_id == model.contact_id) {
                                    iterator.remove();
                                }
                            }

                            serviceQuestionOptionList.get(position).contactList.add(contactModelOptional.get());
                        } else {
                            model.service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionOptionList.get(position).service_questions_id, serviceQuestionOptionList.get(position).global_type_id));

                            customerList.add(model);

                            for (int i = 0; i < serviceQuestionOptionList.size(); i++) {
                                ServiceQuestionsModel.Data question = serviceQuestionOptionList.get(i);

                                if (question.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()
                                        && question.type_id == model.contact_type_id
                                        && question.global_type_id == customer_agent_type_id) {

                                    // The same remove-then-add is applied to each matching
                                    // question, so a new contact appears once in each.
                                    Iterator<ContactModel> iterator = serviceQuestionOptionList.get(i).contactList.iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().contact_id == model.contact_id) {
                                            iterator.remove();
                                        }
                                    }

                                    serviceQuestionOptionList.get(i).contactList.add(model);

                                }
                            }

                        }

                    }

                    setCustomerAdapter();
                    setAdditionalDetailAdapter();
                }

            }
        }
    }

    /**
     * Agent version of manageAddCustomerDynamicDropDownResult, working on agentList and refreshing
     * the agent adapter.
     */
    private void manageAddAgentDynamicDropDownResult(ActivityResult result) {

        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();

            if (bundle != null && bundle.containsKey("contacts")) {
                List<ContactModel> contactModels = (List<ContactModel>) bundle.getSerializable("contacts");
                long customer_agent_type_id = bundle.getLong("customer_agent_type_id");
                int position = -1;
                if (bundle.containsKey("position")) {
                    position = bundle.getInt("position");
                }
                if (contactModels != null && !contactModels.isEmpty()) {
                    for (ContactModel model : contactModels) {
                        Optional<ContactModel> contactModelOptional = StreamSupport.stream(agentList).filter(model3 -> model3.contact_id == model.contact_id).findFirst();
                        if (contactModelOptional.isPresent()) {

                            contactModelOptional.get().service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionOptionList.get(position).service_questions_id, serviceQuestionOptionList.get(position).global_type_id));

                            // Removing earlier copies by contact_id keeps a single entry for the
                            // agent in this question's contactList.
                            Iterator<ContactModel> iterator = serviceQuestionOptionList.get(position).contactList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().contact_id == model.contact_id) {
                                    iterator.remove();
                                }
                            }

                            serviceQuestionOptionList.get(position).contactList.add(contactModelOptional.get());
                        } else {
                            model.service_question_options.add(new ServiceQuestionOptionAgentClientModel(serviceQuestionOptionList.get(position).service_questions_id, serviceQuestionOptionList.get(position).global_type_id));

                            agentList.add(model);

                            for (int i = 0; i < serviceQuestionOptionList.size(); i++) {

                                ServiceQuestionsModel.Data question = serviceQuestionOptionList.get(i);

                                if (question.question_selection_format_id == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()
                                        && question.type_id == model.contact_type_id
                                        && question.global_type_id == customer_agent_type_id) {

                                    Iterator<ContactModel> iterator = serviceQuestionOptionList.get(i).contactList.iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().contact_id == model.contact_id) {
                                            iterator.remove();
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

    /**
     * The type dialog returns the contact under "contact" and the types with their checked state
     * under "selectedCustomerAgentTypeList". Both are passed on to the customer type merge.
     */
    private void manageSelectCustomerTypeResult(ActivityResult result) {
        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ContactModel model = (ContactModel) bundle.getSerializable("contact");
                List<CustomerAgentTypeModel.Data> selectedCustomerAgents = (List<CustomerAgentTypeModel.Data>) bundle.get("selectedCustomerAgentTypeList");
                manageCustomerAgentTypeListAfterSelectedForCustomer(model, selectedCustomerAgents);

            }
        }
    }

    /**
     * Same as manageSelectCustomerTypeResult, routed to the agent type merge.
     */
    private void manageSelectAgentTypeResult(ActivityResult result) {
        Intent data = result.getData();

        if ((result.getResultCode() == RESULT_OK) && (data != null)) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ContactModel model = (ContactModel) bundle.getSerializable("contact");
                List<CustomerAgentTypeModel.Data> selectedCustomerAgents = (List<CustomerAgentTypeModel.Data>) bundle.get("selectedCustomerAgentTypeList");
                manageCustomerAgentTypeListAfterSelectedForAgent(model, selectedCustomerAgents);

            }
        }
    }

    /**
     * Does nothing. setAdditionalDetailAdapter registers this activity as the question adapter's
     * item click listener, and answers are handled through onAnswerClick.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}

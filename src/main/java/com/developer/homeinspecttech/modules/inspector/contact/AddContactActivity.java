/*
 * Shows a form for creating or editing an inspection contact as a client or an agent, then posts
 * it to the server and stores the saved result locally. onCreate binds the views, and init loads
 * states, agencies and the country for the user's company from the local database. It then reads
 * the launching extras, builds the dropdowns, shows the fields for the contact type and fetches
 * the company's customer/agent types. Dropdown and dialog callbacks write the user's choices into
 * fields such as selectedStateId, birthMonth, isSignatureRequired and each type's isChecked flag.
 * The save menu item runs isValid and then doRequestForAddUpdateContact, which reads those fields
 * back through prepareContact and prepareCustomerAgentTypes.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agencies;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerAgentTypeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.modules.inspector.appointment.CustomerAgentTypeDialogActivity;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DropdownListUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a client or an agent to an inspection (extra "InspectionId"), or edits one (extras
 * "isEdit" and "contact", a ContactListViewModel). A contact picked from the device arrives as
 * "name", "phone_number" and "email_id". The server's answer is stored locally and RESULT_OK is
 * returned.
 */
public class AddContactActivity extends BaseAppCompatActivity {

    /**
     * Request code for the media picker, which is started with the older startActivityForResult
     * path; onActivityResult acts on a result only when it carries this code and RESULT_OK.
     */
    private static final int REQUEST_PROFILE_IMAGE = 1088;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_profile)
    CircleImageView ivProfile;
    @BindView(R.id.iv_change_profile)
    CircleImageView ivChangeProfile;
    @BindView(R.id.et_contact_type)
    AppCompatEditText etContactType;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.fl_signature)
    FrameLayout flSignature;
    @BindView(R.id.et_allow_signature)
    AppCompatEditText etAllowSignature;
    @BindView(R.id.fl_agency)
    FrameLayout flAgency;
    @BindView(R.id.et_agency_type)
    AppCompatEditText etAgencyType;
    @BindView(R.id.et_customer_agent_type)
    AppCompatEditText etCustomerAgentType;
    @BindView(R.id.et_first_name)
    AppCompatEditText etFirstName;
    @BindView(R.id.et_last_name)
    AppCompatEditText etLastName;
    @BindView(R.id.et_email)
    AppCompatEditText etEmail;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_mobile)
    AppCompatEditText etMobile;
    @BindView(R.id.et_fax)
    AppCompatEditText etFax;
    @BindView(R.id.et_address)
    AppCompatEditText etAddress;
    @BindView(R.id.et_state)
    AppCompatEditText etState;
    @BindView(R.id.til_zip)
    TextInputLayout tilZip;
    @BindView(R.id.et_zip)
    AppCompatEditText etZip;
    @BindView(R.id.et_birth_month)
    AppCompatEditText etBirthMonth;
    @BindView(R.id.et_birth_date)
    AppCompatEditText etBirthDate;
    @BindView(R.id.et_secondary_email)
    AppCompatEditText etSecondaryEmail;
    @BindView(R.id.et_notification_preference)
    AppCompatEditText etNotificationPreference;

    private UserLoginDetail loginDetail;
    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;

    /**
     * Stays 0 when the "InspectionId" extra is absent; it is formatted into both save URLs and
     * copied onto every customer/agent type row sent.
     */
    private long inspectionId;
    /**
     * When true, the contact type cannot be changed: setContactData disables its field and
     * manageContactLayout returns early.
     */
    private boolean isEdit;
    /**
     * The contact being edited, or null when adding; prepareContact writes the form values back
     * into its Contact object rather than a new one.
     */
    private ContactListViewModel contactListViewModel;
    /**
     * Stays null until the user picks a type or an edited contact supplies one; while it is null,
     * the contact section is hidden and saving is refused.
     */
    private EnumConstant.chooseContactEnum chooseContactType;

    private List<State> stateList = new ArrayList<>();
    private List<Agencies> agencyList = new ArrayList<>();
    private Country country;
    private final List<String> monthList = new ArrayList<>();
    private final List<String> dayList = new ArrayList<>();
    private final List<EnumConstant.NotificationPreferenceEnum> notificationPreferenceList = EnumConstant.NotificationPreferenceEnum.getNotificationPreferenceList();

    private List<CustomerAgentTypeModel.Data> customerAgentTypeList = new ArrayList<>();
    /**
     * Null until a state is picked or taken from the edited contact, and sent as is, so a contact
     * can be saved with no state.
     */
    private Long selectedStateId;
    private Long selectedAgencyId;
    /**
     * Encoded as 1 for Yes and 0 for No, with Yes as the default; setContactData may override it
     * from the customer before setDropDowns shows it.
     */
    private int isSignatureRequired = 1;
    /**
     * Both use 1-based numbers, where month 1 is January and day 1 is the first, and 0 means not
     * chosen; prepareContact sends them even when they are 0.
     */
    private int birthMonth, birthDate;
    /**
     * Holds the getId() value of the chosen NotificationPreferenceEnum rather than a list
     * position, and is null until a preference is chosen or loaded.
     */
    private Integer notificationPreference;
    /**
     * URL of the contact's picture, taken from the edited contact or from a finished upload;
     * prepareContact saves whatever value it holds at that point.
     */
    private String profileLogo;

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, which ActivityResultLauncher requires; manageCustomerAgentTypeResult receives the
     * dialog's answer.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForCustomerAgentType =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageCustomerAgentTypeResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();

        // getMonths returns thirteen entries to allow for calendars with a thirteenth month, so
        // subList(0, 12) keeps only January to December, with index 0 as January.
        monthList.addAll(Arrays.asList(new DateFormatSymbols().getMonths()).subList(0, 12));
        for (int day = 1; day <= 31; day++) {
            dayList.add(String.valueOf(day));
        }
        // States and agencies must be loaded before getDataFromIntent, because setContactData
        // searches these lists to show the stored state and agency names.
        List<State> states = databaseManager.getStatesByCountryId(loginDetail.data.company.country_id);
        // A null result from the database keeps the empty list, so the loops and dropdowns below
        // never see null.
        if (states != null) stateList = states;
        List<Agencies> agencies = databaseManager.getAgenciesByCompanyID(loginDetail.data.company.company_id);
        if (agencies != null) agencyList = agencies;
        country = databaseManager.getCountryByCountryId(loginDetail.data.company.country_id);

        // This must run before setDropDowns and manageContactTypeViews, so that an edited
        // contact's signature flag and contact type are in place when those views are drawn.
        getDataFromIntent();
        toolbar.setTitle(getString(isEdit ? R.string.title_edit_contact : R.string.title_add_contact));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setDropDowns();
        manageContactTypeViews();
        // The types arrive asynchronously; until the answer comes back, customerAgentTypeList is
        // empty and the types dialog receives an empty list.
        doRequestForCustomerAgentTypes();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("InspectionId")) {
            inspectionId = bundle.getLong("InspectionId");
        }
        // getBoolean returns false when the key is missing, so a launch without "isEdit" opens the
        // add form.
        isEdit = bundle.getBoolean("isEdit");
        if (isEdit && bundle.containsKey("contact")) {
            contactListViewModel = (ContactListViewModel) bundle.getSerializable("contact");
            setContactData();
        }
        if (bundle.getBoolean("isFormChooseContactFromDevice")) {
            String name = bundle.getString("name");
            if (name != null && !name.trim().isEmpty()) {
                // "Ann Lee" fills first name "Ann" and last name "Lee".
                String[] parts = name.trim().split("\\s+", 2);
                // With at most two parts, a name such as "Mary Ann Lee" gives "Mary" as the first
                // name and "Ann Lee" as the last name; a single word leaves the last name empty.
                etFirstName.setText(parts[0]);
                if (parts.length > 1) etLastName.setText(parts[1]);
            }
            String phone = bundle.getString("phone_number");
            if (phone != null && !phone.trim().isEmpty()) {
                // Every character other than a digit is removed, so "+1 (202) 555-0100" becomes
                // "12025550100".
                etMobile.setText(phone.replaceAll("[^0-9]", ""));
            }
            String email = bundle.getString("email_id");
            if (email != null && !email.trim().isEmpty()) {
                etEmail.setText(email);
            }
        }
    }

    /**
     * Fills the form from the contact being edited. Its type cannot be changed.
     */
    private void setContactData() {
        if (contactListViewModel == null || contactListViewModel.getContact() == null) {
            return;
        }
        // Any contact type other than isAgentContact is treated as a client.
        chooseContactType = contactListViewModel.getContactType() == EnumConstant.ContactTypeEnum.isAgentContact
                ? EnumConstant.chooseContactEnum.agent : EnumConstant.chooseContactEnum.client;
        etContactType.setEnabled(false);
        Contact contact = contactListViewModel.getContact();
        etFirstName.setText(contact.getFirst_name());
        etLastName.setText(contact.getLast_name());
        etEmail.setText(contact.getEmail_address());
        etSecondaryEmail.setText(contact.getSecondary_email_address());
        etPhone.setText(contact.getPhone_number());
        etMobile.setText(contact.getMobile_number());
        etFax.setText(contact.getFax_number());
        etAddress.setText(contact.getAddress());
        etZip.setText(contact.getZip_code());
        profileLogo = contact.getProfile_logo();
        loadProfileImage(profileLogo);

        selectedStateId = contact.getState_id();
        for (State state : stateList) {
            // The loop runs through every state without stopping, so if more than one state
            // matches, the last match sets the text.
            if (selectedStateId != null && state.getState_id() == selectedStateId) {
                etState.setText(state.getState_name());
            }
        }
        // Out-of-range or null values leave birthMonth at 0; a stored 3 becomes birthMonth 3 and
        // shows monthList.get(2), which is March.
        if (contact.getBirthmonth() != null && contact.getBirthmonth() >= 1 && contact.getBirthmonth() <= 12) {
            birthMonth = contact.getBirthmonth();
            etBirthMonth.setText(monthList.get(birthMonth - 1));
        }
        if (contact.getBirthdate() != null && contact.getBirthdate() >= 1 && contact.getBirthdate() <= 31) {
            birthDate = contact.getBirthdate();
            etBirthDate.setText(String.valueOf(birthDate));
        }
        notificationPreference = contact.getNotification_preference();
        for (EnumConstant.NotificationPreferenceEnum preference : notificationPreferenceList) {
            if (notificationPreference != null && preference.getId() == notificationPreference) {
                etNotificationPreference.setText(preference.toString());
            }
        }
        // A parent id of 0 or null means there is no agency, so selectedAgencyId stays null.
        if (contact.getParent_id() != null && contact.getParent_id() != 0) {
            selectedAgencyId = contact.getParent_id();
            for (Agencies agency : agencyList) {
                if (agency.getContact_id() != null && agency.getContact_id().equals(selectedAgencyId)) {
                    etAgencyType.setText(getAgencyName(agency));
                }
            }
        }
        Customer customer = contactListViewModel.getCustomer();
        if (customer != null && customer.getIs_signature_required() != null) {
            isSignatureRequired = customer.getIs_signature_required();
        }
    }

    private void setDropDowns() {
        // The field shows the current flag before any choice is made, so an edited client whose
        // customer has the flag at 0 shows No.
        etAllowSignature.setText(getString(isSignatureRequired == 1 ? R.string.text_yes : R.string.text_no));
        List<String> yesNo = Arrays.asList(getString(R.string.text_yes), getString(R.string.text_no));
        // Position 0 is Yes and maps to 1, and position 1 is No and maps to 0, matching the order
        // of the yesNo list.
        new DropdownListUtil(this, etAllowSignature, yesNo, position -> {
            isSignatureRequired = position == 0 ? 1 : 0;
            etAllowSignature.setText(yesNo.get(position));
        }).showDropDown(false);

        List<String> agencyNames = new ArrayList<>();
        for (Agencies agency : agencyList) {
            agencyNames.add(getAgencyName(agency));
        }
        // agencyNames is built in the same order as agencyList, so a list position picks the
        // matching agency's contact id.
        new DropdownListUtil(this, etAgencyType, agencyNames, position -> {
            selectedAgencyId = agencyList.get(position).getContact_id();
            etAgencyType.setText(agencyNames.get(position));
        }).showDropDown(false);

        // Here the state and month lists are attached with false; the editor actions on the
        // address and zip fields call the same builders with true.
        getStateDropDown(false);
        getBirthMonthDropDown(false);

        List<String> preferenceNames = new ArrayList<>();
        for (EnumConstant.NotificationPreferenceEnum preference : notificationPreferenceList) {
            preferenceNames.add(preference.toString());
        }
        new DropdownListUtil(this, etNotificationPreference, preferenceNames, position -> {
            // The id is read from the enum at the chosen position, because preferenceNames uses
            // the same order as notificationPreferenceList.
            notificationPreference = notificationPreferenceList.get(position).getId();
            etNotificationPreference.setText(preferenceNames.get(position));
        }).showDropDown(false);
    }

    private String getAgencyName(Agencies agency) {
        return dataTypeUtil.concatName(agency.getFirst_name(), agency.getLast_name());
    }

    private void getStateDropDown(boolean isShowNow) {
        List<String> stateNames = new ArrayList<>();
        for (State state : stateList) {
            stateNames.add(state.getState_name());
        }
        new DropdownListUtil(this, etState, stateNames, position -> {
            // The state id is stored for saving, and only the name is shown in the field.
            selectedStateId = stateList.get(position).getState_id();
            etState.setText(stateNames.get(position));
        }).showDropDown(isShowNow);
    }

    private void getBirthMonthDropDown(boolean isShowNow) {
        new DropdownListUtil(this, etBirthMonth, monthList, position -> {
            // List positions start at 0 and months start at 1, so position 0 stores January as 1.
            birthMonth = position + 1;
            etBirthMonth.setText(monthList.get(position));
        }).showDropDown(isShowNow);
    }

    /**
     * Client or agent; the signature choice shows for clients and the agency for agents.
     */
    @OnClick(R.id.et_contact_type)
    void manageContactLayout() {
        if (isEdit) {
            return;
        }
        List<String> types = Arrays.asList(getString(R.string.text_client), getString(R.string.text_agent));
        new DropdownListUtil(this, etContactType, types, position -> {
            EnumConstant.chooseContactEnum type = position == 0 ? EnumConstant.chooseContactEnum.client : EnumConstant.chooseContactEnum.agent;
            // Picking the same type again keeps the existing selections; switching types clears
            // every type flag and the shown text.
            if (type != chooseContactType) {
                // The customer/agent types differ between clients and agents.
                for (CustomerAgentTypeModel.Data data : customerAgentTypeList) {
                    data.isChecked = false;
                }
                etCustomerAgentType.setText("");
            }
            chooseContactType = type;
            // The views are refreshed on every pick, so the signature and agency sections follow
            // the new type.
            manageContactTypeViews();
        }).showDropDown(true);
    }

    private void manageContactTypeViews() {
        // With no type chosen, the whole contact section is hidden and the type field is cleared.
        if (chooseContactType == null) {
            etContactType.setText("");
            llContact.setVisibility(View.GONE);
            return;
        }
        boolean isAgent = chooseContactType == EnumConstant.chooseContactEnum.agent;
        etContactType.setText(getString(isAgent ? R.string.text_agent : R.string.text_client));
        llContact.setVisibility(View.VISIBLE);
        // Clients see the signature choice and agents see the agency choice; only one of the two
        // is visible at a time.
        flSignature.setVisibility(isAgent ? View.GONE : View.VISIBLE);
        flAgency.setVisibility(isAgent ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_profile, R.id.iv_change_profile})
    void changeProfileImage() {
        MediaOptions options = new MediaOptions.Builder().selectPhoto().setHeaderTitle("Select Photo").build();
        MediaPickerActivity.open(this, REQUEST_PROFILE_IMAGE, options);
    }

    @OnClick(R.id.et_customer_agent_type)
    void onCustomerAgentTypeClick() {
        // The types dialog is only useful once the list can be filtered by contact type, so the
        // user is asked to choose a type first.
        if (chooseContactType == null) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_contact_type));
            return;
        }
        Intent intent = new Intent(this, CustomerAgentTypeDialogActivity.class);
        // The list handed to the dialog holds only the current contact type's entries, with their
        // present isChecked flags.
        intent.putExtra("customerAgentTypeList", (Serializable) getTypesOfContactType());
        activityResultLauncherForCustomerAgentType.launch(intent);
    }

    @OnEditorAction(R.id.et_address)
    boolean manageStateDialog(int actionId) {
        // Only the Next action is consumed; returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            getStateDropDown(true);
            return true;
        }
        return false;
    }

    @OnEditorAction(R.id.et_zip)
    boolean manageBirthMonthDialog(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            getBirthMonthDropDown(true);
            return true;
        }
        return false;
    }

    @OnTextChanged(value = R.id.et_zip, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void manageZipTextChanged(Editable editable) {
        // Clears the zip error that isValid sets, as soon as the user edits the field.
        tilZip.setError(null);
    }

    @OnClick(R.id.et_birth_date)
    void selectBirthDate() {
        new DropdownListUtil(this, etBirthDate, dayList, position -> {
            // Day positions start at 0, so position 0 stores day 1; all 31 days are offered
            // whatever month is chosen.
            birthDate = position + 1;
            etBirthDate.setText(dayList.get(position));
        }).showDropDown(true);
    }

    /**
     * The company's customer/agent types of the chosen contact type, with their isChecked flags.
     */
    private ArrayList<CustomerAgentTypeModel.Data> getTypesOfContactType() {
        ArrayList<CustomerAgentTypeModel.Data> types = new ArrayList<>();
        for (CustomerAgentTypeModel.Data data : customerAgentTypeList) {
            // A type matches when its contact_type_id equals the chosen enum's id; with no type
            // chosen, the result is empty.
            if (chooseContactType != null && data.contact_type_id == chooseContactType.getId()) {
                types.add(data);
            }
        }
        return types;
    }

    private void doRequestForCustomerAgentTypes() {
        String url = getString(R.string.customer_agent_types, loginDetail.data.company.company_id);
        new GetRequest(this, loginDetail.token, url, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a success code in "res" replaces the list; any other answer leaves the
                    // empty list in place.
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(object.get("res")))) {
                        List<CustomerAgentTypeModel.Data> types = new Gson().fromJson(String.valueOf(object.get("data")),
                                new TypeToken<List<CustomerAgentTypeModel.Data>>() {
                                }.getType());
                        if (types != null) {
                            // The server list replaces the current one, so every isChecked flag
                            // starts from the values in the parsed data.
                            customerAgentTypeList = types;
                            // For an edited contact, its stored type ids are then marked as
                            // checked, and the joined names are shown in the field.
                            setSelectedTypesFromContact();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    private void setSelectedTypesFromContact() {
        if (contactListViewModel != null && contactListViewModel.getInspectionContactCustomerAgentTypesList() != null) {
            for (Inspection_Contact_Customer_Agent_Types type : contactListViewModel.getInspectionContactCustomerAgentTypesList()) {
                for (CustomerAgentTypeModel.Data data : customerAgentTypeList) {
                    // Each stored type is matched against every loaded type by
                    // customer_agent_type_id, so several stored rows can mark the same entry.
                    if (type.getCustomer_agent_type_id() != null && type.getCustomer_agent_type_id() == data.customer_agent_type_id) {
                        data.isChecked = true;
                    }
                }
            }
        }
        showSelectedTypes();
    }

    private void showSelectedTypes() {
        StringBuilder names = new StringBuilder();
        for (CustomerAgentTypeModel.Data data : getTypesOfContactType()) {
            if (data.isChecked) {
                // Names are joined with ", ", so checked types named A and B show as "A, B".
                if (names.length() > 0) names.append(", ");
                names.append(data.customer_agent_type_name);
            }
        }
        etCustomerAgentType.setText(names.toString());
    }

    private void manageCustomerAgentTypeResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            // The dialog's list is read from the "selectedCustomerAgentTypeList" extra; a
            // cancelled dialog or a missing extra leaves the flags as they were.
            List<CustomerAgentTypeModel.Data> selected = (List<CustomerAgentTypeModel.Data>) result.getData().getExtras().getSerializable("selectedCustomerAgentTypeList");
            if (selected != null) {
                // The dialog returns copies, so the flags are copied back by type id.
                for (CustomerAgentTypeModel.Data data : customerAgentTypeList) {
                    for (CustomerAgentTypeModel.Data item : selected) {
                        if (item.customer_agent_type_id == data.customer_agent_type_id) {
                            // The returned flag is copied whether it is true or false, so a type
                            // unchecked in the dialog is cleared here too.
                            data.isChecked = item.isChecked;
                        }
                    }
                }
            }
            showSelectedTypes();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PROFILE_IMAGE && resultCode == RESULT_OK) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {
                // Only the first picked item is uploaded; the picked path is resolved through
                // getPathOrigin.
                uploadProfileImage(new File(mediaItems.get(0).getPathOrigin(this)));
            }
        }
    }

    private void uploadProfileImage(File file) {
        // The file is uploaded under "Contacts"; the contact keeps its old picture unless the
        // upload calls success.
        new FileUpload(this, file, "Contacts", true, true, false, new FileUpload.FileUploadInterface() {
            @Override
            public void success(String url) {
                // The uploaded URL is kept for saving and shown at once; nothing is sent to the
                // contact record until Save.
                profileLogo = url;
                loadProfileImage(url);
            }

            @Override
            public void error(String error) {
                Logger.e("Error=>" + error);
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    private void loadProfileImage(String url) {
        GlideApp.with(this)
                .asBitmap()
                .placeholder(R.drawable.place_holder)
                .load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProfile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        // This screen shares the profile menu, so it hides the edit item and shows the save item.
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
                // A failed validation leaves the form open and sends no request.
                if (isValid()) {
                    doRequestForAddUpdateContact();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isValid() {
        // Checks run in order and stop at the first failure, so only one message shows at a time;
        // the ValidationUtil helpers here return true for the failing case.
        if (chooseContactType == null) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_contact_type));
            ValidationUtil.requestFocus(this, etContactType);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etFirstName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_first_name));
            ValidationUtil.requestFocus(this, etFirstName);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etLastName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_last_name));
            ValidationUtil.requestFocus(this, etLastName);
            return false;
        } else if (!ValidationUtil.validateEmptyEditText(etEmail) && ValidationUtil.validateEmail(etEmail)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_proper_email));
            ValidationUtil.requestFocus(this, etEmail);
            return false;
        } else if (!ValidationUtil.validateEmptyEditText(etSecondaryEmail) && ValidationUtil.validateEmail(etSecondaryEmail)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_proper_email));
            ValidationUtil.requestFocus(this, etSecondaryEmail);
            return false;
        } else if (!ValidationUtil.validateEmptyEditText(etZip) && ValidationUtil.validateZip(country, etZip)) {
            tilZip.setError(getString(R.string.err_msg_enter_valid_zip));
            ValidationUtil.requestFocus(this, etZip);
            return false;
        }
        return true;
    }

    private Contact prepareContact() {
        // In edit mode the existing Contact object is changed in place, which keeps its identity
        // fields for the update.
        Contact contact = contactListViewModel != null && contactListViewModel.getContact() != null ? contactListViewModel.getContact() : new Contact();
        // This is reached only after isValid, so chooseContactType is not null here.
        contact.setContact_type_id((long) chooseContactType.getId());
        contact.setCompany_id(loginDetail.data.company.company_id);
        // Every saved contact is marked active with 1.
        contact.setIs_active(1);
        contact.setFirst_name(etFirstName.getText().toString().trim());
        contact.setLast_name(etLastName.getText().toString().trim());
        contact.setEmail_address(etEmail.getText().toString().trim());
        contact.setSecondary_email_address(etSecondaryEmail.getText().toString().trim());
        contact.setPhone_number(etPhone.getText().toString().trim());
        contact.setMobile_number(etMobile.getText().toString().trim());
        contact.setFax_number(etFax.getText().toString().trim());
        contact.setAddress(etAddress.getText().toString().trim());
        contact.setState_id(selectedStateId);
        contact.setZip_code(etZip.getText().toString().trim());
        contact.setBirthmonth(birthMonth);
        contact.setBirthdate(birthDate);
        contact.setNotification_preference(notificationPreference);
        contact.setProfile_logo(profileLogo);
        // Only agents keep the chosen agency as parent; clients are always saved with a null
        // parent.
        contact.setParent_id(chooseContactType == EnumConstant.chooseContactEnum.agent ? selectedAgencyId : null);
        return contact;
    }

    /**
     * The checked types; a type the contact already had keeps its stored row id.
     */
    private List<Inspection_Contact_Customer_Agent_Types> prepareCustomerAgentTypes() {
        List<Inspection_Contact_Customer_Agent_Types> types = new ArrayList<>();
        for (CustomerAgentTypeModel.Data data : getTypesOfContactType()) {
            if (!data.isChecked) {
                continue;
            }
            Inspection_Contact_Customer_Agent_Types type = new Inspection_Contact_Customer_Agent_Types();
            type.setCustomer_agent_type_id(data.customer_agent_type_id);
            type.setCustomer_agent_type_name(data.customer_agent_type_name);
            type.setContact_type_id(data.contact_type_id);
            // Every row carries this inspection's id, which is 0 when none was passed in.
            type.setInspection_id(inspectionId);
            if (contactListViewModel != null && contactListViewModel.getInspectionContactCustomerAgentTypesList() != null) {
                for (Inspection_Contact_Customer_Agent_Types existing : contactListViewModel.getInspectionContactCustomerAgentTypesList()) {
                    // The stored row id is reused when the contact already has this type; a type
                    // new to the contact gets no row id.
                    if (existing.getCustomer_agent_type_id() != null && existing.getCustomer_agent_type_id() == data.customer_agent_type_id) {
                        type.setInspection_contact_customer_agent_type_id(existing.getInspection_contact_customer_agent_type_id());
                    }
                }
            }
            types.add(type);
        }
        return types;
    }

    private void doRequestForAddUpdateContact() {
        // Flags and related records are fixed before the request, so the callback uses the same
        // values that were sent.
        final boolean isAgent = chooseContactType == EnumConstant.chooseContactEnum.agent;
        final Contact contact = prepareContact();
        // When adding, both the customer and the agent are null; when editing, the ones on the
        // view model go into the body and later into the local save.
        final Customer customer = contactListViewModel != null ? contactListViewModel.getCustomer() : null;
        final Agent agent = contactListViewModel != null ? contactListViewModel.getAgent() : null;

        // The builder receives 2 for an agent and 1 for a client, along with the signature flag
        // and only the checked types of the chosen contact type.
        JSONObject body = HttpRequestHandler.getInstance().getCreateAgentOrClientJson(loginDetail.data.company.company_id,
                isAgent ? 2 : 1, contact, customer, agent, isAgent, isSignatureRequired, prepareCustomerAgentTypes());
        // Agents and clients are posted to different URLs, and the inspection id is formatted into
        // each.
        String url = getString(isAgent ? R.string.save_inspection_agent_url : R.string.save_inspection_client_url, inspectionId);

        new PostRequestWithHeader(this, loginDetail.token, body, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        // The "data" part of the answer is stored locally together with the
                        // contact that was sent and the edit flag.
                        databaseManager.AddUpdateContact(String.valueOf(jsonObject.get("data")), isAgent, agent, customer, isEdit, contact, inspectionId, null);
                        // The types land through the async session; the caller reloads its list from the database.
                        DatabaseManager.getInstance(AddContactActivity.this).asyncSession.waitForCompletion();
                        dataTypeUtil.showToast(AddContactActivity.this, String.valueOf(jsonObject.get("msg")));
                        dataTypeUtil.setIntentForResult(AddContactActivity.this);
                    } else {
                        // When "res" is not a success, the server's "msg" is shown and the form
                        // stays open so the user can try again.
                        dataTypeUtil.showToast(AddContactActivity.this, String.valueOf(jsonObject.get("msg")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                // An HTTP failure only shows the error message; nothing is stored locally and the
                // form stays open.
                dataTypeUtil.showToast(AddContactActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher registered for the customer/agent types dialog.
        activityResultLauncherForCustomerAgentType.unregister();
    }
}

/*
 * Collects a note's inspection, recipients, priority, title and description and posts it to the
 * server. init loads the inspections and, for owners and company admins only, the company's
 * employees. Picking an inspection through InspectionPropertyFilterDialogActivity clears earlier
 * recipients and fetches that inspection's inspectors, clients and agents.
 * NotesAgentClientInspectorDialogActivity receives all four people lists with the current ids and
 * returns four id lists, which showSelectedRecipients turns into names. Save validates, builds the
 * body from the people whose ids are chosen and, when the server reports success, hands the result
 * to DataTypeUtil.setIntentForResult.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.app.Activity;
import android.content.Intent;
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
import com.developer.homeinspecttech.model.eventbus.InspectionPropertyFilterEvent;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.model.note.NotesAgentClientInspectorModel;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a new note: an optional inspection, its recipients (the inspection's inspectors, clients
 * and agents, and for owners and admins any employee), a priority, a title and a description. On
 * success RESULT_OK is returned so the notes list reloads.
 */
public class AddNoteActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_inspection)
    AppCompatEditText etInspection;
    @BindView(R.id.til_inspection)
    TextInputLayout tilInspection;
    @BindView(R.id.et_inspector_agent_client)
    AppCompatEditText etInspectorAgentClient;
    @BindView(R.id.til_inspector_agent_client)
    TextInputLayout tilInspectorAgentClient;
    @BindView(R.id.et_title)
    AppCompatEditText etTitle;
    @BindView(R.id.et_description)
    AppCompatEditText etDescription;

    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;

    /**
     * Null until the inspections request succeeds; the filter dialog receives whatever is here
     * when it opens, possibly null.
     */
    private List<NotePropertyModel.Data> inspectionList;
    /**
     * Null while no inspection is chosen; the note is then sent with inspection id 0.
     */
    private NotePropertyModel.Data selectedInspection;
    /**
     * Changed only by tapping one of the priority radio buttons.
     */
    private int priorityId = EnumConstant.PriorityEnum.medium.getId();

    /**
     * Final lists are cleared and refilled for each chosen inspection; employeeList is replaced as
     * a whole by the employee request.
     */
    private final ArrayList<EmployeeModel> inspectorList = new ArrayList<>();
    /**
     * Stays empty unless the user is an owner or company admin and the request succeeds.
     */
    private ArrayList<EmployeeModel> employeeList = new ArrayList<>();
    private final ArrayList<ContactModel> customerList = new ArrayList<>();
    private final ArrayList<ContactModel> agentList = new ArrayList<>();

    /**
     * Each id list is matched against its own people list; the recipients dialog replaces all four
     * on RESULT_OK.
     */
    private List<Long> selectedCustomerContactIds = new ArrayList<>();
    private List<Long> selectedAgentContactIds = new ArrayList<>();
    private List<Long> selectedInspectorEmployeeIds = new ArrayList<>();
    private List<Long> selectedEmployeeEmployeeIds = new ArrayList<>();

    /**
     * The launchers are registered as field initializers, before the activity starts, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForInspection =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageInspectionResult);

    private final ActivityResultLauncher<Intent> activityResultLauncherForRecipients =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageRecipientsResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_add_note));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        // The stored login detail and its data, role, company and employee parts are used below
        // without null checks.
        loginDetail = SharedPreference.getInstance().getUserDetails();
        doRequestForInspections();
        long roleId = loginDetail.data.role.role_id;
        // Only these two roles can also address the company's employees.
        if (roleId == EnumConstant.userRole.Owner.getId() || roleId == EnumConstant.userRole.CompanyAdmin.getId()) {
            doRequestForEmployees();
        }
    }

    private void doRequestForInspections() {
        String url = getString(R.string.get_note_inspections, loginDetail.data.company.company_id, loginDetail.data.employee.employee_id);
        new GetRequest(this, loginDetail.token, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                NotePropertyModel model = new Gson().fromJson(response, NotePropertyModel.class);
                if (model != null && dataTypeUtil.isResponseSuccess(model.res)) {
                    // A non-success response leaves inspectionList unchanged.
                    inspectionList = model.data;
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(AddNoteActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    private void doRequestForEmployees() {
        String url = getString(R.string.get_inspectors, loginDetail.data.company.company_id);
        new GetRequest(this, loginDetail.token, url, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // get throws JSONException when "res" or "data" is missing; it is caught below
                    // and employeeList keeps its value.
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        List<EmployeeModel> employees = new Gson().fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<EmployeeModel>>() {
                        }.getType());
                        // Copied into an ArrayList because the recipients dialog receives it as a
                        // Serializable extra.
                        employeeList = employees != null ? new ArrayList<>(employees) : new ArrayList<>();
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

    /**
     * The chosen inspection's inspectors, clients and agents, the people a note about it can go to.
     */
    private void doRequestForRecipients(long inspectionId) {
        // Results are appended, not replaced; manageInspectionResult clears the lists before
        // calling this. If the recipients dialog opens before the response arrives, it gets empty
        // lists.
        String url = getString(R.string.get_note_recipients, inspectionId);
        new GetRequest(this, loginDetail.token, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                NotesAgentClientInspectorModel model = new Gson().fromJson(response, NotesAgentClientInspectorModel.class);
                if (model != null && dataTypeUtil.isResponseSuccess(model.res) && model.data != null) {
                    // Every data entry adds its people, so a person listed in two entries appears
                    // twice; entries with a null employee or contact are skipped.
                    for (NotesAgentClientInspectorModel.Data data : model.data) {
                        if (data.inspection_inspectors != null) {
                            for (NotesAgentClientInspectorModel.Data.InspectionInspectors inspector : data.inspection_inspectors) {
                                if (inspector.employee != null) inspectorList.add(inspector.employee);
                            }
                        }
                        if (data.customer != null) {
                            for (CustomerModel customer : data.customer) {
                                if (customer.contact != null) customerList.add(customer.contact);
                            }
                        }
                        if (data.agent != null) {
                            for (AgentModel agent : data.agent) {
                                if (agent.contact != null) agentList.add(agent.contact);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(AddNoteActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    @OnClick({R.id.et_inspection, R.id.et_inspector_agent_client, R.id.rb_high, R.id.rb_medium, R.id.rb_low})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.et_inspection:
                // Posted sticky before launch so the dialog can pick up the list when it
                // registers.
                EventBus.getDefault().postSticky(new InspectionPropertyFilterEvent(inspectionList));
                activityResultLauncherForInspection.launch(new Intent(this, InspectionPropertyFilterDialogActivity.class));
                break;
            case R.id.et_inspector_agent_client:
                Intent intent = new Intent(this, NotesAgentClientInspectorDialogActivity.class);
                // Extras are marshalled when the activity starts, so the dialog works on copies
                // and cannot change these lists.
                intent.putExtra("inspector", inspectorList);
                intent.putExtra("employee", employeeList);
                intent.putExtra("customers", customerList);
                intent.putExtra("agents", agentList);
                // The casts are needed because the fields are typed as List; the values are
                // ArrayLists or the lists read back from a result bundle.
                intent.putExtra("CustomerContactIds", (Serializable) selectedCustomerContactIds);
                intent.putExtra("AgentContactIds", (Serializable) selectedAgentContactIds);
                intent.putExtra("InspectorsEmployeeIds", (Serializable) selectedInspectorEmployeeIds);
                intent.putExtra("EmployeesEmployeeIds", (Serializable) selectedEmployeeEmployeeIds);
                activityResultLauncherForRecipients.launch(intent);
                break;
            case R.id.rb_high:
                priorityId = EnumConstant.PriorityEnum.high.getId();
                break;
            case R.id.rb_medium:
                priorityId = EnumConstant.PriorityEnum.medium.getId();
                break;
            case R.id.rb_low:
                priorityId = EnumConstant.PriorityEnum.low.getId();
                break;
        }
    }

    private void manageInspectionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            NotePropertyModel.Data inspection = (NotePropertyModel.Data) result.getData().getExtras().getSerializable("Inspection");
            // Choosing the same inspection again changes nothing: picking 12 and then 12 keeps the
            // recipients, while picking 15 clears them and fetches new ones.
            if (inspection != null && (selectedInspection == null || selectedInspection.inspection_id != inspection.inspection_id)) {
                selectedInspection = inspection;
                etInspection.setText(inspection.inspection_no);
                // Recipients belong to the inspection, so a new inspection starts a new choice.
                inspectorList.clear();
                customerList.clear();
                agentList.clear();
                selectedCustomerContactIds = new ArrayList<>();
                selectedAgentContactIds = new ArrayList<>();
                // Company employee choices are kept, since employeeList does not depend on the
                // inspection.
                selectedInspectorEmployeeIds = new ArrayList<>();
                // Redraws the field, which now lists only the still-chosen company employees.
                showSelectedRecipients();
                doRequestForRecipients(inspection.inspection_id);
            }
        }
    }

    private void manageRecipientsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getExtras() != null) {
            Bundle bundle = result.getData().getExtras();
            selectedCustomerContactIds = getIds(bundle, "CustomerContactIds");
            selectedAgentContactIds = getIds(bundle, "AgentContactIds");
            selectedInspectorEmployeeIds = getIds(bundle, "InspectorsEmployeeIds");
            selectedEmployeeEmployeeIds = getIds(bundle, "EmployeesEmployeeIds");
            showSelectedRecipients();
        }
    }

    private List<Long> getIds(Bundle bundle, String key) {
        // The unchecked cast does not check element types; a missing key gives an empty list.
        List<Long> ids = (List<Long>) bundle.getSerializable(key);
        return ids != null ? ids : new ArrayList<>();
    }

    /**
     * Shows the chosen people as comma-separated names.
     */
    private void showSelectedRecipients() {
        // Names appear in order: inspectors, company employees, clients, agents.
        StringBuilder names = new StringBuilder();
        for (EmployeeModel employee : getSelectedEmployees(inspectorList, selectedInspectorEmployeeIds)) {
            appendName(names, dataTypeUtil.concatName(employee.first_name, employee.last_name));
        }
        for (EmployeeModel employee : getSelectedEmployees(employeeList, selectedEmployeeEmployeeIds)) {
            appendName(names, dataTypeUtil.concatName(employee.first_name, employee.last_name));
        }
        for (ContactModel contact : getSelectedContacts(customerList, selectedCustomerContactIds)) {
            appendName(names, dataTypeUtil.concatName(contact.first_name, contact.last_name));
        }
        for (ContactModel contact : getSelectedContacts(agentList, selectedAgentContactIds)) {
            appendName(names, dataTypeUtil.concatName(contact.first_name, contact.last_name));
        }
        etInspectorAgentClient.setText(names.toString());
    }

    private void appendName(StringBuilder names, String name) {
        // The separator goes only between names, so two people give "first, second" with nothing
        // trailing.
        if (names.length() > 0) names.append(", ");
        names.append(name);
    }

    /**
     * Output follows the order of the people list, and ids with no matching person are ignored.
     */
    private List<EmployeeModel> getSelectedEmployees(List<EmployeeModel> employees, List<Long> ids) {
        List<EmployeeModel> selected = new ArrayList<>();
        for (EmployeeModel employee : employees) {
            if (ids.contains(employee.employee_id)) selected.add(employee);
        }
        return selected;
    }

    private List<ContactModel> getSelectedContacts(List<ContactModel> contacts, List<Long> ids) {
        List<ContactModel> selected = new ArrayList<>();
        for (ContactModel contact : contacts) {
            if (ids.contains(contact.contact_id)) selected.add(contact);
        }
        return selected;
    }

    private boolean isValid() {
        // Checks run in order: at least one recipient, then title, then description; only the
        // first failure is shown and focused.
        if (selectedCustomerContactIds.isEmpty() && selectedAgentContactIds.isEmpty()
                && selectedInspectorEmployeeIds.isEmpty() && selectedEmployeeEmployeeIds.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_recipient));
            ValidationUtil.requestFocus(this, etInspectorAgentClient);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etTitle)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_title));
            ValidationUtil.requestFocus(this, etTitle);
            return false;
        } else if (ValidationUtil.validateEmptyEditText(etDescription)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_description));
            ValidationUtil.requestFocus(this, etDescription);
            return false;
        }
        return true;
    }

    private void doRequestForAddNote() {
        // The body lists the chosen people objects rather than bare ids, and uses inspection id 0
        // when none is chosen.
        JSONObject body = HttpRequestHandler.getInstance().getAddNoteJSON(etTitle.getText().toString().trim(),
                etDescription.getText().toString().trim(), priorityId,
                selectedInspection != null ? selectedInspection.inspection_id : 0, loginDetail,
                getSelectedContacts(customerList, selectedCustomerContactIds), getSelectedContacts(agentList, selectedAgentContactIds),
                getSelectedEmployees(inspectorList, selectedInspectorEmployeeIds), getSelectedEmployees(employeeList, selectedEmployeeEmployeeIds));
        String url = getString(R.string.add_note, loginDetail.data.company.company_id);
        new PostRequestWithHeader(this, loginDetail.token, body, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's message is shown whether or not the response reports success.
                    dataTypeUtil.showToast(AddNoteActivity.this, String.valueOf(jsonObject.get("msg")));
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        dataTypeUtil.setIntentForResult(AddNoteActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
                dataTypeUtil.showToast(AddNoteActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_menu, menu);
        // The profile menu is reused with only its save item visible.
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
                // Nothing is sent unless validation passes; the failing field already shows its
                // error.
                if (isValid()) {
                    doRequestForAddNote();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the launchers' callbacks so no result reaches a destroyed activity.
        activityResultLauncherForInspection.unregister();
        activityResultLauncherForRecipients.unregister();
    }
}

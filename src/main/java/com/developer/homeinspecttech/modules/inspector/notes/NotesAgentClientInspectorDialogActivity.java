/*
 * Shows a dialog-styled screen where the user ticks inspectors, employees, customer contacts and
 * agent contacts, then hands the chosen ids back to the caller. onCreate binds the views, init
 * sizes the window and reads the user's role, getDataFromIntent pulls the candidate lists and any
 * earlier selections from the extras, and handleEmptyList decides which sections show and fills
 * each visible one. Each section's checkbox listener adds or removes ids in its own selected-id
 * list. OK returns all four lists under the same keys they arrived with, while close goes back
 * without setting a result here.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotesAgentClientInspectorDialogActivity extends AppCompatActivity {

    @BindView(R.id.rv_inspector)
    RecyclerView rvInspector;
    @BindView(R.id.rv_employee)
    RecyclerView rvEmployee;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.rv_agent)
    RecyclerView rvAgent;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.ll_inspector)
    LinearLayout llInspector;
    @BindView(R.id.ll_employee)
    LinearLayout llEmployee;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Candidate lists stay null when their extra is missing; handleEmptyList treats null like
     * empty and hides that section.
     */
    private List<EmployeeModel> inspectorList, employeeList;

    private List<ContactModel> customerContactList, agentContactList;

    private NotesEmployeeAdapter inspectorAdapter, employeeAdapter;
    private NotesAgentClientContactAdapter customerAdapter, agentAdapter;

    /**
     * Default to empty so OK always has a list to return for a section the caller never sent; the
     * set*Adapter methods also replace a null or empty list with a fresh one before wiring
     * listeners.
     */
    private List<Long> isSelectedCustomerContactIdList = new ArrayList<>();
    private List<Long> isSelectedAgentContactIdList = new ArrayList<>();
    private List<Long> isSelectedInspectorsEmployeeIdList = new ArrayList<>();
    private List<Long> isSelectedEmployeesEmployeeIdList = new ArrayList<>();

    /**
     * Role of the logged-in user; it hides the inspector section for inspectors and shows the
     * employee section only for owners and company admins.
     */
    long role_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_agent_client_dialog_inspector);

        ButterKnife.bind(this);

        init();
    }

    private void init() {

        // Portrait is forced only when the app targets O or lower; higher targets keep whatever
        // orientation the manifest gives.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) { // Android O
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Full width with wrap-content height, so the activity sizes like a dialog instead of
            // filling the screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        tvDialogTitle.setText(R.string.text_select_user);

        // Requires stored user details with a role; the chained read throws if any link is null.
        role_id = SharedPreference.getInstance().getUserDetails().data.role.role_id;

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        // A key that is absent keeps the field's current value, while a key present with a null
        // value sets the field to null; the casts are unchecked, so a wrong element type only
        // fails later when an element is read.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("inspector")) {
                inspectorList = (List<EmployeeModel>) bundle.get("inspector");
            }
            if (bundle.containsKey("employee")) {
                employeeList = (List<EmployeeModel>) bundle.get("employee");
            }
            if (bundle.containsKey("customers")) {
                customerContactList = (List<ContactModel>) bundle.get("customers");
            }
            if (bundle.containsKey("agents")) {
                agentContactList = (List<ContactModel>) bundle.get("agents");
            }
            if (bundle.containsKey("CustomerContactIds")) {
                isSelectedCustomerContactIdList = (List<Long>) bundle.get("CustomerContactIds");
            }
            if (bundle.containsKey("AgentContactIds")) {
                isSelectedAgentContactIdList = (List<Long>) bundle.get("AgentContactIds");
            }
            if (bundle.containsKey("InspectorsEmployeeIds")) {
                isSelectedInspectorsEmployeeIdList = (List<Long>) bundle.get("InspectorsEmployeeIds");
            }
            if (bundle.containsKey("EmployeesEmployeeIds")) {
                isSelectedEmployeesEmployeeIdList = (List<Long>) bundle.get("EmployeesEmployeeIds");
            }
        }

        // Runs even when there are no extras, which leads to the no-data message.
        handleEmptyList();
    }

    private void handleEmptyList() {

        // The message shows only when no section below would be visible, so this test must stay in
        // step with the four per-section checks. Example: an Inspector with three inspectors and
        // no employees or contacts gets the message, because the inspector list does not count for
        // that role.
        if ((role_id == EnumConstant.userRole.Inspector.getId() || inspectorList == null || inspectorList.isEmpty()) &&
                ((role_id != EnumConstant.userRole.Owner.getId() && role_id != EnumConstant.userRole.CompanyAdmin.getId())
                        || employeeList == null || employeeList.isEmpty())
                && (customerContactList == null || customerContactList.isEmpty()) && (agentContactList == null || agentContactList.isEmpty())) {
            tvMsgNoData.setVisibility(View.VISIBLE);

            llEmployee.setVisibility(View.GONE);
            llInspector.setVisibility(View.GONE);
            llCustomer.setVisibility(View.GONE);
            llAgent.setVisibility(View.GONE);

        } else {

            tvMsgNoData.setVisibility(View.GONE);

            if (role_id == EnumConstant.userRole.Inspector.getId() || inspectorList == null || inspectorList.isEmpty()) {
                llInspector.setVisibility(View.GONE);
            } else {
                llInspector.setVisibility(View.VISIBLE);
                setInspectorAdapter();
            }

            // Employees are offered only to owners and company admins with a non-empty list; every
            // other role has this section hidden.
            if ((role_id == EnumConstant.userRole.Owner.getId() || role_id == EnumConstant.userRole.CompanyAdmin.getId()) && (employeeList != null && !employeeList.isEmpty())) {
                llEmployee.setVisibility(View.VISIBLE);
                setEmployeeAdapter();
            } else {
                llEmployee.setVisibility(View.GONE);
            }

            if (customerContactList == null || customerContactList.isEmpty()) {
                llCustomer.setVisibility(View.GONE);
            } else {
                llCustomer.setVisibility(View.VISIBLE);
                setCustomerAdapter();
            }

            if (agentContactList == null || agentContactList.isEmpty()) {
                llAgent.setVisibility(View.GONE);
            } else {
                llAgent.setVisibility(View.VISIBLE);
                setAgentAdapter();
            }

        }
    }

    private void setInspectorAdapter() {
        // Ensures the listener has a real list to add to even when the caller sent none.
        if (isSelectedInspectorsEmployeeIdList == null || isSelectedInspectorsEmployeeIdList.isEmpty()) {
            isSelectedInspectorsEmployeeIdList = new ArrayList<>();
        }

        // The adapter and its listener are created once and reused on later calls.
        if (inspectorAdapter == null) {
            inspectorAdapter = new NotesEmployeeAdapter();
            initInspectorListener();
        }

        // The RecyclerView is configured only on first attach; later calls just refresh the data.
        if (rvInspector.getAdapter() == null) {
            rvInspector.setHasFixedSize(false);
            rvInspector.setLayoutManager(new LinearLayoutManager(this));
            rvInspector.setAdapter(inspectorAdapter);
            rvInspector.setFocusable(false);
            rvInspector.setNestedScrollingEnabled(false);
        }

        // The adapter gets the same list object the listener edits, so ticks and the shown
        // selection stay shared.
        inspectorAdapter.doRefresh(inspectorList, isSelectedInspectorsEmployeeIdList);
    }

    private void initInspectorListener() {
        // Position indexes inspectorList, so the adapter must show rows in that same order.
        // Long.valueOf boxes the id so remove(Object) runs, not remove(int index); remove drops
        // only the first matching entry.
        inspectorAdapter.setListener((position, isChecked) -> {
            if (isChecked) {
                isSelectedInspectorsEmployeeIdList.add(Long.valueOf(inspectorList.get(position).employee_id));
            } else {
                isSelectedInspectorsEmployeeIdList.remove(Long.valueOf(inspectorList.get(position).employee_id));
            }
        });
    }

    /**
     * Same pattern as the inspector section, driven by employeeList and its own selected-id list.
     */
    private void setEmployeeAdapter() {
        if (isSelectedEmployeesEmployeeIdList == null || isSelectedEmployeesEmployeeIdList.isEmpty()) {
            isSelectedEmployeesEmployeeIdList = new ArrayList<>();
        }

        if (employeeAdapter == null) {
            employeeAdapter = new NotesEmployeeAdapter();
            initEmployeeListener();
        }

        if (rvEmployee.getAdapter() == null) {
            rvEmployee.setHasFixedSize(false);
            rvEmployee.setLayoutManager(new LinearLayoutManager(this));
            rvEmployee.setAdapter(employeeAdapter);
            rvEmployee.setFocusable(false);
            rvEmployee.setNestedScrollingEnabled(false);
        }

        employeeAdapter.doRefresh(employeeList, isSelectedEmployeesEmployeeIdList);
    }

    private void initEmployeeListener() {
        employeeAdapter.setListener((position, isChecked) -> {
            if (isChecked) {
                // Each checkbox change edits the employee selection by employee_id, boxed so
                // remove matches by value.
                isSelectedEmployeesEmployeeIdList.add(Long.valueOf(employeeList.get(position).employee_id));
            } else {
                isSelectedEmployeesEmployeeIdList.remove(Long.valueOf(employeeList.get(position).employee_id));
            }
        });
    }

    /**
     * Same pattern for customer contacts, keyed by contact_id instead of employee_id.
     */
    private void setCustomerAdapter() {
        if (isSelectedCustomerContactIdList == null || isSelectedCustomerContactIdList.isEmpty()) {
            isSelectedCustomerContactIdList = new ArrayList<>();
        }

        if (customerAdapter == null) {
            customerAdapter = new NotesAgentClientContactAdapter();
            initCustomerContactListener();
        }

        if (rvCustomer.getAdapter() == null) {
            rvCustomer.setHasFixedSize(false);
            rvCustomer.setLayoutManager(new LinearLayoutManager(this));
            rvCustomer.setAdapter(customerAdapter);
            rvCustomer.setFocusable(false);
            rvCustomer.setNestedScrollingEnabled(false);
        }

        // Customer rows start ticked from the ids passed in under CustomerContactIds.
        customerAdapter.doRefresh(customerContactList, isSelectedCustomerContactIdList);
    }

    private void initCustomerContactListener() {
        customerAdapter.setListener((position, isChecked) -> {
            if (isChecked) {
                // Boxed contact_id, so remove matches by value rather than by index.
                isSelectedCustomerContactIdList.add(Long.valueOf(customerContactList.get(position).contact_id));
            } else {
                isSelectedCustomerContactIdList.remove(Long.valueOf(customerContactList.get(position).contact_id));
            }
        });
    }

    /**
     * Same pattern for agent contacts, keyed by contact_id.
     */
    private void setAgentAdapter() {
        if (isSelectedAgentContactIdList == null || isSelectedAgentContactIdList.isEmpty()) {
            isSelectedAgentContactIdList = new ArrayList<>();
        }

        if (agentAdapter == null) {
            agentAdapter = new NotesAgentClientContactAdapter();
            initAgentContactListener();
        }

        if (rvAgent.getAdapter() == null) {
            rvAgent.setHasFixedSize(false);
            rvAgent.setLayoutManager(new LinearLayoutManager(this));
            rvAgent.setAdapter(agentAdapter);
            rvAgent.setFocusable(false);
            rvAgent.setNestedScrollingEnabled(false);
        }

        agentAdapter.doRefresh(agentContactList, isSelectedAgentContactIdList);
    }

    private void initAgentContactListener() {
        agentAdapter.setListener((position, isChecked) -> {
            if (isChecked) {
                // Boxed contact_id, so remove matches by value rather than by index.
                isSelectedAgentContactIdList.add(Long.valueOf(agentContactList.get(position).contact_id));
            } else {
                isSelectedAgentContactIdList.remove(Long.valueOf(agentContactList.get(position).contact_id));
            }
        });
    }

    @OnClick({R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Both ids route here through the binding class; any other view id does nothing.
        switch (view.getId()) {
            case R.id.btn_ok:
                Intent resultIntent = new Intent();
                // Keys match the ones read in getDataFromIntent, so the caller can feed the result
                // back in unchanged; the cast needs the list to be Serializable, which the default
                // ArrayList is.
                resultIntent.putExtra("CustomerContactIds", (Serializable) isSelectedCustomerContactIdList);
                resultIntent.putExtra("AgentContactIds", (Serializable) isSelectedAgentContactIdList);
                resultIntent.putExtra("InspectorsEmployeeIds", (Serializable) isSelectedInspectorsEmployeeIdList);
                resultIntent.putExtra("EmployeesEmployeeIds", (Serializable) isSelectedEmployeesEmployeeIdList);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                break;
            case R.id.img_close:
                // Leaves through the normal back path, so none of the ticks made here reach the
                // caller.
                onBackPressed();
                break;
        }
    }

}

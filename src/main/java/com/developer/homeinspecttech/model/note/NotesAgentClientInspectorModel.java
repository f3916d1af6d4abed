/*
 * Decodes the people tied to an inspection for addressing notes: each data entry groups agent and
 * customer lists with inspection_inspectors. Those inspector entries pair an employee id with its
 * full EmployeeModel. Every list stays null when its key is absent, so callers must check before
 * iterating.
 */
package com.developer.homeinspecttech.model.note;

import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotesAgentClientInspectorModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<Data> data;
    public static class Data implements Serializable {
        @SerializedName("agent")
        public List<AgentModel> agent;
        @SerializedName("customer")
        public List<CustomerModel> customer;
        @SerializedName("inspection_inspectors")
        public List<InspectionInspectors> inspection_inspectors;

        /**
         * employee_id and the nested employee come from separate keys; nothing here keeps them in
         * agreement.
         */
        public static class InspectionInspectors implements Serializable {
            @SerializedName("inspection_inspector_id")
            public long inspection_inspector_id;
            @SerializedName("inspection_id")
            public long inspection_id;
            @SerializedName("employee_id")
            public long employee_id;
            @SerializedName("employee")
            public EmployeeModel employee;

        }

    }
}

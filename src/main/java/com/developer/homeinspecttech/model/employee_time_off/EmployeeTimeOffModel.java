/*
 * Maps a paged list of time-off entries, each with the employee id, the nested EmployeeModel,
 * title, description, start and end strings and an update stamp. Gson fills fields by the
 * @SerializedName keys, and absent keys give null objects and strings or 0 for ids.
 */
package com.developer.homeinspecttech.model.employee_time_off;

import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmployeeTimeOffModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("count")
    public int count;

    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {

        @SerializedName("employee_id")
        public long employee_id;

        /**
         * Read from the nested employee object; it can be null while employee_id above is still
         * set, since the two come from separate keys.
         */
        @SerializedName("employee")
        public EmployeeModel employee;

        @SerializedName("company_id")
        public long company_id;

        @SerializedName("employee_leave_id")
        public long employee_leave_id;

        @SerializedName("title")
        public String title;

        @SerializedName("description")
        public String description;

        /**
         * Start and end are kept as the strings sent; no parsing or ordering between them happens
         * here.
         */
        @SerializedName("start")
        public String start;

        @SerializedName("end")
        public String end;

        @SerializedName("last_update_date")
        public String last_update_date;
    }

}

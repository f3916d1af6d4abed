package com.developer.homeinspecttech.model.login;

import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Options_Category;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.menuspermission.MenuPermissionModel;
import com.developer.homeinspecttech.model.menuspermission.MenuPermissionSpecialModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the login and user-details answers. The copy kept in preferences holds res, msg,
 * token, the user, company, role, employee and contact, the permission list and the first-user
 * fields; the master data lists are only read once, when the login is stored in the database.
 */
public class UserLoginDetail implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("token")
    public String token;

    @SerializedName("data")
    public Data data;

    /**
     * The first user logged in on this device; 0 until NavigationActivity stores it.
     */
    @SerializedName("first_user_id")
    public long first_user_id;

    @SerializedName("first_user_role_id")
    public long first_user_role_id;

    @SerializedName("first_user_switch_company_view_permission_allowed")
    public int first_user_switch_company_view_permission_allowed;

    public static class Data implements Serializable {

        @SerializedName("user")
        public UserModel user;

        @SerializedName("company")
        public Company company;

        @SerializedName("role")
        public Role role;

        @SerializedName("employee")
        public EmployeeModel employee;

        @SerializedName("contact")
        public Contact contact;

        @SerializedName("menu_permission")
        public List<MenuPermissionModel> menu_permission;

        /**
         * Filled from the mobile user permission answer, not from the login answer.
         */
        @SerializedName("menu_permission_special_list")
        public List<MenuPermissionSpecialModel> menuPermissionSpecialModelList;

        @SerializedName("state")
        public List<State> state;

        @SerializedName("country")
        public List<Country> country;

        @SerializedName("option_categories")
        public List<Options_Category> option_categories;

        @SerializedName("option")
        public List<Options> option;

        @SerializedName("appliance")
        public List<Appliance> appliance;

        @SerializedName("template")
        public List<InspectionTemplatesModel> template;

        @SerializedName("vendor_types")
        public List<Vendor_Types> vendorTypes;
    }

    public static class Company implements Serializable {

        @SerializedName("company_id")
        public long company_id;

        @SerializedName("company_name")
        public String company_name;

        @SerializedName("street_address")
        public String street_address;

        @SerializedName("email_address")
        public String email_address;

        @SerializedName("main_phone_number")
        public String main_phone_number;

        @SerializedName("country_id")
        public long country_id;

        @SerializedName("state_id")
        public long state_id;

        /**
         * 0 when the company belongs to no group; switch company is offered only otherwise.
         */
        @SerializedName("associations_group_id")
        public long associations_group_id;

        @SerializedName("permit_price")
        public double permit_price;

        /**
         * Comma separated task names for the time clock.
         */
        @SerializedName("time_clock_task_list")
        public String time_clock_task_list;

        /**
         * Flags are 1 or 0.
         */
        @SerializedName("is_bookmark_color_config")
        public int is_bookmark_color_config;

        @SerializedName("is_build_zoom_enable")
        public int is_build_zoom_enable;

        @SerializedName("is_isn_enable")
        public int is_isn_enable;

        @SerializedName("is_nxt_enable")
        public int is_nxt_enable;

        @SerializedName("is_allow_client_agent_to_generate_support_ticket")
        public int is_allow_client_agent_to_generate_support_ticket;

        @SerializedName("bookmark_colors")
        public List<BookmarkColorsModel> bookmark_colors;
    }

    public static class Role implements Serializable {

        @SerializedName("role_id")
        public long role_id;

        @SerializedName("role_name")
        public String role_name;
    }

    /**
     * Set for client and agent logins.
     */
    public static class Contact implements Serializable {

        @SerializedName("contact_id")
        public long contact_id;
    }
}

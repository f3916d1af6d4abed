/*
 * Wraps a Gson-parsed set of ticket history rows with a res string and a count. Each Data row has
 * a log id, a status code, the creating and assigned users and a date string.
 */
package com.developer.homeinspecttech.model.support_ticket;

import com.developer.homeinspecttech.model.login.UserModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SupportTicketHistoryModel implements Serializable {
    @SerializedName("res")
    public String res;
    /**
     * count is read separately from data, and nothing here makes it equal to data.size().
     */
    @SerializedName("count")
    public int count;
    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {
        @SerializedName("support_ticket_history_logs_id")
        public int support_ticket_history_logs_id;
        @SerializedName("status")
        public int status;
        /**
         * created_users and assign_users are separate user objects; either one stays null when its
         * key is absent.
         */
        @SerializedName("created_users")
        public UserModel created_users;
        @SerializedName("assign_users")
        public UserModel assign_users;
        @SerializedName("created_date")
        public String created_date;

    }
}

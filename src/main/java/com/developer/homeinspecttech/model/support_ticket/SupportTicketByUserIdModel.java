package com.developer.homeinspecttech.model.support_ticket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's support tickets. data.count is the server's total for the filter, used
 * to stop paging.
 */
public class SupportTicketByUserIdModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("count")
        public int count;
        @SerializedName("rows")
        public List<RowModel> rows;
    }
}

package com.developer.homeinspecttech.model.support_ticket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One support ticket with its conversation, as answered by the ticket conversations call.
 */
public class SupportTicketChatModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("row_data")
        public RowModel row_data;
    }
}

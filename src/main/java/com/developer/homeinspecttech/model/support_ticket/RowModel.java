/*
 * Represents one support ticket parsed by Gson. It bundles the ticket's text, status, priority
 * flag, creator, role, linked inspection and its list of conversation messages.
 */
package com.developer.homeinspecttech.model.support_ticket;

import com.developer.homeinspecttech.model.login.UserModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RowModel implements Serializable {

    @SerializedName("description")
    public String description;
    @SerializedName("status")
    public int status;
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("support_ticket_id")
    public long supportTicketId;
    @SerializedName("title")
    public String title;
    @SerializedName("is_ticket_priority")
    public int isTicketPriority;
    @SerializedName("user")
    public UserModel user;
    @SerializedName("role_id")
    public long roleId;
    @SerializedName("inspection")
    public InspectionModel inspection;
    /**
     * This list is null, not empty, when the key is missing.
     */
    @SerializedName("support_ticket_conversations")
    public List<SupportTicketConversationModel> supportTicketConversations;


}

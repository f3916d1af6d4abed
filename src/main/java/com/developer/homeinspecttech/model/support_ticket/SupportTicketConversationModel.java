/*
 * Holds one message in a support ticket thread: its text, author, creation date, the ticket and
 * conversation ids, and the attachments posted with it.
 */
package com.developer.homeinspecttech.model.support_ticket;

import com.developer.homeinspecttech.model.login.UserModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SupportTicketConversationModel implements Serializable {

    @SerializedName("support_ticket_id")
    public long supportTicketId;
    @SerializedName("ticket_conversation_id")
    public long ticketConversationId;
    @SerializedName("conversation_text")
    public String conversationText;
    @SerializedName("user")
    public UserModel user;
    @SerializedName("create_date")
    public String create_date;
    /**
     * Each attachment also carries a ticketConversationId; when the key is absent, this list is
     * null.
     */
    @SerializedName("support_ticket_attachments")
    public List<SupportTicketAttachmentModel> supportTicketAttachments;
}

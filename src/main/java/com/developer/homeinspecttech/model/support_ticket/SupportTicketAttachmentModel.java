/*
 * Describes one file attached to a support ticket conversation. It links the file by ticket and
 * conversation ids and gives full and thumbnail URLs, a type code and creation times.
 */
package com.developer.homeinspecttech.model.support_ticket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupportTicketAttachmentModel implements Serializable {

    @SerializedName("created_by")
    public long createdBy;
    @SerializedName("company_id")
    public long companyId;
    @SerializedName("attachment_url_thumbnail")
    public String attachmentUrlThumbnail;
    @SerializedName("support_ticket_id")
    public long supportTicketId;
    @SerializedName("ticket_attachment_id")
    public long ticketAttachmentId;
    @SerializedName("create_utc_timestamp")
    public long createUtcTimestamp;
    @SerializedName("ticket_conversation_id")
    public long ticketConversationId;
    @SerializedName("attachment_url")
    public String attachmentUrl;
    @SerializedName("create_date")
    public String createDate;
    @SerializedName("attachment_url_type")
    public int attachmentUrlType;
    public int isUploadRequired;
}

/*
 * One recipient entry of a note, decoded by Gson into flat fields: the ids linking note,
 * recipient, user and role, the contact name parts, and two integer codes.
 */
package com.developer.homeinspecttech.model.note;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoteRecipientsModel implements Serializable {
    @SerializedName("note_id")
    public long note_id;
    @SerializedName("note_recipient_id")
    public long note_recipient_id;
    /**
     * Either name part may be null.
     */
    @SerializedName("contact_first_name")
    public String contact_first_name;
    @SerializedName("contact_last_name")
    public String contact_last_name;
    @SerializedName("user_id")
    public long user_id;
    @SerializedName("role_id")
    public long role_id;

    @SerializedName("recipient_type")
    public int recipient_type;
    @SerializedName("recipient_id")
    public int recipient_id;


}

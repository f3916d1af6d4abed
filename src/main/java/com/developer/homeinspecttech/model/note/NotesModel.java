/*
 * Describes a page of notes as Gson reads it: a data array of entries holding title, description,
 * priority, author name parts and creation time. Each entry also carries the linked
 * InspectionModel from the support ticket package.
 */
package com.developer.homeinspecttech.model.note;

import com.developer.homeinspecttech.model.support_ticket.InspectionModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotesModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    /**
     * Read from its own key and not derived from data, so it need not equal data.size().
     */
    @SerializedName("count")
    public int count;
    @SerializedName("data")
    public List<Data> data;


    public static class Data implements Serializable {
        @SerializedName("note_id")
        public long note_id;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("priority")
        public int priority;
        @SerializedName("user_role_id")
        public long user_role_id;
        @SerializedName("create_date")
        public String create_date;
        @SerializedName("user_first_name")
        public String user_first_name;
        @SerializedName("user_last_name")
        public String user_last_name;
        @SerializedName("note_inspection")
        public InspectionModel note_inspection;
    }
}

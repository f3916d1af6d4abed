/*
 * Maps a reply whose data key is a JSON array of inspections, not a single object. Each entry
 * holds its number, date, and start and end times as raw text, plus a nested PropertyModel, so
 * callers walk the data list.
 */
package com.developer.homeinspecttech.model.note;

import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotePropertyModel implements Serializable {


    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<Data> data;


    public static class Data implements Serializable {
        /**
         * A missing id decodes to 0, not null.
         */
        @SerializedName("inspection_id")
        public long inspection_id;
        @SerializedName("inspection_no")
        public String inspection_no;
        @SerializedName("inspection_date")
        public String inspection_date;
        @SerializedName("starttime")
        public String starttime;
        @SerializedName("endtime")
        public String endtime;
        @SerializedName("property")
        public PropertyModel property;

    }
}

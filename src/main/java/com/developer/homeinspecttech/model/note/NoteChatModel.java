/*
 * Describes the reply of a note comment request for Gson to fill: res and msg at the top, then a
 * Data block whose rows list holds one entry per comment. Each row can carry a Notecomments record
 * tying the note to a UserModel. No method runs here; callers read the public fields after
 * parsing.
 */
package com.developer.homeinspecttech.model.note;

import com.developer.homeinspecttech.model.login.UserModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NoteChatModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;
    public static class Data implements Serializable{
        /**
         * Primitive, so an absent count key leaves 0 and cannot be told apart from a real zero.
         */
        @SerializedName("count")
        public int count;
        @SerializedName("title")
        public String title;
        @SerializedName("rows")
        public List<Rows> rows;

        public static class Rows implements Serializable{
            @SerializedName("note_id")
            public int note_id;
            @SerializedName("comment_text")
            public String comment_text;
            @SerializedName("create_date")
            public String create_date;
            @SerializedName("is_deleted")
            public int is_deleted;
            @SerializedName("notecomments")
            public Notecomments notecomments;
        }
        public static class Notecomments implements Serializable{
            @SerializedName("note_id")
            public int note_id;
            @SerializedName("user_id")
            public int user_id;
            @SerializedName("is_deleted")
            public int is_deleted;
            @SerializedName("user")
            public UserModel user;

        }
    }
}

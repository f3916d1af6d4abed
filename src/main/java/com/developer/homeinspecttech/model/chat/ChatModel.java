/*
 * Maps a chat response onto a list of Data entries, one message each, with the sender's name and
 * avatar, an online flag, an unread count, the two user ids, the text and optional media links.
 * Gson fills fields by the @SerializedName keys, so a missing key gives null for strings and 0 for
 * numbers.
 */
package com.developer.homeinspecttech.model.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatModel implements Serializable {

    @SerializedName("msg")
    public String msg;

    @SerializedName("res")
    public String res;

    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {
        @SerializedName("first_name")
        public String first_name;

        @SerializedName("last_name")
        public String last_name;

        @SerializedName("profile_logo")
        public String profile_logo;

        /**
         * An int flag rather than a boolean, so the JSON must send a number here.
         */
        @SerializedName("is_online")
        public int is_online;

        @SerializedName("unread_message")
        public int unread_message;

        /**
         * Ids are longs; a missing id reads as 0, which cannot be told apart from a real id of 0.
         */
        @SerializedName("chat_id")
        public long chat_id;

        @SerializedName("from_user_id")
        public long from_user_id;

        @SerializedName("to_user_id")
        public long to_user_id;

        @SerializedName("message")
        public String message;

        @SerializedName("created_by")
        public long created_by;

        @SerializedName("created_date")
        public String created_date;

        @SerializedName("role_id")
        public long role_id;

        @SerializedName("media_url")
        public String media_url;          //media url

        @SerializedName("media_thumbnail_url")
        public String media_thumbnail_url;      //media thumbnail url

        /**
         * Defaults to 0 when the key is absent, so a message with no media still has a media_type
         * of 0.
         */
        @SerializedName("media_type")
        public int media_type;
    }

}

/*
 * Maps a response listing connected users, pairing each user_id with the socket_id string sent for
 * it.
 */
package com.developer.homeinspecttech.model.chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OnlineUserModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {

        @SerializedName("user_id")
        public long user_id;

        @SerializedName("socket_id")
        public String socket_id;

    }

}

package com.developer.homeinspecttech.model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user as the server sends it: the logged-in user and the authors of notes, support tickets
 * and their messages.
 */
public class UserModel implements Serializable {

    @SerializedName("user_id")
    public long user_id;

    @SerializedName("role_id")
    public long role_id;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("profile_logo")
    public String profile_logo;

    /**
     * Only the logged-in user carries it; null until the image editor settings are saved.
     */
    @SerializedName("user_configuration")
    public User_configuration user_configuration;

    public static class User_configuration implements Serializable {

        /**
         * Hex colour, with or without the leading "#".
         */
        @SerializedName("ie_shape_color")
        public String ie_shape_color;

        @SerializedName("ie_shape_width")
        public String ie_shape_width;
    }
}

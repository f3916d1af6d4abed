package com.developer.homeinspecttech.model.menuspermission;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's permissions on one menu; menu_id matches EnumConstant.UserPermissionEnum's menu ids.
 * Permission flags are 1 or 0.
 */
public class MenuPermissionSpecialModel implements Serializable {

    @SerializedName("menu_id")
    public long menu_id;

    @SerializedName("menu_title")
    public String menu_title;

    @SerializedName("add_permission")
    public int add_permission;

    @SerializedName("view_permission")
    public int view_permission;

    @SerializedName("edit_permission")
    public int edit_permission;

    @SerializedName("delete_permission")
    public int delete_permission;
}

/*
 * Holds one record that Gson reads from or writes to JSON through the @SerializedName keys. It
 * links a comment id to a template section, a section item, an inspection template and a company,
 * and carries audit fields. The ids are boxed Long, so a missing key leaves them null, while
 * is_deleted falls back to 0.
 */
package com.developer.homeinspecttech.model.roombyroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemoveRoomItemCommentsModel implements Serializable {
    @SerializedName("remove_room_item_comment_id")
    public Long remove_room_item_comment_id;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("template_section_id")
    public Long template_section_id;
    @SerializedName("template_section_item_id")
    public Long template_section_item_id;
    @SerializedName("item_comment_id")
    public Long item_comment_id;
    @SerializedName("inspection_template_id")
    public Long inspection_template_id;
    @SerializedName("company_id")
    public Long company_id;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("created_by")
    public Long created_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("last_updated_by")
    public Long last_updated_by;
}

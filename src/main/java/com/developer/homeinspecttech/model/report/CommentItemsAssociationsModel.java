/*
 * Links an item comment to a template section item within an inspection template, as decoded from
 * JSON.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentItemsAssociationsModel implements Serializable {

    @SerializedName("comment_items_association_id")
    public long comment_items_association_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("template_section_item_id")
    public long template_section_item_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;
    /**
     * A single String rather than a list, so any splitting into separate ids is left to the
     * reader.
     */
    @SerializedName("section_columns_ids")
    public String section_columns_ids;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("is_deleted")
    public int is_deleted;
}

/*
 * Records one material item comment together with the template, section, item, item comment,
 * material category and option ids it concerns. Some of these ids also carry an app id.
 * ReportDetail holds a list of these, and Gson maps every field by its @SerializedName key.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialItemCommentMasterModel implements Serializable {

    /**
     * Unlike the other models here, these ids are boxed Long, so a missing or null JSON value
     * stays null. Unboxing such a value into a long throws NullPointerException.
     */
    @SerializedName("material_item_comment_id")
    public Long material_item_comment_id;
    @SerializedName("material_item_comment_app_id")
    public Long material_item_comment_app_id;
    @SerializedName("inspection_template_id")
    public Long inspection_template_id;
    @SerializedName("template_section_id")
    public Long template_section_id;
    @SerializedName("template_section_item_id")
    public Long template_section_item_id;
    @SerializedName("item_comment_id")
    public Long item_comment_id;
    @SerializedName("item_comment_app_id")
    public Long item_comment_app_id;
    @SerializedName("material_category_id")
    public Long material_category_id;
    @SerializedName("material_category_app_id")
    public Long material_category_app_id;
    @SerializedName("material_option_id")
    public Long material_option_id;
    @SerializedName("material_item_comment_parent_id")
    public Long material_item_comment_parent_id;
    @SerializedName("created_by")
    public Long created_by;
    /**
     * The only primitive field in this class, so an absent key reads as 0.
     */
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("last_updated_by")
    public Long last_updated_by;
    @SerializedName("created_date")
    public String created_date;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("company_id")
    public Long company_id;
    @SerializedName("is_comment_or_item")
    public String is_comment_or_item;

    
}

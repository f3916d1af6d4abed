/*
 * Records one contractor attached to an item comment: the comment and vendor type ids, the contact
 * id with its full ContactModel, the company id, audit fields and an app-side id.
 */
package com.developer.homeinspecttech.model.report;

import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCommentContractorsModel implements Serializable {
    @SerializedName("item_comment_contractor_id")
    public long item_comment_contractor_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;

    @SerializedName("vendor_type_id")
    public long vendor_type_id;
    /**
     * contact_id and the nested contact arrive under different keys and are not tied together
     * here; contact is null when its key is missing.
     */
    @SerializedName("contact_id")
    public long contact_id;
    @SerializedName("company_id")
    public long company_id;

    @SerializedName("contact")
    public ContactModel contact;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("last_update_date")
    public String last_update_date;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("item_comment_contractor_app_id")
    public long item_comment_contractor_app_id;
}

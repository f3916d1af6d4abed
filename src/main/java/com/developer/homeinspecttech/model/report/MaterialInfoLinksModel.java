/*
 * Holds one info link for a material option, carrying both material_category_id and
 * material_option_id. MaterialOptionsModel nests a list of these, and Gson maps each field by its
 * @SerializedName key.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MaterialInfoLinksModel implements Serializable {


    @SerializedName("material_info_link_id")
    public long material_info_link_id;
    @SerializedName("material_category_id")
    public long material_category_id;
    @SerializedName("material_option_id")
    public long material_option_id;
    /**
     * A plain String; nothing here checks that it is a well-formed link.
     */
    @SerializedName("info_link")
    public String info_link;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("updated_by")
    public long updated_by;
    @SerializedName("updated_date")
    public String updated_date;
    @SerializedName("company_id")
    public long company_id;
    

    
}

/*
 * Records one appliance entry for a section item in an inspection: appliance, brand and option
 * ids, their display titles and names, model, serial number and age. It also nests
 * SectionItemAppliancesMediaModel entries. Gson maps every field by @SerializedName, and since the
 * nested type is Serializable, the record and its media serialize together.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SectionItemAppliancesModel implements Serializable {

    @SerializedName("section_item_appliances_id")
    public long section_item_appliances_id;
    @SerializedName("section_item_appliances_app_id")
    public long section_item_appliances_app_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("template_section_item_id")
    public long template_section_item_id;
    @SerializedName("appliance_id")
    public long appliance_id;
    @SerializedName("brand_id")
    public long brand_id;
    @SerializedName("option_id")
    public long option_id;
    @SerializedName("model")
    public String model;
    @SerializedName("serial_no")
    public String serial_no;
    /**
     * Age is a String, so whatever text the JSON holds is kept as is, and no numeric range is
     * checked.
     */
    @SerializedName("age")
    public String age;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("appliance_title")
    public String appliance_title;
    @SerializedName("option_title")
    public String option_title;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("created_datetime")
    public String created_datetime;
    @SerializedName("last_update_datetime")
    public String last_update_datetime;
    @SerializedName("appliance_name")
    public String appliance_name;
    @SerializedName("brand_name")
    public String brand_name;



  
    /**
     * Null when the key is absent.
     */
    @SerializedName("section_item_appliances_media")
    public List<SectionItemAppliancesMediaModel> section_item_appliances_media;

   

    
}

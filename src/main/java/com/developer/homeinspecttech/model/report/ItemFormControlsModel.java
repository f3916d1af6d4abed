/*
 * Describes one form control of a template section item, with its answer and options kept as raw
 * strings. It nests its media as ItemFormControlsMediaModel entries. Gson fills it by the
 * @SerializedName keys, and because the nested type is also Serializable, the whole object can be
 * serialized together.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemFormControlsModel implements Serializable {

    @SerializedName("item_form_control_id")
    public long item_form_control_id;
    @SerializedName("template_section_item_id")
    public long template_section_item_id;
    @SerializedName("title")
    public String title;
    @SerializedName("item_ans")
    public String item_ans;
    @SerializedName("options")
    public String options;
    @SerializedName("is_comment_enable")
    public int is_comment_enable;
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("created_date")
    public String created_date;
    @SerializedName("updated_by")
    public long updated_by;
    @SerializedName("update_date")
    public String update_date;
    @SerializedName("company_id")
    public long company_id;
    @SerializedName("selection_format_type_id")
    public long selection_format_type_id;
    @SerializedName("original_id")
    public long original_id;


    /**
     * Null, not empty, when the JSON omits this key, so callers must check before iterating.
     */
    @SerializedName("item_form_controls_media")
    public List<ItemFormControlsMediaModel> item_form_controls_media;


    
}

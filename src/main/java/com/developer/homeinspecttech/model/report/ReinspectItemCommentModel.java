/*
 * Names one item comment by its template, section, item and comment ids, with no audit or deleted
 * fields. Gson maps the five long fields by @SerializedName, and an absent key leaves 0.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReinspectItemCommentModel implements Serializable {

    @SerializedName("reinspect_item_comment_id")
    public long reinspect_item_comment_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("template_section_id")
    public long template_section_id;
    @SerializedName("template_section_item_id")
    public long template_section_item_id;
    @SerializedName("item_comment_id")
    public long item_comment_id;

   

    
}

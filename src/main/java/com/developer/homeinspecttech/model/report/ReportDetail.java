/*
 * Wraps a report response: res and msg strings, and two InspectionTemplatesModel objects under
 * data and template. It also holds lists of item comments, material item comments, global texts,
 * removed room item comments and comment-item associations. Gson fills each field from the key
 * named in @SerializedName and leaves absent ones null.
 */
package com.developer.homeinspecttech.model.report;

import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.roombyroom.RemoveRoomItemCommentsModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportDetail implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public InspectionTemplatesModel data;

    @SerializedName("template")
    public InspectionTemplatesModel template;

    /**
     * The JSON key is the singular item_comment even though the field is plural. Changing the
     * annotation value to match the field name would stop this list from being filled.
     */
    @SerializedName("item_comment")
    public List<ItemCommentModel> item_comments;

    @SerializedName("material_item_comments")
    public List<MaterialItemCommentMasterModel> material_item_comments;

    @SerializedName("template_global_texts")
    public List<TemplateGlobalTextModel> template_global_texts;


    @SerializedName("remove_room_item_comments")
    public List<RemoveRoomItemCommentsModel> remove_room_item_comments;

    @SerializedName("comment_items_associations")
    public List<CommentItemsAssociationsModel> comment_items_associations;

    





    

}

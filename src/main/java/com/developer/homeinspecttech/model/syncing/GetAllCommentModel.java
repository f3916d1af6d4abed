package com.developer.homeinspecttech.model.syncing;

import com.developer.homeinspecttech.model.report.CommentItemsAssociationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.MaterialItemCommentMasterModel;
import com.developer.homeinspecttech.model.roombyroom.RemoveRoomItemCommentsModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the get all comments call: the master comment library of one template. Lists absent
 * from the JSON stay null.
 */
public class GetAllCommentModel implements Serializable {

    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {

        /**
         * The JSON key is the singular "item_comment", as in ReportDetail.
         */
        @SerializedName("item_comment")
        public List<ItemCommentModel> item_comments;

        @SerializedName("template_global_texts")
        public List<TemplateGlobalTextModel> template_global_texts;

        @SerializedName("comment_items_associations")
        public List<CommentItemsAssociationsModel> comment_items_associations;

        @SerializedName("material_item_comments")
        public List<MaterialItemCommentMasterModel> material_item_comments;

        @SerializedName("remove_room_item_comments")
        public List<RemoveRoomItemCommentsModel> remove_room_item_comments;
    }
}

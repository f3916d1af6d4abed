/*
 * Describes one video attached to an inspection template as Gson reads it, with ids that tie it to
 * the template and the inspection, a label, thumbnail and video URLs, and int flags.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionTemplateVideoModel implements Serializable {


    @SerializedName("inspection_template_videos_id")
    public long inspection_template_videos_id;
    /**
     * A second id kept beside inspection_template_videos_id. Both are plain longs and default to 0
     * when their key is missing.
     */
    @SerializedName("inspection_template_videos_app_id")
    public long inspection_template_videos_app_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("inspection_template_id")
    public long inspection_template_id;
    @SerializedName("video_label")
    public String video_label;
    @SerializedName("video_thumbnail_url")
    public String video_thumbnail_url;
    @SerializedName("video_url")
    public String video_url;
    @SerializedName("is_main_video")
    public int is_main_video;
    @SerializedName("video_type")
    public int video_type;
    @SerializedName("is_deleted")
    public int is_deleted;
    /**
     * create_date is kept as the raw JSON text; no date parsing happens here.
     */
    @SerializedName("create_date")
    public String create_date;
}

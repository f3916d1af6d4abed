/*
 * Holds a home energy record's window answers as public fields that Gson maps to JSON and that can
 * also be Java-serialized. One group describes windows for the whole house. Four more groups
 * repeat area, a knows-specifications flag, frame type, glass layers, glass type, SHGC and UFactor
 * for the front, back, left and right sides, with each key suffixed by the side name. There is no
 * logic here, so nothing enforces which group is filled.
 */
package com.developer.homeinspecttech.model.home_energy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WindowModel implements Serializable {


    /**
     * Each SerializedName key repeats its field name exactly, so renaming a field keeps the JSON
     * shape only if the annotation string is left unchanged. A key missing from the JSON leaves a
     * boolean at false.
     */
    @SerializedName("is_windows_exists")
    public boolean is_windows_exists;

    @SerializedName("window_construction_same_on_all_sides")
    public boolean window_construction_same_on_all_sides;

    /**
     * Every specification value is a String, SHGC and UFactor included, so nothing here parses or
     * range-checks it, and an absent key leaves it null.
     */
    @SerializedName("FrameType")
    public String FrameType;
    @SerializedName("GlassLayers")
    public String GlassLayers;
    @SerializedName("GlassType")
    public String GlassType;
    @SerializedName("SHGC")
    public String SHGC;
    @SerializedName("UFactor")
    public String UFactor;

    @SerializedName("Area_front")
    public String Area_front;

//    Front reference -
    @SerializedName("is_know_actual_window_specifications_front")
    public boolean is_know_actual_window_specifications_front;
    /**
     * The side groups differ only by suffix, so adding a side or an attribute means adding each
     * matching field and key by hand.
     */
    @SerializedName("FrameType_front")
    public String FrameType_front;
    @SerializedName("GlassLayers_front")
    public String GlassLayers_front;
    @SerializedName("GlassType_front")
    public String GlassType_front;
    @SerializedName("SHGC_front")
    public String SHGC_front;
    @SerializedName("UFactor_front")
    public String UFactor_front;

    @SerializedName("Area_back")
    public String Area_back;
//    Back reference -
    @SerializedName("is_know_actual_window_specifications_back")
    public boolean is_know_actual_window_specifications_back;
    @SerializedName("FrameType_back")
    public String FrameType_back;
    @SerializedName("GlassLayers_back")
    public String GlassLayers_back;
    @SerializedName("GlassType_back")
    public String GlassType_back;
    @SerializedName("SHGC_back")
    public String SHGC_back;
    @SerializedName("UFactor_back")
    public String UFactor_back;

    @SerializedName("Area_left")
    public String Area_left;
//    Left reference -
    @SerializedName("is_know_actual_window_specifications_left")
    public boolean is_know_actual_window_specifications_left;
    @SerializedName("FrameType_left")
    public String FrameType_left;
    @SerializedName("GlassLayers_left")
    public String GlassLayers_left;
    @SerializedName("GlassType_left")
    public String GlassType_left;
    @SerializedName("SHGC_left")
    public String SHGC_left;
    @SerializedName("UFactor_left")
    public String UFactor_left;

    @SerializedName("Area_right")
    public String Area_right;
//    Right reference -
    @SerializedName("is_know_actual_window_specifications_right")
    public boolean is_know_actual_window_specifications_right;
    @SerializedName("FrameType_right")
    public String FrameType_right;
    @SerializedName("GlassLayers_right")
    public String GlassLayers_right;
    @SerializedName("GlassType_right")
    public String GlassType_right;
    @SerializedName("SHGC_right")
    public String SHGC_right;
    @SerializedName("UFactor_right")
    public String UFactor_right;

    /**
     * This house-wide flag stands apart from the four per-side flags; the class does not keep them
     * consistent.
     */
    @SerializedName("is_know_actual_window_specifications")
    public boolean is_know_actual_window_specifications;

}

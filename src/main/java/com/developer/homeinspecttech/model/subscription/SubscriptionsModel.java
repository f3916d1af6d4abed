/*
 * Gson fills these public fields from the subscription plans response. res and msg carry the
 * server's status and message, and data splits the offer into main packs and device packs; each
 * list stays null when its key is absent from the JSON.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionsModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("main_pack")
        public List<MainPackModel> main_pack;
        @SerializedName("devices")
        public List<DevicesModel> devices;
    }
}

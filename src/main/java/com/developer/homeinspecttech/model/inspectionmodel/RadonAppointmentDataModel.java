/*
 * Wraps a radon appointment response: a data payload with equipment and inspection lists, plus res
 * and msg strings, all read by Gson.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RadonAppointmentDataModel implements Serializable {

    @SerializedName("data")
    public Data data;
    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;

    /**
     * These nested classes are static, so Gson can create them without an enclosing
     * RadonAppointmentDataModel instance.
     */
    public static class Data implements Serializable {
        @SerializedName("radon_equipments")
        public List<RadonEquipmentsModel> radon_equipments;
        /**
         * Inspection here resolves to the nested RadonAppointmentDataModel.Inspection below, a
         * short record holding an id, a number and an address.
         */
        @SerializedName("inspection")
        public List<Inspection> inspection;
    }

    public static class Property implements Serializable {

        @SerializedName("address_line1")
        public String address_line1;
        @SerializedName("address_line2")
        public String address_line2;
        @SerializedName("zip_code")
        public String zip_code;
    }

    public static class Inspection implements Serializable {

        @SerializedName("inspection_id")
        public long inspection_id;
        @SerializedName("inspection_no")
        public String inspection_no;
        @SerializedName("property")
        public Property property;
    }
}

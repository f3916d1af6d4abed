/*
 * Holds a Gson-parsed list of payment cards plus a res string; each card has a holder name, a card
 * number and an id.
 */
package com.developer.homeinspecttech.model.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserPaymentServiceModel implements Serializable {

    @SerializedName("data")
    public List<Data> data;
    @SerializedName("res")
    public String res;

    public static class Data implements Serializable {

        public boolean isSelected;
        @SerializedName("cardholder_name")
        public String cardholder_name;
        @SerializedName("card_no")
        public String card_no;
        @SerializedName("user_payment_service_id")
        public long user_payment_service_id;


    }
}

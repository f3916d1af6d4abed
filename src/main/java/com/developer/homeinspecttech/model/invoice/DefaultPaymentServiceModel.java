/*
 * Maps a JSON payment-service response through Gson: status text and a credit card convenience fee
 * at the top, plus a Data object that carries a payment service id and a list of saved card
 * entries.
 */
package com.developer.homeinspecttech.model.invoice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DefaultPaymentServiceModel implements Serializable {
    @SerializedName("res")
    public String res;

    @SerializedName("msg")
    public String msg;

    @SerializedName("credit_card_convenience_fee")
    public double credit_card_convenience_fee;

    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {

        @SerializedName("payment_service_id")
        public int payment_service_id;

        @SerializedName("card_data")
        public List<Card_data> card_data;
    }

    public static class Card_data implements Serializable {

        @SerializedName("user_payment_service_id")
        public long user_payment_service_id;

        @SerializedName("card_no")
        public String card_no;

        @SerializedName("cardholder_name")
        public String cardholder_name;

        /**
         * auth_json stays a raw String, so any JSON inside it is not parsed into objects by this
         * model.
         */
        @SerializedName("auth_json")
        public String auth_json;
    }
}

package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the delete call of an inspection's service: the inspection's remaining services,
 * agreements, fees, invoice and radon appointments after the service is removed.
 */
public class DeleteServiceModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("inspection_services")
        public ArrayList<InspectionServicesModel> inspection_services;
        @SerializedName("inspection_agreements")
        public ArrayList<InspectionAgreementsModel> inspection_agreements;
        @SerializedName("inspection_fees")
        public ArrayList<InspectionFeesModel> inspection_fees;
        @SerializedName("inspection_invoice")
        public InspectionInvoiceModel inspection_invoice;
        @SerializedName("radon_appointments")
        public ArrayList<RadonAppointmentModel> radon_appointments;
    }
}

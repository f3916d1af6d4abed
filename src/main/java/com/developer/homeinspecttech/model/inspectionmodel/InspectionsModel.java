/*
 * Models one inspection appointment as Gson parses it. It combines scalar ids, notes, status ints
 * and date-time strings with nested objects for the invoice, home energy data and property. It
 * also holds ArrayList fields for questions, fees, services, agreements, templates, customers,
 * agents, inspectors, signatures, location tracks and radon appointments. Fields are filled
 * straight from their JSON keys with no conversion, so missing numbers read as 0 and missing
 * objects or lists as null.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.developer.homeinspecttech.model.locationtracking.InspectorLocationTrack;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectionsModel implements Serializable {

    @SerializedName("company_id")
    public long company_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("property_id")
    public long property_id;
    @SerializedName("created_by")
    public long created_by;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("last_updated_by")
    public long last_updated_by;
    @SerializedName("parent_inspection_id")
    public long parent_inspection_id;
    /**
     * Gson builds nested object fields like this one from the matching JSON object, using the
     * declared model class. A JSON null or an absent key leaves the reference null.
     */
    @SerializedName("inspection_invoice")
    public InspectionInvoiceModel inspection_invoice;
    @SerializedName("inspection_no")
    public String inspection_no;
    @SerializedName("create_date")
    public String create_date;
    @SerializedName("last_update_date")
    public String last_update_date;
    /**
     * starttime, endtime and inspection_date are kept as separate strings exactly as sent; nothing
     * here combines them into one moment in time.
     */
    @SerializedName("starttime")
    public String starttime;
    @SerializedName("endtime")
    public String endtime;
    @SerializedName("inspection_date")
    public String inspection_date;
    @SerializedName("inspection_notes")
    public String inspection_notes;
    @SerializedName("appoinment_status")
    public int appoinment_status;
    @SerializedName("is_cancelled")
    public int is_cancelled;
    @SerializedName("cancelled_datetime")
    public String cancelled_datetime;
    @SerializedName("cancelled_comment")
    public String cancelled_comment;
    @SerializedName("is_insurance_carrier")
    public int is_insurance_carrier;
    @SerializedName("home_energy")
    public HomeEnergyModel home_energy;
    @SerializedName("property")
    public PropertyModel property;
    /**
     * The collection fields are declared as ArrayList, so Gson creates ArrayList instances for
     * them directly. A JSON array with zero items gives an empty list, which differs from the null
     * left by a missing key.
     */
    @SerializedName("inspection_questions")
    public ArrayList<InspectionQuestionsModel> inspection_questions;
    @SerializedName("inspection_fees")
    public ArrayList<InspectionFeesModel> inspection_fees;
    @SerializedName("inspection_services")
    public ArrayList<InspectionServicesModel> inspection_services;
    @SerializedName("inspection_agreements")
    public ArrayList<InspectionAgreementsModel> inspection_agreements;
    @SerializedName("inspection_templates")
    public ArrayList<InspectionTemplatesModel> inspection_templates;
    @SerializedName("customer")
    public ArrayList<CustomerModel> customer;
    @SerializedName("agent")
    public ArrayList<AgentModel> agent;
    @SerializedName("inspection_inspectors")
    public ArrayList<InspectionInspectorsModel> inspection_inspectors;
    @SerializedName("agreement_signatures")
    public ArrayList<AgreementSignatureModel> agreement_signatures;
    @SerializedName("inspector_location_track_data")
    public ArrayList<InspectorLocationTrack.Data> inspector_location_track_data;
    @SerializedName("is_confirm_date_time")
    public int is_confirm_date_time;
    @SerializedName("is_dummy")
    public int is_dummy;
    @SerializedName("external_inspection_no")
    public String external_inspection_no;
    @SerializedName("radon_appointments")
    public ArrayList<RadonAppointmentModel> radon_appointments;
    @SerializedName("is_permit_generated")
    public int is_permit_generated;
    @SerializedName("is_appliance_widget")
    public int is_appliance_widget;
}

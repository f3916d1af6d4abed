/*
 * Holds one answer option for an inspection question as Gson maps it from JSON. It links back to
 * both the inspection question and the service question, with display order, selection state, and
 * an optional fee and contact.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InspectionQuestionOptionsModel implements Serializable {
    @SerializedName("inspection_question_option_id")
    public long inspection_question_option_id;
    @SerializedName("service_question_option_id")
    public long service_question_option_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("inspection_question_id")
    public long inspection_question_id;
    @SerializedName("service_questions_id")
    public long service_questions_id;
    @SerializedName("option_text")
    public String option_text;
    @SerializedName("sort_order")
    public int sort_order;
    @SerializedName("selected")
    public boolean selected;
    @SerializedName("is_set")
    public int is_set;// 3 - optional 2-mandotary 1-none
    @SerializedName("master_type_id")
    public long master_type_id;
    @SerializedName("contact")
    public ContactModel contact;
    /**
     * Boxed Double, so an option without a fee reads as null rather than 0.
     */
    @SerializedName("fee")
    public Double fee;
}

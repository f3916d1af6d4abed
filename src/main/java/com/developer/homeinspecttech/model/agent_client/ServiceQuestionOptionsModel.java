/*
 * Gson model for one selectable option of a service question. It is linked to its question through
 * the id fields and carries a fee, flags and a sort_order value.
 */
package com.developer.homeinspecttech.model.agent_client;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceQuestionOptionsModel implements Serializable {
    @SerializedName("service_question_option_id")
    public long service_question_option_id;
    @SerializedName("service_questions_id")
    public long service_questions_id;
    @SerializedName("inspection_question_id")
    public long inspection_question_id;
    @SerializedName("fee")
    public int fee;
    @SerializedName("inspection_question_option_id")
    public long inspection_question_option_id;
    @SerializedName("option_text")
    public String option_text;
    @SerializedName("is_deleted")
    public int is_deleted;
    @SerializedName("is_set")
    public int is_set;
    @SerializedName("sort_order")
    public int sort_order;

    /**
     * Returns option_text unchanged, so widgets that render items through toString, such as an
     * ArrayAdapter, show the option text. It is null when the key was absent.
     */
    @Override
    public String toString() {
        return this.option_text;
    }
}

/*
 * One selectable option of a template question, kept in the template_question_options list of
 * TemplateQuestionsModel; its template_questions_id uses the same key as the question's id.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplateQuestionOptionsModel implements Serializable {

    @SerializedName("template_question_options_id")
    public long template_question_options_id;

    @SerializedName("template_question_options_app_id")
    public long template_question_options_app_id;

    @SerializedName("option_text")
    public String option_text;

    @SerializedName("template_questions_id")
    public long template_questions_id;

    /**
     * is_set holds a number; a JSON boolean here fails parsing.
     */
    @SerializedName("is_set")
    public int is_set;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("is_deleted")
    public int is_deleted;
}

/*
 * One question of an inspection template, with its options nested in template_question_options,
 * mapped to JSON keys by Gson.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TemplateQuestionsModel implements Serializable {

    @SerializedName("template_questions_id")
    public long template_questions_id;

    @SerializedName("inspection_template_id")
    public long inspection_template_id;

    @SerializedName("question_text")
    public String question_text;

    @SerializedName("is_checked")
    public int is_checked;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("is_required_question")
    public int is_required_question;

    /**
     * Stored as a plain number whose meaning is not checked here, so any long from JSON is
     * accepted.
     */
    @SerializedName("question_selection_format_id")
    public long question_selection_format_id;

    @SerializedName("parent_template_questions_id")
    public long parent_template_questions_id;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("company_id")
    public long company_id;

    @SerializedName("last_updated_by")
    public long last_updated_by;

    @SerializedName("last_update_date")
    public String last_update_date;

    @SerializedName("created_by")
    public long created_by;

    @SerializedName("create_date")
    public String create_date;

    /**
     * Null when the key is absent, so code that reads a question's options must handle a missing
     * list as well as an empty one.
     */
    @SerializedName("template_question_options")
    public List<TemplateQuestionOptionsModel> template_question_options;
}

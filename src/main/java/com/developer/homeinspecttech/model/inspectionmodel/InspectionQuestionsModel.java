/*
 * Holds one question asked on an inspection as Gson reads it from JSON, with its text, display
 * order, format ids and the list of InspectionQuestionOptionsModel answers.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InspectionQuestionsModel implements Serializable {
    @SerializedName("inspection_question_id")
    public long inspection_question_id;
    @SerializedName("service_questions_id")
    public long service_questions_id;
    @SerializedName("inspection_id")
    public long inspection_id;
    @SerializedName("question_text")
    public String question_text;
    @SerializedName("sort_order")
    public int sort_order;
    /**
     * selected is an int flag here, but the options in the list below use a boolean of the same
     * name.
     */
    @SerializedName("selected")
    public int selected;//0 no 1 yes
    @SerializedName("type_id")
    public int type_id;//1-primary 2-aler/clock notes 3-address notes
    @SerializedName("question_selection_format_id")
    public long question_selection_format_id;
    @SerializedName("global_type_id")
    public long global_type_id;
    @SerializedName("format_type")
    public String format_type;
    /**
     * The list is null when the key is absent, since no default is set. Options are kept in JSON
     * order, and sort_order is not applied here.
     */
    @SerializedName("inspection_question_options")
    public ArrayList<InspectionQuestionOptionsModel> inspection_question_options;
}

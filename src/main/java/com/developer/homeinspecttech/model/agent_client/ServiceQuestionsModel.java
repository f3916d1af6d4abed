/*
 * Gson model for a service-questions response: msg and res strings around a list of Data entries.
 * Each entry is a question with its text, format fields, linked contacts and its
 * ServiceQuestionOptionsModel options.
 */
package com.developer.homeinspecttech.model.agent_client;

import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceQuestionsModel implements Serializable {

    @SerializedName("data")
    public List<Data> data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("res")
    public String res;


    public static class Data implements Serializable {
        @SerializedName("type_id")
        public int type_id;
        @SerializedName("inspection_question_id")
        public long inspection_question_id;
        @SerializedName("global_type_id")
        public long global_type_id;
        @SerializedName("question_text")
        public String question_text;
        @SerializedName("format_type")
        public String format_type;
        @SerializedName("question_selection_format_id")
        public long question_selection_format_id;
        @SerializedName("is_printed")
        public boolean is_printed;
        @SerializedName("service_questions_id")
        public long service_questions_id;
        @SerializedName("contact")
        public List<ContactModel> contactList;
        @SerializedName("service_question_options")
        public ArrayList<ServiceQuestionOptionsModel> service_question_options;

        /**
         * Gson builds Data through this no-argument constructor, so contactList is an empty list
         * rather than null when the contact key is absent. service_question_options has no such
         * default and stays null.
         */
        public Data() {
            contactList = new ArrayList<>();
        }
    }
}

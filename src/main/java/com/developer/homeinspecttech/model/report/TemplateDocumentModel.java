/*
 * One document attached to an inspection template, mapped field by field to JSON keys with Gson.
 */
package com.developer.homeinspecttech.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TemplateDocumentModel implements Serializable {

    @SerializedName("template_documents_id")
    public long template_documents_id;

    @SerializedName("app_unique_id")
    public String app_unique_id;

    @SerializedName("inspection_template_id")
    public long inspection_template_id;

    @SerializedName("template_documents_app_id")
    public long template_documents_app_id;

    @SerializedName("title")
    public String title;

    @SerializedName("document_name")
    public String document_name;

    @SerializedName("document_thumbnail_url")
    public String document_thumbnail_url;

    /**
     * document_size is text, not a number, so it is stored as sent; a numeric JSON value such as
     * 2048 arrives as the string "2048", because Gson turns numbers into strings for String
     * fields.
     */
    @SerializedName("document_size")
    public String document_size;

    @SerializedName("document_url_extension")
    public String document_url_extension;

    @SerializedName("document_url")
    public String document_url;

    @SerializedName("sort_order")
    public int sort_order;

    @SerializedName("company_id")
    public long company_id;

    @SerializedName("is_deleted")
    public int is_deleted;

    @SerializedName("last_updated_by")
    public long last_updated_by;

    /**
     * The date fields are kept as raw strings, since Gson does no date parsing here, so checking
     * or comparing their format is left to the caller.
     */
    @SerializedName("last_update_date")
    public String last_update_date;

    @SerializedName("created_by")
    public long created_by;

    @SerializedName("create_date")
    public String create_date;
}

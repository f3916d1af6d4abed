/*
 * Gson model pairing a link with a title; it is the element type of the PDF link list in
 * InspectionReportModel.
 */
package com.developer.homeinspecttech.model.agent_client;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PdfReportsLinkModel implements Serializable {
    @SerializedName("link")
    public String link;
    @SerializedName("title")
    public String title;
}

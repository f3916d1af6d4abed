/*
 * Gson model for a report-list response: msg and res strings around a list of reports, each with a
 * link, a title, integer fields and a list of PDF links.
 */
package com.developer.homeinspecttech.model.agent_client;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspectionReportModel implements Serializable {

    @SerializedName("data")
    public List<InspectionReports> data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("res")
    public String res;


    public static class InspectionReports implements Serializable {
        @SerializedName("link")
        public String link;
        /**
         * The JSON key Pdf_Reports_Link differs from the Java name, so only the annotation binds
         * them.
         */
        @SerializedName("Pdf_Reports_Link")
        public List<PdfReportsLinkModel> PdfReportsLink;
        @SerializedName("title")
        public String title;
        @SerializedName("is_external")
        public int is_external;
        @SerializedName("report_status")
        public int report_status;
    }
}

/*
 * Lists the reports of one inspection template and opens the one the user taps. The template comes
 * from the launching intent; without it no request is made. With it, init sends one GET whose URL
 * holds the inspection and template ids. A failed, offline or throwing response, or any non-null
 * parsed model, ends in setAdapter, which toggles the empty message, attaches the adapter once and
 * refreshes it with the current list. The adapter calls back here to open each report in the PDF
 * viewer or the in-app web view.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.model.agent_client.InspectionReportModel;
import com.developer.homeinspecttech.model.agent_client.PdfReportsLinkModel;
import com.developer.homeinspecttech.modules.client_agent.report.InspectionReportAgentClientAdapter;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ViewReportActivity extends BaseAppCompatActivity implements InspectionReportAgentClientAdapter.InspectionReportListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_services)
    RecyclerView rvServices;

    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    private DataTypeUtil dataTypeUtil;

    private InspectionReportAgentClientAdapter mAdapter;
    /**
     * Set to this in init and passed to the adapter so row clicks reach the two click handlers
     * below.
     */
    private InspectionReportAgentClientAdapter.InspectionReportListener listener;

    /**
     * Starts empty and is replaced only by the data of a successful response; the click handlers
     * index into it by adapter position.
     */
    private List<InspectionReportModel.InspectionReports> inspectionReportList;
    /**
     * Read from the intent and passed to the adapter on every refresh, as well as into the request
     * URL.
     */
    private Inspection_Templates inspectionTemplates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        toolbar.setTitle(getString(R.string.title_reports));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dataTypeUtil = DataTypeUtil.getInstance();
        listener = this;
        inspectionReportList = new ArrayList<>();
        tvMsgNoData.setText(getString(R.string.text_no_report_found));
        getDatFromIntent();
        doRequestForGetMobileInspectionReport();
    }

    private void getDatFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template")){
                inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
        }
    }

    private void doRequestForGetMobileInspectionReport() {
        if (inspectionTemplates != null) {
            // The string resource takes the inspection id then the template id as format
            // arguments.
            String baseUrl = getString(R.string.get_mobile_inspection_report_url, inspectionTemplates.getInspection_id(), inspectionTemplates.getInspection_template_id());
            GetRequest getRequest = new GetRequest(this, SharedPreference.getInstance().getUserDetails().token, baseUrl, true, true, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String response) {
                    try {
                        InspectionReportModel inspectionReportModel = new Gson().fromJson(response, InspectionReportModel.class);
                        if (inspectionReportModel != null) {
                            if (dataTypeUtil.isResponseSuccess(inspectionReportModel.res)) {
                                if (inspectionReportModel.data != null) {
                                    // Replaces the whole list; a failed "res" or null data keeps
                                    // the previous list and shows the server message instead.
                                    inspectionReportList = (inspectionReportModel.data);
                                } else {
                                    tvMsgNoData.setText(inspectionReportModel.msg);
                                }
                            } else {
                                tvMsgNoData.setText(inspectionReportModel.msg);
                            }
                            // Any parsed response refreshes the list; a response Gson cannot parse
                            // lands in the catch, which refreshes the current list.
                            setAdapter();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception during parsing still refreshes with the current list, so
                        // the empty message appears rather than a blank screen.
                        setAdapter();
                    }
                }

                @Override
                public void onFailedToPostCall(int statusCode, String msg) {
                    dataTypeUtil.showToast(ViewReportActivity.this, msg);
                    setAdapter();
                }

                @Override
                public void onNoInternet(String msg) {
                    setAdapter();
                }
            });
            getRequest.execute();
        }
    }

    /**
     * Can be called repeatedly, once per response. handleEmptyList runs before the null check, so
     * a null list shows the empty message. The RecyclerView is configured only the first time it
     * has no adapter; later calls just pass the list and template to the existing adapter.
     */
    public void setAdapter() {
        handleEmptyList();
        if (inspectionReportList == null) {
            inspectionReportList = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new InspectionReportAgentClientAdapter(this, listener,false);
        }
        if (rvServices.getAdapter() == null) {
            rvServices.setHasFixedSize(false);
            rvServices.setLayoutManager(new LinearLayoutManager(this));
            rvServices.setAdapter(mAdapter);
            rvServices.setFocusable(false);
            rvServices.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(inspectionReportList, inspectionTemplates);
    }

    /**
     * Shows the message for a null or empty list and hides it otherwise; the message text is set
     * in init or by the last response.
     */
    public void handleEmptyList() {
        if (inspectionReportList != null && !inspectionReportList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * is_external equal to 1 sends the link to the PDF viewer and any other value to the in-app
     * web view. A missing row or link, or an empty link, shows an error toast instead.
     */
    @Override
    public void onClickViewWebReport(int position) {
        InspectionReportModel.InspectionReports inspectionWebReport = inspectionReportList.get(position);
        if (inspectionWebReport != null && inspectionWebReport.link != null && !inspectionWebReport.link.isEmpty()) {
            if (inspectionWebReport.is_external == 1){
                dataTypeUtil.openPDF(this,inspectionWebReport.link);
            } else {
                String url = inspectionWebReport.link;
                CustomWebViewUtil.getInstance().init(this, url);
            }
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_view_report_pdf));
        }
    }

    @Override
    public void onClickViewPdf(int parentPosition, int ChildPosition) {
        // Child links come from the parent row's PdfReportsLink list at ChildPosition.
        PdfReportsLinkModel pdfReportsLink = inspectionReportList.get(parentPosition).PdfReportsLink.get(ChildPosition);
        if (pdfReportsLink != null && pdfReportsLink.link != null && !pdfReportsLink.link.isEmpty()) {
            // Uses the PDF viewer only when the link contains ".pdf" in any case and the parent's
            // report_status equals the published id. For example, an unpublished report's ".pdf"
            // link goes to the web view.
            if (inspectionReportList.get(parentPosition) != null && pdfReportsLink.link.toLowerCase().contains(".pdf") && inspectionReportList.get(parentPosition).report_status == EnumConstant.ReportStatusIdEnum.published.getId()) {
                dataTypeUtil.openPDF(this,  pdfReportsLink.link);
            } else {
                String  URLPDF = pdfReportsLink.link;
                CustomWebViewUtil.getInstance().init(this, URLPDF );
            }
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_view_report_pdf));
        }
    }
}

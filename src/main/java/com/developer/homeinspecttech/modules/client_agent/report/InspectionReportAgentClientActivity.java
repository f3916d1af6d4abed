/*
 * Lists the reports that the logged-in contact can see for one inspection, and lets them open each
 * report or order a permit check. The inspection arrives as a sticky EventBus event once init
 * registers; the handler stores it, fetches the report list with a GET request and unregisters.
 * Each successful fetch replaces the list, decides whether the permit-check button shows and
 * refreshes the adapter. The button posts a payment request, and a good reply opens the permit
 * details screen. A RESULT_OK from that screen reloads the reports and sets isRefresh, so going
 * back hands a result to the caller instead of simply finishing.
 */
package com.developer.homeinspecttech.modules.client_agent.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.agent_client.InspectionReportModel;
import com.developer.homeinspecttech.model.agent_client.PdfReportsLinkModel;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.permitreport.PermitDetailsModel;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class InspectionReportAgentClientActivity extends BaseAppCompatActivity implements InspectionReportAgentClientAdapter.InspectionReportListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rv_report) RecyclerView rvReport;
    @BindView(R.id.tv_msg_no_data) AppCompatTextView tvMsgNoData;
    @BindView(R.id.btn_generate_permit_check) AppCompatButton btnGeneratePermitCheck;
    // Data members.
    private InspectionReportAgentClientAdapter mAdapter;
    private List<InspectionReportModel.InspectionReports> inspectionReportList;
    private boolean isRefresh;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail userLoginDetail;
    private InspectionReportAgentClientAdapter.InspectionReportListener listener;
    private InspectionsModel mInspectionDetails;
    /**
     * Registered as a field initializer, so it is in place before onCreate, as the Activity Result
     * API requires registration before the activity is started. Results go to
     * managePermitDetailsResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForPermitDetails = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::managePermitDetailsResult);

    // life cycle methods.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_report_agent_client);
        // init reads toolbar and tvMsgNoData, so view binding must happen first.
        ButterKnife.bind(this);
        init();
    }

    /**
     * method to initialize variables.
     */
    public void init() {
        // get toolbar and set its properties.
        toolbar.setTitle(getString(R.string.title_reports));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The activity is its own report listener; this reference is handed to the adapter in
        // setAdapter.
        listener = this;
        // Starting with an empty list lets handleEmptyList, the button check and the click
        // handlers work before the first fetch returns.
        inspectionReportList = new ArrayList<>();
        tvMsgNoData.setText(getString(R.string.text_no_report_found));
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        // Register for EventBus events.
        EventBus.getDefault().register(this);
    }

    /**
     * method to manage generate permit check button.
     */
    private void manageGeneratePermitCheckButton() {
        // A permit report counts as present when some report is external, has a non-empty link and
        // a title that matches the permits string ignoring case.
        boolean isReportPresent = StreamSupport.stream(inspectionReportList)
                .filter(inspectionReports -> inspectionReports.is_external == 1
                        && inspectionReports.link != null
                        && !inspectionReports.link.isEmpty()
                        && inspectionReports.title
                        .equalsIgnoreCase(getString(R.string.text_permits)))
                .findFirst().isPresent();
        // The button shows only when the company flag converts to true and no permit report is
        // present. For example, flag 1 with an external "Permits" report that has a link hides the
        // button.
        if (dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_build_zoom_enable)
                && !isReportPresent) {
            btnGeneratePermitCheck.setVisibility(View.VISIBLE);
        } else {
            btnGeneratePermitCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Method to set Adapter.
     */
    public void setAdapter() {
        // The empty-state text is shown or hidden from the list before the adapter is refreshed.
        handleEmptyList();
        // The adapter and the RecyclerView setup are created only on the first call, so later
        // fetches just push new data through doRefresh.
        if (mAdapter == null) {
            mAdapter = new InspectionReportAgentClientAdapter(this, listener, true);
        }
        if (rvReport.getAdapter() == null) {
            rvReport.setHasFixedSize(false);
            rvReport.setLayoutManager(new LinearLayoutManager(this));
            rvReport.setAdapter(mAdapter);
            rvReport.setFocusable(false);
            rvReport.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(inspectionReportList, null);
    }

    /**
     * method to handle empty list.
     */
    public void handleEmptyList() {
        if (inspectionReportList != null && !inspectionReportList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * method to get Inspection Report from API.
     */
    private void doRequestForGetContactInspectionReport() {
        // The URL is built from the inspection id and the saved user's contact id, so this may run
        // only after onEvent has set mInspectionDetails.
        GetRequest request = new GetRequest(InspectionReportAgentClientActivity.this,
                SharedPreference.getInstance().getUserDetails().token,
                getString(R.string.get_contact_inspection_report_url
                        , mInspectionDetails.inspection_id
                        , SharedPreference.getInstance().getUserDetails().data.contact.contact_id),
                true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String apiResponse) {
                try {
                    InspectionReportModel inspectionReportModel = new Gson().fromJson(apiResponse,
                            InspectionReportModel.class);
                    // On success with data the list is replaced; otherwise the server message
                    // replaces the empty-state text and the old list stays. Both paths then update
                    // the button and the adapter, while a null parse result updates nothing.
                    if (inspectionReportModel != null) {
                        if (dataTypeUtil.isResponseSuccess(inspectionReportModel.res)
                                && inspectionReportModel.data != null) {
                            inspectionReportList = inspectionReportModel.data;
                        } else {
                            tvMsgNoData.setText(inspectionReportModel.msg);
                        }
                        manageGeneratePermitCheckButton();
                        setAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure still refreshes the adapter with whatever list is current.
                    setAdapter();
                }
            }

            @Override
            public void onFailedToPostCall(int pResponseCode, String pErrorMessage) {
                // A failed call only shows the error, leaving the list and button as they were.
                dataTypeUtil.showToast(InspectionReportAgentClientActivity.this, pErrorMessage);
            }

            @Override
            public void onNoInternet(String pMessage) {

            }
        });
        request.execute();
    }

    /**
     * method to handle toolbar and back press.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so the isRefresh result handling
        // applies to it as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * method to handle generate permit check button click.
     */
    @OnClick(R.id.btn_generate_permit_check)
    public void onGeneratePermitCheckClick() {
        doRequestForBuildFaxPayment();
    }

    /**
     * method to handle request for BuildFax payment.
     */
    private void doRequestForBuildFaxPayment() {
        String orderFor = getString(R.string.buildFax_transaction, userLoginDetail.data.company.company_id);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getReportPaymentJson(
                mInspectionDetails.inspection_id,
                userLoginDetail, false, null, 1, 0);
        PostRequestWithHeader request = new PostRequestWithHeader(InspectionReportAgentClientActivity.this,
                userLoginDetail.token, jsonObject, orderFor,
                null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String apiResponse) {
                if (apiResponse != null) {
                    try {
                        PermitDetailsModel permitDetailsModel = new Gson().fromJson(apiResponse,
                                PermitDetailsModel.class);
                        if (permitDetailsModel != null) {
                            // On success with data, the permit details screen is started through
                            // the launcher with the permit data and inspection id. Success without
                            // data does nothing, and a failure code shows the server message.
                            if (dataTypeUtil.isResponseSuccess(permitDetailsModel.res)) {
                                if (permitDetailsModel.data != null) {
                                    Intent intent = new Intent(InspectionReportAgentClientActivity.this,
                                            PermitDetailsActivity.class);
                                    intent.putExtra("permitDetails", permitDetailsModel.data);
                                    intent.putExtra("InspectionId", mInspectionDetails.inspection_id);
                                    activityResultLauncherForPermitDetails.launch(intent);
                                }
                            } else {
                                dataTypeUtil.showToast(InspectionReportAgentClientActivity.this, permitDetailsModel.msg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {
                dataTypeUtil.showToast(InspectionReportAgentClientActivity.this, errorMessage);
            }

            @Override
            public void onNoInternet(String pMessage) {

            }
        });
        request.execute();
    }

    /**
     * method to handle result of permit details activity.
     */
    private void managePermitDetailsResult(ActivityResult result) {
        // Only RESULT_OK reloads the reports; once set, isRefresh stays true for the rest of this
        // screen's life.
        if (result.getResultCode() == Activity.RESULT_OK) {
            isRefresh = true;
            doRequestForGetContactInspectionReport();
        }
    }

    // Receive the inspection details posted as a sticky event.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentEvent event) {
        // Because the subscription is sticky, an event posted before init's register call is
        // delivered as soon as registration happens. Unregistering after the first event means
        // later posts do not trigger another fetch.
        this.mInspectionDetails = event.getInspectionAppointment();
        doRequestForGetContactInspectionReport();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        // Unregister from EventBus.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClickViewWebReport(int position) {
        // Positions come from the adapter, which was given this same list in setAdapter, so they
        // index it directly.
        InspectionReportModel.InspectionReports inspectionReports = inspectionReportList.get(position);
        if (inspectionReports != null && inspectionReports.link != null && !inspectionReports.link.isEmpty()) {
            // External links open through openPDF; any other link is passed to CustomWebViewUtil.
            if (inspectionReports.is_external == 1) {
                dataTypeUtil.openPDF(this, inspectionReports.link);
            } else {
                String reportUrl = inspectionReports.link;
                CustomWebViewUtil.getInstance().init(this, reportUrl);
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_view_report_pdf));
        }
    }

    @Override
    public void onClickViewPdf(int parentPosition, int childPosition) {
        InspectionReportModel.InspectionReports inspectionReports = inspectionReportList.get(parentPosition);
        // childPosition indexes the parent report's PdfReportsLink list.
        PdfReportsLinkModel pdfReportsLinks = inspectionReports.PdfReportsLink.get(childPosition);
        if (pdfReportsLinks != null && pdfReportsLinks.link != null && !pdfReportsLinks.link.isEmpty()) {
            // The choice rests on whether the link contains ".pdf" in any letter case, so a link
            // ending in Report.PDF also goes to openPDF.
            if (pdfReportsLinks.link.toLowerCase().contains(".pdf")) {
                dataTypeUtil.openPDF(this, pdfReportsLinks.link);
            } else {
                String reportUrl = pdfReportsLinks.link;
                CustomWebViewUtil.getInstance().init(this, reportUrl);
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_view_report_pdf));
        }
    }

    /**
     * override activity life cycle method.
     */
    @Override
    public void onBackPressed() {
        // After a permit check has changed the reports, setIntentForResult reports back to the
        // caller instead of a plain back press.
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The launcher is unregistered after the superclass has finished destroying the activity.
        activityResultLauncherForPermitDetails.unregister();
    }
}

/*
 * Shows one inspection's invoice from the local database: number, date, plain-text note, status,
 * first client, property address, fee lines and paid entries. From this screen the user can edit
 * the note and the fees, email the invoice and take a payment. getInvoiceData reloads every record
 * and redraws, and it runs again after a fee edit or a finished payment. Pay Now fetches the
 * default payment service, then opens a dialog whose result sends the payment directly or through
 * card entry. When the invoice is paid or prepaid, or Skip is tapped, a task checks for unanswered
 * items and either opens the section review screen or finishes.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.ReviewUnansweredItemTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_Paid_Invoices;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.invoice.DefaultPaymentServiceModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.invoice.EditFeesActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceAdapter;
import com.developer.homeinspecttech.modules.inspector.invoice.PaidInvoiceAdapter;
import com.developer.homeinspecttech.modules.inspector.invoice.PartialPaymentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.PaymentActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.InvoiceAPI;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

import sqip.Card;
import sqip.CardEntry;

/**
 * Acts as the listener for both adapters: InvoiceAdapter reports totals back through manageLayout
 * and dueAmount, and those calls then drive the pay button and the paid-invoice list.
 */
public class UnansweredInvoiceActivity extends BaseAppCompatActivity implements InvoiceAdapter.InvoiceActionListener, PaidInvoiceAdapter.PaidInvoiceListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_invoice_note)
    AppCompatTextView tvInvoiceNote;
    @BindView(R.id.tv_edit_fees)
    AppCompatTextView tvEditFees;
    @BindView(R.id.tv_client_name)
    AppCompatTextView tvClientName;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_property_address)
    AppCompatTextView tvPropertyAddress;
    @BindView(R.id.tv_invoice_date)
    AppCompatTextView tvInvoiceDate;
    @BindView(R.id.tv_invoice_id)
    AppCompatTextView tvInvoiceId;
    @BindView(R.id.tv_invoice_status)
    AppCompatTextView tvInvoiceStatus;
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;
    @BindView(R.id.rv_paid)
    RecyclerView rv_paid;
    @BindView(R.id.btn_pay_now)
    AppCompatButton btnPayNow;
    @BindView(R.id.btn_slide_now)
    AppCompatButton btnSlideNow;

    private DataTypeUtil dataTypeUtil;

    private IDatabaseManager databaseManager;

    private UserLoginDetail loginDetail;
    /**
     * Set only by doRequestForGetDefaultPaymentService; openPartialPaymentDialog reads its data
     * and credit_card_convenience_fee, and checkSelectedPaymentService reads its
     * payment_service_id.
     */
    DefaultPaymentServiceModel defaultPaymentServiceModel;
    private EnumConstant.PaymentTypeEnum paymentTypeEnum;
    private InvoiceAdapter.InvoiceActionListener mListener;
    private PaidInvoiceAdapter.PaidInvoiceListener paidInvoiceListener;
    private InvoiceAdapter mAdapter;
    private PaidInvoiceAdapter paidInvoiceAdapter;
    private InspectionAdapterModel mInspectionDetails;
    private Inspection_Invoice inspectionInvoice;
    private List<Inspection_Paid_Invoices> inspectionPaidInvoicesList;
    private Inspection_Property mInspectionProperty;
    private Inspection_Templates inspectionTemplate;
    private ArrayList<Contact> mContactArrayList;
    private ArrayList<Inspection_Fees> inspectionFeesArrayList;
    /**
     * Amount chosen in the partial payment dialog, held across the card-entry round trip so the
     * card callback can charge it; set back to 0 after each reload or successful payment.
     */
    double payableAmount;
    /**
     * Extra fee returned by the partial payment dialog and sent with the payment request or passed
     * on to PaymentActivity.
     */
    private double additionalConvenienceFee = 0;
    /**
     * Written only through the dueAmount callback from InvoiceAdapter and forwarded to the partial
     * payment dialog as "dueAmount".
     */
    private double dueAmount;
    /**
     * id holds the invoice's is_paid status code as last read by setupUI or checkInvoiceStatus;
     * manageLayout compares it with the unpaid id.
     */
    private long inspectionId,  id,inspectionInvoiceId;

    /**
     * Set when the review screen returns through back, so this screen's own back press reports
     * IsBackPressed true to its caller instead of a plain finish.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unanswered_invoice);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The listeners and singletons are assigned before getDataFromIntent, because getInvoiceData
     * uses databaseManager, dataTypeUtil and mListener at once.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_invoice));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mListener = this;
        paidInvoiceListener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();
        getDataFromIntent();
    }

    /**
     * Without an "InspectionDetails" extra nothing is loaded and the views keep their layout
     * defaults; "ReportTemplate" is read alongside it and findUnansweredItems needs it later.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("InspectionDetails")) {
            mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");
            inspectionTemplate = (Inspection_Templates) bundle.getSerializable("ReportTemplate");
            getInvoiceData();
        }
    }

    /**
     * Order matters: the property is loaded before setupUI reads mInspectionProperty, and
     * checkInvoiceStatus runs last because it may leave this screen right away.
     */
    private void getInvoiceData() {
        if (mInspectionDetails != null) {
            inspectionId = mInspectionDetails.getInspections().getInspection_id();
            inspectionInvoice = databaseManager.getInvoiceByInspectionID(inspectionId);
            inspectionFeesArrayList = databaseManager.getFeesByInspectionIDAndIsSet(inspectionId);
            // The paid-invoice list is only reloaded when an invoice row exists; otherwise
            // setPaidInvoiceAdapter later substitutes an empty list.
            if (inspectionInvoice != null) {
                inspectionInvoiceId = inspectionInvoice.getInspection_invoice_id();
                inspectionPaidInvoicesList = databaseManager.getInspectionPaidInvoicesByInvoiceId(inspectionInvoiceId);
            }
            mContactArrayList = databaseManager.getCustomerContactByInspectionId(mInspectionDetails.getInspections().getInspection_id());
            getPropertyFromDB();
            setupUI();
            setInvoiceAdapter();
            checkInvoiceStatus();

        }
    }

    /**
     * A paid or prepaid invoice needs no payment step, so the unanswered-item check starts as soon
     * as the data loads.
     */
    private void checkInvoiceStatus() {
        if (inspectionInvoice != null) {
            id = inspectionInvoice.getIs_paid();
            if (EnumConstant.InvoiceStatusIdEnum.paid.getId() == id || EnumConstant.InvoiceStatusIdEnum.Prepaid.getId() == id)
                findUnansweredItems();
        }
    }

    /**
     * Maps the is_paid code to a status label and sets the pay button. For example, a code equal
     * to PartialPaid's id shows the partial-paid text and keeps Pay Now visible unless the
     * inspection is a dummy. Any code that matches no known status is shown as unpaid.
     */
    private void setupUI() {
        String strInvoiceStatus;
        if (inspectionInvoice != null) {
            tvInvoiceId.setText(String.valueOf(inspectionInvoice.getInvoice_no()));
            tvInvoiceDate.setText(DateTimeUtil.getInstance().getFormattedDateTimeForInvoice(inspectionInvoice.getCreate_date()));
            setInvoiceNote(inspectionInvoice.getInvoice_note());
            id = inspectionInvoice.getIs_paid();
            if (EnumConstant.InvoiceStatusIdEnum.paid.getId() == id) {
                strInvoiceStatus = getString(R.string.text_paid);
                managePayNowAndSlideNow(true);
            } else if (EnumConstant.InvoiceStatusIdEnum.Refunded.getId() == id) {
                strInvoiceStatus = getString(R.string.text_refunded);
                managePayNowAndSlideNow(false);
            } else if (EnumConstant.InvoiceStatusIdEnum.PartialPaid.getId() == id) {
                strInvoiceStatus = getString(R.string.text_partial_paid);
                managePayNowAndSlideNow(false);
            } else if ( EnumConstant.InvoiceStatusIdEnum.Prepaid.getId() == id) {
                strInvoiceStatus = getString(R.string.text_prepaid);
                managePayNowAndSlideNow(true);
            } else {
                strInvoiceStatus = getString(R.string.text_unpaid);
                managePayNowAndSlideNow(false);
            }
            tvInvoiceStatus.setText(strInvoiceStatus);
        }

        // Only the first contact in the list supplies the client name and address.
        if (mContactArrayList != null && !mContactArrayList.isEmpty()) {
            tvClientName.setText(dataTypeUtil.getName(mContactArrayList.get(0)));
            tvAddress.setText(dataTypeUtil.getContactAddress(this, mContactArrayList.get(0)));
        }
        if (mInspectionProperty != null)
            tvPropertyAddress.setText(dataTypeUtil.getAddress(this, mInspectionProperty));
        // The edit-fees link appears only when at least one fee row is set for this inspection.
        if (inspectionFeesArrayList != null && !inspectionFeesArrayList.isEmpty())
            tvEditFees.setVisibility(View.VISIBLE);
        else
            tvEditFees.setVisibility(View.GONE);
    }

    /**
     * Pay Now is hidden when isPaid is true or the inspection's is_dummy flag is set. The slide
     * button is hidden in both branches.
     */
    private void managePayNowAndSlideNow(boolean isPaid) {
        if (isPaid || dataTypeUtil.intToBoolean(mInspectionDetails.getInspections().getIs_dummy())) {
            btnPayNow.setVisibility(View.GONE);
            btnSlideNow.setVisibility(View.GONE);
        } else {
            btnPayNow.setVisibility(View.VISIBLE);
            btnSlideNow.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null note shows "-" rather than a blank field.
     */
    private void setInvoiceNote(String invoiceNote) {
        String invoiceNoteText = removeHtmlTextInvoiceNote(invoiceNote);
        if (invoiceNoteText == null || invoiceNoteText.isEmpty()) {
            tvInvoiceNote.setText("-");
        } else {
            tvInvoiceNote.setText(invoiceNoteText);
        }
    }

    /**
     * Strips HTML markup by parsing it and keeping the text; API 24 and later use the compact-mode
     * overload, older versions the single-argument one. A null or empty note returns "".
     */
    private String removeHtmlTextInvoiceNote(String invoiceNote) {
        String invoiceNoteHtmlText = "";
        if (invoiceNote != null && !invoiceNote.isEmpty()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                invoiceNoteHtmlText = Html.fromHtml(invoiceNote, Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                invoiceNoteHtmlText = Html.fromHtml(invoiceNote).toString();
            }
        }
        return invoiceNoteHtmlText;
    }

    /**
     * The popup is prefilled with the note as plain text, and the text the user confirms goes to
     * doRequestForEditInvoiceNote.
     */
    @OnClick(R.id.tv_edit_invoice_note)
    public void editInvoiceNote() {
        String invoiceNoteText = removeHtmlTextInvoiceNote(inspectionInvoice.getInvoice_note());
        new PopupUtil(this, this::doRequestForEditInvoiceNote).PopupInputDialog(getString(R.string.text_edit_invoice_note), getString(R.string.text_invoice_note), invoiceNoteText, true);
    }

    /**
     * The local invoice row and the label are only updated after the server's "res" field counts
     * as success, while the server's "msg" is shown as a toast either way. The note is stored
     * exactly as the user entered it.
     */
    private void doRequestForEditInvoiceNote(String invoiceNote) {
        JSONObject jsonObject = HttpRequestHandler.getInstance().getUpdateInvoiceNote(inspectionInvoiceId, invoiceNote, loginDetail.data.user.user_id);
        String url = getString(R.string.update_invoice_note_url);
        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                if (result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            setInvoiceNote(invoiceNote);
                            inspectionInvoice.setInvoice_note(invoiceNote);
                            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionInvoice, EnumConstant.dbOperation.update);
                        }
                        Toast.makeText(UnansweredInvoiceActivity.this, String.valueOf(jsonObject.get("msg")), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int code, String msg) {
            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    /**
     * The current fee list goes to EditFeesActivity; a RESULT_OK reply with
     * HI_REQUEST_CODE_EDIT_FEES triggers a full reload in onActivityResult.
     */
    @OnClick(R.id.tv_edit_fees)
    public void editFeesDetails() {
        Intent intent = new Intent(this, EditFeesActivity.class);
        intent.putExtra("InspectionId", inspectionId);
        intent.putExtra("InspectionFeesDetails", inspectionFeesArrayList);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_FEES);
    }

    @OnClick(R.id.btn_pay_now)
    public void payment() {
        doRequestForGetDefaultPaymentService();
    }

    /**
     * Builds the URL from the company, user and role ids. A successful response is kept in
     * defaultPaymentServiceModel and opens the dialog in pay-now mode; otherwise the server
     * message or the failure message is shown.
     */
    private void doRequestForGetDefaultPaymentService() {
        String url = getString(R.string.get_default_payment_service_url, loginDetail.data.company.company_id, loginDetail.data.user.user_id, loginDetail.data.role.role_id);
        new GetRequest(this, loginDetail.token, url,  true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                try {
                    defaultPaymentServiceModel = new Gson().fromJson(result, DefaultPaymentServiceModel.class);
                    if (DataTypeUtil.getInstance().isResponseSuccess(defaultPaymentServiceModel.res)) {
                        openPartialPaymentDialog(true);
                    } else
                        dataTypeUtil.showToast(UnansweredInvoiceActivity.this, defaultPaymentServiceModel.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int code, String msg) {
                dataTypeUtil.showToast(UnansweredInvoiceActivity.this, msg);

            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    @OnClick(R.id.btn_slide_now)
    public void slideNow() {
        openPartialPaymentDialog(false);
    }

    /**
     * Hands the dialog the current due amount, ids, the payment service data and the convenience
     * fee; its reply comes back under HI_REQUEST_PARTIAL_PAYMENT.
     */
    private void openPartialPaymentDialog(boolean payNowClicked) {
        Intent mIntent = new Intent(this, PartialPaymentDialogActivity.class);
        mIntent.putExtra("isPayNow", payNowClicked);
        mIntent.putExtra("dueAmount", dueAmount);
        mIntent.putExtra("InspectionId", mInspectionDetails.getInspections().getInspection_id());
        mIntent.putExtra("inspection_invoice_id", inspectionInvoiceId);
        mIntent.putExtra("payment_service", defaultPaymentServiceModel.data);
        if (mInspectionDetails != null && mInspectionDetails.getInspections() != null) {
            mIntent.putExtra("Inspection", mInspectionDetails.getInspections());
        }
        mIntent.putExtra("credit_card_convenience_fee", defaultPaymentServiceModel.credit_card_convenience_fee);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_PARTIAL_PAYMENT);
    }

    /**
     * Sending is blocked with a toast unless some contact has an email address.
     */
    @OnClick(R.id.btn_send)
    public void sendInvoice() {
        if (isValid())
            doRequestForSendEmail();
    }

    /**
     * Launches the card-entry screen from the sqip library; its result returns through
     * onActivityResult and is read by CardEntry.handleActivityResult there.
     */
    private void startCardEntryActivity() {
        CardEntry.startCardEntryActivity(this);
    }

    /**
     * Creates and attaches the adapter only once, then refreshes it on every call, so a reload
     * after editing fees or paying reuses the same views. A null fee list becomes an empty one
     * first.
     */
    public void setInvoiceAdapter() {
        if (inspectionFeesArrayList == null)
            inspectionFeesArrayList = new ArrayList<>();
        if (mAdapter == null) {
            mAdapter = new InvoiceAdapter(this, mListener);
        }
        if (rvInvoice.getAdapter() == null) {
            rvInvoice.setHasFixedSize(false);
            rvInvoice.setLayoutManager(new LinearLayoutManager(this));
            rvInvoice.setAdapter(mAdapter);
            rvInvoice.setFocusable(false);
            rvInvoice.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(inspectionFeesArrayList);
    }

    /**
     * Called back by InvoiceAdapter. Pay Now is only re-decided from payNow while the status is
     * unpaid, so the button state set by setupUI stands for the other statuses. The paid list is
     * then rebuilt with the total due.
     */
    @Override
    public void manageLayout(boolean payNow, double totalDueAmount) {
        if (EnumConstant.InvoiceStatusIdEnum.unpaid.getId() == id ) {
            managePayNowAndSlideNow(payNow);
        }
        setPaidInvoiceAdapter(totalDueAmount);
    }

    /**
     * Data is refreshed before the first attach, so the list appears already filled; later calls
     * only refresh it.
     */
    public void setPaidInvoiceAdapter(double totalDueAmount) {
        if (inspectionPaidInvoicesList == null)
            inspectionPaidInvoicesList = new ArrayList<>();
        if (paidInvoiceAdapter == null) {
            paidInvoiceAdapter = new PaidInvoiceAdapter(UnansweredInvoiceActivity.this, paidInvoiceListener);
        }
        paidInvoiceAdapter.doRefresh(inspectionPaidInvoicesList, totalDueAmount);
        if (rv_paid.getAdapter() == null) {
            rv_paid.setHasFixedSize(false);
            rv_paid.setLayoutManager(new LinearLayoutManager(this));
            rv_paid.setAdapter(paidInvoiceAdapter);
            rv_paid.setFocusable(false);
            rv_paid.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void dueAmount(double dueAmount) {
        this.dueAmount = dueAmount;
    }

    /**
     * Requests return here. A reply to the fee editor or to PaymentActivity reloads the invoice,
     * and a reply to the partial payment dialog either starts the chosen payment or reloads. A
     * reply to the review screen either marks a refresh or finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_EDIT_FEES) {
            getInvoiceData();
            payableAmount = 0;
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_PAYMENT) {
            getInvoiceData();
            payableAmount = 0;
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_PARTIAL_PAYMENT) {
            // isPaymentDone false means the dialog only returned an amount, a payment type, a fee
            // and maybe a cheque number, and the payment still has to be made from here. True
            // means the dialog already finished it, so only a reload is needed.
            if (!data.getBooleanExtra("isPaymentDone", false)) {
                payableAmount = data.getDoubleExtra("partialPaymentSelectedAmount", 0);
                paymentTypeEnum = (EnumConstant.PaymentTypeEnum) data.getSerializableExtra("PaymentType");
                additionalConvenienceFee = (Double) data.getSerializableExtra("AdditionalConvenienceFee");
                String chequeNumber = data.getStringExtra("cheque_number");
                // For example, type cheque with number "123" sends payableAmount with chequeNumber
                // "123" and empty card fields. Cash sends no number. A manually entered card goes
                // to checkSelectedPaymentService, and a swiped card requests the company's payment
                // credentials.
                switch (paymentTypeEnum) {
                    case cash:
                        doRequestForMakePayment(payableAmount, "", "", "", "");
                        break;
                    case cheque:
                    case e_transfer:
                    case money_order:
                    case insurance_carrier:
                        doRequestForMakePayment(payableAmount, chequeNumber, "", "", "");
                        break;
                    case card_manually:
                        checkSelectedPaymentService();
                        break;
                    case card_swipe:
                        doRequestForGetPaymentCredentials(payableAmount);
                        break;
                }
            } else {
                getInvoiceData();
                payableAmount = 0;
            }
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REVIEW_UNANSWERED) {
            // When the review screen was left with back, this screen stays and remembers to report
            // a refresh. Otherwise the review is treated as finished, and this screen closes too
            // with IsBackPressed false.
            boolean isBackPressed = data.getBooleanExtra("IsBackPressed", false);
            if (isBackPressed)
                isRefresh = true;
            else
                setIntentForResult(false);
        }
        // Every result passes through the sqip handler. On a successful card entry it pays the
        // stored payableAmount with the card's last four digits, its postal code and the nonce; on
        // cancel it shows a toast.
        CardEntry.handleActivityResult(data, result -> {
            if (result.isSuccess()) {
                Card cardDetail = result.getSuccessValue().getCard();
                doRequestForMakePayment(payableAmount, "", cardDetail.getLastFourDigits(), cardDetail.getPostalCode(), result.getSuccessValue().getNonce());
            } else if (result.isCanceled()) {
                dataTypeUtil.showToast(this, "Transaction Canceled");
            }
        });
    }

    /**
     * A default service with SquareUp's id uses in-app card entry, which is only started on
     * Lollipop and later; older devices get a toast and the amount is cleared. Any other service,
     * or none loaded, goes to PaymentActivity.
     */
    private void checkSelectedPaymentService() {
        if (defaultPaymentServiceModel != null && defaultPaymentServiceModel.data != null && EnumConstant.PaymentServiceEnum.SquareUp.getId() == defaultPaymentServiceModel.data.payment_service_id) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                startCardEntryActivity();
            else {
                payableAmount = 0;
                dataTypeUtil.showToast(this, "Not compatible with your device version");
            }
        } else
            startPaymentActivity(payableAmount);
    }

    /**
     * The payer name joins the logged-in user's first and last names, and paymentTypeEnum and
     * additionalConvenienceFee come from the fields set by the dialog result. On success the
     * invoice is reloaded and the stored amount cleared; a failure leaves the state unchanged.
     */
    private void doRequestForMakePayment(double payableAmount, String chequeNumber, String cardNumber, String zipCode, String nonceKey) {
        new InvoiceAPI().doRequestForMakePayment(this, databaseManager, loginDetail, inspectionId, inspectionInvoiceId, payableAmount, dataTypeUtil.concatName(loginDetail.data.user.first_name, loginDetail.data.user.last_name), cardNumber, "",
                "", "", paymentTypeEnum, chequeNumber, zipCode, nonceKey, true, additionalConvenienceFee, new APIResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        getInvoiceData();
                        UnansweredInvoiceActivity.this.payableAmount = 0;
                    }

                    @Override
                    public void OnFailure(String msg) {
                    }
                });
    }

    /**
     * Requests the payment credentials for the company id; a failed call or a response whose "res"
     * is not success shows the message as a toast.
     */
    private void doRequestForGetPaymentCredentials(double payableAmount) {
        String url = getString(R.string.get_payment_credentials, loginDetail.data.company.company_id);
        new GetRequest(this, loginDetail.token, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                if (result != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        } else
                            dataTypeUtil.showToast(UnansweredInvoiceActivity.this, String.valueOf(jsonObject.get("msg")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int code, String msg) {
                DataTypeUtil.getInstance().showToast(UnansweredInvoiceActivity.this, msg);

            }

            @Override
            public void onNoInternet(String msg) {
            }
        }).execute();
    }

    /**
     * Passes the selected amount, payment type and convenience fee on, and reloads on a RESULT_OK
     * reply with HI_REQUEST_CODE_PAYMENT.
     */
    private void startPaymentActivity(double payableAmount) {
        Intent mIntent = new Intent(this, PaymentActivity.class);
        mIntent.putExtra("InspectionId", mInspectionDetails.getInspections().getInspection_id());
        mIntent.putExtra("partialPaymentSelectedAmount", payableAmount);
        mIntent.putExtra("inspection_invoice_id", inspectionInvoiceId);
        mIntent.putExtra("PaymentType", paymentTypeEnum);
        mIntent.putExtra("AdditionalConvenienceFee", additionalConvenienceFee);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_PAYMENT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * While isRefresh is set, back finishes with a result carrying IsBackPressed true, so the
     * caller can refresh.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            setIntentForResult(true);
        } else
            super.onBackPressed();
    }

    /**
     * Always returns RESULT_OK and finishes; the flag only tells the caller whether the exit came
     * from back after a review.
     */
    public void setIntentForResult(boolean isRefresh) {
        Intent mIntent = new Intent();
        mIntent.putExtra("IsBackPressed", isRefresh);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    private boolean isValid() {
        if (mContactArrayList != null && !mContactArrayList.isEmpty() &&
                StreamSupport.stream(mContactArrayList).filter(contact -> contact.getEmail_address() != null && !contact.getEmail_address().isEmpty()).findFirst().isPresent()) {
            return true;
        }
        dataTypeUtil.showToast(UnansweredInvoiceActivity.this, getString(R.string.err_msg_send_invoice_mail));
        return false;
    }

    /**
     * The request body is built from every contact, and the token is read again from
     * SharedPreference instead of using loginDetail.
     */
    private void doRequestForSendEmail() {
        if (mContactArrayList != null && !mContactArrayList.isEmpty()) {
            JSONObject jsonObject = HttpRequestHandler.getInstance().getSendInvoice(mContactArrayList, loginDetail.data.user.user_id, loginDetail.data.company.company_id);
            String url = getString(R.string.send_invoice_url, inspectionId);
            new PostRequestWithHeader(UnansweredInvoiceActivity.this, SharedPreference.getInstance().getUserDetails().token, jsonObject, url, null, true, true, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String result) {
                    if (result != null) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            dataTypeUtil.showToast(UnansweredInvoiceActivity.this, String.valueOf(jsonObject.get("msg")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailedToPostCall(int code, String msg) {
                    dataTypeUtil.showToast(UnansweredInvoiceActivity.this, msg);
                }

                @Override
                public void onNoInternet(String msg) {
                }
            }).execute();
        }
    }

    /**
     * Looks up the property by the inspection's property id; a null result leaves the property
     * address label unchanged.
     */
    private void getPropertyFromDB() {
        mInspectionProperty = databaseManager.getInspectionPropertyByPropertyId(mInspectionDetails.getInspections().getProperty_id());
    }

    @OnClick(R.id.btn_skip_and_next)
    public void skipAndNext() {
        findUnansweredItems();
    }

    /**
     * Runs the review task for the template's inspection id and template id, starting from Section
     * level. A Section result opens the section review screen, and AllDone finishes this screen
     * with IsBackPressed false. Failure leaves the user here.
     */
    private void findUnansweredItems() {
        new ReviewUnansweredItemTask(UnansweredInvoiceActivity.this, inspectionTemplate.getInspection_id(), inspectionTemplate.getInspection_template_id(), databaseManager, EnumConstant.ReviewUnansweredItems.Section, new ReviewUnansweredItemTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(EnumConstant.ReviewUnansweredItems reviewUnansweredItems) {
                switch (reviewUnansweredItems) {
                    case Section:
                        manageRedirection();
                        break;
                    case AllDone:
                        setIntentForResult(false);
                        break;
                }
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * Forwards the same inspection details and template this screen received; the reply is handled
     * under HI_REQUEST_CODE_REVIEW_UNANSWERED.
     */
    private void manageRedirection() {
        Intent intent = new Intent(UnansweredInvoiceActivity.this, UnansweredSectionItemActivity.class);
        intent.putExtra("InspectionDetails", mInspectionDetails);
        intent.putExtra("ReportTemplate", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REVIEW_UNANSWERED);
    }
}

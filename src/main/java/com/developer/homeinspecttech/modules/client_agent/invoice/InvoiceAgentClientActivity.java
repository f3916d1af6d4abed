/*
 * Shows one inspection's invoice to a logged-in client or agent and lets them pay it. The
 * inspection arrives as a sticky AppointmentEvent, which starts a GET for the invoice. setData
 * then fills the header, the fee list and the paid/refund list, and shows the scroll view. The fee
 * adapter calls back into manageLayout and dueAmount, which set the Pay Now visibility and the
 * amount still owed. Pay Now either sends a client to sign agreements first, or loads the
 * company's default payment service and opens the partial-payment dialog. onActivityResult sends
 * the chosen payment type to a direct API call, Square card entry or PaymentAgentClientActivity;
 * each success reloads the invoice and sets isRefresh.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.eventbus.AppointmentEvent;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionPaidInvoicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.developer.homeinspecttech.model.invoice.DefaultPaymentServiceModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.client_agent.agreements.AgreementsAgentClientActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.InvoiceAPI;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import sqip.Card;
import sqip.CardEntry;

/**
 * Acts as its own listener for both adapters; mListener and paidInvoiceListener hold this same
 * instance and are handed to the adapters when they are built.
 */
public class InvoiceAgentClientActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, InvoiceAgentClientAdapter.InvoiceActionListener, PaidInvoiceAgentClientAdapter.PaidInvoiceListener {

    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;
    private InspectionsModel mInspectionDetails;
    private PropertyModel mInspectionProperty;
    /**
     * Fee lines of the loaded invoice, replaced on every reload and never null once
     * setInvoiceAdapter has run.
     */
    private List<InspectionFeesModel> inspectionFeesArrayList;
    private InvoiceAgentClientAdapter mAdapter;
    private InvoiceAgentClientAdapter.InvoiceActionListener mListener;
    /**
     * Amount still owed, pushed in by the fee adapter through dueAmount() and passed to the
     * partial-payment dialog.
     */
    private double dueAmount;
    private long inspectionId;
    /**
     * Set from the loaded invoice in setData and sent with every payment request and payment
     * screen.
     */
    private long inspectionInvoiceId;
    /**
     * Becomes true after any completed payment or agreements round-trip, so that leaving the
     * screen goes through setIntentForResult instead of the default back handling.
     */
    private boolean isRefresh;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_invoice_id)
    AppCompatTextView tvInvoiceId;
    @BindView(R.id.tv_invoice_status)
    AppCompatTextView tvInvoiceStatus;
    @BindView(R.id.tv_invoice_date)
    AppCompatTextView tvInvoiceDate;
    @BindView(R.id.tv_client_name)
    AppCompatTextView tvClientName;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nested_scrollview;
    @BindView(R.id.tv_invoice_note)
    AppCompatTextView tvInvoiceNote;
    @BindView(R.id.btn_pay_now)
    AppCompatButton btnPayNow;
    @BindView(R.id.tv_property_address)
    AppCompatTextView tvPropertyAddress;

    /**
     * Copy of the invoice's is_paid status id, compared against InvoiceStatusIdEnum values in
     * setupUI and manageLayout.
     */
    private long id;
    @BindView(R.id.rv_paid)
    RecyclerView rv_paid;
    private PaidInvoiceAgentClientAdapter paidInvoiceAdapter;
    /**
     * Paid entries merged with refund entries (refunds are flagged is_refund = 1) and sorted by
     * paid_date.
     */
    private List<InspectionPaidInvoicesModel> inspectionPaidInvoicesList;
    @BindView(R.id.iv_edit_invoice_note)
    AppCompatImageView ivEditInvoiceNote;
    @BindView(R.id.btn_slide_now)
    AppCompatButton btnSlideNow;
    @BindView(R.id.ll_invoice_paid_details)
    LinearLayout llInvoicePaidDetails;
    private PaidInvoiceAgentClientAdapter.PaidInvoiceListener paidInvoiceListener;
    private ArrayList<ContactModel> contactModelList;
    private InspectionInvoiceModel inspectionInvoice;
    private DefaultPaymentServiceModel defaultPaymentServiceModel;
    /**
     * Amount chosen in the partial-payment dialog. It is kept as a field because the Square
     * card-entry result arrives in a later onActivityResult call and still needs it; it is reset
     * to 0 after each completed payment.
     */
    private double payableAmount;
    private EnumConstant.PaymentTypeEnum paymentTypeEnum;
    private int isSaveCard;
    /**
     * Extra fee returned by the partial-payment dialog and forwarded unchanged to the payment API
     * or payment screen.
     */
    private double additionalConvenienceFee = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because init uses the bound toolbar and views.
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_invoice));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Hidden until the first invoice response has been applied in setData, so empty fields are
        // never shown.
        nested_scrollview.setVisibility(View.GONE);
        mListener = this;
        paidInvoiceListener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        ivEditInvoiceNote.setVisibility(View.GONE);
        // Registering delivers the already-posted sticky AppointmentEvent to onEvent right away on
        // the main thread, which starts the invoice load.
        EventBus.getDefault().register(this);
    }

    /**
     * Handles the sticky event once. It unregisters right after starting the load, so a later
     * sticky post (such as the one manageRedirection makes) does not reload this screen while
     * another screen is on top.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppointmentEvent event) {
        mInspectionDetails = event.getInspectionAppointment();
        getInvoiceData();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // Also unregisters here and in onDestroy, in case the event never arrived; EventBus only
        // logs a warning when the subscriber is not registered.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Entry point for every reload (first load and after each payment). It does nothing until
     * mInspectionDetails has been set by the event.
     */
    private void getInvoiceData() {
        if (mInspectionDetails != null) {
            inspectionId = mInspectionDetails.inspection_id;
            mInspectionProperty = mInspectionDetails.property;
            doRequestForGetInspectionInvoice();
        }
    }

    /**
     * Fills the header from inspectionInvoice and the contact and property data, and decides the
     * status label and button visibility.
     */
    private void setupUI() {
        String invoiceStatus = null;

        if (inspectionInvoice != null) {
            tvInvoiceId.setText(String.valueOf(inspectionInvoice.invoice_no));
            tvInvoiceDate.setText(DateTimeUtil.getInstance().getFormattedDateTimeForInvoice(inspectionInvoice.create_date));
            setInvoiceNote(inspectionInvoice.invoice_note);
            // is_paid is read as a status id here, not as a boolean.
            id = inspectionInvoice.is_paid;

            //Set Paid or Unpaid

            if (dataTypeUtil.intToBoolean(mInspectionDetails.is_insurance_carrier)) {
                invoiceStatus = getString(R.string.text_paid);
                managePayNowAndSlideNowBasedOnIsInsuranceCarrier();
            } else if (EnumConstant.InvoiceStatusIdEnum.paid.getId() == id) {
                invoiceStatus = getString(R.string.text_paid);
                managePayNowAndSlideNow(true);
            } else if (EnumConstant.InvoiceStatusIdEnum.Refunded.getId() == id) {
                invoiceStatus = getString(R.string.text_refunded);
                // Refunded, partial-paid and unpaid all pass false, so Pay Now can still appear
                // for them if isShowPayNowButton allows it.
                managePayNowAndSlideNow(false);
            } else if (EnumConstant.InvoiceStatusIdEnum.PartialPaid.getId() == id) {
                invoiceStatus = getString(R.string.text_partial_paid);
                managePayNowAndSlideNow(false);
            } else if (EnumConstant.InvoiceStatusIdEnum.Prepaid.getId() == id) {
                invoiceStatus = getString(R.string.text_prepaid);
                managePayNowAndSlideNow(true);
            } else {
                invoiceStatus = getString(R.string.text_unpaid);
                managePayNowAndSlideNow(false);
            }

            tvInvoiceStatus.setText(invoiceStatus);
        }

        //Client name and address
        if (contactModelList != null && !contactModelList.isEmpty()) {
            tvClientName.setText(dataTypeUtil.concatName(contactModelList.get(0).first_name, contactModelList.get(0).last_name));
            tvAddress.setText(dataTypeUtil.getContactAddressForAppointment(this, contactModelList.get(0)));
        }

        //Property address
        if (mInspectionProperty != null) {
            tvPropertyAddress.setText(dataTypeUtil.getAddressForAppointment(this, mInspectionProperty));
        }
    }

    /**
     * The Slide Now button is hidden in both branches. Pay Now shows only when the invoice is not
     * paid, the inspection is not insurance-carrier, and isShowPayNowButton returns true.
     */
    private void managePayNowAndSlideNow(boolean isPaid) {
        if (isPaid || dataTypeUtil.intToBoolean(mInspectionDetails.is_insurance_carrier)) {
            btnPayNow.setVisibility(View.GONE);
            btnSlideNow.setVisibility(View.GONE);
        } else {
            btnPayNow.setVisibility(isShowPayNowButton() ? View.VISIBLE : View.GONE);
            btnSlideNow.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the logged-in contact among the inspection's customers (Client role) or agents
     * (Agent role). It returns true if any of that contact's type entries has
     * is_display_pay_invoice == 1; other roles always get false.
     */
    private boolean isShowPayNowButton() {
        boolean isShow = false;
        if (mInspectionDetails != null) {
            if (loginDetail.data.role.role_id == EnumConstant.userRole.Client.getId()) {
                if (mInspectionDetails.customer != null && !mInspectionDetails.customer.isEmpty()) {
                    for (CustomerModel customer : mInspectionDetails.customer) {
                        if (customer.contact_id == loginDetail.data.contact.contact_id) {
                            // The loop stops only at a matching contact with a non-empty type
                            // list. A match with no types lets the search go on, and isShow stays
                            // false if nothing else matches.
                            if (customer.inspection_contact_customer_agent_types != null && !customer.inspection_contact_customer_agent_types.isEmpty()) {

                                // For example, type entries with is_display_pay_invoice values [0,
                                // 1] give true, and [0, 0] give false.
                                isShow = StreamSupport.stream(customer.inspection_contact_customer_agent_types).filter(c -> c.is_display_pay_invoice == 1).findFirst().isPresent();
                                break;
                            }
                        }
                    }
                }
            } else if (loginDetail.data.role.role_id == EnumConstant.userRole.Agent.getId()) {
                if (mInspectionDetails.agent != null && !mInspectionDetails.agent.isEmpty()) {
                    for (AgentModel agent : mInspectionDetails.agent) {
                        if (agent.contact_id == loginDetail.data.contact.contact_id) {
                            if (agent.inspection_contact_customer_agent_types != null && !agent.inspection_contact_customer_agent_types.isEmpty()) {
                                isShow = StreamSupport.stream(agent.inspection_contact_customer_agent_types).filter(c -> c.is_display_pay_invoice == 1).findFirst().isPresent();
                                break;
                            }
                        }
                    }
                }
            }
        }

        return isShow;
    }

    /**
     * Used only for insurance-carrier inspections; it also hides the paid-invoice list and its
     * details section.
     */
    private void managePayNowAndSlideNowBasedOnIsInsuranceCarrier() {
        btnPayNow.setVisibility(View.GONE);
        btnSlideNow.setVisibility(View.GONE);
        rv_paid.setVisibility(View.GONE);
        llInvoicePaidDetails.setVisibility(View.GONE);
    }

    private void setInvoiceNote(String invoiceNote) {
        String invoiceNoteText = removeHtmlTextInvoiceNote(invoiceNote);
        // A null, empty or markup-only note ends up as an empty string here and is shown as "-".
        if (invoiceNoteText != null && !invoiceNoteText.isEmpty()) {
            tvInvoiceNote.setText(invoiceNoteText);
        } else {
            tvInvoiceNote.setText("-");
        }
    }

    /**
     * Turns the HTML note into plain text, so "<b>Net 30</b>" shows as "Net 30". API 24 and later
     * use the compact-mode overload; older versions use the single-argument form.
     */
    private String removeHtmlTextInvoiceNote(String invoice_note) {
        String invoiceNote = "";
        if (invoice_note != null && !invoice_note.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                invoiceNote = Html.fromHtml(invoice_note, Html.FROM_HTML_MODE_COMPACT).toString();
            } else {
                invoiceNote = Html.fromHtml(invoice_note).toString();
            }
        }
        return invoiceNote;
    }

    @OnClick({R.id.btn_pay_now, R.id.btn_slide_now})
    public void payment(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_now:
                // A client whose invoice requires a signature before payment is sent to the
                // agreements screen instead. Agents skip this check.
                if (inspectionInvoice != null && loginDetail.data.role.role_id == EnumConstant.userRole.Client.getId() && dataTypeUtil.intToBoolean(inspectionInvoice.is_signature_required_before_payment)) {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_pay_now));
                    manageRedirection();
                } else {
                    // The default payment service must be loaded before the Pay Now dialog opens,
                    // because openPartialPaymentDialog reads its data and convenience fee.
                    doRequestForGetDefaultPaymentService();
                }
                break;
            case R.id.tv_send_an_email:
                if (isValid()) {
                    doRequestForSendEmail();
                }
                break;
            case R.id.btn_slide_now:
                openPartialPaymentDialog(false);
                break;
        }
    }

    /**
     * Builds the URL from the company, user and role ids. On success it keeps the model in
     * defaultPaymentServiceModel and opens the dialog in pay-now mode. A successful response with
     * null data opens nothing, and parse errors are only printed.
     */
    private void doRequestForGetDefaultPaymentService() {
        String defaultPaymentServiceUrl = getString(R.string.get_default_payment_service_url, loginDetail.data.company.company_id, loginDetail.data.user.user_id, loginDetail.data.role.role_id);
        new GetRequest(this, loginDetail.token, defaultPaymentServiceUrl, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    defaultPaymentServiceModel = new Gson().fromJson(response, DefaultPaymentServiceModel.class);
                    if (DataTypeUtil.getInstance().isResponseSuccess(defaultPaymentServiceModel.res)) {
                        if (defaultPaymentServiceModel.data != null) {
                            openPartialPaymentDialog(true);
                        }
                    } else {
                        dataTypeUtil.showToast(InvoiceAgentClientActivity.this, defaultPaymentServiceModel.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNoInternet(String msg) {

            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(InvoiceAgentClientActivity.this, msg);
            }
        }).execute();
    }

    /**
     * Passes the due amount, ids, payment service and card convenience fee under string keys that
     * the dialog must read with the same names. The dialog's answer comes back under
     * HI_REQUEST_PARTIAL_PAYMENT.
     */
    private void openPartialPaymentDialog(boolean isPayNow) {
        Intent intent = new Intent(this, PartialPaymentAgentClientDialogActivity.class);
        intent.putExtra("isPayNow", isPayNow);
        intent.putExtra("dueAmount", dueAmount);
        intent.putExtra("InspectionId", inspectionId);
        intent.putExtra("inspection_invoice_id", inspectionInvoiceId);
        intent.putExtra("payment_service", defaultPaymentServiceModel.data);
        intent.putExtra("credit_card_convenience_fee", defaultPaymentServiceModel.credit_card_convenience_fee);
        startActivityForResult(intent, AppConstant.HI_REQUEST_PARTIAL_PAYMENT);
    }

    private void startCardEntryActivity() {
        CardEntry.startCardEntryActivity(this);
    }

    /**
     * Builds the fee adapter once and refreshes it with the current fee list on every call. The
     * RecyclerView is set up only on the first call, when it has no adapter yet.
     */
    public void setInvoiceAdapter() {
        if (inspectionFeesArrayList == null) {
            inspectionFeesArrayList = new ArrayList<>();
        }

        if (mAdapter == null) {
            mAdapter = new InvoiceAgentClientAdapter(this, mListener);
            mAdapter.setOnItemClickListener(this);
        }
        mAdapter.doRefresh(inspectionFeesArrayList);

        if (rvInvoice.getAdapter() == null) {
            rvInvoice.setHasFixedSize(false);
            rvInvoice.setLayoutManager(new LinearLayoutManager(this));
            rvInvoice.setAdapter(mAdapter);
            rvInvoice.setFocusable(false);
            // Nested scrolling is turned off so the list scrolls together with the surrounding
            // NestedScrollView instead of on its own.
            rvInvoice.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Callback from the fee adapter. isVisible is passed as the paid flag, so true hides Pay Now.
     * That happens only while the invoice is unpaid; other statuses keep what setupUI chose. The
     * paid list is always refreshed with the adapter's total.
     */
    @Override
    public void manageLayout(boolean isVisible, double totalAmount) {
        if (EnumConstant.InvoiceStatusIdEnum.unpaid.getId() == id) {
            managePayNowAndSlideNow(isVisible);
        }
        setPaidInvoiceAdapter(totalAmount);
    }

    /**
     * Same build-once, refresh-each-time pattern as setInvoiceAdapter, with the adapter also given
     * the total amount.
     */
    public void setPaidInvoiceAdapter(double totalAmount) {
        if (inspectionPaidInvoicesList == null) {
            inspectionPaidInvoicesList = new ArrayList<>();
        }

        if (paidInvoiceAdapter == null) {
            paidInvoiceAdapter = new PaidInvoiceAgentClientAdapter(this, paidInvoiceListener);
        }
        paidInvoiceAdapter.doRefresh(inspectionPaidInvoicesList, totalAmount);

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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed payment screen reloads the invoice, clears the chosen amount and marks the
        // screen for a result on back.
        if (requestCode == AppConstant.HI_REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            getInvoiceData();
            payableAmount = 0.0;
            isRefresh = true;
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_PARTIAL_PAYMENT) {
            // isPaymentDone true means the dialog finished the payment itself, so only a reload is
            // needed. Otherwise the dialog returned a choice that this screen must carry out.
            boolean isPaymentDone = data.getBooleanExtra("isPaymentDone", false);
            if (!isPaymentDone) {
                payableAmount = data.getDoubleExtra("partialPaymentSelectedAmount", 0);
                paymentTypeEnum = (EnumConstant.PaymentTypeEnum) data.getSerializableExtra("PaymentType");
                additionalConvenienceFee = (Double) data.getSerializableExtra("AdditionalConvenienceFee");
                String paymentChequeNo = data.getStringExtra("cheque_number");
                isSaveCard = data.getIntExtra("is_save_card", 0);
                // Cash and cheque are sent straight to the payment API; a cheque also sends its
                // number. Card swipe loads payment credentials. Manual card entry depends on the
                // company's payment service.
                switch (paymentTypeEnum) {
                    case card_swipe:
                        doRequestForGetPaymentCredentials(payableAmount);
                        break;
                    case cash:
                        doRequestForMakePayment(payableAmount, "", "", "", "");
                        break;
                    case cheque:
                        doRequestForMakePayment(payableAmount, paymentChequeNo, "", "", "");
                        break;
                    case card_manually:
                        checkSelectedPaymentService();
                        break;
                }
            } else {
                getInvoiceData();
                payableAmount = 0.0;
                isRefresh = true;
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_REFRESH_INSPECTION && resultCode == RESULT_OK) {
            getInvoiceData();
            payableAmount = 0.0;
            isRefresh = true;
        }

        // Runs for every result, after the request-code checks. A successful card entry pays the
        // stored payableAmount with the card's last four digits, postal code and nonce. A
        // cancelled entry only shows a toast.
        CardEntry.handleActivityResult(data, result -> {
            if (result.isSuccess()) {
                Card card = result.getSuccessValue().getCard();
                doRequestForMakePayment(payableAmount, "", card.getLastFourDigits(), card.getPostalCode(), result.getSuccessValue().getNonce());
            } else if (result.isCanceled()) {
                getResources();
                dataTypeUtil.showToast(this, "Transaction Canceled");
            }
        });
    }

    /**
     * Companies whose default service is SquareUp use Square's card-entry screen, which this code
     * starts only on Lollipop and later. Older devices get a toast and the chosen amount is
     * cleared. Any other service opens PaymentAgentClientActivity.
     */
    private void checkSelectedPaymentService() {
        if (defaultPaymentServiceModel != null && defaultPaymentServiceModel.data != null && EnumConstant.PaymentServiceEnum.SquareUp.getId() == defaultPaymentServiceModel.data.payment_service_id) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startCardEntryActivity();
            } else {
                payableAmount = 0.0;
                dataTypeUtil.showToast(InvoiceAgentClientActivity.this, "Not compatible with your device version");
            }
        } else {
            startPaymentActivity(payableAmount);
        }
    }

    /**
     * The payableAmount parameter shadows the field, which is why the success callback resets the
     * field through InvoiceAgentClientActivity.this.
     */
    private void doRequestForMakePayment(double payableAmount, String cheque_number, String cardNumber, String zipCode, String cardNonce) {
        // The payer name is the logged-in user's first and last name joined. Unused card fields
        // are sent as empty strings, and the fee, payment type and save-card flag come from the
        // dialog's result.
        new InvoiceAPI().doRequestForMakePaymentFromAgentClient(this, inspectionId, inspectionInvoiceId, payableAmount, dataTypeUtil.concatName(loginDetail.data.user.first_name, loginDetail.data.user.last_name), cardNumber, "", "", "", paymentTypeEnum, cheque_number, zipCode, cardNonce, isSaveCard, false, additionalConvenienceFee, new APIResponseListener() {
            @Override
            public void onSuccess(String responseData) {
                // Each success reloads the invoice from the server instead of editing local state,
                // so status, due amount and paid list all come from one response.
                getInvoiceData();
                InvoiceAgentClientActivity.this.payableAmount = 0.0;
                isRefresh = true;
            }

            @Override
            public void OnFailure(String failureMessage) {

            }


        });
    }

    /**
     * Loads the company's payment credentials for card swipe. On a successful response it only
     * shows the server's message.
     */
    private void doRequestForGetPaymentCredentials(double paidAmount) {
        String getCredentialsUrl = getString(R.string.get_payment_credentials, loginDetail.data.company.company_id);
        new GetRequest(InvoiceAgentClientActivity.this, loginDetail.token, getCredentialsUrl, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            dataTypeUtil.showToast(InvoiceAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNoInternet(String msg) {

            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                DataTypeUtil.getInstance().showToast(InvoiceAgentClientActivity.this, msg);
            }
        }).execute();
    }

    /**
     * Sends the inspection id, chosen amount, invoice id, payment type, save-card flag and
     * convenience fee. The result returns under HI_REQUEST_CODE_PAYMENT, which triggers a reload.
     */
    private void startPaymentActivity(double paidAmount) {
        Intent intent = new Intent(this, PaymentAgentClientActivity.class);
        intent.putExtra("InspectionId", mInspectionDetails.inspection_id);
        intent.putExtra("partialPaymentSelectedAmount", paidAmount);
        intent.putExtra("inspection_invoice_id", inspectionInvoiceId);
        intent.putExtra("PaymentType", paymentTypeEnum);
        intent.putExtra("is_save_card", isSaveCard);
        intent.putExtra("AdditionalConvenienceFee", additionalConvenienceFee);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_PAYMENT);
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
     * After any change (isRefresh), leaving goes through DataTypeUtil.setIntentForResult instead
     * of the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(InvoiceAgentClientActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loads the invoice by inspection id and company id. Only a response whose res counts as
     * success is parsed, from its data object, into inspectionInvoice; other responses show the
     * server message, and parse errors show a generic message.
     */
    private void doRequestForGetInspectionInvoice() {
        String getInvoiceUrl = getString(R.string.get_inspection_invoice_url, inspectionId, loginDetail.data.company.company_id);
        new GetRequest(InvoiceAgentClientActivity.this, loginDetail.token, getInvoiceUrl, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            inspectionInvoice = new Gson().fromJson(String.valueOf(jsonObject.get("data")), InspectionInvoiceModel.class);
                            setData();
                        } else {
                            dataTypeUtil.showToast(InvoiceAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataTypeUtil.showToast(InvoiceAgentClientActivity.this, getString(R.string.msg_something_want_wrong));
                    }
                }
            }

            @Override
            public void onNoInternet(String msg) {

            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                DataTypeUtil.getInstance().showToast(InvoiceAgentClientActivity.this, msg);
            }
        }).execute();
    }

    /**
     * Copies ids and lists from the freshly loaded invoice, merges in refunds, and rebuilds
     * contacts, header and fee list before showing the content. setupUI must run before
     * setInvoiceAdapter, because the adapter's manageLayout callback reads the status id set
     * there.
     */
    private void setData() {
        if (!inspectionInvoice.toString().isEmpty()) {
            inspectionInvoiceId = inspectionInvoice.inspection_invoice_id;
            inspectionFeesArrayList = inspectionInvoice.inspection_fees;
            inspectionPaidInvoicesList = inspectionInvoice.inspection_paid_invoices;
            setInspectionRefundInvoiceList();
        }
        setContactList();
        setupUI();
        setInvoiceAdapter();
        nested_scrollview.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the inspection as a sticky event before starting the agreements screen, so that screen
     * can pick it up the same way this one did.
     */
    private void manageRedirection() {
        final Intent intent = new Intent(this, AgreementsAgentClientActivity.class);
        EventBus.getDefault().postSticky(new AppointmentEvent(mInspectionDetails));
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REFRESH_INSPECTION);
    }

    /**
     * Flags each refund with is_refund = 1 and copies refunded_date into paid_date, so refunds and
     * payments can share one list sorted by a single date field. Requires
     * inspectionPaidInvoicesList to be non-null.
     */
    private void setInspectionRefundInvoiceList() {
        for (int i = 0; i < inspectionInvoice.inspection_refund_invoices.size(); i++) {
            inspectionInvoice.inspection_refund_invoices.get(i).is_refund = 1;
            inspectionInvoice.inspection_refund_invoices.get(i).paid_date = inspectionInvoice.inspection_refund_invoices.get(i).refunded_date;
        }
        inspectionPaidInvoicesList.addAll(inspectionInvoice.inspection_refund_invoices);
        sortingInspectionPaidInvoiceList();
    }

    private void sortingInspectionPaidInvoiceList() {
        // Sorts in ascending order using the natural compareTo order of paid_date.
        Collections.sort(inspectionPaidInvoicesList, (o1, o2) -> o1.paid_date.compareTo(o2.paid_date));
    }

    /**
     * Rebuilt from scratch on each load, from the customers' contacts only; agents are not
     * included.
     */
    private void setContactList() {
        contactModelList = new ArrayList<>();
        if (mInspectionDetails != null) {
            if (mInspectionDetails.customer != null && !mInspectionDetails.customer.isEmpty()) {
                for (int i = 0; i < mInspectionDetails.customer.size(); i++) {
                    contactModelList.add(mInspectionDetails.customer.get(i).contact);
                }
            }
        }
    }

    /**
     * Passes when at least one contact has a non-empty email address. An empty or null list, or
     * contacts without email, show the same error toast.
     */
    private boolean isValid() {
        if (contactModelList != null && !contactModelList.isEmpty()) {
            if (!StreamSupport.stream(contactModelList).filter(c -> !c.email_address.isEmpty()).findFirst().isPresent()) {
                dataTypeUtil.showToast(InvoiceAgentClientActivity.this, getString(R.string.err_msg_send_invoice_mail));
                return false;
            } else {
                return true;
            }
        } else {
            dataTypeUtil.showToast(InvoiceAgentClientActivity.this, getString(R.string.err_msg_send_invoice_mail));
            return false;
        }
    }

    /**
     * Posts the contact list with the user and company ids to the send-invoice URL for this
     * inspection, and shows the server's msg on success.
     */
    private void doRequestForSendEmail() {
        if (contactModelList != null && !contactModelList.isEmpty()) {
            JSONObject jsonObject = HttpRequestHandler.getInstance().getSendInvoiceForAppointmentJson(contactModelList, loginDetail.data.user.user_id, loginDetail.data.company.company_id);
            String url = getString(R.string.send_invoice_url, inspectionId);
            new PostRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, jsonObject, url, null, true, true, new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            dataTypeUtil.showToast(InvoiceAgentClientActivity.this, String.valueOf(jsonObject.get("msg")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailedToPostCall(int statusCode, String msg) {
                    dataTypeUtil.showToast(InvoiceAgentClientActivity.this, msg);
                }

                @Override
                public void onNoInternet(String msg) {

                }
            }).execute();
        }
    }
}

/*
 * Shows one inspection's invoice and runs its payment flows. The inspection arrives as a
 * serialized intent extra. getInvoiceData then loads the invoice, set fees, paid invoices,
 * customer contacts and property from the local database, fills the header views and feeds two
 * RecyclerView adapters, which call back with totals and the due amount. Pay Now first fetches the
 * default payment service from the server, then opens PartialPaymentDialogActivity. Its result
 * picks a payment type, which either posts a payment through InvoiceAPI, asks for payment
 * credentials, starts the Square card entry screen or opens PaymentActivity. payableAmount,
 * paymentTypeEnum and additionalConvenienceFee carry the dialog's choice to the later payment
 * request. After every successful change the data is reloaded and isRefresh makes back navigation
 * report a result.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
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
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_Paid_Invoices;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.invoice.DefaultPaymentServiceModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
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
 * Serves as the listener for both list adapters, so fee totals and the due amount computed inside
 * the adapters flow back into this screen's buttons and fields.
 */
public class InvoiceActivity extends BaseAppCompatActivity implements InvoiceAdapter.InvoiceActionListener, PaidInvoiceAdapter.PaidInvoiceListener {

    @BindView(R.id.rv_paid)
    RecyclerView rv_paid;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;

    @BindView(R.id.tv_invoice_id)
    AppCompatTextView tvInvoiceId;

    @BindView(R.id.tv_invoice_date)
    AppCompatTextView tvInvoiceDate;

    @BindView(R.id.tv_invoice_note)
    AppCompatTextView tvInvoiceNote;

    @BindView(R.id.tv_invoice_status)
    AppCompatTextView tvInvoiceStatus;

    @BindView(R.id.tv_client_name)
    AppCompatTextView tvClientName;

    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;

    @BindView(R.id.tv_property_address)
    AppCompatTextView tvPropertyAddress;

    @BindView(R.id.btn_pay_now)
    AppCompatButton btnPayNow;

    @BindView(R.id.btn_slide_now)
    AppCompatButton btnSlideNow;

    @BindView(R.id.tv_edit_fees)
    AppCompatTextView tvEditFees;



    private InvoiceAdapter mAdapter;
    private PaidInvoiceAdapter paidInvoiceAdapter;

    /**
     * Points at this activity and is handed to InvoiceAdapter when the adapter is first created.
     */
    private InvoiceAdapter.InvoiceActionListener mListener;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private InspectionAdapterModel mInspectionDetails;
    private Inspection_Invoice inspectionInvoice;
    private UserLoginDetail loginDetail;
    /**
     * Key for every database lookup and server URL on this screen, taken from the intent's
     * inspection.
     */
    private long inspectionId;
    /**
     * Stays 0 until an invoice row is found for the inspection, and is sent as-is with payment,
     * note and dialog requests.
     */
    private long inspectionInvoiceId;
    private ArrayList<Inspection_Fees> inspectionFeesArrayList;
    private List<Inspection_Paid_Invoices> inspectionPaidInvoicesList;
    private ArrayList<Contact> mContactArrayList;
    private Inspection_Property mInspectionProperty;
    /**
     * Set after any reload that follows a change, so onBackPressed returns a result instead of the
     * default back handling.
     */
    private boolean isRefresh;
    private PaidInvoiceAdapter.PaidInvoiceListener paidInvoiceListener;
    /**
     * Filled by the adapter through the dueAmount callback and passed to the payment dialog as its
     * due amount.
     */
    private double dueAmount;
    /**
     * Holds the invoice's is_paid value, compared against InvoiceStatusIdEnum ids in setupUI and
     * manageLayout.
     */
    private long id;
    /**
     * Amount chosen in the payment dialog. It is kept in a field because a Square card entry
     * result arrives later in onActivityResult and must still know the amount. It is reset to 0
     * after each reload.
     */
    double payableAmount;
    /**
     * Extra fee returned by the payment dialog and forwarded unchanged with the payment request or
     * to PaymentActivity.
     */
    private double additionalConvenienceFee = 0;
    /**
     * Payment type chosen in the dialog, read later by doRequestForMakePayment and
     * startPaymentActivity, so it must be set before either runs.
     */
    private EnumConstant.PaymentTypeEnum paymentTypeEnum;

    /**
     * Registered as field initializers so that registration happens before the activity is
     * started, as the Activity Result API requires. Besides fee edits, this launcher also carries
     * PaymentActivity launches, so both results reload the invoice.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForEditFees = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::manageEditFeesResult);
    private final ActivityResultLauncher<Intent> activityResultLauncherForPartialPayment = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::managePartialPaymentResult);


    /**
     * Response of the default payment service request, kept for openPartialPaymentDialog and
     * checkSelectedPaymentService, which both read its fields.
     */
    private DefaultPaymentServiceModel defaultPaymentServiceModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        // Binding must follow setContentView so the annotated view ids exist in the inflated
        // layout; init then uses those views immediately.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Helpers, the database manager and login details are set before getDataFromIntent, because
     * that call goes straight into loading data and rendering it.
     */
    private void init() {
        toolbar.setTitle(getString(R.string.title_invoice));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mListener = this;
        paidInvoiceListener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        loginDetail = SharedPreference.getInstance().getUserDetails();

        getDataFromIntent();
    }


    /**
     * With no extras or no InspectionDetails key, nothing is loaded and the views keep their
     * layout defaults.
     */
    private void getDataFromIntent()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;

        if (bundle.containsKey("InspectionDetails")) {
            mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");
            getInvoiceData();
        }
    }

    /**
     * Used both for the first load and for every reload after a fee edit or payment. When no
     * invoice row exists, inspectionInvoiceId and the paid list keep their previous values. The
     * property must be loaded before setupUI, which reads mInspectionProperty.
     */
    private void getInvoiceData() {

        if (mInspectionDetails != null) {
            inspectionId = mInspectionDetails.getInspections().getInspection_id();
            inspectionInvoice = databaseManager.getInvoiceByInspectionID(inspectionId);
            inspectionFeesArrayList = databaseManager.getFeesByInspectionIDAndIsSet(inspectionId);

            if (inspectionInvoice != null) {
                inspectionInvoiceId = inspectionInvoice.getInspection_invoice_id();
                inspectionPaidInvoicesList = databaseManager.getInspectionPaidInvoicesByInvoiceId(inspectionInvoiceId);
            }

            mContactArrayList = databaseManager.getCustomerContactByInspectionId(inspectionId);

            getPropertyFromDB();

            setupUI();
            setInvoiceAdapter();
        }
    }

    /**
     * Invoice fields are shown only when an invoice row exists. The contact and property views
     * fall back to their layout text when their data is missing.
     */
    private void setupUI() {
        String invoiceStatus;

        if (inspectionInvoice != null) {
            tvInvoiceId.setText(String.valueOf(inspectionInvoice.getInvoice_no()));
            tvInvoiceDate.setText(DateTimeUtil.getInstance().getFormattedDateTimeForInvoice(inspectionInvoice.getCreate_date()));
            setInvoiceNote(inspectionInvoice.getInvoice_note());

            // is_paid is narrowed to int and widened to long so it can be compared with the enum
            // ids. For example, a value equal to the PartialPaid id shows the partial-paid text
            // and keeps Pay Now available unless the inspection is a dummy.
            id = inspectionInvoice.getIs_paid().intValue();

            if (EnumConstant.InvoiceStatusIdEnum.paid.getId() == id) {
                invoiceStatus = getString(R.string.text_paid);
                managePayNowAndSlideNow(true);
            } else if (EnumConstant.InvoiceStatusIdEnum.Refunded.getId() == id) {
                invoiceStatus = getString(R.string.text_refunded);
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

        if (mContactArrayList != null && !mContactArrayList.isEmpty()) {
            tvClientName.setText(dataTypeUtil.getName(mContactArrayList.get(0)));
            tvAddress.setText(dataTypeUtil.getContactAddress(this, mContactArrayList.get(0)));
        }

        if (mInspectionProperty != null) {
            tvPropertyAddress.setText(dataTypeUtil.getAddress(this, mInspectionProperty));
        }

        // The edit-fees link appears only when at least one set fee exists, because
        // EditFeesActivity receives this same list.
        if (inspectionFeesArrayList != null && !inspectionFeesArrayList.isEmpty()) {
            tvEditFees.setVisibility(View.VISIBLE);
        } else {
            tvEditFees.setVisibility(View.GONE);
        }
    }

    /**
     * The slide button is hidden in both branches. Pay Now shows only when the invoice is not
     * treated as paid and the inspection's is_dummy flag is false. Reads mInspectionDetails, so it
     * must already be loaded.
     */
    private void managePayNowAndSlideNow(boolean isPaid) {
        if (!isPaid && !dataTypeUtil.intToBoolean(mInspectionDetails.getInspections().getIs_dummy())) {
            btnPayNow.setVisibility(View.VISIBLE);
            btnSlideNow.setVisibility(View.GONE);
        } else {
            btnPayNow.setVisibility(View.GONE);
            btnSlideNow.setVisibility(View.GONE);
        }
    }

    /**
     * HTML is stripped before display. A null or empty note, or one that becomes empty once
     * stripped, shows "-".
     */
    private void setInvoiceNote(String invoiceNote) {
        invoiceNote = removeHtmlTextInvoiceNote(invoiceNote);
        if (invoiceNote != null && !invoiceNote.isEmpty()) {
            tvInvoiceNote.setText(invoiceNote);
        } else {
            tvInvoiceNote.setText("-");
        }
    }

    /**
     * On API 24 and above the flagged fromHtml overload is used; older devices use the
     * single-argument form. Null or empty input gives an empty string.
     */
    private String removeHtmlTextInvoiceNote(String invoiceNote) {
        if (invoiceNote != null && !invoiceNote.isEmpty()) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(invoiceNote, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY).toString() : Html.fromHtml(invoiceNote).toString();
        } else return "";
    }

    /**
     * Pay Now does not open the dialog directly: the dialog opens only after the default payment
     * service request succeeds. The note editor is prefilled with the plain-text note, and its
     * input goes to the server request below. Sending the email requires at least one contact with
     * an email address.
     */
    @OnClick({R.id.btn_pay_now, R.id.tv_edit_fees, R.id.tv_send_an_email, R.id.btn_slide_now, R.id.iv_edit_invoice_note})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_now:
                doRequestForGetDefaultPaymentService();
                break;
            case R.id.btn_slide_now:
                openPartialPaymentDialog(false);
                break;
            case R.id.iv_edit_invoice_note:
                String invoiceNote = removeHtmlTextInvoiceNote(inspectionInvoice.getInvoice_note());
                new PopupUtil(this, (PopupUtil.OnInputListener) input -> doRequestForEditInvoiceNote(input)).PopupInputDialog(getString(R.string.text_edit_invoice_note), getString(R.string.text_invoice_note), invoiceNote, true);
                break;
            case R.id.tv_edit_fees:
                Intent intent = new Intent(this, EditFeesActivity.class);
                intent.putExtra("InspectionId", inspectionId);
                // The fee list goes to EditFeesActivity as an extra, and its OK result is handled
                // by manageEditFeesResult, which reloads the data.
                intent.putExtra("InspectionFeesDetails", inspectionFeesArrayList);
                activityResultLauncherForEditFees.launch(intent);
                break;
            case R.id.tv_send_an_email:
                if (isValid())
                    doRequestForSendEmail();
                break;
        }

    }

    /**
     * The server is updated first. The local invoice row and the label change only when "res"
     * reports success. The server's "msg" toast is shown whether or not it succeeded, and failure
     * or no-internet callbacks change nothing.
     */
    private void doRequestForEditInvoiceNote(String invoiceNote) {
        JSONObject requestBody = HttpRequestHandler.getInstance().getUpdateInvoiceNote(inspectionInvoiceId, invoiceNote, loginDetail.data.user.user_id);

        String url = getString(R.string.update_invoice_note_url);

        new PostRequestWithHeader(this, loginDetail.token, requestBody, url, null, true, true
                , new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            setInvoiceNote(invoiceNote);

                            inspectionInvoice.setInvoice_note(invoiceNote);
                            // Keeps the local row in step with the server so a later reload shows
                            // the new note.
                            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionInvoice, EnumConstant.dbOperation.update);
                        }

                        Toast.makeText(InvoiceActivity.this, String.valueOf(jsonObject.get("msg")), Toast.LENGTH_SHORT).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();

    }


    /**
     * The URL is built from the login's company, user and role ids. The parsed model is stored in
     * a field so the dialog and the card-entry choice can read the selected service and its
     * convenience fee. Any parse or field-access exception ends in the generic server-error toast.
     */
    private void doRequestForGetDefaultPaymentService() {
        String url = getString(R.string.get_default_payment_service_url, loginDetail.data.company.company_id, loginDetail.data.user.user_id, loginDetail.data.role.role_id);

        new GetRequest(this, loginDetail.token, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {
                try {

                    defaultPaymentServiceModel = new Gson().fromJson(result, DefaultPaymentServiceModel.class);
                    if (DataTypeUtil.getInstance().isResponseSuccess(defaultPaymentServiceModel.res)) {
                        openPartialPaymentDialog(true);
                    } else {
                        dataTypeUtil.showToast(InvoiceActivity.this, defaultPaymentServiceModel.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataTypeUtil.showToast(InvoiceActivity.this, getString(R.string.msg_server_error));
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                dataTypeUtil.showToast(InvoiceActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * Reads data and credit_card_convenience_fee from defaultPaymentServiceModel, so that field
     * must hold a successful response. The inspection extra is added only when present. The
     * outcome returns through managePartialPaymentResult.
     */
    private void openPartialPaymentDialog(boolean isPayNow) {
        Intent intent = new Intent(this, PartialPaymentDialogActivity.class);
        intent.putExtra("isPayNow", isPayNow);
        intent.putExtra("dueAmount", dueAmount);
        intent.putExtra("InspectionId", inspectionId);
        intent.putExtra("inspection_invoice_id", inspectionInvoiceId);
        intent.putExtra("payment_service", defaultPaymentServiceModel.data);

        if (mInspectionDetails != null && mInspectionDetails.getInspections() != null) {
            intent.putExtra("Inspection", mInspectionDetails.getInspections());
        }

        intent.putExtra("credit_card_convenience_fee", defaultPaymentServiceModel.credit_card_convenience_fee);
        activityResultLauncherForPartialPayment.launch(intent);
    }

    /**
     * Even after the message is acknowledged, the OK button still starts card entry.
     */
    private void showMissingSquareApplicationIdDialog() {
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(R.string.missing_application_id_title)
                .setMessage(Html.fromHtml(getString(R.string.missing_application_id_message)))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> startCardEntryActivity())
                .show();
    }

    /**
     * The card entry result comes back through onActivityResult, where
     * CardEntry.handleActivityResult picks it up.
     */
    private void startCardEntryActivity() {
        CardEntry.startCardEntryActivity(this);
    }

    /**
     * A null fee list is replaced with an empty one so the adapter always receives a list. The
     * adapter and RecyclerView setup happen once, and later calls only refresh the data. Nested
     * scrolling is disabled so the list scrolls with its parent container.
     */
    public void setInvoiceAdapter() {

        if (inspectionFeesArrayList == null)
            inspectionFeesArrayList = new ArrayList<>();

        if (mAdapter == null)
            mAdapter = new InvoiceAdapter(this, mListener);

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
     * Callback from the fee adapter. isShow is passed as the "paid" flag, so true hides Pay Now,
     * but only while the invoice status is unpaid. The total then becomes the subtotal of the
     * paid-invoices list.
     */
    @Override
    public void manageLayout(boolean isShow, double total) {
        if (EnumConstant.InvoiceStatusIdEnum.unpaid.getId() == id) {
            managePayNowAndSlideNow(isShow);
        }
        setPaidInvoiceAdapter(total);
    }

    /**
     * Like setInvoiceAdapter, a null paid list becomes empty and the adapter is created and
     * attached only once. Data is refreshed before the first attach, so the list shows rows as
     * soon as it is bound.
     */
    public void setPaidInvoiceAdapter(double subTotal) {

        if (inspectionPaidInvoicesList == null)
            inspectionPaidInvoicesList = new ArrayList<>();

        if (paidInvoiceAdapter == null)
            paidInvoiceAdapter = new PaidInvoiceAdapter(this, paidInvoiceListener);

        paidInvoiceAdapter.doRefresh(inspectionPaidInvoicesList, subTotal);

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
     * Handles results sent with AppConstant request codes. The partial-payment branch follows the
     * same dispatch as managePartialPaymentResult. Every result is then also offered to
     * CardEntry.handleActivityResult, which handles only the Square card entry outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_EDIT_FEES) {

            getInvoiceData();
            payableAmount = 0.0;
            isRefresh = true;

        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_PAYMENT) {

            getInvoiceData();
            payableAmount = 0.0;
            isRefresh = true;

        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_PARTIAL_PAYMENT) {

            boolean isPaymentDone = data.getBooleanExtra("isPaymentDone", false);

            if (!isPaymentDone) {

                payableAmount = data.getDoubleExtra("partialPaymentSelectedAmount", 0.0);
                paymentTypeEnum = (EnumConstant.PaymentTypeEnum) data.getSerializableExtra("PaymentType");
                // The fee must arrive as a Double extra; the cast unboxes it into the primitive
                // field.
                additionalConvenienceFee = (Double) data.getSerializableExtra("AdditionalConvenienceFee");
                String chequeNumber = data.getStringExtra("cheque_number");

                // Cash sends no reference. E-transfer, money order, cheque and insurance carrier
                // send the cheque_number extra as the reference. Card swipe first asks for payment
                // credentials, and manual card entry goes through the selected payment service.
                switch (paymentTypeEnum) {
                    case cash:
                        doRequestForMakePayment(payableAmount, "", "", "", "");
                        break;
                    case e_transfer:
                    case money_order:
                    case cheque:
                    case insurance_carrier:
                        doRequestForMakePayment(payableAmount, chequeNumber, "", "", "");
                        break;
                    case card_swipe:
                        doRequestForGetPaymentCredentials(payableAmount);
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
        }


        // Result of the Square card entry screen
        CardEntry.handleActivityResult(data, result -> {
            if (result.isSuccess()) {
                Card card = result.getSuccessValue().getCard();
                // A successful card entry posts the payment with the payableAmount stored before
                // card entry started, plus the card's last four digits, postal code and nonce.
                doRequestForMakePayment(payableAmount, "", card.getLastFourDigits(), card.getPostalCode(), result.getSuccessValue().getNonce());
            } else if (result.isCanceled()) {
                getResources();
                dataTypeUtil.showToast(this, "Transaction Canceled");
            }
        });
    }

    /**
     * Also receives PaymentActivity results, because startPaymentActivity launches through this
     * launcher. On OK the invoice is reloaded and the refresh flag is set.
     */
    private void manageEditFeesResult(ActivityResult result) {

        if (result.getResultCode() == RESULT_OK) {
            getInvoiceData();
            payableAmount = 0.0;
            isRefresh = true;
        }

    }

    /**
     * A missing data intent is ignored. isPaymentDone true means the dialog already completed the
     * payment, so only a reload is needed. Otherwise the chosen amount, type and fee are stored
     * and dispatched by payment type.
     */
    private void managePartialPaymentResult(ActivityResult result) {

        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {

                boolean isPaymentDone = data.getBooleanExtra("isPaymentDone", false);

                if (!isPaymentDone) {

                    payableAmount = data.getDoubleExtra("partialPaymentSelectedAmount", 0.0);
                    paymentTypeEnum = (EnumConstant.PaymentTypeEnum) data.getSerializableExtra("PaymentType");
                    additionalConvenienceFee = (Double) data.getSerializableExtra("AdditionalConvenienceFee");
                    String chequeNumber = data.getStringExtra("cheque_number");

                    switch (paymentTypeEnum) {
                        case cash:
                            doRequestForMakePayment(payableAmount, "", "", "", "");
                            break;
                        case e_transfer:
                        case money_order:
                        case cheque:
                        case insurance_carrier:
                            doRequestForMakePayment(payableAmount, chequeNumber, "", "", "");
                            break;
                        case card_swipe:
                            doRequestForGetPaymentCredentials(payableAmount);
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
            }
        }

    }

    /**
     * Square requires API 21 or above. On older devices the amount is cleared and a toast shown.
     * Any other service, or no service data at all, goes to PaymentActivity with the stored
     * amount.
     */
    private void checkSelectedPaymentService() {
        if (defaultPaymentServiceModel != null && defaultPaymentServiceModel.data != null) {
            if (EnumConstant.PaymentServiceEnum.SquareUp.getId() == defaultPaymentServiceModel.data.payment_service_id) {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                   startCardEntryActivity();
               } else {
                    payableAmount = 0;
                    dataTypeUtil.showToast(this, "Not compatible with your device version");
                }
            } else {
                startPaymentActivity(payableAmount);
            }
        } else {
            startPaymentActivity(payableAmount);
        }
    }

    public void showServerHostNotSet() {
        showOkDialog(
                R.string.server_host_not_set_title,
                Html.fromHtml(getString(R.string.server_host_not_set_message)));
    }

    public void showSuccessCharge() {
        showOkDialog(
                R.string.successful_order_title,
                getString(R.string.successful_order_message));
    }

    /**
     * Single OK-button alert used by the two public message helpers above.
     */
    private void showOkDialog(@StringRes int titleId, CharSequence message) {
        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Forwards the current paymentTypeEnum and additionalConvenienceFee fields, so callers must
     * set them first. The payer name is built from the logged-in user's first and last names. On
     * success the screen reloads and marks itself for refresh; a failure leaves the screen as it
     * was.
     */
    private void doRequestForMakePayment(double paidAmount, String check_no, String card_number, String zipCode, String cardNonce) {
        InvoiceAPI invoiceAPI = new InvoiceAPI();
        invoiceAPI.doRequestForMakePayment(InvoiceActivity.this, databaseManager, loginDetail, inspectionId
                , inspectionInvoiceId, paidAmount, dataTypeUtil.concatName(loginDetail.data.user.first_name, loginDetail.data.user.last_name),
                card_number, "", "", "", paymentTypeEnum,
                check_no, zipCode, cardNonce, true, additionalConvenienceFee, new APIResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        getInvoiceData();
                        payableAmount = 0.0;
                        isRefresh = true;
                    }

                    @Override
                    public void OnFailure(String response) {

                    }
                });
    }

    /**
     * Builds the URL from the company id. When "res" is not a success, the server's "msg" is shown
     * as a toast. Parsing exceptions are only printed.
     */
    private void doRequestForGetPaymentCredentials(double paidAmount) {
        String url = getString(R.string.get_payment_credentials, loginDetail.data.company.company_id);

        new GetRequest(this, loginDetail.token, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String result) {

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (!DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            dataTypeUtil.showToast(InvoiceActivity.this, String.valueOf(jsonObject.get("msg")));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                DataTypeUtil.getInstance().showToast(InvoiceActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();

    }

    /**
     * Takes the inspection id from mInspectionDetails and passes the stored payment type and fee.
     * It is launched through the edit-fees launcher so an OK result reloads the invoice.
     */
    private void startPaymentActivity(double paidAmount) {
        Intent intent = new Intent(InvoiceActivity.this, PaymentActivity.class);
        intent.putExtra("InspectionId", mInspectionDetails.getInspections().getInspection_id());
        intent.putExtra("partialPaymentSelectedAmount", paidAmount);
        intent.putExtra("inspection_invoice_id", inspectionInvoiceId);
        intent.putExtra("PaymentType", paymentTypeEnum);
        intent.putExtra("AdditionalConvenienceFee", additionalConvenienceFee);
        activityResultLauncherForEditFees.launch(intent);
    }

    /**
     * The toolbar's up arrow goes through onBackPressed so the refresh flag is honoured there too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Once any change has been reloaded, back goes through DataTypeUtil.setIntentForResult instead
     * of the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passes when at least one contact has a non-empty email address. For example, with two
     * contacts where only the second has an address, findFirst returns it and the method returns
     * true. Otherwise an error toast is shown.
     */
    private boolean isValid() {
        if (mContactArrayList != null && !mContactArrayList.isEmpty() && StreamSupport.stream(mContactArrayList)
                .filter(contact -> !contact.getEmail_address().isEmpty())
                .findFirst()
                .isPresent()) {
            return true;
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_send_invoice_mail));
            return false;
        }
    }

    /**
     * The request body is built from every customer contact together with the user and company
     * ids, and the URL carries the inspection id. The token is read again from SharedPreference
     * instead of using loginDetail.
     */
    private void doRequestForSendEmail() {

        if (mContactArrayList != null && !mContactArrayList.isEmpty()) {

            JSONObject requestBody = HttpRequestHandler.getInstance().getSendInvoice(mContactArrayList, loginDetail.data.user.user_id, loginDetail.data.company.company_id);

            String url = getString(R.string.send_invoice_url, inspectionId);

            new PostRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, requestBody, url, null, true, true
                    , new ResponseListener() {
                @Override
                public void onSucceedToPostCall(String result) {

                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            dataTypeUtil.showToast(InvoiceActivity.this, String.valueOf(jsonObject.get("msg")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailedToPostCall(int responseCode, String message) {
                    dataTypeUtil.showToast(InvoiceActivity.this, message);
                }

                @Override
                public void onNoInternet(String message) {

                }
            }).execute();
        }
    }

    private void getPropertyFromDB() {
        // May return null. setupUI checks for that before showing the property address.
        mInspectionProperty = databaseManager.getInspectionPropertyByPropertyId(mInspectionDetails.getInspections().getProperty_id());
    }

    @Override
    protected void onDestroy() {
        // Releases both launchers when the activity is destroyed.
        super.onDestroy();
        activityResultLauncherForEditFees.unregister();
        activityResultLauncherForPartialPayment.unregister();
    }
}

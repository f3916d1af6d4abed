/*
 * Lists the user's saved payment cards and pays an inspection invoice with the card that is
 * picked. onCreate binds the views and runs init. init reads the payment details and the card list
 * from the launching intent and then always fills the list through setAdapter, showing the no-data
 * text when there are no cards. The save menu item asks SavedPaymentCardsAdapter for the selected
 * card's payment service id and sends the payment through InvoiceAPI. On success, the result is
 * handed back through DataTypeUtil.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.developer.homeinspecttech.model.invoice.DefaultPaymentServiceModel;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.InvoiceAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class SavedPaymentCardsActivity extends BaseAppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contact_information)
    RecyclerView rvCardsList;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    private SavedPaymentCardsAdapter mAdapter;
    /**
     * cardList stays null when the intent has no payment_service extra or that extra holds no
     * model; the adapter counts a null list as zero rows.
     */
    private List<DefaultPaymentServiceModel.Card_data> cardList;
    private Long inspectionId;
    /**
     * additionalConvenienceFee stays 0.0 unless the intent carries AdditionalConvenienceFee;
     * amount defaults to 0 when partialPaymentSelectedAmount is missing.
     */
    private double amount, additionalConvenienceFee = 0.0;
    private EnumConstant.PaymentTypeEnum paymentTypeEnum;
    private Long inspectionInvoiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);

        ButterKnife.bind(this);

        init();
    }


    /**
     * this method is used to perform initialize operation
     */
    private void init() {
        toolbar.setTitle("Saved Card(s)");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        tvMsgNoData.setText("No cards found");

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // The payment_service extra gates every read. Without it, the ids, payment type and list
        // keep their defaults, and the screen shows only the no-data message.
        if (bundle != null && bundle.containsKey("payment_service")) {
            inspectionId = bundle.getLong("InspectionId");
            inspectionInvoiceId = bundle.getLong("inspection_invoice_id");
            paymentTypeEnum = (EnumConstant.PaymentTypeEnum) bundle.getSerializable("PaymentType");
            amount = bundle.getDouble("partialPaymentSelectedAmount", 0);
            DefaultPaymentServiceModel.Data model = (DefaultPaymentServiceModel.Data) bundle.getSerializable("payment_service");
            if (model != null) {
                cardList = model.card_data;
            }
            if (bundle.containsKey("AdditionalConvenienceFee")) {
                additionalConvenienceFee = bundle.getDouble("AdditionalConvenienceFee", 0.0);
            }
        }
        // This runs even when nothing was read, so the empty state is shown or hidden in every
        // case.
        setAdapter();
    }

    /**
     * this method is used to set adapter
     */
    public void setAdapter() {

        handleEmptyList();

        // The adapter is created once and reused, and the RecyclerView is configured only while it
        // has no adapter, so a repeat call to setAdapter just refreshes the data.
        if (mAdapter == null) {
            mAdapter = new SavedPaymentCardsAdapter();
        }

        if (rvCardsList.getAdapter() == null) {
            rvCardsList.setHasFixedSize(false);
            rvCardsList.setLayoutManager(new LinearLayoutManager(this));
            rvCardsList.setAdapter(mAdapter);
            rvCardsList.setFocusable(false);
            rvCardsList.setNestedScrollingEnabled(false);
        }
        // doRefresh also resets the selected row to -1, so any earlier card choice is lost on each
        // refresh.
        mAdapter.doRefresh(cardList);
    }

    /**
     * this method is used to handle empty list
     */
    public void handleEmptyList() {
        if (cardList == null || cardList.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    /**
     * this method is used for set onClick operation
     *
     * @param item MenuItem
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            // -1 is the adapter's value for no selection, because doRefresh resets
            // lastSelectedPosition to -1. Any other value is the user_payment_service_id of the
            // checked card, and that id is sent.
            case R.id.menu_save: {
                long paymentServiceId = mAdapter.getSelectedPaymentServiceId();
                if (paymentServiceId != -1) {
                    doRequestForMakePayment(paymentServiceId);
                } else {
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_please_select_card));
                }
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * this method is used to perform initialize menu item
     *
     * @param menu Menu
     * @return boolean
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // profile_menu is inflated only when the reportStatus preference is false, with its edit
        // item hidden and its save item shown. When the preference is true, no items are added, so
        // the save action cannot be chosen.
        if (!SharedPreference.getInstance().getBooleanInPref("reportStatus")) {
            menuInflater.inflate(R.menu.profile_menu, menu);
            MenuItem editMenuItem = menu.findItem(R.id.menu_edit);
            MenuItem menuItem = menu.findItem(R.id.menu_save);
            editMenuItem.setVisible(false);
            menuItem.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void doRequestForMakePayment(long paymentServiceId) {
        InvoiceAPI invoiceAPI = new InvoiceAPI();
        // Sends the inspection and invoice ids, amount, payment type, chosen card id and
        // convenience fee; setIntentForResult runs only from onSuccess.
        invoiceAPI.doRequestForMakePaymentFromSelectedCard(this, inspectionId, inspectionInvoiceId, amount, paymentTypeEnum, paymentServiceId, true,additionalConvenienceFee, new APIResponseListener() {
            @Override
            public void onSuccess(String response) {
                DataTypeUtil.getInstance().setIntentForResult(SavedPaymentCardsActivity.this);
            }

            @Override
            public void OnFailure(String msg) {

            }
        });
    }
}

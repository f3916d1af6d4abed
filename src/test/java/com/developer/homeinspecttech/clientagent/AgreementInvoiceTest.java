/*
 * Robolectric tests of the client portal's agreements and invoices. Both tests start from the
 * client dashboard, open a screen from its first row and follow each screen the flow starts. For
 * results that would normally pass between activities, the test hands them back itself through
 * receiveResult. Errors are checked through the latest toast text. The signing test requires the
 * validation messages in order before a drawn stroke is accepted. The payment test ends when the
 * billing answer declines the card.
 */
package com.developer.homeinspecttech.clientagent;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.agreements.AgreementDetailAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.agreements.AgreementsAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.agreements.SignAgreementAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.InvoiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.PartialPaymentAgentClientDialogActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.PaymentAgentClientActivity;
import com.kyanogen.signatureview.SignatureView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.dashboard;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.row;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreements list, detail and signing; invoice and payment (the billing stand-in refuses). */
public class AgreementInvoiceTest extends AppTestBase {


    /**
     * Sends a down event at (10,10), moves to (60,40) and (120,80), then an up event, with each
     * event 10 ms after the one before. The stroke leaves the signature bitmap non-empty.
     */
    private static void draw(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 80, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    @Test
    public void clientViewsAndSignsAgreement() {
        // The dashboard is opened with the client's credentials, and row 0 of the inspections list
        // is the appointment used throughout.
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        RecyclerView.ViewHolder first = row(dash.findViewById(R.id.rv_inspections), 0);
        click(first.itemView.findViewById(R.id.ll_sign_agreement));
        AgreementsAgentClientActivity agreements = open(AgreementsAgentClientActivity.class, next(dash, AgreementsAgentClientActivity.class));
        RecyclerView rv = agreements.findViewById(R.id.rv_contact_information);
        // The agreements load asynchronously, so the wait requires an adapter with at least one
        // item.
        waitUntil("agreements", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);

        click(row(rv, 0).itemView.findViewById(R.id.tv_view_agreement));
        // The view link of the first agreement must start the detail screen, which is opened to
        // show that it starts.
        open(AgreementDetailAgentClientActivity.class, next(agreements, AgreementDetailAgentClientActivity.class));

        // the agreement's row lists the client (the server's agreement_contact) with a sign button
        RecyclerView signers = row(rv, 0).itemView.findViewById(R.id.rv_client_agreements);
        // Inside the agreement's row, a nested list holds the signers. Its first row's button must
        // read as the sign label before it is clicked.
        TextView signButton = row(signers, 0).itemView.findViewById(R.id.tv_sign_agreement);
        assertEquals(agreements.getString(R.string.text_sign_agreement), signButton.getText().toString());
        click(signButton);
        Intent signIntent = next(agreements, SignAgreementAgentClientActivity.class);
        SignAgreementAgentClientActivity sign = open(SignAgreementAgentClientActivity.class, signIntent);

        // not agreed / not signed: refused
        assertTrue(shadowOf(sign).clickMenuItem(R.id.menu_save));
        assertEquals(sign.getString(R.string.err_msg_agree_agreement), ShadowToast.getTextOfLatestToast());
        ((CheckBox) sign.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(shadowOf(sign).clickMenuItem(R.id.menu_save));
        assertEquals(sign.getString(R.string.err_msg_sign_agreement), ShadowToast.getTextOfLatestToast());

        SignatureView pad = sign.findViewById(R.id.signature_view);
        draw(pad);
        // After draw, the pad reports a non-empty bitmap, and that is the third condition save
        // requires.
        assertFalse(pad.isBitmapEmpty());
        assertTrue(shadowOf(sign).clickMenuItem(R.id.menu_save));
        waitUntil("signature stored", sign::isFinishing);
        // The sign screen finishes with RESULT_OK and shows the success toast once the signature
        // is stored.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertEquals("Agreement signed successfully.", ShadowToast.getTextOfLatestToast());

        // the list reloads on RESULT_OK and the server now answers the client's signature
        shadowOf(agreements).receiveResult(signIntent, Activity.RESULT_OK, null);
        // The nested list is read again on each poll, because the reload replaces its rows; the
        // wait ends when the first signer's button shows the signed label.
        waitUntil("signed row", () -> agreements.getString(R.string.text_signed).equals(((TextView) row((RecyclerView)
                row(rv, 0).itemView.findViewById(R.id.rv_client_agreements), 0).itemView.findViewById(R.id.tv_sign_agreement)).getText().toString()));
    }

    @Test
    public void clientPaysInvoiceAndBillingRefuses() {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        // The pay-now button on the first dashboard row must start the invoice screen.
        click(row(dash.findViewById(R.id.rv_inspections), 0).itemView.findViewById(R.id.btn_pay_now));
        InvoiceAgentClientActivity invoice = open(InvoiceAgentClientActivity.class, next(dash, InvoiceAgentClientActivity.class));
        RecyclerView fees = invoice.findViewById(R.id.rv_invoice);
        // The fees load asynchronously, so the wait requires an adapter with at least one row.
        waitUntil("invoice fees", () -> fees.getAdapter() != null && fees.getAdapter().getItemCount() > 0);

        click(invoice.findViewById(R.id.btn_pay_now));
        Intent dialogIntent = next(invoice, PartialPaymentAgentClientDialogActivity.class);
        PartialPaymentAgentClientDialogActivity dialog = open(PartialPaymentAgentClientDialogActivity.class, dialogIntent);
        // Pay now in the partial-payment dialog finishes it at once, without any amount being
        // entered.
        click(dialog.findViewById(R.id.btn_pay_now));
        assertTrue(dialog.isFinishing());
        // The dialog's result code and Intent are handed to the invoice screen by hand, which then
        // starts the payment screen.
        shadowOf(invoice).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        PaymentAgentClientActivity pay = open(PaymentAgentClientActivity.class, next(invoice, PaymentAgentClientActivity.class));
        click(pay.findViewById(R.id.btn_pay_now));
        // With every card field empty, the cardholder name is the field reported first.
        assertEquals(pay.getString(R.string.err_msg_enter_cardholder_name), ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_cardholder_name)).setText("CARLA CLARK");
        ((EditText) pay.findViewById(R.id.et_card_number)).setText("4111 1111 1111 1111");
        // The expiry year is the current year plus two, reduced to its last two digits, so the
        // expiry lies in the future.
        int year = (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 2) % 100;
        ((EditText) pay.findViewById(R.id.et_expire_date)).setText("12/" + year);
        ((EditText) pay.findViewById(R.id.et_cvc_cvv)).setText("123");
        click(pay.findViewById(R.id.btn_pay_now));
        // The decline arrives asynchronously as a toast, and the payment screen must stay open
        // afterwards.
        waitUntil("billing answer", () -> "Payment declined: online payments are not available.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }
}

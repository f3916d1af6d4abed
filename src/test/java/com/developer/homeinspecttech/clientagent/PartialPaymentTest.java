/*
 * Opens the invoice from the pay-now button on the first dashboard row and waits for its fee
 * lines. It then opens the payment dialog from the invoice and checks the two amount choices and
 * the amount check. The dialog starts with total amount chosen, and choosing other amount must
 * clear it. An other amount above the amount due must be refused with a toast while the dialog
 * stays open.
 */
package com.developer.homeinspecttech.clientagent;

import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.InvoiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.PartialPaymentAgentClientDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.click;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.dashboard;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The client's "other amount" is one choice with "total amount" and may not exceed the amount due. */
public class PartialPaymentTest extends AppTestBase {

    @Test
    public void otherAmountAboveTheAmountDueIsRefused() {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        // The pay-now button inside the row leads to the invoice; clicking the row itself is not
        // used here.
        click(row(dash.findViewById(R.id.rv_inspections), 0).itemView.findViewById(R.id.btn_pay_now));
        InvoiceAgentClientActivity invoice = open(InvoiceAgentClientActivity.class, next(dash, InvoiceAgentClientActivity.class));
        RecyclerView fees = invoice.findViewById(R.id.rv_invoice);
        waitUntil("invoice fees", () -> fees.getAdapter() != null && fees.getAdapter().getItemCount() > 0);
        click(invoice.findViewById(R.id.btn_pay_now));
        PartialPaymentAgentClientDialogActivity dialog = open(PartialPaymentAgentClientDialogActivity.class,
                next(invoice, PartialPaymentAgentClientDialogActivity.class));
        RadioButton total = dialog.findViewById(R.id.rb_total_amount);
        RadioButton other = dialog.findViewById(R.id.rb_other_amount);
        assertTrue(total.isChecked());

        click(other);
        assertTrue(other.isChecked());
        assertFalse("one choice at a time", total.isChecked());
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("99999");
        click(dialog.findViewById(R.id.btn_pay_now));
        assertEquals("Please enter proper amount.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
    }
}

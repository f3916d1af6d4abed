/*
 * Robolectric tests of the inspector's invoice, the payment dialog and the services screens, plus
 * the client's view of the same invoice. payInCash chains three helpers: detailMenu reaches
 * inspection INS-703's invoice, cashDialog lays out the lists and picks cash with another amount,
 * and pay types the cents, submits, and hands the dialog's result back to the invoice. Amounts are
 * typed as cents and come back as dollar strings. They are checked against rowTexts strings, which
 * put a "|" between the texts of a row. The last test saves quantity-based services and pays the
 * full total. It then logs in as a client and checks that the client's invoice shows the same
 * fees.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.account.AccountTest;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.inspectionhistory.InspectionHistoryAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.InvoiceAgentClientActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.PartialPaymentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.services.AddServicesActivity;
import com.developer.homeinspecttech.modules.inspector.services.ServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.developer.homeinspecttech.account.AccountTest.rowTexts;
import static com.developer.homeinspecttech.office.ContactsTest.detailMenu;
import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static com.developer.homeinspecttech.reports.ReportListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in's work for the office's invoice (a cash payment recorded) and the seed its services screen reads (the fee type). */
public class CashPaymentAndServiceFeesTest extends AppTestBase {

    /**
     * Measures at exactly 1080 wide and at most 20000 tall, then lays out, so a RecyclerView binds
     * view holders for its rows before findViewHolderForAdapterPosition or a click looks them up;
     * idle() then runs the main-looper work this queues.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 20000);
        idle();
    }

    /** Opens Pay Now on the invoice with cash and "other amount" chosen. */
    private static PartialPaymentDialogActivity cashDialog(InvoiceActivity invoice) {
        layOut(invoice.findViewById(R.id.rv_invoice)); // the fee rows and their total, then the amount due below them
        RecyclerView paid = invoice.findViewById(R.id.rv_paid);
        paid.scrollToPosition(paid.getAdapter().getItemCount() - 1); // each row is as tall as the list
        // Laying out again after the scroll binds the last paid row before Pay Now is clicked.
        layOut(paid);
        click(invoice, R.id.btn_pay_now);
        // The dialog is opened from the intent the invoice started when Pay Now was clicked.
        PartialPaymentDialogActivity dialog = open(PartialPaymentDialogActivity.class, next(invoice, PartialPaymentDialogActivity.class));

        click(dialog, R.id.et_payment_type);
        ListPopupWindow types = ShadowListPopupWindow.getLatestListPopupWindow();
        // Searches the payment-type dropdown for the cash enum value instead of assuming its
        // index, so a reordered list still works; if cash is absent the index stays -1 and that is
        // what gets clicked.
        int cash = -1;
        for (int i = 0; i < types.getListView().getAdapter().getCount(); i++)
            if (types.getListView().getAdapter().getItem(i) == EnumConstant.PaymentTypeEnum.cash) cash = i;
        types.performItemClick(cash);
        // "Other amount" makes the dialog take the typed sum instead of filling in the total.
        click(dialog, R.id.rb_other_amount);
        return dialog;
    }

    /** Types the cents in the dialog and pays; the invoice receives the dialog's result. */
    private static void pay(InvoiceActivity invoice, PartialPaymentDialogActivity dialog, String cents) {
        ((EditText) dialog.findViewById(R.id.et_amount)).setText(cents);
        // If the dialog does not finish, the assertion message is the latest toast, which shows
        // why the payment was refused.
        click(dialog, R.id.btn_pay_now);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), dialog.isFinishing());
        // The result goes back under the dialog's own intent with RESULT_OK, which is how the
        // invoice learns of the payment.
        shadowOf(invoice).receiveResult(dialog.getIntent(), Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
    }

    /** Opens INS-703's invoice and pays the typed cents in cash through Pay Now. */
    private static InvoiceActivity payInCash(String cents) {
        InvoiceActivity invoice = open(InvoiceActivity.class, detailMenu(InvoiceActivity.class));
        // The fee rows must be loaded before cashDialog lays out the invoice list.
        waitUntil("the invoice fees", () -> rows(invoice, R.id.rv_invoice) > 0);
        pay(invoice, cashDialog(invoice), cents);

        TextView status = invoice.findViewById(R.id.tv_invoice_status);
        // The status changes only once the payment is applied asynchronously, so callers must pay
        // less than the $400.00 total or it will never read partly paid.
        waitUntil("the invoice paid in part", () -> invoice.getString(R.string.text_partial_paid).equals(status.getText().toString()));
        return invoice;
    }

    @Test
    public void cashPaymentMarksTheInvoicePaidInPart() {
        logIn("owner@harbor.test", "Owner#2024");
        InvoiceActivity invoice = payInCash("15000"); // typed as cents: $150.00 of $400.00
        assertEquals(3, rows(invoice, R.id.rv_paid)); // the cash payment, amount paid and amount due
    }

    /** The cash payment's row (amount, date, mode) counts in Amount Paid and Amount Due, also once the inspection is downloaded again, and the next Pay Now offers what is left. */
    @Test
    public void cashPaymentIsCountedInAmountPaidAndDue() {
        logIn("owner@harbor.test", "Owner#2024");
        InvoiceActivity invoice = payInCash("12000"); // $120.00 of $400.00
        // Matches a payment row of $120.00, then a date of two, two and four digits with a 12-hour
        // time and AM or PM, then the cash label, then any remaining texts.
        String row = "\\$120\\.00\\|\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M\\|" + invoice.getString(R.string.text_by_cash) + "\\|.*";
        List<String> paid = rowTexts(invoice.findViewById(R.id.rv_paid)); // in order: the due row reports what is left to Pay Now
        // Worked numbers: $400.00 total minus $120.00 paid leaves $280.00 due, and the rows must
        // appear in this order.
        assertTrue(paid.toString(), paid.get(0).matches(row) && paid.get(1).contains("|Amount Paid|$120.00|") && paid.get(2).contains("|Amount Due|$280.00|"));
        click(invoice, R.id.btn_pay_now);
        PartialPaymentDialogActivity dialog = open(PartialPaymentDialogActivity.class, next(invoice, PartialPaymentDialogActivity.class));
        // "Total amount" must fill in the $280.00 still due, not the $400.00 total.
        click(dialog, R.id.rb_total_amount);
        assertEquals("$280.00", ((EditText) dialog.findViewById(R.id.et_amount)).getText().toString());

        InvoiceActivity again = open(InvoiceActivity.class, detailMenu(InvoiceActivity.class)); // the history downloads INS-703 again
        waitUntil("the invoice fees", () -> rows(again, R.id.rv_invoice) > 0);
        paid = rowTexts(again.findViewById(R.id.rv_paid));
        // The reloaded invoice must again have exactly three paid rows with the same figures, so
        // the cash payment is neither lost nor doubled when the inspection is downloaded again.
        assertTrue(paid.toString(), paid.size() == 3 && paid.get(0).matches(row) && paid.get(1).contains("|Amount Paid|$120.00|") && paid.get(2).contains("|Amount Due|$280.00|"));
    }

    @Test
    public void servicesShowTheirFeeTypeFeeAndDescriptionAndOnlyRequiredQuantities() {
        logIn("owner@harbor.test", "Owner#2024");
        ServiceActivity services = open(ServiceActivity.class, detailMenu(ServiceActivity.class));
        waitUntil("the inspection's service", () -> rows(services, R.id.rv_services) > 0);
        // The add button opens the list of the company's offered services.
        shadowOf(services).clickMenuItem(R.id.menu_add);
        AddServicesActivity add = open(AddServicesActivity.class, shadowOf(services).getNextStartedActivity());
        RecyclerView rv = add.findViewById(R.id.rv_contact_information);
        layOut(rv);

        // Row 0 is a fixed-fee service whose quantity box stays hidden.
        View home = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Fixed", ((TextView) home.findViewById(R.id.tv_fee_type)).getText().toString());
        assertEquals("$400.00", ((TextView) home.findViewById(R.id.tv_fee)).getText().toString());
        assertEquals("Full home inspection", ((TextView) home.findViewById(R.id.tv_service_desc)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.ll_quantity).getVisibility());
        View sewer = rv.findViewHolderForAdapterPosition(2).itemView; // quantity required
        assertEquals(View.VISIBLE, sewer.findViewById(R.id.ll_quantity).getVisibility());
        // A service that requires a quantity starts at 1.
        assertEquals("1", ((TextView) sewer.findViewById(R.id.et_quantity)).getText().toString());
    }

    /** A service's fee is its price times the quantity, on the inspector's and the client's invoice, and the payment limit follows. */
    @Test
    public void serviceQuantityMultipliesItsFeeOnBothInvoicesAndThePaymentLimit() {
        logIn("owner@harbor.test", "Owner#2024");
        ServiceActivity services = open(ServiceActivity.class, detailMenu(ServiceActivity.class));
        waitUntil("the inspection's service", () -> rows(services, R.id.rv_services) > 0);
        shadowOf(services).clickMenuItem(R.id.menu_add);
        AddServicesActivity add = open(AddServicesActivity.class, shadowOf(services).getNextStartedActivity());
        RecyclerView offered = add.findViewById(R.id.rv_contact_information);
        layOut(offered);
        ((TextView) offered.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_quantity)).setText("4"); // Sewer Scope, $100
        add.onCheckBoxClick(0, true); // Home Inspection, $400
        // Saves both services, the second with the quantity typed above; waiting for the screen to
        // finish ensures the save completed before the invoice is read.
        add.onCheckBoxClick(2, true);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil("services saved", add::isFinishing);

        InvoiceActivity invoice = open(InvoiceActivity.class, detailMenu(InvoiceActivity.class));
        // Expected Sewer Scope row: $400.00 is 4 × 100.0, shown with the quantity label and the
        // unformatted price.
        String sewer = "$400.00|Sewer Scope|" + invoice.getString(R.string.text_quantity) + " (4 X 100.0)|";
        waitUntil("the invoice fees", () -> rows(invoice, R.id.rv_invoice) > 0);
        List<String> fees = rowTexts(invoice.findViewById(R.id.rv_invoice));
        // Row 1 is Sewer Scope and row 2 holds the total, $400.00 for Home Inspection plus $400.00
        // for Sewer Scope, which is $800.00.
        assertTrue(fees.toString(), fees.get(1).startsWith(sewer) && fees.get(2).contains("|$800.00|"));

        PartialPaymentDialogActivity dialog = cashDialog(invoice);
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("80001"); // typed as cents: $800.01
        // 80001 cents is one cent more than the $800.00 total, so the dialog refuses it with a
        // toast and stays open, and pay() reuses it with exactly 80000.
        click(dialog, R.id.btn_pay_now);
        assertEquals("Please enter proper amount.", ShadowToast.getTextOfLatestToast());
        pay(invoice, dialog, "80000");
        TextView status = invoice.findViewById(R.id.tv_invoice_status);
        // Paying the whole total changes the status to paid rather than partly paid.
        waitUntil("the invoice paid", () -> invoice.getString(R.string.text_paid).equals(status.getText().toString()));

        // Switches to the client's account; the intent logIn returns opens the client's dashboard.
        open(AppointmentDashboardActivity.class, logIn("client@harbor.test", "Client#2024"));
        InspectionHistoryAgentClientActivity history = open(InspectionHistoryAgentClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectionHistoryAgentClientActivity.class));
        waitForFirstLoad();
        RecyclerView filters = history.findViewById(R.id.rv_filter);
        // Waits for more than three filters so that position 3 exists, then scrolls to it and lays
        // it out so its view holder is bound before the click.
        waitUntil("the filters", () -> rows(history, R.id.rv_filter) > 3);
        filters.scrollToPosition(3);
        AccountTest.layOut(filters);
        filters.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_filter_name).performClick(); // last week: this inspection
        // The chosen filter must leave exactly one inspection, the one whose services were
        // changed.
        waitUntil("last week's appointment", () -> rows(history, R.id.rv_inspections) == 1);
        RecyclerView appointments = history.findViewById(R.id.rv_inspections);
        layOut(appointments);
        // Pay Now on that row starts the client's invoice screen.
        appointments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_pay_now).performClick();
        InvoiceAgentClientActivity clientInvoice = open(InvoiceAgentClientActivity.class, next(history, InvoiceAgentClientActivity.class));
        waitUntil("the client's invoice fees", () -> rows(clientInvoice, R.id.rv_invoice) > 0);
        List<String> clientFees = rowTexts(clientInvoice.findViewById(R.id.rv_invoice));
        // The client's invoice must show the same quantity-based Sewer Scope row and the $800.00
        // total as the inspector's.
        assertTrue(clientFees.toString(), clientFees.get(1).startsWith(sewer) && clientFees.get(2).contains("$800.00|"));
    }
}

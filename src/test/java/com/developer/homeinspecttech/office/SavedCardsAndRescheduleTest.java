/*
 * Drives the invoice payment flow and the inspection reschedule dialog through the app's screens.
 * The invoice tests open InvoiceActivity through ContactsTest.detailMenu and wait for the fee list
 * and the paid list. shown then forces layout so those rows are bound before pay now is clicked.
 * In the payment dialog the tests choose card_manually and the total amount, and select card then
 * starts SavedPaymentCardsActivity. The reschedule test searches the dashboard's
 * InspectionsFragment for inspection 701, clicks its row menu, and checks that a noon end time
 * comes back unchanged. Intents that a screen starts are fetched with next before they are opened.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionsFragment;
import com.developer.homeinspecttech.modules.inspector.inspections.RescheduleInspectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.PartialPaymentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.SavedPaymentCardsActivity;

import org.junit.Test;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The saved cards screen opens from the payment dialog; a noon end time stays noon. */
public class SavedCardsAndRescheduleTest extends AppTestBase {

    /** Lays a list out and waits for the row at that position to be bound. */
    private static void shown(RecyclerView list, int position) {
        // Scroll, measure and layout run inside the condition, so every retry lays the list out
        // again on a fixed 480 by 800 pixel area until the holder at that position exists.
        waitUntil("row " + position + " shown", () -> {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
    }

    /** Pay now on the invoice opens the payment dialog; its select-card button opens the saved cards screen. */
    @Test
    public void selectCardOpensSavedCards() {
        logIn("owner@harbor.test", "Owner#2024");
        InvoiceActivity invoice = open(InvoiceActivity.class, ContactsTest.detailMenu(InvoiceActivity.class));
        waitUntil("the invoice fees", () -> rows(invoice, R.id.rv_invoice) > 0);
        shown(invoice.findViewById(R.id.rv_invoice), 0); // its total fills the paid list
        waitUntil("the payments listed", () -> rows(invoice, R.id.rv_paid) > 0);
        shown(invoice.findViewById(R.id.rv_paid), rows(invoice, R.id.rv_paid) - 1); // the amount due row tells the screen what is due
        OfficeListsTest.click(invoice, R.id.btn_pay_now);
        PartialPaymentDialogActivity dialog = open(PartialPaymentDialogActivity.class, next(invoice, PartialPaymentDialogActivity.class));

        OfficeListsTest.click(dialog, R.id.et_payment_type);
        // Index 4 of the payment type dropdown is expected to be card_manually, and the assertion
        // below checks that.
        ContactsTest.pickDropdown(4);
        assertEquals(EnumConstant.PaymentTypeEnum.card_manually.getValue(), InspectionsTest.text(dialog, R.id.et_payment_type));
        // After the total amount is chosen, the amount extra sent to the saved cards screen must
        // be 400.0.
        OfficeListsTest.click(dialog, R.id.rb_total_amount);
        OfficeListsTest.click(dialog, R.id.btn_select_card);
        Intent cards = next(dialog, SavedPaymentCardsActivity.class);
        // Both the payment type and the chosen amount reach the saved cards screen as intent
        // extras; the amount is compared within 0.001.
        assertEquals(EnumConstant.PaymentTypeEnum.card_manually, cards.getSerializableExtra("PaymentType"));
        assertEquals(400.0, cards.getDoubleExtra("partialPaymentSelectedAmount", 0), 0.001);
        // Opening the screen checks only that it starts with these extras.
        open(SavedPaymentCardsActivity.class, cards);
    }

    /** Backing out of the saved cards screen without paying leaves the payment dialog open: no card payment is reported done. */
    @Test
    public void backingOutOfSavedCardsIsNoPayment() {
        logIn("owner@harbor.test", "Owner#2024");
        InvoiceActivity invoice = open(InvoiceActivity.class, ContactsTest.detailMenu(InvoiceActivity.class));
        waitUntil("the invoice fees", () -> rows(invoice, R.id.rv_invoice) > 0);
        shown(invoice.findViewById(R.id.rv_invoice), 0);
        waitUntil("the payments listed", () -> rows(invoice, R.id.rv_paid) > 0);
        shown(invoice.findViewById(R.id.rv_paid), rows(invoice, R.id.rv_paid) - 1);
        OfficeListsTest.click(invoice, R.id.btn_pay_now);
        PartialPaymentDialogActivity dialog = open(PartialPaymentDialogActivity.class, next(invoice, PartialPaymentDialogActivity.class));
        OfficeListsTest.click(dialog, R.id.et_payment_type);
        ContactsTest.pickDropdown(4);
        OfficeListsTest.click(dialog, R.id.rb_total_amount);
        OfficeListsTest.click(dialog, R.id.btn_select_card);
        // Simulates the saved cards screen returning RESULT_CANCELED with no data intent.
        shadowOf(dialog).receiveResult(next(dialog, SavedPaymentCardsActivity.class), Activity.RESULT_CANCELED, null);
        idle();
        // The dialog must still be running, because a cancelled card screen does not finish it.
        assertFalse(dialog.isFinishing());
    }

    /** Appointment 701 ends at 12:00:00: the reschedule dialog (from its dashboard row's menu) shows 12:00 PM and saves 12:00:00. */
    @Test
    public void noonEndTimeStaysNoonWhenRescheduled() {
        // The intent returned by logIn is used to start the dashboard itself.
        NavigationActivity dashboard = open(NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024"));
        // One-element arrays let the lambda record the fragment and row it found, because locals
        // captured by a lambda must be effectively final.
        InspectionsFragment[] today = new InspectionsFragment[1];
        int[] row = {-1};
        // Checks each InspectionsFragment that has both data and a view; if 701 appears more than
        // once, the last match wins.
        waitUntil("appointment 701 on the dashboard", () -> {
            for (Fragment f : dashboard.getSupportFragmentManager().getFragments())
                if (f instanceof InspectionsFragment && ((InspectionsFragment) f).mData != null && f.getView() != null)
                    for (int i = 0; i < ((InspectionsFragment) f).mData.size(); i++)
                        if (((InspectionsFragment) f).mData.get(i).getInspections().getInspection_id() == 701) {
                            today[0] = (InspectionsFragment) f;
                            row[0] = i;
                        }
            return row[0] >= 0;
        });
        RecyclerView rv = today[0].getView().findViewById(R.id.rv_inspections);
        // Waits until the RecyclerView has a holder at 701's position, so that its menu icon can
        // be clicked.
        waitUntil("the row of 701", () -> rv.findViewHolderForAdapterPosition(row[0]) != null);
        idle();
        rv.findViewHolderForAdapterPosition(row[0]).itemView.findViewById(R.id.iv_menu).performClick();
        // Picks the reschedule entry from the popup that the row menu opened.
        ContactsTest.clickPopupItem(R.id.menu_reschedule);
        RescheduleInspectionDialogActivity reschedule = open(RescheduleInspectionDialogActivity.class,
                next(dashboard, RescheduleInspectionDialogActivity.class));
        // 12:00:00 in 24-hour form must be shown as 12:00 PM, not 12:00 AM.
        assertEquals("12:00 PM", InspectionsTest.text(reschedule, R.id.et_end_time));

        // Saves with nothing edited, so the stored end time read back from the local database must
        // still be 12:00:00.
        OfficeListsTest.click(reschedule, R.id.btn_reschedule);
        waitUntil("rescheduled", reschedule::isFinishing);
        assertEquals("12:00:00", DatabaseManager.getInstance(reschedule).getInspectionByInspectionId(701).getEndtime());
    }
}

/*
 * Checks that the support ticket list shows each ticket exactly once after a new ticket is created
 * and its screen returns OK. The test creates the ticket through the open-ticket screen and passes
 * that screen's result back to the list. It then waits long enough for a duplicate page-1 answer
 * to arrive and add rows. Finally it counts the rows.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.support_ticket.OpenSupportTicketActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.SupportTicketsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ticket list after a screen it opened returns OK. */
public class SupportTicketsReloadTest extends AppTestBase {

    /**
     * The inspector's seed holds one ticket, so the expected total after one creation is two.
     */
    @Test
    public void ticketsAreListedOnceAfterANewTicketReturnsOk() {
        logIn("inspector@harbor.test", "Inspect#2024");
        SupportTicketsActivity tickets = open(SupportTicketsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupportTicketsActivity.class));
        // An exact count of one fixes the baseline before the new ticket is added.
        waitUntil("the seeded ticket", () -> rows(tickets, R.id.rv_support_tickets) == 1);

        OfficeListsTest.click(tickets, R.id.fab_add);
        Intent intent = next(tickets, OpenSupportTicketActivity.class);
        OpenSupportTicketActivity openTicket = open(OpenSupportTicketActivity.class, intent);
        ((EditText) openTicket.findViewById(R.id.et_title)).setText("App freezes on sync");
        ((EditText) openTicket.findViewById(R.id.et_description)).setText("Sync never ends.");
        shadowOf(openTicket).clickMenuItem(R.id.menu_save);
        waitUntil("ticket created", openTicket::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(openTicket).getResultCode());

        // Passing the result back triggers the list screen's reload on RESULT_OK.
        shadowOf(tickets).receiveResult(intent, Activity.RESULT_OK, shadowOf(openTicket).getResultIntent());
        waitUntil("the list reloaded", () -> rows(tickets, R.id.rv_support_tickets) >= 2);
        // a second reload of page 1 would answer within this time and append its rows
        long end = System.currentTimeMillis() + 1500;
        // Waits out the 1500 ms window, so a duplicate reload that appends its rows would be seen
        // before the count is taken.
        waitUntil("a second answer's time", () -> System.currentTimeMillis() > end);
        // Any appended duplicate page would push the count above two.
        assertEquals("each ticket once", 2, rows(tickets, R.id.rv_support_tickets));
    }
}

/*
 * Follows an agent from the dashboard's permit report button to the report list, which must be
 * empty, and on to the add-address screen. That screen must refuse an empty address. A complete
 * address at a place with no permits must then give a toast and start no permit-details screen.
 */
package com.developer.homeinspecttech.clientagent;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.permitreport.AddPropertyAddressActivity;
import com.developer.homeinspecttech.modules.client_agent.permitreport.PermitReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Permit report list and the permit lookup for a new property address (no permits there). */
public class PermitReportTest extends AppTestBase {


    @Test
    public void agentAddsPropertyAddressWithoutPermits() {
        AppointmentDashboardActivity dash = open(AppointmentDashboardActivity.class, logIn("agent@harbor.test", "Agent#2024"));
        click(dash.findViewById(R.id.btn_permit_report));
        PermitReportActivity reports = open(PermitReportActivity.class, next(dash, PermitReportActivity.class));
        RecyclerView rv = reports.findViewById(R.id.rv_permit_report);
        waitUntil("permit reports", () -> rv.getAdapter() != null);
        assertEquals(0, rv.getAdapter().getItemCount()); // none is ever paid for

        // The add-address screen is started from the report list's options menu.
        assertTrue(shadowOf(reports).clickMenuItem(R.id.menu_add));
        Intent addIntent = next(reports, AddPropertyAddressActivity.class);
        AddPropertyAddressActivity add = open(AddPropertyAddressActivity.class, addIntent);
        // Next with every field empty gives the address-line-1 error.
        click(add.findViewById(R.id.btn_next));
        assertEquals(add.getString(R.string.err_msg_enter_address_line1), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_address_line1)).setText("8 Cedar Rd");
        ((EditText) add.findViewById(R.id.et_city)).setText("Salem");
        ((EditText) add.findViewById(R.id.et_state)).setText("Oregon");
        ((EditText) add.findViewById(R.id.et_postal_code)).setText("97301");
        click(add.findViewById(R.id.btn_next));
        // The lookup answers asynchronously, so the test polls the latest toast until it shows the
        // no-permits message.
        waitUntil("BuildFax answer", () -> "No permits were found for this property.".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every intent the screen started. An intent that names a component would be a
        // screen start and fails the check, while intents without one pass.
        for (Intent i = shadowOf(add).getNextStartedActivity(); i != null; i = shadowOf(add).getNextStartedActivity())
            assertNull("no permit details without permits", i.getComponent()); // only permission requests
    }
}

/*
 * Schedules an appointment from the client dashboard end to end. The create screen's save is
 * refused until an address and then a service are given. The service, agent and inspector choosers
 * are each opened, their first row is picked and saved, and their result is handed back by hand.
 * Once the create screen finishes with RESULT_OK, the dashboard is given that result and must list
 * one more appointment, with the new address. A second test checks that the service and inspector
 * choosers refuse to save with nothing picked.
 */
package com.developer.homeinspecttech.clientagent;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.AddServiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ChooseContactFromAppointmentActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ChooseInspectorAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.CreateAppointmentAgentClientActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.dashboard;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.row;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A client schedules an appointment with the contact, service and inspector choosers. */
public class ScheduleAppointmentTest extends AppTestBase {


    /** Opens a chooser from the create screen, ticks its first row, saves, and hands the result back. */
    private static void choose(CreateAppointmentAgentClientActivity create, int button, Class<? extends Activity> screen, int list) {
        // The started intent is taken before open because receiveResult later needs the same
        // intent to match the result to its request. The chooser's result code and data are copied
        // back to the create screen by hand.
        click(create.findViewById(button));
        Intent intent = next(create, screen);
        Activity chooser = open(screen, intent);
        RecyclerView rv = chooser.findViewById(list);
        waitUntil("chooser rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Clicking the first row selects it. The chooser must finish on save, or the result code
        // and intent read below would not be the chooser's answer.
        click(row(rv, 0).itemView);
        assertTrue(shadowOf(chooser).clickMenuItem(R.id.menu_save));
        assertTrue(chooser.isFinishing());
        shadowOf(create).receiveResult(intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * Gives zero when the list has no adapter yet, so callers need no null check.
     */
    private static int count(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void clientSchedulesAppointmentAndDashboardShowsIt() {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        RecyclerView list = dash.findViewById(R.id.rv_inspections);
        // The row count is taken before scheduling so the reload can be checked for exactly one
        // extra row.
        int before = list.getAdapter().getItemCount();

        click(dash.findViewById(R.id.btn_create_appointment)); // the view its committed ViewBinding wires to onClickCreateAppointment
        Intent createIntent = next(dash, CreateAppointmentAgentClientActivity.class);
        CreateAppointmentAgentClientActivity create = open(CreateAppointmentAgentClientActivity.class, createIntent);
        idle();

        // empty address: refused, nothing sent
        assertTrue(shadowOf(create).clickMenuItem(R.id.menu_save));
        // With every field empty, save gives the address-line-1 error and sends nothing.
        assertEquals(create.getString(R.string.err_msg_enter_address_line1), ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.et_address_line1)).setText("12 Harbor Lane");
        ((EditText) create.findViewById(R.id.et_city)).setText("Portland");
        ((EditText) create.findViewById(R.id.et_state)).setText("Oregon");
        ((EditText) create.findViewById(R.id.et_postal_code)).setText("97201");
        // no service: refused
        assertTrue(shadowOf(create).clickMenuItem(R.id.menu_save));
        // Once the address is complete, the next refusal is for the missing service.
        assertEquals(create.getString(R.string.err_msg_add_service), ShadowToast.getTextOfLatestToast());

        choose(create, R.id.iv_add_service, AddServiceAgentClientActivity.class, R.id.rv_contact_information);
        assertEquals(1, count(create, R.id.rv_services) > 0 ? 1 : 0);
        // A single click fills the customer list, with no chooser.
        click(create.findViewById(R.id.tv_add_me_customer));
        assertTrue(count(create, R.id.rv_customer) > 0);
        // The agent is picked from the contact chooser, which fills the agent list.
        choose(create, R.id.tv_choose_agent, ChooseContactFromAppointmentActivity.class, R.id.rv_contact);
        assertTrue(count(create, R.id.rv_agent) > 0);
        choose(create, R.id.iv_add_inspector, ChooseInspectorAgentClientActivity.class, R.id.rv_inspector);
        assertTrue(count(create, R.id.rv_inspector) > 0);

        assertTrue(shadowOf(create).clickMenuItem(R.id.menu_save));
        // The save completes asynchronously, and the screen finishes only after the appointment is
        // stored.
        waitUntil("appointment stored", create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // the dashboard reloads on RESULT_OK; the server now lists the new appointment for this client
        shadowOf(dash).receiveResult(createIntent, Activity.RESULT_OK, null);
        waitUntil("new appointment listed", () -> list.getAdapter().getItemCount() == before + 1);
        // Every row is scanned because the new appointment's position is not fixed; row lays out
        // each position before its address is read.
        boolean found = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView address = row(list, i).itemView.findViewById(R.id.tv_address);
            found |= address.getText().toString().contains("12 Harbor Lane");
        }
        assertTrue(found);
    }

    @Test
    public void choosersRefuseSavingWithNothingSelected() {
        // Logs in as the agent but starts both choosers directly, not from the create screen.
        open(AppointmentDashboardActivity.class, logIn("agent@harbor.test", "Agent#2024"));
        Intent svcIntent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddServiceAgentClientActivity.class);
        AddServiceAgentClientActivity svc = open(AddServiceAgentClientActivity.class, svcIntent);
        RecyclerView rv = svc.findViewById(R.id.rv_contact_information);
        waitUntil("services", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // The toast and the still-open screen show the refusal; the menu click's return value is
        // not checked here.
        shadowOf(svc).clickMenuItem(R.id.menu_save);
        assertEquals(svc.getString(R.string.err_msg_select_service), ShadowToast.getTextOfLatestToast());
        assertFalse(svc.isFinishing());

        ChooseInspectorAgentClientActivity insp = open(ChooseInspectorAgentClientActivity.class,
                new Intent(svc, ChooseInspectorAgentClientActivity.class));
        RecyclerView irv = insp.findViewById(R.id.rv_inspector);
        waitUntil("inspectors", () -> irv.getAdapter() != null && irv.getAdapter().getItemCount() > 0);
        shadowOf(insp).clickMenuItem(R.id.menu_save);
        assertEquals(insp.getString(R.string.err_msg_select_inspector), ShadowToast.getTextOfLatestToast());
        assertFalse(insp.isFinishing());
    }
}

/*
 * Robolectric tests that drive the inspector's appointment screens against the StandInServer
 * routes. Each test logs in as the owner, opens activities with open(), and polls with waitUntil
 * until the asynchronous loads fill the RecyclerViews counted by OfficeListsTest.rows. A child
 * screen is opened from the intent its parent started, and its result intent is handed back with
 * receiveResult, so the parent gets the choice as it would from a real tap. Two tests wrap an
 * existing route handler to rewrite its JSON answer, and they install the wrapper before opening
 * the screen that makes the request.
 */
package com.developer.homeinspecttech.office;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.account.AccountTest;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.appointment.CreateAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.appointment.UnscheduledAppointmentActivity;

import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.AddServiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ChooseContactFromAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.appointment.CompleteUnscheduledAppointmentActivity;

import android.app.Activity;
import android.widget.EditText;

import java.util.Map;

import standin.StandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Unscheduled appointments are listed and completed; a new appointment is refused without an address. */
public class AppointmentsTest extends AppTestBase {

    /**
     * Opens the unscheduled list and blocks until it holds at least one appointment row, so
     * callers can act on position 0; waitUntil fails the test if the list never fills.
     */
    private static UnscheduledAppointmentActivity unscheduled() {
        UnscheduledAppointmentActivity list = open(UnscheduledAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnscheduledAppointmentActivity.class));
        waitUntil("unscheduled appointments", () -> rows(list, R.id.rv_appointments) > 0);
        return list;
    }

    @Test
    public void createNeedsAddressAndUnscheduledAreListed() {
        logIn("owner@harbor.test", "Owner#2024");
        // The unscheduled list must load for this account before the create screen is tried; the
        // returned list is not used further.
        unscheduled();
        CreateAppointmentActivity create = open(CreateAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateAppointmentActivity.class));
        OfficeListsTest.click(create, R.id.btn_schedule_now);
        assertEquals(create.getString(R.string.err_msg_enter_address_line1), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    /** Completing the unscheduled appointment 704: a service and a customer are required, then it is scheduled. */
    @Test
    @Config(shadows = GeocoderNotServed.class)
    public void completeUnscheduledAppointment() {
        logIn("owner@harbor.test", "Owner#2024");
        UnscheduledAppointmentActivity list = unscheduled();
        // The click does not open a screen in Robolectric; it only records the start, so the
        // intent is taken from the shadow and its target class is checked before the screen is
        // opened.
        list.onCompleteClick(null, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CompleteUnscheduledAppointmentActivity.class.getName(), intent.getComponent().getClassName());
        CompleteUnscheduledAppointmentActivity complete = open(CompleteUnscheduledAppointmentActivity.class, intent);
        // The completion screen fills its address asynchronously from appointment 704, and waiting
        // for it makes the next schedule click fail on the missing service rather than on the
        // address.
        waitUntil("the appointment's address", () -> "19 Birch Ln".equals(
                ((EditText) complete.findViewById(R.id.et_address_line1)).getText().toString()));
        OfficeListsTest.click(complete, R.id.btn_schedule_now);
        // The checks run in a fixed order, address then service then customer, so each failed
        // click reports the next missing item.
        assertEquals(complete.getString(R.string.err_msg_add_service), ShadowToast.getTextOfLatestToast());

        OfficeListsTest.click(complete, R.id.iv_add_service);
        Intent serviceIntent = shadowOf(complete).getNextStartedActivity();
        AddServiceAgentClientActivity services = open(AddServiceAgentClientActivity.class, serviceIntent);
        waitUntil("the company's services", () -> OfficeListsTest.rows(services, R.id.rv_contact_information) > 0);
        // Checks the first offered service and saves it through the menu, and the result is then
        // passed back with RESULT_OK, which is the only way the choice reaches the completion
        // form.
        services.onCheckBoxClick(0, true);
        shadowOf(services).clickMenuItem(R.id.menu_save);
        shadowOf(complete).receiveResult(serviceIntent, Activity.RESULT_OK, shadowOf(services).getResultIntent());
        OfficeListsTest.click(complete, R.id.btn_schedule_now);
        assertEquals(complete.getString(R.string.err_msg_add_customer), ShadowToast.getTextOfLatestToast());

        OfficeListsTest.click(complete, R.id.tv_choose_customer);
        Intent customerIntent = shadowOf(complete).getNextStartedActivity();
        ChooseContactFromAppointmentActivity customers = open(ChooseContactFromAppointmentActivity.class, customerIntent);
        waitUntil("the company's clients", () -> OfficeListsTest.rows(customers, R.id.rv_contact) > 0);
        // Picks the first client the same way; without the result handed back, the next schedule
        // click would still report the missing customer.
        customers.onCbClicked(null, 0, true);
        shadowOf(customers).clickMenuItem(R.id.menu_save);
        shadowOf(complete).receiveResult(customerIntent, Activity.RESULT_OK, shadowOf(customers).getResultIntent());

        OfficeListsTest.click(complete, R.id.btn_schedule_now);
        // Scheduling is asynchronous and the screen finishes on success, after which the toast and
        // the local database row for inspection 704 show that it was stored.
        waitUntil("appointment scheduled", complete::isFinishing);
        assertEquals("Appointment scheduled successfully.", ShadowToast.getTextOfLatestToast());
        assertNotNull(DatabaseManager.getInstance(complete).getInspectionByInspectionId(704));
    }

    /** A loaded question whose "contact" is null: removing the chosen customer drops its row. */
    @Test
    public void customerRemovedWhileQuestionHasNoContacts() throws Exception {
        logIn("owner@harbor.test", "Owner#2024");
        // Keeps the original handler so the wrapper can delegate to it and change only its answer,
        // and installs the wrapper before the create screen opens because that screen requests its
        // questions as it loads.
        StandInServer.Handler served = routes().get("get_question_option");
        routes().put("get_question_option", r -> {
            com.google.gson.JsonObject answer = served.handle(r);
            // Every question in the answer's data array gets a JSON null "contact", which is the
            // case under test.
            for (com.google.gson.JsonElement q : answer.getAsJsonArray("data")) q.getAsJsonObject().add("contact", com.google.gson.JsonNull.INSTANCE);
            return answer;
        });
        CreateAppointmentActivity create = open(CreateAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateAppointmentActivity.class));
        waitUntil("the company's questions", () -> rows(create, R.id.rv_question_option) > 0);
        OfficeListsTest.click(create, R.id.tv_choose_customer);
        Intent customerIntent = shadowOf(create).getNextStartedActivity();
        ChooseContactFromAppointmentActivity customers = open(ChooseContactFromAppointmentActivity.class, customerIntent);
        waitUntil("the company's clients", () -> rows(customers, R.id.rv_contact) > 0);
        customers.onCbClicked(null, 0, true);
        shadowOf(customers).clickMenuItem(R.id.menu_save);
        shadowOf(create).receiveResult(customerIntent, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        // One chosen client gives exactly one customer row.
        assertEquals(1, rows(create, R.id.rv_customer));

        // Deleting asks for confirmation, and only the positive button removes the row, which must
        // work even though no question carries contacts.
        create.onCustomerDelete(0);
        AccountTest.clickDialogButton(DialogAction.POSITIVE);
        assertEquals(0, rows(create, R.id.rv_customer));
    }

    /** Page 1 reports one appointment more than it holds, gone by the time page 2 comes back empty: the listed row stays. */
    @Test
    public void emptyLaterPageKeepsListedAppointments() throws Exception {
        logIn("owner@harbor.test", "Owner#2024");
        Map<String, StandInServer.Handler> routes = routes();
        StandInServer.Handler served = routes.get("incomplete_appointment_list");
        routes.put("incomplete_appointment_list", r -> {
            com.google.gson.JsonObject answer = served.handle(r);
            // Only page 1 reports a count of 2 while it holds one row, so the list asks for page
            // 2, which comes back empty.
            if (r.l("PageNo") == 1) answer.addProperty("count", 2);
            return answer;
        });
        UnscheduledAppointmentActivity list = unscheduled();
        // the row plus the paging progress row until page 2 is applied
        waitUntil("page 2 applied", () -> rows(list, R.id.rv_appointments) != 2);
        // Once page 2 is applied, only the single listed appointment may remain, so the empty page
        // must end paging without clearing the rows already shown.
        assertEquals(1, rows(list, R.id.rv_appointments));
    }
}

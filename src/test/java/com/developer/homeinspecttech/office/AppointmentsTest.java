package com.developer.homeinspecttech.office;

import android.content.Intent;
import android.widget.EditText;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.appointment.CompleteUnscheduledAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.appointment.CreateAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.appointment.UnscheduledAppointmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Part B: an appointment is refused without an address, saved as a draft, and completed from the unscheduled list. */
public class AppointmentsTest extends AppTestBase {

    private static UnscheduledAppointmentActivity unscheduled() {
        UnscheduledAppointmentActivity list = open(UnscheduledAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnscheduledAppointmentActivity.class));
        waitUntil("unscheduled appointments", () -> rows(list, R.id.rv_appointments) > 0);
        return list;
    }

    @Test
    public void createNeedsAddressAndDraftIsListedUnscheduled() {
        logIn("owner@harbor.test", "Owner#2024");
        int before = rows(unscheduled(), R.id.rv_appointments);

        CreateAppointmentActivity create = open(CreateAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateAppointmentActivity.class));
        idle();
        OfficeListsTest.click(create, R.id.btn_schedule_now);
        assertEquals(create.getString(R.string.err_msg_enter_address_line1), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());

        ((EditText) create.findViewById(R.id.et_address_line1)).setText("9 Elm St");
        ((EditText) create.findViewById(R.id.et_city)).setText("Portland");
        ((EditText) create.findViewById(R.id.et_postal_code)).setText("97201");
        OfficeListsTest.click(create, R.id.btn_save);
        waitUntil("draft saved", create::isFinishing);

        UnscheduledAppointmentActivity after = unscheduled();
        waitUntil("the draft listed", () -> rows(after, R.id.rv_appointments) > before);
    }

    @Test
    public void completeUnscheduledOpensWithTheAppointment() {
        logIn("owner@harbor.test", "Owner#2024");
        UnscheduledAppointmentActivity list = unscheduled();
        list.onCompleteClick(null, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CompleteUnscheduledAppointmentActivity.class.getName(), intent.getComponent().getClassName());
        CompleteUnscheduledAppointmentActivity complete = open(CompleteUnscheduledAppointmentActivity.class, intent);
        idle();
        OfficeListsTest.click(complete, R.id.btn_schedule_now);
        assertFalse(complete.isFinishing());
    }
}

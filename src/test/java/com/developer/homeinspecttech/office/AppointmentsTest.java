package com.developer.homeinspecttech.office;

import android.content.Intent;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.appointment.CreateAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.appointment.UnscheduledAppointmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Part B: the unscheduled appointments are listed; a new appointment is refused without an address. */
public class AppointmentsTest extends AppTestBase {

    private static UnscheduledAppointmentActivity unscheduled() {
        UnscheduledAppointmentActivity list = open(UnscheduledAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnscheduledAppointmentActivity.class));
        waitUntil("unscheduled appointments", () -> rows(list, R.id.rv_appointments) > 0);
        return list;
    }

    @Test
    public void createNeedsAddressAndUnscheduledAreListed() {
        logIn("owner@harbor.test", "Owner#2024");
        unscheduled();
        CreateAppointmentActivity create = open(CreateAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateAppointmentActivity.class));
        OfficeListsTest.click(create, R.id.btn_schedule_now);
        assertEquals(create.getString(R.string.err_msg_enter_address_line1), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }
}

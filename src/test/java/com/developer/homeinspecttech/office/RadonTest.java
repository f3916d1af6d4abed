package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.CancelRadonAppointmentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.CompleteRadonAppointmentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.RadonAppointmentActivity;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Part B: radon appointments are cancelled (with a reason) and completed from the radon list. */
public class RadonTest extends OfficeTestBase {

    private static RadonAppointmentActivity tomorrowsRadonList() {
        logIn("owner@harbor.test", "Owner#2024");
        RadonAppointmentActivity radon = open(RadonAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RadonAppointmentActivity.class));
        radon.onItemClick(EnumConstant.FilterTypeEnum.getRadonAppointmentFilterTypeList().indexOf(EnumConstant.FilterTypeEnum.Tomorrow));
        waitUntil("tomorrow's radon appointment", () -> rows(radon, R.id.rv_radon_inspection) == 1);
        return radon;
    }

    private static Radon_Appointments stored(Activity a) {
        String tomorrow = DateTimeUtil.getInstance().getTomorrowDate();
        return DatabaseManager.getInstance(a).getRadonAppointmentByDate(tomorrow, tomorrow, 1).get(0).getRadonAppointments();
    }

    @Test
    public void cancelNeedsReasonThenCancels() {
        RadonAppointmentActivity radon = tomorrowsRadonList();
        radon.onCancelRadonAppointment(0);
        Intent intent = shadowOf(radon).getNextStartedActivity();
        CancelRadonAppointmentDialogActivity cancel = open(CancelRadonAppointmentDialogActivity.class, intent);

        OfficeListsTest.click(cancel, R.id.btn_cancel_radon_appointment);
        assertEquals(cancel.getString(R.string.err_msg_enter_comment), ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());

        ((EditText) cancel.findViewById(R.id.et_cancel_reason)).setText("Client declined");
        OfficeListsTest.click(cancel, R.id.btn_cancel_radon_appointment);
        waitUntil("radon cancelled", cancel::isFinishing);
        assertEquals(1, (int) stored(cancel).getIs_cancel());
    }

    @Test
    public void completeRecordsDateAndTime() {
        RadonAppointmentActivity radon = tomorrowsRadonList();
        radon.onCompleteRadonAppointment(0);
        CompleteRadonAppointmentDialogActivity complete = open(CompleteRadonAppointmentDialogActivity.class,
                shadowOf(radon).getNextStartedActivity());
        ((EditText) complete.findViewById(R.id.et_date)).setText("");
        OfficeListsTest.click(complete, R.id.btn_reschedule);
        assertEquals(complete.getString(R.string.err_msg_select_date), ShadowToast.getTextOfLatestToast());

        ((EditText) complete.findViewById(R.id.et_date)).setText("06/02/2030");
        ((EditText) complete.findViewById(R.id.et_time)).setText("03:00 PM");
        OfficeListsTest.click(complete, R.id.btn_reschedule);
        waitUntil("radon completed", complete::isFinishing);
        assertEquals(1, (int) stored(complete).getIs_complete());
        assertEquals("2030-06-02", stored(complete).getComplete_date());
    }
}

/*
 * Walks radon appointments through the owner's radon list. Each test except the add test starts
 * from tomorrowsRadonList, which logs in, filters to Tomorrow and waits for exactly one row. The
 * test then calls the list's callback for position 0, and that call starts a dialog activity. The
 * dialog is opened from the intent the list started, and its fields are filled, or left empty to
 * raise an error toast. After the dialog finishes, the local database is read back through stored
 * or getRadonAppointmentByDate. The add and reschedule tests also feed the dialog's result back to
 * the list with receiveResult, so the list loads again.
 */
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
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.AddRadonAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.CompleteRadonAppointmentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.RadonInspectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.RescheduleRadonAppointmentDialogActivity;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentDataModel;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.RadonAppointmentActivity;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static com.developer.homeinspecttech.account.AccountTest.callServer;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Radon appointments are added, rescheduled, cancelled (with a reason) and completed from the radon list. */
public class RadonTest extends AppTestBase {

    /**
     * Shared setup that ends with a single appointment dated tomorrow on screen at position 0. The
     * cancel, complete and reschedule calls in the tests rely on that position.
     */
    private static RadonAppointmentActivity tomorrowsRadonList() {
        logIn("owner@harbor.test", "Owner#2024");
        RadonAppointmentActivity radon = open(RadonAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RadonAppointmentActivity.class));
        radon.onItemClick(EnumConstant.FilterTypeEnum.getRadonAppointmentFilterTypeList().indexOf(EnumConstant.FilterTypeEnum.Tomorrow));
        waitUntil("tomorrow's radon appointment", () -> rows(radon, R.id.rv_radon_inspection) == 1);
        return radon;
    }

    private static Radon_Appointments stored(Activity a) {
        // Reads the appointment dated tomorrow from the local database, with tomorrow's date used
        // as both ends of the range. get(0) throws IndexOutOfBoundsException if nothing was stored
        // for that day.
        String tomorrow = DateTimeUtil.getInstance().getTomorrowDate();
        return DatabaseManager.getInstance(a).getRadonAppointmentByDate(tomorrow, tomorrow, 1).get(0).getRadonAppointments();
    }

    @Test
    public void cancelNeedsReasonThenCancels() {
        RadonAppointmentActivity radon = tomorrowsRadonList();
        radon.onCancelRadonAppointment(0);
        // The list's cancel call starts an activity, so the next started intent is taken from the
        // shadow and opened here.
        Intent intent = shadowOf(radon).getNextStartedActivity();
        CancelRadonAppointmentDialogActivity cancel = open(CancelRadonAppointmentDialogActivity.class, intent);

        // The first click is made with the reason still empty, so the dialog must show the comment
        // error toast and stay open.
        OfficeListsTest.click(cancel, R.id.btn_cancel_radon_appointment);
        assertEquals(cancel.getString(R.string.err_msg_enter_comment), ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());

        ((EditText) cancel.findViewById(R.id.et_cancel_reason)).setText("Client declined");
        OfficeListsTest.click(cancel, R.id.btn_cancel_radon_appointment);
        // Finishing is the sign that the cancel went through; only after that is the stored row
        // checked for is_cancel equal to 1.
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
        // The date is typed as MM/dd/yyyy (06/02/2030) and is expected back in the database as
        // yyyy-MM-dd (2030-06-02).
        assertEquals("2030-06-02", stored(complete).getComplete_date());
    }

    /** A private list that a screen fills from its first server answer (null until then). */
    private static Object loaded(Activity screen, String field) {
        try {
            // getDeclaredField sees only fields declared on the activity's own class, not
            // inherited ones. A missing field is rethrown as an AssertionError.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            // The field is private, so without this call f.get throws IllegalAccessException.
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void filter(RadonAppointmentActivity radon, EnumConstant.FilterTypeEnum day) {
        // Turns a day into its position in the radon filter list; a day that is not in that list
        // gives -1.
        radon.onItemClick(EnumConstant.FilterTypeEnum.getRadonAppointmentFilterTypeList().indexOf(day));
    }

    @Test
    public void addedAppointmentIsStoredAndListed() {
        logIn("owner@harbor.test", "Owner#2024");
        RadonAppointmentActivity radon = open(RadonAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RadonAppointmentActivity.class));
        filter(radon, EnumConstant.FilterTypeEnum.Today);
        // Today starts with no radon appointment, so the new appointment is the only row later on.
        waitUntil("today's empty radon list", () -> rows(radon, R.id.rv_radon_inspection) == 0);
        shadowOf(radon).clickMenuItem(R.id.menu_add);
        Intent addIntent = shadowOf(radon).getNextStartedActivity();
        AddRadonAppointmentActivity add = open(AddRadonAppointmentActivity.class, addIntent);
        // Waits until the screen's private inspectionList has been set before any menu action is
        // tried.
        waitUntil("inspections to choose from", () -> loaded(add, "inspectionList") != null);

        // Saving with no inspection chosen must show the select-inspection error toast.
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals(add.getString(R.string.err_msg_select_inspection), ShadowToast.getTextOfLatestToast());

        OfficeListsTest.click(add, R.id.et_inspection);
        Intent pickIntent = shadowOf(add).getNextStartedActivity();
        RadonInspectionDialogActivity pick = open(RadonInspectionDialogActivity.class, pickIntent);
        @SuppressWarnings("unchecked")
        List<RadonAppointmentDataModel.Inspection> offered = (List<RadonAppointmentDataModel.Inspection>) pickIntent.getSerializableExtra("Inspection");
        int at702 = -1;
        for (int i = 0; i < offered.size(); i++) if (offered.get(i).inspection_id == 702) at702 = i;
        pick.onInspectionItemClick(at702);
        // Hands the picker's result to the add screen, using the same intent that started the
        // picker, as the system would on return.
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        add.findViewById(R.id.et_type_of_schedule).performClick();
        // Chooses the first schedule type from the dropdown that the click opened.
        ContactsTest.pickDropdown(0);
        // Converts today's date from yyyy-MM-dd to the MM/dd/yyyy form the date fields take, for
        // example 2030-06-02 becomes 06/02/2030. The same value is used for both the start date
        // and the end date.
        String today = DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", DateTimeUtil.getInstance().getCurrentDate());
        ((EditText) add.findViewById(R.id.et_date)).setText(today);
        ((EditText) add.findViewById(R.id.et_end_date)).setText(today);
        ((EditText) add.findViewById(R.id.et_time)).setText("09:00 AM");
        ((EditText) add.findViewById(R.id.et_radon_notes)).setText("Basement kit");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil("radon appointment added", add::isFinishing);

        // Asks the server directly whether an appointment with the new note exists, before the
        // list is refreshed.
        assertTrue(callServer("POST", "get_radon_appointments/1/11", "{}").contains("Basement kit"));
        // Feeds the add screen's result back so the list loads again and shows the new row.
        shadowOf(radon).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitUntil("today's radon appointment listed", () -> rows(radon, R.id.rv_radon_inspection) == 1);
        String currentDate = DateTimeUtil.getInstance().getCurrentDate();
        assertEquals("Basement kit", DatabaseManager.getInstance(radon).getRadonAppointmentByDate(currentDate, currentDate, 1).get(0).getRadonAppointments().getNotes());
    }

    @Test
    public void rescheduleMovesAppointmentToToday() {
        RadonAppointmentActivity radon = tomorrowsRadonList();
        radon.onRescheduleRadonAppointment(0);
        Intent intent = shadowOf(radon).getNextStartedActivity();
        RescheduleRadonAppointmentDialogActivity reschedule = open(RescheduleRadonAppointmentDialogActivity.class, intent);
        // Waits until the dialog's private equipmentList has been set before its fields are read.
        waitUntil("equipment loaded", () -> loaded(reschedule, "equipmentList") != null);
        // Tomorrow's appointment is expected at 03:00 PM, and the dialog shows that time already
        // filled in.
        assertEquals("03:00 PM", ((EditText) reschedule.findViewById(R.id.et_time)).getText().toString());

        String today = DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", DateTimeUtil.getInstance().getCurrentDate());
        ((EditText) reschedule.findViewById(R.id.et_date)).setText(today);
        OfficeListsTest.click(reschedule, R.id.btn_reschedule);
        waitUntil("rescheduled", reschedule::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reschedule).getResultCode());

        // Returning the dialog's result makes the list load its Tomorrow filter again, and that
        // list must now be empty.
        shadowOf(radon).receiveResult(intent, Activity.RESULT_OK, shadowOf(reschedule).getResultIntent());
        waitUntil("tomorrow is empty", () -> rows(radon, R.id.rv_radon_inspection) == 0);
        filter(radon, EnumConstant.FilterTypeEnum.Today);
        waitUntil("moved to today", () -> rows(radon, R.id.rv_radon_inspection) == 1);
        String currentDate = DateTimeUtil.getInstance().getCurrentDate();
        // The appointment now dated today must be the same record, id 731, moved to today rather
        // than added as a new one.
        assertEquals(731L, (long) DatabaseManager.getInstance(radon).getRadonAppointmentByDate(currentDate, currentDate, 1).get(0).getRadonAppointments().getRadon_appointment_id());
    }
}

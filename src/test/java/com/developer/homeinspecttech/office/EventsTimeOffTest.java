/*
 * Robolectric tests for the event and employee time-off screens. Each test logs in, opens a manage
 * screen and waits for its seeded row. It then either opens the add intent that the screen's menu
 * starts, or deletes a row. Saves and deletes finish asynchronously, so each test waits for the
 * dialog to finish or for a toast. Robolectric does not send a finished activity's result back, so
 * each test returns RESULT_OK to the manage screen itself, and the list then reloads. The static
 * helpers are package-visible, and ExpensesTest reuses pickDate.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.account.AccountTest;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.employee_time_off.AddEmployeeTimeOffDialogActivity;
import com.developer.homeinspecttech.modules.inspector.employee_time_off.ManageEmployeeTimeOffActivity;
import com.developer.homeinspecttech.modules.inspector.event.AddEventDialogActivity;
import com.developer.homeinspecttech.modules.inspector.event.DeleteEventDialogActivity;
import com.developer.homeinspecttech.modules.inspector.event.ManageEventsActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events are added and deleted; employee time off is added (fields required). */
public class EventsTimeOffTest extends AppTestBase {

    /**
     * Clicking the field makes the screen show a DatePickerDialog, and Robolectric records the
     * latest one. The month is zero-based as in DatePickerDialog, so a month of 4 is shown as
     * "05/20/2030" in the row checked below.
     */
    static void pickDate(Activity screen, int fieldId, int year, int month, int day) {
        OfficeListsTest.click(screen, fieldId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button runs the screen's date listener, just as a user's OK would.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** The text that the list's adapter shows in a row's view (bound off-screen, as the list binds it). */
    static String rowText(Activity a, int rvId, int position, int viewId) {
        RecyclerView rv = a.findViewById(rvId);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Creating and binding a holder directly shows the row's text even when the RecyclerView
        // has not laid that position out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(viewId)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addThenDeleteEvent() {
        logIn("owner@harbor.test", "Owner#2024");
        ManageEventsActivity events = open(ManageEventsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManageEventsActivity.class));
        // The list loads asynchronously, so the test polls until the one seeded event appears.
        waitUntil("the seeded event", () -> rows(events, R.id.rv_services) == 1);

        shadowOf(events).clickMenuItem(R.id.menu_add);
        Intent addIntent = shadowOf(events).getNextStartedActivity();
        AddEventDialogActivity add = open(AddEventDialogActivity.class, addIntent);
        // Saving with every field empty checks the first rule, which is that a title is required.
        OfficeListsTest.click(add, R.id.btn_save);
        assertEquals(add.getString(R.string.err_msg_enter_title), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_title, "Safety training");
        type(add, R.id.et_description, "Ladder safety");
        pickDate(add, R.id.et_start_date, 2030, 4, 20);
        type(add, R.id.et_start_time, "09:00 AM");
        type(add, R.id.et_end_time, "10:00 AM");
        OfficeListsTest.click(add, R.id.btn_save);
        // The save goes through the server, so the dialog finishes only once the answer arrives.
        waitUntil("event saved", add::isFinishing);
        // Without this result the manage screen would not reload, and the count of two would never
        // be reached.
        shadowOf(events).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        waitUntil("two events", () -> rows(events, R.id.rv_services) == 2);
        // Position 1 is the new event, after the seeded one.
        assertTrue(rowText(events, R.id.rv_services, 1, R.id.tv_date).startsWith("05/20/2030 09:00 AM"));

        // The handler is called directly with a null view; position 0 is the seeded event.
        events.onDeleteClick(null, 0);
        Intent deleteIntent = shadowOf(events).getNextStartedActivity();
        DeleteEventDialogActivity delete = open(DeleteEventDialogActivity.class, deleteIntent);
        OfficeListsTest.click(delete, R.id.btn_delete);
        waitUntil("event deleted", delete::isFinishing);
        shadowOf(events).receiveResult(deleteIntent, Activity.RESULT_OK, new Intent());
        waitUntil("one event left", () -> rows(events, R.id.rv_services) == 1);
    }

    @Test
    public void addTimeOff() {
        logIn("owner@harbor.test", "Owner#2024");
        ManageEmployeeTimeOffActivity timeOff = open(ManageEmployeeTimeOffActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageEmployeeTimeOffActivity.class));
        waitUntil("the seeded time off", () -> rows(timeOff, R.id.rv_services) == 1);

        shadowOf(timeOff).clickMenuItem(R.id.menu_add);
        Intent addIntent = shadowOf(timeOff).getNextStartedActivity();
        // Unlike events, this checks that the add menu targets the time-off dialog.
        assertEquals(AddEmployeeTimeOffDialogActivity.class.getName(), addIntent.getComponent().getClassName());
        AddEmployeeTimeOffDialogActivity add = open(AddEmployeeTimeOffDialogActivity.class, addIntent);
        OfficeListsTest.click(add, R.id.btn_save);
        // A missing employee is the first check, and the dialog stays open.
        assertFalse(add.isFinishing());
        assertEquals(add.getString(R.string.err_msg_select_employee), ShadowToast.getTextOfLatestToast());

        OfficeListsTest.click(add, R.id.et_employee);
        // Clicking the employee field opens a dropdown, and its first entry is chosen.
        ContactsTest.pickDropdown(0);
        type(add, R.id.et_title, "Conference");
        type(add, R.id.et_description, "ASHI conference");
        type(add, R.id.et_start_date, "05/20/2030");
        type(add, R.id.et_start_time, "09:00 AM");
        type(add, R.id.et_end_date, "05/20/2030");
        // The end is 08:00 AM on the same day as a 09:00 AM start. An end before the start must
        // give the time error toast and not save.
        type(add, R.id.et_end_time, "08:00 AM");
        OfficeListsTest.click(add, R.id.btn_save);
        assertEquals(add.getString(R.string.err_msg_enter_valid_start_or_end_time), ShadowToast.getTextOfLatestToast());

        // Moving the end two days later, to 05/22 at 05:00 PM, makes the range valid.
        type(add, R.id.et_end_date, "05/22/2030");
        type(add, R.id.et_end_time, "05:00 PM");
        OfficeListsTest.click(add, R.id.btn_save);
        waitUntil("time off saved", add::isFinishing);
        shadowOf(timeOff).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        waitUntil("two time off rows", () -> rows(timeOff, R.id.rv_services) == 2);
        assertEquals("05/20/2030 09:00 AM - 05/22/2030 05:00 PM", rowText(timeOff, R.id.rv_services, 1, R.id.tv_date));
    }

    /** With one row more than a page of 10, a row of page 1 is deleted and the list scrolled on: the 10 left are listed. */
    @Test
    public void deleteThenScrollListsEveryRow() throws Exception {
        logIn("owner@harbor.test", "Owner#2024");
        for (int i = 0; i < 10; i++) {
            StandInServer.Req add = new StandInServer.Req();
            add.user = JsonParser.parseString("{\"company_id\": 1}").getAsJsonObject();
            add.body = JsonParser.parseString("{\"employee_id\": 12, \"title\": \"Day off\", \"startDate\": \"2030-05-20\", "
                    + "\"startTime\": \"09:00:00\", \"endDate\": \"2030-05-20\", \"endTime\": \"17:00:00\"}").getAsJsonObject();
            routes().get("add_update_leaves").handle(add);
        }
        ManageEmployeeTimeOffActivity timeOff = open(ManageEmployeeTimeOffActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageEmployeeTimeOffActivity.class));
        // Eleven rows are page 1 plus the paging row.
        waitUntil("page 1 and the paging row", () -> rows(timeOff, R.id.rv_services) == 11);

        timeOff.onDeleteClick(null, 0);
        // Time off is deleted through a confirmation dialog, not through a separate activity as
        // events are.
        AccountTest.clickDialogButton(DialogAction.POSITIVE);
        // The test waits for both the success toast and the shrunk list, so the delete has been
        // answered and shown.
        waitUntil("the row deleted", () -> "Time off deleted successfully.".equals(ShadowToast.getTextOfLatestToast()) && rows(timeOff, R.id.rv_services) == 10);
        RecyclerView rv = timeOff.findViewById(R.id.rv_services);
        // Scrolling to the last row and laying the list out is what makes the screen fetch the
        // next page.
        rv.scrollToPosition(9);
        AccountTest.layOut(rv);
        waitUntil("every page loaded", timeOff::hasLoadedAllItems);
        // After the delete the server holds 10 rows. If the next page skipped a row or listed one
        // twice, this count would differ.
        assertEquals(10, rows(timeOff, R.id.rv_services));
    }
}

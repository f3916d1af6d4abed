/*
 * Drives the list screens of a logged-in session and checks that each RecyclerView ends up with
 * rows. The static helpers rows, click and openFromDrawer are also imported or called by the other
 * office tests. showsRows chains openFromDrawer and rows, and names its wait after the screen's
 * simple class name. Each test calls logIn before it opens any screen.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.modules.inspector.contact.ContactsActivity;
import com.developer.homeinspecttech.modules.inspector.employee_time_off.ManageEmployeeTimeOffActivity;
import com.developer.homeinspecttech.modules.inspector.event.ManageEventsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.InspectionHistoryActivity;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ManageExpensesActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NotesActivity;
import com.developer.homeinspecttech.modules.inspector.radonappointmentmanager.RadonAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.SupportTicketsActivity;
import com.developer.homeinspecttech.modules.inspector.chat.ChatsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The office list screens that the drawer opens show the server's rows. */
public class OfficeListsTest extends AppTestBase {

    /**
     * Counts the adapter's items in the RecyclerView with that id. A missing view, or a list that
     * has no adapter yet, counts as 0, so a wait on rows(...) > 0 keeps checking instead of
     * throwing.
     */
    static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Clicks a view once ButterKnife's click debouncing has been released. */
    static void click(Activity a, int id) {
        idle();
        a.findViewById(id).performClick();
    }

    /**
     * Starts every screen the same way, with a plain explicit Intent that carries no extras, and
     * returns the activity that open gives back.
     */
    static <T extends Activity> T openFromDrawer(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> void showsRows(Class<T> screen, int rvId) {
        T a = openFromDrawer(screen);
        // The condition holds once at least one row is in the adapter; the wait's description
        // reads, for example, "NotesActivity rows".
        waitUntil(screen.getSimpleName() + " rows", () -> rows(a, rvId) > 0);
    }

    @Test
    public void inspectorListsOfficeData() {
        logIn("inspector@harbor.test", "Inspect#2024");
        // history: InspectionsTest
        showsRows(ContactsActivity.class, R.id.rv_chat_history);
        // The id passed is the one the screen's own layout uses, whatever its name suggests;
        // NotesActivity's list is looked up as rv_support_tickets.
        showsRows(NotesActivity.class, R.id.rv_support_tickets);
        showsRows(SupportTicketsActivity.class, R.id.rv_support_tickets);
        showsRows(ManageExpensesActivity.class, R.id.rv_expenses);
    }

    @Test
    public void ownerListsEventsTimeOffRadon() {
        logIn("owner@harbor.test", "Owner#2024");
        showsRows(ManageEventsActivity.class, R.id.rv_services);
        showsRows(ManageEmployeeTimeOffActivity.class, R.id.rv_services);
        RadonAppointmentActivity radon = openFromDrawer(RadonAppointmentActivity.class);
        // onItemClick takes a position in the radon filter list, so the Tomorrow entry's index is
        // looked up rather than hard-coded. The wait then expects exactly one appointment for
        // tomorrow.
        radon.onItemClick(EnumConstant.FilterTypeEnum.getRadonAppointmentFilterTypeList().indexOf(EnumConstant.FilterTypeEnum.Tomorrow));
        waitUntil("tomorrow's radon appointment", () -> rows(radon, R.id.rv_radon_inspection) == 1);
        // ChatsActivity is only opened; no row count is checked for it.
        openFromDrawer(ChatsActivity.class);
    }
}

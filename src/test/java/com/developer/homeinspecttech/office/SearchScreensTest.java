/*
 * Checks the search setup of several list screens: their manifest entries, an ACTION_SEARCH query
 * sent to a running screen, and closing the toolbar's search action. Screens that receive searches
 * are built with an ActivityController through start, so that search can push ACTION_SEARCH
 * through newIntent the way a singleTop activity receives it. Other screens are opened with open.
 * Each search test waits for the full row count, searches, and then waits for the filtered count
 * through rows. freshSocket runs before and after every test so that no socket is carried over
 * between tests. row and firstRow force layout so that a row's views can be found.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.inspectionhistory.InspectionHistoryAgentClientActivity;
import com.developer.homeinspecttech.modules.inspector.appointment.UnscheduledAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.chat.AddChatContactActivity;
import com.developer.homeinspecttech.modules.inspector.contact.ContactsActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.InspectionHistoryActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NoteChatActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NotesActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.OpenSupportTicketActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.SupportTicketsActivity;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.constant.EnumConstant.FilterTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A search that a screen's SearchView hands over as ACTION_SEARCH reaches the screen and filters its list;
 * closing the search shows the whole list again. */
public class SearchScreensTest extends AppTestBase {

    /**
     * The screens whose manifest search setup is checked; only
     * manifestNamesEachSearchScreenSearchable uses this array.
     */
    private static final Class<?>[] SEARCH_SCREENS = {UnscheduledAppointmentActivity.class, ContactsActivity.class,
            NoteChatActivity.class, AddChatContactActivity.class, SupportTicketsActivity.class,
            InspectionHistoryAgentClientActivity.class, AppointmentDashboardActivity.class};

    @Before
    @After
    public void freshSocket() {
        // SocketAPI keeps its socket in statics (see ChatSocketTest)
        SocketAPI.getInstance().socketDisconnect();
        // socketDisconnect is called before the statics are cleared, while the old instance can
        // still be reached.
        SocketAPI.mInstance = null;
        SocketAPI.socket = null;
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // A null intent means the plain explicit Intent for the screen. setup takes the activity
        // through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup();
    }

    /** What a submitted SearchView sends to the screen its searchable info names (a singleTop screen gets it in onNewIntent). */
    private static void search(ActivityController<? extends Activity> screen, String query) {
        // The component is set to the running screen, and newIntent delivers the intent to that
        // same instance, so the existing list handles the query instead of a new activity.
        screen.newIntent(new Intent(Intent.ACTION_SEARCH).setComponent(screen.get().getComponentName())
                .putExtra(SearchManager.QUERY, query));
        idle();
    }

    @Test
    public void manifestNamesEachSearchScreenSearchable() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Set<String> takeSearch = new HashSet<>();
        // Collects the class names of all activities in this package that resolve ACTION_SEARCH;
        // each screen's full class name must be among them.
        for (ResolveInfo r : pm.queryIntentActivities(new Intent(Intent.ACTION_SEARCH).setPackage(pkg), 0))
            takeSearch.add(r.activityInfo.name);
        for (Class<?> screen : SEARCH_SCREENS) {
            // GET_META_DATA makes the returned ActivityInfo carry its metaData bundle.
            ActivityInfo info = pm.getActivityInfo(new ComponentName(pkg, screen.getName()), PackageManager.GET_META_DATA);
            assertEquals(screen.getSimpleName() + " is singleTop", ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
            assertEquals(screen.getSimpleName() + " names its searchable", R.xml.searchable, info.metaData.getInt("android.app.searchable"));
            assertTrue(screen.getSimpleName() + " takes ACTION_SEARCH", takeSearch.contains(screen.getName()));
        }
    }

    @Test
    public void inspectorSearchesContactsNoteChatAndChatContacts() {
        Intent nav = logIn("inspector@harbor.test", "Inspect#2024");

        ActivityController<ContactsActivity> contacts = start(ContactsActivity.class, null);
        // More than one contact must be listed first, so a later count of 1 shows that the search
        // filtered the list.
        waitUntil("the company's contacts", () -> rows(contacts.get(), R.id.rv_chat_history) > 1);
        search(contacts, "carla");
        waitUntil("only Carla Clark", () -> rows(contacts.get(), R.id.rv_chat_history) == 1);

        NotesActivity notes = open(NotesActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        waitUntil("the note", () -> rows(notes, R.id.rv_support_tickets) == 1);
        // Only position 0 is passed; the view and id arguments are null.
        notes.onItemClick(null, null, 0, 0);
        // NoteChatActivity is built with a controller from the intent that the notes list started,
        // so that search can reach it through newIntent.
        ActivityController<NoteChatActivity> chat = start(NoteChatActivity.class, shadowOf(notes).getNextStartedActivity());
        idle();
        ((EditText) chat.get().findViewById(R.id.et_msg)).setText("Meter packed.");
        OfficeListsTest.click(chat.get(), R.id.iv_send);
        waitUntil("the comment listed", () -> rows(chat.get(), R.id.rv_conversation) == 1);
        search(chat, "ladder");
        // The sent comment is the only one in the list, and a search for a word that is not in it
        // must empty the list.
        waitUntil("no comment about a ladder", () -> rows(chat.get(), R.id.rv_conversation) == 0);

        open(NavigationActivity.class, nav); // connects the app's socket, as after login
        // AddChatContactActivity is started only after the socket reports that it is connected.
        waitUntil("the app's socket connected", () -> SocketAPI.getInstance().isSocketConnected());
        ActivityController<AddChatContactActivity> users = start(AddChatContactActivity.class, null);
        waitUntil("the company's other users", () -> rows(users.get(), R.id.rv_chat_history) > 1);
        search(users, "olivia");
        waitUntil("only Olivia Owens", () -> rows(users.get(), R.id.rv_chat_history) == 1);
    }

    @Test
    public void ownerSearchesUnscheduledAppointmentsAndSupportTickets() {
        logIn("owner@harbor.test", "Owner#2024");
        ActivityController<UnscheduledAppointmentActivity> unscheduled = start(UnscheduledAppointmentActivity.class, null);
        waitUntil("the unscheduled appointment", () -> rows(unscheduled.get(), R.id.rv_appointments) == 1);
        search(unscheduled, "Pine");
        waitUntil("none on Pine St", () -> rows(unscheduled.get(), R.id.rv_appointments) == 0);

        ActivityController<SupportTicketsActivity> tickets = start(SupportTicketsActivity.class, null);
        // One ticket is listed at first. After a new ticket is saved, a word that appears only in
        // the new title must leave that ticket alone as the first row.
        waitUntil("the seeded ticket", () -> rows(tickets.get(), R.id.rv_support_tickets) == 1);
        OfficeListsTest.click(tickets.get(), R.id.fab_add);
        OpenSupportTicketActivity add = open(OpenSupportTicketActivity.class, shadowOf(tickets.get()).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_title)).setText("App freezes on sync");
        ((EditText) add.findViewById(R.id.et_description)).setText("Sync never ends.");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil("ticket created", add::isFinishing);
        search(tickets, "freezes");
        // Checks the first row's title text as well as the count, because the existing ticket
        // alone would also give a count of one.
        waitUntil("only the new ticket", () -> rows(tickets.get(), R.id.rv_support_tickets) == 1
                && "App freezes on sync".equals(((android.widget.TextView) firstRow(tickets.get()).findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void clientSearchesDashboardAndHistory() {
        Intent dashIntent = logIn("client@harbor.test", "Client#2024");
        // The client's dashboard is started from the intent that logIn returned.
        ActivityController<AppointmentDashboardActivity> dash = start(AppointmentDashboardActivity.class, dashIntent);
        waitUntil("the client's appointments", () -> rows(dash.get(), R.id.rv_inspections) > 0);
        search(dash, "Birch");
        waitUntil("none on Birch Ln (not the client's)", () -> rows(dash.get(), R.id.rv_inspections) == 0);

        ActivityController<InspectionHistoryAgentClientActivity> history = start(InspectionHistoryAgentClientActivity.class, null);
        idle();
        androidx.recyclerview.widget.RecyclerView filters = history.get().findViewById(R.id.rv_filter);
        // The filter chips are clicked only after the inspections list has an adapter.
        waitUntil("yesterday loaded", () -> ((androidx.recyclerview.widget.RecyclerView) history.get().findViewById(R.id.rv_inspections)).getAdapter() != null);
        // Position 3 is hard-coded here, unlike the index lookup from the filter list in the
        // custom search test.
        row(filters, 3).findViewById(R.id.tv_filter_name).performClick(); // Last week
        idle();
        waitUntil("last week's appointment", () -> rows(history.get(), R.id.rv_inspections) == 1);
        search(history, "Cedar");
        waitUntil("none on Cedar Ct last week", () -> rows(history.get(), R.id.rv_inspections) == 0);
    }

    /** The toolbar's one search action. */
    private static MenuItem searchItem(Activity screen) {
        Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        waitUntil("the toolbar's menu", () -> menu.findItem(R.id.menu_search) != null);
        int searchViews = 0;
        // Counts each menu item whose action view is a SearchView, so a second search action
        // anywhere in the menu fails the check. The item returned is the one with id menu_search.
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).getActionView() instanceof SearchView) searchViews++;
        assertEquals("one search action", 1, searchViews);
        return menu.findItem(R.id.menu_search);
    }

    /** Taps the search action, searches, then closes the search with the toolbar's collapse button: the whole list is back. */
    private static void searchAndClose(ActivityController<? extends Activity> screen, int list, String query, int found) {
        // The row count before searching is the target after closing; for example, a list with 5
        // rows must come back to 5.
        int all = rows(screen.get(), list);
        MenuItem item = searchItem(screen.get());
        Toolbar toolbar = screen.get().findViewById(R.id.toolbar);
        // performIdentifierAction acts like tapping the menu item, which expands its action view.
        toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        assertTrue("the search field open", item.isActionViewExpanded());
        search(screen, query);
        waitUntil(found + " found for " + query, () -> rows(screen.get(), list) == found);
        // Collapsing the toolbar's action view closes the search the way the collapse button does,
        // and the screen is expected to restore its full list.
        toolbar.collapseActionView();
        assertFalse("the search field closed", item.isActionViewExpanded());
        waitUntil("all " + all + " rows again", () -> rows(screen.get(), list) == all);
    }

    @Test
    public void closingASearchShowsContactsAndNoteCommentsAgain() {
        logIn("inspector@harbor.test", "Inspect#2024");
        ActivityController<ContactsActivity> contacts = start(ContactsActivity.class, null);
        waitUntil("the company's contacts", () -> rows(contacts.get(), R.id.rv_chat_history) > 1);
        searchAndClose(contacts, R.id.rv_chat_history, "carla", 1);

        NotesActivity notes = open(NotesActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        waitUntil("the note", () -> rows(notes, R.id.rv_support_tickets) == 1);
        notes.onItemClick(null, null, 0, 0);
        ActivityController<NoteChatActivity> chat = start(NoteChatActivity.class, shadowOf(notes).getNextStartedActivity());
        idle();
        ((EditText) chat.get().findViewById(R.id.et_msg)).setText("Meter packed.");
        OfficeListsTest.click(chat.get(), R.id.iv_send);
        waitUntil("the comment listed", () -> rows(chat.get(), R.id.rv_conversation) == 1);
        // Found count 0: the search empties the comment list, which must then come back to its
        // single row.
        searchAndClose(chat, R.id.rv_conversation, "ladder", 0);
    }

    @Test
    public void closingASearchShowsUnscheduledAppointmentsAgain() {
        logIn("owner@harbor.test", "Owner#2024");
        ActivityController<UnscheduledAppointmentActivity> unscheduled = start(UnscheduledAppointmentActivity.class, null);
        waitUntil("the unscheduled appointment", () -> rows(unscheduled.get(), R.id.rv_appointments) == 1);
        searchAndClose(unscheduled, R.id.rv_appointments, "Pine", 0);
    }

    @Test
    public void historyCustomSearchChipOpensTheSearchAndAnotherChipClosesIt() {
        logIn("inspector@harbor.test", "Inspect#2024");
        ActivityController<InspectionHistoryActivity> history = start(InspectionHistoryActivity.class, null);
        MenuItem item = searchItem(history.get());
        androidx.recyclerview.widget.RecyclerView filters = history.get().findViewById(R.id.rv_filter);
        List<FilterTypeEnum> chips = FilterTypeEnum.getInspectionHistoryFilterTypeList();
        // Chip positions are taken from the history filter list's order, so these clicks still hit
        // the right chips if that order changes.
        row(filters, chips.indexOf(FilterTypeEnum.CustomSearch)).findViewById(R.id.tv_filter_name).performClick();
        assertTrue("the search field open", item.isActionViewExpanded());
        idle();
        // After the CustomSearch chip has expanded the search action, a different chip must
        // collapse it again.
        row(filters, chips.indexOf(FilterTypeEnum.LastWeek)).findViewById(R.id.tv_filter_name).performClick();
        assertFalse("the search field closed", item.isActionViewExpanded());
    }

    private static android.view.View firstRow(Activity screen) {
        // Row 0 of the support ticket list, laid out.
        return row(screen.findViewById(R.id.rv_support_tickets), 0);
    }

    /** The row at that position, laid out (as AppointmentDashboardTest.row). */
    private static android.view.View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // A 20000-pixel area, exact in width and at most that in height, lets the requested row be
        // laid out. findViewHolderForAdapterPosition returns null if the row is still not bound,
        // and then .itemView throws a NullPointerException.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 20000, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}

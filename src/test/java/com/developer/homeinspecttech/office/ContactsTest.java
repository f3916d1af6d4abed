/*
 * Tests of an inspection's contact screens, plus helpers that other test classes import:
 * clickPopupItem, pickDropdown and detailMenu. detailMenu reaches any screen in the inspection
 * details menu by clicking each entry in turn until the started intent targets the wanted class;
 * the invoice and services tests rely on it. addClientToInspection walks the add-contact checks in
 * order, contact type then first name, before saving. The paging test wraps the contacts route so
 * that page 1 reports one more contact than exists.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.modules.inspector.contact.AddContactActivity;
import com.developer.homeinspecttech.modules.inspector.contact.ChooseContactActivity;
import com.developer.homeinspecttech.modules.inspector.contact.ContactInformationActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionDetailMenuAdapter;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import standin.StandInServer;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** An inspection's contacts are shown, and a new client is added (names required). */
public class ContactsTest extends AppTestBase {

    /** Clicks an item of the shown popup menu (the app's androidx PopupMenu is a window with a list of its items). */
    public static void clickPopupItem(int itemId) {
        // Runs pending main-looper work first so that a popup just shown is attached before the
        // windows are read.
        idle();
        // Reads every view the window manager holds and searches from the last one back, so the
        // most recently added popup is tried first.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(WindowManager.class))).getViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView list = findList(windows.get(w));
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                // Matches by menu item id rather than by position, and skips entries that are not
                // MenuItems, so the popup's order does not matter.
                if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                    // Clicking with the adapter's item id runs the popup's item-click listener
                    // just as a tap would.
                    list.performItemClick(null, i, list.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        // Reached only when no window holds a list with the wanted item.
        throw new AssertionError("no popup menu item " + itemId);
    }

    /**
     * Depth-first search that returns the first ListView in the view tree, or null when there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /**
     * Clicks a position in the most recently shown ListPopupWindow, so the caller must have opened
     * a dropdown just before.
     */
    public static void pickDropdown(int position) {
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
    }

    /** Opens the details of last week's inspection and, from its menu, the named screen. */
    public static Intent detailMenu(Class<? extends Activity> screen) {
        // Opens the details screen from the last-week history row intent that InspectionsTest
        // builds.
        InspectionDetailsActivity details = open(InspectionDetailsActivity.class, InspectionsTest.lastWeekHistoryRow());
        androidx.recyclerview.widget.RecyclerView rv = details.findViewById(R.id.rv_categories);
        InspectionDetailMenuAdapter menu = (InspectionDetailMenuAdapter) rv.getAdapter();
        for (int i = 0; i < menu.getItemCount(); i++) {
            // Each click may start an activity. getNextStartedActivity consumes that start, so
            // entries that open other screens are passed over, and an entry that starts nothing
            // yields null.
            details.onItemClick(null, null, i, i);
            Intent next = shadowOf(details).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        // Fails the calling test when no menu entry starts the wanted screen.
        throw new AssertionError("no menu entry opens " + screen.getSimpleName());
    }

    @Test
    public void addClientToInspection() {
        logIn("owner@harbor.test", "Owner#2024");
        Intent infoIntent = detailMenu(ContactInformationActivity.class);
        ContactInformationActivity info = open(ContactInformationActivity.class, infoIntent);
        waitUntil("the inspection's contacts", () -> rows(info, R.id.rv_contact_information) > 0);
        // This count is the baseline the new client's row must exceed.
        int before = rows(info, R.id.rv_contact_information);

        shadowOf(info).clickMenuItem(R.id.menu_add);
        // The add menu opens a popup, and the contact entry is chosen from it.
        clickPopupItem(R.id.menu_add_contact);
        Intent addIntent = shadowOf(info).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), addIntent.getComponent().getClassName());

        AddContactActivity add = open(AddContactActivity.class, addIntent);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        // The contact type is checked first, then the first name; pickDropdown(0) takes the first
        // offered type so that the next save fails on the name.
        assertEquals(add.getString(R.string.err_msg_select_contact_type), ShadowToast.getTextOfLatestToast());
        OfficeListsTest.click(add, R.id.et_contact_type);
        pickDropdown(0);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals(add.getString(R.string.err_msg_enter_first_name), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_first_name)).setText("Dana");
        ((EditText) add.findViewById(R.id.et_last_name)).setText("Dunn");
        ((EditText) add.findViewById(R.id.et_email)).setText("dana@example.test");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil("the contact saved", add::isFinishing);

        // An empty result with RESULT_OK is enough to make the info screen reload, and the list
        // must then grow past the baseline.
        shadowOf(info).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        waitUntil("the new client listed", () -> rows(info, R.id.rv_contact_information) > before);
    }

    /** Page 1 of the clients to choose reports one more than it holds, gone by the time page 2 comes back empty: paging ends. */
    @Test
    public void emptyLaterPageOfContactsToChooseEndsPaging() throws Exception {
        logIn("owner@harbor.test", "Owner#2024");
        Map<String, StandInServer.Handler> routes = routes();
        StandInServer.Handler served = routes.get("get_active_contact_by_page");
        routes.put("get_active_contact_by_page", r -> {
            com.google.gson.JsonObject answer = served.handle(r);
            // Adds one to page 1's reported count, so the screen expects a second page that comes
            // back empty.
            if (r.l("PageNo") == 1) answer.addProperty("count", answer.get("count").getAsInt() + 1);
            return answer;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseContactActivity.class);
        intent.putExtra("InspectionId", 703L);
        intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
        // Opening loads page 1. The wait below needs exactly two requests to the route and two
        // rows, which shows that the empty page 2 was fetched, paging stopped and the progress row
        // was removed.
        ChooseContactActivity choose = open(ChooseContactActivity.class, intent);
        // Ben and Carla without the paging progress row
        waitUntil("page 2 applied", () -> StandInServer.requests.stream().filter(q -> q.contains(" get_active_contact_by_page ")).count() == 2
                && rows(choose, R.id.rv_contact) == 2);
    }
}

/*
 * Drives inspector and owner screens end to end against StandInServer: a permit check from the
 * dashboard through plan choice to a card payment that the server declines, the add-plan dialog
 * with its first main plan and price, and the section screen's menu and tabs for two kinds of
 * report. Each test logs in through logIn, then opens every following screen itself from the
 * Intent that the previous screen started (found with next), and passes results back with
 * receiveResult. todayTab stores the dashboard in a static field that sectionDetail and the permit
 * test read afterwards, so it must run before either of them.
 */
package com.developer.homeinspecttech;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionsFragment;
import com.developer.homeinspecttech.modules.inspector.permit.BuildZoomReportAddCardActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitAddSubscriptionPlanActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.section.ImportSystemSectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.subscription.AddSubscriptionPlanActivity;
import com.developer.homeinspecttech.modules.inspector.subscription.AddSubscriptionPlanDialogActivity;
import com.developer.homeinspecttech.modules.inspector.subscription.SubscriptionActivity;
import com.developer.homeinspecttech.utility.Globals;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import static com.developer.homeinspecttech.account.AccountTest.rowTexts;
import static com.developer.homeinspecttech.reports.ReportListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work the stand-in does for a job (permit lookup) and the seed that makes jobs reachable (plans, a non-ASHI report). */
public class PermitsPlansAndReportTypesTest extends AppTestBase {

    /**
     * Set on each todayTab call and read after it, both for the database and for the screens that
     * the dashboard starts; being static, it keeps the last activity until todayTab runs again.
     */
    private static NavigationActivity dashboard;

    /** The inspector's dashboard; waits until its today tab lists the appointment and the dashboard has downloaded the report. */
    private static InspectionsFragment todayTab(long inspectionId, long reportId) {
        dashboard = open(NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024"));
        DatabaseManager db = DatabaseManager.getInstance(dashboard);
        // The report must be stored as Downloaded and must have at least one section, because
        // sectionDetail reads its sections straight from the database; a report that exists but is
        // still downloading does not pass.
        waitUntil("report " + reportId + " stored", () -> {
            Inspection_Templates t = db.getInspectionTemplate(reportId);
            return t != null && t.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId() && !db.getTemplateSections(t).isEmpty();
        });
        InspectionsFragment[] tab = new InspectionsFragment[1];
        // Every fragment is scanned because the dashboard can hold several InspectionsFragment
        // tabs; only one that has a view and whose mData lists the appointment counts, and if
        // several match, the last in fragment order is kept.
        waitUntil("appointment " + inspectionId + " on the dashboard", () -> {
            for (Fragment f : dashboard.getSupportFragmentManager().getFragments())
                if (f instanceof InspectionsFragment && f.getView() != null && position((InspectionsFragment) f, inspectionId) >= 0) tab[0] = (InspectionsFragment) f;
            return tab[0] != null;
        });
        return tab[0];
    }

    /**
     * Linear search of the tab's loaded rows by inspection id; it returns -1 while mData is null
     * or lacks the id, which todayTab treats as not yet listed.
     */
    private static int position(InspectionsFragment tab, long inspectionId) {
        for (int i = 0; tab.mData != null && i < tab.mData.size(); i++)
            if (tab.mData.get(i).getInspections().getInspection_id() == inspectionId) return i;
        return -1;
    }

    /**
     * The expiry is December of the year two ahead, kept to two digits by the modulo, so the card
     * does not expire whenever the test runs.
     */
    private static void fillCard(Activity a) {
        ((EditText) a.findViewById(R.id.et_cardholder_name)).setText("IAN IRWIN");
        ((EditText) a.findViewById(R.id.et_card_number)).setText("4111 1111 1111 1111");
        ((EditText) a.findViewById(R.id.et_expire_date)).setText("12/" + (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100);
        ((EditText) a.findViewById(R.id.et_cvc_cvv)).setText("123");
    }

    /**
     * A fixed 1080-pixel width and up to 20000 pixels of height let the list bind rows that a
     * phone-sized layout would leave without a view holder.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 20000);
    }

    @Test
    public void dashboardPermitCheckShowsThePermitsAndTheirPaymentIsDeclined() {
        // Appointment 701 with its report 801 must be on today's tab before its row is looked for.
        InspectionsFragment tab = todayTab(701, 801);
        RecyclerView rv = tab.getView().findViewById(R.id.rv_inspections);
        // The adapter may bind after mData is filled, so the holder is polled for, with the
        // position found again on each try.
        waitUntil("row of 701", () -> rv.findViewHolderForAdapterPosition(position(tab, 701)) != null);
        View check = rv.findViewHolderForAdapterPosition(position(tab, 701)).itemView.findViewById(R.id.tv_generate_permit_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        click(check);
        // The dashboard only records the start; the test builds the details screen from that
        // Intent, and the check expects the number of permits in the screen's own string.
        PermitDetailsActivity details = open(PermitDetailsActivity.class, next(dashboard, PermitDetailsActivity.class));
        // the three permits seeded for 44 Pine St
        assertEquals(details.getString(R.string.text_number_of_permits, 3), ((TextView) details.findViewById(R.id.tv_no_of_permit)).getText().toString());

        // Confirming on the details screen starts the plan screen, whose Intent is kept so that
        // its result can be handed back to details.
        click(details.findViewById(R.id.btn_yes));
        Intent plansIntent = next(details, PermitAddSubscriptionPlanActivity.class);
        PermitAddSubscriptionPlanActivity plans = open(PermitAddSubscriptionPlanActivity.class, plansIntent);
        RecyclerView planRows = plans.findViewById(R.id.rv_subscription_plan);
        layOut(planRows);
        // Position 1 is the per-order plan; layOut beforehand makes sure the holder at that
        // position exists.
        click(planRows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_buy_now)); // the single report, paid per order
        // The plan screen's result code and data go back to details by hand; on them details
        // starts the card screen, which next then finds.
        shadowOf(details).receiveResult(plansIntent, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());

        BuildZoomReportAddCardActivity card = open(BuildZoomReportAddCardActivity.class, next(details, BuildZoomReportAddCardActivity.class));
        fillCard(card);
        click(card.findViewById(R.id.btn_pay_now));
        // The server's decline arrives as a toast, and the card screen must stay open after it.
        waitUntil("the payment declined", () -> "Payment declined: online payments are not available.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());
    }

    @Test
    public void addPlanScreenListsThePlansToSubscribe() {
        // The owner's login is followed by opening the dashboard it starts, then the subscription
        // screen directly.
        open(NavigationActivity.class, logIn("owner@harbor.test", "Owner#2024"));
        SubscriptionActivity subscription = open(SubscriptionActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class));
        androidx.viewpager.widget.ViewPager pager = subscription.findViewById(R.id.viewpager);
        // The subscribe button is clicked only once the pager has its adapter, that is once the
        // plan and device tabs exist.
        waitUntil("plan and device tabs", () -> pager.getAdapter() != null);
        click(subscription.findViewById(R.id.btn_subscribe_now));
        AddSubscriptionPlanActivity add = open(AddSubscriptionPlanActivity.class, next(subscription, AddSubscriptionPlanActivity.class));

        // clickMenuItem returns false when the menu has no such item, so this fails if the add
        // menu item is missing.
        assertTrue(shadowOf(add).clickMenuItem(R.id.menu_add));
        Intent dialogIntent = next(add, AddSubscriptionPlanDialogActivity.class);
        AddSubscriptionPlanDialogActivity dialog = open(AddSubscriptionPlanDialogActivity.class, dialogIntent);
        click(dialog.findViewById(R.id.et_select_plan_type));
        // Item 0 of the plan-type popup is the main plan; choosing it decides which plans the next
        // popup offers.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0); // main plan
        click(dialog.findViewById(R.id.et_select_plan));
        assertEquals("Solo Inspector", ShadowListPopupWindow.getLatestListPopupWindow().getListView().getAdapter().getItem(0).toString());
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        click(dialog.findViewById(R.id.btn_add_subscription_plan));
        assertTrue(dialog.isFinishing());
        // The dialog finishes with a result that the add screen only sees once it is passed back
        // here.
        shadowOf(add).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());

        RecyclerView rv = add.findViewById(R.id.rv_add_subscription_plan);
        // One added plan gives one row, and the total shows that single plan's price.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("$59.00", ((TextView) add.findViewById(R.id.tv_total_amount)).getText().toString());
    }

    /** As ReportDetailsActivity.openSectionDetailScreen starts it, for the first section of the report. */
    private static Intent sectionDetail(long inspectionId, long reportId) {
        // Builds the extras that SectionDetailActivity reads: the inspection row model from the
        // tab, the report's whole section list, the report, and position 0 for its first section.
        InspectionsFragment tab = todayTab(inspectionId, reportId);
        DatabaseManager db = DatabaseManager.getInstance(dashboard);
        Inspection_Templates report = db.getInspectionTemplate(reportId);
        // Read after todayTab's wait, which ensured this list is not empty.
        ArrayList<Template_Section> sections = db.getTemplateSections(report);
        InspectionAdapterModel inspection = tab.mData.get(position(tab, inspectionId));
        return new Intent(Globals.getContext(), SectionDetailActivity.class).putExtra("InspectionDetails", inspection).putExtra("sectionItem", sections)
                .putExtra("ReportTemplate", report).putExtra("position", 0).putExtra("isFindUnanswered", false);
    }

    @Test
    public void nonAshiReportOffersAddItemUnansweredBookmarksAndCharts() {
        // Report 805 on appointment 705 is the non-ASHI report; its first section is opened
        // directly.
        SectionDetailActivity kitchen = open(SectionDetailActivity.class, sectionDetail(705, 805));
        Menu menu = shadowOf(kitchen).getOptionsMenu();
        assertTrue(menu.findItem(R.id.menu_add_section_item).isVisible());
        assertTrue(menu.findItem(R.id.menu_unanswered).isVisible());
        assertTrue(menu.findItem(R.id.menu_bookmark_comments).isVisible());
        assertTrue(menu.findItem(R.id.menu_bookmark_materials).isVisible());
        // limitation, inspection items, appliance, form controls, then the charts tab
        TabLayout tabs = kitchen.findViewById(R.id.tl_section);
        // Four section tabs plus the charts tab give five.
        assertEquals(5, tabs.getTabCount());
    }

    @Test
    public void roomByRoomReportImportsItemsFromItsRoomItems() {
        // Report 806 on the same appointment is laid out room by room.
        SectionDetailActivity room = open(SectionDetailActivity.class, sectionDetail(705, 806));
        Menu menu = shadowOf(room).getOptionsMenu();
        // Here adding an item is hidden and import is offered instead.
        assertFalse(menu.findItem(R.id.menu_add_section_item).isVisible());
        assertTrue(shadowOf(room).clickMenuItem(R.id.menu_import_item));
        ImportSystemSectionItemDialogActivity dialog = open(ImportSystemSectionItemDialogActivity.class, next(room, ImportSystemSectionItemDialogActivity.class));
        RecyclerView rv = dialog.findViewById(R.id.rv_section_item);
        // The import list loads in the background, so the test waits until it has rows.
        waitUntil("the room items to import", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_add).getVisibility());

        // imported, an item is no longer offered (the list hides it by its copy's master_template_section_item_id)
        int windows = rowTexts(rv).indexOf("Windows|");
        layOut(rv);
        click(rv.findViewHolderForAdapterPosition(windows).itemView.findViewById(R.id.cb_section_item));
        click(dialog.findViewById(R.id.btn_add));
        // The dialog finishes once the checked item has been imported.
        waitUntil("the item imported", dialog::isFinishing);
        assertTrue(shadowOf(room).clickMenuItem(R.id.menu_import_item));
        RecyclerView again = open(ImportSystemSectionItemDialogActivity.class, next(room, ImportSystemSectionItemDialogActivity.class)).findViewById(R.id.rv_section_item);
        waitUntil("the room items to import", () -> again.getAdapter() != null && again.getAdapter().getItemCount() > 0);
        // The reopened list no longer offers Windows and keeps the two other items in their order.
        assertEquals("[Room items|, Doors|]", rowTexts(again).toString());
    }
}

/*
 * Robolectric tests of the inspector's inspection screens. lastWeekHistoryRow opens the history,
 * applies the last-week filter and returns the intent for its first row, which is inspection 703.
 * Three tests reuse it: one for details and property edits, one for cancel and one for reschedule.
 * Each result is checked in the local DatabaseManager store, polled because saves are
 * asynchronous. One test uses the dashboard search, and another leaves the dashboard while a
 * delete request is held by a latch.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionsFragment;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.InspectionHistoryActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.CancelInspectionActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.PropertyDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.RescheduleInspectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.SearchInspectionActivity;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static com.developer.homeinspecttech.account.AccountTest.clickDialogButton;
import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inspection history, search, details, property, cancel and reschedule. */
public class InspectionsTest extends AppTestBase {

    /** The history screen with last week's filter shows inspection 703; returns the intent its row opens. */
    static Intent lastWeekHistoryRow() {
        // Opens the history screen.
        InspectionHistoryActivity history = open(InspectionHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectionHistoryActivity.class));
        // Waits for the first load to finish.
        waitForFirstLoad();
        // The filter's index is looked up in the filter list itself, so this stays correct if the
        // order of filters changes.
        history.onItemClick(EnumConstant.FilterTypeEnum.getInspectionHistoryFilterTypeList().indexOf(EnumConstant.FilterTypeEnum.LastWeek));
        waitUntil("last week's inspections", () -> rows(history, R.id.rv_inspections) > 0);
        // Clicking row 0 starts InspectionDetailsActivity, and the test takes that intent instead
        // of opening it.
        history.onItemClick(null, null, 0, 0);
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(InspectionDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }

    /**
     * Reads an EditText's current text as a string.
     */
    static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void historyOpensDetailsAndSavesProperty() {
        logIn("inspector@harbor.test", "Inspect#2024");
        Intent detailsIntent = lastWeekHistoryRow();
        // The details intent carries the row's model serialized under "InspectionDetails".
        InspectionAdapterModel model = (InspectionAdapterModel) detailsIntent.getSerializableExtra("InspectionDetails");
        assertEquals(703L, model.getInspections().getInspection_id());

        InspectionDetailsActivity details = open(InspectionDetailsActivity.class, detailsIntent);
        assertTrue(rows(details, R.id.rv_categories) > 0);
        // The view-details link starts the property screen.
        OfficeListsTest.click(details, R.id.tv_view_details);
        Intent propertyIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), propertyIntent.getComponent().getClassName());

        PropertyDetailsActivity property = open(PropertyDetailsActivity.class, propertyIntent);
        // The edit menu item is clicked before the fields are typed into and saved.
        shadowOf(property).clickMenuItem(R.id.menu_edit);
        ((EditText) property.findViewById(R.id.et_year_build)).setText("1987");
        ((EditText) property.findViewById(R.id.et_square_feet)).setText("1800");
        ((EditText) property.findViewById(R.id.et_no_of_bedrooms)).setText("3");
        ((EditText) property.findViewById(R.id.et_no_of_bathrooms)).setText("2");
        shadowOf(property).clickMenuItem(R.id.menu_save);
        long propertyId = model.getInspections().getProperty_id();
        // The save is checked by polling the local database for the property's year built.
        waitUntil("the property saved", () -> "1987".equals(
                DatabaseManager.getInstance(property).getInspectionPropertyByPropertyId(propertyId).getYear_build()));
    }

    @Test
    public void dashboardSearchFiltersByClientName() {
        // logIn returns the intent that opens the navigation screen.
        Intent nav = logIn("inspector@harbor.test", "Inspect#2024");
        NavigationActivity navigation = open(NavigationActivity.class, nav);
        // The tabs exist only once the pager has an adapter.
        waitUntil("the dashboard tabs", () -> ((ViewPager) navigation.findViewById(R.id.viewpager)).getAdapter() != null);
        OfficeListsTest.click(navigation, R.id.iv_search);
        Intent searchIntent = shadowOf(navigation).getNextStartedActivity();
        assertEquals(SearchInspectionActivity.class.getName(), searchIntent.getComponent().getClassName());
        SearchInspectionActivity search = open(SearchInspectionActivity.class, searchIntent);
        // The search starts with today's two inspections.
        waitUntil("today's inspections (701 and 705)", () -> rows(search, R.id.rv_inspections) == 2);
        ((EditText) search.findViewById(R.id.et_search)).setText("Nobody");
        // A name that matches no inspection empties the list.
        waitUntil("no match", () -> rows(search, R.id.rv_inspections) == 0);
        ((EditText) search.findViewById(R.id.et_search)).setText("Carla");
        // A client name narrows the list to one inspection.
        waitUntil("client match", () -> rows(search, R.id.rv_inspections) == 1);
    }

    @Test
    public void cancelNeedsCommentThenCancels() {
        logIn("inspector@harbor.test", "Inspect#2024");
        InspectionAdapterModel model = (InspectionAdapterModel) lastWeekHistoryRow().getSerializableExtra("InspectionDetails");
        // The cancel screen is opened directly, with the inspection object under "Inspection".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelInspectionActivity.class);
        intent.putExtra("Inspection", model.getInspections());
        CancelInspectionActivity cancel = open(CancelInspectionActivity.class, intent);

        // Cancelling without a comment gives the comment error toast, and the screen stays open.
        OfficeListsTest.click(cancel, R.id.btn_cancel_inspection);
        assertEquals(cancel.getString(R.string.err_msg_enter_comment), ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());

        ((EditText) cancel.findViewById(R.id.et_comments)).setText("Client moved out");
        OfficeListsTest.click(cancel, R.id.btn_cancel_inspection);
        waitUntil("cancel screen closes", cancel::isFinishing);
        // The screen sets RESULT_OK before it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        // The cancellation is seen once inspection 703 is stored with is_cancelled equal to 1.
        waitUntil("the cancellation stored", () -> DatabaseManager.getInstance(cancel).getInspectionByInspectionId(703).getIs_cancelled() == 1);
    }

    @Test
    public void rescheduleMovesInspection() {
        logIn("inspector@harbor.test", "Inspect#2024");
        Intent details = lastWeekHistoryRow();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RescheduleInspectionDialogActivity.class);
        // The model from the history row is passed on under the same key.
        intent.putExtra("InspectionDetails", details.getSerializableExtra("InspectionDetails"));
        RescheduleInspectionDialogActivity reschedule = open(RescheduleInspectionDialogActivity.class, intent);
        // The start time is filled from the inspection.
        assertEquals("10:00 AM", text(reschedule, R.id.et_start_time));

        ((EditText) reschedule.findViewById(R.id.et_date)).setText("03/15/2030");
        OfficeListsTest.click(reschedule, R.id.btn_reschedule);
        waitUntil("rescheduled", reschedule::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reschedule).getResultCode());
        assertEquals("2030-03-15", DatabaseManager.getInstance(reschedule).getInspectionByInspectionId(703).getInspection_date());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /** The dashboard is left before the delete's answer arrives: the inspection is still deleted here, without a crash. */
    @Test
    public void deleteAnsweredAfterLeavingDashboard() throws Exception {
        Intent nav = logIn("inspector@harbor.test", "Inspect#2024");
        // An ActivityController is used instead of open so that the test can destroy the activity
        // later.
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class, nav).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewpager);
        waitUntil("the dashboard tabs", () -> pager.getAdapter() != null);
        InspectionsFragment today = (InspectionsFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The fragment's mData is read until today's inspections have loaded.
        waitUntil("today's inspections", () -> today.isAdded() && today.mData != null && !today.mData.isEmpty());
        long id = today.mData.get(0).getInspections().getInspection_id();

        Map<String, StandInServer.Handler> routes = routes();
        StandInServer.Handler served = routes.get("delete_inspection");
        CountDownLatch left = new CountDownLatch(1);
        // The wrapper holds the delete's answer until the latch opens, then serves it with the
        // original handler.
        routes.put("delete_inspection", r -> {
            left.await();
            return served.handle(r);
        });

        // Opens the menu of row 0.
        today.onMenuClick(0, pager);
        ContactsTest.clickPopupItem(R.id.menu_delete_inspection);
        clickDialogButton(DialogAction.POSITIVE);
        // The activity is paused, stopped and destroyed before the latch is opened. This ensures
        // the answer arrives after the dashboard is gone.
        controller.pause().stop().destroy();
        left.countDown();
        // The application context is used because the activity has been destroyed.
        waitUntil("the inspection deleted here", () -> DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getInspectionByInspectionId(id) == null);
    }
}

/*
 * Robolectric tests of the reports list of appointment 701, plus helpers the other report tests
 * reuse. click() reopens ButterKnife's debounce guard, clicks and runs the main looper;
 * nextStarted() polls a screen's started-activity queue, drops intents that have no component and
 * removes the first one that has, after checking its class. inspection701() logs in, opens the
 * dashboard and waits for report 801 to be downloaded and appointment 701 to be listed; it fills
 * the static dashboard, todayTab and report701Model fields that position701(), reportsOf701() and
 * reportsIntent() callers read, so it runs first in each flow. downloadedReport() chains these to
 * an open reports screen.
 */
package com.developer.homeinspecttech.reports;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.modules.inspector.reports.ReportActivity;
import com.developer.homeinspecttech.modules.inspector.reports.AddReportDialogActivity;
import com.developer.homeinspecttech.modules.inspector.reports.RenameReportDialogActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.reports.UploadReportDialogActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ViewReportActivity;

import android.content.Context;

import com.developer.homeinspecttech.dao.manager.AsyncInsertData;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import androidx.fragment.app.Fragment;

import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionsFragment;
import com.developer.homeinspecttech.offlinemanager.AppOfflineManager;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The reports list of appointment 701 lists, downloads and opens report 801. */
public class ReportListTest extends AppTestBase {

    /**
     * ButterKnife's DebouncingOnClickListener ignores a tap until a runnable posted by the previous
     * tap has run; a test's second tap comes before that, so the guard is opened first.
     */
    public static void resetProcessState() throws ReflectiveOperationException {
        // The flag is a private static field, so it is made accessible and set with a null
        // instance.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }


    /** A tap as a user makes it, one at a time (see resetProcessState), then the main looper runs. */
    public static void click(View view) {
        try {
            // The guard is reopened before every tap, so consecutive taps in a test are never
            // dropped as repeats.
            resetProcessState();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Running the looper after the click lets work posted by the click handler finish before
        // the test asserts.
        idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The next screen that the screen started (skipping permission requests); asserts its class. */
    public static Intent nextStarted(Activity screen, Class<?> expected) {
        // Inside the poll, intents with no component (permission requests) are removed from the
        // queue until one with a component is at its head; the wait ends once such an intent
        // exists.
        waitUntil(expected.getSimpleName() + " started", () -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                shadowOf(screen).getNextStartedActivity();
                next = shadowOf(screen).peekNextStartedActivity();
            }
            return next != null;
        });
        // getNextStartedActivity removes the intent, so a later nextStarted call on the same
        // screen sees the one after it.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The full class name must match; a screen started in the wrong order fails here.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Set by inspection701 and position701 and read by later helpers; being static, they keep the
     * values of the last call.
     */
    private static NavigationActivity dashboard;
    private static InspectionsFragment todayTab;

    /**
     * Logs in as the inspector; the dashboard (NavigationActivity) stores today's appointments and
     * downloads report 801 of appointment 701; returns 701 as its dashboard row holds it.
     */
    static InspectionAdapterModel inspection701() {
        // logIn returns the intent that opens the dashboard, which is kept for later nextStarted
        // calls.
        dashboard = open(NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024"));
        DatabaseManager db = DatabaseManager.getInstance(dashboard);
        waitUntil("report 801 downloaded by the dashboard", () -> {
            Inspection_Templates t = db.getInspectionTemplate(801L);
            // The template must exist locally and carry the Downloaded sync status id before the
            // test goes on.
            return t != null && t.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        });
        // position701 also sets todayTab as it searches, so todayTab is read only after this wait
        // succeeds.
        waitUntil("appointment 701 on the dashboard", () -> position701() >= 0);
        report701Model = todayTab.mData.get(position701());
        return report701Model;
    }

    /**
     * Searches the dashboard's fragments for an InspectionsFragment that has data and a view, and
     * returns the index of inspection 701 in its mData, or -1; the first fragment that holds 701
     * becomes todayTab.
     */
    private static int position701() {
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments())
            if (f instanceof InspectionsFragment && ((InspectionsFragment) f).mData != null && f.getView() != null)
                for (int i = 0; i < ((InspectionsFragment) f).mData.size(); i++)
                    if (((InspectionsFragment) f).mData.get(i).getInspections().getInspection_id() == 701) {
                        todayTab = (InspectionsFragment) f;
                        return i;
                    }
        return -1;
    }

    /** The reports of 701, opened with the "go to report" action of its dashboard row. */
    static Intent reportsOf701() {
        inspection701();
        // The mData index is used as the adapter position of the row, and the row must be bound
        // before its go-to-report action can be tapped.
        RecyclerView rv = todayTab.getView().findViewById(R.id.rv_inspections);
        waitUntil("dashboard row of 701", () -> rv.findViewHolderForAdapterPosition(position701()) != null);
        click(rv.findViewHolderForAdapterPosition(position701()).itemView.findViewById(R.id.tv_go_to_report));
        Intent intent = nextStarted(dashboard, ReportActivity.class);
        return intent;
    }

    private static InspectionAdapterModel report701Model;

    /**
     * Builds the reports intent straight from the stored model under the "InspectionDetails"
     * extra, skipping the dashboard; it needs report701Model, which inspection701 sets.
     */
    static Intent reportsIntent(InspectionAdapterModel model) {
        return new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("InspectionDetails", model);
    }

    /**
     * Returns the first template stored for the inspection, or null when the query gives null or
     * an empty list.
     */
    static Inspection_Templates report(long inspectionId) {
        List<InspectionReportViewModel> list = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getTemplatesByInspectionId(inspectionId);
        return list == null || list.isEmpty() ? null : list.get(0).getInspectionTemplates();
    }

    /** Opens the reports of 701 (report 801 downloaded by the dashboard); returns the screen. */
    static ReportActivity downloadedReport() {
        ReportActivity screen = open(ReportActivity.class, reportsOf701());
        RecyclerView rv = screen.findViewById(R.id.rv_contact_information);
        // The row counts as downloaded when its action bar is visible and its download button is
        // gone.
        waitUntil("report 801 shown downloaded", () -> {
            View row = rv.getChildAt(0);
            return row != null && row.findViewById(R.id.ll_report_action).getVisibility() == View.VISIBLE
                    && row.findViewById(R.id.tv_download_report).getVisibility() == View.GONE;
        });
        return screen;
    }

    @Test
    public void listsTheDashboardDownloadedReportAndEditsIt() {
        ReportActivity screen = downloadedReport();
        // The first template stored for 701 must be report 801.
        Inspection_Templates t = report(701);
        assertEquals(801L, (long) t.getInspection_template_id());
        RecyclerView rv = screen.findViewById(R.id.rv_contact_information);
        click(rv.getChildAt(0).findViewById(R.id.tv_edit_report));
        Intent details = nextStarted(screen, ReportDetailsActivity.class);
        open(ReportDetailsActivity.class, details);
    }

    static RecyclerView rows(ReportActivity screen) {
        return screen.findViewById(R.id.rv_contact_information);
    }

    @Test
    public void renameIsStoredOnServerAndEmptyTitleRefused() {
        ReportActivity screen = downloadedReport();
        click(rows(screen).getChildAt(0).findViewById(R.id.iv_rename));
        Intent renameIntent = nextStarted(screen, RenameReportDialogActivity.class);
        RenameReportDialogActivity rename = open(RenameReportDialogActivity.class, renameIntent);
        EditText title = rename.findViewById(R.id.et_report_title);
        assertEquals("Residential Inspection", title.getText().toString());

        // A title of spaces only must be refused like an empty one, with the enter-name toast and
        // the dialog kept open.
        title.setText("  ");
        click(rename.findViewById(R.id.btn_update));
        idle();
        assertEquals(rename.getString(R.string.err_msg_enter_report_name), ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());

        title.setText("Harbor Report 701");
        click(rename.findViewById(R.id.btn_update));
        // The dialog finishes only once the rename is saved; the stored title is then checked in
        // the local database.
        waitUntil("rename saved", rename::isFinishing);
        assertEquals("Harbor Report 701", report(701).getTitle());

        // the server's next answer (reports list fetched again on open) carries the new title
        ReportActivity again = open(ReportActivity.class, reportsIntent(report701Model));
        RecyclerView rv = rows(again);
        // Exactly one row is expected once the list is fetched again.
        waitUntil("list reloaded", () -> rv.getChildCount() == 1);
        // getText may return a styled CharSequence, so contentEquals compares characters, not
        // String identity.
        waitUntil("new title shown", () -> "Harbor Report 701".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_report_title)).getText()));
    }

    @Test
    public void addReportCreatesASecondReportFromTheMasterTemplate() {
        ReportActivity screen = open(ReportActivity.class, reportsOf701());
        RecyclerView rv = rows(screen);
        // This flow does not wait for the downloaded state, only for one report row, before using
        // the add menu.
        waitUntil("report row", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        shadowOf(screen).clickMenuItem(R.id.menu_add);
        Intent addIntent = nextStarted(screen, AddReportDialogActivity.class);
        AddReportDialogActivity add = open(AddReportDialogActivity.class, addIntent);

        // Tapping add before choosing a report type must show the select-type toast.
        click(add.findViewById(R.id.btn_add_service));
        idle();
        assertEquals(add.getString(R.string.err_msg_please_select_report_type), ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.et_report_type));
        idle();
        ListView choices = popupList();
        assertNotNull("report type dropdown", choices);
        // Chooses the first entry at position 0 with id 0; the child exists only because popupList
        // laid the list out.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        click(add.findViewById(R.id.btn_add_service));
        waitUntil("report created", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The new report from the master template makes two templates stored for 701.
        assertEquals(2, DatabaseManager.getInstance(add).getTemplatesByInspectionId(701).size());
    }

    @Test
    public void viewReportListsTheServersReport() {
        ReportActivity screen = downloadedReport();
        click(rows(screen).getChildAt(0).findViewById(R.id.tv_view_report));
        Intent viewIntent = nextStarted(screen, ViewReportActivity.class);
        ViewReportActivity view = open(ViewReportActivity.class, viewIntent);
        RecyclerView rv = view.findViewById(R.id.rv_services);
        waitUntil("report listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    }

    /** The report row of "view report" lists the server's PDF link of the report under it. */
    @Test
    public void viewReportShowsTheReportsPdfLink() {
        ReportActivity screen = downloadedReport();
        click(rows(screen).getChildAt(0).findViewById(R.id.tv_view_report));
        ViewReportActivity view = open(ViewReportActivity.class, nextStarted(screen, ViewReportActivity.class));
        RecyclerView rv = view.findViewById(R.id.rv_services);
        waitUntil("report listed", () -> rv.getChildCount() > 0);
        RecyclerView pdfs = rv.getChildAt(0).findViewById(R.id.rv_report_pdf);
        waitUntil("its pdf link listed", () -> pdfs.getAdapter() != null && pdfs.getAdapter().getItemCount() == 1);
    }

    @Test
    public void uploadReportRefusesMissingTitleAndMissingPdf() {
        ReportActivity screen = open(ReportActivity.class, reportsOf701());
        shadowOf(screen).clickMenuItem(R.id.menu_upload);
        Intent uploadIntent = nextStarted(screen, UploadReportDialogActivity.class);
        // The upload intent must carry inspection 701; the default 0 makes a missing extra fail.
        assertEquals(701L, uploadIntent.getLongExtra("InspectionId", 0));
        UploadReportDialogActivity upload = open(UploadReportDialogActivity.class, uploadIntent);
        // The title is checked before the PDF: an empty title gives the name toast, and only with
        // a title does the missing-PDF toast follow.
        click(upload.findViewById(R.id.btn_upload));
        assertEquals(upload.getString(R.string.err_msg_enter_report_name), ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.et_report_title)).setText("Sewer scope");
        click(upload.findViewById(R.id.btn_upload));
        assertEquals(upload.getString(R.string.err_msg_select_any_report_pdf_only), ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
    }

    /** The ListView of the most recently shown popup window (DropdownListUtil's ListPopupWindow). */
    static ListView popupList() {
        // Roots are searched from the end of the list back, so a later-added popup window is found
        // before the activity's own window.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
            ListView found = findList(root);
            if (found != null) {
                // The popup's list is measured and laid out at 1000 by 2000 so its rows exist as
                // children; without this getChildAt(0) would return null.
                found.measure(0, 0);
                found.layout(0, 0, 1000, 2000);
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search returning v itself when it is a ListView, otherwise the first ListView
     * among children in index order, or null.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }
}

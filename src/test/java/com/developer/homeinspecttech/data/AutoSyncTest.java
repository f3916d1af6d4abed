/*
 * Runs the inspector app under Robolectric against StandInServer to check how offline edits are
 * uploaded. The helpers open the dashboard and wait for report 801 to download, then edit comments
 * through AddCommentDialogActivity so they are stored locally as modified entities. served counts
 * the requests StandInServer logged for a route, and runFor advances the main looper in
 * quarter-second steps. Each test checks results from three sides: the screen's views, the
 * DatabaseManager lists of modified rows, and the server's own answer through callServer.
 * dashboard must run before the comment helpers, because it fills the db, report and sections
 * fields that they read.
 */
package com.developer.homeinspecttech.data;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.inspection.InspectionTestBase;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.home_energy.AboutHomeActivity;
import com.developer.homeinspecttech.modules.inspector.home_energy.AssessmentsActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.settings.LicenseExpirationActivity;
import com.developer.homeinspecttech.modules.inspector.settings.UserReportConfigurationActivity;
import com.developer.homeinspecttech.modules.inspector.syncdata.SyncDataActivity;
import com.developer.homeinspecttech.modules.inspector.syncdata.SyncTemplatesActivity;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.Globals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import standin.StandInServer;

import static com.developer.homeinspecttech.account.AccountTest.callServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline edits are uploaded by the app's own sync runs; the sync screens tell failure from success. */
public class AutoSyncTest extends InspectionTestBase {

    /**
     * Ids of the appointment and its report: APPOINTMENT goes into the server routes, and REPORT
     * is the inspection template that dashboard waits for and the comment helpers edit.
     */
    private static final long APPOINTMENT = 701L, REPORT = 801L;

    /** The requests of that route the stand-in answered. */
    private static long served(String route) {
        // Compares the second space-separated token of each logged entry with route exactly, so an
        // entry whose token is offline_sync matches and one with offline_sync/1 does not.
        return StandInServer.requests.stream().filter(r -> r.split(" ")[1].equals(route)).count();
    }

    /** Lets the app's timers run for that long (the sync runs step every half second). */
    private static void runFor(int seconds) {
        // Four 250 ms steps per second: runFor(5) runs 20 steps, or 5 s of main-looper time, so
        // timers and posted delays of up to that length fire.
        for (int i = 0; i < seconds * 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                // A short real pause per step gives background threads, such as network calls,
                // wall-clock time to finish and post back; runFor(5) sleeps about 400 ms in all.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it, and the loop goes on.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The inspector's dashboard, kept so that the test can bring it back to the front; report 801 downloaded. */
    private ActivityController<NavigationActivity> dashboard() {
        // setup() takes the activity through create, start and resume; the controller is returned
        // so a test can pause and resume it later.
        ActivityController<NavigationActivity> dashboard = Robolectric.buildActivity(NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024")).setup();
        // Assigned before the wait because the condition below reads it.
        db = DatabaseManager.getInstance(Globals.getContext());
        waitUntil("report 801 downloaded", () -> {
            Inspection_Templates t = db.getInspectionTemplate(REPORT);
            // Requires the stored status to be Downloaded and the download manager to be idle, so
            // report and sections are read only after the download has finished writing them.
            return t != null && t.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId() && !DownloadInspectionManager.inProgress;
        });
        // Reloaded after the download so report and sections hold the downloaded state that the
        // helpers and tests use.
        report = db.getInspectionTemplate(REPORT);
        sections = db.getTemplateSections(report);
        return dashboard;
    }

    private void saveComment(Intent editor, String text) {
        AddCommentDialogActivity edit = open(AddCommentDialogActivity.class, editor);
        EditText desc = edit.findViewById(R.id.et_comment_desc);
        // The editor fills the description after it opens; text set before that could be
        // overwritten when the load arrives.
        waitUntil("comment loaded", () -> desc.getText().length() > 0);
        desc.setText(text);
        click(edit.findViewById(R.id.btn_create));
        // A finishing dialog marks a completed save; if the dialog stays open, the wait fails.
        waitUntil("comment saved", edit::isFinishing);
    }

    /** The seeded "Damaged shingles" comment, edited from the Roof section. */
    private void editRoofComment(String text) {
        // Written before the Roof screen is opened, so the screen starts with this value in place.
        SharedPreference.getInstance().setIntInPref("HideGridButton", 1);
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        RecyclerView items = roof.findViewById(R.id.rv_inspection_item);
        // Rows exist only once the adapter is set and filled; the row lookup below would find
        // nothing earlier.
        waitUntil("Roof items shown", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        // The click starts the editor; next() takes the intent it started, and saveComment opens
        // it.
        click(row(items, SectionItemViewModel.cellType.itemComment).itemView.findViewById(R.id.iv_edit_comment));
        saveComment(next(roof, AddCommentDialogActivity.class), text);
    }

    /** The report's "Introduction" comment, edited as the report details screen opens its editor. */
    private void editIntroductionComment(String text) {
        // The first comment stored under the report option for parent REPORT; get(0) requires at
        // least one to exist.
        Item_Comment intro = db.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.report.getId(), Collections.singletonList(REPORT)).get(0);
        // Passes the existing comment with isEdit true and position 0, so the editor loads that
        // comment and saves over it.
        saveComment(new Intent(Globals.getContext(), AddCommentDialogActivity.class)
                .putExtra("itemComment", intro)
                .putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.report)
                .putExtra("parent_id", report.getParent_inspection_template_id())
                .putExtra("templateIdOrSectionItemId", report.getInspection_template_id())
                .putExtra("itemPosition", 0)
                .putExtra("isEdit", true)
                .putExtra("inspection_template", report), text);
    }

    private static String serverReport() {
        // For example, this posts to get_inspection_report/701/801 with an empty JSON body and
        // returns the server's answer as a string.
        return callServer("POST", "get_inspection_report/" + APPOINTMENT + "/" + REPORT, "{}");
    }

    @Test
    public void editedCommentsWaitWhileTheSwitchIsOffAndReachTheServerOnceItIsOn() {
        ActivityController<NavigationActivity> dashboard = dashboard();
        // Settings > report configuration: "automatic offline report data syncing" off
        open(UserReportConfigurationActivity.class, new Intent()).onCheckBoxClick(0, false);
        editRoofComment("Three shingles on the south slope are missing.");
        editIntroductionComment("The home was inspected on a dry, sunny morning.");

        // back on the dashboard: the edits are pending, the switch is off, nothing is sent
        dashboard.pause().resume();
        NavigationActivity home = dashboard.get();
        View bar = home.findViewById(R.id.ll_progress);
        SwitchCompat uploading = home.findViewById(R.id.sw_start_offline_syncing);
        // The progress bar shows while modified entities wait, and it stays visible while the
        // switch is off.
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(uploading.isChecked());
        // Five seconds cover ten half-second sync steps, which is enough for a run to send if it
        // were going to.
        runFor(5);
        assertEquals(0, served("offline_sync"));
        assertFalse(db.getModifiedEntityList().isEmpty());
        // Checks the server's copy as well as the request count.
        assertFalse(serverReport().contains("Three shingles"));

        // switched on: uploaded without the Sync screen
        click(uploading);
        // The bar hides once nothing is pending, which signals that the run has finished.
        waitUntil("the edits uploaded", () -> bar.getVisibility() == View.GONE);
        assertTrue(db.getModifiedEntityList().isEmpty());
        String stored = serverReport();
        // The stored report is also the assertion message, so a failure shows what the server
        // holds.
        assertTrue(stored, stored.contains("Three shingles on the south slope are missing."));
        assertTrue(stored, stored.contains("The home was inspected on a dry, sunny morning."));
    }

    @Test
    public void aboutHomeValuesReachTheServerAndTheScoreCanThenBeGenerated() {
        // Downloads the inspection through the base class and sets the inspection field that is
        // passed to the screen below.
        downloadInspection();
        ActivityController<AssessmentsActivity> controller = Robolectric.buildActivity(AssessmentsActivity.class,
                new Intent(Globals.getContext(), AssessmentsActivity.class).putExtra("property", inspection)).setup();
        AssessmentsActivity screen = controller.get();
        RecyclerView rv = screen.findViewById(R.id.rv_assessment_items);
        // Needs all seven assessments in the adapter and at least one child laid out, because the
        // click targets child 0.
        waitUntil("assessments listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7 && rv.getChildCount() > 0);
        click(rv.getChildAt(0));
        // next() takes the intent that the click started, and the About Home form is opened with
        // it.
        AboutHomeActivity form = open(AboutHomeActivity.class, next(screen, AboutHomeActivity.class));
        ((EditText) form.findViewById(R.id.et_zip)).setText("98101");
        ((EditText) form.findViewById(R.id.et_year_built)).setText("1987");
        ((EditText) form.findViewById(R.id.et_conditioned_floor_area)).setText("1800");
        // Saving through the menu item finishes the form at once, as the next line asserts.
        shadowOf(form).clickMenuItem(R.id.menu_save);
        assertTrue(form.isFinishing());
        String before = callServer("GET", "get_home_energy_generate_score/" + APPOINTMENT, null);
        // Before the upload, the score request must not succeed with res 1.
        assertFalse(before, before.contains("\"res\":1"));

        // back on the assessments: the upload runs by itself, then the score request is no longer held back
        controller.pause().resume();
        waitUntil("home energy uploaded", () -> screen.findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        assertTrue(db.getModifiedHomeEnergyEntityList().isEmpty());
        String score = callServer("GET", "get_home_energy_generate_score/" + APPOINTMENT, null);
        // callServer's answer begins with the HTTP status; 200 together with res 1 and zip 98101
        // shows that the score used the uploaded values.
        assertTrue(score, score.startsWith("200") && score.contains("\"res\":1") && score.contains("98101"));
    }

    @Test
    public void withTheServerStoppedBothSyncScreensSayTheyFailed() {
        downloadInspection();
        // Waits for the dashboard's own template and inspection downloads to end so they don't
        // overlap the failing syncs below; a non-null date shows that one template sync succeeded.
        waitUntil("the dashboard's template download", () -> SharedPreference.getInstance().getStringFromPref("LastSyncDateMasterTemplates") != null
                && !DownloadMasterTemplateManager.inProgress && !DownloadInspectionManager.inProgress);
        // report 801 still to download (as after an earlier failed download)
        report.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.NotDownload.getId());
        db.insertOrUpdateOrDeleteSingleRecord(report, EnumConstant.dbOperation.update);
        // A known marker value; the last assertion checks that a failed template sync leaves it
        // unchanged.
        SharedPreference.getInstance().setStringInPref("LastSyncDateMasterTemplates", "an earlier day");
        // From here on, every request fails to connect.
        StandInServer.stop();

        SyncDataActivity data = open(SyncDataActivity.class, new Intent());
        click(data.findViewById(R.id.btn_sync_data));
        // The progress bar hides when the data sync ends, whether the sync failed or not.
        waitUntil("the data sync to end", () -> !data.findViewById(R.id.pb_syncing).isShown());
        // The status line must show the generic error text rather than a success message.
        assertEquals(data.getString(R.string.msg_something_want_wrong), ((TextView) data.findViewById(R.id.tv_sync_status)).getText().toString());

        SyncTemplatesActivity templates = open(SyncTemplatesActivity.class, new Intent());
        click(templates.findViewById(R.id.btn_sync));
        // The sync button is enabled again when the template sync ends.
        waitUntil("the template sync to end", () -> templates.findViewById(R.id.btn_sync).isEnabled());
        // Two seconds of looper time let the error toast be posted.
        runFor(2);
        // A refused connection is reported with the connection-timeout message.
        assertEquals(templates.getString(R.string.error_msg_connection_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals("an earlier day", SharedPreference.getInstance().getStringFromPref("LastSyncDateMasterTemplates"));
    }

    @Test
    public void aRefusedTokenOpensTheLicenceScreenOnceAndSendsNothingMore() {
        logIn("inspector@harbor.test", "Inspect#2024");
        String today = DateTimeUtil.getInstance().getCurrentDate();
        // An offline time clock entry gives the data sync something to upload.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .addTimeClockTaskOffline("Offline check-in", null, today, DateTimeUtil.getInstance().getCurrentTimestamp(), "", 45.52, -122.68);
        // the session ends on the server (logged out elsewhere)
        callServer("POST", "logout", "{\"accesss_token_key\":\"" + SharedPreference.getInstance().getUserDetails().token + "\"}");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;

        SyncDataActivity sync = open(SyncDataActivity.class, new Intent());
        click(sync.findViewById(R.id.btn_sync_data));
        // Waits until the first upload attempt has been answered.
        waitUntil("the refused upload", () -> served("offline_sync") > 0);
        // Ten seconds of sync steps give any retry time to happen before the requests are counted.
        runFor(10);
        // Exactly one offline_sync request means that the refused token stops further uploads; the
        // whole request log is the failure message.
        assertEquals(StandInServer.requests.toString(), 1, served("offline_sync"));
        int licence = 0;
        Intent started;
        // Counts each started intent aimed at LicenseExpirationActivity; intents without a
        // component are skipped.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (started.getComponent() != null && LicenseExpirationActivity.class.getName().equals(started.getComponent().getClassName())) licence++;
        // The licence screen must open once, not once per sync step.
        assertEquals(1, licence);
    }
}

/*
 * Robolectric tests drive the inspector's sync screens and the offline download managers against a
 * local server, reading results back through DatabaseManager. Each test logs in through
 * AppTestBase, and most also open the navigation dashboard so its background downloads start.
 * Before asserting, a test polls with waitUntil until the static inProgress flags of
 * DownloadMasterTemplateManager and DownloadInspectionManager are false, so no assertion races a
 * download. The tests cover uploading an offline time-clock row, refreshing the master templates,
 * a template download that keeps failing, and a sync reply that names a comment no longer stored.
 */
package com.developer.homeinspecttech.data;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.modules.inspector.syncdata.SyncDataActivity;
import com.developer.homeinspecttech.modules.inspector.syncdata.SyncTemplatesActivity;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

import static com.developer.homeinspecttech.account.AccountTest.callServer;
import static com.developer.homeinspecttech.account.AccountTest.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sync screens, AppOfflineManager/OfflineSyncAPI and the template download chain. */
public class OfflineSyncTest extends AppTestBase {



    /**
     * Reads the current text of the view with this id; the cast throws ClassCastException if the
     * id belongs to a view that is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void syncDataUploadsTheOfflineRowsToTheServer() {
        // Only the sign-in matters here; the value logIn returns is passed as the dashboard's
        // Intent in the other tests and is unused in this one.
        logIn("inspector@harbor.test", "Inspect#2024");
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        String today = DateTimeUtil.getInstance().getCurrentDate();
        // An offline check-in, written the way the check-in screen writes it.
        db.addTimeClockTaskOffline("Offline check-in", null, today, DateTimeUtil.getInstance().getCurrentTimestamp(), "", 45.52, -122.68);
        // Precondition: exactly one row is pending, so the sync screen's counter must read 1
        // before the sync and 0 after it.
        assertEquals(1, db.getModifiedTimeClockTask().size());

        SyncDataActivity sync = open(SyncDataActivity.class, new Intent());
        // The expected label comes from the same format resource filled with the count, so the
        // check does not depend on the resource's wording.
        assertEquals(sync.getString(R.string.text_pending_data_to_sync, 1), text(sync, R.id.tv_pending_data));
        com.developer.homeinspecttech.account.AccountTest.click(sync.findViewById(R.id.btn_sync_data));
        // The wait also requires the progress bar to be hidden, so the assertions run only after
        // the screen has ended its whole run and not merely set the status text.
        waitUntil("the sync to finish", () -> sync.getString(R.string.text_data_synced_successfully).equals(text(sync, R.id.tv_sync_status))
                && !sync.findViewById(R.id.pb_syncing).isShown());

        assertEquals(sync.getString(R.string.text_pending_data_to_sync, 0), text(sync, R.id.tv_pending_data));
        assertTrue(db.getModifiedTimeClockTask().isEmpty());
        List<Time_Clock_Task> rows = db.getTimeLClockTaskDataByDate(today);
        // Matching on the description keeps the test independent of how the day's rows are
        // ordered; orElseThrow fails the test if the uploaded row is missing.
        Time_Clock_Task row = rows.stream().filter(t -> "Offline check-in".equals(t.getDescription())).findFirst().orElseThrow();
        // An id of 0 means no server id was written back after the upload; unboxing to long throws
        // instead if the id is null.
        assertNotEquals("the server id is stored", 0L, (long) row.getTime_clock_task_id());
        // The server's next answer has the row.
        String answer = callServer("POST", "get_time_clock_task/1", "{\"Date\":\"all\"}");
        // The answer begins with the status code, so the "200" prefix checks success, and the
        // whole answer is the failure message if either part is false.
        assertTrue(answer, answer.startsWith("200") && answer.contains("Offline check-in"));
    }

    @Test
    public void syncTemplatesDownloadsTheMasterTemplateAgain() {
        // The dashboard downloads the master templates of today's reports (401, 402, 403); the sync screen refreshes them.
        open(com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024"));
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // The enum is compared by its numeric id because Template stores its sync status as an
        // integer.
        int downloaded = EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        // The status check alone is not enough: both managers must also be idle, so the sync
        // screen never opens while the dashboard's inspection download is still running.
        waitUntil("template 401 downloaded by the dashboard", () -> db.getAllMasterTemplates(1L) != null && !db.getAllMasterTemplates(1L).isEmpty()
                && db.getAllMasterTemplates(1L).get(0).getReport_sync_status() == downloaded
                && !com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager.inProgress
                && !com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager.inProgress);

        SyncTemplatesActivity sync = open(SyncTemplatesActivity.class, new Intent());
        List<String> rows = rowTexts((RecyclerView) sync.findViewById(R.id.rv_templates));
        // One row for each of the three master templates the dashboard downloaded; the list's
        // string form becomes the failure message.
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Residential Inspection|"));
        com.developer.homeinspecttech.account.AccountTest.click(sync.findViewById(R.id.btn_sync));
        // This is checked right after the click, with no wait, so it sees the button disabled
        // while the sync is running.
        assertTrue("syncing", !sync.findViewById(R.id.btn_sync).isEnabled());
        // ShadowToast reports only the latest toast, so the wait ends when the success toast is
        // the most recent one shown.
        waitUntil("the template sync", () -> sync.getString(R.string.text_templates_synced_successfully).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        Template template = db.getAllMasterTemplates(1L).get(0);
        assertEquals(401L, (long) template.getInspection_template_id());
        assertEquals(downloaded, (int) template.getReport_sync_status());
        // The button is enabled again once the sync has ended.
        assertTrue(sync.findViewById(R.id.btn_sync).isEnabled());
    }

    @Test
    public void aTemplateWhoseDownloadKeepsFailingEndsTheRunStillToDownload() {
        open(com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024"));
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        waitUntil("the dashboard's template download", () -> db.getAllMasterTemplates(1L) != null && !db.getAllMasterTemplates(1L).isEmpty()
                && db.getAllMasterTemplates(1L).get(0).getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()
                && !DownloadMasterTemplateManager.inProgress && !DownloadInspectionManager.inProgress);
        // template 401 changed on the server, which now fails every request
        Template template = db.getAllMasterTemplates(1L).get(0);
        // The flag, written back with an update operation, marks the template as changed so the
        // next download run fetches it again.
        template.setIs_update_required(1);
        db.insertOrUpdateOrDeleteSingleRecord(template, EnumConstant.dbOperation.update);
        // The server is stopped before the run starts, so every request in the run fails.
        StandInServer.stop();

        // The run is started directly instead of through the dashboard, and this call returns
        // before the download ends, so the next step happens during the run.
        DownloadMasterTemplateManager.getInstance().downloadMasterTemplate();
        // while its request is under way the template is set back to not downloaded (the database
        // hands the run and other downloads the same Template object)
        template.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.NotDownload.getId());
        waitUntil("the run to end", () -> !DownloadMasterTemplateManager.inProgress);
        // The status is read back from the database, so the check sees whatever the failed run
        // left in place of the NotDownload value that was set during the run.
        assertEquals(EnumConstant.ReportSyncStatusEnum.NotDownload.getId(), (int) db.getAllMasterTemplates(1L).get(0).getReport_sync_status());
    }

    @Test
    public void aSyncReplyWithACommentNoLongerStoredStillStoresTheOtherComments() {
        open(com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024"));
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // The report option id selects comments whose parent is a report rather than a section
        // item; 801 is the parent id passed here.
        long report = EnumConstant.TemplateDetailOptionIdEnum.report.getId();
        // Both managers must be idle as well as the comment present, so a later download cannot
        // overwrite the title this test sets.
        waitUntil("report 801's introduction downloaded", () -> !DownloadInspectionManager.inProgress
                && !db.getItemCommentsByOptionAndParentId(report, Collections.singletonList(801L)).isEmpty());
        Item_Comment intro = db.getItemCommentsByOptionAndParentId(report, Collections.singletonList(801L)).get(0);
        // the reply holds the report's introduction and a comment deleted here meanwhile
        ItemCommentModel stored = new ItemCommentModel(), gone = new ItemCommentModel();
        // The app id and the server id both point at the stored introduction, so the update lands
        // on that row.
        stored.item_comment_app_id = intro.getId();
        stored.item_comment_id = intro.getItem_comment_id();
        stored.option_id = report;
        stored.parent_id = 801L;
        stored.title = "Introduction as synced";
        // An app id of -1 matches no stored row, which stands for the comment that was deleted
        // locally.
        gone.item_comment_app_id = -1L;

        // Only one model is returned for two sent: the unmatched one is skipped and does not stop
        // the other from being stored.
        assertEquals(1, db.updateSyncedItemComment(Arrays.asList(stored, gone)).size());
        // Reading the title back from the database shows the update was written, not only
        // returned.
        assertEquals("Introduction as synced", db.getItemCommentsByOptionAndParentId(report, Collections.singletonList(801L)).get(0).getTitle());
    }
}

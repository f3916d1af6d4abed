/*
 * Robolectric tests that reach the report details screen through the reports list and check where
 * its actions lead. details() starts from ReportListTest.downloadedReport(), taps the edit action
 * of the first report row, opens the started screen and waits for its section list to fill; the
 * tests here and in other report test classes start from it. clickAndGetNext() taps a view, takes
 * the next started activity of the expected class and asserts that it carries inspection template
 * 801, so each hop also checks that the same report is handed on. The drag test writes attachment
 * rows to the database before the attachment screen first loads, then reads their stored sort
 * order back.
 */
package com.developer.homeinspecttech.reports;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.modules.inspector.inspection_report_review.ReviewCommentActivity;
import com.developer.homeinspecttech.modules.inspector.report_attachment.ReportAttachmentActivity;
import com.developer.homeinspecttech.modules.inspector.reports.InspectionReportMediaActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.reports.SystemSectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.reports.TemplateVideosActivity;
import com.developer.homeinspecttech.modules.inspector.summary.SummaryDetailActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;

import java.lang.reflect.Field;

import static com.developer.homeinspecttech.account.AccountTest.clickDialogButton;
import static com.developer.homeinspecttech.reports.ReportListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details of downloaded report 801 show its sections and open the report's own screens. */
public class ReportDetailsTest extends AppTestBase {


    /** Downloads report 801 and opens its details the way the reports list does (edit). */
    static ReportDetailsActivity details() {
        ReportActivity list = ReportListTest.downloadedReport();
        RecyclerView rv = list.findViewById(R.id.rv_contact_information);
        // Row 0 is the row that downloadedReport waited on to show as downloaded; its edit action
        // starts ReportDetailsActivity, whose class nextStarted checks.
        click(rv.getChildAt(0).findViewById(R.id.tv_edit_report));
        ReportDetailsActivity screen = open(ReportDetailsActivity.class, ReportListTest.nextStarted(list, ReportDetailsActivity.class));
        // The RecyclerView is fetched once so the wait below polls the same view; a null adapter
        // means the screen has not loaded its data yet.
        RecyclerView sections = screen.findViewById(R.id.rv_section);
        // the report (and its sections) is read from the database after the screen opens
        waitUntil("sections listed", () -> sections.getAdapter() != null && sections.getAdapter().getItemCount() >= 2);
        return screen;
    }

    /**
     * Returns the started intent only after nextStarted has matched its class and the
     * "inspection_template" extra has matched id 801; a missing extra makes the id call throw, a
     * different extra type makes the cast throw.
     */
    static Intent clickAndGetNext(Activity screen, int viewId, Class<?> expected) {
        click(screen.findViewById(viewId));
        Intent next = ReportListTest.nextStarted(screen, expected);
        Inspection_Templates t = (Inspection_Templates) next.getSerializableExtra("inspection_template");
        assertEquals(801L, (long) t.getInspection_template_id());
        return next;
    }

    @Test
    public void detailsOpenSystemSectionsMediaVideosAttachmentsAndSummary() {
        // Every action is tapped on this one details screen in turn, and each nextStarted call
        // removes the intent it returns, so the next call sees only the intent from the following
        // tap.
        ReportDetailsActivity screen = details();

        SystemSectionDialogActivity systems = open(SystemSectionDialogActivity.class,
                clickAndGetNext(screen, R.id.ll_system_section, SystemSectionDialogActivity.class));
        click(systems.findViewById(R.id.btn_ok));
        // The dialog must finish after OK; if btn_ok leaves it open the wait fails.
        waitUntil("system sections saved", systems::isFinishing);

        InspectionReportMediaActivity media = open(InspectionReportMediaActivity.class,
                clickAndGetNext(screen, R.id.ll_media, InspectionReportMediaActivity.class));
        assertNotNull(media.findViewById(R.id.rv_contact_information));

        TemplateVideosActivity videos = open(TemplateVideosActivity.class,
                clickAndGetNext(screen, R.id.ll_videos, TemplateVideosActivity.class));
        assertNotNull(videos.findViewById(R.id.rv_media));

        ReportAttachmentActivity attachments = open(ReportAttachmentActivity.class,
                clickAndGetNext(screen, R.id.ll_report_attachment, ReportAttachmentActivity.class));
        assertNotNull(attachments.findViewById(R.id.rv_report_attachment));

        Intent summary = clickAndGetNext(screen, R.id.iv_all_summary, SummaryDetailActivity.class);
        // getBooleanExtra falls back to false, so an intent without the isAllSummary flag fails
        // here.
        assertTrue(summary.getBooleanExtra("isAllSummary", false));
        open(SummaryDetailActivity.class, summary);

        open(ReviewCommentActivity.class, clickAndGetNext(screen, R.id.ll_review_notes, ReviewCommentActivity.class));
    }

    /** After the first of four attachments is deleted, dragging the last one up stores 1, 2, 3 in the order shown. */
    @Test
    public void dragAfterDeleteStoresEveryAttachmentsPlace() throws Exception {
        ReportDetailsActivity screen = details();
        // The attachment intent is taken but not opened yet, so the four documents added below are
        // already stored when the screen first reads its list.
        Intent intent = clickAndGetNext(screen, R.id.ll_report_attachment, ReportAttachmentActivity.class);
        DatabaseManager db = DatabaseManager.getInstance(screen);
        for (String title : new String[]{"A", "B", "C", "D"}) {
            TemplateDocumentModel document = new TemplateDocumentModel();
            document.title = title;
            // Each document is stored against the template carried by the intent, report 801, the
            // same id read back at the end.
            db.addTemplateDocumentsOffline((Inspection_Templates) intent.getSerializableExtra("inspection_template"), document);
        }
        ReportAttachmentActivity attachments = open(ReportAttachmentActivity.class, intent);
        DragListView list = attachments.findViewById(R.id.rv_report_attachment);
        waitUntil("four attachments", () -> list.getAdapter().getItemCount() == 4);
        // Deletes the row at position 0, "A", and confirms the dialog; the wait at the next step
        // leaves B, C and D on screen.
        attachments.onDeleteItemClick(0);
        clickDialogButton(DialogAction.POSITIVE);
        waitUntil("three attachments", () -> list.getAdapter().getItemCount() == 3);

        // The drag-end listener is a private field of DragListView, so reflection fetches it and
        // the callback is invoked directly instead of driving a drag gesture.
        Field listener = DragListView.class.getDeclaredField("mDragListListener");
        listener.setAccessible(true);
        ((DragListView.DragListListener) listener.get(list)).onItemDragEnded(2, 1);
        StringBuilder stored = new StringBuilder();
        // Joins each stored title with its sort order in the order the query returns the rows;
        // "B1D2C3" means A is gone and B, D, C got places 1, 2 and 3 as shown.
        for (Template_Documents d : db.getTemplateDocumentsByInspectionTemplateId(801L)) stored.append(d.getTitle()).append(d.getSort_order());
        assertEquals("B1D2C3", stored.toString());
    }
}

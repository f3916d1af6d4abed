package com.developer.homeinspecttech.inspection;

import android.content.Intent;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.offlinemanager.AppOfflineManager;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.utility.Globals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;

import org.junit.Before;

import java.lang.reflect.Field;

import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The shared steps of the inspection tests: the inspector logs in, and the dashboard (NavigationActivity) fetches
 * today's appointments and runs DownloadInspectionManager, which stores report 801 (appointment
 * 701, a copy of template 401) in the database, as the app does on a device.
 */
public abstract class InspectionTestBase extends AppTestBase {

    static final long INSPECTION_ID = 701L;
    static final long REPORT_ID = 801L;

    protected DatabaseManager db;
    protected Inspection_Templates report;
    protected InspectionAdapterModel inspection;
    protected ArrayList<Template_Section> sections;

    protected void downloadInspection() {
        Intent next = logIn("inspector@harbor.test", "Inspect#2024");
        open(NavigationActivity.class, next);
        db = DatabaseManager.getInstance(Globals.getContext());
        waitUntil("report 801 downloaded", () -> {
            Inspection_Templates t = db.getInspectionTemplate(REPORT_ID);
            // the report's rows are partly written through the async session, after its status
            return t != null && t.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId() && db.asyncSession.isCompleted();
        });
        report = db.getInspectionTemplate(REPORT_ID);
        for (InspectionAdapterModel m : db.getInspectionsForDashboard(report.getCompany_id(), true)) {
            if (m.getInspections() != null && m.getInspections().getInspection_id() == INSPECTION_ID) inspection = m;
        }
        assertNotNull("appointment 701 on today's dashboard", inspection);
        sections = db.getTemplateSections(report);
    }

    /**
     * Clicks a view as a user would, one tap at a time: ButterKnife's DebouncingOnClickListener
     * ignores a tap until a runnable posted by the previous tap has run (a process-wide flag, which
     * a tap on a screen that is no longer attached never re-enables), so the flag is reset first
     * and the main looper runs after the tap.
     */
    protected static void click(android.view.View view) {
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** The report's item of that title in the Roof section (a copy of the master item, with its own id). */
    protected Template_Section_Item roofItem(String title) {
        for (Template_Section_Item i : db.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(sections.get(0).getTemplate_section_id()))
            if (title.equals(i.getTitle())) return i;
        throw new AssertionError(title + " not in the Roof section");
    }

    /**
     * The holder of the first row of that cell type in a section list. Every row type shares one
     * flat layout holding the views of all of them (so a plain findViewById on the list may hit
     * another row type's unwired copy), and each row is as tall as the list, so the list is
     * scrolled to the row and laid out.
     */
    protected static RecyclerView.ViewHolder row(RecyclerView rv, SectionItemViewModel.cellType type) {
        int position = -1;
        for (int p = 0; p < rv.getAdapter().getItemCount() && position < 0; p++)
            if (rv.getAdapter().getItemViewType(p) == type.ordinal()) position = p;
        assertTrue(type + " row in the list", position >= 0);
        return at(rv, position);
    }

    /** The row at that position, scrolled to and laid out (see row). */
    protected static RecyclerView.ViewHolder at(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layOut(rv, Math.max(rv.getWidth(), 480), Math.max(rv.getHeight(), 800));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder;
    }

    /** Measures and lays out a view at a fixed size (a nested list of wrap_content height gets no room below the flat row's other views). */
    protected static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    /** As ReportDetailsActivity.onNavigateNextClick starts it. */
    protected Intent templateSectionDetails(int position) {
        Intent intent = new Intent(Globals.getContext(), TemplateSectionDetailsActivity.class);
        intent.putExtra("inspection_template", report);
        intent.putExtra("templateSection", sections.get(position));
        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
        intent.putExtra("position", position);
        intent.putExtra("templateSectionList", sections);
        return intent;
    }

    /** As ReportDetailsActivity.openSectionDetailScreen starts it. */
    protected Intent sectionDetail(int position) {
        Intent intent = new Intent(Globals.getContext(), SectionDetailActivity.class);
        intent.putExtra("InspectionDetails", inspection);
        intent.putExtra("sectionItem", sections);
        intent.putExtra("ReportTemplate", report);
        intent.putExtra("position", position);
        intent.putExtra("isFindUnanswered", false);
        return intent;
    }
}

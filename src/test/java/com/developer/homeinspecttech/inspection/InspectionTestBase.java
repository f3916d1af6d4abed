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

import org.junit.Before;

import java.lang.reflect.Field;

import java.util.ArrayList;

import static org.junit.Assert.assertNotNull;

/**
 * The shared steps of part C: the inspector logs in, and the dashboard (NavigationActivity) fetches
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

    /**
     * The app's download managers are process-wide singletons that keep the database of the
     * process that made them; every Robolectric test is a new process of the app, so they are
     * dropped, as TestApplication does for the others.
     */
    @Before
    public void dropDownloadSingletons() throws ReflectiveOperationException {
        for (Class<?> singleton : new Class<?>[]{DownloadInspectionManager.class, DownloadMasterTemplateManager.class, AppOfflineManager.class}) {
            Field field = singleton.getDeclaredField("mInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    protected void downloadInspection() {
        Intent next = logIn("inspector@harbor.test", "Inspect#2024");
        open(NavigationActivity.class, next);
        db = DatabaseManager.getInstance(Globals.getContext());
        waitUntil("report 801 downloaded", () -> {
            Inspection_Templates t = db.getInspectionTemplate(REPORT_ID);
            return t != null && t.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        });
        report = db.getInspectionTemplate(REPORT_ID);
        for (InspectionAdapterModel m : db.getInspectionsForDashboard(report.getCompany_id(), true)) {
            if (m.getInspections() != null && m.getInspections().getInspection_id() == INSPECTION_ID) inspection = m;
        }
        assertNotNull("appointment 701 on today's dashboard", inspection);
        sections = db.getTemplateSections(report);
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

/*
 * Checks over four rounds that the system section dialog for report 801 shows the last saved
 * choice and that each OK press stores the new one. Before the rounds it makes the seeded
 * Electrical section a system section by updating it through the section DAO. Each round then
 * opens the dialog from the report details screen, lays out the list so its first row is bound,
 * checks and flips the box, confirms, waits for the screen to finish and reads the stored flag
 * back.
 */
package com.developer.homeinspecttech.reports;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.reports.SystemSectionDialogActivity;
import com.developer.homeinspecttech.utility.Globals;

import org.junit.Test;

import static com.developer.homeinspecttech.reports.ReportListTest.click;
import static org.junit.Assert.assertEquals;

/** A system section ticked in the report's system section dialog. */
public class SystemSectionDialogTest extends AppTestBase {

    @Test
    public void tickedSystemSectionStaysTickedEveryTime() {
        ReportDetailsActivity screen = ReportDetailsTest.details();
        DatabaseManager db = DatabaseManager.getInstance(Globals.getContext());
        Inspection_Templates report = db.getInspectionTemplate(801L);
        // The seed has no system section: report 801's Electrical section is made one, not added.
        Template_Section electrical = db.getTemplateSections(report).stream()
                .filter(s -> "Electrical".equals(s.getTitle())).findFirst().orElseThrow();
        electrical.setIs_system_section(1);
        // The flag starts at 0 so that the first round expects an unticked box, and the per-round
        // check reads the tick back from this same field.
        electrical.setIs_automatically_added(0);
        db.daoSession.getTemplate_SectionDao().update(electrical);

        // Holds the value the database should have. It starts false to match the 0 written above
        // and flips after each click.
        boolean ticked = false;
        for (int round = 1; round <= 4; round++) {
            SystemSectionDialogActivity systems = open(SystemSectionDialogActivity.class,
                    ReportDetailsTest.clickAndGetNext(screen, R.id.ll_system_section, SystemSectionDialogActivity.class));
            RecyclerView rv = systems.findViewById(R.id.rv_system_section);
            // The RecyclerView binds no view holders until it is measured and laid out. Without
            // this pass, findViewHolderForAdapterPosition(0) would return null.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            CheckBox box = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_system_section);
            assertEquals("round " + round + ": the dialog shows the last choice", ticked, box.isChecked());

            click(box);
            ticked = !ticked;
            click(systems.findViewById(R.id.btn_ok));
            // The stored value is read only after isFinishing turns true, so the save has already
            // run.
            waitUntil("system sections saved", systems::isFinishing);
            // Expects 1, 0, 1, 0 in rounds 1 to 4, so both ticking and unticking are checked
            // twice.
            assertEquals("round " + round + ": stored", ticked ? 1 : 0,
                    (int) db.getSystemTemplateSectionByInspectionTemplateId(801L).get(0).getIs_automatically_added());
        }
    }
}

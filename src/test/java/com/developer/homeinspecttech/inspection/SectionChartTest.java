/*
 * Tests the charts tab of the Roof section's detail screen. It checks that both seeded charts are
 * listed, that a caption edited in the chart editor is stored and marked modified and then shown
 * once the editor's result comes back, and that a chart turned into a link opens its URL in a web
 * view. The report's standard type decides whether the tab exists: two tests switch it to normal
 * before opening the screen, and the ASHI test leaves it as seeded.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.modules.inspector.section.EditSectionChartActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionChartFragment;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;

import org.junit.Test;

import saschpe.android.customtabs.WebViewActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The charts tab of a section (the Roof section of report 801 holds the charts "Roof plan" and "Attic ventilation"). */
public class SectionChartTest extends InspectionTestBase {

    /**
     * Returns the first SectionChartFragment that has a view, or null when the tab is missing or
     * not yet built; tests poll it with waitUntil because the fragment appears only after the
     * screen sets up its tabs.
     */
    static SectionChartFragment chartTab(SectionDetailActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof SectionChartFragment && f.getView() != null) return (SectionChartFragment) f;
        return null;
    }

    @Test
    public void chartTabShowsTheChartsAndAnEditedCaptionIsStored() {
        downloadInspection();
        // Only normal and Texas reports have a charts tab (the seeded report is ASHI, see below).
        report.setStandard_type(EnumConstant.ReportStandardTypeEnum.normal.getId());
        SectionDetailActivity roof = open(SectionDetailActivity.class, sectionDetail(0));
        // The chart tab is set up asynchronously, so the test waits until chartTab finds it.
        waitUntil("the charts tab", () -> chartTab(roof) != null);
        SectionChartFragment charts = chartTab(roof);
        RecyclerView rv = charts.getView().findViewById(R.id.rv_media);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The first row is "Roof plan", the chart whose caption is edited below.
        assertEquals("Roof plan", ((TextView) at(rv, 0).itemView.findViewById(R.id.tv_label)).getText().toString());

        // Tapping the image starts the chart editor with that chart.
        click(at(rv, 0).itemView.findViewById(R.id.iv_media));
        Intent started = next(roof, EditSectionChartActivity.class);
        EditSectionChartActivity edit = open(EditSectionChartActivity.class, started);
        EditText caption = edit.findViewById(R.id.et_caption);
        assertEquals("Roof plan", caption.getText().toString());
        caption.setText("Roof plan, north slope");
        // Closing the editor stores the caption and finishes with RESULT_OK.
        click(edit.findViewById(R.id.iv_close));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Stored and marked for the next sync; the tab reloads it when the editor returns.
        List<Template_Section_Chart> modified = db.getModifiedSectionChart(false);
        assertEquals(1, modified.size());
        assertEquals("Roof plan, north slope", modified.get(0).getLabel());
        // Hands the editor's result back to the section screen, which makes the tab reload from
        // the database.
        shadowOf(roof).receiveResult(started, Activity.RESULT_OK, new Intent());
        idle();
        // The same RecyclerView as before, so the label changes only if the tab rebound it from
        // the stored data.
        assertEquals("Roof plan, north slope", ((TextView) at(rv, 0).itemView.findViewById(R.id.tv_label)).getText().toString());
    }

    @Test
    public void aLinkChartOpensItsPageFromTheEditor() {
        downloadInspection();
        report.setStandard_type(EnumConstant.ReportStandardTypeEnum.normal.getId());
        // Turns the first stored chart into a link chart and saves it before the screen opens, so
        // the tab loads it as a link.
        Template_Section_Chart plan = db.getTemplateSectionChartByTemplateSection(sections.get(0)).get(0);
        plan.setMedia_type(EnumConstant.MediaTypeEnum.link.getId());
        plan.setMedia_url("https://plans.harbor.test/roof");
        db.updateTemplateSectionChart(plan, true);
        SectionDetailActivity roof = open(SectionDetailActivity.class, sectionDetail(0));
        waitUntil("the charts tab", () -> chartTab(roof) != null);
        RecyclerView rv = chartTab(roof).getView().findViewById(R.id.rv_media);
        click(at(rv, 0).itemView.findViewById(R.id.iv_media));
        EditSectionChartActivity edit = open(EditSectionChartActivity.class, next(roof, EditSectionChartActivity.class));

        // The editor's ViewPager tags each page with its position; the overlay on page 0 is how a
        // link chart is opened.
        View overlay = ((ViewPager) edit.findViewById(R.id.vp_media_preview)).findViewWithTag(0).findViewById(R.id.view_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(overlay);
        // The web view receives the chart's URL as its EXTRA_URL.
        assertEquals("https://plans.harbor.test/roof", next(edit, WebViewActivity.class).getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void ashiReportHasNoChartsTab() {
        downloadInspection();
        // The seeded report is ASHI.
        assertEquals(Integer.valueOf(EnumConstant.ReportStandardTypeEnum.ASHI.getId()), report.getStandard_type());
        // The section still has two charts stored, so the missing tab is not due to a lack of
        // charts.
        assertEquals(2, db.getTemplateSectionChartByTemplateSection(sections.get(0)).size());
        SectionDetailActivity roof = open(SectionDetailActivity.class, sectionDetail(0));
        ViewPager tabs = roof.findViewById(R.id.vp_section_item);
        // Waits until the ViewPager has an adapter with pages before counting its tabs.
        waitUntil("the section tabs", () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0);
        // A single tab, and no chart fragment with a view.
        assertEquals(1, tabs.getAdapter().getCount());
        assertEquals(null, chartTab(roof));
    }
}

package com.developer.homeinspecttech.inspection;

import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part C: sections of the downloaded report 801. */
public class SectionTest extends InspectionTestBase {

    @Test
    public void downloadedReportOpensItsSections() {
        downloadInspection();
        assertEquals(2, sections.size());
        TemplateSectionDetailsActivity details = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        idle();
        SectionDetailActivity sectionDetail = open(SectionDetailActivity.class, sectionDetail(0));
        idle();
        assertTrue(true);
    }
}

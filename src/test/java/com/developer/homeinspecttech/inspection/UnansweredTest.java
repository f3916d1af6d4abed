/*
 * Opens the screens that review what is still unanswered in report 801, mostly as smoke tests that
 * pass if the screens open and load without throwing. The last test checks that a status set for
 * all items from the add-item screen's select row is reported as RESULT_OK when the screen is left
 * with a plain back press. The screens are reached either from the section detail screen's menu or
 * from intents built the way the report details screen builds them.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.AddSectionItemActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewMaterialsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewSectionCommentActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredAgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredInvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredSectionItemActivity;
import com.developer.homeinspecttech.utility.Globals;

import org.junit.Test;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review of what is still unanswered in report 801 (nothing is answered in the seed). */
public class UnansweredTest extends InspectionTestBase {

    /** As ReportDetailsActivity.manageRedirection starts the three unanswered screens. */
    private Intent unanswered(Class<?> screen) {
        // Carries the inspection and the report under the extra keys the unanswered screens read.
        Intent intent = new Intent(Globals.getContext(), screen);
        intent.putExtra("InspectionDetails", inspection);
        intent.putExtra("ReportTemplate", report);
        return intent;
    }

    @Test
    public void unansweredSectionItemsAreFoundAndListed() {
        downloadInspection();
        SectionDetailActivity roof = open(SectionDetailActivity.class, sectionDetail(0));
        shadowOf(roof).clickMenuItem(R.id.menu_unanswered);
        UnansweredSectionItemActivity review = open(UnansweredSectionItemActivity.class, next(roof, UnansweredSectionItemActivity.class));
        // Passes once at least one unanswered Roof item is listed, which holds because nothing is
        // answered in the seed.
        waitUntil("unanswered items listed", () -> rows(review, R.id.rv_section_item) > 0);
    }

    @Test
    public void bookmarkedCommentsAndMaterialsReviewsOpen() {
        downloadInspection();
        SectionDetailActivity roof = open(SectionDetailActivity.class, sectionDetail(0));
        // The bookmarked-comments and bookmarked-materials reviews both start from the section
        // screen's menu.
        shadowOf(roof).clickMenuItem(R.id.menu_bookmark_comments);
        ReviewSectionCommentActivity comments = open(ReviewSectionCommentActivity.class, next(roof, ReviewSectionCommentActivity.class));
        idle();
        shadowOf(roof).clickMenuItem(R.id.menu_bookmark_materials);
        open(ReviewMaterialsActivity.class, next(roof, ReviewMaterialsActivity.class));
        idle();

        // The materials review is reached a second way, from the section details screen's
        // materials row.
        TemplateSectionDetailsActivity details = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        click(details.findViewById(R.id.ll_material));
        open(ReviewMaterialsActivity.class, next(details, ReviewMaterialsActivity.class));
        idle();
    }

    @Test
    public void unansweredAgreementsAndInvoiceOpen() {
        downloadInspection();
        // Each screen is opened and left to idle, with nothing asserted.
        open(UnansweredAgreementsActivity.class, unanswered(UnansweredAgreementsActivity.class));
        idle();
        open(UnansweredInvoiceActivity.class, unanswered(UnansweredInvoiceActivity.class));
        idle();
    }

    /** A status set for all items from the select row of the add-item screen is reported back on a plain back press. */
    @Test
    public void globalStatusChangeIsReportedOnBack() {
        downloadInspection();
        Intent intent = new Intent(Globals.getContext(), AddSectionItemActivity.class);
        intent.putExtra("inspection_template", report);
        intent.putExtra("templateSection", sections.get(0));
        AddSectionItemActivity add = open(AddSectionItemActivity.class, intent);
        RecyclerView list = add.findViewById(R.id.rv_section_item);
        waitUntil("Roof items listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The first row of the globalSectionItemStatusCheckbox type holds the status columns that
        // apply to all items.
        RecyclerView columns = row(list, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox).itemView.findViewById(R.id.rv_section_columns);
        // The nested column list needs a size before its children exist.
        layOut(columns, 480, 200);
        // Column 0's checkbox is the status that gets set.
        View inspected = columns.getChildAt(0).findViewById(R.id.cb_section_item_status);
        click(inspected);
        // A plain back press, not a save button, so the result code comes from the back handling.
        add.onBackPressed();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}

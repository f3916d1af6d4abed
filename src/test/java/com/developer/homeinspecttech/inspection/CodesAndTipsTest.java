/*
 * Robolectric test that opens the Roof section's item list, finds its item comment header and
 * follows the codes-and-tips link. The dialog must list the tip first and the code book second,
 * and tapping the tip's single photo must start ViewReceiptActivity.
 */
package com.developer.homeinspecttech.inspection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.section.CodesAndTipsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import org.junit.Test;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;

/** The codes and tips of an item (Roof Covering has one tip with a photo and one code book). */
public class CodesAndTipsTest extends InspectionTestBase {

    @Test
    public void codesAndTipsOfAnItemOpenFromItsCommentHeader() {
        downloadInspection();
        // The preference is set before the section screen is opened, so the screen starts with it
        // already in place.
        SharedPreference.getInstance().setIntInPref("HideGridButton", 1);
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0);

        // row returns the holder of a row with the given cell type; here it is the comment header
        // of Roof Covering, the item that has codes and tips.
        View header = row(roof.findViewById(R.id.rv_inspection_item), SectionItemViewModel.cellType.itemCommentHeader).itemView;
        View codesAndTips = header.findViewById(R.id.ll_codes_and_tips);
        assertEquals("Roof Covering has codes and tips", View.VISIBLE, codesAndTips.getVisibility());
        click(codesAndTips);

        CodesAndTipsDialogActivity dialog = open(CodesAndTipsDialogActivity.class, next(roof, CodesAndTipsDialogActivity.class));
        RecyclerView list = dialog.findViewById(R.id.rv_contractors);
        // The count comes from the adapter, not from laid-out children, so rows that are off
        // screen still count.
        assertEquals("the tip, then the code book", 2, list.getAdapter().getItemCount());
        View tip = at(list, 0).itemView;
        assertEquals("Counting shingle layers", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("View IRC R905 Roof Coverings", ((TextView) at(list, 1).itemView.findViewById(R.id.tv_desc)).getText().toString());

        // The tip's photo opens in the media viewer.
        RecyclerView photos = tip.findViewById(R.id.rv_item_tips_media);
        assertEquals(1, photos.getAdapter().getItemCount());
        click(at(photos, 0).itemView.findViewById(R.id.ll_item_tips_media));
        // next is used only to check that ViewReceiptActivity was started; the intent it returns
        // is not needed.
        next(dialog, ViewReceiptActivity.class);
    }
}

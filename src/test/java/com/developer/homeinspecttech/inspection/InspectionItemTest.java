/*
 * Covers the Roof section's items: answering a status column, duplicating an item, opening the
 * new-item and photo storage screens, and keeping a comment whose columns include a set status.
 * openRoof writes the hide-grid preference before the section opens, so the items are answered
 * inside the section's own list. roofCoveringRow takes the first item row and asserts that it is
 * Roof Covering. The last test calls deleteCommentUsingStatusConfiguration directly with
 * hand-built statuses instead of going through the screen.
 */
package com.developer.homeinspecttech.inspection;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Items_Associations;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.DuplicateInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaStorageActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inspection items of the Roof section of report 801 (Roof Covering, Flashing). */
public class InspectionItemTest extends InspectionTestBase {

    private TemplateSectionDetailsActivity openRoof() {
        downloadInspection();
        // Settings > report configuration "Hide grid buttons" (UserReportConfigurationActivity):
        // the items are then answered in the section's own list instead of the grid screen
        SharedPreference.getInstance().setIntInPref("HideGridButton", 1);
        // The preference is written before the screen is opened, so the rows are built with it
        // already in place.
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0);
        return roof;
    }

    /** The row of the first item, Roof Covering. */
    private View roofCoveringRow(TemplateSectionDetailsActivity roof) {
        // The first row of the item-list type is taken, and its label is checked with endsWith
        // because the text may carry a number before the title.
        View row = row(roof.findViewById(R.id.rv_inspection_item), SectionItemViewModel.cellType.sectionItemList).itemView;
        assertTrue(((TextView) row.findViewById(R.id.info_text)).getText().toString().endsWith("Roof Covering"));
        return row;
    }

    @Test
    public void answeringAStatusIsStored() {
        TemplateSectionDetailsActivity roof = openRoof();
        RecyclerView columns = roofCoveringRow(roof).findViewById(R.id.rv_section_columns);
        // The nested column list gets no height inside the flat row, so it is laid out at a fixed
        // size before its children are read.
        layOut(columns, 480, 200);
        TextView inspected = columns.getChildAt(0).findViewById(R.id.tv_column);
        // The first column is Inspected, shown by its abbreviation IN.
        assertEquals("IN", inspected.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the column ignores taps within a second of the last
        click(inspected);
        long itemId = roofItem("Roof Covering").getTemplate_section_item_id();
        // The status is polled in the database because the write may land after the tap returns.
        waitUntil("Inspected set on Roof Covering", () -> {
            for (Section_Item_Status s : db.getSectionItemStatusBySectionItemIdAndIsMainColumn(itemId))
                if ("IN".equals(s.getColumn_abbreviation()) && s.getIs_set() == 1) return true;
            return false;
        });
    }

    @Test
    public void duplicateInspectionItemIsStoredWithNumberedName() {
        TemplateSectionDetailsActivity roof = openRoof();
        View duplicate = roofCoveringRow(roof).findViewById(R.id.iv_duplicate_inspection_item);
        // The duplicate icon shows only for an item that can be duplicated, so its visibility is
        // asserted before the tap.
        assertEquals("an item made from the master template can be duplicated", View.VISIBLE, duplicate.getVisibility());
        click(duplicate);
        DuplicateInspectionItemDialogActivity dup = open(DuplicateInspectionItemDialogActivity.class, next(roof, DuplicateInspectionItemDialogActivity.class));
        // The dialog proposes the item's title with " 2" appended as the new name.
        assertEquals("Roof Covering 2", ((EditText) dup.findViewById(R.id.et_material_category_name)).getText().toString());
        click(dup.findViewById(R.id.btn_add));
        waitUntil("item duplicated", dup::isFinishing);
        // roofItem throws an AssertionError when no item has that title, so this call is the check
        // that the copy was stored.
        roofItem("Roof Covering 2");
    }

    @Test
    public void newItemAndPhotoStorageOpenFromTheSection() {
        TemplateSectionDetailsActivity roof = openRoof();
        // Each tap is checked only for starting its screen; nothing is filled in or saved.
        click(roof.findViewById(R.id.ll_new));
        open(SectionItemDialogActivity.class, next(roof, SectionItemDialogActivity.class));
        click(roof.findViewById(R.id.iv_section_storage));
        open(SectionMediaStorageActivity.class, next(roof, SectionMediaStorageActivity.class));
        idle();
    }

    /** An unset status with that parent column, or a set one. */
    private static Section_Item_Status status(long parentColumnId, int isSet) {
        // Only the parent column id and the set flag are filled in on these statuses.
        Section_Item_Status status = new Section_Item_Status();
        status.setParent_section_column_id(parentColumnId);
        status.setIs_set(isSet);
        return status;
    }

    @Test
    public void aCommentTiedToASetStatusIsKeptWhenTwoUnsetStatusesAlsoListIt() {
        downloadInspection();
        Template_Section_Item item = roofItem("Roof Covering");
        // master comment 9001 goes with columns 521, 522 and 523, and a copy of it is on the item
        db.insertOrUpdateOrDeleteSingleRecord(new Comment_Items_Associations(null, 9101L, item.getParent_template_section_item_id(), 9001L, report.getCompany_id(), 401L, 0, "521, 522, 523"), EnumConstant.dbOperation.insert);
        // The comment copy points back to master comment 9001 through original_id and hangs under
        // the item through parent_id and the section option id.
        Item_Comment comment = new Item_Comment();
        comment.setItem_comment_id(9201L);
        comment.setOriginal_id(9001L);
        comment.setOption_id(EnumConstant.TemplateDetailOptionIdEnum.section.getId());
        comment.setParent_id(item.getTemplate_section_item_id());
        // is_deleted is 0, so the comment starts out live.
        comment.setIs_deleted(0);
        db.insertOrUpdateOrDeleteSingleRecord(comment, EnumConstant.dbOperation.insert);

        // 521 and 522 unset, 523 set: the comment still belongs to the set status
        assertTrue(db.deleteCommentUsingStatusConfiguration(report, sections.get(0), item, Arrays.asList(status(521L, 0), status(522L, 0), status(523L, 1))).isEmpty());
        // Exactly one copy of comment 9001 must remain on the item, which confirms the empty
        // result above means nothing was removed.
        assertEquals(1, db.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(item.getTemplate_section_item_id()))
                .stream().filter(c -> c.getOriginal_id() == 9001L).count());
    }
}

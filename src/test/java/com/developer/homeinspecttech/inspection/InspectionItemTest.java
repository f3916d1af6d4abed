package com.developer.homeinspecttech.inspection;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.DuplicateInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaStorageActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;

import org.junit.Test;

import static com.developer.homeinspecttech.inspection.SectionTest.next;
import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Part C: inspection items of the Roof section (601 Roof Covering, 602 Flashing). */
public class InspectionItemTest extends InspectionTestBase {

    private TemplateSectionDetailsActivity openRoof() {
        downloadInspection();
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0
                && roof.findViewById(R.id.rv_inspection_item).findViewById(R.id.tv_column) != null);
        return roof;
    }

    @Test
    public void answeringAStatusIsStored() {
        TemplateSectionDetailsActivity roof = openRoof();
        // the first status column of the first item: "IN" of Roof Covering
        RecyclerView columns = roof.findViewById(R.id.rv_inspection_item).findViewById(R.id.rv_section_columns);
        columns.findViewById(R.id.tv_column).performClick();
        idle();
        boolean set = false;
        for (Section_Item_Status s : db.getSectionItemStatusBySectionItemIdAndIsMainColumn(601L)) set |= s.getIs_set() == 1;
        assertTrue("Inspected set on Roof Covering", set);
    }

    @Test
    public void duplicateInspectionItemIsStoredWithNumberedName() {
        TemplateSectionDetailsActivity roof = openRoof();
        roof.findViewById(R.id.rv_inspection_item).findViewById(R.id.iv_duplicate_inspection_item).performClick();
        DuplicateInspectionItemDialogActivity dup = open(DuplicateInspectionItemDialogActivity.class, next(roof, DuplicateInspectionItemDialogActivity.class));
        assertEquals("Roof Covering 2", ((EditText) dup.findViewById(R.id.et_material_category_name)).getText().toString());
        dup.findViewById(R.id.btn_add).performClick();
        waitUntil("item duplicated", dup::isFinishing);
        boolean found = false;
        for (Template_Section_Item i : db.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(sections.get(0).getTemplate_section_id()))
            found |= "Roof Covering 2".equals(i.getTitle());
        assertTrue("Roof Covering 2 stored", found);
    }

    @Test
    public void newItemAndPhotoStorageOpenFromTheSection() {
        TemplateSectionDetailsActivity roof = openRoof();
        roof.findViewById(R.id.ll_new).performClick();
        open(SectionItemDialogActivity.class, next(roof, SectionItemDialogActivity.class));
        roof.findViewById(R.id.btn_section_photo_storage).performClick();
        open(SectionMediaStorageActivity.class, next(roof, SectionMediaStorageActivity.class));
        idle();
    }
}

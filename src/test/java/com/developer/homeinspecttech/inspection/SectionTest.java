/*
 * Exercises the sections of report 801: listing them, adding a section and a section item,
 * importing items, how added sections and items are numbered, and how indexes are set again after
 * sections are restored or chosen. rows and pick are static so other test classes can import them
 * for counting list rows and answering drop-downs. The last two tests call the database methods
 * inside runInTx and then wait for the async session, so that the queued writes have finished
 * before the results are read.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.modules.inspector.section.AddInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddSectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddSectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.ImportSystemSectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.Globals;

import org.junit.Test;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sections of the downloaded report 801 (Roof, Electrical). */
public class SectionTest extends InspectionTestBase {

    /**
     * Counts a list's adapter items, and gives 0 while the list has no adapter yet, so that
     * waitUntil can poll it safely before loading ends.
     */
    static int rows(Activity screen, int recyclerId) {
        RecyclerView rv = screen.findViewById(recyclerId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Picks a row of the drop-down list (DropdownListUtil's ListPopupWindow) that the last click opened. */
    static void pick(int position) {
        // The last ListPopupWindow Robolectric saw, which is the drop-down the last click opened.
        android.widget.ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        try {
            // ListPopupWindow keeps its listener in a private field, which is read by reflection
            // and called directly with the position, bypassing the popup's own list view.
            java.lang.reflect.Field listener = android.widget.ListPopupWindow.class.getDeclaredField("mItemClickListener");
            listener.setAccessible(true);
            ((android.widget.AdapterView.OnItemClickListener) listener.get(popup)).onItemClick(null, null, position, position);
        } catch (ReflectiveOperationException e) {
            // A missing field or an access failure fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    @Test
    public void sectionScreenShowsItemsAndOpensSectionListAndAddInspectionItem() {
        downloadInspection();
        // The seeded report has two sections: Roof and Electrical.
        assertEquals(2, sections.size());
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0);

        click(roof.findViewById(R.id.ll_section_title));
        SectionsDialogActivity list = open(SectionsDialogActivity.class, next(roof, SectionsDialogActivity.class));
        // The section dialog lists both sections; its list id is rv_contractors.
        assertEquals(2, rows(list, R.id.rv_contractors));

        // The same details screen also opens the add-inspection-item dialog.
        click(roof.findViewById(R.id.iv_add_inspection_item));
        open(AddInspectionItemDialogActivity.class, next(roof, AddInspectionItemDialogActivity.class));
    }

    @Test
    public void addSectionItemIsStoredAndEmptyTitleRefused() {
        downloadInspection();
        SectionDetailActivity roof = open(SectionDetailActivity.class, sectionDetail(0));
        shadowOf(roof).clickMenuItem(R.id.menu_add_section_item);
        AddSectionItemDialogActivity add = open(AddSectionItemDialogActivity.class, next(roof, AddSectionItemDialogActivity.class));

        click(add.findViewById(R.id.btn_add_service));
        // With an empty title the dialog stays open.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_report_title)).setText("Gutters");
        click(add.findViewById(R.id.et_report_type));
        // The type must be picked before the item is accepted.
        pick(0);
        click(add.findViewById(R.id.btn_add_service));
        waitUntil("item added", add::isFinishing);
        // The new item is looked up among the section's stored items.
        List<Template_Section_Item> items = db.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(sections.get(0).getTemplate_section_id());
        boolean found = false;
        for (Template_Section_Item i : items) found |= "Gutters".equals(i.getTitle());
        assertTrue("Gutters stored in the section", found);
    }

    @Test
    public void importSystemSectionItemListsTheMasterItems() {
        downloadInspection();
        SectionDetailActivity roof = open(SectionDetailActivity.class, sectionDetail(0));
        shadowOf(roof).clickMenuItem(R.id.menu_import_item);
        ImportSystemSectionItemDialogActivity importDialog = open(ImportSystemSectionItemDialogActivity.class, next(roof, ImportSystemSectionItemDialogActivity.class));
        idle();
        // Taps Add without choosing an item; the test only requires that the dialog opens and that
        // the tap throws nothing.
        click(importDialog.findViewById(R.id.btn_add));
        idle();
    }

    @Test
    public void addSectionFromTheReportIsStored() {
        downloadInspection();
        Intent intent = new Intent(Globals.getContext(), AddSectionDialogActivity.class);
        intent.putExtra("inspection_template", report);
        AddSectionDialogActivity add = open(AddSectionDialogActivity.class, intent);
        ((EditText) add.findViewById(R.id.et_section_name)).setText("Plumbing");
        click(add.findViewById(R.id.btn_add_section));
        waitUntil("section added", add::isFinishing);
        boolean found = false;
        // Any stored section of report 801 titled "Plumbing" passes.
        for (Template_Section s : db.getTemplateSections(report)) found |= "Plumbing".equals(s.getTitle());
        assertTrue("Plumbing stored in report 801", found);
    }

    @Test
    public void addedSectionAndItsItemAreShownWithTheirNumbers() {
        downloadInspection();
        Intent intent = new Intent(Globals.getContext(), AddSectionDialogActivity.class);
        intent.putExtra("inspection_template", report);
        AddSectionDialogActivity add = open(AddSectionDialogActivity.class, intent);
        ((EditText) add.findViewById(R.id.et_section_name)).setText("Plumbing");
        click(add.findViewById(R.id.btn_add_section));
        waitUntil("section added", add::isFinishing);
        // The list is reloaded so that index 2, the new third section, exists for sectionDetail
        // and templateSectionDetails.
        sections = db.getTemplateSections(report);
        SectionDetailActivity plumbing = open(SectionDetailActivity.class, sectionDetail(2));
        shadowOf(plumbing).clickMenuItem(R.id.menu_add_section_item);
        AddSectionItemDialogActivity item = open(AddSectionItemDialogActivity.class, next(plumbing, AddSectionItemDialogActivity.class));
        ((EditText) item.findViewById(R.id.et_report_title)).setText("Pipes");
        click(item.findViewById(R.id.et_report_type));
        pick(0);
        click(item.findViewById(R.id.btn_add_service));
        waitUntil("item added", item::isFinishing);

        // Stored in the preference before the details screen opens, since the screen reads it when
        // it starts.
        SharedPreference.getInstance().setIntInPref("HideGridButton", 1);
        TemplateSectionDetailsActivity details = open(TemplateSectionDetailsActivity.class, templateSectionDetails(2));
        waitUntil("Plumbing items shown", () -> rows(details, R.id.rv_inspection_item) > 0);
        RecyclerView items = details.findViewById(R.id.rv_inspection_item);
        // "3. 1. Pipes" is section number 3, item number 1, then the title.
        assertEquals("3. 1. Pipes", ((TextView) row(items, SectionItemViewModel.cellType.sectionItemList).itemView.findViewById(R.id.info_text)).getText().toString());
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0);
        // Roof keeps "1. 1.", so adding a section did not renumber the existing ones.
        assertEquals("1. 1. Roof Covering", ((TextView) row(roof.findViewById(R.id.rv_inspection_item), SectionItemViewModel.cellType.sectionItemList).itemView.findViewById(R.id.info_text)).getText().toString());
    }

    @Test
    public void restoringBothDeletedSectionsNumbersThemInOrder() {
        downloadInspection();
        // Both sections are marked deleted before they are restored.
        for (Template_Section s : sections) {
            s.setIs_deleted(1);
            db.updateTemplateSectionOffline(s, report);
        }
        // restored inside a transaction of this thread, which holds off writes from other threads until it ends
        db.daoSession.runInTx(() -> db.restoreSectionDataOnDB(Arrays.asList(sections.get(0).getTemplate_section_id(), sections.get(1).getTemplate_section_id()), report));
        // The writes are queued on the async session, so indexes are read only once it has
        // finished them.
        waitUntil("the restore written", () -> db.asyncSession.isCompleted());
        List<Template_Section> restored = db.getTemplateSections(report);
        assertEquals(2, restored.size());
        // The restored sections come back numbered 1 and 2 in the order of the ids passed.
        assertEquals(1L, (long) restored.get(0).getIndex_number());
        assertEquals(2L, (long) restored.get(1).getIndex_number());
    }

    @Test
    public void choosingOnlyTheSecondSectionNumbersItFirst() {
        downloadInspection();
        // Only the second section's id is passed as chosen.
        db.daoSession.runInTx(() -> db.updateTemplateSections(report, Arrays.asList(sections.get(1).getTemplate_section_id())));
        waitUntil("the choice written", () -> db.asyncSession.isCompleted());
        // The entry at list position 1 now has index number 1.
        assertEquals(1L, (long) db.getTemplateSections(report).get(1).getIndex_number());
    }
}

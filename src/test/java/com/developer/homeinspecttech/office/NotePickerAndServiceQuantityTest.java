/*
 * Robolectric tests of two list screens. In the first, a note's inspection picker is filtered and
 * its chosen inspection comes back to the add-note screen. In the second, only services that take
 * a quantity show a quantity box. The row helper lays out a RecyclerView so real item views can be
 * read and clicked. The test reaches the note screen's private inspection list by reflection, to
 * know when the fetch has answered.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.AddServiceAgentClientActivity;
import com.developer.homeinspecttech.modules.inspector.notes.AddNoteActivity;
import com.developer.homeinspecttech.modules.inspector.notes.InspectionPropertyFilterDialogActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NotesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The note's inspection picker, and the quantity box of service rows. */
public class NotePickerAndServiceQuantityTest extends AppTestBase {

    /** The row at that position, laid out. */
    private static View row(RecyclerView rv, int position) {
        // Holders exist only for laid-out positions. The list is measured at an exact width of
        // 2000 and at most 20000 high, then laid out, so findViewHolderForAdapterPosition finds
        // the row.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 2000, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object inspectionsOf(AddNoteActivity add) {
        try {
            // The private field is read by reflection. It stays null until the inspections are
            // fetched.
            java.lang.reflect.Field f = AddNoteActivity.class.getDeclaredField("inspectionList");
            f.setAccessible(true);
            return f.get(add);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of being returned.
            throw new AssertionError(e);
        }
    }

    @Test
    public void addNoteInspectionPickerFiltersAndReturnsTheInspection() {
        logIn("inspector@harbor.test", "Inspect#2024");
        NotesActivity notes = open(NotesActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        OfficeListsTest.click(notes, R.id.btn_open_support_ticket);
        AddNoteActivity add = open(AddNoteActivity.class, shadowOf(notes).getNextStartedActivity());
        waitUntil("the inspector's inspections fetched", () -> inspectionsOf(add) != null);

        OfficeListsTest.click(add, R.id.et_inspection);
        Intent pickIntent = next(add, InspectionPropertyFilterDialogActivity.class);
        InspectionPropertyFilterDialogActivity picker = open(InspectionPropertyFilterDialogActivity.class, pickIntent);
        RecyclerView list = picker.findViewById(R.id.rv_inspection);
        // More than one row is required, so the search below visibly narrows the list.
        waitUntil("the inspector's inspections listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

        ((EditText) picker.findViewById(R.id.et_inspection_search)).setText("cedar");
        // The search "cedar" leaves one row.
        waitUntil("only 7 Cedar Ct", () -> list.getAdapter().getItemCount() == 1);
        // The click goes to the item's inner layout, which holds the click listener.
        row(list, 0).findViewById(R.id.ll_inspection_property_item).performClick();
        assertTrue(picker.isFinishing());
        // The picker returns the chosen inspection under "Inspection".
        NotePropertyModel.Data chosen = (NotePropertyModel.Data) shadowOf(picker).getResultIntent().getSerializableExtra("Inspection");
        assertEquals("INS-702", chosen.inspection_no);

        // The picker's own result intent is handed back to the add-note screen, which fills the
        // field from it.
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("INS-702", ((TextView) add.findViewById(R.id.et_inspection)).getText().toString());
    }

    /** Asserts that only the Sewer Scope row (the seeded service that takes a quantity) shows the quantity box. */
    private static void onlySewerScopeShowsQuantity(RecyclerView rv, int nameId, int quantityId) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            String name = ((TextView) row.findViewById(nameId)).getText().toString();
            // The message names the row. The box must be shown only when the name is Sewer Scope,
            // and isShown also requires every parent view to be visible.
            assertEquals(name + " quantity box", "Sewer Scope".equals(name), row.findViewById(quantityId).isShown());
        }
    }

    @Test
    public void onlyServicesWithAQuantityShowTheQuantityBox() {
        logIn("client@harbor.test", "Client#2024");
        AddServiceAgentClientActivity services = open(AddServiceAgentClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddServiceAgentClientActivity.class));
        RecyclerView offered = services.findViewById(R.id.rv_contact_information);
        // The company offers three services.
        waitUntil("the company's services", () -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 3);
        onlySewerScopeShowsQuantity(offered, R.id.tv_service_name, R.id.et_quantity);
    }
}

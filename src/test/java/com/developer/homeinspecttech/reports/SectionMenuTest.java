/*
 * Checks that a section's menu on the report details lists Duplicate and no add-comment entry, and
 * that choosing Duplicate adds one section. The test calls the screen's menu handler directly,
 * finds the popup's ListView among the views held by the window manager shadow, clicks the
 * Duplicate entry by its position and confirms the title dialog that follows.
 */
package com.developer.homeinspecttech.reports;

import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.account.AccountTest;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A section's menu on the report details offers Duplicate, which duplicates the section. */
public class SectionMenuTest extends AppTestBase {

    /**
     * Depth-first search returning v itself when it is a ListView, otherwise the first ListView
     * among children in index order, or null.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = find(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void sectionMenuOffersDuplicateAndDuplicates() {
        ReportDetailsActivity screen = ReportDetailsTest.details();
        RecyclerView sections = screen.findViewById(R.id.rv_section);
        // The count before duplicating makes the final wait expect exactly one more section.
        int before = sections.getAdapter().getItemCount();
        // as SectionAdapter hands a tap on the first section's menu icon to the screen
        screen.onSectionMenuClick(0, screen.findViewById(R.id.rv_section));

        idle();
        ListView shown = null; // the popup's list of the menu's visible entries
        // shown is overwritten on each match, so the last root in the shadow's view list that
        // holds a ListView is used.
        for (View root : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(screen.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews())
            if (find(root) != null) shown = find(root);
        assertNotNull("the section menu shown", shown);
        int duplicate = -1;
        for (int i = 0; i < shown.getAdapter().getCount(); i++) {
            // The popup's adapter items are MenuItems, so every visible entry's id is checked and
            // the Duplicate position is recorded.
            int id = ((MenuItem) shown.getAdapter().getItem(i)).getItemId();
            assertNotEquals("no add comment on a section", R.id.menu_add_comment, id);
            if (id == R.id.menu_duplicate) duplicate = i;
        }
        assertTrue("Duplicate offered", duplicate >= 0);
        // The entry is clicked by position with no row view, passing the adapter's id for that
        // position.
        shown.performItemClick(null, duplicate, shown.getAdapter().getItemId(duplicate));
        idle();
        AccountTest.clickDialogButton(DialogAction.POSITIVE); // the section's own title, prefilled
        waitUntil("the duplicate listed", () -> sections.getAdapter().getItemCount() == before + 1);
    }
}

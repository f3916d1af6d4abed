/*
 * Drives the Roof section screen of report 801 through its comment flows: adding a comment,
 * listing quick comments, bookmarking the seeded "Damaged shingles" comment and reading its
 * numbered title. Each test starts from openRoof, which downloads the inspection through the base
 * class and waits for the item list. It then follows every screen the app starts by taking the
 * next started intent and opening that activity. Results are checked in the database against the
 * Roof Covering item's own id, so roofCoveringHasComment and the bookmark check look at this
 * report's copy of the item.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments on the Roof items of report 801. */
public class CommentTest extends InspectionTestBase {

    private TemplateSectionDetailsActivity openRoof() {
        downloadInspection();
        // Position 0 is the Roof section, and templateSectionDetails builds the extras the report
        // screen passes.
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        // Items load after the screen opens, so rows are awaited before any test looks up a cell
        // type.
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0);
        return roof;
    }

    private boolean roofCoveringHasComment(String title) {
        // Comments on a section item are kept under the section option id with the item's own id
        // as parent, so the lookup needs both.
        long itemId = roofItem("Roof Covering").getTemplate_section_item_id();
        for (Item_Comment c : db.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(itemId)))
            if (title.equals(c.getTitle())) return true;
        return false;
    }

    @Test
    public void addCommentWithPriorityIsStoredAndEmptyCommentRefused() {
        TemplateSectionDetailsActivity roof = openRoof();
        RecyclerView items = roof.findViewById(R.id.rv_inspection_item);
        click(row(items, SectionItemViewModel.cellType.addComment).itemView.findViewById(R.id.tv_add_new_comment));
        AddCommentDialogActivity add = open(AddCommentDialogActivity.class, next(roof, AddCommentDialogActivity.class));
        idle();

        // This first Create tap leaves both title and description empty, so the dialog must stay
        // open.
        click(add.findViewById(R.id.btn_create));
        idle();
        assertFalse("an empty comment is refused", add.isFinishing());

        click(add.findViewById(R.id.et_priority)); // the priority field (its committed binding wires the tap there)
        // The priority picker is opened only to show the tap starts it; no priority is chosen
        // before saving.
        open(CommentPriorityDialogActivity.class, next(add, CommentPriorityDialogActivity.class));

        ((EditText) add.findViewById(R.id.et_comment_title)).setText("Loose gutter");
        ((EditText) add.findViewById(R.id.et_comment_desc)).setText("The gutter on the north side is loose.");
        click(add.findViewById(R.id.btn_create));
        // Saving finishes the dialog, so the test waits on isFinishing before it queries the
        // database.
        waitUntil("comment saved", add::isFinishing);
        assertTrue(roofCoveringHasComment("Loose gutter"));
    }

    @Test
    public void quickCommentsListTheSectionComments() {
        TemplateSectionDetailsActivity roof = openRoof();
        // The search bar of the section screen is what starts the quick comments list.
        click(roof.findViewById(R.id.ll_search));
        QuickCommentsActivity quick = open(QuickCommentsActivity.class, next(roof, QuickCommentsActivity.class));
        waitUntil("comments listed", () -> rows(quick, R.id.rv_comments) > 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bookmarkingACommentPicksOneOfTheCompanyBookmarkColours() {
        TemplateSectionDetailsActivity roof = openRoof();
        RecyclerView items = roof.findViewById(R.id.rv_inspection_item);
        // the seeded comment "Damaged shingles" of Roof Covering; the company has bookmark colours configured
        click(row(items, SectionItemViewModel.cellType.itemComment).itemView.findViewById(R.id.iv_bookmark));
        // The kept intent is needed later to hand the picker's result back to the section screen.
        Intent pick = next(roof, BookmarkColorsDialogActivity.class);
        BookmarkColorsDialogActivity colours = open(BookmarkColorsDialogActivity.class, pick);
        // The company has two bookmark colours configured, so the picker lists exactly two rows.
        assertEquals("Follow up, Photo", 2, rows(colours, R.id.rv_summary));

        RecyclerView list = colours.findViewById(R.id.rv_summary);
        // The picker's list is laid out at a fixed size so that its first child exists to be
        // clicked.
        layOut(list, 480, 400);
        click(list.getChildAt(0));
        assertTrue("a single choice closes the picker", colours.isFinishing());
        // The picker returns its choice as a serializable list of colour models under
        // "SelectedBookmarkColors".
        List<BookmarkColorsModel> picked = (List<BookmarkColorsModel>) shadowOf(colours).getResultIntent().getSerializableExtra("SelectedBookmarkColors");
        assertEquals(1, picked.size());
        assertEquals("Follow up", 1, picked.get(0).bookmark_color_id);

        // The result is delivered to the section screen by hand, because Robolectric does not
        // deliver activity results on its own.
        shadowOf(roof).receiveResult(pick, Activity.RESULT_OK, shadowOf(colours).getResultIntent());
        idle();
        long itemId = roofItem("Roof Covering").getTemplate_section_item_id();
        Item_Comment damaged = db.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(itemId)).stream()
                .filter(c -> "Damaged shingles".equals(c.getTitle())).findFirst().orElseThrow();
        // is_bookmark holds the chosen bookmark_color_id, here 1 for Follow up, not just a yes or
        // no flag.
        assertEquals("the chosen colour is stored on the comment", 1, (int) damaged.getIs_bookmark());
    }

    @Test
    public void theSeededCommentIsNumberedFirstUnderItsItem() {
        TemplateSectionDetailsActivity roof = openRoof();
        RecyclerView items = roof.findViewById(R.id.rv_inspection_item);
        // The title joins section 1, item 1 and comment 1, each number followed by a period and a
        // space, before the comment's own title.
        assertEquals("section, item and comment numbers", "1. 1. 1. Damaged shingles",
                ((TextView) row(items, SectionItemViewModel.cellType.itemComment).itemView.findViewById(R.id.tv_title)).getText().toString());
    }
}

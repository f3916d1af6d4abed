/*
 * Adds the master comment "Moss on roof" from quick comments and follows it through
 * ReplaceGlobalTextActivity. The test checks that Replace is refused until an option is ticked,
 * that the preview fills the option into the text, and that the finished text is stored. The item
 * the comment is attached to is not pinned down, so the stored text is searched across every item
 * of the Roof section.
 */
package com.developer.homeinspecttech.inspection;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The master comment "Moss on roof" holds the global text *Roof material* (option
 * "asphalt shingles"); adding it from quick comments goes through ReplaceGlobalTextActivity.
 */
public class GlobalTextTest extends InspectionTestBase {

    @Test
    public void replacingAGlobalTextStoresTheCommentWithTheChosenOption() {
        downloadInspection();
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0);
        click(roof.findViewById(R.id.ll_search));
        QuickCommentsActivity quick = open(QuickCommentsActivity.class, next(roof, QuickCommentsActivity.class));
        waitUntil("comments listed", () -> rows(quick, R.id.rv_comments) > 0);

        RecyclerView comments = quick.findViewById(R.id.rv_comments);
        // The list is given a fixed size so that the holder of its first row exists.
        layOut(comments, 480, 800);
        // Row 0 is "Moss on roof", and ticking its checkbox selects it for adding.
        click(comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_comment));
        // Because the selected comment holds a global text, adding it opens the replace screen
        // instead of saving straight away.
        click(quick.findViewById(R.id.btn_add_as_multiple));
        ReplaceGlobalTextActivity replace = open(ReplaceGlobalTextActivity.class, next(quick, ReplaceGlobalTextActivity.class));
        // The global text's name is filled in after the screen opens, so the test waits for it.
        waitUntil("global text shown", () -> "Roof material".contentEquals(((TextView) replace.findViewById(R.id.tv_global_text)).getText()));

        click(replace.findViewById(R.id.btn_replace));
        // With no option ticked, Replace leaves the screen open.
        assertTrue("nothing chosen: Replace is refused", !replace.isFinishing());

        RecyclerView options = replace.findViewById(R.id.rv_global_text_option);
        layOut(options, 480, 400);
        // The options list is laid out at a fixed size first so its first row can be reached.
        click(options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_option)); // "asphalt shingles"
        // Ticking an option rewrites the preview at once, with "asphalt shingles" in the place of
        // the global text.
        assertEquals("Moss is growing on the asphalt shingles. Cleaning is recommended.",
                ((TextView) replace.findViewById(R.id.tv_comment_desc)).getText().toString());
        click(replace.findViewById(R.id.btn_replace));
        waitUntil("comment saved", replace::isFinishing);

        List<Long> roofItems = new ArrayList<>();
        // Every item id of the Roof section is gathered, so the check holds whichever item the
        // comment was attached to.
        for (Template_Section_Item i : db.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(sections.get(0).getTemplate_section_id()))
            roofItems.add(i.getTemplate_section_item_id());
        boolean stored = false;
        // The |= keeps stored true once any comment on these items carries the replaced text.
        for (Item_Comment c : db.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), roofItems))
            stored |= "Moss is growing on the asphalt shingles. Cleaning is recommended.".equals(c.getComment_text());
        assertTrue("the comment is stored with the global text replaced", stored);
    }
}

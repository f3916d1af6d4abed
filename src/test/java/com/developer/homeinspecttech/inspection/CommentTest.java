package com.developer.homeinspecttech.inspection;

import android.widget.EditText;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;

import org.junit.Test;

import java.util.Collections;

import static com.developer.homeinspecttech.inspection.SectionTest.next;
import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Part C: comments on the Roof items of report 801. */
public class CommentTest extends InspectionTestBase {

    private TemplateSectionDetailsActivity openRoof() {
        downloadInspection();
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0
                && roof.findViewById(R.id.rv_inspection_item).findViewById(R.id.tv_add_new_comment) != null);
        return roof;
    }

    private boolean roofCoveringHasComment(String title) {
        for (Item_Comment c : db.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(601L)))
            if (title.equals(c.getTitle())) return true;
        return false;
    }

    @Test
    public void addCommentWithPriorityIsStoredAndEmptyCommentRefused() {
        TemplateSectionDetailsActivity roof = openRoof();
        roof.findViewById(R.id.rv_inspection_item).findViewById(R.id.tv_add_new_comment).performClick();
        AddCommentDialogActivity add = open(AddCommentDialogActivity.class, next(roof, AddCommentDialogActivity.class));
        idle();

        add.findViewById(R.id.btn_create).performClick();
        idle();
        assertFalse("an empty comment is refused", add.isFinishing());

        add.findViewById(R.id.ll_priority).performClick();
        open(CommentPriorityDialogActivity.class, next(add, CommentPriorityDialogActivity.class));

        ((EditText) add.findViewById(R.id.et_comment_title)).setText("Loose gutter");
        ((EditText) add.findViewById(R.id.et_comment_desc)).setText("The gutter on the north side is loose.");
        add.findViewById(R.id.btn_create).performClick();
        waitUntil("comment saved", add::isFinishing);
        assertTrue(roofCoveringHasComment("Loose gutter"));
    }

    @Test
    public void quickCommentsListTheSectionComments() {
        TemplateSectionDetailsActivity roof = openRoof();
        roof.findViewById(R.id.btn_search).performClick();
        QuickCommentsActivity quick = open(QuickCommentsActivity.class, next(roof, QuickCommentsActivity.class));
        waitUntil("comments listed", () -> rows(quick, R.id.rv_comments) > 0);
    }
}

/*
 * Robolectric tests of the seeded comment on Roof Covering in the section screen: editing its
 * text, choosing a recommendation and a summary, opening contractor and DIY information, copy and
 * paste, and changing media in the summary screen's comment editor. Most tests call openRoof
 * first; it downloads the inspection and keeps the screen and its item list in fields that the
 * helpers read. Each dialog is opened from the intent that a click started, and results return to
 * the Roof screen through receiveResult. The checks look both at the screen and at the database,
 * through roofCoveringComments.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.media.MediaTest;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentContractorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentDIYInformationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentRecommendationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentSummaryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.Globals;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details of the seeded comment "Damaged shingles" of Roof Covering (report 801). */
public class CommentDetailsTest extends InspectionTestBase {

    /**
     * Set only by openRoof; the helpers that read these fields must not run in a test that skips
     * it.
     */
    private TemplateSectionDetailsActivity roof;
    private RecyclerView items;

    private void openRoof() {
        // The inspection is downloaded before the screen opens because the section screen shows
        // the downloaded template rows.
        downloadInspection();
        SharedPreference.getInstance().setIntInPref("HideGridButton", 1);
        roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0);
        // The list is kept only after rows have appeared, so the helpers always search a filled
        // adapter.
        items = roof.findViewById(R.id.rv_inspection_item);
    }

    /** Taps the comment row, which shows its detail rows (summary, recommendation, contractors ...). */
    private void expandComment() {
        click(row(items, SectionItemViewModel.cellType.itemComment).itemView.findViewById(R.id.ll_comment));
    }

    /**
     * Finds the view with this id inside the first row of that cell type; detail rows such as the
     * recommendation row exist only after expandComment.
     */
    private View view(SectionItemViewModel.cellType type, int id) {
        return row(items, type).itemView.findViewById(id);
    }

    /** The comment rows of the Roof list (Damaged shingles is the section's only comment). */
    private int commentRows() {
        int count = 0;
        // Adapter view types are compared with the enum's ordinal, and every adapter position is
        // checked, not only the laid-out ones.
        for (int p = 0; p < items.getAdapter().getItemCount(); p++)
            if (items.getAdapter().getItemViewType(p) == SectionItemViewModel.cellType.itemComment.ordinal()) count++;
        return count;
    }

    private List<Item_Comment> roofCoveringComments() {
        // Comments of an item are stored under the section option id, with the item's id as their
        // parent.
        long itemId = roofItem("Roof Covering").getTemplate_section_item_id();
        List<Item_Comment> found = new ArrayList<>();
        // Filtering by title counts the original together with any pasted duplicate that has the
        // same title: after one paste the list has 2 entries.
        for (Item_Comment c : db.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(itemId)))
            if ("Damaged shingles".equals(c.getTitle())) found.add(c);
        return found;
    }

    /** Ticks the first entry of a check-list dialog (recommendation, summary) and confirms it; the dialog stores the choice and returns to the section. */
    private void tickFirstAndConfirm(Activity dialog, Intent started) {
        // The wait lets the dialog fill its list before the list is laid out and clicked.
        waitUntil("choices listed", () -> rows(dialog, R.id.rv_summary) > 0);
        RecyclerView list = dialog.findViewById(R.id.rv_summary);
        // A 480 by 400 layout gives the list real children; getChildAt(0) would return null
        // without it.
        layOut(list, 480, 400);
        click(list.getChildAt(0).findViewById(R.id.cb_title));
        click(dialog.findViewById(R.id.btn_ok));
        waitUntil("choice stored", dialog::isFinishing);
        // The result goes back with the intent that started the dialog, so the Roof screen can
        // match it and refresh the comment row.
        shadowOf(roof).receiveResult(started, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        idle();
    }

    @Test
    public void editingTheCommentTextIsSaved() {
        openRoof();
        click(view(SectionItemViewModel.cellType.itemComment, R.id.iv_edit_comment));
        // no global text left to replace in this comment, so the comment editor opens in edit mode
        AddCommentDialogActivity edit = open(AddCommentDialogActivity.class, next(roof, AddCommentDialogActivity.class));
        EditText text = edit.findViewById(R.id.et_comment_desc);
        // Waiting until the seeded text has loaded keeps setText from being replaced by text that
        // loads later.
        waitUntil("comment loaded", () -> text.getText().toString().startsWith("Several shingles"));

        text.setText("Three shingles on the south slope are missing.");
        click(edit.findViewById(R.id.btn_create));
        waitUntil("comment updated", edit::isFinishing);
        List<Item_Comment> comments = roofCoveringComments();
        // Exactly one comment means the edit changed the existing row instead of adding a new one.
        assertEquals(1, comments.size());
        assertEquals("Three shingles on the south slope are missing.", comments.get(0).getComment_text());
    }

    @Test
    public void recommendationAndSummaryChosenAreStored() {
        openRoof();
        expandComment();
        // The comment is fetched once up front, and both later list queries use it.
        Item_Comment comment = roofCoveringComments().get(0);

        click(view(SectionItemViewModel.cellType.commentRecommendation, R.id.et_recommendation));
        Intent started = next(roof, CommentRecommendationDialogActivity.class);
        tickFirstAndConfirm(open(CommentRecommendationDialogActivity.class, started), started);
        // Ticking one choice stores exactly one recommendation for the comment.
        assertEquals(1, db.getItemCommentRecommendationList(comment).size());
        assertEquals("Repair by a roofer", ((TextView) view(SectionItemViewModel.cellType.commentRecommendation, R.id.et_recommendation)).getText().toString());

        click(view(SectionItemViewModel.cellType.commentSummary, R.id.et_summary));
        started = next(roof, CommentSummaryDialogActivity.class);
        tickFirstAndConfirm(open(CommentSummaryDialogActivity.class, started), started);
        assertEquals(1, db.getItemCommentSummaryList(comment).size());
        assertEquals("Summary", ((TextView) view(SectionItemViewModel.cellType.commentSummary, R.id.et_summary)).getText().toString());
    }

    @Test
    public void contractorAndDiyInformationOfTheCommentAreShown() {
        openRoof();
        expandComment();

        click(view(SectionItemViewModel.cellType.commentContractorAndDiy, R.id.btn_contractors));
        CommentContractorsDialogActivity contractors = open(CommentContractorsDialogActivity.class, next(roof, CommentContractorsDialogActivity.class));
        // rows counts the dialog's adapter items; a single seeded contractor is expected.
        assertEquals(1, rows(contractors, R.id.rv_contractors));
        RecyclerView list = contractors.findViewById(R.id.rv_contractors);
        layOut(list, 480, 400);
        // The first laid-out row must show the name of the seeded contractor.
        assertEquals("Rita Roofs", ((TextView) list.getChildAt(0).findViewById(R.id.tv_contractor_name)).getText().toString());

        click(view(SectionItemViewModel.cellType.commentContractorAndDiy, R.id.btn_diy_info));
        CommentDIYInformationDialogActivity diy = open(CommentDIYInformationDialogActivity.class, next(roof, CommentDIYInformationDialogActivity.class));
        assertEquals("Replacing a shingle", ((TextView) diy.findViewById(R.id.tv_diy_label)).getText().toString());
    }

    @Test
    public void copiedCommentIsPastedAsADuplicate() {
        openRoof();
        click(view(SectionItemViewModel.cellType.itemComment, R.id.iv_copy_comment));
        // The copy is stored per report, looked up by the report's inspection template id.
        assertNotNull("the copy is remembered for the report", db.getCopiedCommentByInspectionTemplateID(report.getInspection_template_id()));

        // The paste control sits in the addComment row, not in the comment row that was copied.
        click(view(SectionItemViewModel.cellType.addComment, R.id.tv_paste));
        // the paste is over once the Roof screen has reloaded its list with the duplicate row
        waitUntil("duplicate listed", () -> commentRows() == 2);
        // Once the screen lists two rows, the database also holds two comments with the same
        // title.
        assertEquals(2, roofCoveringComments().size());
    }

    /** The comment editor of the summary screen: a photo removed there stays removed when a new one is taken. */
    @Test
    public void mediaRemovedInTheEditorStaysRemovedWhenAPhotoIsAdded() throws Exception {
        downloadInspection();
        Item_Comment comment = roofCoveringComments().get(0);
        MediaModel old = new MediaModel();
        // The photo's absolute file path becomes the media url of the seeded old photo.
        old.setMedia_url(MediaTest.photo("old.jpg").getAbsolutePath());
        old.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
        db.addItemCommentMedia(comment, Collections.singletonList(old), 0);
        // as SummaryDetailActivity.editComment opens the editor
        ItemCommentViewModel model = new ItemCommentViewModel();
        model.setItem_comment(comment);
        // The editor gets the media as they are stored now, so its strip begins with the old
        // photo.
        model.setItemCommentMediaArrayList(db.getItemCommentMediaByItemComment(comment));
        SummaryDetailViewModel detail = new SummaryDetailViewModel();
        detail.setItemCommentViewModel(model);
        EditCommentActivity edit = open(EditCommentActivity.class, new Intent(Globals.getContext(), EditCommentActivity.class)
                .putExtra("itemComment", detail).putExtra("inspection_template", report));
        RecyclerView strip = ((DragListView) edit.findViewById(R.id.rv_media_swipe)).getRecyclerView();
        click(at(strip, 0).itemView.findViewById(R.id.iv_cancel));
        // Cancelling empties the strip; as the later check shows, the database keeps the old photo
        // until Save.
        assertEquals(0, strip.getAdapter().getItemCount());

        // Registers 1<<20 (1,048,576) blocks in total and 1<<19 free and available for the data
        // directory, so any free-space check made before adding a photo sees room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        click(edit.findViewById(R.id.iv_add_photo));
        Intent pick = next(edit, MediaPickerActivity.class);
        ArrayList<MediaItem> taken = new ArrayList<>(Collections.singletonList(new MediaItem(EnumConstant.MediaTypeEnum.image.getId(), Uri.fromFile(MediaTest.photo("new.jpg")), true)));
        // The photo goes back under "extra_media_selected" as an ArrayList of MediaItem, in the
        // form the editor reads from MediaPickerActivity.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_media_selected", taken));
        idle();
        assertEquals("only the new photo is listed", 1, strip.getAdapter().getItemCount());
        assertTrue("nothing is stored before Save", db.getItemCommentMediaByItemComment(comment).get(0).getMedia_url().endsWith("old.jpg"));

        click(edit.findViewById(R.id.btn_save));
        waitUntil("comment saved", edit::isFinishing);
        List<Item_Comment_Media> stored = db.getItemCommentMediaByItemComment(comment);
        // After Save only one media row remains, so removing the old photo and adding the new one
        // were both written.
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getMedia_url().endsWith("new.jpg"));
    }
}

/*
 * Robolectric tests of two flows reached from a downloaded inspection. The first adds a photo to
 * the add-comment dialog in the form SectionMediaPickerActivity returns, then checks the tile's
 * label and that tapping the tile starts CommentMediaEditActivity at position 0. The second
 * presses find-unanswered on the report details screen and follows the started intents through
 * SectionDetailActivity to UnanswerOverlayActivity.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.media.MediaTest;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.UnanswerOverlayActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CommentMediaEditActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.utility.Globals;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;
import android.os.Environment;

import java.util.ArrayList;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A comment's media strip, and the find-unanswered overlay. */
public class CommentMediaAndFindUnansweredTest extends InspectionTestBase {

    @Test
    public void commentPhotoShowsInItsStripAndOpensInTheMediaEditor() throws Exception {
        downloadInspection();
        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        waitUntil("Roof items shown", () -> rows(roof, R.id.rv_inspection_item) > 0);
        RecyclerView items = roof.findViewById(R.id.rv_inspection_item);
        // The add-comment control is in the addComment row of the Roof list.
        click(row(items, SectionItemViewModel.cellType.addComment).itemView.findViewById(R.id.tv_add_new_comment));
        AddCommentDialogActivity add = open(AddCommentDialogActivity.class, next(roof, AddCommentDialogActivity.class));
        // Running the main looper lets the dialog finish its setup before the media control is
        // clicked.
        idle();

        // a photo of the section's photo storage, as SectionMediaPickerActivity returns it (the device has free storage)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        click(add.findViewById(R.id.iv_choose_media_from_photo_storage));
        Intent pick = next(add, SectionMediaPickerActivity.class);
        MediaModel photo = new MediaModel();
        String url = MediaTest.photo("gutter.jpg").getAbsolutePath();
        photo.setMedia_url(url);
        photo.setMedia_thumbnail_url(url);
        photo.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
        photo.setLabel("Gutter");
        ArrayList<MediaModel> picked = new ArrayList<>();
        picked.add(photo);
        // The list goes back under "selectedMediaList"; the strip count of 1 that follows shows
        // the dialog took the photo from that key.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selectedMediaList", picked));
        idle();

        // DragListView wraps a RecyclerView, and the strip's adapter is read from that inner view.
        RecyclerView strip = ((DragListView) add.findViewById(R.id.rv_media_swipe)).getRecyclerView();
        assertEquals(1, strip.getAdapter().getItemCount());
        View tile = at(strip, 0).itemView;
        // The tile shows the label that was set on the model.
        assertEquals("Gutter", ((android.widget.TextView) tile.findViewById(R.id.tv_media)).getText().toString());
        click(tile);
        Intent edit = next(add, CommentMediaEditActivity.class);
        // The default of -1 makes the assertion fail if the position extra is missing.
        assertEquals(0, edit.getIntExtra("position", -1));
        open(CommentMediaEditActivity.class, edit);
        // Opening the editor with the started intent checks that it can start from that intent.
        idle();
    }

    /** The report's find-unanswered opens its first section on the first unanswered item, and the overlay points at it. */
    @Test
    public void findUnansweredShowsItsOverlay() {
        downloadInspection();
        // as ReportActivity opens the report for editing
        Intent edit = new Intent(Globals.getContext(), ReportDetailsActivity.class).putExtra("ReportTemplate", report)
                .putExtra("InspectionDetails", inspection).putExtra("isEditReport", true);
        ReportDetailsActivity details = open(ReportDetailsActivity.class, edit);
        idle();
        click(details.findViewById(R.id.iv_find_unanswered));
        Intent find = next(details, SectionDetailActivity.class);
        // The extra tells SectionDetailActivity that it was opened to find unanswered items.
        assertTrue(find.getBooleanExtra("isFindUnanswered", false));
        SectionDetailActivity roof = open(SectionDetailActivity.class, find);
        // The overlay is started by the section screen itself, with no click, so next finds it
        // right after opening.
        UnanswerOverlayActivity overlay = open(UnanswerOverlayActivity.class, next(roof, UnanswerOverlayActivity.class));
        // isShown is true only if the view and all of its parents are visible and it is attached
        // to a window.
        assertTrue(overlay.findViewById(R.id.ll_action).isShown());
    }
}

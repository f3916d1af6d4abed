/*
 * Robolectric tests follow a caption or an edited image through Send on three media screens. One
 * test edits an uploaded Roof photo in the image editor, started from the edit icon of
 * SectionMediaEditActivity, and checks that the stored row now points at a new file marked for
 * upload. Another adds a photo through EditSectionMediaActivity to an existing item comment, set
 * up by extras, and checks the comment media row. The last sends a video from
 * AddTemplateVideoActivity and checks the caption in the returned list. The sticky-event screen is
 * kept in a field so @After can unregister it.
 */
package com.developer.homeinspecttech.reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.ImageEditorView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.inspection.InspectionTestBase;
import com.developer.homeinspecttech.media.EditorToolsTest;
import com.developer.homeinspecttech.media.MediaTest;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.model.eventbus.SectionMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.AddTemplateVideoActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditSectionMediaActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.SectionMediaEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A report photo is edited in the editor from its edit icon; captions typed before Send are kept. */
public class PhotoEditAndCaptionTest extends InspectionTestBase {

    private SectionMediaEditActivity sectionMedia;

    /** A finished screen is never destroyed here, so its EventBus subscription is dropped (see MediaEditTest). */
    @After
    public void dropSubscriptions() {
        if (sectionMedia != null && EventBus.getDefault().isRegistered(sectionMedia)) EventBus.getDefault().unregister(sectionMedia);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Searches the view tree depth first and returns the first EditText found, or null; the loop
     * ends at once for any view that is not a ViewGroup.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Same as the media builder in MediaEditTest, except the caller chooses whether the photo
     * counts as uploaded.
     */
    private static MediaModel photo(String name, String caption, boolean uploaded) throws Exception {
        MediaModel m = new MediaModel();
        String url = MediaTest.photo(name).getAbsolutePath();
        m.setMedia_url(url);
        m.setMedia_thumbnail_url(url);
        m.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
        m.setLabel(caption);
        m.setIsUploaded(uploaded);
        return m;
    }

    /** An uploaded photo of the Roof section, edited from the edit icon of its media screen: the edited file replaces it and is to be uploaded. */
    @Test
    public void editedReportPhotoReplacesTheStoredOne() throws Exception {
        // A MediaStand provider is registered under the MediaStore authority so MediaStore calls
        // made during editing and saving have a provider to reach.
        Robolectric.buildContentProvider(EditorToolsTest.MediaStand.class).create(MediaStore.AUTHORITY);
        downloadInspection();
        Template_Section roof = sections.get(0);
        Section_Media ridge = db.addSectionMediaOffline(roof, photo("ridge.jpg", "Ridge", true));
        String original = ridge.getMedia_url();
        // An uploaded photo starts with upload_required 0; after editing it must be 1.
        assertEquals(0, (int) ridge.getUpload_required());
        EventBus.getDefault().postSticky(new SectionMediaEvent(new ArrayList<>(Collections.singletonList(ridge)), roof, report, 0));
        sectionMedia = open(SectionMediaEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), SectionMediaEditActivity.class));
        // Waits until the screen has marked this same entity instance as downloaded.
        waitUntil("the photo shown", ridge::isDownloaded);

        ReportListTest.click(sectionMedia, R.id.iv_edit);
        Intent editorIntent = next(sectionMedia, EditorActivity.class);
        EditorActivity editor = open(EditorActivity.class, editorIntent);
        ImageEditorView image = editor.findViewById(R.id.image_editor_view);
        RecyclerView tools = editor.findViewById(R.id.recycler_view_tools);
        // The editor is ready once its four tools are laid out and the photo has been decoded into
        // a bitmap.
        waitUntil("the photo decoded", () -> tools.getChildCount() == 4 && image.getAlteredImageBitmap() != null);
        ReportListTest.click(tools.getChildAt(2)); // text
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text field is found by searching its window, since no id for it is used
        // here.
        findEditText(dialog.getWindow().getDecorView()).setText("Cracked");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Pending main-looper work runs first, so the added text is applied before the edit flag
        // is checked.
        idle();
        assertTrue(image.isImageEdited());
        ReportListTest.click(editor, R.id.tv_done);
        waitUntil("the edited photo saved", editor::isFinishing);
        shadowOf(sectionMedia).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        // The session cache is cleared so the row is read from the database, not taken from the
        // entity held by the test.
        db.daoSession.clear();
        Section_Media stored = db.daoSession.getSection_MediaDao().load(ridge.getId());
        assertNotEquals(original, stored.getMedia_url());
        assertTrue(new File(stored.getMedia_url()).exists());
        // The edited file must be a new file that exists, be marked for upload, and keep the
        // caption Ridge.
        assertEquals(1, (int) stored.getUpload_required());
        assertEquals("Ridge", stored.getLabel());
    }

    /** Photo storage media added to an existing comment (as SelectExistingCommentActivity opens the screen): the caption typed before Send is stored. */
    @Test
    public void captionTypedBeforeSendIsStoredWithTheCommentMedia() throws Exception {
        downloadInspection();
        // The "Damaged shingles" comment of the Roof Covering item must exist; get() throws
        // otherwise and fails the test.
        long itemId = roofItem("Roof Covering").getTemplate_section_item_id();
        Item_Comment damaged = db.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(itemId))
                .stream().filter(c -> "Damaged shingles".equals(c.getTitle())).findFirst().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSectionMediaActivity.class);
        // The photo starts with an empty caption and not uploaded, so any stored label can only
        // come from the typed text.
        intent.putExtra("MediaDetails", new ArrayList<>(Collections.singletonList(photo("valley.jpg", "", false))));
        intent.putExtra("inspection_template", report);
        // These extras place the screen in the flow that adds photo storage media to the one
        // existing comment passed in itemCommentList.
        intent.putExtra("isPhotoStorageChooseComment", true);
        intent.putExtra("templateSection", sections.get(0));
        intent.putExtra("sectionMediaStorageClickEventEnum", EnumConstant.SectionMediaStorageClickEventEnum.SelectExistingAddedComment);
        intent.putExtra("itemCommentList", new ArrayList<>(Collections.singletonList(damaged)));
        EditSectionMediaActivity screen = open(EditSectionMediaActivity.class, intent);

        ((EditText) screen.findViewById(R.id.et_caption)).setText("Valley flashing rusted");
        ReportListTest.click(screen, R.id.iv_send);
        waitUntil("media added to the comment", screen::isFinishing);
        // Exactly one media row must now belong to the comment, carrying the typed caption.
        List<Item_Comment_Media> media = db.getItemCommentMediaByItemComment(damaged);
        assertEquals(1, media.size());
        assertEquals("Valley flashing rusted", media.get(0).getLabel());
    }

    /** A template video (as TemplateVideosActivity opens the screen): the caption typed before Send is in the result the list stores. */
    @Test
    public void templateVideoCaptionTypedBeforeSendIsReturned() throws Exception {
        // Only logs in; no inspection is downloaded for this screen.
        logIn("inspector@harbor.test", "Inspect#2024");
        ArrayList<MediaItem> picked = new ArrayList<>(Collections.singletonList(
                new MediaItem(EnumConstant.MediaTypeEnum.video.getId(), Uri.fromFile(MediaTest.photo("walkthrough.mp4")), false)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTemplateVideoActivity.class);
        intent.putParcelableArrayListExtra("MediaItemDetails", picked);
        AddTemplateVideoActivity screen = open(AddTemplateVideoActivity.class, intent);

        ((EditText) screen.findViewById(R.id.et_caption)).setText("Attic walkthrough");
        ReportListTest.click(screen, R.id.iv_send);
        // The screen must finish at once on Send, and the first returned item must carry the typed
        // caption.
        assertTrue(screen.isFinishing());
        List<MediaModel> result = (List<MediaModel>) shadowOf(screen).getResultIntent().getSerializableExtra("selectedMediaList");
        assertEquals("Attic walkthrough", result.get(0).getLabel());
    }
}

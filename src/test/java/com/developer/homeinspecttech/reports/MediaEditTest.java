/*
 * Robolectric tests of four media edit screens working on the Roof section, the first of the
 * sections of a downloaded report. Photos are made from files by MediaTest.photo and either stored
 * as section media and posted in a sticky SectionMediaEvent on the default EventBus, or passed to
 * a screen as intent extras. Each test changes a caption or location and checks either the
 * "selectedMediaList" in the result intent or the rows read back fresh through stored(). Screens
 * opened through edit() are tracked so that after each test their subscriptions and all sticky
 * events can be dropped.
 */
package com.developer.homeinspecttech.reports;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.inspection.InspectionTestBase;
import com.developer.homeinspecttech.media.MediaTest;
import com.developer.homeinspecttech.model.eventbus.SectionMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditSectionMediaActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.SectionMediaEditActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The media edit screens change captions and drop media of report 801's Roof section. */
public class MediaEditTest extends InspectionTestBase {

    /**
     * EventBus.getDefault() lives for the whole JVM and a finished screen is never destroyed here,
     * so its subscription would receive the next test's sticky event and save its stale fields.
     */
    @After
    public void dropSubscriptions() {
        // Only screens opened through edit() are in the list, and only those still registered are
        // unregistered.
        for (Activity screen : screens)
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        // Clearing sticky events stops the next test's screen from receiving this test's
        // SectionMediaEvent when it registers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Filled by edit(); screens opened with plain open() are not added.
     */
    private final List<Activity> screens = new ArrayList<>();

    private <T extends Activity> T edit(Class<T> screen, Intent intent) {
        T opened = open(screen, intent);
        screens.add(opened);
        return opened;
    }

    /** A photo taken for the Roof section, as the photo storage screen stores it (not yet uploaded). */
    private static MediaModel photo(String name, String caption) throws Exception {
        // Both the full and thumbnail URLs point to the same file made by MediaTest.photo; the
        // upload flag is false, as for a photo only stored on the device.
        MediaModel m = new MediaModel();
        String url = MediaTest.photo(name).getAbsolutePath();
        m.setMedia_url(url);
        m.setMedia_thumbnail_url(url);
        m.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
        m.setLabel(caption);
        m.setIsUploaded(false);
        return m;
    }

    /**
     * Clearing the session cache makes load read the database row instead of handing back the
     * cached entity, so edits that were never written would show as missing.
     */
    private Section_Media stored(Long id) {
        db.daoSession.clear();
        return db.daoSession.getSection_MediaDao().load(id);
    }

    /** SectionMediaEditActivity, opened as SectionMediaStorageTabFragment does (sticky SectionMediaEvent). */
    @Test
    public void sectionMediaCaptionIsSavedToItsRowOnDone() throws Exception {
        downloadInspection();
        Template_Section roof = sections.get(0);
        Section_Media ridge = db.addSectionMediaOffline(roof, photo("ridge.jpg", "Ridge"));
        Section_Media valley = db.addSectionMediaOffline(roof, photo("valley.jpg", "Valley"));
        List<Section_Media> list = new ArrayList<>();
        list.add(ridge);
        list.add(valley);
        // The final 1 is, as the assertion below shows, the position shown first: the second
        // photo, Valley.
        EventBus.getDefault().postSticky(new SectionMediaEvent(list, roof, report, 1));
        SectionMediaEditActivity screen = edit(SectionMediaEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SectionMediaEditActivity.class));
        EditText caption = screen.findViewById(R.id.et_caption);
        assertEquals("Valley", caption.getText().toString());

        // The leading and trailing spaces must be trimmed from the stored label.
        caption.setText("  Valley flashing rusted ");
        ReportListTest.click(screen, R.id.iv_done);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Valley flashing rusted", stored(valley.getId()).getLabel());
        // Only the edited row is marked modified; Ridge keeps its caption.
        assertEquals(1, (int) stored(valley.getId()).getIs_modified());
        assertEquals("Ridge", stored(ridge.getId()).getLabel());
    }

    /** EditSectionMediaActivity, opened as SectionMediaStorageTabFragment.openImageEditor does. */
    @Test
    public void editSectionMediaDeletesOneAndReturnsTheOtherWithItsCaption() throws Exception {
        downloadInspection();
        ArrayList<MediaModel> picked = new ArrayList<>();
        picked.add(photo("one.jpg", "First"));
        picked.add(photo("two.jpg", "Second"));
        // The second photo's URL is kept now so the surviving item can be identified after the
        // delete.
        String secondUrl = picked.get(1).getMedia_url();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSectionMediaActivity.class);
        intent.putExtra("MediaDetails", picked);
        intent.putExtra("inspection_template", report);
        intent.putExtra("templateSection", sections.get(0));
        EditSectionMediaActivity screen = open(EditSectionMediaActivity.class, intent);
        EditText caption = screen.findViewById(R.id.et_caption);
        assertEquals("First", caption.getText().toString());

        // Deleting the shown photo moves the screen to the next one, whose caption then fills the
        // field.
        ReportListTest.click(screen, R.id.iv_delete);
        assertEquals("Second", caption.getText().toString());
        caption.setText("Second, cracked");
        ReportListTest.click(screen, R.id.iv_send);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result must hold only the photo that was not deleted, carrying its new caption.
        List<MediaModel> result = (List<MediaModel>) shadowOf(screen).getResultIntent().getSerializableExtra("selectedMediaList");
        assertEquals(1, result.size());
        assertEquals(secondUrl, result.get(0).getMedia_url());
        assertEquals("Second, cracked", result.get(0).getLabel());
    }

    /** The location list (CaptionDialogActivity) of a section with helper texts fills the media's location row. */
    @Test
    public void locationChosenInCaptionDialogIsSavedToTheRow() throws Exception {
        downloadInspection();
        Template_Section roof = sections.get(0);
        // The two comma-separated helper texts become the two rows of the location list; the
        // selected row's text arrives without its leading space.
        roof.setHelper_text_collection1("North slope, South slope");
        Section_Media ridge = db.addSectionMediaOffline(roof, photo("ridge.jpg", "Ridge"));
        List<Section_Media> list = new ArrayList<>();
        list.add(ridge);
        // Position 0 selects the only photo in the list.
        EventBus.getDefault().postSticky(new SectionMediaEvent(list, roof, report, 0));
        SectionMediaEditActivity screen = edit(SectionMediaEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SectionMediaEditActivity.class));
        ReportListTest.click(screen, R.id.iv_location_list);
        Intent listIntent = ReportListTest.nextStarted(screen, CaptionDialogActivity.class);
        // The extra asks the list dialog for locations rather than captions.
        assertTrue(listIntent.getBooleanExtra("IsDisplayLocation", false));
        CaptionDialogActivity dialog = open(CaptionDialogActivity.class, listIntent);
        RecyclerView labels = dialog.findViewById(R.id.rv_media_label1);
        waitUntil("helper texts listed", () -> labels.getAdapter() != null && labels.getAdapter().getItemCount() == 2);
        labels.scrollToPosition(1); // each generated row is as tall as the list
        // Without a layout pass after the scroll, findViewHolderForAdapterPosition(1) finds no
        // holder for the second row.
        layOut(labels, 480, 800);
        ReportListTest.click(labels.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("South slope", ((EditText) dialog.findViewById(R.id.et_location_or_caption)).getText().toString());
        ReportListTest.click(dialog, R.id.btn_ok);
        assertTrue(dialog.isFinishing());
        // The dialog's result is delivered back to the edit screen with the intent it was started
        // by, as the system would deliver it.
        shadowOf(screen).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        assertEquals("South slope", ((EditText) screen.findViewById(R.id.et_location)).getText().toString());
        // Receiving the result writes the location to the row directly, while the label stays as
        // it was.
        assertEquals("South slope", stored(ridge.getId()).getLocation());
        assertEquals("Ridge", stored(ridge.getId()).getLabel());
    }

    /** EditCommentMediaActivity for a section whose title names its media's location: swiping on keeps that location. */
    @Test
    public void commentMediaKeepsSectionLocationAfterSwipe() throws Exception {
        downloadInspection();
        Template_Section roof = sections.get(0);
        // A flag of 1 asks for the section title to be used as each media item's location.
        roof.setIs_add_section_name_as_media_location(1);
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem(EnumConstant.MediaTypeEnum.image.getId(), Uri.fromFile(MediaTest.photo("eave.jpg")), true));
        picked.add(new MediaItem(EnumConstant.MediaTypeEnum.image.getId(), Uri.fromFile(MediaTest.photo("gutter.jpg")), true));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCommentMediaActivity.class);
        intent.putParcelableArrayListExtra("mData", picked);
        intent.putExtra("inspection_template", report);
        intent.putExtra("templateSection", roof);
        EditCommentMediaActivity screen = edit(EditCommentMediaActivity.class, intent);
        ((ViewPager) screen.findViewById(R.id.vp_media_preview)).setCurrentItem(1);
        // Sending after moving to the second page must still give the first returned item the
        // section's location.
        ReportListTest.click(screen, R.id.iv_send);
        // Finishing is polled because Send completes only after work the test does not run
        // directly.
        waitUntil("media returned", screen::isFinishing);
        List<MediaModel> result = (List<MediaModel>) shadowOf(screen).getResultIntent().getSerializableExtra("selectedMediaList");
        assertEquals(roof.getTitle(), result.get(0).getLocation());
    }
}

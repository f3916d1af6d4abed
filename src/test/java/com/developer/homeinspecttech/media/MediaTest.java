/*
 * Drives the media screens under Robolectric, checking the result code and extras each one
 * finishes with. Each test opens an activity with the intent the app would send. Where another
 * screen would answer, the test feeds that answer back through the shadow's receiveResult. photo
 * writes a small JPEG into the app cache that the picker, editor and crop tests treat as a
 * captured image. editor builds on it to open EditorActivity and blocks until the presenter has
 * decoded that photo, so editor tests start from a loaded image. Private fields of CameraXActivity
 * and EditorActivityPresenter are reached by reflection, so renaming them breaks these tests only
 * at run time.
 */
package com.developer.homeinspecttech.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.OrientationEventListener;
import android.view.Surface;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.PreviewActivity;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs.PriorityColorDialogActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.cameraX.CameraXActivity;
import com.developer.homeinspecttech.externallibraries.videocompressor.VideoCompress;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.videoplayer.VideoPlayerActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.developer.homeinspecttech.reports.ReportListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Media picker, image editor, priority colours, video player and 360 viewer. */
public class MediaTest extends AppTestBase {


    /**
     * Writes a 64 by 48 single-colour bitmap as a JPEG at quality 90 into the application's cache
     * directory under the given name, replacing any file of that name, and returns it; it is
     * public static so other tests can reuse it.
     */
    public static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        // Try-with-resources closes the stream before the file is returned, so whoever reads it
        // sees the whole JPEG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * With capturePhoto options the picker starts the in-app camera at once, so no picker view is
     * touched before the camera's answer arrives.
     */
    @Test
    public void pickerCapturesPhotoWithTheAppCameraAndReturnsMediaItems() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class)
                .putExtra("extra_media_options", new MediaOptions.Builder().capturePhoto().build());
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick);
        // getNextStartedActivity takes the intent off the shadow's queue; the same intent is
        // handed back to receiveResult so the picker matches the answer to its request.
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(CameraXActivity.class.getName(), camera.getComponent().getClassName());

        File shot = photo("shot.jpg");
        // The camera answers with an ArrayList of absolute paths under "media_list"; one path here
        // must become exactly one image MediaItem flagged as captured.
        Intent taken = new Intent().putExtra("media_list", new ArrayList<>(Arrays.asList(shot.getAbsolutePath())));
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, taken);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // getMediaItemSelected reads the item list back out of the intent the picker finished
        // with.
        List<MediaItem> items = MediaPickerActivity.getMediaItemSelected(shadowOf(picker).getResultIntent());
        assertEquals(1, items.size());
        assertEquals(EnumConstant.MediaTypeEnum.image.getId(), items.get(0).getType());
        assertTrue(items.get(0).isCaptured());
    }

    /**
     * The listener is taken from a private field and called directly, so no sensor is involved;
     * the test only controls the sequence of degree readings.
     */
    @Test
    public void cameraTurnedFromOneLandscapeToTheOtherTakesTheNewCaptureRotation() throws Exception {
        CameraXActivity camera = open(CameraXActivity.class, new Intent(RuntimeEnvironment.getApplication(), CameraXActivity.class).putExtra("capture_limit", 1));
        java.lang.reflect.Field listener = CameraXActivity.class.getDeclaredField("customOrientationEventListener");
        listener.setAccessible(true);
        OrientationEventListener turns = (OrientationEventListener) listener.get(camera);
        // the device is held in one landscape pose, then turned straight to the other
        turns.onOrientationChanged(90);
        // The reading jumps from 90 to 270 with nothing in between; after it the test expects
        // surfaceRotation to hold Surface.ROTATION_90.
        turns.onOrientationChanged(270);
        // idle runs tasks posted to the main looper, so a rotation update the listener posts has
        // landed before the field is read.
        idle();
        java.lang.reflect.Field rotation = CameraXActivity.class.getDeclaredField("surfaceRotation");
        rotation.setAccessible(true);
        assertEquals(Surface.ROTATION_90, rotation.getInt(camera));
    }

    @Test
    public void pickerCameraCancelledReturnsNothing() {
        logIn("inspector@harbor.test", "Inspect#2024");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class)
                .putExtra("extra_media_options", new MediaOptions.Builder().capturePhoto().build());
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick);
        // A cancelled capture arrives with null data; the picker must still finish, and with
        // RESULT_CANCELED rather than an empty success.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void pickerKeepsTheSystemCameraPhotoWhenRebuiltWhileTheCameraIsOpen() {
        logIn("inspector@harbor.test", "Inspect#2024");
        // With this preference set the picker asks the system camera through ACTION_IMAGE_CAPTURE
        // instead of CameraXActivity, as the next assertion checks.
        com.developer.homeinspecttech.sharedpreference.SharedPreference.getInstance().setBooleanInPref("AllowUseOfSystemDefaultCamera", true);
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class)
                .putExtra("extra_media_options", new MediaOptions.Builder().capturePhoto().build());
        org.robolectric.android.controller.ActivityController<MediaPickerActivity> controller =
                org.robolectric.Robolectric.buildActivity(MediaPickerActivity.class, pick).setup();
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the picker is rebuilt while the system camera is open, then the camera returns its photo
        MediaPickerActivity picker = controller.recreate().get();
        // The system camera's answer carries null data, yet exactly one item is expected, so the
        // photo's location must come from what survived the rebuild.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(1, MediaPickerActivity.getMediaItemSelected(shadowOf(picker).getResultIntent()).size());
    }

    /** The editor opened on a picked photo, as AddApplianceDialogActivity passes it. */
    static EditorActivity editor(String name) throws Exception {
        // Logs in first because the editor and DataTypeUtil are opened with the logged-in session
        // in place.
        logIn("inspector@harbor.test", "Inspect#2024");
        File shot = photo(name);
        // A single captured image item is built from the cached file's Uri, then converted to the
        // MediaModel list and picker option the editor reads from its extras.
        ArrayList<MediaItem> picked = new ArrayList<>(Arrays.asList(new MediaItem(EnumConstant.MediaTypeEnum.image.getId(), android.net.Uri.fromFile(shot), true)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra("selectedMediaList", DataTypeUtil.getInstance().prepareMediaModelList(RuntimeEnvironment.getApplication(), picked));
        intent.putExtra("isCompressImageAllowed", true);
        intent.putExtra("isStoreRawMedia", false);
        intent.putExtra("MediaPickerOption", DataTypeUtil.getInstance().getMediaPickerOption(picked.get(0)));
        EditorActivity editor = open(EditorActivity.class, intent);
        java.lang.reflect.Field presenter = EditorActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        // Polls until the presenter's mUri is set, which marks the photo as decoded; clicking Done
        // or cropping earlier could find no image.
        waitUntil("photo decoded", () -> {
            try {
                return ((com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.activity.EditorActivityPresenter) presenter.get(editor)).mUri != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw the checked IllegalAccessException, so it is rethrown as
                // an AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
        return editor;
    }

    @Test
    public void editorDoneReturnsThePickedPhoto() throws Exception {
        EditorActivity editor = editor("edit.jpg");
        // idle lets work queued while the editor started finish before Done is pressed.
        idle();
        click(editor.findViewById(R.id.tv_done));
        // Saving runs off the main thread, so the test polls for finishing instead of asserting
        // right after the click.
        waitUntil("editor saved", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<MediaModel> result = (List<MediaModel>) shadowOf(editor).getResultIntent().getSerializableExtra("selectedMediaList");
        assertEquals(1, result.size());
        assertTrue(new File(result.get(0).getMedia_url().replace("file://", "")).exists());
    }

    @Test
    public void priorityColourChosenIsReturned() {
        logIn("inspector@harbor.test", "Inspect#2024");
        // Two colours are offered with the first preselected, so choosing the second proves the
        // result is the clicked row and not the preselection.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriorityColorDialogActivity.class)
                .putExtra("PriorityColorList", new ArrayList<>(Arrays.asList("#FF0000", "#00AA00")))
                .putExtra("SelectedColor", "#FF0000");
        PriorityColorDialogActivity dialog = open(PriorityColorDialogActivity.class, intent);
        RecyclerView rv = dialog.findViewById(R.id.rv_summary);
        // Waits until both rows are bound, since getChildAt(1) is null before the list lays out.
        waitUntil("colours listed", () -> rv.getChildCount() == 2);
        click(rv.getChildAt(1).findViewById(R.id.ll_action));
        assertTrue(dialog.isFinishing());
        assertEquals("#00AA00", shadowOf(dialog).getResultIntent().getStringExtra("SelectedColor"));
    }

    @Test
    public void videoPlayerLoadsUrlAndClosesWithoutOne() {
        logIn("inspector@harbor.test", "Inspect#2024");
        // Opened with no mediaURL extra, the player must close itself at once and show the
        // corrupted-media toast.
        VideoPlayerActivity none = open(VideoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class));
        assertTrue(none.isFinishing());
        assertEquals(none.getString(R.string.text_corrupted_media_msg), ShadowToast.getTextOfLatestToast());

        // With a URL the activity only has to stay open; playback itself is not awaited or
        // checked.
        VideoPlayerActivity player = open(VideoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("mediaURL", "http://127.0.0.1:8089/s3/media/videos/walkthrough.mp4"));
        assertFalse(player.isFinishing());
    }

    /** VideoCompress makes the upload copy of a recorded video; a missing source fails. */
    @Test
    public void videoCompressCopiesTheVideoAndFailsWithoutSource() throws Exception {
        // The source is 300 KiB of raw bytes, 307200 in all, not a real video.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] data = new byte[300 * 1024];
        // The byte cast wraps, so values run 0 to 127, then -128 to -1, and repeat every 256
        // bytes, giving a pattern whose copy can be compared exactly.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        java.nio.file.Files.write(video.toPath(), data);
        File dest = new File(RuntimeEnvironment.getApplication().getCacheDir(), "compressed/clip.mp4");
        List<String> events = new ArrayList<>();
        // Every callback appends to events in arrival order, so the test can check that start came
        // first and that progress reached 100.
        VideoCompress.CompressListener listener = new VideoCompress.CompressListener() {
            public void onStart() { events.add("start"); }
            public void onSuccess() { events.add("success"); }
            public void onFail() { events.add("fail"); }
            public void onProgress(float percent) { events.add("progress " + (int) percent); }
        };
        // compressVideoLow returns before the work is done, so the outcome is awaited through the
        // listener's events.
        VideoCompress.compressVideoLow(video.getAbsolutePath(), dest.getAbsolutePath(), listener);
        waitUntil("compressed", () -> events.contains("success"));
        assertEquals("start", events.get(0));
        assertTrue(events.contains("progress 100"));
        // The output must equal the input byte for byte, so for this input the call produces a
        // straight copy.
        assertTrue(java.util.Arrays.equals(data, java.nio.file.Files.readAllBytes(dest.toPath())));

        // The same listener is reused, so the list is cleared to judge the second run on its own
        // events.
        events.clear();
        // The source does not exist and the destination gets a "2" suffix, leaving the first
        // output in place; this run must report fail and never success.
        VideoCompress.compressVideoLow(new File(video.getParent(), "missing.mp4").getAbsolutePath(), dest.getAbsolutePath() + "2", listener);
        waitUntil("failed", () -> events.contains("fail"));
        assertFalse(events.contains("success"));
    }

    /** The editor's crop screen (PreviewActivity, as EditorActivity.setupActivity starts it) turns and crops the saved image. */
    @Test
    public void previewCropsTheImageAndReturnsTheNewOne() throws Exception {
        EditorActivity editor = editor("crop.jpg");
        // the crop tool's "apply" saves the edits and opens the crop screen (onAppliedImageSaved)
        editor.setupActivity();
        Intent intent = com.developer.homeinspecttech.reports.ReportListTest.nextStarted(editor, PreviewActivity.class);
        PreviewActivity preview = open(PreviewActivity.class, intent);
        idle();
        click(preview.findViewById(R.id.button_rotate_right));
        // Rotating right before applying means the saved image is a changed one, not the untouched
        // original.
        shadowOf(preview).clickMenuItem(R.id.action_apply);
        waitUntil("crop applied", preview::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The crop screen returns its file as a Uri string under "image_path"; the file at its
        // path must exist and be non-empty.
        android.net.Uri result = android.net.Uri.parse(shadowOf(preview).getResultIntent().getStringExtra("image_path"));
        File cropped = new File(result.getPath());
        assertTrue(cropped.exists());
        assertTrue(cropped.length() > 0);
        // The crop result is passed back to the editor, which must take it and stay open rather
        // than finishing.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertFalse(editor.isFinishing());
    }
}

package com.developer.homeinspecttech.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs.PriorityColorDialogActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.cameraX.CameraXActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parts D and G: media picker, image editor, priority colours, video player and 360 viewer. */
public class MediaTest extends AppTestBase {

    @org.junit.Before
    public void fresh() throws Exception {
        com.developer.homeinspecttech.reports.ReportListTest.freshConnections();
    }

    static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void pickerCapturesPhotoWithTheAppCameraAndReturnsMediaItems() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class)
                .putExtra("extra_media_options", new MediaOptions.Builder().capturePhoto().build());
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick);
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(CameraXActivity.class.getName(), camera.getComponent().getClassName());

        File shot = photo("shot.jpg");
        Intent taken = new Intent().putExtra("media_list", new ArrayList<>(Arrays.asList(shot.getAbsolutePath())));
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, taken);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<MediaItem> items = MediaPickerActivity.getMediaItemSelected(shadowOf(picker).getResultIntent());
        assertEquals(1, items.size());
        assertEquals(EnumConstant.MediaTypeEnum.image.getId(), items.get(0).getType());
        assertTrue(items.get(0).isCaptured());
    }

    @Test
    public void pickerCameraCancelledReturnsNothing() {
        logIn("inspector@harbor.test", "Inspect#2024");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class)
                .putExtra("extra_media_options", new MediaOptions.Builder().capturePhoto().build());
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void editorDoneReturnsThePickedPhoto() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        File shot = photo("edit.jpg");
        // as AddApplianceDialogActivity passes a picked photo to the editor
        ArrayList<MediaItem> picked = new ArrayList<>(Arrays.asList(new MediaItem(EnumConstant.MediaTypeEnum.image.getId(), android.net.Uri.fromFile(shot), true)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        intent.putExtra("selectedMediaList", DataTypeUtil.getInstance().prepareMediaModelList(RuntimeEnvironment.getApplication(), picked));
        intent.putExtra("isCompressImageAllowed", true);
        intent.putExtra("isStoreRawMedia", false);
        intent.putExtra("MediaPickerOption", DataTypeUtil.getInstance().getMediaPickerOption(picked.get(0)));
        EditorActivity editor = open(EditorActivity.class, intent);
        idle();
        editor.findViewById(R.id.tv_done).performClick();
        waitUntil("editor saved", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<MediaModel> result = (List<MediaModel>) shadowOf(editor).getResultIntent().getSerializableExtra("selectedMediaList");
        assertEquals(1, result.size());
        assertTrue(new File(result.get(0).getMedia_url().replace("file://", "")).exists());
    }

    @Test
    public void priorityColourChosenIsReturned() {
        logIn("inspector@harbor.test", "Inspect#2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriorityColorDialogActivity.class)
                .putExtra("PriorityColorList", new ArrayList<>(Arrays.asList("#FF0000", "#00AA00")))
                .putExtra("SelectedColor", "#FF0000");
        PriorityColorDialogActivity dialog = open(PriorityColorDialogActivity.class, intent);
        RecyclerView rv = dialog.findViewById(R.id.rv_summary);
        waitUntil("colours listed", () -> rv.getChildCount() == 2);
        rv.getChildAt(1).findViewById(R.id.ll_action).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals("#00AA00", shadowOf(dialog).getResultIntent().getStringExtra("SelectedColor"));
    }

    @Test
    public void videoPlayerLoadsUrlAndClosesWithoutOne() {
        logIn("inspector@harbor.test", "Inspect#2024");
        VideoPlayerActivity none = open(VideoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class));
        assertTrue(none.isFinishing());
        assertEquals(none.getString(R.string.text_corrupted_media_msg), ShadowToast.getTextOfLatestToast());

        VideoPlayerActivity player = open(VideoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("mediaURL", "http://127.0.0.1:8089/s3/media/videos/walkthrough.mp4"));
        assertFalse(player.isFinishing());
    }
}

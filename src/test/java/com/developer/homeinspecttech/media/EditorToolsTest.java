/*
 * Checks the image editor's drawing, arrow sticker and text tools, undo and redo, and that Done
 * saves a changed copy of the image. MediaStand stands in for MediaStore and is registered before
 * each test, so the editor's insert, query and openFile calls land in files in the cache folder.
 * Touches are given in image coordinates and mapped through the editor's private display matrix.
 * The number of pending edits is read from its private history list. Editors are built by
 * MediaTest.editor from a named file in the cache folder.
 */
package com.developer.homeinspecttech.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.ImageEditorView;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.enums.EditorTool;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.developer.homeinspecttech.reports.ReportListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor's own tools (draw, arrow sticker, text) and saving the edited image. */
public class EditorToolsTest extends AppTestBase {

    /** Stands in for the system media store, where the editor saves edited images (Android 11+). */
    public static class MediaStand extends ContentProvider {
        /**
         * A row's id is its position in this list plus one, as insert returns it and file() reads
         * it.
         */
        private final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * Creates no file, only notes the path under the cache folder's Pictures directory using
         * the display name; the file appears when the editor writes through openFile.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            File dir = new File(getContext().getCacheDir(), "Pictures");
            dir.mkdirs();
            files.add(new File(dir, values.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME)));
            // The first insert returns id 1, so file() gets index 0.
            return ContentUris.withAppendedId(uri, files.size());
        }

        /**
         * Parses the id from the URI and takes 1 off, which turns it back into a list index.
         */
        private File file(Uri uri) { return files.get((int) ContentUris.parseId(uri) - 1); }

        /**
         * Answers every query with one row holding the file's absolute path in the DATA column,
         * whatever the projection or selection.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the real file in the requested mode, so the editor's writes reach disk.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void reset() throws ReflectiveOperationException {
        // Registers a new MediaStand under the media store authority before each test, so files
        // from an earlier test are not seen.
        Robolectric.buildContentProvider(MediaStand.class).create(MediaStore.AUTHORITY);
    }

    /**
     * Maps the point from image coordinates to view coordinates with the view's own display
     * matrix, so that touches land on the intended part of the image at any scale.
     */
    private static void touch(ImageEditorView view, int action, float[] imagePoint) throws ReflectiveOperationException {
        java.lang.reflect.Field field = ImageEditorView.class.getDeclaredField("mDisplayMatrix");
        field.setAccessible(true);
        // Cloned, since mapPoints overwrites the array it is given.
        float[] p = imagePoint.clone();
        ((Matrix) field.get(view)).mapPoints(p);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, p[0], p[1], 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch.
        event.recycle();
    }

    /** The edits not yet applied: lines, stickers and texts. */
    private static int edits(ImageEditorView view) throws ReflectiveOperationException {
        java.lang.reflect.Field field = ImageEditorView.class.getDeclaredField("mHistory");
        field.setAccessible(true);
        return ((List<?>) field.get(view)).size();
    }

    /**
     * Searches depth first and returns the first EditText found, or null if there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void drawsAddsStickerAndTextAndSavesTheEditedImage() throws Exception {
        // Keeps the original bytes to compare with the saved image at the end.
        EditorActivity editor = MediaTest.editor("tools.jpg");
        File original = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tools.jpg");
        byte[] originalBytes = Files.readAllBytes(original.toPath());
        ImageEditorView image = editor.findViewById(R.id.image_editor_view);
        RecyclerView tools = editor.findViewById(R.id.recycler_view_tools);
        // The tool list holds 4 tools; child 0 is the sticker, 1 drawing and 2 text.
        waitUntil("tools listed", () -> tools.getChildCount() == 4);
        assertFalse(image.isImageEdited());

        // draw a line
        click(tools.getChildAt(1));
        assertEquals(EditorTool.DRAWING, image.getCurrentTool());
        // Down, two moves and up make one line, so the history holds one edit.
        touch(image, MotionEvent.ACTION_DOWN, new float[]{5, 5});
        touch(image, MotionEvent.ACTION_MOVE, new float[]{20, 10});
        touch(image, MotionEvent.ACTION_MOVE, new float[]{40, 20});
        touch(image, MotionEvent.ACTION_UP, new float[]{40, 20});
        assertTrue(image.isImageEdited());
        assertEquals(1, edits(image));

        // the arrow sticker: a tap places it
        click(tools.getChildAt(0));
        assertEquals(EditorTool.STICKER, image.getCurrentTool());
        // A tap with no move places the arrow sticker as the second edit.
        touch(image, MotionEvent.ACTION_DOWN, new float[]{55, 40});
        touch(image, MotionEvent.ACTION_UP, new float[]{55, 40});
        assertEquals(2, edits(image));

        // text: asked for in a dialog, placed in the middle
        click(tools.getChildAt(2));
        assertEquals(EditorTool.TEXT, image.getCurrentTool());
        // The text tool asks for its text in the dialog shown last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("Crack");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idles after the positive button so that the text is placed, making a third edit.
        idle();
        assertEquals(3, edits(image));

        // undo takes the text off, redo puts it back
        image.undo();
        // Undo takes the last edit out of the history and redo puts it back.
        assertEquals(2, edits(image));
        image.redo();
        assertEquals(3, edits(image));

        // Done saves the edited image through MediaStand and finishes with the result.
        click(editor.findViewById(R.id.tv_done));
        waitUntil("editor saved", editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The result holds one media model, marked as edited.
        List<MediaModel> result = (List<MediaModel>) shadowOf(editor).getResultIntent().getSerializableExtra("selectedMediaList");
        assertEquals(1, result.size());
        assertTrue(result.get(0).isEdited());
        // The URL has its file scheme removed to get a file path.
        File saved = new File(result.get(0).getMedia_url().replace("file://", ""));
        // Saved to a new file, not over the original.
        assertNotEquals(original.getAbsolutePath(), saved.getAbsolutePath());
        assertTrue(saved.exists());
        // The saved bytes differ from the original's, so the edits were written into the image.
        assertFalse(Arrays.equals(originalBytes, Files.readAllBytes(saved.toPath())));
    }

    /** A tap without a move with the drawing tool keeps no line, so the image is not edited. */
    @Test
    public void tapWithTheDrawingToolDrawsNothing() throws Exception {
        EditorActivity editor = MediaTest.editor("tap.jpg");
        ImageEditorView image = editor.findViewById(R.id.image_editor_view);
        RecyclerView tools = editor.findViewById(R.id.recycler_view_tools);
        waitUntil("tools listed", () -> tools.getChildCount() == 4);
        click(tools.getChildAt(1));
        // A down and up at the same point, with no move in between, add no line to the history.
        touch(image, MotionEvent.ACTION_DOWN, new float[]{10, 10});
        touch(image, MotionEvent.ACTION_UP, new float[]{10, 10});
        assertEquals(0, edits(image));
        assertFalse(image.isImageEdited());
    }
}

/*
 * Runs one pick request and ends by returning its result. onCreate reads the MediaOptions from the
 * Intent and takes one of two paths. Capture starts a camera screen at once and handles its answer
 * in onActivityResult. Choosing fills a three-column grid from the MediaStore on a background
 * thread and waits for taps. Both paths collect MediaItems in mSelectedList, and returnSelection
 * turns that list into the result and finishes. mCaptureUri is kept in the saved state so a
 * system-camera photo can still be found if the activity is rebuilt while that camera is open.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.activities;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.cameraX.CameraXActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.custom_camera.CustomCameraActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.imageloader.MediaImageLoader;
import com.developer.homeinspecttech.externallibraries.mediapicker.imageloader.MediaImageLoaderImpl;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Picks photos or videos as its MediaOptions ask. Choosing lists the device's media (newest first)
 * in a grid; capturing opens the app's camera (CameraX, or the Camera1 screen on a camera with
 * only legacy support) or, when the user prefers it, the system camera. The chosen media come
 * back with RESULT_OK, read with getMediaItemSelected; nothing chosen gives RESULT_CANCELED.
 */
public class MediaPickerActivity extends AppCompatActivity {

    /**
     * Extra keys for the request options and the returned list; callers go through open and
     * getMediaItemSelected rather than using the keys.
     */
    private static final String EXTRA_MEDIA_OPTIONS = "extra_media_options";
    private static final String EXTRA_MEDIA_SELECTED = "extra_media_selected";
    /**
     * Distinct request codes let onActivityResult tell the app camera, the system photo camera and
     * the system video camera apart.
     */
    private static final int REQUEST_CAMERA = 2101;
    private static final int REQUEST_SYSTEM_PHOTO = 2102;
    private static final int REQUEST_SYSTEM_VIDEO = 2103;
    private static final String KEY_CAPTURE_URI = "key_capture_uri";

    private MediaOptions mOptions;
    /**
     * Every medium listed in the grid, in cursor order; filled once by loadMedia.
     */
    private final List<MediaItem> mMediaList = new ArrayList<>();
    /**
     * The chosen media in the order chosen; an ArrayList because it goes into the result through
     * putParcelableArrayListExtra.
     */
    private final ArrayList<MediaItem> mSelectedList = new ArrayList<>();
    private MediaAdapter mAdapter;
    private TextView tvDone;
    private TextView tvNoMedia;
    /**
     * The MediaStore row the system camera writes the photo into.
     */
    private Uri mCaptureUri;
    /**
     * One thread per activity, shut down in onDestroy; query results come back through the
     * main-thread handler.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        activity.startActivityForResult(getIntent(activity, options), requestCode);
    }

    public static void open(Fragment fragment, int requestCode, MediaOptions options) {
        // requireContext throws if the fragment is not attached.
        fragment.startActivityForResult(getIntent(fragment.requireContext(), options), requestCode);
    }

    private static Intent getIntent(Context context, MediaOptions options) {
        final Intent intent = new Intent(context, MediaPickerActivity.class);
        intent.putExtra(EXTRA_MEDIA_OPTIONS, options);
        return intent;
    }

    /**
     * The media a RESULT_OK of the picker carries; null for no intent.
     */
    public static ArrayList<MediaItem> getMediaItemSelected(Intent intent) {
        if (intent == null) {
            return null;
        }
        // An intent that carries no list, as after a cancelled pick, also gives null.
        return intent.getParcelableArrayListExtra(EXTRA_MEDIA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that a pending system-camera result still knows its MediaStore row.
        if (savedInstanceState != null) {
            mCaptureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        }
        setContentView(R.layout.activity_media_picker);
        mOptions = (MediaOptions) getIntent().getSerializableExtra(EXTRA_MEDIA_OPTIONS);
        // Without options, the picker falls back to choosing a single photo.
        if (mOptions == null) {
            mOptions = new MediaOptions.Builder().selectPhoto().build();
        }
        final TextView tvHeaderTitle = findViewById(R.id.tv_header_title);
        tvDone = findViewById(R.id.tv_done);
        tvNoMedia = findViewById(R.id.tv_no_media);
        findViewById(R.id.iv_cancel).setOnClickListener(v -> finish());
        tvDone.setOnClickListener(v -> returnSelection());
        // Done stays hidden until onMediaClick marks at least one medium.
        tvDone.setVisibility(View.GONE);

        if (mOptions.isCapture()) {
            // The camera is opened once; a screen rebuilt while it is open waits for its result.
            if (savedInstanceState == null) {
                if (mOptions.isVideo()) {
                    startVideoCapture();
                } else {
                    startPhotoCapture();
                }
            }
            // Capture mode returns before the grid is built, so mAdapter stays null and only
            // onActivityResult ends the screen.
            return;
        }

        if (mOptions.getHeaderTitle() != null) {
            tvHeaderTitle.setText(mOptions.getHeaderTitle());
        } else {
            tvHeaderTitle.setText(mOptions.isVideo() ? R.string.text_select_video : R.string.text_select_photo);
        }
        final RecyclerView rvMedia = findViewById(R.id.rv_media);
        rvMedia.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new MediaAdapter(new MediaImageLoaderImpl(this));
        rvMedia.setAdapter(mAdapter);
        // Called after the adapter is set, since the posted result notifies mAdapter.
        loadMedia();
    }

    /**
     * Lists the device's images or videos, newest first. Videos longer than the limit are left
     * out, and so are 360° images when the options say so; an image counts as 360° when the 360
     * preferences are on and it is twice as wide as high, as the thumbnails show it.
     */
    private void loadMedia() {
        // The options and the 360 preferences are read here on the main thread and captured by the
        // background query.
        final boolean isVideo = mOptions.isVideo();
        final boolean identify360 = SharedPreference.getInstance().getBooleanInPref("Enable360ImageFeature")
                && SharedPreference.getInstance().getBooleanInPref("Enable360ImageIdentification");
        final Uri collection = isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Column order matters. Index 0 is the id; index 1 is the duration in ms for videos or the
        // width for images; index 2 is the height.
        final String[] projection = isVideo
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        executor.execute(() -> {
            final List<MediaItem> items = new ArrayList<>();
            try (Cursor cursor = getContentResolver().query(collection, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    // Appending the row id to the collection gives the content Uri that each
                    // MediaItem keeps.
                    final Uri uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                    if (isVideo) {
                        // Both values are in milliseconds. For example, a limit of 60000 drops a
                        // 90000 ms video but keeps a 60000 ms one.
                        if (mOptions.getMaxVideoDuration() > 0 && cursor.getLong(1) > mOptions.getMaxVideoDuration()) {
                            continue;
                        }
                        items.add(new MediaItem(EnumConstant.MediaTypeEnum.video.getId(), uri, false));
                    } else {
                        final int width = cursor.getInt(1);
                        // For example, 4096 x 2048 counts as 360° and 4000 x 3000 does not; the
                        // width > 0 check stops rows of size 0 x 0 from matching.
                        final boolean is360 = identify360 && width > 0 && width == 2 * cursor.getInt(2);
                        if (is360 && mOptions.isDisable360ImageSelection()) {
                            continue;
                        }
                        // When 360 images are allowed, they stay in the list with the image360
                        // type instead of image.
                        items.add(new MediaItem(is360 ? EnumConstant.MediaTypeEnum.image360.getId() : EnumConstant.MediaTypeEnum.image.getId(), uri, false));
                    }
                }
            } catch (Exception e) {
                // Rows read before the failure are still posted and shown.
                Logger.e("Unable to list media: " + e.getMessage());
            }
            handler.post(() -> {
                // The list is changed only on the main thread, after the whole query, so the
                // adapter never sees it half filled.
                mMediaList.addAll(items);
                mAdapter.notifyDataSetChanged();
                tvNoMedia.setVisibility(mMediaList.isEmpty() ? View.VISIBLE : View.GONE);
            });
        });
    }

    private void startPhotoCapture() {
        // This preference sends photo capture straight to the system camera, which yields a single
        // photo whatever the capture limit.
        if (SharedPreference.getInstance().getBooleanInPref("AllowUseOfSystemDefaultCamera")) {
            startSystemPhotoCapture();
        } else {
            final Intent intent = new Intent(this, isLegacyCamera() ? CustomCameraActivity.class : CameraXActivity.class);
            intent.putExtra("capture_limit", mOptions.getImageCaptureLimit());
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * True when the back camera has only legacy camera2 support, where CameraX is unreliable.
     */
    private boolean isLegacyCamera() {
        try {
            final CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            // Only the first back-facing camera found decides. With no back camera, or when the
            // cameras can't be read, the result is false and CameraX is used.
            for (String cameraId : manager.getCameraIdList()) {
                final CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                final Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    final Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
                }
            }
        } catch (CameraAccessException e) {
            Logger.e("Unable to read the cameras: " + e.getMessage());
        }
        return false;
    }

    /**
     * The system camera writes the photo into a new MediaStore row under Pictures.
     */
    private void startSystemPhotoCapture() {
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Image_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The row is created before the camera opens and kept in mCaptureUri; onActivityResult
        // adds it on success or deletes it otherwise.
        mCaptureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
        // The write grant lets the camera app fill a row it does not own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_SYSTEM_PHOTO);
    }

    private void startVideoCapture() {
        // Video capture always uses the system camera, whatever the camera preference says.
        final Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (mOptions.getMaxVideoDuration() > 0) {
            // EXTRA_DURATION_LIMIT is in seconds, so the ms limit is divided: 120000 gives 120,
            // and 1500 truncates to 1.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mOptions.getMaxVideoDuration() / 1000);
        }
        startActivityForResult(intent, REQUEST_SYSTEM_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancel or failure ends the picker with the default RESULT_CANCELED; for a system
        // photo, the empty MediaStore row made for it is removed first.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_SYSTEM_PHOTO && mCaptureUri != null) {
                getContentResolver().delete(mCaptureUri, null, null);
            }
            finish();
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // The app's camera screen can hand off to the system camera; the picker then stays
                // open and starts it as if the preference were set.
                if (data != null && data.getBooleanExtra("OpenDefaultCamera", false)) {
                    startSystemPhotoCapture();
                    return;
                }
                // The camera screen returns the saved photos as a list of file paths; each becomes
                // a file Uri marked as captured.
                final List<String> paths = data == null ? null : (List<String>) data.getSerializableExtra("media_list");
                if (paths != null) {
                    for (String path : paths) {
                        mSelectedList.add(new MediaItem(EnumConstant.MediaTypeEnum.image.getId(), Uri.fromFile(new File(path)), true));
                    }
                }
                break;
            case REQUEST_SYSTEM_PHOTO:
                // The photo was written into the row made before capture, so the result intent is
                // not read.
                if (mCaptureUri != null) {
                    mSelectedList.add(new MediaItem(EnumConstant.MediaTypeEnum.image.getId(), mCaptureUri, true));
                }
                break;
            case REQUEST_SYSTEM_VIDEO:
                if (data != null && data.getData() != null) {
                    // The system video camera returns the Uri of the new video in the intent's
                    // data.
                    mSelectedList.add(new MediaItem(EnumConstant.MediaTypeEnum.video.getId(), data.getData(), true));
                }
                break;
        }
        // An empty list here still ends with RESULT_CANCELED.
        returnSelection();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that onCreate can restore the capture row after a rebuild.
        outState.putParcelable(KEY_CAPTURE_URI, mCaptureUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((ExecutorService) executor).shutdown();
    }

    private void returnSelection() {
        if (mSelectedList.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            final Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EXTRA_MEDIA_SELECTED, mSelectedList);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * A tap picks the medium at once when only one may be chosen; otherwise it marks or unmarks
     * it, up to the selection limit, and Done returns the marked ones in the order marked.
     */
    private void onMediaClick(MediaItem item, int position) {
        // Single choice returns on the first tap, so the list never holds more than one item in
        // that mode.
        if (!mOptions.canSelectMultiple()) {
            mSelectedList.add(item);
            returnSelection();
            return;
        }
        // MediaItem has no equals of its own, so contains and remove match by object identity. The
        // grid keeps the same objects, so a second tap on a cell finds its item.
        if (mSelectedList.contains(item)) {
            mSelectedList.remove(item);
        } else if (mSelectedList.size() >= mOptions.getSelectionLimit()) {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_media_limit, mOptions.getSelectionLimit()));
            return;
        } else {
            mSelectedList.add(item);
        }
        // Redraws only the tapped cell so its selected overlay follows the list.
        mAdapter.notifyItemChanged(position);
        tvDone.setVisibility(mSelectedList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

        private final MediaImageLoader mImageLoader;

        MediaAdapter(MediaImageLoader imageLoader) {
            this.mImageLoader = imageLoader;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final MediaItem item = mMediaList.get(position);
            // Loading is left to the image loader, which also receives the 360 label view.
            mImageLoader.displayImage(item.getUriOrigin(), holder.ivMedia, holder.tv360);
            // Set on every bind so that recycled cells don't keep a mark from another item.
            holder.viewSelected.setVisibility(mSelectedList.contains(item) ? View.VISIBLE : View.GONE);
            // The item is captured at bind time, while the position is read at click time for
            // notifyItemChanged.
            holder.itemView.setOnClickListener(v -> onMediaClick(item, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mMediaList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            final ImageView ivMedia;
            final TextView tv360;
            final View viewSelected;

            ViewHolder(View itemView) {
                super(itemView);
                ivMedia = itemView.findViewById(R.id.iv_media);
                tv360 = itemView.findViewById(R.id.tv_360);
                viewSelected = itemView.findViewById(R.id.view_selected);
            }
        }
    }
}

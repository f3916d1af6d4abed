/*
 * Dialog-style activity that lets the user attach a photo, video or PDF to an inspection
 * template's report and save it under a document name. init sizes the window, reads the template
 * from the intent and shows an empty horizontal media list. The picker icons launch either the
 * media picker or a PDF document chooser, and onActivityResult turns the result into a fresh
 * mMediaArrayList and sets the shared file field. The add button validates the name and the list,
 * builds a TemplateDocumentModel from file, and hands it to AddReportAttachmentTask. While an item
 * is listed, picking again is refused until that item is deleted.
 */
package com.developer.homeinspecttech.modules.inspector.report_attachment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddReportAttachmentTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AddReportAttachmentDialogActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, MediaAdapter.MediaActionListener {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_document_name)
    AppCompatEditText etDocumentName;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.tv_choose_report_attachment)
    AppCompatTextView tvChooseReportAttachment;
    @BindView(R.id.btn_add_report_attachment)
    AppCompatButton btnAddReportAttachment;
    private DataTypeUtil dataTypeUtil;
    /**
     * Replaced rather than appended to on each picker result; onViewClick refuses to open another
     * picker while it is non-empty.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    private MediaAdapter mMediaAdapter;
    /**
     * Set to this activity in init, so the adapter reports deletes back through onDeleteItemClick.
     */
    private MediaAdapter.MediaActionListener mListener;
    private IDatabaseManager databaseManager;
    /**
     * The file whose path, size, name and extension are saved; set by onActivityResult from the
     * last picked media item or the copied PDF, and read by setTemplateDocumentModel.
     */
    private File file;
    /**
     * Template the attachment is saved under; stays null when the intent lacks the
     * inspection_template extra.
     */
    private Inspection_Templates inspectionTemplates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report_attachment_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait is locked only when the app targets API 26 or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Stretches the dialog window to full width while its height follows the content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mListener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        mMediaArrayList = new ArrayList<>();
        databaseManager = DatabaseManager.getInstance(this);
        // Runs after binding because it writes into the bound views; the heading text is
        // lowercased inside sentences and kept as is in the choose label.
        setDynamicName();
        getDataFromIntent();
        setAdapter();
    }

    private void setDynamicName() {
        String title = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportAttachment);
        tvDialogTitle.setText(getString(R.string.text_add_dynamic_name, title.toLowerCase()));
        tvChooseReportAttachment.setText(getString(R.string.text_choose_dynamic_name, title));
        btnAddReportAttachment.setText(getString(R.string.text_add_dynamic_name, title.toLowerCase()));
        tvMsgNoData.setText(getString(R.string.text_no_data_found, title.toLowerCase()));
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("inspection_template")) {
            inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
        }
    }

    /**
     * Called after every change to mMediaArrayList: the adapter and RecyclerView setup are created
     * once, while visibility and the adapter's data are refreshed on each call.
     */
    public void setAdapter() {
        handleEmptyList();

        if (mMediaAdapter == null) {
            mMediaAdapter = new MediaAdapter(this, mListener, false, true, false, true);
            mMediaAdapter.setOnItemClickListener(this);
        }
        // The result handlers replace mMediaArrayList with a new list, so this call is what hands
        // the current list to the adapter.
        mMediaAdapter.doRefresh(mMediaArrayList);

        if (rvMedia.getAdapter() == null) {
            rvMedia.setHasFixedSize(false);
            rvMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvMedia.setAdapter(mMediaAdapter);
            rvMedia.setFocusable(false);
            rvMedia.setNestedScrollingEnabled(false);
        }
    }

    public void handleEmptyList() {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            rvMedia.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            rvMedia.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }

    @OnClick({R.id.iv_add_photo, R.id.iv_add_video, R.id.iv_choose_photo, R.id.iv_choose_video, R.id.iv_choose_attachment})
    void onViewClick(View view) {
        // With an item already listed, a toast is shown and no picker opens.
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_only_one_attachment_allowed_at_a_time));
        } else {
            switch (view.getId()
            ) {
                case R.id.iv_add_photo:
                    setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
                    break;
                case R.id.iv_add_video:
                    setMediaPicker(EnumConstant.MediaPickerOption.recordVideo);
                    break;
                case R.id.iv_choose_photo:
                    setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
                    break;
                case R.id.iv_choose_video:
                    setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo);
                    break;
                case R.id.iv_choose_attachment:
                    // The PDF chooser opens only after the storage permission is granted; a denial
                    // does nothing here.
                    checkStoragePermission();
                    break;
            }
        }
    }

    private void setMediaPicker(EnumConstant.MediaPickerOption pickerOption) {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = null;

        // Pickers open only when MemoryCheckUtil reports internal memory available; otherwise a
        // toast reports insufficient storage.
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (pickerOption) {
                case takePhoto:
                    options = builder.capturePhoto().setSingleImageCapture().build();
                    break;
                case recordVideo:
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case openGallery:
                    options = builder.selectPhoto().setHeaderTitle(getString(R.string.text_select_photo)).build();
                    break;
                case chooseVideo:
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
            }
            // options stays null only for a picker option with no case above, and then nothing
            // opens.
            if (options != null) {
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }
    }

    @OnClick(R.id.btn_add_report_attachment)
    public void onViewClicked() {
        if (isValid()) {
            setTemplateDocumentModel();
        }
    }

    private boolean isValid() {
        // Checks run in order, so an empty name is reported before a missing attachment.
        if (ValidationUtil.validateEmptyEditText(etDocumentName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_document_name));
            ValidationUtil.requestFocus(this, etDocumentName);
            return false;
        } else if (mMediaArrayList.size() == 0) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_choose_report_attachment));
            return false;
        }
        return true;
    }

    private void setTemplateDocumentModel() {
        TemplateDocumentModel templateDocumentModel = new TemplateDocumentModel();
        String path = file.getPath();
        Long lengthInBytes = file.length();
        // Size is kept in whole kilobytes by integer division: 2,560,000 bytes gives 2500, and
        // 1,500 bytes gives 1.
        Long lengthInKb = lengthInBytes / 1024;
        int fileSize = Integer.parseInt(String.valueOf(lengthInKb));
        // Takes everything after the last dot in the path, so report.v2.pdf gives pdf; with no
        // dot, lastIndexOf returns -1 and the whole path is used.
        String extension = path.substring(path.lastIndexOf(".") + 1);

        templateDocumentModel.title = etDocumentName.getText().toString().trim();
        templateDocumentModel.document_url = file.getPath();
        templateDocumentModel.document_size = String.valueOf(fileSize);
        templateDocumentModel.document_name = file.getName();
        templateDocumentModel.document_url_extension = extension;

        addDataInDB(templateDocumentModel);
    }

    private void addDataInDB(TemplateDocumentModel templateDocumentModel) {
        // The task gets the template read from the intent; on success the result is set through
        // DataTypeUtil, and a failure leaves the dialog open with no message.
        new AddReportAttachmentTask(this, inspectionTemplates, templateDocumentModel, databaseManager, new AddReportAttachmentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.setIntentForResult(AddReportAttachmentDialogActivity.this);
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    @Override
    public void onDeleteItemClick(int position) {
        // Removing the only item empties the list, which re-enables the pickers and makes isValid
        // fail; file keeps its old value until a new attachment is chosen.
        mMediaArrayList.remove(position);
        setAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            // An empty selection returns early and keeps the current list.
            if (mediaItems == null || mediaItems.isEmpty()) {
                return;
            }
            // The list is rebuilt from this result, and file ends up pointing at the last item's
            // original path; each item uses that path for both URL and thumbnail.
            mMediaArrayList = new ArrayList<>();
            for (MediaItem mediaItem : mediaItems) {
                String image_path = mediaItem.getPathOrigin(this);
                file = new File(image_path);
                MediaModel mMedia = new MediaModel();
                mMedia.setMediaType(mediaItem.getType());
                mMedia.setMedia_url(image_path);
                mMedia.setMedia_thumbnail_url(image_path);
                mMedia.setIsUploaded(false);
                mMediaArrayList.add(mMedia);
            }
            setAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_REPORT_PDF && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                Uri pdfURI = data.getData();
                if (pdfURI != null) {
                    String filePath = dataTypeUtil.getFilePathFromUri(this, pdfURI);
                    if (filePath != null && !filePath.isEmpty()) {
                        // The match runs on the lowercased path, so /docs/Report.PDF passes.
                        if (filePath.toLowerCase().contains(".pdf")) {
                            try {
                                // Copies the content into the cache directory so file has a real
                                // path and length for setTemplateDocumentModel.
                                file = readContentToFile(pdfURI);
                                prepareMediaList(file.getPath(), EnumConstant.MediaTypeEnum.link.getId());
                            } catch (IOException e) {
                                e.printStackTrace();
                                dataTypeUtil.showToast(this, getString(R.string.err_msg_something_went_wrong));
                            }
                        } else {
                            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_pdf_only));
                        }
                    } else {
                        dataTypeUtil.showToast(this, getString(R.string.err_msg_select_pdf_only));
                    }
                } else {
                    dataTypeUtil.showToast(this, getString(R.string.err_msg_select_pdf_only));
                }
            } else {
                dataTypeUtil.showToast(this, getString(R.string.err_msg_select_pdf_only));
            }
        }
    }

    private File readContentToFile(Uri uri) throws IOException {
        File cacheDir = getCacheDir();
        // Only the last name component of the display name is kept, so sub/report.pdf becomes
        // report.pdf inside the cache directory.
        File file = new File(cacheDir, new File(getDisplayName(uri)).getName());
        // Rejects a name that does not resolve directly inside the cache directory, such as "..",
        // by throwing IOException, which onActivityResult turns into a toast.
        if (!cacheDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
            throw new IOException("Invalid file name for Uri: " + uri);
        }
        // Both streams close when the block ends; the target is overwritten, not appended, so a
        // PDF with the same display name replaces the earlier copy.
        try (final InputStream in = getContentResolver().openInputStream(uri);
             final OutputStream out = new FileOutputStream(file, false)) {

            // Copies 1 KB at a time until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            for (int len; (len = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, len);
            }
        }

        return file;
    }

    private String getDisplayName(Uri uri) {
        final String[] projection = {OpenableColumns.DISPLAY_NAME};

        // Queries only the display name column; with no first row it falls through to the URI
        // path.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            int nameColumnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
            if (cursor.moveToFirst()) {
                return cursor.getString(nameColumnIndex);
            }
        }
        Logger.e("Couldn't determine DISPLAY_NAME for Uri.  Falling back to Uri path: " + uri.getPath());
        return uri.getPath();
    }

    private void prepareMediaList(String url, int type) {
        mMediaArrayList = new ArrayList<>();
        MediaModel mMedia = new MediaModel();
        mMedia.setMediaType(type);
        mMedia.setMedia_url(url);
        mMedia.setMedia_thumbnail_url(url);
        mMedia.setIsUploaded(false);
        mMediaArrayList.add(mMedia);
        setAdapter();
    }

    public void checkStoragePermission() {
        // Requests read and write external storage; only the granted callback acts, by opening the
        // PDF chooser.
        PermissionUtil permissionUtil = new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                openFilesForChoosePDF();
            }

            @Override
            public void onPermissionDenied(List<String> permissionsDenied) {

            }
        }, AddReportAttachmentDialogActivity.this, getString(R.string.request_external_storage_permission), getString(R.string.on_denied_permission), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        permissionUtil.doRequestForPermission();
    }

    private void openFilesForChoosePDF() {
        // Limits the chooser to local, openable PDF documents; the pick returns to
        // onActivityResult under HI_REQUEST_CODE_SELECT_REPORT_PDF.
        Intent openDocument = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        openDocument.setType("application/pdf");
        openDocument.addCategory(Intent.CATEGORY_OPENABLE);
        openDocument.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(openDocument, "Choose PDF"), AppConstant.HI_REQUEST_CODE_SELECT_REPORT_PDF);
    }

    /**
     * Asks for confirmation before opening the system all-files-access settings screen; cancelling
     * shows the denied-permission message in a plain alert.
     */
    private void manageAllFilesConfirmationDialog() {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_GET_MANAGE_ALL_FILES_PERMISSION);
            }

            @Override
            public void OnNegativeClick() {
                AlertDialog alertDialog = new AlertDialog.Builder(AddReportAttachmentDialogActivity.this).create();
                alertDialog.setMessage(getString(R.string.on_denied_permission));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.text_ok), (dialog, which) -> dialog.dismiss());
                alertDialog.show();
            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.request_manage_all_files_permission), "Confirm", getString(R.string.text_cancel));
    }

    /**
     * Same PDF selection as openFilesForChoosePDF but through ACTION_GET_CONTENT, returning under
     * the same request code so onActivityResult handles it identically.
     */
    private void managePdfFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(intent, "Choose PDF"), AppConstant.HI_REQUEST_CODE_SELECT_REPORT_PDF);
    }
}

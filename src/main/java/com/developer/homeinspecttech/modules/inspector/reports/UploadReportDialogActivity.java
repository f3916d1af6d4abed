/*
 * Lets an inspector pick a PDF and upload it as a report for one inspection. Tapping the file
 * field requests storage permission and then opens the system document picker. The picked document
 * is copied into the cache directory and kept in the file field. Tapping upload checks that there
 * is a title and a file, then asks whether to send mail. It then uploads the file through
 * FileUpload and POSTs the returned link, the trimmed title, the mail choice and the login detail
 * to a URL built from the inspection id. The single progress HUD shown before the upload is hidden
 * in every callback of both requests.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadReportDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_report_title)
    AppCompatEditText etReportTitle;
    @BindView(R.id.et_file_name)
    AppCompatEditText etFileName;
    /**
     * Read once in init from the stored session; its token authorises the POST and it is also
     * passed into the request JSON.
     */
    private UserLoginDetail loginDetail;
    /**
     * Cached copy of the last picked PDF; stays null until a copy succeeds and is reset to null
     * when a copy fails, and isValid refuses to upload while it is null.
     */
    private File file;
    /**
     * Boxed so it stays null when the launching intent has no "InspectionId" extra; it is
     * formatted into the upload URL.
     */
    private Long inspectionId;

    private DataTypeUtil dataTypeUtil;
    private ProgressUtil progressUtil;
    /**
     * One HUD built in init and shown or hidden by uploadFile and by every request callback.
     */
    private KProgressHUD dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_report_dialog);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        // Locks portrait only for apps targeting API 26 (O) or lower; for newer targets the
        // orientation is left as declared.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Full width with wrapped height, so the dialog-styled screen spans the display but is
            // only as tall as its form.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tvDialogTitle.setText("Upload Report");
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key check matters because Bundle.getLong returns 0 for a missing key, while
            // skipping it leaves the id null.
            if (bundle.containsKey("InspectionId")) {
                inspectionId = bundle.getLong("InspectionId");
            }
        }
    }

    @OnClick(R.id.et_file_name)
    public void onViewClick() {
        checkStoragePermission();
    }

    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private final int PICK_DOC_FILE = 1104;

    /**
     * Asks for read and write storage together; only a grant leads to the picker, and a denial
     * does nothing here.
     */
    public void checkStoragePermission() {
        PermissionUtil permissionUtil =
                new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        openFilesForChoosePDF();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {

                    }


                }, this, getString(R.string.request_external_storage_permission),
                        getString(R.string.on_denied_permission),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

        permissionUtil.doRequestForPermission();
    }


    private void openFilesForChoosePDF() {
        // OPEN_DOCUMENT with the openable category yields a URI that can be opened as a stream;
        // the type limits the picker to PDFs, and local-only asks for documents already on the
        // device.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(intent, "Choose PDF"), PICK_DOC_FILE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled picks are ignored silently; an OK result missing data,
        // a URI or a resolvable path falls through to the generic toast at the end.
        if (requestCode == PICK_DOC_FILE
                && resultCode == Activity.RESULT_OK) {
            // The document selected by the user won't be returned in the intent.
            // Instead, a URI to that document will be contained in the return intent
            // provided to this method as a parameter.
            // Pull that URI using data.getData().
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The path is used only for the extension check below; the bytes are read from
                    // the URI itself.
                    String filePath = dataTypeUtil.getFilePathFromUri(this, uri);
                    if (filePath != null && !filePath.isEmpty()) {
                        // Case-insensitive contains, not endsWith, so "/docs/Report.PDF" passes
                        // and so does any path with ".pdf" anywhere in it.
                        if (filePath.toLowerCase().contains(".pdf")) {
                            try {
                                file = readContentToFile(uri);
                                etFileName.setText(file.getName());

                            } catch (IOException e) {
                                // On a copy failure, any earlier pick is dropped, the field is
                                // cleared and the user is asked to choose again.
                                file = null;
                                etFileName.setText("");
                                e.printStackTrace();
                                dataTypeUtil.showToast(this, getString(R.string.err_msg_choose_report_pdf));
                            }
                        } else {
                            dataTypeUtil.showToast(this, getString(R.string.err_msg_select_any_report_pdf_only));
                        }
                        // Returns so the generic "choose a report" toast is not added after a
                        // handled case.
                        return;
                    }
                }
            }
            dataTypeUtil.showToast(this, getString(R.string.err_msg_choose_report_pdf));
        }
    }


    /**
     * Copies the URI's content into the cache directory under the document's display name and
     * returns that file. An existing file of the same name is overwritten because append is false.
     * Any IOException propagates to onActivityResult.
     */
    private File readContentToFile(Uri uri) throws IOException {
        final File filesDir = getCacheDir();
        // Keep only the last path segment so the copy always lands directly in the cache dir
        final File inputFile = new File(filesDir, new File(getDisplayName(uri)).getName());

        try (InputStream source = getContentResolver().openInputStream(uri);
             OutputStream target = new FileOutputStream(inputFile, false)) {

            // Copies in 1 KB chunks until read returns -1; try-with-resources closes both streams
            // even when a read or write throws.
            byte[] buffer = new byte[1024];
            for (int len; (len = source.read(buffer)) != -1; ) {
                target.write(buffer, 0, len);
            }
        }
        return inputFile;
    }

    /**
     * Returns the provider's DISPLAY_NAME from the first row of the query. When the query returns
     * no row, it falls back to the URI path, whose last segment readContentToFile then keeps.
     */
    private String getDisplayName(Uri uri) {
        final String[] projection = { OpenableColumns.DISPLAY_NAME };

        try (Cursor cursor = getContentResolver()
                .query(uri, projection, null, null, null)) {
            final int column = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);

            // If it's a non-local file, it may return null
            if (cursor.moveToFirst()) {
                return cursor.getString(column);
            }
        }

        Log.w("File", "Couldn't determine DISPLAY_NAME for Uri.  Falling back to Uri path: " + uri.getPath());
        return uri.getPath();
    }



    /**
     * Checks the title before the file, so with both missing only the title toast appears and
     * focus moves to the title field.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etReportTitle)) {
            dataTypeUtil.showToast(this,getString(R.string.err_msg_enter_report_name));
            ValidationUtil.requestFocus(this, etReportTitle);
            return false;
        } else if (file == null) {
            dataTypeUtil.showToast(this,getString(R.string.err_msg_select_any_report_pdf_only));
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.btn_upload)
    void onUploadClick() {
        // The confirmation dialog only decides the mail flag; both of its answers start the
        // upload.
        if (isValid()) {
            reportPublishSendMailConfirmationDialog();
        }
    }

    /**
     * "Yes" uploads with is_mail true and "No" with is_mail false, so the report is uploaded
     * either way.
     */
    private void reportPublishSendMailConfirmationDialog() {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                uploadFile(true);
            }
            @Override
            public void OnNegativeClick() {
                uploadFile(false);
            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirmation_send_mail),
                getString(R.string.text_yes), getString(R.string.text_no));

    }



    /**
     * Uploads the cached PDF and, on success, chains the report POST with the returned string as
     * the link. Does nothing when the connectivity check fails.
     */
    private void uploadFile(boolean is_mail) {
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            // Guards against the cached copy no longer existing when upload is tapped; file is
            // non-null here because isValid already checked it.
            if (file.exists()) {
                progressUtil.showDialog(dialog, null,true);
                new FileUpload(UploadReportDialogActivity.this, file, "Inspection-Protocol", false, true, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String result) {
                        // The HUD stays visible across this hand-off; the POST callbacks hide it.
                        doRequestForUploadExternalReport(result,is_mail);
                    }

                    @Override
                    public void error(String msg) {
                        Logger.e("File upload Error=>" + msg);
                        dataTypeUtil.showToast(UploadReportDialogActivity.this,getString(R.string.msg_server_error));
                        progressUtil.hideDialog(dialog,null);
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        Logger.e("No Internet=>" + msg);
                        progressUtil.hideDialog(dialog,null);
                    }
                }).execute();
            } else {
                Logger.e("Pdf file not found.");
                dataTypeUtil.showToast(this,"Pdf file not found.");
            }
        }
    }

    /**
     * Formats inspectionId into the URL resource and sends the trimmed title, the link, the mail
     * flag and the login detail as JSON.
     */
    private void doRequestForUploadExternalReport(String awsUrl, boolean is_mail) {
        String baseUrl = getString(R.string.upload_external_report_url, inspectionId);
        JSONObject shareReportJSON =
                HttpRequestHandler.getInstance().getUploadExternalReportJSON(
                        etReportTitle.getText().toString().trim(),
                        awsUrl,
                        is_mail,
                        loginDetail);

        PostRequestWithHeader postRequest = new PostRequestWithHeader(this, loginDetail.token, shareReportJSON, baseUrl, null, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                progressUtil.hideDialog(dialog,null);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // The response must carry "msg" and "res". "msg" is always toasted, and a
                    // result is set only when "res" counts as success. A missing key throws
                    // JSONException, which is logged after the HUD is already hidden.
                    dataTypeUtil.showToast(UploadReportDialogActivity.this, String.valueOf(responseObject.get("msg")));
                    if (dataTypeUtil.isResponseSuccess(String.valueOf(responseObject.get("res")))) {
                        dataTypeUtil.setIntentForResult(UploadReportDialogActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(UploadReportDialogActivity.this, msg);
                progressUtil.hideDialog(dialog,null);
            }

            @Override
            public void onNoInternet(String msg) {
                progressUtil.hideDialog(dialog,null);
            }
        });
        postRequest.execute();
    }

    /**
     * Behaves exactly like the system back action.
     */
    @OnClick(R.id.img_close)
    void onCloseClick() {
        onBackPressed();
    }
}

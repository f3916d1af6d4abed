/*
 * Shows an inspector's settings menu and runs the action behind each entry. The entries come from
 * one of three lists chosen by the logged-in company's ISN and NXT flags. Tapping an entry either
 * opens another screen or shows a confirmation or input popup that leads to a server call, a
 * database-file upload, a clear of stored inspection data, or a chain of pending-media uploads.
 * The media chain goes through ten media tables in a fixed order, and each stage's success
 * callback starts the next stage. While a stage uploads, the chain holds the shared
 * Globals.isAllMediaUploading flag true, and it clears the flag on any error or at the end.
 * setAdapter re-reads the pending-media count each time it runs, so the list shows how many
 * uploads remain after each run of the chain.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.RemoveOldDataTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.reports.ReportItemListConfigurationActivity;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.MultipleFileUpload;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadAppliancesMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadInspectionTemplateVideo;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadItemFormControlMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadMaterialCategoryMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadPropertyImages;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadRadonAppointmentMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadSectionChart;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadSectionMedia;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadTemplateDocument;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.PermissionUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets row taps from SettingsAdapter through the AdapterView.OnItemClickListener interface; the
 * tapped position indexes settingsList, so the adapter must show that same list in the same order.
 */
public class SettingsActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; both views are null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_settings)
    RecyclerView rvSettings;
    /**
     * Chosen once in manageSettingList and handed to the adapter on every refresh; onItemClick
     * maps a tapped position back to its enum constant through this list.
     */
    private ArrayList<EnumConstant.SettingsEnum> settingsList;
    /**
     * Created on the first setAdapter call and reused afterwards, so later refreshes only push new
     * data into it.
     */
    private SettingsAdapter mAdapter;
    /**
     * Read once in init. manageSettingList checks it for null, but the request methods,
     * removeOldDataFromDB and the company id lookup read its fields directly.
     */
    private UserLoginDetail loginDetail;
    private SharedPreference preference;
    private IDatabaseManager databaseManager;
    /**
     * Number of media records still waiting for upload, read from the database at the start of
     * each setAdapter call and passed to the adapter with the list.
     */
    private long uploadMediaCount;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must run after setContentView so the bound views exist, and before init, which uses
        // toolbar and, through setAdapter, rvSettings.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //Set the title for ActionBar
        toolbar.setTitle(getString(R.string.title_settings));
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose android.R.id.home click onOptionsItemSelected turns into a
        // back press.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Singletons fetched here are kept in fields because the callbacks further down use them
        // long after init returns.
        databaseManager = DatabaseManager.getInstance(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        preference = SharedPreference.getInstance();

        manageSettingList();
    }

    private void manageSettingList() {
        // The ISN flag is checked first, so a company with both is_isn_enable and is_nxt_enable
        // set to 1 gets the ISN list. If loginDetail is null, or neither flag maps to true, the
        // default list is used.
        if(loginDetail!=null && dataTypeUtil.intToBoolean(loginDetail.data.company.is_isn_enable)) {
            settingsList = EnumConstant.SettingsEnum.getSettingsISNList();
        }else if(loginDetail!=null && dataTypeUtil.intToBoolean(loginDetail.data.company.is_nxt_enable)) {
            settingsList = EnumConstant.SettingsEnum.getSettingsNXTList();
        }else{
            settingsList = EnumConstant.SettingsEnum.getSettingsList();
        }
        setAdapter();
    }

    /**
     * Called at setup and again at every end point of the media upload chain, so the pending count
     * shown refreshes after uploads finish or fail.
     */
    public void setAdapter() {
        // The count is read before doRefresh so the adapter always gets the current database
        // value, not the one from the last call.
        getUploadRequiredMediaCount();
        // Listener and header decoration are attached only when the adapter is first built, so
        // repeated refreshes don't add them again.
        if(mAdapter == null){
            // set adapter
            mAdapter = new SettingsAdapter(this, rvSettings);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setHeaderDecoration();
        }
        // Layout manager and adapter are attached only once; later calls skip this block and only
        // refresh data.
        if (rvSettings.getAdapter() == null) {
            rvSettings.setHasFixedSize(false);
            rvSettings.setLayoutManager(new LinearLayoutManager(this));
            rvSettings.setAdapter(mAdapter);
            rvSettings.setFocusable(false);
            rvSettings.setNestedScrollingEnabled(false);
        }
        // Pushes the current list and pending count into the adapter on every call, including the
        // first.
        mAdapter.doRefresh(settingsList,uploadMediaCount);
    }

    private void getUploadRequiredMediaCount() {
        uploadMediaCount = databaseManager.getAllMediaUploadCount();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Enum constants that have no case below do nothing when tapped.
        EnumConstant.SettingsEnum settings = settingsList.get(position);
        switch (settings) {
            case ChangePassword:
                manageMenuRedirection(ChangePasswordActivity.class);
                break;

            case ActiveLicenseCode:
                manageMenuRedirection(ActivateLicenseCodeActivity.class);
                break;

            case ManageLogFiles:
                manageMenuRedirection(ManageLogFileActivity.class);
                break;

            case ImageConfiguration:
                manageMenuRedirection(ImageConfigurationActivity.class);
                break;

            case UserReportDetailListConfiguration:
                manageMenuRedirection(ReportItemListConfigurationActivity.class);
                break;

            case UserReportConfiguration:
                manageMenuRedirection(UserReportConfigurationActivity.class);
                break;

            case ClearInspectionData:
                removeOldDataConfirmationDialog();
                break;

            case UploadApplicationDatabase:
                // Only the write permission is checked. If it is missing, the permission request
                // runs instead, and the upload confirmation is then opened from the grant
                // callback.
                if(hasStoragePermission()) {
                    confirmationDialog();
                }else{
                    getStoragePermission();
                }
                break;

            case UploadPendingInspectionMedia:
                askForDeveloperCodeDialog();
                break;

            case UploadReportsToNXT:
                uploadReportToNXTConfirmationDialog();
                break;

            case DownloadAppointmentsFromNXT:
                downloadAppointmentsFromNXTConfirmationDialog();
                break;

            case UploadReportsToISN:
                uploadReportToISNConfirmationDialog();
                break;

            case DownloadAppointmentsFromISN:
                downloadAppointmentsFromISNConfirmationDialog();
                break;

            case CameraConfiguration:
                manageMenuRedirection(CameraConfigurationActivity.class);
                break;
        }
    }

    //Used to get User Permission
    public void getStoragePermission() {
        // Requests both storage permissions. On grant, the database-upload confirmation opens only
        // when the "LocationPermissionGranted" preference was false; it is then set true. So while
        // it stays true, a grant shows no dialog, and a denial resets it to false.
        new PermissionUtil(new PermissionUtil.onRequestPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (!preference.getBooleanInPref("LocationPermissionGranted")) {
                    preference.setBooleanInPref("LocationPermissionGranted", true);
                    confirmationDialog();
                }
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                preference.setBooleanInPref("LocationPermissionGranted", false);
            }
        }, SettingsActivity.this, getString(R.string.request_external_storage_permission), getString(R.string.on_denied_permission), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}).doRequestForPermission();
    }

    /**
     * Asks the user to confirm before anything is removed; a No answer does nothing.
     */
    private void removeOldDataConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                removeOldDataFromDB();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_clear_inspection_data_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void removeOldDataFromDB() {
        // Passes the company id, the current storage permission and the database manager to
        // RemoveOldDataTask, and reports the outcome only through the two toasts in its callbacks.
        new RemoveOldDataTask(this, loginDetail.data.company.company_id, hasStoragePermission(), databaseManager, new RemoveOldDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                Toast.makeText(SettingsActivity.this, "Inspection data older than 7 days are removed.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed() {
                Toast.makeText(SettingsActivity.this, "There is some problem in removing data.", Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted; the read permission is not checked here.
     */
    private boolean hasStoragePermission() {
        return (ContextCompat.checkSelfPermission(SettingsActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Confirms the ISN appointment download; Yes sends the PUT sync request, No does nothing.
     */
    private void downloadAppointmentsFromISNConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForDownloadAppointmentsFromISN();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirm_download_report_from_isn_msg), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Confirms the ISN report upload; Yes sends the GET request built from the user id.
     */
    private void uploadReportToISNConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForUploadReportToISN();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirm_upload_report_to_isn_msg), getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void downloadAppointmentsFromNXTConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The download dialog passes "A"; the upload dialog below passes "R" to the same
                // request method, so only this type string tells the two NXT actions apart.
                doRequestForSyncCompanyAppointmentFromNXTtoHIT("A");

            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirm_download_report_from_nxt_msg), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Confirms the NXT report upload, which goes through the same sync endpoint as the download
     * with a different type.
     */
    private void uploadReportToNXTConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForSyncCompanyAppointmentFromNXTtoHIT("R");

            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirm_upload_report_to_nxt_msg), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Builds the JSON body from the login details and the given type, and POSTs it with the login
     * token. The three ISN and NXT request methods share one response pattern: on success, the
     * server's "msg" field is shown as a toast; on failure, the failure message is shown;
     * no-internet does nothing here.
     */
    private void doRequestForSyncCompanyAppointmentFromNXTtoHIT(String appointmentType) {
        String url = getString(R.string.sync_company_appointment_from_nxt_to_hit_url);

        JSONObject jsonObject = HttpRequestHandler.getInstance().getSyncCompanyAppointmentFromNXTtoHITJSON(loginDetail, appointmentType);
        new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // A success response that isn't JSON, or has no "msg" key, only prints a stack
                // trace, so the user sees no message.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    dataTypeUtil.showToast(SettingsActivity.this, String.valueOf(jsonObject.get("msg")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNoInternet(String message) {

            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                dataTypeUtil.showToast(SettingsActivity.this, message);
            }
        }).execute();
    }

    private void doRequestForUploadReportToISN() {
        // The user's id is formatted into the URL resource, so this request needs no body.
        String url = getString(R.string.auto_upload_report_api_url,loginDetail.data.user.user_id);
        new GetRequest(this, loginDetail.token, url, true, true, new ResponseListener() {

            @Override
            public void onNoInternet(String message) {

            }

            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    dataTypeUtil.showToast(SettingsActivity.this, String.valueOf(jsonObject.get("msg")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                dataTypeUtil.showToast(SettingsActivity.this, message);
            }
        }).execute();
    }

    private void doRequestForDownloadAppointmentsFromISN() {
        // Unlike the other two integration calls, this one sends its JSON body with a PUT.
        String url = getString(R.string.sync_isn_inspections);
        JSONObject jsonObject = HttpRequestHandler.getInstance().getSyncISNInspectionJSON(loginDetail);
        new PutRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {

            @Override
            public void onNoInternet(String message) {

            }

            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    dataTypeUtil.showToast(SettingsActivity.this, String.valueOf(jsonObject.get("msg")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {
                dataTypeUtil.showToast(SettingsActivity.this, message);
            }
        }).execute();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home arrow is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the given activity class with no extras; it is used for every settings entry that is a
     * plain screen.
     */
    private void manageMenuRedirection(Class objClass) {
        Intent intent = new Intent(SettingsActivity.this, objClass);
        startActivity(intent);
    }

    private void confirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                getDBFile();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirmation_upload_db), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Points at the app's private database file HomeInspectTechDB under the package's databases
     * folder. Creating a File only wraps the path, so nothing here checks that the file exists
     * before the upload starts.
     */
    private void getDBFile() {
        try {
            File file = null;
            String dbPath = "/data/data/" + getPackageName() + "/databases/HomeInspectTechDB";
            file = new File(dbPath);

            uploadFile(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An offline device returns early with no upload started. A connected one sends the file to
     * the "LogFiles/AndroidApp" location and reports success or a generic error as a toast; the
     * error text is also logged.
     */
    public void uploadFile(File file) {
        if (file != null) {
            if (ConnectionDetector.getInstance().internetCheck(this, true) == false)
                return;
            new FileUpload(SettingsActivity.this, file, "LogFiles/AndroidApp", true, false, true, new FileUpload.FileUploadInterface() {
                @Override
                public void success(String response) {
                    DataTypeUtil.getInstance().showToast(SettingsActivity.this, "File uploaded successfully.");
                }

                @Override
                public void onNoInternet(String message) {

                }

                @Override
                public void error(final String error) {
                    Logger.e("Error=>" + error);
                    DataTypeUtil.getInstance().showToast(SettingsActivity.this, getString(R.string.msg_something_want_wrong));
                }
            }).execute();
        } else {
            DataTypeUtil.getInstance().showToast(SettingsActivity.this, "File not exists");
        }
    }

    private void askForDeveloperCodeDialog() {
        // The entered text goes straight to the server check; media upload only starts if the
        // server accepts it.
        new PopupUtil(this, (PopupUtil.OnInputListener) s -> {
            doRequestForVerifyDeveloperCode(s);
        }).PopupInputDialog(getString(R.string.text_check_developer_code), getString(R.string.text_enter_developer_code), "", false);
    }

    /**
     * Reads the token again from SharedPreference rather than from loginDetail. The media chain
     * starts only when the "res" value counts as success; otherwise the server's "msg" is shown. A
     * failed call or no-internet shows nothing.
     */
    private void doRequestForVerifyDeveloperCode(String developerCode) {
        JSONObject jsonObject = HttpRequestHandler.getInstance().getVerifyDeveloperCodeJson(developerCode);
        String url = getString(R.string.check_developer_code_url);
        new PostRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, jsonObject, url, null, true, true, new ResponseListener() {
            @Override
            public void onNoInternet(String message) {

            }

            @Override
            public void onSucceedToPostCall(String response) {
                // A null response is ignored, and a malformed one only prints a stack trace, so in
                // both cases no upload starts.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            uploadInspectionMedia();
                        } else {
                            DataTypeUtil.getInstance().showToast(SettingsActivity.this, jsonObject.get("msg").toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String message) {

            }
        }).execute();
    }

    /**
     * Entry point of the upload chain. Offline, it returns before any table is read and leaves the
     * flag unchanged; an exception while starting resets the flag and refreshes the list.
     */
    private void uploadInspectionMedia() {
        try {
            if(ConnectionDetector.getInstance().internetCheck(this,true) == false)
                return;

            List<Item_Comment_Media> itemCommentMediaList = databaseManager.getModifiedAndIsUploadRequiredItemCommentMedia();
            // The flag is raised only when this stage has records; an empty or null list skips
            // straight to appliances media.
            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                Globals.isAllMediaUploading = true;

                //First all Item_Comment_Media and than all Section_Item_Appliances_Media will be uploaded
                uploadItemCommentMedia(itemCommentMediaList);
            } else {
                uploadAppliancesMedia();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Globals.isAllMediaUploading = false;
            setAdapter();
        }
    }

    /**
     * Stage one of ten. On success it moves to appliances media; on error the chain stops there,
     * the flag is cleared and the list refreshed, and later stages are not attempted.
     */
    private void uploadItemCommentMedia(List<Item_Comment_Media> itemCommentMediaList) {
        new MultipleFileUpload(this,"Inspection-Protocol", itemCommentMediaList, true, new MultipleFileUpload.MultipleFileUploadListener() {

            @Override
            public void success(ArrayList<MediaModel> response, List<Item_Comment_Media> mediaList) {
                uploadAppliancesMedia();
            }

            @Override
            public void error(String error) {
                Globals.isAllMediaUploading = false;
                setAdapter();
            }
        }).execute();
    }

    /**
     * Each stage below follows one pattern. It queries its table for modified records that still
     * need upload. If there are any, it raises the flag, uploads them and continues only on
     * success. If there are none, it calls the next stage directly. For example, with only
     * property images pending, the first seven stages pass through at once, property images
     * upload, and the last two stages find nothing and end with a refresh.
     */
    private void uploadAppliancesMedia(){

        List<Section_Item_Appliances_Media> mediaList = databaseManager.getModifiedAndUploadRequiredAppliancesMedia();

        // An error here stops the chain before section media; records from stage one already
        // succeeded, so the refreshed count only drops by those.
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadAppliancesMedia(this,"Inspection-Protocol", mediaList, true, new MultipleFileUploadAppliancesMedia.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Section_Item_Appliances_Media> mediaList) {
                    uploadSectionMedia();
                }

                @Override
                public void error(String error) {
                    Globals.isAllMediaUploading = false;
                    setAdapter();
                }
            }).execute();
        } else {
            uploadSectionMedia();
        }
    }
    
    /**
     * Stage three, uploaded under "Inspection-Protocol" like most stages; the next stage uses a
     * different folder.
     */
    private void uploadSectionMedia() {
        List<Section_Media> mediaList = databaseManager.getModifiedAndUploadRequiredSectionMedia();
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadSectionMedia(this, "Inspection-Protocol", mediaList, true, new MultipleFileUploadSectionMedia.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Section_Media> mediaList) {
                    uploadInspectionTemplateVideos();
                }

                @Override
                public void error(String error) {
                    Globals.isAllMediaUploading = false;
                    setAdapter();
                }
            }).execute();
        } else {
            uploadInspectionTemplateVideos();
        }
    }

    /**
     * Stage four; template videos go under "Report-Videos" instead of the shared inspection
     * folder.
     */
    private void uploadInspectionTemplateVideos() {
        List<Inspection_Template_Videos> mediaList = databaseManager.getModifiedAndUploadRequiredInspectionTemplateVideos();
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadInspectionTemplateVideo(this,"Report-Videos", mediaList, true, new MultipleFileUploadInspectionTemplateVideo.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Inspection_Template_Videos> mediaList) {
                    uploadMaterialCategoriesMedia();
                }

                @Override
                public void error(String error) {
                    // Here and in the stages after it, the list is refreshed before the flag is
                    // cleared, the reverse of the first three stages' error handlers.
                    setAdapter();
                    Globals.isAllMediaUploading = false;
                }
            }).execute();
        } else {
            uploadMaterialCategoriesMedia();
        }
    }

    /**
     * Stage five, continuing to template section charts.
     */
    private void uploadMaterialCategoriesMedia() {
        List<Material_Categories_Media> mediaList = databaseManager.getModifiedAndUploadRequiredMaterialCategoriesMedia();
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadMaterialCategoryMedia(this,"Inspection-Protocol", mediaList, true, new MultipleFileUploadMaterialCategoryMedia.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Material_Categories_Media> mediaList) {
                    uploadTemplateSectionChart();
                }

                @Override
                public void error(String error) {
                    setAdapter();
                    Globals.isAllMediaUploading = false;
                }
            }).execute();
        } else {
            uploadTemplateSectionChart();
        }
    }

    /**
     * Stage six, continuing to template documents.
     */
    private void uploadTemplateSectionChart() {
        List<Template_Section_Chart> mediaList = databaseManager.getModifiedAndUploadRequiredTemplateSectionChart();
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadSectionChart(this,"Inspection-Protocol", mediaList, true, new MultipleFileUploadSectionChart.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Template_Section_Chart> mediaList) {
                    uploadTemplateDocument();
                }

                @Override
                public void error(String error) {
                    setAdapter();
                    Globals.isAllMediaUploading = false;
                }
            }).execute();
        } else {
            uploadTemplateDocument();
        }
    }

    /**
     * Stage seven, continuing to property images.
     */
    private void uploadTemplateDocument() {
        List<Template_Documents> mediaList = databaseManager.getModifiedAndUploadRequiredTemplateDocuments();
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadTemplateDocument(this,"Inspection-Protocol", mediaList, true, new MultipleFileUploadTemplateDocument.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Template_Documents> mediaList) {
                    uploadPropertyImages();
                }

                @Override
                public void error(String error) {
                    setAdapter();
                    Globals.isAllMediaUploading = false;
                }
            }).execute();
        } else {
            uploadPropertyImages();
        }
    }

    /**
     * Stage eight; property images go under "Property".
     */
    private void uploadPropertyImages() {
        List<Property_Images> mediaList = databaseManager.getModifiedAndUploadRequiredPropertyImages();
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadPropertyImages(this,"Property", mediaList, true, new MultipleFileUploadPropertyImages.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Property_Images> mediaList) {
                    uploadItemFormControlMedia();
                }

                @Override
                public void error(String error) {
                    setAdapter();
                    Globals.isAllMediaUploading = false;
                }
            }).execute();
        } else {
            uploadItemFormControlMedia();
        }
    }

    /**
     * Stage nine, continuing to the last stage, radon appointment media.
     */
    private void uploadItemFormControlMedia() {
        List<Item_Form_Controls_Media> mediaList = databaseManager.getModifiedAndUploadRequiredItemFormControlsMedia();
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadItemFormControlMedia(this,"Inspection-Protocol", mediaList, true, new MultipleFileUploadItemFormControlMedia.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Item_Form_Controls_Media> mediaList) {
                   uploadRadonAppointmentMedia();
                }

                @Override
                public void error(String error) {
                    setAdapter();
                    Globals.isAllMediaUploading = false;
                }
            }).execute();
        } else {
            uploadRadonAppointmentMedia();
        }
    }

    /**
     * Final stage, uploaded under "Radon-Media". Success, error and an empty table all end the
     * chain the same way, with a refresh of the pending count and the flag cleared.
     */
    private void uploadRadonAppointmentMedia() {
        List<Radon_Appointment_Media> mediaList = databaseManager.getModifiedAndUploadRequiredRadonAppointmentMedia();
        if (mediaList != null && !mediaList.isEmpty()) {
            Globals.isAllMediaUploading = true;
            new MultipleFileUploadRadonAppointmentMedia(this,"Radon-Media", mediaList, true, new MultipleFileUploadRadonAppointmentMedia.MultipleFileUploadListener() {

                @Override
                public void success(ArrayList<MediaModel> response, List<Radon_Appointment_Media> mediaList) {
                    setAdapter();
                    Globals.isAllMediaUploading = false;
                }

                @Override
                public void error(String error) {
                    setAdapter();
                    Globals.isAllMediaUploading = false;
                }
            }).execute();
        } else {
            setAdapter();
            Globals.isAllMediaUploading = false;
        }
    }
}

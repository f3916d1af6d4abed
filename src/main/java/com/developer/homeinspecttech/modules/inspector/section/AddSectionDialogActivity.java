/*
 * Shows a dialog that creates or edits a template section with a title and an optional square
 * icon. When the templateSection extra is present, the dialog is in edit mode and is filled with
 * that section's title and existing icon. Images come from the capture-or-gallery popup through
 * MediaPickerActivity and are then cropped with UCrop. Submitting checks the name, uploads a new
 * icon first if needed, and sends a PUT request. A successful response is written to the local
 * database and a result is set through DataTypeUtil.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.content.pm.ActivityInfo;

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
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSectionDialogActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, MediaAdapter.MediaActionListener {
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.et_section_name)
    AppCompatEditText etSectionName;
    @BindView(R.id.btn_add_section)
    AppCompatButton btnAddSection;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.btn_browse)
    AppCompatButton btnBrowse;
    private ArrayList<MediaModel> mMediaArrayList;
    private MediaAdapter mMediaAdapter;
    private MediaAdapter.MediaActionListener mListener;
    private UserLoginDetail loginDetail;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private Template_Section template_section;
    private Inspection_Templates inspectionTemplate;
    /**
     * These are fields rather than locals because the picker lambda assigns options, and a lambda
     * cannot assign a local variable.
     */
    MediaOptions.Builder builder;
    MediaOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_section_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Portrait orientation is locked only when the app targets API level O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (getWindow() != null)
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvDialogTitle.setText(getString(R.string.title_add_section));
        mListener = this;
        mMediaArrayList = new ArrayList<>();
        loginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        databaseManager=DatabaseManager.getInstance(this);
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // Each extra is optional. Without templateSection the dialog adds a new section, and a
            // null template_section is passed on to the JSON builder.
            if(bundle.containsKey("inspection_template"))
            inspectionTemplate= (Inspection_Templates) bundle.getSerializable("inspection_template");
            if(bundle.containsKey("templateSection"))
                template_section =(Template_Section)bundle.getSerializable("templateSection");
        }
        setupUI();
    }

    private void setupUI(){
        if(template_section!=null){
            etSectionName.setText(template_section.getTitle());
            // An existing icon is marked as uploaded, so submitting without changing it reuses its
            // URL instead of uploading it again.
            if(template_section.getIcon_url()!=null && !template_section.getIcon_url().isEmpty()){
                MediaModel model = new MediaModel();
                model.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
                model.setMedia_url(template_section.getIcon_url());
                model.setIsUploaded(true);
                mMediaArrayList.add(model);
                setAdapter();
            }
            tvDialogTitle.setText(R.string.title_edit_section);
            btnAddSection.setText(R.string.title_edit_section);
        }else {
            tvDialogTitle.setText(R.string.title_add_section);
            btnAddSection.setText(R.string.title_add_section);
        }
    }

    /**
     * Visibility is set first, then the adapter is created once and refreshed on every call. The
     * RecyclerView is set up horizontally only the first time.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mMediaAdapter == null) {
            mMediaAdapter = new MediaAdapter(this, mListener, false, true, false);
            mMediaAdapter.setOnItemClickListener(this);
        }
        mMediaAdapter.doRefresh(mMediaArrayList);
        if (rvMedia.getAdapter() == null) {
            rvMedia.setHasFixedSize(false);
            rvMedia.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rvMedia.setAdapter(mMediaAdapter);
            rvMedia.setFocusable(false);
            rvMedia.setNestedScrollingEnabled(false);
        }
    }

    public void handleEmptyList() {
        // The browse button shows only while no media is present. Deleting the last image brings
        // it back.
        if (mMediaArrayList == null || mMediaArrayList.isEmpty()) {
            btnBrowse.setVisibility(View.VISIBLE);
            rvMedia.setVisibility(View.GONE);
        } else {
            btnBrowse.setVisibility(View.GONE);
            rvMedia.setVisibility(View.VISIBLE);
        }
    }

    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etSectionName)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_enter_section_name));
            ValidationUtil.requestFocus(this, etSectionName);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results arrive here: picked media, which is then sent to the cropper, and the
        // cropper's own output.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            final java.util.List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (null != mediaItems) {
                //Iterate through all items selected
                for (MediaItem mediaItem : mediaItems) {
                    //Obtains the result path
                    String absolutePath = mediaItem.getPathOrigin(this);
                    // Every picked item is cropped separately. Each crop is returned later under
                    // UCrop.REQUEST_CROP.
                    File imageFile = new File(absolutePath);
                    Uri destinationUri = Uri.fromFile(imageFile);
                    setImageCropper(destinationUri,imageFile.getName());
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri result = UCrop.getOutput(data);
            if (result != null) {
                MediaModel model = new MediaModel();
                model.setMedia_url(result.getPath());
                model.setIsUploaded(false);
                mMediaArrayList.add(model);
            }
            setAdapter();
        }
    }

    @OnClick(R.id.img_close)
    public void onClose() {
        onBackPressed();
    }
    @OnClick(R.id.btn_browse)
    public void chooseImage() {
        setImagePickerDialog();
    }
    @OnClick(R.id.btn_add_section)
    public void onViewClicked() {
        // Only the first media item counts. With no media the icon URL is empty. An uploaded item
        // reuses its URL, for example the existing icon in edit mode. A new crop is uploaded
        // first, and the request is sent from the upload callback.
        if(isValid()){
        if(mMediaArrayList==null || mMediaArrayList.isEmpty()){
            doRequestForAddOrUpdateTemplateSection("");
        }else {
            if (mMediaArrayList.get(0).isUploaded()) {
                doRequestForAddOrUpdateTemplateSection(mMediaArrayList.get(0).getMedia_url());
            } else {
                uploadFile();
            }
        } }
    }

    private void setImageCropper(Uri uri,String fileName) {
        // The crop is written to the cache directory under the original file name, with a 1:1
        // aspect ratio. DataTypeUtil.advancedConfig can then adjust the crop settings.
        UCrop ucrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), fileName)));
        ucrop.withAspectRatio(1f, 1f);
        ucrop = dataTypeUtil.advancedConfig(this, ucrop);
        ucrop.start(this);
    }
    public void setImagePickerDialog() {
        // The builder is recreated and options reset on each open, so a choice other than 0 or 1
        // opens no picker.
        builder = new MediaOptions.Builder();
        options = null;
        new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) i -> {
            switch (i) {
                case 0:
                    options = builder.capturePhoto()
                            .setSingleImageCapture()
                            .build();
                    break;
                case 1:
                    options = builder.selectPhoto()
                            .setHeaderTitle(getString(R.string.text_tap_to_select_image))
                            .build();

                    break;

            }
            if (options != null)
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
        }).mediaOption(getResources().getStringArray(R.array.image_picker));
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Opens the viewer with the full media list and the tapped position.
        Intent intent = new Intent(this, ViewReceiptActivity.class);
        intent.putExtra("MediaDetails", mMediaArrayList);
        intent.putExtra("position", i);
        startActivity(intent);
    }
    @Override
    public void onDeleteItemClick(int position) {
        mMediaArrayList.remove(position);
        setAdapter();
    }

    public void uploadFile() {
        // Uploads the first media file. Only a non-empty result URL goes on to the section
        // request. Errors and a missing connection are only logged, so the dialog stays open.
        new FileUpload(this, new File(mMediaArrayList.get(0).getMedia_url()),
                "Inspection-Protocol",true,true,false,new FileUpload.FileUploadInterface() {
            @Override
            public void success(String result) {
                if (result != null && !result.isEmpty()) {
                    doRequestForAddOrUpdateTemplateSection(result);
                }
            }

            @Override
            public void error(String error) {
                Logger.e("Error=>" + error);
            }

            @Override
            public void onNoInternet(String msg) {
                Logger.e("No Internet=>" + msg);
            }
        }).execute();
    }
    private void doRequestForAddOrUpdateTemplateSection(String iconUrl) {
        // The request body is built from the trimmed title, the icon URL, the template, the user
        // id and the section being edited, which is null when adding.
        JSONObject jsonObject= HttpRequestHandler.getInstance().getCreateTemplateSectionJson(etSectionName.getText().toString().trim(),iconUrl,inspectionTemplate,loginDetail.data.user.user_id,template_section);
        // The endpoint string is formatted with the user's company id.
        String addUpdateTemplateSectionUrl = getString(R.string.add_update_TemplateSections,loginDetail.data.company.company_id);
        new PutRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, jsonObject, addUpdateTemplateSectionUrl, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Data is stored only when "res" indicates success, but the "msg" toast is
                        // shown either way. A missing key throws JSONException, which is printed,
                        // and then no toast appears.
                        if(DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res"))))
                            storeDataInDb(String.valueOf(jsonObject.get("data")), iconUrl);
                        DataTypeUtil.getInstance().showToast(AddSectionDialogActivity.this, String.valueOf(jsonObject.get("msg")));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
                dataTypeUtil.showToast(AddSectionDialogActivity.this,msg);
            }

            @Override
            public void onNoInternet(String msg) {

            }
        }).execute();
    }

    private void storeDataInDb(String data,String iconUrl){
        // The server's section is parsed in every case but used only when adding. When editing,
        // the local object gets the trimmed title and icon URL instead.
        Template_Section response= new Gson().fromJson(data, Template_Section.class);
        if(template_section!=null){
            template_section.setTitle(etSectionName.getText().toString().trim());
            template_section.setIcon_url(iconUrl);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(template_section,EnumConstant.dbOperation.update);
        }else {
            // A newly inserted section starts with both the is_modified and
            // is_section_media_skipped flags at 0.
            response.setIs_modified(0);
            response.setIs_section_media_skipped(0);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(response,EnumConstant.dbOperation.insert);
        }
        dataTypeUtil.setIntentForResult(this);
    }
}

/*
 * Builds a new support ticket from a title, a description, an optional inspection number, a
 * priority and picked photos or videos, then submits it. Media chosen in MediaPickerActivity comes
 * back through onActivityResult, and setMedia turns each item into two entries: a MediaModel for
 * the horizontal preview list and a SupportTicketAttachmentModel for the request. The two lists
 * are kept at matching indexes by setMedia and onDeleteItemClick. The save menu item runs isValid
 * and then createSupportTicket, which passes the attachments to MultipleFileUploadSupportTickets.
 * Only that helper's success callback calls doRequestForSupportTicket, which posts the JSON and
 * closes the screen with RESULT_OK when the server reports success.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadSupportTickets;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MediaAdapter's action listener for deletes from the preview row, and as its item
 * click listener for opening the media viewer.
 */
public class OpenSupportTicketActivity extends BaseAppCompatActivity implements MediaAdapter.MediaActionListener, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_title)
    AppCompatEditText etTitle;
    @BindView(R.id.et_description)
    AppCompatEditText etDescription;
    @BindView(R.id.et_inspection_no)
    AppCompatEditText etInspectionNo;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;

    /**
     * Holds the attachment descriptors sent with the ticket; entry i describes the same media as
     * mMediaArrayList entry i, because setMedia appends to both in the same order and
     * onDeleteItemClick removes the same position from both.
     */
    private List<SupportTicketAttachmentModel> supportTicketAttachmentModelList;
    /**
     * Starts at the low priority id and changes only through onRadioBtnClicked.
     */
    private int priority = EnumConstant.PriorityEnum.low.getId();
    /**
     * Both are rebuilt on every call to selectMediaOption; the popup lambda assigns options from
     * builder.
     */
    private MediaOptions options;
    private MediaOptions.Builder builder;
    /**
     * Backs the preview adapter and is passed whole to ViewReceiptActivity when an item is tapped.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    private MediaAdapter mMediaAdapter;
    private MediaAdapter.MediaActionListener mListener;
    private DataTypeUtil dataTypeUtil;
    /**
     * Read once in init; setMedia and doRequestForSupportTicket read its company id, user id and
     * token without null checks.
     */
    private UserLoginDetail userLoginDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_support_ticket);
        // Must run after setContentView so the bound views exist before init touches etDescription
        // and toolbar.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mListener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        mMediaArrayList = new ArrayList<>();
        supportTicketAttachmentModelList = new ArrayList<>();

        etDescription.setFocusableInTouchMode(true);
        setToolbar();
    }

    private void setToolbar() {
        toolbar.setTitle(getString(R.string.title_open_support_ticket));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Creates the adapter on the first call and attaches it to rvMedia with a horizontal layout
     * only once; each later call just refreshes it with the current list. It runs after every add
     * and every delete.
     */
    public void setAdapter() {
        // Replaces a null or empty list with a new one, so doRefresh always receives a non-null
        // list.
        if (mMediaArrayList == null || mMediaArrayList.isEmpty()) {
            mMediaArrayList = new ArrayList<>();
        }
        if (mMediaAdapter == null) {
            mMediaAdapter = new MediaAdapter(this, mListener, false, false, false);
            mMediaAdapter.setOnItemClickListener(this);
        }
        if (rvMedia.getAdapter() == null) {
            rvMedia.setHasFixedSize(false);
            rvMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvMedia.setAdapter(mMediaAdapter);
            // Keeps the preview row from taking focus or joining nested scrolling with its parent.
            rvMedia.setFocusable(false);
            rvMedia.setNestedScrollingEnabled(false);
        }
        mMediaAdapter.doRefresh(mMediaArrayList);
    }

    @OnClick(R.id.btn_browse)
    void chooseImage() {
        selectMediaOption();
    }

    /**
     * Shows the media_picker choices; position 0 captures a photo, 1 selects several photos up to
     * HI_ImageSelectionLimit, 2 captures a video and 3 selects a video. options is reset to null
     * first, so any other position opens no picker.
     */
    private void selectMediaOption() {
        builder = new MediaOptions.Builder();
        options = null;

        new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position -> {
            switch (position) {
                case 0:
                    options = builder.capturePhoto()
                            .setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit)
                            .build();
                    break;
                case 1:
                    options = builder.selectPhoto()
                            .canSelectMultiPhoto(true)
                            .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                            .build();
                    break;
                case 2:
                    options = builder.captureVideo()
                            .build();
                    break;
                case 3:
                    options = builder.selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .build();
                    break;
            }
            if (options != null) {
                // This request code is the one onActivityResult matches to read the picked items.
                MediaPickerActivity.open(OpenSupportTicketActivity.this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
            }
        }).mediaOption(getResources().getStringArray(R.array.media_picker));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and cancelled picks, are ignored.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            List<MediaModel> mediaModelList = new ArrayList<>();
            // A null list is only logged; an empty list still reaches setMedia, which then adds
            // nothing and only refreshes the preview.
            if (mMediaSelectedList != null) {


                for (MediaItem mediaItem : mMediaSelectedList) {
                    // The original file path serves as both the media URL and the thumbnail URL,
                    // and every item starts marked as not uploaded.
                    String sourcePath = mediaItem.getPathOrigin(this);


                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setMediaType(mediaItem.getType());
                    mediaModel.setMedia_url(sourcePath);
                    mediaModel.setMedia_thumbnail_url(sourcePath);
                    mediaModel.setIsUploaded(false);

                    mediaModelList.add(mediaModel);
                }
                setMedia(mediaModelList);
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_menu, menu);

        // profile_menu is shared with other screens, so edit is hidden and save is shown here.
        menu.findItem(R.id.menu_edit).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Save is consumed whether or not validation passes; invalid input only shows a toast
            // and moves focus.
            case R.id.menu_save:
                if (isValid()) {
                    createSupportTicket();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }

    /**
     * Pairs each picked MediaModel with a new SupportTicketAttachmentModel that copies its URL,
     * type and thumbnail. It stamps the attachment with the logged-in company and user ids, leaves
     * the date, timestamp and attachment id empty or zero, and sets isUploadRequired to 1.
     */
    private void setMedia(List<MediaModel> mMediaSelectedList) {
        if (supportTicketAttachmentModelList == null || supportTicketAttachmentModelList.isEmpty()) {
            supportTicketAttachmentModelList = new ArrayList<>();
        }
        if (mMediaArrayList == null || mMediaArrayList.isEmpty()) {
            mMediaArrayList = new ArrayList<>();
        }
        for (MediaModel mediaPickList : mMediaSelectedList) {
            SupportTicketAttachmentModel model = new SupportTicketAttachmentModel();
            model.attachmentUrl = mediaPickList.getMedia_url();// Selected Image/Video url
            // A 360 image is stored as a plain image in both the attachment and the MediaModel.
            // For example, an image360 pick ends up with the image type id in both lists, so the
            // preview and the request agree.
            if (mediaPickList.getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()) {//360 to 2d image
                model.attachmentUrlType = EnumConstant.MediaTypeEnum.image.getId();
                mediaPickList.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
            } else {
                model.attachmentUrlType = mediaPickList.getMediaType();//Type
            }
            model.attachmentUrlThumbnail = mediaPickList.getMedia_thumbnail_url();//Thumbnail
            model.companyId = userLoginDetail.data.company.company_id;
            model.createDate = "";
            model.createdBy = userLoginDetail.data.user.user_id;
            model.createUtcTimestamp = 0L;
            model.isUploadRequired = 1;
            model.ticketAttachmentId = 0L;
            supportTicketAttachmentModelList.add(model);
        }


        // Runs after the loop, so the preview receives the type-adjusted models in the same order
        // as the attachments.
        mMediaArrayList.addAll(mMediaSelectedList);
        setAdapter();
    }

    /**
     * Does nothing unless the connectivity check passes. The upload helper gets the whole
     * attachment list; on success, a non-empty returned list replaces the local one before the
     * ticket is posted, while a null or empty result keeps the existing list. On error, only a
     * toast is shown and no ticket request is made.
     */
    private void createSupportTicket() {
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            MultipleFileUploadSupportTickets multipleFileUpload = new MultipleFileUploadSupportTickets(this, "Support", supportTicketAttachmentModelList, new MultipleFileUploadSupportTickets.MultipleFileUploadSupportTicketsListener() {

                @Override
                public void success(List<SupportTicketAttachmentModel> supportTicketAttachmentModels) {
                    if (supportTicketAttachmentModels != null && !supportTicketAttachmentModels.isEmpty()) {
                        supportTicketAttachmentModelList = supportTicketAttachmentModels;
                    }
                    doRequestForSupportTicket();
                }

                @Override
                public void error(String Msg) {
                    dataTypeUtil.showToast(OpenSupportTicketActivity.this, Msg);
                }
            });
            multipleFileUpload.execute();

        }
    }

    /**
     * Checks the title first and then the description, so only the first empty field is reported
     * and focused; the inspection number and attachments are optional.
     */
    private boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etTitle)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_title));
            ValidationUtil.requestFocus(this, etTitle);
            return false;
        }
        if (ValidationUtil.validateEmptyEditText(etDescription)) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_description));
            ValidationUtil.requestFocus(this, etDescription);
            return false;
        }

        return true;
    }

    /**
     * Builds the URL from the company id and posts a JSON body made from the trimmed field texts,
     * the priority, the attachment list and the user details, with the user token. The response's
     * "msg" is always toasted. The screen closes with RESULT_OK only when "res" passes
     * isResponseSuccess; otherwise it stays open so the user can retry.
     */
    private void doRequestForSupportTicket() {
        String apiUrl = getString(R.string.support_ticket_url, userLoginDetail.data.company.company_id);
        PostRequestWithHeader postRequestWithHeader = null;

        JSONObject supportTicketJSON = HttpRequestHandler.getInstance().getSupportTicketJSON(etTitle.getText().toString().trim(), etDescription.getText().toString().trim(), etInspectionNo.getText().toString().trim(), priority, supportTicketAttachmentModelList, userLoginDetail);
        postRequestWithHeader = new PostRequestWithHeader(this, userLoginDetail.token, supportTicketJSON, apiUrl, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // A null response is ignored, and a body that fails to parse as JSON is only
                // printed.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        dataTypeUtil.showToast(OpenSupportTicketActivity.this, String.valueOf(jsonObject.get("msg")));
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMsg) {
                dataTypeUtil.showToast(OpenSupportTicketActivity.this, errorMsg);
            }

            @Override
            public void onNoInternet(String errorMsg) {

            }
        });
        postRequestWithHeader.execute();
    }

    /**
     * Removes the same position from both lists so their indexes stay paired, then redraws the
     * preview.
     */
    @Override
    public void onDeleteItemClick(int position) {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            mMediaArrayList.remove(position);
        }
        if (supportTicketAttachmentModelList != null && !supportTicketAttachmentModelList.isEmpty()) {
            supportTicketAttachmentModelList.remove(position);
        }
        setAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ViewReceiptActivity.class);
        // The whole preview list travels as a Serializable extra under "MediaDetails", with the
        // tapped index under "position", so the viewer can open at that item.
        intent.putExtra("MediaDetails", mMediaArrayList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * All three radio buttons share this handler, which maps the clicked view id to the matching
     * PriorityEnum id.
     */
    @OnClick({R.id.rb_high, R.id.rb_low, R.id.rb_medium})
    void onRadioBtnClicked(View radioButton) {
        // Check which radio button was clicked
        switch (radioButton.getId()) {
            case R.id.rb_high:
                priority = EnumConstant.PriorityEnum.high.getId();
                break;
            case R.id.rb_medium:
                priority = EnumConstant.PriorityEnum.medium.getId();
                break;
            case R.id.rb_low:
                priority = EnumConstant.PriorityEnum.low.getId();
                break;
        }
    }

    // Used to prevent scroll view for desc text field
    @OnTouch(R.id.et_description)
    public boolean onTouchEvent(View v, MotionEvent event) {
        // Stops the parent from taking the gesture while a finger is down, so the description
        // field can scroll its own text; ACTION_MASK drops the pointer index bits, and on
        // ACTION_UP the parent may intercept again.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        /**
         * Return false so that EditText also handles touch events by
         * itself and shows the cursor and allows for scrolling etc.
         */
        return false;
    }

}

/*
 * Shows a one-to-one chat with a single contact. It reads the contact from intent extras, loads
 * history page by page over a socket, and merges in live messages, deletions and online-status
 * changes that arrive as local broadcasts. mData holds messages newest first and is shown in a
 * reverse-layout RecyclerView, so index 0 is the newest message at the bottom, and every change
 * ends in setAdapter. Sending walks mMediaArrayList one item at a time: upload() compresses or
 * uploads an item, sendMedia posts it, and its callback calls upload() for the next item, with the
 * typed text sent last. The socket's to_user_id holds the open contact while the screen is resumed
 * and is reset to 0 in onPause and onDestroy.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.videocompressor.VideoCompress;
import com.developer.homeinspecttech.fcm.NotificationUtils;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.model.chat.OnlineUserModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.login.LoginActivity;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.networkcall.socket.SocketAPIResponseListener;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.paginate.Paginate;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own Paginate callbacks and as the adapter's action listener, so page requests and
 * row taps both come back into this activity.
 */
public class ChatConversationActivity extends BaseAppCompatActivity implements Paginate.Callbacks, ChatConversationAdapter.ChatConversationActionListener {

    //region Variable Declaration
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.rv_conversation)
    RecyclerView rvConversation;
    @BindView(R.id.iv_profile)
    CircleImageView ivProfile;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.et_msg)
    AppCompatEditText etMsg;
    @BindView(R.id.iv_attachment_status)
    CircleImageView ivAttachmentStatus;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_online_status)
    CircleImageView ivOnlineStatus;
    @BindView(R.id.tv_user_type)
    AppCompatTextView tvUserType;

    /**
     * Helper singleton used for names, roles, toasts, view alpha and media-type conversion.
     */
    DataTypeUtil dataTypeUtil;
    private ProgressUtil progressUtil;
    /**
     * Single progress dialog shared by every send path; setMessage reuses it for per-attachment
     * progress text, and each end of the send chain hides it.
     */
    private KProgressHUD dialog;
    /**
     * Elapsed-realtime stamp of the last accepted send tap, used by send() to drop repeat taps.
     */
    private long mLastClickTime = 0;

    /**
     * Messages newest first; index 0 is drawn at the bottom of the reversed list. onNewIntent and
     * deleteChat replace this field with a new list, so setAdapter always passes the current
     * reference to the adapter.
     */
    List<ChatModel.Data> mData;
    /**
     * The other party. Its to_user_id keys every socket call and filters every incoming broadcast.
     * It can be null if the ChatContactDetails extra holds null.
     */
    private ChatModel.Data chatContactModel;

    /**
     * count is the server's total from the last history page and listSize is how many history
     * messages have been added. For example, count 45 and listSize 40 means one more page remains.
     */
    int count;
    int listSize;
    /**
     * Reported to Paginate through isLoading(). onLoadMore sets it, and handleEmptyList or a
     * failed fetch clears it.
     */
    boolean loading = false;
    /**
     * Next history page to request. It starts at 1, goes up after each successful page and is
     * reset by onNewIntent.
     */
    int pageNo = 1;
    private Paginate paginate;
    private ChatConversationAdapter mAdapter;
    private UserLoginDetail loginDetail;
    /**
     * Same object as this, handed to the adapter so row actions reach onDeleteMsgClick and
     * onMediaClick.
     */
    private ChatConversationAdapter.ChatConversationActionListener mListener;
    private SocketAPI socketAPI;


    private MediaOptions options;
    private MediaOptions.Builder builder;
    /**
     * Attachments picked in AddChatAttachmentDialogActivity that are waiting to be sent. Each
     * item's isUploaded flag decides whether it still needs a file upload. A fresh empty list
     * replaces it after a completed send.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * TotalUpload is the number of attachments in the current send, position is the index of the
     * next one to process, and uploadCount is how many were handled, for the progress message.
     * All three are reset by execute().
     */
    private int TotalUpload;
    private int position;
    private int uploadCount;
    /**
     * Paths of compressed video copies written by videoCompression, deleted by deleteCacheFile
     * when a send reaches its end.
     */
    private List<String> videoFileList;

    /**
     * Set to true whenever a message is sent, received or deleted, or a send completes.
     */
    boolean isRefresh;

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity starts. Results go to manageActivityResultForAttachMedia.
     */
    private final ActivityResultLauncher<Intent> activityResultForAttachMedia = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::manageActivityResultForAttachMedia);
    //endregion

    //region View
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding must follow setContentView and come before init(), because init reads the bound
        // views.
        ButterKnife.bind(this);
        init();
    }
    //endregion

    //region Init
    private void init() {
        // The toolbar's own title is hidden because tvName and tvUserType carry the contact's name
        // and role.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(ChatConversationActivity.this);
        mListener = this;
        loginDetail = SharedPreference.getInstance().getUserDetails();
        // These two receivers stay registered until onDestroy, unlike the ones tied to onResume. A
        // connect or disconnect while paused therefore still adds or removes the live-message
        // listener.
        registerSocketConnectedReceiver();
        registerSocketDisconnectedReceiver();

        // Defaults so the fields exist before the intent is read. An intent without extras never
        // reaches setupUI, so no history is requested in that case.
        chatContactModel = new ChatModel.Data();
        mData = new ArrayList<>();
        mMediaArrayList = new ArrayList<>();
        videoFileList = new ArrayList<>();

        socketAPI = SocketAPI.getInstance();
        manageAttachmentStatusVisibility();

        // With no stored login this finishes the activity. Otherwise it reads the intent and may
        // start the first history request.
        checkUserLoginOrNot();
        // Adds the live-message listener on the socket. socketConnectedReceiver adds it again
        // after a reconnect, because socketDisconnectedReceiver removes it.
        getMessage();

        socketAPI.getNotifiedDeleteMessage();
    }

    private void checkUserLoginOrNot() {
        if (loginDetail == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            getDataFromIntent();
        }
    }

    /**
     * Numeric extras arrive as strings and are parsed. A present key with a null value throws from
     * requireNonNull, and non-numeric text throws NumberFormatException. A ChatContactDetails
     * extra, when present, replaces every field read before it. setupUI runs only when extras
     * exist.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("to_user_id")) {
                chatContactModel.to_user_id = Long.parseLong(Objects.requireNonNull(bundle.getString("to_user_id")));
            }

            if (bundle.containsKey("first_name")) {
                chatContactModel.first_name = bundle.getString("first_name");
            }

            if (bundle.containsKey("last_name")) {
                chatContactModel.last_name = bundle.getString("last_name");
            }

            if (bundle.containsKey("role_id")) {
                chatContactModel.role_id = Long.parseLong(Objects.requireNonNull(bundle.getString("role_id")));
            }

            if (bundle.containsKey("profile_logo")) {
                chatContactModel.profile_logo = bundle.getString("profile_logo");
            }

            if (bundle.containsKey("is_online")) {
                chatContactModel.is_online = Integer.parseInt(Objects.requireNonNull(bundle.getString("is_online")));
            }

            if (bundle.containsKey("ChatContactDetails")) {
                chatContactModel = (ChatModel.Data) bundle.getSerializable("ChatContactDetails");
            }

            setupUI();
        }
    }

    /**
     * Fills the header from the contact and tells the socket which user is open. If the socket is
     * already connected, the first page is fetched now. Otherwise the spinner shows until
     * socketConnectedReceiver fetches it, which it does because mData is still empty.
     */
    private void setupUI() {
        NotificationUtils.getInstance().clearNotification();
        if (chatContactModel != null) {
            socketAPI.setTo_user_id(chatContactModel.to_user_id);
            tvName.setText(dataTypeUtil.concatName(chatContactModel.first_name, chatContactModel.last_name));
            tvUserType.setText(dataTypeUtil.getRoleName(chatContactModel.role_id));
            manageUserOnlineStatus();
            loadProfileImage(chatContactModel.profile_logo);
        }

        if (socketAPI.isSocketConnected())
            getChatHistory();
        else
            pb_loading.setVisibility(View.VISIBLE);
    }

    /**
     * The online dot is visible only when intToBoolean reads is_online as true.
     * setOnlineUserStatus updates is_online and calls back here to redraw.
     */
    private void manageUserOnlineStatus() {
        if (DataTypeUtil.getInstance().intToBoolean(chatContactModel.is_online))
            ivOnlineStatus.setVisibility(View.VISIBLE);
        else
            ivOnlineStatus.setVisibility(View.GONE);
    }

    /**
     * Glide shows the placeholder while the image loads and caches the result on disk.
     */
    private void loadProfileImage(String imageFilePath) {
        GlideApp.with(this).
                asBitmap().
                placeholder(R.drawable.place_holder)
                .load(imageFilePath)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivProfile);
    }

    /**
     * Every change to mData funnels through here. The adapter is built once, and the layout
     * manager is attached only when the RecyclerView has no adapter yet. The reversed layout puts
     * position 0 at the bottom, which is why new messages go to index 0 and the list scrolls to
     * position 0.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new ChatConversationAdapter(this, mListener, rvConversation);
            mAdapter.setHeaderDecoration();
        }
        if (rvConversation.getAdapter() == null) {
            rvConversation.setHasFixedSize(false);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setReverseLayout(true);
            rvConversation.setLayoutManager(llm);
            rvConversation.setAdapter(mAdapter);
            rvConversation.setFocusable(false);
            rvConversation.setNestedScrollingEnabled(false);
        }

        // The current mData is passed on each call because the field may have been replaced by a
        // new list since the adapter last saw it.
        mAdapter.doRefresh(mData);
        initPaginate();
    }

    /**
     * Builds the paginator once, and only when more messages remain. With threshold 5, onLoadMore
     * fires when the user scrolls within five items of the list's end, which the reversed layout
     * puts at the top with the oldest messages. For example, a first page of 20 with count 45
     * builds it; a first page that holds everything never does. onNewIntent unbinds and nulls it
     * so the next conversation can build its own.
     */
    private void initPaginate() {
        if (paginate == null && (listSize < count)) {
            paginate = Paginate.with(rvConversation, this)
                    .setLoadingTriggerThreshold(5)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    /**
     * Any redraw also clears loading, so a refresh that follows a page fetch lets Paginate request
     * the next page. An empty list shows the no-data text and dims the delete-all button via
     * manageViewAlpha.
     */
    public void handleEmptyList() {
        loading = false;
        if (mData == null || mData.isEmpty()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            dataTypeUtil.manageViewAlpha(ivDelete, false);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            dataTypeUtil.manageViewAlpha(ivDelete, true);
        }
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // Set before fetching so Paginate sees isLoading() true and does not fire a second request
        // while this one is pending.
        loading = true;
        getChatHistory();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Both are 0 before the first response, which reads as all loaded. That causes no problem
        // because the paginator is only built after a page arrives.
        return listSize >= count;
    }

    /**
     * Only a RESULT_OK result with extras changes anything. The dialog was launched with the
     * current selection, and its returned MediaDetails list replaces mMediaArrayList whole.
     */
    private void manageActivityResultForAttachMedia(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {

            Intent intent = result.getData();
            if (intent != null) {

                Bundle bundle = intent.getExtras();

                if (bundle != null) {
                    if (bundle.containsKey("MediaDetails"))
                        mMediaArrayList = (ArrayList<MediaModel>) bundle.get("MediaDetails");
                    manageAttachmentStatusVisibility();
                }
            }
        }
    }

    private void manageAttachmentStatusVisibility() {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty())
            ivAttachmentStatus.setVisibility(View.VISIBLE);
        else
            ivAttachmentStatus.setVisibility(View.GONE);

    }
    //endregion

    //region View Click
    @OnClick({R.id.iv_send, R.id.iv_delete, R.id.iv_attachment})
    public void send(View v) {
        // A send tap within 1000 ms of the last accepted one is ignored. For example, taps at 5000
        // ms and 5600 ms elapsed send once. elapsedRealtime is monotonic, so wall-clock changes
        // cannot defeat the check.
        switch (v.getId()) {
            case R.id.iv_send:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                execute();
                break;
            case R.id.iv_attachment:
                // The current selection is passed in so the dialog can show and edit what is
                // already attached.
                Intent intent = new Intent(ChatConversationActivity.this, AddChatAttachmentDialogActivity.class);
                intent.putExtra("MediaDetails", mMediaArrayList);
                activityResultForAttachMedia.launch(intent);
                break;
            case R.id.iv_delete:
                deleteChatConfirmationDialog();
                break;
        }
    }
    //endregion

    //region OnNewIntent
    @Override
    protected void onNewIntent(Intent intent) {
        // Handles an intent delivered to this existing instance. Parsing matches
        // getDataFromIntent, including the ChatContactDetails override. Paging state is then reset
        // (page 1, a new empty mData, no paginator, listSize 0), so setupUI loads the new
        // contact's history from the start. count is overwritten by the first response.
        super.onNewIntent(intent);

        chatContactModel = new ChatModel.Data();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("to_user_id")) {
                chatContactModel.to_user_id = Long.parseLong(Objects.requireNonNull(bundle.getString("to_user_id")));
            }

            if (bundle.containsKey("first_name")) {
                chatContactModel.first_name = bundle.getString("first_name");
            }

            if (bundle.containsKey("last_name")) {
                chatContactModel.last_name = bundle.getString("last_name");
            }

            if (bundle.containsKey("role_id")) {
                chatContactModel.role_id = Long.parseLong(Objects.requireNonNull(bundle.getString("role_id")));
            }

            if (bundle.containsKey("profile_logo")) {
                chatContactModel.profile_logo = bundle.getString("profile_logo");
            }

            if (bundle.containsKey("is_online")) {
                chatContactModel.is_online = Integer.parseInt(Objects.requireNonNull(bundle.getString("is_online")));
            }

            if (bundle.containsKey("ChatContactDetails")) {
                chatContactModel = (ChatModel.Data) bundle.getSerializable("ChatContactDetails");
            }

            pageNo = 1;
            mData = new ArrayList<>();
            if (paginate != null)
                paginate.unbind();
            paginate = null;
            listSize = 0;
            setupUI();
        }
    }
    //endregion

    //region Override Methods
    @Override
    protected void onResume() {
        super.onResume();
        // These receivers are registered in onResume and removed again in onPause.
        registerUserStatusReceiver();
        registerGetMessageToSender();
        registerNotifiedDeletedMsgReceiver();
        // Restores the open contact on the socket after onPause reset it to 0. The null check
        // covers a null ChatContactDetails extra.
        if (chatContactModel != null)
            socketAPI.setTo_user_id(chatContactModel.to_user_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterUserStatusReceiver();
        unregisterGetMessageToSender();
        unRegisterNotifiedDeletedMsgReceiver();
        // While the screen is not in front, the socket's to_user_id is 0, so no conversation is
        // marked as open.
        socketAPI.setTo_user_id(0L);
    }

    @Override
    protected void onDestroy() {
        // LocalBroadcastManager ignores a receiver it does not hold, so unregistering the onResume
        // receivers again after onPause is harmless.
        super.onDestroy();
        unregisterSocketConnectedReceiver();
        unregisterSocketDisconnectedReceiver();
        unregisterUserStatusReceiver();
        unregisterGetMessageToSender();
        unRegisterNotifiedDeletedMsgReceiver();
        socketAPI.setTo_user_id(0L);
        // Detaches the live-message listener that getMessage and socketConnectedReceiver attached.
        socketAPI.removeGetMessageListener();
        activityResultForAttachMedia.unregister();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow takes the same route as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, going back would leave the app, so the
        // user is sent to a dashboard instead. Otherwise dataTypeUtil.setIntentForResult handles
        // the return.
        if (isTaskRoot()) {
            manageBackPressedRedirection();
        } else {
            dataTypeUtil.setIntentForResult(this);
        }
    }

    /**
     * Inspector, Owner and CompanyAdmin roles go to NavigationActivity, and all other roles go to
     * AppointmentDashboardActivity. Without a valid stored login, nothing happens and the screen
     * stays open.
     */
    private void manageBackPressedRedirection() {
        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();

        if (userLoginDetail != null && dataTypeUtil.isResponseSuccess(userLoginDetail.res) && userLoginDetail.data != null) {
            if ((userLoginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() || userLoginDetail.data.role.role_id == EnumConstant.userRole.Owner.getId() || userLoginDetail.data.role.role_id == EnumConstant.userRole.CompanyAdmin.getId())) {
                openNavigationActivityForInspector();
            } else {
                openNavigationActivityForClientOrAgent();
            }
        }
    }

    private void openNavigationActivityForClientOrAgent() {
        startActivity(new Intent(this, AppointmentDashboardActivity.class));
        finish();
    }

    private void openNavigationActivityForInspector() {
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }
    //endregion

    //region Socket Methods

    private void getChatHistory() {
        // The chat_id of the last, oldest loaded message is sent as a cursor, with 0 on the first
        // page. For example, after 20 messages the 20th one's chat_id goes out with pageNo 2. Page
        // size comes from AppConstant.HI_ChatConversationRecordLimit.
        long chat_id = 0;
        if (mData != null && !mData.isEmpty())
            chat_id = mData.get(mData.size() - 1).chat_id;

        socketAPI.getChatHistory(pageNo, chatContactModel.to_user_id, chat_id, AppConstant.HI_ChatConversationRecordLimit, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {

                // Results are applied through runOnUiThread because they touch views and mData.
                ChatConversationActivity.this.runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = (JSONObject) args[0];

                        // A page increments pageNo, refreshes count and adds its size to listSize.
                        // Older messages are appended at the end, which is the top on screen. The
                        // local list shadows the field, hence the qualified this. With count 45
                        // and pages of 20, listSize goes 20, 40, 45, and hasLoadedAllItems then
                        // turns true.
                        if (jsonObject.get("data") != null) {
                            pageNo++;
                            List<ChatModel.Data> mData = new Gson().fromJson(jsonObject.get("data").toString(), new TypeToken<List<ChatModel.Data>>() {
                            }.getType());
                            count = jsonObject.getInt("count");
                            listSize = listSize + mData.size();
                            ChatConversationActivity.this.mData.addAll(mData);
                        }
                        setAdapter();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                // Clearing loading and redrawing hides the spinner and lets Paginate ask for the
                // page again.
                ChatConversationActivity.this.runOnUiThread(() -> {
                    loading = false;
                    setAdapter();
                });
            }

            @Override
            public void onNoInternet(String msg) {

            }


        });
    }

    /**
     * Live messages are inserted at index 0 only when from_user_id is the open contact, and each
     * one is marked read with updateUnreadMessage. A message from anyone else still causes a
     * redraw and a scroll to the newest row.
     */
    private void getMessage() {
        socketAPI.getMessage(new SocketAPIResponseListener() {

            @Override
            public void onSuccess(Object... args) {

                ChatConversationActivity.this.runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = (JSONObject) args[0];

                        if (jsonObject.get("data") != null) {
                            ChatModel.Data datum = new Gson().fromJson(jsonObject.get("data").toString(), ChatModel.Data.class);
                            if (chatContactModel.to_user_id == datum.from_user_id) {
                                mData.add(0, datum);
                                updateUnreadMessage();
                            }
                        }

                        setAdapter();
                        rvConversation.scrollToPosition(0);
                        isRefresh = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }


            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onNoInternet(String msg) {

            }
        });
    }

    private void sendMessage(String message) {
        // Shows the progress dialog or clears its text before the text message goes out.
        setMessage("");
        // On success the server's copy is inserted at index 0, the dialog is hidden, and the
        // attachment list and input are cleared. On failure or no internet only the dialog is
        // hidden and a toast shown, so the typed text stays in etMsg.
        socketAPI.sendMessage(chatContactModel.to_user_id, EnumConstant.ChatMediaTypeEnum.text.getId(), message, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {

                ChatConversationActivity.this.runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = (JSONObject) args[0];

                        if (jsonObject.get("data") != null) {
                            ChatModel.Data datum = new Gson().fromJson(jsonObject.get("data").toString(), ChatModel.Data.class);
                            mData.add(0, datum);
                        }

                        progressUtil.hideDialog(dialog, null);
                        mMediaArrayList = new ArrayList<>();
                        manageAttachmentStatusVisibility();
                        etMsg.setText("");
                        setAdapter();
                        rvConversation.scrollToPosition(0);
                        isRefresh = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                ChatConversationActivity.this.runOnUiThread(() -> {
                    progressUtil.hideDialog(dialog, null);
                    dataTypeUtil.showToast(ChatConversationActivity.this, msg);
                });
            }

            @Override
            public void onNoInternet(String msg) {
                ChatConversationActivity.this.runOnUiThread(() -> {
                    progressUtil.hideDialog(dialog, null);
                    dataTypeUtil.showToast(ChatConversationActivity.this, msg);
                });
            }
        });
    }

    /**
     * Marks the contact's messages read. The result is ignored in every case.
     */
    private void updateUnreadMessage() {
        socketAPI.updateUnreadMessage(chatContactModel.to_user_id, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {
                // do nothing
            }

            @Override
            public void onFailure(String msg) {
                // do nothing
            }

            @Override
            public void onNoInternet(String msg) {
                // do nothing
            }
        });
    }

    /**
     * Asks for confirmation before deleting the whole conversation; declining does nothing.
     */
    private void deleteChatConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {

            @Override
            public void OnPositiveClick() {
                deleteChat();
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_conversation_remove_confirmation), getString(R.string.text_yes), getString(R.string.text_no));

    }

    private void deleteChat() {
        // On success, mData becomes whatever list the server returns in data, and the server's msg
        // is toasted. A failure only redraws.
        socketAPI.deleteChatHistory(chatContactModel.to_user_id, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {

                ChatConversationActivity.this.runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = (JSONObject) args[0];
                        if (jsonObject.get("data") != null) {
                            mData = new Gson().fromJson(jsonObject.get("data").toString(), new TypeToken<List<ChatModel.Data>>() {
                            }.getType());
                        }
                        dataTypeUtil.showToast(ChatConversationActivity.this, String.valueOf(jsonObject.get("msg")));
                        setAdapter();
                        rvConversation.scrollToPosition(0);
                        isRefresh = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {

                ChatConversationActivity.this.runOnUiThread(() -> setAdapter());
            }

            @Override
            public void onNoInternet(String msg) {

            }
        });
    }
    //endregion

    //region Broadcast Receiver
    private final BroadcastReceiver socketConnectedReceiver = new BroadcastReceiver() {
        // On connect, re-adds the live-message listener and fetches the first page if nothing is
        // loaded yet. This completes the spinner path that setupUI takes when the socket was not
        // yet connected.
        @Override
        public void onReceive(Context context, Intent intent) {
            getMessage();
            if (mData != null && mData.isEmpty())
                getChatHistory();
        }
    };

    private void registerSocketConnectedReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(socketConnectedReceiver, new IntentFilter("socket_connected"));
    }

    private void unregisterSocketConnectedReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(socketConnectedReceiver);
    }

    /**
     * Pairs with socketConnectedReceiver: the message listener is removed on disconnect and added
     * again on connect.
     */
    private final BroadcastReceiver socketDisconnectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            socketAPI.removeGetMessageListener();
        }
    };

    private void registerSocketDisconnectedReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(socketDisconnectedReceiver, new IntentFilter("socket_disconnected"));
    }

    private void unregisterSocketDisconnectedReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(socketDisconnectedReceiver);
    }

    /**
     * Receives the current list of online users and updates the contact's online dot.
     */
    private final BroadcastReceiver userOnlineStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatConversationActivity.this.runOnUiThread(() -> {
                setOnlineUserStatus(intent);
            });
        }
    };

    private void registerUserStatusReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(userOnlineStatusReceiver, new IntentFilter("online_user_status"));
    }

    private void unregisterUserStatusReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userOnlineStatusReceiver);
    }

    /**
     * Sets is_online to 1 when the contact's id appears in the broadcast list, and to 0 otherwise.
     * For example, a list with users 7 and 12 and a contact of 12 gives 1. A missing or empty list
     * leaves is_online unchanged and only redraws.
     */
    private void setOnlineUserStatus(Intent intent) {
        List<OnlineUserModel.Data> onlineUserList = new ArrayList<>();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("OnlineUserDetails"))
            onlineUserList = (List<OnlineUserModel.Data>) bundle.getSerializable("OnlineUserDetails");
        if (onlineUserList != null && !onlineUserList.isEmpty()) {

            if (StreamSupport.stream(onlineUserList).filter(p -> p.user_id == chatContactModel.to_user_id).findFirst().isPresent())
                chatContactModel.is_online = 1;
            else
                chatContactModel.is_online = 0;
        }
        manageUserOnlineStatus();
    }

    /**
     * Receives a single message through local broadcast, handled by setMessageToSender.
     */
    private final BroadcastReceiver getMessageToSender = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatConversationActivity.this.runOnUiThread(() -> {
                setMessageToSender(intent);

            });
        }
    };

    private void registerGetMessageToSender() {
        LocalBroadcastManager.getInstance(this).registerReceiver(getMessageToSender, new IntentFilter("GetMessageToSenderReceiver"));
    }

    private void unregisterGetMessageToSender() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getMessageToSender);
    }

    /**
     * The broadcast message is inserted at index 0 only when it is addressed to the open contact
     * (to_user_id matches). Any other message only causes a redraw and scroll.
     */
    private void setMessageToSender(Intent intent) {

        ChatModel.Data datum = new ChatModel.Data();
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("GetMessageToSenderDetails"))
            datum = (ChatModel.Data) bundle.getSerializable("GetMessageToSenderDetails");

        if (datum != null) {
            if (chatContactModel.to_user_id == datum.to_user_id)
                mData.add(0, datum);
        }
        setAdapter();
        rvConversation.scrollToPosition(0);
    }
    //endregion

    //region Chat Conversation Action Listener
    @Override
    public void onDeleteMsgClick(View view, int position) {
        // Asks for confirmation before deleting one message. Confirming needs no extra redraw
        // because every deleteMsg callback ends in setAdapter; cancelling redraws the list through
        // notifyDataSetChanged.
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {

            @Override
            public void OnPositiveClick() {
                deleteMsg(position);
            }

            @Override
            public void OnNegativeClick() {
                mAdapter.notifyDataSetChanged();
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_delete_chat_msg_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onMediaClick(View view, int position) {
        // Image, 360 image and video messages open in ViewReceiptActivity as a one-item list, with
        // the chat type mapped through getNormalMediaType. If that mapping yields the link type,
        // the URL is wrapped in an online document-viewer address. Every other chat media type
        // opens the same wrapped URL in CustomWebViewUtil.
        ChatModel.Data datum = mData.get(position);

        if (datum.media_type == EnumConstant.ChatMediaTypeEnum.image.getId() || datum.media_type == EnumConstant.ChatMediaTypeEnum.image360.getId() || datum.media_type == EnumConstant.ChatMediaTypeEnum.video.getId()) {
            MediaModel mediaModel = new MediaModel();
            mediaModel.setIsUploaded(true); // for display purpose
            mediaModel.setMediaType(dataTypeUtil.getNormalMediaType(datum.media_type));
            mediaModel.setMedia_thumbnail_url(datum.media_thumbnail_url);
            mediaModel.setMedia_url(mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.link.getId() ? "http://docs.google.com/gview?embedded=true&url=" + datum.media_url : datum.media_url);

            Intent intent = new Intent(this, ViewReceiptActivity.class);
            intent.putExtra("MediaDetails", (Serializable) Collections.singletonList(mediaModel));
            intent.putExtra("position", 0);
            intent.putExtra("is_form_support_ticket", true);
            startActivity(intent);
        } else {
            String link = "http://docs.google.com/gview?embedded=true&url=" + datum.media_url;
            CustomWebViewUtil.getInstance().init(this, link);
        }
    }
    //endregion

    //region Delete Message
    private void deleteMsg(int position) {
        // The row tapped is remembered and removed by identity on success, so later inserts do
        // not shift which row is removed.
        final ChatModel.Data deletedDatum = mData.get(position);
        // Sends the contact's id, this user's id and the message's chat_id. Success, failure and
        // no internet all end in setAdapter, so the list redraws whatever the outcome.
        socketAPI.deleteMessage(chatContactModel.to_user_id, loginDetail.data.user.user_id, mData.get(position).chat_id, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {

                ChatConversationActivity.this.runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = (JSONObject) args[0];
                        mData.remove(deletedDatum);
                        dataTypeUtil.showToast(ChatConversationActivity.this, String.valueOf(jsonObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    setAdapter();
                });
            }

            @Override
            public void onFailure(String msg) {
                ChatConversationActivity.this.runOnUiThread(() -> setAdapter());
            }

            @Override
            public void onNoInternet(String msg) {
                ChatConversationActivity.this.runOnUiThread(() -> setAdapter());
            }
        });
    }
    //endregion

    //region Get Notified Delete Message
    private final BroadcastReceiver notifyDeletedMsgReceiver = new BroadcastReceiver() {
        // Receives a notice that a message was deleted, handled by getNotifiedDeleteMessage.
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatConversationActivity.this.runOnUiThread(() -> {
                getNotifiedDeleteMessage(intent);

            });
        }
    };

    private void registerNotifiedDeletedMsgReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(notifyDeletedMsgReceiver, new IntentFilter("NotifiedDeleteMessageReceiver"));
    }

    private void unRegisterNotifiedDeletedMsgReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyDeletedMsgReceiver);
    }

    /**
     * Removes a deleted message only if it belongs to this conversation in either direction, with
     * the contact as sender or recipient. It matches by chat_id, removes only the first match, and
     * redraws only when something was removed.
     */
    private void getNotifiedDeleteMessage(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("NotifiedDeleteMessage")) {
                ChatModel.Data datum = (ChatModel.Data) bundle.get("NotifiedDeleteMessage");

                if (datum != null && (chatContactModel.to_user_id == datum.from_user_id || chatContactModel.to_user_id == datum.to_user_id)) {
                    Optional<ChatModel.Data> optional = StreamSupport.stream(mData).filter(p -> p.chat_id == datum.chat_id).findFirst();
                    if (optional.isPresent()) {
                        mData.remove(optional.get());
                        setAdapter();
                    }
                }
            }
        }
    }

    //endregion

    //region File Upload Methods
    public void execute() {
        // Starts a send. With attachments, the counters are reset and the chain begins: a first
        // item not yet uploaded goes through upload(), and an uploaded one goes straight to
        // sendMedia, whose success calls upload() for the rest. Without attachments, cached videos
        // are deleted and the trimmed text is sent. Blank text only hides the dialog and resets
        // the input.
        progressUtil.showDialog(dialog, null, true);
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            TotalUpload = mMediaArrayList.size();
            position = 0;
            uploadCount = 0;
            if (!mMediaArrayList.get(0).isUploaded()) {
                upload();
            } else {
                sendMedia(mMediaArrayList.get(position));
                uploadCount++;
                position++;
                setMessage(getString(R.string.text_Uploading_count_of_total, uploadCount, TotalUpload));
            }
        } else {
            deleteCacheFile();
            String message = etMsg.getText().toString().trim();

            if (!message.isEmpty()) {
                sendMessage(message);
            } else {
                progressUtil.hideDialog(dialog, null);
                mMediaArrayList = new ArrayList<>();
                manageAttachmentStatusVisibility();
                isRefresh = true;
                etMsg.setText("");
                rvConversation.scrollToPosition(0);
            }
        }
    }

    /**
     * Handles the item at position and advances position at once, before the async work finishes,
     * which is why uploadFile's callbacks use position - 1. When position passes the end, cached
     * videos are removed and the typed text is sent. For example, with 3 items where the first is
     * a video: compression starts, position becomes 1 and the dialog shows 1 of 3. When item 0 is
     * uploaded and sent, sendMedia calls back here for item 1, and so on until position 3 reaches
     * the text step.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                if (mMediaArrayList.get(position).getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                    videoCompression(mMediaArrayList.get(position).getMedia_url());
                } else if (mMediaArrayList.get(position).getMediaType() == EnumConstant.MediaTypeEnum.image.getId() || mMediaArrayList.get(position).getMediaType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    uploadFile(new File(mMediaArrayList.get(position).getMedia_url()), true);
                }
                uploadCount++;
                position++;
                setMessage(getString(R.string.text_Uploading_count_of_total, uploadCount, TotalUpload));
            } else {
                sendMedia(mMediaArrayList.get(position));
                uploadCount++;
                position++;
                setMessage(getString(R.string.text_Uploading_count_of_total, uploadCount, TotalUpload));
            }

        } else {
            deleteCacheFile();
            String message = etMsg.getText().toString().trim();
            if (!message.isEmpty()) {
                sendMessage(message);
            } else {
                progressUtil.hideDialog(dialog, null);
                mMediaArrayList = new ArrayList<>();
                manageAttachmentStatusVisibility();
                isRefresh = true;
                etMsg.setText("");
                rvConversation.scrollToPosition(0);
            }
        }
    }


    private void videoCompression(String mediaUrls) {
        // Compressed copies go to a video folder under the app's media path, which is created if
        // absent.
        File file = new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/video");
        if (!file.exists()) {
            file.mkdirs();

        }
        // The millisecond timestamp gives each compressed copy its own name, as
        // Video_<millis>.mp4.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String filename_first = "Video_" + timeStamp + "." + "mp4";
        String destPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video" + File.separator + filename_first;
        VideoCompress.compressVideoLow(mediaUrls, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                Logger.e("DestPath=> " + destPath);
                videoFileList.add(destPath);
                uploadFile(new File(destPath), false);

            }

            @Override
            public void onFail() {
                Logger.e("Video compression fail => " + mediaUrls);
                uploadFile(new File(mediaUrls), false);
            }

            @Override
            public void onProgress(float percent) {

            }

        });
    }

    /**
     * Used to upload selected files one by one
     *
     * @param receiptFile
     * @param isImageCompress
     *
     */
    private void uploadFile(final File receiptFile, boolean isImageCompress) {
        // With no connection, the dialog is hidden and the chain stops here; mMediaArrayList is
        // not cleared.
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            new FileUpload(this, receiptFile, "Chat", false, isImageCompress, false, new FileUpload.FileUploadInterface() {
                @Override
                public void success(String result) {
                    // position - 1 is the item being uploaded because upload() already advanced
                    // position. The uploaded file's result replaces the media URL, a thumbnail URL
                    // is derived from it with modifyUrl, and the item is then sent.
                    mMediaArrayList.get(position - 1).setIsUploaded(true);
                    mMediaArrayList.get(position - 1).setMedia_url(result);
                    mMediaArrayList.get(position - 1).setMedia_thumbnail_url(DataTypeUtil.getInstance().modifyUrl(ChatConversationActivity.this, result, "Chat"));
                    sendMedia(mMediaArrayList.get(position - 1));
                }

                @Override
                public void error(String error) {
                    Logger.e("File upload Error=>" + error);
                    // A failed upload moves on to the next item, so the failed file is skipped
                    // rather than retried.
                    upload();

                }

                @Override
                public void onNoInternet(String msg) {
                    // Hides the dialog and stops the chain without moving to the next item.
                    progressUtil.hideDialog(dialog, null);
                    Logger.e("No Internet=>" + msg);
                }
            }).execute();
        } else {
            progressUtil.hideDialog(dialog, null);
        }

    }
    //endregion

    //region Send Media
    private void sendMedia(MediaModel mediaModel) {
        // On success the server's copy is inserted at index 0 before upload() moves to the next
        // item. On failure or no internet upload() is still called, so one failed send does not
        // stall the queue, but that item is not added to the list.
        socketAPI.sendChatMedia(chatContactModel.to_user_id, mediaModel, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {

                ChatConversationActivity.this.runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = (JSONObject) args[0];

                        if (jsonObject.get("data") != null) {
                            ChatModel.Data datum = new Gson().fromJson(jsonObject.get("data").toString(), ChatModel.Data.class);
                            mData.add(0, datum);
                        }
                        upload();
                        setAdapter();
                        rvConversation.scrollToPosition(0);
                        isRefresh = true;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                ChatConversationActivity.this.runOnUiThread(ChatConversationActivity.this::upload);
            }

            @Override
            public void onNoInternet(String msg) {
                ChatConversationActivity.this.runOnUiThread(ChatConversationActivity.this::upload);
            }
        });
    }

    /**
     * Updates the dialog only when it exists and the connection check passes. If hidden, it is
     * shown with the text; if already showing, its text is replaced. Callers pass
     * text_Uploading_count_of_total filled with uploadCount and TotalUpload, such as 2 and 3.
     */
    private void setMessage(String text) {
        if (dialog != null && ConnectionDetector.getInstance().internetCheck(this, false)) {
            if (!dialog.isShowing()) {
                progressUtil.showDialogWithMsgChat(dialog, null, false, text);
            } else {
                progressUtil.setMessageChat(dialog, text);
            }
        }
    }
    //endregion


    //region Delete Cache Video File from Chat
    private void deleteCacheFile() {
        // Deletes every compressed copy recorded so far. The paths stay in videoFileList, so later
        // calls try those files again, and File.delete returns false for files already gone.
        if (videoFileList != null && !videoFileList.isEmpty()) {
            for (int i = 0; i < videoFileList.size(); i++) {
                File file = new File(videoFileList.get(i));
                file.delete();
            }
        }
    }
    //endregion
}

/*
 * Shows one support ticket's conversation as a chat screen and lets the signed-in user reply, edit
 * or delete messages, resolve or close the ticket, or delete it. The ticket comes in as a
 * serialized RowModel extra, and each server action except deleting the ticket ends by reloading
 * the conversation through doRequestForGetSupportTicketConversations. That reload feeds
 * setAdapter, which first decides from the loaded status and the user's role whether the message
 * box shows and whether messages may be edited. Sending, editing, resolving and closing all push
 * the pending attachment list through MultipleFileUploadSupportTickets first, and post their JSON
 * request only from its success callback. supportTicketAttachmentModelList carries pending
 * attachments between the picker, edit mode and the send paths, and isMsgInEditMode decides what
 * the send button does.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.support_ticket.InspectionModel;
import com.developer.homeinspecttech.model.support_ticket.RowModel;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketChatModel;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketConversationModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.MultipleFileUploadSupportTickets;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the adapter's click listener: the adapter calls onMediaClick for an attachment
 * tap and onEditMsgClick for a message's edit/delete tap.
 */
public class SupportTicketsChatActivity extends BaseAppCompatActivity implements SupportTicketsChatAdapter.chatMediaClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_inspection_id)
    AppCompatTextView tvInspectionId;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.rv_conversation)
    RecyclerView rvConversation;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.et_msg)
    AppCompatEditText etMsg;
    @BindView(R.id.iv_attachment)
    AppCompatImageView ivAttachment;
    @BindView(R.id.iv_attachment_status)
    CircleImageView ivAttachmentStatus;
    @BindView(R.id.iv_send)
    AppCompatImageView ivSend;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.iv_exit_from_edit_mode)
    AppCompatImageView ivExitFromEditMode;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    /**
     * menuDelete is looked up in onCreateOptionsMenu. The other items belong to the send popup and
     * are looked up again each time onSendClick builds that popup, so they only point at the popup
     * currently open.
     */
    MenuItem menuSubmitToCompany, menuClose, menuSubmitToSupportTeam, menuSubmitToClientAgent,
            menuSubmitToDeveloper, menuResolveTicketByCompany, menuResolveTicketBySupport, menuResolveTicketByDeveloper, menuDelete;
    private UserLoginDetail userLoginDetail;
    /**
     * The rows the adapter shows. Each successful reload replaces it, and setAdapter turns null
     * into an empty list, so it is not null once the first load has finished.
     */
    private List<SupportTicketConversationModel> supportTicketConversationModelList;
    /**
     * The ticket passed in by the caller. URL building reads its supportTicketId and the menus
     * read its user, so the screen expects the "SupportTicket" extra. Its status is overwritten
     * locally after a successful resolve or close.
     */
    private RowModel supportTicket;
    private SupportTicketsChatAdapter mAdapter;
    /**
     * Holds this activity itself, set in init, and is handed to the adapter when the adapter is
     * created.
     */
    private SupportTicketsChatAdapter.chatMediaClickListener chatMediaClickListener;
    /**
     * Last parsed conversation response. manageMsgBoxVisibility reads its status, and onMediaClick
     * indexes its conversation list by chat position.
     */
    private SupportTicketChatModel supportTicketChatModel;
    /**
     * isMsgInEditMode is set by onEditClick and cleared by onExitClick. isMsgEditDeleteAllowed is
     * derived in manageMsgBoxVisibility and passed to the adapter, and it starts false until a
     * load succeeds. isRefresh becomes true after a successful resolve or close and makes
     * onBackPressed return RESULT_OK.
     */
    boolean isMsgInEditMode, isMsgEditDeleteAllowed, isRefresh;
    /**
     * Replaced with an empty list after a successful send or resolve/close, and trimmed in
     * deleteMsg.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Attachments waiting to go with the next send, resolve, close or edit. It is filled by the
     * picker result, or with the edited message's own list in edit mode. onExitClick clears it,
     * and so does any successful send or resolve/close.
     */
    private List<SupportTicketAttachmentModel> supportTicketAttachmentModelList;
    /**
     * One progress HUD shared by the send, resolve/close and reload callbacks. Whoever shows it
     * relies on a later callback to hide it.
     */
    private KProgressHUD dialog = null;
    private DataTypeUtil dataTypeUtil;
    /**
     * The message currently being edited. uploadEditMsgMedia does nothing while this is null.
     */
    private SupportTicketConversationModel supportTicketConversationModel;
    private ProgressUtil progressUtil;

    public SupportTicketsChatActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_tickets_chat);
        ButterKnife.bind(this);
        // Binding must come before init, because setToolbar and the status label touch views that
        // ButterKnife injects.
        init();
    }

    /**
     * Order matters: getDataFromIntent must fill supportTicket before setToolbar builds the title
     * and before the first reload builds its URL from the ticket id.
     */
    private void init() {
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        chatMediaClickListener = this;
        mMediaArrayList = new ArrayList<>();
        supportTicketAttachmentModelList = new ArrayList<>();
        getDataFromIntent();
        setToolbar();
        // Passing true lets the request show its own loader, so the callbacks do not hide the
        // shared dialog on this first load.
        doRequestForGetSupportTicketConversations(true);
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("SupportTicket")) {
                supportTicket = (RowModel) bundle.getSerializable("SupportTicket");
            }
        }
    }

    private void setToolbar() {
        toolbar.setTitle(getTicketTitle());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Builds the toolbar title as "#", then the id and a period, then the title text. For example,
     * id 42 and title "Leak" give "#42. Leak", and a null or empty title gives just "#42.". As a
     * side effect it sets the resolved label from the ticket's initial status. A missing ticket
     * yields an empty title.
     */
    private String getTicketTitle() {
        String title;
        if (supportTicket != null) {
            if (!String.valueOf(supportTicket.supportTicketId).isEmpty()) {
                title = "#" + supportTicket.supportTicketId + ".";
            } else {
                title = "#";
            }
            if (supportTicket.title != null && !supportTicket.title.isEmpty()) {
                title = title + " " + supportTicket.title;
            }
            setResolvedStatus(supportTicket.status);
        } else {
            title = "";
        }
        return title;
    }

    /**
     * Only ResolvedByCompany gets a visible label. Every other status, including the other
     * resolved states and Closed, hides and clears it.
     */
    public void setResolvedStatus(int status) {
        if (status == EnumConstant.SupportTicketsStatusEnum.ResolvedByCompany.getId()) {
            tvStatus.setText(EnumConstant.SupportTicketsStatusEnum.ResolvedByCompany.getStatus());
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText("");
            tvStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the whole conversation and redraws it. When isLoaderRequired is false, the caller
     * has already shown the shared dialog (as the send and resolve/close paths do), so each
     * callback hides it here. When it is true, the dialog is left alone.
     */
    private void doRequestForGetSupportTicketConversations(final boolean isLoaderRequired) {
        String url = getString(R.string.support_ticket_conversations_url, supportTicket.supportTicketId);
        // Builds the request body from the fixed arguments 1 and 300.
        JSONObject supportTicketConversationsJSON = HttpRequestHandler.getInstance().getSupportTicketConversationsJSON(1, 300);
        PostRequestWithHeader getSupportTicketConversation = new PostRequestWithHeader(this, userLoginDetail.token,
                supportTicketConversationsJSON, url, null, isLoaderRequired, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    supportTicketChatModel = new Gson().fromJson(response, SupportTicketChatModel.class);
                    if (supportTicketChatModel != null
                            && dataTypeUtil.isResponseSuccess(supportTicketChatModel.res)) {
                        if (supportTicketChatModel.data != null
                                && supportTicketChatModel.data.row_data != null) {
                            RowModel rowModel = supportTicketChatModel.data.row_data;
                            if (rowModel.inspection != null) {
                                setInspectionDetails(rowModel.inspection);
                            }
                            if (rowModel.supportTicketConversations != null
                                    && !rowModel.supportTicketConversations.isEmpty()) {
                                // This assigns the very list object held inside
                                // supportTicketChatModel. onMediaClick's chat positions therefore
                                // line up with the adapter rows while both come from the same
                                // load.
                                supportTicketConversationModelList = supportTicketChatModel.data.row_data.supportTicketConversations;
                                // The status label is refreshed only when the reload returns
                                // messages. With an empty conversation it keeps whatever it showed
                                // before.
                                setResolvedStatus(rowModel.status);
                            } else {
                                supportTicketConversationModelList = new ArrayList<>();
                            }
                        }
                    }
                }
                if (!isLoaderRequired) {
                    progressUtil.hideDialog(dialog, null);
                }
                // Runs after success and after a server failure, so the message box and
                // empty-state view always reflect the latest known state. A no-internet result
                // skips the redraw.
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int statusCode, String response) {
                if (!isLoaderRequired) {
                    progressUtil.hideDialog(dialog, null);
                }
                // On failure the redraw uses the list from the last successful load.
                setAdapter();
            }

            @Override
            public void onNoInternet(String msg) {
                if (!isLoaderRequired) {
                    progressUtil.hideDialog(dialog, null);
                }
            }
        });
        getSupportTicketConversation.execute();
    }

    /**
     * Fills the inspection header. Visibility follows the text the view holds after this call, so
     * an empty new address leaves an earlier address on screen and visible.
     */
    private void setInspectionDetails(InspectionModel inspection) {
        tvInspectionId.setText(inspection.inspection_no);
        String inspectionAddress = concatAddress(inspection.address_line1, inspection.address_line2, inspection.zip_code);
        if (!inspectionAddress.isEmpty()) {
            tvAddress.setText(dataTypeUtil.setRoleName(inspectionAddress));
        }
        if (!tvAddress.getText().toString().isEmpty()) {
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        if (!tvInspectionId.getText().toString().isEmpty()) {
            tvInspectionId.setVisibility(View.VISIBLE);
        } else {
            tvInspectionId.setVisibility(View.GONE);
        }
    }

    /**
     * A separator goes in only between non-empty trimmed parts. For example, "A", "B", "123" gives
     * "A, B, 123", and "", " ", "123" gives "123". A null argument throws NullPointerException.
     */
    private String concatAddress(String address1, String address2, String zipCode) {
        String a1 = address1.trim(), a2 = address2.trim(), zip = zipCode.trim();
        // The zip separator needs at least one address part. For example, "A", "", "123" gives "A"
        // + "" + "" + ", " + "123" = "A, 123", and "", "B", "" gives "B".
        return a1 + (a1.isEmpty() || a2.isEmpty() ? "" : ", ") + a2 + ((a1.isEmpty() && a2.isEmpty()) || zip.isEmpty() ? "" : ", ") + zip;
    }

    /**
     * Always recomputes the message box state first, because the isMsgEditDeleteAllowed flag it
     * sets is handed to the adapter below. The adapter and the RecyclerView setup are created only
     * once and reused on every later reload.
     */
    private void setAdapter() {
        manageMsgBoxVisibility();
        if (mAdapter == null) {
            mAdapter = new SupportTicketsChatAdapter(this, chatMediaClickListener);
        }
        if (supportTicketConversationModelList == null || supportTicketConversationModelList.isEmpty()) {
            supportTicketConversationModelList = new ArrayList<>();
        }
        if (rvConversation.getAdapter() == null) {
            rvConversation.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            // Stacking from the end keeps the newest messages at the bottom, next to the composer.
            linearLayoutManager.setStackFromEnd(true);
            rvConversation.setLayoutManager(linearLayoutManager);
            rvConversation.setAdapter(mAdapter);
            rvConversation.setFocusable(false);
            rvConversation.setNestedScrollingEnabled(false);
        }
        mAdapter.doRefresh(supportTicketConversationModelList, isMsgEditDeleteAllowed);
        // Jumps to the last message so a reload after sending shows the new entry.
        rvConversation.scrollToPosition(supportTicketConversationModelList.size() - 1);
        // The pending-attachment badge is hidden on every redraw, even while a list is still held
        // for edit mode.
        ivAttachmentStatus.setVisibility(View.GONE);
        handleEmptyList();
    }

    /**
     * The composer shows, and messages can be edited, unless the ticket is Closed, or it is
     * ResolvedByCompany and the user is neither Agent nor Client. For example, ResolvedByCompany
     * with a Client user keeps the box visible, while the same status for any other role hides it
     * and the keyboard. Before any model has loaded, nothing is changed.
     */
    private void manageMsgBoxVisibility() {
        if (supportTicketChatModel != null && supportTicketChatModel.data != null && supportTicketChatModel.data.row_data != null) {
            int status = supportTicketChatModel.data.row_data.status;
            long roleId = userLoginDetail.data.role.role_id;
            if (status != EnumConstant.SupportTicketsStatusEnum.Closed.getId()
                    && (status != EnumConstant.SupportTicketsStatusEnum.ResolvedByCompany.getId()
                    || (roleId == EnumConstant.userRole.Agent.getId()
                    || roleId == EnumConstant.userRole.Client.getId()))) {
                rlChat.setVisibility(View.VISIBLE);
                isMsgEditDeleteAllowed = true;
            } else {
                rlChat.setVisibility(View.GONE);
                isMsgEditDeleteAllowed = false;
                dataTypeUtil.hideKeyboard(this);
            }
        }
    }

    private void handleEmptyList() {
        if (supportTicketConversationModelList != null && !supportTicketConversationModelList.isEmpty()) {
            rvConversation.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        } else {
            rvConversation.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the ticket's creator sees the delete-ticket item. A missing ticket or ticket user hides
     * it.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.support_ticket_chat_menu, menu);
        menuDelete = menu.findItem(R.id.menu_delete);
        if (supportTicket != null) {
            if (supportTicket.user != null) {
                menuDelete.setVisible(supportTicket.user.user_id == userLoginDetail.data.user.user_id);
            } else {
                menuDelete.setVisible(false);
            }
        } else {
            menuDelete.setVisible(false);
        }
        return true;

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Routed through onBackPressed so the RESULT_OK for a changed ticket is still
            // reported.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_delete:
                onDeleteClick();
                break;
            case R.id.menu_ticket_history:
                Intent intent = new Intent(this, TicketHistoryLogDialogActivity.class);
                // The history screen receives only the ticket id.
                intent.putExtra("support_ticket_id", supportTicket.supportTicketId);
                startActivity(intent);
                break;
        }
        return true;
    }

    /**
     * A confirmed close goes through uploadMedia with the Closed status.
     */
    private void onCloseClicked() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {

            @Override
            public void OnPositiveClick() {
                uploadMedia(EnumConstant.SupportTicketsStatusEnum.Closed.getId());
            }

            @Override
            public void OnNegativeClick() {
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_are_you_sure_you_want_to_close_support_ticket),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * A confirmed resolve goes through uploadMedia with the given resolved status.
     */
    private void onTicketResolved(int status) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {

            @Override
            public void OnPositiveClick() {
                uploadMedia(status);
            }

            @Override
            public void OnNegativeClick() {
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_are_you_sure_you_want_to_resolve_support_ticket),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Shared by close and resolve. It uploads the pending supportTicketAttachmentModelList and
     * only then posts the status change. A failed upload only shows a toast and sends nothing.
     */
    private void uploadMedia(final int status) {
        if (mMediaArrayList == null || mMediaArrayList.isEmpty()) {
            mMediaArrayList = new ArrayList<>();
        }
        MultipleFileUploadSupportTickets multipleFileUploadSupportTickets = new MultipleFileUploadSupportTickets(
                this, "Support", supportTicketAttachmentModelList, new MultipleFileUploadSupportTickets.MultipleFileUploadSupportTicketsListener() {
            @Override
            public void success(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList) {
                // This parameter shadows the field, so the list passed on is the one returned by
                // the uploader.
                if (supportTicketAttachmentModelList == null
                        || supportTicketAttachmentModelList.isEmpty()) {
                    supportTicketAttachmentModelList = new ArrayList<>();
                }
                doRequestForResolveOrCloseTicket(supportTicketAttachmentModelList, status);
            }

            @Override
            public void error(String error) {
                dataTypeUtil.showToast(SupportTicketsChatActivity.this, error);
            }
        });
        multipleFileUploadSupportTickets.execute();

    }

    /**
     * Posts a status change along with the current composer text and attachments. Closed is sent
     * with the Close conversation type. Any other status is sent with the Resolve type, using that
     * status. The shared dialog is shown here, and the follow-up reload is started with false so
     * that it hides the dialog.
     */
    public void doRequestForResolveOrCloseTicket(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList, int status) {
        if (supportTicketAttachmentModelList == null || supportTicketAttachmentModelList.isEmpty()) {
            supportTicketAttachmentModelList = new ArrayList<>();
        }
        progressUtil.showDialog(dialog, null, false);
        String url = getString(R.string.support_ticket_resolve_close_url, userLoginDetail.data.company.company_id, supportTicket.supportTicketId);
        JSONObject supportTicketResolveCloseJSON;
        if (status != EnumConstant.SupportTicketsStatusEnum.Closed.getId()) {
            supportTicketResolveCloseJSON = HttpRequestHandler.getInstance().getSupportTicketResolveCloseJSON(etMsg.getText().toString().trim(), EnumConstant.ConversationTypeEnum.Resolve.getId(),
                    status, supportTicketAttachmentModelList, userLoginDetail);
        } else {
            supportTicketResolveCloseJSON = HttpRequestHandler.getInstance().getSupportTicketResolveCloseJSON(etMsg.getText().toString().trim(), EnumConstant.ConversationTypeEnum.Close.getId(),
                    EnumConstant.SupportTicketsStatusEnum.Closed.getId(), supportTicketAttachmentModelList, userLoginDetail);
        }
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, userLoginDetail.token,
                supportTicketResolveCloseJSON, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The "res" value is read as a string. A missing "res" or "msg" key throws
                        // JSONException, which the catch below handles by hiding the dialog.
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            // Marks the ticket as changed, so back navigation returns RESULT_OK to
                            // the opener.
                            isRefresh = true;
                            // The local ticket copy gets the status that was sent.
                            supportTicket.status = status;
                            mMediaArrayList = new ArrayList<>();
                            // The outer field is named explicitly because the callback's own list
                            // parameter would otherwise shadow it.
                            SupportTicketsChatActivity.this.supportTicketAttachmentModelList = new ArrayList<>();
                            doRequestForGetSupportTicketConversations(false);
                        } else {
                            progressUtil.hideDialog(dialog, null);
                        }
                        // The server's message toast shows whether or not the change succeeded.
                        dataTypeUtil.showToast(SupportTicketsChatActivity.this, String.valueOf(jsonObject.get("msg")));
                    } catch (JSONException e) {
                        progressUtil.hideDialog(dialog, null);
                        e.printStackTrace();
                    }
                } else {
                    progressUtil.hideDialog(dialog, null);
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String response) {
                progressUtil.hideDialog(dialog, null);
                dataTypeUtil.showToast(SupportTicketsChatActivity.this, response);
            }

            @Override
            public void onNoInternet(String msg) {
                progressUtil.hideDialog(dialog, null);
            }
        });
        postRequestWithHeader.execute();

    }

    /**
     * Deleting the ticket happens only after the user confirms the popup.
     */
    public void onDeleteClick() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {

            @Override
            public void OnPositiveClick() {
                doRequestForDeleteSupportTicket();
            }

            @Override
            public void OnNegativeClick() {
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_are_you_sure_you_want_to_delete_this_support_ticket),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Sends a DELETE for the whole ticket. On success it returns RESULT_OK and closes the screen,
     * with no reload. This path never shows or hides the shared dialog.
     */
    private void doRequestForDeleteSupportTicket() {
        String url = getString(R.string.delete_support_ticket_url, supportTicket.supportTicketId);
        DeleteRequestWithHeader deleteRequestWithHeader = new DeleteRequestWithHeader(this, userLoginDetail.token,
                new JSONObject(), url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The toast is shown before the result is checked, so the user sees the
                        // server's message either way.
                        dataTypeUtil.showToast(SupportTicketsChatActivity.this, String.valueOf(jsonObject.get("msg")));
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
            public void onFailedToPostCall(int statusCode, String response) {
                dataTypeUtil.showToast(SupportTicketsChatActivity.this, response);
            }

            @Override
            public void onNoInternet(String msg) {
            }
        });
        deleteRequestWithHeader.execute();
    }

    /**
     * The attachment icon opens the picker with the current pending list. Its result arrives
     * through activityResultLauncherForAttachMedia. The send icon opens the submit-target popup
     * for a new message, or, in edit mode, validates and then updates the selected message.
     */
    @OnClick({R.id.iv_attachment, R.id.iv_send})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_attachment:
                Intent intent = new Intent(this, AddAttachmentsDialogActivity.class);
                // The cast requires the pending list to be Serializable, as ArrayList is.
                intent.putExtra("SupportTicketAttachmentList", (Serializable) supportTicketAttachmentModelList);
                activityResultLauncherForAttachMedia.launch(intent);
                break;
            case R.id.iv_send:
                if (!isMsgInEditMode) {
                    onSendClick();
                } else {
                    if (isValid()) {
                        uploadEditMsgMedia();
                    }
                }
                break;
        }
    }

    private void uploadEditMsgMedia() {
        if (supportTicketConversationModel != null) {
            if (supportTicketAttachmentModelList == null || supportTicketAttachmentModelList.isEmpty()) {
                supportTicketAttachmentModelList = new ArrayList<>();
            }

            // Uploads the edited message's attachment list, then hands the uploader's returned
            // list to the PUT request.
            MultipleFileUploadSupportTickets multipleFileUploadSupportTickets = new MultipleFileUploadSupportTickets(
                    this, "Support", supportTicketAttachmentModelList, new MultipleFileUploadSupportTickets.MultipleFileUploadSupportTicketsListener() {
                @Override
                public void success(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList) {
                    doRequestForTicketConversationUpdate(supportTicketAttachmentModelList);
                }

                @Override
                public void error(String error) {
                    dataTypeUtil.showToast(SupportTicketsChatActivity.this, error);
                }
            });
            multipleFileUploadSupportTickets.execute();
        }
    }

    /**
     * Updates the selected message's text and attachments with a PUT. A success starts a reload
     * with its own loader. onExitClick runs right after in every outcome, clearing the composer
     * before the asynchronous reload returns.
     */
    private void doRequestForTicketConversationUpdate(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList) {
        String url = getString(R.string.ticket_conversations_update, supportTicketConversationModel.ticketConversationId);
        JSONObject ticketConversationsUpdateJSON = HttpRequestHandler.getInstance().getTicketConversationsUpdateJSON(supportTicketConversationModel.supportTicketId,
                supportTicketConversationModel.ticketConversationId, etMsg.getText().toString().trim(), supportTicketAttachmentModelList, userLoginDetail);
        PutRequestWithHeader putRequestWithHeader = new PutRequestWithHeader(this, userLoginDetail.token,
                ticketConversationsUpdateJSON, url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                        doRequestForGetSupportTicketConversations(true);
                        dataTypeUtil.showToast(SupportTicketsChatActivity.this, String.valueOf(jsonObject.get("msg")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onExitClick();
            }

            @Override
            public void onFailedToPostCall(int statusCode, String response) {
                onExitClick();
                dataTypeUtil.showToast(SupportTicketsChatActivity.this, response);
            }

            @Override
            public void onNoInternet(String msg) {
                onExitClick();
            }
        });
        putRequestWithHeader.execute();
    }

    /**
     * A fresh popup is built on each tap, and its items are looked up before
     * manageMenuItemVisibility needs them. Submit choices go to sendMessage with a submit type,
     * resolve choices go through a confirmation with a target status, and close goes through its
     * own confirmation.
     */
    public void onSendClick() {
        PopupMenu popupMenu = new PopupMenu(SupportTicketsChatActivity.this, ivSend);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.support_ticket_chat_send_msg_menu, popupMenu.getMenu());
        menuSubmitToCompany = popupMenu.getMenu().findItem(R.id.menu_submit_to_company);
        menuClose = popupMenu.getMenu().findItem(R.id.menu_close_ticket);
        menuResolveTicketByCompany = popupMenu.getMenu().findItem(R.id.menu_resolve_ticket_by_company);
        menuResolveTicketBySupport = popupMenu.getMenu().findItem(R.id.menu_resolve_ticket_by_support);
        menuResolveTicketByDeveloper = popupMenu.getMenu().findItem(R.id.menu_resolve_ticket_by_developer);
        menuSubmitToClientAgent = popupMenu.getMenu().findItem(R.id.menu_submit_to_client_agent);
        menuSubmitToSupportTeam = popupMenu.getMenu().findItem(R.id.menu_submit_to_support_team);
        menuSubmitToDeveloper = popupMenu.getMenu().findItem(R.id.menu_submit_to_developer);
        manageMenuItemVisibility();
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            switch (id) {
                case R.id.menu_submit_to_company:
                    sendMessage(EnumConstant.SubmitTypeEnum.SubmitToCompany.getId());
                    break;
                case R.id.menu_submit_to_client_agent:
                    sendMessage(EnumConstant.SubmitTypeEnum.SubmitToClientAgent.getId());
                    break;
                case R.id.menu_submit_to_support_team:
                    sendMessage(EnumConstant.SubmitTypeEnum.SubmitToSupportTeam.getId());
                    break;
                case R.id.menu_submit_to_developer:
                    sendMessage(EnumConstant.SubmitTypeEnum.SubmitToDeveloper.getId());
                    break;
                case R.id.menu_resolve_ticket_by_company:
                    onTicketResolved(EnumConstant.SupportTicketsStatusEnum.ResolvedByCompany.getId());
                    break;
                case R.id.menu_resolve_ticket_by_support:
                    onTicketResolved(EnumConstant.SupportTicketsStatusEnum.ResolvedBySupportTeam.getId());
                    break;
                case R.id.menu_resolve_ticket_by_developer:
                    onTicketResolved(EnumConstant.SupportTicketsStatusEnum.ResolvedByDevelopmentTeam.getId());
                    break;
                case R.id.menu_close_ticket:
                    onCloseClicked();
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Close is offered only to the ticket's creator. Resolve-by-company needs a user outside the
     * six listed roles and a ticket raised by a Client or Agent. Otherwise SuperAdmin, SalesPerson
     * and Support get resolve-by-support, Developer gets resolve-by-developer, and everyone else
     * gets no resolve item. Items not set in a branch keep their visibility from the menu
     * resource.
     */
    private void manageMenuItemVisibility() {
        // role_id is cast to int so it compares directly with the enum ids.
        int roleId = (int) userLoginDetail.data.role.role_id;
        menuClose.setVisible(userLoginDetail.data.user.user_id == supportTicket.user.user_id);
        if ((roleId != EnumConstant.userRole.SuperAdmin.getId()
                && roleId != EnumConstant.userRole.Client.getId()
                && roleId != EnumConstant.userRole.Agent.getId()
                && roleId != EnumConstant.userRole.SalesPerson.getId()
                && roleId != EnumConstant.userRole.Developer.getId()
                && roleId != EnumConstant.userRole.Support.getId()
        )
                &&
                (supportTicket.user.role_id == EnumConstant.userRole.Client.getId()
                        || supportTicket.user.role_id == EnumConstant.userRole.Agent.getId())) {
            menuResolveTicketByCompany.setVisible(true);
        } else {
            if (roleId == EnumConstant.userRole.SuperAdmin.getId()
                    || roleId == EnumConstant.userRole.SalesPerson.getId()
                    || roleId == EnumConstant.userRole.Support.getId()) {
                menuResolveTicketBySupport.setVisible(true);
            } else if (roleId == EnumConstant.userRole.Developer.getId()) {
                menuResolveTicketByDeveloper.setVisible(true);
            } else {
                menuResolveTicketByCompany.setVisible(false);
                menuResolveTicketBySupport.setVisible(false);
                menuResolveTicketByDeveloper.setVisible(false);
            }
        }

        // Hidden for Client, Agent, SalesPerson and Support. For example, a Developer user sees
        // submit-to-support-team, resolve-by-developer, no submit-to-developer, no
        // submit-to-company and no client/agent item.
        menuSubmitToSupportTeam.setVisible(!(roleId == EnumConstant.userRole.Client.getId()
                || roleId == EnumConstant.userRole.Agent.getId()
                || roleId == EnumConstant.userRole.SalesPerson.getId()
                || roleId == EnumConstant.userRole.Support.getId()));

        // Only SuperAdmin, SalesPerson and Support can escalate to a developer.
        menuSubmitToDeveloper.setVisible(roleId == EnumConstant.userRole.SuperAdmin.getId()
                || roleId == EnumConstant.userRole.SalesPerson.getId()
                || roleId == EnumConstant.userRole.Support.getId());

        // Client, Agent, SalesPerson and Support can send to the company.
        menuSubmitToCompany.setVisible(roleId == EnumConstant.userRole.Client.getId()
                || roleId == EnumConstant.userRole.Agent.getId()
                || roleId == EnumConstant.userRole.SalesPerson.getId()
                || roleId == EnumConstant.userRole.Support.getId());

        // Only for company users on tickets raised by a client or an agent
        menuSubmitToClientAgent.setVisible(!((supportTicket.user.role_id != EnumConstant.userRole.Client.getId()
                && supportTicket.user.role_id != EnumConstant.userRole.Agent.getId())
                || roleId == EnumConstant.userRole.SuperAdmin.getId()
                || roleId == EnumConstant.userRole.Client.getId()
                || roleId == EnumConstant.userRole.Agent.getId()
                || roleId == EnumConstant.userRole.SalesPerson.getId()
                || roleId == EnumConstant.userRole.Developer.getId()
                || roleId == EnumConstant.userRole.Support.getId()));

    }

    /**
     * Validation runs before the upload, so an empty message with no attachments never reaches the
     * uploader. A failed upload only shows a toast.
     */
    private void sendMessage(int submitType) {
        if (isValid()) {
            MultipleFileUploadSupportTickets multipleFileUploadSupportTickets = new
                    MultipleFileUploadSupportTickets(this, "Support", supportTicketAttachmentModelList, new MultipleFileUploadSupportTickets.MultipleFileUploadSupportTicketsListener() {
                @Override
                public void success(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList) {
                    doRequestForSendMsg(supportTicketAttachmentModelList, submitType);
                }

                @Override
                public void error(String error) {
                    dataTypeUtil.showToast(SupportTicketsChatActivity.this, error);
                }
            });
            multipleFileUploadSupportTickets.execute();
        }
    }

    /**
     * A message is rejected only when validateEmptyEditText flags the text field and no attachment
     * is pending. One attachment with no text therefore passes. On rejection the field gets focus.
     */
    public boolean isValid() {
        if (ValidationUtil.validateEmptyEditText(etMsg)
                && (supportTicketAttachmentModelList == null || supportTicketAttachmentModelList.isEmpty())
        ) {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_please_enter_msg));
            ValidationUtil.requestFocus(this, etMsg);
            return false;

        }
        return true;
    }

    /**
     * Each submit type maps to the status the ticket moves to: company to CompanyActionPending,
     * support team to SupportTeamActionPending, developer to DevelopmentTeamActionPending,
     * client/agent to CustomerActionPending. Any other submit type leaves the body as an empty
     * object.
     */
    private void doRequestForSendMsg(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList, int submitType) {
        if (supportTicketAttachmentModelList == null || supportTicketAttachmentModelList.isEmpty()) {
            supportTicketAttachmentModelList = new ArrayList<>();
        }
        // The shared dialog is shown here, and the request itself is built without a loader.
        // Success hides the dialog through the reload started with false, and every other outcome
        // hides it directly.
        progressUtil.showDialog(dialog, null, false);
        String url = getString(R.string.support_ticket_conversation_url, userLoginDetail.data.company.company_id, supportTicket.supportTicketId);
        JSONObject supportTicketConversationJSON = new JSONObject();
        if (submitType == EnumConstant.SubmitTypeEnum.SubmitToCompany.getId()) {
            supportTicketConversationJSON = HttpRequestHandler.getInstance().getSupportTicketConversationJSON(etMsg.getText().toString().trim(), EnumConstant.ConversationTypeEnum.Message.getId(),
                    EnumConstant.SupportTicketsStatusEnum.CompanyActionPending.getId(), supportTicket.status, supportTicketAttachmentModelList, userLoginDetail);
        } else if (submitType == EnumConstant.SubmitTypeEnum.SubmitToSupportTeam.getId()) {
            supportTicketConversationJSON = HttpRequestHandler.getInstance().getSupportTicketConversationJSON(etMsg.getText().toString().trim(), EnumConstant.ConversationTypeEnum.Message.getId(),
                    EnumConstant.SupportTicketsStatusEnum.SupportTeamActionPending.getId(), supportTicket.status, supportTicketAttachmentModelList, userLoginDetail);
        } else if (submitType == EnumConstant.SubmitTypeEnum.SubmitToDeveloper.getId()) {
            supportTicketConversationJSON = HttpRequestHandler.getInstance().getSupportTicketConversationJSON(etMsg.getText().toString().trim(), EnumConstant.ConversationTypeEnum.Message.getId(),
                    EnumConstant.SupportTicketsStatusEnum.DevelopmentTeamActionPending.getId(), supportTicket.status, supportTicketAttachmentModelList, userLoginDetail);
        } else if (submitType == EnumConstant.SubmitTypeEnum.SubmitToClientAgent.getId()) {
            supportTicketConversationJSON = HttpRequestHandler.getInstance().getSupportTicketConversationJSON(etMsg.getText().toString().trim(), EnumConstant.ConversationTypeEnum.Message.getId(),
                    EnumConstant.SupportTicketsStatusEnum.CustomerActionPending.getId(), supportTicket.status, supportTicketAttachmentModelList, userLoginDetail);
        }
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, userLoginDetail.token,
                supportTicketConversationJSON, url, null, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            doRequestForGetSupportTicketConversations(false);
                            // The composer and pending attachments are cleared only after the
                            // server accepts the message, so a failed send keeps the draft.
                            etMsg.setText("");
                            mMediaArrayList = new ArrayList<>();
                            SupportTicketsChatActivity.this.supportTicketAttachmentModelList = new ArrayList<>();
                        } else {
                            progressUtil.hideDialog(dialog, null);
                        }
                        dataTypeUtil.showToast(SupportTicketsChatActivity.this, String.valueOf(jsonObject.get("msg")));
                    } catch (JSONException e) {
                        progressUtil.hideDialog(dialog, null);
                        e.printStackTrace();
                    }
                } else {
                    progressUtil.hideDialog(dialog, null);
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String response) {
                dataTypeUtil.showToast(SupportTicketsChatActivity.this, response);
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onNoInternet(String msg) {
                progressUtil.hideDialog(dialog, null);
            }
        });
        postRequestWithHeader.execute();

    }

    /**
     * Indexes the conversation list inside the last loaded model by chat position. Link-type
     * attachments open in a web view through the Google Docs viewer with the URL encoded. Other
     * types open ViewReceiptActivity on all of that message's attachments, starting at the tapped
     * one.
     */
    @Override
    public void onMediaClick(View view, int chatPosition, int mediaPosition) {
        List<SupportTicketAttachmentModel> supportTicketAttachments = supportTicketChatModel.data.row_data.supportTicketConversations.get(chatPosition).supportTicketAttachments;
        if (supportTicketAttachments != null && !supportTicketAttachments.isEmpty()) {
            if (supportTicketAttachments.get(mediaPosition).attachmentUrlType == EnumConstant.MediaTypeEnum.link.getId()) {
                String url = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(supportTicketAttachments.get(mediaPosition).attachmentUrl);
                CustomWebViewUtil.getInstance().init(this, url);
            } else {
                ArrayList<MediaModel> mediaArrayList = new ArrayList<>();
                for (int i = 0; i < supportTicketAttachments.size(); i++) {
                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setIsUploaded(true);
                    mediaModel.setMediaType(supportTicketAttachments.get(i).attachmentUrlType);
                    mediaModel.setMedia_thumbnail_url(supportTicketAttachments.get(i).attachmentUrlThumbnail);
                    // Link attachments inside the gallery get the same viewer URL as a single link
                    // tap, while other media keep their raw URL.
                    mediaModel.setMedia_url(mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.link.getId() ? ("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(supportTicketAttachments.get(i).attachmentUrl)) : supportTicketAttachments.get(i).attachmentUrl);
                    mediaArrayList.add(mediaModel);
                }
                Intent intent = new Intent(this, ViewReceiptActivity.class);
                intent.putExtra("MediaDetails", (Serializable) mediaArrayList);
                intent.putExtra("position", mediaPosition);
                intent.putExtra("is_form_support_ticket", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Offers edit or delete for the tapped message in a small popup anchored to that row.
     */
    @Override
    public void onEditMsgClick(View view, int position) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.edit_delete_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            switch (id) {
                case R.id.menu_edit:
                    onEditClick(position);
                    break;
                case R.id.menu_delete:
                    onDeleteMsgClick(position);
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Loads the message into the composer and switches send into edit mode. The text is replaced
     * only when the message has text, so an existing draft stays otherwise. The pending list
     * becomes the message's own attachment list object.
     */
    private void onEditClick(int position) {
        if (supportTicketConversationModelList != null && !supportTicketConversationModelList.isEmpty()) {
            if (supportTicketConversationModelList.get(position) != null) {
                supportTicketConversationModel = supportTicketConversationModelList.get(position);
                String msg = supportTicketConversationModel.conversationText;
                if (msg != null && !msg.isEmpty()) {
                    etMsg.setText(msg);
                }
                supportTicketAttachmentModelList = supportTicketConversationModel.supportTicketAttachments;
                manageAttachmentStatusVisibility();
                isMsgInEditMode = true;
                ivExitFromEditMode.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onDeleteMsgClick(int position) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {

            @Override
            public void OnPositiveClick() {
                deleteMsg(position);
            }

            @Override
            public void OnNegativeClick() {
                // Cancelling redraws the rows, so any row state changed by the tap is reset.
                mAdapter.notifyDataSetChanged();
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_delete_support_ticket_chat_msg_confirmation),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Deletes a message by its conversation id. On success it removes the row locally and redraws
     * at once, then reloads from the server with its own loader. The local removal uses the same
     * position that was tapped.
     */
    private void deleteMsg(int position) {
        String url = getString(R.string.ticket_conversations, supportTicketConversationModelList.get(position).ticketConversationId);
        DeleteRequestWithHeader deleteRequestWithHeader = new DeleteRequestWithHeader(this, userLoginDetail.token,
                new JSONObject(), url, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            if (supportTicketConversationModelList != null && !supportTicketConversationModelList.isEmpty()) {
                                supportTicketConversationModelList.remove(position);
                            }
                            if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
                                // Removes the entry at the chat position from mMediaArrayList
                                // whenever that list is non-empty.
                                mMediaArrayList.remove(position);
                            }
                            // Leaves edit mode before the redraw, so a message deleted while it
                            // was being edited does not stay in the composer.
                            onExitClick();
                            setAdapter();
                            doRequestForGetSupportTicketConversations(true);
                        }
                        dataTypeUtil.showToast(SupportTicketsChatActivity.this, String.valueOf(jsonObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String response) {
                dataTypeUtil.showToast(SupportTicketsChatActivity.this, response);
                onExitClick();
            }

            @Override
            public void onNoInternet(String msg) {
            }
        });
        deleteRequestWithHeader.execute();
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches the started state. It routes the picker's result to
     * manageAttachMediaResult.
     */
    private final ActivityResultLauncher<Intent>
            activityResultLauncherForAttachMedia = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> manageAttachMediaResult(result));

    /**
     * Only a RESULT_OK with extras changes anything. The pending list is replaced only when the
     * "SupportTicketAttachmentList" key is present, but the badge is refreshed whenever extras
     * exist.
     */
    private void manageAttachMediaResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    if (extras.containsKey("SupportTicketAttachmentList")) {
                        // An unchecked cast: the picker is expected to return a list of
                        // SupportTicketAttachmentModel under this key.
                        supportTicketAttachmentModelList = (List<SupportTicketAttachmentModel>) extras.get("SupportTicketAttachmentList");
                    }
                    manageAttachmentStatusVisibility();
                }
            }
        }
    }

    /**
     * The badge on the attachment icon shows whenever at least one attachment is pending.
     */
    private void manageAttachmentStatusVisibility() {
        if (supportTicketAttachmentModelList != null && !supportTicketAttachmentModelList.isEmpty()) {
            ivAttachmentStatus.setVisibility(View.VISIBLE);
        } else {
            ivAttachmentStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the exit-edit icon, and also called after edit and delete requests to reset the
     * composer. It clears the text and pending attachments even when edit mode was not on.
     */
    @OnClick(R.id.iv_exit_from_edit_mode)
    void onExitClick() {
        isMsgInEditMode = false;
        etMsg.setText("");
        supportTicketAttachmentModelList = new ArrayList<>();
        ivExitFromEditMode.setVisibility(View.GONE);
        manageAttachmentStatusVisibility();
    }

    /**
     * The keyboard is hidden first. After a successful resolve or close, the screen finishes with
     * RESULT_OK so the opener can refresh; otherwise normal back handling applies.
     */
    public void onBackPressed() {
        DataTypeUtil.getInstance().hideKeyboard(this);
        if (isRefresh) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker launcher is released when the activity is destroyed.
        activityResultLauncherForAttachMedia.unregister();
    }

}

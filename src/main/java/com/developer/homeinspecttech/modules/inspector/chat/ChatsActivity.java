/*
 * Shows the user's chat contacts with their latest messages, read from the list the SocketAPI
 * singleton keeps in chatModelList. Every socket callback or local broadcast here re-reads that
 * shared list and calls setAdapter. setAdapter toggles the empty-state text and refreshes a single
 * ChatsAdapter that is built on first use. While the screen is resumed it listens for
 * online-status, incoming-message and deleted-message broadcasts, and it requests the contact list
 * and last messages again. Pausing removes those receivers and the last-message socket listener. A
 * search field opened from the menu filters the adapter, and tapping a contact opens
 * ChatConversationActivity for that contact when the internet check passes.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.model.chat.OnlineUserModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.networkcall.socket.SocketAPIResponseListener;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

public class ChatsActivity extends BaseAppCompatActivity implements ChatsAdapter.ChatHistoryActionListener, AdapterView.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_chat_history)
    RecyclerView rvChatHistory;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    /**
     * Set in onCreateOptionsMenu so search mode can hide and restore both items. Both are null
     * until the menu has been created.
     */
    private MenuItem addMenu;
    private MenuItem searchMenu;

    private ChatsAdapter mAdapter;
    /**
     * Holds this activity and is passed to the adapter as its action listener.
     */
    private ChatsAdapter.ChatHistoryActionListener mListener;

    private SocketAPI socketAPI;
    private DataTypeUtil dataTypeUtil;

    /**
     * After any refresh this points at the same list object as SocketAPI's chatModelList. Edits
     * made through it, such as online flags, therefore change that shared list.
     */
    private List<ChatModel.Data> mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        // Binding has to come before init, because init uses the toolbar and the no-data text
        // view.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_chat));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        tvMsgNoData.setText(getString(R.string.text_no_chat_user_found));

        socketAPI = SocketAPI.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        mListener = this;

        mData = new ArrayList<>();

        // Set up once here and removed only in onDestroy. The last-message listener, by contrast,
        // is removed on every pause.
        getMessageToSender();
        // Called once at creation, not on each resume.
        socketAPI.getNotifiedDeleteMessage();
    }

    /**
     * Can run any number of times. The adapter and the RecyclerView setup are created only on the
     * first call, and later calls just pass the current list to the adapter. The empty check looks
     * at the full list, while empty search results are reported separately through onFilter.
     */
    public void setAdapter() {
        handleEmptyList(ValidationUtil.isNullOrEmpty(mData));

        if (mAdapter == null) {
            mAdapter = new ChatsAdapter(this, this.mListener);
            mAdapter.setOnItemClickListener(this);
        }

        mAdapter.doRefresh(mData);

        // Checking for an existing adapter keeps later refreshes from replacing the layout
        // manager.
        if (rvChatHistory.getAdapter() == null) {
            rvChatHistory.setHasFixedSize(false);
            rvChatHistory.setLayoutManager(new LinearLayoutManager(this));
            rvChatHistory.setAdapter(mAdapter);
            rvChatHistory.setFocusable(false);
            rvChatHistory.setNestedScrollingEnabled(false);
        }
    }

    /**
     * true shows the no-data text and hides the list, and false does the reverse.
     */
    public void handleEmptyList(boolean isShow) {
        if (isShow) {
            tvMsgNoData.setVisibility(View.VISIBLE);
            rvChatHistory.setVisibility(View.GONE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvChatHistory.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void searchInspection(CharSequence s, int start, int before, int count) {
        // Nothing is filtered until the adapter exists. The query is trimmed, so leading or
        // trailing spaces do not change it.
        if (mAdapter != null) mAdapter.getFilter().filter(s.toString().trim());
    }

    @Override
    public void onFilter(boolean isShow) {
        handleEmptyList(isShow);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.chat_menu, menu);
        addMenu = menu.findItem(R.id.menu_add);
        searchMenu = menu.findItem(R.id.menu_search);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // If the internet check fails, nothing opens, but the menu item is still marked as
                // handled.
                if (ConnectionDetector.getInstance().internetCheck(this, true)) {
                    startActivity(new Intent(this, AddChatContactActivity.class));
                }
                return true;
            // Enters search mode by hiding both menu items and showing the field. manageBackPress
            // undoes this.
            case R.id.menu_search:
                addMenu.setVisible(false);
                searchMenu.setVisible(false);
                etSearch.setVisibility(View.VISIBLE);
                return true;
            // The toolbar up arrow first closes search mode if it is open, and closes the screen
            // only otherwise.
            case android.R.id.home:
                manageBackPress();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void manageBackPress() {
        if (etSearch.getVisibility() == View.VISIBLE) {
            dataTypeUtil.hideKeyboard(this);
            addMenu.setVisible(true);
            searchMenu.setVisible(true);
            // Clearing the text fires searchInspection, so the adapter gets an empty filter before
            // the field is hidden.
            etSearch.setText("");
            etSearch.setVisibility(View.GONE);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            Intent intent = new Intent(this, ChatConversationActivity.class);
            // The position goes to the adapter's getSelectedChat instead of indexing mData, so the
            // adapter decides which entry it maps to. The chosen chat is passed under the
            // ChatContactDetails key.
            intent.putExtra("ChatContactDetails", mAdapter.getSelectedChat(position));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume registers the three receivers and requests the contact list and last
        // messages again, so returning to this screen redraws from fresh data.
        registerUserStatusReceiver();
        registerGetMessageToSender();
        registerNotifiedDeletedMsgReceiver();

        getChatUsers();
        getLastMessage();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Mirrors onResume, so no broadcast reaches this screen while it is hidden.
        unregisterUserStatusReceiver();
        unregisterGetMessageToSender();
        unRegisterNotifiedDeletedMsgReceiver();

        socketAPI.removeGetLastMessageListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receivers are unregistered again here. The incoming-message socket listener, set up
        // once in init, is removed only at this point.
        unregisterUserStatusReceiver();
        unregisterGetMessageToSender();
        unRegisterNotifiedDeletedMsgReceiver();

        socketAPI.removeGetLastMessageListener();
        socketAPI.removeGetMessageToSenderListener();
    }

    private void getChatUsers() {
        socketAPI.getChatUsers(new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {
                // The list swap and view refresh are posted to the UI thread because socket
                // callbacks may run off the main thread.
                runOnUiThread(() -> {
                    try {
                        mData = SocketAPI.getInstance().chatModelList;
                        setAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                runOnUiThread(() -> {
                    // On failure the screen still redraws from whatever the shared list holds now.
                    mData = SocketAPI.getInstance().chatModelList;
                    setAdapter();
                });
            }

            @Override
            public void onNoInternet(String message) {
                // Shows the shared list as it stands, the same as on failure.
                mData = SocketAPI.getInstance().chatModelList;
                setAdapter();
            }
        });
    }

    private void getLastMessage() {
        socketAPI.getLastMessage(new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... args) {
                runOnUiThread(() -> {
                    try {
                        mData = SocketAPI.getInstance().chatModelList;
                        setAdapter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            // A failed or offline last-message request leaves the shown list as it is.
            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        });
    }

    private void getMessageToSender() {
        socketAPI.getMessageToSender();
    }

    private void registerGetMessageToSender() {
        LocalBroadcastManager.getInstance(this).registerReceiver(getMessageToSender, new IntentFilter("GetMessageToSenderReceiver"));
    }

    private void unregisterGetMessageToSender() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getMessageToSender);
    }

    /**
     * The intent is not read. Any matching broadcast just reloads the shared list.
     */
    private final BroadcastReceiver getMessageToSender = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(() -> {
                mData = SocketAPI.getInstance().chatModelList;
                setAdapter();
            });
        }
    };

    private void registerUserStatusReceiver() {
        LocalBroadcastManager.getInstance(ChatsActivity.this).registerReceiver(userOnlineStatusReceiver, new IntentFilter("online_user_status"));
    }

    private void unregisterUserStatusReceiver() {
        LocalBroadcastManager.getInstance(ChatsActivity.this).unregisterReceiver(userOnlineStatusReceiver);
    }

    private final BroadcastReceiver userOnlineStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(() -> setOnlineUserStatus(intent));
        }
    };

    /**
     * Worked case: if the broadcast lists online users 3 and 9, a chat with to_user_id 9 gets
     * is_online 1 and a chat with to_user_id 5 gets 0.
     */
    private void setOnlineUserStatus(Intent intent) {
        // This local list hides the mData field inside this method, which is why the loop below
        // uses this.mData for the chats.
        List<OnlineUserModel.Data> mData = new ArrayList<>();

        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("OnlineUserDetails")) {
            mData = (List<OnlineUserModel.Data>) bundle.getSerializable("OnlineUserDetails");
        }

        // A missing, null or empty online list leaves every chat's flag unchanged, but the adapter
        // is still refreshed.
        if (mData != null && !mData.isEmpty()) {
            for (ChatModel.Data user : this.mData) {
                // Only to_user_id is matched against the online user ids.
                if (StreamSupport.stream(mData).filter(t -> t.user_id == user.to_user_id).findFirst().isPresent()) {
                    user.is_online = 1;
                } else {
                    user.is_online = 0;
                }
            }
        }

        setAdapter();
    }

    // Notified deleted msg
    private void registerNotifiedDeletedMsgReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(notifyDeletedMsgReceiver, new IntentFilter("NotifiedDeleteMessageReceiver"));
    }

    private void unRegisterNotifiedDeletedMsgReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyDeletedMsgReceiver);
    }

    private final BroadcastReceiver notifyDeletedMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A deleted-message notice reloads the contact list from the socket instead of editing
            // mData locally.
            runOnUiThread(() -> getChatUsers());
        }
    };
}

package com.developer.homeinspecttech.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.account.AccountTest;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.modules.inspector.chat.ChatConversationActivity;
import com.developer.homeinspecttech.modules.inspector.chat.ChatsActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.socket.client.IO;
import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat job: the app's socket (networkcall/socket) talks to the stand-in's Socket.IO endpoint. */
public class ChatSocketTest extends AppTestBase {

    private Socket owner;

    @Before
    public void freshSocket() {
        // SocketAPI keeps its socket in statics; a test starts like a new app process.
        SocketAPI.getInstance().socketDisconnect();
        SocketAPI.mInstance = null;
        SocketAPI.socket = null;
    }

    @After
    public void closeSockets() {
        SocketAPI.getInstance().socketDisconnect();
        if (owner != null) owner.disconnect();
        idle(); // lets ButterKnife re-enable clicks for the next test
    }

    /** The owner's phone: a second Socket.IO client logged in as user 1. */
    private List<JSONObject> ownerReceives(String event) throws Exception {
        List<JSONObject> got = new CopyOnWriteArrayList<>();
        IO.Options options = new IO.Options();
        options.forceNew = true;
        owner = IO.socket(RuntimeEnvironment.getApplication().getString(R.string.base_url), options);
        owner.on(Socket.EVENT_CONNECT, a -> {
            try {
                owner.emit("UserInfo", new JSONObject().put("company_id", 1).put("user_id", 1));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        owner.on(event, a -> got.add(((JSONObject) a[0]).optJSONObject("data")));
        owner.connect();
        return got;
    }

    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void messagesGoBothWaysAndTheChatListShowsTheConversation() throws Exception {
        Intent nav = logIn("inspector@harbor.test", "Inspect#2024");
        // The connect broadcast has been handled before the chat opens (a later one would listen for messages twice).
        AtomicBoolean connected = new AtomicBoolean();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                connected.set(true);
            }
        }, new IntentFilter("socket_connected"));
        open(NavigationActivity.class, nav); // connects the app's socket, as after login
        List<JSONObject> ownerInbox = ownerReceives("GetMessage");
        waitUntil("the app's socket connected", () -> connected.get() && owner.connected());

        // The conversation with the owner, opened as the contact list opens it.
        ChatModel.Data contact = new ChatModel.Data();
        contact.to_user_id = 1;
        contact.first_name = "Olivia";
        contact.last_name = "Owens";
        contact.role_id = 4;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity.class);
        intent.putExtra("ChatContactDetails", contact);
        ChatConversationActivity chat = open(ChatConversationActivity.class, intent);
        RecyclerView conversation = chat.findViewById(R.id.rv_conversation);
        waitUntil("the (empty) history", () -> chat.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        assertEquals(0, rows(conversation));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // send button debounce
        ((EditText) chat.findViewById(R.id.et_msg)).setText("The report is ready");
        chat.findViewById(R.id.iv_send).performClick();
        waitUntil("the owner received the message", () -> !ownerInbox.isEmpty());
        assertEquals("The report is ready", ownerInbox.get(0).getString("message"));
        assertEquals(2, ownerInbox.get(0).getLong("from_user_id"));
        waitUntil("the sent message shown", () -> rows(conversation) == 1);
        assertEquals("", ((EditText) chat.findViewById(R.id.et_msg)).getText().toString());

        // The owner answers; the open conversation receives it.
        owner.emit("SendMessage", new JSONObject().put("company_id", 1).put("to_user_id", 2).put("from_user_id", 1)
                .put("media_type", 1).put("message", "Thanks, Ian").put("media_url", "").put("media_thumbnail_url", ""));
        // the owner's answer comes after any echo of the app's own message: it shows once
        waitUntil("the answer shown", () -> AccountTest.rowTexts(conversation).toString().contains("Thanks, Ian"));
        assertEquals(2, rows(conversation));

        // The chat list (from the drawer) lists the conversation with its last message.
        ChatsActivity chats = open(ChatsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatsActivity.class));
        RecyclerView list = chats.findViewById(R.id.rv_chat_history);
        waitUntil("the conversation listed", () -> rows(list) == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Olivia Owens", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Thanks, Ian", ((TextView) row.findViewById(R.id.tv_last_message)).getText().toString());
    }
}

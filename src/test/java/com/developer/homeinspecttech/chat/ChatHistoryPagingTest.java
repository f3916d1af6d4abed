/*
 * Tests a new chat: sending a photo and then a text must not add any GetChatHistory requests
 * beyond those made while the first page loaded. The app's socket is reset before each test and
 * closed after it. Outgoing socket events are counted through a listener on SocketAPI.socket. The
 * photo comes back as if from the attachment screen and is sent, a text follows it, and then the
 * request count is compared.
 */
package com.developer.homeinspecttech.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.media.MediaTest;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.chat.AddChatAttachmentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.chat.ChatConversationActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Counting a photo's upload leaves the server's message total, which ends paging, alone. */
public class ChatHistoryPagingTest extends AppTestBase {

    /**
     * SocketAPI keeps its socket in statics. Disconnecting first and then nulling both fields
     * makes the next getInstance build a new socket.
     */
    @Before
    public void freshSocket() {
        SocketAPI.getInstance().socketDisconnect();
        SocketAPI.mInstance = null;
        SocketAPI.socket = null;
    }

    /**
     * Disconnecting and then idling runs any callbacks queued on the main looper before the next
     * test begins.
     */
    @After
    public void closeSockets() {
        SocketAPI.getInstance().socketDisconnect();
        idle();
    }

    /**
     * This returns 0 until an adapter is attached, so that waits can poll before the chat has set
     * one.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Each send first moves the main-looper clock ahead by two seconds and then clicks the send
     * icon.
     */
    private static void send(ChatConversationActivity chat) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // send button debounce
        chat.findViewById(R.id.iv_send).performClick();
    }

    @Test
    public void photoInANewChatAsksForTheHistoryOnce() throws Exception {
        // The connect broadcast has been handled before the chat opens (a later one would ask for the history again).
        AtomicBoolean connected = new AtomicBoolean();
        // The receiver is registered before NavigationActivity opens, so that the socket_connected
        // broadcast it sends is not missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                connected.set(true);
            }
        }, new IntentFilter("socket_connected"));
        open(NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024"));
        waitUntil("the app's socket connected", connected::get);
        List<Object> historyRequests = new CopyOnWriteArrayList<>();
        // The listener records only outgoing events named GetChatHistory. Because the list is a
        // CopyOnWriteArrayList, entries can be added from the socket thread while the test reads
        // its size.
        SocketAPI.socket.onAnyOutgoing(args -> {
            if ("GetChatHistory".equals(args[0])) historyRequests.add(args[0]);
        });

        // The contact has to_user_id 1, and it reaches the chat screen under the
        // ChatContactDetails extra in the same way as a contact chosen from the list.
        ChatModel.Data contact = new ChatModel.Data();
        contact.to_user_id = 1;
        contact.first_name = "Olivia";
        contact.last_name = "Owens";
        contact.role_id = 4;
        ChatConversationActivity chat = open(ChatConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatConversationActivity.class).putExtra("ChatContactDetails", contact));
        RecyclerView conversation = chat.findViewById(R.id.rv_conversation);
        waitUntil("the (empty) history", () -> chat.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        int asked = historyRequests.size(); // the first page (paging may ask once more while it loads)

        // A photo attached (as AddChatAttachmentDialogActivity returns it) and sent.
        chat.findViewById(R.id.iv_attachment).performClick();
        Intent attach = next(chat, AddChatAttachmentDialogActivity.class);
        MediaModel photo = new MediaModel();
        String path = MediaTest.photo("chat.jpg").getAbsolutePath();
        photo.setMediaType(EnumConstant.MediaTypeEnum.image.getId());
        photo.setMedia_url(path);
        photo.setMedia_thumbnail_url(path);
        // isUploaded is false, so sending the photo goes through the upload path before the
        // message is posted.
        photo.setIsUploaded(false);
        ArrayList<MediaModel> attached = new ArrayList<>();
        attached.add(photo);
        // The attachment list is handed back as the result of the Intent that the attachment
        // screen was started with, under the MediaDetails key.
        shadowOf(chat).receiveResult(attach, Activity.RESULT_OK, new Intent().putExtra("MediaDetails", attached));
        send(chat);
        waitUntil("the photo shown", () -> rows(conversation) >= 1);

        // A text after it: its answer comes after that of any history request sent before it.
        ((EditText) chat.findViewById(R.id.et_msg)).setText("See the photo");
        send(chat);
        // An empty message field is taken as the sign that the text was sent.
        waitUntil("the text shown", () -> "".equals(((EditText) chat.findViewById(R.id.et_msg)).getText().toString()));
        // The request count taken after the first page must not change after the photo and the
        // text are sent.
        assertEquals(asked, historyRequests.size());
    }
}

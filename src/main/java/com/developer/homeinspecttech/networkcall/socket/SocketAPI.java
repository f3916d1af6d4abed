/*
 * Wraps one shared socket.io connection for the app's chat and template updates. initSocket takes
 * the socket held in Globals, drops every old handler, wires the lifecycle events and connects;
 * once connected it sends the logged-in user's details and starts listening for online-status
 * pushes. Request methods check the network, make sure a socket exists, build a payload through
 * SocketRequestHandler from the stored user, emit it and turn the server's acknowledgement into a
 * SocketAPIResponseListener callback based on its "res" and "msg" fields. Pushed events become
 * listener callbacks or LocalBroadcastManager intents. The conversation list chatModelList is
 * replaced by GetChatUsers and patched, then re-sorted, by GetLastMessage and GetMessageToSender.
 */
package com.developer.homeinspecttech.networkcall.socket;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.model.chat.OnlineUserModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.socket.client.Ack;
import io.socket.client.Socket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketAPI {

    /**
     * Created lazily by getInstance and then reused, so every caller shares one chatModelList and
     * one to_user_id.
     */
    public static SocketAPI mInstance;
    /**
     * Static, so all callers share one connection; initSocket copies it from Globals.socket, and
     * every request method reads it after checkSocketConnection.
     */
    public static Socket socket;
    /**
     * Cached conversation rows: replaced whole by the GetChatUsers acknowledgement, then patched
     * one row at a time by the GetLastMessage and GetMessageToSender listeners, which also re-sort
     * it newest first.
     */
    public List<ChatModel.Data> chatModelList = new ArrayList<>();

    /**
     * Set from the ConversationCount acknowledgement, or to 0 when the reply is not a success;
     * receivers of the "ConversationCountReceiver" broadcast read it from here.
     */
    public static int conversationCount;
    /**
     * Holds a user id for callers through the getter and setter; no other method here reads it.
     */
    public Long to_user_id;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static SocketAPI getInstance() {
        if (mInstance == null) {
            mInstance = new SocketAPI();
        }
        return mInstance;
    }

    public Long getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(Long to_user_id) {
        this.to_user_id = to_user_id;
    }

    /**
     * Must run before the pushed-event listeners are registered, because its off() call clears
     * every handler on the socket, including GetMessage, GetLastMessage, GetMessageToSender and
     * NotifiedDeleteMessage.
     */
    public void initSocket() {
        socket = getSocket();
        // Clearing first means that calling initSocket again never leaves two copies of the
        // lifecycle handlers below.
        socket.off();//remove old listeners

        // On each connect, including reconnects, the user details are sent and the OnlineStatus
        // listener is added again; after that, "socket_connected" lets screens know they can make
        // requests.
        socket.on("connect", args -> {
            Logger.e("Connected");//connection is established
            userLogin();
            // The disconnect handler removes this listener, so each connect leaves only one
            // OnlineStatus handler registered.
            getOnlineUserStatus();
            Intent intent = new Intent("socket_connected");
            LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
        });


        // These lifecycle events are only logged; callers learn the connection state from the
        // connect and disconnect broadcasts or from isSocketConnected.
        socket.on("connecting", args -> Logger.e("EVENT_CONNECTING"));//try to connect

        socket.on("reconnecting", args -> Logger.e("EVENT_RECONNECTING"));

        socket.on("connect_error", args -> Logger.e("EVENT_CONNECT_ERROR"));//a connection error has occured

        socket.on("error", args -> Logger.e("EVENT_ERROR"));

        socket.on("disconnect", args -> {
            Logger.e("Disconnected");//the socket has been disconnected
            // Removed here so that the next connect, which calls getOnlineUserStatus again, does
            // not stack a second handler.
            socket.off("OnlineStatus");
            Intent intent = new Intent("socket_disconnected");
            LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
        });

        // Server push telling the app to refresh one template; the "data" value is read as text
        // and parsed as a long id, which is handed to DatabaseManager.updateTemplate.
        socket.on("TemplateActionCall", args -> {
            JSONObject jsonObject = (JSONObject) args[0];
            Logger.e("TemplateActionCall " + jsonObject);
            try {
                // With org.json, get throws JSONException for a missing key rather than returning
                // null, so a message without "data" ends in the catch below.
                if (jsonObject.get("data") != null) {
                    long templateID = Long.parseLong(jsonObject.get("data").toString());
                    DatabaseManager.getInstance(Globals.getContext()).updateTemplate(templateID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // socket.io connects in the background, so this returns before the "connect" handler above
        // has run.
        socket.connect();
    }

    /**
     * The socket object is created and configured elsewhere; this class only wires it and reuses
     * it.
     */
    public Socket getSocket() {
        return Globals.socket;
    }

    /**
     * Removes every handler before disconnecting, so the "disconnect" handler and its
     * "socket_disconnected" broadcast are gone before the disconnect happens; the static socket
     * reference is kept and can be reconnected later.
     */
    public void socketDisconnect() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
        }

    }

    /**
     * Sends the stored user details under "UserInfo" so the server can tie this connection to the
     * user; nothing is sent when no user is stored.
     */
    private void userLogin() {
        UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();
        if (userLoginDetail != null) {
            JSONObject jsonObject = SocketRequestHandler.getInstance().getUserInfoJson(userLoginDetail);
            Logger.e(String.valueOf(jsonObject));
            // Runs inside the connect handler, so this check normally passes; the reply is only
            // logged.
            if (socket.connected()) {
                socket.emit("UserInfo", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));
                });
            }
        }

    }

    /**
     * A null socket gets the full setup through initSocket; an existing one that is not connected
     * just reconnects, keeping its registered handlers.
     */
    private void checkSocketConnection() {
        if (socket == null) {
            initSocket();
        } else {
            if (!socket.connected()) {
                socket.connect();
            }
        }
    }

    /**
     * Reports false when initSocket has never run, instead of failing on the null static socket.
     */
    public boolean isSocketConnected() {
        if (socket != null) {
            return socket.connected();
        }

        return false;
    }


    /**
     * Sends a text message to toUserId; the stored user details go into the payload as the sender,
     * and the media argument is null because no attachment is sent.
     */
    public void sendMessage(long toUserId, int mediaType, String message, SocketAPIResponseListener mListener) {
        // With no network the method stops after a toast, and the listener gets no callback.
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            JSONObject jsonObject = SocketRequestHandler.getInstance().getSendMessageJson(toUserId, mediaType,
                    message, SharedPreference.getInstance().getUserDetails(), null);

            Logger.e(String.valueOf(jsonObject));
            // Checked straight after checkSocketConnection, so a socket that has only just started
            // connecting is treated as not connected and the user sees the generic error toast.
            if (socket.connected()) {
                // socket.io runs acknowledgement callbacks on its own event thread, not the
                // Android main thread, so listeners that touch views must switch threads.
                SocketAPI.socket.emit("SendMessage", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));

                    try {
                        // String.valueOf turns "res" into text whether the server sends a number
                        // or a string, so isResponseSuccess always compares text.
                        String res = String.valueOf(jsonObject1.get("res"));

                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (mListener != null) {
                                // Unlike the other request methods, onSuccess gets the raw
                                // acknowledgement args array here, not the parsed JSONObject; the
                                // reply object is args[0].
                                mListener.onSuccess(args);
                            }

                        } else {
                            if (mListener != null) {
                                // A failure reply with no "msg" key makes getString throw, so the
                                // listener then gets no callback at all.
                                mListener.onFailure(jsonObject1.getString("msg"));
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // The listener gets no callback on this path either; the user is told only through
                // the toast.
                DataTypeUtil.getInstance().showToast(Globals.getContext(),
                        Globals.getContext().getString(R.string.msg_something_want_wrong));
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }

    /**
     * Same flow as sendMessage, but the payload carries mediaModel and an empty message text.
     */
    public void sendChatMedia(long toUserId, MediaModel mediaModel, SocketAPIResponseListener mListener) {
        // The media type code comes from the model before any network check, so it is worked out
        // even when the send is abandoned offline.
        int mediaType = DataTypeUtil.getInstance().getChatMediaType(mediaModel);
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            JSONObject jsonObject = SocketRequestHandler.getInstance().getSendMessageJson(toUserId, mediaType,
                    "", SharedPreference.getInstance().getUserDetails(), mediaModel);

            Logger.e(String.valueOf(jsonObject));
            if (socket.connected()) {
                SocketAPI.socket.emit("SendMessage", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));

                    try {
                        String res = String.valueOf(jsonObject1.get("res"));

                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (mListener != null) {
                                // As in sendMessage, the listener gets the raw args array rather
                                // than the parsed reply.
                                mListener.onSuccess(args);
                            }

                        } else {
                            if (mListener != null) {
                                mListener.onFailure(jsonObject1.getString("msg"));
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                DataTypeUtil.getInstance().showToast(Globals.getContext(),
                        Globals.getContext().getString(R.string.msg_something_want_wrong));
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }

    /**
     * Registers a handler for server-pushed GetMessage events instead of sending anything; it
     * stays until removeGetMessageListener, socketDisconnect or initSocket removes it.
     */
    public void getMessage(SocketAPIResponseListener mListener) {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            if (socket.connected()) {
                // socket.on adds a handler on every call, so calling this again before
                // removeGetMessageListener gives each incoming message one callback per
                // registration.
                socket.on("GetMessage", args -> {
                    JSONObject jsonObject = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject));

                    try {
                        String res = String.valueOf(jsonObject.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {


                            if (mListener != null) {
                                // The whole pushed object, not just its "data", goes to the
                                // listener.
                                mListener.onSuccess(jsonObject);
                            }


                        } else {
                            if (mListener != null) {
                                mListener.onFailure(jsonObject.getString("msg"));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // No handler is registered on this path, so incoming messages are not delivered
                // until this method is called again while connected.
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }

    /**
     * Asks the server for one page of users; page, pageRecord and search go into the payload
     * unchanged, and the listener gets the full acknowledgement object.
     */
    public void getAllUser(int page, int pageRecord, String search, SocketAPIResponseListener mListener) {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            JSONObject jsonObject = SocketRequestHandler.getInstance().getAllUserJson(SharedPreference.getInstance().getUserDetails(), page, pageRecord, search);
            Logger.e(String.valueOf(jsonObject));

            if (socket.connected()) {
                SocketAPI.socket.emit("GetAllUsers", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));

                    try {
                        String res = String.valueOf(jsonObject1.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (mListener != null) {
                                mListener.onSuccess(jsonObject1);
                            }

                        } else {

                            if (mListener != null) {
                                mListener.onFailure(jsonObject1.getString("msg"));
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                DataTypeUtil.getInstance().showToast(Globals.getContext(),
                        Globals.getContext().getString(R.string.msg_something_want_wrong));
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));

            // One of the request methods that also calls onNoInternet, so callers can, for
            // example, stop a loading indicator when offline.
            if (mListener != null) {
                mListener.onNoInternet(Globals.getContext().getString(R.string.msg_no_internet_connection));
            }
        }
    }

    /**
     * Called from the connect handler without its own network check; each OnlineStatus push is
     * turned into a list and sent as the "online_user_status" broadcast.
     */
    public void getOnlineUserStatus() {
        checkSocketConnection();
        if (socket.connected()) {
            socket.on("OnlineStatus", args -> {
                JSONObject jsonObject = (JSONObject) args[0];
                Logger.i(String.valueOf(jsonObject));

                try {
                    String res = String.valueOf(jsonObject.get("res"));
                    if (DataTypeUtil.getInstance().isResponseSuccess(res)) {
                        List<OnlineUserModel.Data> list = new ArrayList<>();
                        if (jsonObject.get("data") != null) {
                            // The TypeToken keeps the generic element type, so Gson builds
                            // OnlineUserModel.Data items instead of plain maps.
                            list = new Gson().fromJson(jsonObject.get("data").toString(), new TypeToken<List<OnlineUserModel.Data>>() {
                            }.getType());
                        }

                        Intent intent = new Intent("online_user_status");
                        // The cast needs the list that Gson returns to be Serializable so it can
                        // ride in the intent.
                        intent.putExtra("OnlineUserDetails", (Serializable) list);
                        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        } else {
            Logger.e("socket connection :" + socket.connected());
        }

    }

    /**
     * Fetches the user's conversation list; on success the reply's "data" replaces chatModelList
     * before the listener runs, so the listener can read the new list.
     */
    public void getChatUsers(SocketAPIResponseListener mListener) {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            JSONObject jsonObject = SocketRequestHandler.getInstance().getChatUserJson(SharedPreference.getInstance().getUserDetails());
            Logger.e(String.valueOf(jsonObject));

            if (socket.connected()) {
                SocketAPI.socket.emit("GetChatUsers", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));

                    try {
                        String res = String.valueOf(jsonObject1.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (jsonObject1.get("data") != null) {
                                // The whole cached list is replaced rather than merged, so rows
                                // added earlier by the GetLastMessage or GetMessageToSender
                                // listeners are dropped; this list is not sorted until the next
                                // push.
                                chatModelList = new Gson().fromJson(jsonObject1.get("data").toString(), new TypeToken<List<ChatModel.Data>>() {
                                }.getType());
                            }

                            if (mListener != null) {
                                mListener.onSuccess(jsonObject1);
                            }

                        } else {

                            if (mListener != null) {
                                mListener.onFailure(jsonObject1.getString("msg"));
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                DataTypeUtil.getInstance().showToast(Globals.getContext(),
                        Globals.getContext().getString(R.string.msg_something_want_wrong));
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));

            if (mListener != null) {
                // With no network, both the toast and onNoInternet report it, as in getAllUser.
                mListener.onNoInternet(Globals.getContext().getString(R.string.msg_no_internet_connection));
            }
        }
    }

    /**
     * Requests one page of messages with toUserId; currentPage, firstRecordId and pageRecord are
     * passed to the server unchanged, and the listener gets the whole acknowledgement.
     */
    public void getChatHistory(int currentPage, long toUserId, long firstRecordId, int pageRecord, SocketAPIResponseListener mListener) {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            JSONObject jsonObject = SocketRequestHandler.getInstance().getChatHistoryJson(currentPage, toUserId,
                    firstRecordId, pageRecord, SharedPreference.getInstance().getUserDetails());
            Logger.e(String.valueOf(jsonObject));

            if (socket.connected()) {
                SocketAPI.socket.emit("GetChatHistory", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));

                    try {
                        String res = String.valueOf(jsonObject1.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (mListener != null) {
                                mListener.onSuccess(jsonObject1);
                            }

                        } else {

                            if (mListener != null) {
                                mListener.onFailure(jsonObject1.getString("msg"));
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                DataTypeUtil.getInstance().showToast(Globals.getContext(),
                        Globals.getContext().getString(R.string.msg_something_want_wrong));
                Logger.e("socket connection :" + socket.connected());
            }
        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }

    /**
     * Asks the server to delete the conversation with toUserId; chatModelList is not changed here,
     * so callers that show it must refresh it themselves.
     */
    public void deleteChatHistory(long toUserId, SocketAPIResponseListener mListener) {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            JSONObject jsonObject = SocketRequestHandler.getInstance().getDeleteChatHistoryJson(toUserId, SharedPreference.getInstance().getUserDetails());
            Logger.e(String.valueOf(jsonObject));

            if (socket.connected()) {
                SocketAPI.socket.emit("DeleteChat", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));

                    try {
                        String res = String.valueOf(jsonObject1.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (mListener != null) {
                                mListener.onSuccess(jsonObject1);
                            }

                        } else {

                            if (mListener != null) {
                                mListener.onFailure(jsonObject1.getString("msg"));
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                DataTypeUtil.getInstance().showToast(Globals.getContext(),
                        Globals.getContext().getString(R.string.msg_something_want_wrong));
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }

    /**
     * Tells the server that messages from toUserId have been read; the listener gets the
     * acknowledgement object.
     */
    public void updateUnreadMessage(long toUserId, SocketAPIResponseListener mListener) {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            JSONObject jsonObject = SocketRequestHandler.getInstance().getUnreadMessageJson(toUserId, SharedPreference.getInstance().getUserDetails());
            Logger.e(String.valueOf(jsonObject));

            if (socket.connected()) {
                SocketAPI.socket.emit("UpdateUnreadMessage", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));

                    try {
                        String res = String.valueOf(jsonObject1.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (mListener != null) {
                                mListener.onSuccess(jsonObject1);
                            }

                        } else {

                            if (mListener != null) {
                                mListener.onFailure(jsonObject1.getString("msg"));
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // Unlike most request methods, this path shows no toast; the listener gets no
                // callback either.
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }

    /**
     * Takes no listener: the count is stored in the static field and announced by broadcast, and
     * offline it returns with no toast.
     */
    public void conversationCount() {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            JSONObject jsonObject = SocketRequestHandler.getInstance().getConversationCountJson(SharedPreference.getInstance().getUserDetails());
            Logger.e(String.valueOf(jsonObject));

            if (socket.connected()) {
                SocketAPI.socket.emit("ConversationCount", jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));


                    try {
                        String res = String.valueOf(jsonObject1.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            // Same object as jsonObject1, cast again from args.
                            JSONObject jsonObject2 = (JSONObject) args[0];
                            if (jsonObject2.get("data") != null) {
                                // "data" is turned back into text and parsed again, which works
                                // whether the server sends it as a nested object or as a JSON
                                // string.
                                JSONObject dataObject = new JSONObject(String.valueOf(jsonObject2.get("data")));
                                // getInt throws when "conversation_count" is missing, so no
                                // broadcast is sent and the old count stays.
                                conversationCount = dataObject.getInt("conversation_count");

                                Intent intent = new Intent("ConversationCountReceiver");
                                LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
                            }

                        } else {

                            // A non-success reply zeroes the count without a broadcast, so
                            // receivers see the new value only when they next read the field.
                            conversationCount = 0;

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                Logger.e("socket connection :" + socket.connected());
            }
        }
    }

    /**
     * Registers a GetLastMessage handler that keeps chatModelList current: each pushed row
     * replaces the cached row for the same to_user_id or is appended, then the list is re-sorted
     * before the listener is told.
     */
    public void getLastMessage(SocketAPIResponseListener mListener) {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            if (socket.connected()) {
                socket.on("GetLastMessage", args -> {
                    JSONObject jsonObject = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject));

                    try {
                        String res = String.valueOf(jsonObject.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (jsonObject.get("data") != null) {
                                ChatModel.Data chatModel = new Gson().fromJson(jsonObject.get("data").toString(), ChatModel.Data.class);
                                // The first cached row whose to_user_id matches is picked.
                                // Example: with rows for users 5 and 9, a push for 9 overwrites
                                // the row at 9's index, while a push for 12 is appended and
                                // sortingList then moves it by date.
                                Optional<ChatModel.Data> listOptional = StreamSupport.stream(chatModelList).filter(chatModel1 -> chatModel1.to_user_id == chatModel
                                        .to_user_id).findFirst();
                                if (listOptional.isPresent()) {
                                    int index = chatModelList.indexOf(listOptional.get());
                                    chatModelList.set(index, chatModel);
                                } else {
                                    chatModelList.add(chatModel);
                                }

                            }

                            // Runs even when "data" gave no row, so the listener always sees the
                            // list sorted newest first.
                            sortingList();
                            if (mListener != null) {
                                mListener.onSuccess(jsonObject);
                            }

                        } else {
                            if (mListener != null) {
                                mListener.onFailure(jsonObject.getString("msg"));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }

    }

    /**
     * Orders chatModelList by created_date, newest first; each created_date is read as a long
     * timestamp and turned into a Date through DateTimeUtil, so a value that does not parse as a
     * long throws here.
     */
    private void sortingList() {
        // newest conversation first
        Collections.sort(chatModelList, (o1, o2) -> {
            Date date1 = DateTimeUtil.getInstance().convertTimestampToDateTime("MM/dd/yyyy hh:mm a", Long.valueOf(o1.created_date));
            Date date2 = DateTimeUtil.getInstance().convertTimestampToDateTime("MM/dd/yyyy hh:mm a", Long.valueOf(o2.created_date));

            // Reversed arguments give descending order. Example: if o1 is at 10:00 and o2 at
            // 11:00, date2.compareTo(date1) is positive, so o1 sorts after o2 and the 11:00 row
            // comes first.
            return date2.compareTo(date1);
        });
    }

    /**
     * Handles GetMessageToSender pushes the same way as getLastMessage, patching and sorting
     * chatModelList, but reports by broadcast, with the changed row as the
     * "GetMessageToSenderDetails" extra, instead of through a listener.
     */
    public void getMessageToSender() {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            if (socket.connected()) {
                // This is not guarded by hasListeners, so each call adds one more handler until
                // removeGetMessageToSenderListener runs.
                socket.on("GetMessageToSender", args -> {
                    JSONObject jsonObject = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject));

                    try {
                        String res = String.valueOf(jsonObject.get("res"));
                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (jsonObject.get("data") != null) {
                                ChatModel.Data chatModel = new Gson().fromJson(jsonObject.get("data").toString(), ChatModel.Data.class);

                                Optional<ChatModel.Data> listOptional = StreamSupport.stream(chatModelList).filter(chatModel1 -> chatModel1.to_user_id == chatModel
                                        .to_user_id).findFirst();
                                if (listOptional.isPresent()) {
                                    int index = chatModelList.indexOf(listOptional.get());
                                    chatModelList.set(index, chatModel);
                                } else {
                                    chatModelList.add(chatModel);
                                }

                                // Sorted before the broadcast, so receivers that read
                                // chatModelList see the updated order.
                                sortingList();
                                Intent intent = new Intent("GetMessageToSenderReceiver");
                                intent.putExtra("GetMessageToSenderDetails", chatModel);
                                LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }

    /**
     * Relays NotifiedDeleteMessage pushes as the "NotifiedDeleteMessageReceiver" broadcast, with
     * the deleted message as an extra; the cached list is left as it is.
     */
    public void getNotifiedDeleteMessage() {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            if (socket.connected()) {
                // The hasListeners guard makes repeated calls add only one handler; initSocket's
                // off() clears it, so a later call registers it again.
                if (!socket.hasListeners("NotifiedDeleteMessage")) {
                    socket.on("NotifiedDeleteMessage", args -> {
                        JSONObject jsonObject = (JSONObject) args[0];
                        Logger.e(String.valueOf(jsonObject));

                        try {
                            String res = String.valueOf(jsonObject.get("res"));
                            if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                                if (jsonObject.get("data") != null) {
                                    ChatModel.Data chatModel = new Gson().fromJson(jsonObject.get("data").toString(), ChatModel.Data.class);
                                    Intent intent = new Intent("NotifiedDeleteMessageReceiver");
                                    intent.putExtra("NotifiedDeleteMessage", chatModel);
                                    LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(intent);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }

            } else {
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }

    /**
     * Asks the server to delete one message by chatId; unlike the other requests, the payload is
     * built from the ids alone, without the stored user details.
     */
    public void deleteMessage(long toUserId, long fromUserId, long chatId, SocketAPIResponseListener mListener) {
        if (ConnectionDetector.getInstance().internetCheck(Globals.getContext(), false)) {

            checkSocketConnection();
            if (socket.connected()) {


                // Built only after the connection check, so no payload is made when the socket is
                // down.
                JSONObject jsonObject = SocketRequestHandler.getInstance().getDeleteMessageJson(toUserId, fromUserId, chatId);
                Logger.e(String.valueOf(jsonObject));

                socket.emit("DeleteMessage",jsonObject, (Ack) args -> {
                    JSONObject jsonObject1 = (JSONObject) args[0];
                    Logger.e(String.valueOf(jsonObject1));

                    try {
                        String res = String.valueOf(jsonObject1.get("res"));

                        if (DataTypeUtil.getInstance().isResponseSuccess(res)) {

                            if (mListener != null) {
                                mListener.onSuccess(jsonObject1);
                            }

                        } else {
                            if (mListener != null) {
                                mListener.onFailure(jsonObject1.getString("msg"));
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                DataTypeUtil.getInstance().showToast(Globals.getContext(),
                        Globals.getContext().getString(R.string.msg_something_want_wrong));
                Logger.e("socket connection :" + socket.connected());
            }

        } else {
            DataTypeUtil.getInstance().showToast(Globals.getContext(),
                    Globals.getContext().getString(R.string.msg_no_internet_connection));
        }
    }


    /**
     * Lets a screen stop the GetMessage handler that getMessage registered; this does nothing when
     * initSocket has never run.
     */
    public void removeGetMessageListener() {
        if (socket != null) {
            socket.off("GetMessage");
        }
    }

    /**
     * Removes every GetLastMessage handler; chatModelList keeps its contents and simply stops
     * being updated by those pushes.
     */
    public void removeGetLastMessageListener() {
        if (socket != null) {
            socket.off("GetLastMessage");
        }
    }

    /**
     * Removes every GetMessageToSender handler, so the related broadcasts stop until
     * getMessageToSender is called again.
     */
    public void removeGetMessageToSenderListener() {
        if (socket != null) {
            socket.off("GetMessageToSender");
        }
    }

}

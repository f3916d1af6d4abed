/*
 * Sends the text a user types into a chat notification's inline reply as a chat message over the
 * shared socket, then marks that conversation read and clears the notification. onReceive reads
 * the reply text and the chat contact from the intent. If the socket is already connected it sends
 * at once; otherwise it waits for a local "socket_connected" broadcast first. Every path that ends
 * the work without sending, and every send outcome, removes that temporary listener again.
 */
package com.developer.homeinspecttech.fcm;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.networkcall.socket.SocketAPIResponseListener;
import com.developer.homeinspecttech.utility.Globals;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectReplyReceiver extends BroadcastReceiver {
    private ChatModel.Data chatContactModel;
    private SocketAPI socketAPI;
    private String msg;
    /**
     * Guards the local broadcast listener so it is registered at most once and only unregistered
     * when actually registered.
     */
    private boolean isSocketReceiverRegistered;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Inline notification replies are only read on API 24 and above; on older versions, or
        // with a null intent, the broadcast is ignored.
        if (intent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

            if (remoteInput != null) {
                // The key must match the one used when the reply action was built; if it is
                // absent, msg keeps its previous value, which is null on a fresh receiver.
                CharSequence replyText = remoteInput.getCharSequence("NOTIFICATION_REPLY");
                if (replyText != null) {
                    msg = replyText.toString();
                }
            }
            chatContactModel = (ChatModel.Data) intent.getSerializableExtra("ChatContactDetails");

            //Send message on Socket IO
            socketAPI = SocketAPI.getInstance();
            if (!socketAPI.getSocket().connected()) {
                // The listener is registered before initSocket so a connect broadcast sent during
                // initialisation is not missed.
                registerSocketConnectedReceiver();
                socketAPI.initSocket();
            } else {
                performAction();
            }
        }
    }

    private void performAction() {
        // A blank reply such as "   " trims to empty, so nothing is sent and only the listener is
        // removed.
        if (msg != null && !msg.trim().isEmpty() && chatContactModel != null) {
            sendMessage();
        } else {
            unregisterSocketConnectedReceiver();
        }
    }

    private void sendMessage() {
        socketAPI.sendMessage(chatContactModel.to_user_id, EnumConstant.ChatMediaTypeEnum.text.getId(), msg, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... data) {
                try {
                    // JSONObject.get throws JSONException when "data" is missing; that is caught
                    // here, so the listener is still unregistered below.
                    JSONObject inspectionReportOffsetResponse = (JSONObject) data[0];

                    if (inspectionReportOffsetResponse.get("data") != null) {
                        updateUnreadMessage();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                unregisterSocketConnectedReceiver();
            }

            @Override
            public void onFailure(String message) {
                unregisterSocketConnectedReceiver();
            }

            @Override
            public void onNoInternet(String message) {
                unregisterSocketConnectedReceiver();
            }
        });

    }

    /**
     * Marks messages from to_user_id as read; the notification is cleared whether the update
     * succeeds, fails or finds no connection.
     */
    private void updateUnreadMessage() {
        socketAPI.updateUnreadMessage(chatContactModel.to_user_id, new SocketAPIResponseListener() {
            @Override
            public void onSuccess(Object... data) {
                NotificationUtils.getInstance().clearNotification();
            }

            @Override
            public void onFailure(String message) {
                NotificationUtils.getInstance().clearNotification();
            }

            @Override
            public void onNoInternet(String message) {
                NotificationUtils.getInstance().clearNotification();
            }
        });
    }

    /**
     * Runs performAction once the socket reports it is connected, so the send continues with the
     * msg and chatContactModel captured in onReceive.
     */
    private final BroadcastReceiver socketConnectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            performAction();
        }
    };

    private void registerSocketConnectedReceiver() {
        if (!isSocketReceiverRegistered) {
            // Registration and removal both go through the LocalBroadcastManager for
            // Globals.getContext(), so the same instance is used for both.
            LocalBroadcastManager.getInstance(Globals.getContext())
                    .registerReceiver(socketConnectedReceiver, new IntentFilter("socket_connected"));
            isSocketReceiverRegistered = true;
        }
    }

    private void unregisterSocketConnectedReceiver() {
        if (isSocketReceiverRegistered) {
            LocalBroadcastManager.getInstance(Globals.getContext())
                    .unregisterReceiver(socketConnectedReceiver);
            isSocketReceiverRegistered = false;
        }
    }
}

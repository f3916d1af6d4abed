/*
 * Handles Firebase Cloud Messaging for the app by turning incoming data payloads into local
 * notifications and keeping the device token in sync. onMessageReceived ignores messages without a
 * data payload, without saved user details or without a notification_type. It then routes the
 * message by that type to one of three NotificationUtils methods: chat messages, template update
 * requests, or a generic title-and-message notification. onNewToken stores each refreshed token
 * and sends it to the server. The private sendNotification builds a plain notification that opens
 * ChatsActivity.
 */
package com.developer.homeinspecttech.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.modules.inspector.chat.ChatsActivity;
import com.developer.homeinspecttech.networkcall.api.UpdateDeviceTokenAPI;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.Globals;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;

public class MyFcmListenerService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            if (remoteMessage == null) {
                return;
            }

            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Logger.e("Message data payload: " + remoteMessage.getData());

                // Messages are dropped when no user details are saved in preferences.
                if (SharedPreference.getInstance().getUserDetails() == null) {
                    return;
                }

                if (!remoteMessage.getData().containsKey("notification_type")) {
                    return;
                }

                // String.valueOf turns a null map value into the text "null", so the isEmpty check
                // only rejects a type sent as an empty string.
                String notificationType = String.valueOf(remoteMessage.getData().get("notification_type"));
                if (notificationType.isEmpty()) {
                    return;
                }

                // Types are matched by comparing the enum ids as strings, ignoring case; for
                // example a payload type equal to the chat id's text selects the chat branch.
                if (notificationType.equalsIgnoreCase(String.valueOf(EnumConstant.NotificationTypeEnum.ChatNotification.getId()))) {
                    try {
                        // A missing key yields the literal text "null" for the three values
                        // wrapped in String.valueOf, while the other fields stay null.
                        String first_name = String.valueOf(remoteMessage.getData().get("first_name"));
                        String last_name = String.valueOf(remoteMessage.getData().get("last_name"));
                        String message = String.valueOf(remoteMessage.getData().get("message"));
                        String to_user_id = remoteMessage.getData().get("to_user_id");
                        String profile_url = remoteMessage.getData().get("profile_logo");
                        String to_role_id = remoteMessage.getData().get("to_role_id");
                        String is_online = remoteMessage.getData().get("is_online");
                        String notification_count = remoteMessage.getData().get("notification_count");
                        String media_thumbnail_url = remoteMessage.getData().get("media_thumbnail_url");
                        // The header value is read from a key named exactly "application/json;
                        // charset=UTF-8".
                        String header = remoteMessage.getData().get("application/json; charset=UTF-8");

                        // No notification is shown when the socket's current to_user_id matches
                        // the payload's; for example both being 42 means that chat is already
                        // open. The comparison is done as strings.
                        if (SocketAPI.getInstance().getTo_user_id() != null && String.valueOf(SocketAPI.getInstance().getTo_user_id()).equals(to_user_id)) {
                            return;
                        }

                        NotificationUtils.getInstance().showChatNotification(Globals.getContext(),
                                first_name, last_name, message, to_user_id, profile_url,
                                to_role_id, is_online, notificationType, notification_count, media_thumbnail_url, header);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (notificationType.equalsIgnoreCase(String.valueOf(EnumConstant.NotificationTypeEnum.TemplateUpdateRequiredNotification.getId()))) {
                    try {
                        String title = String.valueOf(remoteMessage.getData().get("title"));
                        String inspection_template_id = String.valueOf(remoteMessage.getData().get("inspection_template_id"));
                        String message = String.valueOf(remoteMessage.getData().get("message"));

                        NotificationUtils.getInstance().showTemplateUpdateNotification(Globals.getContext(),
                                title, inspection_template_id, message, notificationType);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    // Any other notification type falls through to a generic notification with
                    // only a title and a message.
                    try {
                        String title = String.valueOf(remoteMessage.getData().get("title"));
                        String message = String.valueOf(remoteMessage.getData().get("message"));

                        NotificationUtils.getInstance().showNotification(Globals.getContext(), title, message, notificationType);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is saved under "FCM_Token" before it is sent to the server with
        // UpdateDeviceTokenAPI.
        SharedPreference.getInstance().setStringInPref("FCM_Token", token);
        Logger.e("FCM Token refreshed");

        //Now, Here we will call API to update FCM token
        new UpdateDeviceTokenAPI().doRequestForUpdateDeviceToken(this, token);

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageTitle, String messageBody) {
        Intent intent = new Intent(this, ChatsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and FLAG_ONE_SHOT make the pending intent usable only once; after the
        // first tap it cannot be sent again.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The same resource channel id is used for the builder and for the channel created below,
        // so on API 26+ the notification is posted to that channel.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_chat)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call with a fixed display name and default
            // importance.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each call replace the notification this method posted before,
        // rather than adding a new one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}

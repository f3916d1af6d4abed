/*
 * Builds and posts system notifications for pushed events. Each show method packs what its target
 * screen needs into an Intent, stores the notification type in a field, then calls
 * generateNotification. That method builds the tap intent, adds a direct-reply action only for
 * chat notifications on Android 7.0 and later, sets up the channel and optionally downloads a
 * thumbnail. It then posts the notification and sends a local broadcast. The type field and the
 * reused chat contact object are instance state, and getInstance hands out one shared instance, so
 * the type must be set before generateNotification runs.
 */
package com.developer.homeinspecttech.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.modules.inspector.chat.ChatConversationActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.syncdata.SyncTemplatesActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class NotificationUtils {

    /**
     * Created lazily by getInstance and kept while the class stays loaded, so the two fields below
     * carry over from one notification to the next.
     */
    private static NotificationUtils mInstance;
    /**
     * Set by each show method just before generateNotification, which compares it
     * case-insensitively with the chat type id to decide whether to add the reply action.
     */
    private String notification_type;
    /**
     * One object reused for every chat notification and refilled from the tap intent's extras each
     * time a reply action is built.
     */
    private final ChatModel.Data chatContactModel;

    public NotificationUtils() {
        chatContactModel = new ChatModel.Data();
    }

    public static NotificationUtils getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationUtils();
        }
        return mInstance;
    }

    // Notification id derived from the current time
    public static int currentTimeMillis() {
        // The remainder is below Integer.MAX_VALUE and the clock is positive, so the cast never
        // yields a negative id; e.g. 1,700,000,000,000 % 2,147,483,647 = 1,340,435,223. Two calls
        // in the same millisecond get the same id, and the second notification replaces the first.
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    /**
     * The extra keys set here are read back by setChatContactModel when the reply action is built.
     * Renaming one needs a matching change there. On Android 7.0 and later, to_user_id, role_id
     * and is_online must also be numeric strings, because that method parses them.
     */
    void showChatNotification(final Context context, final String first_name, final String last_name, final String message, final String to_user_id, String profile_logo, final String role_id, final String is_online, final String notification_type, String notificationCount, String media_thumbnail_url, String media_type) {
        String name = DataTypeUtil.getInstance().concatName(first_name, last_name);

        Intent intent = new Intent(context, ChatConversationActivity.class);
        intent.putExtra("first_name", first_name);
        intent.putExtra("last_name", last_name);
        intent.putExtra("to_user_id", to_user_id);
        intent.putExtra("profile_logo", profile_logo);
        intent.putExtra("role_id", role_id);
        intent.putExtra("is_online", is_online);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and hands
        // it the new extras through onNewIntent, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.notification_type = notification_type;
        generateNotification(context, name, message, intent, notificationCount, media_thumbnail_url, media_type);
    }

    void showTemplateUpdateNotification(final Context context, final String title, String inspection_template_id, String message, String notification_type) {
        Intent intent = new Intent(context, SyncTemplatesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("inspection_template_id", inspection_template_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.notification_type = notification_type;
        generateNotification(context, title, message, intent, null, null, null);

        // Runs after the notification is posted, so a non-numeric inspection_template_id throws
        // NumberFormatException only once the notification is already showing.
        DatabaseManager.getInstance(Globals.getContext()).updateTemplate(Long.parseLong(inspection_template_id));
    }

    /**
     * General notification that opens NavigationActivity with no extras.
     */
    void showNotification(final Context context, final String title, final String message, String notification_type) {

        Intent intent = new Intent(context, NavigationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.notification_type = notification_type;
        generateNotification(context, title, message, intent, null, null, null);
    }

    private void generateNotification(final Context context, final String title, final String message, final Intent intent, String notificationCount, String media_thumbnail_url, String media_type) {
        // The same id serves as the notification id and as the PendingIntent request code, so each
        // notification gets its own PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would
        // overwrite the extras of an older notification's tap intent.
        final int pushId = NotificationUtils.currentTimeMillis();
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, pushId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Action action = null;
        // Key for the string that's delivered in the action's intent.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.notification_type != null && !this.notification_type.trim().isEmpty() && this.notification_type.equalsIgnoreCase(String.valueOf(EnumConstant.NotificationTypeEnum.ChatNotification.getId()))) {
            String KEY_TEXT_REPLY = "NOTIFICATION_REPLY";
            // The typed text travels back in the reply broadcast under KEY_TEXT_REPLY, so whatever
            // reads it must use the same string.
            RemoteInput remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY)
                    .setLabel("Type a message")
                    .build();

            Intent replyIntent = new Intent(context, DirectReplyReceiver.class);
            // Copies the chat extras from the tap intent into the shared contact object, which
            // then rides in the reply intent so the receiver knows whom to answer.
            setChatContactModel(intent);
            replyIntent.putExtra("ChatContactDetails", chatContactModel);

            // Broadcast and activity PendingIntents are matched separately, so sharing pushId with
            // the tap intent causes no clash.
            PendingIntent replyPendingIntent = PendingIntent.getBroadcast(context, pushId, replyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

            action = new NotificationCompat.Action.Builder(R.drawable.ic_send, "Reply Now...", replyPendingIntent).addRemoteInput(remoteInput).setAllowGeneratedReplies(true).build();
        }

        String channelId = context.getString(R.string.default_notification_channel_id);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_stat_hit_trans : R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setContentIntent(resultPendingIntent);

        // A count that is not a decimal integer throws NumberFormatException, and no notification
        // is posted.
        if (notificationCount != null && !notificationCount.isEmpty())
            mBuilder.setNumber(Integer.parseInt(notificationCount));

        // Add the action.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && action != null && this.notification_type != null && !this.notification_type.trim().isEmpty() && this.notification_type.equalsIgnoreCase(String.valueOf(EnumConstant.NotificationTypeEnum.ChatNotification.getId())))
            mBuilder.addAction(action);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 the channel's settings govern sound, vibration and importance, which is
        // why they are set here too. createNotificationChannel on an id that already exists leaves
        // its sound and importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(alarmSound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            mBuilder.setChannelId(channelId);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The download runs synchronously on the calling thread. If it fails or the bytes are not
        // an image, the default launcher large icon stays.
        if (media_thumbnail_url != null && !media_thumbnail_url.isEmpty()) {
            Bitmap bitmap = getBitmapFromUrl(media_thumbnail_url);
            if (bitmap != null) {
                // bigLargeIcon(null) hides the large icon while the notification is expanded, so
                // the picture is not shown twice. Collapsed, the thumbnail serves as the large
                // icon.
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon((Bitmap) null)).setLargeIcon(bitmap);
            }
        }
        assert notificationManager != null;
        notificationManager.notify(pushId, mBuilder.build());

        // Sent after notify, so in-process listeners registered for the "NotificationReceiver"
        // action can react. It carries no extras.
        Intent notificationIntent = new Intent("NotificationReceiver");
        LocalBroadcastManager.getInstance(Globals.getContext()).sendBroadcast(notificationIntent);
    }

    /**
     * Returns null on any exception, such as a malformed URL or an I/O error, and also when
     * BitmapFactory cannot decode the response. The connection is disconnected in finally either
     * way.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream before finally disconnects the connection.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            Logger.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Removes every notification this app has posted, not only those made in this class, using the
     * global context.
     */
    public void clearNotification() {
        NotificationManager manager = (NotificationManager) Globals.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    /**
     * Reads the extras set by showChatNotification. to_user_id and role_id become longs and
     * is_online an int. A present key with a null value throws NullPointerException, and a
     * non-numeric one throws NumberFormatException; both escape generateNotification before
     * anything is posted.
     */
    private void setChatContactModel(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("to_user_id"))
                this.chatContactModel.to_user_id = Long.parseLong(Objects.requireNonNull(bundle.getString("to_user_id")));

            if (bundle.containsKey("first_name"))
                this.chatContactModel.first_name = bundle.getString("first_name");

            if (bundle.containsKey("last_name"))
                this.chatContactModel.last_name = bundle.getString("last_name");

            if (bundle.containsKey("role_id"))
                this.chatContactModel.role_id = Long.parseLong(Objects.requireNonNull(bundle.getString("role_id")));

            if (bundle.containsKey("profile_logo"))
                this.chatContactModel.profile_logo = bundle.getString("profile_logo");

            if (bundle.containsKey("is_online"))
                this.chatContactModel.is_online = Integer.parseInt(Objects.requireNonNull(bundle.getString("is_online")));

        }
    }
}

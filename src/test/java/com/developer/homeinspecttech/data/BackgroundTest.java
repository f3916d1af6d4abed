/*
 * Checks three background paths of the app under Robolectric. A chat push given to
 * MyFcmListenerService must post one notification whose reply action, delivered to
 * DirectReplyReceiver, emits a SendMessage event on the socket held by Globals and SocketAPI.
 * AcknowledgingSocket takes that socket's place, so no connection is needed. LocationService,
 * started after a track id is stored in preferences, must write the simulated GPS positions as
 * detail rows of that track. FileUpload and FileDownload must send a small file to the tests
 * folder and bring it back, reporting through their callbacks.
 */
package com.developer.homeinspecttech.data;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.app.RemoteInput;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.fcm.DirectReplyReceiver;
import com.developer.homeinspecttech.fcm.MyFcmListenerService;
import com.developer.homeinspecttech.modules.inspector.location.LocationService;
import com.developer.homeinspecttech.networkcall.FileDownload;
import com.developer.homeinspecttech.networkcall.FileUpload;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.Globals;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.socket.client.Ack;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import static com.developer.homeinspecttech.account.AccountTest.callServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notification and its direct reply, location track, S3 upload/download. */
public class BackgroundTest extends AppTestBase {



    /** The chat socket is not served: a socket that is connected and acknowledges what is emitted. */
    private static final class AcknowledgingSocket extends Socket {
        /**
         * Each emit call in call order, stored as {event name, argument array}; the test searches
         * this list for SendMessage.
         */
        final List<Object[]> emitted = new ArrayList<>();

        AcknowledgingSocket() {
            // The manager is given a loopback address with port 1; connected() below reports the
            // socket as connected whatever that address is.
            super(new Manager(URI.create("http://127.0.0.1:1")), "/", new Manager.Options());
        }

        @Override
        public boolean connected() {
            // Reports connected, so a sender that checks connected() goes on to emit.
            return true;
        }

        @Override
        public Emitter emit(String event, Object... args) {
            emitted.add(new Object[]{event, args});
            // Socket.IO takes the acknowledgement callback as the last argument; last is null when
            // there are no arguments.
            Object last = args.length > 0 ? args[args.length - 1] : null;
            if (last instanceof Ack) {
                try {
                    ((Ack) last).call(new JSONObject("{\"res\":1,\"msg\":\"ok\",\"data\":{}}"));
                } catch (Exception e) {
                    // Turns a JSON or callback failure into a test failure instead of losing it.
                    throw new AssertionError(e);
                }
            }
            return this;
        }
    }

    @Test
    public void pushMessageShowsANotificationAndItsDirectReplyIsSent() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A data-only message with the chat notification type; to_user_id is the string 1 here and
        // is checked later as a number in the sent body.
        RemoteMessage message = new RemoteMessage.Builder("app@fcm")
                .addData("notification_type", String.valueOf(EnumConstant.NotificationTypeEnum.ChatNotification.getId()))
                .addData("first_name", "Olivia").addData("last_name", "Owens").addData("message", "Are you on site?")
                .addData("to_user_id", "1").addData("to_role_id", "4").addData("is_online", "1").addData("notification_count", "1")
                .build();
        // Calls the listener directly, without any Firebase delivery.
        Robolectric.buildService(MyFcmListenerService.class).get().onMessageReceived(message);
        waitUntil("the notification", () -> shadowOf(nm).getAllNotifications().size() == 1);

        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("Are you on site?", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertNotNull("a reply action", n.actions);

        // The reply typed into the notification reaches DirectReplyReceiver, which sends it on the socket.
        Intent reply = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        Bundle results = new Bundle();
        results.putCharSequence("NOTIFICATION_REPLY", "On my way");
        // Attaches the reply under the key NOTIFICATION_REPLY, as RemoteInput does when the user
        // types in the notification.
        RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("NOTIFICATION_REPLY").build()}, reply, results);
        AcknowledgingSocket socket = new AcknowledgingSocket();
        // Set on both holders before the receiver runs, so whichever one it reads is the recording
        // socket.
        Globals.socket = socket;
        SocketAPI.socket = socket;
        new DirectReplyReceiver().onReceive(app, reply);
        // Lets posted work finish before the emitted events are read.
        idle();

        // orElseThrow fails the test if no SendMessage was emitted.
        Object[] sent = socket.emitted.stream().filter(e -> "SendMessage".equals(e[0])).findFirst().orElseThrow();
        // sent[1] is the argument array, and its first argument is the message body.
        JSONObject body = (JSONObject) ((Object[]) sent[1])[0];
        assertTrue(body.toString(), body.toString().contains("On my way"));
        // The to_user_id string 1 from the push is sent back as a JSON number.
        assertTrue(body.toString(), body.toString().contains("\"to_user_id\":1"));
        assertTrue("the notification is cleared after the reply", shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void locationServiceRecordsTheTrack() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        Application app = RuntimeEnvironment.getApplication();
        // A track started for an inspection (as the direction screen starts it).
        String started = callServer("POST", "inspector_tracker/1", "{\"inspection_id\":701,\"latitude\":45.5,\"longitude\":-122.6}");
        // Skips the first four characters of the answer, the status code and its separator, before
        // parsing the JSON.
        long trackId = new JSONObject(started.substring(4)).getJSONArray("data").getJSONObject(0).getLong("location_track_id");
        // Stored under location_track_id; the rows are later looked up by this id, so the service
        // must record against it.
        SharedPreference.getInstance().setLongInPref("location_track_id", trackId);

        // Permissions and an enabled GPS provider are set before the service starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.setupService(LocationService.class);
        shadowOf(lm).simulateLocation(fix(45.5000, -122.6000));
        // Five seconds of looper time pass between the two positions.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // The second position is 0.02 degrees of latitude north of the first, about 2.2 km away.
        shadowOf(lm).simulateLocation(fix(45.5200, -122.6000));

        waitUntil("the track row", () -> {
            var rows = DatabaseManager.getInstance(app).getLocationTrackDetailsByLocationTrackId(trackId);
            return rows != null && !rows.isEmpty();
        });
        var row = DatabaseManager.getInstance(app).getLocationTrackDetailsByLocationTrackId(trackId).get(0);
        // The first stored row is expected at the second position, 45.52, so the starting position
        // isn't the first row stored.
        assertEquals(45.52, row.getLatitude(), 0.0001);
    }

    private static Location fix(double lat, double lng) {
        // Provider, time, elapsed realtime and accuracy are all set, so the Location counts as
        // complete when it is reported.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    @Test
    public void fileIsUploadedToS3AndDownloadedBack() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "note.txt");
        // A 15-byte UTF-8 text file in the cache directory.
        Files.write(file.toPath(), "inspection note".getBytes(StandardCharsets.UTF_8));

        // One failure holder serves both transfers, so a failure from either one shows in the
        // later checks.
        AtomicReference<String> uploaded = new AtomicReference<>(), failed = new AtomicReference<>();
        new FileUpload(app, file, "tests", false, new FileUpload.FileUploadInterface() {
            public void success(String url) { uploaded.set(url); }
            public void error(String error) { failed.set(String.valueOf(error)); }
            public void onNoInternet(String msg) { failed.set(msg); }
        }).execute();
        // Waits for either outcome, so a failure ends the wait instead of letting it time out.
        waitUntil("the upload", () -> uploaded.get() != null || failed.get() != null);
        assertEquals(null, failed.get());
        // The returned URL must end with the file's name.
        assertTrue(uploaded.get(), uploaded.get().endsWith("/note.txt"));

        AtomicReference<String> downloaded = new AtomicReference<>();
        // Downloads the same name from the tests folder into downloads under the app's media
        // storage path.
        new FileDownload(app, new File("note.txt"), "tests", "/downloads", false, false, new FileDownload.FileUploadInterface() {
            public void success(String path) { downloaded.set(path); }
            public void error(String error) { failed.set(String.valueOf(error)); }
            public void onNoInternet(String msg) { failed.set(msg); }
        }).execute();
        waitUntil("the download", () -> downloaded.get() != null || failed.get() != null);
        assertEquals(null, failed.get());
        // The callback gives the absolute path of the saved file.
        assertEquals(new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/downloads", "note.txt").getAbsolutePath(), downloaded.get());
        // The bytes read back must equal what was uploaded.
        assertEquals("inspection note", new String(Files.readAllBytes(new File(downloaded.get()).toPath()), StandardCharsets.UTF_8));
        assertFalse(failed.get() != null);
    }
}

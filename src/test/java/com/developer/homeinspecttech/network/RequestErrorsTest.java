/*
 * Calls PostRequest and GetRequest directly from a bare Activity and waits until an Outcome
 * listener has recorded an answer. Four answers are covered: a login that succeeds, a wrong
 * password, a rejected token, and a stopped server. The rejected token must produce a 401 that
 * opens LicenseExpirationActivity on the calling screen. The stopped server must produce code 400
 * with the connection-timeout message.
 */
package com.developer.homeinspecttech.network;

import android.app.Activity;
import android.content.Intent;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.settings.LicenseExpirationActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request classes' answers: success, the server's refusal, a 401, and no server at all. */
public class RequestErrorsTest extends AppTestBase {

    /** Records the one callback that a request ends in. */
    static class Outcome implements ResponseListener {
        /**
         * Set only by a successful answer; it stays null otherwise.
         */
        String body;
        /**
         * Zero until a failure is reported; only onFailedToPostCall sets it.
         */
        int code;
        /**
         * Filled by either a failure or a no-internet answer, so on its own it does not tell which
         * of the two ended the request.
         */
        String message;

        @Override
        public void onSucceedToPostCall(String response) {
            body = response;
        }

        @Override
        public void onFailedToPostCall(int statusCode, String errorMessage) {
            code = statusCode;
            message = errorMessage;
        }

        @Override
        public void onNoInternet(String noInternetMessage) {
            message = noInternetMessage;
        }

        /**
         * True once any callback has run; a failure reported with a null message leaves it false,
         * and waitUntil would then time out.
         */
        boolean done() {
            return body != null || message != null;
        }
    }

    /**
     * Builds the login body with the app's own HttpRequestHandler, passing null as the third
     * argument, so the server sees what a real login sends.
     */
    private static JSONObject credentials(String user, String password) {
        return HttpRequestHandler.getInstance().getLoginUserJson(user, password, null);
    }

    @Test
    public void loginAnswersAndWrongPasswordCarriesServerMessage() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Outcome ok = new Outcome();
        new PostRequest(screen, credentials("inspector@harbor.test", "Inspect#2024"),
                screen.getString(R.string.login_url), false, false, ok).execute();
        waitUntil("login answer", ok::done);
        // A successful login answer carries res 1 in its JSON body.
        assertEquals(1, new JSONObject(ok.body).getInt("res"));

        Outcome refused = new Outcome();
        new PostRequest(screen, credentials("inspector@harbor.test", "wrong"),
                screen.getString(R.string.login_url), false, false, refused).execute();
        waitUntil("refusal", refused::done);
        // A refusal may come back either as a body with a "msg" field or as a failure message, so
        // the text is taken from whichever arrived, and must contain "invalid" in any case.
        String text = refused.body != null ? new JSONObject(refused.body).getString("msg") : refused.message;
        assertTrue(text, text.toLowerCase().contains("invalid"));
    }

    @Test
    public void rejectedTokenOpensLicenceExpiration() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Outcome outcome = new Outcome();
        // A token the server rejects must fail with 401, and GetRequest must also start the
        // licence screen from the screen it was given.
        new GetRequest(screen, "not-a-token", screen.getString(R.string.get_user_details), false, false, outcome).execute();
        waitUntil("401", outcome::done);
        assertEquals(401, outcome.code);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LicenseExpirationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("res")); // user removed / session ended
    }

    @Test
    public void stoppedServerReportsConnectionFailure() throws Exception {
        // Stopping the server makes the request fail to connect, which must come back as code 400
        // with the connection-timeout text rather than as no-internet.
        StandInServer.stop();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Outcome outcome = new Outcome();
        new PostRequest(screen, credentials("inspector@harbor.test", "Inspect#2024"),
                screen.getString(R.string.login_url), false, false, outcome).execute();
        waitUntil("failure", outcome::done);
        assertEquals(400, outcome.code);
        assertEquals(screen.getString(R.string.error_msg_connection_timeout), outcome.message);
    }
}

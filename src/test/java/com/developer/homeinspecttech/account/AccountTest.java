/*
 * Covers log in, password reset, log out, profile editing and company switching through the app's
 * screens against StandInServer, and holds list and dialog helpers that other tests import
 * statically. rowTexts lays a RecyclerView out row by row and flattens each row's visible texts
 * into one string, which clickRow matches and tests compare. callServer asks the server directly
 * with the stored or a given token, so a test can check effects such as a revoked session. The
 * click helpers idle the main looper first so that work left by an earlier click is done.
 */
package com.developer.homeinspecttech.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.login.ForgotPasswordActivity;
import com.developer.homeinspecttech.modules.inspector.login.LoginActivity;
import com.developer.homeinspecttech.modules.inspector.profile.ProfileActivity;
import com.developer.homeinspecttech.modules.inspector.switchcompany.SwitchCompanyUserActivity;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, forgot password, log out, profile and switch company. */
public class AccountTest extends AppTestBase {

    /**
     * The inspector's login, shared by the tests below.
     */
    static final String INSPECTOR = "inspector@harbor.test", INSPECTOR_PW = "Inspect#2024";

    // ------------------------------------------------------------------ helpers shared with other tests


    /** Lays the list out (rows may be as tall as the list). */
    public static void layOut(RecyclerView rv) {
        // Exactly 1080 by 1920 pixels, so only rows that fit on such a screen are bound; rowView
        // scrolls first for that reason.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The row view of an adapter position, scrolled into place. */
    private static View rowView(RecyclerView rv, int position) {
        // scrollToPosition only records the target; the following layOut carries it out, after
        // which the holder is bound, or null is returned if it is not.
        rv.scrollToPosition(position);
        layOut(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    /** The texts shown in each row of a list, one string per row. */
    public static List<String> rowTexts(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        // A list without an adapter counts as empty and gives an empty result rather than
        // throwing.
        int count = rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
        for (int i = 0; i < count; i++) {
            StringBuilder sb = new StringBuilder();
            View row = rowView(rv, i);
            // A row with no holder still adds an empty string, so indexes in the result match
            // adapter positions.
            if (row != null) collectText(row, sb);
            rows.add(sb.toString());
        }
        return rows;
    }

    /**
     * Depth-first over the view tree, appending each visible TextView's text and a '|'; a row with
     * visible texts A then B gives 'A|B|'. Only each view's own visibility is checked, and buttons
     * and edit fields count as TextViews.
     */
    private static void collectText(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectText(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Clicks the row whose texts contain the given text (the list is not left to change between finding and clicking it). */
    public static void clickRow(RecyclerView rv, String text) {
        // Idles first so that pending adapter updates land before the rows are read and clicked.
        idle();
        List<String> rows = rowTexts(rv);
        for (int i = 0; i < rows.size(); i++) {
            // Adding '|' ties the match to the end of a text, so 'Log' matches 'Log|' but not
            // 'Logout|'.
            if (rows.get(i).contains(text + "|")) {
                rowView(rv, i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row '" + text + "' in " + rows);
    }

    /** A click as a user makes it: ButterKnife ignores a click until the previous one is done. */
    public static void click(View v) {
        // Idling first runs the pending work of an earlier click, so this click is not dropped.
        idle();
        v.performClick();
    }

    /** The last shown MaterialDialog (a progress dialog of the dashboard's download may come after it). */
    public static void clickDialogButton(DialogAction action) {
        idle();
        MaterialDialog dialog = null;
        // Keeps the last MaterialDialog of all shown dialogs, passing over dialogs of other kinds.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MaterialDialog) dialog = (MaterialDialog) d;
        assertNotNull("a confirmation dialog", dialog);
        // Clicks the chosen action, then idles so its effects, such as a started screen, are in
        // place on return.
        dialog.getActionButton(action).performClick();
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Calls the stand-in server directly (to read back what the app stored), with the stored token. */
    public static String callServer(String method, String path, String body) {
        // Uses the saved user's token, or none when nobody is logged in; any failure becomes an
        // AssertionError.
        try {
            UserLoginDetail user = SharedPreference.getInstance().getUserDetails();
            return callServer(method, path, body, user != null ? user.token : null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static String callServer(String method, String path, String body, String token) {
        try {
            // The base must match the port that StandInServer listens on; a token adds a Bearer
            // Authorization header.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/api/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            // A body is sent as UTF-8 JSON; without one the request carries no body.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Codes of 400 and up read the error stream, which may be null and then gives an empty
            // body; the result is the code, a space and the body, which tests match with
            // startsWith.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) in.transferTo(buf);
            return c.getResponseCode() + " " + buf.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ log in

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        // Checks run in order: the empty username is refused first, then the empty password, each
        // by a toast before any request; only the wrong password reaches the server.
        LoginActivity login = open(LoginActivity.class, null);
        EditText user = login.findViewById(R.id.et_username), pw = login.findViewById(R.id.et_password);

        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.err_msg_enter_user_name), toast());

        user.setText(INSPECTOR);
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.err_msg_enter_password), toast());

        pw.setText("wrong-password");
        click(login.findViewById(R.id.btn_login));
        waitUntil("the refusal", () -> "Invalid username or password.".equals(toast()));
        // After the refusal no screen has started and no user is stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SharedPreference.getInstance().getUserDetails());
    }

    @Test
    public void forgotPasswordSendsTheResetMailAndRefusesUnknownOrBadEmail() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_forgot_password));
        // The reset screen starts right on the click, so no wait is needed before reading its
        // Intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, next);
        EditText mail = forgot.findViewById(R.id.et_email_id);
        // A malformed address is refused on the device with a toast.
        mail.setText("not-an-email");
        click(forgot.findViewById(R.id.btn_send_reset_instructions));
        assertEquals(forgot.getString(R.string.err_msg_enter_proper_email), toast());

        // An unknown address reaches the server, which refuses it, and the screen stays open.
        mail.setText("nobody@harbor.test");
        click(forgot.findViewById(R.id.btn_send_reset_instructions));
        waitUntil("the refusal", () -> "No account is registered with this email address.".equals(toast()));
        assertFalse(forgot.isFinishing());

        // The inspector's address succeeds: the screen finishes and the toast names the address.
        mail.setText(INSPECTOR);
        click(forgot.findViewById(R.id.btn_send_reset_instructions));
        waitUntil("the reset mail", forgot::isFinishing);
        assertTrue(toast(), toast().contains("reset your password has been sent to inspector@harbor.test"));
    }

    // ------------------------------------------------------------------ log out

    @Test
    public void logoutFromTheDrawerRevokesTheSessionAndOpensLogin() {
        // Logs out only once report 801 is stored and no download is running; the next test covers
        // logging out during a download.
        NavigationActivity nav = open(NavigationActivity.class, logIn(INSPECTOR, INSPECTOR_PW));
        // The token is kept so that it can be tried again after logging out.
        String token = SharedPreference.getInstance().getUserDetails().token;
        waitUntil("today's reports downloaded", () -> {
            Inspection_Templates report = DatabaseManager.getInstance(nav).getInspectionTemplate(801L);
            return report != null && report.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId() && !DownloadInspectionManager.inProgress;
        });
        RecyclerView drawer = nav.findViewById(R.id.drawerList);
        clickRow(drawer, nav.getString(R.string.menu_logout));
        clickDialogButton(DialogAction.POSITIVE);

        next(nav, LoginActivity.class);
        assertNull(SharedPreference.getInstance().getUserDetails());
        // The old token now gets a 401 from the server, so the session ended on the server and not
        // only in local storage.
        assertTrue(callServer("POST", "get_user_details", "{\"user_id\":2}", token).startsWith("401"));
    }

    @Test
    public void logoutWhileTodaysReportsDownloadStopsItAndTheNextLoginDownloadsThem() {
        NavigationActivity nav = open(NavigationActivity.class, logIn(INSPECTOR, INSPECTOR_PW));
        // Logs out once the server has answered get_all_comments, which happens while today's
        // download is still running.
        waitUntil("today's download under way", () -> StandInServer.requests.contains("GET get_all_comments 200"));
        clickRow(nav.findViewById(R.id.drawerList), nav.getString(R.string.menu_logout));
        clickDialogButton(DialogAction.POSITIVE);
        next(nav, LoginActivity.class);

        // a download step ending after the logout neither crashes nor opens the licence screen
        Intent again = logIn(INSPECTOR, INSPECTOR_PW);
        // Logging in again still leads to the dashboard, which must then finish the download that
        // was cut short.
        assertEquals(NavigationActivity.class.getName(), again.getComponent().getClassName());
        NavigationActivity nav2 = open(NavigationActivity.class, again);
        waitUntil("today's reports downloaded again", () -> {
            Inspection_Templates report = DatabaseManager.getInstance(nav2).getInspectionTemplate(801L);
            return report != null && report.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId() && !DownloadInspectionManager.inProgress;
        });
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void profileIsOpenedFromTheDrawerAndItsEditIsSavedOnTheServer() {
        NavigationActivity nav = open(NavigationActivity.class, logIn(INSPECTOR, INSPECTOR_PW));
        clickRow(nav.findViewById(R.id.drawerList), nav.getString(R.string.menu_profile));
        Intent next = next(nav, ProfileActivity.class);

        ProfileActivity profile = open(ProfileActivity.class, next);
        // The profile arrives from the server; until edit is chosen its fields are disabled.
        waitUntil("the profile from the server", () -> "Inspector".equals(text(profile, R.id.et_title)));
        assertEquals("Ian", text(profile, R.id.et_first_name));
        assertFalse(profile.findViewById(R.id.et_first_name).isEnabled());

        shadowOf(profile).clickMenuItem(R.id.menu_edit);
        assertTrue(profile.findViewById(R.id.et_first_name).isEnabled());
        ((EditText) profile.findViewById(R.id.et_first_name)).setText("");
        shadowOf(profile).clickMenuItem(R.id.menu_save);
        // An empty first name is refused with a toast before any save.
        assertEquals(profile.getString(R.string.err_msg_enter_first_name), toast());

        ((EditText) profile.findViewById(R.id.et_first_name)).setText("Ian");
        ((EditText) profile.findViewById(R.id.et_title)).setText("Lead Inspector");
        shadowOf(profile).clickMenuItem(R.id.menu_save);
        // Fields are disabled again once the save is done, which is what the wait looks for.
        waitUntil("the saved profile", () -> !profile.findViewById(R.id.et_title).isEnabled());

        // A fresh profile screen loads from the server, so the new title showing there means the
        // server kept it.
        ProfileActivity again = open(ProfileActivity.class, new Intent());
        waitUntil("the profile read back", () -> "Lead Inspector".equals(text(again, R.id.et_title)));
    }

    // ------------------------------------------------------------------ switch company

    @Test
    public void switchCompanyLogsInAsTheAssociatedUser() {
        NavigationActivity nav = open(NavigationActivity.class, logIn(INSPECTOR, INSPECTOR_PW));
        RecyclerView drawer = nav.findViewById(R.id.drawerList);
        String switchItem = nav.getString(R.string.menu_switch_company);
        // The switch entry appears only after the drawer has loaded; joining all row texts lets
        // the wait check every row at once.
        waitUntil("the switch company entry", () -> String.join("", rowTexts(drawer)).contains(switchItem));
        clickRow(drawer, switchItem);
        Intent next = next(nav, SwitchCompanyUserActivity.class);

        SwitchCompanyUserActivity sw = open(SwitchCompanyUserActivity.class, next);
        RecyclerView list = sw.findViewById(R.id.rv_company_user);
        // The list must show exactly two accounts before one is chosen.
        waitUntil("both accounts", () -> rowTexts(list).size() == 2);
        clickRow(list, "Irwin (Lakeside Inspections)");
        // Choosing an account asks for confirmation first.
        clickDialogButton(DialogAction.POSITIVE);

        waitUntil("the switch", sw::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(sw).getResultCode());
        UserLoginDetail user = SharedPreference.getInstance().getUserDetails();
        // After the switch, the stored session belongs to user 5 in company 2, and first_user_id
        // holds 2, the user id the logout test sends with the inspector's token.
        assertEquals(5L, user.data.user.user_id);
        assertEquals(2L, user.data.company.company_id);
        assertEquals(2L, user.first_user_id);
    }
}

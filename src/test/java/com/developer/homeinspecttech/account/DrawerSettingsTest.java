/*
 * Robolectric tests that log in through the app and then drive the inspector's dashboard, drawer
 * menu, upload-status screen, settings screens, licence-expiry flow and pending-media upload,
 * checking what each screen shows or starts. Most tests begin with logIn and open the Intent it
 * returns as NavigationActivity; the others ignore that Intent and open a screen directly.
 * Preferences and database rows are seeded through SharedPreference and DatabaseManager before the
 * screen under test opens, so that the screen reads them when it starts. Asynchronous loads are
 * awaited with waitUntil and a described condition. A started activity is checked through its
 * Intent and then opened in turn.
 */
package com.developer.homeinspecttech.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.UploadingReportStatusDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionsFragment;
import com.developer.homeinspecttech.modules.inspector.login.LoginActivity;
import com.developer.homeinspecttech.modules.inspector.settings.ActivateLicenseCodeActivity;
import com.developer.homeinspecttech.modules.inspector.settings.CameraConfigurationActivity;
import com.developer.homeinspecttech.modules.inspector.settings.ChangePasswordActivity;
import com.developer.homeinspecttech.modules.inspector.settings.ImageConfigurationActivity;
import com.developer.homeinspecttech.modules.inspector.settings.LicenseExpirationActivity;
import com.developer.homeinspecttech.modules.inspector.settings.ManageLogFileActivity;
import com.developer.homeinspecttech.modules.inspector.settings.SettingsActivity;
import com.developer.homeinspecttech.modules.inspector.settings.UserReportConfigurationActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.developer.homeinspecttech.account.AccountTest.click;
import static com.developer.homeinspecttech.account.AccountTest.clickRow;
import static com.developer.homeinspecttech.account.AccountTest.rowTexts;
import static com.developer.homeinspecttech.account.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer menu and dashboard, uploading status, settings screens, licence expiration. */
public class DrawerSettingsTest extends AppTestBase {




    /**
     * The dashboard needs both the appointment list and the report download chain, so this test
     * waits for each result on its own.
     */
    @Test
    public void dashboardShowsTodaysAppointmentAndDownloadsItsReport() {
        NavigationActivity nav = open(NavigationActivity.class, logIn(AccountTest.INSPECTOR, AccountTest.INSPECTOR_PW));
        ViewPager pager = nav.findViewById(R.id.viewpager);
        // The pager's adapter is set asynchronously, so the wait checks for a null adapter before
        // it asks for the count of two tabs.
        waitUntil("the dashboard tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Item 0 of the pager adapter is taken as the today tab, so that the wait below can read
        // its mData list.
        InspectionsFragment today = (InspectionsFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // mData may still be null while the appointments load, and the null check keeps the stream
        // from failing during the wait.
        waitUntil("appointment 701 on the today tab", () -> today.mData != null
                && today.mData.stream().anyMatch(m -> m.getInspections().getInspection_id() == 701L));
        // The dashboard's download chain (DownloadInspectionManager) stores report 801 with its sections.
        waitUntil("report 801 downloaded", () -> {
            // The report counts as downloaded only if its sync status equals Downloaded and at
            // least one template section is stored for it; a stored row without sections keeps the
            // wait going.
            var report = DatabaseManager.getInstance(nav).getInspectionTemplate(801L);
            return report != null && report.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()
                    && !DatabaseManager.getInstance(nav).getTemplateSections(report).isEmpty();
        });
    }

    @Test
    public void ownerDrawerShowsOwnerEntries() {
        // The owner logs in with their own credentials, so the drawer is built from the owner's
        // permissions and not from the inspector's.
        NavigationActivity owner = open(NavigationActivity.class, logIn("owner@harbor.test", "Owner#2024"));
        RecyclerView ownerDrawer = owner.findViewById(R.id.drawerList);
        String timeOff = owner.getString(R.string.title_manage_employee_time_off);
        // The drawer rows are joined into one string, and the wait ends once the time-off entry
        // appears. After that, the report-review entry is checked once without waiting.
        waitUntil("the owner's permissions", () -> String.join("", rowTexts(ownerDrawer)).contains(timeOff));
        assertTrue(String.join("", rowTexts(ownerDrawer)).contains(owner.getString(R.string.text_inspection_report_review)));
    }

    @Test
    public void inspectorDrawerLacksOwnerEntries() {
        NavigationActivity inspector = open(NavigationActivity.class, logIn(AccountTest.INSPECTOR, AccountTest.INSPECTOR_PW));
        RecyclerView drawer = inspector.findViewById(R.id.drawerList);
        String contacts = inspector.getString(R.string.menu_contacts);
        String timeOff = inspector.getString(R.string.title_manage_employee_time_off);
        // Waiting for the contacts entry as well as for the absence of time-off keeps the check
        // from passing on an empty drawer before the permissions arrive.
        waitUntil("the inspector's permissions", () -> String.join("", rowTexts(drawer)).contains(contacts)
                && !String.join("", rowTexts(drawer)).contains(timeOff));
        String all = String.join("", rowTexts(drawer));
        assertFalse(all.contains(timeOff));
        assertFalse(all.contains(inspector.getString(R.string.text_inspection_report_review)));

        // Clicking the settings row must start SettingsActivity, which next() checks through the
        // started Intent.
        clickRow(drawer, inspector.getString(R.string.menu_settings));
        next(inspector, SettingsActivity.class);
    }

    @Test
    public void uploadingStatusListsDataWaitingForUpload() {
        // The login Intent is taken first, then the offline record and the preference are written,
        // and only then is NavigationActivity opened, so that it starts with that state.
        Intent afterLogin = logIn(AccountTest.INSPECTOR, AccountTest.INSPECTOR_PW);
        // An offline check-in is data waiting for upload.
        DatabaseManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .addTimeClockTaskOffline("Inspection", null, "2024-01-01", "2024-01-01 09:00:00", "", 0, 0);
        // The preference is written before the activity opens, so that NavigationActivity reads
        // this value at startup.
        SharedPreference.getInstance().setIntInPref("IsOfflineSyncOn", 0);
        NavigationActivity nav = open(NavigationActivity.class, afterLogin);
        // The progress strip is expected to be visible at once, because one offline check-in is
        // waiting to be uploaded.
        assertEquals(View.VISIBLE, nav.findViewById(R.id.ll_progress).getVisibility());
        click(nav.findViewById(R.id.tv_see_more_details));
        // The see-more link must start the upload-status screen, and its Intent is then opened
        // directly.
        Intent next = next(nav, UploadingReportStatusDialogActivity.class);

        UploadingReportStatusDialogActivity status = open(UploadingReportStatusDialogActivity.class, next);
        List<String> rows = rowTexts(status.findViewById(R.id.rv_status));
        assertEquals(rows.toString(), 1, rows.size());
        // Exactly one row is expected, for the single record added above. Its text must hold the
        // time-clock-task label and the text 1, each followed by the "|" separator that rowTexts
        // places between fields.
        assertTrue(rows.get(0), rows.get(0).contains(status.getString(R.string.text_time_clock_task_syncing) + "|") && rows.get(0).contains("1|"));
    }

    @Test
    public void settingsOpenItsScreensAndChangePasswordIsChecked() {
        logIn(AccountTest.INSPECTOR, AccountTest.INSPECTOR_PW);
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        RecyclerView list = settings.findViewById(R.id.rv_settings);
        // Each pair holds a settings enum, whose toString is the row label that gets clicked, and
        // the activity that the row must start.
        Object[][] screens = {
                {EnumConstant.SettingsEnum.CameraConfiguration, CameraConfigurationActivity.class},
                {EnumConstant.SettingsEnum.ImageConfiguration, ImageConfigurationActivity.class},
                {EnumConstant.SettingsEnum.UserReportConfiguration, UserReportConfigurationActivity.class},
                {EnumConstant.SettingsEnum.ManageLogFiles, ManageLogFileActivity.class},
                {EnumConstant.SettingsEnum.ActiveLicenseCode, ActivateLicenseCodeActivity.class},
                {EnumConstant.SettingsEnum.ChangePassword, ChangePasswordActivity.class}};
        Intent last = null;
        for (Object[] s : screens) {
            // clickRow finds the row by its text, so this depends on the enum's toString matching
            // the label shown in the list.
            clickRow(list, s[0].toString());
            last = shadowOf(settings).getNextStartedActivity();
            assertEquals(((Class<?>) s[1]).getName(), last.getComponent().getClassName());
            // Every screen except ChangePassword is opened at once to show that it starts without
            // error. ChangePassword is the last entry, so last ends up holding its Intent for the
            // steps below; reordering the array would break that.
            if (s[1] != ChangePasswordActivity.class) open((Class<? extends android.app.Activity>) s[1], last);
        }

        ChangePasswordActivity change = open(ChangePasswordActivity.class, last);
        ((EditText) change.findViewById(R.id.et_new_password)).setText("Fresh#2025");
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("Other#2025");
        // Passwords that differ must be refused with the mismatch toast, and the activity stays
        // open.
        shadowOf(change).clickMenuItem(R.id.menu_save);
        assertEquals(change.getString(R.string.err_msg_passwords_do_not_match), toast());
        ((EditText) change.findViewById(R.id.et_confirm_password)).setText("Fresh#2025");
        shadowOf(change).clickMenuItem(R.id.menu_save);
        // Once the confirmation matches, saving finishes the activity after the password change
        // completes.
        waitUntil("the password change", change::isFinishing);

        // The next login needs the new password.
        SharedPreference.getInstance().clearPreferences();
        // With the preferences cleared there is no session, so the login screen is driven by hand
        // with the old password.
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText(AccountTest.INSPECTOR);
        ((EditText) login.findViewById(R.id.et_password)).setText(AccountTest.INSPECTOR_PW);
        click(login.findViewById(R.id.btn_login));
        // The old password must now be refused with this toast text.
        waitUntil("the old password refused", () -> "Invalid username or password.".equals(toast()));
        // The new password must succeed, and logIn's Intent must point to NavigationActivity.
        assertEquals(NavigationActivity.class.getName(), logIn(AccountTest.INSPECTOR, "Fresh#2025").getComponent().getClassName());
    }

    @Test
    public void expiredSubscriptionOpensLicenceScreenAndEveryCodeIsRefused() {
        // The expired status is written after login and before the navigation activity opens, so
        // that its startup sees it.
        Intent next = logIn(AccountTest.INSPECTOR, AccountTest.INSPECTOR_PW);
        // A company whose subscription expired earlier (status stored from a 401 answer).
        SharedPreference.getInstance().setIntInPref("UserAuthenticationStatus",
                EnumConstant.UserAuthenticationStatusEnum.CompanySubscriptionExpired.getId());
        NavigationActivity nav = open(NavigationActivity.class, next);
        // NavigationActivity must start the expiry screen at once, with the res extra set to "1".
        Intent licence = next(nav, LicenseExpirationActivity.class);
        assertEquals("1", licence.getStringExtra("res"));

        LicenseExpirationActivity expired = open(LicenseExpirationActivity.class, licence);
        // The expiry screen shows the company-expired message together with the company name.
        assertEquals(expired.getString(R.string.err_msg_company_expire), ((TextView) expired.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("Harbor Home Inspections", ((TextView) expired.findViewById(R.id.tv_company_name)).getText().toString());
        // The back press must not finish the expiry screen, so the user cannot leave it that way.
        expired.onBackPressed();
        assertFalse(expired.isFinishing());
        click(expired.findViewById(R.id.btn_license_code));
        Intent activateIntent = shadowOf(expired).getNextStartedActivity();
        assertEquals(ActivateLicenseCodeActivity.class.getName(), activateIntent.getComponent().getClassName());

        ActivateLicenseCodeActivity activate = open(ActivateLicenseCodeActivity.class, activateIntent);
        // An empty code is refused with the enter-code toast before anything is sent.
        click(activate.findViewById(R.id.btn_activate));
        assertEquals(activate.getString(R.string.err_msg_enter_license_code), toast());
        ((EditText) activate.findViewById(R.id.et_license_code)).setText("ABCDEFGH1234ABCD1234ABCDEF123456");
        // The field regroups the 32 typed characters into groups of 8, 4, 4, 4 and 12, separated
        // by hyphens.
        assertEquals("ABCDEFGH-1234-ABCD-1234-ABCDEF123456", ((EditText) activate.findViewById(R.id.et_license_code)).getText().toString());
        click(activate.findViewById(R.id.btn_activate));
        // A well-formed code is still refused by the server with this toast, and the activation
        // screen stays open.
        waitUntil("the refusal", () -> "This licence code is not valid.".equals(toast()));
        assertFalse(activate.isFinishing());
    }

    /** Pending section and comment photos whose files are gone are closed with the placeholder; each upload's loader then goes away. */
    @Test
    public void pendingMediaUploadWithAMissingFileClosesItsLoader() {
        logIn(AccountTest.INSPECTOR, AccountTest.INSPECTOR_PW);
        DatabaseManager db = DatabaseManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // No file is created at this path, so the upload finds the media file absent.
        Section_Media media = new Section_Media();
        media.setMedia_type(1);
        media.setMedia_url(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "deleted.jpg").getAbsolutePath());
        // Both flags are set to 1, and that is the state the wait below expects to see cleared on
        // both records.
        media.setIs_modified(1);
        media.setUpload_required(1);
        db.insertOrUpdateOrDeleteSingleRecord(media, EnumConstant.dbOperation.insert);
        Item_Comment_Media commentMedia = new Item_Comment_Media();
        commentMedia.setMedia_type(1);
        commentMedia.setMedia_url(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getAbsolutePath());
        commentMedia.setIs_modified(1);
        commentMedia.setUpload_required(1);
        // A comment photo is inserted next to the section photo, so that both media upload paths
        // are exercised in one run.
        db.insertOrUpdateOrDeleteSingleRecord(commentMedia, EnumConstant.dbOperation.insert);

        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        clickRow(settings.findViewById(R.id.rv_settings), EnumConstant.SettingsEnum.UploadPendingInspectionMedia.toString());
        // The settings row opens a MaterialDialog that asks for a code; the test fills its input
        // field and presses the positive button.
        MaterialDialog code = (MaterialDialog) ShadowDialog.getLatestDialog();
        code.getInputEditText().setText("DEV-2468");
        code.getActionButton(DialogAction.POSITIVE).performClick();
        // The wait ends only when both the section list and the comment list of modified,
        // upload-required media are empty.
        waitUntil("the media closed", () -> db.getModifiedAndUploadRequiredSectionMedia().isEmpty()
                && db.getModifiedAndIsUploadRequiredItemCommentMedia().isEmpty());
        // idle lets the remaining main-thread work run before the dialogs are checked, so that no
        // loader is still showing.
        idle();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) assertFalse("a dialog left showing", d.isShowing());
    }
}

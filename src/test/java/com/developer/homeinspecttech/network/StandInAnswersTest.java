/*
 * Logs in as an inspector, a client or an owner and walks app screens against the server's
 * prepared answers. It checks that each screen reads those answers correctly: licence expiry, a
 * client invoice, fee editing, contact actions, the duplicate-contact chooser, note search, photo
 * thumbnails and synced time-clock totals. Lists are inspected through rows, which counts adapter
 * items, and rowsText, which joins each row's texts so a test can search it for a cell followed by
 * a bar. Clicks, dialog buttons, popup items and toasts go through static helpers from AccountTest
 * and ContactsTest. Because the screens load their data asynchronously, most steps are waited on
 * with waitUntil.
 */
package com.developer.homeinspecttech.network;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerAgentTypeModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.inspector.ChooseContactAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.invoice.InvoiceAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.AddContactAgentClientActivity;
import com.developer.homeinspecttech.modules.inspector.check_in_out.CheckInOutHistoryActivity;
import com.developer.homeinspecttech.modules.inspector.contact.AddContactActivity;
import com.developer.homeinspecttech.modules.inspector.contact.ContactInformationActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.EditFeesActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.FeesItemHeaderViewHolder;
import com.developer.homeinspecttech.modules.inspector.invoice.FeesItemViewHolder;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NoteChatActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NotesActivity;
import com.developer.homeinspecttech.modules.inspector.settings.LicenseExpirationActivity;
import com.developer.homeinspecttech.modules.inspector.syncdata.SyncDataActivity;
import com.developer.homeinspecttech.networkcall.FileDownload;
import com.developer.homeinspecttech.networkcall.MultipleFileUpload;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import static com.developer.homeinspecttech.account.AccountTest.click;
import static com.developer.homeinspecttech.account.AccountTest.clickDialogButton;
import static com.developer.homeinspecttech.account.AccountTest.layOut;
import static com.developer.homeinspecttech.account.AccountTest.rowTexts;
import static com.developer.homeinspecttech.account.AccountTest.toast;
import static com.developer.homeinspecttech.office.ContactsTest.clickPopupItem;
import static com.developer.homeinspecttech.office.ContactsTest.detailMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in answers in the shape the app's screens read. */
public class StandInAnswersTest extends AppTestBase {

    /**
     * Returns 0 while the list view or its adapter does not exist yet, so waitUntil conditions can
     * poll before the list is built.
     */
    private static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Joins the row strings into one text via List.toString, so a test can look for a fragment
     * anywhere in the list and print the whole list on failure.
     */
    private static String rowsText(Activity a, int id) {
        return rowTexts(a.findViewById(id)).toString();
    }

    /** The company-expired 401 (res 1) is stored and opens the licence screen with the company message. */
    @Test
    public void companyExpiredAnswerShowsCompanyMessageAndStoresOne() {
        Intent main = logIn("inspector@harbor.test", "Inspect#2024");
        // The stored status is set to company-expired before the navigation screen opens, so its
        // answer handling starts the licence screen.
        SharedPreference.getInstance().setIntInPref("UserAuthenticationStatus",
                EnumConstant.UserAuthenticationStatusEnum.CompanySubscriptionExpired.getId());
        NavigationActivity nav = open(NavigationActivity.class, main);
        // The started intent must carry res "1", and the stored status must still read 1
        // afterwards.
        Intent licence = next(nav, LicenseExpirationActivity.class); // started by manageLicenseExpiration from the answer
        assertEquals("1", licence.getStringExtra("res"));
        assertEquals(1, SharedPreference.getInstance().getIntInPref("UserAuthenticationStatus"));
        LicenseExpirationActivity expired = open(LicenseExpirationActivity.class, licence);
        // The licence screen picks its message from res, so "1" must show the company-expired
        // text.
        assertEquals(expired.getString(R.string.err_msg_company_expire), ((TextView) expired.findViewById(R.id.tv_msg)).getText().toString());
    }

    /** The client's invoice lists its fees ("fees") with Pay Now. */
    @Test
    public void clientInvoiceShowsFeesAndPayNow() {
        AppointmentDashboardActivity dash = open(AppointmentDashboardActivity.class, logIn("client@harbor.test", "Client#2024"));
        RecyclerView appointments = dash.findViewById(R.id.rv_inspections);
        // The Pay Now button lives on the first appointment row, so the list must have loaded at
        // least one appointment first.
        waitUntil("appointments", () -> appointments.getAdapter() != null && appointments.getAdapter().getItemCount() > 0);
        // layOut forces a pass so the view holder for position 0 exists before its button is
        // clicked.
        layOut(appointments);
        click(appointments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_pay_now));
        InvoiceAgentClientActivity invoice = open(InvoiceAgentClientActivity.class, next(dash, InvoiceAgentClientActivity.class));
        // The invoice is ready once a row shows the "Home Inspection" fee from the "fees" answer.
        waitUntil("the invoice fees", () -> rowsText(invoice, R.id.rv_invoice).contains("Home Inspection|"));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.btn_pay_now).getVisibility());
    }

    /** A fee added by hand in Edit fees stays on the invoice. */
    @Test
    public void handAddedFeeStays() {
        logIn("owner@harbor.test", "Owner#2024");
        InvoiceActivity fees = open(InvoiceActivity.class, detailMenu(InvoiceActivity.class));
        waitUntil("the inspection's fees", () -> rows(fees, R.id.rv_invoice) > 0);
        click(fees.findViewById(R.id.tv_edit_fees));
        Intent editIntent = next(fees, EditFeesActivity.class);
        EditFeesActivity edit = open(EditFeesActivity.class, editIntent);
        RecyclerView rv = edit.findViewById(R.id.rv_fees);
        layOut(rv);
        // The header row's add button appends an empty fee row, which the loop below then fills
        // in.
        click(((FeesItemHeaderViewHolder) rv.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.tv_add));
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) { // rows are as tall as the list: one at a time
            rv.scrollToPosition(i);
            layOut(rv);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            EditText title = holder == null ? null : holder.itemView.findViewById(R.id.et_title);
            // A null holder fails the instanceof test first, so title is never dereferenced as
            // null; only a visible, empty title gets filled, which leaves existing fees untouched.
            if (holder instanceof FeesItemViewHolder && title.getVisibility() == View.VISIBLE && title.getText().length() == 0) {
                title.setText("Trip charge");
                ((EditText) holder.itemView.findViewById(R.id.et_amount)).setText("35");
            }
        }
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // Saving goes to the server, so the test polls for the edit screen to finish before
        // checking the toast.
        waitUntil("the fees saved", edit::isFinishing);
        assertEquals("Fees updated successfully.", toast());
        // The edit screen's result is handed back to the invoice, which then reloads its fees; 35
        // must show as "$35.00".
        shadowOf(fees).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitUntil("the hand-added fee listed", () -> rowsText(fees, R.id.rv_invoice).contains("$35.00|Trip charge|"));
    }

    /** Removing a contact drops its row; report access flips each time; an edited contact keeps its type. */
    @Test
    public void contactIsRemovedAccessFlipsAndTypeStays() {
        logIn("owner@harbor.test", "Owner#2024");
        Intent infoIntent = detailMenu(ContactInformationActivity.class);
        ContactInformationActivity info = open(ContactInformationActivity.class, infoIntent);
        waitUntil("the inspection's contacts", () -> rowsText(info, R.id.rv_contact_information).contains("Adam Abbott|"));
        View anchor = info.findViewById(R.id.rv_contact_information);

        // The row index is looked up by text, and looked up again before later steps, because the
        // list reloads and can reorder after each action.
        int carla = position(info, "Carla Clark|");
        info.onMenuClick(carla, anchor);
        clickPopupItem(R.id.menu_disallow_report);
        waitUntil("access taken away", () -> "Report access updated.".equals(toast()));
        // Resets the toast record so the second wait sees a new toast and not the one from taking
        // access away.
        ShadowToast.reset();
        info.onMenuClick(carla, anchor);
        clickPopupItem(R.id.menu_allow_report); // shown only for a contact without access
        waitUntil("access given back", () -> "Report access updated.".equals(toast()));

        int adam = position(info, "Adam Abbott|");
        info.onMenuClick(adam, anchor);
        clickPopupItem(R.id.menu_edit);
        Intent editIntent = next(info, AddContactActivity.class);
        AddContactActivity edit = open(AddContactActivity.class, editIntent);
        Intent[] typesIntent = new Intent[1];
        // The agent types load asynchronously, so the field is clicked again on each poll until
        // the started intent carries a non-empty list.
        waitUntil("the agent types offered", () -> {
            click(edit.findViewById(R.id.et_customer_agent_type));
            typesIntent[0] = shadowOf(edit).getNextStartedActivity();
            return !((List<?>) typesIntent[0].getSerializableExtra("customerAgentTypeList")).isEmpty();
        });
        @SuppressWarnings("unchecked")
        ArrayList<CustomerAgentTypeModel.Data> types = (ArrayList<CustomerAgentTypeModel.Data>) typesIntent[0].getSerializableExtra("customerAgentTypeList");
        // Marks the first offered type as chosen and returns the list as the selection result, as
        // the type chooser would.
        types.get(0).isChecked = true;
        shadowOf(edit).receiveResult(typesIntent[0], Activity.RESULT_OK, new Intent().putExtra("selectedCustomerAgentTypeList", types));
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        waitUntil("the contact saved", edit::isFinishing);
        // An empty OK result tells the contact list to reload, after which the edited contact must
        // show its agent type.
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        waitUntil("the agent's type shown", () -> rowsText(info, R.id.rv_contact_information).contains("Agent (Buyer's Agent)|"));

        info.onMenuClick(position(info, "Adam Abbott|"), anchor);
        clickPopupItem(R.id.menu_delete);
        // Deleting asks for confirmation; the positive button must remove the row.
        clickDialogButton(DialogAction.POSITIVE);
        waitUntil("the agent gone", () -> !rowsText(info, R.id.rv_contact_information).contains("Adam Abbott|"));
    }

    /**
     * Returns the index of the first row containing the text; when no row has it, throws an
     * AssertionError that lists all rows.
     */
    private static int position(Activity a, String text) {
        List<String> rows = rowTexts(a.findViewById(R.id.rv_contact_information));
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(text)) return i;
        throw new AssertionError("no row " + text + " in " + rows);
    }

    /** A new client like a known one opens the chooser with the known one; "Add this contact" adds it anyway. */
    @Test
    public void likeContactOpensChooser() {
        logIn("owner@harbor.test", "Owner#2024");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddContactAgentClientActivity.class);
        // The contact type extra selects the client form, so the name typed below is checked
        // against existing clients.
        intent.putExtra("ChooseContactType", EnumConstant.chooseContactEnum.client);
        AddContactAgentClientActivity add = open(AddContactAgentClientActivity.class, intent);
        ((EditText) add.findViewById(R.id.et_first_name)).setText("Ben");
        ((EditText) add.findViewById(R.id.et_last_name)).setText("Baker");
        // Adding a contact that matches a known one opens the chooser instead of saving it
        // straight away.
        click(add.findViewById(R.id.btn_add_contact));
        ChooseContactAgentClientActivity choose = open(ChooseContactAgentClientActivity.class, next(add, ChooseContactAgentClientActivity.class));
        assertTrue(rowsText(choose, R.id.rv_contact), rowsText(choose, R.id.rv_contact).contains("ben.baker@example.test"));

        click(choose.findViewById(R.id.btn_add_this_contact));
        waitUntil("the new contact returned", choose::isFinishing);
        @SuppressWarnings("unchecked")
        List<ContactModel> added = (List<ContactModel>) shadowOf(choose).getResultIntent().getSerializableExtra("contacts");
        // The returned contact must not carry id 103, while keeping the typed last name.
        assertTrue(added.get(0).contact_id != 103);
        assertEquals("Baker", added.get(0).last_name);
    }

    /** A note's comments narrow to the searched text. */
    @Test
    public void noteCommentSearchNarrows() {
        logIn("inspector@harbor.test", "Inspect#2024");
        NotesActivity notes = open(NotesActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        // Exactly one note is expected before opening it at position 0.
        waitUntil("the note", () -> rows(notes, R.id.rv_support_tickets) == 1);
        notes.onItemClick(null, null, 0, 0);
        // The chat is built with a controller, not open, so a search intent can later be delivered
        // through newIntent.
        ActivityController<NoteChatActivity> controller = Robolectric.buildActivity(NoteChatActivity.class, shadowOf(notes).getNextStartedActivity()).setup();
        NoteChatActivity chat = controller.get();
        for (String text : new String[]{"Meter packed.", "Ladder loaded."}) {
            // The count is taken before each send, so each message is awaited on its own row
            // appearing.
            int before = rows(chat, R.id.rv_conversation);
            ((EditText) chat.findViewById(R.id.et_msg)).setText(text);
            click(chat.findViewById(R.id.iv_send));
            waitUntil("the comment listed", () -> rows(chat, R.id.rv_conversation) > before);
        }
        // The query is lowercase yet must match "Ladder loaded.", so the comment search ignores
        // case.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ladder"));
        waitUntil("one comment found", () -> rows(chat, R.id.rv_conversation) == 1);
        assertTrue(rowsText(chat, R.id.rv_conversation), rowsText(chat, R.id.rv_conversation).contains("Ladder loaded."));
    }

    /** The thumbnail that the upload derives for a photo loads, a scaled copy of it. */
    @Test
    public void uploadedPhotoThumbnailLoads() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crack.jpg");
        // Writes an 800 by 600 black RGB JPEG with ImageIO, so its size is known when the
        // thumbnail is measured.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Item_Comment_Media media = new Item_Comment_Media();
        media.setMedia_type(1);
        media.setMedia_url(photo.getAbsolutePath());
        media.setUpload_required(1);
        // The media row is inserted into the database before the upload runs.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).insertOrUpdateOrDeleteSingleRecord(media, EnumConstant.dbOperation.insert);

        // The anonymous listeners write into these references and the polling lambdas read them,
        // since the lambdas cannot assign to plain local variables.
        AtomicReference<String> thumbnail = new AtomicReference<>(), failed = new AtomicReference<>(), loaded = new AtomicReference<>();
        new MultipleFileUpload(RuntimeEnvironment.getApplication(), "Inspection-Protocol", Collections.singletonList(media), false, new MultipleFileUpload.MultipleFileUploadListener() {
            public void error(String error) { failed.set(error); }
            public void success(ArrayList<MediaModel> list, List<Item_Comment_Media> rows) { thumbnail.set(list.get(0).getMedia_thumbnail_url()); }
        }).execute();
        waitUntil("the upload", () -> thumbnail.get() != null || failed.get() != null);
        // The thumbnail URL must end with the folder, then "thumbnail", then the file name.
        assertTrue(thumbnail.get(), thumbnail.get().endsWith("/Inspection-Protocol/thumbnail/crack.jpg"));

        // Downloads the file by name from the folder's thumbnail path into "/thumbnails"; the path
        // it reports is the file read below.
        new FileDownload(RuntimeEnvironment.getApplication(), new File("crack.jpg"), "Inspection-Protocol/thumbnail", "/thumbnails", false, false, new FileDownload.FileUploadInterface() {
            public void success(String path) { loaded.set(path); }
            public void error(String error) { failed.set(String.valueOf(error)); }
            public void onNoInternet(String msg) { failed.set(msg); }
        }).execute();
        waitUntil("the thumbnail", () -> loaded.get() != null || failed.get() != null);
        BufferedImage small = ImageIO.read(new File(loaded.get()));
        // 200 by 150 is a quarter of 800 by 600 on each side, so the thumbnail keeps the photo's
        // 4:3 shape.
        assertEquals(200, small.getWidth());
        assertEquals(150, small.getHeight());
    }

    /** An uploaded task of 1 h 30 (epoch seconds, as the app stores them) totals 01:30 in the history. */
    @Test
    public void uploadedTaskTotalsItsTime() {
        logIn("inspector@harbor.test", "Inspect#2024");
        // Today's date plus start and end times in epoch seconds, as the app stores them.
        String today = DateTimeUtil.getInstance().getCurrentDate();
        long end = System.currentTimeMillis() / 1000;
        // The start is 5400 seconds before the end, which is 90 minutes and therefore totals
        // 01:30.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).addTimeClockTaskOffline("Roof survey", null, today,
                String.valueOf(end - 5400), String.valueOf(end), 45.52, -122.68);
        SyncDataActivity sync = open(SyncDataActivity.class, new Intent());
        // The task reaches the server only through this sync, so the history is opened after the
        // synced-successfully status shows.
        click(sync.findViewById(R.id.btn_sync_data));
        waitUntil("the sync", () -> sync.getString(R.string.text_data_synced_successfully)
                .equals(((TextView) sync.findViewById(R.id.tv_sync_status)).getText().toString()));

        CheckInOutHistoryActivity history = open(CheckInOutHistoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckInOutHistoryActivity.class));
        // Two day rows are expected: the first holds this task's 01:30, the second an 03:45 that
        // was not created by this test.
        waitUntil("the days listed", () -> rows(history, R.id.rv_check_in_out) == 2);
        assertTrue(rowsText(history, R.id.rv_check_in_out), rowTexts(history.findViewById(R.id.rv_check_in_out)).get(0).contains("|01:30|"));
        assertTrue(rowsText(history, R.id.rv_check_in_out), rowTexts(history.findViewById(R.id.rv_check_in_out)).get(1).contains("|03:45|"));
    }
}

/*
 * Robolectric tests of the support ticket screens while logged in as the inspector, whose seed
 * holds one ticket. The ticketList helper opens the list and waits for an exact row count. Other
 * tests open the first ticket's chat from that list and act on it through the send button's popup
 * menu. Several tests wrap or read the StandInServer routes to check what the app sends. Two tests
 * reset the static AppConstant.totalOpenTicketCount to -1, so each wait sees a freshly loaded
 * value rather than one left from an earlier load.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.AddAttachmentsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.OpenSupportTicketActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.SupportTicketsActivity;
import com.developer.homeinspecttech.modules.inspector.support_ticket.SupportTicketsChatActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import saschpe.android.customtabs.WebViewActivity;
import standin.StandInServer;

import static com.developer.homeinspecttech.account.AccountTest.clickDialogButton;
import static com.developer.homeinspecttech.office.EventsTimeOffTest.rowText;
import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** Support tickets are listed, opened (title required) and answered in their chat. */
public class SupportTicketsTest extends AppTestBase {

    /**
     * Opens a fresh list activity and blocks until exactly expected rows are shown; a different
     * count times out inside waitUntil.
     */
    private static SupportTicketsActivity ticketList(int expected) {
        SupportTicketsActivity tickets = open(SupportTicketsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupportTicketsActivity.class));
        waitUntil(expected + " tickets", () -> rows(tickets, R.id.rv_support_tickets) == expected);
        return tickets;
    }

    @Test
    public void openTicketNeedsTitleThenIsListed() {
        logIn("inspector@harbor.test", "Inspect#2024");
        SupportTicketsActivity tickets = ticketList(1);
        OfficeListsTest.click(tickets, R.id.fab_add);
        // The add button must start the open-ticket screen, which the assertion below checks by
        // class name.
        Intent intent = shadowOf(tickets).getNextStartedActivity();
        assertEquals(OpenSupportTicketActivity.class.getName(), intent.getComponent().getClassName());

        OpenSupportTicketActivity openTicket = open(OpenSupportTicketActivity.class, intent);
        shadowOf(openTicket).clickMenuItem(R.id.menu_save);
        // An empty title is rejected with a toast, and the screen stays open.
        assertEquals(openTicket.getString(R.string.err_msg_please_enter_title), ShadowToast.getTextOfLatestToast());
        assertFalse(openTicket.isFinishing());

        ((EditText) openTicket.findViewById(R.id.et_title)).setText("App freezes on sync");
        ((EditText) openTicket.findViewById(R.id.et_description)).setText("Sync never ends.");
        shadowOf(openTicket).clickMenuItem(R.id.menu_save);
        waitUntil("ticket created", openTicket::isFinishing);
        // Reopening the list and waiting for two rows shows the saved ticket was stored and
        // listed.
        ticketList(2);
    }

    @Test
    public void ticketChatShowsAndSendsMessages() {
        logIn("inspector@harbor.test", "Inspect#2024");
        SupportTicketsActivity tickets = ticketList(1);
        // Calls the list's item callback for position 0 with null views, which opens that ticket's
        // chat.
        tickets.onItemClick(null, null, 0, 0);
        Intent intent = shadowOf(tickets).getNextStartedActivity();
        assertEquals(SupportTicketsChatActivity.class.getName(), intent.getComponent().getClassName());

        SupportTicketsChatActivity chat = open(SupportTicketsChatActivity.class, intent);
        waitUntil("the conversation", () -> rows(chat, R.id.rv_conversation) >= 1);
        int before = rows(chat, R.id.rv_conversation);
        ((EditText) chat.findViewById(R.id.et_msg)).setText("Still happening on 2.3");
        OfficeListsTest.click(chat, R.id.iv_send);
        // The send button opens a popup; the chosen item decides how the message is submitted.
        ContactsTest.clickPopupItem(R.id.menu_submit_to_support_team);
        // The reply is confirmed only when the conversation grows beyond the count before sending.
        waitUntil("the reply listed", () -> rows(chat, R.id.rv_conversation) > before);
    }

    /** The seeded ticket shows who raised it (Ian Irwin, inspector) and its priority, as a ticket opened in the app does. */
    @Test
    public void seededTicketShowsCreatorRoleAndPriority() {
        logIn("inspector@harbor.test", "Inspect#2024");
        SupportTicketsActivity tickets = ticketList(1);
        assertEquals("Ian Irwin", rowText(tickets, R.id.rv_support_tickets, 0, R.id.tv_created_by_name));
        // The role label is the localized role name wrapped in parentheses.
        assertEquals("(" + tickets.getString(R.string.text_inspector) + ")", rowText(tickets, R.id.rv_support_tickets, 0, R.id.tv_created_by_role));
        assertEquals(tickets.getString(R.string.text_low), rowText(tickets, R.id.rv_support_tickets, 0, R.id.tv_priority));
    }

    /** Closing the inspector's only open ticket takes it off the drawer's open-ticket count. */
    @Test
    public void closedTicketLeavesOpenTicketCount() {
        Intent main = logIn("inspector@harbor.test", "Inspect#2024");
        // Setting -1 first means the wait below passes only after the drawer has loaded a real
        // count.
        AppConstant.totalOpenTicketCount = -1;
        open(NavigationActivity.class, main);
        waitUntil("one open ticket", () -> AppConstant.totalOpenTicketCount == 1);

        SupportTicketsActivity tickets = ticketList(1);
        tickets.onItemClick(null, null, 0, 0);
        SupportTicketsChatActivity chat = open(SupportTicketsChatActivity.class, shadowOf(tickets).getNextStartedActivity());
        waitUntil("the conversation", () -> rows(chat, R.id.rv_conversation) >= 1);
        OfficeListsTest.click(chat, R.id.iv_send);
        ContactsTest.clickPopupItem(R.id.menu_close_ticket);
        // Closing asks for confirmation, and only the positive button sends the update.
        clickDialogButton(DialogAction.POSITIVE);
        waitUntil("ticket closed", () -> "Ticket updated successfully.".equals(ShadowToast.getTextOfLatestToast()));

        // Reset again so the second drawer load must write the new count itself.
        AppConstant.totalOpenTicketCount = -1;
        open(NavigationActivity.class, main);
        waitUntil("no open ticket", () -> AppConstant.totalOpenTicketCount == 0);
    }

    /** A link attachment with its own query (a signed URL) opens in the document viewer with the whole URL. */
    @Test
    public void linkAttachmentOpensWithItsWholeUrl() {
        // The URL carries its own query with two parameters joined by an ampersand, which must
        // survive being nested in the viewer URL.
        String link = "https://files.harbor.test/support/report.pdf?X-Amz-Expires=600&X-Amz-Signature=ab12";
        logIn("inspector@harbor.test", "Inspect#2024");
        SupportTicketsActivity tickets = ticketList(1);
        tickets.onItemClick(null, null, 0, 0);
        SupportTicketsChatActivity chat = open(SupportTicketsChatActivity.class, shadowOf(tickets).getNextStartedActivity());
        waitUntil("the conversation", () -> rows(chat, R.id.rv_conversation) >= 1);
        int before = rows(chat, R.id.rv_conversation);

        OfficeListsTest.click(chat, R.id.iv_attachment);
        // next checks the chat started the attachment dialog and returns its intent, to which the
        // result is passed back.
        Intent attach = next(chat, AddAttachmentsDialogActivity.class);
        SupportTicketAttachmentModel attachment = new SupportTicketAttachmentModel();
        attachment.attachmentUrlType = EnumConstant.MediaTypeEnum.link.getId();
        attachment.attachmentUrl = link;
        ArrayList<SupportTicketAttachmentModel> attachments = new ArrayList<>();
        attachments.add(attachment);
        // The dialog's result carries the attachment list under the extra key
        // "SupportTicketAttachmentList".
        shadowOf(chat).receiveResult(attach, Activity.RESULT_OK, new Intent().putExtra("SupportTicketAttachmentList", attachments));
        ((EditText) chat.findViewById(R.id.et_msg)).setText("The signed report link");
        OfficeListsTest.click(chat, R.id.iv_send);
        ContactsTest.clickPopupItem(R.id.menu_submit_to_support_team);
        waitUntil("the reply listed", () -> rows(chat, R.id.rv_conversation) > before);

        // The new reply sits at position before, which was the conversation size before sending.
        chat.onMediaClick(null, before, 0);
        Intent viewer = next(chat, WebViewActivity.class);
        // The viewer receives the link as the "url" query parameter of its own URL; parsing it
        // back must give the whole link, including the part after its ampersand.
        assertEquals(link, Uri.parse(viewer.getStringExtra(WebViewActivity.EXTRA_URL)).getQueryParameter("url"));
    }

    /** A support user's submit-to-developer and resolve-by-support taps reach the server with their own statuses. */
    @Test
    public void supportUserSubmitsToDeveloperAndResolves() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        SupportTicketsActivity tickets = ticketList(1);
        // the seed has no support user, so the stored session is given the Support role
        UserLoginDetail user = SharedPreference.getInstance().getUserDetails();
        // Changing only the stored role id makes the chat show the Support role's menu items.
        user.data.role.role_id = EnumConstant.userRole.Support.getId();
        SharedPreference.getInstance().setUserDetails(user);
        // Holds the status sent to the conversation route and to the resolve route; -1 marks that
        // a route was not yet called.
        long[] sent = {-1, -1};
        Map<String, StandInServer.Handler> routes = routes();
        StandInServer.Handler served = routes.get("support_ticket_conversation");
        // Each wrapper records the request's status and then delegates to the original handler, so
        // the server's answers are unchanged.
        routes.put("support_ticket_conversation", r -> { sent[0] = r.l("status"); return served.handle(r); });
        StandInServer.Handler resolve = routes.get("support_ticket_resolve_close");
        routes.put("support_ticket_resolve_close", r -> { sent[1] = r.l("status"); return resolve.handle(r); });

        tickets.onItemClick(null, null, 0, 0);
        SupportTicketsChatActivity chat = open(SupportTicketsChatActivity.class, shadowOf(tickets).getNextStartedActivity());
        waitUntil("the conversation", () -> rows(chat, R.id.rv_conversation) >= 1);
        ((EditText) chat.findViewById(R.id.et_msg)).setText("Needs a fix in the app");
        OfficeListsTest.click(chat, R.id.iv_send);
        // clickPopupItem fails with an AssertionError when the item is absent, so this shows the
        // company-resolve item is hidden for a Support user.
        assertThrows(AssertionError.class, () -> ContactsTest.clickPopupItem(R.id.menu_resolve_ticket_by_company));
        ContactsTest.clickPopupItem(R.id.menu_submit_to_developer);
        waitUntil("sent to the developers", () -> sent[0] == EnumConstant.SupportTicketsStatusEnum.DevelopmentTeamActionPending.getId());
        // Lets the chat finish reloading after the submit before the popup is opened again.
        waitForFirstLoad();

        OfficeListsTest.click(chat, R.id.iv_send);
        ContactsTest.clickPopupItem(R.id.menu_resolve_ticket_by_support);
        // Resolving asks for confirmation; the status is sent only after the positive button.
        clickDialogButton(DialogAction.POSITIVE);
        waitUntil("resolved by support", () -> sent[1] == EnumConstant.SupportTicketsStatusEnum.ResolvedBySupportTeam.getId());
    }
}

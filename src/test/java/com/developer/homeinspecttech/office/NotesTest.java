/*
 * Robolectric tests of an inspector's notes. The notes helper opens the list and waits for an
 * expected count. It is used once for adding a note and once for the note's chat. The recipient
 * picker is never opened: the test hands the add screen a result naming employee 11. Each result
 * is passed back by hand, since Robolectric does not send it.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.notes.AddNoteActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NoteChatActivity;
import com.developer.homeinspecttech.modules.inspector.notes.NotesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Notes are added (a recipient is required) and commented on in their chat. */
public class NotesTest extends AppTestBase {

    /**
     * The expected count is part of the wait's message, and the list is polled until it has
     * exactly that many rows.
     */
    private static NotesActivity notes(int expected) {
        NotesActivity notes = open(NotesActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class));
        waitUntil(expected + " notes", () -> rows(notes, R.id.rv_support_tickets) == expected);
        return notes;
    }

    @Test
    public void addNoteNeedsRecipientThenIsListed() {
        logIn("inspector@harbor.test", "Inspect#2024");
        NotesActivity notes = notes(1);
        OfficeListsTest.click(notes, R.id.btn_open_support_ticket);
        Intent addIntent = shadowOf(notes).getNextStartedActivity();
        AddNoteActivity add = open(AddNoteActivity.class, addIntent);
        // Pending work is drained before any field is typed into.
        idle();
        ((EditText) add.findViewById(R.id.et_title)).setText("Call the client");
        ((EditText) add.findViewById(R.id.et_description)).setText("About the roof.");
        // With only a title and description set, saving gives the recipient error, and the screen
        // stays open.
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals(add.getString(R.string.err_msg_select_recipient), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        OfficeListsTest.click(add, R.id.et_inspector_agent_client);
        // The started intent is used only as the key for the result.
        Intent recipientsIntent = shadowOf(add).getNextStartedActivity();
        Intent chosen = new Intent();
        // The ids go in as an ArrayList of Long under "EmployeesEmployeeIds", which is what the
        // add screen reads.
        chosen.putExtra("EmployeesEmployeeIds", new ArrayList<>(Collections.singletonList(11L)));
        shadowOf(add).receiveResult(recipientsIntent, Activity.RESULT_OK, chosen);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil("the note saved", add::isFinishing);

        // The notes list reloads only after this result, and then goes from one row to two.
        shadowOf(notes).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        waitUntil("the new note listed", () -> rows(notes, R.id.rv_support_tickets) == 2);
    }

    @Test
    public void noteChatSendsComment() {
        logIn("inspector@harbor.test", "Inspect#2024");
        NotesActivity notes = notes(1);
        // Opens the chat of the first note.
        notes.onItemClick(null, null, 0, 0);
        NoteChatActivity chat = open(NoteChatActivity.class, shadowOf(notes).getNextStartedActivity());
        idle();
        // The message count is taken before sending, because the seeded conversation's length is
        // not fixed here.
        int before = rows(chat, R.id.rv_conversation);
        ((EditText) chat.findViewById(R.id.et_msg)).setText("Meter packed.");
        OfficeListsTest.click(chat, R.id.iv_send);
        waitUntil("the comment listed", () -> rows(chat, R.id.rv_conversation) > before);
    }
}

/*
 * A Robolectric test that an inspector adds an expense. Menu saves are tried with a field missing
 * to check the validation toasts, first the type and then the amount. Then a valid expense is
 * saved, and its result is handed back to the list screen. The test counts the rows before and
 * after, since it does not fix how many expenses are seeded.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.AddExpensesActivity;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ManageExpensesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTimePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** An expense is added (type, date, time and amount required) and listed. */
public class ExpensesTest extends AppTestBase {

    @Test
    public void addExpense() {
        logIn("inspector@harbor.test", "Inspect#2024");
        ManageExpensesActivity expenses = open(ManageExpensesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManageExpensesActivity.class));
        // Pending work is drained so that the first load has filled the list before it is counted.
        idle();
        int before = rows(expenses, R.id.rv_expenses);
        shadowOf(expenses).clickMenuItem(R.id.menu_add);
        Intent addIntent = shadowOf(expenses).getNextStartedActivity();
        assertEquals(AddExpensesActivity.class.getName(), addIntent.getComponent().getClassName());

        AddExpensesActivity add = open(AddExpensesActivity.class, addIntent);
        // Saving right away checks that the expense type is required first.
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals(add.getString(R.string.err_msg_select_expense_type), ShadowToast.getTextOfLatestToast());
        OfficeListsTest.click(add, R.id.et_expense_type);
        ContactsTest.pickDropdown(0);
        Calendar today = Calendar.getInstance();
        // Calendar's month is zero-based like DatePickerDialog's, so today's fields pass straight
        // through.
        EventsTimeOffTest.pickDate(add, R.id.et_date, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        OfficeListsTest.click(add, R.id.et_time);
        TimePickerDialog time = (TimePickerDialog) ShadowTimePickerDialog.getLatestDialog();
        // Sets 00:05 and confirms, which fills the time field.
        time.updateTime(0, 5);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        ((EditText) add.findViewById(R.id.et_amount)).setText("abc");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals(add.getString(R.string.err_msg_enter_amount), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_amount)).setText("12.50");
        ((EditText) add.findViewById(R.id.et_expense_description)).setText("Parking");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil("expense saved", add::isFinishing);
        // The result is returned to the list screen by hand so that it reloads.
        shadowOf(expenses).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        // The check is "more than before", not an exact count.
        waitUntil("the expense listed", () -> rows(expenses, R.id.rv_expenses) > before);
    }
}

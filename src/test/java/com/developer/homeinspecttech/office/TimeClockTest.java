/*
 * Robolectric tests of the time clock: checking a task in and out, the empty day, history, and the
 * day's total. Tests that check in grant location permissions first. Some tests insert
 * Time_Clock_Task rows straight through the DAO session, so the screen loads them from the same
 * database. Tasks store Unix-second timestamps as strings, and an empty end time marks a running
 * task. The time-zone test changes the JVM default zone and restores it in a finally block, so
 * later tests keep the original zone.
 */
package com.developer.homeinspecttech.office;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.modules.inspector.check_in_out.AddNewCheckInTaskActivity;
import com.developer.homeinspecttech.modules.inspector.check_in_out.CheckInOutActivity;
import com.developer.homeinspecttech.modules.inspector.check_in_out.CheckInOutHistoryActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The time clock checks a task in (name required), checks it out, and lists the history. */
public class TimeClockTest extends AppTestBase {

    /**
     * Covers check-in with the required name, the listed task, and check-out setting an end time.
     */
    @Test
    public void checkInThenCheckOut() {
        logIn("inspector@harbor.test", "Inspect#2024");
        // Location permissions are granted before the clock opens, since the check-in tests grant
        // them before use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CheckInOutActivity clock = open(CheckInOutActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckInOutActivity.class));
        // Runs pending main-looper work, so the clock screen has finished starting before the menu
        // is clicked.
        idle();
        shadowOf(clock).clickMenuItem(R.id.menu_add);
        Intent addIntent = shadowOf(clock).getNextStartedActivity();
        assertEquals(AddNewCheckInTaskActivity.class.getName(), addIntent.getComponent().getClassName());

        AddNewCheckInTaskActivity add = open(AddNewCheckInTaskActivity.class, addIntent);
        // Adding with an empty name shows a toast and keeps the screen open.
        OfficeListsTest.click(add, R.id.btn_add_new);
        assertEquals(add.getString(R.string.err_msg_please_enter_task_name), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_description)).setText("Drive to site");
        OfficeListsTest.click(add, R.id.btn_add_new);
        waitUntil("task checked in", add::isFinishing);

        // An empty OK result is enough to make the clock screen reload today's tasks.
        shadowOf(clock).receiveResult(addIntent, Activity.RESULT_OK, new Intent());
        waitUntil("the task listed", () -> rows(clock, R.id.rv_check_in_out) > 0);
        // The stored row for today must hold the typed description, not just a list row.
        List<Time_Clock_Task> today = DatabaseManager.getInstance(clock).getTimeLClockTaskDataByDate(DateTimeUtil.getInstance().getCurrentDate());
        assertEquals("Drive to site", today.get(0).getDescription());

        // The end-time callback is called directly for position 0 with a null view to check the
        // first task out.
        clock.onEndTimeClick(null, 0);
        Time_Clock_Task task = DatabaseManager.getInstance(clock).getTimeLClockTaskDataByDate(DateTimeUtil.getInstance().getCurrentDate()).get(0);
        // A check-out is shown by a non-null, non-empty end time on the stored task.
        assertTrue(task.getEnd_date_time() != null && !task.getEnd_date_time().isEmpty());
    }

    /**
     * Checking in for this user must not close a task running for another user of the same
     * company.
     */
    @Test
    public void checkInLeavesAnotherUsersRunningTaskOpen() {
        logIn("inspector@harbor.test", "Inspect#2024");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
        // a task of another user of the company, still running today on this device
        Time_Clock_Task other = new Time_Clock_Task(null, 0L, DateTimeUtil.getInstance().getCurrentDate(), DateTimeUtil.getInstance().getCurrentTimestamp(), "", "Other inspector's task",
                userId + 1, companyId, "", userId + 1, "", userId + 1, 1, 0, 0, 0L, "", 0d, 0d);
        // The other user's task is inserted with an empty end time, which marks it as still
        // running.
        db.daoSession.getTime_Clock_TaskDao().insert(other);

        CheckInOutActivity clock = open(CheckInOutActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckInOutActivity.class));
        idle();
        shadowOf(clock).clickMenuItem(R.id.menu_add);
        AddNewCheckInTaskActivity add = open(AddNewCheckInTaskActivity.class, shadowOf(clock).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_description)).setText("Drive to site");
        OfficeListsTest.click(add, R.id.btn_add_new);
        waitUntil("task checked in", add::isFinishing);

        // Clearing the session cache makes load read the row from the database, not the cached
        // entity inserted above.
        db.daoSession.clear();
        Time_Clock_Task stored = db.daoSession.getTime_Clock_TaskDao().load(other.getId());
        // The end time stays empty and the modified flag stays 0, so the other task was left
        // untouched.
        assertEquals("the other user's task is still running", "", stored.getEnd_date_time());
        assertEquals(Integer.valueOf(0), stored.getIs_modified());
    }

    /**
     * With no tasks today, the screen shows the no-data message and hides the action bar.
     */
    @Test
    public void aDayWithoutTasksClosesTheLoaderAndShowsNoTasks() {
        logIn("inspector@harbor.test", "Inspect#2024");
        CheckInOutActivity clock = open(CheckInOutActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckInOutActivity.class));
        // Waits for the first load, which ends the loading state, before the views are checked.
        waitForFirstLoad();
        assertEquals(View.VISIBLE, clock.findViewById(R.id.tv_msg_no_data).getVisibility());
        assertEquals(View.GONE, clock.findViewById(R.id.ll_action).getVisibility());
    }

    @Test
    public void historyListsPastTasks() {
        logIn("inspector@harbor.test", "Inspect#2024");
        CheckInOutHistoryActivity history = open(CheckInOutHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckInOutHistoryActivity.class));
        // Seeded past tasks must appear in the history list.
        waitUntil("past time clock tasks", () -> rows(history, R.id.rv_check_in_out) > 0);
    }

    /**
     * The day total must stay right when the device zone is behind UTC.
     */
    @Test
    public void theDayTotalAddsUpTheTasksOnADeviceBehindUtc() {
        // Saves the default zone so the finally block can restore it for other tests.
        TimeZone zone = TimeZone.getDefault();
        // New York is behind UTC, so a local day and the UTC day can differ.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            logIn("inspector@harbor.test", "Inspect#2024");
            DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
            long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
            long userId = SharedPreference.getInstance().getUserDetails().data.user.user_id;
            Calendar nine = Calendar.getInstance();
            nine.set(Calendar.HOUR_OF_DAY, 9);
            nine.set(Calendar.MINUTE, 0);
            // Local 09:00 today in seconds, the unit of the task timestamps.
            long start = nine.getTimeInMillis() / 1000;
            String today = DateTimeUtil.getInstance().getCurrentDate();
            // 09:00 to 10:00 and 11:00 to 13:00: three hours in all
            db.daoSession.getTime_Clock_TaskDao().insert(new Time_Clock_Task(null, 0L, today, String.valueOf(start), String.valueOf(start + 3600), "Drive to site",
                    userId, companyId, "", userId, "", userId, 1, 0, 0, 0L, "", 0d, 0d));
            // start + 7200 is 11:00 and start + 14400 is 13:00, two hours, which added to the
            // first hour makes three.
            db.daoSession.getTime_Clock_TaskDao().insert(new Time_Clock_Task(null, 0L, today, String.valueOf(start + 7200), String.valueOf(start + 14400), "Inspect",
                    userId, companyId, "", userId, "", userId, 1, 0, 0, 0L, "", 0d, 0d));

            CheckInOutActivity clock = open(CheckInOutActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckInOutActivity.class));
            // Three rows: the two tasks at positions 0 and 1 and a total row at position 2.
            waitUntil("both tasks listed", () -> rows(clock, R.id.rv_check_in_out) == 3);
            RecyclerView list = clock.findViewById(R.id.rv_check_in_out);
            RecyclerView.Adapter adapter = list.getAdapter();
            // The total row is bound by hand through the adapter, so its text can be read even if
            // it is not laid out.
            RecyclerView.ViewHolder total = adapter.createViewHolder(list, adapter.getItemViewType(2));
            adapter.bindViewHolder(total, 2);
            // One hour plus two hours is shown as "03:00 hr".
            assertEquals("03:00 hr", ((TextView) total.itemView.findViewById(R.id.tv_total_time)).getText().toString());
        } finally {
            // Restores the saved default zone even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}

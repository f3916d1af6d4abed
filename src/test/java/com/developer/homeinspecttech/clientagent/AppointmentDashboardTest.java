/*
 * Drives the client/agent dashboard under Robolectric. Each test logs in with a fixed account and
 * waits for the appointment list to fill. It then clicks a row and opens, with open, the screen
 * whose intent next captured from that click. The static helpers click, dashboard and row are
 * imported by the other client/agent tests. A test must take each started intent before opening
 * the next screen. A result is returned to the dashboard by hand with receiveResult, passing the
 * intent that started the detail screen.
 */
package com.developer.homeinspecttech.clientagent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDetailActivity;
import com.developer.homeinspecttech.modules.client_agent.dashboard.CancelAppointmentActivity;
import com.developer.homeinspecttech.modules.client_agent.inspector.InspectorInformationAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.property.PropertyDetailAgentClientActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The client/agent dashboard, the appointment detail and cancelling an appointment. */
public class AppointmentDashboardTest extends AppTestBase {

    /** Clicks a view and lets the main looper run, so that the next click is taken too. */
    public static void click(View v) {
        v.performClick();
        idle();
    }


    /**
     * Logs in, opens the dashboard, and returns only once its appointment list has an adapter with
     * at least one row, so callers can take row 0 straight away.
     */
    static AppointmentDashboardActivity dashboard(String user, String password) {
        AppointmentDashboardActivity a = open(AppointmentDashboardActivity.class, logIn(user, password));
        RecyclerView rv = a.findViewById(R.id.rv_inspections);
        waitUntil("appointments", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return a;
    }

    /**
     * Forces a layout pass by hand so that a view holder exists for the position. The list is
     * measured and laid out at 20000 pixels square, which holds many rows, and scrolling first
     * brings a distant position into the laid-out range. Returns null when no holder is bound at
     * that position.
     */
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 20000, 20000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void clientOpensAppointmentDetailWithItsMenu() {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        RecyclerView rv = dash.findViewById(R.id.rv_inspections);
        click(row(rv, 0).itemView);
        AppointmentDetailActivity detail = open(AppointmentDetailActivity.class, next(dash, AppointmentDetailActivity.class));
        RecyclerView menu = detail.findViewById(R.id.rv_categories);
        // A client's detail menu has six entries; the agent test below expects one fewer, five.
        assertEquals(6, menu.getAdapter().getItemCount());
        assertFalse(((android.widget.TextView) detail.findViewById(R.id.tv_address)).getText().toString().isEmpty());

        // Menu entry 0 starts the inspector information screen, and the view-details link starts
        // the property detail screen; next checks that each intent was started.
        click(row(menu, 0).itemView);
        next(detail, InspectorInformationAgentClientActivity.class);
        click(detail.findViewById(R.id.tv_view_details));
        next(detail, PropertyDetailAgentClientActivity.class);
    }

    @Test
    public void agentDetailMenuHasNoAgreements() {
        AppointmentDashboardActivity dash = dashboard("agent@harbor.test", "Agent#2024");
        click(row(dash.findViewById(R.id.rv_inspections), 0).itemView);
        AppointmentDetailActivity detail = open(AppointmentDetailActivity.class, next(dash, AppointmentDetailActivity.class));
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.rv_categories)).getAdapter().getItemCount());
    }

    @Test
    public void clientCancelsAppointmentAndDashboardShowsItCancelled() {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        RecyclerView rv = dash.findViewById(R.id.rv_inspections);
        // Before cancelling, the first row's cancel badge is hidden; the last step checks that it
        // turns visible.
        assertEquals(View.GONE, row(rv, 0).itemView.findViewById(R.id.iv_cancel).getVisibility());
        click(row(rv, 0).itemView);
        // The detail intent is kept because receiveResult must be given the same request that the
        // result answers.
        Intent detailIntent = next(dash, AppointmentDetailActivity.class);
        AppointmentDetailActivity detail = open(AppointmentDetailActivity.class, detailIntent);
        // Cancelling is reached through the detail screen's options menu, and clickMenuItem
        // returns true only when the item was handled.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menu_cancel_inspection));
        CancelAppointmentActivity cancel = open(CancelAppointmentActivity.class, next(detail, CancelAppointmentActivity.class));

        // no comment: refused, nothing sent
        click(cancel.findViewById(R.id.btn_cancel_inspection));
        assertEquals(cancel.getString(R.string.err_msg_enter_comment), ShadowToast.getTextOfLatestToast());
        // After the refusal the screen is still open, so a user can type a comment and try again.
        assertFalse(cancel.isFinishing());

        ((EditText) cancel.findViewById(R.id.et_comments)).setText("Moving date changed");
        click(cancel.findViewById(R.id.btn_cancel_inspection));
        // The screen finishes only once the cancel request completes, so the test waits for that
        // instead of asserting at once.
        waitUntil("cancel done", cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());

        // the dashboard reloads on RESULT_OK and the server now answers the appointment cancelled
        shadowOf(dash).receiveResult(detailIntent, Activity.RESULT_OK, null);
        // row is called again on every poll because the reload rebinds the list, and a holder read
        // earlier may no longer show row 0.
        waitUntil("cancelled badge", () -> row(rv, 0).itemView.findViewById(R.id.iv_cancel).getVisibility() == View.VISIBLE);
    }
}

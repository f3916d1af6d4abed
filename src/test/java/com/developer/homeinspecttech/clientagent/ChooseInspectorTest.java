/*
 * Checks the body of the inspector-list request that the create-appointment screen sends when a
 * client opens the inspector chooser. inspectorRequests wraps the server's get_company_inspector
 * route so that each request body is recorded and still answered by the earlier handler. The
 * wrapper is installed after the date and time buttons are set and before the chooser opens, so
 * only that chooser's request is captured.
 */
package com.developer.homeinspecttech.clientagent;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.ChooseInspectorAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.scheduleappointment.CreateAppointmentAgentClientActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.click;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.dashboard;
import static org.junit.Assert.assertEquals;

/** The inspector list of a client's new appointment. */
public class ChooseInspectorTest extends AppTestBase {

    /** The bodies that the stand-in's get_company_inspector receives from now on. */
    private static List<JsonObject> inspectorRequests() throws ReflectiveOperationException {
        // An entry put into this map changes how later requests to that route are handled; the
        // earlier handler is kept so those requests still get the same answers.
        Map<String, StandInServer.Handler> routes = routes();
        StandInServer.Handler served = routes.get("get_company_inspector");
        // A copy-on-write list lets the handler add bodies while the test reads the list, with no
        // locking.
        List<JsonObject> bodies = new CopyOnWriteArrayList<>();
        routes.put("get_company_inspector", r -> {
            bodies.add(r.body);
            return served.handle(r);
        });
        return bodies;
    }

    @Test
    public void inspectorListRequestCarriesTheChosenDateAndTimes() throws Exception {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        click(dash.findViewById(R.id.btn_create_appointment));
        CreateAppointmentAgentClientActivity create = open(CreateAppointmentAgentClientActivity.class, next(dash, CreateAppointmentAgentClientActivity.class));
        idle();
        // as the date and time pickers set them
        ((Button) create.findViewById(R.id.btn_date)).setText("07/15/2031");
        ((Button) create.findViewById(R.id.btn_start_time)).setText("12:00 PM");
        ((Button) create.findViewById(R.id.btn_end_time)).setText("02:30 PM");
        List<JsonObject> requests = inspectorRequests();

        click(create.findViewById(R.id.iv_add_inspector));
        Intent intent = next(create, ChooseInspectorAgentClientActivity.class);
        ChooseInspectorAgentClientActivity chooser = open(ChooseInspectorAgentClientActivity.class, intent);
        RecyclerView rv = chooser.findViewById(R.id.rv_inspector);
        waitUntil("inspectors listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);

        // Exactly one request is expected. The screen converts the button text: the date goes from
        // month/day/year order to year-month-day, and 12-hour times become 24-hour times with
        // seconds, so 02:30 PM becomes 14:30:00 and 12:00 PM stays 12:00:00.
        assertEquals("[{\"inspection_date\":\"2031-07-15\",\"starttime\":\"12:00:00\",\"endtime\":\"14:30:00\"}]", requests.toString());
    }
}

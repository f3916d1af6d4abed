/*
 * Checks where the app goes first: with no saved user the splash screen starts login, a login
 * sends inspectors to the navigation dashboard and clients to the appointment dashboard, and after
 * a login the splash routes the saved user by role without the login screen. Each test reads the
 * Intent that a screen started, via peekNextStartedActivity or logIn, and opens the target itself
 * where that screen's setup must run too.
 */
package com.developer.homeinspecttech;

import android.content.Intent;

import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.login.LoginActivity;
import com.developer.homeinspecttech.modules.inspector.login.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start routes to login, and logging in routes by role. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensLoginWithoutSavedUser() {
        SplashActivity splash = open(SplashActivity.class, null);
        // The splash starts the next screen only after looper or background work, so the test
        // idles until a start is recorded.
        waitUntil("splash redirect", () -> shadowOf(splash).peekNextStartedActivity() != null);
        String reached = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        System.out.println("Start: SplashActivity reached " + reached);
        assertEquals(LoginActivity.class.getName(), reached);
    }

    @Test
    public void inspectorLogsInToNavigation() {
        Intent next = logIn("inspector@harbor.test", "Inspect#2024");
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // Opening the dashboard from the login's Intent checks that it sets up without throwing.
        open(NavigationActivity.class, next);
        System.out.println("Start: inspector login reached " + next.getComponent().getClassName());
    }

    @Test
    public void clientLogsInToAppointmentDashboard() {
        Intent next = logIn("client@harbor.test", "Client#2024");
        assertEquals(AppointmentDashboardActivity.class.getName(), next.getComponent().getClassName());
        open(AppointmentDashboardActivity.class, next);
    }

    /** A saved session (the user logged in before) is routed by role without the login screen. */
    @Test
    public void splashRoutesSavedUserByRole() {
        // The owner's login stores the session that the splash reads; the agent's later login
        // replaces it, so the same splash flow then goes to the appointment dashboard.
        logIn("owner@harbor.test", "Owner#2024");
        SplashActivity splash = open(SplashActivity.class, null);
        waitUntil("splash redirect", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(NavigationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        logIn("agent@harbor.test", "Agent#2024");
        SplashActivity again = open(SplashActivity.class, null);
        waitUntil("splash redirect", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(AppointmentDashboardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}

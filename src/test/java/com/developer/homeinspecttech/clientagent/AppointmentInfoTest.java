/*
 * Walks the screens behind an appointment's detail menu, then the inspection history with its
 * filters and custom date range, then the profile editor, and checks what each loads from the
 * server. Every test logs in first. Detail screens are reached by clicking dashboard and menu
 * rows, while the history and profile screens are started directly from an intent. hasRows wraps
 * the wait-for-rows step, menu wraps the click-then-open step, and pickDate drives the platform
 * date picker.
 */
package com.developer.homeinspecttech.clientagent;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.contact.ContactInformationAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDetailActivity;
import com.developer.homeinspecttech.modules.client_agent.inspectionhistory.CustomInspectionFilterAgentClientDialogActivity;
import com.developer.homeinspecttech.modules.client_agent.inspectionhistory.InspectionHistoryAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.inspector.InspectorInformationAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.profile.ProfileAgentClientActivity;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.modules.client_agent.property.PropertyDetailAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.property.PropertyQuestionAgentClientAdapter;
import com.developer.homeinspecttech.modules.client_agent.report.InspectionReportAgentClientActivity;
import com.developer.homeinspecttech.modules.client_agent.services.ServiceAgentClientActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.dashboard;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.row;
import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens behind an appointment (inspectors, contacts, services, property, reports), history and profile. */
public class AppointmentInfoTest extends AppTestBase {


    /**
     * Waits until the list with the given id has an adapter with at least one row; the screen's
     * class name goes into the wait's label.
     */
    private static void hasRows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        waitUntil("rows of " + a.getClass().getSimpleName(), () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    }

    /** Opens the detail menu entry at position and returns the screen it starts. */
    private static <T extends Activity> T menu(AppointmentDetailActivity detail, int position, Class<T> screen) {
        // Menu positions opened in these tests are 0 for inspectors, 1 for contacts, 3 for
        // services and 5 for the report. next must find the started intent before open builds the
        // screen from it.
        click(row(detail.findViewById(R.id.rv_categories), position).itemView);
        return open(screen, next(detail, screen));
    }

    @Test
    public void detailMenuOpensInspectorsContactsServicesAndProperty() {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        click(row(dash.findViewById(R.id.rv_inspections), 0).itemView);
        AppointmentDetailActivity detail = open(AppointmentDetailActivity.class, next(dash, AppointmentDetailActivity.class));

        hasRows(menu(detail, 0, InspectorInformationAgentClientActivity.class), R.id.rv_contact_information);
        // The contact screen uses the same list id as the inspector screen.
        hasRows(menu(detail, 1, ContactInformationAgentClientActivity.class), R.id.rv_contact_information);
        hasRows(menu(detail, 3, ServiceAgentClientActivity.class), R.id.rv_services);

        // The property detail is opened from the view-details link rather than from a menu
        // position.
        click(detail.findViewById(R.id.tv_view_details));
        PropertyDetailAgentClientActivity property = open(PropertyDetailAgentClientActivity.class, next(detail, PropertyDetailAgentClientActivity.class));
        EditText year = property.findViewById(R.id.et_year_build);
        // The year field fills only after the property request answers, so the test waits on it.
        // The square-feet check then runs without a wait and relies on that field being filled by
        // the same time.
        waitUntil("property details", () -> "1978".equals(year.getText().toString()));
        assertEquals("1850", ((EditText) property.findViewById(R.id.et_square_feet)).getText().toString());

        // today's appointment has no published report yet: the server's message is shown
        InspectionReportAgentClientActivity report = menu(detail, 5, InspectionReportAgentClientActivity.class);
        android.widget.TextView empty = report.findViewById(R.id.tv_msg_no_data);
        // The empty-state text view is polled until it shows the server's message.
        waitUntil("report answer", () -> "The report has not been published yet.".equals(empty.getText().toString()));
    }

    /** A row reused for a question without options shows no answer, not the previous question's. */
    @Test
    public void questionWithoutOptionsShowsNoAnswerInAReusedRow() {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        click(row(dash.findViewById(R.id.rv_inspections), 0).itemView);
        AppointmentDetailActivity detail = open(AppointmentDetailActivity.class, next(dash, AppointmentDetailActivity.class));
        click(detail.findViewById(R.id.tv_view_details));
        PropertyDetailAgentClientActivity property = open(PropertyDetailAgentClientActivity.class, next(detail, PropertyDetailAgentClientActivity.class));
        EditText year = property.findViewById(R.id.et_year_build);
        waitUntil("property details", () -> "1978".equals(year.getText().toString()));

        // Gson parses two questions. The first has one option marked set; the second has an empty
        // options list.
        List<InspectionQuestionsModel> questions = new Gson().fromJson("[{\"question_text\":\"Foundation type\",\"question_selection_format_id\":2,"
                + "\"inspection_question_options\":[{\"option_text\":\"Slab\",\"is_set\":1}]},"
                + "{\"question_text\":\"Roof age\",\"question_selection_format_id\":2,\"inspection_question_options\":[]}]",
                new TypeToken<List<InspectionQuestionsModel>>() {}.getType());
        RecyclerView rv = property.findViewById(R.id.rv_question_option);
        PropertyQuestionAgentClientAdapter adapter = (PropertyQuestionAgentClientAdapter) rv.getAdapter();
        // The adapter is given the two parsed questions directly, replacing the data it loaded.
        adapter.doRefresh(questions, false);
        // One holder is created and then bound twice, to position 0 and then position 1, as
        // RecyclerView does when it recycles a row. The second bind must clear the answer text
        // left by the first.
        PropertyQuestionAgentClientAdapter.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals("Slab", holder.etAnswer.getText().toString());
        adapter.bindViewHolder(holder, 1);
        assertEquals("", holder.etAnswer.getText().toString());
    }

    @Test
    public void historyFiltersByLastWeekAndOpensPublishedReport() {
        // The dashboard is opened only to log in; history is then started from an intent on the
        // application context.
        open(AppointmentDashboardActivity.class, logIn("client@harbor.test", "Client#2024"));
        InspectionHistoryAgentClientActivity history = open(InspectionHistoryAgentClientActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), InspectionHistoryAgentClientActivity.class));
        idle();
        RecyclerView list = history.findViewById(R.id.rv_inspections);
        RecyclerView filters = history.findViewById(R.id.rv_filter);
        // The list first loads with the default filter, which the label calls yesterday; this
        // account has no appointment in that range, so the list is empty.
        waitUntil("yesterday loaded", () -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        click(row(filters, 3).itemView.findViewById(R.id.tv_filter_name)); // Last week: the appointment of a week ago
        // After the last-week filter the list must hold exactly one appointment.
        waitUntil("last week", () -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).itemView.findViewById(R.id.tv_go_to_report));
        InspectionReportAgentClientActivity report = open(InspectionReportAgentClientActivity.class, next(history, InspectionReportAgentClientActivity.class));
        hasRows(report, R.id.rv_report);
        // the published report's PDF link is listed under it
        RecyclerView pdfs = row(report.findViewById(R.id.rv_report), 0).itemView.findViewById(R.id.rv_report_pdf);
        // A missing adapter counts as zero rows, so a failure reports a count rather than a null
        // pointer.
        assertEquals(1, pdfs.getAdapter() == null ? 0 : pdfs.getAdapter().getItemCount());
        View pdf = row(pdfs, 0).itemView;
        assertEquals("Residential Inspection", ((TextView) pdf.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(report.getString(R.string.text_view_pdf), ((TextView) pdf.findViewById(R.id.tv_view_report_pdf)).getText().toString());

        // custom range: the dialog refuses an end date before the start date
        click(row(filters, 4).itemView.findViewById(R.id.tv_filter_name));
        Intent filterIntent = next(history, CustomInspectionFilterAgentClientDialogActivity.class);
        // The start and end dates are put into the intent as extras, with the end before the
        // start, so the search button must refuse them.
        filterIntent.putExtra("startDate", "2024-03-10").putExtra("endDate", "2024-03-01");
        CustomInspectionFilterAgentClientDialogActivity dialog = open(CustomInspectionFilterAgentClientDialogActivity.class, filterIntent);
        click(dialog.findViewById(R.id.btn_search));
        assertEquals(dialog.getString(R.string.err_msg_select_proper_start_date_and_end_date), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
    }

    /**
     * Clicking the field opens a date picker, and the latest dialog is taken to be that picker. It
     * is set to the given day and confirmed through its positive button as a tap on OK would be,
     * which passes the date to the screen's listener.
     */
    private static void pickDate(Activity screen, int field, java.util.Calendar day) {
        click(screen.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void customRangeSearchesAfterTheDialogIsRecreated() {
        open(AppointmentDashboardActivity.class, logIn("client@harbor.test", "Client#2024"));
        InspectionHistoryAgentClientActivity history = open(InspectionHistoryAgentClientActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), InspectionHistoryAgentClientActivity.class));
        waitForFirstLoad();
        click(row(history.findViewById(R.id.rv_filter), 4).itemView.findViewById(R.id.tv_filter_name));
        // The dialog is built with an ActivityController rather than open so that it can be
        // recreated later.
        ActivityController<CustomInspectionFilterAgentClientDialogActivity> dialog = Robolectric.buildActivity(
                CustomInspectionFilterAgentClientDialogActivity.class, next(history, CustomInspectionFilterAgentClientDialogActivity.class)).setup();
        // The start is ten days before today and the end is five days after the start, that is
        // five days ago, so the range is valid and lies in the past. The same Calendar is moved
        // after the first pick, but pickDate reads its fields at once, so the start already set
        // does not change.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -10);
        pickDate(dialog.get(), R.id.et_start_date, day);
        day.add(java.util.Calendar.DATE, 5);
        pickDate(dialog.get(), R.id.et_end_date, day);

        // a rotation recreates the dialog; the picked range still searches
        dialog.recreate();
        // dialog.get() returns the new instance after recreate, so the search runs on the
        // recreated screen, which must still hold both picked dates.
        click(dialog.get().findViewById(R.id.btn_search));
        assertTrue(dialog.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog.get()).getResultCode());
    }

    @Test
    public void inspectorInformationShowsTheInspectorsEmail() {
        AppointmentDashboardActivity dash = dashboard("client@harbor.test", "Client#2024");
        click(row(dash.findViewById(R.id.rv_inspections), 0).itemView);
        AppointmentDetailActivity detail = open(AppointmentDetailActivity.class, next(dash, AppointmentDetailActivity.class));
        InspectorInformationAgentClientActivity inspectors = menu(detail, 0, InspectorInformationAgentClientActivity.class);
        hasRows(inspectors, R.id.rv_contact_information);
        View inspector = row(inspectors.findViewById(R.id.rv_contact_information), 0).itemView;
        // The first inspector row must show the inspector's name and email as the server sends
        // them.
        assertEquals("Ian Irwin", ((TextView) inspector.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("inspector@harbor.test", ((TextView) inspector.findViewById(R.id.tv_email)).getText().toString());
    }

    @Test
    public void clientEditsProfileAndServerKeepsIt() {
        open(AppointmentDashboardActivity.class, logIn("client@harbor.test", "Client#2024"));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProfileAgentClientActivity.class);
        ProfileAgentClientActivity profile = open(ProfileAgentClientActivity.class, intent);
        EditText first = profile.findViewById(R.id.et_first_name);
        // The first-name field is filled only after the profile request answers.
        waitUntil("profile loaded", () -> "Carla".equals(first.getText().toString()));

        // Edit is clicked before the fields change; saving with an empty first name must then be
        // refused with a toast.
        assertTrue(shadowOf(profile).clickMenuItem(R.id.menu_edit));
        first.setText("");
        assertTrue(shadowOf(profile).clickMenuItem(R.id.menu_save));
        assertEquals(profile.getString(R.string.err_msg_enter_first_name), ShadowToast.getTextOfLatestToast());

        first.setText("Caroline");
        assertTrue(shadowOf(profile).clickMenuItem(R.id.menu_save));
        // Saving completes asynchronously, and the result code turning RESULT_OK marks completion;
        // only then is the success toast checked.
        waitUntil("profile saved", () -> shadowOf(profile).getResultCode() == Activity.RESULT_OK);
        assertEquals("Profile updated successfully.", ShadowToast.getTextOfLatestToast());
        // the stored user (read by every screen) carries the new name
        assertEquals("Caroline", com.developer.homeinspecttech.sharedpreference.SharedPreference.getInstance().getUserDetails().data.user.first_name);
    }
}

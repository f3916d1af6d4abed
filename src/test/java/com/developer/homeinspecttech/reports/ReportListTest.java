package com.developer.homeinspecttech.reports;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.modules.inspector.reports.ReportActivity;
import com.developer.homeinspecttech.modules.inspector.reports.AddReportDialogActivity;
import com.developer.homeinspecttech.modules.inspector.reports.RenameReportDialogActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.reports.UploadReportDialogActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ViewReportActivity;

import android.content.Context;

import com.developer.homeinspecttech.dao.manager.AsyncInsertData;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Part D: the reports list of appointment 701 lists, downloads and opens report 801. */
public class ReportListTest extends AppTestBase {

    /**
     * The app keeps one OkHttp client for the whole run; a keep-alive connection to the previous
     * test's stopped stand-in server would swallow the next request until it times out.
     */
    public static void freshConnections() throws Exception {
        java.lang.reflect.Field f = com.developer.homeinspecttech.networkcall.retrofit.RetrofitClient.class.getDeclaredField("okHttpClient");
        f.setAccessible(true);
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
        if (client != null) {
            client.dispatcher().cancelAll();
            client.connectionPool().evictAll();
        }
    }

    @org.junit.Before
    public void fresh() throws Exception {
        freshConnections();
    }

    /**
     * Logs in as the inspector and stores the dashboard inspections as NavigationActivity does
     * (doRequestForInspections: get_inspection_Dashboard_data + AsyncInsertData); returns
     * appointment 701 as the inspections list passes it ("InspectionDetails").
     */
    static InspectionAdapterModel inspection701() {
        logIn("inspector@harbor.test", "Inspect#2024");
        Context app = RuntimeEnvironment.getApplication();
        UserLoginDetail login = SharedPreference.getInstance().getUserDetails();
        DatabaseManager db = DatabaseManager.getInstance(app);
        JSONObject body = HttpRequestHandler.getInstance().getInspectionsJson(DateTimeUtil.getInstance().getCurrentDate("yyyy-MM-dd"), "",
                login.data.employee.employee_id, login.data.user.user_id, login.data.role.role_id, false, "", 1);
        boolean[] stored = new boolean[1];
        new PostRequestWithHeader(app, login.token, body, app.getString(R.string.get_inspection_Dashboard_data_url, login.data.company.company_id),
                null, false, false, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                InspectionDetail detail = new Gson().fromJson(response, InspectionDetail.class);
                new AsyncInsertData(db, detail.data, EnumConstant.StoreInspectionEnum.IsFromDashboard, new AsyncInsertData.AsyncInsertDataInterface() {
                    @Override
                    public void onSuccess() {
                        stored[0] = true;
                    }

                    @Override
                    public void onFailed() {
                    }
                }).execute();
            }

            @Override
            public void onFailedToPostCall(int statusCode, String msg) {
            }

            @Override
            public void onNoInternet(String message) {
            }
        }).execute();
        waitUntil("dashboard inspections stored", () -> stored[0]);
        InspectionAdapterModel[] found = new InspectionAdapterModel[1];
        for (boolean today : new boolean[]{true, false})
            for (InspectionAdapterModel m : db.getInspectionsForDashboard(login.data.company.company_id, today))
                if (m.getInspections().getInspection_id() == 701) found[0] = m;
        assertNotNull("appointment 701 on the dashboard", found[0]);
        report701Model = found[0];
        return found[0];
    }

    private static InspectionAdapterModel report701Model;

    static Intent reportsIntent(InspectionAdapterModel model) {
        return new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("InspectionDetails", model);
    }

    static Inspection_Templates report(long inspectionId) {
        List<InspectionReportViewModel> list = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getTemplatesByInspectionId(inspectionId);
        return list == null || list.isEmpty() ? null : list.get(0).getInspectionTemplates();
    }

    /** Opens the reports of 701, downloads report 801 through the row's button; returns the screen. */
    static ReportActivity downloadedReport() {
        ReportActivity screen = open(ReportActivity.class, reportsIntent(inspection701()));
        RecyclerView rv = screen.findViewById(R.id.rv_contact_information);
        waitUntil("report row", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.tv_download_report).performClick();
        // the "reportDownloaded" broadcast reloads the list: the row then shows its actions
        waitUntil("report 801 downloaded", () -> {
            View row = rv.getChildAt(0);
            return row != null && row.findViewById(R.id.ll_report_action).getVisibility() == View.VISIBLE
                    && row.findViewById(R.id.tv_download_report).getVisibility() == View.GONE;
        });
        Inspection_Templates t = report(701);
        assertEquals(EnumConstant.ReportSyncStatusEnum.Downloaded.getId(), (int) t.getReport_sync_status());
        return screen;
    }

    @Test
    public void listsDownloadsAndEditsReport() {
        ReportActivity screen = downloadedReport();
        Inspection_Templates t = report(701);
        assertEquals(801L, (long) t.getInspection_template_id());
        RecyclerView rv = screen.findViewById(R.id.rv_contact_information);
        rv.getChildAt(0).findViewById(R.id.tv_edit_report).performClick();
        waitUntil("details opened", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), details.getComponent().getClassName());
        open(ReportDetailsActivity.class, details);
    }

    static RecyclerView rows(ReportActivity screen) {
        return screen.findViewById(R.id.rv_contact_information);
    }

    @Test
    public void renameIsStoredOnServerAndEmptyTitleRefused() {
        ReportActivity screen = downloadedReport();
        rows(screen).getChildAt(0).findViewById(R.id.iv_rename).performClick();
        Intent renameIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RenameReportDialogActivity.class.getName(), renameIntent.getComponent().getClassName());
        RenameReportDialogActivity rename = open(RenameReportDialogActivity.class, renameIntent);
        EditText title = rename.findViewById(R.id.et_report_title);
        assertEquals("Residential Inspection", title.getText().toString());

        title.setText("  ");
        rename.findViewById(R.id.btn_update).performClick();
        idle();
        assertEquals(rename.getString(R.string.err_msg_enter_report_name), ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());

        title.setText("Harbor Report 701");
        rename.findViewById(R.id.btn_update).performClick();
        waitUntil("rename saved", rename::isFinishing);
        assertEquals("Harbor Report 701", report(701).getTitle());

        // the server's next answer (reports list fetched again on open) carries the new title
        ReportActivity again = open(ReportActivity.class, reportsIntent(report701Model));
        RecyclerView rv = rows(again);
        waitUntil("list reloaded", () -> rv.getChildCount() == 1);
        waitUntil("new title shown", () -> "Harbor Report 701".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_report_title)).getText()));
    }

    @Test
    public void addReportCreatesASecondReportFromTheMasterTemplate() {
        ReportActivity screen = open(ReportActivity.class, reportsIntent(inspection701()));
        RecyclerView rv = rows(screen);
        waitUntil("report row", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        shadowOf(screen).clickMenuItem(R.id.menu_add);
        Intent addIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddReportDialogActivity.class.getName(), addIntent.getComponent().getClassName());
        AddReportDialogActivity add = open(AddReportDialogActivity.class, addIntent);

        add.findViewById(R.id.btn_add_service).performClick();
        idle();
        assertEquals(add.getString(R.string.err_msg_please_select_report_type), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.et_report_type).performClick();
        idle();
        ListView choices = popupList();
        assertNotNull("report type dropdown", choices);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        add.findViewById(R.id.btn_add_service).performClick();
        waitUntil("report created", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(2, DatabaseManager.getInstance(add).getTemplatesByInspectionId(701).size());
    }

    @Test
    public void viewReportListsTheServersReport() {
        ReportActivity screen = downloadedReport();
        rows(screen).getChildAt(0).findViewById(R.id.tv_view_report).performClick();
        Intent viewIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewReportActivity.class.getName(), viewIntent.getComponent().getClassName());
        ViewReportActivity view = open(ViewReportActivity.class, viewIntent);
        RecyclerView rv = view.findViewById(R.id.rv_services);
        waitUntil("report listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    }

    @Test
    public void uploadReportRefusesMissingTitleAndMissingPdf() {
        ReportActivity screen = open(ReportActivity.class, reportsIntent(inspection701()));
        shadowOf(screen).clickMenuItem(R.id.menu_upload);
        Intent uploadIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UploadReportDialogActivity.class.getName(), uploadIntent.getComponent().getClassName());
        assertEquals(701L, uploadIntent.getLongExtra("InspectionId", 0));
        UploadReportDialogActivity upload = open(UploadReportDialogActivity.class, uploadIntent);
        upload.findViewById(R.id.btn_upload).performClick();
        assertEquals(upload.getString(R.string.err_msg_enter_report_name), ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.et_report_title)).setText("Sewer scope");
        upload.findViewById(R.id.btn_upload).performClick();
        assertEquals(upload.getString(R.string.err_msg_select_any_report_pdf_only), ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
    }

    /** The ListView of the most recently shown popup window (DropdownListUtil's ListPopupWindow). */
    static ListView popupList() {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
            ListView found = findList(root);
            if (found != null) {
                found.measure(0, 0);
                found.layout(0, 0, 1000, 2000);
                return found;
            }
        }
        return null;
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }
}

package com.developer.homeinspecttech.reports;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.modules.inspector.reports.ReportActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Part D: the reports list of appointment 701 lists, downloads and opens report 801. */
public class ReportListTest extends AppTestBase {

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
        return found[0];
    }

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
        waitUntil("report 801 downloaded", () -> {
            Inspection_Templates t = report(701);
            return t != null && t.getReport_sync_status() != null
                    && t.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        });
        return screen;
    }

    @Test
    public void listsDownloadsAndEditsReport() {
        ReportActivity screen = downloadedReport();
        Inspection_Templates t = report(701);
        assertEquals(801L, (long) t.getInspection_template_id());
        RecyclerView rv = screen.findViewById(R.id.rv_contact_information);
        waitUntil("edit action shown", () -> rv.getChildAt(0).findViewById(R.id.tv_edit_report).isShown());
        rv.getChildAt(0).findViewById(R.id.tv_edit_report).performClick();
        idle();
        assertNotNull("details opened; toast: " + ShadowToast.getTextOfLatestToast(), shadowOf(screen).peekNextStartedActivity());
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), details.getComponent().getClassName());
        open(ReportDetailsActivity.class, details);
    }
}

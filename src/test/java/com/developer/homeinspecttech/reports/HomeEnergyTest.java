/*
 * Robolectric tests drive the home-energy assessment screens for appointment 701, sharing the
 * local records read and written through DatabaseManager. Most tests start from assessments(),
 * which opens the assessment list with the inspection model as the "property" extra. They then
 * click a row to start a form, fill its fields and save through the menu, and check the stored
 * record. One test follows a saved form through upload, logout and a fresh login to see the values
 * return. Another stores roof and foundation records directly and runs GetHomeEnergyAssessmentTask
 * itself to check how the footprint is validated.
 */
package com.developer.homeinspecttech.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.modules.inspector.login.LoginActivity;

import com.developer.homeinspecttech.asynctask.GetHomeEnergyAssessmentTask;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.HomeEnergyAssessmentViewModel;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.home_energy.AboutHomeActivity;
import com.developer.homeinspecttech.modules.inspector.home_energy.AssessmentsActivity;
import com.developer.homeinspecttech.modules.inspector.home_energy.RoofAtticFoundationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.developer.homeinspecttech.account.AccountTest.callServer;
import static com.developer.homeinspecttech.account.AccountTest.clickDialogButton;
import static com.developer.homeinspecttech.account.AccountTest.clickRow;
import static com.developer.homeinspecttech.reports.ReportListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home energy assessments of appointment 701 (opened from the inspection details with "property"). */
public class HomeEnergyTest extends AppTestBase {


    /**
     * Blocks until the adapter holds exactly 7 assessment rows and at least one row view is
     * attached, so callers can take getChildAt(0) or getChildAt(1) without getting null before the
     * first layout.
     */
    static AssessmentsActivity assessments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessmentsActivity.class)
                .putExtra("property", ReportListTest.inspection701());
        AssessmentsActivity screen = open(AssessmentsActivity.class, intent);
        RecyclerView rv = screen.findViewById(R.id.rv_assessment_items);
        waitUntil("assessments listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7 && rv.getChildCount() > 0);
        return screen;
    }

    /** The first assessment opens the "about this home" form; an invalid zip is refused, a valid form is stored. */
    @Test
    public void aboutHomeFormIsSavedForTheAppointment() {
        AssessmentsActivity screen = assessments();
        RecyclerView rv = screen.findViewById(R.id.rv_assessment_items);
        // Row 0 must start the About Home form; the started intent is then opened as a live
        // activity, so the form sees the same extras the list gave it.
        click(rv.getChildAt(0));
        Intent next = ReportListTest.nextStarted(screen, AboutHomeActivity.class);
        AboutHomeActivity form = open(AboutHomeActivity.class, next);

        ((EditText) form.findViewById(R.id.et_zip)).setText("123");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        assertEquals(form.getString(R.string.err_msg_enter_valid_zip), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.et_zip)).setText("98101");
        ((EditText) form.findViewById(R.id.et_year_built)).setText("1987");
        ((EditText) form.findViewById(R.id.et_conditioned_floor_area)).setText("1800");
        // With a valid zip, year built and floor area, saving must finish the form with RESULT_OK.
        shadowOf(form).clickMenuItem(R.id.menu_save);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The record is looked up by inspection id; is_modified of 1 marks it changed, the state
        // the upload test waits to see cleared.
        Home_Energy_Score_About_Home saved = DatabaseManager.getInstance(form).getHomeEnergyScoreAboutHomeByInspectionId(701L);
        assertEquals("98101", saved.getZip_code());
        assertEquals("1987", saved.getYear_built());
        assertEquals(1, (int) saved.getIs_modified());
    }

    /**
     * With no assessment filled in, Generate Score must send the inspector to the first incomplete
     * form (About Home) and show a toast, whose text is not checked.
     */
    @Test
    public void generateScoreRefusedWhileAssessmentsIncomplete() {
        AssessmentsActivity screen = assessments();
        click(screen.findViewById(R.id.btn_generate_score));
        // Waiting for any started activity, rather than asserting at once, lets the check pass
        // whether the redirect comes on the click or after background work.
        waitUntil("redirected to the first incomplete form", () -> shadowOf(screen).peekNextStartedActivity() != null);
        ReportListTest.nextStarted(screen, AboutHomeActivity.class);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /** The about-home values saved and uploaded come back with the appointments after the score is generated (next login). */
    @Test
    public void aboutHomeComesBackOnTheNextLoginAfterTheScoreIsGenerated() {
        // Built through a controller instead of open() so the same screen can be paused and
        // resumed after the form is saved.
        ActivityController<AssessmentsActivity> controller = Robolectric.buildActivity(AssessmentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssessmentsActivity.class).putExtra("property", ReportListTest.inspection701())).setup();
        AssessmentsActivity screen = controller.get();
        RecyclerView rv = screen.findViewById(R.id.rv_assessment_items);
        waitUntil("assessments listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7 && rv.getChildCount() > 0);
        click(rv.getChildAt(0));
        AboutHomeActivity form = open(AboutHomeActivity.class, ReportListTest.nextStarted(screen, AboutHomeActivity.class));
        ((EditText) form.findViewById(R.id.et_zip)).setText("98101");
        ((EditText) form.findViewById(R.id.et_year_built)).setText("1987");
        ((EditText) form.findViewById(R.id.et_conditioned_floor_area)).setText("1800");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        // The test relies on resuming the list to start the upload; it is done once the progress
        // view is hidden and no modified home-energy entity is left.
        controller.pause().resume();
        waitUntil("home energy uploaded", () -> screen.findViewById(R.id.ll_progress).getVisibility() == View.GONE
                && DatabaseManager.getInstance(screen).getModifiedHomeEnergyEntityList().isEmpty());
        // The server is asked directly; a JSON body containing "res":1 is taken to mean a score
        // exists for appointment 701.
        assertTrue(callServer("GET", "get_home_energy_generate_score/701", null).contains("\"res\":1"));

        // Logs out through the drawer's logout row and the confirm dialog, and expects the login
        // screen next.
        NavigationActivity nav = open(NavigationActivity.class, new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class));
        clickRow(nav.findViewById(R.id.drawerList), nav.getString(R.string.menu_logout));
        clickDialogButton(DialogAction.POSITIVE);
        next(nav, LoginActivity.class);
        // Logging in again is what brings the appointments and their home-energy data back; the
        // wait polls until an About Home record for 701 exists.
        open(NavigationActivity.class, logIn("inspector@harbor.test", "Inspect#2024"));
        waitUntil("about home downloaded", () -> DatabaseManager.getInstance(form).getHomeEnergyScoreAboutHomeByInspectionId(701L) != null);
        // The year built must match the value saved before logout.
        assertEquals("1987", DatabaseManager.getInstance(form).getHomeEnergyScoreAboutHomeByInspectionId(701L).getYear_built());
    }

    /** A conditioned basement beside a crawlspace: the footprint must fit both foundations together, not the basement alone. */
    @Test
    public void footprintFitsBothFoundationsWithOneBasement() {
        AssessmentsActivity screen = assessments();
        DatabaseManager db = DatabaseManager.getInstance(screen);
        Home_Energy_Score_About_Home about = db.getHomeEnergyScoreAboutHomeByInspectionId(701L);
        // With no About Home record yet, a new one for 701 is made so the update below has a
        // target.
        if (about == null) {
            about = new Home_Energy_Score_About_Home();
            about.setInspection_id(701L);
        }
        // Values are strings, as the entity keeps them; 3000 and ground level 2 feed the footprint
        // check below.
        about.setConditioned_floor_area("3000");
        about.setGround_level("2");
        db.insertOrUpdateHomeEnergyScoreAboutHome(about);
        Home_Energy_Score_Roof_Attic_Foundation roof = new Home_Energy_Score_Roof_Attic_Foundation();
        roof.setInspection_id(701L);
        roof.setAttic_area1("2000");
        // Every other required roof field is filled with "x" so only the areas and foundation
        // types decide whether the assessment is complete.
        roof.setConstruction1("x");
        roof.setExterior_finish1("x");
        roof.setInsulation_level1("x");
        roof.setRoof_color1("x");
        roof.setAttic_or_ceiling_type1(EnumHomeEnergyConstant.RoofAtticOrCeilingType.CathedralCeiling.getId());
        roof.setIs_second_roof_attic(0);
        roof.setFoundation_area1("800");
        roof.setFoundation_type1(EnumHomeEnergyConstant.FoundationType.ConditionedBasement.getId());
        roof.setFoundation_floor_insulation1("x");
        roof.setFoundation_wall_insulation1("x");
        // A flag of 1 makes the second foundation (a 1200 vented crawlspace) part of the footprint
        // check beside the 800 conditioned basement.
        roof.setIs_second_foundation(1);
        roof.setFoundation_area2("1200");
        roof.setFoundation_type2(EnumHomeEnergyConstant.FoundationType.VentedCrawlspace.getId());
        roof.setFoundation_floor_insulation2("x");
        roof.setFoundation_wall_insulation2("x");
        db.insertOrUpdateHomeEnergyScoreRoofAtticFoundation(roof);

        // Footprint (3000 - 800) / 2 = 1100: more than the 800 basement, within 800 + 1200.
        HomeEnergyAssessmentViewModel[] result = new HomeEnergyAssessmentViewModel[1];
        // The task runs with the same inspection model the screen received; its result lands in a
        // one-element array because the anonymous callback can only reach effectively final
        // locals.
        new GetHomeEnergyAssessmentTask(screen, (InspectionAdapterModel) screen.getIntent().getSerializableExtra("property"), null, new GetHomeEnergyAssessmentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(HomeEnergyAssessmentViewModel data) {
                result[0] = data;
            }

            @Override
            public void onFailed() { }
        }).execute();
        waitUntil("assessments validated", () -> result[0] != null);
        // Only the roof/attic/foundation row is checked; its error message becomes the assertion
        // message when it is not completed.
        for (HomeEnergyAssessmentViewModel.AssessmentModel row : result[0].getAssessmentModelList()) {
            if (row.getAssessmentsEnum() == EnumHomeEnergyConstant.AssessmentsEnum.RoofAtticFoundation) {
                assertTrue(row.getErrMessage(), row.isCompleted());
            }
        }
    }

    /** A stored roof/attic/foundation record with no second foundation (its type unset) opens in its form. */
    @Test
    public void roofAtticFoundationFormOpensWithoutSecondFoundationType() {
        // The record is stored after the list is shown, so it matters only to the form, which
        // loads it when opened.
        AssessmentsActivity screen = assessments();
        Home_Energy_Score_Roof_Attic_Foundation roof = new Home_Energy_Score_Roof_Attic_Foundation();
        roof.setInspection_id(701L);
        roof.setFoundation_area1("800");
        roof.setFoundation_type1(EnumHomeEnergyConstant.FoundationType.VentedCrawlspace.getId());
        roof.setIs_second_foundation(0);
        DatabaseManager.getInstance(screen).insertOrUpdateHomeEnergyScoreRoofAtticFoundation(roof);
        // Row 1 of the assessment list opens the roof/attic/foundation form.
        click(((RecyclerView) screen.findViewById(R.id.rv_assessment_items)).getChildAt(1));
        RoofAtticFoundationActivity form = open(RoofAtticFoundationActivity.class, ReportListTest.nextStarted(screen, RoofAtticFoundationActivity.class));
        assertEquals("800", ((EditText) form.findViewById(R.id.et_foundation_area)).getText().toString());
        // With is_second_foundation 0 and no second foundation type, the second area field must
        // open empty while the first shows 800.
        assertEquals("", ((EditText) form.findViewById(R.id.et_foundation_area_2)).getText().toString());
    }
}

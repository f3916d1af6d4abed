package com.developer.homeinspecttech.reports;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.home_energy.AboutHomeActivity;
import com.developer.homeinspecttech.modules.inspector.home_energy.AssessmentsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Part D: home energy assessments of appointment 701 (opened from the inspection details with "property"). */
public class HomeEnergyTest extends AppTestBase {

    @org.junit.Before
    public void fresh() throws Exception {
        ReportListTest.freshConnections();
    }

    static AssessmentsActivity assessments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessmentsActivity.class)
                .putExtra("property", ReportListTest.inspection701());
        AssessmentsActivity screen = open(AssessmentsActivity.class, intent);
        RecyclerView rv = screen.findViewById(R.id.rv_assessment_items);
        waitUntil("assessments listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 7 && rv.getChildCount() > 0);
        return screen;
    }

    @Test
    public void assessmentOpensAboutHomeForm() {
        AssessmentsActivity screen = assessments();
        RecyclerView rv = screen.findViewById(R.id.rv_assessment_items);
        rv.getChildAt(0).performClick();
        idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AboutHomeActivity.class.getName(), next.getComponent().getClassName());
        // the form itself reads the sticky HomeEnergyAssessmentsEvent through EventBus.register,
        // which needs the eventbus Android AAR on the class path (see report)
    }

    @Test
    public void generateScoreRefusedWhileAssessmentsIncomplete() {
        AssessmentsActivity screen = assessments();
        screen.findViewById(R.id.btn_generate_score).performClick();
        waitUntil("redirected to the first incomplete form", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AboutHomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}

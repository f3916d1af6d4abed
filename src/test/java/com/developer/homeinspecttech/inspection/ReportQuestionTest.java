/*
 * Opens the report-questions screen for report 801, answers its one radio question with the second
 * option, and reads the stored question back. The checks are that the question is marked checked,
 * and that only the option "No" is set while every other option is clear. The nested option list
 * has to be laid out by hand before its view holders can be clicked.
 */
package com.developer.homeinspecttech.inspection;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;
import com.developer.homeinspecttech.modules.inspector.reportquestion.ReportQuestionsActivity;
import com.developer.homeinspecttech.utility.Globals;

import org.junit.Test;

import java.util.List;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;

/** The report questions of report 801 (the seeded radio question "Was the home occupied?"). */
public class ReportQuestionTest extends InspectionTestBase {

    @Test
    public void answeringAQuestionChecksItAndStoresTheChosenOption() {
        downloadInspection();
        // as ReportDetailsActivity starts it from "Report questions"
        Intent intent = new Intent(Globals.getContext(), ReportQuestionsActivity.class);
        intent.putExtra("inspection_template", report);
        ReportQuestionsActivity screen = open(ReportQuestionsActivity.class, intent);
        // The list loads asynchronously; this waits until it has exactly one question.
        waitUntil("question listed", () -> rows(screen, R.id.rv_questions) == 1);

        RecyclerView questions = screen.findViewById(R.id.rv_questions);
        // Without a measured size the RecyclerView makes no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(questions, 480, 800);
        click(questions.findViewHolderForAdapterPosition(0).itemView); // expands and checks the question
        // Laid out again so the expanded row and its option list are built.
        layOut(questions, 480, 800);
        RecyclerView options = questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_option);
        // The message names the two options expected, in order.
        assertEquals("Yes, No", 2, options.getAdapter().getItemCount());
        options.scrollToPosition(1); // each option row is as tall as the list
        // Lays out the option list after the scroll so a view holder exists for position 1.
        layOut(options, 480, 400);
        // Position 1 is "No", which the loop below expects to be the only option set.
        click(options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radiobutton));

        // Read back from the database rather than from the screen, so the click must have stored
        // the answer.
        List<ReportQuestionViewModel> stored = db.getInspectionTemplateQuestions(REPORT_ID);
        assertEquals(1, stored.size());
        assertEquals("checked", 1, (int) stored.get(0).getTemplateQuestion().getIs_checked());
        // For each option, "No" must have is_set 1 and any other option 0.
        for (Template_Question_Options option : stored.get(0).getTemplateQuestionOptions())
            assertEquals(option.getOption_text(), "No".equals(option.getOption_text()) ? 1 : 0, (int) option.getIs_set());
    }
}

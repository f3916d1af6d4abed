/*
 * Loads the questions of one inspection template through GetInspectionTemplateQuestionTask and
 * shows them in a RecyclerView, with a message in its place when there are none. init reads the
 * template and two flags from the intent extras, then getQuestions starts the load. Both task
 * callbacks end in setAdapter, which swaps the current list into a single reused adapter. The
 * adapter reports edits back through ReportQuestionsActionListener, and these go straight to
 * IDatabaseManager. When AddNewOptionDialogActivity returns OK, the list is reloaded, and
 * questions that were expanded before the reload are expanded again by their ids.
 */
package com.developer.homeinspecttech.modules.inspector.reportquestion;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetInspectionTemplateQuestionTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The report questions of one inspection template. Checking a question and setting its options
 * are saved at once. With "isFindUnanswered" the list opens on the first unanswered question,
 * expanded.
 */
public class ReportQuestionsActivity extends BaseAppCompatActivity implements ReportQuestionsAdapter.ReportQuestionsActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_questions)
    RecyclerView rvQuestions;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    /**
     * Set once in init and shared by both loading tasks and the two update callbacks.
     */
    private IDatabaseManager databaseManager;
    private Inspection_Templates inspectionTemplate;
    /**
     * Cleared after the first successful load, so a later reload never jumps to a question again.
     */
    private boolean isFindUnanswered;
    /**
     * Read from the intent; when true, isUnanswered stops excusing skipped questions and skipped
     * options.
     */
    private boolean isFromDoneAndPublish;
    /**
     * Each load replaces the whole list, and setAdapter turns null into an empty list, so the
     * loops below never see null.
     */
    private List<ReportQuestionViewModel> questionList = new ArrayList<>();
    /**
     * Created on the first setAdapter and kept; later loads only hand it the new list.
     */
    private ReportQuestionsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_questions);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout
        // before init uses them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        databaseManager = DatabaseManager.getInstance(this);
        // The same heading fills the toolbar and, in lower case, the empty-list message.
        String title = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportQuestion);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_data_available, title.toLowerCase()));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without this extra inspectionTemplate stays null, and getQuestions then shows the
            // empty message without loading anything.
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            // Both flags default to false when the extras are absent or lack them.
            isFindUnanswered = bundle.getBoolean("isFindUnanswered", false);
            isFromDoneAndPublish = bundle.getBoolean("isFromDoneAndPublish", false);
        }
        getQuestions();
    }

    private void getQuestions() {
        // No template means nothing to query, so the screen goes straight to the empty state.
        if (inspectionTemplate == null) {
            setAdapter();
            return;
        }
        new GetInspectionTemplateQuestionTask(this, databaseManager, inspectionTemplate, new GetInspectionTemplateQuestionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<ReportQuestionViewModel> reportQuestionViewModelList) {
                questionList = reportQuestionViewModelList;
                setAdapter();
                if (isFindUnanswered) {
                    // Only the first load looks for the unanswered question.
                    isFindUnanswered = false;
                    showFirstUnansweredQuestion();
                }
            }

            @Override
            public void onFailed() {
                // A failed load looks the same as an empty result: the no-data message and no
                // rows.
                questionList = new ArrayList<>();
                setAdapter();
            }
        }).execute();
    }

    private void setAdapter() {
        // Null and empty are treated alike; the message and the list are made visible in opposite
        // states.
        boolean isEmpty = questionList == null || questionList.isEmpty();
        if (isEmpty) questionList = new ArrayList<>();
        tvMsgNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvQuestions.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (mAdapter == null) {
            mAdapter = new ReportQuestionsAdapter(this, this);
        }
        mAdapter.doRefresh(questionList);
        // The layout manager and adapter are attached only on the first call, so a reload keeps
        // the list's scroll position.
        if (rvQuestions.getAdapter() == null) {
            rvQuestions.setHasFixedSize(false);
            rvQuestions.setLayoutManager(new LinearLayoutManager(this));
            rvQuestions.setAdapter(mAdapter);
        }
    }

    /**
     * The same rule the report uses: a question is unanswered when it is not checked, or when a
     * choice question has no option set, or a text or number question has no text. Skipped
     * questions count only when coming from Done/Publish.
     */
    private boolean isUnanswered(ReportQuestionViewModel model) {
        // Rows without a question are never reported as unanswered.
        if (model == null || model.getTemplateQuestion() == null) return false;
        // Comparing with Integer.valueOf(1).equals lets a null skip flag count as not skipped
        // without unboxing it.
        if (!isFromDoneAndPublish && Integer.valueOf(1).equals(model.getTemplateQuestion().getIs_skipped())) return false;
        if (model.getTemplateQuestion().getIs_checked() == 0) return true;
        if (!isFromDoneAndPublish && Integer.valueOf(1).equals(model.getTemplateQuestion().getIs_option_skipped())) return false;
        List<Template_Question_Options> options = model.getTemplateQuestionOptions();
        // A checked question with no options counts as answered.
        if (options == null || options.isEmpty()) return false;
        EnumConstant.QuestionFormattedIdEnum type = model.getQuestionType();
        // For example, a checked radio question whose options all have is_set 0 returns true; a
        // single option with is_set 1 makes it answered.
        if (type == EnumConstant.QuestionFormattedIdEnum.dropdown || type == EnumConstant.QuestionFormattedIdEnum.radioButton
                || type == EnumConstant.QuestionFormattedIdEnum.checkbox) {
            for (Template_Question_Options option : options) {
                if (option.getIs_set() == 1) return false;
            }
            return true;
        } else if (type == EnumConstant.QuestionFormattedIdEnum.TextField || type == EnumConstant.QuestionFormattedIdEnum.NumberField) {
            for (Template_Question_Options option : options) {
                if (option.getOption_text() != null && !option.getOption_text().isEmpty()) return false;
            }
            return true;
        }
        // A checked question of any other type counts as answered.
        return false;
    }

    /**
     * Scans in list order and stops at the first match; if nothing matches, no row changes and the
     * list does not scroll.
     */
    private void showFirstUnansweredQuestion() {
        for (int i = 0; i < questionList.size(); i++) {
            if (isUnanswered(questionList.get(i))) {
                // The expanded state lives in the view model; notifyItemChanged rebinds only that
                // row so it draws open.
                questionList.get(i).setExpand(true);
                mAdapter.notifyItemChanged(i);
                rvQuestions.scrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public void onUpdateQuestion(ReportQuestionViewModel model) {
        // Each call writes at once; this screen has no batching and no undo.
        databaseManager.updateReportQuestion(model);
    }

    @Override
    public void onUpdateItemAnsValue(ReportQuestionViewModel model) {
        databaseManager.updateReportQuestionOption(model);
    }

    @Override
    public void onAddNewOptionClick(int position, ReportQuestionViewModel model) {
        Intent intent = new Intent(this, AddNewOptionDialogActivity.class);
        intent.putExtra("ReportQuestion", model);
        // The same request code is checked in onActivityResult to trigger the reload.
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_NEW_OPTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves the list as it is.
        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_NEW_OPTION && resultCode == RESULT_OK) {
            // The new option is in the database; reload, keeping expanded questions open.
            List<Long> expandedIds = new ArrayList<>();
            // The reload replaces every view model, so expanded rows are remembered by question id
            // first; for example, if ids 7 and 12 are open, both open again afterwards.
            for (ReportQuestionViewModel model : questionList) {
                if (model.isExpand()) expandedIds.add(model.getTemplateQuestion().getId());
            }
            new GetInspectionTemplateQuestionTask(this, databaseManager, inspectionTemplate, new GetInspectionTemplateQuestionTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<ReportQuestionViewModel> reportQuestionViewModelList) {
                    questionList = reportQuestionViewModelList;
                    for (ReportQuestionViewModel model : questionList) {
                        if (expandedIds.contains(model.getTemplateQuestion().getId())) model.setExpand(true);
                    }
                    setAdapter();
                }

                // If the reload fails, the current list stays on screen.
                @Override
                public void onFailed() {
                }
            }).execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

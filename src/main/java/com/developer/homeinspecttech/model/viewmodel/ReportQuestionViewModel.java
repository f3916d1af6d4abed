/*
 * Wraps one template question with its options, question type and selected flag, all fixed by the
 * constructor. An expand flag is the only value that can change afterwards, through setExpand.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Questions;

import java.io.Serializable;
import java.util.List;

public class ReportQuestionViewModel implements Serializable {
    private final Template_Questions templateQuestion;
    /**
     * The reference is final, but the constructor does not copy the list. A caller that still
     * holds the list it passed in can change the options seen here.
     */
    private final List<Template_Question_Options> templateQuestionOptions;
    private final EnumConstant.QuestionFormattedIdEnum questionType;
    /**
     * Final, so selection is set once in the constructor, and changing it means building a new
     * instance.
     */
    private final boolean isSelected;
    private boolean isExpand;

    public ReportQuestionViewModel(Template_Questions templateQuestion, List<Template_Question_Options> templateQuestionOptions, EnumConstant.QuestionFormattedIdEnum questionType, boolean isSelected, boolean isExpand) {
        this.isSelected = isSelected;
        this.isExpand = isExpand;
        this.templateQuestion = templateQuestion;
        this.templateQuestionOptions = templateQuestionOptions;
        this.questionType = questionType;

    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * The only mutator in the class, so expanding or collapsing updates this object in place while
     * everything else stays as constructed.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public EnumConstant.QuestionFormattedIdEnum getQuestionType() {
        return questionType;
    }

    public Template_Questions getTemplateQuestion() {
        return templateQuestion;
    }

    public List<Template_Question_Options> getTemplateQuestionOptions() {
        return templateQuestionOptions;
    }
}

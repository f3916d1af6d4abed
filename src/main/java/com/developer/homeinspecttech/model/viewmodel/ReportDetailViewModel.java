/*
 * Gathers the parts of one report view into a Serializable holder. It holds back-page and
 * introduction entries as ItemCommentViewModel lists, template summaries, sections, priorities,
 * headings and recommendations, review strings and property images. Each method reads or replaces
 * one field with no checks, so every list is null until set, and getters hand out the stored list
 * itself. Because ItemCommentViewModel is also Serializable, serializing this object writes every
 * nested comment bundle too, provided their own field values can be serialized.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Template_Heading;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Summary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportDetailViewModel implements Serializable {
    /**
     * Both lists hold whole ItemCommentViewModel bundles, so each entry carries its own comment,
     * media and template lists.
     */
    private ArrayList<ItemCommentViewModel> backPageList, reportIntroductionList;
    private ArrayList<Template_Summary> templateSummaryList;
    /**
     * Holds plain strings, unlike the other lists, which hold record types.
     */
    private ArrayList<String> reviewList;
    private ArrayList<Template_Section> templateSectionList;
    private ArrayList<Template_Priority> templatePriorityList;
    private ArrayList<Template_Heading> templateHeadingList;
    private ArrayList<Template_Recommendation> templateRecommendationList;
    /**
     * Declared as List while the other fields are ArrayList, so its setter accepts any List
     * implementation.
     */
    private List<Property_Images> propertyImagesList;

    public List<Property_Images> getPropertyImagesList() {
        return propertyImagesList;
    }

    public void setPropertyImagesList(List<Property_Images> propertyImagesList) {
        this.propertyImagesList = propertyImagesList;
    }

    /**
     * Returns null until setBackPageList has been called, because no field here has an
     * initializer.
     */
    public ArrayList<ItemCommentViewModel> getBackPageList() {
        return backPageList;
    }

    public void setBackPageList(ArrayList<ItemCommentViewModel> backPageList) {
        this.backPageList = backPageList;
    }

    public ArrayList<ItemCommentViewModel> getReportIntroductionList() {
        return reportIntroductionList;
    }

    public void setReportIntroductionList(ArrayList<ItemCommentViewModel> reportIntroductionList) {
        this.reportIntroductionList = reportIntroductionList;
    }

    public ArrayList<Template_Summary> getTemplateSummaryList() {
        return templateSummaryList;
    }

    public void setTemplateSummaryList(ArrayList<Template_Summary> templateSummaryList) {
        this.templateSummaryList = templateSummaryList;
    }

    public ArrayList<Template_Section> getTemplateSectionList() {
        return templateSectionList;
    }

    public void setTemplateSectionList(ArrayList<Template_Section> templateSectionList) {
        this.templateSectionList = templateSectionList;
    }

    public ArrayList<Template_Priority> getTemplatePriorityList() {
        return templatePriorityList;
    }

    public void setTemplatePriorityList(ArrayList<Template_Priority> templatePriorityList) {
        this.templatePriorityList = templatePriorityList;
    }

    /**
     * Returns the stored list, so a caller adding to it changes this object's reviews directly.
     */
    public ArrayList<String> getReviewList() {
        return reviewList;
    }

    public void setReviewList(ArrayList<String> reviewList) {
        this.reviewList = reviewList;
    }

    public ArrayList<Template_Heading> getTemplateHeadingList() {
        return templateHeadingList;
    }

    public void setTemplateHeadingList(ArrayList<Template_Heading> templateHeadingList) {
        this.templateHeadingList = templateHeadingList;
    }

    public ArrayList<Template_Recommendation> getTemplateRecommendationList() {
        return templateRecommendationList;
    }

    public void setTemplateRecommendationList(ArrayList<Template_Recommendation> templateRecommendationList) {
        this.templateRecommendationList = templateRecommendationList;
    }
}

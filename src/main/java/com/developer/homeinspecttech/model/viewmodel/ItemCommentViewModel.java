/*
 * Gathers everything shown for one item comment into a single Serializable bundle: the comment
 * record, its media, summaries, recommendations, DIY information and contractor rows, the
 * contacts, options and vendor types, the template summary and recommendation lists, three nested
 * view models and two flags. Each method only reads or replaces one field, with no checks, loading
 * or links between the lists. Callers create the object with the no-argument constructor and fill
 * it through the setters. Setters keep the reference they are given, so a caller that later
 * changes its own list also changes what this object returns.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization also requires the values held in these fields to be serializable. Writing out
 * a bundle whose fields hold a non-serializable object fails with NotSerializableException.
 */
public class ItemCommentViewModel implements Serializable {
    private Template_Section_Item sectionItem;
    private Item_Comment item_comment;
    private ArrayList<Item_Comment_Media> itemCommentMediaArrayList;
    /**
     * Starts as an empty ArrayList rather than null, so getItemCommentSummaryList can be iterated
     * or added to before any setter runs. setItemCommentSummaryList can still replace it with any
     * list, including null.
     */
    private List<Item_Comment_Summary> itemCommentSummaryList = new ArrayList<>();
    /**
     * The field name begins with a capital letter. Its setter assigns it without "this." and still
     * works only because the parameter name differs in case; giving the parameter the same name
     * would turn the assignment into a self-assignment that leaves the field null.
     */
    private List<Item_Comment_Diy_Information> ItemCommentDiyInformationList;
    private SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel;
    private SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel;
    private ArrayList<Template_Summary> templateSummaryList;
    private ArrayList<Template_Recommendation> templateRecommendationList;

    /**
     * This and the two recommendation lists below start as empty ArrayLists, like the summary
     * list, while the other list fields start null until their setters run.
     */
    private List<Item_Comment_Summary> checkedSummaryList = new ArrayList<>();
    private List<Item_Comment_Recommendation> itemCommentRecommendationList = new ArrayList<>();
    private List<Item_Comment_Recommendation> checkedRecommendationList = new ArrayList<>();

    /**
     * Capitalised like ItemCommentDiyInformationList, and its setter relies on the same case
     * difference between field and parameter names.
     */
    private List<Item_Comment_Contractor> ItemCommentContractorList;
    private List<Contact> contactList;
    private List<Options> optionsList;
    private List<Vendor_Types> vendorTypesList;

    /**
     * Both flags are false by Java's default until their setters are called.
     */
    private boolean isReplacementCommentGlobalTextAvailable, isCellExpanded;
    private SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel;

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }

    /**
     * Leaves every field at its initializer or default: four empty lists, false flags and null
     * elsewhere. Needed values must be supplied through setters afterwards.
     */
    public ItemCommentViewModel() {
    }

    public Item_Comment getItem_comment() {
        return item_comment;
    }

    public void setItem_comment(Item_Comment item_comment) {
        this.item_comment = item_comment;
    }

    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    public ArrayList<Item_Comment_Media> getItemCommentMediaArrayList() {
        return itemCommentMediaArrayList;
    }

    public void setItemCommentMediaArrayList(ArrayList<Item_Comment_Media> itemCommentMediaArrayList) {
        this.itemCommentMediaArrayList = itemCommentMediaArrayList;
    }

    public List<Item_Comment_Summary> getItemCommentSummaryList() {
        return itemCommentSummaryList;
    }

    public void setItemCommentSummaryList(List<Item_Comment_Summary> itemCommentSummaryList) {
        this.itemCommentSummaryList = itemCommentSummaryList;
    }

    public List<Item_Comment_Diy_Information> getItemCommentDiyInformationList() {
        return ItemCommentDiyInformationList;
    }

    public void setItemCommentDiyInformationList(List<Item_Comment_Diy_Information> itemCommentDiyInformationList) {
        // Assigns the capitalised field without "this.", which works because the parameter name
        // starts in lower case.
        ItemCommentDiyInformationList = itemCommentDiyInformationList;
    }

    /**
     * Returns false until setReplacementCommentGlobalTextAvailable(true) is called. The getter
     * keeps the "is" prefix and the setter drops it.
     */
    public boolean isReplacementCommentGlobalTextAvailable() {
        return isReplacementCommentGlobalTextAvailable;
    }

    public void setReplacementCommentGlobalTextAvailable(boolean replacementCommentGlobalTextAvailable) {
        isReplacementCommentGlobalTextAvailable = replacementCommentGlobalTextAvailable;
    }

    public List<Item_Comment_Contractor> getItemCommentContractorList() {
        return ItemCommentContractorList;
    }

    public void setItemCommentContractorList(List<Item_Comment_Contractor> itemCommentContractorList) {
        ItemCommentContractorList = itemCommentContractorList;
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    public void setContactList(List<Contact> contactList) {
        this.contactList = contactList;
    }

    public List<Options> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(List<Options> optionsList) {
        this.optionsList = optionsList;
    }

    public List<Vendor_Types> getVendorTypesList() {
        return vendorTypesList;
    }

    public void setVendorTypesList(List<Vendor_Types> vendorTypesList) {
        this.vendorTypesList = vendorTypesList;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this object's
     * checked summaries directly.
     */
    public List<Item_Comment_Summary> getCheckedSummaryList() {
        return checkedSummaryList;
    }

    /**
     * Replaces the initial empty list with the given reference; passing null makes
     * getCheckedSummaryList return null.
     */
    public void setCheckedSummaryList(List<Item_Comment_Summary> checkedSummaryList) {
        this.checkedSummaryList = checkedSummaryList;
    }

    public ArrayList<Template_Summary> getTemplateSummaryList() {
        return templateSummaryList;
    }

    public void setTemplateSummaryList(ArrayList<Template_Summary> templateSummaryList) {
        this.templateSummaryList = templateSummaryList;
    }

    public SectionItemCommentSummaryViewModel getSectionItemCommentSummaryViewModel() {
        return sectionItemCommentSummaryViewModel;
    }

    public void setSectionItemCommentSummaryViewModel(SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        this.sectionItemCommentSummaryViewModel = sectionItemCommentSummaryViewModel;
    }

    public SectionItemCommentPriorityViewModel getSectionItemCommentPriorityViewModel() {
        return sectionItemCommentPriorityViewModel;
    }

    public void setSectionItemCommentPriorityViewModel(SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel) {
        this.sectionItemCommentPriorityViewModel = sectionItemCommentPriorityViewModel;
    }

    /**
     * Nothing in this class changes the flag except setCellExpanded, so it stays as last set.
     */
    public boolean isCellExpanded() {
        return isCellExpanded;
    }

    public void setCellExpanded(boolean cellExpanded) {
        isCellExpanded = cellExpanded;
    }

    /**
     * Returns the live list, which starts empty rather than null.
     */
    public List<Item_Comment_Recommendation> getItemCommentRecommendationList() {
        return itemCommentRecommendationList;
    }

    public void setItemCommentRecommendationList(List<Item_Comment_Recommendation> itemCommentRecommendationList) {
        this.itemCommentRecommendationList = itemCommentRecommendationList;
    }

    public ArrayList<Template_Recommendation> getTemplateRecommendationList() {
        return templateRecommendationList;
    }

    public void setTemplateRecommendationList(ArrayList<Template_Recommendation> templateRecommendationList) {
        this.templateRecommendationList = templateRecommendationList;
    }

    /**
     * Like the checked summaries, returns the stored list itself, which starts empty.
     */
    public List<Item_Comment_Recommendation> getCheckedRecommendationList() {
        return checkedRecommendationList;
    }

    public void setCheckedRecommendationList(List<Item_Comment_Recommendation> checkedRecommendationList) {
        this.checkedRecommendationList = checkedRecommendationList;
    }

    public SectionItemCommentRecommendationViewModel getSectionItemCommentRecommendationViewModel() {
        return sectionItemCommentRecommendationViewModel;
    }

    /**
     * Stores the nested view model as given, alongside the summary and priority view models, which
     * are set through their own setters.
     */
    public void setSectionItemCommentRecommendationViewModel(SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel) {
        this.sectionItemCommentRecommendationViewModel = sectionItemCommentRecommendationViewModel;
    }
}

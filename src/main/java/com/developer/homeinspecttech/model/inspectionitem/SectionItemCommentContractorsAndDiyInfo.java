/*
 * Bundles everything one comment row needs for its contractor and do-it-yourself panel: the
 * section item, the comment, its saved DIY entries and contractor links, and the contact, option
 * and vendor-type lists used to fill choices. Each value is stored as passed and returned
 * unchanged by its getter, so callers share the same list objects. Unlike the sibling row classes,
 * this one does not implement Serializable.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Vendor_Types;

import java.util.List;

public class SectionItemCommentContractorsAndDiyInfo extends SectionItemViewModel {

    private final Template_Section_Item sectionItem;
    private final Item_Comment item_comment;
    /**
     * This list and the contractor list are assigned by reference, not copied, so adding or
     * removing entries through a getter changes what this row holds.
     */
    private final List<Item_Comment_Diy_Information> ItemCommentDiyInformationList;
    private final List<Item_Comment_Contractor> ItemCommentContractorList;

    /**
     * The contact, option and vendor-type lists are lookup data for the row, separate from the
     * saved entries above, and cannot be swapped after construction.
     */
    private final List<Contact> contactList;
    private final List<Options> optionsList;
    private final List<Vendor_Types> vendorTypesList;


    /**
     * Every argument may be null; the constructor does no checks, so a null list comes back as
     * null from its getter.
     */
    public SectionItemCommentContractorsAndDiyInfo(int currentIndex, boolean isVisible, cellType cellIdentifier, Template_Section_Item sectionItem, Item_Comment item_comment, List<Item_Comment_Diy_Information> ItemCommentDiyInformationList, List<Item_Comment_Contractor> ItemCommentContractorList, List<Contact> contactList, List<Options> optionsList, List<Vendor_Types> vendorTypesList) {
        super(currentIndex, isVisible, cellIdentifier);
        this.sectionItem = sectionItem;
        this.item_comment = item_comment;
        this.ItemCommentDiyInformationList = ItemCommentDiyInformationList;
        this.ItemCommentContractorList = ItemCommentContractorList;
        this.contactList = contactList;
        this.optionsList = optionsList;
        this.vendorTypesList = vendorTypesList;
    }

    public Template_Section_Item getSectionItem() {
        return sectionItem;
    }


    public Item_Comment getItem_comment() {
        return item_comment;
    }


    public List<Item_Comment_Diy_Information> getItemCommentDiyInformationList() {
        return ItemCommentDiyInformationList;
    }


    public List<Item_Comment_Contractor> getItemCommentContractorList() {
        return ItemCommentContractorList;
    }


    public List<Contact> getContactList() {
        return contactList;
    }


    public List<Options> getOptionsList() {
        return optionsList;
    }


    public List<Vendor_Types> getVendorTypesList() {
        return vendorTypesList;
    }

}

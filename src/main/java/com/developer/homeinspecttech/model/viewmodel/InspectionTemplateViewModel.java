/*
 * Carries one position in an inspection's template tree, from the inspection template down through
 * section and section item to an item comment, as four independent settable references.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

/**
 * This is view model which is used to store inspection templates.
 * {@link com.developer.homeinspecttech.dao.db.Inspection_Templates}.
 * {@link Template_Section}
 * {@link Template_Section_Item}
 */

public class InspectionTemplateViewModel implements Serializable {
	/**
	 * All four references start null and are set separately, so a consumer must null-check
	 * whichever levels it reads; nothing here enforces that the section belongs to the template or
	 * the item to the section.
	 */
	private Inspection_Templates inspectionTemplates;
	private Template_Section templateSection;
	private Template_Section_Item templateSectionItem;
	/**
	 * The deepest level held, which stays null when only a section or item has been set.
	 */
	private Item_Comment item_comment;

	public Inspection_Templates getInspectionTemplates() {
		return inspectionTemplates;
	}

	public void setInspectionTemplates(Inspection_Templates inspectionTemplates) {
		this.inspectionTemplates = inspectionTemplates;
	}

	public Template_Section getTemplateSection() {
		return templateSection;
	}

	public void setTemplateSection(Template_Section templateSection) {
		this.templateSection = templateSection;
	}

	public Template_Section_Item getTemplateSectionItem() {
		return templateSectionItem;
	}

	public void setTemplateSectionItem(Template_Section_Item templateSectionItem) {
		this.templateSectionItem = templateSectionItem;
	}

	public Item_Comment getItem_comment() {
		return item_comment;
	}

	public void setItem_comment(Item_Comment item_comment) {
		this.item_comment = item_comment;
	}
}

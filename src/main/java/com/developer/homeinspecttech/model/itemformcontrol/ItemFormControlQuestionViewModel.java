/*
 * Represents a question row of a form control. It holds a fixed question title, Item_Form_Controls
 * record and Template_Section_Item, plus a settable selection flag and an optional
 * EnumConstant.QuestionFormattedIdEnum tag.
 */
package com.developer.homeinspecttech.model.itemformcontrol;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.io.Serializable;

public class ItemFormControlQuestionViewModel extends ItemFormControlsViewModel implements Serializable {
    private final String questionTitle;
    private final Item_Form_Controls itemFormControls;
    private final Template_Section_Item templateSectionItem;
    private boolean isSelected;
    /**
     * Has no setter and is assigned only by the longer constructor, so rows built with the short
     * one keep null here for their whole life.
     */
    private EnumConstant.QuestionFormattedIdEnum questionFormattedIdEnum;

    /**
     * Short form: isSelected starts false and questionFormattedIdEnum starts null.
     */
    public ItemFormControlQuestionViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier,
                                            String questionTitle, Item_Form_Controls itemFormControls,
                                            Template_Section_Item templateSectionItem) {
        super(currentIndex, isVisible, cellIdentifier);
        this.questionTitle = questionTitle;
        this.itemFormControls = itemFormControls;
        this.templateSectionItem = templateSectionItem;
    }

    /**
     * Full form, which also sets the selection state and format tag; the other fields are filled
     * as in the short constructor.
     */
    public ItemFormControlQuestionViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier,
                                            String questionTitle, Item_Form_Controls itemFormControls,
                                            Template_Section_Item templateSectionItem, boolean isSelected, EnumConstant.QuestionFormattedIdEnum questionFormattedIdEnum) {
        super(currentIndex, isVisible, cellIdentifier);
        this.questionTitle = questionTitle;
        this.itemFormControls = itemFormControls;
        this.templateSectionItem = templateSectionItem;
        this.isSelected = isSelected;
        this.questionFormattedIdEnum = questionFormattedIdEnum;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public Item_Form_Controls getItemFormControls() {
        return itemFormControls;
    }

    public Template_Section_Item getTemplateSectionItem() {
        return templateSectionItem;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Selection is the only field of this class that can change after construction.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * May return null; see the field note above.
     */
    public EnumConstant.QuestionFormattedIdEnum getQuestionFormattedIdEnum() {
        return questionFormattedIdEnum;
    }
}

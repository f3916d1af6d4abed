/*
 * Holds the editing state of one global text: its definition, the options it offers, the options
 * chosen, a skip flag and how replacement text is typed. Defaults are chosen so that a fresh
 * instance can be read safely. The selection starts as an empty list and the replace type starts
 * as Number. The full option list starts null and is_skip starts false.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplateGlobalTextViewModel implements Serializable {
    /**
     * Starts as an empty ArrayList, so callers can add to it without a null check unless a setter
     * later stores null.
     */
    private List<Template_Global_Text_Options> selectedOptionsList = new ArrayList<>();
    private boolean is_skip;
    private Template_Global_Texts templateGlobalTexts;
    /**
     * Unlike selectedOptionsList this starts null, so reading it before
     * setTemplateGlobalTextOptionsList needs a null check.
     */
    private List<Template_Global_Text_Options> templateGlobalTextOptionsList;
    /**
     * Defaults to Number; a caller that never calls setReplaceTextTypeEnum gets this value.
     */
    private EnumConstant.ReplaceTextTypeEnum replaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.Number;

    public Template_Global_Texts getTemplateGlobalTexts() {
        return templateGlobalTexts;
    }

    public void setTemplateGlobalTexts(Template_Global_Texts templateGlobalTexts) {
        this.templateGlobalTexts = templateGlobalTexts;
    }

    public List<Template_Global_Text_Options> getTemplateGlobalTextOptionsList() {
        return templateGlobalTextOptionsList;
    }

    public void setTemplateGlobalTextOptionsList(List<Template_Global_Text_Options> templateGlobalTextOptionsList) {
        this.templateGlobalTextOptionsList = templateGlobalTextOptionsList;
    }

    /**
     * Replaces the list reference outright; the default empty list is dropped, not merged.
     */
    public void setSelectedOptionsList(List<Template_Global_Text_Options> selectedOptionsList) {
        this.selectedOptionsList = selectedOptionsList;
    }

    public List<Template_Global_Text_Options> getSelectedOptionsList() {
        return selectedOptionsList;
    }

    public boolean isIs_skip() {
        return is_skip;
    }

    public void setIs_skip(boolean is_skip) {
        this.is_skip = is_skip;
    }

    public EnumConstant.ReplaceTextTypeEnum getReplaceTextTypeEnum() {
        return replaceTextTypeEnum;
    }

    public void setReplaceTextTypeEnum(EnumConstant.ReplaceTextTypeEnum replaceTextTypeEnum) {
        this.replaceTextTypeEnum = replaceTextTypeEnum;
    }
}

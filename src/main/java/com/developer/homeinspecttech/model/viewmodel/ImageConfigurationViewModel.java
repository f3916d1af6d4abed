/*
 * Models one image configuration option: a fixed title and ConfigurationTypeEnum set at
 * construction, with editable content text and a checked flag.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.constant.EnumConstant;

import java.io.Serializable;

public class ImageConfigurationViewModel implements Serializable {
    private final EnumConstant.ConfigurationTypeEnum configurationTypeEnum;
    private final String title;
    private String content;
    /**
     * Only content and isChecked can change after construction; title and the type enum are final,
     * so a different option needs a new instance.
     */
    private boolean isChecked;

    public ImageConfigurationViewModel(String title, String content, boolean isChecked, EnumConstant.ConfigurationTypeEnum configurationTypeEnum) {
        this.title = title;
        this.content = content;
        this.configurationTypeEnum = configurationTypeEnum;
        this.isChecked = isChecked;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public EnumConstant.ConfigurationTypeEnum getConfigurationTypeEnum() {
        return configurationTypeEnum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

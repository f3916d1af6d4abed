package com.developer.homeinspecttech.model.eventbus;

/**
 * Title and HTML text of a help page, posted sticky for HomeEnergyHelpDialogActivity.
 */
public class HomeEnergyHelpEvent {

    private final String title;
    private final String content;

    public HomeEnergyHelpEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

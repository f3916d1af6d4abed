/*
 * Contract for the add-text screen: it is told to show a new Text item, or a toast from an int
 * message value.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment;

import com.arellomobile.mvp.MvpView;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Text;

public interface AddTextView extends MvpView {

    void addText(Text text);

    void showToastMessage(int messageText);

}

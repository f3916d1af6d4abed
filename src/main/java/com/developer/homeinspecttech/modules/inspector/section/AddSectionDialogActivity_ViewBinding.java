/*
 * Connects the add-section dialog's views to its activity's fields and sends three clicks to its
 * methods, then undoes all of it on unbind. Construction finds each required view by id under the
 * source view and casts it to the field's type. It then gives each clickable view a debouncing
 * listener that calls chooseImage, onViewClicked or onClose on the target. The binding keeps its
 * own references to those three views so unbind can detach their listeners.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddSectionDialogActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AddSectionDialogActivity target;

  private View btnBrowseView;

  private View btnAddSectionView;

  private View imgCloseView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups throw.
   */
  public AddSectionDialogActivity_ViewBinding(AddSectionDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSectionDialogActivity_ViewBinding(final AddSectionDialogActivity target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etSectionName = Utils.findRequiredViewAsType(source, R.id.et_section_name, "field 'etSectionName'", AppCompatEditText.class);
    // One lookup serves both the btnBrowse field and the chooseImage listener, and the description
    // names both for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'chooseImage'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", AppCompatButton.class);
    btnBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
      }
    });
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_section, "field 'btnAddSection' and method 'onViewClicked'");
    target.btnAddSection = Utils.castView(view, R.id.btn_add_section, "field 'btnAddSection'", AppCompatButton.class);
    btnAddSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The close icon is bound only for its click, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    AddSectionDialogActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etSectionName = null;
    target.btnBrowse = null;
    target.rvMedia = null;
    target.btnAddSection = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    btnBrowseView.setOnClickListener(null);
    btnBrowseView = null;
    btnAddSectionView.setOnClickListener(null);
    btnAddSectionView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}

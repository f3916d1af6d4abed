/*
 * Butter Knife binding class that connects the edit activity's annotated fields and handlers to
 * views in its layout. The constructor finds each required view by id and casts it to the field's
 * type. The description field gets a touch listener that forwards to onTouchEvent, and the edit
 * button and close image get debounced click listeners that forward to onViewClick. Views carrying
 * listeners are kept in fields so that unbind can detach them and clear every bound field. unbind
 * may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditMaterialCategoryDialogActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target is how a second unbind is detected.
   */
  private EditMaterialCategoryDialogActivity target;

  /**
   * This field and the two below hold the views that received listeners (description, edit button,
   * close image), kept only so unbind can remove them.
   */
  private View view7f0a01c2;

  private View view7f0a0069;

  private View view7f0a031c;

  @UiThread
  public EditMaterialCategoryDialogActivity_ViewBinding(
      EditMaterialCategoryDialogActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMaterialCategoryDialogActivity_ViewBinding(
      final EditMaterialCategoryDialogActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etMaterialCategoryName = Utils.findRequiredViewAsType(source, R.id.et_material_category_name, "field 'etMaterialCategoryName'", AppCompatEditText.class);
    target.tilDesc = Utils.findRequiredViewAsType(source, R.id.til_desc, "field 'tilDesc'", TextInputLayout.class);
    // Found as a plain View first because the same view serves as the field's value and as the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onTouchEvent'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", AppCompatEditText.class);
    view7f0a01c2 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The handler's result is returned as is; the activity returns false, so the event is not
        // consumed.
        return target.onTouchEvent(p0, p1);
      }
    });
    target.tvNoMedia = Utils.findRequiredViewAsType(source, R.id.tv_no_media, "field 'tvNoMedia'", AppCompatTextView.class);
    target.cbAddToLibrary = Utils.findRequiredViewAsType(source, R.id.cb_add_to_library, "field 'cbAddToLibrary'", AppCompatCheckBox.class);
    target.cbIsDisplayInReport = Utils.findRequiredViewAsType(source, R.id.cb_is_display_in_report, "field 'cbIsDisplayInReport'", AppCompatCheckBox.class);
    target.flMaterialCategoryType = Utils.findRequiredViewAsType(source, R.id.fl_material_category_type, "field 'flMaterialCategoryType'", FrameLayout.class);
    target.addMediaDialogLayout = Utils.findRequiredViewAsType(source, R.id.add_media_dialog_layout, "field 'addMediaDialogLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", AppCompatButton.class);
    view7f0a0069 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run the save path twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The close image has no field in the activity, only a handler, so only the listener holder is
    // stored.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClick'");
    view7f0a031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMaterialCategoryDialogActivity target = this.target;
    // A second call throws instead of failing later on the nulled listener holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.etMaterialCategoryName = null;
    target.tilDesc = null;
    target.etDesc = null;
    target.tvNoMedia = null;
    target.cbAddToLibrary = null;
    target.cbIsDisplayInReport = null;
    target.flMaterialCategoryType = null;
    target.addMediaDialogLayout = null;
    target.btnAdd = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the anonymous listener classes.
    view7f0a01c2.setOnTouchListener(null);
    view7f0a01c2 = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
  }
}

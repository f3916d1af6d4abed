/*
 * Binds a ReviewMaterialsActivity to its views. The constructor looks up the toolbar, the
 * materials list, the no-data text and three buttons under a root view, assigns them to the
 * activity's fields, and sends each button's taps to one activity method. Each button view is also
 * kept in a field so unbind can later detach its listener. unbind clears the activity's fields and
 * those listeners, and it may be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReviewMaterialsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private ReviewMaterialsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the next button.
   */
  private View view7f0a00aa;

  private View view7f0a0073;

  private View view7f0a0086;

  /**
   * Searches the window's decor view, so the activity's content must already be in place or the
   * required lookups throw.
   */
  public ReviewMaterialsActivity_ViewBinding(ReviewMaterialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewMaterialsActivity_ViewBinding(final ReviewMaterialsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMaterials = Utils.findRequiredViewAsType(source, R.id.rv_materials, "field 'rvMaterials'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    // Looked up once as a plain View because the same view both fills btnNext and gets a click
    // handler; the quoted text names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    view7f0a00aa = view;
    // Debounced so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_new_material, "field 'btnAddNewMaterial' and method 'onAddNewMaterialCategoryClick'");
    target.btnAddNewMaterial = Utils.castView(view, R.id.btn_add_new_material, "field 'btnAddNewMaterial'", AppCompatButton.class);
    view7f0a0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewMaterialCategoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_material, "field 'btnChooseMaterial' and method 'onAddMaterialItemClick'");
    target.btnChooseMaterial = Utils.castView(view, R.id.btn_choose_material, "field 'btnChooseMaterial'", AppCompatButton.class);
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMaterialItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewMaterialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvMaterials = null;
    target.tvMsgNoData = null;
    target.btnNext = null;
    target.btnAddNewMaterial = null;
    target.btnChooseMaterial = null;

    // Removing the listeners drops their references to the activity through the captured target.
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}

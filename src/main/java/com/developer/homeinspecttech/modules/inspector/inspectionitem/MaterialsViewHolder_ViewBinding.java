/*
 * Connects a MaterialsViewHolder to its row layout. The constructor resolves eight views by id
 * into the holder's fields, throwing if any is missing or of the wrong type. Clicks on the
 * attachment, bookmark, duplicate and edit icons go to the matching holder methods; the title,
 * check mark, ll_main container and main-material label get no listener here. unbind nulls every
 * field, removes the four listeners and may be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class MaterialsViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, the bindings are gone and a further unbind throws.
   */
  private MaterialsViewHolder target;

  /**
   * The four View fields keep the clickable icons so unbind can remove their listeners after the
   * holder's own fields have been nulled.
   */
  private View attachmentView;

  private View bookmarkView;

  private View duplicateView;

  private View editView;

  @UiThread
  public MaterialsViewHolder_ViewBinding(final MaterialsViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", AppCompatImageView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    View view;
    // Each clickable view is looked up once, cast for the holder field and kept for unbind. The
    // debouncing listener drops repeat taps that arrive before it re-enables.
    view = Utils.findRequiredView(source, R.id.iv_attachment, "field 'ivAttachment' and method 'onAttachment'");
    target.ivAttachment = Utils.castView(view, R.id.iv_attachment, "field 'ivAttachment'", AppCompatImageView.class);
    attachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachment();
      }
    });
    // Bookmark clicks go to onBookmarkClicked, which may toggle is_bookmark before notifying the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark' and method 'onBookmarkClicked'");
    target.ivBookmark = Utils.castView(view, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_duplicate_material, "field 'ivDuplicateMaterial' and method 'onDuplicateClick'");
    target.ivDuplicateMaterial = Utils.castView(view, R.id.iv_duplicate_material, "field 'ivDuplicateMaterial'", AppCompatImageView.class);
    duplicateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuplicateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_material, "field 'ivEditMaterial' and method 'onEditMaterialClick'");
    target.ivEditMaterial = Utils.castView(view, R.id.iv_edit_material, "field 'ivEditMaterial'", AppCompatImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditMaterialClick();
      }
    });
    target.tvMainMaterial = Utils.findRequiredViewAsType(source, R.id.tv_main_material, "field 'tvMainMaterial'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTitle = null;
    target.iv_check = null;
    target.ll_main = null;
    target.ivAttachment = null;
    target.ivBookmark = null;
    target.ivDuplicateMaterial = null;
    target.ivEditMaterial = null;
    target.tvMainMaterial = null;
    // The listeners are removed so these views stop holding the holder through the anonymous
    // classes, which capture target.
    attachmentView.setOnClickListener(null);
    attachmentView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    duplicateView.setOnClickListener(null);
    duplicateView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}

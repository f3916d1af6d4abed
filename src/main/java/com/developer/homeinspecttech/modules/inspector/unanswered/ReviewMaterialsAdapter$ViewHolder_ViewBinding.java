/*
 * Binds one row of the materials list to its ViewHolder. The constructor finds the title, check
 * mark, main layout, main-material label and four icons under the row's view, assigns them to the
 * holder, and routes taps on the attachment, bookmark, edit and duplicate icons to the matching
 * holder methods. The four icon views are also stored here so unbind can clear their listeners.
 * unbind empties the holder's view fields and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReviewMaterialsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; nulled by unbind, which makes any later unbind throw.
   */
  private ReviewMaterialsAdapter.ViewHolder target;

  private View view7f0a0359;

  private View view7f0a0364;

  private View view7f0a03a3;

  private View view7f0a039d;

  /**
   * source is the row view; every lookup below throws if its id is missing or the view has another
   * type.
   */
  public ReviewMaterialsAdapter$ViewHolder_ViewBinding(final ReviewMaterialsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", AppCompatImageView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // Found as a plain View first, since it both fills ivAttachment and receives the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_attachment, "field 'ivAttachment' and method 'onAttachment'");
    target.ivAttachment = Utils.castView(view, R.id.iv_attachment, "field 'ivAttachment'", AppCompatImageView.class);
    view7f0a0359 = view;
    // Each handler calls the holder method directly and ignores the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark' and method 'onBookmarkClicked'");
    target.ivBookmark = Utils.castView(view, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
    view7f0a0364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_material, "field 'ivEditMaterial' and method 'onEditMaterialClick'");
    target.ivEditMaterial = Utils.castView(view, R.id.iv_edit_material, "field 'ivEditMaterial'", AppCompatImageView.class);
    view7f0a03a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditMaterialClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_duplicate_material, "field 'ivDuplicateMaterial' and method 'onDuplicateMaterialClick'");
    target.ivDuplicateMaterial = Utils.castView(view, R.id.iv_duplicate_material, "field 'ivDuplicateMaterial'", AppCompatImageView.class);
    view7f0a039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuplicateMaterialClick();
      }
    });
    // Only a field, with no click handler, so it needs no stored view for unbind.
    target.tvMainMaterial = Utils.findRequiredViewAsType(source, R.id.tv_main_material, "field 'tvMainMaterial'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReviewMaterialsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv_check = null;
    target.ll_main = null;
    target.ivAttachment = null;
    target.ivBookmark = null;
    target.ivEditMaterial = null;
    target.ivDuplicateMaterial = null;
    target.tvMainMaterial = null;

    // Detaching the listeners breaks their hold on the holder through the captured target.
    view7f0a0359.setOnClickListener(null);
    view7f0a0359 = null;
    view7f0a0364.setOnClickListener(null);
    view7f0a0364 = null;
    view7f0a03a3.setOnClickListener(null);
    view7f0a03a3 = null;
    view7f0a039d.setOnClickListener(null);
    view7f0a039d = null;
  }
}

/*
 * Links ViewReceiptActivity's view fields and callbacks to its layout and removes those links
 * again. The constructor looks up each required view, wires the close button to onClose and the
 * pager's page selection to onPageSelected, and keeps the view and listener references that unbind
 * needs to detach them later.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.CustomViewPager;

public class ViewReceiptActivity_ViewBinding implements Unbinder {
  private ViewReceiptActivity target;

  private View ivCloseView;

  private View vpMediaPreviewView;

  private ViewPager.OnPageChangeListener vpMediaPreviewPageChangeListener;

  public ViewReceiptActivity_ViewBinding(ViewReceiptActivity target) {
    // Uses the window's decor view as the root for every lookup, so all four ids must be in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ViewReceiptActivity_ViewBinding(final ViewReceiptActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap calls onClose only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.vp_media_preview, "field 'vp_media_preview' and method 'onPageSelected'");
    target.vp_media_preview = Utils.castView(view, R.id.vp_media_preview, "field 'vp_media_preview'", CustomViewPager.class);
    vpMediaPreviewView = view;
    // Only page selection is forwarded; scroll offsets and scroll-state changes are ignored.
    vpMediaPreviewPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        // The selected index is passed on unchanged, so the activity's caption, counter and zoom
        // reset all use this 0-based position.
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpMediaPreviewPageChangeListener);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", AppCompatTextView.class);
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ViewReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.vp_media_preview = null;
    target.tvCaption = null;
    target.tvMediaCount = null;

    // The click listener and page-change listener are detached as well as the fields cleared, so
    // the views stop calling into the activity after unbind.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ((ViewPager) vpMediaPreviewView).removeOnPageChangeListener(vpMediaPreviewPageChangeListener);
    vpMediaPreviewPageChangeListener = null;
    vpMediaPreviewView = null;
  }
}

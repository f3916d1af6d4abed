/*
 * Connects SectionMediaPickerActivity's ButterKnife fields and handlers to its layout.
 * Required-view lookups fill the activity's view fields. The pager gets a page-change listener
 * that forwards only page selection to onPageSelected. The two filter rows get debounced click
 * listeners that call onViewClick. unbind nulls the fields and detaches these listeners, and may
 * run only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.tabs.TabLayout;

public class SectionMediaPickerActivity_ViewBinding implements Unbinder {
  private SectionMediaPickerActivity target;

  /**
   * These references are kept only so that unbind can detach the listeners it added.
   */
  private View vpSectionMediaView;
  private ViewPager.OnPageChangeListener vpSectionMediaPageChangeListener;
  private View llShowUsedMediaView;
  private View llShowUnusedMediaView;

  public SectionMediaPickerActivity_ViewBinding(SectionMediaPickerActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SectionMediaPickerActivity_ViewBinding(final SectionMediaPickerActivity target,
      View source) {
    this.target = target;

    // The description string names the binding in the error raised when the view is absent from
    // the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlSectionMedia = Utils.findRequiredViewAsType(source, R.id.tl_section_media, "field 'tlSectionMedia'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.vp_section_media, "field 'vpSectionMedia' and method 'onPageSelected'");
    target.vpSectionMedia = Utils.castView(view, R.id.vp_section_media, "field 'vpSectionMedia'", ViewPager.class);
    vpSectionMediaView = view;
    // Only onPageSelected is forwarded; scroll callbacks are ignored.
    vpSectionMediaPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpSectionMediaPageChangeListener);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", AppCompatTextView.class);
    target.tvUnused = Utils.findRequiredViewAsType(source, R.id.tv_unused, "field 'tvUnused'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_used_media, "method 'onViewClick'");
    llShowUsedMediaView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // flip a filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_unused_media, "method 'onViewClick'");
    llShowUnusedMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SectionMediaPickerActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // touching detached views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tlSectionMedia = null;
    target.vpSectionMedia = null;
    target.tvUsed = null;
    target.tvUnused = null;

    ((ViewPager) vpSectionMediaView).removeOnPageChangeListener(vpSectionMediaPageChangeListener);
    vpSectionMediaPageChangeListener = null;
    vpSectionMediaView = null;
    llShowUsedMediaView.setOnClickListener(null);
    llShowUsedMediaView = null;
    llShowUnusedMediaView.setOnClickListener(null);
    llShowUnusedMediaView = null;
  }
}

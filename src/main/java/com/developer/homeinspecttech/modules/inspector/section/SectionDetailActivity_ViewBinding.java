/*
 * Binds the section detail screen's toolbar, tab strip, title row, title texts and item pager into
 * the activity. Taps on the title row go to openSectionPopup, and page selections in the pager go
 * to onPageSelected. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content view is in place; otherwise the required lookups throw. unbind
 * clears the fields, detaches both listeners and can run only once.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.tabs.TabLayout;

public class SectionDetailActivity_ViewBinding implements Unbinder {
  private SectionDetailActivity target;

  private View llSectionTitleView;

  private View vpSectionItemView;

  /**
   * Kept because a ViewPager holds a list of page-change listeners, and removeOnPageChangeListener
   * needs this exact instance to take it out.
   */
  private ViewPager.OnPageChangeListener vpSectionItemOnPageChangeListener;

  public SectionDetailActivity_ViewBinding(SectionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SectionDetailActivity_ViewBinding(final SectionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tl_section = Utils.findRequiredViewAsType(source, R.id.tl_section, "field 'tl_section'", TabLayout.class);
    // The title row is both a field and a click target, so one lookup serves both, and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.ll_section_title, "field 'll_section_title' and method 'openSectionPopup'");
    target.ll_section_title = Utils.castView(view, R.id.ll_section_title, "field 'll_section_title'", LinearLayout.class);
    llSectionTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSectionPopup();
      }
    });
    target.tv_section_title = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tv_section_title'", AppCompatTextView.class);
    target.tv_section_item_name = Utils.findRequiredViewAsType(source, R.id.tv_section_item_name, "field 'tv_section_item_name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.vp_section_item, "field 'vp_section_item' and method 'onPageSelected'");
    target.vp_section_item = Utils.castView(view, R.id.vp_section_item, "field 'vp_section_item'", ViewPager.class);
    vpSectionItemView = view;
    // Only page selection is forwarded. The scroll and scroll-state callbacks are required by the
    // interface but do nothing.
    vpSectionItemOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpSectionItemOnPageChangeListener);
  }

  @Override
  public void unbind() {
    SectionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above instead of acting
    // on released views.
    this.target = null;

    target.toolbar = null;
    target.tl_section = null;
    target.ll_section_title = null;
    target.tv_section_title = null;
    target.tv_section_item_name = null;
    target.vp_section_item = null;

    llSectionTitleView.setOnClickListener(null);
    llSectionTitleView = null;
    ((ViewPager) vpSectionItemView).removeOnPageChangeListener(vpSectionItemOnPageChangeListener);
    vpSectionItemOnPageChangeListener = null;
    vpSectionItemView = null;
  }
}

/*
 * Binds twelve views of the appointment detail layout to the activity's fields. It sends clicks on
 * the view-details text and the place icon to onViewClicked, passing the clicked view so that
 * method can switch on its id. It forwards page selections of the property image pager to
 * onPageSelected. The one-argument constructor searches the window's decor view. unbind clears the
 * fields, the click listeners and the page listener, and may run only once.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.rd.PageIndicatorView;

public class AppointmentDetailActivity_ViewBinding implements Unbinder {
  private AppointmentDetailActivity target;

  /**
   * These click-bound views are kept so unbind can remove the listeners, which hold the activity.
   */
  private View tvViewDetailsClickView;

  private View ivPlaceClickView;

  /**
   * The pager and its listener are both kept because removing a page listener requires the same
   * instance that was added.
   */
  private View vpPropertyImagesPagerView;

  private ViewPager.OnPageChangeListener vpPropertyImagesPagerOnPageChangeListener;

  @UiThread
  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One required lookup serves both the field and the click binding, and it fails with an
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_view_details, "field 'tvViewDetails' and method 'onViewClicked'");
    target.tvViewDetails = Utils.castView(view, R.id.tv_view_details, "field 'tvViewDetails'", AppCompatTextView.class);
    tvViewDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked chooses its branch by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_place, "field 'ivPlace' and method 'onViewClicked'");
    target.ivPlace = Utils.castView(view, R.id.iv_place, "field 'ivPlace'", AppCompatImageView.class);
    ivPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.ivPropertyImage = Utils.findRequiredViewAsType(source, R.id.iv_property_image, "field 'ivPropertyImage'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.vp_property_images, "field 'vpPropertyImages' and method 'onPageSelected'");
    target.vpPropertyImages = Utils.castView(view, R.id.vp_property_images, "field 'vpPropertyImages'", ViewPager.class);
    vpPropertyImagesPagerView = view;
    // Only page selection is forwarded; the scroll callbacks are left empty.
    vpPropertyImagesPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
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
    ((ViewPager) view).addOnPageChangeListener(vpPropertyImagesPagerOnPageChangeListener);
    target.flPager = Utils.findRequiredViewAsType(source, R.id.fl_pager, "field 'flPager'", FrameLayout.class);
    target.llPropertyAddress = Utils.findRequiredViewAsType(source, R.id.ll_property_address, "field 'llPropertyAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvViewDetails = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.ivPlace = null;
    target.rvCategories = null;
    target.ivPropertyImage = null;
    target.ivDelete = null;
    target.pageIndicatorView = null;
    target.vpPropertyImages = null;
    target.flPager = null;
    target.llPropertyAddress = null;

    // Clearing the click listeners drops their references to the activity.
    tvViewDetailsClickView.setOnClickListener(null);
    tvViewDetailsClickView = null;
    ivPlaceClickView.setOnClickListener(null);
    ivPlaceClickView = null;
    ((ViewPager) vpPropertyImagesPagerView).removeOnPageChangeListener(vpPropertyImagesPagerOnPageChangeListener);
    // The page listener was removed from the pager on the line above; these two fields are nulled
    // only after that removal.
    vpPropertyImagesPagerOnPageChangeListener = null;
    vpPropertyImagesPagerView = null;
  }
}

/*
 * Binds InspectionDetailsActivity's views and handlers. Ten views are stored in the activity's
 * fields. The address gets a long-click handler, and the property image pager forwards page
 * selection to onPageSelected. Six views send clicks to the same onViewClick, which receives the
 * clicked view: the energy score text, camera, choose-photo, delete, view-details and place.
 * unbind clears the fields and removes each listener, and works only once.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.view.View;
import android.widget.FrameLayout;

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

public class InspectionDetailsActivity_ViewBinding implements Unbinder {
  private InspectionDetailsActivity target;

  /**
   * These listener targets are held apart from the activity's fields. The camera, choose-photo,
   * delete, view-details and place views have no activity field at all, so these references are
   * the only way unbind reaches them.
   */
  private View tvAddressView;
  private View tvHomeEnergyScoreView;
  /**
   * The pager listener is stored so unbind can remove this exact instance.
   */
  private ViewPager.OnPageChangeListener vpPropertyImagesOnPageChangeListener;
  private View vpPropertyImagesView;
  private View ivCameraView;
  private View ivChoosePhotoView;
  private View ivDeleteView;
  private View tvViewDetailsView;
  private View ivPlaceView;

  @UiThread
  public InspectionDetailsActivity_ViewBinding(InspectionDetailsActivity target) {
    // With only the activity given, its window decor view is the root for all lookups, so this
    // needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionDetailsActivity_ViewBinding(final InspectionDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgInspectionHome = Utils.findRequiredViewAsType(source, R.id.img_inspection_home, "field 'imgInspectionHome'", AppCompatImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onLongViewClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    tvAddressView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongViewClick(p0);
        // Returning true consumes the long press, so no ordinary click follows on the address
        // view.
        return true;
      }
    });
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_energy_score, "field 'tv_home_energy_score' and method 'onViewClick'");
    target.tv_home_energy_score = Utils.castView(view, R.id.tv_home_energy_score, "field 'tv_home_energy_score'", AppCompatTextView.class);
    tvHomeEnergyScoreView = view;
    // The energy score shares onViewClick with the icon buttons below; the view passed in is the
    // only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.vp_property_images, "field 'vpPropertyImages' and method 'onPageSelected'");
    target.vpPropertyImages = Utils.castView(view, R.id.vp_property_images, "field 'vpPropertyImages'", ViewPager.class);
    vpPropertyImagesView = view;
    // Only onPageSelected is forwarded, with the new page index; for example, swiping from the
    // first image to the second passes 1. Scroll callbacks are ignored.
    vpPropertyImagesOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpPropertyImagesOnPageChangeListener);
    target.flPager = Utils.findRequiredViewAsType(source, R.id.fl_pager, "field 'flPager'", FrameLayout.class);
    // From here on, views are looked up only to attach click handlers; none is stored in an
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClick'");
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_photo, "method 'onViewClick'");
    ivChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_details, "method 'onViewClick'");
    tvViewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_place, "method 'onViewClick'");
    ivPlaceView = view;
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
    InspectionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clean-up, so a second unbind throws at the check above.
    this.target = null;

    target.toolbar = null;
    target.imgInspectionHome = null;
    target.tvClientName = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.rvCategories = null;
    target.tv_home_energy_score = null;
    target.pageIndicatorView = null;
    target.vpPropertyImages = null;
    target.flPager = null;

    tvAddressView.setOnLongClickListener(null);
    tvAddressView = null;
    tvHomeEnergyScoreView.setOnClickListener(null);
    tvHomeEnergyScoreView = null;
    ((ViewPager) vpPropertyImagesView).removeOnPageChangeListener(vpPropertyImagesOnPageChangeListener);
    // The listener reference is dropped only after that same instance has been removed from the
    // pager.
    vpPropertyImagesOnPageChangeListener = null;
    vpPropertyImagesView = null;
    // The five click-only views are released only through these fields, since the activity never
    // held them.
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivChoosePhotoView.setOnClickListener(null);
    ivChoosePhotoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvViewDetailsView.setOnClickListener(null);
    tvViewDetailsView = null;
    ivPlaceView.setOnClickListener(null);
    ivPlaceView = null;
  }
}

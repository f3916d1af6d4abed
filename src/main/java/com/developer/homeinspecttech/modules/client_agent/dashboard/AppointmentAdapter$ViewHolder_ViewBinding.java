/*
 * Binds the layout views of one appointment row to the fields of an AppointmentAdapter.ViewHolder
 * and sends their events back to that holder. The constructor looks up each view by id inside
 * source and casts it where a typed field is needed. It attaches click listeners that forward to
 * the holder's onViewClicked, and a page listener that forwards to its onPageSelected. The views
 * that carry listeners, and the page listener itself, are also kept here so unbind can detach
 * them. unbind may run only once; after it, the holder's view fields are null.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.rd.PageIndicatorView;

public class AppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null here means the bindings are already
   * released.
   */
  private AppointmentAdapter.ViewHolder target;

  /**
   * Views that carry a listener are held here as well as on the holder, because unbind nulls the
   * holder's fields before it detaches the listeners.
   */
  private View ivPlaceView;

  private View ivMenuView;

  private View btnPayNowView;

  private View llSignAgreementView;

  private View vpPropertyImagesView;

  /**
   * The same instance must be passed to removeOnPageChangeListener, because a ViewPager keeps a
   * list of page-change listeners.
   */
  private ViewPager.OnPageChangeListener vpPropertyImagesPageChangeListener;

  private View tvGeneratePermitCheckView;

  private View tvGoToReportView;

  public AppointmentAdapter$ViewHolder_ViewBinding(final AppointmentAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing from the row layout. A broken layout therefore shows up when the holder is created,
    // not later on first use.
    target.fl_overlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'fl_overlay'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_place, "field 'ivPlace' and method 'onViewClicked'");
    target.ivPlace = Utils.castView(view, R.id.iv_place, "field 'ivPlace'", AppCompatImageView.class);
    ivPlaceView = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, so a
    // double tap fires the action once. All six clickable views forward to the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tv_sign_agreement = Utils.findRequiredViewAsType(source, R.id.tv_sign_agreement, "field 'tv_sign_agreement'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onViewClicked'");
    target.btnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'btnPayNow'", AppCompatButton.class);
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_agreement, "field 'll_sign_agreement' and method 'onViewClicked'");
    target.ll_sign_agreement = Utils.castView(view, R.id.ll_sign_agreement, "field 'll_sign_agreement'", LinearLayout.class);
    llSignAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", AppCompatImageView.class);
    target.ivPropertyImage = Utils.findRequiredViewAsType(source, R.id.iv_property_image, "field 'ivPropertyImage'", AppCompatImageView.class);
    target.iv_cancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.vp_property_images, "field 'vpPropertyImages' and method 'onPageSelected'");
    target.vpPropertyImages = Utils.castView(view, R.id.vp_property_images, "field 'vpPropertyImages'", ViewPager.class);
    vpPropertyImagesView = view;
    // Only page selection is forwarded to the holder; scroll offsets and scroll-state changes are
    // ignored.
    vpPropertyImagesPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpPropertyImagesPageChangeListener);
    target.flPager = Utils.findRequiredViewAsType(source, R.id.fl_pager, "field 'flPager'", FrameLayout.class);
    target.llPropertyAddress = Utils.findRequiredViewAsType(source, R.id.ll_property_address, "field 'llPropertyAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_generate_permit_check, "field 'tvGeneratePermitCheck' and method 'onViewClicked'");
    target.tvGeneratePermitCheck = Utils.castView(view, R.id.tv_generate_permit_check, "field 'tvGeneratePermitCheck'", AppCompatTextView.class);
    tvGeneratePermitCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no holder field: it is looked up only to receive clicks, so unbind clears just
    // the stored reference for it.
    view = Utils.findRequiredView(source, R.id.tv_go_to_report, "method 'onViewClicked'");
    tvGoToReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentAdapter.ViewHolder target = this.target;
    // A second unbind call stops here, so listeners are never detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_overlay = null;
    target.tvAddress = null;
    target.ivPlace = null;
    target.ivMenu = null;
    target.tvDate = null;
    target.tv_sign_agreement = null;
    target.btnPayNow = null;
    target.ll_sign_agreement = null;
    target.iv_check = null;
    target.ivPropertyImage = null;
    target.iv_cancel = null;
    target.ivDelete = null;
    target.pageIndicatorView = null;
    target.vpPropertyImages = null;
    target.flPager = null;
    target.llPropertyAddress = null;
    target.tvGeneratePermitCheck = null;

    // Listeners are removed through the stored views, because the holder's fields were already
    // nulled above. fl_overlay and the views bound only as fields never got a listener and need
    // only the field reset.
    ivPlaceView.setOnClickListener(null);
    ivPlaceView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    llSignAgreementView.setOnClickListener(null);
    llSignAgreementView = null;
    ((ViewPager) vpPropertyImagesView).removeOnPageChangeListener(vpPropertyImagesPageChangeListener);
    vpPropertyImagesPageChangeListener = null;
    vpPropertyImagesView = null;
    tvGeneratePermitCheckView.setOnClickListener(null);
    tvGeneratePermitCheckView = null;
    tvGoToReportView.setOnClickListener(null);
    tvGoToReportView = null;
  }
}

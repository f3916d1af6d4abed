/*
 * Connects each view field of InspectionReportReviewAdapter.ViewHolder to the matching view in an
 * inflated row, and sends that row's pager and button events back to the holder. The constructor
 * finds every view in the source view and casts it to the field's type. It then attaches one
 * page-change listener and three click listeners, which forward to onPageSelected and onViewClick.
 * The views that carry listeners are also kept in this binding's own fields so that unbind can
 * detach them. unbind must follow construction and may run only once; it clears the holder's
 * fields and every listener added here.
 */
package com.developer.homeinspecttech.modules.inspector.inspection_report_review;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.rd.PageIndicatorView;

public class InspectionReportReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private InspectionReportReviewAdapter.ViewHolder target;

  private View vpPropertyImagesView;

  private ViewPager.OnPageChangeListener vpPropertyImagesPageChangeListener;

  private View tvDownloadReportView;

  private View tvReportReviewView;

  private View tvUpdateFromServerView;

  /**
   * Touches views, so it runs on the UI thread. If the layout lacks any of these ids,
   * Utils.findRequiredView throws, and the quoted description names the missing field or method in
   * that error.
   */
  @UiThread
  public InspectionReportReviewAdapter$ViewHolder_ViewBinding(
      final InspectionReportReviewAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.llInspectionReport = Utils.findRequiredViewAsType(source, R.id.ll_inspection_report, "field 'llInspectionReport'", LinearLayout.class);
    target.ivPropertyImage = Utils.findRequiredViewAsType(source, R.id.iv_property_image, "field 'ivPropertyImage'", AppCompatImageView.class);
    // Looked up as a plain View first so the same reference can be cast for the field, stored for
    // unbind and given the page listener.
    view = Utils.findRequiredView(source, R.id.vp_property_images, "field 'vpPropertyImages' and method 'onPageSelected'");
    target.vpPropertyImages = Utils.castView(view, R.id.vp_property_images, "field 'vpPropertyImages'", ViewPager.class);
    vpPropertyImagesView = view;
    // Only page selection is forwarded; the scroll and state callbacks do nothing. The listener is
    // kept in a field because removeOnPageChangeListener needs this same instance.
    vpPropertyImagesPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.flPager = Utils.findRequiredViewAsType(source, R.id.fl_pager, "field 'flPager'", FrameLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.tvInspectionNo = Utils.findRequiredViewAsType(source, R.id.tv_inspection_no, "field 'tvInspectionNo'", AppCompatTextView.class);
    target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvBuildYear = Utils.findRequiredViewAsType(source, R.id.tv_build_year, "field 'tvBuildYear'", AppCompatTextView.class);
    target.tvSquareFoot = Utils.findRequiredViewAsType(source, R.id.tv_square_foot, "field 'tvSquareFoot'", AppCompatTextView.class);
    // The download button is stored in the holder as tvReportSyncStatus, because the holder also
    // changes its text, colour and visibility.
    view = Utils.findRequiredView(source, R.id.tv_download_report, "field 'tvReportSyncStatus' and method 'onViewClick'");
    target.tvReportSyncStatus = Utils.castView(view, R.id.tv_download_report, "field 'tvReportSyncStatus'", AppCompatTextView.class);
    tvDownloadReportView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.rlPropertyDetails = Utils.findRequiredViewAsType(source, R.id.rl_property_details, "field 'rlPropertyDetails'", RelativeLayout.class);
    target.llReportAction = Utils.findRequiredViewAsType(source, R.id.ll_report_action, "field 'llReportAction'", LinearLayout.class);
    // The review and update buttons are not holder fields; only their click handlers are wired.
    // The view is kept here so unbind can remove the handler.
    view = Utils.findRequiredView(source, R.id.tv_report_review, "method 'onViewClick'");
    tvReportReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_from_server, "method 'onViewClick'");
    tvUpdateFromServerView = view;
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
    InspectionReportReviewAdapter.ViewHolder target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at this check instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be freed even while the holder object stays
    // reachable.
    target.llInspectionReport = null;
    target.ivPropertyImage = null;
    target.vpPropertyImages = null;
    target.pageIndicatorView = null;
    target.flPager = null;
    target.ivDelete = null;
    target.tvInspectionNo = null;
    target.tvReportTitle = null;
    target.tvDate = null;
    target.tvServiceType = null;
    target.tvAddress = null;
    target.tvBuildYear = null;
    target.tvSquareFoot = null;
    target.tvReportSyncStatus = null;
    target.pbLoading = null;
    target.rlPropertyDetails = null;
    target.llReportAction = null;

    ((ViewPager) vpPropertyImagesView).removeOnPageChangeListener(vpPropertyImagesPageChangeListener);
    vpPropertyImagesPageChangeListener = null;
    vpPropertyImagesView = null;
    // Each button loses its click listener before its reference is dropped, so a later tap cannot
    // reach a holder whose fields are now null.
    tvDownloadReportView.setOnClickListener(null);
    tvDownloadReportView = null;
    tvReportReviewView.setOnClickListener(null);
    tvReportReviewView = null;
    tvUpdateFromServerView.setOnClickListener(null);
    tvUpdateFromServerView = null;
  }
}

/*
 * Binds the chart fragment's media list, empty-data message and storage text into the fragment's
 * fields. It routes taps on the take-photo and choose-photo buttons to takePhoto and choosePhoto.
 * The buttons themselves are not stored in the fragment; they are kept only here, so that unbind
 * can remove their listeners after clearing the fragment's fields. unbind works only once.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionChartFragment_ViewBinding implements Unbinder {
  private SectionChartFragment target;

  private View btnTakePhotoView;

  private View btnChoosePhotoView;

  public SectionChartFragment_ViewBinding(final SectionChartFragment target, View source) {
    this.target = target;

    View view;
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
    target.tvPhotoStorage = Utils.findRequiredViewAsType(source, R.id.tv_photo_storage, "field 'tvPhotoStorage'", AppCompatTextView.class);
    // The button is only a click target, so it is found without a cast, and the description names
    // just the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'takePhoto'");
    btnTakePhotoView = view;
    // Debounced so that a quick double tap does not start two captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose_photo, "method 'choosePhoto'");
    btnChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    SectionChartFragment target = this.target;
    // A second unbind call throws here rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMedia = null;
    target.tvMsgNoData = null;
    target.tvPhotoStorage = null;

    btnTakePhotoView.setOnClickListener(null);
    btnTakePhotoView = null;
    btnChoosePhotoView.setOnClickListener(null);
    btnChoosePhotoView = null;
  }
}

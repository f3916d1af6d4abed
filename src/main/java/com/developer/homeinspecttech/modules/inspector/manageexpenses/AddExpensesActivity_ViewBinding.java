/*
 * Connects AddExpensesActivity's fields to views in its layout and routes taps on seven views to
 * the activity's handler methods, following ButterKnife's Unbinder contract. The constructor looks
 * up every view by id and assigns the field-backed ones onto the target. It also keeps a private
 * reference to each clickable view so that unbind can later detach that view's listener.
 * Construction must finish before the activity touches those fields, and unbind may run only once;
 * after it, the activity's view fields are null.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

/**
 * Holds the activity only between construction and unbind. The seven View fields exist so their
 * click listeners can be removed later; four of those views are also stored on the activity, but
 * the three photo and attachment icons have no activity field.
 */
public class AddExpensesActivity_ViewBinding implements Unbinder {
  private AddExpensesActivity target;

  private View etExpenseTypeView;
  private View etDateView;
  private View etTimeView;
  private View etInspectionView;
  private View ivAddPhotoView;
  private View ivChoosePhotoView;
  private View ivChooseAttachmentView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs; otherwise the required lookups below fail.
   */
  public AddExpensesActivity_ViewBinding(AddExpensesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddExpensesActivity_ViewBinding(final AddExpensesActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException, quoting the descriptive string,
    // when the id is absent from source. castView throws when the found view is not of the given
    // class. A layout change that drops or retypes a view therefore fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.et_expense_type, "field 'etExpenseType' and method 'setExpenseTypeDropDown'");
    target.etExpenseType = Utils.castView(view, R.id.et_expense_type, "field 'etExpenseType'", AppCompatEditText.class);
    etExpenseTypeView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps, so a double tap calls
    // setExpenseTypeDropDown only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setExpenseTypeDropDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'setDate'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", AppCompatEditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'setTime'");
    target.etTime = Utils.castView(view, R.id.et_time, "field 'etTime'", AppCompatEditText.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    target.etExpenseDescription = Utils.findRequiredViewAsType(source, R.id.et_expense_description, "field 'etExpenseDescription'", AppCompatEditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_inspection, "field 'etInspection' and method 'onInspectionClick'");
    target.etInspection = Utils.castView(view, R.id.et_inspection, "field 'etInspection'", AppCompatEditText.class);
    etInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInspectionClick();
      }
    });
    // The three image views below are bound only for their click handlers; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "method 'ivAddphoto'");
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddphoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_photo, "method 'ivChoosePhoto'");
    ivChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivChoosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_attachment, "method 'ivChooseAttachment'");
    ivChooseAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivChooseAttachment();
      }
    });
  }

  @Override
  public void unbind() {
    AddExpensesActivity target = this.target;
    // A second unbind fails fast, because target was nulled by the first call and there is nothing
    // left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etExpenseType = null;
    target.etDate = null;
    target.etTime = null;
    target.etExpenseDescription = null;
    target.etAmount = null;
    target.rvMedia = null;
    target.etInspection = null;

    // Each anonymous listener captures the activity, so removing the listeners stops a view that
    // outlives the binding from keeping the activity reachable.
    etExpenseTypeView.setOnClickListener(null);
    etExpenseTypeView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etInspectionView.setOnClickListener(null);
    etInspectionView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
    ivChoosePhotoView.setOnClickListener(null);
    ivChoosePhotoView = null;
    ivChooseAttachmentView.setOnClickListener(null);
    ivChooseAttachmentView = null;
  }
}

/*
 * Wires the add-summary dialog activity's view fields and handlers to the views found under a root
 * view, and undoes that wiring on unbind. The constructor looks up each id, stores the typed view
 * in the activity's field, and for interactive views also keeps a private reference and installs a
 * listener that forwards to an activity method. unbind must run after construction and only once.
 * It clears the activity's fields and removes the listeners through those saved references.
 */
package com.developer.homeinspecttech.modules.inspector.summary;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity until unbind; a null target means the bindings were already cleared.
 */
public class AddSummaryDialogActivity_ViewBinding implements Unbinder {
  private AddSummaryDialogActivity target;

  /**
   * Views that carry a listener are kept here so unbind can detach the listeners. The activity's
   * own fields do not cover every one of them: the close image has no field at all.
   */
  private View chooseColorView;
  private View descriptionView;
  private View browseView;
  private View addSummaryView;
  private View closeView;

  /**
   * Searches the whole window via its decor view, so the layout must already be set on the
   * activity. Otherwise the first id that is not found makes findRequiredView throw.
   */
  public AddSummaryDialogActivity_ViewBinding(AddSummaryDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSummaryDialogActivity_ViewBinding(final AddSummaryDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name only appears in that error message.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
    target.etSummaryName = Utils.findRequiredViewAsType(source, R.id.et_summary_name, "field 'etSummaryName'", AppCompatEditText.class);
    target.etSummaryShortName = Utils.findRequiredViewAsType(source, R.id.et_summary_short_name, "field 'etSummaryShortName'", AppCompatEditText.class);
    // The view is fetched untyped first, then cast for the field, because the same instance also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.et_choose_color_for_summary, "field 'etChooseColorForSummary' and method 'colorPicker'");
    target.etChooseColorForSummary = Utils.castView(view, R.id.et_choose_color_for_summary, "field 'etChooseColorForSummary'", AppCompatEditText.class);
    chooseColorView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the colour picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colorPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_summary_description, "field 'etSummaryDescription' and method 'onTouchEvent'");
    target.etSummaryDescription = Utils.castView(view, R.id.et_summary_description, "field 'etSummaryDescription'", AppCompatEditText.class);
    descriptionView = view;
    // A plain touch listener, not debounced. The activity's boolean return decides whether the
    // description field still gets the event: true consumes it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'chooseImage'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", AppCompatButton.class);
    browseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
      }
    });
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_summary, "field 'btnAddSummary' and method 'onViewClicked'");
    target.btnAddSummary = Utils.castView(view, R.id.btn_add_summary, "field 'btnAddSummary'", AppCompatButton.class);
    addSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivSelectedColor = Utils.findRequiredViewAsType(source, R.id.iv_selected_color, "field 'ivSelectedColor'", CircleImageView.class);
    target.tilSummaryName = Utils.findRequiredViewAsType(source, R.id.til_summary_name, "field 'tilSummaryName'", TextInputLayout.class);
    target.tilSummaryShortName = Utils.findRequiredViewAsType(source, R.id.til_summary_short_name, "field 'tilSummaryShortName'", TextInputLayout.class);
    target.tilChooseColorForSummary = Utils.findRequiredViewAsType(source, R.id.til_choose_color_for_summary, "field 'tilChooseColorForSummary'", TextInputLayout.class);
    target.tilSummaryDescription = Utils.findRequiredViewAsType(source, R.id.til_summary_description, "field 'tilSummaryDescription'", TextInputLayout.class);
    target.tvChooseIconForSummary = Utils.findRequiredViewAsType(source, R.id.tv_choose_icon_for_summary, "field 'tvChooseIconForSummary'", AppCompatTextView.class);
    // The close image is bound only for its click handler and gets no field. closeView is the sole
    // reference unbind can use to clear it.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    AddSummaryDialogActivity target = this.target;
    // Reading the field into a local and nulling it before anything else means a second unbind
    // always throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity holds no view references after unbinding.
    target.tvDialogTitle = null;
    target.etSummaryName = null;
    target.etSummaryShortName = null;
    target.etChooseColorForSummary = null;
    target.etSummaryDescription = null;
    target.btnBrowse = null;
    target.rvMedia = null;
    target.btnAddSummary = null;
    target.ivSelectedColor = null;
    target.tilSummaryName = null;
    target.tilSummaryShortName = null;
    target.tilChooseColorForSummary = null;
    target.tilSummaryDescription = null;
    target.tvChooseIconForSummary = null;

    // Each listener captures the activity. Clearing them breaks the view-to-listener-to-activity
    // chain, and nulling the saved views leaves this binding with no references either.
    chooseColorView.setOnClickListener(null);
    chooseColorView = null;
    descriptionView.setOnTouchListener(null);
    descriptionView = null;
    browseView.setOnClickListener(null);
    browseView = null;
    addSummaryView.setOnClickListener(null);
    addSummaryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}

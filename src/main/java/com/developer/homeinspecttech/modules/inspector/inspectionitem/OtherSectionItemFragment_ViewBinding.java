/*
 * Wires the views of an OtherSectionItemFragment layout to the fragment. The constructor looks up
 * each view by id in the given root and stores the ones the fragment keeps as fields. It also
 * attaches click listeners that forward taps to the fragment's onViewClick, onCommentSearchClick
 * or skip methods. Each view that gets a listener is also kept in a private field here, so unbind
 * can later detach it. The constructor needs the fragment's layout to exist already, and a single
 * call to unbind reverses everything by clearing the fragment's fields and every listener.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class OtherSectionItemFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private OtherSectionItemFragment target;

  /**
   * This field and the ones after it, down to btnSkipView, hold the clickable views so unbind can
   * remove their listeners.
   */
  private View llPhotoStorageView;

  private View llPreviousView;

  private View llNextView;

  private View llSearchView;

  private View etCommentSearchView;

  private View btnDoItView;

  private View btnHomeEnergyInfoView;

  private View llAddSectionMediaView;

  private View llAddSectionVideoView;

  private View ivScrollToTopView;

  private View btnSkipView;

  /**
   * Every lookup uses the required variants, which throw an IllegalStateException naming the
   * quoted field or method when the id is absent from source. A layout missing any of these ids
   * therefore fails here, not at first use.
   */
  public OtherSectionItemFragment_ViewBinding(final OtherSectionItemFragment target, View source) {
    this.target = target;

    target.fl_main = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'fl_main'", FrameLayout.class);
    // The RecyclerView is looked up under rv_inspection_item, although the fragment field is named
    // rvComment.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_inspection_item, "field 'rvComment'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_photo_storage, "field 'llPhotoStorage' and method 'onViewClick'");
    target.llPhotoStorage = Utils.castView(view, R.id.ll_photo_storage, "field 'llPhotoStorage'", LinearLayout.class);
    llPhotoStorageView = view;
    // DebouncingOnClickListener drops a click that comes right after another accepted one, so a
    // double tap triggers onViewClick once. p0 is the tapped view, which lets onViewClick branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.fl_find_skip = Utils.findRequiredViewAsType(source, R.id.fl_find_skip, "field 'fl_find_skip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onViewClick'");
    target.llPrevious = Utils.castView(view, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    llPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClick'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The search row and the search field both call onCommentSearchClick with no argument, so that
    // method cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onCommentSearchClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_comment_search, "field 'etCommentSearch' and method 'onCommentSearchClick'");
    target.etCommentSearch = Utils.castView(view, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
    etCommentSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentSearchClick();
      }
    });
    // From here on, views are bound for clicks only and the fragment gets no field for them. It
    // reaches them only through the view passed to onViewClick.
    view = Utils.findRequiredView(source, R.id.btn_do_it, "method 'onViewClick'");
    btnDoItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_energy_info, "method 'onViewClick'");
    btnHomeEnergyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_section_media, "method 'onViewClick'");
    llAddSectionMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_section_video, "method 'onViewClick'");
    llAddSectionVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scroll_to_top, "method 'onViewClick'");
    ivScrollToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The skip button is routed to skip() rather than onViewClick.
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'skip'");
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    OtherSectionItemFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields means it no longer holds views from a layout that has been
    // discarded.
    target.fl_main = null;
    target.rvComment = null;
    target.llPhotoStorage = null;
    target.fl_find_skip = null;
    target.llPrevious = null;
    target.llNext = null;
    target.llSearch = null;
    target.etCommentSearch = null;

    // Removing each listener drops that listener's reference to the fragment, so these views no
    // longer keep it reachable.
    llPhotoStorageView.setOnClickListener(null);
    llPhotoStorageView = null;
    llPreviousView.setOnClickListener(null);
    llPreviousView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    etCommentSearchView.setOnClickListener(null);
    etCommentSearchView = null;
    btnDoItView.setOnClickListener(null);
    btnDoItView = null;
    btnHomeEnergyInfoView.setOnClickListener(null);
    btnHomeEnergyInfoView = null;
    llAddSectionMediaView.setOnClickListener(null);
    llAddSectionMediaView = null;
    llAddSectionVideoView.setOnClickListener(null);
    llAddSectionVideoView = null;
    ivScrollToTopView.setOnClickListener(null);
    ivScrollToTopView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}

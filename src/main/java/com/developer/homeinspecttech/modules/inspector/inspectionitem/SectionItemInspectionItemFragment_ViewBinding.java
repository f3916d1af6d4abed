/*
 * Binds the fragment's eight view fields and ten click listeners to views found under source, and
 * undoes all of it in unbind. Each clickable view is kept in its own field so unbind can remove
 * its listener. A view that is both a field and a click target is looked up once and then cast to
 * its field type. Both the search row and the comment-search text field call onCommentSearchClick
 * with the clicked view, so the fragment can tell them apart. unbind nulls the target first, so a
 * second call throws IllegalStateException.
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

public class SectionItemInspectionItemFragment_ViewBinding implements Unbinder {
  private SectionItemInspectionItemFragment target;

  private View viewPhotoStorage;

  private View viewPrevious;

  private View viewNext;

  private View viewSearch;

  private View viewCommentSearch;

  private View viewSkip;

  private View viewDoIt;

  private View viewScrollToTop;

  private View viewAddSectionMedia;

  private View viewAddSectionVideo;

  /**
   * source is the root searched for every id. Every lookup is required, so a missing id or a view
   * of the wrong type throws here rather than leaving a null field for the fragment to hit later.
   */
  public SectionItemInspectionItemFragment_ViewBinding(final SectionItemInspectionItemFragment target,
      View source) {
    this.target = target;

    View view;
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.rvInspectionItem = Utils.findRequiredViewAsType(source, R.id.rv_inspection_item, "field 'rvInspectionItem'", RecyclerView.class);
    // The description names both the field and the method, so an error for this id points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_photo_storage, "field 'llPhotoStorage' and method 'MediaStorage'");
    target.llPhotoStorage = Utils.castView(view, R.id.ll_photo_storage, "field 'llPhotoStorage'", LinearLayout.class);
    viewPhotoStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MediaStorage();
      }
    });
    // Only stored as a field; no click listener is attached to this layout.
    target.flFindSkip = Utils.findRequiredViewAsType(source, R.id.fl_find_skip, "field 'flFindSkip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_previous, "field 'llPrevious' and method 'onPreviousSectionClick'");
    target.llPrevious = Utils.castView(view, R.id.ll_previous, "field 'llPrevious'", LinearLayout.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onNextSectionClick'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onCommentSearchClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentSearchClick(p0);
      }
    });
    // Tapping the text field reaches the same handler as the search row, since it gets its own
    // click listener.
    view = Utils.findRequiredView(source, R.id.et_comment_search, "field 'etCommentSearch' and method 'onCommentSearchClick'");
    target.etCommentSearch = Utils.castView(view, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
    viewCommentSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentSearchClick(p0);
      }
    });
    // Bound only for its click; the button itself is not stored on the fragment, so unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'skip'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_it, "method 'doIt'");
    viewDoIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doIt();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scroll_to_top, "method 'scrollToTop'");
    viewScrollToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    // The media and video icons each call their own handler, so the two are wired separately even
    // though they sit under similar ids.
    view = Utils.findRequiredView(source, R.id.ll_add_section_media, "method 'onAddSectionImageIconClick'");
    viewAddSectionMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSectionImageIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_section_video, "method 'onAddSectionVideoIconClick'");
    viewAddSectionVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSectionVideoIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    SectionItemInspectionItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // object lives on.
    target.flMain = null;
    target.rvInspectionItem = null;
    target.llPhotoStorage = null;
    target.flFindSkip = null;
    target.llPrevious = null;
    target.llNext = null;
    target.llSearch = null;
    target.etCommentSearch = null;

    // Each anonymous listener holds the target, so its listener is removed before the view
    // reference is dropped; otherwise the fragment would stay reachable from the views.
    viewPhotoStorage.setOnClickListener(null);
    viewPhotoStorage = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCommentSearch.setOnClickListener(null);
    viewCommentSearch = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewDoIt.setOnClickListener(null);
    viewDoIt = null;
    viewScrollToTop.setOnClickListener(null);
    viewScrollToTop = null;
    viewAddSectionMedia.setOnClickListener(null);
    viewAddSectionMedia = null;
    viewAddSectionVideo.setOnClickListener(null);
    viewAddSectionVideo = null;
  }
}

/*
 * Wires the summary detail activity's view fields and handlers to views found under a root view,
 * and reverses that wiring on unbind. Most views are simply found, type-checked and stored in the
 * activity. Comment navigation, bookmark, location, media arrows, edit and delete views also get
 * debounced click listeners that call activity methods. The media pager gets a page-change
 * listener that forwards only page selection. All listener-bearing views are remembered privately
 * so that unbind, which may run only once, can detach them.
 */
package com.developer.homeinspecttech.modules.inspector.summary;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

/**
 * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
 */
public class SummaryDetailActivity_ViewBinding implements Unbinder {
  private SummaryDetailActivity target;

  /**
   * One saved reference per view with a listener. unbind relies on these to detach each listener
   * after the activity's fields are already null.
   */
  private View prevCommentView;
  private View nextCommentView;
  private View bookmarkView;
  private View vpMediaView;
  /**
   * The exact listener instance is kept because a ViewPager holds a list of page-change listeners.
   * Removal needs the same object that was added.
   */
  private ViewPager.OnPageChangeListener vpMediaPageChangeListener;
  private View locationView;
  private View mediaPrevView;
  private View mediaNextView;
  private View editCommentView;
  private View deleteCommentView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   * Otherwise the first missing id makes findRequiredView throw.
   */
  public SummaryDetailActivity_ViewBinding(SummaryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SummaryDetailActivity_ViewBinding(final SummaryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another class. The
    // quoted string is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHeaderSection = Utils.findRequiredViewAsType(source, R.id.tv_header_section, "field 'tvHeaderSection'", AppCompatTextView.class);
    target.tvHeaderItem = Utils.findRequiredViewAsType(source, R.id.tv_header_item, "field 'tvHeaderItem'", AppCompatTextView.class);
    target.tvHeaderLocation = Utils.findRequiredViewAsType(source, R.id.tv_header_location, "field 'tvHeaderLocation'", AppCompatTextView.class);
    target.tvHeaderPriority = Utils.findRequiredViewAsType(source, R.id.tv_header_priority, "field 'tvHeaderPriority'", AppCompatTextView.class);
    target.tvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'tvHeaderSummary'", AppCompatTextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", AppCompatTextView.class);
    // The untyped view is kept because it both fills ivPrevComment and receives the click
    // listener. The two comment arrows call separate methods, unlike the media arrows below.
    view = Utils.findRequiredView(source, R.id.iv_prev_comment, "field 'ivPrevComment' and method 'prevComment'");
    target.ivPrevComment = Utils.castView(view, R.id.iv_prev_comment, "field 'ivPrevComment'", AppCompatImageView.class);
    prevCommentView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one rapid double
    // tap cannot step two comments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prevComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_comment, "field 'ivNextComment' and method 'nextComment'");
    target.ivNextComment = Utils.castView(view, R.id.iv_next_comment, "field 'ivNextComment'", AppCompatImageView.class);
    nextCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark' and method 'onBookmarkClicked'");
    target.ivBookmark = Utils.castView(view, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClicked();
      }
    });
    target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSectionTitle'", AppCompatTextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItemTitle'", AppCompatTextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
    target.tvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'tvCommentDesc'", AppCompatTextView.class);
    target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
    // Looked up as a plain view, then cast to ViewPager for the field and again when adding the
    // listener.
    view = Utils.findRequiredView(source, R.id.vp_diy, "field 'vpMedia' and method 'onPageSelected'");
    target.vpMedia = Utils.castView(view, R.id.vp_diy, "field 'vpMedia'", ViewPager.class);
    vpMediaView = view;
    // Only onPageSelected reaches the activity, with the newly selected page index. Scroll
    // progress and scroll-state callbacks are left empty. The listener is added rather than set,
    // so other page listeners on the pager keep working.
    vpMediaPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vpMediaPageChangeListener);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onLocationClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    // Both media arrows call the same onViewClicked. Passing the clicked view lets the activity
    // tell previous from next.
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivMediaPrev' and method 'onViewClicked'");
    target.ivMediaPrev = Utils.castView(view, R.id.iv_prev, "field 'ivMediaPrev'", AppCompatImageView.class);
    mediaPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMediaLabel = Utils.findRequiredViewAsType(source, R.id.tv_diy_label, "field 'tvMediaLabel'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivMediaNext' and method 'onViewClicked'");
    target.ivMediaNext = Utils.castView(view, R.id.iv_next, "field 'ivMediaNext'", AppCompatImageView.class);
    mediaNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layout and text views are bound without handlers.
    target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.tvNoSummaryDetail = Utils.findRequiredViewAsType(source, R.id.tv_no_summary_detail, "field 'tvNoSummaryDetail'", AppCompatTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llPriority = Utils.findRequiredViewAsType(source, R.id.ll_priority, "field 'llPriority'", LinearLayout.class);
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", AppCompatTextView.class);
    target.ll_summary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'll_summary'", LinearLayout.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", AppCompatTextView.class);
    target.llRecommendation = Utils.findRequiredViewAsType(source, R.id.ll_recommendation, "field 'llRecommendation'", LinearLayout.class);
    target.tvRecommendation = Utils.findRequiredViewAsType(source, R.id.tv_recommendation, "field 'tvRecommendation'", AppCompatTextView.class);
    // Edit and delete buttons each keep a field and a saved reference, so unbind can null the
    // field and still clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_edit_comment, "field 'btn_edit_comment' and method 'editComment'");
    target.btn_edit_comment = Utils.castView(view, R.id.btn_edit_comment, "field 'btn_edit_comment'", AppCompatButton.class);
    editCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editComment();
      }
    });
    target.llDefectSatus = Utils.findRequiredViewAsType(source, R.id.ll_defect_status, "field 'llDefectSatus'", LinearLayout.class);
    target.tvDefectStatus = Utils.findRequiredViewAsType(source, R.id.tv_defect_status, "field 'tvDefectStatus'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_comment, "field 'btnDeleteComment' and method 'onDeleteCommentClick'");
    target.btnDeleteComment = Utils.castView(view, R.id.btn_delete_comment, "field 'btnDeleteComment'", AppCompatButton.class);
    deleteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCommentClick();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryDetailActivity target = this.target;
    // The activity reference is read into a local and nulled first, so calling unbind a second
    // time always throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer references views after unbinding.
    target.toolbar = null;
    target.tvHeaderSection = null;
    target.tvHeaderItem = null;
    target.tvHeaderLocation = null;
    target.tvHeaderPriority = null;
    target.tvHeaderSummary = null;
    target.tvCommentCount = null;
    target.ivPrevComment = null;
    target.ivNextComment = null;
    target.ivBookmark = null;
    target.tvSectionTitle = null;
    target.tvItemTitle = null;
    target.tvCommentTitle = null;
    target.tvCommentDesc = null;
    target.tvMediaCount = null;
    target.vpMedia = null;
    target.ivLocation = null;
    target.ivMediaPrev = null;
    target.tvMediaLabel = null;
    target.ivMediaNext = null;
    target.llMedia = null;
    target.nestedScrollview = null;
    target.tvNoSummaryDetail = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.llPriority = null;
    target.tvPriority = null;
    target.ll_summary = null;
    target.tv_summary = null;
    target.llRecommendation = null;
    target.tvRecommendation = null;
    target.btn_edit_comment = null;
    target.llDefectSatus = null;
    target.tvDefectStatus = null;
    target.btnDeleteComment = null;

    // Each click listener captures the activity, so all of them are cleared. The pager listener is
    // removed with the saved instance before both the listener and the pager reference are nulled.
    prevCommentView.setOnClickListener(null);
    prevCommentView = null;
    nextCommentView.setOnClickListener(null);
    nextCommentView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    ((ViewPager) vpMediaView).removeOnPageChangeListener(vpMediaPageChangeListener);
    vpMediaPageChangeListener = null;
    vpMediaView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    mediaPrevView.setOnClickListener(null);
    mediaPrevView = null;
    mediaNextView.setOnClickListener(null);
    mediaNextView = null;
    editCommentView.setOnClickListener(null);
    editCommentView = null;
    deleteCommentView.setOnClickListener(null);
    deleteCommentView = null;
  }
}

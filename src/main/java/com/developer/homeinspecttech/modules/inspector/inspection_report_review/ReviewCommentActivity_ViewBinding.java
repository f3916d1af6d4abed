/*
 * Connects ReviewCommentActivity's view fields and handler methods to the views of a layout. The
 * constructor looks up each view by id under source, which is the window's decor view when only
 * the activity is passed. It casts each view to its field's type, stores it into the target, and
 * attaches listeners that forward to the target's methods. Views that get a listener are also kept
 * in private fields so unbind can detach exactly those listeners. Most click listeners call
 * onBookmarkClicked with the clicked view, so that one method has to tell the views apart. unbind
 * clears the target's fields and the listeners once, and throws if it is called again.
 */
package com.developer.homeinspecttech.modules.inspector.inspection_report_review;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReviewCommentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; a null value means the bindings are
     * already cleared.
     */
    private ReviewCommentActivity target;

    /**
     * This field and the other View fields below hold only the views that receive a listener, so
     * unbind can remove it; views bound without a listener are not kept here.
     */
    private View view7f0a0364;

    private View view7f0a03e4;

    private View view7f0a03d3;

    private View view7f0a0231;

    private View view7f0a0092;

    private View view7f0a0097;

    private View view7f0a00cb;

    private View view7f0a00cc;

    private View view7f0a00cd;

    private View view7f0a00b3;

    private View view7f0a0933;

    /**
     * The listener object is kept because ViewPager adds page listeners to a list instead of
     * replacing them, so unbind must remove this exact instance.
     */
    private ViewPager.OnPageChangeListener view7f0a0933OnPageChangeListener;

    private View view7f0a03c8;

    private View view7f0a03e3;

    private View view7f0a03d2;

    private View view7f0a009d;

    public ReviewCommentActivity_ViewBinding(ReviewCommentActivity target) {
        // Binds against the activity's decor view, so every id below has to be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ReviewCommentActivity_ViewBinding(final ReviewCommentActivity target, View source) {
        // Stored before any lookup so unbind has a target to clear, and so the listeners below can
        // forward to it.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        target.cvCommentDetails = Utils.findRequiredViewAsType(source, R.id.cv_comment_details, "field 'cvCommentDetails'", CardView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", AppCompatTextView.class);
        // The view is fetched untyped first so the same reference can serve both the field cast
        // and the listener registration.
        view7f0a0364 = Utils.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark' and method 'onBookmarkClicked'");
        target.ivBookmark = Utils.castView(view7f0a0364, R.id.iv_bookmark, "field 'ivBookmark'", AppCompatImageView.class);
        // The debouncing click listener drops a click that arrives before its shared enabled flag
        // is set again on the main thread, so fast taps on any two debounced views here do not
        // both fire.
        view7f0a0364.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        // The previous-comment and next-comment arrows forward to onBookmarkClicked too, passing
        // their own view as the argument.
        view7f0a03e4 = Utils.findRequiredView(source, R.id.iv_prev_comment, "field 'ivPrevComment' and method 'onBookmarkClicked'");
        target.ivPrevComment = Utils.castView(view7f0a03e4, R.id.iv_prev_comment, "field 'ivPrevComment'", AppCompatImageView.class);
        view7f0a03e4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        view7f0a03d3 = Utils.findRequiredView(source, R.id.iv_next_comment, "field 'ivNextComment' and method 'onBookmarkClicked'");
        target.ivNextComment = Utils.castView(view7f0a03d3, R.id.iv_next_comment, "field 'ivNextComment'", AppCompatImageView.class);
        view7f0a03d3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        // The section, item, comment, media, status, location, priority, summary and
        // recommendation views from here on are only stored into the target and get no listener.
        target.tvHeaderSection = Utils.findRequiredViewAsType(source, R.id.tv_header_section, "field 'tvHeaderSection'", AppCompatTextView.class);
        target.tvHeaderItem = Utils.findRequiredViewAsType(source, R.id.tv_header_item, "field 'tvHeaderItem'", AppCompatTextView.class);
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", AppCompatTextView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", AppCompatTextView.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
        target.tvCommentDes = Utils.findRequiredViewAsType(source, R.id.tv_comment_des, "field 'tvCommentDes'", AppCompatTextView.class);
        target.tvMediaCount = Utils.findRequiredViewAsType(source, R.id.tv_media_count, "field 'tvMediaCount'", AppCompatTextView.class);
        target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
        target.tvDefectStatus = Utils.findRequiredViewAsType(source, R.id.tv_defect_status, "field 'tvDefectStatus'", AppCompatTextView.class);
        target.llDefectStatus = Utils.findRequiredViewAsType(source, R.id.ll_defect_status, "field 'llDefectStatus'", LinearLayout.class);
        target.tvHeaderLocation = Utils.findRequiredViewAsType(source, R.id.tv_header_location, "field 'tvHeaderLocation'", AppCompatTextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        target.tvHeaderPriority = Utils.findRequiredViewAsType(source, R.id.tv_header_priority, "field 'tvHeaderPriority'", AppCompatTextView.class);
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", AppCompatTextView.class);
        target.llPriority = Utils.findRequiredViewAsType(source, R.id.ll_priority, "field 'llPriority'", LinearLayout.class);
        target.tvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'tvHeaderSummary'", AppCompatTextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", AppCompatTextView.class);
        target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
        target.tvRecommendation = Utils.findRequiredViewAsType(source, R.id.tv_recommendation, "field 'tvRecommendation'", AppCompatTextView.class);
        target.llRecommendation = Utils.findRequiredViewAsType(source, R.id.ll_recommendation, "field 'llRecommendation'", LinearLayout.class);
        target.llReviewNotes = Utils.findRequiredViewAsType(source, R.id.ll_review_notes, "field 'llReviewNotes'", LinearLayout.class);
        // This view gets a touch listener rather than a click listener, and no debouncing.
        view7f0a0231 = Utils.findRequiredView(source, R.id.et_review_notes, "field 'etReviewNotes' and method 'onTouchEvent'");
        target.etReviewNotes = Utils.castView(view7f0a0231, R.id.et_review_notes, "field 'etReviewNotes'", AppCompatEditText.class);
        // onTouch returns whatever target.onTouchEvent returns; when that is true, the EditText's
        // own touch handling for the event is skipped.
        view7f0a0231.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchEvent(p0, p1);
            }
        });
        target.tvReviewNotes = Utils.findRequiredViewAsType(source, R.id.tv_review_notes, "field 'tvReviewNotes'", AppCompatTextView.class);
        target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
        // The delete and edit buttons call handlers that take no arguments, unlike the
        // onBookmarkClicked listeners, which get the clicked view.
        view7f0a0092 = Utils.findRequiredView(source, R.id.btn_delete_comment, "field 'btnDeleteComment' and method 'onDeleteCommentClick'");
        target.btnDeleteComment = Utils.castView(view7f0a0092, R.id.btn_delete_comment, "field 'btnDeleteComment'", AppCompatButton.class);
        view7f0a0092.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteCommentClick();
            }
        });
        view7f0a0097 = Utils.findRequiredView(source, R.id.btn_edit_comment, "field 'btnEditComment' and method 'editComment'");
        target.btnEditComment = Utils.castView(view7f0a0097, R.id.btn_edit_comment, "field 'btnEditComment'", AppCompatButton.class);
        view7f0a0097.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editComment();
            }
        });
        // The submit-review, submit-to-billing-personnel, submit-to-leader and publish buttons all
        // forward to onBookmarkClicked with their own view.
        view7f0a00cb = Utils.findRequiredView(source, R.id.btn_submit_review, "field 'btnSubmitReview' and method 'onBookmarkClicked'");
        target.btnSubmitReview = Utils.castView(view7f0a00cb, R.id.btn_submit_review, "field 'btnSubmitReview'", AppCompatButton.class);
        view7f0a00cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        view7f0a00cc = Utils.findRequiredView(source, R.id.btn_submit_to_billing_personnel, "field 'btnSubmitToBillingPersonnel' and method 'onBookmarkClicked'");
        target.btnSubmitToBillingPersonnel = Utils.castView(view7f0a00cc, R.id.btn_submit_to_billing_personnel, "field 'btnSubmitToBillingPersonnel'", AppCompatButton.class);
        view7f0a00cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        view7f0a00cd = Utils.findRequiredView(source, R.id.btn_submit_to_leader, "field 'btnSubmitToLeader' and method 'onBookmarkClicked'");
        target.btnSubmitToLeader = Utils.castView(view7f0a00cd, R.id.btn_submit_to_leader, "field 'btnSubmitToLeader'", AppCompatButton.class);
        view7f0a00cd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        view7f0a00b3 = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onBookmarkClicked'");
        target.btnPublish = Utils.castView(view7f0a00b3, R.id.btn_publish, "field 'btnPublish'", AppCompatButton.class);
        view7f0a00b3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        target.llReportStatus = Utils.findRequiredViewAsType(source, R.id.ll_report_status, "field 'llReportStatus'", LinearLayout.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        // The view with id vp_diy is stored as vpMedia, and only its page-selected event reaches
        // the target.
        view7f0a0933 = Utils.findRequiredView(source, R.id.vp_diy, "field 'vpMedia' and method 'onPageSelected'");
        target.vpMedia = Utils.castView(view7f0a0933, R.id.vp_diy, "field 'vpMedia'", ViewPager.class);
        view7f0a0933OnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int p0) {
                // Forwards the index of the newly selected page, for example 2 when the user
                // settles on the third media page.
                target.onPageSelected(p0);
            }

            // Scroll progress and scroll-state changes are received here but not passed on.
            @Override
            public void onPageScrolled(int p0, float p1, int p2) {
            }

            @Override
            public void onPageScrollStateChanged(int p0) {
            }
        };
        ((ViewPager) view7f0a0933).addOnPageChangeListener(view7f0a0933OnPageChangeListener);
        // The location icon and the media previous and next arrows, bound below, also forward to
        // onBookmarkClicked.
        view7f0a03c8 = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onBookmarkClicked'");
        target.ivLocation = Utils.castView(view7f0a03c8, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
        view7f0a03c8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        view7f0a03e3 = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivMediaPrev' and method 'onBookmarkClicked'");
        target.ivMediaPrev = Utils.castView(view7f0a03e3, R.id.iv_prev, "field 'ivMediaPrev'", AppCompatImageView.class);
        view7f0a03e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        // Bound without a listener, between the two media arrows.
        target.tvMediaLabel = Utils.findRequiredViewAsType(source, R.id.tv_diy_label, "field 'tvMediaLabel'", AppCompatTextView.class);
        view7f0a03d2 = Utils.findRequiredView(source, R.id.iv_next, "field 'ivMediaNext' and method 'onBookmarkClicked'");
        target.ivMediaNext = Utils.castView(view7f0a03d2, R.id.iv_next, "field 'ivMediaNext'", AppCompatImageView.class);
        view7f0a03d2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
        // The finish-comment-review button is bound only for its click; the target has no field
        // for it, so unbind only removes its listener.
        view7f0a009d = Utils.findRequiredView(source, R.id.btn_finish_comment_review, "method 'onBookmarkClicked'");
        view7f0a009d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookmarkClicked(p0);
            }
        });
    }

    /**
     * Meant to run once, after the bound views are no longer used.
     */
    @Override
    public void unbind() {
        ReviewCommentActivity target = this.target;
        // A second call throws here, before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so any later call fails at the check
        // above.
        this.target = null;

        // Nulling each target field lets the views be released while the target object still
        // exists.
        target.toolbar = null;
        target.nestedScrollView = null;
        target.cvCommentDetails = null;
        target.tvCommentCount = null;
        target.ivBookmark = null;
        target.ivPrevComment = null;
        target.ivNextComment = null;
        target.tvHeaderSection = null;
        target.tvHeaderItem = null;
        target.tvSection = null;
        target.tvItem = null;
        target.tvCommentTitle = null;
        target.tvCommentDes = null;
        target.tvMediaCount = null;
        target.llMedia = null;
        target.tvDefectStatus = null;
        target.llDefectStatus = null;
        target.tvHeaderLocation = null;
        target.tvLocation = null;
        target.llLocation = null;
        target.tvHeaderPriority = null;
        target.tvPriority = null;
        target.llPriority = null;
        target.tvHeaderSummary = null;
        target.tvSummary = null;
        target.llSummary = null;
        target.tvRecommendation = null;
        target.llRecommendation = null;
        target.llReviewNotes = null;
        target.etReviewNotes = null;
        target.tvReviewNotes = null;
        target.llAction = null;
        target.btnDeleteComment = null;
        target.btnEditComment = null;
        target.btnSubmitReview = null;
        target.btnSubmitToBillingPersonnel = null;
        target.btnSubmitToLeader = null;
        target.btnPublish = null;
        target.llReportStatus = null;
        target.tvMsgNoData = null;
        target.vpMedia = null;
        target.ivLocation = null;
        target.ivMediaPrev = null;
        target.tvMediaLabel = null;
        target.ivMediaNext = null;

        // Each stored view gets its listener removed before the reference is dropped; the
        // anonymous listeners hold the target, so this breaks the view-to-target link.
        view7f0a0364.setOnClickListener(null);
        view7f0a0364 = null;
        view7f0a03e4.setOnClickListener(null);
        view7f0a03e4 = null;
        view7f0a03d3.setOnClickListener(null);
        view7f0a03d3 = null;
        // Only this view had a touch listener, so it is cleared with setOnTouchListener, not
        // setOnClickListener.
        view7f0a0231.setOnTouchListener(null);
        view7f0a0231 = null;
        view7f0a0092.setOnClickListener(null);
        view7f0a0092 = null;
        view7f0a0097.setOnClickListener(null);
        view7f0a0097 = null;
        view7f0a00cb.setOnClickListener(null);
        view7f0a00cb = null;
        view7f0a00cc.setOnClickListener(null);
        view7f0a00cc = null;
        view7f0a00cd.setOnClickListener(null);
        view7f0a00cd = null;
        view7f0a00b3.setOnClickListener(null);
        view7f0a00b3 = null;
        ((ViewPager) view7f0a0933).removeOnPageChangeListener(view7f0a0933OnPageChangeListener);
        // After the page listener is removed, both the listener and the pager reference are
        // cleared.
        view7f0a0933OnPageChangeListener = null;
        view7f0a0933 = null;
        view7f0a03c8.setOnClickListener(null);
        view7f0a03c8 = null;
        view7f0a03e3.setOnClickListener(null);
        view7f0a03e3 = null;
        view7f0a03d2.setOnClickListener(null);
        view7f0a03d2 = null;
        // The finish button is the last view with a listener; after this line no field in this
        // binding refers to a view.
        view7f0a009d.setOnClickListener(null);
        view7f0a009d = null;
    }
}

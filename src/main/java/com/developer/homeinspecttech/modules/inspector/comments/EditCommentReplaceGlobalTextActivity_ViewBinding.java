/*
 * Connects the views of EditCommentReplaceGlobalTextActivity to its fields and sends their clicks
 * to its handler methods, following the ButterKnife Unbinder contract. The constructor finds each
 * required view under the source view and casts it into the matching activity field. Each
 * clickable view is also kept in a private field and given a DebouncingOnClickListener that calls
 * the activity. unbind() undoes all of this in one pass: it nulls every bound field, removes each
 * stored listener and drops the references. It may be called only once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class EditCommentReplaceGlobalTextActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind() is detected.
     */
    private EditCommentReplaceGlobalTextActivity target;

    /**
     * Views that received a click listener from this binding, kept so unbind() can detach the
     * listeners later; the five fields match btn_replace, btn_back_to_previous, rb_number,
     * rb_full_sentence and btn_skip in order.
     */
    private View view7f0a00b9;
    private View view7f0a0080;
    private View view7f0a0611;
    private View view7f0a05f4;
    private View view7f0a00c6;

    public EditCommentReplaceGlobalTextActivity_ViewBinding(EditCommentReplaceGlobalTextActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout; the layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public EditCommentReplaceGlobalTextActivity_ViewBinding(final EditCommentReplaceGlobalTextActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view has the wrong type; the quoted text only names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
        target.tvNoOfComment = Utils.findRequiredViewAsType(source, R.id.tv_no_of_comment, "field 'tvNoOfComment'", AppCompatTextView.class);
        target.tvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'tvCommentDesc'", AppCompatTextView.class);
        target.tvGlobalText = Utils.findRequiredViewAsType(source, R.id.tv_global_text, "field 'tvGlobalText'", AppCompatTextView.class);
        target.tvNoOfGlobalText = Utils.findRequiredViewAsType(source, R.id.tv_no_of_global_text, "field 'tvNoOfGlobalText'", AppCompatTextView.class);
        target.rvGlobalTextOption = Utils.findRequiredViewAsType(source, R.id.rv_global_text_option, "field 'rvGlobalTextOption'", RecyclerView.class);
        // A view that is both a field and a click target is found once as a plain View, cast into
        // the field, and the same instance is kept for unbind().
        view = Utils.findRequiredView(source, R.id.btn_replace, "field 'btnReplace' and method 'clickOnReplace'");
        target.btnReplace = Utils.castView(view, R.id.btn_replace, "field 'btnReplace'", AppCompatButton.class);
        view7f0a00b9 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap calls clickOnReplace only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnReplace();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_to_previous, "field 'btnBackToPrevious' and method 'clickOnBackToPrevious'");
        target.btnBackToPrevious = Utils.castView(view, R.id.btn_back_to_previous, "field 'btnBackToPrevious'", AppCompatButton.class);
        view7f0a0080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnBackToPrevious();
            }
        });
        target.tvNoGlobalTextOption = Utils.findRequiredViewAsType(source, R.id.tv_no_global_text_option, "field 'tvNoGlobalTextOption'", AppCompatTextView.class);
        // Both radio buttons call the same onRadioBtnClick and pass the clicked view, so the
        // activity can tell them apart by id.
        view = Utils.findRequiredView(source, R.id.rb_number, "field 'rbNumber' and method 'onRadioBtnClick'");
        target.rbNumber = Utils.castView(view, R.id.rb_number, "field 'rbNumber'", AppCompatRadioButton.class);
        view7f0a0611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_full_sentence, "field 'rbFullSentence' and method 'onRadioBtnClick'");
        target.rbFullSentence = Utils.castView(view, R.id.rb_full_sentence, "field 'rbFullSentence'", AppCompatRadioButton.class);
        view7f0a05f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioBtnClick(p0);
            }
        });
        // Here tv_add_new is bound only as a field and gets no click handler, unlike in the
        // selected-options binding.
        target.tvAddNew = Utils.findRequiredViewAsType(source, R.id.tv_add_new, "field 'tvAddNew'", AppCompatTextView.class);
        // btn_skip gets a listener but no activity field, so the private reference is the only way
        // unbind() can reach it.
        view = Utils.findRequiredView(source, R.id.btn_skip, "method 'clickOnSkip'");
        view7f0a00c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnSkip();
            }
        });
    }

    @Override
    public void unbind() {
        EditCommentReplaceGlobalTextActivity target = this.target;
        // A repeated unbind() throws instead of doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be reclaimed even while the activity object is still
        // referenced.
        target.toolbar = null;
        target.tvCommentTitle = null;
        target.tvNoOfComment = null;
        target.tvCommentDesc = null;
        target.tvGlobalText = null;
        target.tvNoOfGlobalText = null;
        target.rvGlobalTextOption = null;
        target.btnReplace = null;
        target.btnBackToPrevious = null;
        target.tvNoGlobalTextOption = null;
        target.rbNumber = null;
        target.rbFullSentence = null;
        target.tvAddNew = null;

        // Each anonymous listener holds the activity, so listeners are removed before the view
        // references are dropped; otherwise the view tree would keep the activity reachable.
        view7f0a00b9.setOnClickListener(null);
        view7f0a00b9 = null;
        view7f0a0080.setOnClickListener(null);
        view7f0a0080 = null;
        view7f0a0611.setOnClickListener(null);
        view7f0a0611 = null;
        view7f0a05f4.setOnClickListener(null);
        view7f0a05f4 = null;
        view7f0a00c6.setOnClickListener(null);
        view7f0a00c6 = null;
    }
}

/*
 * Binds the views of EditCommentReplaceGlobalTextSelectedOptionsActivity to its fields and routes
 * their clicks to its handlers, using the same ButterKnife Unbinder scheme as the plain replace
 * screen. The only difference in wiring is tv_add_new, which is a click target calling
 * onAddNewClick rather than a field. The constructor does every lookup and listener setup in one
 * pass. unbind() then clears twelve fields and six listeners, and a second unbind() call throws.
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

public class EditCommentReplaceGlobalTextSelectedOptionsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is cleared in unbind() so later calls can detect that the bindings
     * are gone.
     */
    private EditCommentReplaceGlobalTextSelectedOptionsActivity target;

    /**
     * Click-target views for btn_replace, btn_back_to_previous, rb_number, rb_full_sentence,
     * tv_add_new and btn_skip, in that order, kept only so their listeners can be removed in
     * unbind().
     */
    private View view7f0a00b9;
    private View view7f0a0080;
    private View view7f0a0611;
    private View view7f0a05f4;
    private View view7f0a0780;
    private View view7f0a00c6;

    public EditCommentReplaceGlobalTextSelectedOptionsActivity_ViewBinding(EditCommentReplaceGlobalTextSelectedOptionsActivity target) {
        // Binds against the decor view, so ids anywhere in the activity's content are found; this
        // needs the content view to be set before the binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public EditCommentReplaceGlobalTextSelectedOptionsActivity_ViewBinding(final EditCommentReplaceGlobalTextSelectedOptionsActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields are filled with findRequiredViewAsType, which fails with
        // IllegalStateException if the layout lacks the id or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", AppCompatTextView.class);
        target.tvNoOfComment = Utils.findRequiredViewAsType(source, R.id.tv_no_of_comment, "field 'tvNoOfComment'", AppCompatTextView.class);
        target.tvCommentDesc = Utils.findRequiredViewAsType(source, R.id.tv_comment_desc, "field 'tvCommentDesc'", AppCompatTextView.class);
        target.tvGlobalText = Utils.findRequiredViewAsType(source, R.id.tv_global_text, "field 'tvGlobalText'", AppCompatTextView.class);
        target.tvNoOfGlobalText = Utils.findRequiredViewAsType(source, R.id.tv_no_of_global_text, "field 'tvNoOfGlobalText'", AppCompatTextView.class);
        target.rvGlobalTextOption = Utils.findRequiredViewAsType(source, R.id.rv_global_text_option, "field 'rvGlobalTextOption'", RecyclerView.class);
        // The replace button is both a field and a click target: it is looked up once, cast into
        // the field, stored for unbind(), and then given its listener.
        view = Utils.findRequiredView(source, R.id.btn_replace, "field 'btnReplace' and method 'clickOnReplace'");
        target.btnReplace = Utils.castView(view, R.id.btn_replace, "field 'btnReplace'", AppCompatButton.class);
        view7f0a00b9 = view;
        // Debouncing drops extra clicks until the listener re-enables itself on the main thread,
        // so one fast double tap leads to a single clickOnReplace.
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
        // rb_number and rb_full_sentence share onRadioBtnClick, which receives the clicked view to
        // tell which option was chosen.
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
        // tv_add_new has no field on this activity; it is only wired to onAddNewClick, so its
        // stored reference exists just for unbind().
        view = Utils.findRequiredView(source, R.id.tv_add_new, "method 'onAddNewClick'");
        view7f0a0780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNewClick();
            }
        });
        // btn_skip likewise is click-only, and calls clickOnSkip without passing the view.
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
        EditCommentReplaceGlobalTextSelectedOptionsActivity target = this.target;
        // A second unbind() throws IllegalStateException, because target was nulled by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only views bound as fields are nulled here; tv_add_new and btn_skip have no field to
        // clear.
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

        // Removing the listeners matters because each anonymous listener captures the activity;
        // leaving them attached would keep the activity reachable through its views.
        view7f0a00b9.setOnClickListener(null);
        view7f0a00b9 = null;
        view7f0a0080.setOnClickListener(null);
        view7f0a0080 = null;
        view7f0a0611.setOnClickListener(null);
        view7f0a0611 = null;
        view7f0a05f4.setOnClickListener(null);
        view7f0a05f4 = null;
        view7f0a0780.setOnClickListener(null);
        view7f0a0780 = null;
        view7f0a00c6.setOnClickListener(null);
        view7f0a00c6 = null;
    }
}

/*
 * Connects ApplianceTypeDialogActivity to its layout. The constructor looks up the title, list and
 * no-data views and stores them in the activity's fields, then wires the close icon to
 * onViewClicked and the search field's text changes to searchInspection. unbind reverses each
 * step, detaching both listeners and clearing every reference, and it may run only once per
 * binding.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ApplianceTypeDialogActivity_ViewBinding implements Unbinder {
    private ApplianceTypeDialogActivity target;

    private View view7f0a031c;
    private View view7f0a01f4;
    private TextWatcher view7f0a01f4TextWatcher;

    @UiThread
    public ApplianceTypeDialogActivity_ViewBinding(ApplianceTypeDialogActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplianceTypeDialogActivity_ViewBinding(final ApplianceTypeDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.rvInspection = Utils.findRequiredViewAsType(source, R.id.rv_inspection, "field 'rvInspection'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        // The view and its listener are kept in fields so that unbind can remove exactly these.
        view7f0a031c = view;
        // DebouncingOnClickListener drops quick repeat taps, so a double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.et_inspection_search, "method 'searchInspection'");
        view7f0a01f4 = view;
        view7f0a01f4TextWatcher = new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.searchInspection(p0, p1, p2, p3);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        };
        ((TextView) view).addTextChangedListener(view7f0a01f4TextWatcher);
    }

    @Override
    public void unbind() {
        ApplianceTypeDialogActivity target = this.target;
        // Guards against a second unbind, since target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.rvInspection = null;
        target.tvMsgNoData = null;

        // Listeners are detached before the fields are cleared, because removing the text watcher
        // needs the same instance that was added.
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
        ((TextView) view7f0a01f4).removeTextChangedListener(view7f0a01f4TextWatcher);
        view7f0a01f4TextWatcher = null;
        view7f0a01f4 = null;
    }
}

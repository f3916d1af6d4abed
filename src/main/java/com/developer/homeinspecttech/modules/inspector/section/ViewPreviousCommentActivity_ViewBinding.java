/*
 * Binds a ViewPreviousCommentActivity to views in its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches debounced click listeners
 * that call openSectionPopup or onCommentSearchClick. unbind undoes all of this and may run only
 * once per binding instance.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

@SuppressWarnings("all")
public class ViewPreviousCommentActivity_ViewBinding implements Unbinder {
	private ViewPreviousCommentActivity target;

	/**
	 * The clickable views are kept here as well as in the activity, so unbind can still detach
	 * their listeners after the activity fields have been nulled.
	 */
	private View llSectionTitleView;
	private View llSearchView;
	private View etCommentSearchView;

	public ViewPreviousCommentActivity_ViewBinding(ViewPreviousCommentActivity target) {
		// Searches the whole window decor view, so this must run after the activity has set its
		// content view, or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public ViewPreviousCommentActivity_ViewBinding(final ViewPreviousCommentActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.rvInspectionItem = Utils.findRequiredViewAsType(source, R.id.rv_inspection_item, "field 'rvInspectionItem'", RecyclerView.class);
		target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
		// The view is looked up once and then cast, because the same object serves both as the
		// activity field and as the click source.
		view = Utils.findRequiredView(source, R.id.ll_section_title, "field 'llSectionTitle' and method 'openSectionPopup'");
		target.llSectionTitle = Utils.castView(view, R.id.ll_section_title, "field 'llSectionTitle'", LinearLayout.class);
		llSectionTitleView = view;
		// ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
		// so the popup is not opened twice by a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.openSectionPopup();
			}
		});
		target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", AppCompatTextView.class);
		// The search container and the search edit text both call onCommentSearchClick and pass
		// the clicked view, so the handler can tell which one was tapped.
		view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onCommentSearchClick'");
		target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
		llSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCommentSearchClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.et_comment_search, "field 'etCommentSearch' and method 'onCommentSearchClick'");
		target.etCommentSearch = Utils.castView(view, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
		etCommentSearchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCommentSearchClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ViewPreviousCommentActivity target = this.target;
		// target is nulled on the first call, so a second unbind call ends up here and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.rvInspectionItem = null;
		target.tvMsgNoData = null;
		target.llSectionTitle = null;
		target.tvSectionTitle = null;
		target.llSearch = null;
		target.etCommentSearch = null;

		// Removing the listeners drops the views' references to the activity, which the anonymous
		// listeners hold through target.
		llSectionTitleView.setOnClickListener(null);
		llSectionTitleView = null;
		llSearchView.setOnClickListener(null);
		llSearchView = null;
		etCommentSearchView.setOnClickListener(null);
		etCommentSearchView = null;
	}
}

/*
 * Binds the views of one appliance list row to the fields of its view holder. It routes clicks on
 * the checkbox, the menu icon and the add-media icon to methods of the holder. The holder's
 * constructor reaches this class through ButterKnife.bind with the row's item view as root. unbind
 * nulls every bound field and detaches the three click listeners, and it can run only once.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.woxthebox.draglistview.DragListView;

public class ApplianceAdapter$ApplianceViewHolder_ViewBinding implements Unbinder {
	private ApplianceAdapter.ApplianceViewHolder target;

	/**
	 * These views carry click listeners and are kept only so unbind can detach them.
	 */
	private View cbApplianceView;
	private View ivMenuView;
	private View ivAddMediaView;

	/**
	 * This is the only constructor, and the row's item view is the lookup root, so every id here
	 * must exist in the row layout or binding throws.
	 */
	public ApplianceAdapter$ApplianceViewHolder_ViewBinding(final ApplianceAdapter.ApplianceViewHolder target, View source) {
		this.target = target;
		// One local view variable is reused for each clickable widget. Its field and stored
		// reference are taken before it is reassigned.
		View view = Utils.findRequiredView(source, R.id.cb_appliance, "field 'cbAppliance' and method 'onCheckBoxClick'");
		target.cbAppliance = Utils.castView(view, R.id.cb_appliance, "field 'cbAppliance'", AppCompatCheckBox.class);
		cbApplianceView = view;
		// A checkbox toggles its own checked state before click listeners run, so onCheckBoxClick
		// reads the new state.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCheckBoxClick();
			}
		});
		target.tvApplianceTitle = Utils.findRequiredViewAsType(source, R.id.tv_appliance_title, "field 'tvApplianceTitle'", AppCompatTextView.class);
		target.tvApplianceType = Utils.findRequiredViewAsType(source, R.id.tv_appliance_type, "field 'tvApplianceType'", AppCompatTextView.class);
		target.tvBrandType = Utils.findRequiredViewAsType(source, R.id.tv_brand_type, "field 'tvBrandType'", AppCompatTextView.class);
		target.tvModelNumber = Utils.findRequiredViewAsType(source, R.id.tv_model_number, "field 'tvModelNumber'", AppCompatTextView.class);
		target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tvSerialNumber'", AppCompatTextView.class);
		target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", AppCompatTextView.class);
		// This calls the holder's no-argument onViewClicked. The dialog binding instead passes the
		// clicked view.
		view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
		target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
		ivMenuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
		target.tvMediaLabel = Utils.findRequiredViewAsType(source, R.id.tv_media_label, "field 'tvMediaLabel'", AppCompatTextView.class);
		target.tvNoMedia = Utils.findRequiredViewAsType(source, R.id.tv_no_media, "field 'tvNoMedia'", AppCompatTextView.class);
		view = Utils.findRequiredView(source, R.id.iv_add_media, "field 'ivAddMedia' and method 'onAddMediaClicked'");
		target.ivAddMedia = Utils.castView(view, R.id.iv_add_media, "field 'ivAddMedia'", AppCompatImageView.class);
		ivAddMediaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddMediaClicked();
			}
		});
		target.rvMediaSwipe = Utils.findRequiredViewAsType(source, R.id.rv_media_swipe, "field 'rvMediaSwipe'", DragListView.class);
	}

	@Override
	public void unbind() {
		ApplianceAdapter.ApplianceViewHolder target = this.target;
		// The same single-use guard applies: after the first unbind, target is null and a second
		// call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cbAppliance = null;
		target.tvApplianceTitle = null;
		target.tvApplianceType = null;
		target.tvBrandType = null;
		target.tvModelNumber = null;
		target.tvSerialNumber = null;
		target.tvAge = null;
		target.ivMenu = null;
		target.llMedia = null;
		target.tvMediaLabel = null;
		target.tvNoMedia = null;
		target.ivAddMedia = null;
		target.rvMediaSwipe = null;

		cbApplianceView.setOnClickListener(null);
		cbApplianceView = null;

		ivMenuView.setOnClickListener(null);
		ivMenuView = null;

		ivAddMediaView.setOnClickListener(null);
		ivAddMediaView = null;
	}
}

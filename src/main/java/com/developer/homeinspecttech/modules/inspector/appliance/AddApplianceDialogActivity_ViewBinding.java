/*
 * Looks up each view of the appliance dialog by id under a root view, stores it in the matching
 * field of the activity, and attaches click handlers that call back into the activity. The
 * constructor does all of the binding at once. unbind reverses it by clearing the activity's
 * fields and detaching every listener, and it may run only once per instance. The six views that
 * get a handler are also kept in this class so that unbind can detach their listeners.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.woxthebox.draglistview.DragListView;

public class AddApplianceDialogActivity_ViewBinding implements Unbinder {
	/**
	 * unbind sets this to null, and that null marks the bindings as cleared, so a second unbind
	 * call throws.
	 */
	private AddApplianceDialogActivity target;

	/**
	 * These views carry click listeners and are kept only so unbind can remove them. The close
	 * image has no activity field, so closeClickView is the only reference to it here.
	 */
	private View applianceTypeClickView;
	private View brandTypeClickView;
	private View addUpdateClickView;
	private View findAgeClickView;
	private View addMediaClickView;
	private View closeClickView;

	/**
	 * Searches from the window's decor view, so it must run after the activity's content view is
	 * set. Otherwise the required views are missing and the lookup throws.
	 */
	public AddApplianceDialogActivity_ViewBinding(AddApplianceDialogActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each findRequired or castView call throws IllegalStateException when the id is missing from
	 * the layout or the view has another type. The message names the field or method, so a layout
	 * that drops one of these ids fails here, at bind time.
	 */
	public AddApplianceDialogActivity_ViewBinding(final AddApplianceDialogActivity target, View source) {
		this.target = target;
		target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
		target.etApplianceName = Utils.findRequiredViewAsType(source, R.id.et_appliance_name, "field 'etApplianceName'", AppCompatEditText.class);
		// The labeled blocks only give each clickable widget its own local view variable. No break
		// ever targets the label.
		failing: {
			View view = Utils.findRequiredView(source, R.id.et_appliance_type, "field 'etApplianceType', method 'onViewClicked', and method 'onClickApplianceType'");
			target.etApplianceType = Utils.castView(view, R.id.et_appliance_type, "field 'etApplianceType'", AppCompatEditText.class);
			applianceTypeClickView = view;
			// One click runs two callbacks in this order: onViewClicked with the clicked view,
			// then onClickApplianceType. DebouncingOnClickListener suppresses clicks that repeat
			// in quick succession.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
					target.onClickApplianceType();
				}
			});
		}
		failing: {
			View view = Utils.findRequiredView(source, R.id.et_brand_type, "field 'etBrandType' and method 'onClickBrand'");
			target.etBrandType = Utils.castView(view, R.id.et_brand_type, "field 'etBrandType'", AppCompatEditText.class);
			brandTypeClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onClickBrand();
				}
			});
		}
		target.etModelNumber = Utils.findRequiredViewAsType(source, R.id.et_model_number, "field 'etModelNumber'", AppCompatEditText.class);
		target.etSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_serial_number, "field 'etSerialNumber'", AppCompatEditText.class);
		target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", AppCompatEditText.class);
		failing: {
			View view = Utils.findRequiredView(source, R.id.btn_add_update_appliance, "field 'btnAddUpdateAppliance' and method 'onViewClicked'");
			target.btnAddUpdateAppliance = Utils.castView(view, R.id.btn_add_update_appliance, "field 'btnAddUpdateAppliance'", AppCompatButton.class);
			addUpdateClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		}
		failing: {
			View view = Utils.findRequiredView(source, R.id.tv_find_age, "field 'tvFindAge' and method 'onViewClicked'");
			target.tvFindAge = Utils.castView(view, R.id.tv_find_age, "field 'tvFindAge'", AppCompatTextView.class);
			findAgeClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		}
		target.tvMediaLabel = Utils.findRequiredViewAsType(source, R.id.tv_media_label, "field 'tvMediaLabel'", AppCompatTextView.class);
		failing: {
			View view = Utils.findRequiredView(source, R.id.iv_add_media, "field 'ivAddMedia' and method 'onViewClicked'");
			target.ivAddMedia = Utils.castView(view, R.id.iv_add_media, "field 'ivAddMedia'", AppCompatImageView.class);
			addMediaClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		}
		target.tvNoMedia = Utils.findRequiredViewAsType(source, R.id.tv_no_media, "field 'tvNoMedia'", AppCompatTextView.class);
		target.rv_media_swipe = Utils.findRequiredViewAsType(source, R.id.rv_media_swipe, "field 'rv_media_swipe'", DragListView.class);
		// The close image is bound only for its click handler, and no activity field receives it.
		failing: {
			View view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
			closeClickView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		}
	}

	@Override
	public void unbind() {
		AddApplianceDialogActivity target = this.target;
		// This guard makes unbind single-use: the second call finds target already null and
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDialogTitle = null;
		target.etApplianceName = null;
		target.etApplianceType = null;
		target.etBrandType = null;
		target.etModelNumber = null;
		target.etSerialNumber = null;
		target.etAge = null;
		target.btnAddUpdateAppliance = null;
		target.tvFindAge = null;
		target.tvMediaLabel = null;
		target.ivAddMedia = null;
		target.tvNoMedia = null;
		target.rv_media_swipe = null;

		// Each stored view is non-null here, because a constructor that failed a lookup would have
		// thrown before any instance existed.
		applianceTypeClickView.setOnClickListener(null);
		applianceTypeClickView = null;

		brandTypeClickView.setOnClickListener(null);
		brandTypeClickView = null;

		addUpdateClickView.setOnClickListener(null);
		addUpdateClickView = null;

		findAgeClickView.setOnClickListener(null);
		findAgeClickView = null;

		addMediaClickView.setOnClickListener(null);
		addMediaClickView = null;

		closeClickView.setOnClickListener(null);
		closeClickView = null;
	}
}

/*
 * Binds the seven views the property detail screen uses, looking each one up by id and storing it
 * in the activity's fields. Unlike the profile binding, it attaches no listeners. unbind nulls
 * those same fields and throws if it is called a second time.
 */
package com.developer.homeinspecttech.modules.client_agent.property;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PropertyDetailAgentClientActivity_ViewBinding implements Unbinder {
	private PropertyDetailAgentClientActivity target;

	public PropertyDetailAgentClientActivity_ViewBinding(PropertyDetailAgentClientActivity target) {
		// Uses the window's decor view as the root, so setContentView must already have run.
		this(target, target.getWindow().getDecorView());
	}

	public PropertyDetailAgentClientActivity_ViewBinding(PropertyDetailAgentClientActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from the layout or the view is not of the
		// expected type.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.nsProperty = Utils.findRequiredViewAsType(source, R.id.ns_property, "field 'nsProperty'", NestedScrollView.class);
		target.etYearBuild = Utils.findRequiredViewAsType(source, R.id.et_year_build, "field 'etYearBuild'", AppCompatEditText.class);
		target.etSquareFeet = Utils.findRequiredViewAsType(source, R.id.et_square_feet, "field 'etSquareFeet'", AppCompatEditText.class);
		target.etNoOfBathrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bathrooms, "field 'etNoOfBathrooms'", AppCompatEditText.class);
		target.etNoOfBedrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bedrooms, "field 'etNoOfBedrooms'", AppCompatEditText.class);
		target.rvQuestionOption = Utils.findRequiredViewAsType(source, R.id.rv_question_option, "field 'rvQuestionOption'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		PropertyDetailAgentClientActivity target = this.target;
		// The first unbind nulls target, so a repeated call fails here rather than clearing the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.nsProperty = null;
		target.etYearBuild = null;
		target.etSquareFeet = null;
		target.etNoOfBathrooms = null;
		target.etNoOfBedrooms = null;
		target.rvQuestionOption = null;
	}
}

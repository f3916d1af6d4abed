/*
 * Binds the property details screen's views into fields of a PropertyDetailsActivity and releases
 * them again. A constructor looks up the toolbar, four text inputs and the question list by id
 * under a root view and writes them into the activity, and unbind later sets those same fields
 * back to null.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PropertyDetailsActivity_ViewBinding implements Unbinder {
    private PropertyDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PropertyDetailsActivity_ViewBinding(PropertyDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, if the id is
        // missing under the root or the view is not of the given type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etYearBuild = Utils.findRequiredViewAsType(source, R.id.et_year_build, "field 'etYearBuild'", AppCompatEditText.class);
        target.etSquareFeet = Utils.findRequiredViewAsType(source, R.id.et_square_feet, "field 'etSquareFeet'", AppCompatEditText.class);
        target.etNoOfBathrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bathrooms, "field 'etNoOfBathrooms'", AppCompatEditText.class);
        target.etNoOfBedrooms = Utils.findRequiredViewAsType(source, R.id.et_no_of_bedrooms, "field 'etNoOfBedrooms'", AppCompatEditText.class);
        target.rvQuestionOption = Utils.findRequiredViewAsType(source, R.id.rv_question_option, "field 'rvQuestionOption'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PropertyDetailsActivity target = this.target;
        // A binding can be released only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etYearBuild = null;
        target.etSquareFeet = null;
        target.etNoOfBathrooms = null;
        target.etNoOfBedrooms = null;
        target.rvQuestionOption = null;
    }
}

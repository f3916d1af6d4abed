/*
 * Robolectric test that walks the appliance flow from a section's recall screen: the view screen
 * opens the add dialog, which opens the type picker and then the brand picker. At each step the
 * test clicks a control, takes the started intent with next and opens that activity itself. The
 * picker's result is handed back with receiveResult, since the test has to deliver activity
 * results by hand. The assertions check the count of seeded appliance types and that choosing a
 * type gives a brand list with rows.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.modules.inspector.appliance.AddApplianceDialogActivity;
import com.developer.homeinspecttech.modules.inspector.appliance.ApplianceBrandsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.appliance.ApplianceTypeDialogActivity;
import com.developer.homeinspecttech.modules.inspector.appliance.ViewApplianceActivity;
import com.developer.homeinspecttech.utility.Globals;

import org.junit.Test;

import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appliances (recall) of a section: add an appliance, pick its type and brand. */
public class ApplianceTest extends InspectionTestBase {

    @Test
    public void addApplianceOffersTheApplianceTypesAndTheirBrands() {
        downloadInspection();
        // The first automatically added item of the first section serves as the recalled item.
        Template_Section_Item item = db.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(sections.get(0).getTemplate_section_id()).get(0);
        // as TemplateSectionDetailsActivity.onRecallClick starts it
        Intent intent = new Intent(Globals.getContext(), ViewApplianceActivity.class);
        intent.putExtra("inspection_template", report);
        intent.putExtra("templateSection", sections.get(0));
        intent.putExtra("template_section_item", item);
        ViewApplianceActivity view = open(ViewApplianceActivity.class, intent);
        // Running the main looper lets the view screen finish loading before the add button is
        // clicked.
        idle();

        click(view.findViewById(R.id.btn_add_appliance));
        AddApplianceDialogActivity add = open(AddApplianceDialogActivity.class, next(view, AddApplianceDialogActivity.class));
        click(add.findViewById(R.id.et_appliance_type));
        Intent typeIntent = next(add, ApplianceTypeDialogActivity.class);
        ApplianceTypeDialogActivity types = open(ApplianceTypeDialogActivity.class, typeIntent);
        assertEquals("seeded appliance types", 2, rows(types, R.id.rv_inspection));

        RecyclerView rv = types.findViewById(R.id.rv_inspection);
        // The earlier row count of 2 means a first child exists to click.
        click(rv.getChildAt(0));
        idle();
        // Choosing a type finishes the picker, and its result intent carries the choice.
        assertTrue(types.isFinishing());
        // The intent that started the picker is passed back so that the add dialog can match the
        // result to its own request.
        shadowOf(add).receiveResult(typeIntent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        idle();

        click(add.findViewById(R.id.et_brand_type));
        ApplianceBrandsDialogActivity brands = open(ApplianceBrandsDialogActivity.class, next(add, ApplianceBrandsDialogActivity.class));
        idle();
        // The assertion only asks for a nonzero brand count, so it does not depend on how many
        // brands are seeded for the type.
        assertTrue("brands of the chosen appliance", rows(brands, R.id.rv_summary) > 0);
    }
}

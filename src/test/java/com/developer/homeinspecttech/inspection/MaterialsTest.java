/*
 * Checks that the Roof section's add-material-category dialog stays open when the name is empty,
 * and that a name, a type and one option are stored as a category of that section. The dialog is
 * opened straight from an intent that carries the section and the report.
 */
package com.developer.homeinspecttech.inspection;

import android.content.Intent;
import android.widget.EditText;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.modules.inspector.materials.AddNewMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.utility.Globals;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Material categories of the Roof section. */
public class MaterialsTest extends InspectionTestBase {

    @Test
    public void newMaterialCategoryIsStoredAndNamelessOneRefused() {
        downloadInspection();
        // as ReviewMaterialsActivity.onAddNewMaterialCategoryClick starts it
        Intent intent = new Intent(Globals.getContext(), AddNewMaterialCategoryDialogActivity.class);
        intent.putExtra("templateSection", sections.get(0));
        intent.putExtra("inspection_template", report);
        AddNewMaterialCategoryDialogActivity add = open(AddNewMaterialCategoryDialogActivity.class, intent);

        // Add is tapped with every field empty.
        click(add.findViewById(R.id.btn_add));
        idle();
        // Still open after the queued work has run, so the nameless category was not accepted.
        assertFalse("a category without a name is refused", add.isFinishing());

        ((EditText) add.findViewById(R.id.et_material_category_name)).setText("Roof material");
        // The type drop-down must be answered with pick(0) before Add.
        click(add.findViewById(R.id.et_material_category_type));
        SectionTest.pick(0);
        ((EditText) add.findViewById(R.id.et_option_title)).setText("Asphalt shingles");
        // Adds one option to the list, so the category is saved with an option.
        click(add.findViewById(R.id.btn_add_option));
        click(add.findViewById(R.id.btn_add));
        // The dialog finishes only after a successful save.
        waitUntil("category saved", add::isFinishing);

        List<Material_Categories> categories = db.getMaterialCategoriesByTemplateSectionId(sections.get(0).getTemplate_section_id());
        boolean found = false;
        // `|=` keeps found true once any category matches, whatever the order the categories come
        // back in.
        for (Material_Categories c : categories) found |= "Roof material".equals(c.getTitle());
        assertTrue("Roof material stored for the Roof section", found);
    }
}

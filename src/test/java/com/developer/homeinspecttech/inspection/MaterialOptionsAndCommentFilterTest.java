/*
 * Drives the inspection screens to check two things. First, a material option added to a category
 * created in the same session is listed again when its dialog reopens, and after a sync it carries
 * a server id and its category's id. Second, picking one comment category in the filter dialog
 * leaves only that category's quick comments. Each screen is built by open() from the intent that
 * next() returns for the screen that started it, so every test has to click through the same chain
 * of screens. Each test first calls downloadInspection to put report data in the database.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Material_OptionsDao;
import com.developer.homeinspecttech.modules.inspector.comments.FilterCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddNewMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.MaterialOptionsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.syncdata.SyncDataActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewMaterialsActivity;

import org.junit.Test;

import static com.developer.homeinspecttech.account.AccountTest.clickRow;
import static com.developer.homeinspecttech.account.AccountTest.rowTexts;
import static com.developer.homeinspecttech.inspection.SectionTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A material option on a new category, and the comment category filter. */
public class MaterialOptionsAndCommentFilterTest extends InspectionTestBase {

    /** The Roof section's materials, as its details screen opens them. */
    private ReviewMaterialsActivity roofMaterials() {
        // Position 0 of the base class's section list is the Roof section.
        TemplateSectionDetailsActivity details = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        // Tapping the materials row starts the review screen, and next() picks up the intent it
        // started.
        click(details.findViewById(R.id.ll_material));
        return open(ReviewMaterialsActivity.class, next(details, ReviewMaterialsActivity.class));
    }

    private MaterialOptionsDialogActivity gutterOptions() {
        ReviewMaterialsActivity review = roofMaterials();
        // rows() returns 0 until the list has an adapter, so this waits for the materials to load
        // before looking for a row in it.
        waitUntil("materials listed", () -> rows(review, R.id.rv_materials) > 0);
        // The "Gutter material" row is there only after a category with that title has been added,
        // as the first test does before it calls this helper.
        clickRow(review.findViewById(R.id.rv_materials), "Gutter material");
        return open(MaterialOptionsDialogActivity.class, next(review, MaterialOptionsDialogActivity.class));
    }

    @Test
    public void optionOnANewCategoryIsListedAgainAndSyncsWithItsCategory() {
        downloadInspection();
        ReviewMaterialsActivity review = roofMaterials();
        // Lets the review screen finish loading before its add button is tapped.
        idle();
        click(review.findViewById(R.id.btn_add_new_material));
        AddNewMaterialCategoryDialogActivity add = open(AddNewMaterialCategoryDialogActivity.class, next(review, AddNewMaterialCategoryDialogActivity.class));
        ((EditText) add.findViewById(R.id.et_material_category_name)).setText("Gutter material");
        // Tapping the type field opens a drop-down list, and pick(0) chooses its first entry.
        click(add.findViewById(R.id.et_material_category_type));
        SectionTest.pick(0);
        ((EditText) add.findViewById(R.id.et_option_title)).setText("Vinyl");
        // Puts the option in the dialog's list, so the Add tap below stores it together with the
        // category.
        click(add.findViewById(R.id.btn_add_option));
        click(add.findViewById(R.id.btn_add));
        // The dialog finishes only once the category is stored; a refused entry would leave it
        // open and this wait would time out.
        waitUntil("category saved", add::isFinishing);

        MaterialOptionsDialogActivity options = gutterOptions();
        ((EditText) options.findViewById(R.id.et_title)).setText("Seamless aluminium");
        click(options.findViewById(R.id.btn_add));
        // rowTexts ends each row's text with "|", so this matches a row whose text is exactly the
        // new title.
        waitUntil("option added", () -> rowTexts(options.findViewById(R.id.rv_summary)).toString().contains("Seamless aluminium|"));
        click(options.findViewById(R.id.btn_ok));
        // OK saves the dialog's options and closes it, and the wait holds the test until that save
        // is done.
        waitUntil("options saved", options::isFinishing);

        // A new dialog instance, so the option can only show up here if it was stored.
        MaterialOptionsDialogActivity reopened = gutterOptions();
        assertTrue("listed again", rowTexts(reopened.findViewById(R.id.rv_summary)).toString().contains("Seamless aluminium|"));

        SyncDataActivity sync = open(SyncDataActivity.class, new Intent());
        click(sync.findViewById(R.id.btn_sync_data));
        // The sync counts as done only when the status shows the success text and the progress bar
        // is hidden, both at once.
        waitUntil("the sync to finish", () -> sync.getString(R.string.text_data_synced_successfully)
                .equals(((TextView) sync.findViewById(R.id.tv_sync_status)).getText().toString()) && !sync.findViewById(R.id.pb_syncing).isShown());
        // orElseThrow fails the test if no stored category has the title "Gutter material".
        Material_Categories gutter = db.getMaterialCategoriesByTemplateSectionId(sections.get(0).getTemplate_section_id()).stream()
                .filter(c -> "Gutter material".equals(c.getTitle())).findFirst().orElseThrow();
        // Clearing the greenDAO session empties its entity cache, so the option query below reads
        // the row as the sync left it.
        db.daoSession.clear();
        // unique() throws if more than one option has this title, so a duplicate option would fail
        // the test here.
        Material_Options option = db.daoSession.getMaterial_OptionsDao().queryBuilder()
                .where(Material_OptionsDao.Properties.Title.eq("Seamless aluminium")).unique();
        // A zero id would mean the category never got an id from the server.
        assertNotEquals("the category has its server id", 0L, (long) gutter.getMaterial_category_id());
        // After the sync, the option's category id must equal the one the category was given.
        assertEquals("the option follows its category", gutter.getMaterial_category_id(), option.getMaterial_category_id());
        assertNotEquals("the option has its server id", 0L, (long) option.getMaterial_option_id());
    }

    @Test
    public void aCategoryPickedInTheFilterNarrowsTheQuickComments() {
        downloadInspection();
        // The seed's section comments are all in one category ("Roof"): a second, "Gutters", is
        // stored as a copy of "Moss on roof".
        Item_Comment_MasterDao masters = db.daoSession.getItem_Comment_MasterDao();
        // Copies the first stored comment titled "Moss on roof".
        Item_Comment_Master gutters = masters.queryBuilder().where(Item_Comment_MasterDao.Properties.Title.eq("Moss on roof")).list().get(0);
        // Detaching takes the entity out of the session's cache, so the changes below do not touch
        // the cached original.
        masters.detach(gutters);
        // With a null id, insert adds a new row under a new key instead of overwriting the copied
        // one.
        gutters.setId(null);
        gutters.setTitle("Clogged gutter");
        // A category id and name of its own, so the comments now fall into two categories.
        gutters.setCategory_id(9001L);
        gutters.setCategory_name("Gutters");
        masters.insert(gutters);
        // Clears cached entities so that the screens read the new row from the database.
        db.daoSession.clear();

        TemplateSectionDetailsActivity roof = open(TemplateSectionDetailsActivity.class, templateSectionDetails(0));
        click(roof.findViewById(R.id.ll_search));
        QuickCommentsActivity quick = open(QuickCommentsActivity.class, next(roof, QuickCommentsActivity.class));
        // Two rows: the seeded comment and its copy.
        waitUntil("both comments listed", () -> rows(quick, R.id.rv_comments) == 2);

        // clickMenuItem returns true only if the screen handled the filter item.
        assertTrue(shadowOf(quick).clickMenuItem(R.id.menu_filter));
        // The intent is kept so that the filter's result can be returned against it further down.
        Intent intent = next(quick, FilterCommentDialogActivity.class);
        FilterCommentDialogActivity filter = open(FilterCommentDialogActivity.class, intent);
        RecyclerView categories = filter.findViewById(R.id.rv_summary);
        // One row per category name, in the order shown: "Gutters" before "Roof".
        assertEquals("one row per category", "[Gutters|, Roof|]", rowTexts(categories).toString());
        clickRow(categories, "Gutters");
        // One tap both chooses the category and closes the filter, with no confirm step.
        assertTrue("a single pick closes the filter", filter.isFinishing());

        // Robolectric does not pass results between activities on its own, so the filter's result
        // intent is handed to the quick comments screen by hand.
        shadowOf(quick).receiveResult(intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        idle();
        String shown = rowTexts(quick.findViewById(R.id.rv_comments)).toString();
        // The message is the list of shown rows, so a failure prints what was actually listed.
        assertEquals(shown, 1, rows(quick, R.id.rv_comments));
        assertTrue(shown, shown.contains("Clogged gutter"));
    }
}

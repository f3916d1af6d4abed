/*
 * Opens the Electrical section, position 1, in SectionDetailActivity and works the "Panel type"
 * control of Panel Details through ItemFormControlsFragment. The tests pick an option, add new
 * options through AddNewOptionDialogActivity with and without the master box, and save a signature
 * whose image file cannot be written. Each test first waits until the fragment's list holds its
 * expected number of rows. Outcomes are read through getModifiedItemFormControl(false), the
 * controls marked as changed.
 */
package com.developer.homeinspecttech.inspection;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.modules.inspector.itemformcontrol.AddNewOptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.itemformcontrol.ItemFormControlsFragment;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The form controls of an item (Electrical > Panel Details asks "Panel type": Breakers or Fuses). */
public class ItemFormControlsTest extends InspectionTestBase {

    @Test
    public void choosingAnOptionStoresTheAnswer() {
        downloadInspection();
        SectionDetailActivity electrical = open(SectionDetailActivity.class, sectionDetail(1));
        // A one-element array lets the lambda hand the found list back out to the test.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the form controls tab filled", () -> {
            for (Fragment f : electrical.getSupportFragmentManager().getFragments())
                if (f instanceof ItemFormControlsFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_item_form_control);
            // Three rows are expected: the question, then the options Breakers and Fuses.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3;
        });
        TextView fuses = at(list[0], 2).itemView.findViewById(R.id.radiobutton);
        assertEquals("Fuses", fuses.getText().toString());
        // Tapping the radio button stores the answer at once, with no separate save step.
        click(fuses);

        // The answer is stored and marked for the next sync.
        List<Item_Form_Controls> answered = db.getModifiedItemFormControl(false);
        // Only the answered control is marked, so exactly one row comes back.
        assertEquals(1, answered.size());
        assertEquals("Panel type", answered.get(0).getTitle());
        assertEquals("Fuses", answered.get(0).getItem_ans());
    }

    @Test
    public void addingAnOptionWithoutTheMasterBoxKeepsTheEarlierNewMasterOption() {
        downloadInspection();
        SectionDetailActivity electrical = open(SectionDetailActivity.class, sectionDetail(1));
        RecyclerView[] list = new RecyclerView[1];
        waitUntil("the form controls tab filled", () -> {
            for (Fragment f : electrical.getSupportFragmentManager().getFragments())
                if (f instanceof ItemFormControlsFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_item_form_control);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3;
        });
        // "Split" is added for the master list too, then "Main lug" for this report only.
        for (String option : new String[]{"Split", "Main lug"}) {
            // The add-option link sits on the question row at position 0.
            click(at(list[0], 0).itemView.findViewById(R.id.tv_add_new_option));
            Intent started = next(electrical, AddNewOptionDialogActivity.class);
            AddNewOptionDialogActivity dialog = open(AddNewOptionDialogActivity.class, started);
            ((EditText) dialog.findViewById(R.id.et_option_name)).setText(option);
            ((CheckBox) dialog.findViewById(R.id.cb_add_new_option)).setChecked(option.equals("Split"));
            // The master box is ticked only for "Split", so "Main lug" is added for this report
            // alone.
            click(dialog.findViewById(R.id.btn_add_option));
            // The dialog's result is delivered by hand, because Robolectric does not deliver
            // activity results on its own.
            shadowOf(electrical).receiveResult(started, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
            idle();
        }

        List<Item_Form_Controls> modified = db.getModifiedItemFormControl(false);
        assertEquals(1, modified.size());
        // Both new options are appended in order to the report's list. The second add, made
        // without the master box, leaves the earlier "Split" in place as the only new master
        // option.
        assertEquals("Breakers,Fuses,Split,Main lug", modified.get(0).getOptions());
        assertEquals("Split", modified.get(0).getNew_master_options());
    }

    @Test
    public void aSignatureWhoseImageCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        downloadInspection();
        // "Panel type" is asked as a signature pad.
        for (Item_Form_Controls control : db.daoSession.getItem_Form_ControlsDao().loadAll())
            if ("Panel type".equals(control.getTitle())) {
                // The format is changed in the database before the screen opens, so the control is
                // built as a signature pad.
                control.setSelection_format_type_id(EnumConstant.QuestionFormattedIdEnum.SignaturePad.getId());
                db.daoSession.getItem_Form_ControlsDao().update(control);
            }
        // A file holds the name of the signature folder, so the image cannot be written there.
        File blocker = new File(AppConstant.HI_MEDIA_STORAGE_PATH, "image");
        // The media folder is created first so that the blocking file can be made inside it.
        blocker.getParentFile().mkdirs();
        // createNewFile returns false if the path already exists, and the test then fails here
        // instead of running unblocked.
        assertTrue(blocker.createNewFile());
        try {
            SectionDetailActivity electrical = open(SectionDetailActivity.class, sectionDetail(1));
            RecyclerView[] list = new RecyclerView[1];
            waitUntil("the signature pad shown", () -> {
                for (Fragment f : electrical.getSupportFragmentManager().getFragments())
                    if (f instanceof ItemFormControlsFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_item_form_control);
                // As a signature pad the control shows two rows, its title and then the pad.
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2;
            });
            // the question's title, then its pad
            View row = at(list[0], 1).itemView;
            View pad = row.findViewById(R.id.signature_view);
            // A down touch followed by an up touch draws a stroke, so the pad is not blank when
            // Save is tapped.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 60, 30, 0));
            click(row.findViewById(R.id.btn_save_signature));

            // The failed write shows the generic error toast instead of a saved message.
            assertEquals(electrical.getString(R.string.err_msg_something_went_wrong), ShadowToast.getTextOfLatestToast());
            // Nothing may be marked modified, since the answer was never saved.
            assertTrue(db.getModifiedItemFormControl(false).isEmpty());
        } finally {
            // The blocking file is removed in finally so that later tests can write signature
            // images.
            blocker.delete();
        }
    }
}

/*
 * Tests two flows: choosing which report items the report list shows, and adding a summary with a
 * cropped icon to report 801. itemBox() scrolls a row into view before reading its check box,
 * because a RecyclerView has a view holder only for rows it has laid out, and openConfiguration()
 * opens the item configuration from the settings list. The summary test drives the media picker
 * and crop screens by hand, passing each started activity's result back to the screen that started
 * it with receiveResult, in the order picker, add screen, crop, add screen.
 */
package com.developer.homeinspecttech.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.account.AccountTest;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.media.MediaTest;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.reports.ReportItemListConfigurationActivity;
import com.developer.homeinspecttech.modules.inspector.settings.SettingsActivity;
import com.developer.homeinspecttech.modules.inspector.summary.AddSummaryDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.developer.homeinspecttech.reports.ReportListTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report item list configuration (settings) and adding a summary to report 801. */
public class ReportItemsSummaryTest extends AppTestBase {


    /**
     * Scrolling and then running the looper lets layout bind the row; until it is bound
     * findViewHolderForAdapterPosition returns null, which the wait covers.
     */
    static CheckBox itemBox(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        waitUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_report_item);
    }

    static ReportItemListConfigurationActivity openConfiguration(SettingsActivity settings) {
        // The settings row is chosen by the text of the SettingsEnum value, and the screen it
        // starts must be ReportItemListConfigurationActivity.
        AccountTest.clickRow(settings.findViewById(R.id.rv_settings), EnumConstant.SettingsEnum.UserReportDetailListConfiguration.toString());
        Intent intent = ReportListTest.nextStarted(settings, ReportItemListConfigurationActivity.class);
        return open(ReportItemListConfigurationActivity.class, intent);
    }

    /** Only "section" is checked at first; none checked is refused; the chosen items are kept. */
    @Test
    public void reportItemSelectionIsRefusedWhenEmptyAndKept() {
        logIn("inspector@harbor.test", "Inspect#2024");
        SettingsActivity settings = open(SettingsActivity.class, new Intent());
        ReportItemListConfigurationActivity config = openConfiguration(settings);
        RecyclerView rv = config.findViewById(R.id.rv_report_item_list);
        // Row positions follow ReportItemListTypeEnum ordinals, so this index is the row for
        // "section" and row 0 is the enum's first constant.
        int section = EnumConstant.ReportItemListTypeEnum.section.ordinal();
        assertFalse(itemBox(rv, 0).isChecked());
        assertTrue(itemBox(rv, section).isChecked());

        // Unchecking "section" leaves no item checked, so OK must show the select-one toast and
        // leave the screen open.
        click(itemBox(rv, section));
        click(config, R.id.btn_ok);
        assertEquals(config.getString(R.string.err_msg_select_one_item), ShadowToast.getTextOfLatestToast());
        assertFalse(config.isFinishing());

        // Checking row 0 makes one item checked, so OK now finishes with RESULT_OK and stores the
        // choice.
        click(itemBox(rv, 0));
        click(config, R.id.btn_ok);
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        // The stored list is indexed like the rows, so index 0 and the section ordinal are checked
        // against the taps above.
        List<ReportItemListModel> saved = SharedPreference.getInstance().getSelectedReportItemList();
        assertTrue(saved.get(0).isReportItemChecked);
        assertFalse(saved.get(section).isReportItemChecked);

        // A new configuration screen opened from the same settings screen must show the stored
        // choice, not the default.
        RecyclerView again = openConfiguration(settings).findViewById(R.id.rv_report_item_list);
        assertTrue(itemBox(again, 0).isChecked());
        assertFalse(itemBox(again, section).isChecked());
    }

    /** The report's "add summary" needs a name, short name, colour and a cropped icon; then it is stored. */
    @Test
    public void addSummaryNeedsIconThenStoresIt() throws Exception {
        ReportDetailsActivity details = ReportDetailsTest.details();
        click(details, R.id.iv_summary_add);
        Intent addIntent = ReportListTest.nextStarted(details, AddSummaryDialogActivity.class);
        AddSummaryDialogActivity add = open(AddSummaryDialogActivity.class, addIntent);
        // The count before adding makes the final check relative to summaries report 801 already
        // has.
        int before = DatabaseManager.getInstance(add).getTemplateSummaries(801L).size();

        ((EditText) add.findViewById(R.id.et_summary_name)).setText("Major Concerns");
        ((EditText) add.findViewById(R.id.et_summary_short_name)).setText("MC");
        ((EditText) add.findViewById(R.id.et_choose_color_for_summary)).setText("#FF0000");
        click(add, R.id.btn_add_summary);
        // The message is formatted with an empty name and matched as a prefix of the shown toast,
        // so the check does not depend on the summary name inserted into it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(add.getString(R.string.err_msg_choose_icon_for_summary_dynamic_name, "")));
        assertFalse(add.isFinishing());

        // "capture photo" of its media popup: the picker opens the app camera, whose photo is cropped
        MediaPickerActivity.open(add, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, new MediaOptions.Builder().capturePhoto().setSingleImageCapture().build());
        // The picker's intent is kept so its result can later be returned to the add screen as the
        // answer to that same request.
        Intent pickIntent = shadowOf(add).getNextStartedActivity();
        MediaPickerActivity picker = open(MediaPickerActivity.class, pickIntent);
        File shot = MediaTest.photo("icon.jpg");
        // The picker's own started activity (the camera) is answered with RESULT_OK and a
        // "media_list" holding one file path, after which the picker sets its result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("media_list", new ArrayList<>(Arrays.asList(shot.getAbsolutePath()))));
        // The picker's result is handed to the add screen, which then starts UCropActivity with
        // the chosen photo.
        shadowOf(add).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent cropIntent = ReportListTest.nextStarted(add, UCropActivity.class);
        UCropActivity crop = open(UCropActivity.class, cropIntent);
        // findButton returns the first Button in depth-first order under the content view; the
        // RESULT_OK check below shows that this tap confirmed the crop.
        click(findButton(crop.findViewById(android.R.id.content)));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // UCrop.getOutput reads the output Uri from the crop result, and the cropped file must
        // exist on disk.
        assertTrue(new File(UCrop.getOutput(shadowOf(crop).getResultIntent()).getPath()).exists());
        shadowOf(add).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // With name, short name, colour and icon set, the same button that refused before now
        // saves and finishes.
        click(add, R.id.btn_add_summary);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        List<Template_Summary> summaries = DatabaseManager.getInstance(add).getTemplateSummaries(801L);
        assertEquals(before + 1, summaries.size());
        // The new summary is picked by title; get() throws if no stored summary has that title.
        Template_Summary added = summaries.stream().filter(s -> "Major Concerns".equals(s.getTitle())).findFirst().get();
        assertEquals("MC", added.getShort_name());
    }

    /**
     * Depth-first search returning v itself when it is a Button, otherwise the first Button found
     * among children in index order, or null when there is none.
     */
    static Button findButton(View v) {
        if (v instanceof Button) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        return null;
    }
}

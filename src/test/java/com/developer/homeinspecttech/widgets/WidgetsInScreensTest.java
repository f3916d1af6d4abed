/*
 * Exercises the signature pad, the swipeable service row, the expandable layout and the progress
 * dialog inside the screens that use them. Most screens are reached through the details menu of an
 * inspection in last week's history. Helpers count list rows, give views a size when no window
 * layout has run, and feed touch sequences. The signature and service tests check that a progress
 * dialog shows while a request runs and hides once the screen finishes. The signature test then
 * reads the saved row from the local database and fetches its image over HTTP.
 */
package com.developer.homeinspecttech.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.dbmanager.AgreementSignatureDbManager;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.modules.inspector.agreements.AgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.agreements.SignAgreementActivity;
import com.developer.homeinspecttech.modules.inspector.appointment.CreateAppointmentActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionhistory.InspectionHistoryActivity;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionDetailMenuAdapter;
import com.developer.homeinspecttech.modules.inspector.inspections.InspectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.services.AddServicesActivity;
import com.developer.homeinspecttech.modules.inspector.services.ServiceActivity;
import com.kyanogen.signatureview.SignatureView;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in widgets (signature pad, swipe row, expandable layout, progress HUD) in the screens that use them. */
public class WidgetsInScreensTest extends AppTestBase {

    /** Lets ButterKnife re-enable clicks (a posted runnable), so the next test's first click counts. */
    @After
    public void releaseClicks() {
        idle();
    }

    /**
     * Returns 0 instead of throwing when the list is missing or has no adapter yet, so it can
     * serve as a waitUntil condition before data loads.
     */
    private static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Gives a view its size the way a window layout pass would, if none has run yet. */
    private static void layOut(View v, int width, int height) {
        // Both specs are EXACTLY, so the view takes exactly the given width and height.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** A horizontal drag from fromX to toX at mid height, as the finger does it. */
    private static void drag(View v, float fromX, float toX, float y) {
        // Every event shares one down time and is spaced 10 ms apart, with the up event at 120 ms.
        // Y rises by 1 per step, so the gesture is mostly horizontal with a small drift.
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Ten moves are spaced evenly along x. For example, drag(pad, 40, 400, 100) moves through
        // x = 76, 112 and so on up to 400.
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y + i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, toX, y + 10, 0));
    }

    /** Last week's inspection (703) from the history, then the named screen from its details menu. */
    private static Intent detailMenu(Class<? extends Activity> screen) {
        InspectionHistoryActivity history = open(InspectionHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectionHistoryActivity.class));
        waitForFirstLoad();
        // Passes LastWeek's index in the enum's history filter list as the chosen filter position.
        history.onItemClick(EnumConstant.FilterTypeEnum.getInspectionHistoryFilterTypeList().indexOf(EnumConstant.FilterTypeEnum.LastWeek));
        waitUntil("last week's inspections", () -> rows(history, R.id.rv_inspections) > 0);
        // Tapping the first row starts the inspection details screen.
        history.onItemClick(null, null, 0, 0);
        InspectionDetailsActivity details = open(InspectionDetailsActivity.class, shadowOf(history).getNextStartedActivity());
        InspectionDetailMenuAdapter menu = (InspectionDetailMenuAdapter) ((RecyclerView) details.findViewById(R.id.rv_categories)).getAdapter();
        // Tries each menu entry in turn and takes its started intent off the queue. Entries that
        // start nothing or start a different screen are skipped.
        for (int i = 0; i < menu.getItemCount(); i++) {
            details.onItemClick(null, null, i, i);
            Intent next = shadowOf(details).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        // Fails when no entry in the menu starts the requested screen.
        throw new AssertionError("no menu entry opens " + screen.getSimpleName());
    }

    @Test
    public void signatureDrawnOnTheSignScreenIsSavedAndProgressShowsMeanwhile() throws Exception {
        logIn("inspector@harbor.test", "Inspect#2024");
        AgreementsActivity agreements = open(AgreementsActivity.class, detailMenu(AgreementsActivity.class));
        waitUntil("the inspection's agreement", () -> rows(agreements, R.id.rv_contact_information) > 0);
        agreements.onClientSignAgreement(0, 0); // the client's row on the agreement
        Intent signIntent = shadowOf(agreements).getNextStartedActivity();
        assertEquals(SignAgreementActivity.class.getName(), signIntent.getComponent().getClassName());
        SignAgreementActivity sign = open(SignAgreementActivity.class, signIntent);
        SignatureView pad = sign.findViewById(R.id.signature_view);
        // The pad is sized only if no layout pass has given it a width, because a zero-size pad
        // has nothing to draw on.
        if (pad.getWidth() == 0) layOut(pad, 480, 300);
        // The agree box is ticked first so that the refusal that follows is about the missing
        // signature.
        sign.findViewById(R.id.cb_agree).performClick();

        // Nothing drawn, or drawn and cleared: the screen refuses to submit.
        shadowOf(sign).clickMenuItem(R.id.menu_save);
        assertEquals(sign.getString(R.string.err_msg_sign_agreement), ShadowToast.getTextOfLatestToast());
        // A 360 px horizontal stroke across the pad marks its bitmap as drawn.
        drag(pad, 40, 400, 100);
        assertFalse(pad.isBitmapEmpty());
        // Runs posted work so that the clear button's click is accepted.
        idle();
        sign.findViewById(R.id.btn_clear).performClick();
        assertTrue(pad.isBitmapEmpty());

        drag(pad, 40, 400, 100);
        shadowOf(sign).clickMenuItem(R.id.menu_save);
        // Taken right after save, the latest dialog is the progress dialog for the upload.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull("the progress dialog", progress);
        assertTrue("progress shown while the signature uploads", progress.isShowing());
        waitUntil("the signature saved", sign::isFinishing);
        assertFalse(progress.isShowing());
        // No dialog is left showing once the screen finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertEquals("Agreement signed successfully.", ShadowToast.getTextOfLatestToast());

        // The server's signature row is stored locally and points at the uploaded image.
        Inspection_Agreement agreement = (Inspection_Agreement) signIntent.getSerializableExtra("agreement");
        ContactListViewModel client = (ContactListViewModel) signIntent.getSerializableExtra("CustomerDetails");
        Agreement_Signature saved = new AgreementSignatureDbManager(DatabaseManager.getInstance(sign))
                .getAgreementSignatureByInspectionAndClientID(agreement.getInspection_agreement_id(), client.getCustomer().getInspection_contact_id());
        assertNotNull("the signature row", saved);
        // Spaces in the stored path are escaped as %20 so that it forms a valid URL. The image
        // must answer 200 with a non-empty body.
        HttpURLConnection image = (HttpURLConnection) new URL(saved.getSignature_file_path().replace(" ", "%20")).openConnection();
        assertEquals(saved.getSignature_file_path(), 200, image.getResponseCode());
        try (InputStream in = image.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void serviceRowSwipesOpenAndAddingServicesShowsProgress() {
        logIn("inspector@harbor.test", "Inspect#2024");
        ServiceActivity services = open(ServiceActivity.class, detailMenu(ServiceActivity.class));
        waitUntil("the inspection's service", () -> rows(services, R.id.rv_services) > 0);
        RecyclerView rv = services.findViewById(R.id.rv_services);
        layOut(rv, 480, 800);
        // The swipe layout comes from the first row. Its last child is the surface that moves
        // sideways while swiping.
        SwipeLayout row = rv.getChildAt(0).findViewById(R.id.swipe);
        View surface = row.getChildAt(row.getChildCount() - 1);
        assertFalse(row.isOpen());

        // This 420 px drag to the left, inside the 480 px list, is far enough to open the row.
        drag(row, 440, 20, 40); // swipe left
        assertTrue("the row swiped open", row.isOpen());
        assertTrue(surface.getTranslationX() < 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_edit).getVisibility());
        rv.getChildAt(0).performClick(); // a tap on the row closes it
        assertFalse(row.isOpen());
        assertEquals(0f, surface.getTranslationX(), 0f);
        // A 20 px drag is too short to open the row, so it springs back.
        drag(row, 200, 180, 40); // a short drag springs back
        assertFalse(row.isOpen());

        // Adding services: the progress dialog shows while the request runs, and hides after.
        shadowOf(services).clickMenuItem(R.id.menu_add);
        AddServicesActivity add = open(AddServicesActivity.class, shadowOf(services).getNextStartedActivity());
        // Ticks the last row of the add-services list before saving.
        add.onCheckBoxClick(rows(add, R.id.rv_contact_information) - 1, true);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull("the progress dialog", progress);
        assertTrue("progress shown while the request runs", progress.isShowing());
        waitUntil("the services saved", add::isFinishing);
        assertFalse("progress hidden after the answer", progress.isShowing());
    }

    @Test
    public void additionalDetailsExpandAndCollapseOnTheirHeader() {
        logIn("inspector@harbor.test", "Inspect#2024");
        CreateAppointmentActivity create = open(CreateAppointmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateAppointmentActivity.class));
        waitUntil("the additional questions", () -> rows(create, R.id.rv_question_option) > 0);
        View header = create.findViewById(R.id.ll_additional_details);
        assertEquals(View.VISIBLE, header.getVisibility());
        ExpandableLayout details = create.findViewById(R.id.el_additional_detail);
        assertFalse(details.isExpanded());
        // A collapsed layout measures 0 high.
        assertEquals(0, measuredHeight(details));

        // Running posted work before each header click re-enables clicks, so that the click
        // counts.
        idle();
        header.performClick();
        assertTrue(details.isExpanded());
        assertTrue("the questions take room", measuredHeight(details) > 0);

        idle();
        header.performClick();
        assertFalse(details.isExpanded());
        assertEquals(0, measuredHeight(details));
    }

    private static int measuredHeight(View v) {
        // An UNSPECIFIED height lets the layout report the height it wants, which is 0 when
        // collapsed.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }
}

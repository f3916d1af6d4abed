/*
 * Robolectric tests that drive one inspection's services, agreements, invoice and payment screens
 * while logged in as the owner. Each test opens a screen with the intent that detailMenu builds
 * from the inspection details. It then polls with waitUntil until the asynchronous load fills the
 * RecyclerView that rows counts. Robolectric records a started child activity without running it,
 * so each test opens that child from getNextStartedActivity. Where the parent must react, the test
 * passes the child's result back through receiveResult. The fee test also reads and seeds the fees
 * table directly through the app's DatabaseManager, so the activities see the same rows.
 */
package com.developer.homeinspecttech.office;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.inspector.agreements.AgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.InvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.services.AddServicesActivity;
import com.developer.homeinspecttech.modules.inspector.services.ServiceActivity;

import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.dao.db.Inspection_FeesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.modules.inspector.agreements.SignAgreementActivity;
import com.developer.homeinspecttech.modules.inspector.invoice.PaymentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.developer.homeinspecttech.office.ContactsTest.detailMenu;
import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An inspection's services (list, add), agreements (sign) and invoice (payment refused), opened from its details. */
public class ServicesAgreementsTest extends AppTestBase {

    /**
     * Checks every offered service on the add screen and expects the inspection's service list to
     * grow once the add screen's result reaches it.
     */
    @Test
    public void addServiceToInspection() {
        logIn("owner@harbor.test", "Owner#2024");
        ServiceActivity services = open(ServiceActivity.class, detailMenu(ServiceActivity.class));
        // Waiting for a non-empty list makes before a loaded count rather than the zero of a load
        // still in flight.
        waitUntil("the inspection's service", () -> rows(services, R.id.rv_services) > 0);
        int before = rows(services, R.id.rv_services);

        shadowOf(services).clickMenuItem(R.id.menu_add);
        // The same intent object is reused in receiveResult below, so the returned result matches
        // the request that started the add screen.
        Intent addIntent = shadowOf(services).getNextStartedActivity();
        assertEquals(AddServicesActivity.class.getName(), addIntent.getComponent().getClassName());
        AddServicesActivity add = open(AddServicesActivity.class, addIntent);
        int offered = rows(add, R.id.rv_contact_information);
        // The seeded catalogue offers three services, so this count changes with the seed data.
        assertEquals(3, offered);
        // Calls the adapter callback directly with each position and true, instead of tapping each
        // row's checkbox.
        for (int i = 0; i < offered; i++) add.onCheckBoxClick(i, true);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        // A finished save is detected only by the activity finishing.
        waitUntil("services saved", add::isFinishing);

        // Hands the add screen's result to the list screen, which then reloads and shows the new
        // services.
        shadowOf(services).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitUntil("the added services listed", () -> rows(services, R.id.rv_services) > before);
    }

    /** Unchecking a service on one inspection leaves the same service's fee on the company's other inspections. */
    @Test
    public void removedServiceKeepsOtherInspectionsFees() throws Exception {
        logIn("owner@harbor.test", "Owner#2024");
        ServiceActivity services = open(ServiceActivity.class, detailMenu(ServiceActivity.class));
        waitUntil("the inspection's service", () -> rows(services, R.id.rv_services) > 0);
        // The DAO comes from the app's DatabaseManager instance, so the fee inserted here is in
        // the same store the screens use.
        Inspection_FeesDao fees = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).daoSession.getInspection_FeesDao();
        // The same service's fee as stored for another inspection (701)
        fees.insert(new Inspection_Fees(null, 9701L, "S", 301L, 701L, 1L, "Home Inspection", "Fixed", 400.0, 400.0, 400.0, true, 1));
        // Counts fees of service 301 on every inspection except 703, the inspection these screens
        // work on; the row for 701 just inserted makes this at least one.
        long elsewhere = fees.queryBuilder().where(Inspection_FeesDao.Properties.Global_id.eq(301L),
                Inspection_FeesDao.Properties.Inspection_id.notEq(703L)).count();

        shadowOf(services).clickMenuItem(R.id.menu_add);
        AddServicesActivity add = open(AddServicesActivity.class, shadowOf(services).getNextStartedActivity());
        // The offered list is private, so reflection reads it to find which position holds service
        // 301 instead of relying on row order.
        java.lang.reflect.Field field = AddServicesActivity.class.getDeclaredField("mServicesAdapterModel");
        field.setAccessible(true);
        java.util.List<?> offered = (java.util.List<?>) field.get(add);
        // Every offer stays checked except service 301, so saving removes only that service from
        // this inspection.
        for (int i = 0; i < offered.size(); i++)
            add.onCheckBoxClick(i, ((com.developer.homeinspecttech.model.viewmodel.ServiceAdapterModel) offered.get(i)).getService().getService_id() != 301L);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil("services saved", add::isFinishing);

        // The count outside inspection 703 must be unchanged after the removal.
        assertEquals(elsewhere, fees.queryBuilder().where(Inspection_FeesDao.Properties.Global_id.eq(301L),
                Inspection_FeesDao.Properties.Inspection_id.notEq(703L)).count());
    }

    /**
     * Both the agreements screen and the invoice screen must load at least one row for the
     * inspection.
     */
    @Test
    public void agreementsAndInvoiceOfInspection() {
        logIn("owner@harbor.test", "Owner#2024");
        AgreementsActivity agreements = open(AgreementsActivity.class, detailMenu(AgreementsActivity.class));
        waitUntil("the service's agreement", () -> rows(agreements, R.id.rv_contact_information) > 0);

        InvoiceActivity invoice = open(InvoiceActivity.class, detailMenu(InvoiceActivity.class));
        waitUntil("the invoice fees", () -> rows(invoice, R.id.rv_invoice) > 0);
    }

    /** The client signs the agreement: agreeing and a signature are required; the signature is uploaded and stored. */
    @Test
    public void clientSignsAgreement() {
        logIn("owner@harbor.test", "Owner#2024");
        Intent agreementsIntent = detailMenu(AgreementsActivity.class);
        AgreementsActivity agreements = open(AgreementsActivity.class, agreementsIntent);
        waitUntil("the service's agreement", () -> rows(agreements, R.id.rv_contact_information) > 0);
        // The first agreement starts unsigned, so the final assertTrue shows that the save itself
        // set the flag.
        assertFalse(DatabaseManager.getInstance(agreements).getAgreementsByInspectionID(703).get(0).isClientAgreementSigned());

        // The sign callback is called directly with zeros instead of a tap, and it starts the sign
        // screen.
        agreements.onClientSignAgreement(0, 0);
        Intent signIntent = shadowOf(agreements).getNextStartedActivity();
        SignAgreementActivity sign = open(SignAgreementActivity.class, signIntent);
        // With nothing done, saving shows the agree error first, so agreement is checked before
        // the signature.
        shadowOf(sign).clickMenuItem(R.id.menu_save);
        assertEquals(sign.getString(R.string.err_msg_agree_agreement), ShadowToast.getTextOfLatestToast());
        ((AppCompatCheckBox) sign.findViewById(R.id.cb_agree)).setChecked(true);
        shadowOf(sign).clickMenuItem(R.id.menu_save);
        // Once the box is checked, the missing signature is the next error.
        assertEquals(sign.getString(R.string.err_msg_sign_agreement), ShadowToast.getTextOfLatestToast());

        android.view.View pad = sign.findViewById(R.id.signature_view);
        // A down, move and up sequence draws one stroke, so the pad holds a signature when saved.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 10, 0));
        shadowOf(sign).clickMenuItem(R.id.menu_save);
        waitUntil("agreement signed", sign::isFinishing);
        // A successful sign returns RESULT_OK and stores the signed flag checked below.
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        assertTrue(DatabaseManager.getInstance(sign).getAgreementsByInspectionID(703).get(0).isClientAgreementSigned());
    }

    /** A card payment (as InvoiceActivity starts it) is checked (expiry) and refused by the billing stand-in. */
    @Test
    public void cardPaymentRefused() {
        logIn("owner@harbor.test", "Owner#2024");
        // The extras use the keys and types PaymentActivity reads: a long inspection id, a double
        // amount, a long invoice id, the payment type enum and a double fee.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("InspectionId", 703L);
        intent.putExtra("partialPaymentSelectedAmount", 100.0);
        intent.putExtra("inspection_invoice_id", 0L);
        intent.putExtra("PaymentType", EnumConstant.PaymentTypeEnum.card_manually);
        intent.putExtra("AdditionalConvenienceFee", 0.0);
        PaymentActivity pay = open(PaymentActivity.class, intent);
        ((EditText) pay.findViewById(R.id.et_cardholder_name)).setText("DANA DUNN");
        ((EditText) pay.findViewById(R.id.et_card_number)).setText("4111111111111111");
        ((EditText) pay.findViewById(R.id.et_expire_date)).setText("13/30");
        ((EditText) pay.findViewById(R.id.et_cvc_cvv)).setText("123");
        OfficeListsTest.click(pay, R.id.btn_pay_now);
        // Month 13 fails the expiry check locally, before any payment call is made.
        assertEquals(pay.getString(R.string.err_msg_enter_valid_expire_date), ShadowToast.getTextOfLatestToast());

        // The two-digit current year plus two gives an expiry year in the future, so 12/NN passes
        // the date check.
        int year = Calendar.getInstance().get(Calendar.YEAR) % 100 + 2;
        ((EditText) pay.findViewById(R.id.et_expire_date)).setText("12/" + year);
        OfficeListsTest.click(pay, R.id.btn_pay_now);
        // The refusal arrives after an asynchronous call, so the test polls for the toast instead
        // of asserting at once.
        waitUntil("the payment refused", () -> "Payment declined: online payments are not available.".equals(ShadowToast.getTextOfLatestToast()));
        // A declined payment leaves the payment screen open for another try.
        assertFalse(pay.isFinishing());
    }
}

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

import org.junit.Test;

import static com.developer.homeinspecttech.office.ContactsTest.detailMenu;
import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Part B: an inspection's services (list, add), agreements and invoice, opened from its details. */
public class ServicesAgreementsTest extends AppTestBase {

    @Test
    public void addServiceToInspection() {
        logIn("owner@harbor.test", "Owner#2024");
        ServiceActivity services = open(ServiceActivity.class, detailMenu(ServiceActivity.class));
        waitUntil("the inspection's service", () -> rows(services, R.id.rv_services) > 0);
        int before = rows(services, R.id.rv_services);

        shadowOf(services).clickMenuItem(R.id.menu_add);
        Intent addIntent = shadowOf(services).getNextStartedActivity();
        assertEquals(AddServicesActivity.class.getName(), addIntent.getComponent().getClassName());
        AddServicesActivity add = open(AddServicesActivity.class, addIntent);
        int offered = rows(add, R.id.rv_contact_information);
        assertEquals(3, offered);
        for (int i = 0; i < offered; i++) add.onCheckBoxClick(i, true);
        shadowOf(add).clickMenuItem(R.id.menu_save);
        waitUntil("services saved", add::isFinishing);

        shadowOf(services).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitUntil("the added services listed", () -> rows(services, R.id.rv_services) > before);
    }

    @Test
    public void agreementsAndInvoiceOfInspection() {
        logIn("owner@harbor.test", "Owner#2024");
        AgreementsActivity agreements = open(AgreementsActivity.class, detailMenu(AgreementsActivity.class));
        waitUntil("the service's agreement", () -> rows(agreements, R.id.rv_contact_information) > 0);

        InvoiceActivity invoice = open(InvoiceActivity.class, detailMenu(InvoiceActivity.class));
        waitUntil("the invoice fees", () -> rows(invoice, R.id.rv_invoice) > 0);
    }
}

/*
 * Drives the subscription, permit subscription, permit report and licence screens as a logged-in
 * user. It presses their buttons and follows each started activity with next and open. Server
 * answers arrive asynchronously, so each step waits until the latest toast shows the expected
 * text. Every purchase path gets its card fields filled by fillCard and must end in a
 * declined-payment toast, with the card screen still open or no paid screen started. The licence
 * test also checks what a refused code does to shared preferences and to the next start of the
 * main screen.
 */
package com.developer.homeinspecttech.subscription;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.dashboard.AppointmentDashboardActivity;
import com.developer.homeinspecttech.modules.client_agent.permitreport.AddPropertyAddressActivity;
import com.developer.homeinspecttech.modules.client_agent.permitreport.PermitReportActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.NavigationActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.modules.inspector.permit.BuildZoomReportAddCardActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitAddSubscriptionPlanActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitSubscriptionActivity;
import com.developer.homeinspecttech.modules.inspector.permit.PermitSubscriptionAddNewCardActivity;
import com.developer.homeinspecttech.modules.inspector.settings.ActivateLicenseCodeActivity;
import com.developer.homeinspecttech.modules.inspector.settings.LicenseExpirationActivity;
import com.developer.homeinspecttech.modules.inspector.subscription.AddSubscriptionPlanActivity;
import com.developer.homeinspecttech.modules.inspector.subscription.SubscriptionActivity;
import com.developer.homeinspecttech.modules.inspector.subscription.SubscriptionPlanFragment;
import com.developer.homeinspecttech.modules.inspector.subscription.SubscriptionPlanPaymentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.developer.homeinspecttech.clientagent.AppointmentDashboardTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Subscription, permit subscription and licence screens; the billing and licence stand-ins refuse. */
public class SubscriptionTest extends AppTestBase {



    /**
     * Fills the four card fields, which have the same ids on every card screen used here. The
     * expiry is "12/" followed by (current year + 2) % 100. For example, a year whose last two
     * digits are 40 gives "12/42", so the date always lies ahead.
     */
    private static void fillCard(Activity a) {
        ((EditText) a.findViewById(R.id.et_cardholder_name)).setText("OWEN OWNER");
        ((EditText) a.findViewById(R.id.et_card_number)).setText("4111 1111 1111 1111");
        ((EditText) a.findViewById(R.id.et_expire_date)).setText("12/" + (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100);
        ((EditText) a.findViewById(R.id.et_cvc_cvv)).setText("123");
    }

    /**
     * Logs in as the owner and opens the main screen. The returned activity is not kept, because
     * later screens only need the session.
     */
    private static void owner() {
        open(NavigationActivity.class, logIn("owner@harbor.test", "Owner#2024"));
    }

    /**
     * Builds an explicit intent so that a test can open a screen directly instead of navigating to
     * it.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void subscriptionPurchaseIsRefusedAndNothingGranted() {
        owner();
        SubscriptionActivity subscription = open(SubscriptionActivity.class, intent(SubscriptionActivity.class));
        // The toast is the only sign that the subscriptions request has finished, so the pager is
        // read only after it appears.
        waitUntil("subscriptions answer", () -> "Your company has no active subscription.".equals(ShadowToast.getTextOfLatestToast()));
        ViewPager pager = subscription.findViewById(R.id.viewpager);
        // The adapter may still be null right after opening, so the wait checks it before counting
        // the two pages.
        waitUntil("plan and device tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        click(subscription.findViewById(R.id.btn_subscribe_now));
        AddSubscriptionPlanActivity add = open(AddSubscriptionPlanActivity.class, next(subscription, AddSubscriptionPlanActivity.class));
        ((EditText) add.findViewById(R.id.et_discount_coupon_code)).setText("SAVE50");
        click(add.findViewById(R.id.btn_apply));
        waitUntil("coupon answer", () -> "This coupon code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused coupon leaves the applied-coupon row hidden.
        assertEquals(View.GONE, add.findViewById(R.id.ll_coupon_code_applied).getVisibility());

        ((EditText) add.findViewById(R.id.et_discount_coupon_code)).setText("");
        click(add.findViewById(R.id.btn_pay_now));
        SubscriptionPlanPaymentActivity pay = open(SubscriptionPlanPaymentActivity.class, next(add, SubscriptionPlanPaymentActivity.class));
        fillCard(pay);
        click(pay.findViewById(R.id.btn_pay_now));
        waitUntil("billing answer", () -> "Payment declined: online payments are not available.".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every started activity. Each one must have no component, because a component
        // would mean another screen was opened after payment.
        for (Intent i = shadowOf(pay).getNextStartedActivity(); i != null; i = shadowOf(pay).getNextStartedActivity())
            assertNull("the subscription screen is not reopened as paid", i.getComponent()); // only permission requests
    }

    /** Each tab's view can be destroyed and made again (as a pager does) while its fragment lives on. */
    @Test
    public void tabViewsAreRecreatedWithThePlans() {
        owner();
        SubscriptionActivity subscription = open(SubscriptionActivity.class, intent(SubscriptionActivity.class));
        ViewPager pager = subscription.findViewById(R.id.viewpager);
        waitUntil("plan and device tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        FragmentManager fm = subscription.getSupportFragmentManager();
        // Keeps the SubscriptionPlanFragment found among the fragments so that its view can be
        // checked after the recreation.
        Fragment plans = null;
        for (Fragment f : fm.getFragments()) if (f instanceof SubscriptionPlanFragment) plans = f;

        // Detach and then attach, each committed with commitNow, destroy and rebuild every tab's
        // view synchronously. The check after the loop therefore sees the new view.
        for (Fragment tab : fm.getFragments()) {
            fm.beginTransaction().detach(tab).commitNow();
            fm.beginTransaction().attach(tab).commitNow();
        }
        // the plans are shown again in the new view
        assertNotNull(((RecyclerView) plans.requireView().findViewById(R.id.rv_subscription_plan)).getAdapter());
    }

    @Test
    public void permitSubscriptionListsPlansAndPurchaseIsRefused() {
        owner();
        PermitSubscriptionActivity permits = open(PermitSubscriptionActivity.class, intent(PermitSubscriptionActivity.class));
        RecyclerView plans = permits.findViewById(R.id.rv_subscription_plan);
        waitUntil("permit subscriptions", () -> plans.getAdapter() != null);
        // With zero plan rows the screen shows its no-data text instead.
        assertEquals(0, plans.getAdapter().getItemCount()); // none is ever paid for
        assertEquals(View.VISIBLE, permits.findViewById(R.id.tv_no_data_found).getVisibility());

        click(permits.findViewById(R.id.btn_subscribe_now));
        PermitAddSubscriptionPlanActivity add = open(PermitAddSubscriptionPlanActivity.class, next(permits, PermitAddSubscriptionPlanActivity.class));
        RecyclerView rv = add.findViewById(R.id.rv_subscription_plan);
        waitUntil("plans to buy", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // An AT_MOST height of 20000 lets the list grow to fit its rows, so the holder at position
        // 0 is bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_select_plan));
        PermitSubscriptionAddNewCardActivity card = open(PermitSubscriptionAddNewCardActivity.class, next(add, PermitSubscriptionAddNewCardActivity.class));
        click(card.findViewById(R.id.btn_pay_now));
        // Pay now with empty fields is refused on the screen itself, and the cardholder name is
        // the first field reported.
        assertEquals(card.getString(R.string.err_msg_enter_cardholder_name), ShadowToast.getTextOfLatestToast());
        fillCard(card);
        click(card.findViewById(R.id.btn_pay_now));
        waitUntil("billing answer", () -> "Payment declined: online payments are not available.".equals(ShadowToast.getTextOfLatestToast()));
        // The declined payment leaves the card screen open.
        assertFalse(card.isFinishing());
    }

    @Test
    public void licenceCodeIsRefusedAndExpiredScreenShown() {
        // The login intent is kept so that the main screen can be started a second time after the
        // refusal.
        Intent main = logIn("inspector@harbor.test", "Inspect#2024");
        open(NavigationActivity.class, main);
        ActivateLicenseCodeActivity activate = open(ActivateLicenseCodeActivity.class, intent(ActivateLicenseCodeActivity.class));
        // The screen asks for device info when it opens. Waiting for that answer keeps its toast
        // apart from the activation answers that follow.
        waitUntil("device info answer", () -> "No licence code is attached to this device.".equals(ShadowToast.getTextOfLatestToast()));
        click(activate.findViewById(R.id.btn_activate));
        // An empty code is refused without a request, with the enter-code message.
        assertEquals(activate.getString(R.string.err_msg_enter_license_code), ShadowToast.getTextOfLatestToast());

        ((EditText) activate.findViewById(R.id.et_license_code)).setText("ABCDEFGH1234");
        click(activate.findViewById(R.id.btn_activate));
        waitUntil("licence answer", () -> "This licence code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code the valid-until date stays empty.
        assertEquals("", ((android.widget.TextView) activate.findViewById(R.id.tv_valid_until_date)).getText().toString());

        // the refusal marks the user's licence expired: the main screen's next start opens the
        // licence expiration screen
        assertEquals(0, SharedPreference.getInstance().getIntInPref("UserAuthenticationStatus"));
        NavigationActivity again = open(NavigationActivity.class, main);
        // On this second start the main screen starts the licence expiration screen, and the
        // intent carries "0" in its res extra.
        Intent expiredIntent = next(again, LicenseExpirationActivity.class);
        assertEquals("0", expiredIntent.getStringExtra("res"));
        LicenseExpirationActivity expired = open(LicenseExpirationActivity.class, expiredIntent);
        assertEquals(expired.getString(R.string.err_msg_license_code_expire),
                ((android.widget.TextView) expired.findViewById(R.id.tv_msg)).getText().toString());
        // The expired screen offers the button for entering a licence code.
        assertEquals(View.VISIBLE, expired.findViewById(R.id.btn_license_code).getVisibility());
        expired.onBackPressed(); // back is blocked on this screen
        assertFalse(expired.isFinishing());
    }

    @Test
    public void permitSubscriptionOffersNoBuyNowPlan() {
        owner();
        PermitSubscriptionActivity permits = open(PermitSubscriptionActivity.class, intent(PermitSubscriptionActivity.class));
        // Subscribe now is pressed only once the list has an adapter, so the subscriptions request
        // has answered.
        waitUntil("permit subscriptions", () -> ((RecyclerView) permits.findViewById(R.id.rv_subscription_plan)).getAdapter() != null);
        click(permits.findViewById(R.id.btn_subscribe_now));
        PermitAddSubscriptionPlanActivity add = open(PermitAddSubscriptionPlanActivity.class, next(permits, PermitAddSubscriptionPlanActivity.class));
        RecyclerView rv = add.findViewById(R.id.rv_subscription_plan);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        // Buy now (one report for a property) has nothing to buy here: only the plans to subscribe to
        assertEquals(1, rv.getAdapter().getItemCount());
        // The single row offers no buy now button.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_buy_now).getVisibility());
    }

    @Test
    public void permitReportBuyNowAsksTheSingleReportPrice() {
        // This path starts from the client and agent dashboard, logged in as an agent.
        AppointmentDashboardActivity dash = open(AppointmentDashboardActivity.class, logIn("agent@harbor.test", "Agent#2024"));
        click(dash.findViewById(R.id.btn_permit_report));
        PermitReportActivity reports = open(PermitReportActivity.class, next(dash, PermitReportActivity.class));
        shadowOf(reports).clickMenuItem(R.id.menu_add);
        AddPropertyAddressActivity address = open(AddPropertyAddressActivity.class, next(reports, AddPropertyAddressActivity.class));
        ((EditText) address.findViewById(R.id.et_address_line1)).setText("44 Pine St");
        ((EditText) address.findViewById(R.id.et_city)).setText("Portland");
        ((EditText) address.findViewById(R.id.et_state)).setText("Oregon");
        ((EditText) address.findViewById(R.id.et_postal_code)).setText("97202");
        click(address.findViewById(R.id.btn_next));
        PermitDetailsActivity details = open(PermitDetailsActivity.class, next(address, PermitDetailsActivity.class));
        click(details.findViewById(R.id.btn_yes));
        // The intent is kept so that the plans screen's result can be delivered back to the
        // details screen.
        Intent plansIntent = next(details, PermitAddSubscriptionPlanActivity.class);
        PermitAddSubscriptionPlanActivity plans = open(PermitAddSubscriptionPlanActivity.class, plansIntent);
        RecyclerView rv = plans.findViewById(R.id.rv_subscription_plan);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        // Reached from the permit details screen, the list has a second row. The single-report
        // offer is at position 1.
        View single = rv.findViewHolderForAdapterPosition(1).itemView;
        // The price text is "$12.00/" followed by the report title string.
        assertEquals("$12.00/" + plans.getString(R.string.text_report_title), ((TextView) single.findViewById(R.id.tv_price_per_days)).getText().toString());
        click(single.findViewById(R.id.btn_buy_now));
        // Robolectric does not deliver activity results on its own, so the result set by the plans
        // screen is handed to the details screen here. The details screen then starts the card
        // screen.
        shadowOf(details).receiveResult(plansIntent, Activity.RESULT_OK, shadowOf(plans).getResultIntent());
        BuildZoomReportAddCardActivity card = open(BuildZoomReportAddCardActivity.class, next(details, BuildZoomReportAddCardActivity.class));
        // The card screen shows the single-report price as the amount to pay.
        assertEquals("$12.00", ((TextView) card.findViewById(R.id.tv_payment_amount)).getText().toString());
        fillCard(card);
        click(card.findViewById(R.id.btn_pay_now));
        waitUntil("billing answer", () -> "Payment declined: online payments are not available.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());
    }

    /** Deleting the month of the expiry date ("12/yy" becomes "/y") is refused with a message. */
    @Test
    public void permitCardExpiryWithoutMonthIsRefused() {
        owner();
        BuildZoomReportAddCardActivity card = open(BuildZoomReportAddCardActivity.class, intent(BuildZoomReportAddCardActivity.class));
        fillCard(card);
        ((EditText) card.findViewById(R.id.et_expire_date)).getText().delete(0, 2);
        click(card.findViewById(R.id.btn_pay_now));
        // The screen refuses the expiry locally and stays open.
        assertEquals(card.getString(R.string.err_msg_enter_valid_expire_date), ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
    }
}

/*
 * Robolectric tests for the credit-card list in the account settings. The before-step signs in and
 * registers a VISA card ending 4242 for the user with the Shop stub. It then walks Settings,
 * Account and the credit cards entry, keeping that screen in cards. The tests drive the card
 * page's JavaScript bridge, the edit dialog, a swipe and a recreation. Each checks both the list
 * shown and held(), which asks the cloud for the user's cards.
 */
package com.dorrodor.digitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.accessautomation.response.creditcard.SCCreditCardDTO;
import com.brivemex.stubs.payment.Shop;
import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.menu.Screens;
import com.dorrodor.mobilepayment.MobilePaymentActivity;
import com.dorrodor.mobilepayment.MobilePaymentJavaScriptInterface;
import com.dorrodor.settings.view.MainSettingsActivity;
import com.dorrodor.settings.view.creditcards.CreditCardsActivity;
import com.dorrodor.utils.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The credit cards of a signed-in end user who holds one, from the account settings: a new one added through the card page, one edited and one deleted. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardsJobsTest {
    private AppLaunch launch;
    private Activity cards;

    @Before
    public void openCreditCards() {
        launch = SignedIn.start("ada@example.com");
        // This card is the one held in every test; the edit test finds it labelled as the default.
        Shop.get().addCard(Settings.get(RuntimeEnvironment.getApplication()).getUser().getScId(), "VISA", "4242", "12", "2030");
        SignedIn.openMenu(launch, MainSettingsActivity.class);
        SignedIn.tap(launch, "Account");
        // The entry's label is read from the string resource, so the tap matches whatever text the
        // app shows for it.
        cards = SignedIn.tap(launch, launch.current().getString(R.string.common_label_BUSINESS_creditCards_title));
    }

    @After
    public void stop() {
        launch.stop();
    }

    /** The card page registers the card and closes: the list shows it beside the one held; edited, it becomes the default. */
    @Test
    public void aCardAddedOnTheCardPageIsListedAndMadeDefault() {
        assertTrue(cards instanceof CreditCardsActivity);
        AppLaunch.tappable(cards.findViewById(R.id.add_credit_card_fab)).performClick();
        Activity page = launch.settle();
        assertTrue(page instanceof MobilePaymentActivity);
        // The second card is registered with the shop before the page reports success, so it is
        // there when the list shows after the page closes, giving two rows.
        Shop.get().addCard(Settings.get(RuntimeEnvironment.getApplication()).getUser().getScId(), "MASTERCARD", "5555", "01", "2031");
        MobilePaymentJavaScriptInterface bridge = (MobilePaymentJavaScriptInterface) Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
        // The result is handed to the bridge before windowClose, in the same order that
        // CartJobsTest.closePage uses.
        bridge.onPaymentCompleted("{\"result\":\"SUCCESS\"}");
        bridge.windowClose();
        // assertSame checks that closing the page returns to the same list activity instead of
        // starting a new one.
        assertSame(cards, launch.settle());
        assertEquals(2, ((RecyclerView) cards.findViewById(R.id.recycler_view)).getChildCount());
        SignedIn.tap(launch, "Mc ***** 5555");
        SignedIn.tap(launch, "Set as default");
        SignedIn.tap(launch, "Save");
        // The check relies on the cloud's order: index 0 is the VISA held from the start and index
        // 1 is the card just added.
        assertTrue(held()[1].getDefault());
        assertFalse(held()[0].getDefault());
        assertTrue(Screens.INSTANCE.texts(launch).contains("Mc ***** 5555 (default)"));
    }

    /** A card page that reports a failure and closes leaves the list as it was and tells the user so. */
    @Test
    public void aFailedCardRegistrationShowsTheError() {
        AppLaunch.tappable(cards.findViewById(R.id.add_credit_card_fab)).performClick();
        Activity page = launch.settle();
        MobilePaymentJavaScriptInterface bridge = (MobilePaymentJavaScriptInterface) Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
        bridge.onPaymentCompleted("{\"result\":\"FAILURE\"}");
        bridge.windowClose();
        assertSame(cards, launch.settle());
        // A failed registration adds nothing, so the cloud still holds only the card from the
        // before-step.
        assertEquals(1, held().length);
        assertTrue(Screens.INSTANCE.texts(launch).toString(), Screens.INSTANCE.texts(launch).contains("Something went wrong. Please try again."));
    }

    @Test
    public void editingACardSavesItsNickname() {
        SignedIn.tap(launch, "Visa ***** 4242 (default)");
        // The dialog's first visible EditText is taken as the nickname field.
        AppLaunch.named(SignedIn.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).get(0)).setText("Work");
        SignedIn.tap(launch, "Save");
        assertEquals("Work", held()[0].getNickname());
    }

    @Test
    public void swipingACardAwayDeletesIt() throws ReflectiveOperationException {
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        // The ItemTouchHelper is found among the list's item decorations; its private mCallback is
        // read by reflection, and onSwiped is called with LEFT on the first row, as a finished
        // swipe would.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
            }
        }
        // The swipe asks for confirmation, and the card is deleted only after Yes is tapped.
        SignedIn.tap(launch, "Yes");
        assertEquals(0, held().length);
    }

    /** Turned, the screen is built again from what it saved, and lists the card held. */
    @Test
    public void theCardsStayListedWhenTheScreenTurns() {
        // recreate builds a new activity instance, so cards is reassigned to the one that settle
        // returns.
        cards.recreate();
        cards = launch.settle();
        assertTrue(cards instanceof CreditCardsActivity);
        assertEquals(1, ((RecyclerView) cards.findViewById(R.id.recycler_view)).getChildCount());
    }

    /** The cards the cloud holds for the user. */
    private static SCCreditCardDTO[] held() {
        // blockingGet waits for the SDK call, so each call reads the cards the cloud holds at that
        // moment.
        return JWServicesFactory.AccessAutomation.INSTANCE.businessModelService().getCreditCards().blockingGet().items;
    }
}

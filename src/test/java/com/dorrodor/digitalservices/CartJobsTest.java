package com.dorrodor.digitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao;
import com.brivemex.sdk.api.services.digitalservice.request.AddItemToCartRequest;
import com.brivemex.stubs.payment.Shop;
import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.business.mappers.UserMapperKt;
import com.dorrodor.business.model.user.User;
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesForEnduserActivity;
import com.dorrodor.digitalservices.view.cart.CartActivity;
import com.dorrodor.digitalservices.view.orderhistory.OrderHistoryActivity;
import com.dorrodor.digitalservices.view.purchaseform.PurchaseFormActivity;
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity;
import com.dorrodor.menu.Screens;
import com.dorrodor.mobilepayment.MobilePaymentActivity;
import com.dorrodor.mobilepayment.MobilePaymentJavaScriptInterface;
import com.dorrodor.utils.Settings;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;

/** The cart of a signed-in end user that holds an access right, from the wallet's cart button: its checkout, the payment and the order history; the purchase form of a buyer whose data is incomplete. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private AppLaunch launch;

    @After
    public void stop() {
        launch.stop();
    }

    @Test
    public void checkoutOpensThePaymentPageAndTheOrderStaysUnpaid() {
        launch = SignedIn.start("ada@example.com");
        assertFalse(Shop.get().isPaid(orderOf(checkoutFromTheCart())));
    }

    @Test
    public void aCompletedPaymentClosesTheCartAndItsOrderHasAReceipt() {
        launch = SignedIn.start("ada@example.com");
        Activity payment = checkoutFromTheCart();
        String order = orderOf(payment);
        pay(order);
        closePage(payment, "SUCCESS");
        Activity wallet = launch.settle();
        assertTrue(wallet instanceof WalletServicesActivity);
        assertEquals(View.INVISIBLE, wallet.findViewById(R.id.text_view_badge).getVisibility()); // the cart is empty

        SignedIn.openMenu(launch, ActiveServicesForEnduserActivity.class); // a menu built after the payment
        Activity history = SignedIn.openMenu(launch, OrderHistoryActivity.class);
        assertTrue(Screens.INSTANCE.texts(launch).containsAll(List.of("One access right for one year", "€10.00 / per year")));
        AppLaunch.tappable(history.findViewById(R.id.button_documents)).performClick();
        launch.settle();
        SignedIn.tap(launch, "invoice-" + order);
        Intent save = Shadows.shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
    }

    @Test
    public void aBuyerWithIncompleteDataCompletesThePurchaseFormAndReachesThePaymentPage() {
        String user = buyer("TO_BE_ACTIVATED");
        launch.openLauncher();

        AppLaunch.tappable(cartButtonOf(SignedIn.openMenu(launch, WalletServicesActivity.class))).performClick();
        launch.settle();
        assertTrue(SignedIn.tap(launch, "OK") instanceof PurchaseFormActivity);
        assertEquals(1, Collections.frequency(Screens.INSTANCE.texts(launch), "Country"));
        Screens.INSTANCE.type(launch, "City", "Milano");
        Screens.INSTANCE.type(launch, "Postcode", "20121");
        Screens.INSTANCE.type(launch, "Street", "Via Roma");
        Screens.INSTANCE.type(launch, "Street number", "1");
        Screens.INSTANCE.action(launch, R.id.done);
        assertEquals("Via Roma", launch.cloud.store().get(user).get("street").getAsString());
        assertTrue(SignedIn.tap(launch, "OK") instanceof WalletServicesActivity); // "you can now buy services"
        checkoutFromTheCart();
    }

    @Test
    public void aBuyerWhoseDataIsBeingCheckedIsToldSoAndGetsNoForm() {
        buyer("PENDING");
        launch.openLauncher();
        AppLaunch.tappable(cartButtonOf(SignedIn.openMenu(launch, WalletServicesActivity.class))).performClick();
        launch.settle();
        assertTrue(SignedIn.tap(launch, "OK") instanceof WalletServicesActivity);
    }

    @Test
    public void aCancelledPaymentKeepsTheCartAndALaterFailureDoesNotUndoASuccess() {
        launch = SignedIn.start("ada@example.com");
        closePage(checkoutFromTheCart(), "CANCELED");
        Activity cart = launch.settle();
        assertTrue(cart instanceof CartActivity);
        AppLaunch.tappable(cart.findViewById(R.id.button_checkout)).performClick();
        closePage(launch.settle(), "SUCCESS", "FAILURE");
        assertTrue(launch.settle() instanceof WalletServicesActivity);
    }

    /** The order of the payment page shown. */
    private static String orderOf(Activity payment) {
        String page = Shadows.shadowOf((WebView) payment.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page.contains("/payment-pages/"));
        return page.substring(page.lastIndexOf('/') + 1);
    }

    /** The results the payment page hands its bridge, then its close. */
    private static void closePage(Activity payment, String... results) {
        MobilePaymentJavaScriptInterface bridge = (MobilePaymentJavaScriptInterface) Shadows.shadowOf((WebView) payment.findViewById(R.id.web_view)).getJavascriptInterface("android");
        for (String result : results) bridge.onPaymentCompleted("{\"result\":\"" + result + "\"}");
        bridge.windowClose();
    }

    /** A signed-in user (not yet started) whose purchase data is in that state; the user's path in the cloud. */
    private String buyer(String purchaseEnabled) {
        launch = SignedIn.prepare("ada@example.com");
        JsonObject buyer = new JsonObject();
        buyer.addProperty("purchaseEnabled", purchaseEnabled);
        String user = "users/" + launch.cloud.store().find("users", "email", "ada@example.com").get(0).get("id").getAsString();
        launch.cloud.store().merge(user, buyer);
        User stored = UserMapperKt.toUser(JWServicesFactory.INSTANCE.userService().getUserProfile(false).blockingGet().item);
        stored.setConfigured(true);
        Settings.get(RuntimeEnvironment.getApplication()).setUser(stored);
        return user;
    }

    /** Opens the wallet's cart with access rights in it and checks out; the payment page. */
    private Activity checkoutFromTheCart() {
        putInTheCart("AR-1Y-1");
        AppLaunch.tappable(cartButtonOf(SignedIn.openMenu(launch, WalletServicesActivity.class))).performClick();
        Activity cart = launch.settle();
        assertTrue(cart instanceof CartActivity);
        List<String> texts = Screens.INSTANCE.texts(launch);
        assertTrue(texts.containsAll(List.of("One access right for one year", "€10.00 / per year", "2", "Prices include taxes.")));
        assertTrue(texts.toString(), texts.indexOf("One access right for one year") < texts.indexOf("Total") && texts.indexOf("Total") < texts.indexOf("€10.00") && texts.indexOf("€10.00") < texts.indexOf("Checkout")); // the items, then the order's total, then Checkout
        AppLaunch.tappable(cart.findViewById(R.id.button_checkout)).performClick();
        Activity payment = launch.settle();
        assertTrue(payment instanceof MobilePaymentActivity);
        return payment;
    }

    private static android.view.View cartButtonOf(Activity wallet) {
        return ((Toolbar) wallet.findViewById(R.id.toolbar)).getMenu().findItem(R.id.cart_item).getActionView().findViewById(R.id.button);
    }

    /** Two of the product in the signed-in user's cart, as the add-to-cart dialog puts them; the cart's id. */
    static String putInTheCart(String sku) {
        BusinessModelServiceDao shop = JWServicesFactory.AccessAutomation.INSTANCE.businessModelService();
        shop.createCart().blockingGet();
        return shop.addItemToCart(new AddItemToCartRequest(2, null, sku)).blockingGet().item.getId();
    }

    /** Checks out a cart of the product, as the cart screen does; the payment page's order id. */
    static String checkout(String sku) {
        return JWServicesFactory.AccessAutomation.INSTANCE.businessModelService()
                .getPaymentUrl(putInTheCart(sku), false, "CART_ITEM").blockingGet().item.getObjectId();
    }

    /** What the payment provider does once the buyer pays on its page: only a test calls it. */
    static void pay(String orderId) {
        Shop.get().markPaid(orderId);
    }
}

package com.dorrodor.digitalservices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao;
import com.brivemex.sdk.api.services.digitalservice.request.AddItemToCartRequest;
import com.brivemex.stubs.payment.Shop;
import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.digitalservices.view.cart.CartActivity;
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity;
import com.dorrodor.mobilepayment.MobilePaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The cart of a signed-in end user that holds an access right, from the wallet's cart button, and its checkout. */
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
        putAccessRightsInTheCart();
        Activity wallet = SignedIn.openMenu(launch, WalletServicesActivity.class);

        ((Toolbar) wallet.findViewById(R.id.toolbar)).getMenu().findItem(R.id.cart_item).getActionView().findViewById(R.id.button).performClick();
        Activity cart = launch.settle();
        assertTrue(cart instanceof CartActivity);
        cart.findViewById(R.id.button_checkout).performClick();
        Activity payment = launch.settle();
        assertTrue(payment instanceof MobilePaymentActivity);

        String page = Shadows.shadowOf((WebView) payment.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page.contains("/payment-pages/"));
        assertFalse(Shop.get().isPaid(page.substring(page.lastIndexOf('/') + 1)));
    }

    /** Two access rights in the signed-in user's cart, as the add-to-cart dialog puts them; the cart's id. */
    static String putAccessRightsInTheCart() {
        BusinessModelServiceDao shop = JWServicesFactory.AccessAutomation.INSTANCE.businessModelService();
        shop.createCart().blockingGet();
        return shop.addItemToCart(new AddItemToCartRequest(2, null, "AR-1Y-1")).blockingGet().item.getId();
    }

    /** Checks out a cart of access rights, as the cart screen does; the payment page's order id. */
    static String checkout() {
        return JWServicesFactory.AccessAutomation.INSTANCE.businessModelService()
                .getPaymentUrl(putAccessRightsInTheCart(), false, "CART_ITEM").blockingGet().item.getObjectId();
    }

    /** What the payment provider does once the buyer pays on its page: only a test calls it. */
    static void pay(String orderId) {
        Shop.get().markPaid(orderId);
    }
}

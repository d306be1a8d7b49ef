/*
 * Checks the wallet screens that a signed-in end user opens from the left menu. Before each test a
 * fresh launch is started and the wallet activity is opened. The tests then drive the app through
 * the AppLaunch and SignedIn helpers, and through the SDK's services where setup is quicker
 * outside the UI. The helpers buyAccessRight and card read the wallet kept in the wallet field, so
 * a test that reopens the wallet must store the new activity there before calling them.
 */
package com.dorrodor.digitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddAccessRightToDeviceRequest;
import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesForEnduserActivity;
import com.dorrodor.digitalservices.view.addtocart.AddToCartDialog;
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment;
import com.dorrodor.digitalservices.view.wallet.WalletHistoryActivity;
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity;
import com.dorrodor.digitalservices.view.wallet.askinstallerforbuy.AskInstallerForBuyFragment;
import com.dorrodor.menu.Screens;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The wallet, from the left menu of a signed-in end user: its cards, its history, and buying or asking an installer to buy. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Created fresh in openWallet for every test and stopped in stop, so no cloud or screen state
     * passes from one test to the next.
     */
    private AppLaunch launch;
    /**
     * Read by card and buyAccessRight; the first test replaces it so that those reads see a wallet
     * built after its payment.
     */
    private Activity wallet;

    @Before
    public void openWallet() {
        launch = SignedIn.start("ada@example.com");
        wallet = SignedIn.openMenu(launch, WalletServicesActivity.class);
    }

    @After
    public void stop() {
        // Runs even when a test fails, so the next test's launch starts clean.
        launch.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void walletShowsACardForEachProductOnSaleByNameWithTheUnitsBought() {
        // Pays for one unit of product AR-1Y-1 before the wallet is read, so the access-right card
        // has a bought unit to count.
        CartJobsTest.pay(CartJobsTest.checkout("AR-1Y-1"));
        SignedIn.frontGate(launch);
        // blockingGet waits on each SDK call, so the next step always sees the cloud already
        // changed; items[0] and get(0) assume the payment produced at least one wallet item
        // holding one unit.
        String unit = JWServicesFactory.AccessAutomation.INSTANCE.businessModelService().getWallet().blockingGet().items[0].getItems().get(0).getId(); // an access right bought,
        JWServicesFactory.AccessAutomation.INSTANCE.getAccessPointService().addAccessRightToDevice("wl-1", "u-1", new AddAccessRightToDeviceRequest(false, false, unit, false)).blockingGet(); // given to a phone
        JWServicesFactory.AccessAutomation.INSTANCE.getAccessPointService().deleteAccessRightFromDevice("wl-1", "u-1", unit).blockingGet(); // and taken back: assignable
        // The wallet opened in openWallet was built before the payment and the device changes, so
        // another menu screen is opened first and the wallet is then opened anew.
        SignedIn.openMenu(launch, ActiveServicesForEnduserActivity.class);
        wallet = SignedIn.openMenu(launch, WalletServicesActivity.class); // opened after the payment
        List<String> cards = new ArrayList<>();
        for (Fragment fragment : AppLaunch.fragments(wallet)) {
            // Each card's first TextView is taken as its name, in fragment order, so the assertion
            // below checks both the names and their order.
            if (fragment instanceof BusinessServiceCommonCardFragment) cards.add(SignedIn.all(AppLaunch.tappable(fragment.getView()), TextView.class).get(0).getText().toString());
        }
        // The list must match exactly: a missing, extra or reordered card fails the test.
        assertEquals(List.of("Access right", "eSIM renewal", "Priority technical support", "Monitoring", "Enterprise"), cards);
        List<String> accessRights = new ArrayList<>();
        // Gathers every text on the access-right card, the counts among them.
        for (TextView text : SignedIn.all(card("ACCESS_RIGHT").getView(), TextView.class)) accessRights.add(text.getText().toString());
        // Passing the texts as the message shows the whole card when the count check fails.
        assertTrue(accessRights.toString(), accessRights.contains("NEW") && Collections.frequency(accessRights, "1") == 2); // one new, one assignable
        for (TextView text : SignedIn.all(card("ACCESS_RIGHT").getView(), TextView.class)) {
            // Concatenating with an empty string turns the view's text into the failure message,
            // naming the view that reads too faintly.
            if (text.getText().toString().equals("1") || text.getId() == R.id.first_button || text.getId() == R.id.second_button) assertTrue(text.getText() + "", AppLaunch.textContrast(text) >= 4.5); // the counts, Assign and Buy read
        }
    }

    @Test
    public void walletHistoryListsAPaidPurchaseWithItsDetails() {
        CartJobsTest.pay(CartJobsTest.checkout("AR-1Y-1"));
        // toolbarItem hands back the activity that the history item opens, so its type can be
        // checked.
        Activity history = launch.toolbarItem(R.id.history);
        assertTrue(history instanceof WalletHistoryActivity);
        assertTrue(((Toolbar) history.findViewById(R.id.toolbar)).getTitle().toString().endsWith("Wallet history")); // not the app's name
        RecyclerView movements = history.findViewById(R.id.recycler_view);
        // The single payment above gives exactly one movement.
        assertEquals(1, movements.getAdapter().getItemCount());
        launch.toolbarItem(R.id.filter);
        // Filters the history by another user's address, who has made no purchases.
        Screens.INSTANCE.type(launch, R.id.email, "bob@example.com");
        SignedIn.tap(launch, "Continue");
        assertEquals(0, movements.getAdapter().getItemCount()); // none of Bob's
        TextView filter = SignedIn.all(history.findViewById(R.id.layout_header_content), TextView.class).get(0);
        assertEquals("bob@example.com", filter.getText().toString()); // the list's header shows the filter
        // The header's second child, next to the filter's text, is tapped to clear the filter;
        // settle lets the list reload before it is counted again.
        AppLaunch.tappable(((ViewGroup) filter.getParent()).getChildAt(1)).performClick(); // and removes it
        launch.settle();
        assertEquals(1, movements.getAdapter().getItemCount());
        // The row is found by its exact text; the details dialog only opens if the tap reaches
        // that row.
        SignedIn.tap(launch, "2 Access right bought");
        assertTrue(Screens.INSTANCE.texts(launch).contains("Access right bought")); // the details dialog
    }

    /** Turned while a movement's details show, the history is built again and a movement's details open again. */
    @Test
    public void theWalletHistoryStaysUsableWhenTurnedWithAMovementsDetailsOpen() {
        CartJobsTest.pay(CartJobsTest.checkout("AR-1Y-1"));
        Activity history = launch.toolbarItem(R.id.history);
        SignedIn.tap(launch, "2 Access right bought");
        // Recreating the activity while the details dialog shows stands in for a screen turn.
        history.recreate();
        // settle returns the activity on top once the rebuild ends, which must again be the
        // history.
        assertTrue(launch.settle() instanceof WalletHistoryActivity);
        // This tap only succeeds if the rebuilt list shows the movement's row once more.
        SignedIn.tap(launch, "2 Access right bought");
        assertTrue(Screens.INSTANCE.texts(launch).contains("Access right bought"));
    }

    @Test
    public void buyingAnAccessRightOpensTheAddToCartDialogWithItsProducts() {
        // The positive answer of the buy-or-ask question leads to the add-to-cart dialog.
        assertTrue(buyAccessRight(DialogInterface.BUTTON_POSITIVE) instanceof AddToCartDialog);
        List<String> texts = Screens.INSTANCE.texts(launch);
        assertTrue(texts.toString(), texts.contains("One access right for one year"));
        assertTrue(texts.toString(), texts.contains("€5.00")); // its price alone: the product's name tells its period
    }

    @Test
    public void askingAnInstallerToBuyShowsThePurchaseCodeAndTheInstallers() {
        SignedIn.frontGate(launch);
        // Stores an installer's user document and links that installer to the ap-gate access
        // point, so the ask-installer screen has someone to list.
        launch.cloud.store().put("users/inst-1", JsonParser.parseString("{\"id\":\"inst-1\",\"firstName\":\"Ivo\",\"lastName\":\"Rossi\",\"email\":\"ivo@example.com\"}").getAsJsonObject());
        launch.cloud.store().put("access-points/ap-gate/installers/inst-1", JsonParser.parseString("{\"id\":\"inst-1\",\"installerId\":\"inst-1\"}").getAsJsonObject());
        // The negative answer of the same question leads to asking an installer instead.
        assertTrue(buyAccessRight(DialogInterface.BUTTON_NEGATIVE) instanceof AskInstallerForBuyFragment);
        // The purchase code is fetched straight from the service, so the code the screen shows can
        // be compared with it.
        String code = JWServicesFactory.AccessAutomation.INSTANCE.businessModelService().getPurchaseCode().blockingGet().item;
        assertTrue(Screens.INSTANCE.texts(launch).containsAll(List.of(code, "Ivo Rossi", "ivo@example.com")));
    }

    /** Taps buy on the access-right card and answers the buy-or-ask question; the dialog that opens. */
    private Fragment buyAccessRight(int answer) {
        // The card's second_button is the buy button, which opens the buy-or-ask AlertDialog.
        AppLaunch.tappable(card("ACCESS_RIGHT").getView().findViewById(R.id.second_button)).performClick();
        launch.settle();
        // answer is one of the DialogInterface button constants, picking which of the question's
        // buttons is pressed.
        AppLaunch.tappable(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer)).performClick();
        List<Fragment> shown = AppLaunch.fragments(launch.settle());
        // The last fragment of the settled activity is the one opened most recently; with no
        // fragments, get throws.
        return shown.get(shown.size() - 1);
    }

    /**
     * Matches cards by fragment tag and returns the first match; AssertionError names the type
     * that was not found.
     */
    private Fragment card(String type) {
        for (Fragment fragment : AppLaunch.fragments(wallet)) {
            if (type.equals(fragment.getTag())) return fragment;
        }
        throw new AssertionError("No card " + type);
    }
}

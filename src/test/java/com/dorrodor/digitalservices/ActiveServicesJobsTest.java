/*
 * Robolectric tests for the end user's active services screen. The before-step signs in, puts
 * "Front gate" in the cloud store and pays for an access-right checkout. It then assigns one unit
 * to phone u-1 on whitelist wl-1 through the SDK and opens the screen from the left menu. Each
 * test drives spinners, rows, buttons and the confirm dialog through the SignedIn helpers. It
 * checks what is shown through Screens texts, rows and tabs, and checks the effects in the cloud
 * store or the wallet.
 */
package com.dorrodor.digitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AddAccessRightToDeviceRequest;
import com.brivemex.sdk.api.services.digitalservice.response.SCProductCommonDTO;
import com.brivemex.sdk.api.services.digitalservice.response.SCServiceTypeDTO;
import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesForEnduserActivity;
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity;
import com.dorrodor.menu.Screens;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;
import java.util.List;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The end user's active services, from the left menu: the access right on a phone of "Front gate", listed by user and by automation, and renewed there; the eSIM tab, shown only with an eSIM to renew. */
@RunWith(RobolectricTestRunner.class)
public class ActiveServicesJobsTest {
    private AppLaunch launch;

    @Before
    public void openActiveServices() {
        launch = SignedIn.prepare("ada@example.com");
        SignedIn.frontGate(launch);
        launch.openLauncher();
        // The checkout puts two units of AR-1Y-1 in the cart, so after the assignment below one
        // unit is still in the wallet for the renew tests.
        CartJobsTest.pay(CartJobsTest.checkout("AR-1Y-1"));
        // The right is assigned through the SDK, not the UI, so the screen opens with the phone
        // already holding an active right; blockingGet waits for the cloud to store it before the
        // menu is opened.
        JWServicesFactory.AccessAutomation.INSTANCE.getAccessPointService()
                .addAccessRightToDevice("wl-1", "u-1", new AddAccessRightToDeviceRequest(false, true, null, false)).blockingGet();
        SignedIn.openMenu(launch, ActiveServicesForEnduserActivity.class);
    }

    @After
    public void stop() {
        launch.stop();
    }

    @Test
    public void byUserListsThePhoneWithItsRight() {
        // With the spinners left at their defaults, the list holds one row: Ada's phone with its
        // right.
        assertEquals(1, rows());
        assertTrue(Screens.INSTANCE.texts(launch).containsAll(List.of("Ada", "Ada's phone", "Front gate")));
        AppLaunch.tappable((Spinner) launch.current().findViewById(R.id.second_spinner)).setSelection(4); // Expired
        launch.settle();
        // The one right is active, so the filter leaves no rows.
        assertEquals(0, rows());
    }

    @Test
    public void byAutomationListsTheAccessPointThenItsUserThenItsPhonesAndStepsBack() {
        // Index 1 of the first spinner switches the listing to by automation; each tapFirstRow
        // below then goes one level deeper.
        AppLaunch.tappable((Spinner) launch.current().findViewById(R.id.first_spinner)).setSelection(1);
        launch.settle();
        assertEquals(1, rows()); // Front gate
        SignedIn.tapFirstRow(launch);
        assertEquals(1, rows()); // its user
        assertTrue(Screens.INSTANCE.texts(launch).containsAll(List.of("You", "USER MANAGER", "1 access rights linked")));
        SignedIn.tapFirstRow(launch);
        List<String> phone = Screens.INSTANCE.texts(launch);
        assertTrue(phone.toString(), phone.containsAll(List.of("Ada's phone", "ACTIVE")));
        // Only the prefix is matched, since the date shown depends on when the right was assigned.
        assertTrue(phone.toString(), phone.stream().anyMatch(text -> text.startsWith("Access right valid until ")));
        SignedIn.tap(launch, "Back");
        assertTrue(launch.current() instanceof ActiveServicesForEnduserActivity);
        assertTrue(Screens.INSTANCE.texts(launch).contains("USER MANAGER")); // the user again
    }

    /**
     * The qualifiers run this test on a phone-sized screen configuration.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void renewOnAPhoneByAutomationSpendsAUnitAndMovesThePhonesExpiry() {
        // The expiry is read before renewing so the one-year shift can be checked against it.
        LocalDate expiry = phoneExpiry();
        AppLaunch.tappable((Spinner) launch.current().findViewById(R.id.first_spinner)).setSelection(1);
        launch.settle();
        SignedIn.tapFirstRow(launch); // Front gate
        SignedIn.tapFirstRow(launch); // its user
        SignedIn.tap(launch, "Renew"); // the phone
        SignedIn.tap(launch, "Assign"); // the other unit bought
        AppLaunch.tappable(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        launch.settle();
        // A one-year product moves the expiry forward by exactly one year; for example, a right
        // ending on a given date ends on the same day a year later.
        assertEquals(expiry.plusYears(1), phoneExpiry());
        List<String> phones = Screens.INSTANCE.texts(launch); // back on the user's phones
        assertTrue(phones.toString(), phones.containsAll(List.of("Ada's phone", "Renew")));
        // Two units were bought, one was assigned in the before-step and one here, so the
        // ACCESS_RIGHT item must show 0 new units; other item types are not checked.
        for (SCProductCommonDTO product : JWServicesFactory.AccessAutomation.INSTANCE.businessModelService().getWallet().blockingGet().items) {
            if (product.getType() == SCServiceTypeDTO.ACCESS_RIGHT) assertEquals(0, (int) product.getQtyNew());
        }
        SignedIn.tap(launch, "Back"); // the phones' step header, shown again
        assertTrue(Screens.INSTANCE.texts(launch).contains("USER MANAGER"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void renewOnAPhoneByUserEndsOnItsList() {
        // The default by-user listing shows Renew directly on the phone's row, with no steps to go
        // through first.
        SignedIn.tap(launch, "Renew");
        SignedIn.tap(launch, "Assign");
        AppLaunch.tappable(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        launch.settle();
        assertTrue(Screens.INSTANCE.texts(launch).containsAll(List.of("Ada's phone", "Renew")));
    }

    /** The expiry of the access right on Ada's phone, as the cloud shows it on the phone. */
    private LocalDate phoneExpiry() {
        // The path is the first key entry of wl-1, then scService.expiringDate; LocalDate.parse
        // needs it in ISO form, such as 2030-01-31, or it throws.
        return LocalDate.parse(launch.cloud.store().get("access-points/ap-gate/whitelist/wl-1").getAsJsonArray("uuidmAndPublicKeys").get(0)
                .getAsJsonObject().getAsJsonObject("scService").get("expiringDate").getAsString());
    }

    @Test
    public void theEsimTabShowsOnceAnEsimRenewalIsBought() {
        // No eSIM renewal has been bought yet, so only the access-right tab is present.
        assertEquals(1, tabs());
        CartJobsTest.pay(CartJobsTest.checkout("ESIM-1Y"));
        SignedIn.openMenu(launch, WalletServicesActivity.class);
        // The wallet is opened first so that the tab count comes from an active services screen
        // opened after the purchase.
        SignedIn.openMenu(launch, ActiveServicesForEnduserActivity.class);
        assertEquals(2, tabs());
    }

    private int tabs() {
        return ((TabLayout) launch.current().findViewById(R.id.tab_layout)).getTabCount();
    }

    /** The rows of the lists shown. */
    private int rows() {
        int rows = 0;
        // getChildCount counts only the row views laid out, not the adapter's items, and
        // SignedIn.all skips lists that are not visible; rows that are off screen are therefore
        // not counted.
        for (RecyclerView list : SignedIn.all(launch.current().getWindow().getDecorView(), RecyclerView.class)) rows += list.getChildCount();
        return rows;
    }
}

package com.dorrodor.digitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesForEnduserActivity;
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity;
import com.dorrodor.edititem.EditItemActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Paid units given from the wallet: an access right to the phone of a user of the end user's access point, an eSIM renewal to its device; the eSIM renewal from the active services' eSIM tab. */
@RunWith(RobolectricTestRunner.class)
public class AccessRightsJobsTest {
    private AppLaunch launch;

    @After
    public void stop() {
        launch.stop();
    }

    @Test
    public void anAccessRightGivenFromTheWalletIsActiveOnTheUsersPhone() {
        launch = SignedIn.prepare("ada@example.com");
        SignedIn.frontGate(launch);
        launch.openLauncher();
        CartJobsTest.pay(CartJobsTest.checkout("AR-1Y-1"));
        openWalletCard("ACCESS_RIGHT");
        launch.current().findViewById(R.id.button_assign_to_installer).performClick(); // the row of the units to give
        launch.settle();
        SignedIn.tapFirstRow(launch); // Front gate
        SignedIn.tapFirstRow(launch); // its user
        SignedIn.tap(launch, "Assign"); // the user's phone
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        launch.settle();

        String phone = launch.cloud.store().get("access-points/ap-gate/whitelist/wl-1").getAsJsonArray("uuidmAndPublicKeys").get(0).getAsJsonObject().get("scServiceStatus").getAsString();
        assertEquals("ACTIVE", phone);
    }

    @Test
    public void anEsimRenewalAssignedFromTheWalletOpensItsDevicesSettings() {
        startWithAnEsimDevice();
        CartJobsTest.pay(CartJobsTest.checkout("ESIM-1Y"));
        openWalletCard("ESIM_RENEWAL");
        assertTrue(renew(R.id.button_assign) instanceof EditItemActivity);
    }

    @Test
    public void theActiveServicesEsimTabListsTheDeviceAndRenewsItsEsim() {
        startWithAnEsimDevice();
        SignedIn.openMenu(launch, ActiveServicesForEnduserActivity.class);
        TabLayout tabs = launch.current().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        launch.settle();
        assertTrue(renew(R.id.button_renew) instanceof EditItemActivity);
    }

    /** The signed-in user's "Front gate", whose device's eSIM is active and expiring, and the app started. */
    private void startWithAnEsimDevice() {
        launch = SignedIn.prepare("ada@example.com");
        SignedIn.frontGate(launch);
        JsonObject accessPoint = launch.cloud.store().get("access-points/ap-gate");
        accessPoint.addProperty("deviceId", "dev-gate");
        launch.cloud.store().put("access-points/ap-gate", accessPoint);
        launch.cloud.store().put("devices/dev-gate", JsonParser.parseString("{\"id\":\"dev-gate\",\"serialNumber\":\"SN0009\","
                + "\"simExpiration\":{\"status\":\"ACTIVE\",\"subStatus\":\"EXPIRING\"}}").getAsJsonObject());
        launch.openLauncher();
    }

    /** Taps the device's button in the list shown and confirms the renewal; the screen it opens. */
    private android.app.Activity renew(int button) {
        launch.current().findViewById(button).performClick();
        launch.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return launch.settle();
    }

    /** Taps the first button (assign) of the wallet's card of that product. */
    private void openWalletCard(String product) {
        for (Fragment card : AppLaunch.fragments(SignedIn.openMenu(launch, WalletServicesActivity.class))) {
            if (product.equals(card.getTag())) card.getView().findViewById(R.id.first_button).performClick();
        }
        launch.settle();
    }
}

package com.dorrodor.digitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.digitalservice.response.SCProductCommonDTO;
import com.brivemex.sdk.api.services.digitalservice.response.SCServiceTypeDTO;
import com.brivemex.stubs.device.AccessPointController;
import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesForEnduserActivity;
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity;
import com.dorrodor.edititem.EditItemActivity;
import com.dorrodor.menu.Screens;
import com.dorrodor.utils.SCSecKeysManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Paid units given from the wallet: an access right to the phone of a user of the end user's access point, an eSIM renewal to its device; the eSIM renewal from the active services' eSIM tab. */
@RunWith(RobolectricTestRunner.class)
public class AccessRightsJobsTest {
    private AppLaunch launch;
    private final AccessPointController device = new AccessPointController("SN0009");

    @After
    public void stop() {
        launch.stop();
    }

    @Test
    public void anAccessRightGivenFromTheWalletIsActiveOnTheUsersPhoneAndInTheHistory() {
        launch = SignedIn.prepare("ada@example.com");
        SignedIn.frontGate(launch);
        launch.openLauncher();
        CartJobsTest.pay(CartJobsTest.checkout("AR-1Y-1"));
        openWalletCard("ACCESS_RIGHT");
        AppLaunch.tappable(launch.current().findViewById(R.id.button_assign_to_installer)).performClick(); // the row of the units to give
        launch.settle();
        SignedIn.tap(launch, "Front gate");
        SignedIn.tap(launch, "You"); // its user
        assertTrue(Screens.INSTANCE.texts(launch).contains("Ada's phone"));
        SignedIn.tap(launch, "Assign"); // the phone
        AppLaunch.tappable(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        launch.settle();

        String phone = launch.cloud.store().get("access-points/ap-gate/whitelist/wl-1").getAsJsonArray("uuidmAndPublicKeys").get(0).getAsJsonObject().get("scServiceStatus").getAsString();
        assertEquals("ACTIVE", phone);
        SignedIn.openMenu(launch, WalletServicesActivity.class);
        launch.toolbarItem(R.id.history);
        SignedIn.tap(launch, "1 Access right assigned");
        assertTrue(Screens.INSTANCE.texts(launch).contains("Ada's phone")); // the details: where the unit went
    }

    /** Leaving the app on the phone step and coming back keeps the steps as they were: Back goes to the user step. */
    @Test
    public void backAfterTheAppCameBackOnThePhoneStepShowsTheUserStep() {
        launch = SignedIn.prepare("ada@example.com");
        SignedIn.frontGate(launch);
        launch.openLauncher();
        CartJobsTest.pay(CartJobsTest.checkout("AR-1Y-1"));
        openWalletCard("ACCESS_RIGHT");
        AppLaunch.tappable(launch.current().findViewById(R.id.button_assign_to_installer)).performClick();
        launch.settle();
        SignedIn.tap(launch, "Front gate");
        SignedIn.tap(launch, "You");
        List<ActivityController<?>> opened = ReflectionHelpers.getField(launch, "opened");
        opened.get(opened.size() - 1).pause().stop().restart().resume(); // the app left and opened again
        launch.settle();
        SignedIn.tap(launch, "Back");
        assertTrue(Screens.INSTANCE.texts(launch).toString(), Screens.INSTANCE.texts(launch).contains("You"));
    }

    @Test
    public void anEsimRenewalAssignedFromTheWalletRenewsItsDevicesEsim() {
        startWithAnEsimDevice();
        openWalletCard("ESIM_RENEWAL");
        assertTrue(renew(R.id.button_assign) instanceof EditItemActivity);
        assertTheDeviceTookAUnit();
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
        assertTheDeviceTookAUnit();
    }

    /**
     * The signed-in user's "Front gate", whose device's eSIM is active and expiring, on this phone (its key on the device,
     * which the cloud reaches), and the app started with two eSIM renewals bought.
     */
    private void startWithAnEsimDevice() {
        launch = SignedIn.prepare("ada@example.com");
        SignedIn.frontGate(launch);
        JsonObject accessPoint = launch.cloud.store().get("access-points/ap-gate");
        accessPoint.addProperty("deviceId", "dev-gate");
        accessPoint.addProperty("online", true);
        launch.cloud.store().put("access-points/ap-gate", accessPoint);
        JsonObject entry = launch.cloud.store().get("access-points/ap-gate/whitelist/wl-1");
        entry.getAsJsonArray("uuidmAndPublicKeys").get(0).getAsJsonObject().addProperty("mobileId", SCSecKeysManager.INSTANCE.getMobileId());
        launch.cloud.store().put("access-points/ap-gate/whitelist/wl-1", entry);
        launch.cloud.store().put("devices/dev-gate", JsonParser.parseString("{\"id\":\"dev-gate\",\"serialNumber\":\"SN0009\","
                + "\"simExpiration\":{\"status\":\"ACTIVE\",\"subStatus\":\"EXPIRING\"}}").getAsJsonObject());
        device.addAccessPoint(0, "ap-gate", null);
        device.addToWhitelist("u-1", null);
        launch.openLauncher();
        CartJobsTest.pay(CartJobsTest.checkout("ESIM-1Y"));
    }

    /** The device took the renewal sent through the cloud, which used one of the two units bought. */
    private void assertTheDeviceTookAUnit() {
        assertNotNull(device.simServiceId);
        for (SCProductCommonDTO product : JWServicesFactory.AccessAutomation.INSTANCE.businessModelService().getWallet().blockingGet().items) {
            if (product.getType() == SCServiceTypeDTO.ESIM_RENEWAL) assertEquals(1, (int) product.getQtyNew());
        }
    }

    /** Taps the button of the device listed by its access point and confirms the renewal; the screen it opens. */
    private android.app.Activity renew(int button) {
        assertTrue(Screens.INSTANCE.texts(launch).contains("Front gate"));
        AppLaunch.tappable(launch.current().findViewById(button)).performClick();
        launch.settle();
        AppLaunch.tappable(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        return launch.settle();
    }

    /** Taps the first button (assign) of the wallet's card of that product. */
    private void openWalletCard(String product) {
        for (Fragment card : AppLaunch.fragments(SignedIn.openMenu(launch, WalletServicesActivity.class))) {
            if (product.equals(card.getTag())) AppLaunch.tappable(card.getView().findViewById(R.id.first_button)).performClick();
        }
        launch.settle();
    }
}

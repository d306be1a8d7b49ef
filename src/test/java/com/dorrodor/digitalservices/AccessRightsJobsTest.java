package com.dorrodor.digitalservices;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A paid access right, given from the wallet to the phone of a user of the end user's access point. */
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
        CartJobsTest.pay(CartJobsTest.checkout());
        for (Fragment card : AppLaunch.fragments(SignedIn.openMenu(launch, WalletServicesActivity.class))) {
            if ("ACCESS_RIGHT".equals(card.getTag())) card.getView().findViewById(R.id.first_button).performClick();
        }
        launch.settle();
        launch.current().findViewById(R.id.button_assign_to_installer).performClick(); // the row of the units to give
        launch.settle();
        SignedIn.tapFirstRow(launch); // Front gate
        SignedIn.tapFirstRow(launch); // its user
        SignedIn.tap(launch, "Assign"); // the user's phone
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        launch.settle();

        String phone = launch.cloud.store().get("access-points/ap-1/whitelist/wl-1").getAsJsonArray("uuidmAndPublicKeys").get(0).getAsJsonObject().get("scServiceStatus").getAsString();
        assertEquals("ACTIVE", phone);
    }
}

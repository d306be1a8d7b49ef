/*
 * Drives the cookie and social consent flow from a fresh first start. Skipping the walkthrough
 * opens the consent screen. Answering it with purpose "2" refused returns to the log-in with
 * socials disabled. Tapping Google sign-in then shows a dialog whose positive button reopens the
 * consent screen, and accepting "2" there turns socials on. Each step waits on launch.settle()
 * before checking which activity is in front.
 */
package com.gartetro.iab;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.business.CookieConsentManager;
import com.dorrodor.digitalservices.SignedIn;
import com.dorrodor.loginsignup.view.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cookie and social consent, from the app's first start: the popup under the walkthrough, over the login screen; the social sign-in needs it. */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobTest {
    private final AppLaunch launch = AppLaunch.start();

    @After
    public void stop() {
        launch.stop();
    }

    @Test
    public void socialSignInAsksForTheConsentThatWasRefused() {
        // On a first start, skipping the walkthrough is what brings up the consent screen.
        AppLaunch.tappable(launch.current().findViewById(R.id.button_skip)).performClick();
        assertTrue(launch.settle() instanceof GartetroConsentActivity);
        // Purpose "1" accepted and "2" refused. consent returns the activity that is in front
        // afterwards.
        Activity login = SignedIn.consent(launch, "{\"1\":true,\"2\":false}");
        assertTrue(login instanceof LoginActivity);
        assertFalse(CookieConsentManager.Companion.getShared().areSocialsEnabled());

        AppLaunch.tappable(login.findViewById(R.id.google_login_button)).performClick();
        launch.settle();
        // Accepting the dialog shown for the refused social consent sends the user back to the
        // consent screen.
        AppLaunch.tappable(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        assertTrue(launch.settle() instanceof GartetroConsentActivity);
        SignedIn.consent(launch, "{\"1\":true,\"2\":true}");
        assertTrue(CookieConsentManager.Companion.getShared().areSocialsEnabled());
    }
}

/*
 * Runs the app's start from the launcher and checks where it lands. A new user ends on the log-in
 * screen with its select fragment, readable buttons and no splash left. When the cloud cannot be
 * reached, the splash shows a retry dialog; after the cloud is restarted on the same port,
 * retrying continues to the log-in. Each job assigns launch itself and the after-step stops it.
 */
package com.dorrodor.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.brivemex.stubs.cloud.CloudServer;
import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.loginsignup.view.LoginActivity;
import com.dorrodor.loginsignup.view.LoginSelectFragment;
import com.dorrodor.splashscreen.view.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/** The start: from the launcher, through the cloud's geo-IP lookup, to the screen that fits the user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Assigned at the start of each job, since the two jobs build the launch in different ways.
     */
    private AppLaunch launch;

    @After
    public void stopCloud() {
        launch.stop();
    }

    /**
     * True when any fragment that AppLaunch.fragments finds in the activity is of the given type.
     */
    private static boolean shows(Activity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : AppLaunch.fragments(activity)) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the first open activity of the given type, or null if none is open, which the checks
     * use to tell an activity's absence.
     */
    private Activity open(Class<? extends Activity> type) {
        for (Activity activity : launch.activities()) {
            if (type.isInstance(activity)) {
                return activity;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aNewUserStartsAtTheLoginScreen() {
        // A started launch has already run the start from the launcher.
        launch = AppLaunch.start();
        Activity login = open(LoginActivity.class);
        assertTrue(login != null && shows(login, LoginSelectFragment.class));
        // Each of the two buttons' text contrast must reach a ratio of at least 4.5, measured with
        // native graphics at the set screen size.
        for (int button : new int[] {R.id.standard_login_button, R.id.google_login_button}) assertTrue(AppLaunch.textContrast(login.findViewById(button)) >= 4.5); // the labels read
        // The splash has finished by the time the log-in shows.
        assertEquals(null, open(SplashScreenActivity.class));
    }

    @Test
    public void anUnreachableCloudIsOfferedAgainAndTheStartGoesOn() throws IOException {
        // Only prepared, so the cloud can be stopped before the app first opens.
        launch = AppLaunch.prepare();
        // The port is kept so the cloud can be brought back where the app expects it.
        int port = launch.cloud.getPort();
        launch.cloud.stop();
        launch.openLauncher();
        // The retry prompt is the latest dialog; the splash stays open beneath it.
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(open(SplashScreenActivity.class) != null && retry.isShowing());

        // Started on the same port, the new cloud answers at the address the app already uses.
        CloudServer again = CloudServer.start(port);
        try {
            // The positive button retries the start.
            AppLaunch.tappable(retry.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
            launch.settle();
            assertTrue(open(LoginActivity.class) != null);
        } finally {
            // The restarted cloud is stopped even if a check fails, since the after-step only
            // stops the launch's own cloud.
            again.stop();
        }
    }
}

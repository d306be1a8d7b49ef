package com.dorrodor.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.loginsignup.view.LoginSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenBindingTest {
    /** From the app's start, the login screen draws through its binding: the view model's text is on it. */
    @Test
    public void theStartScreenDrawsThroughItsBinding() {
        AppLaunch launch = AppLaunch.start();
        try {
            LoginSelectFragment select = null;
            for (Activity activity : launch.activities()) {
                for (Fragment fragment : AppLaunch.fragments(activity)) {
                    if (fragment instanceof LoginSelectFragment) {
                        select = (LoginSelectFragment) fragment;
                    }
                }
            }
            assertNotNull(select);
            TextView copyright = select.requireView().findViewById(R.id.copyright_label);
            assertTrue(copyright.getText().toString().contains("©"));
            // The binding took its views by their tags, and cleared them.
            assertFalse(copyright.getTag() instanceof String);
        } finally {
            launch.stop();
        }
    }
}

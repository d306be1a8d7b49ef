/*
 * Hosts a ContactFragment, which is pushed into frame_container on creation, and answers two flag
 * queries from the base activity: connection-status snackbars are not avoided, and
 * checkLocationBLEPermissions returns true.
 */
package com.dorrodor.settings.view.contacts;

import android.os.Bundle;

import com.dorrodor.R;
import com.dorrodor.menu.view.SCMenuLeftActivity;

public class ContactsActivity extends SCMenuLeftActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContactFragment fragment = new ContactFragment();
        pushFragment(fragment, R.id.frame_container);
    }

    @Override
    public boolean avoidSnackbarForConnectionStatusEvents() {
        return false;
    }

    @Override
    public boolean checkLocationBLEPermissions() {
        return true;
    }
}

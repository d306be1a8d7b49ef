package com.dorrodor.digitalservices;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel;
import com.dorrodor.business.model.countryconfig.CountryConfigPermissions;
import com.dorrodor.utils.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.gartetro.iab.GartetroConsentActivity;

/** The app started by a signed-in end user, as the stored credentials of a past log-in start it; and the left menu. */
public final class SignedIn {
    private SignedIn() {
    }

    /** AppLaunch.startSignedIn, with the permissions of the user's country that the start would fetch (nothing in the app sets them yet; asked of part 7). */
    public static AppLaunch start(String email) {
        AppLaunch launch = AppLaunch.prepareSignedIn(email, "Secret-123");
        Settings.get(RuntimeEnvironment.getApplication()).setUserCountryConfigPermissions(new CountryConfigPermissions(true, true, true));
        launch.openLauncher();
        return launch;
    }

    /** Makes the choice on the consent page that shows, as its buttons hand it to the page's bridge. */
    public static Activity consent(AppLaunch launch, String choice) {
        WebView page = launch.current().findViewById(com.gartetro.iab.sdk.R.id_2.gartetro_webview);
        ((GartetroConsentActivity.Bridge) Shadows.shadowOf(page).getJavascriptInterface("gartetro")).onConsentGiven(choice);
        return launch.settle();
    }

    /** Taps the row of the left menu that opens the screen, and lets the app settle. */
    public static Activity openMenu(AppLaunch launch, Class<?> screen) {
        ExpandableListView menu = launch.current().findViewById(R.id.expandableListView);
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            if (((SCMenuItemLeftViewModel) menu.getExpandableListAdapter().getGroup(i)).getActivityToStart() == screen) {
                menu.performItemClick(menu.getExpandableListAdapter().getGroupView(i, false, null, menu), i + menu.getHeaderViewsCount(), i);
                return launch.settle();
            }
        }
        throw new AssertionError("No menu entry for " + screen);
    }
}

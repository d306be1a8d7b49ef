package com.dorrodor.digitalservices;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ExpandableListView;

import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel;
import com.dorrodor.business.model.countryconfig.CountryConfigPermissions;
import com.dorrodor.utils.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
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

    /** Taps the shown view that reads the text (or the nearest clickable view that holds it), and lets the app settle. */
    public static Activity tap(AppLaunch launch, String text) {
        for (androidx.recyclerview.widget.RecyclerView list : all(launch.current().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)) {
            if (all(list, TextView.class).stream().noneMatch(view -> text.contentEquals(view.getText()))) list.scrollBy(0, 10000);
        }
        launch.settle();
        for (View view : shown(launch)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                return launch.settle();
            }
        }
        List<String> texts = new ArrayList<>();
        for (View view : shown(launch)) if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        throw new AssertionError("No \"" + text + "\" in " + texts);
    }

    /** The views shown on top: the top activity's and its dialogs'. */
    private static List<View> shown(AppLaunch launch) {
        List<View> views = all(launch.current().getWindow().getDecorView(), View.class);
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) views.addAll(0, all(dialog.getWindow().getDecorView(), View.class));
        }
        return views;
    }

    /** The visible views of a type in a view, itself included. */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}

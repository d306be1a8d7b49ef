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
import com.dorrodor.utils.Settings;
import com.google.gson.JsonParser;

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

    /** AppLaunch.startSignedIn. */
    public static AppLaunch start(String email) {
        AppLaunch launch = prepare(email);
        launch.openLauncher();
        return launch;
    }

    /** start, but for the launcher: cloud data can be put in place first. */
    public static AppLaunch prepare(String email) {
        return AppLaunch.prepareSignedIn(email, "Secret-123");
    }

    /** The user's access point "Front gate" in the cloud, with the user on its whitelist (wl-1) through the phone u-1. */
    public static void frontGate(AppLaunch launch) {
        String user = Settings.get(RuntimeEnvironment.getApplication()).getUser().getScId();
        String permissions = "[\"end-user-manager\",\"end-user-medium\",\"end-user-basic\"]";
        launch.cloud.store().put("access-points/ap-gate", JsonParser.parseString("{\"id\":\"ap-gate\",\"accessId\":\"ap-gate\",\"name\":\"Front gate\",\"accessIdx\":0,"
                + "\"isSmart\":true,\"permissions\":" + permissions + ",\"device\":{\"id\":\"dev-gate\",\"serialNumber\":\"SN0009\"}}").getAsJsonObject());
        launch.cloud.store().put("access-points/ap-gate/whitelist/wl-1", JsonParser.parseString("{\"id\":\"wl-1\",\"accessPointId\":\"ap-gate\",\"userId\":\"" + user
                + "\",\"userRoles\":[\"userSa\"],\"permissions\":" + permissions + ",\"user\":{\"id\":\"" + user + "\",\"firstName\":\"Ada\",\"email\":\"ada@example.com\"},"
                + "\"uuidmAndPublicKeys\":[{\"uuidm\":\"u-1\",\"mobileId\":\"m-1\",\"mobileName\":\"Ada's phone\",\"isAuthorized\":true,\"systemType\":\"SIMPLY_CONNECT\"}]}").getAsJsonObject());
    }

    /** Taps the first row of the list shown, and lets the app settle. */
    public static Activity tapFirstRow(AppLaunch launch) {
        for (androidx.recyclerview.widget.RecyclerView list : all(launch.current().getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class)) {
            if (list.getChildCount() > 0) {
                AppLaunch.tappable(list.getChildAt(0)).performClick();
                return launch.settle();
            }
        }
        throw new AssertionError("No list rows shown");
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
                AppLaunch.tappable(view).performClick();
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

package com.dorrodor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivemex.sdk.api.JWSdkEnvironment;
import com.brivemex.sdk.api.JWServicesFactory;
import com.brivemex.sdk.api.services.authentication.request.Login;
import com.brivemex.sdk.api.websoket.JWWebSocket;
import com.brivemex.sdk.ble.common.providers.BeaconProviderSdk;
import com.brivemex.sdk.ble.common.providers.DeviceProvider;
import com.brivemex.stubs.cloud.CloudServer;
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandlerPool;
import com.dorrodor.business.CloudLiveHandler;
import com.dorrodor.business.CloudLiveHandlerPool;
import com.dorrodor.business.CookieConsentManager;
import com.dorrodor.business.NegotiatorsPool;
import com.dorrodor.business.PurchasedFeatures;
import com.dorrodor.business.mappers.UserMapperKt;
import com.dorrodor.business.model.countryconfig.CountryConfigPermissions;
import com.dorrodor.business.model.user.User;
import com.dorrodor.common.view.components.HeaderView;
import com.dorrodor.database.DataBase;
import com.dorrodor.utils.Settings;
import com.gartetro.iab.GartetroConsentActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import sun.misc.Unsafe;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared set-up of the tests and of the start command: the cloud stand-in on 127.0.0.1, the
 * app's server setting pointed at it (as the server set-up screen stores it), and the app launched
 * from its launcher. Robolectric records the activities that the app starts; this opens each, and
 * moves the ones beneath through pause, stop, restart and resume as Android does when one opens
 * over them and when it finishes.
 */
public final class AppLaunch {
    private static final long QUIET_MILLIS = 1500;
    private static final long TIMEOUT_MILLIS = 30000;

    public final CloudServer cloud;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /** Each activity started for a result, with the activity that waits for it and its request code. */
    private final Map<Activity, ShadowActivity.IntentForResult> resultFor = new HashMap<>();
    private final Map<Activity, Activity> callers = new HashMap<>();

    private AppLaunch(CloudServer cloud) {
        this.cloud = cloud;
    }

    /** Starts the cloud stand-in, points the app at it and opens the launcher; then lets it settle. */
    public static AppLaunch start() {
        AppLaunch launch = prepare();
        launch.openLauncher();
        return launch;
    }

    /**
     * Starts the app as a user who signed in before: see prepareSignedIn; the launcher then opens
     * onto the home (the dashboard, or the details of the user's only access point).
     */
    public static AppLaunch startSignedIn(String email, String password) {
        AppLaunch launch = prepareSignedIn(email, password);
        launch.openLauncher();
        return launch;
    }

    /**
     * All of startSignedIn but the launcher (a test puts its cloud data in place, then calls
     * openLauncher): the cloud stand-in holds the user (e-mail verified, terms accepted, name and
     * country given), the app holds the session and the profile as a log-in stores them
     * (LoginRequestActivity: with its country's permissions) and as the account data screen marks it configured, the location,
     * Bluetooth and notification permissions granted and the cookie consent given.
     */
    public static AppLaunch prepareSignedIn(String email, String password) {
        AppLaunch launch = prepare();
        JsonObject details = new JsonObject();
        details.addProperty("firstName", "Anna");
        details.addProperty("lastName", "Rossi");
        details.addProperty("country", "IT");
        details.addProperty("countryConfig", "IT");
        details.addProperty("language", "en");
        launch.cloud.store().merge("users/" + launch.cloud.accounts().addUser(email, password).get("id").getAsString(), details);
        Login login = new Login();
        login.setIdentifier(email);
        login.setPassword(password);
        User user = UserMapperKt.toUser(JWServicesFactory.INSTANCE.authenticationService().login(login).blockingGet().item.getUser());
        user.setConfigured(true);
        Settings.get(launch.app).setUser(user);
        Settings.get(launch.app).setUserCountryConfigPermissions(new CountryConfigPermissions(JWServicesFactory.AccessAutomation.INSTANCE
                .getCountryConfigService().getCountryConfigPermissions(user.getCountryConfig()).blockingGet().item));
        shadowOf(launch.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        CookieConsentManager.Companion.getShared().askConsent(launch.app, false);
        if (launch.settle() instanceof GartetroConsentActivity) {
            WebView page = launch.current().findViewById(com.gartetro.iab.sdk.R.id_2.gartetro_webview);
            ((GartetroConsentActivity.Bridge) shadowOf(page).getJavascriptInterface("gartetro")).onConsentGiven("{}");
            launch.settle();
        }
        return launch;
    }

    /** Starts the cloud stand-in, gives the phone an Internet connection and points the app at it, as the server set-up screen does. */
    public static AppLaunch prepare() {
        AppLaunch launch;
        try {
            launch = new AppLaunch(CloudServer.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The app's database object outlives a test (one process runs them all): each test starts from an empty one, as a new install does.
        DataBase.INSTANCE.clear(true);
        DataBase.INSTANCE.getWhitelistedUserDAO().deleteAll(null);
        DataBase.INSTANCE.getThirdPartyTokenDAO().deleteAll(null);
        com.brivemex.common.testsupport.PhoneKeyStore.install(); // the phone's key store, empty as on a new install
        java.security.Security.removeProvider("SC"); // the crypto provider of this test's Robolectric sandbox, not one an earlier test's sandbox loaded
        java.security.Security.addProvider(new org.spongycastle.jce.provider.BouncyCastleProvider());
        com.brivemex.common.testsupport.FingerprintSensor.clear(); // and no finger enrolled until a test enrols one
        ConnectivityManager connectivity = launch.app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        Settings settings = Settings.get(launch.app);
        settings.setJWEnvironment(JWSdkEnvironment.Environment.CUSTOM);
        settings.setJWAPIBaseUrl(launch.cloud.getHost());
        settings.setJWAPIUseHttps(false);
        settings.setJWWebSocketUrl(launch.cloud.getHost());
        SCApplication.get(launch.app).startJWSynchronization(true, true, true);
        // PurchasedFeatures (an object) keeps the Settings, cloud service and purchases it first met: it starts afresh with this test's.
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField(PurchasedFeatures.class, "settings$delegate"), "_value", settings);
        ReflectionHelpers.setStaticField(PurchasedFeatures.class, "enterpriseServiceStatus", null);
        ReflectionHelpers.setStaticField(PurchasedFeatures.class, "purchasedItems", new PurchasedFeatures.PurchasedItemsList());
        ReflectionHelpers.setStaticField(PurchasedFeatures.class, "isPurchaseHistoryEnabled", true);
        try {
            Field service = PurchasedFeatures.class.getDeclaredField("businessModelService");
            Unsafe unsafe = ReflectionHelpers.getStaticField(Unsafe.class, "theUnsafe");
            unsafe.putObject(unsafe.staticFieldBase(service), unsafe.staticFieldOffset(service), JWServicesFactory.AccessAutomation.INSTANCE.getBusinessModelService());
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        // The consent manager (an object) keeps the language it set the consent popup up for, and with it the app it
        // met first: it starts afresh, as on a new install, so that its first request sets the popup up for this test's app.
        ReflectionHelpers.setField(CookieConsentManager.Companion.getShared(), "currentLanguage", null);
        return launch;
    }

    /** Opens the app from its launcher, as the home screen does, and lets it settle. */
    public Activity openLauncher() {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    /**
     * Opens an activity over the others as Android does: the one that was resumed is paused first,
     * and each one beneath is stopped once the new one covers the screen (is neither translucent nor floating).
     */
    private void open(Intent intent) {
        ActivityController<? extends Activity> started;
        try {
            started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ActivityController<? extends Activity> beneath : opened) {
            if (state(beneath).equals("RESUMED")) {
                beneath.topActivityResumed(false).pause();
            }
        }
        opened.add(started.setup());
        TypedArray window = started.get().getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent}); // in the ids' order
        boolean coversScreen = !window.getBoolean(0, false) && !window.getBoolean(1, false);
        window.recycle();
        for (ActivityController<? extends Activity> beneath : opened) {
            if (coversScreen && beneath != started && !state(beneath).equals("STOPPED")) {
                beneath.stop();
            }
        }
    }

    /** The lifecycle state that Robolectric's controller has brought its activity to (RESUMED, PAUSED, STOPPED, ...). */
    private static String state(ActivityController<? extends Activity> controller) {
        return ReflectionHelpers.getField(controller, "currentState").toString();
    }

    /**
     * Closes the finished activities as Android does: each one is paused, the activity on top of
     * those left is restarted if it was stopped, gets the results that wait for it and is resumed,
     * then the finished ones are stopped and destroyed.
     */
    private boolean closeFinished() {
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get().isFinishing()) {
                finished.add(controller);
                if (state(controller).equals("RESUMED")) {
                    controller.topActivityResumed(false).pause();
                }
            }
        }
        opened.removeAll(finished);
        boolean changed = !finished.isEmpty();
        ActivityController<? extends Activity> top = opened.isEmpty() ? null : opened.get(opened.size() - 1);
        if (top != null && !state(top).equals("RESUMED")) {
            if (state(top).equals("STOPPED")) {
                top.restart();
            }
            deliverResults(top.get());
            top.resume().topActivityResumed(true);
            changed = true;
        }
        for (ActivityController<? extends Activity> controller : finished) {
            if (!state(controller).equals("STOPPED")) {
                controller.stop();
            }
            controller.destroy();
        }
        return changed;
    }

    /**
     * Runs the main thread and opens what the app starts, until nothing has happened for a while
     * (the app's calls to the cloud run on other threads).
     */
    public Activity settle() {
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MILLIS && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) { // not another app's screen (the permission dialog)
                Activity caller = current();
                ShadowActivity.IntentForResult forResult =
                        caller == null ? null : shadowOf(caller).peekNextStartedActivityForResult();
                open(next);
                if (forResult != null && (forResult.intent == next || forResult.intent.filterEquals(next))) {
                    shadowOf(caller).getNextStartedActivityForResult();
                    if (forResult.requestCode >= 0) {
                        Activity started = opened.get(opened.size() - 1).get();
                        resultFor.put(started, forResult);
                        callers.put(started, caller);
                    }
                }
                quietSince = System.currentTimeMillis();
            } else if (closeFinished()) {
                quietSince = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return current();
    }

    /** Hands the caller the result of each finished activity that it started for one, as it comes back on top. */
    private void deliverResults(Activity caller) {
        for (Activity finished : new ArrayList<>(resultFor.keySet())) {
            if (finished.isFinishing() && callers.get(finished) == caller) {
                ShadowActivity.IntentForResult request = resultFor.remove(finished);
                callers.remove(finished);
                shadowOf(caller).callOnActivityResult(request.requestCode,
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        }
    }

    /**
     * The view as a user reaches it to tap it: a scrolling view that holds it is scrolled to it, and it must show with a
     * width and a height, at least partly inside its window (a tap on a view laid out 0 px high, or clipped away, is one
     * that no user can make). Returns the view. A scroll under way in a view that holds it (a pager turning to the page
     * of the tab tapped) ends first, as the frames that a phone draws end it: Robolectric draws none.
     */
    public static <V extends View> V tappable(V view) {
        for (android.view.ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll(); // the scroll's last frame
            ((View) parent).computeScroll(); // and its end
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(visible)) {
            throw new AssertionError("A user can't tap " + name(view) + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                    + ": " + view.getWidth() + "x" + view.getHeight() + " px" + (view.isShown() ? ", outside its window" : ", not shown"));
        }
        return view;
    }

    /**
     * Taps the toolbar's item as a user does: its action where the bar shows it, else the bar's More options and the
     * item's row in the list that opens. Fails when the item shows in neither (hidden, or in no bar of the screen).
     */
    public Activity toolbarItem(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Toolbar bar : all(current().getWindow().getDecorView(), Toolbar.class)) {
            MenuItem item = bar.getMenu().findItem(id);
            if (item == null || !bar.isShown()) continue;
            for (ActionMenuItemView action : all(bar, ActionMenuItemView.class)) {
                if (action.getItemData() == item) { tappable(action).performClick(); return settle(); }
            }
            for (View view : item.getActionView() == null ? new ArrayList<View>() : all(item.getActionView(), View.class)) {
                if (view.isClickable() && view.isShown()) { tappable(view).performClick(); return settle(); } // the action view, or its button
            }
            if (!item.isVisible()) break;
            for (View more : moreOptionsButtons(bar)) tappable(more).performClick();
            for (ListView list : openLists()) {
                for (int row = 0; row < list.getChildCount(); row++) {
                    if (list.getItemAtPosition(list.getFirstVisiblePosition() + row) == item) {
                        list.performItemClick(tappable(list.getChildAt(row)), list.getFirstVisiblePosition() + row, id);
                        return settle();
                    }
                }
            }
        }
        throw new AssertionError("A user can't tap the toolbar item " + current().getResources().getResourceEntryName(id) + ": no bar shows it");
    }

    /** What the rows of the toolbars' More options read, as a user opens them (each closed again); none where a bar shows no More options. */
    public List<String> moreOptions() {
        List<String> rows = new ArrayList<>();
        for (Toolbar bar : all(current().getWindow().getDecorView(), Toolbar.class)) {
            for (View more : moreOptionsButtons(bar)) {
                if (!more.isShown()) continue;
                tappable(more).performClick();
                for (ListView list : openLists()) {
                    for (int row = 0; row < list.getChildCount(); row++) {
                        if (!(list.getItemAtPosition(list.getFirstVisiblePosition() + row) instanceof MenuItem)) continue; // the More options' own list
                        StringBuilder text = new StringBuilder();
                        for (TextView label : all(list.getChildAt(row), TextView.class)) text.append(label.isShown() ? label.getText() : "");
                        rows.add(text.toString());
                    }
                }
                bar.hideOverflowMenu();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return rows;
    }

    /** The bar's More options button (the action menu's child that is no item's action). */
    private static List<View> moreOptionsButtons(Toolbar bar) {
        List<View> buttons = new ArrayList<>();
        for (View view : all(bar, View.class)) {
            if (view instanceof ActionMenuView.ActionMenuChildView && !(view instanceof ActionMenuItemView)) buttons.add(view);
        }
        return buttons;
    }

    /** The lists in the windows that show now, a More options list opened over the screen among them. */
    private static List<ListView> openLists() {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        List<ListView> lists = new ArrayList<>();
        for (View window : new ArrayList<>(windows)) lists.addAll(all(window, ListView.class));
        return lists;
    }

    private static <V> List<V> all(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) found.addAll(all(((android.view.ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /**
     * The view as a user fills or picks it: the header field that holds it (or is it) shows its name, a label with a text
     * and a height, as no user can tell what a bare field asks for. Returns the view.
     */
    public static <V extends View> V named(V view) {
        View field = view;
        while (field != null && !(field instanceof HeaderView)) {
            field = field.getParent() instanceof View ? (View) field.getParent() : null;
        }
        TextView label = field == null ? null : ((HeaderView) field).rootBinding.label;
        if (label != null && (!label.isShown() || label.getHeight() == 0 || label.getText().toString().isBlank())) {
            throw new AssertionError("The field " + name(field) + " shows no name");
        }
        return view;
    }

    /**
     * The least contrast of the text's colour with what its window draws behind its letters (the screen drawn with and
     * without the text, in native graphics); 0 when none of it shows.
     */
    public static double textContrast(TextView text) {
        int[] drawn = pixels(text.getRootView());
        int color = text.getCurrentTextColor();
        android.content.res.ColorStateList colors = text.getTextColors();
        text.setTextColor(android.graphics.Color.TRANSPARENT);
        int[] behind = pixels(text.getRootView());
        text.setTextColor(colors);
        double least = 0;
        for (int i = 0; i < drawn.length; i++) {
            if (drawn[i] != behind[i]) least = Math.min(least == 0 ? 21 : least, androidx.core.graphics.ColorUtils.calculateContrast(color, behind[i]));
        }
        return least;
    }

    private static int[] pixels(View root) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        int[] pixels = new int[root.getWidth() * root.getHeight()];
        bitmap.getPixels(pixels, 0, root.getWidth(), 0, 0, root.getWidth(), root.getHeight());
        return pixels;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException noId) {
            return view.getClass().getSimpleName(); // a view without an id goes by its class
        }
    }

    /** The activities open now, the one on top last. */
    public List<Activity> activities() {
        List<Activity> open = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : opened) {
            if (!controller.get().isFinishing()) {
                open.add(controller.get());
            }
        }
        return open;
    }

    /** The activity on top. */
    public Activity current() {
        List<Activity> open = activities();
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /** The fragments that show in an activity, each before those it holds. */
    public static List<Fragment> fragments(Activity activity) {
        List<Fragment> shown = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            addShown(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), shown);
        }
        return shown;
    }

    private static void addShown(List<Fragment> fragments, List<Fragment> shown) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                shown.add(fragment);
                addShown(fragment.getChildFragmentManager().getFragments(), shown);
            }
        }
    }

    /**
     * Stops the cloud stand-in; the app's Bluetooth scan ends, and its scanners, held for the
     * process but bound to this test's Bluetooth adapter, are dropped. The SDK's live channel, held
     * for the process too, is closed first: it reconnects at once after each failure, so left open
     * on a stopped cloud it retries without pause for the rest of the run.
     */
    public void stop() {
        SCApplication.get(app).stopBLEScanning();
        ReflectionHelpers.setStaticField(DeviceProvider.class, "instance", null);
        ReflectionHelpers.setStaticField(BeaconProviderSdk.class, "instance", null);
        ReflectionHelpers.setStaticField(com.brivemex.sdk.ble.JWSdkBleImpl.class, "instance", null); // its adapter and screens
        com.dorrodor.utils.AccessPointCommandGroupsTree.INSTANCE.resetTree();
        Map<String, CloudLiveHandler> handlers = ReflectionHelpers.getStaticField(CloudLiveHandlerPool.class, "handlers");
        handlers.values().forEach(CloudLiveHandler::stop);
        handlers.clear();
        ReflectionHelpers.<List<?>>getStaticField(NegotiatorsPool.class, "items").clear(); // the Bluetooth links of this test's app
        Map<String, Object> maintenance = ReflectionHelpers.getStaticField(AccessPointMaintenanceHandlerPool.class, "map");
        maintenance.values().forEach(handler -> JWWebSocket.INSTANCE.unregisterListener(ReflectionHelpers.getField(handler, "webSocketListener")));
        maintenance.clear();
        JWWebSocket.INSTANCE.close();
        cloud.stop();
    }
}

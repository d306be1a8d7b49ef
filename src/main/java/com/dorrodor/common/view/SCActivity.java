/*
 * Base activity for the app's screens. It binds one toolbar, or a left and right pair in split
 * layouts, as the action bar, picks a back or menu navigation icon from the back stack and its
 * flags, and sends back presses to the last SC fragment. onCreate registers broadcast receivers, a
 * web socket listener and a Bluetooth status listener, which onDestroy removes, and it reads push
 * notification data from the launch intent, as onNewIntent does for later intents. Permission
 * requests step through fine location, background location, Bluetooth and notification
 * permissions, using a fragment's launcher or a rationale dialog. One alert dialog, one progress
 * dialog and one Bluetooth snackbar are kept in fields and replaced or dismissed rather than
 * stacked.
 */
package com.dorrodor.common.view;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.brivemex.common.synchronizer.JWSynchronizer;
import com.brivemex.common.utils.JWLocalizer;
import com.brivemex.common.whitelabel.SocialNetworkEngine;
import com.brivemex.common.whitelabel.model.style.WLColors;
import com.brivemex.common.whitelabel.model.style.WLFonts;
import com.brivemex.sdk.api.JWPushNotificationParser;
import com.brivemex.sdk.api.JWSdkEnvironment;
import com.brivemex.sdk.api.websoket.JWWebSocket;
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation;
import com.brivemex.sdk.ble.JWSdkBleImpl;
import com.dorrodor.R;
import com.dorrodor.SCApplication;
import com.dorrodor.business.GenericActionExecutorCheckerKt;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.legals.LegalUtilsKt;
import com.dorrodor.legals.view.LegalFragment;
import com.dorrodor.loginsignup.view.LoginActivity;
import com.dorrodor.loginsignup.view.LoginFragment;
import com.dorrodor.menu.view.SCMenuActivity;
import com.dorrodor.menu.view.SCMenuLeftActivity;
import com.dorrodor.support.chat.SupportChatActivity;
import com.dorrodor.support.video.SupportVideoActivity;
import com.dorrodor.termsAgreement.view.TermsConditionAgreementFragment;
import com.dorrodor.utils.AvailableFeaturesChecker;
import com.dorrodor.utils.BluetoothUtils;
import com.dorrodor.utils.SCColor;
import com.dorrodor.utils.SCUtils;
import com.dorrodor.utils.Settings;
import com.dorrodor.utils.WebexManager;
import com.dorrodor.utils.firebase.ThirdPartyNotificationBroadcastReceiver;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Implements the Bluetooth status listener so that onCreate can register the activity itself with
 * JWSdkBleAccessAutomation. Status changes arrive in onConnectionStatusChanged.
 */
public class SCActivity extends AppCompatActivity implements JWSdkBleImpl.BluetoothConnectionStatusChangedListener {

    /**
     * Intent actions for genericEventsReceiver, which is registered as not exported. The two
     * support actions go to localEventsReceiver through LocalBroadcastManager instead.
     * ACTION_INVALID_AUTHENTICATION is also sent by socketListener.
     */
    public static final String ACTION_BLE_NOT_CONNECTABLE = "bleNotConnectable";
    public static final String ACTION_INVALID_AUTHENTICATION = "invalidAuthentication";
    public static final String SUPPORT_NEW_MESSAGE = "supportNewMessage";
    public static final String SUPPORT_INCOMING_CALL = "supportIncomingCall";
    public static final String LEGALS_PUSH_NOTIFICATION = "legalsNotification";
    public static final int ADD_EDIT_PLACE = 1001;
    public static final String EXTRA_PLACE = "place";
    /**
     * When true, showToolBarShadow hides the shadow instead of showing it, so a transparent bar
     * never has a shadow.
     */
    private boolean isToolbarTransparent;
    private Snackbar snackbarBluetoothConnection;
    protected Toolbar toolbar;
    protected Toolbar toolbarLeft;
    protected Toolbar toolbarRight;
    protected View tollBarShadow;
    /**
     * When true, the navigation icon is a back arrow even with nothing to pop, and toolbar taps go
     * to onBackPressToolbar. setBackButton and setMenuIconBack set it; setDrawerMenuButton clears
     * it.
     */
    public Boolean scMenuItemAsBack = false;
    /**
     * Tint for the navigation icon and the title text. Changing it through setToolbarContentColor
     * re-tints the icon at once, while titles take the new colour only the next time they are set.
     */
    private WLColors.WLColorInterface toolbarContentColor = SCColor.scDarker;
    /**
     * Records that the toolbar was hidden before setMenuIconBack switched to back mode, so
     * hideLegalToolbar hides it again a single time and then resets this flag.
     */
    private boolean toolbarOriginStateClose = false;
    /**
     * Whether the last icon chosen by getMenuIconForFullVersion was the back arrow;
     * isBackIconSetted exposes it.
     */
    private boolean backIconSetted = false;

    /**
     * True while a legal dialog is shown. onBackPressed then only clears this flag and dismisses
     * legalFragmentDialog, without going back.
     */
    public boolean showingPP = false;

    public static final String EXTRA_KEY_PARENT_ACTIVITY = "parentActivityClass";
    public static final String EXTRA_KEY_ACCESS_POINT_ID = "accessPointId";
    public static final String EXTRA_KEY_MAINTENANCE_ID = "maintenanceReportID";

    /**
     * Set in onResume and cleared in onPause. The broadcast receivers read it to decide whether to
     * show UI now, defer it or skip it.
     */
    public boolean isForeground = false;
    /**
     * Deferred legal notification. It is set when LEGALS_PUSH_NOTIFICATION arrives while the
     * activity is in the background, and the next onResume uses it if the URL is non-empty, then
     * resets it.
     */
    public boolean isNecessaryShowLegals = false;
    public String urlNotificationLegals = "";
    public SCGenericFragment legalFragmentDialog = null;

    /**
     * Request code used when checkLocationBLEPermission switches to asking for POST_NOTIFICATIONS.
     * onRequestPermissionsResult does not act on this code.
     */
    public static final int REQUEST_NOTIFICATION_PERMISSION = 997;

    /**
     * Assigned in onCreate. setMainTitleToolbar, checkLocationBLEPermission and socketListener
     * read it, so they must not run before onCreate.
     */
    private Settings settings;

    /**
     * When true, getMenuIconForFullVersion shows the menu icon even where it would otherwise
     * choose the back arrow.
     */
    public boolean forceShowMenuButton = false;

    /**
     * setup toolbar
     */
    public void setupToolbar() {

        // Each toolbar is looked up only while its field is unset. Repeated calls reuse views
        // already found, and a view missing on one call can still be found on a later one.
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
        }

        if (toolbarLeft == null) {
            toolbarLeft = (Toolbar) findViewById(R.id.toolbarLeft);
        }

        if (toolbarRight == null) {
            toolbarRight = (Toolbar) findViewById(R.id.toolbarRight);
        }

        // Returns early when the toolbar needed for the current layout mode is missing: the single
        // toolbar normally, or the left one when loadContentViewSplittedActivity is true.
        if (toolbar == null && !loadContentViewSplittedActivity) return;
        if (toolbarLeft == null && loadContentViewSplittedActivity) return;

        if (hideToolbarElevation()) {
            toolbar.setElevation(0);
            if(toolbarLeft != null) toolbarLeft.setElevation(0);
            if(toolbarRight != null) toolbarRight.setElevation(0);
        }
        // The action bar is attached only once. setBackButton and setDrawerMenuButton clear it
        // with setSupportActionBar(null), so this block runs again and rebinds the toolbar.
        if (getSupportActionBar() == null) {
            tollBarShadow = findViewById(R.id.toolbar_shadow);
            // The shadow follows the visibility of the toolbar that becomes the action bar.
            // showToolBarShadow still hides it while the bar is transparent.
            if (!loadContentViewSplittedActivity) {
                if(toolbar.getVisibility() == View.VISIBLE) showToolBarShadow();
                else hideToolBarShadow();

                setSupportActionBar(toolbar);
            } else {
                if (!(toolbarLeft == null)) {
                    if(toolbarLeft.getVisibility() == View.VISIBLE) showToolBarShadow();
                    else hideToolBarShadow();

                    setSupportActionBar(toolbarLeft);
                }
            }
        }

        // Runs even when the action bar already existed, so every call re-evaluates the choice
        // between the back and menu icons.
        showCorrectMenuIcon();
    }

    public void showCorrectMenuIcon() {

        ActionBar actionBar = getSupportActionBar();

        if (actionBar == null) {
            Timber.w("showCorrectMenuIcon: actionBar is null");
            return;
        }
        getMenuIconForFullVersion(actionBar);
    }

    /**
     * Chooses the icon. It uses the back arrow when a fragment can be popped, a parent activity
     * exists or scMenuItemAsBack is set, unless forceShowMenuButton is set. Otherwise it uses the
     * menu icon for SCMenuLeftActivity or a forced menu, and failing both it hides the home
     * button. hasParentActivity returns true in this class, so the last branch is reached only
     * when a subclass overrides it to return false.
     */
    private void getMenuIconForFullVersion(ActionBar actionBar) {

        if ((canPopFragment() || hasParentActivity() || scMenuItemAsBack) && !forceShowMenuButton) {
            backIconSetted = true;
            getDrawableForMenuIcon(actionBar, R.drawable.ic_ac_back);
        } else {
            if (this instanceof SCMenuLeftActivity || forceShowMenuButton) {
                backIconSetted = false;
                getDrawableForMenuIcon(actionBar, R.drawable.ic_ac_menu);
            } else {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    /**
     * Loads the icon and calls mutate() so that the colour filter changes only this copy, not
     * other users of the same drawable resource. It then tints the icon with toolbarContentColor,
     * installs it as the home indicator and shows the home button.
     */
    public void getDrawableForMenuIcon(ActionBar actionBar, int iconID) {
        Drawable backArrowDrawable = SCUtils.INSTANCE.getDrawable((this), iconID).mutate();

        if (backArrowDrawable != null) {
            backArrowDrawable.setColorFilter(toolbarContentColor.get(), PorterDuff.Mode.SRC_ATOP);
        }else {
            Timber.w("getDrawableForMenuIcon: drawable is Null");
        }
        actionBar.setHomeAsUpIndicator(backArrowDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public void setToolbarContentColor(WLColors.WLColorInterface contentColor) {
        toolbarContentColor = contentColor;
        showCorrectMenuIcon();
    }

    /**
     * Sends String titles through setMainTitleToolbar, which applies the bold font, the tint, the
     * size and the environment marker.
     */
    public void setTitle(String title) {
        setMainTitleToolbar(title);
    }

    /**
     * Callback onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation depends on installer mode: sensor landscape in installer mode, portrait
        // otherwise.
        if (AvailableFeaturesChecker.INSTANCE.isInstallerMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        settings = Settings.get(this);

        // First attempt at toolbar setup. If the views are not found yet, the method returns
        // early, and the back stack listener below calls it again after each change.
        setupToolbar();

        // Add on Backstack listener to change title in actionBar
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Runs after every back stack change. The fragment now in frame_container resets its
            // title unless it is a LoginFragment, the toolbar is rebound, and the up button is set
            // again.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);

            if (currentFragment instanceof SCGenericFragment && !(currentFragment instanceof LoginFragment)) {
                ((SCGenericFragment) currentFragment).setTitle();
            }

            setupToolbar();


            if (getSupportActionBar() != null) {
                // This overrides the up visibility chosen by showCorrectMenuIcon. For example, an
                // SCMenuActivity keeps the home button shown even where getMenuIconForFullVersion
                // turned it off.
                getSupportActionBar().setDisplayHomeAsUpEnabled(canPopFragment() || hasParentActivity() || this instanceof SCMenuActivity);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        });

        // Register some events
        IntentFilter genericEventsFilter = new IntentFilter();
        genericEventsFilter.addAction(ACTION_INVALID_AUTHENTICATION);
        genericEventsFilter.addAction(ACTION_BLE_NOT_CONNECTABLE);
        genericEventsFilter.addAction(LEGALS_PUSH_NOTIFICATION);

        // RECEIVER_NOT_EXPORTED keeps other apps from sending these actions to this receiver.
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, genericEventsReceiver, genericEventsFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter localGenericFiltersEvents = new IntentFilter();
        localGenericFiltersEvents.addAction(SUPPORT_NEW_MESSAGE);
        localGenericFiltersEvents.addAction(SUPPORT_INCOMING_CALL);
        // Support events travel through LocalBroadcastManager, so they stay inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(localEventsReceiver, localGenericFiltersEvents);

        // Both this listener and the Bluetooth listener on the next line are removed in onDestroy.
        JWWebSocket.INSTANCE.registerListener(socketListener);

        JWSdkBleAccessAutomation.getInstance().registerListener(this);

        // Asks for location and BLE permissions at most once per activity instance, when an SC
        // fragment attaches. The request goes through that fragment's own launcher, so the
        // fragment receives the result.
        getSupportFragmentManager().addFragmentOnAttachListener(new FragmentOnAttachListener() {
            @Override
            public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
                if (hasRequestPermission) {
                    return;
                }
                // checkLocationBLEPermissions returns false in this class, so this listener asks
                // only in subclasses that override it to return true.
                if (!checkLocationBLEPermissions()) {
                    return;
                }
                if (fragment instanceof SCGenericFragment) {
                    askForLocationBLEPermission((SCGenericFragment) fragment, ((SCGenericFragment) fragment).getMultiplePermissionLauncher());
                    // Set only after a request has started, so fragments of other types that
                    // attach earlier do not use up the single attempt.
                    hasRequestPermission = true;
                }

                if (fragment instanceof SCGenericSettingsFragment) {
                    askForLocationBLEPermission((SCGenericSettingsFragment) fragment, ((SCGenericSettingsFragment) fragment).multiplePermissionLauncher);
                    hasRequestPermission = true;
                }
            }
        });
        // Handles push notification data in the launch intent. Intents delivered to an existing
        // instance go through onNewIntent instead.
        managePushNotificationIntent(getIntent());
    }

    /**
     * Set once the location and BLE permissions have been asked for from an attached fragment.
     */
    boolean hasRequestPermission = false;

    /**
     * @return the last attached fragment that is a SCGenericFragment or a SCGenericSettingsFragment
     */
    private Fragment getFragmentForBlePermission() {
        // Walks every fragment and keeps the last match, which is the most recently added in
        // FragmentManager order. Returns null when none match.
        Fragment fragment = null;
        for (Fragment it : getSupportFragmentManager().getFragments()) {
            if (it instanceof SCGenericFragment || it instanceof SCGenericSettingsFragment) {
                fragment = it;
            }
        }
        return fragment;
    }

    @Override
    protected void onNewIntent ( Intent intent ) {
        super.onNewIntent(intent);
        // Handles intents delivered to an instance that is already running, with the same push
        // notification logic as onCreate.
        managePushNotificationIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;

        // Shows a legal notification deferred while in the background, then clears the flag either
        // way. showNotificationLegalsIfNecessary runs on every resume.
        if(isNecessaryShowLegals && !urlNotificationLegals.isEmpty()) {
            SCActivityExtensionKt.showLegalsNotification(this, urlNotificationLegals);
        }
        isNecessaryShowLegals = false;

        SCActivityExtensionKt.showNotificationLegalsIfNecessary(this);
    }

    /**
     * The only request code onRequestPermissionsResult acts on. Results of requests made through a
     * launcher go to that launcher's callback instead.
     */
    public static final int REQUEST_LOCATION_PERMISSIONS = 998;

    /** Asks for the location and BLE permissions and starts BLE scanning once they are granted.
     * The permissions are requested through the given launcher, or else through the given fragment.
     */
    public void askForLocationBLEPermission(@Nullable Fragment fragment, ActivityResultLauncher<String[]> permissionLauncher) {
        // Installer and end-user builds show different location messages. onGranted starts BLE
        // scanning only when the check below finds everything it tested already granted.
        checkLocationBLEPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                REQUEST_LOCATION_PERMISSIONS,
                R.drawable.bluetooth,
                R.string.askForLocationPermission_title,
                AvailableFeaturesChecker.INSTANCE.isInstallerMode()
                        ? R.string.askForLocationPermission_installer_message
                        : R.string.askForLocationPermission_enduser_message,
                () -> {
                    SCApplication.get(this).startBLEScanning();
                    return null;
                }, fragment, permissionLauncher);
    }

    /** Checks if a given <code>permission</code> is granted by an app via <code>activity</code> and, if not, asks user to grant it.
     *
     * @param permission    the permission to check if it is already granted or not.
     * @param requestCode   application specific request code to match with a result reported to
     *                      {@link Activity#onRequestPermissionsResult(int, String[], int[])}.
     *
     *                      Should be >= 0.
     * @param actionIcon    icon to be shown in an Alert Dialog label if <code>permission</code> is not granted yet.
     * @param actionLabel   label to be shown in an Alert Dialog title if <code>permission</code> is not granted yet.
     * @param actionMessage message to be shown in an Alert Dialog info if <code>permission</code> is not granted yet.
     */
    public void checkLocationBLEPermission(String permission, int requestCode,
                                           int actionIcon, int actionLabel, int actionMessage, Function0<Unit> onGranted,
                                           Fragment fragment,
                                           @Nullable ActivityResultLauncher<String[]> permissionLauncher) {

        // The permissions are asked in order: fine location first, then background location where
        // it is required once fine location is granted, then notifications on Android 13 and later
        // once the location step is granted. Each call asks only for the first missing step.
        String originalPermission = permission;
        int permissionCheck = ActivityCompat.checkSelfPermission(this, permission);
        // Example: on an Android 12 end-user build with fine location granted, the permission
        // becomes ACCESS_BACKGROUND_LOCATION and is checked again. If that is granted too,
        // permissionCheck is granted and onGranted runs.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) &&
                permissionCheck == PackageManager.PERMISSION_GRANTED &&
                isBackgroundPermissionRequired()) {
            permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
        }

        // recheck when the permission to ask for has changed
        if (!permission.equals(originalPermission)) {
            permissionCheck = ActivityCompat.checkSelfPermission(this, permission);
        }

        // From Android 13 on, a granted location step moves the check to POST_NOTIFICATIONS, with
        // its own title, icon, message and request code. From here permissionCheck reflects only
        // the notification permission.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.POST_NOTIFICATIONS;
            requestCode = REQUEST_NOTIFICATION_PERMISSION;
            actionLabel = R.string.askForNotificationPermission_title;
            actionIcon = R.drawable.ic_mn_notifications;
            actionMessage = R.string.askForNotificationPermission_message;
            permissionCheck = ActivityCompat.checkSelfPermission(this, permission);
        }


        // The list of permissions grows only while fine location is still the permission being
        // asked for. A background or notification step requests that single permission alone.
        String[] permissions = new String[]{permission};
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // On Android 12 and later the request adds coarse location and the Bluetooth scan
                // and connect permissions. A missing Bluetooth permission marks the whole check as
                // denied even if location was granted.
                String[] btClassicPermissions = new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                };
                permissions = new String[]{
                        permission,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                };
                boolean hasBtClassic = true;

                for (int i = 0; i < btClassicPermissions.length; i++) {
                    // checkSelfPermission returns either PERMISSION_GRANTED or PERMISSION_DENIED,
                    // so this test is true only when each Bluetooth permission is granted.
                    hasBtClassic &= ActivityCompat.checkSelfPermission(this, btClassicPermissions[i]) != PackageManager.PERMISSION_DENIED;
                }
                permissionCheck = hasBtClassic ? permissionCheck : PackageManager.PERMISSION_DENIED;

                // On Android 13 and later, POST_NOTIFICATIONS joins the same request, and a denied
                // notification permission also marks the check as denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{
                            permission,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.POST_NOTIFICATIONS
                    };
                    permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_DENIED ?
                            permissionCheck : PackageManager.PERMISSION_DENIED;
                }
            } else {
                // Below Android 12 only the two location permissions are requested.
                permissions = new String[]{
                        permission,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                };
            }
        }

        // Everything checked is granted, so the callback runs and nothing is requested.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (onGranted != null) {
                onGranted.invoke();
            }
        } else {
            // Request path without a dialog. It uses the given launcher first, then the fragment's
            // launcher. With neither, nothing is requested.
            Function1<String[], Unit> requestPermissions = (perms) -> {
                if (permissionLauncher != null) {
                    permissionLauncher.launch(perms);
                } else
                if (fragment != null) requestLocationPermissions(fragment, perms);
                return Unit.INSTANCE;
            };

            // Background location gets the rationale dialog at most once, tracked in settings, and
            // only when the system says a rationale should be shown. In every other case this
            // branch requests nothing.
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {

                if (!settings.wasBackgroundLocationUsageExplained() &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){

                    settings.setBackgroundLocationUsageExplained(true);

                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    showPermissionDialog(actionIcon, actionLabel, actionMessage, permissions, requestCode, fragment);
                }
            } else {
                // For the other permissions, the rationale dialog appears when the system asks for
                // one; otherwise they are requested directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    showPermissionDialog(actionIcon, actionLabel, actionMessage, permissions, requestCode, fragment);
                } else {
                    requestPermissions.invoke(permissions);
                }
            }

        }
    }

    // Checks only the foreground location permission and asks for it if it is not granted yet.
    public void checkForegroundLocationPermission(int requestCode, Function0<Unit> onGranted,
                                                  Fragment fragment,
                                                  @Nullable ActivityResultLauncher<String[]> permissionLauncher) {
        // Unlike checkLocationBLEPermission, this method never moves on to background location,
        // Bluetooth or notifications, and its rationale dialog uses a fixed GPS icon and fixed
        // texts.
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        final String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (onGranted != null) {
                onGranted.invoke();
            }
        } else {
            // Show an explanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionDialog(R.drawable.ic_gps, R.string.generic_warning, R.string.locationServices_permissionNotGranted, permissions, requestCode, fragment);
            } else {
                if (permissionLauncher != null) {
                    permissionLauncher.launch(permissions);
                } else {
                    if (fragment != null) requestLocationPermissions(fragment, permissions);
                }
            }
        }
    }

    /**
     * Rationale dialog that cannot be cancelled. Its single button dismisses it and then requests
     * the permissions: through the fragment's launcher when a fragment is given, otherwise through
     * ActivityCompat, so the result reaches onRequestPermissionsResult with requestCode.
     */
    public void showPermissionDialog(int actionIcon, int actionLabel, int actionMessage, final String[] permissions, final int requestCode, final Fragment fragment) {
        final AppCompatDialog permissionDialog = new AppCompatDialog(this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.permission_dialog);

        AppCompatImageView icon = (AppCompatImageView) permissionDialog.findViewById(R.id.icon_view);
        icon.setImageResource(actionIcon);
        SCTextViewNoLineSpacing label_tv = (SCTextViewNoLineSpacing) permissionDialog.findViewById(R.id.label_view);
        label_tv.setText(getLocalized(actionLabel));
        SCTextViewNoLineSpacing message_tv = (SCTextViewNoLineSpacing) permissionDialog.findViewById(R.id.message_view);
        message_tv.setText(getLocalized(actionMessage));
        message_tv.setMovementMethod(new ScrollingMovementMethod());

        permissionDialog.findViewById(R.id.go_to_settings).setOnClickListener(view -> {
            permissionDialog.dismiss();

            if (fragment != null) requestLocationPermissions(fragment, permissions);
            else ActivityCompat.requestPermissions(this, permissions, requestCode);
        });

        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    /**
     * Only SCGenericFragment and SCGenericSettingsFragment carry a launcher. For any other
     * fragment type this method requests nothing.
     */
    private void requestLocationPermissions(@NonNull Fragment fragment, @NonNull String[] permission) {
        if(fragment instanceof SCGenericFragment)
            ((SCGenericFragment)fragment).getMultiplePermissionLauncher().launch(permission);
        else if(fragment instanceof SCGenericSettingsFragment)
            ((SCGenericSettingsFragment)fragment).multiplePermissionLauncher.launch(permission);
    }

    /**
     * Each localized string comes from JWLocalizer with this activity as the context. The
     * overloads that take a Map pass it on to JWLocalizer.
     */
    public String getLocalized(int resId) {
        return JWLocalizer.get(resId, this);
    }

    public String getLocalized(String key) {
        return JWLocalizer.get(key, this);
    }

    public String getLocalized(int resId, Map<String, String> params) {
        return JWLocalizer.get(resId, this, params);
    }

    public String getLocalized(String key, Map<String, String> params) {
        return JWLocalizer.get(key, this, params);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only REQUEST_LOCATION_PERMISSIONS, and judges success by the first result alone.
        // An empty result array counts as a denial.
        if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Where background location is required, a granted fine location continues the
                // sequence through askForLocationBLEPermission, which now asks for background
                // location. With no fragment or launcher, that step can go ahead only through its
                // rationale dialog.
                for (String permission : permissions) {
                    if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (isBackgroundPermissionRequired()) {
                            askForLocationBLEPermission(null, null);
                            return;
                        }

                        break;
                    }
                }

                // Scanning starts when fine location was not among the results or no background
                // step is needed. A denied or empty result stops scanning instead.
                SCApplication.get(this).startBLEScanning();
                return;
            }

            SCApplication.get(this).stopBLEScanning();
        }
    }

    /**
     * Background location is required for end users on Android 10 and later; installer mode never
     * asks for it.
     */
    boolean isBackgroundPermissionRequired() {
        return !AvailableFeaturesChecker.INSTANCE.isInstallerMode() &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The Bluetooth snackbar is dismissed while the activity is paused and its field set to
        // null, so the next status event after resuming creates a new one.
        hideSnackbar(snackbarBluetoothConnection);
        snackbarBluetoothConnection = null;

        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses a progress dialog that is still showing, so its window does not outlive the
        // activity.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

        JWWebSocket.INSTANCE.unregisterListener(socketListener);

        JWSdkBleAccessAutomation.getInstance().unregisterListener(this);

        // Undoes each registration made in onCreate, so no further event reaches a destroyed
        // activity.
        unregisterReceiver(genericEventsReceiver);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(localEventsReceiver);
    }

    /**
     * Split layout flag. When true, the left toolbar is the action bar and the main toolbar, and
     * the right one is the secondary toolbar.
     */
    public boolean loadContentViewSplittedActivity = false;

    /**
     * Applies to every toolbar present. All three branches handle the shadow the same way, and
     * showToolBarShadow hides it anyway while the bar is transparent.
     */
    public void setToolbarTransparent(boolean transparentToolbar) {
        isToolbarTransparent = transparentToolbar;
        if (toolbar != null) {
            if (isToolbarTransparent){
                toolbar.setBackground(new ColorDrawable(Color.TRANSPARENT));
                hideToolBarShadow();
            } else {
                toolbar.setBackground(new ColorDrawable(SCColor.scTopBar.get()));
                showToolBarShadow();
            }
        }
        if (toolbarLeft != null) {
            if (isToolbarTransparent){
                toolbarLeft.setBackground(new ColorDrawable(Color.TRANSPARENT));
                hideToolBarShadow();
            } else {
                toolbarLeft.setBackground(new ColorDrawable(SCColor.scTopBar.get()));
                showToolBarShadow();
            }
        }
        if (toolbarRight != null) {
            if (isToolbarTransparent){
                toolbarRight.setBackground(new ColorDrawable(Color.TRANSPARENT));
                hideToolBarShadow();
            } else {
                toolbarRight.setBackground(new ColorDrawable(SCColor.scTopBar.get()));
                showToolBarShadow();
            }
        }
    }


    /**
     * Checks only the toolbar that serves as the main one in the current layout mode.
     */
    public boolean isToolbarVisible () {
        if ((toolbar != null && toolbar.getVisibility() == View.VISIBLE && !loadContentViewSplittedActivity) ||
            (toolbarLeft != null && toolbarLeft.getVisibility() == View.VISIBLE && loadContentViewSplittedActivity)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows all three toolbars, while hideToolBar below hides only the single toolbar; both then
     * adjust the shadow.
     */
    public void showToolBar () {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
        if (toolbarLeft != null) {
            toolbarLeft.setVisibility(View.VISIBLE);
        }
        if (toolbarRight != null) {
            toolbarRight.setVisibility(View.VISIBLE);
        }
        showToolBarShadow();
    }

    public void hideToolBar () {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        hideToolBarShadow();
    }

    public void showToolBarShadow() {
        if (isToolbarTransparent){
            hideToolBarShadow();
        } else {
            if (tollBarShadow != null) {
                tollBarShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideToolBarShadow() {
        if (tollBarShadow != null) {
            tollBarShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Needs more than one back stack entry, so with only the first pushed screen on the stack this
     * returns false.
     */
    public boolean canPopFragment() {
        return (getSupportFragmentManager().getBackStackEntryCount() > 1);
    }

    /**
     * Replaces the container's content, tags the fragment with its simple class name and adds the
     * change to the back stack. The commit is asynchronous, and invalidateOptionsMenu rebuilds the
     * menu for the new screen.
     */
    public void pushFragment(Fragment fragment, int framelayout) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        fragmentTransaction.replace(framelayout,
                fragment,
                fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        invalidateOptionsMenu();
    }

    /**
     * Same as pushFragment, but with a tag chosen by the caller, which popFragment and
     * refreshFragment look up.
     */
    public void pushFragmentWithTag(Fragment fragment, int framelayout, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        fragmentTransaction.replace(framelayout,
                fragment,
                tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        invalidateOptionsMenu();
    }

    /**
     * With addToBackStack false, back cannot restore the replaced fragment and the count read by
     * canPopFragment stays the same. Unboxing a null Boolean here throws a NullPointerException.
     */
    public void pushFragmentWithTag(Fragment fragment, int framelayout, String tag, Boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        fragmentTransaction.replace(framelayout,
                fragment,
                tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();

        invalidateOptionsMenu();
    }

    /**
     * Removes the tagged fragment and, when goBack is true, also pops the latest back stack entry.
     * Both operations are queued, the removal first. A null tag, or no fragment with that tag,
     * does nothing.
     */
    public void popFragment(String tag, boolean goBack) {
        if (tag == null) return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) return;
        fragmentManager.beginTransaction().remove(fragment).commit();

        if (!goBack) return;
        fragmentManager.popBackStack();
    }

    public void popFragment(String tag) {
        popFragment(tag, false);
    }

    /**
     * Detaching and attaching in one transaction destroys and recreates the fragment's view while
     * keeping the same fragment instance.
     */
    public void refreshFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.detach(fragment);
            fragmentTransaction.attach(fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Hides the keyboard first so that it does not stay open over the previous screen.
     */
    public void popLastFragment() {
        hideKeyboard();

        getSupportFragmentManager().popBackStack();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home goes through onBackPressed, and the right drawer item skips the action check. Any
        // other item is consumed without effect when checkAction refuses it.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.openDrawerRight:
                return super.onOptionsItemSelected(item);
            default: {
                boolean canAction = GenericActionExecutorCheckerKt.checkAction(this, null, null);
                if (!canAction) return true;

                return super.onOptionsItemSelected(item);
            }
        }

    }

    /**
     * Up navigation calls executeGoBack directly, so it skips the legal dialog and terms handling
     * that onBackPressed performs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        executeGoBack();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (showingPP) {
            showingPP = false;
            // hide the legal dialog fragment
            if (legalFragmentDialog != null) {
                legalFragmentDialog.dismiss();
            }
        } else {
            if (!backTermsConditionAgreement()) {
                executeGoBack();
            }
        }
    }

    // delegates going back to the last SC fragment, or finishes the activity when there is none
    public void executeGoBack() {
        // With no SC fragment attached the activity finishes. Otherwise the last SC fragment
        // handles going back through its own executeGoBack.
        Fragment lastSCGenericFragment = getLastSCGenericFragment();
        if (lastSCGenericFragment == null) {
            finish();
            return;
        }
        if (lastSCGenericFragment instanceof SCGenericFragment) {
            ((SCGenericFragment)lastSCGenericFragment).executeGoBack();
        }
        if (lastSCGenericFragment instanceof SCGenericSettingsFragment) {
            ((SCGenericSettingsFragment)lastSCGenericFragment).executeGoBack();
        }
    }

    /**
     * Keeps the SC fragments in FragmentManager order and returns the last one, or null when there
     * are none.
     */
    public Fragment getLastSCGenericFragment () {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        List<Fragment> scFragments = new LinkedList<>();
        for (Fragment fragment : fragments) {
            if (fragment instanceof SCGenericFragment) scFragments.add(fragment);
            if (fragment instanceof SCGenericSettingsFragment) scFragments.add(fragment);
        }
        int total = scFragments.size();
        if (total == 0) return null;
        return scFragments.get(total - 1);
    }

    public boolean backTermsConditionAgreement() {

        if (AvailableFeaturesChecker.INSTANCE.isTablet()) { // tablet does not have terms condition agreement
            return false;
        }

        // Consumes back only when the top SC fragment is the terms agreement screen with a legal
        // document showing in frame_legal_container. The child is then hidden, the legal view
        // closed, and a toolbar that was hidden before is hidden again.
        Fragment fragment = getLastSCGenericFragment();

        if (fragment instanceof TermsConditionAgreementFragment) {
            TermsConditionAgreementFragment termsFragment = (TermsConditionAgreementFragment)fragment;
            LegalFragment legalFragment = (LegalFragment) termsFragment.findChild(R.id.frame_legal_container);
            if (legalFragment != null && termsFragment.isLegalDocShow()) {
                termsFragment.hideChild(legalFragment);
                termsFragment.hideLegal();
                hideLegalToolbar();
                return true;
            }
        }
        return false;
    }

    public void setBackButton() {
        scMenuItemAsBack = true;
        // The toolbar is rebuilt unless both isTablet and isInstallerForSmartphone hold. The icon
        // and the back listener are set in either case.
        if (!AvailableFeaturesChecker.INSTANCE.isTablet() || !AvailableFeaturesChecker.INSTANCE.isInstallerForSmartphone()) {
            setSupportActionBar(null);
            setupToolbar();
        }
        showCorrectMenuIcon();
        setBackListenerToolbar();
    }

    /**
     * Clearing the navigation listener and then rebinding through setupToolbar lets
     * setSupportActionBar wire the toolbar again, so home taps reach onOptionsItemSelected.
     */
    public void setDrawerMenuButton() {
        scMenuItemAsBack = false;
        if (getMainToolbar() != null) {
            getMainToolbar().setNavigationOnClickListener(null);
        }
        setSupportActionBar(null);
        setupToolbar();
    }

    // hides the toolbar again if it was hidden before a legal document was shown
    private void hideLegalToolbar() {
        if (toolbarOriginStateClose) {
            toolbarOriginStateClose = false;
            hideToolBar();
        }
    }

    /**
     * Acts only in back-icon mode. It restores the drawer button, hides again a toolbar that was
     * hidden before, then runs the normal onBackPressed path.
     */
    private void onBackPressToolbar() {
        if (scMenuItemAsBack) {
            scMenuItemAsBack = false;
            setDrawerMenuButton();
            hideLegalToolbar();
            onBackPressed();
        }
    }

    /**
     * Remembers a hidden toolbar before switching to the back icon, so hideLegalToolbar can
     * restore that hidden state later.
     */
    public void setMenuIconBack() {
        scMenuItemAsBack = true;
        if (!isToolbarVisible()) {
            toolbarOriginStateClose = true;
        }
        setBackButton();
    }

    /**
     * Replaces the navigation listener on both toolbars, so a tap runs onBackPressToolbar. In
     * single mode the secondary toolbar is null and is only logged.
     */
    private void setBackListenerToolbar() {
        Toolbar mainToolbar = getMainToolbar();
        if (mainToolbar != null) {
            mainToolbar.setNavigationOnClickListener(view -> onBackPressToolbar());
        } else {
            Timber.d("Unset back listener. Toolbar is null");
        }
        Toolbar secondaryToolbar = getSecondaryToolbar();
        if (secondaryToolbar != null) {
            secondaryToolbar.setNavigationOnClickListener(view -> onBackPressToolbar());
        } else {
            Timber.d("Unset back listener. secondaryToolbar is null");
        }
    }

    public CharSequence getMainTitleToolbar() {
        Toolbar mainToolbar = getMainToolbar();
        if (mainToolbar != null) {
            return mainToolbar.getTitle();
        }
        return null;
    }

    /**
     * Example: in SANDBOX with the title "Doors", the text becomes the dot, a space and "Doors",
     * styled bold, tinted and sized, with its first character recoloured blue. Environments other
     * than production, SANDBOX and PREPROD get the red marker. A null or empty title clears both
     * the window title and the toolbar title, so the dot is never shown alone.
     */
    public void setMainTitleToolbar(String title) {
        // outside production a colored dot marks the environment
        boolean showEnvironment = settings.getJWEnvironment() != JWSdkEnvironment.Environment.PROD;
        String text;
        if (title != null) {
            text = showEnvironment ? "\u25cf " + title : title;
        } else {
            text = showEnvironment ? "\u25cf" : "";
        }
        SpannableString styledTitle = SCUtils.INSTANCE.applySizeSpan(SCUtils.INSTANCE.applyColor(SCUtils.INSTANCE.applyTypeface(text,
                WLFonts.Type.bold.getTypeface()), toolbarContentColor.get()),
                getResources().getDimensionPixelSize(R.dimen.scTextSize20));
        if (showEnvironment) {
            int environmentColor;
            switch (settings.getJWEnvironment()) {
                case SANDBOX:
                    environmentColor = SCColor.scBlueLighter.get();
                    break;
                case PREPROD:
                    environmentColor = SCColor.scOrange.get();
                    break;
                default:
                    environmentColor = SCColor.scRedLighter.get();
                    break;
            }
            // The span covers only index 0, the marker. It is applied only when showEnvironment
            // made the text start with that marker.
            styledTitle.setSpan(new ForegroundColorSpan(environmentColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (TextUtils.isEmpty(title)) {
            super.setTitle(null);
        } else {
            super.setTitle(styledTitle);
        }
        Toolbar mainToolbar = getMainToolbar();
        if (mainToolbar != null) {
            if (TextUtils.isEmpty(title)) {
                mainToolbar.setTitle(null);
            } else {
                mainToolbar.setTitle(styledTitle);
            }
        }
    }

    /**
     * Adds no environment marker, and a null or empty title clears the secondary title. In single
     * mode there is no secondary toolbar, so nothing happens.
     */
    public void setSecondaryTitleToolbar(String title) {
        Toolbar secondaryToolbar = getSecondaryToolbar();
        if (secondaryToolbar != null) {
            if (TextUtils.isEmpty(title)) {
                secondaryToolbar.setTitle(null);
            } else {
                secondaryToolbar.setTitle(SCUtils.INSTANCE.applySizeSpan(SCUtils.INSTANCE.applyColor(SCUtils.INSTANCE.applyTypeface(title,
                        WLFonts.Type.bold.getTypeface()), toolbarContentColor.get()),
                        getResources().getDimensionPixelSize(R.dimen.scTextSize20)));
            }
        }
    }

    /**
     * Needs a focused view for its window token. With nothing focused, the keyboard is left as it
     * is.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // The parent activity can be given by class name in the intent extras
    @Override
    public Intent getSupportParentActivityIntent() {
        // Example: an extra naming a known activity class gives an intent for that class. An
        // unknown name prints the stack trace and, like a missing extra, falls back to the parent
        // intent from super.
        String classString = getIntent().getStringExtra(EXTRA_KEY_PARENT_ACTIVITY);

        Intent supportParentActivityIntent = null;
        if(!TextUtils.isEmpty(classString)) {
            try {
                supportParentActivityIntent = new Intent(this, Class.forName(classString));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        if(supportParentActivityIntent != null) {
            return supportParentActivityIntent;
        } else {
            return super.getSupportParentActivityIntent();
        }
    }

    /**
     * Only one alert dialog at a time: each show method dismisses the previous dialog before
     * replacing this reference.
     */
    protected AlertDialog alertDialog;

    /**
     * Callback for the OK dialogs. The negative method has an empty default, so callers may
     * implement only the positive one.
     */
    public interface DialogCallBack {
        void dialogCallBackPositive();

        default void dialogCallBackNegative() { }
    }

    public void showOkAlertDialog(CharSequence message, CharSequence title) {
        showOkAlertDialog(message, title, null, false);
    }

    /**
     * Uses the localized OK and Cancel labels. The Cancel button appears only when andCancel is
     * true.
     */
    public void showOkAlertDialog(CharSequence message, CharSequence title,
                                  DialogCallBack listener, boolean andCancel) {
        showOkAlertDialog(
                message,
                title,
                listener,
                getLocalized(R.string.generic_ok),
                getLocalized(R.string.generic_cancel),
                andCancel);
    }

    public void showHelpAlertDialog(int message, int title) {
        showHelpAlertDialog(getLocalized(message), getLocalized(title));
    }

    /**
     * Unlike the OK dialogs, this one can be cancelled and has no callback; its OK button only
     * dismisses it.
     */
    public void showHelpAlertDialog( CharSequence message, CharSequence title ) {

        if(alertDialog != null) {
            alertDialog.dismiss();

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(getLocalized(R.string.generic_ok), (di, i) -> di.dismiss());

        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showOkAlertDialog(final CharSequence message, final CharSequence title,
                                  final DialogCallBack listener,
                                  final String positiveString, final String negativeString,
                                  boolean andCancel) {
        // Cancel the current alertDialog if exists before rebuilding a new one
        if(alertDialog != null) {
            alertDialog.dismiss();
        }

        // Cannot be cancelled, so the dialog ends only through its buttons, and back or an outside
        // tap cannot skip the callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        builder.setTitle(title);
        builder.setMessage(message);

        // Dismisses the dialog before the listener runs, so a listener that opens another dialog
        // through this class replaces one that is already closed.
        builder.setPositiveButton(positiveString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if(listener != null)
                    listener.dialogCallBackPositive();
            }
        });

        if(andCancel) {
            builder.setNegativeButton(negativeString, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    if(listener != null)
                        listener.dialogCallBackNegative();
                }
            });
        }

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Also clears the reference, which the show methods do not; they keep the last dialog until it
     * is replaced.
     */
    public void dismissOkAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    public void showOkAlertDialog(int message, int title) {
        showOkAlertDialog(message, title, null, false);
    }

    public void showOkAlertDialog(int message, int title,
                                  DialogCallBack listener, boolean andCancel) {
        showOkAlertDialog(
                message,
                title,
                listener,
                R.string.generic_ok,
                R.string.generic_cancel,
                andCancel);
    }

    /**
     * Resolves each resource id through getLocalized and passes the strings to the String version.
     */
    public void showOkAlertDialog(final int message, final int title,
                                  final DialogCallBack listener,
                                  final int positiveString, final int negativeString,
                                  boolean andCancel) {
        showOkAlertDialog(getLocalized(message), getLocalized(title), listener,
                getLocalized(positiveString), getLocalized(negativeString), andCancel);
    }

    /**
     * Returns null when the activity has no R.id.main view, which is why callers use the show and
     * hide helpers that accept null. message and cta are string resource ids, and textSize is a
     * dimension resource id converted to pixels.
     */
    public Snackbar createSnackbar(int message, int cta, WLColors.WLColorInterface backgroundColor, WLColors.WLColorInterface textColor, WLFonts.Type fontTypeface, int textSize, View.OnClickListener callback) {
        Snackbar snackbar = null;
        View mainView = getRootView();
        if(mainView != null) {
            snackbar = Snackbar.make(mainView, getLocalized(message), Snackbar.LENGTH_LONG)
                    .setAction(getLocalized(cta), callback);

            snackbar.setActionTextColor(textColor.get());

            View view = snackbar.getView();
            view.setBackgroundColor(backgroundColor.get());

            TextView msg = (TextView) view.findViewById(R.id.snackbar_text);
            msg.setTextColor(textColor.get());
            Typeface typeface = fontTypeface.getTypeface();
            msg.setTypeface(typeface);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(textSize));
            msg.setIncludeFontPadding(false);
            msg.setLetterSpacing(0.018f);

            view.setPadding(getResources().getDimensionPixelSize(R.dimen.margin_form_horizontal),getResources().getDimensionPixelSize(R.dimen.margin),getResources().getDimensionPixelSize(R.dimen.margin_form_horizontal),getResources().getDimensionPixelSize(R.dimen.margin));
        }
        return snackbar;
    }

    public void hideSnackbar(Snackbar snackbar) {
        if(snackbar != null) {
            snackbar.dismiss();
        }
    }

    public void showSnackbar(Snackbar snackbar) {
        if(snackbar != null) {
            snackbar.show();
        }
    }

    /**
     * Returns true in this class, so onConnectionStatusChanged never shows the Bluetooth snackbar
     * unless a subclass returns false.
     */
    public boolean avoidSnackbarForConnectionStatusEvents() {
        return true;
    }

    /*
     * JWSdkBleImpl.BluetoothConnectionStatusChangedListener
     */
    @Override
    public void onConnectionStatusChanged(final JWSdkBleImpl.ConnectionStatus status ) {

        // Show Bluetooth Snackbar

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one second later on the Looper of the calling thread, using the status
                // passed in even if the state changed meanwhile. A status other than ON shows one
                // snackbar, created only while none is held; ON dismisses it and clears the field.
                if (status != JWSdkBleImpl.ConnectionStatus.ON && !avoidSnackbarForConnectionStatusEvents()) {
                    if(snackbarBluetoothConnection == null) {
                        int message = R.string.snackbar_message_turnBluetoothOn;
                        snackbarBluetoothConnection = createSnackbar(message, R.string.generic_ok, SCColor.scPrimary, SCColor.scWhite, WLFonts.Type.bold, R.dimen.scTextSize20, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // On a tap: a rationale alert if one is required; else a
                                // permission request through the last SC fragment's launcher, or
                                // through the activity when there is none; else a request to turn
                                // Bluetooth on.
                                if (BluetoothUtils.INSTANCE.isRationaleRequired(SCActivity.this)) {
                                    BluetoothUtils.INSTANCE.showBleRationaleAlert(SCActivity.this);
                                } else if (BluetoothUtils.INSTANCE.isBlePermissionsRequired(SCActivity.this)) {
                                    Fragment fragment = getFragmentForBlePermission();
                                    if (fragment instanceof SCGenericFragment) {
                                        askForLocationBLEPermission((SCGenericFragment)fragment, ((SCGenericFragment)fragment).getMultiplePermissionLauncher());
                                    } else
                                    if (fragment instanceof SCGenericSettingsFragment) {
                                        askForLocationBLEPermission((SCGenericSettingsFragment)fragment, ((SCGenericSettingsFragment)fragment).multiplePermissionLauncher);
                                    }else {
                                        // fragment is null here, because
                                        // getFragmentForBlePermission returns only SC fragments or
                                        // null. The request can therefore go ahead only through
                                        // the rationale dialog.
                                        askForLocationBLEPermission(fragment, null);
                                    }
                                } else {
                                    BluetoothUtils.INSTANCE.requestEnableBluetooth(SCActivity.this);
                                }
                            }
                        });

                        // Make the snackbar as wide as its parent
                        View view = snackbarBluetoothConnection.getView();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
                        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        view.setLayoutParams(params);

                        showSnackbar(snackbarBluetoothConnection);
                    }
                } else {
                    hideSnackbar(snackbarBluetoothConnection);
                    snackbarBluetoothConnection = null;
                }
            }
        }, 1000);
    }

    /**
     * Returns false in this class, which turns off the permission request in onCreate's attach
     * listener unless a subclass overrides it.
     */
    public boolean checkLocationBLEPermissions() {
        return false;
    }

    public void featureNoAvailableYet() {
        showOkAlertDialog(
                getLocalized(R.string.generic_featureNotImplemented),
                getLocalized(R.string.generic_warning),
                null,
                false
        );
    }

    /**
     * Created on first use and then reused; onDestroy dismisses it if it is still showing.
     */
    private SCProgressDialog progressDialog;

    public void showProgressDialog() {
        // Shows nothing for a finishing activity, since its window is going away.
        if (this.isFinishing()) return;
        if (progressDialog == null) createProgressDialog();
        Timber.d("showProgressDialog() called");

        progressDialog.showDialog();
    }

    private void createProgressDialog() {
        Timber.d("createProgressDialog() called");
        progressDialog = new SCProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    public void hideProgressDialog() {
        // Creates the dialog when needed, so hiding works even before anything was shown.
        if (progressDialog == null) createProgressDialog();
        Timber.d("hideProgressDialog() called");

        progressDialog.hideDialog();
    }

    /**
     * Returns true in this class, which makes the back arrow the default icon. A subclass
     * overrides it to get the menu icon or no icon.
     */
    public boolean hasParentActivity() {
        return true;
    }

    public boolean hideToolbarElevation()
    {
        return false;
    }

    public boolean isBackIconSetted() {
        return backIconSetted;
    }

    /**
     * Snackbars attach to this view, so a layout without R.id.main gets no snackbar.
     */
    public View getRootView() {
        return findViewById(R.id.main);
    }

    /**
     * The main toolbar is the left one in split mode and the single toolbar otherwise; a secondary
     * toolbar exists only in split mode.
     */
    public Toolbar getMainToolbar() {
        if (loadContentViewSplittedActivity) return toolbarLeft;

        return toolbar;
    }

    public Toolbar getSecondaryToolbar() {
        if (loadContentViewSplittedActivity) return toolbarRight;

        return null;
    }

    /**
     * On removal from the organization, it soft-resets settings, clears the synchronizer and logs
     * out of all social networks. It then broadcasts ACTION_INVALID_AUTHENTICATION to other
     * listening screens, finishes and opens the login screen.
     */
    private JWWebSocket.Listener socketListener = new JWWebSocket.Listener() {
        @Override
        public void onRemovedFromOrganization() {
            super.onRemovedFromOrganization();
            settings.softReset(SCActivity.this);
            JWSynchronizer.clear();
            SocialNetworkEngine.INSTANCE.logoutAll();
            sendBroadcast(new Intent(ACTION_INVALID_AUTHENTICATION));
            finish();

            // Starting an activity after finish works because finish only schedules this
            // activity's destruction.
            Intent intent = new Intent(SCActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    private BroadcastReceiver genericEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action == null) return;

            switch (action) {
                case ACTION_INVALID_AUTHENTICATION:
                    // Closes every SCActivity receiving the event except a LoginActivity, so the
                    // same event does not close the login screen.
                    if(!(SCActivity.this instanceof LoginActivity))
                        SCActivity.this.finish();
                    break;
                case ACTION_BLE_NOT_CONNECTABLE:
                    // Only the foreground activity shows the alert. The optional boolean extra
                    // "finish" decides whether its OK button also closes the activity.
                    if(isForeground) {
                        showOkAlertDialog(R.string.ble_deviceNotConnectable, R.string.generic_warning, new DialogCallBack() {
                            @Override
                            public void dialogCallBackPositive() {
                                boolean finish = intent.getBooleanExtra("finish", false);
                                if(finish) {
                                    finish();
                                }
                            }

                            @Override
                            public void dialogCallBackNegative() {}
                        }, false);
                    }
                    break;
                case LEGALS_PUSH_NOTIFICATION:
                    // In the foreground the notification is shown at once. In the background the
                    // URL is stored, isNecessaryShowLegals is set and the task is moved to the
                    // front, so onResume shows it.
                    urlNotificationLegals = LegalUtilsKt.checkUrlNotification(intent);
                    isNecessaryShowLegals = !isForeground;
                    if (isForeground) {
                        SCActivityExtensionKt.showLegalsNotification(SCActivity.this, urlNotificationLegals);
                    } else {
                        ActivityManager am = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                        am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
                    }
                    break;
            }
        }
    };

    private BroadcastReceiver localEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action == null) return;

            switch (action) {
                case SUPPORT_NEW_MESSAGE: {
                    // If the app is in the background, a notification is sent. If the app is in
                    // the foreground, only a foreground activity that is not the chat screen sends
                    // one, and an activity not in the foreground does nothing. The options menu is
                    // refreshed in every case.
                    boolean create = false;
                    if (SCApplication.getStaticInstance().applicationIsInBackground) {
                        create = true;
                    } else {
                        if (!isForeground) create = false;
                        else {
                            create = !(SCActivity.this instanceof SupportChatActivity);
                        }
                    }
                    if (create) {
                        String message = intent.getStringExtra("message");
                        WebexManager.Companion.getInstance().sendNotification(WebexManager.SupportType.CHAT, message);
                    }
                    invalidateOptionsMenu();
                    break;
                }
                case SUPPORT_INCOMING_CALL: {
                    // Same rule as for new messages, with the video screen as the one that
                    // suppresses the notification.
                    boolean create = false;
                    if (SCApplication.getStaticInstance().applicationIsInBackground) {
                        create = true;
                    } else {
                        if (!isForeground) create = false;
                        else {
                            create = !(SCActivity.this instanceof SupportVideoActivity);
                        }
                    }
                    if (create) {
                        WebexManager.Companion.getInstance().sendNotification(WebexManager.SupportType.VIDEO, null);
                    }
                    invalidateOptionsMenu();
                    break;
                }
            }
        }
    };

    //region Incoming Push Notification
    public void managePushNotificationIntent( Intent intent ) {
        // Handles only an extra of type JWPushNotificationParser.Data; anything else, including no
        // extra, is ignored.
        Object pushNotificationExtra = intent.getSerializableExtra("PUSH_NOTIFICATION_DATA");
        if(pushNotificationExtra instanceof JWPushNotificationParser.Data) {
            final JWPushNotificationParser.Data data = (JWPushNotificationParser.Data)pushNotificationExtra;
            String body = data.getBody();
            // The body falls back to the title and then to an empty string, so the dialog always
            // gets a non-null message.
            body = body == null ? data.getTitle() : body;
            body = body == null ? "" : body;
            JWPushNotificationParser.Type type = data.getType();

            String title = JWLocalizer.get(R.string.generic_warning, this);

            // Each of the three handled types opens a two-button dialog whose positive button
            // starts the matching authorization and shows a waiting dialog. Any other type shows
            // nothing.
            if (type != null) {
                if (type.equals(JWPushNotificationParser.Type.BROWSER_ADDED_TO_WHITELIST)) {
                    final SCActivity context = this;
                    showOkAlertDialog(body, title, new DialogCallBack() {
                        @Override
                        public void dialogCallBackPositive() {
                            // The waiting dialog replaces the prompt through the shared
                            // alertDialog field.
                            ThirdPartyNotificationBroadcastReceiver.Companion.authorizeBrowser(context, data, null);
                            showOkAlertDialog(R.string.pushNotification_inProgress, R.string.generic_wait);
                        }

                        @Override
                        public void dialogCallBackNegative() {
                        }
                    }, getLocalized(R.string.pushNotification_browserAddedToWhitelist_authorize), getLocalized(R.string.generic_cancel), true);
                } else if (type.equals(JWPushNotificationParser.Type.THIRD_PARTY_AUTHORIZATION)) {
                    final SCActivity context = this;
                    showOkAlertDialog(body, title, new DialogCallBack() {
                        @Override
                        public void dialogCallBackPositive() {
                            ThirdPartyNotificationBroadcastReceiver.Companion.authorizeThirdParty(context, data, null);
                            showOkAlertDialog(R.string.pushNotification_inProgress, R.string.generic_wait);
                        }
                        @Override
                        public void dialogCallBackNegative() {
                        }
                    }, getLocalized(R.string.pushNotification_thirdPartyAuthorizationToken_authorize), getLocalized(R.string.generic_cancel), true);
                } else if (type.equals(JWPushNotificationParser.Type.JW_BACKEND_ADDED_TO_WHITELIST)) {
                    final SCActivity context = this;
                    showOkAlertDialog(body, title, new DialogCallBack() {
                        @Override
                        public void dialogCallBackPositive() {
                            // For this type both buttons send an answer: authorizeJWBackend
                            // receives true on accept and false on refuse, and each then shows the
                            // waiting dialog.
                            ThirdPartyNotificationBroadcastReceiver receiver = new ThirdPartyNotificationBroadcastReceiver();
                            receiver.authorizeJWBackend(context, data, null, true);
                            showOkAlertDialog(R.string.pushNotification_inProgress, R.string.generic_wait);
                        }
                        @Override
                        public void dialogCallBackNegative() {
                            ThirdPartyNotificationBroadcastReceiver receiver = new ThirdPartyNotificationBroadcastReceiver();
                            receiver.authorizeJWBackend(context, data, null, false);
                            showOkAlertDialog(R.string.pushNotification_inProgress, R.string.generic_wait);
                        }
                    }, getLocalized(R.string.pushNotification_jwBackendAddedToWhitelist_authorize), getLocalized(R.string.pushNotification_jwBackendAddedToWhitelist_refuse), true);
                }
            }
        }
    }
    //endregion

    public Settings getSettings() {
        // Null until onCreate assigns it.
        return settings;
    }
}

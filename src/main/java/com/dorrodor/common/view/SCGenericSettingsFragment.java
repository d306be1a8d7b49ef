/*
 * Base for preference screens hosted in an SCActivity, giving subclasses helpers for the title,
 * fragment navigation, settings, clipboard, localized text and permission checks. A permission
 * launcher, registered as the fragment is built, handles fine-location results. On a grant it
 * either asks the activity for the background BLE permission, when the activity requires one, or
 * starts BLE scanning; on a denial it stops scanning. Subclasses see each result once through
 * onPermissionsResults, and onResume sets the toolbar title each time the screen returns.
 */
package com.dorrodor.common.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.R;
import com.dorrodor.SCApplication;
import com.dorrodor.utils.Settings;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SCGenericSettingsFragment extends PreferenceFragmentCompat {

    /**
     * Registered in a field initializer because AndroidX requires activity-result launchers to be
     * registered before the fragment is created.
     */
    public ActivityResultLauncher<String[]> multiplePermissionLauncher = this.registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            permissions -> {
                Set<String> keys = permissions.keySet();
                // Stays false when the host is not an SCActivity, so a grant then starts scanning
                // directly.
                boolean hasBackgroundRequired = false;
                if (getActivity() instanceof SCActivity)
                    hasBackgroundRequired = ((SCActivity)getActivity()).isBackgroundPermissionRequired();

                if(permissions.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // containsKey above already guarantees the key, so the false default is only a
                    // fallback.
                    Boolean isGranted = permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
                    if (isGranted) {
                        // Because containsKey passed, the loop always finds the fine-location key.
                        // Its only effect is to choose between the background-permission branch
                        // and the break.
                        for(String key : keys) {
                            if(key.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                if(hasBackgroundRequired) {
                                    //Now must ask for other permission for BLE operation in background
                                    if (getActivity() instanceof SCActivity) {
                                        ((SCActivity) getActivity()).askForLocationBLEPermission(this, this.multiplePermissionLauncher);
                                    }

                                    // Called before the early return so subclasses still get this
                                    // result; scanning is not started on this path.
                                    onPermissionsResults(permissions);
                                    return;
                                }
                                break;
                            }
                        }
                        SCApplication.get(getActivity()).startBLEScanning();
                    } else {
                        SCApplication.get(getActivity()).stopBLEScanning();
                    }
                }
                // Reached on every path except the background-permission branch, which makes its
                // own call, so subclasses receive each result exactly once.
                onPermissionsResults(permissions);
            }
    );

    /**
     * Inflates nothing, so the screen has no preferences unless a subclass overrides this.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) { }

    @Override
    public void onStart() {
        super.onStart();
    }

    public abstract String getTitle();

    public void setTitle() {
        // Reads the split-layout flag through getContext but sets the title through getActivity,
        // and casts both to SCActivity. In split layout the title goes to the secondary toolbar
        // instead of the main one.
        boolean forceToolbarInSplittedActivity = ((SCActivity)getContext()).loadContentViewSplittedActivity;
        if (forceToolbarInSplittedActivity) {
            ((SCActivity) getActivity()).setSecondaryTitleToolbar(getTitle());
        } else {
            ((SCActivity) getActivity()).setTitle(getTitle());
        }
    }

    /**
     * Does nothing when the fragment is detached or the host is not an SCActivity. Otherwise it
     * forwards every argument, adding the fixed generic_warning title resource.
     */
    public void checkPermission(String permission, int requestCode, Integer messagePermission, Integer defCallbackRefused, Function0<Unit> grantedCallback, ActivityResultLauncher<String[]> multiplePermissionLauncher) {
        if(getActivity() != null && getActivity() instanceof  SCActivity)
            ((SCActivity)getActivity()).checkLocationBLEPermission(permission, requestCode, messagePermission, R.string.generic_warning, defCallbackRefused, grantedCallback, this, multiplePermissionLauncher);
    }

    public void pushFragment(Fragment fragment, int layout) {
        ((SCActivity)getActivity()).pushFragment(fragment, layout);
    }

    public void pushFragmentWithTag(Fragment fragment, int layout, String tag) {
        ((SCActivity)getActivity()).pushFragmentWithTag(fragment, layout, tag);
    }

    public Settings getSettings() {
        return ((SCActivity) getActivity()).getSettings();
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text also serves as the clip label.
        ClipData clip = ClipData.newPlainText(text, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Empty hook that the permission launcher calls once per result; subclasses in this package
     * override it.
     */
    void onPermissionsResults(Map<String, Boolean> permissions) {}

    public String getLocalized(int stringId, Map<String, String> formatArgs) {
        return JWLocalizer.get(stringId, getActivity(), formatArgs);
    }

    public String getLocalized(int stringId) {
        return JWLocalizer.get(stringId, getActivity(), new Object[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle();
    }

    /**
     * Finishes the whole activity when this is the only back-stack entry; otherwise an SCActivity
     * host pops one fragment. Example: a count of 3 pops the top fragment, while a count of 1
     * closes the activity. A detached fragment does nothing.
     */
    void executeGoBack() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 1) {
            activity.finish();
        } else if (activity instanceof SCActivity) {
            SCActivity sca = (SCActivity)activity;
            sca.popLastFragment();
        }
    }

}

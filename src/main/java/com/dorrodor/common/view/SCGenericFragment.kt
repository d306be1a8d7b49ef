/*
 * Provides a shared base for the app's dialog-capable fragments, forwarding most UI work (titles,
 * toolbar, dialogs, progress, fragment navigation) to the hosting SCActivity and quietly doing
 * nothing when the fragment is detached or hosted elsewhere. Lifecycle overrides tie in tracking,
 * keeping the Trace from resume and handing it to the pause call, and apply the toolbar title on
 * start. Two activity-result launchers are set up: a multiple-permission launcher whose callback
 * starts or stops BLE scanning and may chain a background location request, and a launcher for the
 * Bluetooth-enable flow. Back navigation goes through executeGoBack, which either leaves right
 * away or shows a warn/save/leave dialog built from overridable hooks.
 */
package com.dorrodor.common.view

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brivemex.common.tracking.model.Trace
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.installer.automationsystems.mapview.LocationTracker
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.Settings
import java.util.BitSet
import kotlin.math.log

abstract class SCGenericFragment : DialogFragment() {
    /**
     * Holds the Trace returned by the most recent Tracker.track call; onResume replaces it and
     * onPause passes it back in before replacing it again.
     */
    private var trace: Trace? = null

    /**
     * Text for the toolbar that setTitle applies; the default null passes null to the activity's
     * title setters.
     */
    open val title: String?
        get() = null

    /** If set, the title is applied to the toolbar in [onStart] */
    var setTitleOnStart = true

    /**
     * When true, setTitle always writes the main toolbar title, even if the activity uses its
     * split layout.
     */
    var forceSetOnlyPrimaryTitle : Boolean = false

    /**
     * Built on first access from the application context taken from SCApplication, not from the
     * fragment's context, so reading it does not depend on the fragment being attached.
     */
    val settings: Settings by lazy {
        Settings.get(SCApplication.getStaticInstance().applicationContext)
    }

    /**
     * With the default true, executeGoBack leaves straight away and never shows the
     * unsaved-changes alert.
     */
    open fun canGoBack() = true

    /**
     * Passes null args; like every getLocalized overload here, it returns an empty string while
     * the fragment has no activity.
     */
    fun getLocalized(stringRes: Int) = getLocalized(stringRes,  null)

    /** args' values are put in as text (any value: its toString()). */
    fun getLocalized(stringRes: Int, args: Map<String, *>?): String {
        // With no activity there is nothing to resolve against, so an empty string is returned
        // instead of throwing.
        return if (activity == null) {
            ""
        } else {
            (activity as SCActivity).getLocalized(stringRes, args?.asTextArgs())
        }
    }

    fun getLocalized(stringKey: String?) = getLocalized(stringKey, null)

    /** The string resource localized, as R.string.x.getLocalized(). */
    @JvmName("localizedResource")
    fun Int.getLocalized(): String = getLocalized(this)

    fun getLocalized(stringKey: String?, args: Map<String, *>?): String {
        return if (activity == null) {
            ""
        } else {
            (activity as SCActivity).getLocalized(stringKey, args?.asTextArgs())
        }
    }

    /**
     * Converts every value to text, and a null value becomes an empty string: mapOf("n" to 3, "x"
     * to null) becomes {"n": "3", "x": ""}.
     */
    private fun Map<String, *>.asTextArgs(): Map<String, String> = mapValues { it.value?.toString() ?: "" }

    /**
     * Assigned in onCreate, so it can only be used after that point; before then a read throws an
     * uninitialized-property error.
     */
    lateinit var requestBluetoothLauncher : ActivityResultLauncher<Intent>
        private set

    /** Called with the results delivered to [multiplePermissionLauncher] */
    open fun onPermissionsResults(results: Map<String, Boolean>) {}

    /**
     * Passed to the Bluetooth launcher in onCreate; subclasses override it to react to the result
     * of the enable-Bluetooth activity.
     */
    open val onRequestBluetoothResult = ActivityResultCallback<ActivityResult> { result: ActivityResult? ->
        // Handle request bluetooth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the Bluetooth launcher with the result callback provided by the subclass, if
        // it overrides one.
        requestBluetoothLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), onRequestBluetoothResult)
    }

    // region Permissions
    //--------------------------------------------------------------------------------------------

    private val onPermissionResultsFromLauncher =  ActivityResultCallback<Map<String, Boolean>> { results: Map<String, Boolean>  ->
        val keys = results.keys
        // Whether the activity also needs background location; it is false when the host is not an
        // SCActivity.
        val needBackground = (activity as? SCActivity)?.isBackgroundPermissionRequired ?: false

        // Results that do not include fine location leave BLE scanning alone and go straight to
        // onPermissionsResults.
        if (results.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (results.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                run breaking@ {
                    // Only the fine-location key leads to any action. When background access is
                    // needed, the follow-up request is made and the whole callback returns, so
                    // scanning starts only after the follow-up request produces its own results.
                    keys.forEach { permissionName ->
                        when (permissionName) {
                            Manifest.permission.ACCESS_FINE_LOCATION -> {
                                if (needBackground) {
                                    (activity as? SCActivity)?.askForLocationBLEPermission(this, multiplePermissionLauncher)
                                    onPermissionsResults(results)
                                    return@ActivityResultCallback
                                }
                            }
                        }
                    }
                }
                // Fine location was granted and no background request is pending, so BLE scanning
                // starts; a denial stops scanning.
                SCApplication.get(activity).startBLEScanning()
            } else {
                SCApplication.get(activity).stopBLEScanning()
            }
        }
        onPermissionsResults(results)
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created; its results go to
     * onPermissionResultsFromLauncher.
     */
    val multiplePermissionLauncher : ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), onPermissionResultsFromLauncher)

    /**
     * Hands the check to the activity with the fixed generic_warning title and this fragment as
     * the owner; it does nothing when the fragment is detached.
     */
    fun checkPermission(
        permission: String,
        permissionRequestCode: Int,
        @DrawableRes rationaleIcon: Int,
        @StringRes rationaleMessage: Int,
        multiplePermissionLauncher: ActivityResultLauncher<Array<String>>,
        onPermissionGranted: (() -> Unit)?
    ) {
        if (activity == null)
            return

        (activity as SCActivity).apply {
            checkLocationBLEPermission(
                permission,
                permissionRequestCode,
                rationaleIcon,
                R.string.generic_warning,
                rationaleMessage,
                onPermissionGranted,
                this@SCGenericFragment,
                multiplePermissionLauncher
            )
        }
    }

    //--------------------------------------------------------------------------------------------
    // endregion

    override fun onResume() {
        super.onResume()

        // A tracking action is only recorded when a subclass supplies one; the default null skips
        // tracking.
        resumeTrackerAction?.let {
            trace = Tracker.track(it)
        }
    }

    override fun onPause() {
        super.onPause()

        pauseTrackerAction?.let {
            // Passes the Trace stored at resume so the pause event is recorded against it, then
            // keeps the returned Trace.
            trace = Tracker.track(it, null, trace)
        }
    }

    open val pauseTrackerAction: TrackerAction?
        get() = null

    open val resumeTrackerAction: TrackerAction?
        get() = null

    override fun onStart() {
        super.onStart()

        // Clearing setTitleOnStart before onStart lets a subclass set the toolbar title itself.
        if (setTitleOnStart)
            setTitle()
    }

    /**
     * Localizes each resource id before building the dialog. A negativeRes of 0 means there is no
     * negative button, because it turns into a null label.
     */
    fun createAndShowDialog(
        @StringRes
        labelRes: Int,
        @StringRes
        messageRes: Int,
        @StringRes
        positiveRes: Int,
        positiveListener: () -> Unit,
        @StringRes
        negativeRes: Int,
        negativeListener: (() -> Unit)?
    ) {
        createAndShowDialog(
            labelRes = getLocalized(labelRes),
            messageRes = getLocalized(messageRes),
            positiveRes = getLocalized(positiveRes),
            positiveListener = positiveListener,
            negativeRes = negativeRes.takeIf { it != 0 }?.let { getLocalized(it) },
            negativeListener = negativeListener
        )
    }

    fun createAndShowDialog(
        labelRes: String,
        messageRes: String,
        positiveRes: String,
        positiveListener: () -> Unit,
        negativeRes: String?,
        negativeListener: (() -> Unit)?
    ) {
        // The dialog's buttons only run the listeners; closing the dialog after a click is left to
        // AlertDialog's default behavior.
        val dialog = AlertDialog.Builder(context)
            .setTitle(labelRes)
            .setMessage(messageRes)
            .setPositiveButton(positiveRes) { dialog, id ->
                positiveListener.invoke()
            }
        // The negative button is added only when both a label and a listener are given, so either
        // one alone is ignored.
        if (negativeRes != null && negativeListener != null) {
            dialog.setNegativeButton(negativeRes) { dialog, id ->
                negativeListener.invoke()
            }
        }
        dialog.create().show()
    }

    /**
     * Returns without change unless the host is an SCActivity. forceSetOnlyPrimaryTitle takes
     * precedence; otherwise split-layout activities get the title in the secondary toolbar and
     * other activities in the main one.
     */
    open fun setTitle() {
        val activity: SCActivity = getActivity() as? SCActivity ?: return
        if (forceSetOnlyPrimaryTitle) {
            activity.setMainTitleToolbar(title)
        } else {
            if (activity.loadContentViewSplittedActivity) {
                activity.setSecondaryTitleToolbar(title)
            } else {
                activity.setMainTitleToolbar(title)
            }
        }
    }

    /**
     * Transparent mode uses light toolbar content, a transparent status bar and light status
     * icons; opaque mode uses dark content, the scTopBar colour and dark icons. The menu is
     * refreshed and the title applied again at the end.
     */
    fun setToolbarStyle(transparent: Boolean) {
        val activity = getActivity() as SCActivity? ?: return
        activity.setToolbarTransparent(transparent)
        activity.setToolbarContentColor(if (transparent) SCColor.scLight else SCColor.scDarker)
        activity.showCorrectMenuIcon()
        activity.invalidateOptionsMenu()
        activity.window.statusBarColor = if (transparent) Color.TRANSPARENT else SCColor.scTopBar.get()
        if (transparent) {
            val flags: Int = activity.window.decorView.systemUiVisibility
            val bits = BitSet.valueOf(longArrayOf(flags.toLong()))
            // Clears the light-status-bar bit by its index. The flag is 8192 (2^13), so log2 gives
            // 13.0, and adding 0.5 before the truncating toInt guards against a result just under
            // 13 being rounded down to 12.
            bits[(log(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.toDouble(), 2.0) + 0.5).toInt()] = false
            // toLongArray drops trailing zero words, so flags of 0 give an empty array; the 0L
            // fallback covers that case.
            val newFlags = bits.toLongArray().firstOrNull() ?: 0L
            activity.window.decorView.systemUiVisibility = newFlags.toInt()
        } else {
            // Setting the flag makes the system draw dark status-bar icons over the opaque bar.
            activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        setTitle()
    }

    fun pushFragment(fragment: Fragment, containerResId: Int) {
        pushFragment(fragment, containerResId, null, null)
    }

    fun pushFragment(fragment: Fragment, containerResId: Int, tag: String?) {
        pushFragment(fragment, containerResId, tag, null)
    }

    /**
     * Without a tag the history argument is ignored and a plain push is used; with a tag, a null
     * history picks the activity's overload without that flag.
     */
    fun pushFragment(fragment: Fragment, containerResId: Int, tag: String?, history: Boolean?) {
        val activity = getActivity() as SCActivity? ?: return
        if (tag != null) {
            if (history != null) {
                activity.pushFragmentWithTag(fragment, containerResId, tag, history)
            } else {
                activity.pushFragmentWithTag(fragment, containerResId, tag)
            }
        } else {
            activity.pushFragment(fragment, containerResId)
        }
    }

    fun popFragment(tag: String, alsoBackstack: Boolean) {
        val activity = getActivity() as? SCActivity ?: return
        activity.popFragment(tag, alsoBackstack)
    }

    fun popLastFragment() {
        val activity = getActivity() as SCActivity? ?: return
        activity.popLastFragment()
    }

    fun hideKeyboard() {
        // Returns without action if there is no view yet, or the view is not attached to a window
        // and so has no window token.
        val view = view ?: return
        val wtoken = view.windowToken ?: return
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(wtoken, 0)
    }

    fun runOnUiThread(runnable: Runnable) {
        // When the fragment is detached the runnable is dropped and never runs.
        val activity = activity ?: return
        activity.runOnUiThread(runnable)
    }

    fun runOnUiThread(runnable: () -> Unit) {
        runOnUiThread(Runnable { runnable() })
    }

    //region Children Fragment management

    internal fun showChild(fragment: Fragment) {
        // Uses commit, so like the other show/hide/remove helpers it must run before the
        // fragment's state is saved, or the FragmentManager throws.
        childFragmentManager.beginTransaction().show(fragment).commit()
    }

    @JvmOverloads
    fun pushChild(containerResId: Int, fragment: Fragment, addToBackStack: Boolean = true, tag: String? = null) {
        // A fragment that is already added is only made visible again; it is not replaced and no
        // back-stack entry is added.
        if (fragment.isAdded) {
            showChild(fragment)
        } else {
            // A host that is not added has no usable child manager state, so nothing is pushed.
            if (!isAdded) {
                return
            }
            val ft = childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(containerResId, fragment, tag)
            if (addToBackStack) {
                ft.addToBackStack(null)
            }
            // commitAllowingStateLoss does not throw after state is saved, but the change can be
            // lost if the state is restored later.
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Always adds a back-stack entry and uses the given custom animations in place of the fade
     * transition.
     */
    fun pushChild(containerResId: Int, fragment: Fragment, enterAnimation: Int, exitAnimation: Int) {
        if (fragment.isAdded) {
            showChild(fragment)
        } else {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(containerResId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }
    fun hideChild(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // An already hidden fragment is skipped, so no transaction is committed.
        if (!fragment.isHidden) {
            childFragmentManager.beginTransaction().hide(fragment).commit()
        }
    }

    fun hideChild(fragment: Fragment?, enterAnimation: Int, exitAnimation: Int) {
        if (fragment == null) {
            return
        }
        if (!fragment.isHidden) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .hide(fragment).commit()
        }
    }

    fun removeChild(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // Only added fragments are removed; a fragment that was never added is ignored.
        if (fragment.isAdded) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * The cast is unchecked because of type erasure, so a wrong T is not caught here but only
     * where the result is used. Returns null when this fragment is not added or the container has
     * no fragment.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findChild(id: Int): T? {
        return if (!isAdded) {
            null
        } else childFragmentManager.findFragmentById(id) as T?
    }

    //endregion

    fun showProgressDialog() {
        val activity = getActivity() as SCActivity? ?: return
        activity.showProgressDialog()
    }

    fun hideProgressDialog() {
        val activity = getActivity() as SCActivity? ?: return
        activity.hideProgressDialog()
    }

    fun showHelpAlertDialog(message: CharSequence, title: CharSequence) {
        val activity = getActivity() as SCActivity? ?: return
        activity.showHelpAlertDialog(message, title)
    }

    fun showHelpAlertDialog(messageLabelResId: Int, titleLabelResId: Int) {
        val activity = getActivity() as SCActivity? ?: return
        activity.showHelpAlertDialog(messageLabelResId, titleLabelResId)
    }

    @JvmOverloads
    fun showOkAlertDialog(messageLabelResId: Int, titleLabelResId: Int, listener: SCActivity.DialogCallBack? = null, showCancelButton: Boolean = false) {
        val activity = getActivity() as SCActivity? ?: return
        activity.showOkAlertDialog(messageLabelResId, titleLabelResId, listener, showCancelButton)
    }

    fun showOkAlertDialog(message: CharSequence, title: CharSequence, listener: SCActivity.DialogCallBack? = null, showCancelButton: Boolean = false) {
        val activity = getActivity() as SCActivity? ?: return
        activity.showOkAlertDialog(message, title, listener, showCancelButton)
    }

    fun showOkAlertDialog(messageLabelResId: Int, titleLabelResId: Int, listener: SCActivity.DialogCallBack? = null, positiveMessageResId: Int, negativeMessageResId: Int, showCancelButton: Boolean = false) {
        val activity = getActivity() as SCActivity? ?: return
        activity.showOkAlertDialog(messageLabelResId, titleLabelResId, listener, positiveMessageResId, negativeMessageResId, showCancelButton)
    }

    /**
     * A non-null messageLabel wins over messageLabelResId; the title is localized here because the
     * text overload takes plain text.
     */
    @JvmOverloads
    fun showOkAlertDialog(messageLabel: CharSequence?, messageLabelResId: Int, titleLabelResId: Int, listener: SCActivity.DialogCallBack? = null, showCancelButton: Boolean = false) {
        val activity = getActivity() as SCActivity? ?: return
        if (messageLabel != null) {
            activity.showOkAlertDialog(messageLabel, getLocalized(titleLabelResId), listener, showCancelButton)
        } else {
            activity.showOkAlertDialog(messageLabelResId, titleLabelResId, listener, showCancelButton)
        }
    }

    fun showMultipleButtonsAlert(titleResId: Int,
                                 messageResId: Int,
                                 positiveButton: Pair<Int, () -> Unit>,
                                 negativeButton: Pair<Int, () -> Unit>,
                                 otherButtons: List<Pair<Int, () -> Unit>>) {
        val activity = getActivity() as SCActivity? ?: return
        activity.showMultipleButtonsAlert(titleResId, messageResId, positiveButton, negativeButton, otherButtons)
    }

    fun showMultipleButtonsAlert(title: String,
                                 message: String,
                                 positiveButton: Pair<String, () -> Unit>,
                                 negativeButton: Pair<String, () -> Unit>,
                                 otherButtons: List<Pair<String, () -> Unit>>) {
        val activity = getActivity() as SCActivity? ?: return
        activity.showMultipleButtonsAlert(title, message, positiveButton, negativeButton, otherButtons)
    }

    fun dismissOkAlertDialog() {
        val activity = getActivity() as SCActivity? ?: return
        activity.dismissOkAlertDialog()
    }

    /**
     * When the parent back stack holds exactly one entry the activity is finished; with zero, two
     * or more entries the last fragment is popped.
     */
    open fun runGoBack() {
        if (parentFragmentManager.backStackEntryCount == 1) {
            activity?.finish()
        } else
            popLastFragment()
    }

    open fun alertBeforeGoBack() {
        // Without the checkAction(this) condition the warning is skipped and the fragment goes
        // back straight away.
        if (checkAction(this)) {
            AlertDialog.Builder(context)
                .setTitle(getLocalized(R.string.generic_warning))
                .setMessage(getLocalized(R.string.generic_message_exitWithoutSaving))
                .setPositiveButton(getLocalized(R.string.generic_stayHere)) { dialog, _ -> dialog.dismiss() }
                .setNeutralButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                    dialog.dismiss()
                    // The neutral "yes" button leaves without saving, while the positive button
                    // only closes the dialog and stays.
                    runGoBack()
                }
                .also {
                    if (showSaveInBeforeGoBacPopup()) {
                        it.setNegativeButton(getLocalized(R.string.generic_save)) { dialog, _ ->
                            dialog.dismiss()
                            // The fragment goes back only when saveBeforeGoBack calls its
                            // completion; with the default implementation that happens
                            // immediately.
                            saveBeforeGoBack { runGoBack() }
                        }
                    }
                }.create().show()
        } else {
            runGoBack()
        }
    }

    /**
     * Goes back directly when [canGoBack] allows it, otherwise asks the user first through [alertBeforeGoBack].
     */
    fun executeGoBack() : Boolean {
        if (this.canGoBack())
            runGoBack()
        else
            alertBeforeGoBack()

        // Returns true whichever path ran, including when the user is only shown the alert.
        return true
    }

    /**
     * Subclasses return false to leave the save button out of the back-navigation alert.
     */
    open fun showSaveInBeforeGoBacPopup() = true

    open fun saveBeforeGoBack(completion: () -> Unit) {
        completion()
    }

    fun restartFromHome() {
        activity?.restartFromHome()
    }

    fun openPopupEnableBluetooth() {
        BluetoothUtils.requestEnableBluetooth(this)
    }

    /**
     * requiredForAction chooses the message wording; the title is always the same.
     */
    open fun openPopupDeviceNotDetect(requiredForAction: Boolean = false) {
        (activity as? SCActivity)?.showOkAlertDialog(
            if(requiredForAction) R.string.popupDeviceNotDetect_message_required else R.string.popupDeviceNotDetect_message,
            R.string.popupDeviceNotDetect_title
        )
    }

    fun showToolBar() {
        activity?.let {
            // The visibility check avoids calling showToolBar when the toolbar is already visible;
            // hideToolbar mirrors it.
            if (it is SCActivity && !it.isToolbarVisible) {
                it.showToolBar()
            }
        }
    }

    fun hideToolbar() {
        activity?.let {
            if (it is SCActivity && it.isToolbarVisible) {
                it.hideToolBar()
            }
        }
    }

    fun setBackIconToolbar() {
        activity?.let {
            if (it is SCActivity) {
                it.setMenuIconBack()
            }
        }
    }

    /**
     * Runs on the UI thread and needs the foreground location permission plus an enabled GPS
     * provider. The progress dialog is shown before tracking starts and hidden on the first
     * callback.
     */
    fun getAddressFromUserLocation(completion: (AddressInformation) -> Unit) {
        runOnUiThread {
            val activity = getActivity() ?: return@runOnUiThread
            (activity as SCActivity).checkForegroundLocationPermission(1002, {
                val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (gps_enabled) {
                    showProgressDialog()
                    // Declared before assignment so the callback can refer to its own tracker and
                    // stop it after the first result.
                    var locationTracker: LocationTracker? = null
                    locationTracker = LocationTracker(null) { addressInformation: AddressInformation? ->
                        locationTracker?.stop()
                        locationTracker = null
                        // The completion runs only when an address arrived; a null result still
                        // hides the progress dialog.
                        addressInformation?.let(completion)
                        hideProgressDialog()
                    }
                    locationTracker?.start(activity)
                } else {
                    // With GPS off, the user gets a warning and the completion is never called.
                    showOkAlertDialog(R.string.accessPoint_details_commands_locationServicesDisabled, R.string.generic_warning)
                }
            }, this@SCGenericFragment, multiplePermissionLauncher)
        }
    }

    /**
     * True only when this fragment is an SCDialogFragment in POPUP mode; any other fragment gets
     * false.
     */
    fun useEmptyCollectionViewCompactMode(): Boolean =
        (this as? SCDialogFragment)?.getMode() == SCDialogFragment.Mode.POPUP
}

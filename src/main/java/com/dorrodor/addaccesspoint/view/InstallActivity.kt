/*
 * Launches and hosts the device installation flow. The companion's entry points pack extras (a
 * replacement flag with the device id, an in-progress access point as JSON, a Bluetooth device)
 * into a Bundle and start the activity, through checkAction when the caller is an SCActivity.
 * onCreate picks the first fragment from installer mode and from whether the extras carry a
 * Bluetooth device. After a QR code is read, the scan arguments are merged with the intent extras
 * and handed to the fragment tagged "install", which is created on first use. Later configuration,
 * back and report calls go to that tagged fragment, and the intent extras are carried through
 * saved state so recreation keeps the flow's inputs.
 */
package com.dorrodor.addaccesspoint.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointForEnduserViewModel
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.showBleNotConnectable
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

/**
 * Implements the scan listener and both configuration listeners; each callback is forwarded to the
 * fragment tagged "install" when that fragment is of the matching kind.
 */
class InstallActivity : SCActivity(),
    ScanCodeFragment.Listener,
    ConfigureAccessPointFragment.Listener,
    ConfigureAccessPointForEnduserFragment.Listener {

    companion object {
        /**
         * Key to set in start intent with the identifier of the device to replace.
         * This key must be used with [EXTRA_KEY_REPLACING_DEVICE]
         */
        const val EXTRA_KEY_DEVICE_ID_TO_REPLACE = "deviceIdToReplace"

        /**
         * Key of the in progress AccessPoint, as JSON, to continue.
         * This value is set by [startForContinuingInProgressAccessPoint]
         */
        const val EXTRA_KEY_IN_PROGRESS_ACCESS_POINT_TO_CONTINUE =
            "inProgressAccessPointIdToContinue"
        /**
         * Set this in [start] when replacing a device.
         */
        const val EXTRA_KEY_REPLACING_DEVICE = "replacingDevice"

        const val EXTRA_KEY_NON_SMART_TO_TRANSFORM = "nonDorroDorPointToTransform"

        /**
         * Asks for confirmation through the supplied showButtonDialog, which is cancelable and
         * does nothing on cancel. Only the positive button looks up the access point's Bluetooth
         * device. If a device is found the replacement starts; if not, the supplied OK dialog is
         * shown instead.
         */
        fun tryStartForDeviceReplace(
            activity: Activity?,
            scDeviceIdToReplace: String?,
            accessPoint: AccessPoint?,
            showButtonDialog: (message: Int,
                               title: Int,
                               callBack: SCActivity.DialogCallBack?,
                               clickMessageResIdPositive: Int,
                               clickMessageResIdNegative: Int,
                               cancelable: Boolean) -> Unit,
            showOKDialog: (message: Int,
                           title: Int) -> Unit,
        ) {
            showButtonDialog(
                R.string.popupDeviceNotDetect_message_askForDeviceReplacement_notFromBluetooth,
                R.string.generic_warning,
                object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        // The access point's bluetooth device is needed to go on with the replacement
                        val bluetoothDevice = accessPoint?.let { NegotiatorsPool.getBluetoothDevice(it) }
                        if (bluetoothDevice == null) {
                            showOKDialog(
                                R.string.popupDeviceNotDetect_message_notConnectable_noFurtherSteps,
                                R.string.generic_warning)
                            return
                        }
                        // The device found here is only checked; startForDeviceReplace launches
                        // with bluetoothDevice = null.
                        startForDeviceReplace(activity, scDeviceIdToReplace)
                    }
                },
                R.string.generic_proceed,
                R.string.generic_cancel,
                true
            )
        }

        /**
         * Sets both replacement keys together, as the key docs require; a null id is stored as a
         * null string.
         */
        fun startForDeviceReplace(activity: Activity?, scDeviceIdToReplace: String?) {
            start(
                activity = activity,
                bundle = Bundle().apply {
                    putBoolean(EXTRA_KEY_REPLACING_DEVICE, true)
                    putString(EXTRA_KEY_DEVICE_ID_TO_REPLACE, scDeviceIdToReplace)
                },
                bluetoothDevice = null
            )
        }

        /**
         * Used to continue an in progress AccessPoint.
         */
        fun startForContinuingInProgressAccessPoint(
            activity: Activity?,
            accessPoint: AccessPoint
        ) {
            // Continuing requires the device. Without it, only SCActivity callers see an alert,
            // and the activity is never started.
            val bluetoothDevice = NegotiatorsPool.getBluetoothDevice(accessPoint)
            if (bluetoothDevice == null) {
                (activity as? SCActivity)?.showOkAlertDialog(
                    R.string.install_smart_error_bluetoothNeededToContinue,
                    R.string.generic_warning
                )
                return
            }
            start(
                activity = activity,
                bundle = Bundle().apply {
                    // The value is a JSON String stored as a Serializable, so it must be read back
                    // and parsed with the same SCBundleUtils.gson.
                    putSerializable(EXTRA_KEY_IN_PROGRESS_ACCESS_POINT_TO_CONTINUE, SCBundleUtils.gson.toJson(accessPoint))
                },
                bluetoothDevice = bluetoothDevice
            )
        }

        /**
         * Returns silently for a null activity. SCBundleUtils.putBluetoothDevice merges the device
         * into the given bundle (null for both by default), and the result becomes the intent
         * extras.
         */
        fun start(
            activity: Activity?,
            bundle: Bundle? = null,
            bluetoothDevice: JWBleDevice? = null
        ) {
            if (activity == null) {
                return
            }
            val onProceed = {
                activity.startActivity(
                    Intent(activity, InstallActivity::class.java).apply {
                        this.putExtras(SCBundleUtils.putBluetoothDevice(bluetoothDevice, bundle))
                    }
                )
            }
            // For SCActivity callers the launch runs only inside the checkAction callback; any
            // other Activity launches at once.
            if (activity is SCActivity) {
                activity.checkAction { onProceed() }
            } else {
                onProceed.invoke()
            }
        }

        /**
         * When end-user installation is not allowed, scDeviceIdToReplace is ignored and
         * PairDeviceActivity opens in PSK_OR_OTK mode.
         */
        fun startInstallOrPairActivity(activity: Activity?, scDeviceIdToReplace: String? = null) {
            if (AvailableFeaturesChecker.isInstallationFromEndUserAllowed()) {
                if (scDeviceIdToReplace != null) {
                    startForDeviceReplace(activity, scDeviceIdToReplace)
                } else {
                    start(activity)
                }
            } else {
                PairDeviceActivity.start(activity, mode = ScanCodeFragment.Mode.PSK_OR_OTK)
            }
        }
    }

    /**
     * Chooses the first screen. Installer mode with a device opens ScanCodeFragment in PSK mode.
     * Installer mode without a device opens SelectDeviceFragment with mode "PSK". Otherwise
     * ScanCodeFragment opens in PSK_OR_OTK mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (AvailableFeaturesChecker.isInstallerMode()) {
            val bluetoothDevice = SCBundleUtils.getBluetoothDevice(intent.extras)
            if (bluetoothDevice != null) {
                // When showBleNotConnectable returns true, onCreate stops here and no fragment is
                // pushed into the container.
                if (showBleNotConnectable(bluetoothDevice, true)) {
                    return
                }
                pushFragment(
                    ScanCodeFragment.getInstance(
                        bundle = this@InstallActivity.intent.extras,
                        mode = ScanCodeFragment.Mode.PSK
                    ),
                    R.id.frame_container
                )
            } else {
                pushFragment(
                    SelectDeviceFragment().apply {
                        // Falls back to an empty Bundle so that the "mode" entry below always has
                        // a bundle to go into.
                        arguments = this@InstallActivity.intent.extras ?: Bundle()
                        this.arguments?.putString(
                            "mode",
                            "PSK"
                        )
                    },
                    R.id.frame_container
                )
            }
        } else {
            pushFragment(
                ScanCodeFragment.getInstance(
                    bundle = intent.extras,
                    mode = ScanCodeFragment.Mode.PSK_OR_OTK
                ),
                R.id.frame_container
            )
        }
    }

    /**
     * Every pushFragmentWithTag in this class uses the "install" tag. The result is null until the
     * first QR code has been handled.
     */
    private fun getInstallFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag("install")
    }

    override fun onQRCodeContentRetrieved(args: Bundle?) {
        val installFragment = getInstallFragment()
        // putAll lets intent values overwrite scanned values on equal keys. A null args skips the
        // merge, and an existing fragment then receives null.
        args?.putAll(intent.extras)
        if (installFragment is InstallFragment) {
            installFragment.onQRCodeContentRetrieved(args)
        } else if (installFragment is InstallForEnduserFragment) {
            installFragment.onQRCodeContentRetrieved(args)
        } else {
            // The fragment is created once, as InstallFragment in installer mode or
            // InstallForEnduserFragment otherwise, and is found by tag on later scans.
            if (AvailableFeaturesChecker.isInstallerMode()) {
                InstallFragment()
            } else {
                InstallForEnduserFragment()
            }.apply { this.arguments = args?.apply { putAll(intent.extras) } }
                .also {
                    pushFragmentWithTag(
                        it,
                        R.id.frame_container,
                        "install"
                    )
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the launch extras into saved state so the replacement and continuation keys
        // outlive process recreation.
        outState.putAll(intent.extras)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Merges every saved entry back into the intent, framework state included, so later reads
        // of intent.extras work as they did before recreation.
        intent.putExtras(savedInstanceState)
    }

    /**
     * Lets the install fragment move back to its device step, then pushes it again under the same
     * tag to bring it into view. Does nothing when no install fragment exists.
     */
    fun backToDevices() {
        val installFragment = getInstallFragment()
        if (installFragment is InstallFragment) {
            installFragment.backToDevices()
            pushFragmentWithTag(installFragment, R.id.frame_container, "install")
        } else if (installFragment is InstallForEnduserFragment) {
            installFragment.backToDevices()
            pushFragmentWithTag(installFragment, R.id.frame_container, "install")
        }
    }

    /**
     * Same pattern as backToDevices, but marks the installation as succeeded before pushing the
     * fragment again.
     */
    fun forwardToReport() {
        val installFragment = getInstallFragment()
        if (installFragment is InstallFragment) {
            installFragment.onSucceededToInstall()
            pushFragmentWithTag(installFragment, R.id.frame_container, "install")
        } else if (installFragment is InstallForEnduserFragment) {
            installFragment.onSucceededToInstall()
            pushFragmentWithTag(installFragment, R.id.frame_container, "install")
        }
    }

    override fun onAccessPointConfigurationSaved(
        viewModel: ConfigureAccessPointViewModel,
        notifyInstallationCompleted: Boolean,
        popView: Boolean
    ) {
        val fragment = getInstallFragment()
        // A saved configuration from the installer view model reaches only an InstallFragment;
        // otherwise the call is dropped.
        if (fragment is InstallFragment) {
            fragment.onAccessPointConfigurationSaved(viewModel, notifyInstallationCompleted, popView)
        }
    }

    override fun onAccessPointConfigurationSaved(
        viewModel: ConfigureAccessPointForEnduserViewModel, notifyInstallationCompleted: Boolean, popView: Boolean
    ) {
        val fragment = getInstallFragment()
        // The end-user overload reaches only an InstallForEnduserFragment; otherwise the call is
        // dropped.
        if (fragment is InstallForEnduserFragment) {
            fragment.onAccessPointConfigurationSaved(viewModel, notifyInstallationCompleted, popView)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the BLE SDK to emit the current connection status again each time the screen
        // resumes.
        JWSdkBleAccessAutomation.getInstance().triggerConnectionStatus()
    }

    override fun avoidSnackbarForConnectionStatusEvents() = true
    override fun checkLocationBLEPermissions(): Boolean = true
}

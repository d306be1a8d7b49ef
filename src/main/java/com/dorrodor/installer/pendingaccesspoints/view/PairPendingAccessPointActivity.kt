/*
 * Pairs a pending access point. The activity reads the access point and site from its extras,
 * builds a PairPendingAccessPointViewModel and then either shows a QR scanner or, when a code is
 * already in the extras, checks that code at once. A code goes through onQRCodeContentRetrieved,
 * which finds the Bluetooth device, asks the view model to check the code and, on success, pushes
 * the pairing fragment with the same bundle. The extras also act as the activity's state: they are
 * copied into the saved instance state and back again, so a recreated activity keeps them.
 */
package com.dorrodor.installer.pendingaccesspoints.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.brivemex.sdk.ble.JWSdkBleAccessAutomation
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.ScanCodeFragment
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.showBleNotConnectable
import com.dorrodor.installer.pendingaccesspoints.viewmodel.PairPendingAccessPointViewModel
import com.dorrodor.utils.SCBundleUtils

class PairPendingAccessPointActivity : SCActivity(), ScanCodeFragment.Listener, PairPendingAccessPointViewModel.Listener {

    override fun avoidSnackbarForConnectionStatusEvents() = true
    override fun checkLocationBLEPermissions() = true

    lateinit var viewModel: PairPendingAccessPointViewModel

    companion object {
        fun start(activity: Activity?, accessPoint: AccessPoint, site: Site?, arguments: Bundle?) {
            if (activity == null) return
            // The access point and site are added as JSON to the caller's bundle when one is
            // given, or to a new bundle otherwise, and the activity is then launched with it.
            val onProceed = {
                val args = (arguments ?: Bundle()).apply {
                    putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
                }.apply {
                    putSerializable("Site", SCBundleUtils.gson.toJson(site))
                }
                val intent = Intent(activity, PairPendingAccessPointActivity::class.java)
                intent.putExtras(args)
                activity.startActivity(intent)
            }
            // Only SCActivity hosts can run the action check; other activities proceed directly
            if (activity is SCActivity) {
                activity.checkAction { onProceed() }
            } else {
                onProceed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        // The !! makes a missing access point extra throw here rather than later.
        val accessPoint = SCBundleUtils.gson.fromJson(intent.extras?.getString("AccessPoint"), AccessPoint::class.java)!!
        val site = SCBundleUtils.gson.fromJson(intent.extras?.getString("Site"), Site::class.java)
        // The third argument is true only when the access point's permissions include
        // INSTALLER_TO_FINALIZE; a null permissions list counts as empty.
        viewModel = PairPendingAccessPointViewModel(accessPoint, site, (accessPoint.permissions ?: emptyList()).contains(WhitelistedUser.Permission.INSTALLER_TO_FINALIZE))
        viewModel.listener = this

        // A codeContent extra means a code was already scanned, so the scanner step is skipped.
        if (intent?.extras?.containsKey("codeContent") == true) {
            intent?.extras?.let { extras -> onQRCodeContentRetrieved(extras) }
        } else {
            pushFragment(
                ScanCodeFragment.getInstance(
                    bundle = intent.extras,
                    mode = ScanCodeFragment.Mode.OTK
                ),
                R.id.frame_container
            )
        }
    }

    override fun onQRCodeContentRetrieved(args: Bundle?) {
        // A device found in the bundle is used first. Otherwise the pool's device for this access
        // point is also written into the bundle, so a retry with the same args finds it there.
        val device = SCBundleUtils.getBluetoothDevice(args) ?: NegotiatorsPool.getBluetoothDevice(viewModel.accessPoint).apply { SCBundleUtils.putBluetoothDevice(this, args) }
        // With no device, or when showBleNotConnectable returns true, nothing further happens and
        // no progress dialog is shown.
        if (device != null && !showBleNotConnectable(device, true)) {
            showProgressDialog()
            viewModel.checkQR(args?.getString("codeContent", null), {
                pushFragment(
                    PairPendingAccessPointFragment.getInstance(viewModel).apply {
                        arguments = args
                    },
                    R.id.frame_container
                )
            }, {
                hideProgressDialog()
                AlertDialog.Builder(this).apply {
                    setCancelable(false)
                    setTitle(getLocalized(R.string.generic_error))
                    setMessage(getLocalized(it))
                    setPositiveButton(getLocalized(R.string.generic_retry)) { dialog, _ ->
                        dialog.dismiss()
                        // Retry re-enters this method with the same bundle, so the device lookup
                        // and the code check both run again.
                        onQRCodeContentRetrieved(args)
                    }
                    setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                }.show()
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // All intent extras, such as AccessPoint and Site, are kept across recreation;
        // onRestoreInstanceState puts them back into the intent.
        outState.putAll(intent.extras)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        intent.putExtras(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        JWSdkBleAccessAutomation.getInstance().triggerConnectionStatus()
    }

    override fun onSucceeded() {
    }

    override fun onFailed(labelResId: Int) {
        // The dialog work is posted to the UI thread. Unlike the check failure in
        // onQRCodeContentRetrieved, this dialog offers no retry, and cancel closes the activity.
        runOnUiThread {
            hideProgressDialog()
            AlertDialog.Builder(this).apply {
                setCancelable(false)
                setTitle(getLocalized(R.string.generic_error))
                setMessage(getLocalized(labelResId))
                setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            }.show()
        }
    }
}

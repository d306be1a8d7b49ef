/*
 * Drives pairing between a Bluetooth device and a pending access point, and shows the result.
 * getInstance supplies the view model, and the fragment is its listener from onAttach to onDetach.
 * Pairing starts when the view is created. The view model answers through onFailed, which offers
 * retry or cancel, or onSucceeded, which shows the success layout; its continue button opens the
 * access point details. The device connection is closed on success and again in onDestroy.
 */
package com.dorrodor.installer.pendingaccesspoints.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.PairDeviceFragmentBinding
import com.dorrodor.installer.pendingaccesspoints.viewmodel.PairPendingAccessPointViewModel
import com.dorrodor.utils.SCBundleUtils

class PairPendingAccessPointFragment : SCGenericFragment(), PairPendingAccessPointViewModel.Listener {

    companion object {
        /**
         * The view model is injected here rather than through arguments; viewModel is lateinit, so
         * a fragment created any other way closes itself.
         */
        fun getInstance(viewModel: PairPendingAccessPointViewModel): PairPendingAccessPointFragment {
            val fragment = PairPendingAccessPointFragment()
            fragment.viewModel = viewModel
            return fragment
        }
    }

    /**
     * Set only from onCreateView to onDestroyView; onSucceeded uses safe calls, so a success that
     * arrives after the view is gone changes nothing.
     */
    private var binding: PairDeviceFragmentBinding? = null

    private lateinit var viewModel: PairPendingAccessPointViewModel

    override val title: String
        get() = getLocalized(R.string.pairPendingAccessPoint_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PairDeviceFragmentBinding.inflate(inflater, container, false)
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) {
            popLastFragment()
            return binding!!.root
        }
        // Finishes the current activity before starting the details screen, which gets the access
        // point and device that the view model paired.
        binding!!.buttonContinue.setOnClickListener {
            activity?.finish()
            AccessPointDetailsActivity.startActivity(
                    requireActivity(),
                    viewModel.accessPoint,
                    viewModel.bluetoothDevice
            )
        }
        // Runs on every view creation, so rebuilding the view after onDestroyView starts another
        // attempt.
        pair()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? PairPendingAccessPointActivity)?.let {
            it.setupToolbar()
            it.title = title
        }
    }

    private fun pair() {
        showProgressDialog()
        // The device is read again from the arguments on every attempt, so a retry uses the same
        // device. A null value passes the nullable cast; a device of another type makes it throw.
        viewModel.bluetoothDevice = SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?
        viewModel.pair()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Same guard as in onCreateView: a fragment built without getInstance would throw on the
        // unset lateinit field.
        if (!::viewModel.isInitialized) return
        viewModel.listener = this
    }

    override fun onDetach() {
        super.onDetach()
        if (!::viewModel.isInitialized) return
        viewModel.listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!::viewModel.isInitialized) return
        // Also runs after onSucceeded has already called disconnect, and also runs while pairing
        // is still in progress.
        viewModel.disconnect()
    }

    override fun onFailed(labelResId: Int) {
        // The dialog work is posted to the UI thread, whichever thread the callback arrives on.
        runOnUiThread {
            hideProgressDialog()

            val builder = AlertDialog.Builder(requireActivity())
            // Not cancelable, so the user must choose. Retry calls pair again, which shows the
            // progress dialog and starts a new attempt; cancel closes the whole activity.
            builder.setCancelable(false)
            builder.setTitle(getLocalized(R.string.generic_error))
            builder.setMessage(getLocalized(labelResId))
            builder.setPositiveButton(getLocalized(R.string.generic_retry)) { di: DialogInterface, i: Int ->
                di.dismiss()
                pair()
            }

            builder.setNegativeButton(getLocalized(R.string.generic_cancel)) { di: DialogInterface, i: Int ->
                di.dismiss()
                activity?.finish()
            }

            builder.show()
        }
    }

    override fun onSucceeded() {
        viewModel.disconnect()
        binding?.layoutSuccess?.visibility = View.VISIBLE
        hideProgressDialog()
    }
}

/*
 * Hosts the timer-profiles screen of one access point on top of AccessPointCommonFragment.
 * getInstance stores the access point and an optional Bluetooth device in the arguments. Both the
 * view model and the child AccessPointTimerProfilesContentFragment pushed by openList are built
 * from those same arguments. The binding exists from onCreateView to onDestroyView. The view
 * model's context is set on view creation and on resume, and cleared on destroy. The options menu
 * hides the connect item, and each update rebuilds the menu and hides the progress dialog.
 */
package com.dorrodor.accesspoint.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessPointTimerProfilesFragmentBinding
import com.dorrodor.databinding.NotificationAccessPointNotPairedBinding
import com.dorrodor.installer.accesspointdetails.view.AccessPointNotReachableWarningView

class AccessPointTimerProfilesFragment : AccessPointCommonFragment() {

    private var binding: AccessPointTimerProfilesFragmentBinding? = null

    /**
     * Built directly rather than through a ViewModelProvider, so it lives only as long as this
     * fragment instance. The device is null when the argument is missing or is not a
     * JWAccessAutomationBleDevice.
     */
    override val viewModel: AccessPointDetailsViewModel by lazy {
        AccessPointDetailsViewModel(
            accessPoint = requireArguments().getSerializable(
                ACCESS_POINT) as AccessPoint,
            device = requireArguments().getParcelable(BLE_DEVICE) as? JWAccessAutomationBleDevice,
            context = context)
    }

    /**
     * This and bindingAccessPointNotPaired return null whenever no view exists, that is, before
     * onCreateView or after onDestroyView.
     */
    override fun viewNotReachableWarning(): AccessPointNotReachableWarningView? {
        return binding?.textViewMessageNotReachable
    }

    override fun bindingAccessPointNotPaired(): NotificationAccessPointNotPairedBinding? {
        return binding?.layoutAccessPointNotPaired
    }

    override val title: String get() {
        return getLocalized(R.string.common_label_TIMEBAND_TIMER_PROFILES)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val menuItemConnect = menu.findItem(R.id.connect)
        menuItemConnect?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = AccessPointTimerProfilesFragmentBinding.inflate(inflater, container, false)

        // Prepare the ViewModel
        viewModel.context = binding!!.root.context
        binding!!.viewModel = viewModel

        // scId is null when the access point has no device. The same showOkAlertDialog serves as
        // both callbacks.
        binding!!.layoutAccessPointMissingDevice.buttonReplaceDevice.setOnClickListener {
            InstallActivity.tryStartForDeviceReplace(activity,
                viewModel.accessPoint.device?.scId,
                viewModel.accessPoint, this::showOkAlertDialog, this::showOkAlertDialog)
        }

        // Runs on every view creation, so each new view pushes a fresh content fragment into
        // child_container_timer_profiles.
        openList()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        viewModel.context = context
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared in onDestroy rather than onDestroyView, so the context set by onResume remains
        // until the fragment itself is destroyed.
        viewModel.context = null
    }

    override fun disconnectAfterDestroy(): Boolean {
        return false
    }

    override fun onUpdated() {
        super.onUpdated()
        // Invalidating the menu reruns onCreateOptionsMenu, which hides the connect item again.
        activity?.invalidateOptionsMenu()
        hideProgressDialog()
    }


    private fun openList() {
        this.pushChild(R.id.child_container_timer_profiles, AccessPointTimerProfilesContentFragment.getInstance(
            requireArguments().getSerializable(
                ACCESS_POINT) as AccessPoint,
            requireArguments().getParcelable(BLE_DEVICE) as? JWBleDevice))
    }

    companion object {

        const val ACCESS_POINT = "accessPoint"
        const val BLE_DEVICE = "bluetoothDevice"

        fun getInstance(accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?) =
            AccessPointTimerProfilesFragment().apply {
                arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    BLE_DEVICE to bluetoothDevice
                )
            }
    }
}

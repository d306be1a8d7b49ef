/*
 * Shows an access point's edit form inside a popover. The view model is built lazily from the
 * "AccessPoint" JSON and the Bluetooth device stored in the fragment arguments. A child edit
 * fragment shares that view model and those arguments, and it is pushed into the frame container
 * when the view is created. This host passes back navigation, saving, resume and popup-dismissal
 * events on to the child. The view model's board-replacement callback points at the child until
 * onDestroy clears it.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.AccessPointPopoverActivityBinding
import com.dorrodor.databinding.NotificationAccessPointInMaintenanceBinding
import com.dorrodor.edititem.accesspoint.AccessPointEditItemFragment
import com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel
import com.dorrodor.utils.SCBundleUtils

class AccessPointPopoverFragment : AccessPointCommonFragment() {
    override val viewModel by lazy {
        // The !! throws if deserialization yields null, so the arguments must carry the access
        // point JSON before the view model is first read.
        val accessPoint = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!
        val bluetoothDevice = SCBundleUtils.getBluetoothDevice(arguments) as JWAccessAutomationBleDevice?
        return@lazy AdvancedAccessPointEditItemViewModel(accessPoint, bluetoothDevice, this.context)
    }

    private val fragmentEditItem by lazy {
        return@lazy AccessPointEditItemFragment().apply {
            // This wiring runs on the first read of fragmentEditItem, in onCreateView. From then
            // on, a view-model-triggered board replacement runs on the child.
            this@AccessPointPopoverFragment.viewModel.onTriggerBoradReplaceAutomatically = { this.triggerBoardReplacement() }
            advancedViewModel = this@AccessPointPopoverFragment.viewModel
            // Sharing the host's arguments lets the child read the same access point and device
            // data.
            arguments = this@AccessPointPopoverFragment.arguments
        }
    }

    private lateinit var binding: AccessPointPopoverActivityBinding

    override fun bindingAccessPointInMaintenance(): NotificationAccessPointInMaintenanceBinding {
        return binding.layoutAccessPointInMaintenance
    }

    override fun viewNotReachableWarning(): AccessPointNotReachableWarningView {
        return binding.textViewMessageNotReachable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccessPointPopoverActivityBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        // The child must exist before the lifecycle callbacks below forward work to it.
        pushChild(R.id.frame_container, fragmentEditItem)

        binding.layoutAccessPointMissingComponentPictures.buttonReplaceBoard.visibility = View.GONE

        return binding.root
    }

    override val title: String? get() {
        return null
    }

    override fun onWizardPopupDismissed() {
        super.onWizardPopupDismissed()
        fragmentEditItem.resumeComponentsReplacedPopupOrLoad()
    }

    override fun onSetupConfigurationPopupDismissed() {
        super.onSetupConfigurationPopupDismissed()
        fragmentEditItem.resumeComponentsReplacedPopupOrLoad()
    }

    override fun onResume() {
        super.onResume()
        // Each resume, like each popup dismissal above, asks the child to resume its
        // components-replaced popup or load.
        fragmentEditItem.resumeComponentsReplacedPopupOrLoad()
    }

    override fun disconnectAfterDestroy(): Boolean {
        return false
    }

    override fun canGoBack(): Boolean {
        return this.fragmentEditItem.canGoBack()
    }

    override fun saveBeforeGoBack(completion: () -> Unit) {
        // Back navigation waits for the child's save to call completion.
        fragmentEditItem.save(completion)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback stops the view model from keeping a reference to the child after
        // destruction.
        viewModel.onTriggerBoradReplaceAutomatically = null
    }
}

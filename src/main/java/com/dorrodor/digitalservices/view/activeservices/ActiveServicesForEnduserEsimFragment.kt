/*
 * Shows the eSIM page of the end-user active-services tabs and embeds an EsimDeviceListFragment in
 * its list container. As the AssignEsimToEndUserListener it reacts when a device is picked. It
 * shows a confirmation alert naming the device's serial number. On the positive button it opens
 * that device's first access point in a details screen with renewSim set, choosing the installer
 * or standard screen by mode. The view binding is held only from onCreateView to onDestroyView.
 */
package com.dorrodor.digitalservices.view.activeservices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SelectItemAccessRightAssignFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignesimtoenduser.AssignEsimToEndUserListener
import com.dorrodor.digitalservices.view.wallet.assignesimtoenduser.EsimDeviceListFragment
import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel
import com.dorrodor.installer.accesspointdetails.view.AccessPointDetailsForInstallerActivity
import com.dorrodor.utils.AvailableFeaturesChecker

class ActiveServicesForEnduserEsimFragment : SCGenericFragment(), AssignEsimToEndUserListener {

    companion object {
        fun getInstance() = ActiveServicesForEnduserEsimFragment()
    }

    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_BUSINESS_ACTIVE_SERVICES_TITLE, context)
    }

    /**
     * Nullable so it can be released in onDestroyView; while no view exists it is null and the
     * safe calls below do nothing.
     */
    private var binding: SelectItemAccessRightAssignFragmentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = SelectItemAccessRightAssignFragmentBinding.inflate(inflater, container, false)
        // The shared layout's navigation header is hidden, so only the list container is shown.
        root.navigationHeader.root.visibility = View.GONE
        binding = root
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child list is placed by the container's view id; with no binding nothing is pushed.
        // It is not added to the back stack, so Back does not pop the list on its own.
        binding?.listContainer?.id?.let { viewId ->
            val fragment = EsimDeviceListFragment.getInstance(false)
            pushChild(viewId, fragment, addToBackStack = false, tag = fragment::class.java.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view tree alive while it
        // waits for a new view.
        binding = null
    }

    /**
     * Called when a device is picked in the embedded list. A null serial number is passed as an
     * empty string for the message's device placeholder.
     */
    override fun onDeviceSelected(displayedDevice: EsimDeviceListViewModel.DisplayedDevice) {
        val title = getLocalized(R.string.common_label_BUSINESS_ASSIGN_ESIM_enduser_alert_title)
        val message = getLocalized(R.string.common_label_BUSINESS_ASSIGN_ESIM_enduser_alert_message, mapOf("device" to (displayedDevice.device.serialNumber ?: "")))
        showOkAlertDialog(message, title, object : SCActivity.DialogCallBack {
            // Dismissing with the negative button does nothing.
            override fun dialogCallBackNegative() {}

            override fun dialogCallBackPositive() {
                // Only the first access point is used; a device with none closes the dialog
                // without opening any screen.
                val accessPoint = displayedDevice.accessPoints.firstOrNull()
                accessPoint?.let {
                    // Installer mode opens the installer details screen; otherwise the standard
                    // screen opens, both to renew the eSIM.
                    if (AvailableFeaturesChecker.isInstallerMode()) {
                        AccessPointDetailsForInstallerActivity.startActivity(
                            context,
                            it,
                            bluetoothDevice = null,
                            renewSim = true
                        )
                    } else {
                        // The standard screen gets no BLE device and forceRestart set, along with
                        // renewSim.
                        AccessPointDetailsActivity.startActivity(
                            context,
                            it,
                            jwBleDevice = null,
                            forceRestart = true,
                            renewSim = true
                        )
                    }
                }
            }

        }, true)


    }
}

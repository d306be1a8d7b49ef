/*
 * Hosts EsimDeviceListFragment in assign mode inside this screen's list container and receives its
 * device selections through AssignEsimToEndUserListener. When a device is picked, a dialog asks
 * for confirmation and names the device by its serial number. On confirmation it opens the details
 * of the device's first access point with eSIM renewal requested. The installer-mode check decides
 * which details activity is started.
 */
package com.dorrodor.digitalservices.view.wallet.assignesimtoenduser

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
import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel
import com.dorrodor.installer.accesspointdetails.view.AccessPointDetailsForInstallerActivity
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.AvailableFeaturesChecker

class SelectDeviceForEsimAssignFragment : SCGenericFragment() , AssignEsimToEndUserListener{
    /**
     * The title is read from the localizer each time it is accessed.
     */
    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGN_ESIM_TITLE, context)
    }

    private var binding: SelectItemAccessRightAssignFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? SCMenuLeftActivity)?.restoreBackButton()
        // The shared access-right layout is reused with its navigation header hidden, and the
        // binding is kept until onDestroyView.
        return SelectItemAccessRightAssignFragmentBinding.inflate(inflater, container, false).apply {
            navigationHeader.root.visibility = View.GONE
        }.also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.listContainer?.let {
            // The child is always in assign mode and is tagged with its class name.
            val fragment = EsimDeviceListFragment.getInstance(true)
            pushChild(it.id, fragment, false, fragment.javaClass.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDeviceSelected(displayedDevice: EsimDeviceListViewModel.DisplayedDevice) {
        // A device with no serial number shows an empty string in the message.
        showOkAlertDialog(
            getLocalized(
                R.string.common_label_BUSINESS_ASSIGN_ESIM_enduser_alert_message, mapOf(
                "device" to (displayedDevice.device.serialNumber ?: "")
            )),
            getLocalized(R.string.common_label_BUSINESS_ASSIGN_ESIM_enduser_alert_title),
            object : SCActivity.DialogCallBack{
                override fun dialogCallBackPositive() {
                    // If the device has no access points, confirming does nothing.
                    val ap = displayedDevice.accessPoints.firstOrNull() ?: return
                    if (AvailableFeaturesChecker.isInstallerMode()) {
                        // Installer mode opens the installer details screen with renewSim set.
                        AccessPointDetailsForInstallerActivity.startActivity(context, ap, null, renewSim = true)
                    } else {
                        AccessPointDetailsActivity.startActivity(context, ap, null, true, true)
                    }
                }

                // Cancelling only closes the dialog; no state changes.
                override fun dialogCallBackNegative() {

                }
            },
            true
        )
    }

    companion object {
        fun getInstance(): SelectDeviceForEsimAssignFragment = SelectDeviceForEsimAssignFragment()
    }
}

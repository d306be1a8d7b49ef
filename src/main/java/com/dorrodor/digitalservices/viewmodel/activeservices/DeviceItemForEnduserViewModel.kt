package com.dorrodor.digitalservices.viewmodel.activeservices

import android.content.Context
import androidx.databinding.BaseObservable
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.AccessPointForDeviceAssignItemViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel

/**
 * A device row of the end user's eSIM services, with up to four of the access points the device
 * serves.
 */
class DeviceItemForEnduserViewModel(private val item: EsimDeviceListViewModel.DisplayedDevice) : BaseObservable() {

    private fun accessPointViewModel(index: Int) =
        item.accessPoints.getOrNull(index)?.let { AccessPointForDeviceAssignItemViewModel(it) }

    val firstAccessPointViewModel: AccessPointForDeviceAssignItemViewModel? = accessPointViewModel(0)
    val secondAccessPointViewModel: AccessPointForDeviceAssignItemViewModel? = accessPointViewModel(1)
    val thirdAccessPointViewModel: AccessPointForDeviceAssignItemViewModel? = accessPointViewModel(2)
    val fourthAccessPointViewModel: AccessPointForDeviceAssignItemViewModel? = accessPointViewModel(3)

    /** The device's type and serial number with its eSIM's state and expiry. */
    fun getEsimStatusMessage(context: Context) = BusinessUtils.getEsimStatusMessageLabel(context, item.device)
}

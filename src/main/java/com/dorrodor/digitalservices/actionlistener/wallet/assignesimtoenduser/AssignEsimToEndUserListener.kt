package com.dorrodor.digitalservices.actionlistener.wallet.assignesimtoenduser

import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel

/**
 * Told when the device whose eSIM is to be assigned or renewed is picked.
 */
interface AssignEsimToEndUserListener {
    fun onDeviceSelected(displayedDevice: EsimDeviceListViewModel.DisplayedDevice)
}

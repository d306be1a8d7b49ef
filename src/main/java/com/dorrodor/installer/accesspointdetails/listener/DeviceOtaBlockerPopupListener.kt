package com.dorrodor.installer.accesspointdetails.listener

/**
 * The buttons of the popup shown while a device waits for a mandatory firmware update.
 */
interface DeviceOtaBlockerPopupListener {
    fun didTapOnButtonBack()
    fun didTapOnButtonSettings()
    fun didTapOnButtonContinue()
    fun didTapOnPairNeeded()
}

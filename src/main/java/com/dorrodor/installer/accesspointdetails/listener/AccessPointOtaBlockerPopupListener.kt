package com.dorrodor.installer.accesspointdetails.listener

/**
 * The buttons of the popup shown while an access point waits for a mandatory firmware update.
 */
interface AccessPointOtaBlockerPopupListener {
    fun didTapOnButtonBack()
    fun didTapOnButtonSettings()
    fun didTapOnButtonContinue()
    fun didTapOnPairNeeded()
    fun didTapOnButtonUpdate()
}

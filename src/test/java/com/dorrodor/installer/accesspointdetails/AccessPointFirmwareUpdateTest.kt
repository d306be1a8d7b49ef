package com.dorrodor.installer.accesspointdetails

import com.dorrodor.R
import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.EndUserDetails.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The end user authorises, from the access point's details, the firmware update the cloud offers. */
@RunWith(RobolectricTestRunner::class)
class AccessPointFirmwareUpdateTest {

    @Test
    fun theUserAuthorisesTheUpdateOnSite() {
        val launch = EndUserDetails.open()
        try {
            tap(launch, R.id.layout_access_point_firmware_update_available)
            tap(launch, R.id.radio_button_local)
            tap(launch, "Continue")
            val authorisations = launch.cloud.store().children("access-points/ap1/firmware-update-authorization")
            assertEquals("ON_SITE", authorisations.single().get("choice").asString)
        } finally {
            launch.stop()
        }
    }
}

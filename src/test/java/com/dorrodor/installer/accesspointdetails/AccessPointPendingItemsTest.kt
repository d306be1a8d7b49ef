/*
 * Sends a pending timer profile from the details' pending-objects menu to a stub device, then
 * checks the cloud status and the device's slots.
 */
package com.dorrodor.installer.accesspointdetails

import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.R
import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.EndUserDetails.shows
import com.dorrodor.installer.EndUserDetails.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What waits to reach the automation (details menu -> pending objects), sent from there. */
@RunWith(RobolectricTestRunner::class)
class AccessPointPendingItemsTest {

    @Test
    fun aPendingTimerProfileIsSentToTheDevice() {
        // The stub device carries ap1 at index 1 and whitelists u1, the phone the whitelist
        // document in EndUserDetails.start names.
        val device = AccessPointController("SN-pending").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u1", null) }
        val launch = EndUserDetails.open("access-points/ap1" to """{"type":"T1"}""",
            "access-points/ap1/timer-profiles/1" to """{"idx":1,"name":"Office hours","profileType":"USERS_RTX","status":"PENDING","enabled":true,
                "timeBands":[{"dayOrder":0,"slots":[16,17]}],"specialDays":[],"timeFunctions":[]}""")
        try {
            EndUserDetails.menu(launch, R.id.pending_objects)
            tap(launch, "Send")
            assertEquals("ACTIVE", launch.cloud.store().get("access-points/ap1/timer-profiles/1")!!.get("status").asString)
            // Keeps the indices flagged 1 in the device's slot array under "1/0"; they must be
            // exactly the 16 and 17 listed in the profile.
            assertEquals(listOf(16, 17), device.timebandSlots["1/0"]!!.withIndex().filter { it.value == 1 }.map { it.index })
            // Once sent, the profile leaves the pending list.
            assertFalse(shows(launch, "Office hours"))
        } finally {
            launch.stop()
        }
    }
}

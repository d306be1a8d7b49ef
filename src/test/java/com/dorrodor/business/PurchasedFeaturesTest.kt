/*
 * Checks the block on screens when an enterprise service has expired. The helper writes a status
 * into the shared PurchasedFeatures.enterpriseServiceStatus and reads the block flag back. The
 * user stored in Settings is the one whose id is compared with the status owner's id.
 */
package com.dorrodor.business

import com.dorrodor.AppLaunch
import com.dorrodor.business.PurchasedFeatures.EnterpriseServiceStatus
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.user.User
import com.dorrodor.utils.Settings
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The enterprise expiry block that guards the organisation's actions and the push authorisations. */
@RunWith(RobolectricTestRunner::class)
class PurchasedFeaturesTest {
    private lateinit var launch: AppLaunch

    @Before
    fun setUp() {
        launch = AppLaunch.prepare()
    }

    @After
    fun tearDown() = launch.stop()

    /**
     * Each call replaces the shared status, so the assertions below run in sequence and each sees
     * only its own status. ownerId defaults to an id that differs from the stored user's.
     */
    private fun blocked(substatus: ServiceSubStatus?, ownerId: String = "owner-2"): Boolean {
        PurchasedFeatures.enterpriseServiceStatus = EnterpriseServiceStatus(substatus = substatus, ownerId = ownerId)
        return PurchasedFeatures.isUIBlockedForExpiredEnteprise()
    }

    @Test
    fun onlyAnExpiredEnterpriseBlocksAndItsOwnerMayStillRenew() {
        // The stored user's id is what the owner check compares against, so it is set before any
        // status is tried.
        Settings.get(RuntimeEnvironment.getApplication()).user = User("owner-1", "o@example.com", "O", "W", null, null)
        assertTrue(blocked(ServiceSubStatus.EXPIRED))
        // The status is still expired, but the owner id now equals the stored user's id, so the
        // owner is not blocked.
        assertFalse(blocked(ServiceSubStatus.EXPIRED, ownerId = "owner-1"))
        assertFalse(blocked(ServiceSubStatus.GRACE_TIME))
        assertFalse(blocked(null))
    }
}

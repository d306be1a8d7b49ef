package com.brivemex.sdk.api.services.accessautomation

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.exceptions.ResponseErrorWith4xxException
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUserRequest
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO
import com.brivemex.sdk.api.services.authentication.request.Signup
import com.dorrodor.AppLaunch
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An access point's whitelist through the SDK against the cloud stand-in: phones added, read a
 * page at a time with this phone apart, and what the device must forget when a user leaves.
 */
@RunWith(RobolectricTestRunner::class)
class WhitelistTest {

    private lateinit var launch: AppLaunch
    private val cloud get() = launch.cloud
    private lateinit var userId: String
    private val service get() = JWServicesFactory.AccessAutomation.accessPointService

    @Before
    fun setUp() {
        launch = AppLaunch.prepare()
        JWServicesFactory.authenticationService.signup(Signup().apply {
            email = "ada@example.com"
            password = "Secret-123"
        }).blockingGet()
        // single() fails unless the sign-up created exactly one user, so the id read here is
        // unambiguous.
        userId = cloud.store().children("users").single().get("id").asString
        cloud.store().put("access-points/ap1", JsonObject().apply {
            addProperty("id", "ap1")
            addProperty("name", "Garage")
        })
    }

    @After
    fun tearDown() = launch.stop()

    /**
     * Every phone gets the same three-byte key, so only mobileId tells the phones apart.
     */
    private fun addPhone(mobileId: String) = service.addAccessPointWhitelistItem(
        "ap1", PublicKeyRequest.Builder().mobileId(mobileId).mobileName("Phone $mobileId").key(byteArrayOf(1, 2, 3)).build()
    ).blockingGet().item

    @Test
    fun firstUserManagesAndPhonesArePagedWithThisPhoneApart() {
        val first = addPhone("m1")
        assertEquals(WhitelistedUserDTO.Permission.END_USER_MANAGER, first.permissions?.first()) // with the lower types it includes
        addPhone("m2")
        addPhone("m1") // the same phone again: no new key

        // skipExcluded takes m1 out of the list and returns it as myDevice instead. Of m1, m2 and
        // the repeated m1, one listed item remains, so totalCount is 1.
        val page = service.getUuidms("ap1", userId, 1, 10, skipExcluded = "m1").blockingGet().item
        assertEquals("m1", page.myDevice?.mobileId)
        assertEquals(listOf("m2"), page.uuidmAndPublicKeys!!.items.map { it.mobileId })
        assertEquals(1, page.uuidmAndPublicKeys!!.totalCount)
        assertTrue(page.uuidmAndPublicKeys!!.items[0].publicKey!!.contentEquals(byteArrayOf(1, 2, 3)))

        val whitelisted = service.getWhitelistedAccessPoints(null, null, 1, 10).blockingGet()
        assertEquals(listOf("ap1"), whitelisted.page.items.map { it.id })
    }

    @Test
    fun removedUserGivesThePhonesToForget() {
        // Both phones' items carry the same id, so distinct leaves one uuidm for the user.
        val uuidms = listOf(addPhone("m1"), addPhone("m2")).map { it.id }.distinct()
        assertEquals(1, uuidms.size)
        val removed = service.removeEndUserFromAccessPoint("ap1", AccessPointUserRequest(userId)).blockingGet().item
        // The reply lists two entries to forget, matching the two phones added, although they
        // share one uuidm id.
        assertEquals(2, removed.uuidms!!.size)

        val error = runCatching { service.getUuidms("ap1", userId, 1, 10).blockingGet() }.exceptionOrNull()
        // The 4xx error may arrive directly or as the cause of what blockingGet throws, so both
        // shapes are accepted.
        assertTrue(error is ResponseErrorWith4xxException || error?.cause is ResponseErrorWith4xxException)
        // After the removal the user no longer appears as a whitelisted user of ap1.
        assertNull(service.getMyWhitelistedUserAndUuidm("ap1", null, null, false).blockingGet().item.myUser)
    }
}

/*
 * Checks the DataBase object's shared DAOs on the Robolectric application: passwords that a new
 * setup drops, what clear(global = true) removes and keeps, and whitelisted users written through
 * the mappers and read back with their phones. Each test starts from setUp, which clears the
 * database and deletes all whitelisted users separately, so rows from one test do not reach the
 * next.
 */
package com.dorrodor.database

import com.dorrodor.business.mappers.toDBWhitelistedUser
import com.dorrodor.business.mappers.toWhitelistedUser
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.database.model.DBAccessPointParameterValue
import com.dorrodor.database.model.DBAccessPointPassword
import com.dorrodor.database.model.DBWhitelistUuidmAndPublicKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the database keeps for the screens to read back: access point passwords (dropped at each
 * start), whitelisted users with their phones; and what clearing it at logout keeps.
 */
@RunWith(RobolectricTestRunner::class)
class DataBaseTest {

    @Before
    fun setUp() {
        DataBase.clear(global = true)
        DataBase.whitelistedUserDAO.deleteAll()
    }

    @Test
    fun accessPointPasswordIsReadBackUntilTheNextStart() {
        DataBase.accessPointPasswordDAO.insertOrUpdate(DBAccessPointPassword("ap-1", "654321"))
        assertEquals("654321", DataBase.accessPointPasswordDAO.getByScId("ap-1")?.password)

        // Running setup again, as at an app start, removes the password stored just above.
        DataBase.setup(RuntimeEnvironment.getApplication())
        assertNull(DataBase.accessPointPasswordDAO.getByScId("ap-1"))
    }

    @Test
    fun clearingAtLogoutDropsTheSessionsDataAndKeepsTokens() {
        DataBase.thirdPartyTokenDAO.insert("user-1", "alexa", "token")
        DataBase.accessPointParameterValueDao.insertOrUpdate(DBAccessPointParameterValue("ap-1", 7).apply { value = 42L })

        DataBase.clear(global = true)

        // The third-party token outlives the clear, while the parameter value row does not.
        assertTrue(DataBase.thirdPartyTokenDAO.hasTPToken("user-1"))
        assertNull(DataBase.accessPointParameterValueDao.getByAccessPointAndIdx("ap-1", 7))
    }

    @Test
    fun whitelistedUserIsReadBackWithItsPhones() {
        // The phone's uuidm is the string 0a0b, and it is expected back unchanged after the
        // database round trip.
        val phone = WhitelistUuidmAndPublicKey(
            "mobile-1", "Pixel", "0a0b", null, null,
            WhitelistUuidmAndPublicKey.UuidmSystemType.SIMPLY_CONNECT, true, null, null, null, null, null
        )
        val user = WhitelistedUser(
            scId = "wl-1", scAccessPointId = "ap-1", scUserId = "user-1", firstName = "Ada",
            lastName = "Lovelace", email = "ada@example.com", permissions = listOf(), userRoles = listOf(),
            uuidmAndPublicKeys = listOf(phone), hasAllAccessRight = false, systemType = null, scService = null,
            authorizedDevicesInfo = null, pendingUserEmail = null
        )
        DataBase.whitelistedUserDAO.insertOrUpdate(user.toDBWhitelistedUser())

        // The !! asserts that the query returns a list for an access point that has rows.
        val read = DataBase.whitelistedUserDAO.getAllByScAccessPointId("ap-1")!!.map { it.toWhitelistedUser() }
        assertEquals(1, read.size)
        assertEquals("Ada", read[0].firstName)
        assertEquals("0a0b", read[0].uuidmAndPublicKeys.single().uuidm)
        assertEquals("mobile-1", read[0].uuidmAndPublicKeys.single().mobileId)

        // Deleting the users deletes their phones too (no cascade in Realm).
        DataBase.whitelistedUserDAO.deleteAll()
        assertEquals(0, DataBase.whitelistedUserDAO.getAll().size)
        // Queries the phone table directly through the DAO's Realm, to show that the child rows
        // were deleted along with their users.
        assertEquals(0, DataBase.whitelistedUserDAO.getRealm().where(DBWhitelistUuidmAndPublicKey::class.java).findAll().size)
    }
}

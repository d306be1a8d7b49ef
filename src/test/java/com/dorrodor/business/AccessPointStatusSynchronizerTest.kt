/*
 * Exercises the shared synchronizer object, which caches access points and applies cloud pushes to
 * them. setUp clears the database and registers a listener that records each notified access
 * point's totalCyclesNumber; tearDown removes it. Each test caches an entry with cached() before
 * pushing, because pushes for ids that are not cached are ignored. Pushes are ordered by
 * Timestamp, which compares the time in milliseconds and then the id. An older push, or one
 * without a parsable time, changes neither the cache nor the listener's record.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.websoket.response.AccessPointCommandResultData
import com.brivemex.sdk.api.websoket.response.AccessPointParameterChangedData
import com.brivemex.sdk.api.websoket.response.AccessPointStatusChangedData
import com.dorrodor.business.AccessPointStatusSynchronizer.Timestamp
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.mappers.toDBWhitelistedUser
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.user.User
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointPassword
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The status synchroniser: the cloud's status pushes reach the cached access point and its
 * listeners in time order (an older push is dropped), and what it caches is read back.
 */
@RunWith(RobolectricTestRunner::class)
class AccessPointStatusSynchronizerTest {

    /**
     * Cycle counts in the order they were notified; a dropped push adds nothing.
     */
    private val seen = mutableListOf<Long?>()
    private val listener = object : AccessPointStatusSynchronizer.Listener {
        override fun onAccessPointStatusUpdated(accessPoint: AccessPoint) {
            seen.add(accessPoint.totalCyclesNumber)
        }
    }

    @Before
    fun setUp() {
        // Cleared before every test so passwords, parameter values and whitelist rows from an
        // earlier test are not read back.
        DataBase.clear(global = true)
        AccessPointStatusSynchronizer.registerListener(listener)
    }

    @After
    fun tearDown() {
        AccessPointStatusSynchronizer.unregisterListener(listener)
    }

    /**
     * The name and smart flag are set here so a later read can show that a push updated fields
     * without replacing the cached entry.
     */
    private fun cached(scId: String) = AccessPoint(scId).also {
        it.name = "Gate"
        it.isSmart = true
        AccessPointStatusSynchronizer.cache(it)
    }

    /**
     * cycles fills both cycle fields and time fills both timestamp and lastConnectionOn; out1 true
     * and out2 false come back as outputs[0] and outputs[1].
     */
    private fun push(scId: String, cycles: Long, time: String?, timeId: Long = 0, online: Boolean = true) =
        AccessPointStatusChangedData(
            accessPointId = scId, modfun = 1, totalCyclesNumber = cycles, cyclesNumber = cycles,
            logicalStatus = 2, lastConnectionOn = time, online = online, timestamp = time,
            timestampId = timeId, out1 = true, out2 = false
        )

    @Test
    fun cloudTimestampsAreReadAndBadOnesDropped() {
        // A null id reads as 0, and the time is taken as UTC milliseconds.
        assertEquals(
            Timestamp(DateTime(2024, 3, 12, 10, 0, DateTimeZone.UTC).millis, 0),
            Timestamp.fromCloud("2024-03-12T10:00:00Z", null)
        )
        assertEquals(7L, Timestamp.fromCloud("2024-03-12T10:00:00Z", 7)?.id)
        // A missing time or an unparsable one yields null instead of a Timestamp.
        assertNull(Timestamp.fromCloud(null, 1))
        assertNull(Timestamp.fromCloud("not a date", 1))
        // A BLE time needs the device's time zone.
        assertNull(Timestamp.fromBle(3600, 1, AccessPoint("ap-x")))
    }

    @Test
    fun aNewerPushUpdatesTheCacheAndAnOlderOneIsDropped() {
        cached("ap-1")

        // Trace: cycles 10 at 10:00 with id 0 is applied; cycles 5 at 09:00 is older and dropped;
        // cycles 11 at 10:00 with id 1 ties on time and wins on id, giving [10, 11].
        AccessPointStatusSynchronizer.onAccessPointStatusChanged(push("ap-1", 10, "2024-03-12T10:00:00Z"))
        AccessPointStatusSynchronizer.onAccessPointStatusChanged(push("ap-1", 5, "2024-03-12T09:00:00Z"))
        // Same time, higher id: applied.
        AccessPointStatusSynchronizer.onAccessPointStatusChanged(push("ap-1", 11, "2024-03-12T10:00:00Z", timeId = 1))

        assertEquals(listOf<Long?>(10, 11), seen)
        val status = AccessPointStatusSynchronizer.last(AccessPoint("ap-1"))
        assertEquals(11L, status.totalCyclesNumber)
        // logicalStatus 2 and online true are copied from the last applied push.
        assertEquals(2, status.logicalStatus)
        assertTrue(status.isOnline)
        assertEquals(AccessPoint.RealTimeStatus.ONLINE, AccessPointStatusSynchronizer.realTimeStatus(AccessPoint("ap-1")))
        assertEquals(true, status.outputs[0])
        assertEquals(false, status.outputs[1])
    }

    @Test
    fun pushesForAccessPointsNotCachedAreIgnored() {
        // Nothing is cached for this id, so the listener is not called and no entry is created.
        AccessPointStatusSynchronizer.onAccessPointStatusChanged(push("unknown", 10, "2024-03-12T10:00:00Z"))
        assertTrue(seen.isEmpty())
        assertNull(AccessPointStatusSynchronizer.getFromCache("unknown"))
    }

    @Test
    fun aPushWithoutTimeIsDropped() {
        cached("ap-2")
        // A null time gives no Timestamp, so the push is dropped and the cached entry keeps a null
        // cycle count.
        AccessPointStatusSynchronizer.onAccessPointStatusChanged(push("ap-2", 10, null))
        assertTrue(seen.isEmpty())
        assertNull(AccessPointStatusSynchronizer.getFromCache("ap-2")?.totalCyclesNumber)
    }

    @Test
    fun goingOfflineIsKeptAndReadBack() {
        cached("ap-3")
        AccessPointStatusSynchronizer.onAccessPointStatusChanged(push("ap-3", 1, "2024-03-12T10:00:00Z", online = false))

        assertFalse(AccessPointStatusSynchronizer.getFromCache("ap-3")!!.isOnline)
        assertEquals(AccessPoint.RealTimeStatus.OFFLINE, AccessPointStatusSynchronizer.realTimeStatus(AccessPoint("ap-3")))
        // The name set by cached() survives the push, so the entry is updated in place.
        assertEquals("Gate", AccessPointStatusSynchronizer.getFromCache("ap-3")?.name)
    }

    @Test
    fun aWrongPasswordForThisPhoneDropsTheStoredPassword() {
        // The whitelist row below belongs to user-1, which is the signed-in user set here.
        Settings.get(RuntimeEnvironment.getApplication()).setUser(User("user-1", "anna@example.com", "Anna", "Rossi", null, null))
        // This phone's whitelist key carries its mobile id and the value 0a0b; the wrong-password
        // data below is matched on that same value.
        val phone = WhitelistUuidmAndPublicKey(
            SCSecKeysManager.mobileId, "Pixel", "0a0b", null, null,
            WhitelistUuidmAndPublicKey.UuidmSystemType.SIMPLY_CONNECT, true, null, null, null, null, null
        )
        val me = WhitelistedUser(
            scId = "wl-1", scAccessPointId = "ap-4", scUserId = "user-1", firstName = "Anna", lastName = "Rossi",
            email = null, permissions = listOf(), userRoles = listOf(), uuidmAndPublicKeys = listOf(phone),
            hasAllAccessRight = false, systemType = null, scService = null, authorizedDevicesInfo = null, pendingUserEmail = null
        )
        cached("ap-4")
        DataBase.whitelistedUserDAO.insertOrUpdate(me.toDBWhitelistedUser())
        // A stored password the synchronizer may drop.
        DataBase.accessPointPasswordDAO.insertOrUpdate(DBAccessPointPassword("ap-4", "123456"))

        // Another phone's wrong password leaves this phone's.
        AccessPointStatusSynchronizer.onAccessPointWrongPassword(AccessPointCommandResultData(null, "ap-4", "Gate", "ffff", 1, null))
        assertEquals("123456", DataBase.accessPointPasswordDAO.getByScId("ap-4")?.password)

        // This time the data carries this phone's value, so the stored password is removed.
        AccessPointStatusSynchronizer.onAccessPointWrongPassword(AccessPointCommandResultData(null, "ap-4", "Gate", "0a0b", 1, null))
        assertNull(DataBase.accessPointPasswordDAO.getByScId("ap-4")?.password)
    }

    @Test
    fun aPushedParameterValueIsStoredUnlessAnOlderOneComes() {
        cached("ap-5")
        // Pushes a value for parameter index 7 of ap-5 at the given time, or with no time when it
        // is null.
        fun pushParameter(value: Long, time: String?) = AccessPointStatusSynchronizer.onAccessPointParameterChanged(
            AccessPointParameterChangedData(null, "ap-5", 7, null, value, null, 3, time, 0)
        )
        val values = DataBase.accessPointParameterValueDao

        // Trace: 42 at 10:00 is stored; 41 at 09:00 is older and dropped; 40 has no time and is
        // dropped; so 42 remains.
        pushParameter(42, "2024-03-12T10:00:00Z")
        pushParameter(41, "2024-03-12T09:00:00Z")
        pushParameter(40, null)
        assertEquals(42L, values.getByAccessPointAndIdx("ap-5", 7)?.value)

        // A later time replaces the stored value with 43.
        pushParameter(43, "2024-03-12T11:00:00Z")
        assertEquals(43L, values.getByAccessPointAndIdx("ap-5", 7)?.value)
    }
}

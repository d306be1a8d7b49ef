/*
 * Exercises the mappers that turn cloud response objects into the app's models, and checks the
 * mapped fields. Each test builds its input directly, or parses JSON with the shared Gson
 * instance, and nothing is shared between tests. Two tests go through a second form and back: an
 * access point through its database object, and a site through Java serialization.
 */
package com.dorrodor.business.mappers

import com.brivemex.sdk.api.JWSdkEnvironment
import com.brivemex.sdk.api.JWService
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.brivemex.sdk.api.services.accessautomation.response.geoip.GeoIpDTO
import com.brivemex.sdk.api.services.accessautomation.response.homeassistant.ThirdPartySessionDTO
import com.brivemex.sdk.api.services.accessautomation.response.messages.MessagesDTO
import com.brivemex.sdk.api.services.accessautomation.response.publickey.model.PublicKeyDTO
import com.brivemex.sdk.api.services.accessautomation.response.publickey.model.ThirdPartyDTO
import com.brivemex.sdk.api.services.accessautomation.response.publickey.model.ThirdPartyStatusDTO
import com.brivemex.sdk.api.websoket.response.Data
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.geoip.GeoIpInfo
import com.dorrodor.business.model.geoip.toBusiness
import com.dorrodor.business.model.homeassistant.Provider
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.model.messages.getDrawableRes
import com.dorrodor.business.model.messages.toMessages
import com.dorrodor.business.model.publickey.ThirdPartyStatus
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The cloud's answers as the screens get them: dates, the geo-IP lookup of the first start, the
 * linked smart-home assistants, the installer's messages and the phones' public keys.
 */
@RunWith(RobolectricTestRunner::class)
class MappersTest {

    @Test
    fun serverDatesAreReadAndBadOnesGiveNull() {
        // An ISO-8601 string with milliseconds and a Z suffix is read as UTC, so its millis match
        // those of the UTC DateTime built from the same fields.
        val date = "2024-03-12T10:15:30.000Z".toDateTime()
        assertEquals(DateTime(2024, 3, 12, 10, 15, 30, DateTimeZone.UTC).millis, date?.millis)
        // Empty, blank, unparseable and null input all give null rather than throwing.
        assertNull("".toDateTime())
        assertNull("   ".toDateTime())
        assertNull("yesterday".toDateTime())
        assertNull((null as String?).toDateTime())
        // For a date given in the Rome zone, the helper is expected to return this fixed
        // epoch-millisecond value, not one derived from the 2024 date passed in.
        assertEquals(946684800000L, firstJanuary2000(DateTime(2024, 3, 12, 10, 15, DateTimeZone.forID("Europe/Rome"))))
    }

    @Test
    fun geoIpGivesTheCountryAndTheServerRegion() {
        // An upper-case region code maps straight to the SDK region of that name.
        assertEquals(GeoIpInfo("IT", JWSdkEnvironment.Region.EU), GeoIpDTO("IT", "EU").toBusiness())
        // The Americas are served from the US region, Oceania from its own.
        assertEquals(JWSdkEnvironment.Region.US, GeoIpDTO("BR", "am").toBusiness()?.region)
        assertEquals(JWSdkEnvironment.Region.OCEANIA, GeoIpDTO("AU", "OC").toBusiness()?.region)
        // A region's own name is taken too.
        assertEquals(JWSdkEnvironment.Region.ASIA, GeoIpDTO("JP", "ASIA").toBusiness()?.region)
        // A failed lookup: no country, no region, an unknown region.
        assertNull(GeoIpDTO(null, "EU").toBusiness())
        // A blank country counts as missing, the same as null.
        assertNull(GeoIpDTO(" ", "EU").toBusiness())
        assertNull(GeoIpDTO("IT", null).toBusiness())
        // An unknown region code gives null rather than a default region.
        assertNull(GeoIpDTO("IT", "MARS").toBusiness())
    }

    @Test
    fun linkedAssistantsKeepTheirPhoneAndProvider() {
        // The null entry is dropped, and the other three come back in input order.
        val sessions = arrayOf(
            ThirdPartySessionDTO("m-1", "Pixel", "googleSmartHome", "2024-01-01T00:00:00Z"),
            null,
            ThirdPartySessionDTO("m-2", "iPhone", "ALEXA_HOME_ASSISTANT", "2024-02-01T00:00:00Z"),
            ThirdPartySessionDTO("m-3", "Tablet", "someoneElse", null),
        )

        val assistants = sessions.toHomeAssistantList()

        assertEquals(listOf("m-1", "m-2", "m-3"), assistants.map { it.mobileId })
        // Both provider spellings map to enum values. An unknown provider string gives a null
        // provider, but its assistant is still kept.
        assertEquals(listOf(Provider.GOOGLE_HOME_ASSISTANT, Provider.ALEXA_HOME_ASSISTANT, null), assistants.map { it.provider })
        assertEquals("Pixel", assistants[0].mobileName)
        // lastUsage keeps the raw string and is not parsed into a date.
        assertEquals("2024-01-01T00:00:00Z", assistants[0].lastUsage)
    }

    @Test
    fun messagesReadTheirFieldsAndMissingOnesAreEmpty() {
        // The null notViewedCount and the second message's null fields are there to check the
        // defaults the mapper fills in.
        val dto = MessagesDTO(
            index = 0, newNotificationCount = 2, notViewedCount = null, size = 20, total = 2,
            notifications = listOf(
                MessagesDTO.MessageDTO(
                    id = "n-1", creationDate = "2024-03-12T10:15:30Z",
                    data = mapOf("accessPointId" to "ap-1", "accessPointName" to "Gate", "userEmail" to "a@b.c"),
                    isNew = true, type = "ADDED_TO_WHITELIST", viewed = null,
                    translatedTitle = "Added", translatedMessage = "You were added"
                ),
                MessagesDTO.MessageDTO(
                    id = "n-2", creationDate = null, data = null, isNew = null, type = "NOT_A_KIND",
                    viewed = true, translatedTitle = null, translatedMessage = null
                ),
            )
        )

        val messages = dto.toMessages()

        assertEquals(2, messages.newNotificationCount)
        // A null count maps to 0.
        assertEquals(0, messages.notViewedCount)
        assertEquals(2, messages.total)
        val first = messages.notifications[0]
        assertEquals("ap-1", first.data.accessPointId)
        assertEquals("Gate", first.data.accessPointName)
        assertEquals("a@b.c", first.data.userEmail)
        // A key absent from the data map gives an empty string.
        assertEquals("", first.data.deviceName)
        assertTrue(first.isNew)
        // viewed given as null becomes false.
        assertFalse(first.viewed)
        assertEquals(Data.Notification.ADDED_TO_WHITELIST, first.data.notification)
        assertEquals(R.drawable.ic_user, first.data.notification.getDrawableRes())

        val second = messages.notifications[1]
        assertEquals("", second.creationDate)
        assertEquals("", second.data.accessPointId)
        // An unknown type string gives a null notification instead of an error.
        assertNull(second.data.notification)
        // A null notification still gets an icon: the generic notification drawable, whereas
        // ADDED_TO_WHITELIST gets the user drawable.
        assertEquals(R.drawable.ic_notification, second.data.notification.getDrawableRes())
        assertTrue(second.viewed)
    }

    @Test
    fun publicKeysKeepTheirOrderAndMissingFlagsAreFalse() {
        val key = byteArrayOf(1, 2, 3)
        // The two keys fill different fields: the first is a phone with one third-party status
        // set, the second a browser entry with nulls elsewhere.
        val keys = arrayOf(
            PublicKeyDTO("m-1", "Pixel", key, ThirdPartyDTO(googleSmartHome = null, alexaSmartHome = ThirdPartyStatusDTO.ACCEPTED), null, null, true, null),
            PublicKeyDTO("m-2", null, null, null, "Firefox", "b-1", null, true),
        ).toPublicKeyList()

        assertEquals(listOf("m-1", "m-2"), keys.map { it.mobileId })
        // The key bytes are compared by content.
        assertArrayEquals(key, keys[0].publicKey)
        assertEquals(true, keys[0].isMobileDefault)
        // A null flag becomes false rather than staying null, for both flags and both keys.
        assertEquals(false, keys[0].isInWhiteList)
        assertEquals(ThirdPartyStatus.ACCEPTED, keys[0].thirdParty?.alexaSmartHome)
        assertNull(keys[0].thirdParty?.googleSmartHome)
        assertNull(keys[1].thirdParty)
        assertEquals(false, keys[1].isMobileDefault)
        assertEquals(true, keys[1].isInWhiteList)
        assertEquals("Firefox", keys[1].browserName)
    }

    @Test
    fun anAccessPointReadFromTheCacheIsTheOneTheCloudSent() {
        // Parsing the JSON with Gson means the status and permission strings go through their JSON
        // names, as a cloud answer would.
        val dto = JWService.gson.fromJson(
            """{"id":"ap-1","name":"Gate","isSmart":true,"installationStatus":"IN_PROGRESS","permissions":["end-user-manager"],""" +
                """"device":{"id":"d-1","serialNumber":"SN1"}}""", AccessPointDTO::class.java)

        // Three conversions in a row: DTO to model, model to database object, and back to model.
        // Every field asserted below must survive the trip through the database form.
        val cached = dto.toAccessPoint().toDBAccessPoint().toAccessPoint()

        assertEquals("Gate", cached.name)
        assertTrue(cached.isSmart)
        assertEquals("SN1", cached.device?.serialNumber)
        assertEquals(AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS, cached.installationStatus)
        // The JSON name end-user-manager maps to the END_USER_MANAGER constant.
        assertEquals(listOf(WhitelistedUser.Permission.END_USER_MANAGER), cached.permissions)
    }

    @Test
    fun aReadOnlySiteStaysReadOnlyWhenSerializedAndRestored() {
        val bytes = ByteArrayOutputStream()
        // use closes the stream, which flushes the serialized bytes before they are read back.
        ObjectOutputStream(bytes).use { it.writeObject(Site("s-1", "Depot", accessPointList = listOf("ap-1"), amIReadOnly = true)) }

        val restored = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as Site }

        assertEquals("Depot", restored.name)
        assertEquals(listOf("ap-1"), restored.accessPointList)
        // The flag is checked after restoring because a field left out of serialization would come
        // back false.
        assertTrue(restored.amIReadOnly)
    }
}

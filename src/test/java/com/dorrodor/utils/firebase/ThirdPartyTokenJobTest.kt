package com.dorrodor.utils.firebase

import android.app.Notification
import android.app.NotificationManager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.utils.SCSecKeysManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Third-party tokens: a smart-home assistant asks for the user's authorisation by push;
 * the notification's Authorize reaches the cloud and stores the token, and the assistant's later
 * command push is run on the access point only when it carries a stored token.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyTokenJobTest {
    private val launch = AppLaunch.prepareSignedIn("ada@example.com", "Secret-123")
    private val app = RuntimeEnvironment.getApplication()
    private val controller = AccessPointController("SN0007").apply { addAccessPoint(0, "ap-tp", null); addToWhitelist("u-7", null) }

    @After
    fun stop() = launch.stop()

    /** An online access point of the user's, whitelisted with this phone, and the app started. */
    private fun start(online: Boolean = true) {
        val store = launch.cloud.store()
        val userId = store.find("users", "email", "ada@example.com").single().get("id").asString
        store.put("access-points/ap-tp", JsonParser.parseString("""{"id":"ap-tp","accessId":"ap-tp","name":"Front gate","accessIdx":0,
            "isSmart":true,"online":$online,"device":{"id":"dev-7","serialNumber":"SN0007"}}""").asJsonObject)
        store.put("access-points/ap-tp/whitelist/wl-7", JsonParser.parseString("""{"id":"wl-7","userId":"$userId","permissions":["end-user-manager"],
            "uuidmAndPublicKeys":[{"uuidm":"u-7","mobileId":"${SCSecKeysManager.mobileId}","isAuthorized":true}]}""").asJsonObject)
        launch.openLauncher()
    }

    private fun push(vararg data: Pair<String, String>) {
        FirebaseMessagingService.deliver(app, RemoteMessage(mapOf("type" to "THIRD_PARTY_AUTHORIZATION", "provider" to "googleSmartHome") + data, null, null))
        launch.settle()
    }

    private fun pushCommand(token: String) =
        push("itemType" to "THIRD_PARTY_COMMAND_EXECUTION", "itemId" to token, "automationId" to "ap-tp", "sessionToken" to "s-1", "commandCode" to "7")

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun shownText() = notifications().single().extras.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString()

    private fun text(id: Int) = JWLocalizer.get(id, app)

    @Test
    fun theAuthorizedTokenLetsTheAssistantsCommandThrough() {
        start()
        push("itemType" to "THIRD_PARTY_AUTHORIZATION_TOKEN", "itemId" to "tok-1", "title" to "Google Assistant")
        notifications().single().actions.single { it.title == "Authorize" }.actionIntent.send()
        launch.settle()
        assertEquals(text(R.string.pushNotification_thirdPartyAuthorizationToken_success), shownText())

        pushCommand("tok-1")
        assertEquals(listOf(7), controller.accessPoints[0]!!.commandsRun)
    }

    /** A command with a token this phone never authorised is reported to the cloud (no error shows) and not run. */
    @Test
    fun anUnknownTokensCommandIsReportedAndNotRun() {
        start()
        pushCommand("tok-unknown")
        assertEquals(listOf<Int>(), controller.accessPoints[0]!!.commandsRun)
        assertNull(shownText())
    }

    /** A silent authorisation stores the token at once, asking nothing; an offline access point is not sent the command. */
    @Test
    fun aSilentAuthorizationIsStoredAndAnOfflineAccessPointRefusesTheCommand() {
        start(online = false)
        push("itemType" to "THIRD_PARTY_AUTHORIZATION_TOKEN", "itemId" to "tok-2", "silent" to "true")
        assertEquals(listOf<Notification>(), notifications())

        pushCommand("tok-2")
        assertEquals(listOf<Int>(), controller.accessPoints[0]!!.commandsRun)
        assertEquals(text(R.string.accessPoint_details_error_accessPointOffline_onlineRequired), shownText())
    }
}

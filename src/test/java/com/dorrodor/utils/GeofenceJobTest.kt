package com.dorrodor.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.google.android.gms.location.Geofence
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Near your gate: an automation whose distance notice is on, as the edit screen saves it. Play services (a host
 * here) hands the app's geofence receiver the entry; the notification shows, and its Open runs the command on the
 * device through the cloud.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class GeofenceJobTest {
    private val launch = AppLaunch.prepareSignedIn("ada@example.com", "Secret-123")
    private val app = RuntimeEnvironment.getApplication()
    private val controller = AccessPointController("SN0022").apply { addAccessPoint(0, "ap-geo", null); addToWhitelist("u-22", null) }

    @After
    fun stop() = launch.stop()

    /** Android's part: each geofence service the app started, found in the manifest, is created and given its start. */
    private fun runStartedServices() {
        launch.settle()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className != GeofenceTriggerService::class.java.name) continue
            app.packageManager.getServiceInfo(intent.component!!, 0)
            Robolectric.buildService(GeofenceTriggerService::class.java, intent).create().startCommand(0, 1)
        }
        launch.settle()
    }

    /** The entry, and the geofence services it started run. */
    private fun enter(accessPointId: String) {
        sendEntry(accessPointId)
        runStartedServices()
    }

    /** Play services' part: the entry into the automation's trigger fence, filled into the app's geofence PendingIntent. */
    private fun sendEntry(accessPointId: String) {
        val fence = SCGeogence().apply { requestId = accessPointId; latitude = 45.46; longitude = 9.19; distance = 100 }.toGeofence(true)
        val parcel = Parcel.obtain().apply { (fence as Parcelable).writeToParcel(this, 0) }
        val entry = Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
            .putExtra("com.google.android.location.intent.extra.triggering_location", Location("fused"))
        parcel.recycle()
        PendingIntent.getBroadcast(app, 0, Intent(app, GeofenceBroadcastReceiver::class.java).setAction("GEOFENCE"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE).send(app, 0, entry)
    }

    private fun notice(): Notification = app.getSystemService(NotificationManager::class.java)!!.activeNotifications.single { it.tag == "geofence-ap-geo" }.notification

    /** The user's gate with its phone key (holding an active access right), near-your-gate on, auto-open as given, and the app started. */
    private fun start(autoOpen: Boolean) {
        val store = launch.cloud.store()
        val userId = store.find("users", "email", "ada@example.com").single().get("id").asString
        store.put("access-points/ap-geo", JsonParser.parseString("""{"id":"ap-geo","accessId":"ap-geo","name":"Front gate","accessIdx":0,
            "isSmart":true,"online":true,"category":"GATE","manufacturer":"FAAC","permissions":["end-user-manager","end-user-medium"],
            "device":{"id":"dev-22","serialNumber":"SN0022"},
            "remoteControlSettings":{"enabled":true,"automaticControlWhenInRange":$autoOpen,"distance":100}}""").asJsonObject)
        store.put("access-points/ap-geo/whitelist/wl-22", JsonParser.parseString("""{"id":"wl-22","userId":"$userId","permissions":["end-user-manager","end-user-medium"],
            "uuidmAndPublicKeys":[{"uuidm":"u-22","mobileId":"${SCSecKeysManager.mobileId}","isAuthorized":true,"systemType":"SIMPLY_CONNECT",
            "scServicesId":"svc-22","scServiceStatus":"ACTIVE","scServiceSubstatus":"VALID"}]}""").asJsonObject)
        launch.openLauncher()
    }

    private fun shownText() = notice().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString()

    @Test
    fun nearTheGateTheNoticesOpenRunsTheCommandThroughTheCloud() {
        start(autoOpen = false)
        enter("ap-geo")
        assertEquals("You are near Front gate.", shownText())
        notice().actions.single { it.title == "Open" }.actionIntent.send()
        runStartedServices()

        assertEquals(listOf(9), controller.accessPoints[0]!!.commandsRun)
        assertEquals("Front gate was opened.", shownText())
    }

    /** Rule: with auto-open on, the entry itself opens the gate, asking nothing. */
    @Test
    fun autoOpenRunsTheCommandOnEntry() {
        start(autoOpen = true)
        enter("ap-geo")

        assertEquals(listOf(9), controller.accessPoints[0]!!.commandsRun)
        assertEquals("Front gate was opened.", shownText())
    }

    /** Rule: the service that runs the auto-open stays until the command is sent, and only then stops. */
    @Test
    fun theOpeningServiceStaysUntilTheCommandIsSent() {
        start(autoOpen = true)
        sendEntry("ap-geo")
        launch.settle()
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == GeofenceTriggerService::class.java.name }
        val service = Robolectric.buildService(GeofenceTriggerService::class.java, intent).create().startCommand(0, 1).get()

        assertFalse(shadowOf(service).isStoppedBySelf)
        launch.settle()
        assertEquals(listOf(9), controller.accessPoints[0]!!.commandsRun)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}

package com.dorrodor.business

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the start of a signed-in user with two access points in the cloud: the dashboard lists
 * them, the Bluetooth scan marks the one in range, and what the details screen stores (the
 * user's whitelist entry) is what the app reads back afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class AccessPointJobsTest {

    private lateinit var launch: AppLaunch

    private fun start() {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        val store = launch.cloud.store()
        for ((id, name) in listOf("gate-1" to "Front gate", "gate-2" to "Garage")) {
            store.put("access-points/$id", JsonParser.parseString(
                """{"id":"$id","name":"$name","isSmart":true,"device":{"id":"d-$id","serialNumber":"SN-$id"}}""").asJsonObject)
        }
        val userId = store.find("users", "email", "anna@example.com").single().get("id").asString
        store.create("access-points/gate-1/whitelist", JsonParser.parseString(
            """{"accessPointId":"gate-1","userId":"$userId","permissions":["end-user-manager"]}""").asJsonObject)
        launch.openLauncher()
    }

    @After
    fun tearDown() = launch.stop()

    private fun cards(): List<View> = launch.current()!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun card(name: String): View = cards().single { card ->
        ArrayList<View>().also { card.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
    }

    /** The card's Bluetooth icon, the second view before its tag. */
    private fun bluetoothIconShows(name: String): Boolean {
        val tag = card(name).findViewById<View>(R.id.view_tag)!!
        val column = tag.parent as android.view.ViewGroup
        return column.getChildAt(column.indexOfChild(tag) - 2).visibility == View.VISIBLE
    }

    @Test
    fun theDashboardListsTheUsersAccessPoints() {
        start()
        assertEquals(2, cards().size)
        card("Front gate")
        card("Garage")
    }

    @Test
    fun theBluetoothScanMarksTheAccessPointInRange() {
        DeviceStandIns.advertise(AccessPointController("SN-gate-1"), "00:11:22:33:44:55")
        start()
        assertTrue(bluetoothIconShows("Front gate"))
        assertFalse(bluetoothIconShows("Garage"))
    }

    @Test
    fun theUsersEntryThatTheDetailsStoreIsReadBack() {
        start()
        AppLaunch.tappable(card("Front gate")).performClick()
        launch.settle()

        assertTrue(launch.current() is AccessPointDetailsActivity)
        // Read from the local database, as the screens read it.
        assertTrue(AccessPoint("gate-1").iAmTheOwner())
        assertFalse(AccessPoint("gate-2").iAmTheOwner())
    }
}

package com.dorrodor.radiotransmitters

import android.app.Activity
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.radiotransmitters.view.AccessPointRTXActivity
import com.dorrodor.timeband.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An automation's radio transmitters, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class RadioTransmittersJobsTest {
    private lateinit var launch: AppLaunch

    @After
    fun stop() = launch.stop()

    /** Signs Anna in with her automation ap-rtx (radio of the type given) and its transmitters, and opens them from its menu. */
    private fun openTransmitters(radioType: String = "OLD_STYLE", vararg rtx: String): Activity {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        Screens.put(launch, "access-points/ap-rtx", """{"id":"ap-rtx","name":"Front gate","type":"T1","isSmart":true,"accessIdx":1,"accessId":"A-RTX","installationStatus":"INSTALLED","permissions":["end-user-manager"],
            "firmware":"1.0","boardType":"B1","radioInfo":{"hasRadio":true,"data":{"radioType":"$radioType"}},"device":{"id":"dev-rtx","serialNumber":"SN-RTX"}}""")
        Screens.put(launch, "access-points/ap-rtx/radio-configuration", """{"name":"Radio","supported":true,"canModifyRTX":true,"canEnduserAddOrRemoveRtx":true,"radioType":"$radioType","nameConf":{"visible":true,"editable":true}}""")
        rtx.forEachIndexed { i, json -> Screens.put(launch, "access-points/ap-rtx/rtx/${i + 1}", """{"rtxIdx":${i + 1},"position":1,"buttonNumber":2,"status":"ACTIVE","enabled":true,$json}""") }
        launch.openLauncher()
        shadowOf(launch.current()).clickMenuItem(R.id.radio_transmitters)
        return launch.settle().also { assertEquals(AccessPointRTXActivity::class.java, it.javaClass) }
    }

    @Test
    fun anAutomationsRadioTransmittersAreListedFromItsMenu() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote","idTx":"123456""""))
        assertNotNull(Screens.view(Screens.top(launch), "Anna's remote"))
    }

    @Test
    fun theTransmittersAreFilteredByName() {
        openTransmitters(rtx = arrayOf(""""description":"Anna's remote"""", """"description":"Bob's remote""""))
        shadowOf(launch.current()).clickMenuItem(R.id.filter)
        launch.settle()
        Screens.top(launch).findViewById<HeaderAndEditTextView>(R.id.name)!!.editText.setText("Bob's remote")
        Screens.click(launch, "Continue")
        assertNotNull(Screens.view(Screens.top(launch), "Bob's remote"))
        assertNull(Screens.view(Screens.top(launch), "Anna's remote"))
    }
}

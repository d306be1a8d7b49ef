package com.dorrodor.radiotransmitters

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.radiotransmitters.view.AccessPointRTXActivity
import com.dorrodor.timeband.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

    @Test
    fun anAutomationsRadioTransmittersAreListedFromItsMenu() {
        launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        Screens.put(launch, "access-points/ap-rtx", """{"id":"ap-rtx","name":"Front gate","type":"T1","isSmart":true,"accessIdx":1,"accessId":"A-RTX","installationStatus":"INSTALLED","permissions":["end-user-manager"],
            "firmware":"1.0","boardType":"B1","radioInfo":{"hasRadio":true,"data":{"radioType":"OLD_STYLE"}},"device":{"id":"dev-rtx","serialNumber":"SN-RTX"}}""")
        Screens.put(launch, "access-points/ap-rtx/radio-configuration", """{"name":"Radio","supported":true,"canModifyRTX":true,"canEnduserAddOrRemoveRtx":true,"radioType":"OLD_STYLE","nameConf":{"visible":true,"editable":true}}""")
        Screens.put(launch, "access-points/ap-rtx/rtx/1", """{"rtxIdx":1,"description":"Anna's remote","position":1,"buttonNumber":2,"status":"ACTIVE","enabled":true,"idTx":"123456"}""")
        launch.openLauncher()
        shadowOf(launch.current()).clickMenuItem(R.id.radio_transmitters)
        assertEquals(AccessPointRTXActivity::class.java, launch.settle().javaClass)
        assertNotNull(Screens.view(Screens.top(launch), "Anna's remote"))
    }
}

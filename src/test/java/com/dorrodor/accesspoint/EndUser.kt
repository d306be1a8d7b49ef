package com.dorrodor.accesspoint

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.ble.testsupport.DeviceStandIns
import com.brivemex.stubs.device.AccessPointController
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The end user's start: a signed-in user whose access points the cloud holds, and the user's taps. */
object EndUser {
    val FRONT_GATE = "access-points/ap1" to """{"id":"ap1","name":"Front gate","isSmart":true,"accessIdx":1,"accessId":"A1","installationStatus":"INSTALLED","placeId":"p1","permissions":["end-user-manager"],"device":{"id":"dev-1","serialNumber":"SN0001","timezone":"Europe/Rome"}}"""
    val GARAGE = "access-points/ap2" to """{"id":"ap2","name":"Garage","isSmart":true,"accessIdx":1,"accessId":"A2","installationStatus":"INSTALLED"}"""
    val HOME = "places/p1" to """{"id":"p1","name":"Home","type":"HOME","accessPointListCount":1,"street":"Via Roma","civicNumber":"1","zipCode":"20121","city":"Milano","addressCountry":"IT","latitude":45.46,"longitude":9.19}"""

    /**
     * The app started by a signed-in user, with the given documents (path to JSON) in the cloud;
     * [nearby]: FRONT_GATE's device in Bluetooth range (the class needs AccessPointGattShadow), the user on its whitelist.
     */
    fun open(vararg documents: Pair<String, String>, nearby: Boolean = false): AppLaunch {
        val launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        documents.forEach { launch.cloud.store().put(it.first, JsonParser.parseString(it.second).asJsonObject) }
        if (nearby) {
            val device = AccessPointController("SN0001").apply { addAccessPoint(1, "ap1", null); addToWhitelist("u-1", null) }
            DeviceStandIns.advertise(device, "AA:BB:CC:DD:EE:01")
            val user = Settings.get(RuntimeEnvironment.getApplication()).user.scId
            launch.cloud.store().put("access-points/ap1/whitelist/wl-1", JsonParser.parseString("""{"id":"wl-1","userId":"$user","permissions":["end-user-manager"],
                "uuidmAndPublicKeys":[{"uuidm":"u-1","mobileId":"${SCSecKeysManager.getMobileId()}","isAuthorized":true,"systemType":"SIMPLY_CONNECT"}]}""").asJsonObject)
        }
        launch.openLauncher()
        return launch
    }

    /** The shown view whose text is [text]. */
    fun find(activity: Activity, text: String): View? = find(activity.window.decorView, text)

    fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown text [text] in [root] (the nearest view around it that takes taps), once it shows (the app settles up to 5 times for it), and lets the app settle. */
    fun tap(launch: AppLaunch, text: String, root: View? = null): Activity {
        var view: View? = find(root ?: launch.current().window.decorView, text)
        for (i in 0 until 5) if (view == null) { launch.settle(); view = find(root ?: launch.current().window.decorView, text) }
        if (view == null) throw AssertionError("no '$text' on " + launch.current())
        while (view != null && !view.isClickable) view = view.parent as? View
        AppLaunch.tappable(view!!).performClick()
        return launch.settle()
    }

    /** On [screen]'s network step: picks Ethernet in the network modes, proceeds, saves with Done and continues once the device reports its connection. */
    fun chooseEthernet(launch: AppLaunch, screen: Activity) {
        AppLaunch.tappable(AppLaunch.named(screen.findViewById<HeaderAndSpinnerView>(R.id.spinner_network_mode)!!.spinnerTextView)).performClick()
        launch.settle()
        val modes = ShadowDialog.getLatestDialog().window!!.decorView
        modes.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(1)
        launch.settle()
        listOf("Ethernet", "Proceed").forEach { tap(launch, it, modes) }
        launch.toolbarItem(R.id.done)
        tap(launch, "Continue", ShadowDialog.getLatestDialog().window!!.decorView)
    }
}

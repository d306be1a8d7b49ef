package com.dorrodor.installer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dorrodor.AppLaunch
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.Settings
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment

/**
 * Where the end-user jobs on an automation's details begin: a signed-in user with two access points (start) opens "Front gate"
 * from the dashboard (open) (its details screen; she is on its whitelist with this phone), with the given cloud documents (path to JSON) in place.
 */
object EndUserDetails {
    private const val FRONT_GATE = """{"id":"ap1","name":"Front gate","isSmart":true,"accessIdx":1,"accessId":"A1",
        "installationStatus":"INSTALLED","online":true,"boardType":"E124","firmware":"1.2","device":{"id":"dev1","serialNumber":"SN1"},
        "permissions":["end-user-basic","end-user-medium","end-user-full","end-user-manager"]}"""

    fun open(vararg documents: Pair<String, String>): AppLaunch = start(*documents).also { tap(it, "Front gate") }

    /** The same user on the dashboard. */
    fun start(vararg documents: Pair<String, String>): AppLaunch {
        val launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        val garage = FRONT_GATE.replace("ap1", "ap2").replace("Front gate", "Garage").replace("A1", "A2")
        val me = """{"id":"wl1","userId":"${Settings.get(RuntimeEnvironment.getApplication()).user?.scId}","permissions":["end-user-manager"],
            "uuidmAndPublicKeys":[{"uuidm":"u1","mobileId":"${SCSecKeysManager.mobileId}","isAuthorized":true}]}"""
        (listOf("access-points/ap1" to FRONT_GATE, "access-points/ap2" to garage, "access-points/ap1/whitelist/wl1" to me) + documents).forEach { (path, json) ->
            launch.cloud.store().merge(path, JsonParser.parseString(json).asJsonObject)
        }
        launch.openLauncher()
        return launch
    }

    /** The views on screen: the top activity's, then those of its fragments' dialogs. */
    fun roots(launch: AppLaunch): List<View> = listOf(launch.current()!!.window.decorView) +
        AppLaunch.fragments(launch.current()).mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }

    fun find(root: View, matches: (String) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && matches(root.text.toString())) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), matches)?.let { return it }
        return null
    }

    /** Whether a text on screen holds this one. */
    fun shows(launch: AppLaunch, text: String) = roots(launch).any { root -> find(root) { text in it } != null }

    /** Taps the view showing this text (or the clickable view holding it), waiting a few seconds for it to show. */
    fun tap(launch: AppLaunch, text: String) {
        val showing = { roots(launch).firstNotNullOfOrNull { root -> find(root) { it == text } } }
        repeat(5) { if (showing() == null) launch.settle() }
        var view = showing() ?: throw AssertionError("\"$text\" is not on screen")
        while (!view.isClickable) view = view.parent as View
        AppLaunch.tappable(view).performClick()
        launch.settle()
    }

    /** Taps the view with this id, in the dialog on top if one shows it. */
    fun tap(launch: AppLaunch, viewId: Int) {
        AppLaunch.tappable(roots(launch).reversed().firstNotNullOf { it.findViewById<View>(viewId) }).performClick()
        launch.settle()
    }

    fun menu(launch: AppLaunch, itemId: Int) {
        launch.toolbarItem(itemId)
    }
}

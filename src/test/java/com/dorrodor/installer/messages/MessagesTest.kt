package com.dorrodor.installer.messages

import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.EndUserDetails.shows
import com.dorrodor.installer.EndUserDetails.tap
import com.dorrodor.menu.Screens
import com.dorrodor.utils.Settings
import com.google.gson.JsonParser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The end user's messages (left menu -> Messages), from the cloud: each names the automation it tells of. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    /** The messages screen, with these messages (id, title, automation) for the signed-in user. */
    private fun messages(vararg messages: Triple<String, String, String>): AppLaunch {
        val launch = EndUserDetails.start()
        val me = Settings.get(RuntimeEnvironment.getApplication()).user!!.scId
        messages.forEach { (id, title, accessPoint) ->
            launch.cloud.store().put("messages/$id", JsonParser.parseString("""{"id":"$id","userId":"$me","creationDate":"2026-12-14T10:00:00Z",
                "type":"COMMAND_ERROR","data":{"accessPointId":"$accessPoint"},"translatedTitle":"$title"}""").asJsonObject)
        }
        Screens.menu(launch, R.string.menu_item_messages)
        return launch
    }

    @Test
    fun aMessageOpensTheAutomationItTellsOf() {
        val launch = messages(Triple("m1", "A command failed on Garage", "ap2"))
        try {
            tap(launch, "A command failed on Garage")
            assertTrue(launch.current() is AccessPointDetailsActivity && shows(launch, "Garage"))
        } finally {
            launch.stop()
        }
    }

    /** A message that names no automation, or one that the cloud no longer holds, leaves the user on the list. */
    @Test
    fun aMessageWithoutItsAutomationKeepsTheList() {
        val launch = messages(Triple("m1", "Your plan renews soon", ""), Triple("m2", "Old gate was removed", "ap9"))
        try {
            tap(launch, "Your plan renews soon")
            tap(launch, "Old gate was removed")
            assertTrue(launch.current() is MessagesActivity)
            assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        } finally {
            launch.stop()
        }
    }
}

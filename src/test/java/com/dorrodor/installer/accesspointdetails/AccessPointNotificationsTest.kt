/*
 * Opens an access point's notifications from its details screen, checks a row's help dialog, then
 * opens the notifications history, all through the EndUserDetails helpers.
 */
package com.dorrodor.installer.accesspointdetails

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.EndUserDetails.menu
import com.dorrodor.installer.EndUserDetails.shows
import com.dorrodor.installer.EndUserDetails.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The end user opens an access point's notifications from its details (a row's help from its number), then their history. */
@RunWith(RobolectricTestRunner::class)
class AccessPointNotificationsTest {

    @Test
    fun notificationsAndTheirHistoryOpenFromTheDetails() {
        // One active error notification (n1) and one cleared alarm (n2), so both the current list
        // and the history have a row to show.
        val launch = EndUserDetails.open(
            "access-points/ap1/notifications/n1" to """{"id":"n1","notificationType":"access-point.notifications.19.FAAC",
                "active":true,"isError":true,"creationTimestamp":"2026-12-01T10:00:00Z"}""",
            "access-points/ap1/notifications/n2" to """{"id":"n2","notificationType":"access-point.notifications.30.FAAC",
                "active":false,"isAlarm":true,"creationTimestamp":"2026-11-20T08:00:00Z","clearedTimestamp":"2026-11-21T08:00:00Z"}""")
        try {
            menu(launch, R.id.notifications)
            // shows matches text contained in a view, so only the row's start is checked here.
            assertTrue(shows(launch, "Board notification 19 - Since Dec"))
            tap(launch, R.id.help_clickable) // the row's number, for its help
            val help = ShadowDialog.getLatestDialog() as AlertDialog
            // The help dialog must be showing, and its own decor view must hold the number's help
            // text.
            assertTrue(help.isShowing && EndUserDetails.find(help.window!!.decorView) { it == "Help for 19" } != null)
            // Closes the help dialog before the notifications screen is closed.
            AppLaunch.tappable(help.getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
            tap(launch, "Close")
            menu(launch, R.id.notifications_history)
            assertTrue(shows(launch, "Notifications history"))
            // The cleared alarm appears in the history with its cleared date.
            assertTrue(shows(launch, "cleared on Nov"))
        } finally {
            launch.stop()
        }
    }
}

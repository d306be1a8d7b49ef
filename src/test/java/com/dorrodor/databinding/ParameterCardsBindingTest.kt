package com.dorrodor.databinding

import android.view.View
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.common.view.components.HeaderAndSwitchView
import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.parameters.view.EditNumParameterDialogFragment
import com.dorrodor.menu.Screens
import com.dorrodor.utils.ChecksumEngine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParameterCardsBindingTest {
    private fun parameter(idx: Int, description: String, type: String, value: Int, max: Int, help: String = "") = "access-points/ap1/parameters/p$idx" to
        """{"id":"p$idx","idx":$idx,"boardType":"E124","firmwareVersion":"1.2","description":"$description","type":"$type","min":0,"max":$max,
        "step":1,"value":$value,"cks":${ChecksumEngine.calculateParameterChecksum(idx, value.toLong())},"userVisible":true,"userChangeable":true,
        "remoteChangeable":true,"editable":true,"helpText":"$help","properties":[{"class":{"id":"pg1","addBoardtype":false},"positionInGroup":$idx}]}"""

    /** On a phone-sized screen the end user's setup parameters show each card's title and value (the switch and the number's field have room,
     *  the number its range, the date its day); switching one is a change to send that marks its card, tapping a label opens its help and
     *  tapping a number opens its editor. */
    @Test
    fun theParameterCardsShowTheirValuesAndEditThem() {
        val launch = EndUserDetails.open(
            "parameter-groups/pg1" to """{"id":"pg1","isSubClass":false,"description":"Movement","addBoardtype":false,"position":1}""",
            parameter(10, "Pause time", "NUM", 30, 240, "How long the gate stays open"), parameter(11, "Courtesy light", "BOOLEAN", 1, 1),
            parameter(12, "Installed on", "DATE", 129600, Int.MAX_VALUE))
        try {
            assertTrue(launch.current()!!.findViewById<View>(R.id.swipe_refresh_layout)!!.height > 0) // the details' command list has room
            EndUserDetails.menu(launch, R.id.setup_parameters)
            EndUserDetails.tap(launch, "Movement") // the group opens
            assertTrue(EndUserDetails.shows(launch, "Pause time") && EndUserDetails.shows(launch, "Courtesy light"))
            assertTrue(EndUserDetails.shows(launch, "240") && EndUserDetails.shows(launch, "Jan 2, 2000"))
            val screen = launch.current()!!
            assertFalse(screen.findViewById<View>(R.id.layout_info_not_expanded)!!.isShown)
            val switch = screen.findViewById<HeaderAndSwitchView>(R.id.switch_view)!!
            assertTrue(switch.checked && switch.findViewById<View>(R.id.header_switch)!!.width > 0)
            val unchanged = (switch.parent as View).background
            AppLaunch.tappable(AppLaunch.named(switch)).performClick()
            launch.settle()
            assertTrue(EndUserDetails.shows(launch, "1 parameter was changed."))
            assertNotSame(unchanged, (switch.parent as View).background)
            EndUserDetails.tap(launch, "Pause time")
            assertTrue(Screens.texts(launch).contains("How long the gate stays open")) // its help's dialog
            Screens.tap(launch, "OK")
            EndUserDetails.tap(launch, "30")
            val editor = AppLaunch.fragments(launch.current()).filterIsInstance<EditNumParameterDialogFragment>().single()
            assertTrue(editor.requireDialog().findViewById<View>(R.id.edit_text)!!.width > 0)
        } finally {
            launch.stop()
        }
    }
}

package com.dorrodor.installer.commands

import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.EndUserDetails.shows
import com.dorrodor.installer.EndUserDetails.tap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The command buttons of the access point's details, by group tab: the end user opens the second
 * tab and taps a command that asks for confirmation first. A tall screen: the details' banners
 * stand above the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class AccessPointCommandButtonsTest {

    private fun command(id: String, code: Int, group: String, name: String, confirmation: String?) =
        "access-points/ap1/commands/$id" to """{"id":"$id","code":$code,"boardType":"E124","firmwareVersion":"1.2",
            "userDescription":"$name","description":"$name","class":"$group","position":$code,"userPosition":$code,
            "permissions":["end-user-basic"],"confirmationRequired":${confirmation != null},"confirmationDescription":"${confirmation ?: ""}"}"""

    @Test
    fun aCommandOfAnotherTabAsksForConfirmation() {
        val launch = EndUserDetails.open(
            "command-groups/g1" to """{"id":"g1","description":"access-point.commandsGroup.BASIC","position":1}""",
            "command-groups/g2" to """{"id":"g2","description":"access-point.commandsGroup.MODE_FUNCTION","position":2}""",
            command("c1", 1, "g1", "Open", null),
            command("c2", 2, "g2", "Always open", "The gate stays open until you close it."))
        try {
            tap(launch, "access-point.commandsGroup.MODE_FUNCTION")
            tap(launch, "Always open")
            assertTrue(shows(launch, "The gate stays open until you close it."))
        } finally {
            launch.stop()
        }
    }
}

package com.dorrodor.installer.commands

import com.brivemex.stubs.cloud.CloudServer
import com.brivemex.stubs.cloud.RealtimeEvents
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.EndUserDetails
import com.dorrodor.installer.EndUserDetails.shows
import com.dorrodor.installer.EndUserDetails.tap
import com.dorrodor.utils.AccessPointCommandGroupsTree
import com.dorrodor.utils.ChecksumEngine
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The command buttons of the access point's details: by group tab, and as the access point's
 * parameters allow. On a phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class AccessPointCommandButtonsTest {

    /** The command groups (the app keeps the first it loads for the whole run). */
    private val groups = arrayOf(
        "command-groups/g1" to """{"id":"g1","description":"access-point.commandsGroup.BASIC","position":1}""",
        "command-groups/g2" to """{"id":"g2","description":"access-point.commandsGroup.MODE_FUNCTION","position":2}""")

    private fun command(id: String, code: Int, group: String, name: String, confirmation: String?, more: String = "") =
        "access-points/ap1/commands/$id" to """{"id":"$id","code":$code,"boardType":"E124","firmwareVersion":"1.2",
            "userDescription":"$name","description":"$name","class":"$group","position":$code,"userPosition":$code,
            "permissions":["end-user-basic"],"confirmationRequired":${confirmation != null},"confirmationDescription":"${confirmation ?: ""}"$more}"""

    @Test
    fun aCommandOfAnotherTabAsksForConfirmation() {
        val launch = EndUserDetails.open(
            *groups,
            command("c1", 1, "g1", "Open", null),
            command("c2", 2, "g2", "Always open", "The gate stays open until you close it."))
        try {
            tap(launch, "Modes and functions")
            tap(launch, "Always open")
            assertTrue(shows(launch, "The gate stays open until you close it."))
        } finally {
            launch.stop()
        }
    }

    /**
     * A command shown only while a parameter of the access point holds a value: the value the cloud
     * pushes is stored, and the details read it back when opened again.
     */
    @Test
    fun aCommandShowsOnceAPushedParameterAllowsIt() {
        val launch = EndUserDetails.open(
            *groups,
            command("c1", 1, "g1", "Open", null),
            command("c2", 2, "g1", "Night mode", null, ""","visibility":{"idx":"10","operator":"==","value":"1"}"""))
        try {
            assertFalse(shows(launch, "Night mode"))
            RealtimeEvents.push(mapOf("notification" to "PARAMETER_CHANGED", "accessPointId" to "ap1", "parameterIdx" to 10, "newValue" to 1,
                "cks" to ChecksumEngine.calculateParameterChecksum(10, 1), "timestamp" to "2026-12-15T08:00:00Z", "timestampId" to 1))
            launch.settle()
            launch.current()!!.onBackPressed()
            launch.settle()
            tap(launch, "Front gate")
            assertTrue(shows(launch, "Night mode"))
        } finally {
            launch.stop()
        }
    }

    /** The tab chosen stays chosen when a pushed parameter shows another tab, as the details come back. */
    @Test
    fun theChosenTabStaysWhenAnotherTabShows() {
        val launch = EndUserDetails.open(
            *groups, "command-groups/g3" to """{"id":"g3","description":"access-point.commandsGroup.ALL","position":3}""",
            command("c1", 1, "g1", "Open", null),
            command("c2", 2, "g2", "Always open", null),
            command("c3", 3, "g3", "Night mode", null, ""","visibility":{"idx":"10","operator":"==","value":"1"}"""))
        try {
            tap(launch, "Modes and functions")
            RealtimeEvents.push(mapOf("notification" to "PARAMETER_CHANGED", "accessPointId" to "ap1", "parameterIdx" to 10, "newValue" to 1,
                "cks" to ChecksumEngine.calculateParameterChecksum(10, 1), "timestamp" to "2026-12-15T08:00:00Z", "timestampId" to 1))
            launch.settle()
            launch.toolbarItem(R.id.info)
            launch.current()!!.onBackPressed()
            launch.settle()
            assertTrue(shows(launch, "All"))
            assertTrue(shows(launch, "Always open"))
        } finally {
            launch.stop()
        }
    }

    /**
     * The groups kept for this brand stay when another brand's groups load: with the cloud unable
     * to give them, the details read them back (as after a new start, no groups are held yet).
     */
    @Test
    fun theKeptGroupsStayWhenAnotherBrandsGroupsLoad() {
        val launch = EndUserDetails.open(
            *groups.map { (path, json) -> path to json.replace("}", ""","manufacturer":"UNKNOWN"}""") }.toTypedArray(),
            "command-groups/g9" to """{"id":"g9","description":"access-point.commandsGroup.ALL","position":1,"manufacturer":"FAAC"}""",
            command("c1", 1, "g1", "Open", null),
            command("c2", 2, "g2", "Always open", null))
        try {
            AccessPointCommandGroupsTree.load(AccessPoint.Manufacturer.FAAC) // as a FAAC automation's details load them
            launch.settle()
            launch.current()!!.onBackPressed()
            launch.settle()
            launch.cloud.route("GET", "command-groups") { CloudServer.Reply.error(500, "generic-service-error", "Down.") }
            AccessPointCommandGroupsTree.resetTree()
            tap(launch, "Front gate")
            tap(launch, "Modes and functions")
            assertTrue(shows(launch, "Always open"))
        } finally {
            launch.stop()
        }
    }
}

/*
 * Tests the timer profile archive as reached through its left menu entry. Before each test, the
 * setup signs in and stores one archived profile, ta1, named Office hours, with slots 16 and 17 on
 * day order 0. The archive is then opened through Screens.openMenu, so every test starts on its
 * list. The tests check the listing and the slot legend dialog. They also copy day 0 to the
 * weekdays through the Copy to dialog and save it with Done. Finally they clone the profile under
 * a new name, and delete it by a swipe that is then confirmed.
 */
package com.dorrodor.timeband

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.AppLaunch
import com.dorrodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The timer profile archive, opened from the left menu: its list, and a profile deleted. */
@RunWith(RobolectricTestRunner::class)
class TimerArchiveJobsTest {
    private lateinit var launch: AppLaunch

    @Before
    fun openArchive() {
        launch = AppLaunch.startSignedIn("anna@example.com", "Secret-123")
        // Stored before the menu entry is opened, so the list that the archive screen loads
        // already holds ta1.
        Screens.put(launch, "timer-archives/ta1",
            """{"id":"ta1","name":"Office hours","lastUpdate":"2026-12-01T10:00:00.000Z","timeBands":[{"dayOrder":0,"slots":[16,17]}],"specialDays":[]}""")
        Screens.openMenu(launch, TimerProfilesArchiveActivity::class.java)
    }

    @After
    fun stop() = launch.stop()

    @Test
    fun archiveListsTheProfiles() {
        assertEquals(TimerProfilesArchiveActivity::class.java, launch.current()!!.javaClass)
        assertNotNull(Screens.view(launch.current()!!.window.decorView, "Office hours"))
    }

    @Test
    fun dayCopiedToTheWeekdaysIsSaved() {
        Screens.click(launch, "Office hours")
        Screens.click(launch, "Legend")
        val legend = ShadowDialog.getLatestDialog()!! // the time bands' legend, which says what the slots' colours mean
        val explained = legend.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(explained, legend.isShowing && "Green: the half hour is in a time band" in explained && "White: outside the time bands" in explained)
        Screens.click(launch, "OK")
        Screens.click(launch, "Copy to")
        Screens.clickRow(Screens.top(launch).findViewById(R.id.recycler_view)!!, "Weekdays")
        Screens.click(launch, "Proceed")
        launch.toolbarItem(R.id.done)
        val saved = launch.cloud.store().get("timer-archives/ta1")!!.getAsJsonArray("timeBands").map { it.asJsonObject }
        // Only days whose slots are exactly 16 and 17 are kept, and their orders must be 0 to 4.
        // Day 0 keeps its own slots and days 1 to 4 receive the copy.
        assertEquals(listOf(0, 1, 2, 3, 4), saved.filter { it.getAsJsonArray("slots").map { s -> s.asInt } == listOf(16, 17) }.map { it.get("dayOrder").asInt })
    }

    @Test
    fun profileClonedUnderANewName() {
        Screens.click(launch, "Office hours")
        launch.toolbarItem(R.id.clone)
        AppLaunch.named(Screens.top(launch).findViewById<EditText>(R.id.edit_text)!!).setText("Night shift")
        Screens.click(launch, "Save")
        // The single call fails unless exactly one archive carries the new name.
        val clone = launch.cloud.store().children("timer-archives").single { it.get("name").asString == "Night shift" }
        // The clone must carry time bands equal to those of ta1.
        assertEquals(launch.cloud.store().get("timer-archives/ta1")!!.get("timeBands"), clone.get("timeBands"))
        assertEquals(TimerProfilesArchiveActivity::class.java, launch.current()!!.javaClass)
    }

    @Test
    fun swipedProfileIsDeletedOnceConfirmed() {
        val fragment = AppLaunch.fragments(launch.current()).filterIsInstance<TimerProfilesArchiveListFragment>().single()
        val list = launch.current()!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The fragment's callback is called directly with row 0's holder and RIGHT, without a
        // touch gesture, and it opens the confirmation dialog.
        fragment.swipeToDeleteCallback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.RIGHT)
        AppLaunch.tappable((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        launch.settle()
        // Once confirmed, the record is gone from the store and its row is gone from the list.
        assertNull(launch.cloud.store().get("timer-archives/ta1"))
        assertNull(Screens.view(launch.current()!!.window.decorView, "Office hours"))
    }
}

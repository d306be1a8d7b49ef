/*
 * Exercises the view models behind editing a timer profile, built directly with a fresh
 * SavedStateHandle and without any screen. The time band model toggles or forces half-hour slots
 * on the selected day, copies one day over others, clears the days and restores its state from the
 * handle. The copy-to model builds the set of target days from a group or from single taps, and it
 * never includes the copied day. The special days model stores date ranges per jolly day, and a
 * range given back to DEFAULT cuts pieces out of the stored intervals.
 */
package com.dorrodor.timeband

import androidx.lifecycle.SavedStateHandle
import com.dorrodor.timeband.copy_to.viewmodel.TimebandCopyToViewModel
import com.dorrodor.timeband.copy_to.viewmodel.TimebandCopyToViewModel.GroupSelection
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileSpecialDaysViewModel
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileSpecialDaysViewModel.CalendarSelection
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileTimebandsViewModel
import com.dorrodor.timeband.model.Interval
import com.dorrodor.timeband.model.SpecialDay
import com.dorrodor.timeband.model.TimeBand
import com.dorrodor.timeband.model.TimebandDay
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules behind "create and edit a timer profile": time bands of a day, copying a day, and
 * programming special days.
 */
@RunWith(RobolectricTestRunner::class)
class TimerProfileRulesTest {

    /**
     * Slots of the first entry for that day; the tests expect at most one entry per day.
     */
    private fun slotsOf(viewModel: TimerProfileTimebandsViewModel, day: TimebandDay) =
        viewModel.currentSelection.first { it.dayOrder == day }.slots

    @Test
    fun timeBandSlotsToggleAreForcedAndSurviveRecreation() {
        val handle = SavedStateHandle()
        val viewModel = TimerProfileTimebandsViewModel(listOf(TimeBand(TimebandDay.MONDAY, listOf(1, 2))), handle, true)
        assertFalse(viewModel.isEdited())

        // Edits land on Monday, the selected day after construction here. Starting from slots 1
        // and 2, slot 3 is toggled on, giving 1, 2 and 3. Slot 1 is then toggled off, giving 2 and
        // 3. Forcing slot 2 true keeps it on, and forcing slot 4 false leaves it off, so the
        // result is 2 and 3.
        viewModel.changeSlot(3)
        viewModel.changeSlot(1)
        viewModel.changeSlot(2, forcedValue = true)
        viewModel.changeSlot(4, forcedValue = false)
        assertEquals(listOf(2, 3), slotsOf(viewModel, TimebandDay.MONDAY))
        assertTrue(viewModel.isEdited())
        // Slot 48 is past the last index of a day's 48 half-hour slots, and the call throws.
        assertTrue(runCatching { viewModel.changeSlot(48) }.isFailure)

        // Days are selected by their associatedInt, not by the enum value.
        viewModel.changeDay(TimebandDay.TUESDAY.associatedInt)
        viewModel.changeSlot(0)
        // Built with null bands but the same handle, it takes back the selected day and every
        // day's slots from the handle.
        val restored = TimerProfileTimebandsViewModel(null, handle, true)
        assertEquals(TimebandDay.TUESDAY, restored.currentSelectedDay)
        assertEquals(listOf(2, 3), slotsOf(restored, TimebandDay.MONDAY))
        assertEquals(listOf(0), slotsOf(restored, TimebandDay.TUESDAY))
    }

    @Test
    fun copyingADayReplacesTheTargetsAndClearingKeepsTheDays() {
        val viewModel = TimerProfileTimebandsViewModel(
            listOf(TimeBand(TimebandDay.MONDAY, listOf(10, 11)), TimeBand(TimebandDay.FRIDAY, listOf(40))),
            SavedStateHandle(),
            true
        )
        // Friday's slot 40 is replaced by slots 10 and 11 rather than merged with them. JOLLY1,
        // absent before, gets its own entry.
        viewModel.copyTo(listOf(TimebandDay.FRIDAY, TimebandDay.JOLLY1))
        assertEquals(listOf(10, 11), slotsOf(viewModel, TimebandDay.FRIDAY))
        assertEquals(listOf(10, 11), slotsOf(viewModel, TimebandDay.JOLLY1))
        assertEquals(1, viewModel.currentSelection.count { it.dayOrder == TimebandDay.FRIDAY })
        assertTrue(viewModel.isValidForArchive())

        viewModel.clearData()
        // Clearing keeps the three day entries (Monday, Friday and JOLLY1) and only empties their
        // slots. That is why the model counts as empty and not valid for the archive.
        assertEquals(3, viewModel.currentSelection.size)
        assertTrue(viewModel.isEmpty())
        assertFalse(viewModel.isValidForArchive())
    }

    @Test
    fun copyToOffersNeitherTheCopiedDayNorAnEmptyChoice() {
        val viewModel = TimebandCopyToViewModel(TimebandDay.TUESDAY, SavedStateHandle())
        // Nothing is selected yet, so Proceed is refused.
        assertFalse(viewModel.isProceedAllowed())

        // The weekdays group yields Monday to Friday without Tuesday, the day being copied.
        viewModel.onGroupSelection(GroupSelection.WEEKDAYS)
        assertEquals(listOf(TimebandDay.MONDAY, TimebandDay.WEDNESDAY, TimebandDay.THURSDAY, TimebandDay.FRIDAY), viewModel.getSelectedDays())

        // Switching to single days drops the group's days, so Proceed is refused again.
        viewModel.onGroupSelection(GroupSelection.SINGLE_DAYS)
        assertFalse(viewModel.isProceedAllowed())
        // Tapping Tuesday adds nothing. JOLLY2 is tapped on and then off again, which leaves only
        // Sunday.
        viewModel.onSingleDaySelection(TimebandDay.TUESDAY)
        viewModel.onSingleDaySelection(TimebandDay.JOLLY2)
        viewModel.onSingleDaySelection(TimebandDay.SUNDAY)
        viewModel.onSingleDaySelection(TimebandDay.JOLLY2)
        assertEquals(listOf(TimebandDay.SUNDAY), viewModel.getSelectedDays())
    }

    @Test
    fun specialDaysAreProgrammedByRangeInEitherOrderAndGivenBack() {
        val year = DateTime.now().year
        val viewModel = TimerProfileSpecialDaysViewModel(null, SavedStateHandle(), true)
        assertTrue(viewModel.isEmpty())

        // The range is given end first, 2 March then 27 February, and it is stored in order as 27
        // February to 2 March.
        viewModel.changeDateSelection(DateTime(year, 3, 2, 0, 0), DateTime(year, 2, 27, 0, 0), CalendarSelection.JOLLY1)
        viewModel.changeDateSelection(DateTime(year, 12, 25, 0, 0), DateTime(year, 12, 25, 0, 0), CalendarSelection.JOLLY2)
        // The last day of February of the current year, so the split below holds in leap years as
        // well as in other years.
        val lastOfFebruary = DateTime(year, 2, 1, 0, 0).dayOfMonth().withMaximumValue()
        assertEquals(
            listOf(
                SpecialDay(TimebandDay.JOLLY1, listOf(Interval(DateTime(year, 2, 27, 0, 0), DateTime(year, 3, 2, 0, 0)))),
                SpecialDay(TimebandDay.JOLLY2, listOf(Interval(DateTime(year, 12, 25, 0, 0), DateTime(year, 12, 25, 0, 0))))
            ),
            viewModel.currentSelection
        )

        // Giving the middle back to the week days splits the interval in two.
        viewModel.changeDateSelection(DateTime(year, 2, 28, 0, 0), lastOfFebruary, CalendarSelection.DEFAULT)
        assertEquals(
            listOf(
                Interval(DateTime(year, 2, 27, 0, 0), DateTime(year, 2, 27, 0, 0)),
                Interval(DateTime(year, 3, 1, 0, 0), DateTime(year, 3, 2, 0, 0))
            ),
            viewModel.currentSelection.first { it.dayOrder == TimebandDay.JOLLY1 }.dates
        )
        assertTrue(viewModel.isEdited())
    }

    @Test
    fun aSpecialDayIntervalOverTheNewYearCountsBothEnds() {
        val year = DateTime.now().year
        // The interval runs from 31 December back to 1 January, so its end comes before its start
        // within the same year.
        val overNewYear = SpecialDay(TimebandDay.JOLLY2, listOf(Interval(DateTime(year, 12, 31, 0, 0), DateTime(year, 1, 1, 0, 0))))
        val viewModel = TimerProfileSpecialDaysViewModel(listOf(overNewYear), SavedStateHandle(), true)
        viewModel.changeDateSelection(DateTime(year, 6, 1, 0, 0), DateTime(year, 6, 1, 0, 0), CalendarSelection.DEFAULT)
        assertFalse(viewModel.isEdited())
        // The wrapped interval comes back as two one-day intervals, 1 January first and then 31
        // December. A DEFAULT selection on 1 June, outside both days, leaves the model unedited.
        assertEquals(
            listOf(Interval(DateTime(year, 1, 1, 0, 0), DateTime(year, 1, 1, 0, 0)), Interval(DateTime(year, 12, 31, 0, 0), DateTime(year, 12, 31, 0, 0))),
            viewModel.currentSelection.single().dates
        )
    }
}

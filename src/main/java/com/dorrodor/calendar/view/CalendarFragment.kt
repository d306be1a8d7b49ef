/*
 * Shows a month grid and a scrolling day-by-day agenda kept on the same date, and opens dialogs to
 * view or schedule events. Navigation goes through scrollToMonth: either the calendar scrolls and
 * its monthScrollListener runs, or the same steps run directly. Both paths load events around the
 * month, then reloadDay loads the agenda around selectedAgendaDay and scrolls to it.
 * selectedAgendaDay is shared state that callers set before navigating and that reloadDay clears
 * once the agenda has scrolled. The adapters are wired to the views in onCreateView, before
 * onViewCreated triggers the first navigation.
 */
package com.dorrodor.calendar.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.checkAction
import com.dorrodor.calendar.adapter.SCAgendaCalendarAdapter
import com.dorrodor.calendar.adapter.SCMonthCalendarAdapter
import com.dorrodor.calendar.adapter.getMillis
import com.dorrodor.calendar.viewmodel.CalendarViewModel
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.CalendarMainViewBinding
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.Settings
import java.time.YearMonth
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CalendarFragment : SCGenericFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which sets it back to null.
     */
    private var binding: CalendarMainViewBinding? = null

    private val viewModel: CalendarViewModel by lazy {
        CalendarViewModel()
    }

    private var monthCalendarAdapter: SCMonthCalendarAdapter? = null

    private var agendaCalendarAdapter: SCAgendaCalendarAdapter? = null

    override val resumeTrackerAction get() = TrackerAction.CALENDAR_PAGE_OPENED

    override val pauseTrackerAction get() = TrackerAction.CALENDAR_PAGE_CLOSED

    override val title get() = getLocalized(R.string.menu_item_calendar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalendarMainViewBinding.inflate(inflater)

        setHasOptionsMenu(true)

        // Calendar view
        monthCalendarAdapter = SCMonthCalendarAdapter(settings, viewModel).apply {
            // Clicking a day opens the schedule screen starting at that day's millis, then moves
            // the agenda to the same day.
            onDayClickListener = {
                val millis = it.getMillis()
                openEventDetails(startMillis = millis)
                selectedAgendaDay = DateTime.now(DateTimeZone.UTC).withMillis(millis)
                reloadDay()
            }

            // Sets the default locale from the app settings before building the picker, so its
            // text follows the app language. Android's picker months are zero-based while
            // java.time's are one-based: for March the clicked date gives 3, the picker receives
            // 2, and the callback's 2 becomes 3 again.
            onYearMonthClickListener = {
                // Update application language
                val settings = Settings.get(SCApplication.getStaticInstance().applicationContext)
                Locale.setDefault(settings.getAppLocale())
                DatePickerDialog(requireActivity(), { _, year, monthOfYear, dayOfMonth ->
                    selectedAgendaDay = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay().withYear(year).withMonthOfYear(monthOfYear + 1).withDayOfMonth(dayOfMonth)
                    val yearMonth = YearMonth.of(year, monthOfYear + 1)
                    scrollToMonth(yearMonth)
                }, it.year, it.monthValue - 1, it.dayOfMonth).show()
            }
        }

        // Runs after each month scroll: loads that month's events, picks day 1 of the month for
        // the agenda when no day was requested, records the month as selected and reloads the
        // agenda.
        binding?.calendarView?.monthScrollListener = { month ->
            reloadYearMonth(month.yearMonth)
            if (selectedAgendaDay == null) {
                val millis = month.yearMonth.atDay(1).getMillis()
                selectedAgendaDay = DateTime.now(DateTimeZone.UTC).withMillis(millis)
            }
            monthCalendarAdapter?.selectedYearMonth = month.yearMonth
            reloadDay()
        }

        // The adapter holds the calendar view; onDestroyView releases this reference.
        monthCalendarAdapter?.calendarView = binding?.calendarView
        binding?.calendarView?.dayBinder = monthCalendarAdapter?.dayBinder
        binding?.calendarView?.monthHeaderBinder = monthCalendarAdapter?.monthHeaderBinder


        // Agenda calendar
        agendaCalendarAdapter = SCAgendaCalendarAdapter(settings, viewModel).apply {
            onClickListener = { event, millis ->
                openEventDetails(event, millis?.millis)
            }
        }

        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerViewCalendar?.layoutManager = layoutManager
        binding?.recyclerViewCalendar?.adapter = agendaCalendarAdapter
        binding?.recyclerViewCalendar?.addOnScrollListener(object : RecyclerView.OnScrollListener() { // infinite scroll
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling stops: at the top (cannot scroll up) it loads earlier
                // days, at the bottom it loads later days, and the progress dialog stays up until
                // the adapter's callback runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        showProgressDialog()
                        agendaCalendarAdapter?.loadPrevious {
                            hideProgressDialog()
                        }
                    } else if (!recyclerView.canScrollVertically(1)) {
                        showProgressDialog()
                        agendaCalendarAdapter?.loadNext {
                            hideProgressDialog()
                        }
                    }
                }
            }
        })

        // Add event button
        binding?.buttonAdd?.setOnClickListener {
            openEventDetails(null, 0L)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter's reference to the calendar view before the binding is cleared, so the
        // adapter holds no destroyed view.
        monthCalendarAdapter?.calendarView = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts on today; scrollToMonth then fires the month listener, or runs the same steps
        // directly if the month is already selected.
        selectedAgendaDay = DateTime.now(DateTimeZone.UTC)

        val yearMonth = YearMonth.now()
        scrollToMonth(yearMonth)
    }

    override fun onResume() {
        super.onResume()
        binding?.textViewMessageOffline?.registerConnectivityNetworkMonitor()
    }

    override fun onPause() {
        super.onPause()
        binding?.textViewMessageOffline?.unRegisterConnectivityNetworkMonitor()
    }

    private var selectedAgendaDay: DateTime? = null

    /**
     * Moves both views to the given day by recording it and scrolling to its month.
     */
    fun reload(day: DateTime) {
        selectedAgendaDay = day
        val yearMonth = YearMonth.of(day.year, day.monthOfYear)
        scrollToMonth(yearMonth)
    }

    private fun scrollToMonth(yearMonth: YearMonth) {
        // For a month that is already selected, repeats the monthScrollListener steps inline
        // instead of scrolling the calendar.
        if (yearMonth == monthCalendarAdapter?.selectedYearMonth) {
            reloadYearMonth(yearMonth)
            if (selectedAgendaDay == null) {
                val millis = yearMonth.atDay(1).getMillis()
                selectedAgendaDay = DateTime.now(DateTimeZone.UTC).withMillis(millis)
            }
            monthCalendarAdapter?.selectedYearMonth = yearMonth
            reloadDay()
        } else { // will trigger `monthScrollListener`
            binding?.calendarView?.scrollToMonth(yearMonth)
        }
    }

    private fun reloadYearMonth(yearMonth: YearMonth = YearMonth.now()) {
        // The callback is empty, so nothing waits for the month events to finish loading.
        monthCalendarAdapter?.loadEventsAroundMonth(yearMonth) {
        }
    }

    private fun reloadDay() {
        // reload agenda view
        selectedAgendaDay?.let { selectedAgendaDay ->
            showProgressDialog()
            // After loading, finds the first agenda day on the same calendar day as the selection,
            // with both times reset to start of day, and scrolls it to the top. It then clears the
            // selection so later month scrolls fall back to day 1 of the month.
            agendaCalendarAdapter?.loadEventsAroundDay(selectedAgendaDay) {
                val agendaDayIndex = agendaCalendarAdapter?.days?.indexOfFirst {
                    selectedAgendaDay.withTimeAtStartOfDay().isEqual(it.withTimeAtStartOfDay())
                } ?: 0
                (binding?.recyclerViewCalendar?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(agendaDayIndex, 0)
                this.selectedAgendaDay = null
                hideProgressDialog()
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_calendar, menu)
        // Uppercases the localized Today title and styles the item, only if the menu contains it.
        menu.findItem(R.id.today)?.apply {
            title = getLocalized(R.string.calendar_today).uppercase()
        }?.also {
            it.setupStyle()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.today) {
            // Same reset as onViewCreated: select today and bring the current month into view.
            selectedAgendaDay = DateTime.now(DateTimeZone.UTC)
            val yearMonth = YearMonth.now()
            scrollToMonth(yearMonth)

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openEventDetails(event: EventDTO? = null, startMillis: Long? = null) {
        // An existing event opens the details dialog; otherwise the schedule dialog opens at
        // startMillis, or at the current time when it is null. Both are shown as child dialogs
        // under distinct tags, inside checkAction.
        checkAction {
            (if (event != null) {
                EventDetailsFragment.getInstance(event)
            } else {
                ScheduleEventFragment.getInstance(null, startTimeInMillis = startMillis ?: System.currentTimeMillis())
            }).show(childFragmentManager, if (event != null) "eventDetails" else "scheduleEvent")
        }
    }

    /**
     * Removes the event from both adapters so the grid and the agenda stay in step.
     */
    fun delete(event: EventDTO) {
        monthCalendarAdapter?.delete(event)
        agendaCalendarAdapter?.delete(event)
    }
}

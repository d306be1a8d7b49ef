/*
 * Shows a scrollable month calendar and marks each day that has at least one event. Setting
 * calendarView configures the calendar range and the first day of the week. Both binders read
 * selectedYearMonth and mapEvents whenever cells are drawn. loadEventsAroundMonth clears
 * mapEvents, asks the view model for one month of events and files them by local start day. It
 * then redraws the calendar, and delete redraws it again after removing an event. Clicks on days
 * and headers go out through the two listener properties, which the caller sets.
 */
package com.dorrodor.calendar.adapter

import android.view.View
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.dorrodor.R
import com.dorrodor.calendar.viewmodel.CalendarViewModel
import com.dorrodor.calendar.viewmodel.SCCalendarEvent
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.calendar.viewmodel.split
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.Settings
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.temporal.WeekFields
import java.util.Locale

class SCMonthCalendarAdapter(private val settings:Settings,
                        private val calendarViewModel:CalendarViewModel) {

    class MonthYearCalendarViewContainer(view: View):ViewContainer(view){
        val textView = view.findViewById<SCTextView>(R.id.text_view_month_year)!!
    }

    class DayCalendarViewContainer(view: View):ViewContainer(view)

    /**
     * Maps each day, taken in the device's default time zone, to the events that start on it; only
     * distributeEvents adds to it and only loadEventsAroundMonth empties it.
     */
    private val mapEvents = mutableMapOf<LocalDate, MutableList<SCCalendarEvent>>()

    /**
     * Each non-null assignment sets up the view for January 1900 to December 2100, with the week
     * start taken from the default locale rather than the app locale; assigning null only clears
     * the field.
     */
    var calendarView:CalendarView? = null
        set(value){
            field = value
            val currentMonth = YearMonth.of(1900,1)
            val nextYear = YearMonth.of(2100,12)
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            value?.setup(currentMonth,nextYear,firstDayOfWeek)
        }
    internal var selectedYearMonth:YearMonth? = null
    var onYearMonthClickListener : ((LocalDate) -> Unit)? = null
    var onDayClickListener : ((LocalDate) -> Unit)? = null

    val dayBinder:DayBinder<DayCalendarViewContainer> = object : DayBinder<DayCalendarViewContainer> {
        override fun create(view: View) = DayCalendarViewContainer(view)
        override fun bind(container: DayCalendarViewContainer, day: CalendarDay) {
            val textViewDay = container.view.findViewById<SCTextView>(R.id.text_view_day)!!
            val viewEvent = container.view.findViewById<View>(R.id.view_event)!!
            // Days outside the selected month are hidden and cannot be clicked; while
            // selectedYearMonth is null the right side is null, so every day is hidden.
            if(day.date.month == selectedYearMonth?.month) {
                textViewDay.text = day.date.dayOfMonth.toString()
                // Each branch sets the background, text colour and visibility, so nothing is left
                // over from an earlier bind of the same container.
                if(LocalDate.now() == day.date){
                    textViewDay.setBackgroundResource(R.drawable.shape_circle_offline)
                    textViewDay.setTextColor(SCColor.scWhite.get())
                }
                else{
                    textViewDay.setBackgroundResource(0)
                    textViewDay.setTextColor(SCColor.scPrimary.get())
                }

                textViewDay.visibility = View.VISIBLE
                viewEvent.visibility = if(hasEvent(day.date)) View.VISIBLE else View.INVISIBLE
                container.view.setOnClickListener { onDayClickListener?.invoke(day.date) }
            }
            else{
                textViewDay.visibility = View.INVISIBLE
                viewEvent.visibility = View.INVISIBLE
                container.view.setOnClickListener(null)
            }
        }
    }

    val monthHeaderBinder:MonthHeaderFooterBinder<MonthYearCalendarViewContainer> = object : MonthHeaderFooterBinder<MonthYearCalendarViewContainer> {
        override fun create(view: View) = MonthYearCalendarViewContainer(view)

        override fun bind(container: MonthYearCalendarViewContainer, month: CalendarMonth) {
            // The first day is turned into UTC-midnight millis and printed in UTC, so the
            // formatted month cannot slip to the previous day in a zone behind UTC.
            val date = month.yearMonth.atDay(1)
            container.textView.text = DateTimeFormat.forPattern("MMMMMM yyyy")
                .withZone(DateTimeZone.UTC)
                .withLocale(settings.getAppLocale())
                .print(date.getMillis()).capitalize()

            container.textView.setOnClickListener { onYearMonthClickListener?.invoke(month.yearMonth.atDay(1)) }
        }
    }

    fun loadEventsAroundMonth(yearMonth:YearMonth, completion:(() -> Unit)){
        // The map is cleared at once, so hasEvent returns false for every day until the load
        // callback fills it again.
        mapEvents.clear()

        // For April, from is April 1 at 00:00 UTC and to is May 1 at 00:00 UTC, which covers the
        // whole month.
        val from = yearMonth.atDay(1).getMillis()
        val to = yearMonth.atEndOfMonth().plusDays(1).getMillis()

        calendarViewModel.loadEvents(from,to){
            // Events are filed before the redraw so that the bound day cells see the new map, and
            // completion runs last.
            distributeEvents(it)
            calendarView?.notifyCalendarChanged()
            completion.invoke()
        }
    }

    fun hasEvent(day:LocalDate):Boolean{
        // Returns true only for a list that is present and not empty; a missing key gives null,
        // and null does not equal false.
        return mapEvents.get(day)?.isNullOrEmpty() == false
    }

    private fun distributeEvents(list:List<EventDTO>) {
        val splitList = list.split()

        splitList.forEach { scEvent ->
            val dateTime = scEvent.startDateTime.withZone( DateTimeZone.getDefault()).withTimeAtStartOfDay()
            val date = LocalDate.of(dateTime.year,dateTime.monthOfYear,dateTime.dayOfMonth)
            val listEvents = mapEvents.getOrPut(date) { mutableListOf() }
            listEvents.add(scEvent)
            mapEvents[date] = listEvents
        }
    }

    fun delete(event:EventDTO) {
        // Matches on the event id in every day's list; any lists left empty stay in the map, and
        // hasEvent treats them as having no event.
        mapEvents.values.forEach { list->
            list.removeAll { it.event.id == event.id}
        }
        calendarView?.notifyCalendarChanged()
    }
}

// Start of the day in UTC, as epoch milliseconds
fun LocalDate.getMillis():Long{
    val dateTime = this.atStartOfDay()
    return DateTime( dateTime.toInstant( ZoneOffset.UTC ).toEpochMilli()).withZone( DateTimeZone.UTC ).millis
}

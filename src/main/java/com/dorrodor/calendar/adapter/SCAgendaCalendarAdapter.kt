/*
 * Backs an agenda list in which each row is one calendar day, headed by its date and followed by
 * that day's events or a no-event placeholder. The day list is built as a window around a chosen
 * day and grown by DELTA_DAYS at either end. Each change asks CalendarViewModel for events in the
 * new range, and in the callback distributeEvents files them by calendar date into mapEvents
 * before the caller's completion runs. onBindViewHolder joins the two structures by looking up
 * each row's date in mapEvents. loadEventsAroundDay must run first, because loadPrevious and
 * loadNext extend from the current first and last day.
 */
package com.dorrodor.calendar.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.getColorResId
import com.dorrodor.business.mappers.getLabelResId
import com.dorrodor.calendar.viewmodel.CalendarViewModel
import com.dorrodor.calendar.viewmodel.SCCalendarEvent
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.calendar.viewmodel.split
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.Settings

import java.time.LocalDate
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.DurationFieldType
import org.joda.time.format.DateTimeFormat

/**
 * Settings supply the display locale, and the view model fetches events for a millisecond range.
 */
class SCAgendaCalendarAdapter(private val settings: Settings, private val calendarViewModel: CalendarViewModel) :
    RecyclerView.Adapter<SCAgendaCalendarAdapter.DayViewHolder>() {
    /**
     * Set by the owner; event rows call it with their event and a null day, empty days with a null
     * event and their date.
     */
    var onClickListener: ((EventDTO?, DateTime?) -> Unit)? = null

    /**
     * Row dates, all at UTC midnight and in ascending order; a day's index here is its adapter
     * position.
     */
    internal val days = mutableListOf<DateTime>()
    /**
     * The LocalDate key is built from the year, month and day fields only, so lookups match by
     * date whatever zone the DateTime carried.
     */
    private val mapEvents = mutableMapOf<LocalDate, MutableList<SCCalendarEvent>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SCAgendaCalendarAdapter.DayViewHolder {
        return DayViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun onBindViewHolder(viewHolder: SCAgendaCalendarAdapter.DayViewHolder, position: Int) {
        // An out-of-range position yields a null day and therefore no events, which binds as an
        // empty row.
        val day = days.getOrNull(position)
        val dayOfWeek = day?.let { LocalDate.of(it.year, it.monthOfYear, it.dayOfMonth) }
        val events = dayOfWeek?.let { mapEvents[it] }
        viewHolder.bind(settings, day, events, onClickListener)
    }

    // Fills the list with DELTA_DAYS days before the given day, the day itself and DELTA_DAYS days after it
    fun loadEventsAroundDay(day: DateTime, completion: () -> Unit) {
        // Both are cleared, so re-centring discards every earlier day and event.
        days.clear()
        mapEvents.clear()

        // Each earlier day is inserted at index 0, so after the loop the list runs in order from
        // day-31 up to day-1.
        for (i in 1..DELTA_DAYS) {
            // now() only supplies the UTC zone; withMillis replaces its instant with the given
            // day, so the midnight taken is UTC midnight.
            val newDay =
                DateTime.now(DateTimeZone.UTC).withMillis(day.millis).withTimeAtStartOfDay()
                    .withFieldAdded(DurationFieldType.days(), -i)
            days.add(0, newDay)
        }
        val newDay = DateTime.now(DateTimeZone.UTC).withMillis(day.millis).withTimeAtStartOfDay()
        days.add(newDay)

        for (i in 1..DELTA_DAYS) {
            val newDay =
                DateTime.now(DateTimeZone.UTC).withMillis(day.millis).withTimeAtStartOfDay()
                    .withFieldAdded(DurationFieldType.days(), i)
            days.add(newDay)
        }

        notifyDataSetChanged()

        // The end adds ONE_DAY so the last day is covered whole: with 63 days the range runs from
        // the first midnight to the midnight after day+31.
        calendarViewModel.loadEvents(days.first().millis, days.last().millis + ONE_DAY) {
            distributeEvents(it)
            completion()
        }
    }

    fun loadPrevious(completion: () -> Unit) {
        // days must not be empty here, or first() throws; loadEventsAroundDay has to run before
        // paging.
        val oldFirstDay = days.first()
        // Same prepending as in loadEventsAroundDay; each insertion at 0 is reported, so existing
        // rows shift down one at a time.
        for (i in 1..DELTA_DAYS) {
            val newDay = DateTime.now(DateTimeZone.UTC).withMillis(oldFirstDay.millis)
                .withTimeAtStartOfDay().withFieldAdded(DurationFieldType.days(), -i)
            days.add(0, newDay)
            notifyItemInserted(0)
        }

        // Only the 31 new days are queried, ending at the old first day's midnight.
        calendarViewModel.loadEvents(days.first().millis, oldFirstDay.millis) {
            distributeEvents(it)
            completion()
        }
    }

    fun loadNext(completion: () -> Unit) {
        val oldLastDay = days.last()
        for (i in 1..DELTA_DAYS) {
            val newDay = DateTime.now(DateTimeZone.UTC).withMillis(oldLastDay.millis)
                .withTimeAtStartOfDay().withFieldAdded(DurationFieldType.days(), i)
            days.add(newDay)
            notifyItemInserted(days.size - 1)
        }

        notifyDataSetChanged()

        // The range starts at the old last day's midnight, so that day is fetched again;
        // distributeEvents drops each returned event by id before re-adding it, so it is not
        // listed twice.
        calendarViewModel.loadEvents(oldLastDay.millis, days.last().millis + ONE_DAY) {
            distributeEvents(it)
            completion()
        }
    }

    private fun distributeEvents(events: List<EventDTO>) {
        // Removing every incoming event id from all dates first keeps an event that is fetched
        // again, or now starts on another day, from appearing twice.
        events.forEach { delete(it) }

        val splittedEvents = events.split()
        for (event in splittedEvents) {
            // The start is moved to the device's default zone before its date is taken, so an
            // event at 23:30 UTC is filed under the next date on a device ahead of UTC.
            val day = event.startDateTime.withZone(DateTimeZone.getDefault()).withTimeAtStartOfDay()
            val eventDay = LocalDate.of(day.year, day.monthOfYear, day.dayOfMonth)
            // A date seen for the first time gets a new list.
            val mutableEvents = mapEvents[eventDay] ?: mutableListOf()
            mutableEvents.add(event)
            mapEvents[eventDay] = mutableEvents
        }
        notifyDataSetChanged()
    }

    /**
     * Matching is by id across every date, so all entries built from the same event are removed.
     */
    fun delete(event: EventDTO) {
        mapEvents.values.forEach {
            it.removeAll { it.event.id == event.id }
        }
        notifyDataSetChanged()
    }

    /**
     * Rows are built in code: a vertical LinearLayout with a top divider, the date header and an
     * events container that bind refills.
     */
    class DayViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LinearLayout(parent.context)) {
        private val textViewDay: SCTextView
        private val linearLayoutEvents: LinearLayout

        init {
            textViewDay = SCTextView(parent.context).apply {
                val padding = resources.getDimensionPixelSize(R.dimen.margin_double)
                // Horizontal padding is twice the vertical padding.
                setPadding(padding * 2, padding, padding * 2, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.scTextSize15).toFloat())
                setTextColor(SCColor.scPrimary.get())
            }

            linearLayoutEvents = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
            }

            (itemView as LinearLayout).apply {
                orientation = LinearLayout.VERTICAL

                val view = View(itemView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.divider_height)
                    )
                    setBackgroundResource(R.color.scGreyLighter)
                }
                addView(view)
                addView(textViewDay)
                addView(linearLayoutEvents)
            }
        }

        fun bind(
            settings: Settings,
            day: DateTime?,
            events: List<SCCalendarEvent>?,
            onClickListener: ((EventDTO?, DateTime?) -> Unit)?
        ) {
            // The year is shown only for dates outside the current year; a null day also takes the
            // longer pattern, but then no text is set.
            val format = if (DateTime.now().year != day?.year) {
                "EEEEE d MMMMM yyyy"
            } else {
                "EEEEE d MMMMM"
            }
            // Printed in UTC to match the UTC midnights in days, then upper-cased with the root
            // locale so the case mapping does not depend on the device locale.
            textViewDay.text = day?.let {
                DateTimeFormat.forPattern(format).withZone(DateTimeZone.UTC)
                    .withLocale(settings.getAppLocale()).print(day.millis).uppercase(Locale.ROOT)
            }
            // Holders are recycled, so rows from a previous day are removed before new ones are
            // added.
            linearLayoutEvents.removeAllViews()
            if (!events.isNullOrEmpty()) {
                // Events are shown in start order, each preceded by a divider.
                events.sortedBy { it.startDateTime }.forEach { event ->
                    val view = View(itemView.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.divider_height)
                        )
                        setBackgroundResource(R.color.scGreyLighter)
                    }
                    linearLayoutEvents.addView(view)

                    val textViewEvent = SCTextView(itemView.context).apply {
                        val padding = resources.getDimensionPixelSize(R.dimen.margin_double)
                        setPadding(padding * 2, padding, padding * 2, padding)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.scTextSize18).toFloat())
                        setTextColor(SCColor.scDark.get())

                        val timeText: String
                        // fullDay wins over split state; an unsplit event shows start and end, the
                        // first split piece the start label with its start time, and any other
                        // split piece the end label with its end time.
                        timeText = if (event.fullDay) {
                            JWLocalizer.get(R.string.agenda_allDay, context)
                        } else if (!event.splitted) {
                            DateTimeFormat.shortTime().withLocale(settings.getAppLocale())
                                .print(event.startDateTime.millis) + " - " +
                                    DateTimeFormat.shortTime().withLocale(settings.getAppLocale())
                                        .print(event.endDateTime.millis)
                        } else if (event.firstSplit) {
                            JWLocalizer.get(R.string.agenda_startTime, context) + " " +
                                    DateTimeFormat.shortTime().withLocale(settings.getAppLocale())
                                        .print(event.startDateTime.millis)
                        } else {
                            JWLocalizer.get(R.string.agenda_endTime, context) + " " +
                                    DateTimeFormat.shortTime().withLocale(settings.getAppLocale())
                                        .print(event.endDateTime.millis)
                        }
                        val titleText = JWLocalizer.get(event.event.eventType.getLabelResId(), context)
                        // The three spaces after timeText are what the bold span's offset of
                        // timeText.length + 3 counts on: with an 18-character time and a
                        // 7-character label, bold covers 21 to 28.
                        val spannable = SpannableString(timeText + "   " + titleText + "   " + event.event.title)
                        spannable.setSpan(ForegroundColorSpan(SCColor.scPrimary.get()), 0, timeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(StyleSpan(Typeface.BOLD), timeText.length + 3, timeText.length + 3 + titleText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setText(spannable)

                        // The background color follows the event type.
                        setBackgroundResource(event.event.eventType.getColorResId())

                        setOnClickListener {
                            onClickListener?.invoke(event.event, null)
                        }
                    }
                    linearLayoutEvents.addView(textViewEvent)
                }
            } else {
                // A day without events gets one placeholder row; tapping it passes a null event
                // and this row's day, which may itself be null.
                val view = View(itemView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.divider_height)
                    )
                    setBackgroundResource(R.color.scGreyLighter)
                }
                linearLayoutEvents.addView(view)

                val textViewEvent = SCTextView(itemView.context).apply {
                    val padding = resources.getDimensionPixelSize(R.dimen.margin_double)
                    setPadding(padding * 2, padding, padding * 2, padding)
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimensionPixelSize(R.dimen.scTextSize18).toFloat()
                    )
                    text = JWLocalizer.get(R.string.agenda_noEvent, context)
                    setTextColor(SCColor.scPrimary.get())

                    setOnClickListener {
                        onClickListener?.invoke(null, day)
                    }
                }
                linearLayoutEvents.addView(textViewEvent)
            }
        }
    }

    companion object {
        /**
         * Days added on each side of the chosen day, and on each page in either direction.
         */
        const val DELTA_DAYS = 31
        /**
         * Milliseconds in 24 hours: 86,400,000.
         */
        const val ONE_DAY = 24 * 60 * 60 * 1000L
    }
}

// Stand-in for kizitonwose calendarview 1.x (com.kizitonwose.calendarview), which no registry here
// serves at that version (2.x has another package and API): a plain month view, one month at a
// time, with its header on top and the weeks below, each day a cell made by dayBinder from the
// layout app:cv_dayViewResource (the header from app:cv_monthHeaderResource). Only what the app
// calls; no paging by swipe.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrodor.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val dayViewResource: Int
    private val monthHeaderResource: Int

    private var startMonth: YearMonth = YearMonth.now()
    private var endMonth: YearMonth = YearMonth.now()
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var currentMonth: YearMonth? = null

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    /** Called with the month shown, each time another month comes into view. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    init {
        orientation = VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        dayViewResource = array.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = array.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        array.recycle()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        currentMonth = null
        scrollToMonth(YearMonth.now())
    }

    /** Shows the month (kept within the months set up), telling monthScrollListener if it changed. */
    fun scrollToMonth(month: YearMonth) {
        val target = if (month.isBefore(startMonth)) startMonth else if (month.isAfter(endMonth)) endMonth else month
        if (target == currentMonth) return
        currentMonth = target
        notifyCalendarChanged()
        monthScrollListener?.invoke(CalendarMonth(target))
    }

    /** Binds every cell and the header again. */
    fun notifyCalendarChanged() {
        removeAllViews()
        val month = currentMonth ?: return
        val inflater = LayoutInflater.from(context)
        monthHeaderBinder?.let { binder ->
            if (monthHeaderResource != 0) {
                val view = inflater.inflate(monthHeaderResource, this, false)
                addView(view)
                @Suppress("UNCHECKED_CAST")
                (binder as MonthHeaderFooterBinder<ViewContainer>).bind(binder.create(view), CalendarMonth(month))
            }
        }
        @Suppress("UNCHECKED_CAST")
        val binder = dayBinder as? DayBinder<ViewContainer> ?: return
        if (dayViewResource == 0) return
        // The first row starts on firstDayOfWeek; days of the months around fill the grid.
        val first = month.atDay(1)
        var day = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        while (!day.isAfter(month.atEndOfMonth())) {
            val week = LinearLayout(context)
            repeat(7) {
                val cell = inflater.inflate(dayViewResource, week, false)
                week.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                binder.bind(binder.create(cell), CalendarDay(day))
                day = day.plusDays(1)
            }
            addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}

// Stand-in for kizitonwose calendarview 1.x: the month that the calendar shows. Only what the app
// calls.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth)

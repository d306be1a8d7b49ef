// Stand-in for kizitonwose calendarview 1.x (com.kizitonwose.calendarview), which no registry here
// serves at that version: a day cell of the month grid. Only what the app calls.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate)

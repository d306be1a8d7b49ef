/*
 * Card view model that turns one support-hours day into display text: a capitalized weekday name
 * in the current user's locale, and the day's time intervals, one per line.
 */
package com.dorrodor.support

import android.content.Context
import com.brivemex.sdk.api.services.accessautomation.response.cisco.model.SatInfoDTO
import com.dorrodor.common.view.SCActivity
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel
import java.text.DateFormatSymbols
import java.util.Locale

class SupportHoursDayCardViewModel (var context: Context?, day: SatInfoDTO.HoursDayDTO): CardViewModel<SatInfoDTO.HoursDayDTO>(day) {

    // Presentation
    val day: String
        get() = getDayOfWeekText(dayOfWeek = item.day).capitalize()

    /**
     * Each interval is formatted with a trailing newline, and dropLast removes the last one. For
     * example, 8:0–12:30 and 14:0–18:0 give "08:00 - 12:30\n14:00 - 18:00".
     */
    val intervals : String
        get() = item.intervals.fold("", {acc, item ->  acc + item.format()}).dropLast(1)

    // Aux
    private fun SatInfoDTO.HoursIntervalDTO.format(): String
            = String.format("%02d:%02d - %02d:%02d\n", from.hour, from.min, to.hour, to.min)

    private fun getDayOfWeekText(dayOfWeek : Int) : String {
        val user = (context as SCActivity).settings.user
        // A locale such as "en-US" becomes Locale("en", "US"), and "fr" becomes Locale("fr", "").
        // A missing user or locale falls back to English.
        val userLocale = user?.locale?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.let { langCountry ->
            Locale(langCountry[0], langCountry.getOrNull(1) ?: "")
        } ?:Locale.ENGLISH

        // The modulo maps 7 to 0, so both 0 and 7 give index 1 (Sunday), and 6 gives index 7
        // (Saturday).
        return DateFormatSymbols.getInstance(userLocale).weekdays[(dayOfWeek % 7) + 1] // + 1 because Java indexed form 1 and not 0
    }
}

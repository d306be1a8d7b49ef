/*
 * Formats one course for a list row: its title in upper case, and its start date as localized
 * text, or null when toDateTime gives no date-time.
 */
package com.dorrodor.course.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import java.util.Locale

class CourseItemViewModel (val course: CourseDTO, val context: Context) : BaseObservable() {

    @Bindable
    fun getName(): String = course.title.uppercase(Locale.ROOT)

    fun getDate(): String? {
        val dateTime = course.dateStart.toDateTime()
        dateTime?.let {
            return it.getLocalizedDateTime(context)
        }
        return null
    }

}

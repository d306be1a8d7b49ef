/*
 * Wraps one location for a list row, showing its name or an empty string when the name is null.
 */
package com.dorrodor.course.viewmodel

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO

class LocationItemViewModel(val location: CourseDTO.LocationDTO) : BaseObservable() {

    fun getName(): String = location.name ?: ""

}

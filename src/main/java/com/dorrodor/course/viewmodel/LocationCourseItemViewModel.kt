/*
 * Wraps one course for a list row and shows its title exactly as stored, without changing case.
 */
package com.dorrodor.course.viewmodel

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO

class LocationCourseItemViewModel(val course: CourseDTO) : BaseObservable() {

    fun getName(): String = course.title

}

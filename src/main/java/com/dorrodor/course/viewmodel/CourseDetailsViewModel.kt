/*
 * Holds one course for a detail screen, shows its location as bindable address text and starts map
 * navigation to it; updateCourse must run first, since both the getter and navigate read the
 * course it stores.
 */
package com.dorrodor.course.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.BR

class CourseDetailsViewModel(val context: Context) : BaseObservable() {

    var course: CourseDTO? = null

    fun updateCourse(course: CourseDTO) {
        this.course = course
        // Refreshes only the address binding, so bound views call getAddress again.
        notifyPropertyChanged(BR.address)
    }

    @Bindable
    fun getAddress(): String =
        (course?.location as? AddressInformationDTO).toString()

    fun navigate() {
        val address = (course?.location as AddressInformationDTO).toString()
        val gmmIntentUri: Uri = Uri.parse("google.navigation:q=$address")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            `package` = "com.google.android.apps.maps"
        }
        context.startActivity(mapIntent)
    }

}

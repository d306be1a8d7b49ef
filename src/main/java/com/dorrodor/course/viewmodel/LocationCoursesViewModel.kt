/*
 * Lists the courses held at one location and books a chosen course as an event.
 * getCoursesForLocation picks courses from a fixed list built in code, collects them in courses
 * and then calls the listener's updateCourses. createEvent sends an event request to the service
 * on a background thread and reports success or failure through onEventCreated on the main thread.
 */
package com.dorrodor.course.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.request.event.EventRequest
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LocationCoursesViewModel(
    val location: CourseDTO.LocationDTO,
    val listener: Listener
) : BaseObservable() {

    /**
     * Filled by getCoursesForLocation; it is never cleared, so each call appends the matching
     * courses again.
     */
    var courses = ArrayList<CourseDTO>()

    @Bindable
    fun getLocationName(): String = location.name ?: ""

    fun getCoursesForLocation() {
        getStubbedCourses().forEach {
            // Courses match on street alone, not name or city; the two fixed courses have
            // different streets, so a location sharing one of those streets gets exactly that
            // course, and a location with a null or other street gets none.
            if (it.location.street == location.street)
                courses.add(it)
        }
        // Called even when nothing matched, so the screen can show an empty list.
        listener.updateCourses()
    }

    fun createEvent(course: CourseDTO) {
        // Builds a course-type event from the course's title, start and end dates and location,
        // with an empty installer list, involvedInstallers set to CURRENT and no customer.
        val eventRequest = EventRequest(
            null,
            null,
            course.dateStart,
            course.dateEnd,
            EventDTO.EventType.COURSE,
            "",
            course.title,
            course.location,
            installers = emptyList(),
            involvedInstallers = EventDTO.InvolvedInstallers.CURRENT,
            customer = null
        )
        // The call runs on the IO scheduler and its result is observed on the main thread, so
        // listener callbacks can touch views directly.
        JWServicesFactory.AccessAutomation.eventService.createEvent(eventRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Success means the response status is OK; any other status counts as failure.
                    listener.onEventCreated(it.status == Response.Status.OK)
                },
                {
                    // An error in the stream, such as a failed request, is reported as a failed
                    // creation.
                    listener.onEventCreated(false)
                }
            )
    }

    interface Listener {
        fun updateCourses()
        fun onEventCreated(success: Boolean)
    }

    /**
     * Returns a new list on each call, two courses with three dates each, so callers may change it
     * freely.
     */
    fun getStubbedCourses(): ArrayList<CourseDTO> {
        val result = ArrayList<CourseDTO>()

        result.add(
            CourseDTO(
                "NORME & DIRETTIVE DALLA UNI 86\\1 ALLA D.M. 2006/42 CE - 14",
                "2018-07-10T09:15:20.000-0100",
                "2018-07-10T18:15:20.000-0100",
                arrayListOf(
                    CourseDTO.CourseDateDTO(
                        "2018-07-10T09:15:20.000-0100",
                        "2018-07-10T18:15:20.000-0100",
                        "2018-07-10T09:00:20.000-0100"
                    ),
                    CourseDTO.CourseDateDTO(
                        "2018-07-19T09:15:20.000-0100",
                        "2018-07-19T18:15:20.000-0100",
                        "2018-07-19T09:00:20.000-0100"
                    ),
                    CourseDTO.CourseDateDTO(
                        "2018-07-30T09:15:20.000-0100",
                        "2018-07-30T18:15:20.000-0100",
                        "2018-07-30T09:00:20.000-0100"
                    )
                ),
                CourseDTO.LocationDTO(
                    "SAMPLE CORP - Main Office",
                    "+00 000 000001",
                    "+00 000 000002",
                    "info@company.example"
                ).apply {
                    street = "Example Street"
                    zipCode = "00001"
                    civicNumber = "1"
                    city = "Sample City"
                    latitude = 44.499979
                    longitude = 11.237922
                }
            )
        )

        result.add(
            CourseDTO(
                "PROGETTO 5 - 09",
                "2018-07-07T09:15:20.000-0100",
                "2018-07-07T18:15:20.000-0100",
                arrayListOf(
                    CourseDTO.CourseDateDTO(
                        "2018-07-07T09:15:20.000-0100",
                        "2018-07-07T18:15:20.000-0100",
                        "2018-07-07T09:00:20.000-0100"
                    ),
                    CourseDTO.CourseDateDTO(
                        "2018-07-15T09:15:20.000-0100",
                        "2018-07-15T18:15:20.000-0100",
                        "2018-07-15T09:00:20.000-0100"
                    ),
                    CourseDTO.CourseDateDTO(
                        "2018-07-22T09:15:20.000-0100",
                        "2018-07-22T18:15:20.000-0100",
                        "2018-07-22T09:00:20.000-0100"
                    )
                ),
                CourseDTO.LocationDTO(
                    "SAMPLE BRANCH",
                    "+00 000 000001",
                    "+00 000 000002",
                    "info@company.example"
                ).apply {
                    street = "Sample Road"
                    zipCode = "00002"
                    civicNumber = ""
                    city = "Sample Town"
                    latitude = 41.828559
                    longitude = 12.584421
                }
            )
        )
        return result
    }
}

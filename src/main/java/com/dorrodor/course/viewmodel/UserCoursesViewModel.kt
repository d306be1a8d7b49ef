/*
 * Loads the user's events from the event service, turns those that have a location into CourseDTO
 * objects for its listener, and deletes an event by id. Results flow back only through the
 * Listener: onCoursesUpdated after a load, whether it worked or not, and onDeletedCourse with a
 * success flag. The courses list is replaced at the start of every load and rebuilt from each
 * response, so readers should take it only after onCoursesUpdated.
 */
package com.dorrodor.course.viewmodel

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.brivemex.sdk.api.services.accessautomation.response.event.model.EventDTO
import com.dorrodor.utils.handleCall

class UserCoursesViewModel(val listener: Listener) : BaseObservable() {

    /**
     * Holds only events that had a location, converted by getCourse.
     */
    var courses = ArrayList<CourseDTO>()

    fun getUserCourses() {
        // Emptied before the request, so if it fails the listener sees an empty list rather than
        // the previous one.
        courses = ArrayList()
        // No date window: every one of the user's events is asked for, whatever its dates.
        JWServicesFactory.AccessAutomation.eventService.getEvents(null, null, null, null, 1, 0).handleCall(
                { response ->
                    val list = response.page.items.toMutableList()
                    // Reset again inside the callback, so if two loads overlap each response
                    // rebuilds the list instead of adding to what the other already put there.
                    courses = ArrayList()
                    filterCourses(list)
                    listener.onCoursesUpdated()
                },
                {
                    // On failure the listener is still told to refresh.
                    listener.onCoursesUpdated()
                }
        )
    }

    fun deleteCourse(eventId: String?) {
        // A null id makes no request and is reported at once as a failed deletion.
        if (eventId != null) {
            JWServicesFactory.AccessAutomation.eventService.deleteEvent(eventId).handleCall(
                    {
                        // Only an OK status counts as deleted; the error callback reports false.
                        listener.onDeletedCourse(it.status == Response.Status.OK)
                    },
                    {
                        listener.onDeletedCourse(false)
                    }
            )
        } else {
            listener.onDeletedCourse(false)
        }

    }

    /**
     * Events without a location are skipped, which getCourse relies on since it dereferences
     * event.location with !!. Example: of three events where one has no location, two courses are
     * appended.
     */
    private fun filterCourses(events: List<EventDTO>) {
        for (event in events) {
            if (event.location != null) {
                courses.add(getCourse(event))
            }
        }
    }

    /**
     * Maps an event to a course with a single date entry built from begin, end and begin again, a
     * null title becoming an empty string and the event id passed as the last argument.
     */
    private fun getCourse(event: EventDTO): CourseDTO {
        return CourseDTO(
                event.title ?: "",
                event.dateBegin,
                event.dateEnd,
                arrayListOf(CourseDTO.CourseDateDTO(event.dateBegin, event.dateEnd, event.dateBegin)),
                CourseDTO.LocationDTO(
                        event.location!!.name,
                        null,
                        null,
                        null)
                        .apply {
                            // Only the location's name goes through the constructor and its other
                            // three values are null; coordinates, country and address parts are
                            // copied here one by one.
                            latitude = event.location?.latitude
                            longitude = event.location?.longitude
                            addressCountry = event.location?.addressCountry
                            street = event.location?.street
                            zipCode = event.location?.zipCode
                            civicNumber = event.location?.civicNumber
                            city = event.location?.city
                        },
                event.id
        )
    }


    /**
     * Builds a new fixed list of two courses with three dates each; it matches
     * LocationCoursesViewModel's list except for the last date entry of the second course.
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
                                        "2018-07-25T09:15:20.000-0100",
                                        "2018-07-25T18:15:20.000-0100",
                                        "2018-07-25T09:00:20.000-0100"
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

    interface Listener {
        /**
         * Called after every load, on success and on failure.
         */
        fun onCoursesUpdated()
        /**
         * Receives true only when the service answered with an OK status.
         */
        fun onDeletedCourse(success: Boolean)
    }
}

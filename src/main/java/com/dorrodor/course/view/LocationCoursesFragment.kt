/*
 * Shows the courses offered at one location, passed in as a JSON argument: a course list, a dates
 * list for the selected course, and a map marking that course's location. onCreate builds the
 * location viewmodel with a listener; onCreateView then creates the details viewmodel, both
 * adapters and the map, and only after that asks for the courses, because the listener's
 * updateCourses touches them. Picking a course or receiving new courses sets the selected course
 * on the details viewmodel and redraws the marker. Subscribing goes through a confirmation dialog
 * to the location viewmodel, whose result returns through onEventCreated.
 */
package com.dorrodor.course.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toCoordinates
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.common.view.MarkerGenerator
import com.dorrodor.common.view.SCActivity
import com.dorrodor.course.adapter.CourseDateAdapter
import com.dorrodor.course.adapter.LocationCourseAdapter
import com.dorrodor.course.viewmodel.CourseDetailsViewModel
import com.dorrodor.course.viewmodel.LocationCoursesViewModel
import com.dorrodor.databinding.LocationCoursesFragmentBinding

/**
 * Smart Access Courses Module by location Fragment
 */
class LocationCoursesFragment : Fragment() {

    lateinit var viewmodel: LocationCoursesViewModel
    /**
     * Created in onCreateView; holds the selected course that drives the dates list and the
     * marker.
     */
    var courseDetailsViewmodel: CourseDetailsViewModel? = null
    lateinit var adapter: LocationCourseAdapter
    lateinit var datesAdapter: CourseDateAdapter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: LocationCoursesFragmentBinding? = null
    /**
     * Stays null until getMapAsync delivers the map, so every map call before then does nothing.
     */
    var map: GoogleMap? = null

    companion object {
        /**
         * Argument key whose value is a CourseDTO.LocationDTO serialized as JSON.
         */
        const val LOCATION_KEY = "LOCATION"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dtoStr = requireArguments().getString(LOCATION_KEY)
        // Gson returns null for a missing string, so the dto!! below throws when the argument is
        // absent.
        val dto = Gson().fromJson(dtoStr, CourseDTO.LocationDTO::class.java)
        viewmodel = LocationCoursesViewModel(dto!!, object: LocationCoursesViewModel.Listener {
            // Shows a success or error alert depending on the result, and sends the UPDATE_EVENTS
            // broadcast in both cases; the host activity must be an SCActivity.
            override fun onEventCreated(success: Boolean) {
                (activity as SCActivity).showOkAlertDialog(
                    JWLocalizer.get(if (success) R.string.event_subscription_success else R.string.error_generic_message, activity),
                    JWLocalizer.get(if (success) R.string.generic_success else R.string.generic_error, activity)
                )
                val intent = Intent()
                intent.action = "UPDATE_EVENTS"
                (activity as SCActivity).sendBroadcast(intent)
            }

            // Relies on onCreateView having set both adapters and the details viewmodel, which it
            // does before requesting courses.
            override fun updateCourses() {
                adapter.notifyDataSetChanged()
                datesAdapter.notifyDataSetChanged()

                // The first course is selected automatically on each refresh, so the details and
                // marker follow the new list; an empty list keeps the previous selection.
                if (viewmodel.courses.isNotEmpty())
                    courseDetailsViewmodel!!.updateCourse(viewmodel.courses[0])
                setMarker()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = LocationCoursesFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        // Must exist before setDatesRecyclerView, which passes it to the dates adapter with !!.
        courseDetailsViewmodel = CourseDetailsViewModel(binding.root.context.applicationContext)
        binding.setViewmodel(viewmodel)

        binding.locationInfo.text = JWLocalizer.get(R.string.location_courseInfo, activity)
        binding.datesLabel.text = JWLocalizer.get(R.string.location_dates, activity)

        setRecyclerView()
        setDatesRecyclerView()
        // Requested only after both adapters exist, since the listener's updateCourses notifies
        // them.
        viewmodel.getCoursesForLocation()
        setMap(savedInstanceState)
        binding.courseDetails.setViewModel(courseDetailsViewmodel)

        return binding.root
    }

    override fun onDestroyView() {
        // Destroys the map view while the binding is still set, before it is cleared below.
        binding?.courseDetails?.mapView?.onDestroy()
        super.onDestroyView()
        binding = null
    }

    private fun setRecyclerView() {

        val binding = binding ?: return

        binding.coursesRecyclerView.setHasFixedSize(true)
        binding.coursesRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Tapping a course makes it the selected course and moves the marker to its location.
        adapter = LocationCourseAdapter(viewmodel, object: LocationCourseAdapter.Listener{
            override fun openCourseDetails(course: CourseDTO) {
                courseDetailsViewmodel!!.updateCourse(course)
                setMarker()
            }
        })
        binding.coursesRecyclerView.adapter = adapter
        binding.coursesRecyclerView.addItemDecoration(
            UserCoursesFragment.DividerItemDecoration(
                binding.root.context.applicationContext
            )
        )
    }

    private fun setDatesRecyclerView() {

        val binding = binding ?: return

        binding.datesRecyclerView.setHasFixedSize(true)
        binding.datesRecyclerView.layoutManager = LinearLayoutManager(activity)
        datesAdapter = CourseDateAdapter(courseDetailsViewmodel!!, object: CourseDateAdapter.Listener{
            override fun subscribeCourse(course: CourseDTO) {
                // Message is the localized event-day label followed by a space and the course
                // start as localized date-time text.
                var message = JWLocalizer.get(R.string.event_day, activity)
                val localizedDateTime = course.dateStart.toDateTime()?.getLocalizedDateTime(binding.root.context.applicationContext)
                message += " $localizedDateTime"

                AlertDialog.Builder(activity as SCActivity).apply {
                    setTitle(course.title)
                    setMessage(message)
                    // Confirming calls createEvent; its result arrives through the listener's
                    // onEventCreated.
                    setPositiveButton(JWLocalizer.get(R.string.event_subscribe, activity)) { _, _ ->
                        viewmodel.createEvent(course)
                    }
                    setNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) { dialog, _ -> dialog.dismiss() }
                }.create().show()
            }
        })
        binding.datesRecyclerView.adapter = datesAdapter
        binding.datesRecyclerView.addItemDecoration(
            UserCoursesFragment.DividerItemDecoration(
                binding.root.context.applicationContext
            )
        )
    }

    private fun setMap(savedInstanceState: Bundle?) {
        // MapView needs onCreate with the saved state before it can hand out the map.
        binding?.courseDetails?.mapView?.onCreate(savedInstanceState)
        binding?.courseDetails?.mapView?.getMapAsync {
            map = it
            // Called here as well as on course updates, so the marker appears whichever of the map
            // and the course is ready last.
            setMarker()
        }
    }

    private fun setMarker(){
        val course = courseDetailsViewmodel?.course
        var coordinates: LatLng? = null
        course?.location?.let {
            coordinates = it.toCoordinates()
        }

        // Both the course and its coordinates are required; otherwise the map keeps whatever it
        // showed before.
        if ((course != null) && (coordinates != null)) {
            // Clearing first means only one marker is on the map at a time.
            map?.clear()
            val markerOptions = MarkerOptions().apply {
                // coordinates is a var captured by the let lambda, so the compiler cannot
                // smart-cast it and !! is needed.
                position(coordinates!!)
                title(course.location.name)
                // The location is cast to AddressInformationDTO for its toString; a location of
                // another type throws ClassCastException.
                snippet((course.location as AddressInformationDTO).toString())
                icon(MarkerGenerator.contactMarker)
            }

            map?.addMarker(markerOptions)
            val cameraPosition = CameraPosition.Builder()
                .target(coordinates)
                .zoom(18f)
                .build()                             // Creates a CameraPosition from the builder
            map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * This and the following callbacks forward the fragment lifecycle to the MapView, as the Maps
     * SDK requires; with no binding they do nothing.
     */
    override fun onResume() {
        super.onResume()
        binding?.courseDetails?.mapView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView has already cleared the binding, so this call reaches a map view only if
        // the binding is still set.
        binding?.courseDetails?.mapView?.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding?.courseDetails?.mapView?.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding?.courseDetails?.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding?.courseDetails?.mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.courseDetails?.mapView?.onLowMemory()
    }
}

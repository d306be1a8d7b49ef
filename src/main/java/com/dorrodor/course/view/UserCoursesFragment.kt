/*
 * Lists the user's enrolled courses next to a details panel that shows the selected course and a
 * map marker for it, and lets the user cancel that enrollment. UserCoursesViewModel loads the
 * courses and reports back through its listener; on each update the first course is pushed into
 * CourseDetailsViewModel, while tapping a row pushes that course instead. The marker is redrawn
 * from the selected course both when the map becomes ready and when the selection changes, so
 * whichever happens last puts it in place. An ACTION_UPDATE_EVENTS broadcast triggers a reload,
 * and the embedded MapView has each lifecycle call forwarded to it by hand.
 */
package com.dorrodor.course.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MarkerOptions
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.common.addressinformation.AddressInformationDTO
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toCoordinates
import com.dorrodor.common.view.MarkerGenerator
import com.dorrodor.common.view.SCActivity
import com.dorrodor.course.adapter.CourseAdapter
import com.dorrodor.course.viewmodel.CourseDetailsViewModel
import com.dorrodor.course.viewmodel.UserCoursesViewModel
import com.dorrodor.databinding.UserCoursesFragmentBinding

class UserCoursesFragment: Fragment() {

    companion object {

        /**
         * When a broadcast with this action reaches broadcastReceiver, the course list is
         * reloaded.
         */
        const val ACTION_UPDATE_EVENTS = "UPDATE_EVENTS"
    }

    private lateinit var viewmodel: UserCoursesViewModel
    private lateinit var courseDetailsViewmodel: CourseDetailsViewModel
    private lateinit var adapter: CourseAdapter
    /**
     * binding is non-null only between onCreateView and onDestroyView. map stays null until the
     * getMapAsync callback runs.
     */
    private var binding: UserCoursesFragmentBinding? = null
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewmodel = UserCoursesViewModel(object : UserCoursesViewModel.Listener {
            // An OK dialog reports the result. Only a successful cancellation reloads the list, so
            // the cancelled course drops out.
            override fun onDeletedCourse(success: Boolean) {
                (activity as SCActivity).showOkAlertDialog(
                    JWLocalizer.get(if (success) R.string.event_cancel_success else R.string.error_generic_message, activity),
                    JWLocalizer.get(if (success) R.string.generic_success else R.string.generic_error, activity)
                )

                if (success) {
                    viewmodel.getUserCourses()
                }
            }

            override fun onCoursesUpdated() {
                adapter.notifyDataSetChanged()

                // With an empty list the details view model is left unchanged, so any previously
                // selected course stays shown.
                if (viewmodel.courses.isNotEmpty()) {
                    courseDetailsViewmodel.updateCourse(viewmodel.courses[0])
                }

                setMarker()
            }
        })

        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_UPDATE_EVENTS)
        // The receiver is registered as not exported, so only broadcasts from this app reach it.
        // onDestroy unregisters it, matching this onCreate registration.
        context?.let { ContextCompat.registerReceiver(it, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = UserCoursesFragmentBinding.inflate(inflater, container, false).also { this.binding = it }

        setRecyclerView()
        setMap(savedInstanceState)
        // This must be assigned before getUserCourses below, because onCoursesUpdated and
        // setMarker read this lateinit property.
        courseDetailsViewmodel = CourseDetailsViewModel(binding.root.context.applicationContext)
        binding.viewmodel = viewmodel
        viewmodel.getUserCourses()

        binding.courseDetails.viewModel = courseDetailsViewmodel

        binding.cancelSubscriptionBtn.text = JWLocalizer.get(R.string.courses_cancelSubscription, activity)
        binding.cancelSubscriptionBtn.setOnClickListener {
            AlertDialog.Builder(activity as SCActivity).apply {
                setTitle(JWLocalizer.get(R.string.generic_warning, activity))
                setMessage(JWLocalizer.get(R.string.event_unsubscribe_warning, activity))
                // The confirm action cancels whichever course the details panel currently holds.
                // Its eventId is null when nothing is selected, and the outcome comes back through
                // onDeletedCourse.
                setPositiveButton(JWLocalizer.get(R.string.event_unsubscribe, activity), DialogInterface.OnClickListener { dialogInterface, i ->
                    val course = courseDetailsViewmodel.course
                    viewmodel.deleteCourse(course?.eventId)
                })
                setNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity), DialogInterface.OnClickListener { dialogInterface, i ->
                    dialogInterface.dismiss()
                })
            }.create().show()
        }

        binding.suggestions.text = JWLocalizer.get(R.string.course_qrcode, binding.root.context.applicationContext)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed together with the view hierarchy, before the binding reference
        // is dropped.
        binding?.courseDetails?.mapView?.onDestroy()
        binding = null
    }

    private fun setRecyclerView() {
        binding?.coursesRecyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)

            val listener = object : CourseAdapter.Listener {
                override fun openCourseDetails(course: CourseDTO) {
                    courseDetailsViewmodel.updateCourse(course)
                    setMarker()
                }
            }

            this@UserCoursesFragment.adapter = CourseAdapter(viewmodel, listener)
            this.adapter = this@UserCoursesFragment.adapter
            // Rows are separated by DividerItemDecoration, defined at the end of this class.
            addItemDecoration(DividerItemDecoration(binding?.root?.context?.applicationContext!!))
        }
    }

    private fun setMap(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before getMapAsync. The callback
        // stores the map and places any marker for an already selected course.
        binding?.courseDetails?.mapView?.let {
            it.onCreate(savedInstanceState)
            binding?.courseDetails?.mapView?.getMapAsync { googleMap ->
                map = googleMap
                setMarker()
            }
        }
    }

    private fun setMarker() {
        val course = courseDetailsViewmodel.course
        // If there is no course or no coordinates can be derived from its location, the map is
        // left exactly as it was.
        val coordinates = course?.location?.toCoordinates()

        if (course != null && coordinates != null) {
            // Clearing first leaves only the current course's marker on the map.
            map?.clear()
            val markerOptions = MarkerOptions().apply {
                this.position(coordinates)
                this.title(course.location.name)
                this.snippet((course.location as AddressInformationDTO).toString())
                this.icon(MarkerGenerator.contactMarker)
            }
            map?.addMarker(markerOptions)

            // Zoom 18 frames the location at street level.
            val cameraPosition = CameraPosition.Builder().target(coordinates).zoom(18.0f).build()
            map?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    //region mapview-related-methods
    override fun onResume() {
        super.onResume()
        // This and the following overrides forward each fragment lifecycle event to the MapView,
        // which needs them to render and release resources.
        binding?.courseDetails?.mapView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.unregisterReceiver(broadcastReceiver)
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
    //endregion

    private val broadcastReceiver = object: BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            // Intents with any other action are ignored.
            if (ACTION_UPDATE_EVENTS == action) {
                viewmodel.getUserCourses()
            }
        }
    }

    /**
     * Reserves a gap above every row except the first and draws a grey line of the same thickness
     * over that gap.
     */
    class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private var mPaint: Paint? = null
        private var mSize: Int = 0

        init {
            mPaint = Paint()
            mPaint?.color = ContextCompat.getColor(context, R.color.scGrey)
            // mSize serves as both the reserved gap and the stroke width, so the line exactly
            // fills the gap.
            mSize = context.resources.getDimensionPixelSize(R.dimen.divider_height)
            mPaint?.strokeWidth = mSize.toFloat()
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val rightMargin = parent.measuredWidth
            val childCount = parent.childCount

            for (i in 0 until childCount) {
                val v = parent.getChildAt(i)
                // The line is centred half a stroke above the child's top. For example, with mSize
                // 4 and child top 100, it is drawn at y 98 and covers 96 to 100, which is the
                // reserved gap. For the first child at top 0, the line falls mostly off-canvas.
                val topMargin = v.top - (mSize / 2).toFloat()
                c.drawLine(0f, topMargin, rightMargin.toFloat(), topMargin, mPaint!!)
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position 0 gets no offset, and views whose position is unknown (-1) are excluded as
            // well.
            if (parent.getChildAdapterPosition(view) > 0)
                outRect.top = mSize
        }
    }
}

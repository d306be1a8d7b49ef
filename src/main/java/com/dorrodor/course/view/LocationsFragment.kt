/*
 * Shows a vertical list of locations and, when one is tapped, opens a LocationCoursesFragment for
 * it on top of this screen. onCreate builds the view model with a callback that refreshes the
 * adapter. onCreateView then wires the RecyclerView and adapter before asking the view model to
 * load, so the adapter is in place when updates arrive. The tapped location travels to the next
 * screen as a JSON string in the arguments bundle.
 */
package com.dorrodor.course.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.course.adapter.LocationAdapter
import com.dorrodor.course.viewmodel.LocationsViewModel

class LocationsFragment : Fragment() {

    private var viewmodel: LocationsViewModel? = null
    private var adapter: LocationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback dereferences the adapter, which is only assigned in setRecyclerView during
        // onCreateView.
        viewmodel = LocationsViewModel(object: LocationsViewModel.Listener {
            override fun onLocationsUpdated() {
                adapter!!.notifyDataSetChanged()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.locations_fragment, container, false)
        setRecyclerView(rootView!!)
        viewmodel!!.getLocations()
        return rootView
    }

    private fun setRecyclerView(rootView: View) {
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.locationsRecyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)

        val listener = object : LocationAdapter.Listener {
            override fun openLocationDetails(location: CourseDTO.LocationDTO) {
                val calendarFragment = LocationCoursesFragment()

                val bundle = Bundle()
                // The location is stored as a JSON String under the key LOCATION.
                bundle.putSerializable("LOCATION", Gson().toJson(location))
                calendarFragment.arguments = bundle

                // Using add rather than replace keeps this list underneath. addToBackStack(null)
                // lets Back pop the courses screen, and the CALENDAR_FRAGMENT tag lets it be
                // looked up later.
                parentFragmentManager.beginTransaction().apply {
                    add(R.id.root, calendarFragment, "CALENDAR_FRAGMENT")
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    addToBackStack(null)
                    commit()
                }

                (activity as SCActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                (activity as SCActivity).supportActionBar!!.setHomeButtonEnabled(true)
            }
        }

        adapter = LocationAdapter(viewmodel!!, listener)
        recyclerView.adapter = adapter

        recyclerView.addItemDecoration(SpacesItemDecoration())
    }

    /**
     * Declared inner so it can read the fragment's resources. The spacing is resolved once, when
     * setRecyclerView constructs it.
     */
    private inner class SpacesItemDecoration: RecyclerView.ItemDecoration() {

        private val space = resources.getDimensionPixelOffset(R.dimen.margin)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the bottom edge is offset, so every row, the last included, gets a gap of
            // R.dimen.margin below it.
            outRect.bottom = space
        }
    }
}

/*
 * Lists the courses of LocationCoursesViewModel and highlights the last tapped row. Each bind
 * wraps the course in a LocationCourseItemViewModel for the row binding, attaches a click handler
 * and picks the background: the scGreyLight colour for the row at rowIndex and the
 * list_item_selector drawable for the rest. Tapping a row passes its course to the Listener,
 * records the position and triggers a full rebind.
 */
package com.dorrodor.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.R
import com.dorrodor.course.viewmodel.LocationCourseItemViewModel
import com.dorrodor.course.viewmodel.LocationCoursesViewModel
import com.dorrodor.databinding.LocationCourseItemBinding
import com.dorrodor.utils.SCUtils

class LocationCourseAdapter(val viewmodel: LocationCoursesViewModel, val listener: Listener):
        RecyclerView.Adapter<LocationCourseAdapter.LocationCourseItemViewHolder>() {

    /**
     * Selected row position, 0 by default, so the first course starts highlighted. For example,
     * tapping row 3 sets it to 3 and the rebind moves the grey background there.
     */
    var rowIndex: Int = 0

    interface Listener {
        fun openCourseDetails(course: CourseDTO)
    }

    class LocationCourseItemViewHolder(val binding: LocationCourseItemBinding, itemView: View):
            RecyclerView.ViewHolder(itemView) {

        fun bind(item: CourseDTO) {
            binding.viewmodel = LocationCourseItemViewModel(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationCourseAdapter.LocationCourseItemViewHolder {
        val binding = LocationCourseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationCourseItemViewHolder(binding, binding.root)
    }

    override fun getItemCount() = viewmodel.courses.count()

    override fun onBindViewHolder(holder: LocationCourseAdapter.LocationCourseItemViewHolder, position: Int) {
        val item = viewmodel.courses[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            listener.openCourseDetails(viewmodel.courses[position])
            rowIndex = position
            notifyDataSetChanged()
        }
        if (rowIndex == position) {
            // The row layout must contain a view with id list_item, and the !! throws if it is
            // missing.
            val viewGroup = holder.itemView.findViewById<ViewGroup>(R.id.list_item)!!
            viewGroup.setBackgroundColor(SCUtils.getColorFromResID(holder.itemView.context, R.color.scGreyLight))
        } else {
            val viewGroup = holder.itemView.findViewById<ViewGroup>(R.id.list_item)!!
            viewGroup.background = SCUtils.getDrawableFromResID(holder.itemView.context, R.drawable.list_item_selector)
        }
    }
}

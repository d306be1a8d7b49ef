/*
 * Shows the course list held by UserCoursesViewModel as rows and marks one row as selected.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder reads viewModel.courses by
 * position, wraps the item in a CourseItemViewModel and sets the row background from rowIndex. A
 * tap reports the course to the Listener, stores its position in rowIndex and rebinds every row.
 * After that, only the tapped row has the highlight colour and the others get the selector
 * drawable.
 */
package com.dorrodor.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.R
import com.dorrodor.course.viewmodel.CourseItemViewModel
import com.dorrodor.course.viewmodel.UserCoursesViewModel
import com.dorrodor.databinding.UserCourseItemViewBinding
import com.dorrodor.utils.SCUtils

class CourseAdapter(val viewModel: UserCoursesViewModel, val listener: Listener):
        RecyclerView.Adapter<CourseAdapter.CourseItemViewHolder>(){

    /**
     * Position of the highlighted row. It starts at 0, so the first course is highlighted before
     * any tap.
     */
    var rowIndex: Int = 0

    interface Listener {
        fun openCourseDetails(course: CourseDTO)
    }

    class CourseItemViewHolder(val binding: UserCourseItemViewBinding, itemView: View):
            RecyclerView.ViewHolder(itemView) {

        fun bind(item: CourseDTO) {
            val context: Context = itemView.context
            binding.viewmodel = CourseItemViewModel(item, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseAdapter.CourseItemViewHolder {
        val binding = UserCourseItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseItemViewHolder(binding, binding.root)
    }

    override fun getItemCount() = viewModel.courses.count()

    override fun onBindViewHolder(holder: CourseAdapter.CourseItemViewHolder, position: Int) {
        val item = viewModel.courses[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            listener.openCourseDetails(viewModel.courses[position])
            rowIndex = position
            // Redraws every row so the previously highlighted row gets its selector background
            // back.
            notifyDataSetChanged()
        }
        if (rowIndex == position) {
            val viewGroup = holder.itemView.findViewById<ViewGroup>(R.id.list_item)!!
            viewGroup.setBackgroundColor(SCUtils.getColorFromResID(holder.itemView.context, R.color.scGreyLight))
        } else {
            val viewGroup = holder.itemView.findViewById<ViewGroup>(R.id.list_item)!!
            viewGroup.background = SCUtils.getDrawableFromResID(holder.itemView.context, R.drawable.list_item_selector)
        }
    }
}

/*
 * Lists the dates of the course held by CourseDetailsViewModel, one TextView row each, and turns a
 * tap on a date into a subscribe request. Every count and lookup reads viewmodel.course with !!,
 * so that course has to be set before the list is shown. On a tap, the chosen date's start and end
 * are written into the shared course object before it goes to the Listener.
 */
package com.dorrodor.course.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.CourseDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.course.viewmodel.CourseDetailsViewModel

class CourseDateAdapter(val viewmodel: CourseDetailsViewModel, val listener: Listener):
        RecyclerView.Adapter<CourseDateAdapter.CourseDateItemViewHolder>() {


    interface Listener {
        fun subscribeCourse(course: CourseDTO)
    }

    class CourseDateItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated row root must be a TextView. Its text becomes the localized start date, or
         * null when dateStart does not convert.
         */
        fun bind(item: CourseDTO.CourseDateDTO) {
            (itemView as TextView).text = item.dateStart.toDateTime()?.getLocalizedDateTime(itemView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseDateAdapter.CourseDateItemViewHolder {
        val courseDateItemView: View = LayoutInflater.from(parent.context).
                inflate(R.layout.course_date_item_view, parent, false)
        return CourseDateItemViewHolder(courseDateItemView)
    }

    override fun getItemCount() = viewmodel.course!!.dates.count()

    override fun onBindViewHolder(holder: CourseDateAdapter.CourseDateItemViewHolder, position: Int) {
        val item = viewmodel.course!!.dates[position]
        holder.bind(viewmodel.course!!.dates[position])
        holder.itemView.setOnClickListener {
            // The course is changed in place, so the chosen dates stay on viewmodel.course after
            // the callback.
            val course = viewmodel.course!!
            course.dateStart = item.dateStart
            course.dateEnd = item.dateEnd
            listener.subscribeCourse(course)
        }
    }
}

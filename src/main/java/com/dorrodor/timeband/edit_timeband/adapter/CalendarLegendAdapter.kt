/*
 * Shows a row of day-name headers above the calendar. Each Title holds a string resource id, which
 * JWLocalizer turns into text for the cell's context when the cell is bound.
 */
package com.dorrodor.timeband.edit_timeband.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.databinding.TimebandCalendarDayTitleBinding

class CalendarLegendAdapter :
    ListAdapter<CalendarLegendAdapter.Title, CalendarLegendAdapter.TitleViewHolder>(diffCallback) {
    /**
     * Title is not a data class, so the diff callbacks compare resId directly instead of relying
     * on equals.
     */
    class Title(val resId: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timeband_calendar_day_title, parent, false)
        return TitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        // The lambda runs at once inside setup, so getItem reads the item at the position being
        // bound.
        holder.setup {
            val title = getItem(position)
            it.textViewDayName.text = JWLocalizer.get(title.resId, it.root.context)
        }
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = TimebandCalendarDayTitleBinding.bind(itemView)

        fun setup(applySetup: (binding: TimebandCalendarDayTitleBinding) -> Unit) {
            applySetup(binding)
        }
    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<Title>
            get() = object : DiffUtil.ItemCallback<Title>() {
                // Both callbacks compare only resId. Resubmitting a list with the same ids in the
                // same order therefore rebinds nothing.
                override fun areItemsTheSame(oldItem: Title, newItem: Title): Boolean {
                    return oldItem.resId == newItem.resId
                }

                override fun areContentsTheSame(oldItem: Title, newItem: Title): Boolean {
                    return oldItem.resId == newItem.resId
                }
            }
    }
}

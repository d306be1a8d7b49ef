/*
 * Shows a list of timeband days as selectable rows in a RecyclerView. Each item pairs a
 * TimebandDay with its selected flag. Binding picks a wide or short label depending on installer
 * mode, adds a coloured badge for the two jolly days and tints the row by selection. A tap reports
 * the day's associatedInt to onDaySelected rather than the adapter position, so the owner can
 * build a new list with the new selection and submit it. The diff callback then rebinds only the
 * rows whose pair changed.
 */
package com.dorrodor.timeband.edit_timeband.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.databinding.TimebandDayBinding
import com.dorrodor.timeband.common.JollyColor
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils

class DaysAdapter(private val onDaySelected: (Int) -> Unit) :
    ListAdapter<DaysAdapter.TimebandDayData, DaysAdapter.DayViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val dayView =
            LayoutInflater.from(parent.context).inflate(R.layout.timeband_day, parent, false)
        return DayViewHolder(dayView)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val context = holder.itemView.context
        // Destructuring follows the data class field order: timebandDay first, then isSelected.
        val (day: TimebandDay, isSelected: Boolean) = getItem(position)
        holder.setup { binding ->
            binding.textViewDayName.text = JWLocalizer.get(
                if (AvailableFeaturesChecker.isInstallerMode()) day.wideLabelResId else day.shortLabelResId,
                context
            )
            // Badge visibility is set in every branch because holders are recycled; a holder that
            // last showed a JOLLY day would otherwise keep its badge when reused for an ordinary
            // day.
            when (day) {
                TimebandDay.JOLLY1 -> {
                    binding.viewJollyBadge.background =
                        SCUtils.getCircleDrawable(JollyColor.jolly1Color)
                    binding.viewJollyBadge.visibility = View.VISIBLE
                }

                TimebandDay.JOLLY2 -> {
                    binding.viewJollyBadge.background =
                        SCUtils.getCircleDrawable(JollyColor.jolly2Color)
                    binding.viewJollyBadge.visibility = View.VISIBLE
                }

                else -> {
                    binding.viewJollyBadge.visibility = View.GONE
                }
            }
            binding.viewSeparator.setBackgroundColor(Color.parseColor("#D4D4D4"))
            // Selected rows use scLight and all other rows use scGreyLight, so a selection change
            // needs a rebind to show.
            binding.constraintLayoutDayContainer.setBackgroundColor(
                SCUtils.getColorFromResID(
                    context,
                    if (isSelected) R.color.scLight else R.color.scGreyLight
                )
            )
            // The listener is replaced on every bind so it captures the day currently shown, not
            // the day the recycled holder first displayed.
            binding.constraintLayoutDayContainer.setOnClickListener {
                onDaySelected(day.associatedInt)
            }
        }
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = TimebandDayBinding.bind(this.itemView)

        /**
         * Runs once per holder at creation: the margin_double dimension, converted to pixels, is
         * applied as padding on all four sides.
         */
        init {
            val dimensionInt = SCUtils.getDimensionInPx(binding.root.context, R.dimen.margin_double)
            binding.constraintLayoutDayContainer.setPadding(
                dimensionInt,
                dimensionInt,
                dimensionInt,
                dimensionInt
            )
        }

        /**
         * The binding stays private, and the adapter reaches it only through this callback to fill
         * the row.
         */
        fun setup(applySetup: (TimebandDayBinding) -> Unit) {
            applySetup(binding)
        }
    }


    data class TimebandDayData(val timebandDay: TimebandDay, val isSelected: Boolean)

    companion object {
        /**
         * Items match by day alone, while contents compare by full data-class equality, so
         * toggling isSelected on the same day rebinds just that row. The getter builds a new
         * callback object on each access.
         */
        val diffCallback: DiffUtil.ItemCallback<TimebandDayData>
            get() = object : DiffUtil.ItemCallback<TimebandDayData>() {
                override fun areItemsTheSame(oldItem: TimebandDayData, newItem: TimebandDayData): Boolean =
                    oldItem.timebandDay == newItem.timebandDay

                override fun areContentsTheSame(oldItem: TimebandDayData, newItem: TimebandDayData): Boolean =
                    oldItem == newItem
            }
    }
}

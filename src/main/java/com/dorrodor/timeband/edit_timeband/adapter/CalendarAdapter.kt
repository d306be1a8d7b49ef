/*
 * Shows a month as a grid of day cells and reports a tapped date through onDaySelected. The caller
 * submits a list of Day items in which EmptyDay entries fill the grid cells that hold no date.
 * MonthDay entries carry the date, its stored CalendarSelection and a gesture-highlight flag.
 * DayViewHolder colours each cell from those values on every bind. diffCallback matches MonthDay
 * items by date, so a changed selection rebinds the existing cell rather than replacing it.
 * getDayData maps a view holder back to its Day.
 */
package com.dorrodor.timeband.edit_timeband.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.databinding.TimebandCalendarDayBinding
import com.dorrodor.timeband.common.JollyColor
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileSpecialDaysViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import org.joda.time.DateTime
import java.util.Calendar
import kotlin.math.roundToInt

class CalendarAdapter(private val onDaySelected: (date: DateTime) -> Unit) :
    ListAdapter<CalendarAdapter.Day, CalendarAdapter.DayViewHolder>(diffCallback) {
    /**
     * EmptyDay is a single object, so every placeholder is equal to every other one; MonthDay
     * equality covers date, selection and the mutable gesture flag.
     */
    sealed class Day {
        object EmptyDay : Day()
        data class MonthDay(
            val date: DateTime,
            val selection: TimerProfileSpecialDaysViewModel.CalendarSelection,
            var isGestureCurrentlySelected: Boolean = false
        ) : Day()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timeband_calendar_day, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.setup(getItem(position), onDaySelected)
    }

    /**
     * Returns null when the holder has no current adapter position, for example while its item is
     * being removed, so callers must handle null before reading a Day.
     */
    fun getDayData(viewHolder: RecyclerView.ViewHolder): Day? {
        return viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            getItem(it)
        }
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = TimebandCalendarDayBinding.bind(itemView)

        init {
            // The badge side is chosen in this order: 40 when isInstallerForSmartphone is true,
            // otherwise 48 in installer mode, otherwise 32. The value is then turned into a pixel
            // size for both width and height.
            val size = if (AvailableFeaturesChecker.isInstallerForSmartphone()) 40 else if (AvailableFeaturesChecker.isInstallerMode()) 48 else 32
            // If the badge's layout params are not MarginLayoutParams, the cast yields null and
            // the badge keeps the size set by the layout.
            val params = binding.frameLayoutBadge.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let {
                val px = SCUtils.getDimensionInPx(itemView.context, size.toFloat())
                it.height = px
                it.width = px
                binding.frameLayoutBadge.layoutParams = it
            }
        }

        fun setup(dayData: Day, onDaySelected: (date: DateTime) -> Unit) {
            // Colours are applied before visibility so that a recycled cell shows the right state
            // as soon as it becomes visible.
            updateSelection(dayData)

            if (dayData == Day.EmptyDay) {
                // INVISIBLE rather than GONE keeps the placeholder's grid cell, so the later dates
                // stay under the correct weekday. The listener is cleared so a holder reused from
                // a MonthDay cannot report its old date.
                binding.root.visibility = View.INVISIBLE
                binding.root.setOnClickListener(null)
            } else if (dayData is Day.MonthDay) {
                // The day number is read with java.util.Calendar in the default time zone from the
                // DateTime's instant. The 5th of any month shows "5".
                val cal = Calendar.getInstance()
                cal.time = dayData.date.toDate()
                val day = cal.get(Calendar.DAY_OF_MONTH)
                binding.textViewDay.text = "$day"

                binding.root.setOnClickListener {
                    onDaySelected(dayData.date)
                }
                binding.root.visibility = View.VISIBLE
            }
        }

        /**
         * A gesture highlight takes priority over the stored selection. DEFAULT clears the badge
         * background, because resource 0 removes it, and uses primary-coloured text. JOLLY1 and
         * JOLLY2 draw a filled circle in their JollyColor with white text.
         */
        fun updateSelection(newDayData: Day) {
            if (newDayData == Day.EmptyDay) return

            if (newDayData is Day.MonthDay) {
                if (newDayData.isGestureCurrentlySelected) {
                    binding.frameLayoutBadge.background = SCUtils.getCircleDrawable(SCColor.scPrimary.get())
                    binding.textViewDay.setTextColor(SCColor.scWhite.get())
                } else {
                    when (newDayData.selection) {
                        TimerProfileSpecialDaysViewModel.CalendarSelection.DEFAULT -> {
                            binding.frameLayoutBadge.setBackgroundResource(0)
                            binding.textViewDay.setTextColor(SCColor.scPrimary.get())
                        }

                        TimerProfileSpecialDaysViewModel.CalendarSelection.JOLLY1 -> {
                            binding.frameLayoutBadge.background = SCUtils.getCircleDrawable(JollyColor.jolly1Color)
                            binding.textViewDay.setTextColor(SCColor.scWhite.get())
                        }

                        TimerProfileSpecialDaysViewModel.CalendarSelection.JOLLY2 -> {
                            binding.frameLayoutBadge.background = SCUtils.getCircleDrawable(JollyColor.jolly2Color)
                            binding.textViewDay.setTextColor(SCColor.scWhite.get())
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        /**
         * areItemsTheSame uses only the date for MonthDay pairs. Any other pairing relies on plain
         * equality, so EmptyDay matches EmptyDay and never matches a MonthDay.
         */
        val diffCallback: DiffUtil.ItemCallback<Day>
            get() = object : DiffUtil.ItemCallback<Day>() {
                override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
                    if (oldItem is Day.MonthDay && newItem is Day.MonthDay) {
                        return oldItem.date == newItem.date
                    }
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
                    return oldItem == newItem
                }
            }
    }
}

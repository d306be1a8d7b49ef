/*
 * Renders one radio row per ProgramSpecialDayValue and reports taps through the onSelection
 * callback given at construction. Rows arrive from outside via submitList. The diff keys each row
 * by its selection, so a changed isSelected flag rebinds that row in place, and each bound row's
 * click handler passes its own value back.
 */
package com.dorrodor.timeband.program_special_day.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.databinding.TimebandProgramSpecialDayBinding
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileSpecialDaysViewModel.CalendarSelection

class TimebandProgramSpecialDayAdapter(
    val onSelection: (value: ProgramSpecialDayValue) -> Unit
) : ListAdapter<TimebandProgramSpecialDayAdapter.ProgramSpecialDayValue, TimebandProgramSpecialDayAdapter.ProgramSpecialDayViewHolder>(getDiffCallback()) {

    companion object {
        fun getDiffCallback(): DiffUtil.ItemCallback<ProgramSpecialDayValue> =
            object : DiffUtil.ItemCallback<ProgramSpecialDayValue>() {
                override fun areItemsTheSame(oldItem: ProgramSpecialDayValue, newItem: ProgramSpecialDayValue): Boolean {
                    return oldItem.selection == newItem.selection
                }

                // Data class equality also compares isSelected, so moving the choice marks only
                // the old and new selected rows as changed.
                override fun areContentsTheSame(oldItem: ProgramSpecialDayValue, newItem: ProgramSpecialDayValue): Boolean {
                    return oldItem == newItem
                }
            }
    }

    data class ProgramSpecialDayValue(
        val selection: CalendarSelection,
        val isSelected: Boolean
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramSpecialDayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timeband_program_special_day, parent, false)
        return ProgramSpecialDayViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProgramSpecialDayViewHolder, position: Int) {
        holder.setup {
            // The item is read once per bind and captured by the click listener, so a tap reports
            // the value last bound to this row.
            val value = getItem(position)

            radioButton.isChecked = value.isSelected

            textView.text = JWLocalizer.get(
                when (value.selection) {
                    CalendarSelection.JOLLY1 -> R.string.common_label_TIMEBAND_jolly1
                    CalendarSelection.JOLLY2 -> R.string.common_label_TIMEBAND_jolly2
                    CalendarSelection.DEFAULT -> R.string.generic_default
                },
                textView.context
            )

            root.setOnClickListener {
                onSelection(value)
            }
        }
    }

    class ProgramSpecialDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = TimebandProgramSpecialDayBinding.bind(itemView)

        /**
         * Runs the block with the binding as receiver, so onBindViewHolder can reach radioButton,
         * textView and root directly. The binding is created once per holder.
         */
        fun setup(applySetup: TimebandProgramSpecialDayBinding.() -> Unit) {
            binding.apply(applySetup)
        }

    }

}

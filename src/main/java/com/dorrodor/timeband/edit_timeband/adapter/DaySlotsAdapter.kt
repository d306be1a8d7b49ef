/*
 * Lists the half-hour slots of a day as tappable cards. Each slot is labelled with its start time
 * and coloured green when it is selected. SlotData carries the slot index and its selected flag. A
 * tap on a card reports the index through onSlotSelected. Touch down and touch release each give
 * separate haptic feedback. diffCallback matches slots by index, so toggling a slot's selection
 * rebinds only that card. getSlotData maps a view holder back to its SlotData.
 */
package com.dorrodor.timeband.edit_timeband.adapter

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.databinding.TimebandSlotBinding
import com.dorrodor.utils.SCUtils

class DaySlotsAdapter(private val onSlotSelected: (id: Int) -> Unit) :
    ListAdapter<DaySlotsAdapter.SlotData, DaySlotsAdapter.SlotViewHolder>(diffCallback) {
    /**
     * @param id half-hour slot index within the day
     */
    data class SlotData(val id: Int, val isSelected: Boolean, var isGestureCurrentlySelected: Boolean = false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaySlotsAdapter.SlotViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timeband_slot, parent, false)
        return SlotViewHolder(view)
    }

    override fun onBindViewHolder(holder: DaySlotsAdapter.SlotViewHolder, position: Int) {
        // currentList[position] gives the same item as getItem(position).
        holder.setup(currentList[position], onSlotSelected)
    }

    /**
     * Returns null when the holder is not bound to an adapter position, so callers must check for
     * null.
     */
    fun getSlotData(viewHolder: RecyclerView.ViewHolder): SlotData? {
        return viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
            getItem(it)
        }
    }

    class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = TimebandSlotBinding.bind(itemView)

        fun setup(slotData: SlotData, onSlotSelected: (id: Int) -> Unit) {
            binding.textViewSlot.text = getLabel(slotData.id)

            binding.root.isHapticFeedbackEnabled = true
            binding.cardViewContainer.isHapticFeedbackEnabled = true

            // The listener returns false, which leaves the touch unconsumed. The card's own click
            // handling therefore still runs, and it calls onSlotSelected on tap.
            binding.cardViewContainer.setOnTouchListener { view, motionEvent ->
                dispatchMotionEvent(motionEvent)
                return@setOnTouchListener false
            }

            binding.cardViewContainer.setOnClickListener {
                onSlotSelected(slotData.id)
            }

            updateSelection(slotData)
        }

        /**
         * Only ACTION_DOWN and ACTION_UP produce feedback. Moves and cancels are ignored.
         */
        private fun dispatchMotionEvent(event: MotionEvent) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    binding.cardViewContainer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }

                MotionEvent.ACTION_UP -> {
                    binding.cardViewContainer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
                }
            }
        }

        /**
         * Only isSelected drives the colours. Selected slots get a green card with white text, and
         * unselected slots get a white card with the darker text colour.
         */
        fun updateSelection(newSlotData: SlotData) {
            val isSelected = newSlotData.isSelected

            binding.textViewSlot.setTextColor(
                SCUtils.getColorFromResID(
                    binding.textViewSlot.context,
                    if (isSelected) R.color.scWhite else R.color.scDarker
                )
            )

            binding.cardViewContainer.setCardBackgroundColor(
                SCUtils.getColorFromResID(
                    binding.root.context,
                    if (isSelected) R.color.scGreen else R.color.scWhite
                )
            )
        }

        /**
         * Two slots make each hour, so the hour is slotId / 2 and an odd id adds thirty minutes.
         * For example, 17 gives "08:30" and 0 gives "00:00".
         */
        private fun getLabel(slotId: Int): String {
            val hour = slotId / 2
            val strHour = String.format("%02d", hour)
            val strMinutes = if (slotId % 2 == 1) "30" else "00"
            return "$strHour:$strMinutes"
        }
    }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<SlotData>
            get() = object : DiffUtil.ItemCallback<SlotData>() {
                // Identity is the slot index. areContentsTheSame compares the whole SlotData, so a
                // change to isSelected or the gesture flag rebinds that slot.
                override fun areItemsTheSame(oldItem: SlotData, newItem: SlotData): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: SlotData, newItem: SlotData): Boolean {
                    return oldItem == newItem
                }
            }
    }
}

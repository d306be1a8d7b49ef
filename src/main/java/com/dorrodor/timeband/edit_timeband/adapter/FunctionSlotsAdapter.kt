/*
 * Lists the half-hour slots of a day, each optionally holding a Function, and renders their
 * selection and validity state. The adapter inflates a card per slot and hands each item to
 * SlotViewHolder.setup. setup sets the time label and click handler, then delegates all colouring
 * to updateSelection. updateSelection is public, so a caller holding a view holder can restyle a
 * card from new data without a full rebind. getSlotData maps a view holder back to its list item,
 * and taps report the slotId to onSlotSelected.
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
import com.dorrodor.databinding.FunctionalitySlotBinding
import com.dorrodor.timeband.model.Function
import com.dorrodor.utils.SCUtils

class FunctionSlotsAdapter(
    val onSlotSelected: (Int) -> Unit
) : ListAdapter<FunctionSlotsAdapter.FunctionSlotData, FunctionSlotsAdapter.SlotViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val slotView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.functionality_slot, parent, false)
        return SlotViewHolder(slotView)
    }

    /**
     * Passes the adapter-level callback into each bind, so a tap always calls onSlotSelected with
     * the id of the slot currently bound.
     */
    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) = holder.setup(getItem(position), onSlotSelected)


    /**
     * Returns null when bindingAdapterPosition is NO_POSITION, which RecyclerView reports for a
     * holder not currently bound to a position in this adapter, for example while it is being
     * removed. Otherwise it returns the current list item at that position.
     */
    fun getSlotData(viewHolder: RecyclerView.ViewHolder): FunctionSlotData? {
        val slotPosition = viewHolder.bindingAdapterPosition
        if (slotPosition == RecyclerView.NO_POSITION) return null
        return getItem(slotPosition)
    }

    /**
     * slotId also sets the label through getLabel: slot n covers the half hour starting n/2 hours
     * into the day. The diff callback compares all five fields, including the var ones.
     */
    data class FunctionSlotData(
        val slotId: Int,
        val function: Function?,
        val isSelected: Boolean,
        var isFunctionValid: Boolean,
        var isGestureCurrentlySelected: Boolean = false
    )

    class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FunctionalitySlotBinding.bind(this.itemView)

        fun setup(slotData: FunctionSlotData, onSlotSelected: (slotId: Int) -> Unit) {
            binding.apply {
                textViewSlot.text = getLabel(slotData.slotId)
                cardViewContainer.setOnClickListener {
                    onSlotSelected(slotData.slotId)
                }
                updateSelection(slotData)
            }
        }

        /**
         * Branches are checked in order. A gesture-selected slot gets scPrimary with white text
         * and no tag, overriding the rest. A selected slot whose function has a non-zero code gets
         * white text, a tag with the localized function description, and scGreen if valid or
         * scGreyDarker if not. Any other slot, including one with function code 0, is white with
         * scDarker text and no tag. The error view is set apart from these branches and shows only
         * for a selected slot with an invalid function.
         */
        fun updateSelection(newSlotData: FunctionSlotData) {
            binding.apply {
                viewFunctionError.visibility =
                    if (newSlotData.isSelected && !newSlotData.isFunctionValid) View.VISIBLE else View.GONE
                if (newSlotData.isGestureCurrentlySelected) {
                    val textColor = SCUtils.getColorFromResID(textViewSlot.context, R.color.scWhite)
                    textViewSlot.setTextColor(textColor)
                    viewTag.setTextColor(textColor)
                    cardViewContainer.setCardBackgroundColor(
                        SCUtils.getColorFromResID(
                            textViewSlot.context,
                            R.color.scPrimary
                        )
                    )
                    viewTag.visibility = View.GONE
                } else if (newSlotData.isSelected && newSlotData.function != null && newSlotData.function.code != 0) {
                    val textColor = SCUtils.getColorFromResID(textViewSlot.context, R.color.scWhite)
                    textViewSlot.setTextColor(textColor)
                    viewTag.setTextColor(textColor)
                    cardViewContainer.setCardBackgroundColor(
                        SCUtils.getColorFromResID(
                            root.context,
                            if (newSlotData.isFunctionValid) R.color.scGreen else R.color.scGreyDarker
                        )
                    )
                    viewTag.visibility = View.VISIBLE
                    viewTag.text =
                        JWLocalizer.get(newSlotData.function?.description, itemView.context)
                } else {
                    val textColor =
                        SCUtils.getColorFromResID(textViewSlot.context, R.color.scDarker)
                    textViewSlot.setTextColor(textColor)
                    viewTag.setTextColor(textColor)
                    cardViewContainer.setCardBackgroundColor(
                        SCUtils.getColorFromResID(
                            root.context,
                            R.color.scWhite
                        )
                    )
                    viewTag.visibility = View.GONE
                }
            }
        }

        /**
         * The hour is slotId / 2, and odd ids start at :30. For slotId 3: 3 / 2 = 1 and 3 % 2 = 1,
         * giving "01:30 - 01:59". For slotId 0 the label is "00:00 - 00:29". Start and end always
         * share an hour.
         */
        private fun getLabel(slotId: Int): String {
            val hourStart = String.format("%02d", slotId / 2)
            val minuteStart = if (slotId % 2 == 1) "30" else "00"
            val hourEnd = String.format("%02d", slotId / 2)
            val minuteEnd = if ((slotId + 1) % 2 == 1) "29" else "59"
            return "${hourStart}:${minuteStart} - $hourEnd:${minuteEnd}"
        }
    }

    companion object {
        /**
         * Slots are identified by slotId alone, so a change in any other field, such as selection,
         * validity or gesture state, rebinds that card.
         */
        val diffCallback: DiffUtil.ItemCallback<FunctionSlotData>
            get() = object : DiffUtil.ItemCallback<FunctionSlotData>() {
                override fun areItemsTheSame(oldItem: FunctionSlotData, newItem: FunctionSlotData): Boolean =
                    oldItem.slotId == newItem.slotId

                override fun areContentsTheSame(oldItem: FunctionSlotData, newItem: FunctionSlotData): Boolean =
                    oldItem == newItem
            }
    }
}

/*
 * Feeds a RecyclerView list that mixes radio rows for group choices with checkbox rows for single
 * days. Each CopyToValue subtype maps to a view type, which picks the layout and the holder.
 * Binding then runs a lambda on that holder's view binding to set the checked state, the localized
 * label and the click handler. Taps change nothing locally: they pass the tapped item to
 * onSelection, so a new state appears only after a new list is submitted and diffed by
 * diffCallback.
 */
package com.dorrodor.timeband.copy_to.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.databinding.TimebandCopyToCheckboxBinding
import com.dorrodor.databinding.TimebandCopyToRadioBinding
import com.dorrodor.timeband.copy_to.viewmodel.TimebandCopyToViewModel
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.utils.SCUtils

/**
 * onSelection gets the item exactly as it was bound, including its current isSelected, so the
 * caller works out the resulting state.
 */
class TimebandCopyToAdapter(private val onSelection: (TimebandCopyToAdapter.CopyToValue) -> Unit) :
    ListAdapter<TimebandCopyToAdapter.CopyToValue, TimebandCopyToAdapter.CopyToViewHolder>(diffCallback) {
    sealed class CopyToValue() {
        data class RadioSelection(
            val selection: TimebandCopyToViewModel.GroupSelection,
            val isSelected: Boolean
        ) : CopyToValue()

        data class CheckboxSelection(
            val selection: TimebandDay,
            val isSelected: Boolean,
            val isDisabled: Boolean
        ) : CopyToValue()

        /**
         * The when is exhaustive over the sealed subtypes, so adding a subtype forces a new branch
         * here and a matching case in onCreateViewHolder.
         */
        val viewType: Int
            get() = when (this) {
                is RadioSelection -> VIEW_TYPE_RADIO
                is CheckboxSelection -> VIEW_TYPE_CHECKBOX
            }
    }
    sealed class CopyToViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is resolved once when the holder is created and reused on every later bind
         * of the recycled view.
         */
        class RadioViewHolder(itemView: View) : CopyToViewHolder(itemView) {
            private val binding: TimebandCopyToRadioBinding =
                TimebandCopyToRadioBinding.bind(itemView)

            fun setup(applySetup: TimebandCopyToRadioBinding.() -> Unit) {
                // Call the lambda function on the binding
                binding.applySetup()
            }
        }

        class CheckboxViewHolder(itemView: View) : CopyToViewHolder(itemView) {
            private val binding: TimebandCopyToCheckboxBinding =
                TimebandCopyToCheckboxBinding.bind(itemView)

            fun setup(applySetup: TimebandCopyToCheckboxBinding.() -> Unit) {
                // Call the lambda function on the binding
                binding.applySetup()
            }
        }
    }
    /**
     * The value returned here is the viewType that onCreateViewHolder receives for this position.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType
    }

    /**
     * Only the two VIEW_TYPE constants reach this method, since getItemViewType returns nothing
     * else, so the exception is hit only if those mappings drift apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CopyToViewHolder {
        return when (viewType) {
            VIEW_TYPE_RADIO -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.timeband_copy_to_radio, parent, false)
                CopyToViewHolder.RadioViewHolder(view)
            }

            VIEW_TYPE_CHECKBOX -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.timeband_copy_to_checkbox, parent, false)
                CopyToViewHolder.CheckboxViewHolder(view)
            }

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: CopyToViewHolder, position: Int) {
        when (holder) {
            is CopyToViewHolder.RadioViewHolder -> holder.setup {
                // The cast matches because this holder was created for the view type of the item
                // at this position.
                val item =
                    getItem(position) as CopyToValue.RadioSelection
                radioButton.isChecked = item.isSelected
                textView.text = item.selection.getLabelResId().let {
                    JWLocalizer.get(it, textView.context)
                }
                // The listener is replaced on every bind so it captures this position's item, not
                // one left from a recycled row.
                root.setOnClickListener {
                    onSelection(item)
                }
            }

            is CopyToViewHolder.CheckboxViewHolder -> holder.setup {
                val item =
                    getItem(position) as CopyToValue.CheckboxSelection

                // Only the first day (Monday) gets a top margin
                root.setPadding(root.paddingLeft, SCUtils.getDimensionInPx(root.context, item.selection.let {
                    // MONDAY resolves R.dimen.margin and every other day resolves margin_zero to
                    // pixels. Because the value is set on every bind, a recycled Monday row loses
                    // its extra top padding. The left, right and bottom padding are kept.
                    if (it == TimebandDay.MONDAY) R.dimen.margin else R.dimen.margin_zero
                }), root.paddingRight, root.paddingBottom)
                checkBox.isChecked = item.isSelected
                // Only the checkbox widget is disabled; the root click listener below is still
                // set, so onSelection also fires for a row with isDisabled true.
                checkBox.isEnabled = item.isDisabled.not()
                textView.text = item.selection.wideLabelResId.let {
                    JWLocalizer.get(it, textView.context)
                }
                root.setOnClickListener {
                    onSelection(item)
                }
            }
        }
    }

    /**
     * Exhaustive over GroupSelection, so each of the four groups has exactly one label string.
     */
    @StringRes
    private fun TimebandCopyToViewModel.GroupSelection.getLabelResId() =
        when (this) {
            TimebandCopyToViewModel.GroupSelection.ALL_DAYS -> R.string.common_label_TIMEBAND_COPY_TO_allDays
            TimebandCopyToViewModel.GroupSelection.WEEKDAYS -> R.string.common_label_TIMEBAND_COPY_TO_weekdays
            TimebandCopyToViewModel.GroupSelection.WEEKEND -> R.string.common_label_TIMEBAND_COPY_TO_weekend
            TimebandCopyToViewModel.GroupSelection.SINGLE_DAYS -> R.string.common_label_TIMEBAND_COPY_TO_singleDays
        }

    companion object {

        private const val VIEW_TYPE_RADIO = 0
        private const val VIEW_TYPE_CHECKBOX = 1
        /**
         * The getter builds a new callback object on each access; the adapter constructor reads it
         * once.
         */
        val diffCallback: DiffUtil.ItemCallback<CopyToValue>
            get() = object : DiffUtil.ItemCallback<CopyToValue>() {
                // Two rows are the same item only when they share a subtype and selection, so a
                // radio row never matches a checkbox row.
                override fun areItemsTheSame(oldItem: CopyToValue, newItem: CopyToValue): Boolean {
                    return when (oldItem) {
                        is CopyToValue.RadioSelection ->
                            newItem is CopyToValue.RadioSelection && oldItem.selection == newItem.selection
                        is CopyToValue.CheckboxSelection ->
                            newItem is CopyToValue.CheckboxSelection && oldItem.selection == newItem.selection
                    }
                }

                override fun areContentsTheSame(oldItem: CopyToValue, newItem: CopyToValue): Boolean {
                    // Data-class equality compares every field, so flipping isSelected or
                    // isDisabled counts as changed content and the row is rebound.
                    return oldItem == newItem
                }
            }
    }
}

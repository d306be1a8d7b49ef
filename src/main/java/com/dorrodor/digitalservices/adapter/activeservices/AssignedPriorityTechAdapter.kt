/*
 * Lists SCProductItem entries that belong to one parent SCProductCommon. Each row has a recurring
 * switch, renew and remove buttons, and horizontal padding taken from its item view model. The
 * holder keeps its bound item so onCheckedChanged can report it. The listener may reject a switch
 * change by calling onCancel, which puts the switch back without reporting again.
 */
package com.dorrodor.digitalservices.adapter.activeservices

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.databinding.AssignedPriorityTechItemViewBinding
import com.dorrodor.digitalservices.viewmodel.activeservices.AssignedPriorityTechItemViewModel
import com.dorrodor.digitalservices.viewmodel.activeservices.AssignedPriorityTechViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter

class AssignedPriorityTechAdapter(
    viewModel: AssignedPriorityTechViewModel,
    private var parentItem: SCProductCommon,
    private var assignedListener: Listener?
) : ModelListAdapter<SCProductItem>(viewModel, null) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        AssignedPriorityTechViewHolder(parent)

    inner class AssignedPriorityTechViewHolder(
        parent: ViewGroup
    ) : ListViewHolder(parent, R.layout.assigned_priority_tech_item_view),
        CompoundButton.OnCheckedChangeListener {

        // Stored so onCheckedChanged can find the row's item. It is null until the first bind, so
        // a toggle before then is ignored.
        var item: SCProductItem? = null
        val binding = AssignedPriorityTechItemViewBinding.bind(itemView)

        override fun bind(item: SCProductItem) {
            super.bind(item)
            this.item = item

            val viewModel = AssignedPriorityTechItemViewModel(item, parentItem)
            binding.viewModel = viewModel

            // The listener is removed before isChecked is set in code. Otherwise a recycled holder
            // would report the recurring state as a user change and call onRecurringChanged for an
            // item nobody touched.
            with(binding.switchRecurring) {
                setOnCheckedChangeListener(null)
                isChecked = viewModel.isRecurringEnabled()
                setOnCheckedChangeListener(this@AssignedPriorityTechViewHolder)
            }

            binding.buttonRenew.setOnClickListener {
                assignedListener?.onRenew(item)
            }

            binding.removeButton.setOnClickListener {
                assignedListener?.onRemoveInstaller(item)
            }

            with(itemView.context) {
                // Both paddings are worked out from this one value.
                val defaultPadding = viewModel.getDefaultPadding(this)

                // Only left and right are set; the view's existing top and bottom padding are
                // kept.
                val setHorizontalPadding = { view: View, padding: Int ->
                    view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
                }

                setHorizontalPadding(binding.containerMessages, defaultPadding)
                // The renew container gets double padding. For example, a default of 16 gives 32
                // on each side.
                setHorizontalPadding(binding.renewContainer, defaultPadding * 2)
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // This covers a toggle that arrives before any item is bound.
            val item = this.item ?: return
            // On cancel, the switch is reverted without notifying this listener again
            assignedListener?.onRecurringChanged(item, isChecked) {
                buttonView?.setOnCheckedChangeListener(null)
                // For example, if the user turned the switch on, isChecked is true, and cancelling
                // sets it back to false.
                buttonView?.isChecked = !isChecked
                buttonView?.setOnCheckedChangeListener(this)
            }
        }
    }

    /**
     * Implementers of onRecurringChanged must call onCancel to reject a change. If they don't, the
     * switch stays in the state the user chose.
     */
    interface Listener {
        fun onRemoveInstaller(item: SCProductItem)
        fun onRecurringChanged(item: SCProductItem, isOn: Boolean, onCancel: () -> Unit)
        fun onRenew(item: SCProductItem)
    }
}

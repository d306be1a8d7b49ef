/*
 * Shows assignable services as list rows, each with a button for assigning the service to an
 * installer. The adapter uses one holder type, and each bind wraps the service in an item view
 * model along with the adapter's parent product and preselection flag. That view model feeds the
 * data-bound layout and supplies the row's horizontal padding, and button taps go to the optional
 * listener.
 */
package com.dorrodor.digitalservices.adapter.wallet

import android.view.View
import android.view.ViewGroup

import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.databinding.AssignPriorityTechFromInstallerItemViewBinding
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech.AssignPriorityTechItemViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech.AssignPriorityTechViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter

class AssignPriorityTechFromInstallerAdapter(
    viewModel: AssignPriorityTechViewModel,
    private var parentItem: SCProductCommon,
    private var assignListener:AssignPriorityTechFromInstallerAdapter.Listener?,
    val isInstallerPreselected:Boolean
) : ModelListAdapter<BaseAssignViewModel.AssignableService>(viewModel, null) {
    interface Listener
    {
        fun assignToInstaller(item: BaseAssignViewModel.AssignableService)
    }

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    override fun onCreateSpecificViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder {
        return AssignPriorityTechViewHolder(parent)
    }


    inner class AssignPriorityTechViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.assign_priority_tech_from_installer_item_view) {

        /**
         * Holds the service from the latest bind and is replaced whenever the recycled holder is
         * rebound.
         */
        var item: BaseAssignViewModel.AssignableService? = null

        val binding = AssignPriorityTechFromInstallerItemViewBinding.bind(itemView)

        override fun bind(item: BaseAssignViewModel.AssignableService) {
            super.bind(item)
            this.item = item
            // A new item view model is built on every bind, so a recycled row never keeps state
            // from the service it showed before.
            val assignAccessRightToInstallerListItemViewModel =
                AssignPriorityTechItemViewModel(
                    item,
                    this@AssignPriorityTechFromInstallerAdapter.parentItem,this@AssignPriorityTechFromInstallerAdapter.isInstallerPreselected)
            binding.viewModel = assignAccessRightToInstallerListItemViewModel

            // The click listener is set again on each bind and captures this bind's service, so a
            // tap reports the row's current service.
            binding.buttonAssignToInstaller.setOnClickListener {
                assignListener?.assignToInstaller(item)
            }

            val defaultPadding = assignAccessRightToInstallerListItemViewModel.getDefaultPadding(this.itemView.context)

            // Applies the same padding on the left and right, keeping the vertical padding
            fun setHorizontalPadding(view: View, padding: Int) {
                view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
            }

            // The messages container and the button get the same left and right padding.
            setHorizontalPadding(binding.containerMessages, defaultPadding)
            setHorizontalPadding(binding.buttonAssignToInstaller, defaultPadding)
        }
    }
}

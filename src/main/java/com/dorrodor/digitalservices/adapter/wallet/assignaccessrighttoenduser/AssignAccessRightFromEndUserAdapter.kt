/*
 * Shows assignable services as list rows, each with a button for assigning an access right to an
 * end user. The adapter creates one holder type, and each bind wraps the service and the adapter's
 * parent product in an item view model. That view model drives the data-bound layout and supplies
 * horizontal padding, and the holder also sets a fixed pending-assignment icon. Button taps go to
 * the optional listener through assignToEnduser.
 */
package com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser

import android.view.View
import android.view.ViewGroup

import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.databinding.AssignPriorityTechFromEnduserItemViewBinding
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AssignAccessRightItemViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AssignAccessRightToEndUserListViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.utils.SCUtils

class AssignAccessRightFromEndUserAdapter(
    viewModel: AssignAccessRightToEndUserListViewModel,
    private var parentItem: SCProductCommon,
    private var assignListener: AssignAccessRightFromEndUserAdapter.Listener?
) : ModelListAdapter<BaseAssignViewModel.AssignableService>(viewModel, null) {
    interface Listener
    {
        fun assignToEnduser(item: BaseAssignViewModel.AssignableService)
    }

    /**
     * viewType is ignored, so every row is built from the same end-user item layout.
     */
    override fun onCreateSpecificViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder {
        return AssignPriorityTechViewHolder(parent)
    }


    inner class AssignPriorityTechViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.assign_priority_tech_from_enduser_item_view) {

        val binding = AssignPriorityTechFromEnduserItemViewBinding.bind(itemView)

        override fun bind(item: BaseAssignViewModel.AssignableService) {
            super.bind(item)
            // A new item view model is built on each bind, so a recycled row never carries state
            // over from an earlier service.
            val assignAccessRightItemViewModel =
                AssignAccessRightItemViewModel(
                    item,
                    this@AssignAccessRightFromEndUserAdapter.parentItem)
            binding.viewModel = assignAccessRightItemViewModel

            // Although the button is named for installers, the tap calls assignToEnduser with the
            // service captured by this bind.
            binding.buttonAssignToInstaller.setOnClickListener {
                assignListener?.assignToEnduser(item)
            }

            val defaultPadding = assignAccessRightItemViewModel.getDefaultPadding(this.itemView.context)

            // Applies the same padding on the left and right, keeping the vertical padding
            fun setHorizontalPadding(view: View, padding: Int) {
                view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
            }

            // The messages container and the button get equal left and right padding.
            setHorizontalPadding(binding.containerMessages, defaultPadding)
            setHorizontalPadding(binding.buttonAssignToInstaller, defaultPadding)
            // The icon is set on every bind, so every row shows the same pending-assignment
            // drawable whatever the service.
            binding.imageView.setImageDrawable(SCUtils.getDrawableFromResID(this.itemView.context, R.drawable.ic_business_pending_assignment_access_rights))
        }
    }
}

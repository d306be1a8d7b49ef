/*
 * Lists the automation-view device access rights in MobileListForManageViewModel.items, with
 * stable IDs. Each row binds a MobileManageItemViewModel built from the item, the current user
 * from Settings, and the constructor's showAutomationData flag. Renew and remove pass the item to
 * an optional listener that can be assigned after construction.
 */
package com.dorrodor.digitalservices.adapter.activeservices

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.databinding.MobileForManageViewBinding
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileListForManageViewModel
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.MobileManageItemViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.utils.Settings

class MobileListForManageAdapter(
    viewModel: MobileListForManageViewModel,
    private val showAutomationData: Boolean
) : ListAdapter<AutomationViewDeviceAccessRight>(viewModel.items, null) {

    /**
     * This is read at click time. While it is null, renew and remove taps do nothing.
     */
    var accessRightListener: AccessRightsAutomationViewAdapterListener? = null

    init {
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): MobileViewHolder =
        MobileViewHolder(parent)

    inner class MobileViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.mobile_for_manage_view) {

        private val binding = MobileForManageViewBinding.bind(itemView)

        override fun bind(item: AutomationViewDeviceAccessRight) {
            super.bind(item)

            // The user is fetched on every bind, so each row reflects the user stored at that
            // moment.
            val user = Settings.get(itemView.context).getUser()

            val itemViewModel = MobileManageItemViewModel(
                item,
                user,
                showAutomationData
            )
            binding.viewModel = itemViewModel

            // Listeners are replaced on every bind so they capture the current item after the
            // holder is recycled.
            binding.buttonRenew.setOnClickListener {
                accessRightListener?.onRenew(item)
            }

            binding.buttonRemove.setOnClickListener {
                accessRightListener?.onDelete(item)
            }
        }
    }
}

/*
 * Loads the active services, maps them to products and adjusts the list for organization roles.
 * Those roles get a MONITORING entry built from the ENTERPRISE entry when none exists, and may
 * lose the priority-tech entries. After merging the priority-tech entries, the code sets the
 * empty-state visibility and replaces the cached list. The completion then receives a copy. A
 * failed request runs the same path with an empty list, so an organization user still gets the
 * added monitoring entry and a hidden empty state.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices

import android.view.View
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toSCActiveServiceProduct
import com.dorrodor.business.model.digitalservice.SCActiveServiceProduct
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.ServiceStatus
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonViewModel
import com.dorrodor.utils.handleCall

class ActiveServicesViewModel: BusinessServiceCommonViewModel() {

    private val _items = ArrayList<SCActiveServiceProduct>()

    override val iconEmptyList: Int
        get() = R.drawable.ic_mn_active_services

    override val titleEmptyList: Int
        get() = R.string.businessModel_wallet_noItems

    override val items: List<SCActiveServiceProduct>
        get() = _items.toList()

    fun getActiveServices(completion: (result: List<SCActiveServiceProduct>, error: Throwable?) -> Unit) {
        // Both outcomes end here. The error is passed to completion unchanged, and it is null on
        // success.
        fun onResult(items: List<SCActiveServiceProduct>, error: Throwable?) {
            val newItems = addManualMonitoring(items.toMutableList())
            // The empty-state view is hidden when something is left to show, and shown otherwise.
            if (newItems.isNotEmpty()) {
                mergeItemAndEnterpriseItem(
                    newItems,
                    SCServiceType.PRIORITY_TECH_SUPPORT,
                    SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE)
                // The return value is ignored. The entries are removed from newItems in place.
                newItems.hidePriorityTechItemIfNeeded()

                emptyCollectionVisibility = View.GONE // Ok to see the other items
                notifyChange()
            } else {
                emptyCollectionVisibility = View.VISIBLE
                notifyChange()
            }

            // The cache is replaced only after processing. The items getter hands out a copy, so
            // callers cannot change _items.
            _items.clear()
            _items.addAll(newItems)
            completion(this.items, error)
        }

        businessModelService.getServices().handleCall({ items ->
            onResult(items.items.map { it.toSCActiveServiceProduct() }, null)
        }, {
            onResult(emptyList(), it)
        })
    }

    /**
     * Mutates the given list and returns that same list.
     */
    private fun addManualMonitoring(items: MutableList<SCActiveServiceProduct>): MutableList<SCActiveServiceProduct> {
        if (!userRoleStatus.isOrganization) { // Do for org roles only
            return items
        }
        if (items.any { it.type == SCServiceType.MONITORING }) {
            return items
        }

        // The variant comes from the first ENTERPRISE entry, and its sub-items are copied with
        // every status forced to ACTIVE. Without an ENTERPRISE entry, the variant is empty and
        // there are no sub-items.
        val newItem = SCActiveServiceProduct().apply {
            type = SCServiceType.MONITORING
            val enterpriseItem = items.firstOrNull { it.type == SCServiceType.ENTERPRISE }
            variant = enterpriseItem?.variant.orEmpty()
            this.items = enterpriseItem?.items.orEmpty().map { it.copy(status = ServiceStatus.ACTIVE) }
        }
        items.add(newItem)
        return items
    }

    private fun MutableList<out SCProductCommon>.hidePriorityTechItemIfNeeded(): List<SCProductCommon> {
        if (!userRoleStatus.isOrganization) { // Do for org roles only
            return this
        }

        val priorityTechItem = filter { isPriorityTech(it) }.firstOrNull() ?: return this
        // Admins are judged by the active count and other organization roles by the sub-items. For
        // example, an admin whose entry has qtyActive 0 loses it even if sub-items exist.
        val isEmpty = when (userRoleStatus) {
            is UserRoleStatus.OrganizationAdmin -> priorityTechItem.qtyActive == 0
            else -> priorityTechItem.items.isEmpty()
        }
        if (isEmpty) {
            // Removes every priority-tech entry, not only the first one found.
            removeAll(::isPriorityTech)
        }

        return this
    }
}

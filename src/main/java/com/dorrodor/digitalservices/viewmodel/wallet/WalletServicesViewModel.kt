/*
 * Loads the wallet's products, maps each one to a wallet product and reshapes the list before
 * handing it to the caller. Success and failure both run one shared closure, which merges each
 * base service type with its enterprise counterpart and then drops priority tech support items for
 * some organization members. The same closure also switches the empty-list view, replaces the
 * stored items and calls completion. A failed call runs it with an empty list plus the error, so
 * the stored items are cleared.
 */
package com.dorrodor.digitalservices.viewmodel.wallet

import android.view.View
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toSCWalletProduct
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.SCWalletProduct
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonViewModel
import com.dorrodor.utils.handleCall

class WalletServicesViewModel: BusinessServiceCommonViewModel() {

    private var _items: MutableList<SCWalletProduct> = mutableListOf()

    /**
     * completion receives a fresh copy of the stored items, with a null error on success.
     */
    fun getWallet(completion: (items: List<SCWalletProduct>, error: Throwable?) -> Unit) {

        val onSuccess: (List<SCWalletProduct>, error: Throwable?) -> Unit = { data: List<SCWalletProduct>, error: Throwable? ->

            val updatedData = data.toMutableList()

            if (data.isNotEmpty()) {

                // The merges run before the role filter, so the filter checks the merged list.
                mergeItemAndEnterpriseItem<SCWalletProduct>(updatedData, SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE)
                mergeItemAndEnterpriseItem<SCWalletProduct>(updatedData, SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE)
                mergeItemAndEnterpriseItem<SCWalletProduct>(updatedData, SCServiceType.PRIORITY_TECH_SUPPORT, SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE)

                // The return value is ignored; matching items are removed from updatedData in
                // place.
                hidePriorityTechItemIfNeeded(updatedData)

                // Only hidden when data arrived; an empty result shows the empty-list view.
                emptyCollectionVisibility = View.GONE
                notifyChange()
            } else {
                emptyCollectionVisibility = View.VISIBLE
                notifyChange()
            }

            _items.clear()
            _items.addAll(updatedData)

            completion(items, error)
        }

        handleCall(
            businessModelService.getWallet(),
            {
                val data = it.items.map { it.toSCWalletProduct() }
                onSuccess(data, null)
            },
            {
                // An empty list here makes the empty-list view VISIBLE and forwards the error
                // unchanged.
                onSuccess(listOf(), it)
            }
        )
    }

    // Organization members other than admins, without buy rights, don't see priority tech support items
    private fun hidePriorityTechItemIfNeeded(items: MutableList<out SCProductCommon>): MutableList<out SCProductCommon> {
        val userRoleStatus = userRoleStatus
        if (!userRoleStatus.isOrganization) {
            return items
        }
        if (userRoleStatus is UserRoleStatus.OrganizationAdmin) {
            return items
        }
        // For example, a non-admin organization member without buy rights with items [A,
        // priorityTech] ends up with [A].
        if (items.any { isPriorityTech(it) }) {
            if (!userRoleStatus.permissions.hasBuyRights) {
                items.removeAll(::isPriorityTech)
            }
        }
        return items
    }

    override val iconEmptyList: Int
        get() = R.drawable.ic_mn_wallet
    override val titleEmptyList: Int
        get() = R.string.businessModel_wallet_noItems
    /**
     * Each read copies _items, so callers cannot change the stored list.
     */
    override val items: List<SCWalletProduct>
        get() = _items.toList()
}

package com.dorrodor.digitalservices.actionlistener.footer

import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel

/**
 * The footer card of a service: its button (add to cart or renew) and its automatic renewal switch.
 * onCancel puts the switch back when the change is not made.
 */
interface BusinessServiceFooterCardActionListener {
    fun onRecurringChanged(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?,
        isOn: Boolean,
        onCancel: () -> Unit
    )

    fun onAddToCartPressed(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?
    )

    fun onRenewPressed(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?,
        canRenew: Boolean
    )
}

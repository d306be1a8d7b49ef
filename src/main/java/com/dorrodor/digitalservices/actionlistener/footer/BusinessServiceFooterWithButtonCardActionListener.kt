/*
 * Callbacks for the two buttons in a service card's footer. Each call passes the footer's view
 * model, the common product data, the product item and the user's role status, which may be null.
 */
package com.dorrodor.digitalservices.actionlistener.footer

import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.common.viewmodel.ViewModelActionListener
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel

/**
 * The two buttons of a service card's footer.
 */
interface BusinessServiceFooterWithButtonCardActionListener : ViewModelActionListener {
    fun onFirstButtonPressed(
        viewModel: BusinessServiceFooterWithButtonCardViewModel,
        scProductCommon: SCProductCommon,
        scProductItem: SCProductItem,
        userRoleStatus: UserRoleStatus?
    )

    /**
     * Takes the same arguments as onFirstButtonPressed, so which method is called is the only way
     * to tell the buttons apart.
     */
    fun onSecondButtonPressed(
        viewModel: BusinessServiceFooterWithButtonCardViewModel,
        scProductCommon: SCProductCommon,
        scProductItem: SCProductItem,
        userRoleStatus: UserRoleStatus?
    )
}

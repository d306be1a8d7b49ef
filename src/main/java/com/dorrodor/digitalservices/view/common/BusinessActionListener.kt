/*
 * Joins the two footer action listeners with the card-level actions, so one implementation handles
 * both footers and the card body.
 */
package com.dorrodor.digitalservices.view.common

import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.digitalservices.actionlistener.footer.BusinessServiceFooterCardActionListener
import com.dorrodor.digitalservices.actionlistener.footer.BusinessServiceFooterWithButtonCardActionListener
import com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel

/**
 * What a services screen (active services, wallet) does with the actions of its cards.
 */
interface BusinessActionListener : BusinessServiceFooterCardActionListener, BusinessServiceFooterWithButtonCardActionListener {
    /**
     * The read-more action receives the whole card view model, while the counter actions receive
     * only the product.
     */
    fun onReadMorePressed(viewModel: BusinessServiceCommonCardViewModel)
    fun onFirstCounterPressed(businessItemCommon: SCProductCommon)
    fun onSecondCounterPressed(businessItemCommon: SCProductCommon)
}

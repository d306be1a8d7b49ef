/*
 * A service card fragment that chooses its footer and forwards the card's and the footer's actions
 * to the parent fragment. getInstance stores the card kind, product and role status as arguments
 * for the base card fragment. footerToLoad picks BusinessServiceFooterCardFragment for
 * FOOTER_AS_CARD_VIEW and BusinessServiceFooterOnlyButtonFragment otherwise. When a footer is a
 * child of this card, its parentFragment cast lands here, and each listener method passes the call
 * on to a BusinessActionListener parent.
 */
package com.dorrodor.digitalservices.view.remotemonitoring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.digitalservices.actionlistener.footer.BusinessServiceFooterCardActionListener
import com.dorrodor.digitalservices.actionlistener.footer.BusinessServiceFooterWithButtonCardActionListener
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.common.BusinessActionListener
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment
import com.dorrodor.digitalservices.view.footer.BusinessServiceFooterCardFragment
import com.dorrodor.digitalservices.view.footer.BusinessServiceFooterOnlyButtonFragment
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel

/**
 * The card of one service (access rights, eSIM, priority support, monitoring, enterprise) on the
 * active services and wallet screens. Its footer is the one the card's view model asks for; the
 * footer's and the card's actions go to the screen.
 */
class BusinessServiceCommonCardImpl : BusinessServiceCommonCardFragment(),
    BusinessServiceFooterCardActionListener, BusinessServiceFooterWithButtonCardActionListener {

    companion object {
        fun getInstance(
            kindOfCard: KindOfCard,
            item: SCProductCommon,
            userRoleStatus: UserRoleStatus?
        ) = BusinessServiceCommonCardImpl().apply {
            // No product item is stored here; footerToLoad takes it from the view model.
            arguments = Bundle().apply {
                putSerializable(KIND_OF_CARD, kindOfCard)
                putSerializable(SC_PRODUCT_COMMON, item)
                putSerializable(USER_ROLE_STATUS, userRoleStatus)
            }
        }
    }

    /**
     * Looked up on every call. It is null when the parent does not implement
     * BusinessActionListener, and then every forwarded action is dropped, except for the recurring
     * cancel below.
     */
    private val businessActionListener: BusinessActionListener?
        get() = parentFragment as? BusinessActionListener

    /**
     * finishLoadViewListener is handed only to the card-view footer; the button footer gets no
     * callback.
     */
    override fun footerToLoad(finishLoadViewListener: () -> Unit): SCGenericFragment =
        when (viewModel.getFooterKind()) {
            // A null kindOfCard becomes FROM_ACTIVE for the card-view footer, while the button
            // footer receives it as null.
            KindOfFooter.FOOTER_AS_CARD_VIEW -> BusinessServiceFooterCardFragment.getInstance(
                kindOfCard ?: KindOfCard.FROM_ACTIVE, viewModel.item, viewModel.productItem, viewModel.userRoleStatus,
                finishLoadViewListener
            )
            else -> BusinessServiceFooterOnlyButtonFragment.getInstance(
                kindOfCard, viewModel.item, viewModel.productItem, viewModel.userRoleStatus
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class creates the binding in super.onCreateView, so the read-more listener can
        // only be set after that call; a null binding leaves the button without a handler.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding?.buttonReadMore?.setOnClickListener {
            businessActionListener?.onReadMorePressed(viewModel)
        }
        return view
    }

    override fun onRecurringChanged(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?,
        isOn: Boolean,
        onCancel: () -> Unit
    ) {
        // The elvis branch runs only when there is no parent listener, because a present
        // listener's call returns Unit. In that case onCancel is called at once, so the change is
        // cancelled when nobody can receive it.
        businessActionListener?.onRecurringChanged(viewModel, businessItemCommon, userRoleStatus, isOn, onCancel) ?: onCancel()
    }

    override fun onAddToCartPressed(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?
    ) {
        // This and the remaining footer actions pass their arguments through unchanged, and do
        // nothing without a parent listener.
        businessActionListener?.onAddToCartPressed(viewModel, businessItemCommon, userRoleStatus)
    }

    override fun onRenewPressed(
        viewModel: BusinessServiceFooterCardViewModel,
        businessItemCommon: SCProductCommon,
        userRoleStatus: UserRoleStatus?,
        canRenew: Boolean
    ) {
        businessActionListener?.onRenewPressed(viewModel, businessItemCommon, userRoleStatus, canRenew)
    }

    override fun onFirstButtonPressed(
        viewModel: BusinessServiceFooterWithButtonCardViewModel,
        scProductCommon: SCProductCommon,
        scProductItem: SCProductItem,
        userRoleStatus: UserRoleStatus?
    ) {
        businessActionListener?.onFirstButtonPressed(viewModel, scProductCommon, scProductItem, userRoleStatus)
    }

    override fun onSecondButtonPressed(
        viewModel: BusinessServiceFooterWithButtonCardViewModel,
        scProductCommon: SCProductCommon,
        scProductItem: SCProductItem,
        userRoleStatus: UserRoleStatus?
    ) {
        businessActionListener?.onSecondButtonPressed(viewModel, scProductCommon, scProductItem, userRoleStatus)
    }
}

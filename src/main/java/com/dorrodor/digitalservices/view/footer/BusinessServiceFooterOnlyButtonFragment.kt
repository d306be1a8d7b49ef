/*
 * Shows a two-button card footer whose state comes from a
 * BusinessServiceFooterWithButtonCardViewModel. getInstance stores the product, product item, role
 * status and card kind as serializable arguments. onCreateView reads them back, builds the view
 * model, and sends both button presses to the parent fragment when it implements the action
 * listener. setNewCart later pushes a cart into the same view model.
 */
package com.dorrodor.digitalservices.view.footer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.business.model.digitalservice.SCCart
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.BusinessServiceFooterWithButtonCardBinding
import com.dorrodor.digitalservices.actionlistener.footer.BusinessServiceFooterWithButtonCardActionListener
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterWithButtonCardViewModel

/**
 * The footer of a service card with two buttons (try, buy, assign, details...), as its view model
 * labels them; each press goes to the card.
 */
class BusinessServiceFooterOnlyButtonFragment : SCGenericFragment() {

    companion object {
        fun getInstance(
            kindOfCard: BusinessServiceCommonCardFragment.KindOfCard?,
            item: SCProductCommon,
            productItem: SCProductItem,
            userRoleStatus: UserRoleStatus?
        ) = BusinessServiceFooterOnlyButtonFragment().apply {
            // The keys are the constants of BusinessServiceCommonCardFragment, so both fragments
            // read the same argument names. A null role status or card kind is stored as null.
            arguments = Bundle().apply {
                putSerializable(BusinessServiceCommonCardFragment.SC_PRODUCT_COMMON, item)
                putSerializable(BusinessServiceCommonCardFragment.SC_PRODUCT_ITEM_COMMON, productItem)
                putSerializable(BusinessServiceCommonCardFragment.USER_ROLE_STATUS, userRoleStatus)
                putSerializable(BusinessServiceCommonCardFragment.KIND_OF_CARD, kindOfCard)
            }
        }
    }

    init {
        setTitleOnStart = false
    }

    private var binding: BusinessServiceFooterWithButtonCardBinding? = null

    private var viewModel: BusinessServiceFooterWithButtonCardViewModel? = null

    /**
     * Resolved on each press, so with a parent that lacks the interface the buttons do nothing.
     */
    private val listener: BusinessServiceFooterWithButtonCardActionListener?
        get() = parentFragment as? BusinessServiceFooterWithButtonCardActionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BusinessServiceFooterWithButtonCardBinding.inflate(inflater, container, false)
        this.binding = binding
        // A missing or wrongly typed argument falls back to an empty SCProductCommon or
        // SCProductItem. Role status and card kind may stay null.
        val item = (arguments?.getSerializable(BusinessServiceCommonCardFragment.SC_PRODUCT_COMMON) as? SCProductCommon) ?: SCProductCommon()
        val productItem = (arguments?.getSerializable(BusinessServiceCommonCardFragment.SC_PRODUCT_ITEM_COMMON) as? SCProductItem) ?: SCProductItem()
        val userRoleStatus = arguments?.getSerializable(BusinessServiceCommonCardFragment.USER_ROLE_STATUS) as? UserRoleStatus
        val kindOfCard = arguments?.getSerializable(BusinessServiceCommonCardFragment.KIND_OF_CARD) as? BusinessServiceCommonCardFragment.KindOfCard
        val model = BusinessServiceFooterWithButtonCardViewModel(item, kindOfCard, userRoleStatus)
        viewModel = model
        binding.viewModel = model
        // The lambdas capture this call's model, item and product item, so a press reports the
        // values read when the view was created.
        binding.firstButton.setOnClickListener {
            listener?.onFirstButtonPressed(model, item, productItem, userRoleStatus)
        }
        binding.secondButton.setOnClickListener {
            listener?.onSecondButtonPressed(model, item, productItem, userRoleStatus)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This has no effect before onCreateView has built the view model. The view model is kept
     * after onDestroyView, so a call made then still updates it.
     */
    fun setNewCart(scCart: SCCart?) {
        viewModel?.set(scCart)
    }
}

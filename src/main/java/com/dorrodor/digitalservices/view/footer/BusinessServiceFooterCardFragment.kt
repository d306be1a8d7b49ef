/*
 * Shows a card's footer switch and action button and passes user actions to the parent fragment.
 * getInstance puts the product, item, role status and card kind into the arguments. It keeps the
 * finish callback in a plain field, which is lost if the system recreates the fragment.
 * onCreateView rebuilds a BusinessServiceFooterCardViewModel from those arguments. The parent acts
 * as the listener only between onResume and onPause, so taps and switch changes outside that
 * window are dropped.
 */
package com.dorrodor.digitalservices.view.footer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.dorrodor.business.model.digitalservice.SCCart
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.BusinessServiceFooterCardBinding
import com.dorrodor.digitalservices.actionlistener.footer.BusinessServiceFooterCardActionListener
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment
import com.dorrodor.digitalservices.viewmodel.footer.BusinessServiceFooterCardViewModel

class BusinessServiceFooterCardFragment : SCGenericFragment(), CompoundButton.OnCheckedChangeListener{
    /**
     * Assigned at the end of onCreateView, after the switch and button handlers are attached.
     */
    private var viewModel: BusinessServiceFooterCardViewModel? = null

    private var scProductCommon: SCProductCommon = SCProductCommon()

    private var scProductItem: SCProductItem = SCProductItem()
    private var listener:BusinessServiceFooterCardActionListener? = null

    override fun onStart() {
        setTitleOnStart = false
        super.onStart()
    }
    /**
     * Invoked once the fragment's view has been created.
     */
    private var finishLoadViewListener : (() -> Unit)? = null
    companion object {
        fun getInstance(
            kindOfCard: BusinessServiceCommonCardFragment.KindOfCard,
            item: SCProductCommon,
            productItem: SCProductItem,
            userRoleStatus: UserRoleStatus?,
            finishLoadListener : (() -> Unit)?
        ) = BusinessServiceFooterCardFragment().apply {
            finishLoadViewListener = finishLoadListener
            arguments = Bundle().apply {
                putSerializable(BusinessServiceCommonCardFragment.SC_PRODUCT_COMMON, item)
                putSerializable(BusinessServiceCommonCardFragment.SC_PRODUCT_ITEM_COMMON, productItem)
                putSerializable(BusinessServiceCommonCardFragment.USER_ROLE_STATUS, userRoleStatus)
                putSerializable(BusinessServiceCommonCardFragment.KIND_OF_CARD, kindOfCard)
            }
        }
    }

    /**
     * Read again from the arguments on every access. It is null if the value is absent or of
     * another type.
     */
    private val userRoleStatus : UserRoleStatus?
        get() = arguments?.getSerializable(BusinessServiceCommonCardFragment.USER_ROLE_STATUS) as? UserRoleStatus

    var binding : BusinessServiceFooterCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BusinessServiceFooterCardBinding.inflate(inflater, container, false)

        // Missing or wrong-typed arguments fall back to empty models instead of failing.
        this.scProductCommon = (arguments?.getSerializable(BusinessServiceCommonCardFragment.SC_PRODUCT_COMMON) as? SCProductCommon) ?: SCProductCommon()
        this.scProductItem = (arguments?.getSerializable(BusinessServiceCommonCardFragment.SC_PRODUCT_ITEM_COMMON) as? SCProductItem) ?: SCProductItem()
        val kindOfCard = arguments?.getSerializable(BusinessServiceCommonCardFragment.KIND_OF_CARD) as? BusinessServiceCommonCardFragment.KindOfCard

        val model = BusinessServiceFooterCardViewModel(scProductCommon, scProductItem, kindOfCard, userRoleStatus)
        binding?.viewModel = model

        binding?.switchFooter?.apply {
            // The switch is set before the change listener is attached, so setting its first state
            // does not trigger onCheckedChanged.
            isChecked = model.getIsSwitchChecked()
        }

        binding?.switchFooter?.setOnCheckedChangeListener(this)
        binding?.footerButton?.setOnClickListener {
            // Read at click time, when the field has already been assigned at the end of
            // onCreateView.
            val item = viewModel ?: return@setOnClickListener
            // The view model decides between adding to the cart and renewing. For renewal,
            // canRenew is passed on to the parent.
            if (item.isButtonAddToCart()) {
                listener?.onAddToCartPressed(
                    item,
                    scProductCommon,
                    userRoleStatus
                )
            } else {
                listener?.onRenewPressed(
                    item,
                    scProductCommon,
                    userRoleStatus,
                    item.canRenew()
                )
            }
        }
        viewModel = model
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setNewCart(scCart: SCCart?) {
        // Calls made before onCreateView, or while the view model is null, have no effect.
        viewModel?.set(scCart)
    }

    override fun onResume() {
        super.onResume()
        // The parent becomes the listener only if it implements the interface. Otherwise the
        // listener stays null and actions are ignored.
        listener = parentFragment as? BusinessServiceFooterCardActionListener
    }
    override fun onPause() {
        super.onPause()
        // Cleared so a paused footer never calls its parent.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the parent card that this view now exists. Nothing happens if getInstance got a
        // null callback or the fragment was recreated.
        finishLoadViewListener?.invoke()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Without a view model or a listener, the switch simply keeps the user's new value.
        val viewModel = viewModel ?: return
        listener?.onRecurringChanged(
            viewModel,
            scProductCommon,
            userRoleStatus,
            isChecked
        ) {
            // The parent calls this block to undo the toggle. The change listener is removed while
            // the switch is flipped back, so the undo does not re-enter onCheckedChanged and
            // notify the parent again.
            buttonView?.setOnCheckedChangeListener(null)
            buttonView?.isChecked = !isChecked
            buttonView?.setOnCheckedChangeListener(this)
        }
    }
}

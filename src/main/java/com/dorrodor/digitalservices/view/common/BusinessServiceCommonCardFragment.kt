/*
 * Shows a product card and nests a footer fragment, chosen by the subclass, inside it.
 * onCreateView reads the product from the arguments, picks which item the card shows for the
 * current user and binds a BusinessServiceCommonCardViewModel. It then pushes the footer into
 * child_layout. The footer is built with a callback that copies the footer's container visibility
 * into this card's view model, so the callback works only if the footer is already stored in the
 * footerToLoad field when it fires.
 */
package com.dorrodor.digitalservices.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.BusinessServiceCommonCardBinding
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.footer.BusinessServiceFooterCardFragment
import com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings

abstract class BusinessServiceCommonCardFragment : SCGenericFragment() {
    protected lateinit var viewModel: BusinessServiceCommonCardViewModel

    enum class KindOfCard {
        FROM_ACTIVE,
        FROM_WALLET
    }

    enum class KindOfFooter {
        FOOTER_AS_CARD_VIEW,
        FOOTER_ONLY_BUTTON
    }

    /**
     * Read once, on first access. It is null when the argument is missing or is not a KindOfCard.
     */
    val kindOfCard : KindOfCard? by lazy {
        arguments?.getSerializable(KIND_OF_CARD) as? KindOfCard
    }

    var binding : BusinessServiceCommonCardBinding? = null

    private var scProductCommon = SCProductCommon()

    private var footerToLoad : SCGenericFragment? = null
    /**
     * Subclasses build the footer here. The given callback needs to be invoked only after this
     * method has returned and its result is stored.
     */
    abstract fun footerToLoad(finishLoadViewListener : () -> Unit) : SCGenericFragment

    override fun onStart() {
        // Cleared before super.onStart() so the base class already sees false when it runs.
        setTitleOnStart = false
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BusinessServiceCommonCardBinding.inflate(inflater, container, false)

        scProductCommon = (arguments?.getSerializable(SC_PRODUCT_COMMON) as? SCProductCommon) ?: SCProductCommon()

        val user = Settings.get(context).user
        val userRoleStatus = UserRoleStatus.getUserRoleStatus(user)

        val productsVariant = scProductCommon.variant.getOrNull(0)
        val productVariantSKU = productsVariant?.sku


        // The item is chosen by fallback in this order: the item owned by this user and role, then
        // the item whose sku matches the first variant, then the first item, then an empty
        // SCProductItem. With no user, only items whose userId and roleConfigurationId are both
        // null match the first test.
        var commonItem = scProductCommon.items.firstOrNull {
            it.userId == user?.userId && it.roleConfigurationId == user?.roleConfigurationId
        } ?: scProductCommon.items.firstOrNull {
            it.sku == productVariantSKU
        } ?: scProductCommon.items.firstOrNull() ?: SCProductItem()

        viewModel = BusinessServiceCommonCardViewModel(scProductCommon, commonItem, kindOfCard, userRoleStatus)
        binding?.viewModel = viewModel

        // The lambda reads the footerToLoad field rather than a local. If the footer invoked it
        // during this call, the field would still hold its old value and the badge would not be
        // updated.
        footerToLoad = this.footerToLoad {
            (this.footerToLoad as? BusinessServiceFooterCardFragment)?.apply {
                val fragmentActivity = this@BusinessServiceCommonCardFragment.activity ?: return@apply
                // Inside apply, binding resolves to the footer's own binding, because the footer
                // is the innermost receiver. If that binding or its view model is missing, the
                // badge stays visible.
                this@BusinessServiceCommonCardFragment.viewModel.isConteinrBadgeVisible = binding?.viewModel?.isFooterContainerVisible(fragmentActivity) ?: true
            }
        }

        // Show "read more" once the description is ellipsized on its last line
        binding?.descriptionBusinessServiceCommonCard?.apply {
            // Deferred with post because the TextView's layout is null until it has been measured.
            // An ellipsis count above zero on the last line means the text was cut.
            post {
                val textLayout = layout ?: return@post
                if (textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0) {
                    viewModel.isReadMoreVisible = true
                }
            }
        }

        footerToLoad?.let {
            loadChildFragment(it)
        }

        // Uses the image that belongs to the product's type. The type may be null, and the result
        // is passed to the ImageView as is.
        val drawableByType =
            SCUtils.getDrawableFromResID(activity, scProductCommon.type?.imageForTheProductType)
        binding?.logoImage?.setImageDrawable(drawableByType)


        binding?.apply {
            buttonReadMore.underline()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment, which outlives its view, does not keep the destroyed views
        // alive.
        binding = null
    }

    private fun loadChildFragment(architectureFragment: SCGenericFragment) {
        // The child is tagged with the card kind's name, or null when no kind was passed.
        pushChild(R.id.child_layout, architectureFragment, false, kindOfCard?.name)
    }

    companion object {
        /**
         * Argument keys shared with BusinessServiceFooterCardFragment, which fills all four in
         * getInstance.
         */
        const val KIND_OF_CARD = "kindOfCard"
        const val USER_ROLE_STATUS = "userRoleStatus"
        const val SC_PRODUCT_COMMON = "scProductCommon"
        const val SC_PRODUCT_ITEM_COMMON = "scProductItemCommon"
    }
}

package com.dorrodor.digitalservices.viewmodel.footer

import android.content.Context
import androidx.databinding.BaseObservable
import com.dorrodor.business.model.digitalservice.SCCart
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment

/**
 * The footer card of a service the user holds: its automatic renewal switch and one button, which
 * adds more of a countable service (access rights, eSIM renewals) to the cart and renews the others.
 */
class BusinessServiceFooterCardViewModel(
    val item: SCProductCommon,
    val productItem: SCProductItem,
    private val kindOfCard: BusinessServiceCommonCardFragment.KindOfCard?,
    private val userRoleStatus: UserRoleStatus?
) : BaseObservable() {

    var scCart: SCCart? = null
        private set

    fun set(scCart: SCCart?) {
        this.scCart = scCart
        notifyChange()
    }

    fun getIsSwitchChecked(): Boolean = productItem.recurringStatus == true

    fun isButtonAddToCart(): Boolean = when (item.type) {
        SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE,
        SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> true
        else -> false
    }

    /**
     * The footer shows its button for a countable service, and its renewal for a service in use.
     */
    fun isFooterContainerVisible(context: Context): Boolean =
        isButtonAddToCart() || productItem.status?.isOperative() == true

    /**
     * A renewal already in the cart can't be added again.
     */
    fun canRenew(): Boolean = scCart?.isItemAdded(item.variant.firstOrNull()?.sku) != true
}

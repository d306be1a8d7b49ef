/*
 * Shared base view model for digital-service screens that loads the cart, the cart item count and
 * the user profile through service calls and reports each outcome through callbacks. Cart loading
 * creates a new cart when the service reports none exists, and records a finalize failure in a
 * flag that callers read afterwards. scCart and totalItemCount hold the latest results, so read
 * them only after the matching completion callback has run. Helpers also start product trials and
 * fold an enterprise product entry into its normal counterpart.
 */
package com.dorrodor.digitalservices.viewmodel.common

import android.view.View
import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.brivemex.sdk.api.services.digitalservice.request.StartTrialRequest
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toSCCart
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.digitalservice.SCCart
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.merge
import com.dorrodor.business.model.digitalservice.SCProductVariant
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.user.User
import com.dorrodor.common.viewmodel.SCViewModelWithoutContext
import com.dorrodor.common.viewmodel.ViewModelActionListener
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.utils.handleCall

open class BusinessServiceCommonViewModel : SCViewModelWithoutContext<ViewModelActionListener>(null) {

    @get:Bindable
    var emptyCollectionVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            // Notifying the generated binding id lets bound views refresh their visibility when
            // this value changes.
            notifyPropertyChanged(com.dorrodor.BR.emptyCollectionVisibility)
        }

    /**
     * Only the FINALIZE_CART_ERROR branch of doCallGetCart sets this to true, and the other error
     * branches reset it to false; a successful cart fetch leaves it unchanged.
     */
    var hasFinalizeCartError = false
        private set

    var scCart: SCCart? = null
    var totalItemCount = 0
        private set

    protected var businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService

    open val items = listOf<SCProductCommon>()

    /**
     * Each path calls onGetCartComplete exactly once, and a null scCart afterwards means no cart
     * could be loaded or created.
     */
    fun doCallGetCart(onGetCartComplete: () -> Unit) {
        businessModelService.getTotalPriceCart().handleCall(onSuccess = {
            scCart = it.item.toSCCart()

            onGetCartComplete()
        }, onError = { throwable ->
            when ((throwable as? ResponseException)?.jwErrorCode) {
                //cart doesn't exist -> create new cart
                ErrorCode.CART_NOT_FOUND -> {
                    // If creating the cart also fails, scCart stays null but completion still
                    // runs, so callers must check for null.
                    businessModelService.createCart()
                        .handleCall(onSuccess = {
                            scCart = it.item.toSCCart()
                            hasFinalizeCartError = false

                            onGetCartComplete()
                        }, onError = {
                            scCart = null
                            hasFinalizeCartError = false

                            onGetCartComplete()
                        })
                }
                ErrorCode.FINALIZE_CART_ERROR -> {
                    scCart = null
                    hasFinalizeCartError = true
                    onGetCartComplete()
                }
                else -> {
                    scCart = null
                    hasFinalizeCartError = false
                    onGetCartComplete()
                }
            }
        })
    }

    open val titleEmptyList: Int
        @Bindable get() {
            return R.string.common_label_orderDetails_NO_ITEMS
        }

    open val iconEmptyList: Int
        @Bindable get() {
            return R.drawable.ic_mn_users
        }

    /**
     * @completion: null user if error else not null
     */
    fun updateUser(completion: (User?) -> Unit) {
        JWServicesFactory.userService.getUserProfile()
            .handleCall(onSuccess = { completion(it.item.toUser()) }, onError = { completion(null) })
    }

    /**
     * On error the count drops to 0, so callers cannot tell an empty cart from a failed request.
     */
    fun doCallGetTotalItems(completion: (Int) -> Unit) {
        businessModelService.getTotalItemsOnCart()
            .handleCall(onSuccess = {
                totalItemCount = it.item.count
                completion(totalItemCount)
            }, onError = {
                totalItemCount = 0
                completion(0)
            })
    }

    /**
     * Both productType and a variant sku are required, for example a null variant skips the
     * service and yields completion(false, Throwable()).
     */
    fun startTrial(productType: SCServiceType?, variant: SCProductVariant?, completion: (Boolean, Throwable?) -> Unit) {
        val productSku = variant?.sku
        val isValid = productType != null && productSku != null
        if (isValid) {
            businessModelService.startTrial(StartTrialRequest(productSku!!, productType!!.value))
                .handleCall(onSuccess = { completion(true, null) }, onError = { completion(false, it) })
        } else completion(false, Throwable())
    }

    /**
     * Computed again on every read from the current settings user, so it follows user changes
     * without caching.
     */
    val userRoleStatus: UserRoleStatus
        get() = UserRoleStatus.getUserRoleStatus(settings.user)

    /**
     * Only the first item of each type is considered, and nothing changes unless both exist; for
     * example [A normal, B enterprise] becomes [A] with B merged into A.
     */
    internal fun <T : SCProductCommon> mergeItemAndEnterpriseItem(listItems: MutableList<T>, normalType: SCServiceType, enterpriseType: SCServiceType) {
        val businessLabItem = listItems.firstOrNull {
            it.type == normalType
        }
        val enterpriseLabItem = listItems.firstOrNull {
            it.type == enterpriseType
        }
        if (businessLabItem != null && enterpriseLabItem != null) {
            // Identity comparison removes only that exact enterprise instance, not other entries
            // that compare equal.
            listItems.removeAll { it === enterpriseLabItem }
            businessLabItem.merge(enterpriseLabItem)
        }
    }

    /**
     * True for both the standard and the enterprise priority tech support types.
     */
    internal fun isPriorityTech(item: SCProductCommon) =
        item.type == SCServiceType.PRIORITY_TECH_SUPPORT || item.type == SCServiceType.PRIORITY_TECH_SUPPORT_FOR_ENTERPRISE
}

/*
 * Holds the form state for assigning a quantity of a product's type to an end user identified by
 * email and purchase code, and exposes it to data binding. Quantity starts at 1 and changes
 * through increase and decrease. Each change notifies the quantity and both button-visibility
 * properties. canAssign gates submission, and assign then sends a create-assignment request and
 * reports the result through its completion.
 */
package com.dorrodor.digitalservices.viewmodel.wallet

import com.dorrodor.BR
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.request.AssignmentCreateRequest
import com.dorrodor.business.mappers.digitalservice.toSCProductTypeDTO
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

class InstallerAssignItemToEndUserViewModel(private val businessItemCommon: SCProductCommon, private val maxQuantity: Int) : BaseObservable() {

    var email: String? = null
    var purchaseCode: String? = null

    private var quantity: Int = 1
        set(value) {
            field = value
            // The visibility flags are derived from quantity, so they must be refreshed together
            // with it.
            notifyPropertyChanged(BR.quantity)
            notifyPropertyChanged(BR.decreaseVisible)
            notifyPropertyChanged(BR.increaseVisible)
        }

    @Bindable
    fun getQuantity(): String = quantity.toString()

    @get:Bindable
    val isDecreaseVisible: Boolean
        get() = quantity > 1

    @get:Bindable
    val isIncreaseVisible: Boolean
        get() = quantity < maxQuantity

    /**
     * The bounds are not checked here. A quantity outside 1..maxQuantity is rejected by canAssign.
     */
    fun increaseQuantity() {
        quantity += 1
    }

    fun decreaseQuantity() {
        quantity -= 1
    }

    fun canAssign(): Boolean {
        // All three checks must pass. If maxQuantity is below 1 the range is empty, so no quantity
        // can be assigned.
        return (SCUtils.isEmailValid(email)) && (!purchaseCode.isNullOrBlank()) && ((1..maxQuantity).contains(quantity))
    }

    fun assign(completion: (Throwable?) -> Unit) {
        // The type is null when the product has no type or when its type does not map to a product
        // type.
        val request = AssignmentCreateRequest(
            email_addr = email,
            purchase_code = purchaseCode,
            type = businessItemCommon.type?.toSCProductTypeDTO()?.value,
            quantity = quantity
        )
        // The completion receives null on success and the error on failure.
        JWServicesFactory.AccessAutomation.businessModelService.createAssignment(request).handleCall(onSuccess = {
            completion(null)
        }, onError = {
            completion(it)
        })
    }

}

/*
 * Holds pending edits to one credit card's nickname and default flag, sends them to the
 * business-model service, and copies them onto the card only after the call succeeds. The setters
 * change private fields and notify data binding, and updateCreditCard reads those same fields, so
 * whatever was edited before the call is what gets sent.
 */
package com.dorrodor.settings.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.brivemex.sdk.api.services.user.request.UpdateCreditCard
import com.dorrodor.BR
import com.dorrodor.business.model.CreditCard
import com.dorrodor.utils.handleCall

class EditCreditCardViewModel(val creditCard: CreditCard) : BaseObservable() {
    private var businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService
    private var nickname = creditCard.nickname ?: ""
    private var defaultPayment = creditCard?.isDefault

    fun setNickname(value: String) {
        nickname = value
        notifyPropertyChanged(BR.enableButtonSave)
    }

    /**
     * Reads the card's stored flag, not the pending defaultPayment, so a toggle shows here only
     * after a successful update.
     */
    fun getMakeDefault(): Boolean? {
        return creditCard?.isDefault
    }

    fun updateCreditCard(completion: (Response.Status) -> Unit,
                         onError: (Throwable) -> Unit = {}) {
        // With no card id nothing is sent and neither callback runs.
        creditCard.creditCardId?.also {
            val disposable = businessModelService.editCreditCard(
                    it,
                    UpdateCreditCard(nickname,
                            defaultPayment))

            handleCall(
                    disposable,
                    { response ->
                        creditCard.nickname = nickname
                        creditCard.isDefault = defaultPayment
                        // notifyChange refreshes every bound property, since the nickname and the
                        // default flag may both have changed.
                        notifyChange()
                        completion(response.status) },
                    { throwable -> onError(throwable) }
            )
        }
    }

    @Bindable
    fun getCurrentNickNameValue(): String {
        return nickname
    }

    @Bindable
    fun isEnableButtonSave(): Boolean {
        return true
    }

    fun switchMakeDefault(value: Boolean) {
        defaultPayment = value
        notifyPropertyChanged(BR.enableButtonSave)
    }
}

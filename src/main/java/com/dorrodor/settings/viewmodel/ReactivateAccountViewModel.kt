package com.dorrodor.settings.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.utils.handleCall

class ReactivateAccountViewModel {

    fun reactivateAccount(password: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {

        val userService = JWServicesFactory.getUserService()
        // The password is sent as given. The result value is ignored, and success only triggers
        // onSuccess.
        val disposable = userService.reactivateAccount(password)

        handleCall (
            disposable,
            { _ -> onSuccess() },
            { throwable -> onError(throwable) }
        )

    }


}

package com.dorrodor.settings.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toUser
import com.dorrodor.utils.handleCall

class ReactivateAccountViewModel {

    fun reactivateAccount(password: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {

        val userService = JWServicesFactory.getUserService()
        // The password is sent as given. Once the account is active again the user is read back
        // and stored (configured, as it was), so it is no longer marked for deletion.
        val disposable = userService.reactivateAccount(password).flatMap { userService.getUserProfile() }

        handleCall (
            disposable,
            { response -> SCApplication.getStaticInstance().settings.user = response.item.toUser().apply { isConfigured = true }; onSuccess() },
            { throwable -> onError(throwable) }
        )

    }


}

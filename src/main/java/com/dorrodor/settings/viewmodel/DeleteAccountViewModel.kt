/*
 * Deletes the current user's account with the given password through the user service, and passes
 * handleCall's success or failure on to the caller's callbacks; the response itself is ignored.
 */
package com.dorrodor.settings.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.utils.handleCall

class DeleteAccountViewModel {

    fun deleteUser(password: String?, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val userService = JWServicesFactory.getUserService()
        val disposable = userService.deleteUser(null, password)

        handleCall(
            disposable,
            { _ -> onSuccess() },
            { throwable -> onError(throwable) }
        )

    }


}

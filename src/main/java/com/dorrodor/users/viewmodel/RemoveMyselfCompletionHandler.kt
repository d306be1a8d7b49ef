/*
 * Whatever flag it receives, runs the caller-supplied removeUserFromBE function, which starts the
 * user removal request.
 */
package com.dorrodor.users.viewmodel

import io.reactivex.rxjava3.disposables.Disposable

internal class RemoveMyselfCompletionHandler(private val removeUserFromBE: () -> Disposable): (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        //Remove user from backend
        removeUserFromBE()
    }
}

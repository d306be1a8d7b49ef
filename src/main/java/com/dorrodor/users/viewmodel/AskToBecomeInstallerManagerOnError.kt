/*
 * Adapts an error callback by passing the thrown error unchanged to the completion.
 */
package com.dorrodor.users.viewmodel

internal class AskToBecomeInstallerManagerOnError(private val completion: (error: Throwable?) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) = completion(it)
}

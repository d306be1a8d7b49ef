/*
 * Runs the success action once removing all uuidms reports back, whatever the flag is.
 */
package com.dorrodor.users.viewmodel

internal class RemoveAllUuidmCompletionHandler(private val onSuccess: () -> Unit): (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        onSuccess.invoke()
    }
}

/*
 * Forwards a save-fields error unchanged to completion and touches no other state.
 */
package com.dorrodor.addaccesspoint.viewmodel

private class SaveFieldsFailureHandler(
    private val completion: (Throwable?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion(error)
    }
}

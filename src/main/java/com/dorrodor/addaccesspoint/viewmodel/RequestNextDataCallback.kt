/*
 * Wraps requestNextData as a completion, so the components view model can resume the data
 * requests.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class RequestNextDataCallback(
    private val requestNextData: () -> Unit
): () -> Unit {
    override fun invoke() {
        requestNextData()
    }
}

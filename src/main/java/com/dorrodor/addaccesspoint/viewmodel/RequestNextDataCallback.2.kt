package com.dorrodor.addaccesspoint.viewmodel

/**
 * Wraps requestNextData so it can run as a completion callback.
 */
private class RequestNextDataCallback(private val requestNextData: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        requestNextData()
    }
}

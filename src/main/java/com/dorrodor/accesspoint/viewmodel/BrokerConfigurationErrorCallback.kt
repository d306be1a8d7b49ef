/*
 * Failure handler for the broker lookup; its empty body discards the error.
 */
package com.dorrodor.accesspoint.viewmodel

internal object BrokerConfigurationErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

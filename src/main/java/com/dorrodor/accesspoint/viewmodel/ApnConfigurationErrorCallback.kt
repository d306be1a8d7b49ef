/*
 * Error handler for the APN lookup; its empty body ignores every failure.
 */
package com.dorrodor.accesspoint.viewmodel

internal object ApnConfigurationErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}

/*
 * Failure handler for the pending-objects check; its empty body discards every error.
 */
package com.dorrodor.accesspoint.viewmodel

internal object UpdateHasPendingObjectsErrorCallback : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {}
}

/*
 * Receives an action-executor checker, but its empty body does nothing with it.
 */
package com.dorrodor.accesspoint.viewmodel

import com.dorrodor.business.AccessPointActionExecutorChecker

internal object CanShowCyclesCallback : (AccessPointActionExecutorChecker) -> Unit {
    override fun invoke(it: AccessPointActionExecutorChecker) {
    }
}

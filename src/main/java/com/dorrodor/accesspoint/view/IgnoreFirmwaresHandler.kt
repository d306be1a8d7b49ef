/*
 * When invoked, runs the fragment's ignoreAccessPointAvailableFirmwares; the checker argument is
 * not used.
 */
package com.dorrodor.accesspoint.view

import com.dorrodor.business.GenericActionExecutorChecker

private class IgnoreFirmwaresHandler(private val fragment: AccessPointCommonFragment) : (GenericActionExecutorChecker) -> Unit {
    override fun invoke(checker: GenericActionExecutorChecker) = fragment.ignoreAccessPointAvailableFirmwares()
}

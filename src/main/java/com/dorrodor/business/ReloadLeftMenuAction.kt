/*
 * Callable that asks AccessPointStatusSynchronizer to reload the left menu.
 */
package com.dorrodor.business

internal object ReloadLeftMenuAction : () -> Unit {
    override fun invoke() {
        AccessPointStatusSynchronizer.reloadLeftMenu()
    }
}

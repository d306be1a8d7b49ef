/*
 * Calls the loader with false, doing nothing when no loader is set.
 */
package com.dorrodor.edititem.accesspoint

internal class ReloadLoaderOnFilter(
    private val viewModel: AccessPointEditItemViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loader?.invoke(false)
    }
}

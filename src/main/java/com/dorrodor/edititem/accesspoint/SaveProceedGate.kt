/*
 * On an error it tells the listener; otherwise it starts saving components and details, passing
 * that same listener on.
 */
package com.dorrodor.edititem.accesspoint

internal class SaveProceedGate(
    private val listener: (Throwable?) -> Unit,
    private val viewModel: AccessPointEditItemViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            listener(e)
        } else {
            viewModel.saveAccessPointComponentsAndDetails(listener)
        }
    }
}

/*
 * Last step of the picture chain. reloadPictures takes no callback, so it returns before the
 * adapter is told to redraw and completion gets null.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class PictureReloadCallback(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            reloadPictures()
            adapterDetails.notifyDataSetChanged()
            completion(null)
        }
    }
}

/*
 * On any error from the temporary uuidm check, tells the enduser listener that pairing failed,
 * using the pair error message.
 */
package com.dorrodor.addaccesspoint.viewmodel

import com.dorrodor.R

internal class CheckUuidmForOtkErrorHandler(
    private val viewModel: InstallForEnduserViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.enduserListener?.onPairResult(
            viewModel,
            InstallForEnduserViewModel.EnduserListener.PairSyncResult.MessageError(R.string.pairDevice_error_pair)
        )
    }
}

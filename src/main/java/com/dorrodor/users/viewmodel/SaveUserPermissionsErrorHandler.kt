/*
 * Error callback that reports failure to the completion callback with false, then shows the
 * generic error message through the view model's listener.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.R

class SaveUserPermissionsErrorHandler(
    private val completion: (Boolean) -> Unit,
    private val viewModel: UserDetailViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion(false)
        viewModel.listener.onShowMessage(R.string.error_generic_message, R.string.generic_error)
    }
}

/*
 * Error callback that ignores the throwable and shows the generic error message through the view
 * model's listener.
 */
package com.dorrodor.users.viewmodel

import com.dorrodor.R

class SyncOrgErrorHandler(private val viewModel: UserDetailViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.listener.onShowMessage(R.string.error_generic_message, R.string.generic_error)
    }
}

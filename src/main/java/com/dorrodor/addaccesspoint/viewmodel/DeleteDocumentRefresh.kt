/*
 * After documents are reloaded, redraws the whole details adapter and then reports success with a
 * null error.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.annotation.SuppressLint

@SuppressLint("NotifyDataSetChanged")
internal class DeleteDocumentRefresh(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.adapterDetails.notifyDataSetChanged()
        completion(null)
    }
}

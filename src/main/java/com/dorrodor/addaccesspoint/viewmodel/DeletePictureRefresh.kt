/*
 * After a picture is deleted, reloads pictures, redraws the whole details adapter and reports
 * success with a null error.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.annotation.SuppressLint

@SuppressLint("NotifyDataSetChanged")
internal class DeletePictureRefresh(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadPictures()
        viewModel.adapterDetails.notifyDataSetChanged()
        completion(null)
    }
}

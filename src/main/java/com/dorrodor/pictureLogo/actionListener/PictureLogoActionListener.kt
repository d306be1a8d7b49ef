package com.dorrodor.pictureLogo.actionListener

import com.dorrodor.common.viewmodel.ViewModelActionListener

/**
 * What the picture screen shows while a picture is uploaded or deleted.
 */
interface PictureLogoActionListener : ViewModelActionListener {
    fun showLoader()
    fun onDataUpdatedFail()
    fun onDataUpdatedSuccess()
}

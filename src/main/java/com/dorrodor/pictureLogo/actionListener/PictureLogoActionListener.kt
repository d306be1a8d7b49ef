package com.dorrodor.pictureLogo.actionListener

/**
 * What the picture screen shows while a picture is uploaded or deleted.
 */
interface PictureLogoActionListener {
    fun showLoader()
    fun onDataUpdatedFail()
    fun onDataUpdatedSuccess()
}

package com.dorrodor.gallery.listeners

import java.io.File

/**
 * The owner of a gallery's pictures: it uploads, deletes and picks the default picture.
 */
interface GalleryListener {
    fun uploadPicture(file: File)
    fun deletePicture(index: Int)
    fun setDefaultPicture(index: Int)
}

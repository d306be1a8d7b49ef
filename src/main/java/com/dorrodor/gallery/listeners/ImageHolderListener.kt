package com.dorrodor.gallery.listeners

import java.io.File

/**
 * The owner of one picture holder: it uploads a new picture or opens the whole gallery.
 */
interface ImageHolderListener {
    fun uploadPicture(file: File)
    fun openGallery()
}

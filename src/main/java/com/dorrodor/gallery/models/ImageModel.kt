/*
 * Plain holder of one image's name, url, position and addNew flag.
 */
package com.dorrodor.gallery.models

data class ImageModel(
    val name: String? = null,
    var url: String? = null,
    val position: Int = 0,
    var addNew: Boolean = false
)

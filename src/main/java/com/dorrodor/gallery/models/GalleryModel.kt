/*
 * Holds a picture gallery's editable state: picture URLs, with empty strings as placeholders,
 * current and default indexes, a size limit and a full-screen flag. The nested Serializable
 * GalleryModelParameters carries the same fields, is built from an AccessPoint, a Place or one
 * URL, and converts to and from the model. A maxGallerySize of 1 means single-photo mode.
 */
package com.dorrodor.gallery.models

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.enduser.Place
import java.io.Serializable

data class GalleryModel(
    var pictures: List<String?> = listOf(""),
    var defaultIndex: Int = -1,
    var photoTitle: String = "",
    var currentIndex: Int = 0,
    val maxGallerySize: Int = maxPicturesForAccessPoint,
    var isFullScreen: Boolean = false,
    var photoFileName: String? = null,
) {
    /**
     * Copies the seven fields in order, and parameters rebuilds the same snapshot, so the two
     * forms round-trip.
     */
    constructor(parameters: GalleryModelParameters) : this(
        parameters.pictures,
        parameters.defaultIndex,
        parameters.photoTitle,
        parameters.currentIndex,
        parameters.maxGallerySize,
        parameters.isFullScreen,
        parameters.photoFileName
    )

    companion object {
        const val maxPicturesForAccessPoint = 3
    }

    val parameters: GalleryModelParameters
        get() = GalleryModelParameters(
            pictures,
            defaultIndex,
            photoTitle,
            currentIndex,
            maxGallerySize,
            isFullScreen,
            photoFileName
        )

    /**
     * True only in full screen while fewer pictures than maxGallerySize are held, for example 2 of
     * 3.
     */
    fun isMaxSize(): Boolean {
        return isFullScreen && pictures.size < maxGallerySize
    }

    fun getIcon(res: Resources): Drawable? {
        return if (isSinglePhoto())
            ResourcesCompat.getDrawable(res, R.drawable.edit, null)
        else
            ResourcesCompat.getDrawable(res, R.drawable.ic_add_white, null)
    }

    fun addNewPicture(url: String = "") {
        // Drops empty placeholders first, so [""] plus "a" gives ["a"] rather than ["", "a"]; null
        // entries are kept.
        pictures = pictures.filter { it != "" }
        // Single-photo mode replaces the whole list instead of appending to it.
        pictures = if (!isSinglePhoto())
            pictures.plus(url)
        else listOf(url)

        currentIndex = pictures.lastIndex
    }

    /**
     * Returns true when this removal emptied the list while in full screen.
     */
    fun removeCurrent(): Boolean {
        removeAt(currentIndex)
        return pictures.isEmpty() && isFullScreen
    }

    fun removeAt(index: Int) {
        pictures -= pictures[index]
        // Steps currentIndex back: removing the first of three pictures moves it to -1 and then
        // back to 0. It stays at -1 once the list is empty.
        if (index == currentIndex) {
            currentIndex--
            if (currentIndex == -1 && pictures.isNotEmpty()) {
                currentIndex = 0
            }
        }
    }

    fun isDefault(): Boolean {
        return defaultIndex == currentIndex
    }

    fun isSinglePhoto(): Boolean {
        return maxGallerySize == 1
    }

    data class GalleryModelParameters(
        var pictures: List<String?> = listOf(""),
        var defaultIndex: Int = -1,
        var photoTitle: String = "",
        var currentIndex: Int = 0,
        val maxGallerySize: Int = maxPicturesForAccessPoint,
        var isFullScreen: Boolean = false,
        var photoFileName: String? = null,
    ) : Serializable {
        /**
         * An empty picture list becomes one placeholder. With no default index, defaultIndex is -1
         * and currentIndex is 0. maxGallerySize keeps its default of 3.
         */
        constructor(accessPoint: AccessPoint) : this(
            accessPoint.pictures.takeIf { it.isNotEmpty() } ?: listOf(""),
            accessPoint.defaultPictureIndex ?: -1,
            accessPoint.name.orEmpty(),
            accessPoint.defaultPictureIndex ?: 0
        ) {
            // Clamp the indexes to the last available picture
            if (defaultIndex >= pictures.size) {
                // For example, two pictures and a default of 5 leave both indexes at 1.
                defaultIndex = pictures.size - 1
                currentIndex = pictures.size - 1
            }
        }

        /**
         * Single-photo mode (maxGallerySize 1), where a null url becomes an empty placeholder.
         */
        constructor(url: String?, title: String?, photoFileName: String? = null) : this(
            listOf(url.orEmpty()),
            0,
            title.orEmpty(),
            0,
            1,
            photoFileName = photoFileName
        )

        constructor(place: Place) : this(
            listOf(place.backgroundImageUrl.orEmpty()),
            0,
            place.name.orEmpty(),
            0,
            1
        )

        /**
         * Returns a copy with isFullScreen set to true and leaves the receiver unchanged.
         */
        fun fullscreen(): GalleryModelParameters {
            return this.copy(
                pictures,
                defaultIndex,
                photoTitle,
                currentIndex,
                maxGallerySize,
                true,
                photoFileName
            )
        }
    }
}

/*
 * Classifies upload kinds by size limit, checks files against those limits and shrinks images to
 * fit. Each MaxSizes entry yields a limit in megabytes, and that limit picks the matching warning
 * string. The companion object turns the limit into bytes at one million per megabyte, both for
 * the upload check and for the compression target. Resizing runs on a coroutine and hands back the
 * compressed file, or the original one if compression throws, through a callback.
 */
package com.dorrodor.utils

import android.content.Context
import com.dorrodor.R
import com.dorrodor.SCApplication
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UploadLimitUtils {

    enum class MaxSizes {
        PlacePicture,
        UserLogo,
        ProfilePicture,
        OrganizationLogo,
        WarrantyDocument,
        AccessPointPicture,
        AccessPointDocument,
        AccessPointComponentPicture,
        SitePicture;

        /**
         * Pictures get 3, logos and profile pictures get 2, documents get 5; the when has no else,
         * so every new entry must be given a limit here.
         */
        val maxMegaBytes: Int
            get() {

                return when (this) {

                    PlacePicture,
                    AccessPointPicture,
                    AccessPointComponentPicture,
                    SitePicture -> 3

                    UserLogo,
                    ProfilePicture,
                    OrganizationLogo -> 2

                    WarrantyDocument,
                    AccessPointDocument -> 5
                }

            }

        /**
         * Keyed on the megabyte value, not on the entry, so any limit other than 2, 3 or 5 yields
         * null.
         */
        val resStringIdForWarning: Int? get() {
            return when(maxMegaBytes) {
                2 -> R.string.common_label_MAXIMUM_ALLOWED_SIZE_2MB
                3 -> R.string.common_label_MAXIMUM_ALLOWED_SIZE_3MB
                5 -> R.string.common_label_MAXIMUM_ALLOWED_SIZE_5MB
                else -> null
            }
        }
    }

    companion object {

        /**
         * Decimal megabytes, so a 2 MB limit is 2,000,000 bytes and a 2,097,152-byte image fails
         * the UserLogo check.
         */
        private const val bytesInOneMegaByte = 1000000L

        fun isFileUploadable(file: File, maxSize: MaxSizes): Boolean {
            return file.length() <= (maxSize.maxMegaBytes * bytesInOneMegaByte)
        }

        /**
         * Uses the text after the last dot, lowercased: "photo.JPG" gives true, while a null name
         * or one without a dot gives false.
         */
        fun isResizable(fileName: String?): Boolean {
            return fileName?.split(".")?.lastOrNull()?.lowercase().let {
                it == "jpg" || it == "png" || it == "jpeg"
            }
        }

        fun resize(
            file: File,
            maxSize: MaxSizes,
            context: Context = SCApplication.getStaticInstance().applicationContext,
            completion: (File) -> Unit
        ) {
            // The completion is called off the main thread, so callers must switch threads before
            // touching views.
            GlobalScope.launch {
                val compressedImageFile = try {
                    Compressor.compress(context, file) {


                    // The same byte target as isFileUploadable, so a compressed image meets that
                    // check.
                    size(maxSize.maxMegaBytes * 1000000L)
                    }
                } catch (e: Exception) {
                    file
                }

                completion.invoke(compressedImageFile)

            }
        }
    }

}

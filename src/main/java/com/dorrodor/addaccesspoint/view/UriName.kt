package com.dorrodor.addaccesspoint.view

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/**
 * The name under which the document picker shows this content, else the URI's last segment.
 */
fun Uri.getName(context: Context): String {
    context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            cursor.getString(0)?.let { return it }
        }
    }
    return lastPathSegment ?: ""
}

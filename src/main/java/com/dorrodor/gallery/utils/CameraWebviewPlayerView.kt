package com.dorrodor.gallery.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.webkit.WebView
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel

/**
 * Shows the live picture of the access point's camera (its cameraLink) in the gallery preview; the
 * camera's user name and password, when set, go as basic authentication. Hidden without a camera.
 */
class CameraWebviewPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private var shownLink: String? = null

    fun setAccessPointViewModel(viewModel: AccessPointDetailsViewModel?) {
        val accessPoint = viewModel?.accessPoint
        val link = accessPoint?.cameraLink
        if (accessPoint == null || link.isNullOrBlank()) {
            visibility = View.GONE
            shownLink = null
            return
        }
        visibility = View.VISIBLE
        if (link == shownLink) return
        shownLink = link
        val headers = accessPoint.cameraUsername?.takeIf { it.isNotEmpty() }?.let { user ->
            val credentials = "$user:${accessPoint.cameraPassword ?: ""}".toByteArray()
            mapOf("Authorization" to "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP))
        } ?: emptyMap()
        loadUrl(link, headers)
    }
}

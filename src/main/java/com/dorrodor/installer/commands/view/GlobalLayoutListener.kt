package com.dorrodor.installer.commands.view

import android.view.ViewTreeObserver
import com.dorrodor.databinding.AccessPointMonitorAdvancedPageV2Binding

/**
 * On a smartphone the graph page scrolls: once laid out, the graph takes the height the scroll
 * view shows, so it fills the screen. It stops listening after the first change.
 */
class GlobalLayoutListener(private val binding: AccessPointMonitorAdvancedPageV2Binding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height = binding.scrollView.height
        if (height <= 0) return
        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.graphView.layoutParams = binding.graphView.layoutParams.apply { this.height = height }
    }
}

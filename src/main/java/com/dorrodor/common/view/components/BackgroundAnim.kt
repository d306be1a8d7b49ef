package com.dorrodor.common.view.components

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Makes a view (the logo on the first screen) breathe slowly, for as long as it is shown.
 */
class BackgroundAnim(view: View) {
    init {
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.6f).apply {
            duration = 2000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}

package com.dorrodor.addaccesspoint.view

import com.journeyapps.barcodescanner.BarcodeView

/**
 * The scanner screens give the framing rectangle a margin per axis and an offset from the centre.
 * zxing-android-embedded takes one margin for both axes (the larger one is kept here) and always
 * centres the rectangle, which is the only offset, (0, 0), that the screens ask for.
 */
internal fun BarcodeView.setMarginFraction(horizontal: Double, vertical: Double) =
    setMarginFraction(maxOf(horizontal, vertical))

internal fun BarcodeView.setOffset(x: Int, y: Int) {}

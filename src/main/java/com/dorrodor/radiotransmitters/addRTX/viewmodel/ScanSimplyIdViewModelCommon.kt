/*
 * Keeps the QR code text entered on a scan screen in the SavedStateHandle so it survives
 * recreation, and splits that text into ids.
 */
package com.dorrodor.radiotransmitters.addRTX.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

abstract class ScanSimplyIdViewModelCommon(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {
        private const val CURRENT_QR = "currentQR"
    }

    /**
     * Splits on semicolons and trims each part; "a; b;" gives "a", "b" and a trailing empty entry.
     */
    fun getSimplyIds(qrCodeContent: String) =
        qrCodeContent.split(";").map { it.trim() }

    var currentInsertedQRCodeContent: String = savedStateHandle.get<String>(CURRENT_QR) ?: ""
        private set(newValue) {
            field = newValue
            savedStateHandle[CURRENT_QR] = newValue
        }

    fun setCurrentQRCodeContent(currentQRCodeContent: String) {
        this.currentInsertedQRCodeContent = currentQRCodeContent
    }

    val isSearchButtonEnabled: Boolean
        get() = currentInsertedQRCodeContent.isNotBlank()

}

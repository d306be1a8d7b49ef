/*
 * Wires a camera scanner and a text field into one path: a decoded barcode and a tap on the search
 * button both reach onCodeRead. onCodeRead splits the content with the view model's getSimplyIds,
 * drops empty entries and passes the list to onSimplyIds for subclasses to act on. The typed text
 * is kept in the view model, so a recreated view shows it again. After the first read,
 * isRecognizing blocks every later read until resetScanner clears it. The camera preview runs
 * between onResume and onPause, and only while the camera permission is granted.
 */
package com.dorrodor.radiotransmitters.addRTX.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.ScanSimplyIdFragmentBinding
import com.dorrodor.radiotransmitters.addRTX.viewmodel.ScanSimplyIdViewModelCommon
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * Reads the Simply-IDs of a radio transmitter (one, or several of a pack separated by ";") from
 * its QR code, or as typed in the field under the camera. Each read is handled once, until
 * resetScanner.
 */
abstract class ScanSimplyIdFragmentCommon : SCGenericFragment() {

    /**
     * Each subclass supplies this; it holds the typed content, decides when search is enabled and
     * splits content into Simply-IDs.
     */
    abstract val viewModel: ScanSimplyIdViewModelCommon

    private var binding: ScanSimplyIdFragmentBinding? = null
    /**
     * Set by the first read. While true, barcode callbacks and search taps are ignored, because
     * decodeContinuous can report the same code again while it stays in view.
     */
    private var isRecognizing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScanSimplyIdFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
        binding.editTextSimplyId.setText(viewModel.currentInsertedQRCodeContent)
        // The edit is stored in the view model before the button state is read, so
        // isSearchButtonEnabled judges the new text.
        binding.editTextSimplyId.doAfterTextChanged {
            viewModel.setCurrentQRCodeContent(it?.toString().orEmpty())
            binding.buttonSearch.isEnabled = viewModel.isSearchButtonEnabled
        }
        binding.buttonSearch.isEnabled = viewModel.isSearchButtonEnabled
        binding.buttonSearch.setOnClickListener { onCodeRead(viewModel.currentInsertedQRCodeContent) }
        binding.scannerView.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult) {
                // Null or blank decodes are skipped, so they never set isRecognizing.
                result.text?.takeIf { it.isNotBlank() }?.let { onCodeRead(it) }
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Without the camera the Simply-ID is typed in.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding?.scannerView?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.scannerView?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is dropped here, so onResume and onPause reach the scanner only through safe
        // calls.
        binding = null
    }

    private fun onCodeRead(content: String) {
        if (isRecognizing) return
        isRecognizing = true
        // Empty entries from the split are removed, so subclasses receive only non-empty
        // Simply-IDs; the list itself may still be empty.
        onSimplyIds(viewModel.getSimplyIds(content).filter { it.isNotEmpty() })
    }

    open fun onSimplyIds(simplyIds: List<String>) {
        hideKeyboard()
    }

    /**
     * Lets a new code be read.
     */
    fun resetScanner() {
        isRecognizing = false
    }
}

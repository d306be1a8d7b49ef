/*
 * Scans a barcode with the embedded camera view and passes its text to the hosting activity. The
 * Mode argument is read lazily from the fragment arguments and picks the title, message and
 * email-hint strings. A scanned text, or one already in the activity's intent extras, is stored in
 * content. add() then copies it into the arguments bundle under EXTRA_CODE_CONTENT, calls
 * popLastFragment and notifies the activity's Listener. The host activity must implement Listener,
 * which onAttach checks, and the scanner view is resumed and paused along with the fragment.
 */
package com.dorrodor.addaccesspoint.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.ScanQrCodeFragmentBinding

class ScanCodeFragment : SCGenericFragment() {

    enum class Mode {
        PSK, OTK, PSK_OR_OTK
    }

    interface Listener {
        fun onQRCodeContentRetrieved(args: Bundle?)
    }

    override val title: String
        get() = getLocalized(when (mode) {
            Mode.PSK -> R.string.scanQRCode_title_psk
            Mode.OTK -> R.string.scanQRCode_title_otk
            Mode.PSK_OR_OTK -> R.string.scanQRCode_title_pskOrOtk
        })

    private var binding: ScanQrCodeFragmentBinding? = null
    /**
     * Last accepted scan. A later result with the same text is ignored, so continuous decoding
     * doesn't report one code over and over.
     */
    private var lastResult: BarcodeResult? = null
    private var beepManager: BeepManager? = null
    private var listener: Listener? = null

    /**
     * Text handed over by add(). It is set either from the activity's intent extra or from a scan.
     */
    private var content: String? = null

    /**
     * A missing arguments bundle, a missing entry or a value that isn't a Mode all fall back to
     * PSK_OR_OTK.
     */
    private val mode: Mode by lazy {
        arguments?.let {
            (it.getSerializable(EXTRA_MODE) as? Mode)
        } ?: Mode.PSK_OR_OTK
    }

    companion object {
        const val EXTRA_MODE = "mode"
        const val EXTRA_CODE_CONTENT = "codeContent"

        /**
         * The given bundle itself becomes the arguments, so whatever it already holds travels
         * along and comes back to the listener from add(). A null mode is stored as null, which
         * mode then reads as PSK_OR_OTK.
         */
        fun getInstance(bundle: Bundle?, mode: Mode?): ScanCodeFragment {
            val fragment = ScanCodeFragment()
            fragment.arguments = bundle ?: Bundle()
            fragment.arguments?.putSerializable(EXTRA_MODE, mode)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScanQrCodeFragmentBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        binding.apply {
            // The email info is hidden only in PSK mode.
            showEmailInfo = mode != Mode.PSK
            textViewMessage.text = getLocalized(when (mode) {
                Mode.PSK -> R.string.scanQRCode_message_psk
                Mode.OTK -> R.string.scanQRCode_message_otk
                Mode.PSK_OR_OTK -> R.string.scanQRCode_message_pskOrOtk
            })
            textViewCheckMail.text = getLocalized(when (mode) {
                Mode.PSK_OR_OTK -> R.string.scanQRCode_checkEmailInvitation_pskOrOtk
                else -> R.string.scanQRCode_checkEmailInvitation
            })
        }
        // If the activity was started with code content, it is delivered at once without scanning,
        // while the view is still being created.
        activity?.intent?.extras?.getString(EXTRA_CODE_CONTENT)?.apply {
            content = this
            add()
        }
        setTitle()
        binding.run {

            // Besides QR codes, Data Matrix, Code 128 and ITF barcodes are accepted.
            val formats: Collection<String> = listOf(
                BarcodeFormat.QR_CODE.name,
                BarcodeFormat.DATA_MATRIX.name,
                BarcodeFormat.CODE_128.name,
                BarcodeFormat.ITF.name
            )

            // The integrator only builds an intent whose settings (locked orientation, beep, empty
            // prompt, formats) configure the embedded scanner view. No separate scan activity is
            // started here.
            val integrator = IntentIntegrator(activity)
            integrator.setOrientationLocked(true)
            // Beep sound code to enable
            integrator.setBeepEnabled(true)
            integrator.setPrompt("")
            integrator.setBarcodeImageEnabled(true)
            integrator.setDesiredBarcodeFormats(formats)
            scannerView.initializeFromIntent(integrator.createScanIntent())

            scannerView.decodeContinuous(object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult) {
                    // Empty reads are dropped before taking the lock.
                    if (result.text.isNullOrEmpty()) {
                        return
                    }
                    // Locking on the fragment makes the compare-and-set of lastResult atomic.
                    // Example: reading code A twice reports A once, while A followed by B reports
                    // both.
                    synchronized(this@ScanCodeFragment) {
                        if (lastResult == null || result.text != lastResult?.text) {
                            lastResult = result
                            // Vibrate and beep the scanner
                            beepManager?.playBeepSoundAndVibrate()
                            onSuccessfullyScanned(result.text)
                        }
                    }
                }

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
            })
            scannerView.barcodeView.setMarginFraction(0.1, 0.1);
            scannerView.barcodeView.setOffset(0, 0)

            beepManager = BeepManager(activity)

            // Requests the camera permission the scanner view needs, using the inherited
            // multiplePermissionLauncher.
            checkPermission(
                Manifest.permission.CAMERA,
                99,
                R.drawable.ic_camera,
                R.string.scanQRCode_cameraPermission,
                multiplePermissionLauncher,
                null
            )
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The later binding?. calls in onResume and onPause rely on this being null once the view
        // is gone.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Fails at once when the host activity doesn't implement Listener, because add()
            // reports results through it.
            listener = activity as Listener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                activity.toString() + " must implement SCGenericFragment.Listener"
            )
        }
    }

    /**
     * Clearing lastResult lets the same code be accepted again after the fragment comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()

        // Remove the previous barcode
        lastResult = null

        // Resume barcode scanner
        binding?.scannerView?.resume()
        (activity as? SCActivity)?.run {
            setupToolbar()
            setTitle(this@ScanCodeFragment.title)
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.scannerView?.pause()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun onSuccessfullyScanned(content: String) {
        this.content = content
        add()
    }

    /**
     * The existing arguments are reused, so the listener gets the code text together with anything
     * passed in through getInstance. popLastFragment is called before the listener is notified.
     */
    private fun add() {
        val content = this.content
        val args = arguments ?: Bundle()
        args.putString(EXTRA_CODE_CONTENT, content)

        popLastFragment()
        listener?.onQRCodeContentRetrieved(args)
    }
}

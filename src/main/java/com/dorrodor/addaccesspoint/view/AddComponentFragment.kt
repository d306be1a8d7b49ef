/*
 * A dialog that lets the user pick an access point component type, then identify the component by
 * scanning a code with the camera, by searching a typed product code, or by typing product code,
 * brand and model. getInstance stores the step list and flags in the arguments bundle, while the
 * listener and the component to replace are set directly on the fragment. getContentView reads the
 * arguments, wires the field validators and the scanner, and either shows a type list or selects
 * the only step; selectStep then reveals the form and scanner and installs the confirm button.
 * Scans and searches go through the listener's checkComponent, and results return through
 * replaceComponent when a component is being replaced, or addComponent otherwise. The fields
 * lastSearchedComponent, lastScannedCodeContent, isRecognizing and lastResult carry state between
 * the scan, search and manual paths.
 */
package com.dorrodor.addaccesspoint.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.google.zxing.integration.android.IntentIntegrator
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.dorrodor.R
import com.dorrodor.addaccesspoint.AddComponentListener
import com.dorrodor.addaccesspoint.adapter.AccessPointSelectComponentTypeAdapter
import com.dorrodor.addaccesspoint.viewmodel.getLabel
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.databinding.AccessPointAddComponentBinding
import com.dorrodor.intervention.view.InterventionDetailsFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel
import java.io.Serializable

class AddComponentFragment : SCDialogFragment() {

    /**
     * Argument keys: getInstance writes them, getContentView reads them back, and selectStep reads
     * SKIPPABLE.
     */
    companion object {
        private const val NEXT_STEPS = "nextSteps"
        private const val SKIPPABLE = "skippable"
        private const val CONTROL_BOARD_DATA = "controlBoardData"
        private const val HAS_OTHER_MOTOR = "hasOtherMotor"
        private const val FORCE_LIST_VIEW = "forceListView"

        /**
         * Step types are stored by enum name and rebuilt with valueOf in getContentView.
         * controlBoardData is only put when non-null, so the later cast reads back null.
         * componentToReplace and listener are plain fields rather than bundle entries, so they are
         * not part of the fragment's arguments.
         */
        fun getInstance(
            skippable: Boolean = false,
            controlBoardData: ControlBoardData?,
            nextSteps: List<AccessPointComponentDTO.Type>,
            hasOtherMotor: Boolean,
            forceListView: Boolean,
            componentToReplace: AccessPointComponent?,
            listener: AddComponentListener
        ): AddComponentFragment {
            val fragment = AddComponentFragment()
            val arguments = Bundle()
            // For example, a list holding only CONTROL_BOARD is stored as an array with the single
            // string "CONTROL_BOARD".
            arguments.putStringArray(NEXT_STEPS, nextSteps.map { it.name }.toTypedArray())
            arguments.putBoolean(SKIPPABLE, skippable)
            arguments.putBoolean(HAS_OTHER_MOTOR, hasOtherMotor)
            arguments.putBoolean(FORCE_LIST_VIEW, forceListView)
            controlBoardData?.let {
                arguments.putSerializable(CONTROL_BOARD_DATA, it)
            }
            fragment.arguments = arguments
            fragment.componentToReplace = componentToReplace
            fragment.addComponentListener = listener
            return fragment
        }
    }

    /**
     * Used only when the selected step is CONTROL_BOARD: isReadOnly disables the three fields and
     * hides search, precompilationData prefills the fields, and a non-null expectedProductCode
     * changes the message and makes scans whose recognized product code differs get rejected.
     */
    data class ControlBoardData(
        val isReadOnly: Boolean,
        val precompilationData: PrecompilationData?,
        val expectedProductCode: String?
    ) : Serializable

    data class PrecompilationData(
        val productCode: String?,
        val brand: String?,
        val model: String?
    ) : Serializable {
        /**
         * Derives model as a localization key from the product code, which selectStep passes
         * through getLocalized before display; e.g. product code "X1" gives model
         * "access-point.component-type.X1". A null product code leaves model null.
         */
        constructor(
            productCode: String?,
            brand: String?
        ) : this(
            productCode,
            brand,
            productCode?.let {
                "access-point.component-type.$it"
            }
        )
    }

    /**
     * When non-null, results go to replaceComponent with this component, and the title and confirm
     * button use the replace texts.
     */
    var componentToReplace: AccessPointComponent? = null

    /**
     * Last decoded barcode, compared by text so continuous decoding does not handle the same code
     * twice; onResume and resetScanner clear it so the same code can be handled again.
     */
    private var lastResult: BarcodeResult? = null

    private var beepManager: BeepManager? = null

    /**
     * Null while the type list is shown; the title depends on it, and it is written as the type of
     * each component built or recognized here.
     */
    private var selectedStep: AccessPointComponentDTO.Type? = null
    private var nextSteps: List<AccessPointComponentDTO.Type> = listOf()

    private var controlBoardData: ControlBoardData? = null

    private var addComponentListener: AddComponentListener? = null

    private var binding: AccessPointAddComponentBinding? = null
    /**
     * Result of the last successful search, attached as the recognized type when adding or
     * replacing manually. Each field validator sets it back to null whenever it runs.
     */
    private var lastSearchedComponent: AccessPointComponentWithRecognizedTypeDTO? = null

    /**
     * False until add finds a blank field; from then on the validators reject a null or blank
     * value in their field.
     */
    private var showMandatoryField = false

    /**
     * Blocks a new recognition while one is running or its error dialog is open; only resetScanner
     * clears it, and the success paths dismiss the dialog instead.
     */
    private var isRecognizing = false

    /**
     * Code text of the last scan that checkComponent did not recognize; the manual add path sends
     * it to addComponent, and nothing here clears it.
     */
    private var lastScannedCodeContent: String? = null

    private var hasOtherMotor = false

    /**
     * Width fraction: full width in end-user mode, 0.95 for installer on smartphone, 0.8
     * otherwise.
     */
    override val screenSizeRationW: Float = if (!AvailableFeaturesChecker.isEndUserMode()) {
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95f
        } else {
            0.8f
        }
    } else {
        1f
    }

    /**
     * Height fraction: 0.95 in end-user mode or for installer on smartphone, 0.9 otherwise.
     */
    override val screenSizeRationH: Float = if (AvailableFeaturesChecker.isEndUserMode() || AvailableFeaturesChecker.isInstallerForSmartphone()) {
        0.95f
    } else {
        0.9f
    }

    /**
     * With a step and a component to replace, uses the replace title with the step label; if that
     * localization returns null, it falls through to the add title. With no step yet, shows the
     * select title.
     */
    override val title: String? get() {
        var label: String?
        if (selectedStep != null) {
            if (componentToReplace != null) {
                label = getLabel(selectedStep!!, activity, hasOtherMotor)
                var args: Map<String, String> = mapOf("step" to (label ?: ""))
                label = getLocalized(R.string.accessPoint_addComponent_title_replace, args)
                if (label != null) {
                    return label
                }
            }
            label = getLabel(selectedStep!!, activity, hasOtherMotor)
            val args = mapOf("step" to (label ?: ""))
            label = getLocalized(R.string.accessPoint_addComponent_title_add, args)
            return label
        } else {
            label = getLocalized(R.string.accessPoint_addComponent_title_select)
            return label
        }
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        // Back and outside taps cannot close the dialog, so only cancel, skip or a finished add or
        // replace dismisses it.
        isCancelable = false

        // A missing array yields an empty step list.
        nextSteps =
            arguments?.getStringArray(NEXT_STEPS)?.map { AccessPointComponentDTO.Type.valueOf(it) }
                ?: arrayOf<AccessPointComponentDTO.Type>().asList()

        controlBoardData = arguments?.getSerializable(CONTROL_BOARD_DATA) as? ControlBoardData

        hasOtherMotor = arguments?.getBoolean(HAS_OTHER_MOTOR, false) ?: false

        binding = AccessPointAddComponentBinding.inflate(inflater, container, false)

        binding?.editTextProductCode?.let {
            it.setHeaderLabel(R.string.accessPoint_addComponent_productCode)
            // All three validators work the same way: they accept any value until
            // showMandatoryField is set, then reject a null or blank field, read through the
            // getters rather than the value argument.
            it.validationListener = (object : HeaderAndEditTextView.ValidationListener {
                override fun isValid(value: String): Boolean {
                    lastSearchedComponent = null
                    if (showMandatoryField) {
                        getSerialNumber()?.let { serialNumber ->
                            if (serialNumber.isBlank()) {
                                return false
                            }
                        } ?: run {
                            return false
                        }
                    }
                    return true
                }

                override fun onShowValidationRules() {
                }
            })
        }
        binding?.editTextBrand?.let {
            it.setHeaderLabel(R.string.accessPoint_addComponent_brand)
            it.validationListener = (object : HeaderAndEditTextView.ValidationListener {
                override fun isValid(value: String): Boolean {
                    lastSearchedComponent = null
                    if (showMandatoryField) {
                        getBrand()?.let { brand ->
                            if (brand.isBlank()) {
                                return false
                            }
                        } ?: run {
                            return false
                        }
                    }
                    return true
                }

                override fun onShowValidationRules() {
                }
            })
        }
        binding?.editTextModel?.let {
            it.setHeaderLabel(R.string.accessPoint_addComponent_model)
            it.validationListener = (object : HeaderAndEditTextView.ValidationListener {
                override fun isValid(value: String): Boolean {
                    lastSearchedComponent = null
                    if (showMandatoryField) {
                        getModel()?.let { model ->
                            if (model.isBlank()) {
                                return false
                            }
                        } ?: run {
                            return false
                        }
                    }
                    return true
                }

                override fun onShowValidationRules() {
                }
            })
        }

        // Cancel dismisses without calling the listener.
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            hideKeyboard()
            dismiss()
        }

        // The list is shown when forced or when there is not exactly one step; e.g. two steps show
        // the list, while one step without forcing is selected at once and the list stays hidden.
        if (requireArguments().getBoolean(FORCE_LIST_VIEW, false) || nextSteps.size != 1) {
            binding?.recyclerView?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(
                    context
                )
                recyclerView.adapter = AccessPointSelectComponentTypeAdapter(
                    nextSteps,
                    hasOtherMotor
                ) {
                    selectStep(it)
                }
                recyclerView.visibility = View.VISIBLE
            }
        } else {
            selectStep(nextSteps.first())
        }

        binding?.editTextModel?.let {
            // Pressing Done on the model field runs the same add as the confirm button; returning
            // false leaves the action unconsumed.
            it.setImeOption(EditorInfo.IME_ACTION_DONE)
            it.binding.editText
                .setOnEditorActionListener { v, actionId, event ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            hideKeyboard()
                            add()
                        }
                    }
                    return@setOnEditorActionListener false
                }
        }

        binding?.buttonSearch?.setOnClickListener {
            search()
        }

        // Skip reports the replacement with a null component; its layout is visible only when the
        // SKIPPABLE argument is true.
        binding?.buttonSkip?.setOnClickListener {
            addComponentListener?.replaceComponent(componentToReplace!!, null)
            dismiss()
        }

        // Configure the scanner view from a scan intent
        val intentIntegrator = IntentIntegrator(activity)
        intentIntegrator.setOrientationLocked(true)
        intentIntegrator.setBeepEnabled(true)
        intentIntegrator.setPrompt("")
        binding?.scannerView?.initializeFromIntent(intentIntegrator.createScanIntent())

        // set the callback for the QRcode result
        binding?.scannerView?.decodeContinuous(object : BarcodeCallback {
            // Runs synchronized on the fragment, so two results cannot interleave their check of
            // lastResult; a code with the same text as the last one is ignored until lastResult is
            // cleared.
            override fun barcodeResult(result: BarcodeResult?) {
                synchronized(this@AddComponentFragment) {
                    if (result?.text == null) {
                        return
                    } else if (result.text != lastResult?.text) { // avoid handling the same code several times
                        lastResult = result
                        beepManager?.playBeepSoundAndVibrate()
                        onSuccessfullyScanned(result.text)
                    }
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
        })

        // set the margins and offset of the barcode view
        binding?.scannerView?.barcodeView?.setMarginFraction(0.1, 0.1)
        binding?.scannerView?.barcodeView?.setOffset(0, 0)

        // Created after decoding is wired, so a result arriving earlier skips the beep through the
        // safe call.
        beepManager = BeepManager(requireActivity())

        // Binding was inflated above, so it is non-null here.
        return binding!!.root
    }

    private fun selectStep(step: AccessPointComponentDTO.Type) {
        // Inside an intervention's details the control board cannot be chosen; the step stays
        // unselected and the list stays visible.
        if ((parentFragment is InterventionDetailsFragment) && (step == AccessPointComponentDTO.Type.CONTROL_BOARD)) {
            // cannot change control board on a maintenance service
            showOkAlertDialog(
                R.string.maintenanceService_notAllowedForControlBoard,
                R.string.generic_warning
            )
            return
        }
        this.selectedStep = step
        if (step == AccessPointComponentDTO.Type.CONTROL_BOARD) {
            // Read-only applies only when control board data says so; with no data the fields stay
            // editable.
            val readOnly = (controlBoardData?.isReadOnly == true)
            binding?.editTextProductCode?.setEnabled(!readOnly)
            binding?.editTextBrand?.setEnabled(!readOnly)
            binding?.editTextModel?.setEnabled(!readOnly)

            binding?.buttonSearch?.visibility = if (readOnly) View.GONE else View.VISIBLE

            // Prefills the fields; model holds a localization key, so it is shown through
            // getLocalized, with null becoming an empty key.
            controlBoardData?.precompilationData?.let {
                binding?.editTextProductCode?.setTextValue(it.productCode)
                binding?.editTextBrand?.setTextValue(it.brand)
                binding?.editTextModel?.setTextValue(getLocalized(it.model.orEmpty()))
            }

            // A known expected product code switches to the warranty scan message.
            if (controlBoardData?.expectedProductCode != null) {
                binding?.textViewMessage?.text = getLocalized(R.string.accessPoint_addComponent_message1_scanForWarranty)
            } else {
                binding?.textViewMessage?.text = getLocalized(R.string.accessPoint_addComponent_message1)
            }
        } else {
            // Other steps always get editable fields and a visible search button.
            binding?.editTextProductCode?.setEnabled(true)
            binding?.buttonSearch?.visibility = View.VISIBLE

            binding?.editTextBrand?.setEnabled(true)
            binding?.editTextModel?.setEnabled(true)
        }
        setTitle()
        // Hides the type list and shows the scanner and the form, whose container depends on
        // installer mode.
        binding?.recyclerView?.visibility = View.GONE
        binding?.scannerView?.visibility = View.VISIBLE
        if (AvailableFeaturesChecker.isInstallerMode()) {
            binding?.scrollView?.visibility = View.VISIBLE
        } else {
            binding?.formContainer?.visibility = View.VISIBLE
        }

        if (arguments?.getBoolean(SKIPPABLE, false) == true) {
            binding?.layoutSkip?.visibility = View.VISIBLE
        } else {
            binding?.layoutSkip?.visibility = View.GONE
        }

        // The confirm button runs add and is labelled replace or add depending on
        // componentToReplace.
        val okButtonRes =
            if (componentToReplace != null) R.string.accessPoint_addComponent_replace else R.string.accessPoint_addComponent_add
        addButton(getLocalized(okButtonRes)) {
            add()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so later callbacks find a null binding and their safe calls do nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Asks for camera permission on each start, since the embedded scanner needs the camera.
        checkPermission(
            Manifest.permission.CAMERA,
            99,
            R.drawable.ic_camera,
            R.string.scanQRCode_cameraPermission,
            multiplePermissionLauncher,
            null
        )
    }

    override fun onResume() {
        super.onResume()

        // Resume the scanner.  This will cause the decoder to be called again
        // if we found a QRCode
        lastResult = null
        binding?.scannerView?.resume()
    }

    override fun onPause() {
        super.onPause()

        // Pause the scanner.  It can be resumed with resume()
        binding?.scannerView?.pause()
    }

    /**
     * Check if the given serial number is already used. Good to check if we don't already have
     * an access point component with the same code
     */
    private fun checkSerialNumberAlreadyUsed(serialNumber: String?): Boolean {
        // Returns false when there is no listener, so the scan is then not rejected as a
        // duplicate.
        return addComponentListener?.isComponentSerialNumberAlreadyUsed(serialNumber) ?: false
    }

    private fun onSuccessfullyScanned(codeContent: String) {
        // Skips scans while a recognition is running, and every scan when no listener exists, so
        // isRecognizing is not left set with no callback to clear it.
        if (isRecognizing || addComponentListener == null) {
            return
        }

        isRecognizing = true
        hideKeyboard()

        showProgressDialog()
        addComponentListener?.checkComponent(codeContent, false, { componentDTO ->
            hideProgressDialog()
            if (componentDTO != null) {
                if (selectedStep == AccessPointComponentDTO.Type.CONTROL_BOARD) {
                    // The check runs only for the control board step with a known expected product
                    // code; e.g. expected "A" and recognized "B" is rejected with resetScanner.
                    controlBoardData?.expectedProductCode?.let {
                        // A mismatch is rejected and its result is not kept, so a later manual
                        // add cannot reuse its recognized type.
                        if (componentDTO.recognizedComponentType?.productCode != controlBoardData?.expectedProductCode) {
                            lastSearchedComponent = null
                            showOkAlertDialog(
                                R.string.accessPoint_addComponent_error_serialNumberNotMatching,
                                R.string.generic_error,
                                SCActivity.DialogCallBack { resetScanner() }
                            )
                            return@checkComponent
                        }
                    }
                }

                // A serial number already used by another component is rejected, and dismissing
                // the dialog re-enables scanning.
                if (checkSerialNumberAlreadyUsed(componentDTO.serialNumber)) {
                    showOkAlertDialog(
                        JWLocalizer.get(
                            R.string.accessPoint_addComponent_error_serialNumberAlreadyUsed,
                            activity,
                            mapOf("serialNumber" to componentDTO.serialNumber)
                        ),
                        getLocalized(R.string.generic_error),
                        SCActivity.DialogCallBack { resetScanner() }
                    )
                    return@checkComponent
                }

                // The recognized type is overwritten with the selected step before it is passed
                // on.
                componentDTO.type = selectedStep
                if (componentToReplace != null) {
                    // Replacement builds a non-mandatory component from the recognized data and
                    // returns it without a progress dialog.
                    val component = AccessPointComponent(
                        serialNumber = componentDTO.serialNumber,
                        model = componentDTO.model,
                        brand = componentDTO.brand,
                        type = selectedStep,
                        mandatory = false,
                        recognizedComponentTypeId = componentDTO.recognizedComponentType?.id
                    ).apply {
                        recognizedType = componentDTO
                    }
                    addComponentListener?.replaceComponent(componentToReplace!!, component)
                    dismiss()
                } else {
                    // Adds the recognized component with an empty scanned code; on failure the
                    // error dialog re-enables scanning, on success the fragment closes.
                    showProgressDialog()
                    addComponentListener?.addComponent(
                        componentDTO,
                        "",
                        selectedStep!!
                    ) { error ->
                        hideProgressDialog()
                        if (error == null) {
                            dismiss()
                        } else {
                            showOkAlertDialog(
                                error.getJWErrorMessageLabel() ?: JWLocalizer.get(
                                    R.string.error_generic_message,
                                    activity
                                ),
                                getLocalized(R.string.generic_error),
                                SCActivity.DialogCallBack { resetScanner() }
                            )
                        }
                    }
                }
            } else {
                // Keeps the unrecognized code so a manual add can send it along; scanning stays
                // blocked until the error dialog calls resetScanner.
                lastScannedCodeContent = codeContent
                showOkAlertDialog(
                    JWLocalizer.get(
                        R.string.install_accessPointComponents_errorRecognizing,
                        activity,
                        mapOf("code" to codeContent)
                    ),
                    getLocalized(R.string.generic_error),
                    SCActivity.DialogCallBack { resetScanner() }
                )
            }
        }, { jwComError ->
            hideProgressDialog()
            // Communication errors show their label when one exists, or else the recognizing error
            // with the scanned code.
            showOkAlertDialog(
                jwComError.getJWErrorMessageLabel() ?: JWLocalizer.get(
                    R.string.install_accessPointComponents_errorRecognizing,
                    activity,
                    mapOf("code" to codeContent)
                ),
                getLocalized(R.string.generic_error),
                SCActivity.DialogCallBack { resetScanner() }
            )
        })
    }

    /**
     * An empty field sends an empty string. A hit fills the fields, shows the model through
     * getLocalized, stamps the selected step and keeps the result for add; a miss clears it.
     * Neither error dialog resets the scanner, since search does not set isRecognizing.
     */
    private fun search() {
        val productCode = getSerialNumber() ?: ""
        hideKeyboard()
        showProgressDialog()
        addComponentListener?.checkComponent(productCode, true, { componentDTO ->
            hideProgressDialog()
            if (componentDTO != null) {
                binding?.editTextProductCode?.setTextValue(componentDTO.serialNumber)
                binding?.editTextBrand?.setTextValue(componentDTO.brand)
                binding?.editTextModel?.setTextValue(getLocalized(componentDTO.model.orEmpty()))
                componentDTO.type = selectedStep
                lastSearchedComponent = componentDTO
            } else {
                lastSearchedComponent = null
                showOkAlertDialog(
                    JWLocalizer.get(
                        R.string.install_accessPointComponents_errorRecognizing, activity,
                        mapOf("code" to productCode)
                    ),
                    getLocalized(R.string.generic_error)
                )
            }
        }, { jwComError ->
            hideProgressDialog()
            showOkAlertDialog(
                jwComError.getJWErrorMessageLabel() ?: JWLocalizer.get(
                    R.string.install_accessPointComponents_errorRecognizing,
                    activity,
                    mapOf("code" to productCode)
                ),
                getLocalized(R.string.generic_error)
            )
        })
    }

    private fun getSerialNumber(): String? {
        return binding?.editTextProductCode?.getValue()
    }

    private fun getModel(): String? {
        return binding?.editTextModel?.getValue()
    }

    private fun getBrand(): String? {
        return binding?.editTextBrand?.getValue()
    }

    private fun add(addDummyComponent: Boolean = false) {
        // The dummy path sends empty model, serial number and brand without any field checks.
        if (addDummyComponent) {
            addComponent(
                "", "", ""
            )
            return
        }

        // Hides the keyboard and clears focus before reading the fields.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val view = binding?.root?.findFocus()
        if (view != null) {
            imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
            view.clearFocus()
        }
        val productCode = getSerialNumber()
        val model = getModel()
        val brand = getBrand()

        // If any field is blank, nothing is sent; mandatory checking is turned on and all three
        // fields are re-checked so their errors show.
        if (productCode.isNullOrBlank() || model.isNullOrBlank() || brand.isNullOrBlank()) {
            showMandatoryField = true
            binding?.editTextProductCode?.check()
            binding?.editTextModel?.check()
            binding?.editTextBrand?.check()
        } else {
            addComponent(
                model,
                productCode,
                brand
            )
        }
    }

    private fun addComponent(
        model: String,
        serialNumber: String,
        brand: String
    ) {
        // Replacement takes the typed values, and the recognized type and its id come from the
        // last search, both null when no search has succeeded since the last validation.
        if (componentToReplace != null) {
            val component = AccessPointComponent(
                serialNumber = serialNumber,
                model = model,
                brand = brand,
                type = selectedStep,
                mandatory = false,
                recognizedComponentTypeId = lastSearchedComponent?.recognizedComponentType?.id
            ).apply {
                recognizedType = lastSearchedComponent
            }
            addComponentListener?.replaceComponent(componentToReplace!!, component)
            dismiss()
        } else {
            showProgressDialog()
            // A kept search result is sent as is instead of the typed values; otherwise a new
            // component is built from the fields. The last unrecognized scanned code goes along.
            addComponentListener?.addComponent(
                lastSearchedComponent ?: AccessPointComponentWithRecognizedTypeDTO(
                    model = model,
                    serialNumber = serialNumber,
                    brand = brand,
                    type = selectedStep
                ),
                lastScannedCodeContent,
                selectedStep!!
            ) { error ->
                hideProgressDialog()
                if (error == null) {
                    dismiss()
                } else {
                    showOkAlertDialog(
                        error.localizedMessage,
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                }
            }
        }
    }

    /**
     * Called from scan error dialogs so the next code, including the same one, is handled again.
     */
    fun resetScanner() {
        lastResult = null
        isRecognizing = false
    }
}

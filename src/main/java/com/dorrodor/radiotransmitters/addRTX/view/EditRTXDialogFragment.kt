/*
 * Shows a dialog form for editing a radio transmitter (RTX) already linked to an access point, and
 * reports the outcome to the fragment that opened it. `createInstance` stores the access point,
 * RTX, configuration and optional notification index as arguments. `viewModel` and
 * `connectivityViewModel` are built lazily from those arguments. `onViewCreated` wires the shared
 * form helpers in `RTXUtils`, adds the dialog buttons and hooks enable-state updates to the view
 * model. Save, verify and replace each pass through `checkCanProceed` first. Verify and replace
 * also show a confirmation alert. Finished actions dismiss the dialog and post a result under
 * `EDIT_RTX` carrying either `REFRESH_NEEDED` or `REPLACE_NEEDED`.
 */
package com.dorrodor.radiotransmitters.addRTX.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.RtxFormFragmentBinding
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUIInteraction
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.default_.SendRTXDefaultAPIs
import com.dorrodor.radiotransmitters.addRTX.usecase.verifyrtx.VerifyRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.viewmodel.EditRTXViewModel
import com.dorrodor.radiotransmitters.addRTX.viewmodel.RTXFormViewModel
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.getJWErrorMessageLabel
import java.io.Serializable

/**
 * Dialog fragment in order to edit a RTX already linked to an access point
 */
class EditRTXDialogFragment : SCDialogFragment() {

    companion object {

        /**
         * Argument keys, used only inside this class to write the bundle in `createInstance` and
         * read it back in the lazy properties.
         */
        private const val ACCESS_POINT = "accessPoint"
        private const val RTX = "rtx"
        private const val CONFIGURATION = "configuration"
        private const val RADIO_NOTIFICATION_IDX = "radioNotificationIdx"


        /**
         * Public keys: `EDIT_RTX` is the fragment-result request key, and the other two are the
         * bundle entries a listener must check to tell a refresh request from a replace request.
         */
        const val EDIT_RTX = "editRtx"
        const val REPLACE_NEEDED = "replaceNeeded"
        const val REFRESH_NEEDED = "refreshNeeded"

        /**
         * All four values go into the arguments bundle as `Serializable`. `radioNotificationIdx`
         * may be null, and the reader casts it back with `as Int?`, so a null index round-trips as
         * null.
         */
        fun createInstance(accessPoint: AccessPoint,
                           rtx: AccessPointRTX,
                           configuration: AccessPointRTXConfiguration,
                           radioNotificationIdx: Int?): EditRTXDialogFragment {
            val fragment = EditRTXDialogFragment()
            fragment.arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    RTX to rtx,
                    CONFIGURATION to configuration,
                    RADIO_NOTIFICATION_IDX to radioNotificationIdx
            )
            return fragment
        }
    }

    /**
     * The factory runs on first access to `viewModel`, reading the arguments then. It resolves a
     * command key for this access point/RTX/configuration and localizes it only when non-null,
     * otherwise passing a null label. Passing `connectivityViewModel` forces its lazy creation at
     * this point.
     */
    private val viewModel: EditRTXViewModel by viewModels {
        val accessPoint = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        val rtx = requireArguments().getSerializable(RTX) as AccessPointRTX
        val configuration = requireArguments().getSerializable(CONFIGURATION) as AccessPointRTXConfiguration
        val radioNotificationIdx = requireArguments().getSerializable(RADIO_NOTIFICATION_IDX) as Int?

        val commandKeyForAccessPointModel = RTXUtils.getCommandKeyForRTX(accessPoint, rtx, configuration)
        val commandKeyForAccessPointModelLabel = commandKeyForAccessPointModel?.let { getLocalized(it) }

        EditRTXViewModel.getFactory(
                accessPoint,
                rtx,
                commandKeyForAccessPointModelLabel,
                configuration,
                radioNotificationIdx,
                connectivityViewModel,
                this)
    }

    /**
     * Set in `getContentView` and cleared in `onDestroyView`. Every reader takes a local copy or
     * uses `?.`, so calls arriving after the view is gone do nothing.
     */
    private var binding: RtxFormFragmentBinding? = null

    /**
     * Kept so `onDestroyView` can unregister the exact callback instance. The view model can
     * outlive the view, and without this it would keep a listener that touches destroyed views.
     */
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Footer buttons created in `onViewCreated`; they stay null until then, so
     * `refreshButtonsEnabling` uses safe calls.
     */
    private var verifyButton: FlatButton? = null
    private var replaceButton: FlatButton? = null
    private var saveButton: FlatButton? = null

    /**
     * The width ratio is 0.8 only in installer mode on a non-smartphone installer; every other
     * combination gets 0.95.
     */
    override val screenSizeRationW: Float =
            if (!AvailableFeaturesChecker.isInstallerForSmartphone() && AvailableFeaturesChecker.isInstallerMode()) {
                0.8f
            } else {
                0.95f
            }

    /**
     * The height ratio depends only on the smartphone-installer flag: 0.9 when it is false, 0.95
     * when it is true.
     */
    override val screenSizeRationH: Float =
            if (!AvailableFeaturesChecker.isInstallerForSmartphone()) {
                0.9f
            } else {
                0.95f
            }

    /**
     * Built from the same access point argument plus the Bluetooth device `NegotiatorsPool`
     * returns for it. The one instance is shared by the view-model factory and by the BLE
     * component of each `SendRTXUseCase` created in `getUseCase`.
     */
    private val connectivityViewModel: AccessPointDetailsViewModel by lazy {
        val accessPoint = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        val bluetoothDevice = NegotiatorsPool.getBluetoothDevice(accessPoint)
        AccessPointEmptyViewModel(accessPoint, bluetoothDevice)
    }

    override val title: String get() {
        return getLocalized(R.string.common_label_RADIO_editRTX_title)
    }

    /**
     * Inflated without attaching to `container`; the returned root is handed to the base dialog,
     * and the binding is kept for later form updates.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = RtxFormFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Stops setup if no binding exists, so none of the form or buttons below get wired.
        val binding = binding ?: return

        RTXUtils.setupForm(
                binding,
                viewModel,
                childFragmentManager,
                { refreshHeader() })

        // Only `ON_EDIT_PROPERTY_ID` changes re-evaluate enablement. `also` stores the same
        // callback instance that is registered, so it can be removed later.
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                when (propertyId) {
                    RTXFormViewModel.ON_EDIT_PROPERTY_ID -> {
                        refreshButtonsEnabling()
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
        }.also { propertyChangedCallback = it })

        // Clears any buttons already present so the cancel button comes first and no earlier
        // button survives.
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            dismiss()
        }

        // Verify and replace exist twice: as footer buttons shown in installer mode, and as
        // in-form `Eu` buttons shown outside it. Each pair's visibility conditions are mutually
        // exclusive, so at most one copy of each appears, and both copies call the same method.
        verifyButton = addButton(getLocalized(R.string.common_label_RADIO_verify), listener = {
            verify()
        })
        verifyButton?.visibility = if (AvailableFeaturesChecker.isInstallerMode() && viewModel.isVerifyVisible) View.VISIBLE else View.GONE

        replaceButton = addButton(getLocalized(R.string.common_label_RADIO_replace), listener = {
            replace()
        })
        replaceButton?.visibility = if (AvailableFeaturesChecker.isInstallerMode() && viewModel.isReplaceVisible) View.VISIBLE else View.GONE

        // Save runs the `EDIT` permission check first, then form validation. If `getEditRTXData`
        // returns null, the click ends silently with no alert and no request.
        saveButton =
                addButton(
                        getLocalized(R.string.generic_save), listener = {
                            checkCanProceed(
                                    RTXUtils.RTXAction.EDIT,
                                    onProceed = {
                                        if (viewModel.isValid) {
                                            val rtxParams =
                                                    viewModel.getEditRTXData() ?: return@checkCanProceed

                                            editRTX(rtxParams)
                                        } else {
                                            showOkAlertDialog(R.string.generic_message_fillInMissingFields,
                                                    R.string.generic_warning)
                                        }
                                    })
                        })
        // Unlike verify and replace, save visibility ignores installer mode.
        saveButton?.visibility = if (viewModel.isSaveVisible ) View.VISIBLE else View.GONE

        binding.buttonVerifyEu.visibility = if (!AvailableFeaturesChecker.isInstallerMode() && viewModel.isVerifyVisible) View.VISIBLE else View.GONE
        binding.buttonVerifyEu.setOnClickListener { verify() }
        binding.buttonReplaceEu.visibility = if (!AvailableFeaturesChecker.isInstallerMode() && viewModel.isReplaceVisible) View.VISIBLE else View.GONE
        binding.buttonReplaceEu.setOnClickListener { replace() }

        // The property callback fires only on later changes, so the initial enabled state must be
        // applied here.
        refreshButtonsEnabling()

        refreshForm()
    }

    /**
     * Flow: permission check for `VERIFY`, then a confirmation alert, and only on OK does
     * `startVerify` show progress and call `viewModel.verify`.
     */
    private fun verify() {
        val startVerify = {
            showProgressDialog()

            viewModel.verify(
                    completion = {
                        if (it is VerifyRTXUseCase.Result.Failure) {
                            // Every mapped result goes through `showAlertAndRefresh`, which
                            // dismisses this dialog and posts a refresh result even on failure.
                            // Here the first argument is the title and the second the message.
                            showAlertAndRefresh(R.string.generic_error, R.string.common_label_RADIO_verifyRTX_error, it.throwable)
                        } else if (it == VerifyRTXUseCase.Result.NotAuthorized) {
                            showAlertAndRefresh(R.string.generic_error, R.string.accessPoint_details_error_notPermitted)
                        } else if (it == VerifyRTXUseCase.Result.Success) {
                            showAlertAndRefresh(R.string.generic_success, R.string.common_label_RADIO_verifyRTX_success)
                        } else if (it == VerifyRTXUseCase.Result.Timeout) {
                            showAlertAndRefresh(R.string.generic_error, R.string.common_label_RADIO_verifyRTX_error)
                        } else if (it == VerifyRTXUseCase.Result.Unreachable) {
                            showAlertAndRefresh(R.string.generic_error, R.string.accessPoint_details_notPaired_notReachable)
                        }
                    },
                    requestBLE = { requestBle ->
                        showOkAlertDialog(
                                R.string.RADIO_verify_connectable,
                                R.string.generic_warning,
                                SCActivity.DialogCallBack { requestBle.proceedBLE() },
                                true)
                    })
        }

        checkCanProceed(RTXUtils.RTXAction.VERIFY,
                onProceed = {
                    showOkAlertDialog(R.string.common_label_RADIO_verifyRTX_confirmation,
                            R.string.generic_warning, SCActivity.DialogCallBack { startVerify() }, true)
                }
        )
    }

    /**
     * The replace action is not performed here. After confirmation the dialog dismisses and posts
     * `REPLACE_NEEDED` with the current RTX wrapped in `ReplaceData`, leaving the work to the
     * result listener.
     */
    private fun replace() {
        checkCanProceed(RTXUtils.RTXAction.REPLACE,
                onProceed = {
                    showOkAlertDialog(R.string.common_label_RADIO_replaceRTX_confirmation,
                            R.string.generic_warning,
                            SCActivity.DialogCallBack {
                                dismiss()
                                setFragmentResult(EDIT_RTX, bundleOf(REPLACE_NEEDED to ReplaceData(viewModel.rtx)))
                            },
                            true)
                }
        )
    }

    /**
     * Creates a fresh use case for each call and sends the edit parameters. Each mapped result
     * ends in `showAlertAndBackToRadio`; note that this helper takes the message first and the
     * title second, the reverse of `showAlertAndRefresh`. A timeout gets a warning title rather
     * than an error title.
     */
    internal fun editRTX(editParameters: SendRTXUseCase.InputParameters.EditParameters) {
        showProgressDialog()

        val useCase = getUseCase(editParameters.accessPoint, connectivityViewModel)
        useCase.execute(
                inputParameters = editParameters,
                completion = {
                    if (it == SendRTXUseCase.Result.Success) {
                        showAlertAndBackToRadio(R.string.common_label_RADIO_editRTX_success, R.string.generic_success)
                    } else if (it is SendRTXUseCase.Result.Error) {
                        showAlertAndBackToRadio(R.string.common_label_RADIO_editRTX_error, R.string.generic_error, it.throwable)
                    } else if (it == SendRTXUseCase.Result.Timeout) {
                        showAlertAndBackToRadio(R.string.common_label_RADIO_editRTX_error, R.string.generic_warning)
                    } else if (it == SendRTXUseCase.Result.NotAuthorized) {
                        showAlertAndBackToRadio(R.string.accessPoint_details_error_notPermitted, R.string.generic_error)
                    }
                },
                uiInteractionRequest = { interaction ->
                    when (interaction) {
                        is SendRTXUIInteraction.RequestBLE -> {
                            showOkAlertDialog(
                                    R.string.RADIO_edit_connectable,
                                    R.string.generic_warning,
                                    SCActivity.DialogCallBack { interaction.proceedBLE() },
                                    true)
                        }
                    }
                }
        )
    }

    /**
     * Runs on the UI thread so use-case completions can call it from another thread. Dismissal and
     * the `REFRESH_NEEDED` result wait until the user taps OK on the alert.
     */
    private fun showAlertAndBackToRadio(
            messageResId: Int,
            titleResId: Int,
            exception: Throwable? = null) {

        runOnUiThread {
            hideProgressDialog()

            // The extra error label is present only when an exception was passed, so the success
            // and timeout paths show just the string resources.
            showOkAlertDialog(exception?.getJWErrorMessageLabel(), messageResId, titleResId,
                    SCActivity.DialogCallBack {
                        dismiss()
                        setFragmentResult(EDIT_RTX, bundleOf(REFRESH_NEEDED to true))
                    })
        }
    }

    /**
     * Unlike `showAlertAndBackToRadio`, this dismisses the dialog and posts the refresh result
     * right after showing the alert, without waiting for the user to tap OK.
     */
    private fun showAlertAndRefresh(
            titleResId: Int,
            messageResId: Int,
            exception: Throwable? = null) {

        runOnUiThread {
            showOkAlertDialog(exception?.getJWErrorMessageLabel(), messageResId, titleResId)
            hideProgressDialog()

            dismiss()
            setFragmentResult(EDIT_RTX, bundleOf(REFRESH_NEEDED to true))
        }
    }

    /**
     * Unregisters the property callback and drops the binding, so later view-model notifications
     * or async completions cannot reach the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null

        propertyChangedCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
    }

    /**
     * `resumed` follows `onResume`/`onPause`. The context is set on resume but cleared only in
     * `onDestroy`, so it stays set while the fragment is paused.
     */
    override fun onResume() {
        super.onResume()

        connectivityViewModel.resumed = true
        connectivityViewModel.context = context
    }

    override fun onPause() {
        super.onPause()

        connectivityViewModel.resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()

        connectivityViewModel.context = null
    }

    /**
     * Redraws the configuration-dependent fields through `RTXUtils`, which receives
     * `refreshHeader` to call when the header needs updating.
     */
    private fun refreshForm() {
        val binding = binding ?: return

        RTXUtils.refreshFormForConfiguration(
                binding,
                viewModel,
                childFragmentManager,
                { refreshHeader() })
    }

    /**
     * Redraws the read-only header from the view model. An FDS FAAC configuration shows the
     * simply-ID row and hides the ID-TX row. An old-style configuration does the opposite, showing
     * ID-TX only if its `visible` flag is set. Any other configuration type leaves both rows
     * unchanged.
     */
    internal fun refreshHeader() {
        val binding = binding ?: return


        val configuration = viewModel.configuration



        if (configuration is AccessPointRTXConfiguration.FDSFaacRTXConfiguration) {
            binding.linearLayoutSimplyId.visibility = View.VISIBLE

            binding.textViewSimplyId.text = viewModel.rtx.simplyId
            binding.linearLayoutIdTx.visibility = View.GONE
        } else if (configuration is AccessPointRTXConfiguration.OldStyleRTXConfiguration) {
            binding.linearLayoutIdTx.visibility = if (configuration.idTx.visible) View.VISIBLE else View.GONE
            binding.textViewIdTx.text = viewModel.rtx.getIdTxToDisplay(configuration.idTx.value)
            binding.linearLayoutSimplyId.visibility = View.GONE


        }

        // The index row appears only when the RTX has an index, so a null `rtxIdx` hides it
        // instead of showing "null".
        val idx = viewModel.rtx.rtxIdx
        if (idx != null) {
            binding.textViewIdx.text = idx.toString()
            binding.linearLayoutIdx.visibility = View.VISIBLE
        } else {
            binding.linearLayoutIdx.visibility = View.GONE
        }

        // `== true` treats a missing `button` configuration the same as an invisible one, so the
        // row is hidden.
        binding.linearLayoutButtonNumber.visibility = if (viewModel.configuration.button?.visible == true) View.VISIBLE else View.GONE

        // For `FAAC_FDS` the text pairs the position with the button count; position 2 and
        // `buttonNumber` 4 give "2 / 4". Other radio types show just "2".
        binding.textViewButtonNumber.text = if (viewModel.configuration.radioType == RadioType.FAAC_FDS) {
            "${viewModel.rtx.position} / ${viewModel.rtx.buttonNumber}"
        } else {
            "${viewModel.rtx.position}"
        }

        binding.linearLayoutHeader.visibility = View.VISIBLE
    }

    /**
     * Both copies of each button read the same view-model flags, so the footer and in-form
     * versions always agree.
     */
    private fun refreshButtonsEnabling() {
        verifyButton?.isEnabled = viewModel.isVerifyEnabled
        replaceButton?.isEnabled = viewModel.isReplaceEnabled

        binding?.buttonVerifyEu?.isEnabled = viewModel.isVerifyEnabled
        binding?.buttonReplaceEu?.isEnabled = viewModel.isReplaceEnabled
    }

    /**
     * Serializable so it can travel inside the fragment-result `Bundle` under `REPLACE_NEEDED`.
     */
    data class ReplaceData(val rtx: AccessPointRTX) : Serializable

    /**
     * Wires the send use case with the default API, SSE and BLE components. The BLE component gets
     * this access point and the shared connectivity view model. The security plugin is created on
     * demand from whatever argument the use case supplies.
     */
    private fun getUseCase(accessPoint: AccessPoint, administrationDataRetriever: AccessPointDetailsViewModel) = SendRTXUseCase(
            apis = SendRTXDefaultAPIs(),
            sse = CommonDefaultSSE(),
            ble = CommonDefaultBLE(accessPoint, administrationDataRetriever),
            getSecurityPlugin = { MqttEndToEndSecurityPluginImpl.create(it) }
    )

    /**
     * Shared gate for every action: `RTXUtils.checkRTXCanProceed` receives this fragment, the
     * notification index, the access point and the action, and calls `onProceed` or the optional
     * `onFailed`. No caller in this class passes `onFailed`.
     */
    private fun checkCanProceed(
            commandToSend: RTXUtils.RTXAction,
            onProceed: () -> Unit,
            onFailed: (() -> Unit)? = null ) {

        RTXUtils.checkRTXCanProceed(
                this, viewModel.radioNotificationIdx, viewModel.accessPoint, commandToSend, onProceed, onFailed)
    }

}

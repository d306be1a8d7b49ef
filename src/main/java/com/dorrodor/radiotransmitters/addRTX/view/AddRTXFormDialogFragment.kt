/*
 * Hosts a child form for adding a radio transmitter to an access point, or for replacing an
 * existing one, and sends the form's data through SendRTXUseCase. createInstance packs every input
 * into the arguments bundle. onCreate reads the replacement target and configuration, and
 * getContentView reads the rest, pushes the child form into an empty container and sets up Cancel
 * and Save buttons. Save checks the form, shows a progress dialog and runs a use case whose BLE
 * path uses a lazily built connectivity view model that the lifecycle callbacks keep updated. Each
 * outcome ends in an alert whose acknowledgement dismisses the dialog.
 */
package com.dorrodor.radiotransmitters.addRTX.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUIInteraction
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.default_.SendRTXDefaultAPIs
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.SimplyIdAndIdTx
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.getJWErrorMessageLabel

class AddRTXFormDialogFragment : SCDialogFragment() {

    /**
     * Width and height fractions given to the base dialog through its screenSizeRationW and
     * screenSizeRationH overrides.
     */
    override val screenSizeRationW: Float = 0.95f
    override val screenSizeRationH: Float = 0.90f

    companion object {

        /**
         * Argument keys; onCreate and getContentView read each value back with getSerializable.
         */
        private const val ACCESS_POINT = "accessPoint"
        private const val RTX = "rtx"
        private const val CONFIGURATION = "configuration"
        private const val IDS = "ids"
        private const val RTX_TO_REPLACE = "rtxToReplace"

        const val ADD_RTX_FORM = "addRTXForm"

        const val REFRESH_NEEDED = "refreshNeeded"

        /**
         * A null rtxToReplace is stored as a null entry, and onCreate reads it back as add mode; a
         * non-null value switches titles, messages and send data to replace mode.
         */
        fun createInstance(
            accessPoint: AccessPoint,
            button: AccessPointRTX,
            configuration: AccessPointRTXConfiguration,
            simplyIdAndIdTxList: List<SimplyIdAndIdTx>,
            rtxToReplace: AccessPointRTX?
        ): AddRTXFormDialogFragment =
            AddRTXFormDialogFragment().apply {
                arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    RTX to button,
                    CONFIGURATION to configuration,
                    IDS to simplyIdAndIdTxList,
                    RTX_TO_REPLACE to rtxToReplace
                )
            }
    }

    /**
     * A getter, so it is computed on each read from the current rtxToReplace and gives the replace
     * title only once onCreate has set it.
     */
    override val title: String get() =
        getLocalized(
            if (rtxToReplace != null) R.string.common_label_RADIO_replaceRTX_title
            else R.string.common_label_RADIO_addRTX_title
        )

    private var rtxToReplace: AccessPointRTX? = null

    /**
     * lateinit, so it must not be read before onCreate; pushRTXFragment passes it to the child
     * form from getContentView, which runs after onCreate.
     */
    private lateinit var configuration: AccessPointRTXConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that back presses and outside touches never close the
        // dialog; only Cancel or acknowledging a result alert dismisses it.
        isCancelable = false
        super.onCreate(savedInstanceState)
        // The safe cast turns a missing or null entry into null, which means add mode, while the
        // hard cast below throws if the configuration is absent.
        rtxToReplace = requireArguments().getSerializable(RTX_TO_REPLACE) as? AccessPointRTX
        configuration =
                requireArguments().getSerializable(CONFIGURATION) as AccessPointRTXConfiguration
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {

        // The form is added into R.id.empty_container inside this inflated layout, and the layout
        // is returned as the dialog content.
        val emptyContainer = inflater.inflate(com.dorrodor.R.layout.empty_container, container, false)

        val accessPoint = (requireArguments().getSerializable(ACCESS_POINT) as AccessPoint).also {
            requireArguments().putSerializable(ACCESS_POINT, it)
        }

        val rtx = requireArguments().getSerializable(RTX) as AccessPointRTX
        @Suppress("UNCHECKED_CAST")
        val ids = requireArguments().getSerializable(IDS) as List<SimplyIdAndIdTx>

        pushRTXFragment(accessPoint, rtx, ids)

        return emptyContainer
    }

    /**
     * Built on first access, normally in onResume, from the access point argument and its
     * Bluetooth device from NegotiatorsPool; the same instance then serves every send made from
     * this dialog.
     */
    private val connectivityViewModel: AccessPointDetailsViewModel by lazy {
        val accessPoint = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        AccessPointEmptyViewModel(
            accessPoint,
            NegotiatorsPool.getBluetoothDevice(accessPoint)
        )
    }

    override fun onResume() {
        super.onResume()
        // The model gets the resumed flag and context here, loses the flag again in onPause, and
        // loses the context only in onDestroy.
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

    private fun pushRTXFragment(accessPoint: AccessPoint, rtx: AccessPointRTX, ids: List<SimplyIdAndIdTx>) {
        // The tag lookup stops a second form from being stacked when the content view is built
        // again while the child fragment manager still holds the first one; the buttons are still
        // rebuilt on every call.
        if (findFragmentByTag(AddRTXFormFragment::class.java.name) == null) addFragment(
            R.id.empty_container,
            AddRTXFormFragment.createInstance(
                accessPoint,
                rtx,
                configuration,
                ids,
                rtxToReplace
            ),
            AddRTXFormFragment::class.java.name
        )
        setupButtonsForRTX()
    }

    private fun setupButtonsForRTX() {
        // Clearing first keeps repeated setups from adding duplicate buttons.
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_cancel)) { dismiss() }
        addButton(getLocalized(R.string.generic_save)) {
            // A missing form, or a fragment of another type under the tag, makes Save do nothing;
            // an invalid form only raises the missing-fields alert and nothing is sent.
            findFragmentByTag(AddRTXFormFragment::class.java.name)?.let { addRTX ->
                when (addRTX) {
                    is AddRTXFormFragment ->
                        if (addRTX.isValid)
                            // rtxToReplace is passed so the form can build input for add or
                            // replace mode.
                            sendRTXs(addRTX.getSendRTXData(rtxToReplace))
                        else showOkAlertDialog(
                            R.string.generic_message_fillInMissingFields,
                            R.string.generic_warning
                        )
                }
            }
        }
    }

    private fun sendRTXs(parameters: SendRTXUseCase.InputParameters) {
        // The progress dialog stays up until showAlertAndBackToRadio hides it for whichever result
        // arrives.
        showProgressDialog()

        // A fresh use case is built for each save, with its BLE part bound to the shared
        // connectivity view model.
        getUseCase(parameters.accessPoint, connectivityViewModel).execute(
            parameters,
            { result ->
                when (result) {
                    // Success, Error and Timeout choose their message by mode; Error and Timeout
                    // share the error text but differ in title, and only Error passes its
                    // throwable on.
                    SendRTXUseCase.Result.Success ->
                        showAlertAndBackToRadio(
                            fragment = this,
                            throwable = null,
                            message = if (rtxToReplace != null) R.string.common_label_RADIO_replaceRTX_success else R.string.common_label_RADIO_addRTX_success,
                            title = R.string.generic_success
                        )

                    is SendRTXUseCase.Result.Error ->
                        showAlertAndBackToRadio(
                            fragment = this,
                            throwable = result.throwable,
                            message = if (rtxToReplace != null) R.string.common_label_RADIO_replaceRTX_error else R.string.common_label_RADIO_addRTX_error,
                            title = R.string.generic_error
                        )

                    SendRTXUseCase.Result.Timeout ->
                        showAlertAndBackToRadio(
                            fragment = this,
                            throwable = null,
                            message = if (rtxToReplace != null) R.string.common_label_RADIO_replaceRTX_error else R.string.common_label_RADIO_addRTX_error,
                            title = R.string.generic_warning
                        )

                    // A missing permission gets the same message in both modes.
                    SendRTXUseCase.Result.NotAuthorized ->
                        showAlertAndBackToRadio(
                            fragment = this,
                            throwable = null,
                            message = R.string.accessPoint_details_error_notPermitted,
                            title = R.string.generic_error
                        )
                }
            },
            {
                // The second callback handles interaction requests; for RequestBLE the use case
                // continues through proceedBLE only after the user confirms the warning.
                when (it) {
                    is SendRTXUIInteraction.RequestBLE -> {
                        showOkAlertDialog(
                            R.string.RADIO_add_connectable, R.string.generic_warning,
                            object : SCActivity.DialogCallBack {
                                override fun dialogCallBackPositive() {
                                    it.proceedBLE()
                                }
                            },
                            true
                        )
                    }
                }

            })
    }

    private fun showAlertAndBackToRadio(
        fragment: AddRTXFormDialogFragment,
        throwable: Throwable?,
        message: Int,
        title: Int
    ) {
        // The UI work is posted to the UI thread so the result callback may arrive on any thread.
        fragment.runOnUiThread {
            fragment.hideProgressDialog()
            // The throwable's label is shown only for Error results; for the others it is null.
            fragment.showOkAlertDialog(
                throwable?.getJWErrorMessageLabel(),
                message,
                title,
                // closes the form once the result has been acknowledged
                object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        fragment.dismiss()
                    }
                }
            )
        }
    }

    private fun addFragment(containerId: Int, fragment: Fragment, tag: String) {
        // A fragment that is already added is only shown again; otherwise the transaction is
        // committed only while this dialog is added, and commitAllowingStateLoss lets it go
        // through even after state has been saved.
        if (fragment.isAdded)
            showChild(fragment)
        else if (isAdded) {
            childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(containerId, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    private fun findFragmentByTag(tag: String): Fragment? = childFragmentManager.findFragmentByTag(tag)

    /**
     * Each call builds new API, SSE and BLE helpers, plus a factory that creates the MQTT
     * end-to-end security plugin for a given access point.
     */
    private fun getUseCase(accessPoint: AccessPoint, model: AccessPointDetailsViewModel): SendRTXUseCase {
        return SendRTXUseCase(
            SendRTXDefaultAPIs(),
            CommonDefaultSSE(),
            CommonDefaultBLE(accessPoint, model),
            { ap -> MqttEndToEndSecurityPluginImpl.create(ap ) }
        )
    }

}

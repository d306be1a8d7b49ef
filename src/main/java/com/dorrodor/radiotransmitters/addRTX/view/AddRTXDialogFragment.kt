/*
 * Runs a dialog that adds a radio transmitter to an access point, or replaces one, by stacking
 * three child steps in one container: a SimplyId scanner, a radio step and a form. Each step
 * reports back through a child fragment result ("scanSimplyId" or "addRTXRadio"). The dialog then
 * hides the current step, adds the next one with a back-stack entry, and rebuilds the bottom
 * buttons for the new top step. Saving the form builds a SendRTXUseCase over the API, SSE and BLE
 * paths, using a lazily built connectivity view model, and shows a progress dialog. Every result
 * then raises an alert on the UI thread. Most alerts return to the radio step and post ADD_RTX
 * with REFRESH_NEEDED to the parent; a successful replacement dismisses the dialog instead.
 */
package com.dorrodor.radiotransmitters.addRTX.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUIInteraction
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.default_.SendRTXDefaultAPIs
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.ButtonWithIdxs
import com.dorrodor.radiotransmitters.model.SimplyIdAndIdTx
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.getJWErrorMessageLabel

class AddRTXDialogFragment : SCDialogFragment() {

    /**
     * In replace mode this is always the fixed replace title. Otherwise it is the title of the
     * last child fragment when that fragment is an SCGenericFragment, and an empty string when
     * there is no child or the child is another type.
     */
    override val title: String
        get() = rtxToReplace?.let { getLocalized(R.string.common_label_RADIO_replaceRTX_title) }
            ?: childFragmentManager.fragments.lastOrNull().let {
                if (it is SCGenericFragment) {
                    it.title
                } else {
                    null
                }
            }.orEmpty()

    /**
     * On smartphone installers the dialog takes 95% of the screen width and all of its height.
     * Elsewhere it takes 80% by 90%.
     */
    override val screenSizeRationW = if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.8f

    override val screenSizeRationH = if (AvailableFeaturesChecker.isInstallerForSmartphone()) 1f else 0.9f

    /**
     * Set from the arguments in onCreate. It must not be read before that, or the lateinit access
     * throws.
     */
    private lateinit var configuration: AccessPointRTXConfiguration
    /**
     * When not null the dialog is in replace mode. This changes the title, rejects scans with more
     * than one id, picks the replace alert texts and dismisses after a successful save.
     */
    private var rtxToReplace: AccessPointRTX? = null
    /**
     * Lazy, so the arguments are read on first access rather than at construction. The first
     * access is usually onResume, so the view model holds the access point stored at that moment;
     * overwriting ACCESS_POINT later does not rebuild it.
     */
    private val connectivityViewModelDelegate = lazy {
        val accessPoint = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        val bluetoothDevice = NegotiatorsPool.getBluetoothDevice(accessPoint)
        AccessPointEmptyViewModel(accessPoint, bluetoothDevice)
    }
    private val connectivityViewModel: AccessPointDetailsViewModel by connectivityViewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super so that a back press or a touch outside cannot close the dialog. Only
        // the buttons and the alert listeners call dismiss().
        isCancelable = false
        super.onCreate(savedInstanceState)
        // The safe cast turns a missing or null entry into null, which means add mode.
        rtxToReplace = requireArguments().getSerializable(RTX_TO_REPLACE) as? AccessPointRTX
        configuration = requireArguments().getSerializable(CONFIGURATION) as AccessPointRTXConfiguration

        // Registered on the child manager with this fragment as lifecycle owner, so only the scan
        // step's result arrives here. In replace mode exactly one id is accepted: with two ids the
        // pack error is shown and OK dismisses; with one id the radio step is pushed.
        childFragmentManager.setFragmentResultListener("scanSimplyId", this) { _, bundle ->
            val accessPoint = bundle.getSerializable("accessPoint") as AccessPoint
            val buttons = bundle.getSerializable("buttons") as List<ButtonWithIdxs>
            val simplyIds = bundle.getSerializable("ids") as List<SimplyIdAndIdTx>
            if (rtxToReplace != null && simplyIds.size > 1) {
                showOkAlertDialog(
                    R.string.common_label_RADIO_replaceRTX_error_packNotSupported, R.string.generic_error, {
                        dismiss()
                    }, false
                )
            } else {
                pushRadioFragment(accessPoint, buttons, simplyIds)
            }
        }
        // Receives the radio step's result. The rtxToAdd check further down runs whether or not
        // refreshError was set.
        childFragmentManager.setFragmentResultListener("addRTXRadio", this) { _, bundle ->
            if (bundle.getBoolean("refreshError")) {
                showOkAlertDialog(
                    R.string.common_label_RADIO_refreshError, R.string.generic_error, {
                        dismiss()
                    }, false
                )
            }

            val rtxToAdd = bundle.getSerializable("rtxToAdd") as? AddRTXRadioFragment.RTXToAdd
            rtxToAdd?.let {
                // Destructures RTXToAdd in the order access point, transmitter, id list.
                val (accessPoint, accessPointRTX, simplyIdAndIdTx) = it
                // Later reads of ACCESS_POINT, such as in getContentView after the view is
                // recreated, get the radio's access point instead of the one passed to
                // createInstance.
                requireArguments().putSerializable(ACCESS_POINT, accessPoint) // replace the accessPoint for radio
                pushRTXFragment(accessPoint, accessPointRTX, simplyIdAndIdTx)
            }
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.empty_container, container, false)

        // Only used by the else branch, when no step exists yet and the scanner must be pushed.
        val accessPoint = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        // Runs on every view creation. A recreated view keeps its restored steps and only rebuilds
        // the buttons for the topmost one.
        when {
            // Earlier steps stay added but hidden, so their tags are still found. The deepest step
            // must be checked first, or a form on top would get the scanner's buttons.
            findFragmentByTag(AddRTXFormFragment::class.java.name) != null -> setupButtonsForRTX()
            findFragmentByTag(AddRTXRadioFragment::class.java.name) != null -> setupButtonsForRadio()
            findFragmentByTag(ScanSimplyIdFragmentForAdd::class.java.name) != null -> setupButtonsForScanSimplyId()
            else -> pushScanSimplyIdFragment(accessPoint)
        }

        return view
    }

    /**
     * The view model is only flagged as resumed, and only holds a context, while the dialog is
     * resumed. The context is cleared again in onDestroy.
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
     * First step. It is only pushed when getContentView finds no existing step.
     */
    private fun pushScanSimplyIdFragment(accessPoint: AccessPoint) {
        addFragment(
            R.id.empty_container,
            ScanSimplyIdFragmentForAdd.createInstance(accessPoint),
            ScanSimplyIdFragmentForAdd::class.java.name
        )
        setupButtonsForScanSimplyId()
    }

    private fun setupButtonsForScanSimplyId() {
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_close)) {
            dismiss()
        }
    }

    /**
     * The scanner is hidden rather than removed, so Back can show it again with its state intact.
     */
    private fun pushRadioFragment(
        accessPoint: AccessPoint,
        buttons: List<ButtonWithIdxs>,
        simplyIdAndIdTxList: List<SimplyIdAndIdTx>
    ) {
        val previousFragment = findFragmentByTag(ScanSimplyIdFragmentForAdd::class.java.name)
        hideChild(previousFragment)

        addFragment(
            R.id.empty_container,
            AddRTXRadioFragment.createInstance(accessPoint, buttons, simplyIdAndIdTxList, configuration),
            AddRTXRadioFragment::class.java.name
        )
        setupButtonsForRadio()
    }

    private fun setupButtonsForRadio() {
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_close)) {
            dismiss()
        }
        // Back removes the radio step and shows the scanner again. The scanner is then reset so
        // that a new scan can deliver another "scanSimplyId" result.
        addButton(getLocalized(R.string.common_label_back)) {
            val previousFragment = findFragmentByTag(ScanSimplyIdFragmentForAdd::class.java.name)
            val currentFragment = findFragmentByTag(AddRTXRadioFragment::class.java.name)
            removeCurrentFragmentAndShowPrevious(previousFragment, currentFragment) {
                setupButtonsForScanSimplyId()
            }
            (previousFragment as? ScanSimplyIdFragmentForAdd)?.resetScanner()
        }
    }

    /**
     * The radio step is hidden so Back can show it again. rtxToReplace goes to the form so it can
     * build replace data.
     */
    private fun pushRTXFragment(
        accessPoint: AccessPoint,
        accessPointRTX: AccessPointRTX,
        simplyIdAndIdTx: List<SimplyIdAndIdTx>
    ) {
        val previousFragment = findFragmentByTag(AddRTXRadioFragment::class.java.name)
        hideChild(previousFragment)

        addFragment(
            R.id.empty_container,
            AddRTXFormFragment.createInstance(
                accessPoint,
                accessPointRTX,
                configuration,
                simplyIdAndIdTx,
                rtxToReplace
            ),
            AddRTXFormFragment::class.java.name
        )
        setupButtonsForRTX()
    }

    private fun setupButtonsForRTX() {
        removeAllButton()
        addButton(getLocalized(R.string.common_label_back)) {
            backForRTXFragment()
        }
        // If the form cannot be found or cast, Save does nothing. If the form is invalid, a
        // warning is shown and nothing is sent.
        addButton(getLocalized(R.string.generic_save)) {
            val addRTXFromFragment = findFragmentByTag(AddRTXFormFragment::class.java.name) as? AddRTXFormFragment
                ?: return@addButton

            if (addRTXFromFragment.isValid) {
                val addParameters =
                    addRTXFromFragment.getSendRTXData(rtxToReplace)
                sendRTXs(addParameters)
            } else {
                showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            }
        }
    }

    /**
     * isPack is read once, before execution, so every completion branch uses the value from the
     * data that was sent. Each branch switches to the UI thread before it touches the progress or
     * alert dialogs.
     */
    private fun sendRTXs(addParameters: SendRTXUseCase.InputParameters) {
        showProgressDialog()
        val isPack = addParameters.isPack()
        getUseCase(addParameters.accessPoint, connectivityViewModel).execute(
            inputParameters = addParameters,
            completion = { result ->
                when (result) {
                    SendRTXUseCase.Result.Success -> {
                        // A successful replacement is the only outcome that refreshes the radio
                        // and then dismisses the dialog, and only once the non-cancelable alert is
                        // confirmed.
                        if (rtxToReplace != null) {
                            runOnUiThread {
                                hideProgressDialog()
                                showOkAlertDialog(
                                    R.string.common_label_RADIO_replaceRTX_success,
                                    R.string.generic_success,
                                    {
                                        refreshRadio()
                                        dismiss()
                                    },
                                    false
                                )
                            }
                        } else if (isPack) {
                            showAlertAndBackToRadio(
                                this,
                                R.string.common_label_RADIO_addRTX_pack_success,
                                R.string.generic_success
                            )
                        } else {
                            showAlertAndBackToRadio(
                                this,
                                R.string.common_label_RADIO_addRTX_success,
                                R.string.generic_success
                            )
                        }
                    }
                    is SendRTXUseCase.Result.Error -> {
                        // Error alerts pass the throwable along so that its message label can
                        // appear next to the resource message.
                        if (rtxToReplace != null) {
                            showAlertAndBackToRadio(
                                this,
                                R.string.common_label_RADIO_replaceRTX_error,
                                R.string.generic_error,
                                result.throwable
                            )
                        } else if (isPack) {
                            showAlertAndBackToRadio(
                                this,
                                R.string.common_label_RADIO_addRTX_pack_error,
                                R.string.generic_error,
                                result.throwable
                            )
                        } else {
                            showAlertAndBackToRadio(
                                this,
                                R.string.common_label_RADIO_addRTX_error,
                                R.string.generic_error,
                                result.throwable
                            )
                        }
                    }
                    // Uses the same messages as Error but with a warning title and no throwable.
                    SendRTXUseCase.Result.Timeout -> {
                        if (rtxToReplace != null) {
                            showAlertAndBackToRadio(
                                this,
                                R.string.common_label_RADIO_replaceRTX_error,
                                R.string.generic_warning
                            )
                        } else if (isPack) {
                            showAlertAndBackToRadio(
                                this,
                                R.string.common_label_RADIO_addRTX_pack_error,
                                R.string.generic_warning
                            )
                        } else {
                            showAlertAndBackToRadio(
                                this,
                                R.string.common_label_RADIO_addRTX_error,
                                R.string.generic_warning
                            )
                        }
                    }
                    // Uses the same message in add, pack and replace mode.
                    SendRTXUseCase.Result.NotAuthorized -> {
                        showAlertAndBackToRadio(
                            this,
                            R.string.accessPoint_details_error_notPermitted,
                            R.string.generic_error
                        )
                    }
                }
            },
            uiInteractionRequest = { uiInteraction ->
                when (uiInteraction) {
                    is SendRTXUIInteraction.RequestBLE -> {
                        // The use case waits on this interaction. Only the alert's OK listener
                        // calls proceedBLE().
                        showOkAlertDialog(
                            R.string.RADIO_add_connectable,
                            R.string.generic_warning,
                            {
                                uiInteraction.proceedBLE()
                            },
                            true
                        )
                    }
                }
            }
        )
    }

    /**
     * Removes the form, shows the hidden radio step and restores the radio buttons.
     */
    private fun backForRTXFragment() {
        val previousFragment = findFragmentByTag(AddRTXRadioFragment::class.java.name)
        val currentFragment = findFragmentByTag(AddRTXFormFragment::class.java.name)
        removeCurrentFragmentAndShowPrevious(previousFragment, currentFragment) {
            setupButtonsForRadio()
        }
    }

    /**
     * Asks the radio step to refresh in place, then posts REFRESH_NEEDED under ADD_RTX. androidx
     * delivers this through the parent fragment manager to whoever hosts this dialog.
     */
    private fun refreshRadio() {
        (findFragmentByTag(AddRTXRadioFragment::class.java.name) as? AddRTXRadioFragment)?.refreshRadio()
        setFragmentResult(ADD_RTX, bundleOf(REFRESH_NEEDED to true))
    }

    /**
     * A fragment that is already added is only shown again. A new fragment is added only while
     * this dialog is attached; otherwise nothing happens. commitAllowingStateLoss keeps a commit
     * after state saving from throwing.
     */
    private fun addFragment(containerId: Int, fragment: Fragment, tag: String) {
        if (fragment.isAdded) {
            showChild(fragment)
        } else if (isAdded) {
            childFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                add(containerId, fragment, tag)
                addToBackStack(null)
            }.commitAllowingStateLoss()
        }
    }

    /**
     * The current step is removed, not hidden, so it is rebuilt if the user moves forward again.
     * The buttons are rebuilt even when there is no previous step to show.
     */
    private fun removeCurrentFragmentAndShowPrevious(
        previousFragment: Fragment?,
        currentFragment: Fragment?,
        setupButtons: () -> Unit
    ) {
        removeChild(currentFragment)
        previousFragment?.let {
            showChild(it)
        }
        setupButtons()
    }

    private fun findFragmentByTag(tag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

    /**
     * Each save builds a new use case. The BLE path gets the access point from the send data
     * together with the shared connectivity view model.
     */
    private fun getUseCase(
        accessPoint: AccessPoint,
        connectivityViewModel: AccessPointDetailsViewModel
    ): SendRTXUseCase {
        return SendRTXUseCase(
            apis = SendRTXDefaultAPIs(),
            sse = CommonDefaultSSE(),
            ble = CommonDefaultBLE(accessPoint, connectivityViewModel),
            getSecurityPlugin = { MqttEndToEndSecurityPluginImpl.create(it) }
        )
    }

    /**
     * The argument keys are private to this class. ADD_RTX and REFRESH_NEEDED are public so a
     * parent can listen for the refresh result.
     */
    companion object {
        private const val ACCESS_POINT = "accessPoint"
        private const val RTX_TO_REPLACE = "rtxToReplace"
        private const val CONFIGURATION = "configuration"
        const val ADD_RTX = "addRtx"
        const val REFRESH_NEEDED = "refreshNeeded"

        /**
         * A null rtxToReplace is stored as a null entry, which onCreate reads as add mode.
         */
        fun createInstance(
            accessPoint: AccessPoint,
            configuration: AccessPointRTXConfiguration,
            rtxToReplace: AccessPointRTX?
        ): AddRTXDialogFragment {
            return AddRTXDialogFragment().apply {
                arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    CONFIGURATION to configuration,
                    RTX_TO_REPLACE to rtxToReplace
                )
            }
        }

        /**
         * Kept in the companion, with the dialog passed in explicitly. On the UI thread it hides
         * progress and shows an alert whose message label comes from the throwable, if there is
         * one. OK returns to the radio step and triggers a refresh, leaving the dialog open.
         */
        private fun showAlertAndBackToRadio(
            addRTXDialogFragment: AddRTXDialogFragment,
            @StringRes messageResId: Int,
            @StringRes titleResId: Int,
            throwable: Throwable? = null
        ) = addRTXDialogFragment.runOnUiThread {
            addRTXDialogFragment.hideProgressDialog()
            addRTXDialogFragment.showOkAlertDialog(
                messageLabel = throwable?.getJWErrorMessageLabel(),
                messageLabelResId = messageResId,
                titleLabelResId = titleResId,
                listener = {
                    addRTXDialogFragment.backForRTXFragment()
                    addRTXDialogFragment.refreshRadio()
                }
            )
        }
    }
}

/*
 * Shows a dialog for entering an access point's four-character password, either to set a new one
 * (old, new and confirm fields) or to record one while updating (new field only). getContentView
 * first shows an actuation warning unless it has already been accepted in this process, then
 * builds the password form; execute validates the fields and branches on the updating flag. When
 * updating, the entered password is stored locally straight away. When changing it, the request
 * goes over Bluetooth through a negotiator from NegotiatorsPool: onConnected sends whoAmI, an ACK
 * then sends the set-password request, and the SET_PASSWORD reply decides success or error. If no
 * Bluetooth device or gate is available, the request goes to the cloud over MQTT instead, and
 * every path ends in onSuccess or onError.
 */
package com.dorrodor.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import com.arlib.floatingsearchview.util.Util
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetPasswordMqttRequestPayload
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.ErrorCode
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointPasswordRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload.Result
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BuildConfig
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandlerPool
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.getLabelResId
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointPassword
import com.dorrodor.databinding.DialogNewPasswordBinding
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.handleCall

/**
 * Implementing the negotiator listener lets this fragment be registered in NegotiatorsPool, so it
 * receives the Bluetooth connection and response callbacks below.
 */
class AccessPointPasswordFragment : SCDialogFragment(), JWAccessAutomationNegotiatorListener {

    companion object {
        private const val IS_UPDATING = "isUpdating"
        private const val ACCESS_POINT = "accessPoint"
        private const val RETRY_COUNT = "retryCount"
        private const val SHOW_AS_POPUP = "showAsPopup"
        /**
         * Every input except the callback goes into the arguments bundle. retryCount is put only
         * when non-null, so the retryCount getter can tell "absent" from a real count by checking
         * containsKey.
         */
        fun newInstance(accessPoint: AccessPoint, isUpdating: Boolean, onSuccessfulCompletion: (() -> Unit)? = null, retryCount: Int? = null, showAsPopup: Boolean = true) =
            AccessPointPasswordFragment().also {
                // The completion callback is held in a plain field rather than in the bundle,
                // because a lambda cannot be stored in a Bundle.
                it.onSuccessfulCompletion = onSuccessfulCompletion
                it.arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    IS_UPDATING to isUpdating,
                    SHOW_AS_POPUP to showAsPopup
                ).apply {
                    if (retryCount != null) {
                        putInt(RETRY_COUNT, retryCount)
                    }
                }
            }
    }

    private var binding: DialogNewPasswordBinding? = null

    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

    private var onSuccessfulCompletion: (() -> Unit)? = null

    /**
     * Read from the arguments on each access, so requireArguments throws if the fragment was not
     * built through newInstance.
     */
    private val accessPoint
        get() = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint

    private val isUpdating
        get() = requireArguments().getBoolean(IS_UPDATING)

    private val retryCount
        get() = if (requireArguments().containsKey(RETRY_COUNT)) requireArguments().getInt(RETRY_COUNT) else null

    private val showAsPopup
        get() = requireArguments().getBoolean(SHOW_AS_POPUP)

    override fun getMode(): Mode =
         if (showAsPopup) Mode.POPUP else Mode.NORMAL
    /**
     * Uses the same condition as getContentView, so the title matches the content shown: "warning"
     * before the actuation warning is accepted, "password" after.
     */
    override val title: String
        get() = if (isUpdating && !AccessPointActionExecutorChecker.wasActuationWarningSaw) getLocalized(R.string.generic_warning) else getLocalized(R.string.generic_password)
    /**
     * The width and height both work out to 0.95 for the smartphone installer and 0.8 otherwise;
     * only the order of the condition differs.
     */
    override val screenSizeRationW: Float =
        if(AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.8f
    override val screenSizeRationH: Float =
        if(!AvailableFeaturesChecker.isInstallerForSmartphone()) 0.8f else 0.95f

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {

        // The binding is kept in a field so the setup methods and validators can reach the fields;
        // it is cleared again in onDestroyView.
        val binding = DialogNewPasswordBinding.inflate(inflater, container, false).also { this.binding = it }

        if (isUpdating && !AccessPointActionExecutorChecker.wasActuationWarningSaw) {
            setupForActuating()
        } else {
            setupForPassword()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, the later callbacks reach the fields through safe calls, so they
        // read null values instead of stale views.
        binding = null
    }

    private fun setupForActuating() {
        setTitle()
        addNegativeButton(getLocalized(R.string.accessPoint_details_actuationWarning_cancel)) {
            dismiss()
        }
        // Continuing sets the process-wide flag so later dialogs skip the warning, then turns this
        // same dialog into the password form. setTitle then sees the flag and shows the password
        // title.
        addButton(getLocalized(R.string.accessPoint_details_actuationWarning_continue)) {
            AccessPointActionExecutorChecker.wasActuationWarningSaw = true
            setupForPassword()
        }
    }

    fun setupForPassword() {

        setTitle()
        // Clears the warning's Cancel/Continue buttons before this method adds Cancel/OK, so the
        // buttons are not doubled.
        removeAllButton()
        binding?.viewActuating?.root?.visibility = View.GONE

        if (isUpdating) {
            // With retryCount 3 the retry message gets "3" filled in. With 1, 0 or no count,
            // takeIf yields null and the plain "set" warning is used.
            binding?.textViewWarning?.text =
                retryCount?.takeIf { it > 1 }?.let { getLocalized(R.string.accessPoint_password_warning_retryToSet, mapOf("retryCount" to it.toString())) }
                    ?: getLocalized(R.string.accessPoint_password_warning_set)
            binding?.newPassword?.requestFocus()
            binding?.newPassword?.setImeOption(EditorInfo.IME_ACTION_DONE)
            Util.showSoftKeyboard(context, binding?.newPassword?.binding?.editText)
            binding?.newPassword?.binding?.editText?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
                    execute()
                }
                // Returning false leaves the editor action unconsumed, so the default IME handling
                // still runs after execute.
                false
            }
        } else {
            binding?.textViewWarning?.text = getLocalized(R.string.accessPoint_password_warning_change)
            binding?.oldPassword?.visibility = View.VISIBLE
            binding?.confirmPassword?.visibility = View.VISIBLE
            binding?.oldPassword?.requestFocus()
            // In change mode the confirm field is the last one, so it carries the Done action that
            // submits the form.
            binding?.confirmPassword?.setImeOption(EditorInfo.IME_ACTION_DONE)
            Util.showSoftKeyboard(context, binding?.oldPassword?.binding?.editText)
            binding?.confirmPassword?.binding?.editText?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    execute()
                }
                false
            }
        }

        binding?.oldPassword?.setValidationListener(object : HeaderAndEditTextView.ValidationListener {
            override fun onShowValidationRules() {
                showOkAlertDialog(R.string.accessPoint_setupPassword_criteria, titleLabelResId = R.string.generic_warning)
            }

            // Only the length is checked, so any four characters pass, for example "12ab".
            override fun isValid(value: String) = value.length == 4
        })

        binding?.newPassword?.setValidationListener(object : HeaderAndEditTextView.ValidationListener {
            override fun onShowValidationRules() {
                showOkAlertDialog(R.string.accessPoint_setupPassword_criteria, titleLabelResId = R.string.generic_warning)
            }

            override fun isValid(value: String) = value.length == 4
        })
        binding?.newPassword?.setHeaderLabel(if (isUpdating) R.string.generic_password else R.string.user_settings_newPassword)

        binding?.confirmPassword?.setValidationListener(object : HeaderAndEditTextView.ValidationListener {
            override fun onShowValidationRules() {
                showOkAlertDialog(R.string.accessPoint_setupPassword_confirm, titleLabelResId = R.string.generic_warning)
            }

            // Valid only when the confirmation equals the new field's current value and is not
            // empty; the new value is read at each check.
            override fun isValid(value: String) = value == binding?.newPassword?.value && value.isNotEmpty()
        })

        addNegativeButton(getLocalized(R.string.generic_cancel)) {
            // Cancelling resets the stored retry count for this access point before closing.
            AccessPointMaintenanceHandlerPool[accessPoint].resetPasswordRetryCount()
            dismiss()
        }

        addButton(getLocalized(R.string.generic_ok)) {
            execute()
        }
    }

    /**
     * Hides the keyboard and validates the form. When updating, updatePassword goes straight to
     * onSuccess without any device request; otherwise the Bluetooth path is tried first.
     */
    fun execute() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
        if (isPasswordValid()) {
            if (isUpdating) {
                updatePassword()
            } else {
                setPassword()
            }
        }
    }

    private fun updatePassword() {
        showProgressDialog()
        onSuccess()
    }

    private fun setPassword() {
        showProgressDialog()
        setPasswordUsingBluetooth()
    }

    private fun setPasswordUsingJW() {
        Tracker.track(TrackerAction.CHANGE_PASSWORD_SENT_CLOUD)
        // Cloud fallback: sends the old and new values as an MQTT payload with the end-to-end
        // plugin for this access point. scId!! throws if the access point has no scId.
        handleCall(
            accessPointService.sendAccessPointMqttMessage(
                accessPoint.scId!!,
                accessPoint.myUuidm,
                AccessPointSetPasswordMqttRequestPayload(binding?.oldPassword?.value, binding?.newPassword?.value),
                MqttEndToEndSecurityPluginImpl.create(accessPoint)
            ),
            onSuccess = {
                onSuccess()
            },
            onError = {
                onError(R.string.error_generic_message)
            }
        )
    }

    /**
     * Kept across attempts so a retry reuses it; onDisconnected clears it.
     */
    private var negotiator: JWAccessAutomationNegotiator? = null

    private fun setPasswordUsingBluetooth() {
        // An already-held negotiator skips registration and restarts the exchange directly with
        // whoAmI.
        if (negotiator != null) {
            onConnected()
            return
        }

        val bluetoothDevice = NegotiatorsPool.getBluetoothDevice(accessPoint)
        if (bluetoothDevice == null) {
            setPasswordUsingJW()
            return
        }

        // This registers the fragment with an existing gate for the device. A null gate sends the
        // request to the cloud; otherwise the negotiator is kept and the exchange continues from
        // onConnected.
        NegotiatorsPool.registerIfAlreadyExists(
            bluetoothDevice,
            this
        ) { bleGate ->
            if (bleGate == null) {
                setPasswordUsingJW()
            } else {
                negotiator = bleGate.negotiator
            }
        }
    }

    override fun onConnected() {
        // Identifies with the access point's myUuidm. The reply comes back in onResponseReceived
        // as WHO_AM_I.
        negotiator?.whoAmI(accessPoint.myUuidm, BuildConfig.AVOID_TO_SEND_WHO_AM_I)
    }

    override fun onRequestFailed(message: RequestMessage<*>, errorCode: ErrorCode) {
        onError(getLabelResId(errorCode))
    }

    override fun onAsyncResponseReceived(message: ResponseMessage) {
        // Nothing to do.
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        // Runs in two steps: an acknowledged WHO_AM_I sends the set-password request for
        // accessIdx, and the SET_PASSWORD result then ends the flow.
        when (message?.code) {
            Message.Code.WHO_AM_I -> {
                // A missing payload counts as not acknowledged, so it falls to the error branch
                // using NACK.
                if (message?.payload?.isACK() ?: false) {
                    Tracker.track(TrackerAction.CHANGE_PASSWORD_SENT_BLUETOOTH)
                    negotiator?.sendRequestMessage(
                        SetAccessPointPasswordRequestMessage(
                            accessPoint.accessIdx,
                            binding?.oldPassword?.value,
                            binding?.newPassword?.value
                        )
                    )
                } else {
                    onError(getLabelResId(message?.payload?.result ?: Result.NACK))
                }
            }

            // A missing result is treated as NACK. WRONG_PASSWORD gets its own message, and any
            // other non-ACK result is mapped through getLabelResId.
            Message.Code.SET_PASSWORD -> when (message?.payload?.result ?: Result.NACK) {
                Result.ACK -> {
                    onSuccess()
                }
                Result.WRONG_PASSWORD -> {
                    onError(R.string.accessPoint_details_error_bluetooth_result_wrongOldPassword)
                }
                else -> {
                    onError(getLabelResId(message?.payload?.result ?: Result.NACK))
                }
            }

            else -> {
                // Ignore the received message.
            }
        }
    }

    override fun onPushReceived(message: ResponseMessage) {
    }

    override fun onDisconnected() {
        // Clears the negotiator so the next attempt registers again instead of calling whoAmI on a
        // link that has dropped.
        negotiator = null
        onError(getLabelResId(Result.NACK))
    }

    /**
     * Shows at most one alert, checking fields in order. In change mode, old "123" gives the
     * criteria alert; valid old and new fields with a mismatched confirmation give the confirm
     * alert; all valid gives no alert. When updating, only an invalid new field gives an alert.
     */
    private fun showError() {
        if (binding?.oldPassword?.isValid() != true && !isUpdating) {
            showOkAlertDialog(R.string.accessPoint_setupPassword_criteria, titleLabelResId = R.string.generic_warning)
            return
        }
        if (binding?.newPassword?.isValid() == true) {
            if (binding?.confirmPassword?.isValid() != true && !isUpdating) {
                showOkAlertDialog(R.string.accessPoint_setupPassword_confirm, titleLabelResId = R.string.generic_warning)
            }
            return
        }
        showOkAlertDialog(R.string.accessPoint_setupPassword_criteria, titleLabelResId = R.string.generic_warning)
    }

    private fun isPasswordValid(): Boolean {
        // The alert runs before the null-binding check, so invalid input always shows its message
        // before the method returns false.
        showError()
        val binding = binding ?: return false
        return if (isUpdating) {
            binding.newPassword.isValid()
        } else {
            binding.oldPassword.isValid() && binding.newPassword.isValid() && binding.confirmPassword.isValid()
        }
    }

    private fun onSuccess() {
        runOnUiThread {
            // Saves the new password under scId before closing. The callback is cleared after it
            // runs, so a second success report cannot fire it again.
            DataBase.accessPointPasswordDAO.insertOrUpdate(DBAccessPointPassword(accessPoint.scId!!, binding?.newPassword?.value))
            hideProgressDialog()
            dismiss()
            onSuccessfulCompletion?.invoke()
            onSuccessfulCompletion = null
        }
    }

    private fun onError(labelResId: Int) {
        runOnUiThread {
            // The dialog stays open after an error, so the user can correct the input and press OK
            // again.
            hideProgressDialog()
            showOkAlertDialog(labelResId, titleLabelResId = R.string.generic_error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this listener from the access point's device when the fragment is destroyed;
        // nothing happens if no device is found.
        NegotiatorsPool.getBluetoothDevice(accessPoint)?.run {
            NegotiatorsPool.unregister(this, this@AccessPointPasswordFragment)
        }
    }
}

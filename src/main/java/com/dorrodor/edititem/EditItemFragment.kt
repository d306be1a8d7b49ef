/*
 * Base screen for creating or editing an item of type T through an EditItemViewModel. The title
 * and the save menu item follow the view model's new or edit state. Tapping save and leaving with
 * unsaved edits both go through save, which checks network and validity, shows progress, calls
 * viewModel.save and then runs a success callback or turns the error into an alert. Subclasses can
 * override the title labels, the success handling and how mandatory-component errors are worded.
 */
package com.dorrodor.edititem

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.StringRes
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.MandatoryComponentsCheckFailedErrorPayload
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.getLabel
import com.dorrodor.business.BluetoothConnectionNeededException
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.getJWErrorPayload
import java.util.Locale

abstract class EditItemFragment<T : Any> : SCGenericFragment() {
    abstract val viewModel : EditItemViewModel<T>

    @StringRes open val newTitleLabelResId = R.string.generic_new
    @StringRes open val editTitleLabelResId = R.string.generic_edit

    /**
     * When non-null, this lambda replaces the default onSuccessfullySaved() after a save from the
     * menu.
     */
    open val onSuccessfullySaved: (() -> Unit)? = null

    override val title: String get() {
        return if (viewModel.isNew())
            getLocalized(newTitleLabelResId)
        else
            getLocalized(editTitleLabelResId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.install, menu)

        val item = menu.findItem(R.id.done)
        item?.let {
            it.title = getLocalized(R.string.generic_save).uppercase()
        }
        item?.setupStyle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.done -> {
                save(onSuccessfullySaved)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun save(onSuccessfullySaved: (() -> Unit)? = null) {
        hideKeyboard()

        // The network check comes before validation, so an offline user sees the connectivity
        // alert even when fields are missing.
        if (!SCUtils.isNetworkAvailable()) {
            val message = R.string.accessPoint_details_error_mobileOffline_onlineRequired
            val title = R.string.generic_warning
            showOkAlertDialog(messageLabelResId = message, titleLabelResId = title)
            return
        }

        if (viewModel.isValid()) {
            showProgressDialog()

            viewModel.save { error ->
                viewModel.resetDidEditCheckers()

                hideProgressDialog()

                if (error == null) {
                    // invoke() returns Unit, which is never null, so the elvis branch runs only
                    // when no callback was passed. A passed callback therefore fully replaces the
                    // default finish logic.
                    onSuccessfullySaved?.invoke() ?: this@EditItemFragment.onSuccessfullySaved()
                }
                else {
                    manageSaveError(error)
                }
            }
        } else {
            showOkAlertDialog(messageLabelResId = R.string.generic_message_fillInMissingFields, titleLabelResId = R.string.generic_warning)
        }
    }

    open fun manageSaveError(throwable: Throwable?) {
        if (throwable is BluetoothConnectionNeededException) {
            showOkAlertDialog(messageLabelResId = R.string.popupDeviceNotDetect_message_required, titleLabelResId = R.string.generic_error)
        } else {
            // When no label is found, the payload step is skipped and messageLabel stays null. The
            // generic message resource is passed in every case.
            var alertMessage = throwable?.getJWErrorMessageLabel()
            if (alertMessage != null) {
                val errorPayload = throwable?.getJWErrorPayload() as? MandatoryComponentsCheckFailedErrorPayload
                alertMessage = editMandatoryComponentsCheckFailedAlertMessage(alertMessage, errorPayload)
            }

            showOkAlertDialog(messageLabel = alertMessage, messageLabelResId = R.string.error_generic_message, titleLabelResId = R.string.generic_error)
        }
    }

    open fun editMandatoryComponentsCheckFailedAlertMessage(initialErrorMessage: String?, throwablePayload: MandatoryComponentsCheckFailedErrorPayload?): String? {
        if (initialErrorMessage == null) return null

        var result = initialErrorMessage

        if (throwablePayload != null) {
            // Each detail appends one line. For example, "Check failed" with a detail labelled
            // "lock" and serial 123 becomes "Check failed\n• LOCK: 123". A null payload or null
            // details leaves the message unchanged.
            throwablePayload.details?.forEach { detail ->
                result += "\n• ${getLabel(detail.type, context, false).uppercase(Locale.getDefault())}: ${detail.serialNumber}"
            }
        }

        return result
    }

    open fun onSuccessfullySaved() {
        // The activity finishes unless it was launched with afterLoginOrSignup set to true. A
        // missing extra counts as false, and with no activity nothing happens.
        if (activity?.intent?.getBooleanExtra("afterLoginOrSignup", false) != true) {
            activity?.finish()
        }
    }

    override fun canGoBack(): Boolean {
        // Leaving without saving is allowed only when the edit checker records no edits.
        return !viewModel.didEditChecker.hasEdited()
    }

    override fun saveBeforeGoBack(completion: () -> Unit) {
        // The completion becomes the success callback, so it runs only after a successful save and
        // replaces the default finish logic.
        save(completion)
    }
}

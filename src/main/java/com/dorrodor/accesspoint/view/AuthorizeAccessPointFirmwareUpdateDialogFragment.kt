/*
 * Shows a dialog where the user authorizes an access point firmware update in one of three ways:
 * remotely at a chosen time (PLANNED), on site (ON_SITE), or refused (REFUSED). The view model is
 * created only in newInstance, which passes this fragment as the view model's Boolean result
 * callback. Continue reads the checked radio button and shows a progress dialog before sending the
 * choice. invoke then hides the progress dialog, and either dismisses or reports an error.
 */
package com.dorrodor.accesspoint.view

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUpdateResponse
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AuthorizeAccessPointFirmwareUpdateViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.UpdaterDialogFragmentBinding

class AuthorizeAccessPointFirmwareUpdateDialogFragment : SCDialogFragment(), (Boolean) -> Unit {

    override val title: String get() = getLocalized(R.string.authorizeFirmware_title)

    /**
     * Assigned only by newInstance and read in getContentView, so the fragment has to be created
     * through that factory.
     */
    private lateinit var viewModel: AuthorizeAccessPointFirmwareUpdateViewModel
    /**
     * Non-null only between getContentView and onDestroyView, which is why the later button
     * handlers use safe calls.
     */
    private var binding: UpdaterDialogFragmentBinding? = null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = UpdaterDialogFragmentBinding.inflate(inflater, container, false)

        binding!!.viewModel = viewModel
        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) { dismiss() }
        addButton(JWLocalizer.get(R.string.generic_continue, activity)) { proceed() }

        binding!!.radioButtonRemote.typeface = WLFonts.Type.regular.typeface
        binding!!.radioButtonLocal.typeface = WLFonts.Type.regular.typeface
        binding!!.radioButtonIgnore.typeface = WLFonts.Type.regular.typeface

        // The refuse option appears only when the view model's canReject allows it.
        binding!!.radioButtonIgnore.visibility = if (!viewModel.canReject()) GONE else VISIBLE

        // The listener captures this local reference, so it shows or hides the date button of the
        // views it was created with rather than reading the field.
        val currentBinding = binding!!
        currentBinding.radioButtonRemote.setOnCheckedChangeListener { _, isChecked ->
            currentBinding.buttonDate.visibility = if (isChecked) VISIBLE else GONE
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Options are checked in the order local, remote, ignore. If none is checked, or the view is
     * gone so every check gives null, the missing-fields warning is shown and nothing is sent.
     */
    private fun proceed() = when {
        binding?.radioButtonLocal?.isChecked == true -> locally()
        binding?.radioButtonRemote?.isChecked == true -> remotely()
        binding?.radioButtonIgnore?.isChecked == true -> reject()
        else -> {
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
        }
    }

    private fun locally() {
        showProgressDialog()
        viewModel.sendUpdate(AccessPointUpdateResponse.Choice.ON_SITE)
    }

    private fun reject() {
        showProgressDialog()
        viewModel.sendUpdate(AccessPointUpdateResponse.Choice.REFUSED)
    }

    /**
     * A planned update needs a time from the date button. Without one, the same warning is shown
     * and no progress dialog is opened.
     */
    private fun remotely() {
        binding?.buttonDate?.selectedTime
            ?.let { time ->
                showProgressDialog()
                viewModel.sendUpdate(AccessPointUpdateResponse.Choice.PLANNED, time)
            }
            ?: kotlin.run {
                showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
            }
    }

    // Result callback from the view model once the update choice has been sent
    override fun invoke(isSuccessful: Boolean) {
        // Closes the progress dialog opened by locally, remotely or reject. On failure the dialog
        // stays open, so the user can pick again.
        hideProgressDialog()
        if (isSuccessful) {
            dismiss()
        } else {
            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
        }
    }

    companion object {
        fun newInstance(accessPoint: AccessPoint) = AuthorizeAccessPointFirmwareUpdateDialogFragment().apply {
            // this@apply is the new fragment itself, acting as the view model's result callback.
            viewModel = AuthorizeAccessPointFirmwareUpdateViewModel(accessPoint, this@apply)
        }
    }
}

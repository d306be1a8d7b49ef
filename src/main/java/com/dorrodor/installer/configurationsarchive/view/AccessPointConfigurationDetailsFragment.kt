/*
 * Shows one access point configuration in a dialog as a list of its parameters, with buttons to
 * close it or export it as PDF or JSON. The companion's loadAndGetInstance builds and loads the
 * view model, then hands back a fragment that already holds it, so the view model is set before
 * the content view is built. Each export runs in the view model first. The system document picker
 * then asks where to save, and the result launcher writes the view model's tempByteArray into the
 * chosen document.
 */
package com.dorrodor.installer.configurationsarchive.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AccessPointConfigurationDetailsFragmentBinding
import com.dorrodor.installer.configurationsarchive.adapter.AccessPointConfigurationDetailsParametersAdapter
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationDetailsViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel
import java.io.IOException

class AccessPointConfigurationDetailsFragment : SCDialogFragment() {

    /**
     * Non-null only between getContentView and onDestroyView.
     */
    private var binding: AccessPointConfigurationDetailsFragmentBinding? = null
    /**
     * Assigned only by loadAndGetInstance and not kept in the arguments, so a fragment the system
     * recreates has it uninitialized. getContentView and the result launcher both check for that.
     */
    lateinit var viewModel: AccessPointConfigurationDetailsViewModel
    /**
     * Read once; false when there are no arguments or the key is absent.
     */
    private val showModePopup by lazy { arguments?.getBoolean("showModePopup") ?: false }

    /**
     * 0.95 only on a non-tablet smartphone installer build, otherwise 0.8. The height below makes
     * the same choice between 0.95 and 0.9.
     */
    override val screenSizeRationW: Float = if (AvailableFeaturesChecker.isTablet()) {
        0.8f
    } else {
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95f
        } else {
            0.8f
        }
    }
    override val screenSizeRationH: Float = if (AvailableFeaturesChecker.isTablet()) {
        0.9f
    } else {
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95f
        } else {
            0.9f
        }
    }

    override fun getMode(): Mode {
        return if (showModePopup) {
            Mode.POPUP
        } else {
            Mode.NORMAL
        }
    }

    override val title: String get() {
        return getLocalized(R.string.accessPoint_configurationsArchives_details_title)
    }

    /**
     * Lazy so it is built only on first use in getContentView, after the initialization check;
     * touching viewModel earlier would throw.
     */
    private val adapter: AccessPointConfigurationDetailsParametersAdapter by lazy {
        AccessPointConfigurationDetailsParametersAdapter(
            viewModel
        )
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AccessPointConfigurationDetailsFragmentBinding.inflate(inflater, container, false)
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) {
            dismiss()
            return binding!!.root
        }
        binding!!.viewModel = viewModel


        binding!!.recyclerViewParameters.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerViewParameters.adapter = adapter

        addNegativeButton(JWLocalizer.get(R.string.generic_close, context)) {
            dismiss()
        }

        // Both export buttons follow the same save flow and differ only in MIME type and file
        // extension.
        addButton(JWLocalizer.get(R.string.common_label_PDF, context)) {
            downloadPDF()
        }
        addButton(JWLocalizer.get(R.string.common_label_JSON, context)) {
            exportJSON()
        }

        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun exportJSON() {
        showProgressDialog()
        // The callback gets null on success. On an error the progress dialog is hidden first, an
        // alert is shown and the picker is not opened.
        viewModel.exportJSON(settings.user?.locale) {
            hideProgressDialog()
            if (it != null) {
                showOkAlertDialog(
                    it.getJWErrorMessageLabel(),
                    R.string.error_generic_message,
                    R.string.generic_error
                )
                return@exportJSON
            }


            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/json"
            // An item named "Lobby" gives the suggested name "Lobby.json"; the user can change it
            // in the picker.
            intent.putExtra(Intent.EXTRA_TITLE, viewModel.item.name + ".json")
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            // The bytes are not put in the intent. The launcher reads viewModel.tempByteArray when
            // the picker returns, so it must still hold this export.
            saveFileResultLauncher.launch(intent)
        }
    }

    private fun downloadPDF() {
        showProgressDialog()
        viewModel.downloadPDF(settings.user?.locale) {
            hideProgressDialog()
            if (it != null) {
                showOkAlertDialog(
                    it.getJWErrorMessageLabel(),
                    R.string.error_generic_message,
                    R.string.generic_error
                )
                return@downloadPDF
            }


            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_TITLE, viewModel.item.name + ".pdf")
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            saveFileResultLauncher.launch(intent)

        }
    }



    // Writes the exported bytes held by the view model into the document picked by the user
    private val saveFileResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The launcher is created as a property initializer, during construction, which the
        // Activity Result API requires before the fragment starts. A cancelled picker or a missing
        // view model ends here without a message.
        if (it.resultCode != Activity.RESULT_OK || !::viewModel.isInitialized) return@registerForActivityResult
        val uri = it.data?.data ?: return@registerForActivityResult
        // Nothing is written if the fragment has no context or the resolver gives no stream.
        val outputStream = context?.contentResolver?.openOutputStream(uri) ?: return@registerForActivityResult
        try {
            // use closes the stream even when write or flush throws. Any IOException, including
            // one from close, becomes a generic alert.
            outputStream.use { stream ->
                stream.write(viewModel.tempByteArray)
                stream.flush()
            }
        } catch (e: IOException) {
            showOkAlertDialog(null, R.string.error_generic_message, R.string.generic_error)
        }
    }


    companion object {
        /**
         * @param onLoaded invoked with the new fragment once the view model has loaded; not invoked on error,
         * in which case [onError] receives the failure.
         */
        fun loadAndGetInstance(
            onLoaded: (AccessPointConfigurationDetailsFragment) -> Unit,
            onError: (Throwable) -> Unit,
            accessPointConfiguration: AccessPointConfiguration,
            showModePopup: Boolean = true
        ) {

            // The view model is made and loaded before any fragment exists. A load error therefore
            // produces no fragment at all.
            val viewModel = AccessPointConfigurationDetailsViewModel(accessPointConfiguration)
            viewModel.load {
                if (it != null) {
                    onError(it)
                } else {
                    //dialog will be returned asynchronously!
                    val dialog = AccessPointConfigurationDetailsFragment()
                    // Only the popup flag goes through the arguments Bundle; the view model is set
                    // directly on the instance.
                    dialog.viewModel = viewModel
                    dialog.arguments = Bundle().apply {
                        putBoolean("showModePopup", showModePopup)
                    }
                    // This may run after loadAndGetInstance has returned, so callers must show the
                    // dialog from this callback.
                    onLoaded(dialog)
                }
            }

        }
    }
}

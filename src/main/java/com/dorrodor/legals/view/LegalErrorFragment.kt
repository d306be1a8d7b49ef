/*
 * Shows a localized error text and a close button in place of a legal document, either as a popup
 * or as a normal dialog. newInstance sets the listener, flags and model. onViewCreated closes at
 * once if the listener is missing; otherwise it fills in the error text, links the close button to
 * dismiss and onDismissed, may set the title, and reports created(). The view binding exists only
 * between getContentView and onDestroyView.
 */
package com.dorrodor.legals.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.LegalErrorFragmentBinding
import com.dorrodor.legals.LegalDocumentType
import com.dorrodor.legals.LegalModel
import com.dorrodor.utils.AvailableFeaturesChecker

class LegalErrorFragment : SCDialogFragment() {

    /**
     * Non-null from getContentView until onDestroyView, which is why onViewCreated reaches the
     * view with safe calls.
     */
    private var binding: LegalErrorFragmentBinding? = null
    var showPopupMode = false
    lateinit var legalListener: LegalFragmentI
    var notificationPopUp = false
    var isLoginActivity = false
    /**
     * Set only by newInstance; getTitle reads it, so a fragment built any other way closes in
     * onViewCreated before the title is read.
     */
    private lateinit var legalModel: LegalModel


    /**
     * Example: showPopupMode true gives Mode.POPUP and false gives Mode.NORMAL; newInstance sets
     * the flag before the dialog is shown.
     */
    override fun getMode(): Mode {
        return if (showPopupMode)
            Mode.POPUP
        else
            Mode.NORMAL
    }

    /**
     * Example: PP gives common_label_PRIVACY_AND_POLICY, and any type without a branch, such as
     * LEGALS, gives legalUpdateGeneric_header.
     */
    override val title: String get() {

        val title = when (legalModel.documentTypeType) {
            LegalDocumentType.PP -> R.string.common_label_PRIVACY_AND_POLICY
            LegalDocumentType.TOS -> R.string.forms_T_C
            LegalDocumentType.HELP -> R.string.settings_section_help
            else -> R.string.legalUpdateGeneric_header
        }

        return getLocalized(title)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = LegalErrorFragmentBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Here super runs before the listener check, so the base view setup happens even when the
        // fragment then closes.
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::legalListener.isInitialized) {
            dismiss()
            return
        }
        // The error text comes from JWLocalizer with the host activity, not from getLocalized.
        binding?.textViewLegalError?.text = JWLocalizer.get(R.string.generic_error, activity)
        addNegativeButton(getLocalized(R.string.generic_close)) {
            dismiss()
            legalListener.onDismissed()

        }

        // The title is not applied here in installer mode or for notification popups.
        if (!AvailableFeaturesChecker.isInstallerMode() && !notificationPopUp)
            setTitle()
        legalListener.created()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view from being held; the next getContentView
        // inflates a new binding.
        binding = null
    }

    companion object {
        /**
         * The only place that sets legalListener and legalModel, which onViewCreated and the title
         * getter both need.
         */
        fun newInstance(
            showPopupMode: Boolean,
            legalModel: LegalModel,
            notificationPopUp: Boolean = false,
            isLoginActivity: Boolean,
            listener: LegalFragmentI
        ): LegalErrorFragment {

            val fragment = LegalErrorFragment()
            fragment.legalListener = listener
            fragment.isLoginActivity = isLoginActivity
            fragment.showPopupMode = showPopupMode
            fragment.notificationPopUp = notificationPopUp
            fragment.legalModel = legalModel
            return fragment
        }
    }
}

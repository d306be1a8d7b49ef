/*
 * Shows a legal document as a PDF in a DocumentFragment dialog and reports its lifecycle to a
 * LegalFragmentI listener. newInstance sets the listener, flags and model, and attaches a
 * PDFPresenter that reads the model's input stream. onViewCreated adds a close button, picks the
 * title from the document type and ends with created(). onResume sets the title again and may hide
 * the toolbar.
 */
package com.dorrodor.legals.view

import android.os.Bundle
import android.view.View

import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.document.view.item.DocumentFragment
import com.dorrodor.firstsetup.view.PDFPresenter
import com.dorrodor.firstsetup.viewmodel.PDFModel
import com.dorrodor.legals.LegalDocumentType
import com.dorrodor.legals.LegalModel
import com.dorrodor.utils.AvailableFeaturesChecker

class LegalDocumentFragment : DocumentFragment() {

    /**
     * Receives created() at the end of onViewCreated and onDismissed() from the close button; only
     * newInstance assigns it.
     */
    lateinit var legalFragmentI: LegalFragmentI
    var notificationPopUp = false
    var isLoginActivity = false
    /**
     * Starts as a LEGALS model, which maps to the generic header title unless newInstance supplies
     * another model.
     */
    private var legalModel = LegalModel(LegalDocumentType.LEGALS)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::legalFragmentI.isInitialized) {
            dismiss()
            return
        }
        super.onViewCreated(view, savedInstanceState)

        // The close action asks for dismissal first, then sends onDismissed to the listener.
        addNegativeButton(getLocalized(R.string.generic_close)) {
            dismiss()
            legalFragmentI.onDismissed()
        }
        // Example: TOS gives forms_T_C, while LEGALS matches no branch and gives
        // legalUpdateGeneric_header.
        val title = when (legalModel.documentTypeType) {
            LegalDocumentType.PP -> R.string.common_label_PRIVACY_AND_POLICY
            LegalDocumentType.TOS -> R.string.forms_T_C
            LegalDocumentType.HELP -> R.string.settings_section_help
            else -> R.string.legalUpdateGeneric_header
        }

        this.title = getLocalized(title)
        // On tablets and in notification popups the title is only applied when the activity shows a split content view
        if (!AvailableFeaturesChecker.isTablet() && !notificationPopUp)
            setTitle()
        else if ((activity as SCActivity).loadContentViewSplittedActivity)
            setTitle()
        // Sent only after the title is handled, and never when the fragment closed early above.
        legalFragmentI.created()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, without the tablet and popup checks made in onViewCreated.
        setTitle()
        if (activity is SCActivity)
            // The toolbar is hidden only in installer mode on the login activity; hosts that are
            // not SCActivity are left alone.
            if (AvailableFeaturesChecker.isInstallerMode() && isLoginActivity)
                (activity as SCActivity).hideToolBar()
    }


    companion object {
        /**
         * notificationPopUp defaults to false, so callers only pass it for notification popups.
         */
        fun newInstance(
            showPopupMode: Boolean,
            legalModel: LegalModel,
            notificationPopUp: Boolean = false,
            isLoginActivity: Boolean,
            listener: LegalFragmentI
        ): LegalDocumentFragment {
            val fragment = LegalDocumentFragment()
            fragment.legalFragmentI = listener
            fragment.isLoginActivity = isLoginActivity
            fragment.showPopupMode = showPopupMode
            fragment.notificationPopUp = notificationPopUp
            fragment.legalModel = legalModel
            // The PDF model reads the legal model's input stream with legalDocumentCase set, and
            // this fragment is its view.
            fragment.presenter =
                PDFPresenter(
                    PDFModel(
                        inputStream = legalModel.inputStream,
                        legalDocumentCase = true
                    ), fragment
                )

            return fragment

        }
    }

}

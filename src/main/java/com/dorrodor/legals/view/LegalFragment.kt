/*
 * Shows a legal document (privacy policy, terms, help or a generic legal update) by asking a
 * LegalView for its content and mounting a child fragment for whichever result comes back.
 * newInstance sets the display flags and stores the document type in the arguments before anything
 * reads them. onViewCreated shows the loader, sets up the toolbar, records whether the host is a
 * login or first-setup screen, and then requests the data. Each listener callback builds a
 * LegalModel and goes through pushLegalFragment, which picks a web, document or error child,
 * merges arguments into it and mounts it. The child reports back through created() and
 * onDismissed().
 */
package com.dorrodor.legals.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.LegalFragmentBinding
import com.dorrodor.firstsetup.view.FirstSetupActivity
import com.dorrodor.legals.CaseLegal
import com.dorrodor.legals.LegalDocumentType
import com.dorrodor.legals.LegalModel
import com.dorrodor.legals.viewmodel.LegalView
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import java.io.InputStream

class LegalFragment : SCGenericFragment(), LegalView.ILegalListener, LegalFragmentI {

    /**
     * Created on first access, which happens in onViewCreated. By then the arguments must hold the
     * document type and notificationUrl must already be set, because both are captured here only
     * once.
     */
    private val viewModel: LegalView by lazy { LegalView(legalDocType, notificationUrl, this) }
    private var binding: LegalFragmentBinding? = null
    private var isLoginActivity = false
    private var notificationPopUp = false
    var showPopupMode = false
    var notificationUrl: String = ""

    /**
     * Throws if the fragment has no arguments. newInstance always stores this key as a
     * LegalDocumentType.
     */
    private val legalDocType: LegalDocumentType
        get() = requireArguments().getSerializable(LEGAL_DOCUMENT_TYPE) as LegalDocumentType

    /**
     * Fraction of the screen width used for the dialog window: full width for notification
     * pop-ups, otherwise 0.8 on tablets and 0.9 on phones. For example, a 1080 px wide phone gives
     * 972 px.
     */
    val screenSizeRationW: Float
        get() = when {
            notificationPopUp -> 1f
            AvailableFeaturesChecker.isTablet() -> 0.8f
            else -> 0.9f
        }
    val screenSizeRationH: Float
        get() = if (notificationPopUp) 1f else 0.9f
    val mode: SCDialogFragment.Mode
        get() = if (showPopupMode) SCDialogFragment.Mode.POPUP else SCDialogFragment.Mode.NORMAL

    override val title: String
        get() {
            // Any document type not listed here falls back to the generic legal-update header.
            val titleId = when (legalDocType) {
                LegalDocumentType.PP -> R.string.common_label_PRIVACY_AND_POLICY
                LegalDocumentType.TOS -> R.string.forms_T_C
                LegalDocumentType.HELP -> R.string.settings_section_help
                else -> R.string.legalUpdateGeneric_header
            }
            return getLocalized(titleId)
        }

    override fun onStart() {
        super.onStart()
        // The window is sized from the display metrics and the ratios above. A 1080×2400 phone
        // that is not a notification pop-up gets 972×2160.
        val dm = SCUtils.getDisplayMetrics(getActivity())
        val width = (dm.widthPixels * screenSizeRationW).toInt()
        val height = (dm.heightPixels * screenSizeRationH).toInt()
        when (mode) {
            // In NORMAL mode the window is only animated and resized for notification pop-ups.
            // POPUP mode always is. With no dialog, the safe calls make this a no-op.
            SCDialogFragment.Mode.NORMAL -> if (notificationPopUp) {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
                dialog?.window?.setLayout(width, height)
            }
            SCDialogFragment.Mode.POPUP -> {
                dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
                dialog?.window?.setLayout(width, height)
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. The binding lives only until onDestroyView
        // clears it.
        binding = LegalFragmentBinding.inflate(inflater, container, false)
        val fragmentView = binding?.root
        return fragmentView!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Split-content activities manage their own menu, so this fragment adds options only when
        // it is not hosted in one.
        if ((getActivity()!! as SCActivity).loadContentViewSplittedActivity) {
            setHasOptionsMenu(false)
        } else {
            setHasOptionsMenu(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader stays visible until a child fragment calls created().
        showLoader()

        // In a split activity the menu button is forced visible and the back icon is swapped for
        // the drawer. Otherwise a back icon is set only outside the left-menu activity, outside
        // installer mode and when this is not a notification pop-up.
        if ((getActivity()!! as SCActivity).loadContentViewSplittedActivity) {
            setTitle()
            (getActivity()!! as SCActivity).forceShowMenuButton = true
            resetToolbarMenuIcon()
        } else if (getActivity() !is SCMenuLeftActivity && !AvailableFeaturesChecker.isInstallerMode() && !notificationPopUp) {
            setBackIconToolbar()
            setTitle()
        }

        // This must be set before the data request, because pushLegalFragment passes it to the
        // document and error children.
        isLoginActivity = getActivity() is LoginActivity || getActivity() is FirstSetupActivity

        viewModel.getLegalInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun resetToolbarMenuIcon() {
        val act = getActivity()
        if (act is SCActivity) {
            val scActivity = act as SCActivity?
            if (scActivity!!.isBackIconSetted) {
                scActivity.setDrawerMenuButton()
            }
        }
    }

    override fun onDataReceiver(legalStat: LegalModel) {
        // The model from the view model is used as it is, so its caseLegal decides which child is
        // shown.
        pushLegalFragment(legalStat) { fragment ->

            //set arguments
            val b = Bundle()
            // The child's own arguments go in first and this fragment's go in second. On a key
            // clash, such as the document type key, this fragment's value wins.
            if (fragment.arguments != null)
                b.putAll(fragment.arguments)
            if (arguments != null)
                b.putAll(arguments)
            fragment.arguments = b
        }
    }

    override fun onLinkReceiver(link: String) {
        // Wraps the received link as a LINK case for the current document type.
        val model = LegalModel(
            legalDocType, CaseLegal.LINK,
            link
        )
        pushLegalFragment(model) { fragment ->

            //set arguments
            val b = Bundle()
            if (fragment.arguments != null)
                b.putAll(fragment.arguments)
            if (arguments != null)
                b.putAll(arguments)
            fragment.arguments = b
        }
    }

    override fun onPdfReceiver(inputStream: InputStream) {
        // The stream is handed to the document child, which shows it as the DOCUMENT case.
        val model = LegalModel(
            legalDocType, CaseLegal.DOCUMENT,
            inputStream = inputStream
        )
        pushLegalFragment(model) { fragment ->

            //set arguments
            val b = Bundle()
            if (fragment.arguments != null)
                b.putAll(fragment.arguments)
            if (arguments != null)
                b.putAll(arguments)
            fragment.arguments = b
        }
    }

    override fun onWLReceiver(link: String) {
        // A white-label link uses the same web child as LINK, but is tagged WHITE_LABEL in the
        // model.
        val model = LegalModel(
            legalDocType, CaseLegal.WHITE_LABEL,
            link
        )
        pushLegalFragment(model) { fragment ->

            //set arguments
            val b = Bundle()
            if (fragment.arguments != null)
                b.putAll(fragment.arguments)
            if (arguments != null)
                b.putAll(arguments)
            fragment.arguments = b
        }
    }

    override fun onError() {
        // An ERROR model carries no link or stream, only the document type.
        val model = LegalModel(
            legalDocType, CaseLegal.ERROR
        )
        pushLegalFragment(model) { fragment ->

            //set arguments
            val b = Bundle()
            if (fragment.arguments != null)
                b.putAll(fragment.arguments)
            if (arguments != null)
                b.putAll(arguments)
            fragment.arguments = b
        }
    }

    private fun pushLegalFragment(
        legalModel: LegalModel,
        setupLegalFragment: (Fragment) -> Unit
    ) {

        // If the view is already gone, the result is dropped and nothing is mounted.
        val view = view ?: return

        // LINK and WHITE_LABEL both produce a LegalWebFragment whose listener is set after
        // creation. DOCUMENT and ERROR receive this fragment as a constructor argument instead.
        val fragment: SCDialogFragment = when (legalModel.caseLegal) {
            CaseLegal.LINK -> {
                LegalWebFragment.newInstance(showPopupMode, legalModel, notificationPopUp).apply {
                    inputStream = legalModel.inputStream
                    legalListener = this@LegalFragment
                }
            }
            CaseLegal.DOCUMENT -> {
                LegalDocumentFragment.newInstance(
                    showPopupMode,
                    legalModel,
                    notificationPopUp,
                    isLoginActivity,
                    this@LegalFragment
                )
            }
            CaseLegal.WHITE_LABEL -> {
                LegalWebFragment.newInstance(showPopupMode, legalModel, notificationPopUp).apply {
                    inputStream = legalModel.inputStream
                    legalListener = this@LegalFragment
                }
            }
            else -> { //CaseLegal.ERROR
                // Here `this` is the LegalFragment itself, since it is not inside an apply block.
                LegalErrorFragment.newInstance(
                    showPopupMode,
                    legalModel,
                    notificationPopUp,
                    isLoginActivity,
                    this
                )
            }
        }

        // The caller's argument merging runs before the child is pushed, so the child sees the
        // merged bundle from the start.
        setupLegalFragment(fragment)

        // The container is made visible only once a child is about to be placed in it.
        view.findViewById<FrameLayout>(R.id.main_legal_container)!!.visibility = View.VISIBLE
        pushChild(R.id.main_legal_container, fragment, false)

    }

    fun showLoader() {
        binding?.contentLoader?.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding?.contentLoader?.visibility = View.GONE
    }

    /**
     * Called by the child once it is shown. It hides the loader and shows the toolbar except in
     * installer mode.
     */
    override fun created() {
        setTitle()
        hideLoader()
        if (!AvailableFeaturesChecker.isInstallerMode()) {
            showToolBar()
        }
    }

    override fun onDismissed() {
        // On tablets inside the login or first-setup flow, the toolbar is hidden before the dialog
        // closes.
        if (AvailableFeaturesChecker.isTablet() && isLoginActivity) {
            hideToolbar()
        }
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the login or first-setup flow hides the toolbar again, except in installer mode.
        if (isLoginActivity && !AvailableFeaturesChecker.isInstallerMode()) {
            hideToolbar()
        }
    }

    // This fragment does not update the toolbar title itself
    override fun setTitle() {}

    companion object {

        /**
         * Argument key under which the document type is stored as a Serializable.
         */
        private const val LEGAL_DOCUMENT_TYPE = "legalDocumentType"

        /**
         * Creates a legal fragment for the given document type. A non-empty
         * notification url selects ToS or Pp when it contains their name.
         */
        @Suppress("SAME_PARAMETER_VALUE")
        fun newInstance(
            legalDocumentType: LegalDocumentType,
            showPopupMode: Boolean = false,
            url: String = "",
            notificationPopUp: Boolean = false,
        ): SCGenericFragment {
            // The type passed in is kept unless the URL names one. TOS is checked before PP, so a
            // URL that contains both selects TOS.
            var docType: LegalDocumentType = legalDocumentType
            val fragment = LegalFragment()
            fragment.showPopupMode = showPopupMode
            fragment.notificationPopUp = notificationPopUp

            if (url.isNotEmpty()) {
                if (url.contains(LegalDocumentType.TOS.toString())) {
                    docType = LegalDocumentType.TOS
                } else if (url.contains(LegalDocumentType.PP.toString())) {
                    docType = LegalDocumentType.PP
                }
                // notificationUrl stays empty unless a non-empty URL is given. The view model
                // receives it when it is created lazily.
                fragment.notificationUrl = url
            }

            // Only the document type goes into the arguments. The pop-up flags are set as fields
            // on the instance.
            fragment.arguments = bundleOf(LEGAL_DOCUMENT_TYPE to docType)
            return fragment
        }
    }
}

/*
 * Shows a legal document in a web view fragment that is configured entirely through its arguments
 * bundle. newInstance writes the model and two flags into the bundle, and lazy delegates read them
 * back on first use. An InputStream supplied from outside is copied onto the model as soon as the
 * model has been read, and again in getUrl, so it reaches the model in either order. getUrl
 * returns either the model's own URL or a built page URL through the callback, and the title is
 * chosen from the document type.
 */
package com.dorrodor.legals.view

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import com.dorrodor.R
import com.dorrodor.common.view.MainWebViewFragment
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.WebViewFragment
import com.dorrodor.legals.LegalDocumentType
import com.dorrodor.legals.LegalModel
import com.dorrodor.utils.AvailableFeaturesChecker
import java.io.InputStream

class LegalWebFragment : WebViewFragment() {

    /**
     * Kept as an explicit Lazy so the inputStream setter can call isInitialized without reading
     * the model, because the read goes through requireArguments and throws if no arguments are set
     * yet.
     */
    private val legalModelLazy: Lazy<LegalModel> = lazy {
        requireArguments().getSerializable(LEGAL_MODEL) as LegalModel
    }

    private val showPopupModeLazy = lazy {
        requireArguments().getBoolean(SHOW_POPUP_MODE, false)
    }

    private val notificationPopUpLazy = lazy {
        requireArguments().getBoolean(NOTIFICATION_POPUP, false)
    }

    private val legalModel: LegalModel by legalModelLazy
    private val showPopupMode: Boolean by showPopupModeLazy
    private val notificationPopUp: Boolean by notificationPopUpLazy


    companion object {
        private const val LEGAL_MODEL = "legalModel"
        private const val SHOW_POPUP_MODE = "showPopupMode"
        private const val NOTIFICATION_POPUP = "notificationPopup"

        fun newInstance(
            showPopupMode: Boolean = false,
            legalModel: LegalModel,
            notificationPopup: Boolean
        ): LegalWebFragment = LegalWebFragment().apply {
            // The keys must match those read by the lazy properties. A missing boolean key falls
            // back to false.
            arguments =  bundleOf(SHOW_POPUP_MODE to showPopupMode,
                LEGAL_MODEL to legalModel,
                NOTIFICATION_POPUP to notificationPopup)
        }

    }

    // Forwarded to the model only once it has been read from the arguments
    var inputStream : InputStream? = null
        set(value) {
            field = value
            // If the model has not been read yet, only the field is stored. getUrl copies it onto
            // the model later.
            if (legalModelLazy.isInitialized())   legalModel.inputStream = field
        }

    var legalListener: LegalFragmentI? = null

    override fun getMode(): SCDialogFragment.Mode { return if (showPopupMode) SCDialogFragment.Mode.POPUP else SCDialogFragment.Mode.NORMAL }

    override fun onStart() {
        super.onStart()
        setTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The web view does not use its cache, so each load of the document goes to the network.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Closing dismisses the fragment first and then notifies the listener. With no listener
        // set it only dismisses.
        addNegativeButton(getLocalized(R.string.generic_close)) {
            this.dismiss()
            legalListener?.onDismissed()
        }

        // In installer mode, or for a notification popup, the title is set here only when the host
        // activity reports a split content view. This cast requires the host to be an SCActivity.
        // onStart sets the title again in every case.
        if (AvailableFeaturesChecker.isInstallerMode() || notificationPopUp) {
            if ((activity as SCActivity).loadContentViewSplittedActivity) {
                setTitle()
            }
        } else {
            setTitle()
        }

        legalListener?.created()

    }

    /**
     * PP, TOS and HELP each have their own string, and any other type falls back to the generic
     * update header.
     */
    override val title: String get() {
        val res : Int =  when(legalModel.documentTypeType){
            LegalDocumentType.PP -> {
                R.string.common_label_PRIVACY_AND_POLICY
            }
            LegalDocumentType.TOS -> {
                R.string.forms_T_C
            }
            LegalDocumentType.HELP -> {
                R.string.settings_section_help
            }
            else ->{
                R.string.legalUpdateGeneric_header
            }
        }
        return  getLocalized(res)
    }

    override fun getUrl(getUrlCallback: MainWebViewFragment.GetUrlCallback) {
        legalModel.inputStream = inputStream
        // A non-empty urlDoc always wins. Otherwise, for example, a PP model with an empty urlDoc
        // builds the "privacyPolicy" page, and every other type, HELP included, builds
        // "termsAndConditions".
        val url : String =  if(legalModel.urlDoc.isNotEmpty()) { legalModel.urlDoc }else{  buildLegalPageUrl( if (legalModel.documentTypeType == LegalDocumentType.PP) "privacyPolicy" else "termsAndConditions") }
        getUrlCallback.getUrl(url)
    }

}

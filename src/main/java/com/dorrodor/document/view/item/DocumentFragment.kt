/*
 * Shows a PDF document screen on top of PDFFragment, in popup or normal dialog mode depending on
 * showPopupMode. newInstance sets the title and connects a PDFPresenter, built from a PDFModel for
 * the URL and document id, to the new fragment. While resumed, the fragment forces the host
 * toolbar visible. It records the toolbar state from the first resume so that onPause can restore
 * a hidden toolbar.
 */
package com.dorrodor.document.view.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.firstsetup.view.PDFFragment
import com.dorrodor.firstsetup.view.PDFPresenter
import com.dorrodor.firstsetup.viewmodel.PDFModel
import com.dorrodor.menu.view.SCMenuLeftActivity

open class DocumentFragment : PDFFragment() {
    var showPopupMode = false

    override fun getMode(): SCDialogFragment.Mode {
        return if (showPopupMode) SCDialogFragment.Mode.POPUP else SCDialogFragment.Mode.NORMAL
    }

    /**
     * Stays null until the first onResume with an SCActivity host, then never changes, so later
     * resumes don't record the toolbar this fragment showed itself.
     */
    private var wasToolbarVisible: Boolean?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? SCMenuLeftActivity)?.restoreBackButton()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        (activity as? SCActivity)?.let {
            if(wasToolbarVisible==null)
                wasToolbarVisible = it.isToolbarVisible
            it.showToolBar()
            setTitle()
        }
    }

    override fun onPause() {
        super.onPause()
        // Example: toolbar hidden on first resume stores false, so pausing hides it again; true or
        // null leaves it shown.
        if (wasToolbarVisible == false) (activity as? SCActivity)?.hideToolBar()
    }
    companion object {
        fun newInstance(
            url: String = "",
            idDocument: String = "",
            pdfName: String = ""
        ): DocumentFragment {
            val fragment = DocumentFragment()
            // An empty pdfName falls back to the localized generic document viewer title.
            val title =
                if (pdfName.isNotEmpty()) pdfName
                else JWLocalizer.get(
                    R.string.documents_documentViewer_title,
                    SCApplication.getStaticInstance().applicationContext,
                )

            fragment.title = title
            fragment.presenter = PDFPresenter(
                PDFModel(
                    url,
                    idDocument,
                ), fragment
            )
            return fragment
        }
    }
}

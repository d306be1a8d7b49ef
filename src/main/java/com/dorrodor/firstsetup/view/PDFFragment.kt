/*
 * Base dialog fragment that shows a PDF obtained through a PDFPresenter, which subclasses must
 * assign before the content view is built. Building the view opens a progress dialog and asks the
 * presenter for the document. The fragment implements the byte-array callback type, so it can act
 * as the presenter's listener: invoke ends the progress and either renders the bytes or shows an
 * error. It also builds legal-page URLs and restores the toolbar when hosted in a split activity.
 */
package com.dorrodor.firstsetup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.sdk.api.JWSdkAPI
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.PdfBinding

abstract class PDFFragment : SCDialogFragment(), (ByteArray) -> Unit {
  protected lateinit var presenter: PDFPresenter
  private var binding: PdfBinding? = null
  override var title: String? = ""

  /**
   * Switches to the UI thread because the presenter may deliver bytes from a background task or a
   * network callback; an empty array stands for any failure.
   */
  override fun invoke(pdf: ByteArray) {
    runOnUiThread {
      hideProgressDialog()

      if (pdf.isNotEmpty()) {
        // binding is null after onDestroyView, so bytes that arrive late are dropped.
        binding?.pdfView?.fromBytes(pdf)?.load()
      } else {
        showOkAlertDialog(R.string.error_generic_message, R.string.pdfView_message_error)
      }
    }
  }

  override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
    binding = PdfBinding.inflate(inflater, container, false)

    if (getMode() == Mode.POPUP) {
      // Legal documents shown as a popup get no close button.
      if (!presenter.isLegalDocumentShow) {
        addNegativeButton(getLocalized(R.string.generic_close)) {
          dismiss()
        }
      }
    }

    setTitle()
    showProgressDialog()
    // presenter must already be initialised here; reading the lateinit property before assignment
    // throws.
    presenter.getPdf()

    return binding?.root!!
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  protected fun buildLegalPageUrl(type: String): String {
    // Example: base B, type "terms", locale L and user country C give B + "legal-pages/terms/" + L
    // + "?country=" + C. Without a configuration, the result starts at "legal-pages/".
    val baseUrl = JWSdkAPI.configuration?.getBaseUrl() ?: ""
    val urlBuilder = StringBuilder(baseUrl)
    urlBuilder.append("legal-pages/")
    urlBuilder.append(type)
    urlBuilder.append("/")
    urlBuilder.append(SCApplication.getStaticInstance().getSettings().getLocale())

    val user = SCApplication.getStaticInstance().getSettings().getUser()

    user?.country?.let {
      urlBuilder.append("?country=" + user.country)
    }

    return urlBuilder.toString()
  }

  override fun onResume() {
    super.onResume()
    restoreToolbarForceSplittedActivity()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    restoreToolbarForceSplittedActivity()
  }

  /**
   * Called from both onViewCreated and onResume, so the title and menu button are restored on
   * first display and again on return.
   */
  private fun restoreToolbarForceSplittedActivity() {
    val activity = activity as? SCActivity ?: return

    if (activity.loadContentViewSplittedActivity) {
      setTitle()
      activity.forceShowMenuButton = true
      resetToolbarMenuIcon()
    }
  }

  private fun resetToolbarMenuIcon() {
    val activity = activity as? SCActivity ?: return

    if (activity.isBackIconSetted) {
      activity.setDrawerMenuButton()
    }
  }
}

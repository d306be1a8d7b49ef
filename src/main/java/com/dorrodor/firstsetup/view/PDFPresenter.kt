/*
 * Obtains PDF bytes from the first available source in PDFModel: a direct URL, a document id
 * resolved through the documents service, or an input stream. It hands the bytes to the listener.
 * Failure paths deliver an empty array instead of throwing, and the listener must treat that as an
 * error. The delivering thread varies by source.
 */
package com.dorrodor.firstsetup.view

import android.os.AsyncTask
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.firstsetup.viewmodel.PDFModel
import com.dorrodor.utils.handleCall
import java.io.IOException
import java.io.InputStream
import java.net.URL
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PDFPresenter(private val pdfModel: PDFModel, internal val listener: (ByteArray) -> Unit) {

  val isLegalDocumentShow
    get() = pdfModel.legalDocumentCase

  fun getPdf() {
    when {
      // Branch order sets the priority: a non-empty url wins over idDocument, which wins over
      // inputStream.
      pdfModel.url.isNotEmpty() -> RetrievePDFTask().execute(pdfModel.url)
      // Takes two steps: first it resolves the id to a download URL, then it fetches the file
      // asynchronously.
      pdfModel.idDocument.isNotEmpty() ->
        JWServicesFactory.AccessAutomation.documentsService.getDocumentUrl(pdfModel.idDocument)
          .handleCall(onSuccess = { response ->
            JWServicesFactory.AccessAutomation.documentsService
              .downloadDocumentFile(response.item?.url)
              .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                  val body = response.body()
                  listener(if (body != null) decodeBytes(body.byteStream()) else ByteArray(0))
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                  listener(ByteArray(0))
                }
              })
          }, onError = {
            Timber.d("server contact failed")
            listener(ByteArray(0))
          })
      pdfModel.inputStream != null -> listener(decodeBytes(pdfModel.inputStream!!))
      else -> listener(ByteArray(0))
    }
  }

  /**
   * Reads the whole stream into memory; an IOException yields an empty array.
   */
  internal fun decodeBytes(inputStream: InputStream): ByteArray {
    try {
      return inputStream.readBytes()
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return ByteArray(0)
  }

  private inner class RetrievePDFTask : AsyncTask<String, Void, Void>() {

    override fun doInBackground(vararg params: String?): Void? {
      val bytes = try {
        URL(params[0]).readBytes()
      } catch (e: Exception) {
        ByteArray(0)
      }

      // The listener runs here on the task's background thread, not the UI thread.
      listener(bytes)

      return null
    }
  }
}

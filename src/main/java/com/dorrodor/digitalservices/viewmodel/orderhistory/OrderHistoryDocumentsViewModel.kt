/*
 * Downloads one order document and keeps its bytes in tempByteArray, so the caller reads them only
 * after downloadPdf's completion reports success. downloadPdf sends the request asynchronously,
 * reads the whole body into memory, stores it, and passes the completion a generated file name.
 * resetTemporaryByteArray clears the stored bytes once the caller has used them.
 */
package com.dorrodor.digitalservices.viewmodel.orderhistory

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderHistoryDocumentsViewModel(val documentIds: List<String>, val cartId: String?) : BaseObservable() {

    private val businessModelService: BusinessModelServiceDao =
        JWServicesFactory.AccessAutomation.businessModelService

    /**
     * Holds only the most recent successful download; each success overwrites it, and a failed
     * download leaves it unchanged.
     */
    var tempByteArray: ByteArray = byteArrayOf()
        private set

    fun downloadPdf(id: String, displayedPosition: Int, completion: (Boolean, String?, Throwable?) -> Unit) {
        businessModelService.getOrderDocument(id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val stream = response.body()?.byteStream()
                // use closes the stream once readBytes has pulled the whole document into memory.
                val byteArray = stream?.use { it.readBytes() }
                // Retrofit returns a null body for non-2xx responses, so those responses report
                // failure with an empty Throwable and store nothing.
                byteArray?.let {
                    tempByteArray = it
                    completion.invoke(true, getDocumentName(displayedPosition), null)
                } ?: completion.invoke(false, null, Throwable())
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion.invoke(false, null, t)
            }
        })
    }

    private fun getDocumentName(position: Int): String {
        // The name comes from the cart id and the displayed position, not the document id: cartId
        // "42" and position 3 give "order42-document3.pdf", and a null cartId gives
        // "order0-document3.pdf".
        var documentName = "order${cartId ?: "0"}-document$position"
        if (!documentName.endsWith(".pdf")) documentName += ".pdf"
        return documentName
    }

    fun resetTemporaryByteArray() {
        tempByteArray = byteArrayOf()
    }
}

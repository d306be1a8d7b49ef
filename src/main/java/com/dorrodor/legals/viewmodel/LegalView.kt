/*
 * Works out where a legal document comes from and reports the outcome through ILegalListener. HELP
 * returns the notification URL at once. Otherwise a non-empty notification URL is fetched
 * directly. Failing that, a white-label link is used when the type qualifies, or the standard
 * legal endpoint is queried with type, locale, country and app name. Both network paths enqueue
 * asynchronously, so the listener hears back later. getLegalCaseByResponse sorts each response
 * into a PDF stream, a link or an error, and failures end in onError.
 */
package com.dorrodor.legals.viewmodel

import com.brivemex.sdk.api.JWSdkAPI
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.legals.CaseLegal
import com.dorrodor.legals.LegalDocumentType
import com.dorrodor.legals.LegalModel
import com.dorrodor.legals.LegalUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.InputStream

class LegalView(
    private val legalDocType: LegalDocumentType,
    val urlNofification: String,
    val legalListener: ILegalListener
) : LegalUtils() {

    fun getLegalInfo() {

        // HELP makes no request and passes the notification URL on as is, even when it is empty.
        if (legalDocType == LegalDocumentType.HELP) {
            legalListener.onLinkReceiver(urlNofification)
            return
        }

        // A notification URL takes precedence over both the white-label and the standard lookups.
        if (urlNofification.isNotEmpty()) {
            JWServicesFactory.getI18nService().getLegalsBasedOnNotification(urlNofification)
                    .enqueue(object : Callback<ResponseBody> {

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            when (getLegalCaseByResponse(response)) {
                                CaseLegal.LINK -> legalListener.onLinkReceiver(getLink(response))
                                // DOCUMENT is only chosen for a successful response, so the body
                                // is read from a success.
                                CaseLegal.DOCUMENT -> legalListener.onPdfReceiver(response.body()!!.byteStream())
                                else -> {
                                    handleError("URL: " + call.request().url + " Code callback: " + response.code())
                                }
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            handleError("URL: " + call.request().url + ". Message: " + t.message)
                        }
                    })
        } else {
            if (checkIfWhiteLabelCase(legalDocType)) {
                val url = getWLUrl(legalDocType)
                // A null white-label URL is passed on as an empty string rather than treated as an
                // error.
                legalListener.onWLReceiver(url ?: "")
            } else {
                // Missing configuration, country or locale values are sent as empty strings
                // instead of aborting the request.
                val appName: String = JWSdkAPI.configuration?.appName ?: ""
                val country: String = getCountry() ?: ""
                val locale: String = getLocale() ?: ""
                JWServicesFactory.getI18nService().getLegalDoc(getLegalTypeString(legalDocType), locale, country, appName)
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                when (getLegalCaseByResponse(response)) {
                                    CaseLegal.LINK -> legalListener.onLinkReceiver(getLink(response))
                                    CaseLegal.DOCUMENT -> legalListener.onPdfReceiver(response.body()!!.byteStream())
                                    else -> {
                                        handleError("URL: " + call.request().url + " Code callback: " + response.code())
                                    }
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                handleError("URL: " + call.request().url + ". Message: " + t.message)
                            }
                        })
            }
        }
    }

    /**
     * Only PP maps to "privacy-policy". TOS and any other type map to "terms-and-conditions", and
     * HELP never gets here because it returns early.
     */
    private fun getLegalTypeString(legalDocType: LegalDocumentType): String {
        return if (legalDocType === LegalDocumentType.PP) {
            "privacy-policy"
        } else {
            "terms-and-conditions"
        }
    }

    /**
     * The order of checks matters. A successful response whose Content-type equals LEGAL_PDF
     * exactly is a document. A value with extra parameters fails that equality and falls through
     * to the link check. Anything without a link, including a failed PDF response, is an error.
     */
    private fun getLegalCaseByResponse(response: Response<ResponseBody>): CaseLegal {
        val contentType = response.headers().get("Content-type")
        return if (response.isSuccessful && !contentType.isNullOrEmpty() && contentType == LEGAL_PDF) {
            CaseLegal.DOCUMENT
        } else if (hasLink(response)) {
            CaseLegal.LINK
        } else {
            CaseLegal.ERROR
        }
    }

    /**
     * Logs at debug level and then always calls onError. A null message is logged as empty.
     */
    private fun handleError(error: String?) {

        Timber.d("error and cannot get legal doc html/pdf: " + error.orEmpty())
        legalListener.onError()

    }

    /**
     * onDataReceiver is part of the contract but is not called from this class.
     */
    interface ILegalListener {

        fun onPdfReceiver(inputStream: InputStream)
        fun onDataReceiver(legalStat: LegalModel)
        fun onLinkReceiver(url: String)
        fun onWLReceiver(link: String)
        fun onError()

    }

}

package com.dorrodor.legals

import com.brivemex.common.whitelabel.JWWhiteLabel
import com.dorrodor.SCApplication
import java.util.Locale
import retrofit2.Response
import okhttp3.ResponseBody

open class LegalUtils {

    val LEGAL_HTML = "text/html"
    val LEGAL_PDF = "application/pdf"
    val FOUND_REDIRECT = 302

    /**
     * Create url from response Okhttp3: Response< ResponseBody >
     * Check inside in content-type & result of response httpRequester
     * @return Link: url of document's
     */
    fun getLink(response: Response<ResponseBody>): String {

        val contentType = response.headers().get("Content-type")
        val links = when {
            // The Location header is returned as is, or empty when absent.
            response.code() == FOUND_REDIRECT ->
                response.headers().get("Location") ?: ""

            // Not redirect so we check if exist accessible document
            response.isSuccessful && !contentType.isNullOrEmpty() ->
                when (contentType?.substringBefore(";")?.trim()) {
                    // Only "text/html" matches, with any parameters such as a charset ignored.
                    // A PDF gives an empty link.
                    LEGAL_HTML -> {
                        // The final network URL after any followed redirects. It is empty when the
                        // response has no network part.
                        response.raw().networkResponse?.request?.url?.toString() ?: ""
                    }
                    else -> ""
                }
            else -> ""
        }
        return links
    }


    /**
     * Check if the white label setup has a url for the document type
     * @return true only if the url is not null or empty
     */
    fun checkIfWhiteLabelCase(legalDocumentType: LegalDocumentType): Boolean {
        // An empty URL counts the same as none.
        return !getWLUrl(legalDocumentType).isNullOrEmpty()
    }


    /**
     * Locale of the logged user, or the app settings locale otherwise
     */
    fun getLocale(): String? {
        // For a logged-in user, a null user locale is returned without falling back to settings.
        return if (isLogin()) {
            SCApplication.staticInstance.getSettings().getUser()?.locale
        } else {
            SCApplication.staticInstance.getSettings().locale
        }
    }

    fun getCountry(): String? {
        return if (isLogin()) {
            SCApplication.staticInstance.getSettings().getUser()?.country

        } else {
            getDeviceCountry()
        }
    }

    fun getWLUrl(legalDocumentType: LegalDocumentType): String? {
        // Every type other than PP, including LEGALS and HELP, uses the terms-of-service URL.
        return if (legalDocumentType == LegalDocumentType.PP) {
            JWWhiteLabel.setup.urls?.privacyPolicy
        } else {
            JWWhiteLabel.setup.urls?.termsOfService
        }
    }

    /**
     * Return country from the settings locale ("language-region")
     */
    private fun getDeviceCountry(): String {
        // Expects "language-region", e.g. "fr-BE" gives language "fr", region "BE" and country
        // "BE".
        var locale = SCApplication.staticInstance.getSettings().locale!!
        var language = locale.split("-")[0]
        var region = locale.split("-")[1]
        var roLoc = Locale(language, region)

        return roLoc.country
    }


    /**
     * Check if a user is logged in
     */
    private fun isLogin(): Boolean = SCApplication.staticInstance.getSettings().getUser() != null

    fun hasLink(response: Response<ResponseBody>): Boolean {
        return getLink(response).isNotEmpty()
    }


}

/**
 * The document reference of a legal update notification ("itemId"), or "" when the intent is not
 * one.
 */
fun checkUrlNotification(intent: android.content.Intent?): String {
    val extras = intent ?: return ""
    if (extras.getStringExtra("itemType") != "LEGAL_DOCUMENT" || extras.getStringExtra("type") != "LEGAL_UPDATE_NOTIFICATION") {
        return ""
    }
    return extras.getStringExtra("itemId") ?: ""
}

/*
 * Serializable holder for one legal document's type, state, URL and id; the response and stream
 * fields are @Transient, so serialization skips them and they come back null.
 */
package com.dorrodor.legals

import com.brivemex.sdk.api.services.i18n.response.LegalsResponse
import java.io.InputStream
import java.io.Serializable

data class LegalModel(
        val documentTypeType: LegalDocumentType,
        var caseLegal: CaseLegal = CaseLegal.ERROR,
        var urlDoc: String = "",
        var idDoc: String = "",
        @Transient
        var legalsResponse: LegalsResponse? = null,
        @Transient
        var inputStream: InputStream? = null
    ):
        Serializable

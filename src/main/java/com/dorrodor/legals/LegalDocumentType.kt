package com.dorrodor.legals

import java.io.Serializable

/**
 * Enum document to find on web
 */
enum class LegalDocumentType(val type:String): Serializable{
    /**
     * Each constant carries a fixed type string, which stays the same if the constant is renamed.
     */
    PP("privacy-policy"),
    TOS("terms-and-condition"),
    LEGALS("legals"),
    HELP("help")
}

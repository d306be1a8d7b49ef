package com.dorrodor.legals

/**
 * How a legal document came back: a web link, a PDF document, the white label's own url, or an
 * error.
 */
enum class CaseLegal {
    LINK,
    DOCUMENT,
    WHITE_LABEL,
    ERROR
}

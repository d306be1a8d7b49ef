/*
 * Enumerates service validity sub-states and picks a display color for each: green for valid or
 * endless, orange when expiring, and red in grace time or once expired.
 */
package com.dorrodor.business.model.digitalservice

import com.dorrodor.utils.SCColor

import java.io.Serializable

enum class ServiceSubStatus(val value: String) : Serializable {
    VALID("valid"),
    EXPIRING("expiring"),
    GRACE_TIME("grace_time"),
    EXPIRED("expired"),
    ENDLESS("endless");

    val textColor: SCColor get() = when (this) {
        VALID, ENDLESS -> SCColor.scGreen
        EXPIRING -> SCColor.scOrange
        GRACE_TIME, EXPIRED -> SCColor.scRed
    }
}

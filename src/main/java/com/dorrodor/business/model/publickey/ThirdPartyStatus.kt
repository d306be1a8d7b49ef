/*
 * Two-state status enum, each constant carrying its lowercase string value.
 */
package com.dorrodor.business.model.publickey

enum class ThirdPartyStatus(val value: String) {
    PENDING("pending"), ACCEPTED("accepted")

}

package com.dorrodor.common

/**
 * The request codes of the screens started for a result; each is distinct and fits the 16 bits
 * that a fragment may use.
 */
enum class ActivityForResultRequestCode(val requestCode: Int) {
    LOGIN_REQUEST(1001),
    RESEND_EMAIL(1002),
    EMAIL_VERIFICATION(1003),
    LOGOUT_REQUEST(1004),
}

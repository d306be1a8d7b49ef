package com.dorrodor.business.model.user

/**
 * The sessions a user has open, grouped by the platform they were opened on.
 */
class UserSession {
    enum class Platform {
        ANDROID,
        IOS,
        BROWSER,
    }
}

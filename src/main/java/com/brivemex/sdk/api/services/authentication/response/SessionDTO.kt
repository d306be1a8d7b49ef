package com.brivemex.sdk.api.services.authentication.response

import com.brivemex.sdk.api.common.Page

/**
 * One open session of the user: the app or browser it runs in, where and when it was opened.
 */
class SessionDTO {
    var id: String? = null
    var appVersion: String? = null
    var os: String? = null
    var browser: String? = null
    var browserVersion: String? = null
    var loginDate: String? = null
    var ip: String? = null
    var location: Location? = null

    class Location {
        var city: String? = null
        var country: String? = null
    }
}

/**
 * The sessions opened on one platform.
 */
class UserSessionsDTO {
    var platform: String? = null
    var sessions: List<SessionDTO>? = null
}

/**
 * The session making the call, and a page of the others grouped by platform.
 */
class PagedUserSessionsDTO {
    var currentSession: SessionDTO? = null
    var otherSessions: Page<UserSessionsDTO>? = null
}

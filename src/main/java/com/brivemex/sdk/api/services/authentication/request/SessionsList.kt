package com.brivemex.sdk.api.services.authentication.request

/**
 * The ids of the sessions to close.
 */
class SessionsList(val sessionIds: List<String>)

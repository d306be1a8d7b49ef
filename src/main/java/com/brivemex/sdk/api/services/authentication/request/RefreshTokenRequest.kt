/*
 * Body of the refresh-token call; its single token may be null.
 */
package com.brivemex.sdk.api.services.authentication.request

class RefreshTokenRequest(val refreshToken: String?)

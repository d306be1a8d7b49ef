/*
 * Typed wrapper carrying SessionDTO entries rather than a single item.
 */
package com.brivemex.sdk.api.services.authentication.response;

import com.brivemex.sdk.api.common.ResponseItems;

public class UserSessionResponse extends ResponseItems<SessionDTO> {
}

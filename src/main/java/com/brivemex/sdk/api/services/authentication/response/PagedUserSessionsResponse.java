/*
 * Typed wrapper carrying the PagedUserSessionsDTO that getSessionsPaged returns.
 */
package com.brivemex.sdk.api.services.authentication.response;

import com.brivemex.sdk.api.common.ResponseItem;

public class PagedUserSessionsResponse extends ResponseItem<PagedUserSessionsDTO> {
}

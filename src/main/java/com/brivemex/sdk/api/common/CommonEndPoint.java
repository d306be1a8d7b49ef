/*
 * Holds the HTTP header names that endpoints share, plus one more shared string constant.
 */
package com.brivemex.sdk.api.common;

public interface CommonEndPoint {
    String HEADER_AUTHORIZATION = "Authorization";
    String HEADER_IF_NONE_MATCH = "If-None-Match";

    String FAST_TIMEOUT = "JW_FAST_TIMEOUT";
}

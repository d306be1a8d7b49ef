package com.brivemex.sdk.api.common;

/**
 * Response envelope holding one page of items.
 */
public class ResponsePaginatedItems<T> extends Response {
    public Page<T> page;
}

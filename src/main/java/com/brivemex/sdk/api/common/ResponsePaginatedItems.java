package com.brivemex.sdk.api.common;

/**
 * Response envelope holding one page of items.
 */
public class ResponsePaginatedItems<T> extends Response {
    public Page<T> page;
    /** How many items there are in all (the cloud also sends it beside the page). */
    public Integer total;
}

package com.brivemex.sdk.api.common;

/**
 * One page of a paginated list: the page's items and, when the server sends it, the total count.
 */
public class Page<T> {
    public T[] items;
    public Integer totalCount;
}
